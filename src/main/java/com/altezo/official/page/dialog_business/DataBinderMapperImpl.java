/*
 * Turns a view inflated from the single layout key R.layout.q3 into a SettingsDebugItem binding,
 * and answers the reverse lookup from a view tag to that key. layoutIds turns the outside key into
 * the local constant 1, and the switch in getDataBinder picks the binding from that constant after
 * checking that the view's tag is exactly "layout/fragment_common_dialog_0". DialogTagLayouts
 * holds the same pairing in the other direction for getLayoutId, so the two tables must change
 * together. collectDependencies lists seven further mappers.
 */
package com.altezo.official.page.dialog_business;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dialog_binding.SettingsDebugItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTCOMMONDIALOG = 1;

  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    // The static block runs when the class loads, so layoutIds is already filled when
    // getDataBinder first reads it.
    layoutIds.put(com.tornero.altezo.official.R.layout.q3, LAYOUT_FRAGMENTCOMMONDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId R.layout.q3 gives 1, so a view tagged "layout/fragment_common_dialog_0"
      // yields a new SettingsDebugItem; any other non-null tag throws IllegalArgumentException
      // instead of falling through to null.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCOMMONDIALOG: {
          if ("layout/fragment_common_dialog_0".equals(tag)) {
            return new SettingsDebugItem(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_dialog is invalid. Received: " + tag);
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
      // Only the first root view's tag is checked, and the method returns null on every path that
      // does not throw.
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
    Integer tmpVal = DialogTagLayouts.tagToLayoutId.get(tag);
    // Unboxing happens only after the null check, so a tag missing from the map gives 0 instead of
    // throwing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.altezo.official.base_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.image_loader.DataBinderMapperImpl());
    result.add(new com.altezo.official.modularization.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.mvvm.DataBinderMapperImpl());
    result.add(new com.altezo.official.util.DataBinderMapperImpl());
    return result;
  }

  private static class DialogTagLayouts {
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(1);

    static {
      tagToLayoutId.put("layout/fragment_common_dialog_0", com.tornero.altezo.official.R.layout.q3);
    }
  }
}
