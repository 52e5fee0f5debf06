/*
 * Data binding mapper with empty layout tables, so it binds nothing itself: getDataBinder returns
 * null and getLayoutId returns 0. collectDependencies returns five mappers, base adapters first,
 * then the buried_point_interface, config_interface, modularization and util mappers.
 */
package com.altezo.official.compat;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // With no entries in layoutIds, get returns 0, the guard is false, and the method reaches
    // return null without touching the view.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or zero-length input returns null early, keeping views[0] from throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      if(views[0].getTag() == null) {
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
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 equals the five mappers added in the fixed order below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.altezo.official.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.config_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.modularization.DataBinderMapperImpl());
    result.add(new com.altezo.official.util.DataBinderMapperImpl());
    return result;
  }

  private static final SparseIntArray layoutIds = new SparseIntArray(0);

  private static class InnerLayoutIdLookup {
    /**
     * Empty map of tag to layout id; getLayoutId falls back to 0 on every miss.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
