/*
 * Resolves a layout resource id and an inflated view to the binding object for that layout. A
 * static SparseIntArray turns each R.layout id into a small constant from 1 to 7. getDataBinder
 * switches on that constant, checks the root view's tag against the expected layout tag and builds
 * the matching binding. Layouts it does not know yield null, and collectDependencies lists the
 * other mappers for the library, ratio-crop, common and shape packages.
 */
package app.silhouette.adapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.library.databinding.LibraryDataBinderMapper;
import app.ratio.crop.RatioCropDataBinderMapper;
import app.silhouette.binding.FrameBinding;
import app.silhouette.binding.HelpIncludeBinding;
import app.silhouette.binding.ItemBinding;
import app.silhouette.binding.ItemBindingImpl;
import app.silhouette.binding.MainMenuViewBinding;
import app.silhouette.binding.ShapeBinding;
import app.silhouette.binding.SilhouetteBinding;
import app.silhouette.common.CommonDataBinderMapper;
import app.silhouette.shape.ShapeDataBinderMapper;

import com.zalmera.silhouette.R;

import java.util.ArrayList;
import java.util.List;

public class ActivityDataBinderMapper extends DataBinderMapper {
    /**
     * Capacity 7 matches the seven entries put in the static block. SparseIntArray.get returns 0
     * for a missing key, so the constants start at 1 and 0 means the layout is not handled here.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(7);

    public ActivityDataBinderMapper(){
    }
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized for the five dependency mappers added below.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new DataBinderMapperImpl());
        result.add(new LibraryDataBinderMapper());
        result.add(new RatioCropDataBinderMapper());
        result.add(new CommonDataBinderMapper());
        result.add(new ShapeDataBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // A layout id that is not in the map gives 0 and falls through to return null, which
        // leaves the id to another mapper.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag tells which layout the view came from, so a view without one cannot be
            // matched and fails at once.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                // Each case accepts only the exact tag string of its own layout. For example, a
                // frame_activity view passed with the activity_main id fails the check and throws
                // IllegalArgumentException instead of getting the wrong binding.
                case LAYOUT_ACTIVITYMAIN: {
                    // This switch decides the pairs, not the names: activity_main yields
                    // HelpIncludeBinding and layout_help yields MainMenuViewBinding.
                    if("layout/activity_main_0".equals(tag)) {
                        return new HelpIncludeBinding(mBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case LAYOUT_FRAMEACTIVITY: {
                    if("layout/frame_activity_0".equals(tag)) {
                        return new FrameBinding(mBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for frame_activity is invalid. Received: " + tag);
                }
                case LAYOUT_FRAMEADAPTER: {
                    if("layout/frame_adapter_0".equals(tag)) {
                        return new ItemBinding(mBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for frame_adapter is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTHELP: {
                    if("layout/layout_help_0".equals(tag)) {
                        return new MainMenuViewBinding(mBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_help is invalid. Received: " + tag);
                }
                case LAYOUT_SHAPEACTIVITY: {
                    if("layout/shape_activity_0".equals(tag)) {
                        return new ShapeBinding(mBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for shape_activity is invalid. Received: " + tag);
                }
                case LAYOUT_SILHOUETTEACTIVITY: {
                    if("layout/silhouette_activity_0".equals(tag)) {
                        return new SilhouetteBinding(mBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for silhouette_activity is invalid. Received: " + tag);
                }
                // silhouette_adapter, the row layout inflated by the background, bird and
                // silhouette adapters, yields ItemBindingImpl, while frame_adapter above yields
                // ItemBinding.
                case LAYOUT_SILHOUETTEADAPTER: {
                    if("layout/silhouette_adapter_0".equals(tag)) {
                        return new ItemBindingImpl(mBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for silhouette_adapter is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * For multi-root inflation only the first view's tag is checked. Apart from the missing-tag
     * error, this mapper returns null for every layout id.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    /**
     * Switch keys; each is the value the static block stores for one R.layout id.
     */
    private static final int LAYOUT_ACTIVITYMAIN = 1;
    private static final int LAYOUT_FRAMEACTIVITY = 2;
    private static final int LAYOUT_FRAMEADAPTER = 3;
    private static final int LAYOUT_LAYOUTHELP = 4;
    private static final int LAYOUT_SHAPEACTIVITY = 5;
    private static final int LAYOUT_SILHOUETTEACTIVITY = 6;
    private static final int LAYOUT_SILHOUETTEADAPTER = 7;
    static {
        layoutIdMap.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        layoutIdMap.put(R.layout.frame_activity, LAYOUT_FRAMEACTIVITY);
        layoutIdMap.put(R.layout.frame_adapter, LAYOUT_FRAMEADAPTER);
        layoutIdMap.put(R.layout.layout_help, LAYOUT_LAYOUTHELP);
        layoutIdMap.put(R.layout.shape_activity, LAYOUT_SHAPEACTIVITY);
        layoutIdMap.put(R.layout.silhouette_activity, LAYOUT_SILHOUETTEACTIVITY);
        layoutIdMap.put(R.layout.silhouette_adapter, LAYOUT_SILHOUETTEADAPTER);
    }
}
