/*
 * Abstract RecyclerView adapter that lists background choices as thumbnails and marks the selected
 * one. Two parallel arrays are indexed by adapter position: thumbnailIds for what the row shows
 * and imageIds for the full drawable applied on click. Each bound row gets a
 * BackgroundClickListener, which expects this adapter to be a
 * SilhouetteActivity.BackgroundListAdapter.
 */
package app.silhouette.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.silhouette.binding.ItemBaseBinding;

import com.zalmera.silhouette.R;

public abstract class BackgroundAdapter extends RecyclerView.Adapter {
    /**
     * Thirty row thumbnails: index 0 is the camera icon and the rest are bg_1t to bg_29t.
     * getItemCount uses this length, so imageIds needs at least as many entries, or a click past
     * its end throws.
     */
    public int[] thumbnailIds = new int[] {
            R.drawable.icon_camera,
            R.drawable.bg_1t,
            R.drawable.bg_2t,
            R.drawable.bg_3t,
            R.drawable.bg_4t,
            R.drawable.bg_5t,
            R.drawable.bg_6t,
            R.drawable.bg_7t,
            R.drawable.bg_8t,
            R.drawable.bg_9t,
            R.drawable.bg_10t,
            R.drawable.bg_11t,
            R.drawable.bg_12t,
            R.drawable.bg_13t,
            R.drawable.bg_14t,
            R.drawable.bg_15t,
            R.drawable.bg_16t,
            R.drawable.bg_17t,
            R.drawable.bg_18t,
            R.drawable.bg_19t,
            R.drawable.bg_20t,
            R.drawable.bg_21t,
            R.drawable.bg_22t,
            R.drawable.bg_23t,
            R.drawable.bg_24t,
            R.drawable.bg_25t,
            R.drawable.bg_26t,
            R.drawable.bg_27t,
            R.drawable.bg_28t,
            R.drawable.bg_29t,
    };

    /**
     * Full-size drawables matched by index to thumbnailIds. Index 0 holds blank, but the click
     * listener never applies it, because row 0 opens the image picker.
     */
    public int[] imageIds = new int[] {
            R.drawable.blank,
            R.drawable.bg_1,
            R.drawable.bg_2,
            R.drawable.bg_3,
            R.drawable.bg_4,
            R.drawable.bg_5,
            R.drawable.bg_6,
            R.drawable.bg_7,
            R.drawable.bg_8,
            R.drawable.bg_9,
            R.drawable.bg_10,
            R.drawable.bg_11,
            R.drawable.bg_12,
            R.drawable.bg_13,
            R.drawable.bg_14,
            R.drawable.bg_15,
            R.drawable.bg_16,
            R.drawable.bg_17,
            R.drawable.bg_18,
            R.drawable.bg_19,
            R.drawable.bg_20,
            R.drawable.bg_21,
            R.drawable.bg_22,
            R.drawable.bg_23,
            R.drawable.bg_24,
            R.drawable.bg_25,
            R.drawable.bg_26,
            R.drawable.bg_27,
            R.drawable.bg_28,
            R.drawable.bg_29
    };
    /**
     * Index 1, the first real background, starts out marked as selected.
     */
    public int selectedPosition = 1;

    /**
     * The context argument is not stored.
     */
    public BackgroundAdapter(Context context) {
    }

    public class BackgroundViewHolder extends RecyclerView.ViewHolder {
        public ItemBaseBinding binding;

        public BackgroundViewHolder(ItemBaseBinding binding) {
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
        return new BackgroundViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int thumbnailId = thumbnailIds[position];
        BackgroundViewHolder viewHolder = (BackgroundViewHolder) holder;
        viewHolder.binding.itemImage.setImageResource(thumbnailId);
        viewHolder.itemView.setOnClickListener(new BackgroundClickListener(this, position));
        // Holders are kept out of the recycled pool, so the padding and marker state set here stay
        // with this row instead of turning up at another position.
        viewHolder.setIsRecyclable(false);

        if(position == 0) {
            // Only the camera icon row is inset, by 30 pixels on each side.
            viewHolder.binding.itemImage.setPadding(30, 30, 30, 30);
        }

        // Only the row equal to selectedPosition shows the marker. INVISIBLE keeps the marker's
        // layout space on the other rows.
        if(selectedPosition == position) {
            viewHolder.binding.selectionImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.selectionImage.setVisibility(View.INVISIBLE);
        }
    }
}
