/*
 * Turns an inflated view into its generated binding for this module's two layouts. A global layout
 * id is first mapped to a local number. The view's tag is then checked against the tag expected
 * for that layout, and the matching binding class is built. Unknown layouts yield null, and
 * collectDependencies supplies mappers for other modules.
 */
package app.ratio.crop;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.List;

import app.ratio.crop.databinding.ActivityRatioCropBindingImpl;
import app.ratio.crop.databinding.RatioCropItemBindingImpl;
import app.shared.binding.SharedDataBinderMapper;

public class RatioCropDataBinderMapper extends DataBinderMapper {

  private static final int LAYOUT_ACTIVITYRATIOCROP = 1;

  private static final int LAYOUT_RATIOCROPADAPTER = 2;

  /**
   * Sized for the two entries added below. The local values start at 1 because SparseIntArray.get
   * returns 0 for a missing key, which the lookups treat as "not ours".
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_ratio_crop, LAYOUT_ACTIVITYRATIOCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ratio_crop_adapter, LAYOUT_RATIOCROPADAPTER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id not in the table reads 0 and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // An untagged view gets RuntimeException, while a tagged view whose tag is not the
        // expected string gets IllegalArgumentException from its case.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYRATIOCROP: {
          if ("layout/activity_ratio_crop_0".equals(tag)) {
            return new ActivityRatioCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ratio_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_RATIOCROPADAPTER: {
          if ("layout/ratio_crop_adapter_0".equals(tag)) {
            return new RatioCropItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ratio_crop_adapter is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload returns null for every input. For a known layout it only checks that the first
    // view carries a tag, and throws if it does not.
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }


  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the two mappers added: the library's base-adapter mapper and the shared module's
    // mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new DataBinderMapperImpl());
    result.add(new SharedDataBinderMapper());
    return result;
  }
}
