/*
 * Click handler for one frame row. It records the selection, refreshes the list and replaces the
 * activity's displayed image with the result of FrameActivity.composeImage. The composition takes
 * the static bitmaps last stored by the silhouette and shape screens, a frame bitmap and the row's
 * crop string, so it reflects whatever those screens stored most recently.
 */
package app.silhouette.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.zalmera.silhouette.FrameActivity;
import com.zalmera.silhouette.ShapeActivity;
import com.zalmera.silhouette.SilhouetteActivity;

public class FrameClickListener implements View.OnClickListener {
    public final FrameAdapter adapter;
    public final int position;

    public FrameClickListener(FrameAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();

        int image = adapter.imageIds[position];
        String rectStr = adapter.cropRects[position];
        FrameActivity activity = ((FrameActivity.FrameListAdapter) adapter).activity;

        if(position == 0) {
            // For no frame, a new 1000 by 1000 ARGB_8888 bitmap, whose pixels start fully
            // transparent, is passed as the frame bitmap.
            activity.binding.selectedImage.setImageBitmap(
                    activity.composeImage(
                            SilhouetteActivity.silhouetteBitmap,
                            ShapeActivity.shapeBitmap,
                            Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888), rectStr));
        } else {
            // The frame drawable is decoded again on every click.
            activity.binding.selectedImage.setImageBitmap(
                    activity.composeImage(
                            SilhouetteActivity.silhouetteBitmap,
                            ShapeActivity.shapeBitmap,
                            BitmapFactory.decodeResource(activity.getResources(), image), rectStr));
        }
    }
}
