/*
 * Handles a tap on one ratio row. It marks that row as selected in the adapter and asks the list
 * to rebind. It then applies the row's ratio to the crop view, reached through the activity's
 * binding.
 */
package app.ratio.crop;

import android.view.View;

import com.edmodo.cropper.CropImageView;
import com.example.ratiocrop.RatioCropActivity;

public class RatioClickListener implements View.OnClickListener {
    public final RatioCropAdapter owner;
    /**
     * This is the adapter position captured when the row was bound, and it indexes the adapter's
     * ratios array.
     */
    public final int position;

  public RatioClickListener(RatioCropAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
  }

  @Override
  public void onClick(View v) {
        owner.selectedPosition = position;
        // tell the adapter's observers that the data changed
        owner.notifyDataSetChanged();
        int[] ratio = owner.ratios[position];
        int ratioX = ratio[0];
        int ratioY = ratio[1];
        // The cast throws ClassCastException if owner is any other RatioCropAdapter subclass.
        CropImageView cropImageView = ((RatioCropActivity.RatioSelectionAdapter)owner)
                .activity.binding.cropImageView;
        // Row 0 holds {0, 0}, so only the fixed flag is cleared and the stored ratio is left as it
        // was. Example: row 6 holds {16, 9}, and both numbers go to the view and its overlay
        // before the ratio is locked.
        if (position == 0){
            cropImageView.setFixedAspectRatio(false);
        }else {
                  // store the ratio on the view and pass it to its overlay
                  cropImageView.aspectRatioX = ratioX;
                  cropImageView.cropOverlayView.setAspectRatioX(ratioX);
                  cropImageView.aspectRatioY = ratioY;
                  cropImageView.cropOverlayView.setAspectRatioY(ratioY);
                  cropImageView.setFixedAspectRatio(true);
              }
  }
}
