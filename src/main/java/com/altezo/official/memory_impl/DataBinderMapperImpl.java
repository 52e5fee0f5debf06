/*
 * Data binding mapper for this package whose layout tables are empty, so both getDataBinder
 * overloads return null and getLayoutId returns 0. collectDependencies returns the base adapter
 * mapper plus the memory_interface and modularization mappers.
 */
package com.altezo.official.memory_impl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray layoutIdArray;

  static {
    layoutIdArray = new SparseIntArray(0);
  }
  
  private static class LayoutIdMap {
    static final HashMap<String, Integer> nameToId = new HashMap(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIdArray.get(layoutId);
    // Only a positive mapped id triggers the tag check; an unknown id maps to 0 and goes straight
    // to returning null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Guards views[0]: a null or zero-length array yields null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdArray.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null is handled up front, giving the same 0 as an unknown tag.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.nameToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Three slots for the three mappers added, with one fresh instance of each per call.
    final List<DataBinderMapper> result = new java.util.ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.altezo.official.memory_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.modularization.DataBinderMapperImpl());
    return result;
  }
}
