/*
 * Supplies a RecyclerView with one image cell per entry of tintedStarIcons, each drawn on a black
 * background, and marks the cell at selectedPosition. onCreateViewHolder inflates
 * silhouette_adapter through data binding and wraps the result in a SilhouetteViewHolder.
 * onBindViewHolder then sets the icon, a ColorClickListener built from this adapter and the
 * position, and the selection and tint state. Entry 0 is handled apart from the rest: it gets
 * padding, it never shows the selection image, and its tint shows whether it is the current
 * selection. The class is abstract, and selectedPosition starts at 0 and is read on every bind.
 */
package app.silhouette.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.silhouette.binding.ItemBaseBinding;
import com.zalmera.silhouette.R;

public abstract class SilhouetteAdapter2 extends RecyclerView.Adapter {

    public Context context;
    /**
     * Drawables shown in the list, with 11 entries; getItemCount returns this length, so adding or
     * removing an entry changes the number of cells. Slot 0 is the no-effect icon, which
     * onBindViewHolder styles separately.
     */
    public int[] tintedStarIcons = {
            R.drawable.icon_no_effect, //noEffect
            R.drawable.star_1t ,
            R.drawable.star_2t ,
            R.drawable.star_4t ,
            R.drawable.star_5t ,
            R.drawable.star_6t ,
            R.drawable.star_7t ,
            R.drawable.star_8t ,
            R.drawable.star_9t ,
            R.drawable.star_10t ,
            R.drawable.star_11t ,
    };
    /**
     * Runs parallel to tintedStarIcons slot by slot, with 11 entries and a blank drawable in slot
     * 0, so the two tables must keep the same order.
     */
    public int[] starIcons = {
            R.drawable.blank, //noEffect
            R.drawable.star_1 ,
            R.drawable.star_2 ,
            R.drawable.star_4 ,
            R.drawable.star_5 ,
            R.drawable.star_6 ,
            R.drawable.star_7 ,
            R.drawable.star_8 ,
            R.drawable.star_9 ,
            R.drawable.star_10 ,
            R.drawable.star_11 ,
    };
    /**
     * Index of the chosen cell. Value 0 is the no-effect entry, which onBindViewHolder shows by
     * tinting instead of by the selection image.
     */
    public int selectedPosition;
    public SilhouetteAdapter2(Context context) {
        selectedPosition = 0;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        ItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.silhouette_adapter, parent,false);
        return new SilhouetteViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final SilhouetteViewHolder holder = (SilhouetteViewHolder)viewHolder;
        holder.binding.itemImage.setImageResource(tintedStarIcons[position]);
        holder.binding.itemImage.setBackgroundColor(Color.BLACK);

        holder.itemView.setOnClickListener(new ColorClickListener(this, position));
        // Holders are never reused for another position, so settings made only in some branches,
        // such as the padding for position 0, cannot carry over into other cells.
        holder.setIsRecyclable(false);
        if(position == 0) {
            holder.binding.itemImage.setPadding(30, 30, 30, 30);
        }

        // Example: with selectedPosition 3, cell 3 shows the selection image and its color filter
        // is left unchanged. Cell 0 falls to the else branch and is tinted white.
        if(selectedPosition == position && selectedPosition != 0) {
            holder.binding.selectionImage.setVisibility(View.VISIBLE);
        }
        else  {
            holder.binding.selectionImage.setVisibility(View.INVISIBLE);

            // Position 0 with selectedPosition 0 is tinted with themeSelectedColor. Any other
            // non-selected cell has its filter cleared.
            if (position == 0 && selectedPosition == position) {
                holder.binding.itemImage.setColorFilter(context.getResources().getColor(R.color.themeSelectedColor), PorterDuff.Mode.SRC_IN);
            }else if(position != 0){
                holder.binding.itemImage.setColorFilter(null);
            } else {
                holder.binding.itemImage.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    @Override
    public int getItemCount() {
        return tintedStarIcons.length;
    }


    public class SilhouetteViewHolder  extends RecyclerView.ViewHolder {
        public ItemBaseBinding binding;
        public SilhouetteViewHolder(ItemBaseBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }
}
