/*
 * Click handler for one bird row. It records the selection and refreshes every row so the marker
 * and tint move. It then sets the activity's bird image to that row's drawable, which for row 0 is
 * blank.
 */
package app.silhouette.adapter;

import android.view.View;

import com.zalmera.silhouette.SilhouetteActivity;

public class BirdClickListener implements View.OnClickListener {
    public final BirdAdapter adapter;
    public final int position;

    public BirdClickListener(BirdAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();

        int image = adapter.imageIds[position];
        ((SilhouetteActivity.BirdListAdapter) adapter).activity.binding.birdImage.setImageResource(image);
    }
}
