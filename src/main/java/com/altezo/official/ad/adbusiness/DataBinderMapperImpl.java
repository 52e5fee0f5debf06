/*
 * Binds the 26 ad layouts of this module. Each layout resource id gets a code from 1 to 26, and
 * getDataBinder uses that code to pick one binding class after it has checked the root view's tag.
 * getLayoutId maps the same tag strings back to resource ids. Both lookups are static tables that
 * are filled once and only read afterwards. Ids and tags outside these tables give null or 0,
 * which leaves them to the mappers listed by collectDependencies, one of which is the ad_sdk
 * mapper.
 */
package com.altezo.official.ad.adbusiness;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import by.AdItemHomeFeedBinding;
import by.AdItemMultiComapatNativeBigBinding;
import by.AdItemMultiCompatNativeSmallBinding;
import by.AdItemMultiNativeBigGeneralBinding;
import by.AdItemMultiNativeBigGoodsBinding;
import by.AdItemMultiNativeSmallGeneralBinding;
import by.AdItemMultiNativeSmallGoodsBinding;
import by.AdItemMusicDetailBinding;
import by.AdItemNativeBannerBinding;
import by.AdItemSearchRelatedBinding;
import by.AdItemSearchRelatedFoldBinding;
import by.AdItemSearchResultBigBinding;
import by.AdItemSearchResultSmallBinding;
import by.AdItemShortVideoBinding;
import by.AdItemTabGameBinding;
import by.AdItemVideoDetailBinding;
import by.AdRewardEndPopAgainBinding;
import by.AdRewardEndPopIntergralBinding;
import by.AdRewardEndPopNormalBinding;
import by.AdRewardEntranceFeedStyleBannerBinding;
import by.AdRewardEntranceFeedStyleTextBinding;
import by.AdRewardEntrancePopStyleBinding;
import by.AppExitAdLayoutBinding;
import by.AppExitAdLayoutStyle2Binding;
import by.AppExitAdLayoutStyle3Binding;
import by.ItemTabGameBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a resource id to its switch code. The codes run from 1 to 26 with no gaps, and each code
   * has exactly one case in getDataBinder. A new layout needs an entry here, a case below and a
   * TagLookup key, or the three tables stop matching.
   */
  private static final SparseIntArray codeByLayoutId;

  static {
    // The initial capacity of 26 equals the number of entries put below.
    codeByLayoutId = new SparseIntArray(26);
    // Entries follow the alphabetical order of the resource names, so ad_item_home_feed is code 1
    // and item_tab_game is code 26. Only the pairing of each code with its case matters to the
    // lookup.
    codeByLayoutId.put(com.tornero.altezo.official.R.layout.ad_item_home_feed, 1);
    codeByLayoutId.put(com.tornero.altezo.official.R.layout.ad_item_multi_comapt_native_big, 2);
    codeByLayoutId.put(com.tornero.altezo.official.R.layout.ad_item_multi_compat_native_small, 3);
    codeByLayoutId.put(com.tornero.altezo.official.R.layout.ad_item_multi_native_big_general, 4);
    codeByLayoutId.put(com.tornero.altezo.official.R.layout.ad_item_multi_native_big_goods, 5);
    codeByLayoutId.put(com.tornero.altezo.official.R.layout.ad_item_multi_native_small_general, 6);
    codeByLayoutId.put(com.tornero.altezo.official.R.layout.ad_item_multi_native_small_goods, 7);
    codeByLayoutId.put(com.tornero.altezo.official.R.layout.ad_item_music_detail, 8);
    codeByLayoutId.put(com.tornero.altezo.official.R.layout.ad_item_native_banner, 9);
    codeByLayoutId.put(com.tornero.altezo.official.R.layout.ad_item_search_related, 10);
    codeByLayoutId.put(com.tornero.altezo.official.R.layout.ad_item_search_related_fold, 11);
    codeByLayoutId.put(com.tornero.altezo.official.R.layout.ad_item_search_result_big, 12);
    codeByLayoutId.put(com.tornero.altezo.official.R.layout.ad_item_search_result_small, 13);
    codeByLayoutId.put(com.tornero.altezo.official.R.layout.ad_item_short_video, 14);
    codeByLayoutId.put(com.tornero.altezo.official.R.layout.ad_item_tab_game, 15);
    codeByLayoutId.put(com.tornero.altezo.official.R.layout.ad_item_video_detail, 16);
    codeByLayoutId.put(com.tornero.altezo.official.R.layout.ad_reward_end_pop_again, 17);
    codeByLayoutId.put(com.tornero.altezo.official.R.layout.ad_reward_end_pop_intergral, 18);
    codeByLayoutId.put(com.tornero.altezo.official.R.layout.ad_reward_end_pop_normal, 19);
    codeByLayoutId.put(com.tornero.altezo.official.R.layout.ad_reward_entrance_feed_style_banner, 20);
    codeByLayoutId.put(com.tornero.altezo.official.R.layout.ad_reward_entrance_feed_style_text, 21);
    codeByLayoutId.put(com.tornero.altezo.official.R.layout.ad_reward_entrance_pop_style, 22);
    // Codes 23 to 25 are three separate exit-ad layouts, each with its own resource id, tag and
    // binding class.
    codeByLayoutId.put(com.tornero.altezo.official.R.layout.app_exit_ad_layout, 23);
    codeByLayoutId.put(com.tornero.altezo.official.R.layout.app_exit_ad_layout_style2, 24);
    codeByLayoutId.put(com.tornero.altezo.official.R.layout.app_exit_ad_layout_style3, 25);
    codeByLayoutId.put(com.tornero.altezo.official.R.layout.item_tab_game, 26);
  }

  /**
   * Resolves a binding for a layout with a single root in three checks. The id must be in
   * codeByLayoutId, the root view must carry a tag, and that tag must equal "layout/<name>_0" for
   * the layout the code stands for. A binding is constructed with the given component and view
   * only when all three checks pass.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put above reads back as 0, so the whole block is skipped and the method
    // returns null.
    int code = codeByLayoutId.get(layoutId);
    if(code > 0) {
      // The tag is read from the root view alone, and getTag is called on view without a null
      // check.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag throws, whereas an unknown layout quietly returns
        // null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares its string constant with the tag using equals, so a tag that is not a
      // String never matches and leads to the throw.
      switch(code) {
        // Example: R.layout.ad_item_home_feed gives code 1, and a root tagged
        // "layout/ad_item_home_feed_0" yields an AdItemHomeFeedBinding. A root tagged
        // "layout/ad_item_short_video_0" reaches the throw below, even though that tag is valid
        // for code 14.
        case  1: {
          if("layout/ad_item_home_feed_0".equals(tag)) {
            return new AdItemHomeFeedBinding(component, view);
          }
          // The message carries the name of the layout the id resolved to and the tag that was
          // actually found, so a view inflated from a different layout is reported with both.
          throw new IllegalArgumentException("The tag for ad_item_home_feed is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/ad_item_multi_comapt_native_big_0".equals(tag)) {
            return new AdItemMultiComapatNativeBigBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_item_multi_comapt_native_big is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/ad_item_multi_compat_native_small_0".equals(tag)) {
            return new AdItemMultiCompatNativeSmallBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_item_multi_compat_native_small is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/ad_item_multi_native_big_general_0".equals(tag)) {
            return new AdItemMultiNativeBigGeneralBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_item_multi_native_big_general is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/ad_item_multi_native_big_goods_0".equals(tag)) {
            return new AdItemMultiNativeBigGoodsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_item_multi_native_big_goods is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/ad_item_multi_native_small_general_0".equals(tag)) {
            return new AdItemMultiNativeSmallGeneralBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_item_multi_native_small_general is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/ad_item_multi_native_small_goods_0".equals(tag)) {
            return new AdItemMultiNativeSmallGoodsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_item_multi_native_small_goods is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/ad_item_music_detail_0".equals(tag)) {
            return new AdItemMusicDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_item_music_detail is invalid. Received: " + tag);
        }
        // As in every case, the only accepted tag ends in "_0", so a root of the same layout
        // tagged with any other suffix is rejected.
        case  9: {
          if("layout/ad_item_native_banner_0".equals(tag)) {
            return new AdItemNativeBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_item_native_banner is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/ad_item_search_related_0".equals(tag)) {
            return new AdItemSearchRelatedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_item_search_related is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/ad_item_search_related_fold_0".equals(tag)) {
            return new AdItemSearchRelatedFoldBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_item_search_related_fold is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/ad_item_search_result_big_0".equals(tag)) {
            return new AdItemSearchResultBigBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_item_search_result_big is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/ad_item_search_result_small_0".equals(tag)) {
            return new AdItemSearchResultSmallBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_item_search_result_small is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/ad_item_short_video_0".equals(tag)) {
            return new AdItemShortVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_item_short_video is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/ad_item_tab_game_0".equals(tag)) {
            return new AdItemTabGameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_item_tab_game is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/ad_item_video_detail_0".equals(tag)) {
            return new AdItemVideoDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_item_video_detail is invalid. Received: " + tag);
        }
        // Codes 17 to 19 are the reward end pop layouts. Each accepts only its own tag, so a view
        // from one of them cannot be bound through another's id.
        case  17: {
          if("layout/ad_reward_end_pop_again_0".equals(tag)) {
            return new AdRewardEndPopAgainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_reward_end_pop_again is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/ad_reward_end_pop_intergral_0".equals(tag)) {
            return new AdRewardEndPopIntergralBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_reward_end_pop_intergral is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/ad_reward_end_pop_normal_0".equals(tag)) {
            return new AdRewardEndPopNormalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_reward_end_pop_normal is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/ad_reward_entrance_feed_style_banner_0".equals(tag)) {
            return new AdRewardEntranceFeedStyleBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_reward_entrance_feed_style_banner is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/ad_reward_entrance_feed_style_text_0".equals(tag)) {
            return new AdRewardEntranceFeedStyleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_reward_entrance_feed_style_text is invalid. Received: " + tag);
        }
        case  22: {
          if("layout/ad_reward_entrance_pop_style_0".equals(tag)) {
            return new AdRewardEntrancePopStyleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_reward_entrance_pop_style is invalid. Received: " + tag);
        }
        // The three exit-ad tags differ only in their style suffix. A view inflated from style2
        // but passed with the id of style3 therefore lands in the style3 throw.
        case  23: {
          if("layout/app_exit_ad_layout_0".equals(tag)) {
            return new AppExitAdLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_exit_ad_layout is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/app_exit_ad_layout_style2_0".equals(tag)) {
            return new AppExitAdLayoutStyle2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_exit_ad_layout_style2 is invalid. Received: " + tag);
        }
        case  25: {
          if("layout/app_exit_ad_layout_style3_0".equals(tag)) {
            return new AppExitAdLayoutStyle3Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_exit_ad_layout_style3 is invalid. Received: " + tag);
        }
        // Code 26 is the highest code that codeByLayoutId can return, so the switch has no default
        // case. A code without a case would fall through to the final return null.
        case  26: {
          if("layout/item_tab_game_0".equals(tag)) {
            return new ItemTabGameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tab_game is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from codeByLayoutId, because every known code either returns a
    // binding or throws.
    return null;
  }

  /**
   * Handles layouts inflated with several root views. None of the 26 layouts has a case here.
   * After the empty-array guard, the method only checks that the first view of a known layout
   * carries a tag, and every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinderForViews(DataBindingComponent component, View[] views,
      int layoutId) {
    // This guard runs before views[0] is read, so a null or empty array returns null instead of
    // failing on the index.
    if(views == null || views.length == 0) {
      return null;
    }
    int code = 0;
    // Uses the same lookup as getDataBinder, and an unknown id gives 0, which skips the tag check.
    code = codeByLayoutId.get(layoutId);
    if(code > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Performs the reverse lookup from a root view's tag string to its layout resource id. It uses
   * the same "layout/<name>_0" strings that getDataBinder accepts.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without a map lookup, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_tab_game_0" gives R.layout.item_tab_game. "layout/item_tab_game_1" is
    // not stored, so it gives 0.
    Integer tmpVal = TagLookup.layoutIdByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Lists the mappers of the modules this one depends on, so their layouts can also be bound. Each
   * call creates fresh instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 21 equals the number of mappers added below.
    List<DataBinderMapper> mappers = new ArrayList<>(21);
    // The base adapters mapper comes first, and the rest follow in package-name order.
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.activation_interface.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.ad.ad_interface.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.ad.ad_one.DataBinderMapperImpl());
    // The ad_sdk mapper covers the splash and native interstitial layouts. Its own dependency list
    // does not include this mapper.
    mappers.add(new com.altezo.official.ad.ad_sdk.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.base_impl.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.buried_point_interface.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.config_interface.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.game.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.image_loader.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.modularization.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.module.apm_interface.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.module.fission_interface.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.module.member_interface.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.modulle.floating_ball_interface.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.multipack.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.mvvm.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.network_interface.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.page.list_business_impl.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.page.list_business_interface.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.util.DataBinderMapperImpl());
    return mappers;
  }

  /**
   * Holds the tag-to-id map. A nested class is initialised on first use, so the map is built when
   * getLayoutId first reads it, not when the outer mapper loads.
   */
  private static class TagLookup {
    /**
     * The keys must match, letter for letter, the tag strings tested in getDataBinder. A key that
     * drifts from its case would make getLayoutId and getDataBinder disagree about the same view.
     */
    static final HashMap<String, Integer> layoutIdByTag;

    static {
      // Holds 26 entries, one for each code in codeByLayoutId, so both tables cover the same
      // layouts.
      layoutIdByTag = new HashMap<>(26);
      // Each key is "layout/" plus the resource name plus "_0"; for example, ad_item_home_feed
      // becomes "layout/ad_item_home_feed_0".
      layoutIdByTag.put("layout/ad_item_home_feed_0", com.tornero.altezo.official.R.layout.ad_item_home_feed);
      layoutIdByTag.put("layout/ad_item_multi_comapt_native_big_0", com.tornero.altezo.official.R.layout.ad_item_multi_comapt_native_big);
      layoutIdByTag.put("layout/ad_item_multi_compat_native_small_0", com.tornero.altezo.official.R.layout.ad_item_multi_compat_native_small);
      layoutIdByTag.put("layout/ad_item_multi_native_big_general_0", com.tornero.altezo.official.R.layout.ad_item_multi_native_big_general);
      layoutIdByTag.put("layout/ad_item_multi_native_big_goods_0", com.tornero.altezo.official.R.layout.ad_item_multi_native_big_goods);
      layoutIdByTag.put("layout/ad_item_multi_native_small_general_0", com.tornero.altezo.official.R.layout.ad_item_multi_native_small_general);
      layoutIdByTag.put("layout/ad_item_multi_native_small_goods_0", com.tornero.altezo.official.R.layout.ad_item_multi_native_small_goods);
      layoutIdByTag.put("layout/ad_item_music_detail_0", com.tornero.altezo.official.R.layout.ad_item_music_detail);
      layoutIdByTag.put("layout/ad_item_native_banner_0", com.tornero.altezo.official.R.layout.ad_item_native_banner);
      layoutIdByTag.put("layout/ad_item_search_related_0", com.tornero.altezo.official.R.layout.ad_item_search_related);
      layoutIdByTag.put("layout/ad_item_search_related_fold_0", com.tornero.altezo.official.R.layout.ad_item_search_related_fold);
      layoutIdByTag.put("layout/ad_item_search_result_big_0", com.tornero.altezo.official.R.layout.ad_item_search_result_big);
      layoutIdByTag.put("layout/ad_item_search_result_small_0", com.tornero.altezo.official.R.layout.ad_item_search_result_small);
      layoutIdByTag.put("layout/ad_item_short_video_0", com.tornero.altezo.official.R.layout.ad_item_short_video);
      layoutIdByTag.put("layout/ad_item_tab_game_0", com.tornero.altezo.official.R.layout.ad_item_tab_game);
      layoutIdByTag.put("layout/ad_item_video_detail_0", com.tornero.altezo.official.R.layout.ad_item_video_detail);
      layoutIdByTag.put("layout/ad_reward_end_pop_again_0", com.tornero.altezo.official.R.layout.ad_reward_end_pop_again);
      layoutIdByTag.put("layout/ad_reward_end_pop_intergral_0", com.tornero.altezo.official.R.layout.ad_reward_end_pop_intergral);
      layoutIdByTag.put("layout/ad_reward_end_pop_normal_0", com.tornero.altezo.official.R.layout.ad_reward_end_pop_normal);
      layoutIdByTag.put("layout/ad_reward_entrance_feed_style_banner_0", com.tornero.altezo.official.R.layout.ad_reward_entrance_feed_style_banner);
      layoutIdByTag.put("layout/ad_reward_entrance_feed_style_text_0", com.tornero.altezo.official.R.layout.ad_reward_entrance_feed_style_text);
      layoutIdByTag.put("layout/ad_reward_entrance_pop_style_0", com.tornero.altezo.official.R.layout.ad_reward_entrance_pop_style);
      layoutIdByTag.put("layout/app_exit_ad_layout_0", com.tornero.altezo.official.R.layout.app_exit_ad_layout);
      layoutIdByTag.put("layout/app_exit_ad_layout_style2_0", com.tornero.altezo.official.R.layout.app_exit_ad_layout_style2);
      layoutIdByTag.put("layout/app_exit_ad_layout_style3_0", com.tornero.altezo.official.R.layout.app_exit_ad_layout_style3);
      layoutIdByTag.put("layout/item_tab_game_0", com.tornero.altezo.official.R.layout.item_tab_game);
    }
  }
}
