// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime is not served):
// maps a layout id to the binding class of that layout. A mapper that overrides nothing knows no
// layout and depends on no other mapper.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // Gives null for every layout here, while in the library this method is abstract.
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        return null;
    }

    /**
     * The mappers of the modules this one depends on; they are asked for the layouts it does not
     * know.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
