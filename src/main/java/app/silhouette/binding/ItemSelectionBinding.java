/*
 * Base binding holding an item image and a selection image as final fields, set once by the
 * constructor. Subclasses such as ItemBinding find the two views and pass them in.
 */
package app.silhouette.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSelectionBinding extends ViewDataBinding {
    public final ImageView itemImage;

    public final ImageView selectionImage;

    public ItemSelectionBinding(Object bindingComponent, View root, int localFieldCount, ImageView itemImage, ImageView selectionImage) {
        super(bindingComponent, root, localFieldCount);
        this.itemImage = itemImage;
        this.selectionImage = selectionImage;
    }

}
