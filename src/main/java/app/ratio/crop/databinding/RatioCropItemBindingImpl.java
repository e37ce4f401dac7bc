/*
 * Builds a ratio row's binding by letting mapBindings walk the row once into a three-slot array,
 * then hands slots 1 and 2 to the typed fields.
 */
package app.ratio.crop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.zalmera.silhouette.R;

/**
 * Has no variables, so nothing is ever pending. The root comes from its tag at 0, the icon and
 * label from their ids at 1 and 2.
 */
public class RatioCropItemBindingImpl extends RatioCropItemBinding {
  public static final SparseIntArray viewIndexes = new SparseIntArray();

  static {
    // Ids fill slots 1 and 2; slot 0 is filled by tag.
    viewIndexes.put(R.id.iv_ratio, 1);
    viewIndexes.put(R.id.tv_ratio, 2);
  }

  public RatioCropItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIndexes));
  }

  private RatioCropItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    // Storing the binding on the root under the library's key lets DataBindingUtil.getBinding find
    // it from the row view.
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
