/*
 * Feeds a RecyclerView with a row of crop-ratio choices. Three parallel arrays give each row its
 * icon, label and ratio. getItemCount takes the icon array's length, so all three arrays must stay
 * the same length. The row at selectedPosition gets the selected tint, and each row's click
 * listener updates that field and applies the ratio to the crop view.
 */
package app.ratio.crop;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ratio.crop.databinding.RatioCropItemBinding;

/**
 * Declared abstract, so only a subclass can be instantiated; RatioClickListener casts its owner to
 * RatioCropActivity.RatioSelectionAdapter.
 */
public abstract class RatioCropAdapter extends RecyclerView.Adapter {

    /**
     * Every entry is DrawableIds.icon_back, so the rows differ only in label and tint.
     */
    public int[] iconIds = {
            DrawableIds.icon_back,
            DrawableIds.icon_back,
            DrawableIds.icon_back,
            DrawableIds.icon_back,
            DrawableIds.icon_back,
            DrawableIds.icon_back,
            DrawableIds.icon_back,
            DrawableIds.icon_back,
            DrawableIds.icon_back,
            DrawableIds.icon_back,
            DrawableIds.icon_back,
            DrawableIds.icon_back,
            DrawableIds.icon_back,
            DrawableIds.icon_back,
            DrawableIds.icon_back,
            DrawableIds.icon_back,
            DrawableIds.icon_back};
    /**
     * Labels repeat ("Square" twice, "Post" three times), so rows are told apart by position,
     * never by label.
     */
    public String[] labels = {
            "Free",
            "Square",
            "3:4",
            "4:3",
            "3:2",
            "2:3",
            "16:9",
            "9:16",
            "Square",
            "Portrait",
            "Story",
            "Post",
            "Cover",
            "Post",
            "Post",
            "Header",
            "YouTube"};

    // {0, 0} marks the free (unlocked) ratio
    public int[][] ratios = {
            {0, 0},
            {1, 1},
            {3, 4},
            {4, 3},
            {3, 2},
            {2, 3},
            {16, 9},
            {9, 16},
            {1, 1},
            {4, 5},
            {9, 16},
            {4, 3},
            {16, 9},
            {2, 3},
            {2, 1},
            {3, 1},
            {16, 9}};

    public Context context;

    /**
     * Starts at 0, the "Free" row. RatioClickListener writes this field directly before calling
     * notifyDataSetChanged.
     */
    public int selectedPosition = 0;


    public RatioCropAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // LayoutIds.ratio_crop_adapter is the layout id that RatioCropDataBinderMapper maps to
        // RatioCropItemBindingImpl.
        RatioCropItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                LayoutIds.ratio_crop_adapter, parent, false);
        return new RatioViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,
                                 int position) {
        RatioViewHolder holder = (RatioViewHolder) viewHolder;
        holder.binding.iconView.setImageResource(iconIds[position]);
        holder.binding.labelView.setText(labels[position]);
        // Keeps RecyclerView from returning this holder to its pool for reuse by another position.
        holder.setIsRecyclable(false);
        // A new listener is made on every bind and captures the position it was bound at.
        holder.itemView.setOnClickListener(new RatioClickListener(this, position));
        if (selectedPosition == position) {
            // SRC_IN paints the chosen colour over the icon's opaque pixels and keeps its shape.
            // Only the selected row gets themeSelectedColor; every other row is reset to
            // themeIconTextColor.
            holder.binding.iconView.setColorFilter(context
                            .getResources()
                            .getColor(ColorIds.themeSelectedColor),
                    PorterDuff.Mode.SRC_IN);
        } else {
            holder.binding.iconView.setColorFilter(context
                            .getResources().getColor(ColorIds.themeIconTextColor),
                    PorterDuff.Mode.SRC_IN);
        }
    }


    @Override
    public int getItemCount() {
        // labels and ratios are indexed with the same position, so if either is shorter,
        // onBindViewHolder or onClick throws ArrayIndexOutOfBoundsException.
        return iconIds.length;
    }


    public class RatioViewHolder extends RecyclerView.ViewHolder {
        public RatioCropItemBinding binding;

        public RatioViewHolder(RatioCropItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
