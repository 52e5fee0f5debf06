/*
 * Gives this module's data-binding mapper, which maps no layouts of its own. Both `layoutIds` and
 * `ViewIdLookup.idsByName` are created empty and never filled, so neither `getDataBinder` overload
 * finds a layout and both return null, and `getLayoutId` returns 0 for every tag. The real work is
 * in `collectDependencies`, which returns a fresh list of other modules' mappers. The data-binding
 * library merges those mappers, so layouts from those modules are resolved there.
 */
package com.altezo.official.modulle.bubble_impl;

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
   * Sized 0 and never written to, so `get` returns its default 0 for any key, and the `> 0` tests
   * below are false for every `layoutId`.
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
          // Only reached for a registered layout id. There a view without a tag throws instead of
          // falling through to null.
          if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
      }
    // Null tells the caller this mapper has no binding for `layoutId`, leaving the lookup to the
    // mappers from `collectDependencies`.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Returns early on a null or empty array so that `views[0]` below cannot throw.
    if (views == null || views.length == 0) {
      return null;
    }
      // check if the layout id is valid
      if (layoutIds.get(layoutId) > 0) {
          // Only the first view's tag is checked, even when several root views are passed.
          if (views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
      }
    return null;
  }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same value an unknown tag gets below.
        if (tag == null) {
            return 0;
        }
        // The map is empty, so `tmpVal` is null for every tag. The ternary keeps a null `Integer`
        // from being unboxed, which would throw a `NullPointerException`.
        Integer tmpVal = ViewIdLookup.idsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

  @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 34 equals the number of `add` calls below, so the list never grows.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(34);
        // Each call builds new mapper instances, and the list keeps this insertion order.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.altezo.official.activation_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.base_impl.DataBinderMapperImpl());
        result.add(new com.altezo.official.buried_point_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.extractor.host.host_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.image_loader.DataBinderMapperImpl());
        result.add(new com.altezo.official.kv_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.modularization.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.account_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.app_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.app_notification_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.bubble_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.detail_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.featured_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.history_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.like_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.me_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.music_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.playlist_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.risk_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.search_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.settings_data.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.subscription_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.toolbar_business.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.toolbar_frame.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.trending_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.user_assets_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.wacth_later_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.multipack.DataBinderMapperImpl());
        result.add(new com.altezo.official.mvvm.DataBinderMapperImpl());
        result.add(new com.altezo.official.page.list_business_impl.DataBinderMapperImpl());
        result.add(new com.altezo.official.page.list_business_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.page.list_frame.DataBinderMapperImpl());
        result.add(new com.altezo.official.util.DataBinderMapperImpl());
        return result;
  }

    /**
     * A nested holder class: the JVM runs its static block only on first access, which is the
     * first non-null `getLayoutId` call.
     */
    private static class ViewIdLookup {
        static final HashMap<String,Integer> idsByName;

        static {
            idsByName = new HashMap<String, Integer>(0);
        }

    }
}
