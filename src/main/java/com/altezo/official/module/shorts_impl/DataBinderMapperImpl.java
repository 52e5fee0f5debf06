/*
 * Resolves seven layout resource ids to their binding classes. layoutIndexes turns a layout id
 * into a local index from 1 to 7, and that index picks a case in getDataBinder. The case checks
 * the root view's tag against that layout's "layout/<name>_0" string before it builds the binding.
 * InnerLayoutIdLookup maps the same tag strings back to layout ids for getLayoutId, so the two
 * tables and the switch must list the same layouts. Ids this mapper does not know give null or 0.
 * collectDependencies names the mappers of the modules this one builds on.
 */
package com.altezo.official.module.shorts_impl;

import binding.FragmentAdCardBinding;
import binding.FragmentShortVideoBinding;
import binding.FragmentShortsCommentsBinding;
import binding.FragmentShortsDescriptionBinding;
import binding.LayoutShortVideoGuideBinding;
import binding.LayoutShortsErrorViewBinding;
import binding.ShortVideoCardLayoutBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout id to its local index. Indexes start at 1 because SparseIntArray.get returns 0
   * for a missing key, and 0 here means "not this module's layout".
   */
  private static final SparseIntArray layoutIndexes;

  static {
    // Adding a layout needs three matching edits: an entry here, a case in the switch, and a key
    // in sKeys.
    layoutIndexes = new SparseIntArray(7);
    layoutIndexes.put(com.tornero.altezo.official.R.layout.fragment_ad_card, 1);
        layoutIndexes.put(com.tornero.altezo.official.R.layout.fragment_short_video, 2);
        layoutIndexes.put(com.tornero.altezo.official.R.layout.fragment_shorts_comments, 3);
        layoutIndexes.put(com.tornero.altezo.official.R.layout.fragment_shorts_description, 4);
        layoutIndexes.put(com.tornero.altezo.official.R.layout.layout_short_video_guide, 5);
        layoutIndexes.put(com.tornero.altezo.official.R.layout.layout_shorts_error_view, 6);
        layoutIndexes.put(com.tornero.altezo.official.R.layout.short_video_card_layout, 7);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the id of fragment_short_video gives 2 and selects case 2. An unknown id gives
    // 0 and falls through to return null.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A null tag is a hard error here rather than a miss, because the id did match one of this
      // module's layouts.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws IllegalArgumentException with the layout
      // name and the received tag. Only the "_0" tag string is accepted for each layout.
      switch(localizedLayoutId) {
        case  1: {
          // Calling equals on the literal means a tag that is not a String just fails the
          // comparison instead of causing a cast error.
          if ("layout/fragment_ad_card_0".equals(tag)) {
            return new FragmentAdCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ad_card is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_short_video_0".equals(tag)) {
            return new FragmentShortVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_short_video is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_shorts_comments_0".equals(tag)) {
            return new FragmentShortsCommentsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shorts_comments is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_shorts_description_0".equals(tag)) {
            return new FragmentShortsDescriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shorts_description is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/layout_short_video_guide_0".equals(tag)) {
            return new LayoutShortVideoGuideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_short_video_guide is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/layout_shorts_error_view_0".equals(tag)) {
            return new LayoutShortsErrorViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_shorts_error_view is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/short_video_card_layout_0".equals(tag)) {
            return new ShortVideoCardLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for short_video_card_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from layoutIndexes, since each known index returns or throws
    // inside the switch.
    return null;
  }

  /**
   * This overload returns null for every input that does not throw. The one check it makes is that
   * a known layout's first root view carries a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of any other root views are not checked.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, because HashMap.get would otherwise look up
    // the null key.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_ad_card_0" gives the fragment_ad_card layout id, and any
    // unlisted string gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 45 matches the number of mappers added below, including the share_interface
    // and shorts_interface mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(45);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.altezo.official.activation_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.ad.ad_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.base_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.config_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.image_loader.DataBinderMapperImpl());
    result.add(new com.altezo.official.kv_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.memory_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.modularization.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.account_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.app_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.app_notification_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.bottom_tab_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.bubble_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.channel_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.comments_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.detail_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.history_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.me_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.not_interested_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.playlist_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.risk_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.search_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.settings_data.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.share_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.shorts_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.subscription_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_business.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.trending_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.upgrade_guide_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.user_assets_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.video_insert_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.modulle.floating_ball_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.multipack.DataBinderMapperImpl());
    result.add(new com.altezo.official.mvvm.DataBinderMapperImpl());
    result.add(new com.altezo.official.network_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_business_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.player.DataBinderMapperImpl());
    result.add(new com.altezo.official.util.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the map in a nested holder class means it is built only when getLayoutId first reads
   * sKeys, following the JVM's lazy class initialization.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys must match, character for character, the strings compared in getDataBinder's
     * switch, or a tag accepted there would map to 0 here.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/fragment_ad_card_0", com.tornero.altezo.official.R.layout.fragment_ad_card);
      sKeys.put("layout/fragment_short_video_0", com.tornero.altezo.official.R.layout.fragment_short_video);
      sKeys.put("layout/fragment_shorts_comments_0", com.tornero.altezo.official.R.layout.fragment_shorts_comments);
      sKeys.put("layout/fragment_shorts_description_0", com.tornero.altezo.official.R.layout.fragment_shorts_description);
      sKeys.put("layout/layout_short_video_guide_0", com.tornero.altezo.official.R.layout.layout_short_video_guide);
      sKeys.put("layout/layout_shorts_error_view_0", com.tornero.altezo.official.R.layout.layout_shorts_error_view);
      sKeys.put("layout/short_video_card_layout_0", com.tornero.altezo.official.R.layout.short_video_card_layout);
    }
  }
}
