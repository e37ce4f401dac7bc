/*
 * Abstract RecyclerView adapter for the silhouette choices, eighty rows in all. thumbnailIds
 * supplies the small image each row shows, and imageIds the full drawable that
 * SilhouetteClickListener puts into the activity; both are indexed by the same adapter position.
 * Unlike the bird and frame lists there is no no-effect row: every position is a silhouette, row 0
 * gets no padding or tint, and the only selection cue is the marker image. The click listener
 * casts this adapter to SilhouetteActivity.SilhouetteListAdapter, so a concrete subclass of that
 * type is needed.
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

public abstract class SilhouetteAdapter extends RecyclerView.Adapter {
    /**
     * Eighty thumbnails, silhouette_1t to silhouette_80t, in display order. getItemCount returns
     * this length, so adding a row means adding to both arrays at the same index.
     */
    public int[] thumbnailIds = new int[] {
            R.drawable.silhouette_1t,
            R.drawable.silhouette_2t,
            R.drawable.silhouette_3t,
            R.drawable.silhouette_4t,
            R.drawable.silhouette_5t,
            R.drawable.silhouette_6t,
            R.drawable.silhouette_7t,
            R.drawable.silhouette_8t,
            R.drawable.silhouette_9t,
            R.drawable.silhouette_10t,
            R.drawable.silhouette_11t,
            R.drawable.silhouette_12t,
            R.drawable.silhouette_13t,
            R.drawable.silhouette_14t,
            R.drawable.silhouette_15t,
            R.drawable.silhouette_16t,
            R.drawable.silhouette_17t,
            R.drawable.silhouette_18t,
            R.drawable.silhouette_19t,
            R.drawable.silhouette_20t,
            R.drawable.silhouette_21t,
            R.drawable.silhouette_22t,
            R.drawable.silhouette_23t,
            R.drawable.silhouette_24t,
            R.drawable.silhouette_25t,
            R.drawable.silhouette_26t,
            R.drawable.silhouette_27t,
            R.drawable.silhouette_28t,
            R.drawable.silhouette_29t,
            R.drawable.silhouette_30t,
            R.drawable.silhouette_31t,
            R.drawable.silhouette_32t,
            R.drawable.silhouette_33t,
            R.drawable.silhouette_34t,
            R.drawable.silhouette_35t,
            R.drawable.silhouette_36t,
            R.drawable.silhouette_37t,
            R.drawable.silhouette_38t,
            R.drawable.silhouette_39t,
            R.drawable.silhouette_40t,
            R.drawable.silhouette_41t,
            R.drawable.silhouette_42t,
            R.drawable.silhouette_43t,
            R.drawable.silhouette_44t,
            R.drawable.silhouette_45t,
            R.drawable.silhouette_46t,
            R.drawable.silhouette_47t,
            R.drawable.silhouette_48t,
            R.drawable.silhouette_49t,
            R.drawable.silhouette_50t,
            R.drawable.silhouette_51t,
            R.drawable.silhouette_52t,
            R.drawable.silhouette_53t,
            R.drawable.silhouette_54t,
            R.drawable.silhouette_55t,
            R.drawable.silhouette_56t,
            R.drawable.silhouette_57t,
            R.drawable.silhouette_58t,
            R.drawable.silhouette_59t,
            R.drawable.silhouette_60t,
            R.drawable.silhouette_61t,
            R.drawable.silhouette_62t,
            R.drawable.silhouette_63t,
            R.drawable.silhouette_64t,
            R.drawable.silhouette_65t,
            R.drawable.silhouette_66t,
            R.drawable.silhouette_67t,
            R.drawable.silhouette_68t,
            R.drawable.silhouette_69t,
            R.drawable.silhouette_70t,
            R.drawable.silhouette_71t,
            R.drawable.silhouette_72t,
            R.drawable.silhouette_73t,
            R.drawable.silhouette_74t,
            R.drawable.silhouette_75t,
            R.drawable.silhouette_76t,
            R.drawable.silhouette_77t,
            R.drawable.silhouette_78t,
            R.drawable.silhouette_79t,
            R.drawable.silhouette_80t
    };

    /**
     * Full-size silhouettes matched by index to thumbnailIds, so position 4 shows silhouette_5t
     * and applies silhouette_5 when clicked. This array must be at least as long as thumbnailIds,
     * or clicking a trailing row throws ArrayIndexOutOfBoundsException.
     */
    public int[] imageIds = new int[] {
            R.drawable.silhouette_1,
            R.drawable.silhouette_2,
            R.drawable.silhouette_3,
            R.drawable.silhouette_4,
            R.drawable.silhouette_5,
            R.drawable.silhouette_6,
            R.drawable.silhouette_7,
            R.drawable.silhouette_8,
            R.drawable.silhouette_9,
            R.drawable.silhouette_10,
            R.drawable.silhouette_11,
            R.drawable.silhouette_12,
            R.drawable.silhouette_13,
            R.drawable.silhouette_14,
            R.drawable.silhouette_15,
            R.drawable.silhouette_16,
            R.drawable.silhouette_17,
            R.drawable.silhouette_18,
            R.drawable.silhouette_19,
            R.drawable.silhouette_20,
            R.drawable.silhouette_21,
            R.drawable.silhouette_22,
            R.drawable.silhouette_23,
            R.drawable.silhouette_24,
            R.drawable.silhouette_25,
            R.drawable.silhouette_26,
            R.drawable.silhouette_27,
            R.drawable.silhouette_28,
            R.drawable.silhouette_29,
            R.drawable.silhouette_30,
            R.drawable.silhouette_31,
            R.drawable.silhouette_32,
            R.drawable.silhouette_33,
            R.drawable.silhouette_34,
            R.drawable.silhouette_35,
            R.drawable.silhouette_36,
            R.drawable.silhouette_37,
            R.drawable.silhouette_38,
            R.drawable.silhouette_39,
            R.drawable.silhouette_40,
            R.drawable.silhouette_41,
            R.drawable.silhouette_42,
            R.drawable.silhouette_43,
            R.drawable.silhouette_44,
            R.drawable.silhouette_45,
            R.drawable.silhouette_46,
            R.drawable.silhouette_47,
            R.drawable.silhouette_48,
            R.drawable.silhouette_49,
            R.drawable.silhouette_50,
            R.drawable.silhouette_51,
            R.drawable.silhouette_52,
            R.drawable.silhouette_53,
            R.drawable.silhouette_54,
            R.drawable.silhouette_55,
            R.drawable.silhouette_56,
            R.drawable.silhouette_57,
            R.drawable.silhouette_58,
            R.drawable.silhouette_59,
            R.drawable.silhouette_60,
            R.drawable.silhouette_61,
            R.drawable.silhouette_62,
            R.drawable.silhouette_63,
            R.drawable.silhouette_64,
            R.drawable.silhouette_65,
            R.drawable.silhouette_66,
            R.drawable.silhouette_67,
            R.drawable.silhouette_68,
            R.drawable.silhouette_69,
            R.drawable.silhouette_70,
            R.drawable.silhouette_71,
            R.drawable.silhouette_72,
            R.drawable.silhouette_73,
            R.drawable.silhouette_74,
            R.drawable.silhouette_75,
            R.drawable.silhouette_76,
            R.drawable.silhouette_77,
            R.drawable.silhouette_78,
            R.drawable.silhouette_79,
            R.drawable.silhouette_80
    };
    /**
     * Index 1, the second silhouette, starts out marked. The listener changes it on click, and the
     * marker follows after the refresh.
     */
    public int selectedPosition = 1;

    /**
     * The context argument is accepted but not stored.
     */
    public SilhouetteAdapter(Context context) {
    }

    /**
     * Holds the data binding of one row, so binding can reach itemImage and selectionImage without
     * view lookups.
     */
    public class SilhouetteViewHolder extends RecyclerView.ViewHolder {
        public ItemBaseBinding binding;

        public SilhouetteViewHolder(ItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The item count comes from thumbnailIds alone; imageIds is never checked against it.
     */
    @Override
    public int getItemCount() {
        return thumbnailIds.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself. The
        // silhouette_adapter layout resolves through ActivityDataBinderMapper to ItemBindingImpl,
        // held here as an ItemBaseBinding.
        ItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.silhouette_adapter, parent, false);
        return new SilhouetteViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int thumbnailId = thumbnailIds[position];
        SilhouetteViewHolder viewHolder = (SilhouetteViewHolder) holder;
        viewHolder.binding.itemImage.setImageResource(thumbnailId);
        // A new listener is made on every bind and captures this position. The list never changes,
        // so the captured position stays valid.
        viewHolder.itemView.setOnClickListener(new SilhouetteClickListener(this, position));
        // Non-recyclable holders are not returned to the pool, so rows scrolled back into view get
        // new holders from onCreateViewHolder rather than reused ones. In exchange, no row can
        // show another row's marker.
        viewHolder.setIsRecyclable(false);

        // Only the row equal to selectedPosition shows the marker. Every other row sets it to
        // INVISIBLE, which also hides any marker left from an earlier bind.
        if(selectedPosition == position) {
            viewHolder.binding.selectionImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.selectionImage.setVisibility(View.INVISIBLE);
        }
    }
}
