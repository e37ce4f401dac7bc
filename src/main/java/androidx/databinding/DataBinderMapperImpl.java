/*
 * Collects the app's binding mappers into one ordered list with no duplicates when it is built,
 * then answers each layout lookup by asking them in that order.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.silhouette.adapter.ActivityDataBinderMapper;

/**
 * The app's entry for DataBindingUtil: the app's own mapper and, after it, every mapper it depends
 * on, directly or through another, each asked once.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private final List<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>();

    public DataBinderMapperImpl() {
        add(new ActivityDataBinderMapper());
    }

    private void add(DataBinderMapper mapper) {
        for (DataBinderMapper known : mappers) {
            // Duplicates are matched by exact class. The mapper is stored before its dependencies
            // are walked, so a dependency cycle stops here instead of recursing forever.
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            add(dependency);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // The first non-null binding wins, so the app's own mapper, added first, is asked before
        // any dependency. A null result means no mapper knows the layout.
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
