/*
 * Backs a list of shape thumbnails that has one selection. Each bind shows the row's icon and
 * attaches a click listener that holds the adapter and the row's position. It also marks the
 * selected row, with a frame for a shape and a tint for row 0. selectedPosition is the only state
 * the rows read, and the marks are set during binding, so they move only when rows are rebound.
 */
package app.silhouette.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.silhouette.binding.ItemSelectionBinding;

import com.zalmera.silhouette.R;

/**
 * Shape list. shapeIds and imageIds are parallel arrays, one entry per row.
 */
public abstract class ShapeAdapter extends RecyclerView.Adapter {
    /**
     * Row icons. Index 0 is the "no effect" icon, and the rest reuse the shapes themselves as
     * thumbnails.
     */
    public int[] shapeIds = new int[] {
            R.drawable.icon_no_effect,
            R.drawable.shape_1,
            R.drawable.shape_2,
            R.drawable.shape_3,
            R.drawable.shape_4,
            R.drawable.shape_5,
            R.drawable.shape_6,
            R.drawable.shape_7,
            R.drawable.shape_8
    };

    /**
     * Same as shapeIds except index 0, whose blank entry is never read: the click listener uses
     * the blank drawable itself for position 0.
     */
    public int[] imageIds = new int[] {
            R.drawable.blank,
            R.drawable.shape_1,
            R.drawable.shape_2,
            R.drawable.shape_3,
            R.drawable.shape_4,
            R.drawable.shape_5,
            R.drawable.shape_6,
            R.drawable.shape_7,
            R.drawable.shape_8
    };
    /**
     * Starts with shape_1 selected, the shape the screen opens with.
     */
    public int selectedPosition = 1;
    /**
     * Used only to read the theme colour for row 0's tint.
     */
    public Context context;

    public ShapeAdapter(Context context) {
        this.context = context;
    }

    public class ShapeViewHolder extends RecyclerView.ViewHolder {
        public ItemSelectionBinding binding;

        public ShapeViewHolder(ItemSelectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from shapeIds, so imageIds must be at least as long for every position
        // to have an entry.
        return shapeIds.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        ItemSelectionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.frame_adapter, parent, false);
        return new ShapeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShapeViewHolder viewHolder = (ShapeViewHolder) holder;
        viewHolder.binding.itemImage.setImageResource(shapeIds[position]);
        // A new listener on each bind captures this row's position.
        viewHolder.itemView.setOnClickListener(new ShapeClickListener(this, position));
        // Non-recyclable holders are not put in the recycled pool, so the padding given to row 0
        // is not carried over to another row's view.
        viewHolder.setIsRecyclable(false);

        if(position == 0) {
            // Raw pixels, not dp, inset the no-effect icon inside its cell.
            viewHolder.binding.itemImage.setPadding(30, 30, 30, 30);
        }

        // Row 0 is never framed. When selected it is tinted with the theme color instead.
        if(selectedPosition == position && selectedPosition != 0) {
            viewHolder.binding.selectionImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.selectionImage.setVisibility(View.INVISIBLE);
            if(position == 0 && selectedPosition == position) {
                // SRC_IN replaces the icon's colours with the theme colour while keeping its
                // shape.
                viewHolder.binding.itemImage.setColorFilter(context.getResources().getColor(R.color.themeSelectedColor), PorterDuff.Mode.SRC_IN);
            } else {
                // Clearing the filter removes an earlier tint when row 0 is rebound unselected.
                viewHolder.binding.itemImage.setColorFilter(null);
            }
        }
    }
}
