// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime is not served):
// the base of the generated bindings. It finds the views of a layout by their tags and ids, binds
// included layouts through the mapper and runs the pending bindings on the main thread.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {

    private final View root;
    private ViewDataBinding containingBinding;
    private boolean pendingRebind;
    private boolean executing;
    /**
     * Runs even when root is not attached to a window, whereas the library's runnable waits for
     * attachment.
     */
    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            pendingRebind = false;
            executePendingBindings();
        }
    };

    /**
     * Ignores bindingComponent and localFieldCount, which the library keeps to hold the component
     * and the field listeners.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    /**
     * Runs this binding's pending bindings now.
     */
    public void executePendingBindings() {
        // An included binding runs its own bindings here, whereas the library hands this call to
        // the containing binding.
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /**
     * Schedules executePendingBindings on the main thread, once however often it is asked. An
     * included binding asks the binding that holds it, which runs it in its own pass.
     */
    public void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        if (pendingRebind) {
            return;
        }
        pendingRebind = true;
        // Posts to a main-thread Handler, whereas the library posts a Choreographer frame callback
        // on current API levels.
        new Handler(Looper.getMainLooper()).post(rebindRunnable);
    }

    /**
     * No property callbacks can be registered with this stand-in, so there is no one to tell.
     */
    public void notifyPropertyChanged(int fieldId) {
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.containingBinding = this;
        }
    }

    /**
     * Fills an array of numBindings slots from the views under root: the root (tag
     * layout/NAME_0) at 0, views tagged binding_N at N, views whose id viewsWithIds maps at their
     * slot, and each included layout's root as that layout's binding.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds,
            boolean isRoot) {
        Object tag = view.getTag();
        String text = tag instanceof String ? (String) tag : "";
        int index = -1;
        if (isRoot && text.startsWith("layout/")) {
            index = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
        } else if (!isRoot && text.startsWith("layout/") && includes != null) {
            for (int i = 0; i < includes.layouts.length; i++) {
                String[] layouts = includes.layouts[i] == null ? new String[0] : includes.layouts[i];
                for (int j = 0; j < layouts.length; j++) {
                    if (text.equals("layout/" + layouts[j] + "_0")) {
                        bindings[includes.indexes[i][j]] = DataBindingUtil.bind(bindingComponent,
                                view, includes.layoutIds[i][j]);
                        return;
                    }
                }
            }
        } else if (text.startsWith("binding_")) {
            index = Integer.parseInt(text.substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(bindingComponent, group.getChildAt(i), bindings, includes,
                        viewsWithIds, false);
            }
        }
    }

    /**
     * For each binding slot: the names, slots and layout ids of the layouts included there.
     */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }
    }
}
