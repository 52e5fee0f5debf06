/*
 * Binding mapper for a package that owns no layouts: lookups by layout id return null and tags
 * resolve to 0. Its main content is the dependency list, which names twelve mappers, the base
 * adapters mapper plus eleven package mappers, for the binding framework to consult. All lookup
 * state is in two static, empty tables shared by every instance.
 */
package com.altezo.official.network_impl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * Layout ids owned here map to positive values; since the table starts empty and is never filled
   * in this class, get returns 0 for any id.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component,
      View view, int layoutId) {
    // With no owned layouts, this check never throws, and the method always returns null.
    if (layoutIds.get(layoutId) > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component,
      View[] views, int layoutId) {
    // Null or empty input returns null before indexing, so views[0] is read only when at least one
    // view exists.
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
    // Null and unknown tags both map to 0; e.g. any string lookup in the empty map yields null,
    // unboxed here to 0.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIdLookup.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // The array size must match the number of entries below; any unfilled slot would put null into
    // the returned list.
    androidx.databinding.DataBinderMapper[] mappers = new androidx.databinding.DataBinderMapper[12];
    mappers[0] = new androidx.databinding.library.baseAdapters.DataBinderMapperImpl();
    mappers[1] = new com.altezo.official.activation_interface.DataBinderMapperImpl();
    mappers[2] = new com.altezo.official.buried_point_interface.DataBinderMapperImpl();
    mappers[3] = new com.altezo.official.config_interface.DataBinderMapperImpl();
    mappers[4] = new com.altezo.official.encode_interface.DataBinderMapperImpl();
    mappers[5] = new com.altezo.official.kv_interface.DataBinderMapperImpl();
    mappers[6] = new com.altezo.official.modularization.DataBinderMapperImpl();
    mappers[7] = new com.altezo.official.module.apm_interface.DataBinderMapperImpl();
    mappers[8] = new com.altezo.official.module.risk_interface.DataBinderMapperImpl();
    mappers[9] = new com.altezo.official.module.settings_data.DataBinderMapperImpl();
    mappers[10] = new com.altezo.official.network_interface.DataBinderMapperImpl();
    mappers[11] = new com.altezo.official.util.DataBinderMapperImpl();
    return new ArrayList<androidx.databinding.DataBinderMapper>(Arrays.asList(mappers));
  }

  private static class LayoutIdLookup {

    /**
     * Tag-to-layout-id map, created empty with initial capacity 0.
     */
    static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(0);
  }
}
