/*
 * Data binding mapper with no layouts registered, whose collectDependencies gathers eleven
 * mappers: the base adapters one plus ten module mappers, including both v1 mappers and
 * v2_interface. Because layoutIds and sKeys stay empty, getDataBinder returns null for any input
 * and getLayoutId returns 0.
 */
package com.altezo.official.channel.v2_impl;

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
    // layoutIds is empty, so get returns its default 0 and the condition fails before
    // view.getTag() is evaluated; even a null view reaches return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The emptiness check comes first so views[0] is only read on a non-empty array.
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
    // Capacity 11 equals the eleven add calls, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.altezo.official.activation_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.base_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.channel.v1_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.channel.v1_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.channel.v2_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.image_loader.DataBinderMapperImpl());
    result.add(new com.altezo.official.modularization.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.apm_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.util.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keys are layout ids; with none stored, every get returns 0 and no tag check can fire.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(0);

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
