/*
 * Click handler for one silhouette row. It stores the row's position as the selection and rebinds
 * every row to move the marker. It then shows the row's full-size drawable in the activity's
 * silhouette image through the SilhouetteListAdapter cast.
 */
package app.silhouette.adapter;

import android.view.View;

import com.zalmera.silhouette.SilhouetteActivity;

public class SilhouetteClickListener implements View.OnClickListener {
    public final SilhouetteAdapter adapter;
    public final int position;

    public SilhouetteClickListener(SilhouetteAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();

        int image = adapter.imageIds[position];
        ((SilhouetteActivity.SilhouetteListAdapter) adapter).activity.binding.silhouetteImage.setImageResource(image);
    }
}
