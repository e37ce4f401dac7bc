/*
 * Click handler for one shape row. It records the selection, refreshes the list and stores a new
 * bitmap in the static ShapeActivity.shapeBitmap before showing it. Row 0 stores the decoded blank
 * drawable, and other rows go through ShapeActivity.loadShape. The frame screen later reads the
 * same static field when composing.
 */
package app.silhouette.adapter;

import android.graphics.BitmapFactory;
import android.view.View;

import com.zalmera.silhouette.R;
import com.zalmera.silhouette.ShapeActivity;

public class ShapeClickListener implements View.OnClickListener {
    public final ShapeAdapter adapter;
    public final int position;

    public ShapeClickListener(ShapeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        int shapeId = adapter.imageIds[position];
        ShapeActivity activity = ((ShapeActivity.ShapeListAdapter) adapter).activity;
        if(position == 0) {
            ShapeActivity.shapeBitmap = BitmapFactory.decodeResource(
                    activity.getResources(),
                    R.drawable.blank);
        } else {
            ShapeActivity.shapeBitmap = ShapeActivity.loadShape(activity, shapeId);
        }

        activity.binding.shapeImage.setImageBitmap(ShapeActivity.shapeBitmap);
    }
}
