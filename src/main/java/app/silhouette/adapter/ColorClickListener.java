/*
 * Click handler for one row of a SilhouetteAdapter2. It records the selection, refreshes the rows
 * and shows that position's starIcons drawable in the activity's star image. The adapter must be a
 * SilhouetteActivity.StarListAdapter, or the cast throws.
 */
package app.silhouette.adapter;

import android.view.View;

import com.zalmera.silhouette.SilhouetteActivity;

public class ColorClickListener implements View.OnClickListener {
    public final SilhouetteAdapter2 adapter;
    public final int position;

    public ColorClickListener(SilhouetteAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();

        int image = adapter.starIcons[position];
        ((SilhouetteActivity.StarListAdapter) adapter).activity.binding.starImage.setImageResource(image);
    }
}
