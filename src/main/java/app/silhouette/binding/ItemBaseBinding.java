/*
 * Holds the two image views of an item layout as final fields: the item picture and its selection
 * overlay. Subclasses locate both views and pass them in through the constructor.
 */
package app.silhouette.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView itemImage;
    @NonNull
    public final ImageView selectionImage;

    public ItemBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView itemImage, ImageView selectionImage) {
        super(bindingComponent, root, localFieldCount);
        this.itemImage = itemImage;
        this.selectionImage = selectionImage;
    }

}
