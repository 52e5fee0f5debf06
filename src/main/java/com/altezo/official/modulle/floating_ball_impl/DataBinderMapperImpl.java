/*
 * Gives the data-binding mapper for this module, which maps no layouts itself. The empty
 * `layoutIds` and `idsByName` make both `getDataBinder` overloads return null and make
 * `getLayoutId` return 0. `collectDependencies` returns new instances of the other modules'
 * mappers that the data-binding library merges with this one. This list differs from the bubble
 * module's, for example by adding the floating-ball interface, ad, member and network mappers.
 */
package com.altezo.official.modulle.floating_ball_impl;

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
   * Never filled, so `get` gives 0 for any id and the tag checks below never run.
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
          // A registered layout whose view has no tag fails here with a `RuntimeException` rather
          // than returning null.
          if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
      }
    // No binding is produced here. Null lets the merged lookup try the dependency mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Guards the `views[0]` access below against a null or empty array.
    if (views == null || views.length == 0) {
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
        // A null tag gives 0 without a map lookup, matching the result for an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = ViewIdLookup.idsByName.get(tag);
        // The ternary avoids unboxing a null `Integer`, which is what `get` returns for every tag
        // because the map is empty.
        return tmpVal == null ? 0 : tmpVal;
    }

  @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 17 matches the 17 `add` calls that follow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.altezo.official.activation_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.ad.ad_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.base_impl.DataBinderMapperImpl());
        result.add(new com.altezo.official.buried_point_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.image_loader.DataBinderMapperImpl());
        result.add(new com.altezo.official.kv_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.modularization.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.app_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.detail_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.me_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.member_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.modulle.floating_ball_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.multipack.DataBinderMapperImpl());
        result.add(new com.altezo.official.mvvm.DataBinderMapperImpl());
        result.add(new com.altezo.official.network_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.util.DataBinderMapperImpl());
        return result;
  }

    /**
     * Holder class, initialised lazily on the first read of `idsByName`.
     */
    private static class ViewIdLookup {
        static final HashMap<String,Integer> idsByName;

        static {
            idsByName = new HashMap<String, Integer>(0);
        }

    }
}
