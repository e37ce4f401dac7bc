/*
 * Concrete binding for a list item with two image views, found by id into slots 1 and 2 of a
 * 3-slot array, with slot 0 holding the tagged root. It binds no variables: the constructor marks
 * it dirty with bit 1, and executeBindings only clears the flags, so a rebind changes no view.
 */
package app.silhouette.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmera.silhouette.R;

public class ItemBinding extends ItemSelectionBinding {
    public static final SparseIntArray viewIdMap;
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivItem, 1);
        viewIdMap.put(R.id.ivSelection, 2);
    }

    public ItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root, 1 is ivItem and 2 is ivSelection.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * There is nothing to bind here. Clearing the flags lets hasPendingBindings report false
     * afterwards.
     */
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
