/*
 * Click handler for one background row. It moves the selection marker to that row, then either
 * opens the image picker for row 0 or puts that row's full-size drawable into the activity's
 * background image.
 */
package app.silhouette.adapter;

import android.view.View;

import app.silhouette.picker.ImagePicker;

import com.zalmera.silhouette.SilhouetteActivity;

public class BackgroundClickListener implements View.OnClickListener {
    public final BackgroundAdapter adapter;
    public final int position;

    public BackgroundClickListener(BackgroundAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();

        int image = adapter.imageIds[position];
        // The cast throws ClassCastException unless the adapter is a
        // SilhouetteActivity.BackgroundListAdapter.
        SilhouetteActivity activity = ((SilhouetteActivity.BackgroundListAdapter) adapter).activity;
        if(position == 0) {
            // The first entry lets the user pick an own background
            ImagePicker.pickImage(activity);
        } else {
            activity.binding.backgroundImage.setImageResource(image);
        }
    }
}
