/*
 * Gives the data-binding mapper for this interface module. It registers no layouts, so
 * `getDataBinder` returns null and `getLayoutId` returns 0. Its `collectDependencies` lists only
 * four mappers, a subset of those the floating-ball implementation module lists.
 */
package com.altezo.official.modulle.floating_ball_interface;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * Empty, so the `> 0` checks below are false for every id.
   */
  private static final SparseIntArray layoutIds;

  static {
    layoutIds = new SparseIntArray(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
      // check if the layout id is valid
      if (layoutIds.get(layoutId) > 0) {
          if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
      }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if (views == null || views.length == 0) {
      // Returning here keeps `views[0]` from throwing on an empty or null array.
      return null;
    }
      // check if the layout id is valid
      if (layoutIds.get(layoutId) > 0) {
          if (views[0].getTag() == null) {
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
        Integer tmpVal = ViewIdLookup.idsByName.get(tag);
        // Null from the empty map becomes 0 instead of throwing on unboxing.
        return tmpVal == null ? 0 : tmpVal;
    }

  @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 4 fits exactly the four mappers added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.altezo.official.base_impl.DataBinderMapperImpl());
        result.add(new com.altezo.official.image_loader.DataBinderMapperImpl());
        result.add(new com.altezo.official.modularization.DataBinderMapperImpl());
        return result;
  }

    private static class ViewIdLookup {
        static final HashMap<String,Integer> idsByName;

        static {
            idsByName = new HashMap<String, Integer>(0);
        }

    }
}
