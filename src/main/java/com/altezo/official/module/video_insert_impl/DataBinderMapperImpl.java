/*
 * Turns an inflated view into the matching binding class for nine layouts of this module and lists
 * the mappers of the other modules it depends on. getDataBinder looks the layout resource id up in
 * layoutCodes to get a code from 1 to 9, then requires the root view's tag to equal the one tag
 * string that code accepts before building the binding. getLayoutId goes the other way, from a tag
 * string to the resource id, through LayoutTagLookup. The two tables and the switch must list the
 * same layouts with the same tags; a layout added to one but not the others fails the tag check or
 * resolves to 0.
 */
package com.altezo.official.module.video_insert_impl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.FragmentInsertedShortsBinding;
import databinding.FragmentLiveTabBinding;
import databinding.LayoutInsertedShortsActionsBinding;
import databinding.LayoutInsertedShortsErrorBinding;
import databinding.LayoutInsertedShortsVideoDetailBinding;
import databinding.LayoutInsertedVideoBigBinding;
import databinding.LayoutInsertedVideoSmallBinding;
import databinding.LayoutInsertedVideoSmallRelativeVideoBinding;
import databinding.LayoutInsertedVideoTwoColumnBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are this mapper's own codes 1 to 9 that select a
   * switch case; sized for exactly nine entries.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(9);

  static {
    layoutCodes.put(com.tornero.altezo.official.R.layout.pe, 1);
    layoutCodes.put(com.tornero.altezo.official.R.layout.pg, 2);
    layoutCodes.put(com.tornero.altezo.official.R.layout.o2, 3);
    layoutCodes.put(com.tornero.altezo.official.R.layout.o3, 4);
    layoutCodes.put(com.tornero.altezo.official.R.layout.o4, 5);
    layoutCodes.put(com.tornero.altezo.official.R.layout.o5, 6);
    layoutCodes.put(com.tornero.altezo.official.R.layout.o6, 7);
    layoutCodes.put(com.tornero.altezo.official.R.layout.o7, 8);
    layoutCodes.put(com.tornero.altezo.official.R.layout.o8, 9);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and every stored code is at least 1, so a
    // value above 0 means the layout belongs to this module.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout of this module arriving without a tag throws rather than falling through to
      // return null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own tag ending in _0; for example, a layout stored under code 4
      // builds LayoutInsertedShortsErrorBinding only when the tag equals
      // "layout/layout_inserted_shorts_error_0", and any other tag throws IllegalArgumentException
      // naming the tag received.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/fragment_inserted_shorts_0".equals(tag)) {
            return new FragmentInsertedShortsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inserted_shorts is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/fragment_live_tab_0".equals(tag)) {
            return new FragmentLiveTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_tab is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/layout_inserted_shorts_actions_0".equals(tag)) {
            return new LayoutInsertedShortsActionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_inserted_shorts_actions is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/layout_inserted_shorts_error_0".equals(tag)) {
            return new LayoutInsertedShortsErrorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_inserted_shorts_error is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/layout_inserted_shorts_video_detail_0".equals(tag)) {
            return new LayoutInsertedShortsVideoDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_inserted_shorts_video_detail is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/layout_inserted_video_big_0".equals(tag)) {
            return new LayoutInsertedVideoBigBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_inserted_video_big is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/layout_inserted_video_small_0".equals(tag)) {
            return new LayoutInsertedVideoSmallBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_inserted_video_small is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/layout_inserted_video_small_relative_video_0".equals(tag)) {
            return new LayoutInsertedVideoSmallRelativeVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_inserted_video_small_relative_video is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/layout_inserted_video_two_column_0".equals(tag)) {
            return new LayoutInsertedVideoTwoColumnBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_inserted_video_two_column is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids not in layoutCodes; null means this mapper builds no binding for
    // them.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    // A null or empty array returns null before view[0] is read, so no index error can occur.
    if(view == null || view.length == 0) {
      return null;
    }
    // For a known layout only the first view's tag is checked; past that check this overload
    // returns null in every case.
    if(layoutCodes.get(layoutId) > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag, so callers cannot tell the
    // two apart.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
    // Unboxes the stored Integer only when the lookup found one; unboxing a missing entry would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 35 matches the number of mappers added below; a new list is built on each call, so
    // changing the result does not affect later calls.
    List<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(35);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.activation_interface.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.base_impl.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.buried_point_interface.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.config_interface.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.extractor.host.host_interface.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.image_loader.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.kv_interface.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.modularization.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.module.account_interface.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.module.app_interface.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.module.channel_interface.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.module.comments_interface.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.module.deeplink_interface.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.module.detail_interface.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.module.history_interface.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.module.risk_interface.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.module.settings_data.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.module.share_interface.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.module.shorts_interface.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.module.subscription_interface.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.module.toolbar_frame.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.module.trending_interface.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.module.video_insert_interface.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.module.webview_business.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.module.webview_frame.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.modulle.floating_ball_interface.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.multipack.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.mvvm.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.network_interface.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.page.list_business_impl.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.page.list_business_interface.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.page.list_frame.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.player.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.util.DataBinderMapperImpl());
    return mappers;
  }

  /**
   * Kept in a nested class so its map is filled only when the class is first used, which in this
   * file happens on the first getLayoutId call with a non-null tag.
   */
  private static class LayoutTagLookup {
    /**
     * Inverse of the switch above: each tag string maps to the layout resource id whose case
     * accepts that tag.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(9);

    static {
      tagToLayoutId.put("layout/fragment_inserted_shorts_0", com.tornero.altezo.official.R.layout.pe);
      tagToLayoutId.put("layout/fragment_live_tab_0", com.tornero.altezo.official.R.layout.pg);
      tagToLayoutId.put("layout/layout_inserted_shorts_actions_0", com.tornero.altezo.official.R.layout.o2);
      tagToLayoutId.put("layout/layout_inserted_shorts_error_0", com.tornero.altezo.official.R.layout.o3);
      tagToLayoutId.put("layout/layout_inserted_shorts_video_detail_0", com.tornero.altezo.official.R.layout.o4);
      tagToLayoutId.put("layout/layout_inserted_video_big_0", com.tornero.altezo.official.R.layout.o5);
      tagToLayoutId.put("layout/layout_inserted_video_small_0", com.tornero.altezo.official.R.layout.o6);
      tagToLayoutId.put("layout/layout_inserted_video_small_relative_video_0", com.tornero.altezo.official.R.layout.o7);
      tagToLayoutId.put("layout/layout_inserted_video_two_column_0", com.tornero.altezo.official.R.layout.o8);
    }
  }
}
