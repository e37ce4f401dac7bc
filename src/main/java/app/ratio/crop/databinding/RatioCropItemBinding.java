/*
 * Holds a ratio row's icon and label views, set once by the concrete binding and then read
 * directly by the code that fills the row.
 */
package app.ratio.crop.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * A ratio row: its icon and its label.
 */
public abstract class RatioCropItemBinding extends ViewDataBinding {
  public final ImageView iconView;
  public final TextView labelView;

  public RatioCropItemBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView iconView, TextView labelView) {
    // The concrete binding passes 0 here because it observes no fields.
    super(bindingComponent, root, localFieldCount);
    this.iconView = iconView;
    this.labelView = labelView;
  }
}
