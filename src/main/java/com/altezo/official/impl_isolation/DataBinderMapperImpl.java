/*
 * Acts as the data binding mapper for this package, holding no layouts of its own and gathering
 * the mappers of the many feature and support packages listed in collectDependencies. Layout ids
 * go through layoutIdArray and tag names through LayoutIdMap.nameToId. Both are empty, so the two
 * getDataBinder overloads always return null and getLayoutId always returns 0. Within this class
 * the only output with content is therefore the dependency list.
 */
package com.altezo.official.impl_isolation;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by layout resource id; the getDataBinder methods treat a positive value as a layout this
   * mapper handles. Created with capacity 0 and never filled, so every lookup misses.
   */
  private static final SparseIntArray layoutIdArray;

  static {
    layoutIdArray = new SparseIntArray(0);
  }
  
  /**
   * A holder class, so by the JVM's class initialisation rules nameToId is only built when
   * getLayoutId first touches it; the map starts at capacity 0 and stays empty.
   */
  private static class LayoutIdMap {
    static final HashMap<String, Integer> nameToId = new HashMap(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // With the empty array, get returns its default 0 for every layoutId (42 gives 0, for
    // example), so the tag check is skipped and null is returned.
    int localizedLayoutId = layoutIdArray.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a matched layout, a missing tag is treated as an error instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    
    // Reached for every layoutId in this class, since no layout ever matches.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot throw ArrayIndexOutOfBoundsException or
    // NullPointerException; a null or empty array gives null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdArray.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the tag of views[0] is checked; the other entries of the array are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.nameToId.get(tag);
    // The null check avoids a NullPointerException from unboxing a missing entry. Because the map
    // is empty, any non-null tag maps to 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 59 equals the number of mappers added below, so the list does not grow while being
    // filled. Each entry is a fresh instance, so every call builds 59 new mapper objects plus the
    // list.
    final List<DataBinderMapper> result = new java.util.ArrayList<DataBinderMapper>(59);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.nemo.vidmate.tuber.sound_effects_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.activation_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.ad.ad_sdk.DataBinderMapperImpl());
    result.add(new com.altezo.official.ad.adbusiness.DataBinderMapperImpl());
    result.add(new com.altezo.official.buried_point_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.channel.v1_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.channel.v2_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.config_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.encode_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.extractor.host.common.DataBinderMapperImpl());
    result.add(new com.altezo.official.extractor.host.gp.DataBinderMapperImpl());
    result.add(new com.altezo.official.kv_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.memory_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.account_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.album_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.app_notification_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.bottom_tab_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.channel_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.comments_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.config_dialog_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.deeplink_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.detail_common.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.fans_zone_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.featured_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.feedback.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.fission_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.guide_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.history_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.like_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.livechat_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.me_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.member_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.music_detail_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.music_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.not_interested_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.operative_banner_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.play_background_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.play_popup_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.playlist_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.purelife_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.push_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.review_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.risk_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.search_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.settings_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.share_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.shorts_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.subscription_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.trending_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.upgrade_guide_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.user_assets_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.video_detail_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.video_insert_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.wacth_later_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.modulle.bubble_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.modulle.floating_ball_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.network_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.silent_impl.DataBinderMapperImpl());
    return result;
  }
}
