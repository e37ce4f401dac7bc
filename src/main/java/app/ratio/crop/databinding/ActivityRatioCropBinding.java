/*
 * Holds the crop screen's four views. The concrete binding looks them up once, and the activity
 * reads them directly. The fields are final, so each reference stays fixed for the binding's life.
 */
package app.ratio.crop.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.edmodo.cropper.CropImageView;

/**
 * Typed view references for the crop screen layout.
 */
public abstract class ActivityRatioCropBinding extends ViewDataBinding {
  public final ImageView backIcon;
  public final ImageView applyIcon;
  public final CropImageView cropImageView;
  public final RecyclerView ratioList;

  public ActivityRatioCropBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView backIcon, ImageView applyIcon, CropImageView cropImageView,
      RecyclerView ratioList) {
    // localFieldCount is the number of observed fields; the concrete binding passes 0.
    super(bindingComponent, root, localFieldCount);
    this.backIcon = backIcon;
    this.applyIcon = applyIcon;
    this.cropImageView = cropImageView;
    this.ratioList = ratioList;
  }
}
