/*
 * Abstract RecyclerView adapter for frame choices, built on three parallel arrays indexed by
 * position. frameIds gives the row image, imageIds the frame drawable used when composing, and
 * cropRects a region string passed along with it. Row 0 stands for no frame and, as in the bird
 * list, is tinted instead of marked when selected. Rows use the frame_adapter layout with
 * ItemSelectionBinding, and FrameClickListener expects this adapter to be a
 * FrameActivity.FrameListAdapter.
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

public abstract class FrameAdapter extends RecyclerView.Adapter {
    /**
     * Nineteen entries: the no-effect icon, then frame_1 to frame_18. The rows show the frame
     * drawables themselves rather than separate thumbnails.
     */
    public int[] frameIds = new int[] {
            R.drawable.icon_no_effect,
            R.drawable.frame_1,
            R.drawable.frame_2,
            R.drawable.frame_3,
            R.drawable.frame_4,
            R.drawable.frame_5,
            R.drawable.frame_6,
            R.drawable.frame_7,
            R.drawable.frame_8,
            R.drawable.frame_9,
            R.drawable.frame_10,
            R.drawable.frame_11,
            R.drawable.frame_12,
            R.drawable.frame_13,
            R.drawable.frame_14,
            R.drawable.frame_15,
            R.drawable.frame_16,
            R.drawable.frame_17,
            R.drawable.frame_18
    };

    /**
     * The same frames as frameIds, except that index 0 is blank. The click listener does not
     * decode index 0 and builds an empty bitmap for it instead.
     */
    public int[] imageIds = new int[] {
            R.drawable.blank,
            R.drawable.frame_1,
            R.drawable.frame_2,
            R.drawable.frame_3,
            R.drawable.frame_4,
            R.drawable.frame_5,
            R.drawable.frame_6,
            R.drawable.frame_7,
            R.drawable.frame_8,
            R.drawable.frame_9,
            R.drawable.frame_10,
            R.drawable.frame_11,
            R.drawable.frame_12,
            R.drawable.frame_13,
            R.drawable.frame_14,
            R.drawable.frame_15,
            R.drawable.frame_16,
            R.drawable.frame_17,
            R.drawable.frame_18
    };

    /**
     * One string per row, each made of four colon-separated integers between 0 and 1000. The
     * listener hands the string unchanged to FrameActivity.composeImage. Row 0's 0:0:1000:1000
     * goes with the 1000 by 1000 empty bitmap made for the no-frame choice.
     */
    public String[] cropRects = new String[] {
            "0:0:1000:1000",
            "36:36:963:963",
            "111:111:888:888",
            "105:78:894:921",
            "121:98:878:901",
            "115:117:884:869",
            "109:125:890:880",
            "164:168:834:837",
            "112:112:888:888",
            "100:88:900:911",
            "102:102:898:898",
            "105:105:893:893",
            "182:182:819:819",
            "123:123:876:878",
            "188:188:807:807",
            "105:105:894:894",
            "84:84:915:915",
            "113:116:883:886",
            "152:152:847:847"
    };
    /**
     * Index 1, the first real frame, starts out selected.
     */
    public int selectedPosition = 1;
    /**
     * Used only to resolve the tint color during binding.
     */
    public Context context;

    public FrameAdapter(Context context) {
        this.context = context;
    }

    public class FrameViewHolder extends RecyclerView.ViewHolder {
        public ItemSelectionBinding binding;

        public FrameViewHolder(ItemSelectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        return frameIds.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSelectionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.frame_adapter, parent, false);
        return new FrameViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int frameId = frameIds[position];
        FrameViewHolder viewHolder = (FrameViewHolder) holder;
        viewHolder.binding.itemImage.setImageResource(frameId);
        viewHolder.itemView.setOnClickListener(new FrameClickListener(this, position));
        // Not recycled, so the padding and filter set for a position stay on that row.
        viewHolder.setIsRecyclable(false);

        if(position == 0) {
            viewHolder.binding.itemImage.setPadding(30, 30, 30, 30);
        }

        // A selected real frame shows the marker. A selected row 0 is tinted with
        // themeSelectedColor in SRC_IN mode instead. All other rows get their filter cleared so an
        // earlier tint does not remain.
        if(selectedPosition == position && selectedPosition != 0) {
            viewHolder.binding.selectionImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.selectionImage.setVisibility(View.INVISIBLE);
            if(position == 0 && selectedPosition == position) {
                // No effect selected
                viewHolder.binding.itemImage.setColorFilter(context.getResources().getColor( R.color.themeSelectedColor), PorterDuff.Mode.SRC_IN);
            } else {
                viewHolder.binding.itemImage.setColorFilter(null);
            }
        }
    }
}
