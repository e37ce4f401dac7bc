/*
 * Builds the crop screen's binding by letting mapBindings walk the layout once into a five-slot
 * array, then hands slots 1 to 4 to the typed fields.
 */
package app.ratio.crop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.edmodo.cropper.CropImageView;
import com.zalmera.silhouette.R;

/**
 * Has no variables, so nothing is ever pending. The back and apply icons come from their tags at
 * 1 and 2, the crop view and the ratio list from their ids at 3 and 4.
 */
public class ActivityRatioCropBindingImpl extends ActivityRatioCropBinding {
  /**
   * Maps view ids to array slots for mapBindings. Views found by tag fill the other slots.
   */
  public static final SparseIntArray viewIndexes = new SparseIntArray();

  static {
    viewIndexes.put(R.id.crop_image_view, 3);
    viewIndexes.put(R.id.rv_ratio, 4);
  }

  public ActivityRatioCropBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots: slot 0 for a tagged view and slots 1 to 4 for the typed views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIndexes));
  }

  private ActivityRatioCropBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2],
        (CropImageView) bindings[3], (RecyclerView) bindings[4]);
    ((View) bindings[0]).setTag(null);
    // The binding tags are cleared once mapping is done, so the views carry none of them
    // afterwards.
    this.backIcon.setTag(null);
    this.applyIcon.setTag(null);
    // Storing the binding on the root under the library's key lets DataBindingUtil.getBinding find
    // it from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
  }
}
