/*
 * Turns views of two layout keys, R.layout.pp and R.layout.oz, into
 * for_add_binding.SettingsDebugItem and for_add_binding.ShareMyselfDataSource bindings, and
 * answers the reverse lookup from a view tag to a layout key. layoutIds maps each outside key to
 * local constant 1 or 2. getDataBinder checks the view's tag against the exact string for that
 * constant and builds the matching binding, while ForAddTagLayouts keeps the same tag-to-key pairs
 * for getLayoutId. The constants, layoutIds, the switch and the tag map must all name the same
 * layouts. collectDependencies lists six further mappers.
 */
package com.altezo.official.page.for_add_frame;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTFORADDDEMO = 1;

  private static final int LAYOUT_LAYOUTFORADDDEMOITEM = 2;

  /**
   * Capacity 2 equals the number of puts in the static block below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(com.tornero.altezo.official.R.layout.pp, LAYOUT_FRAGMENTFORADDDEMO);
    layoutIds.put(com.tornero.altezo.official.R.layout.oz, LAYOUT_LAYOUTFORADDDEMOITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.oz maps to 2, so a view tagged "layout/layout_for_add_demo_item_0" gets
      // a new ShareMyselfDataSource, while the tag "layout/fragment_for_add_demo_0" on that view
      // throws, because each case accepts only its own tag.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTFORADDDEMO: {
          if ("layout/fragment_for_add_demo_0".equals(tag)) {
            return new for_add_binding.SettingsDebugItem(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_for_add_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFORADDDEMOITEM: {
          if ("layout/layout_for_add_demo_item_0".equals(tag)) {
            return new for_add_binding.ShareMyselfDataSource(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_for_add_demo_item is invalid. Received: " + tag);
        }
        default:
        // do nothing
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // With several root views only views[0] is checked; a tagged array still returns null, since
      // no case here builds a binding from several roots.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = ForAddTagLayouts.tagToLayoutId.get(tag);
    // Any tag other than the two keys gives 0, the same result as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.altezo.official.base_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.image_loader.DataBinderMapperImpl());
    result.add(new com.altezo.official.modularization.DataBinderMapperImpl());
    result.add(new com.altezo.official.mvvm.DataBinderMapperImpl());
    result.add(new com.altezo.official.util.DataBinderMapperImpl());
    return result;
  }

  private static class ForAddTagLayouts {
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(2);

    static {
      tagToLayoutId.put("layout/fragment_for_add_demo_0", com.tornero.altezo.official.R.layout.pp);
      tagToLayoutId.put("layout/layout_for_add_demo_item_0", com.tornero.altezo.official.R.layout.oz);
    }
  }
}
