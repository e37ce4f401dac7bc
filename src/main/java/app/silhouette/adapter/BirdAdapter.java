/*
 * Abstract RecyclerView adapter for the bird overlay choices, with thumbnailIds shown in each row
 * and imageIds applied on click, both indexed by position. Row 0 means no effect: while it is the
 * selection, it is tinted with the theme's selected color instead of showing the marker. Clicks go
 * to BirdClickListener, which casts this adapter to SilhouetteActivity.BirdListAdapter.
 */
package app.silhouette.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.silhouette.binding.ItemBaseBinding;

import com.zalmera.silhouette.R;

public abstract class BirdAdapter extends RecyclerView.Adapter {
    /**
     * Fourteen entries: the no-effect icon followed by bird_1t to bird_13t. This length is the
     * item count.
     */
    public int[] thumbnailIds = new int[] {
            R.drawable.icon_no_effect,
            R.drawable.bird_1t,
            R.drawable.bird_2t,
            R.drawable.bird_3t,
            R.drawable.bird_4t,
            R.drawable.bird_5t,
            R.drawable.bird_6t,
            R.drawable.bird_7t,
            R.drawable.bird_8t,
            R.drawable.bird_9t,
            R.drawable.bird_10t,
            R.drawable.bird_11t,
            R.drawable.bird_12t,
            R.drawable.bird_13t
    };

    public int[] imageIds = new int[] {
            R.drawable.blank,
            R.drawable.bird_1,
            R.drawable.bird_2,
            R.drawable.bird_3,
            R.drawable.bird_4,
            R.drawable.bird_5,
            R.drawable.bird_6,
            R.drawable.bird_7,
            R.drawable.bird_8,
            R.drawable.bird_9,
            R.drawable.bird_10,
            R.drawable.bird_11,
            R.drawable.bird_12,
            R.drawable.bird_13
    };
    /**
     * Starts at 0, so no bird is chosen and row 0 is tinted on first display.
     */
    public int selectedPosition = 0;
    /**
     * Kept to look up the tint color resource during binding.
     */
    public Context context;

    public BirdAdapter(Context context) {
        this.context = context;
    }

    public class BirdViewHolder extends RecyclerView.ViewHolder {
        public ItemBaseBinding binding;

        public BirdViewHolder(ItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        return thumbnailIds.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.silhouette_adapter, parent, false);
        return new BirdAdapter.BirdViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int thumbnailId = thumbnailIds[position];
        BirdAdapter.BirdViewHolder viewHolder = (BirdAdapter.BirdViewHolder) holder;
        viewHolder.binding.itemImage.setImageResource(thumbnailId);
        viewHolder.itemView.setOnClickListener(new BirdClickListener(this, position));
        // Holders are not recycled, so the padding and color filter set for one position are not
        // carried to another.
        viewHolder.setIsRecyclable(false);

        if(position == 0) {
            viewHolder.binding.itemImage.setPadding(30, 30, 30, 30);
        }

        // The marker appears only for a real bird; a selected row 0 is shown by its tint instead.
        // Example: selectedPosition 3 makes row 3 show the marker and clears any tint on row 0,
        // while selectedPosition 0 tints row 0 and hides every marker.
        if(selectedPosition == position && selectedPosition != 0) {
            viewHolder.binding.selectionImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.selectionImage.setVisibility(View.INVISIBLE);
            if(position == 0 && selectedPosition == position) {
                // No effect selected
                viewHolder.binding.itemImage.setColorFilter(context.getResources().getColor( R.color.themeSelectedColor), PorterDuff.Mode.SRC_IN);
            } else {
                // Clearing the filter in every other case removes the tint from row 0 once a bird
                // is picked.
                viewHolder.binding.itemImage.setColorFilter(null);
            }
        }
    }
}
