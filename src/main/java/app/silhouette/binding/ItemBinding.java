package app.silhouette.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmera.silhouette.R;

/**
 * Binding with no variables. It only holds view references.
 */
public class ItemBinding extends ItemSelectionBinding {
    public static final SparseIntArray viewIdMap;
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1;

    static {
        // Three slots. The root comes from its tag at 0, and the item and selection images are
        // found by id at 1 and 2.
        SparseIntArray viewIdMap2 = new SparseIntArray();
        viewIdMap = viewIdMap2;
        viewIdMap2.put(R.id.ivItem, 1);
        viewIdMap.put(R.id.ivSelection, 2);
    }

    public ItemBinding(DataBindingComponent p0, View root) {
        this(p0, root, ViewDataBinding.mapBindings(p0, root, 3, null, viewIdMap));
    }

    private ItemBinding(DataBindingComponent p0, View root, Object[] objects) {
        super(p0, root, 0, (ImageView) objects[1], (ImageView) objects[2]);

        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Schedules one pass, and that pass only clears the flag.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Nothing to bind. Clearing the flag makes hasPendingBindings return false.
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

    /**
     * No observable fields are tracked.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
