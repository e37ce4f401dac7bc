/*
 * Binds an item layout that has no variables. The constructor finds the root, the item image and
 * the selection image through viewIndexes, tags the root view with this binding, and schedules one
 * rebind; executeBindings then only clears the dirty flags.
 */
package app.silhouette.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmera.silhouette.R;

public class ItemBindingImpl extends ItemBaseBinding {

    /**
     * Maps the item and selection view ids to slots 1 and 2 of the array that mapBindings fills,
     * and the private constructor casts those slots to ImageView; slot 0 is the root layout.
     */
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 3 slots, one for the root plus one for each indexed view, and
        // the array it returns is handed to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexes));
    }

    private ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView)bindings[1], (ImageView)bindings[2]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Only the first-pass bit is set. executeBindings() has nothing to bind and just clears
            // it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            boolean pending = false;
            // Any set bit counts as pending, so this returns true from construction until the
            // first executeBindings clears the flags.
            if (this.dirtyFlags != 0L) {
                pending = true;
            }
            return pending;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

    }

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.ivItem, 1);
        viewIndexes.put(R.id.ivSelection, 2);
    }
}
