package app.silhouette.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * An item cell with the effect image and a selection marker image.
 */
public abstract class ItemSelectionBinding extends ViewDataBinding {
    public final ImageView itemImage;

    public final ImageView selectionImage;

    public ItemSelectionBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2) {
        super(obj, view, i);
        this.itemImage = imageView;
        this.selectionImage = imageView2;
    }

}
