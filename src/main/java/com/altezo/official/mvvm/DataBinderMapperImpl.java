/*
 * Binding mapper for a package with no layouts of its own: both its layout table and its tag map
 * are empty, so binder lookups return null and tags resolve to 0. collectDependencies names two
 * further mappers, the base adapters one and the util package one, for the binding framework to
 * consult.
 */
package com.altezo.official.mvvm;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray.get returns 0 for an absent key, and this table is built empty, so the > 0
   * checks below fail for every id.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // For a layout this mapper owns, a root view without a tag is rejected with an exception;
    // otherwise the result is null.
    if (layoutIds.get(layoutId) > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Returning early here keeps views[0] from being read on an empty array.
    if (views == null || views.length == 0) {
      return null;
    }
    if (layoutIds.get(layoutId) > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same as an unknown tag, so 0 means not found.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIdLookup.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The array order becomes the list order, and each call returns a new mutable list.
    DataBinderMapper[] mappers = new DataBinderMapper[2];
    mappers[0] = new androidx.databinding.library.baseAdapters.DataBinderMapperImpl();
    mappers[1] = new com.altezo.official.util.DataBinderMapperImpl();
    return new ArrayList<DataBinderMapper>(Arrays.asList(mappers));
  }

  private static class LayoutIdLookup {

    static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(0);
  }
}
