/*
 * Handles data binding lookups for this module, but it owns no layouts. Both getDataBinder
 * overloads return null, and getLayoutId returns 0 for every tag. The only mapper it reports to
 * the framework is the base adapters one.
 */
package com.altezo.official.modularization;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final SparseIntArray layoutIds = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // The table is empty and get returns 0 for missing keys, so this branch is never entered and
    // the view's tag is never read.
    int id = layoutIds.get(layoutId);
    if (id > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (id) {
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty input returns null before views[0] would be read.
    if (views == null || views.length == 0) {
      return null;
    }
    int id = layoutIds.get(layoutId);
    if (id > 0) {
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (id) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A missing tag yields null from the map, which is turned into 0 rather than being unboxed.
    Integer tmpVal = TagLayoutIds.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class TagLayoutIds {

    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(0);
  }
}
