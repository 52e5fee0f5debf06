/*
 * Resolves nothing itself: with an empty id table and an empty tag table, both getDataBinder
 * overloads return null without reading any tag, and getLayoutId returns 0, including for a null
 * tag. Its contribution is collectDependencies, a list of thirty-nine other modules' mappers built
 * afresh on each call, which the data binding runtime can search for layouts this module lacks.
 */
package com.altezo.official.module.fans_zone_impl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Zero initial capacity; nothing is ever put here, so every lookup returns the SparseIntArray
   * default of 0.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Because the lookup is always 0 here, the tag check below is skipped, and even a view with no
    // tag gets null back rather than an exception.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Even a positive code would find no case here and reach return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The null or empty guard runs before the table lookup, so views[0] is only read when at least
    // one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returning 0 for null matches the value given for an unregistered tag, so callers see a
    // single not-found result.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only on a non-null value; a miss becomes 0, the same as an unknown layout
    // in getDataBinder.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 39 matches the adds below, so the list is never resized; entries keep the order of
    // addition, from the androidx base adapters mapper through the util module's.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(39);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.altezo.official.activation_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.ad.ad_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.base_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.config_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.image_loader.DataBinderMapperImpl());
    result.add(new com.altezo.official.kv_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.modularization.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.account_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.app_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.app_notification_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.bottom_tab_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.config_dialog_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.fans_zone_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.feedback_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.fission_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.me_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.member_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.purelife_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.review_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.risk_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.settings_data.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.settings_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.share_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_business.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.webview_business.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.webview_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.modulle.floating_ball_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.multipack.DataBinderMapperImpl());
    result.add(new com.altezo.official.mvvm.DataBinderMapperImpl());
    result.add(new com.altezo.official.network_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.for_add_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_business_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.util.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder, so its empty map is created only when getLayoutId first touches sKeys.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
