/*
 * Maps Android layout resource ids to this module's data-binding classes, and maps view tags back
 * to layout ids. A static SparseIntArray turns each R.layout id into a local number from 1 to 40.
 * getDataBinder switches on that number, checks the root view's tag against the expected
 * "layout/..._0" string and constructs the matching binding. getLayoutId goes the other way, from
 * a tag string to an R.layout id, through a HashMap held in a nested class. collectDependencies
 * returns mapper instances for other packages, and the layoutIds table, the switch cases and the
 * sKeys map must be kept in step whenever a layout is added or removed.
 */
package com.altezo.official.module.video_detail_impl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.DialogVideoDetailMoreOptionsBindingImpl;
import binding.FragmentMoreOptionsCaptionBindingImpl;
import binding.FragmentMoreOptionsMainBindingImpl;
import binding.FragmentMoreOptionsTimerBindingImpl;
import binding.FragmentMoreOptionsTimerCustomBindingImpl;
import binding.FragmentMoreOptionsTimerCustomLandBindingImpl;
import binding.FragmentUnnextCatapultBindingImpl;
import binding.FragmentVideoDetailBindingImpl;
import binding.FragmentVideoDetailMoreOptionsBindingImpl;
import binding.ItemCatapultMoreVideoBindingImpl;
import binding.ItemCommentsBindingImpl;
import binding.ItemVideoDetailAnimFunctionalBottonBindingImpl;
import binding.ItemVideoDetailBigAdBindingImpl;
import binding.ItemVideoDetailChannelSectionBindingImpl;
import binding.ItemVideoDetailDescSectionBindingImpl;
import binding.ItemVideoDetailFunctionalBottonBindingImpl;
import binding.ItemVideoDetailFunctionalBottonWidgetBindingImpl;
import binding.ItemVideoDetailFunctionalButtonAreaBindingImpl;
import binding.ItemVideoDetailSmallAdBindingImpl;
import binding.ItemVideoDetailTitleSectionBindingImpl;
import binding.LayoutMoreOptionsCaptionItem2BindingImpl;
import binding.LayoutMoreOptionsCaptionItemBindingImpl;
import binding.LayoutMoreOptionsTimerItem2BindingImpl;
import binding.LayoutMoreOptionsTimerItemBindingImpl;
import binding.LayoutVideoDetailSkeletonChannelBindingImpl;
import binding.LayoutVideoDetailSkeletonCommentBindingImpl;
import binding.LayoutVideoDetailSkeletonFunctionBindingImpl;
import binding.LayoutVipSpeedUpToastBindingImpl;
import binding.ListStreamItemBindingImpl;
import binding.PlaylistVideoListFragmentBindingImpl;
import binding.PlaylistVideoListItemBindingImpl;
import binding.RelatedStreamsHeaderBindingImpl;
import binding.VideoDetailAdContainerBindingImpl;
import binding.VideoDetailGuideAutoPlayBindingImpl;
import binding.VideoDetailGuideBackgroundBindingImpl;
import binding.VideoDetailGuideBindingImpl;
import binding.VideoDetailGuidePopupBindingImpl;
import binding.VideoDetailMiniPlayerBindingImpl;
import binding.VideoDetailPlayerContainerBindingImpl;
import binding.VideoDetailPlayerErrorBindingImpl;
import binding.VideoDetailPlaylistInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by R.layout id, valued by the local case number 1 to 40 used in the switch of
   * getDataBinder. The value 0 is never stored, because SparseIntArray.get returns 0 for a missing
   * key, and that is how ids from other modules are recognised.
   */
  private static final SparseIntArray layoutIds;

  static {
    // Capacity 40 equals the number of puts below, so the array never has to grow while the class
    // initialises.
    SparseIntArray sparseIntArray = new SparseIntArray(40);
    layoutIds = sparseIntArray;
    // Numbers follow the alphabetical order of the layout names, and each number must equal
    // exactly one case label in getDataBinder, so renumbering an entry here means renumbering its
    // case as well.
    sparseIntArray.put(com.tornero.altezo.official.R.layout.dialog_video_detail_more_options, 1);
    sparseIntArray.put(com.tornero.altezo.official.R.layout.fragment_more_options_caption, 2);
    sparseIntArray.put(com.tornero.altezo.official.R.layout.fragment_more_options_main, 3);
    sparseIntArray.put(com.tornero.altezo.official.R.layout.fragment_more_options_timer, 4);
    // This layout gets a single number, 5, even though it exists in a plain and a layout-land
    // variant; the two variants are told apart later by the view tag, not by the id.
    sparseIntArray.put(com.tornero.altezo.official.R.layout.fragment_more_options_timer_custom, 5);
    sparseIntArray.put(com.tornero.altezo.official.R.layout.fragment_unnext_catapult, 6);
    sparseIntArray.put(com.tornero.altezo.official.R.layout.fragment_video_detail, 7);
    sparseIntArray.put(com.tornero.altezo.official.R.layout.fragment_video_detail_more_options, 8);
    sparseIntArray.put(com.tornero.altezo.official.R.layout.item_catapult_more_video, 9);
    sparseIntArray.put(com.tornero.altezo.official.R.layout.item_comments, 10);
    sparseIntArray.put(com.tornero.altezo.official.R.layout.item_video_detail_anim_functional_botton, 11);
    sparseIntArray.put(com.tornero.altezo.official.R.layout.item_video_detail_big_ad, 12);
    sparseIntArray.put(com.tornero.altezo.official.R.layout.item_video_detail_channel_section, 13);
    sparseIntArray.put(com.tornero.altezo.official.R.layout.item_video_detail_desc_section, 14);
    sparseIntArray.put(com.tornero.altezo.official.R.layout.item_video_detail_functional_botton, 15);
    sparseIntArray.put(com.tornero.altezo.official.R.layout.item_video_detail_functional_botton_widget, 16);
    sparseIntArray.put(com.tornero.altezo.official.R.layout.item_video_detail_functional_button_area, 17);
    sparseIntArray.put(com.tornero.altezo.official.R.layout.item_video_detail_small_ad, 18);
    sparseIntArray.put(com.tornero.altezo.official.R.layout.item_video_detail_title_section, 19);
    sparseIntArray.put(com.tornero.altezo.official.R.layout.layout_more_options_caption_item, 20);
    sparseIntArray.put(com.tornero.altezo.official.R.layout.layout_more_options_caption_item2, 21);
    sparseIntArray.put(com.tornero.altezo.official.R.layout.layout_more_options_timer_item, 22);
    sparseIntArray.put(com.tornero.altezo.official.R.layout.layout_more_options_timer_item2, 23);
    sparseIntArray.put(com.tornero.altezo.official.R.layout.layout_video_detail_skeleton_channel, 24);
    sparseIntArray.put(com.tornero.altezo.official.R.layout.layout_video_detail_skeleton_comment, 25);
    sparseIntArray.put(com.tornero.altezo.official.R.layout.layout_video_detail_skeleton_function, 26);
    sparseIntArray.put(com.tornero.altezo.official.R.layout.layout_vip_speed_up_toast, 27);
    sparseIntArray.put(com.tornero.altezo.official.R.layout.list_stream_item, 28);
    sparseIntArray.put(com.tornero.altezo.official.R.layout.playlist_video_list_fragment, 29);
    sparseIntArray.put(com.tornero.altezo.official.R.layout.playlist_video_list_item, 30);
    sparseIntArray.put(com.tornero.altezo.official.R.layout.related_streams_header, 31);
    sparseIntArray.put(com.tornero.altezo.official.R.layout.video_detail_ad_container, 32);
    sparseIntArray.put(com.tornero.altezo.official.R.layout.video_detail_guide, 33);
    sparseIntArray.put(com.tornero.altezo.official.R.layout.video_detail_guide_auto_play, 34);
    sparseIntArray.put(com.tornero.altezo.official.R.layout.video_detail_guide_background, 35);
    sparseIntArray.put(com.tornero.altezo.official.R.layout.video_detail_guide_popup, 36);
    sparseIntArray.put(com.tornero.altezo.official.R.layout.video_detail_mini_player, 37);
    sparseIntArray.put(com.tornero.altezo.official.R.layout.video_detail_player_container, 38);
    sparseIntArray.put(com.tornero.altezo.official.R.layout.video_detail_player_error, 39);
    // 40 is the highest number in use; a further layout would take 41 and would also need a new
    // case in the switch and a new key in sKeys.
    sparseIntArray.put(com.tornero.altezo.official.R.layout.video_detail_playlist_info, 40);
  }

  /**
   * Builds the binding for a single-root layout. The R.layout id is translated to its local
   * number, and for a listed layout the root view's tag must name that same layout, or an
   * exception is thrown instead of null being returned. For example,
   * R.layout.fragment_video_detail yields 7, while an id that is absent from layoutIds yields 0.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // The tag is read only inside this branch, so for an id not in layoutIds the method returns
    // null without ever looking at the view, even when the view has no tag.
    if(localizedLayoutId > 0) {
      // The tag is read once from the root view; an untagged view reaches the RuntimeException
      // below before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case tests "literal".equals(tag), so a tag that is not a String fails the comparison
      // and falls into that case's IllegalArgumentException rather than a ClassCastException.
      switch(localizedLayoutId) {
        // Trace: R.layout.dialog_video_detail_more_options maps to 1, a root tagged
        // "layout/dialog_video_detail_more_options_0" gets a new
        // DialogVideoDetailMoreOptionsBindingImpl, and any other non-null tag throws.
        case 1: {
          // The comparison is exact, so the layout/ prefix and the _0 suffix must both match; a
          // view that carries a valid tag for a different layout is rejected too.
          if ("layout/dialog_video_detail_more_options_0".equals(tag)) {
            return new DialogVideoDetailMoreOptionsBindingImpl(component, view);
          }
          // The message carries the received tag, which shows which tag the passed view actually
          // had when a layout id and a view do not belong together.
          throw new IllegalArgumentException("The tag for dialog_video_detail_more_options is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/fragment_more_options_caption_0".equals(tag)) {
            return new FragmentMoreOptionsCaptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more_options_caption is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/fragment_more_options_main_0".equals(tag)) {
            return new FragmentMoreOptionsMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more_options_main is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/fragment_more_options_timer_0".equals(tag)) {
            return new FragmentMoreOptionsTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more_options_timer is invalid. Received: " + tag);
        }
        case 5: {
          // Two tags are accepted for case 5. A view tagged
          // "layout-land/fragment_more_options_timer_custom_0" passes this check and gets
          // FragmentMoreOptionsTimerCustomLandBindingImpl without reaching the plain check.
          if ("layout-land/fragment_more_options_timer_custom_0".equals(tag)) {
            return new FragmentMoreOptionsTimerCustomLandBindingImpl(component, view);
          }
          // The two strings differ, so at most one of these branches can match, and swapping their
          // order would not change which binding a given tag produces.
          if ("layout/fragment_more_options_timer_custom_0".equals(tag)) {
            return new FragmentMoreOptionsTimerCustomBindingImpl(component, view);
          }
          // Only a tag that matches neither the layout-land nor the plain variant ends up here.
          throw new IllegalArgumentException("The tag for fragment_more_options_timer_custom is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/fragment_unnext_catapult_0".equals(tag)) {
            return new FragmentUnnextCatapultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unnext_catapult is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/fragment_video_detail_0".equals(tag)) {
            return new FragmentVideoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_detail is invalid. Received: " + tag);
        }
        case 8: {
          if ("layout/fragment_video_detail_more_options_0".equals(tag)) {
            return new FragmentVideoDetailMoreOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_detail_more_options is invalid. Received: " + tag);
        }
        case 9: {
          if ("layout/item_catapult_more_video_0".equals(tag)) {
            return new ItemCatapultMoreVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_catapult_more_video is invalid. Received: " + tag);
        }
        case 10: {
          if ("layout/item_comments_0".equals(tag)) {
            return new ItemCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comments is invalid. Received: " + tag);
        }
        case 11: {
          if ("layout/item_video_detail_anim_functional_botton_0".equals(tag)) {
            return new ItemVideoDetailAnimFunctionalBottonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_detail_anim_functional_botton is invalid. Received: " + tag);
        }
        // Every case constructs a new binding and the mapper keeps no reference to it, so two
        // calls with the same view create two separate binding objects.
        case 12: {
          if ("layout/item_video_detail_big_ad_0".equals(tag)) {
            return new ItemVideoDetailBigAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_detail_big_ad is invalid. Received: " + tag);
        }
        case 13: {
          if ("layout/item_video_detail_channel_section_0".equals(tag)) {
            return new ItemVideoDetailChannelSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_detail_channel_section is invalid. Received: " + tag);
        }
        case 14: {
          if ("layout/item_video_detail_desc_section_0".equals(tag)) {
            return new ItemVideoDetailDescSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_detail_desc_section is invalid. Received: " + tag);
        }
        case 15: {
          if ("layout/item_video_detail_functional_botton_0".equals(tag)) {
            return new ItemVideoDetailFunctionalBottonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_detail_functional_botton is invalid. Received: " + tag);
        }
        case 16: {
          if ("layout/item_video_detail_functional_botton_widget_0".equals(tag)) {
            return new ItemVideoDetailFunctionalBottonWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_detail_functional_botton_widget is invalid. Received: " + tag);
        }
        case 17: {
          if ("layout/item_video_detail_functional_button_area_0".equals(tag)) {
            return new ItemVideoDetailFunctionalButtonAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_detail_functional_button_area is invalid. Received: " + tag);
        }
        case 18: {
          if ("layout/item_video_detail_small_ad_0".equals(tag)) {
            return new ItemVideoDetailSmallAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_detail_small_ad is invalid. Received: " + tag);
        }
        case 19: {
          if ("layout/item_video_detail_title_section_0".equals(tag)) {
            return new ItemVideoDetailTitleSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_detail_title_section is invalid. Received: " + tag);
        }
        case 20: {
          if ("layout/layout_more_options_caption_item_0".equals(tag)) {
            return new LayoutMoreOptionsCaptionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_more_options_caption_item is invalid. Received: " + tag);
        }
        case 21: {
          if ("layout/layout_more_options_caption_item2_0".equals(tag)) {
            return new LayoutMoreOptionsCaptionItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_more_options_caption_item2 is invalid. Received: " + tag);
        }
        case 22: {
          if ("layout/layout_more_options_timer_item_0".equals(tag)) {
            return new LayoutMoreOptionsTimerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_more_options_timer_item is invalid. Received: " + tag);
        }
        case 23: {
          if ("layout/layout_more_options_timer_item2_0".equals(tag)) {
            return new LayoutMoreOptionsTimerItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_more_options_timer_item2 is invalid. Received: " + tag);
        }
        case 24: {
          if ("layout/layout_video_detail_skeleton_channel_0".equals(tag)) {
            return new LayoutVideoDetailSkeletonChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_detail_skeleton_channel is invalid. Received: " + tag);
        }
        case 25: {
          if ("layout/layout_video_detail_skeleton_comment_0".equals(tag)) {
            return new LayoutVideoDetailSkeletonCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_detail_skeleton_comment is invalid. Received: " + tag);
        }
        case 26: {
          if ("layout/layout_video_detail_skeleton_function_0".equals(tag)) {
            return new LayoutVideoDetailSkeletonFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_detail_skeleton_function is invalid. Received: " + tag);
        }
        case 27: {
          if ("layout/layout_vip_speed_up_toast_0".equals(tag)) {
            return new LayoutVipSpeedUpToastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vip_speed_up_toast is invalid. Received: " + tag);
        }
        // Binding class names follow the layout name in camel case with BindingImpl appended, for
        // example list_stream_item to ListStreamItemBindingImpl, which helps when matching a case
        // to its import.
        case 28: {
          if ("layout/list_stream_item_0".equals(tag)) {
            return new ListStreamItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_stream_item is invalid. Received: " + tag);
        }
        case 29: {
          if ("layout/playlist_video_list_fragment_0".equals(tag)) {
            return new PlaylistVideoListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for playlist_video_list_fragment is invalid. Received: " + tag);
        }
        case 30: {
          if ("layout/playlist_video_list_item_0".equals(tag)) {
            return new PlaylistVideoListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for playlist_video_list_item is invalid. Received: " + tag);
        }
        case 31: {
          if ("layout/related_streams_header_0".equals(tag)) {
            return new RelatedStreamsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for related_streams_header is invalid. Received: " + tag);
        }
        case 32: {
          if ("layout/video_detail_ad_container_0".equals(tag)) {
            return new VideoDetailAdContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_detail_ad_container is invalid. Received: " + tag);
        }
        // Matching uses whole-string equality and never a prefix, so "layout/video_detail_guide_0"
        // selects only case 33 and can never select the guide layouts numbered 34 to 36.
        case 33: {
          if ("layout/video_detail_guide_0".equals(tag)) {
            return new VideoDetailGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_detail_guide is invalid. Received: " + tag);
        }
        case 34: {
          if ("layout/video_detail_guide_auto_play_0".equals(tag)) {
            return new VideoDetailGuideAutoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_detail_guide_auto_play is invalid. Received: " + tag);
        }
        case 35: {
          if ("layout/video_detail_guide_background_0".equals(tag)) {
            return new VideoDetailGuideBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_detail_guide_background is invalid. Received: " + tag);
        }
        case 36: {
          if ("layout/video_detail_guide_popup_0".equals(tag)) {
            return new VideoDetailGuidePopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_detail_guide_popup is invalid. Received: " + tag);
        }
        case 37: {
          if ("layout/video_detail_mini_player_0".equals(tag)) {
            return new VideoDetailMiniPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_detail_mini_player is invalid. Received: " + tag);
        }
        case 38: {
          if ("layout/video_detail_player_container_0".equals(tag)) {
            return new VideoDetailPlayerContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_detail_player_container is invalid. Received: " + tag);
        }
        case 39: {
          if ("layout/video_detail_player_error_0".equals(tag)) {
            return new VideoDetailPlayerErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_detail_player_error is invalid. Received: " + tag);
        }
        // There is no default branch. layoutIds stores only the values 1 to 40, and each of them
        // has a case that either returns or throws, so no positive number falls out of the switch.
        case 40: {
          if ("layout/video_detail_playlist_info_0".equals(tag)) {
            return new VideoDetailPlaylistInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_detail_playlist_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, that is, when the layout id is not listed in
    // layoutIds; the caller receives null and no exception is raised.
    return null;
  }

  /**
   * Lookup for layouts with several root views. A null or empty array gives null at once. For a
   * listed layout the only check is that the first view carries a tag, and it throws if that tag
   * is null. Every other path returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard must run before views[0] is read below, which would otherwise throw
    // NullPointerException on a null array or ArrayIndexOutOfBoundsException on an empty one.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and the remaining views in the array are never
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to an R.layout id, with 0 for a null tag or a tag
   * that is not a key. Example: "layout/item_comments_0" gives R.layout.item_comments. Both
   * "layout/fragment_more_options_timer_custom_0" and its layout-land form give
   * R.layout.fragment_more_options_timer_custom, which getDataBinder then maps to case 5.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here gives the same 0 that sKeys.get(null) would lead to, since no null key is
    // stored, and it avoids initialising InnerLayoutIdLookup just to answer a null tag.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys runs the static block of InnerLayoutIdLookup, so the map is filled
    // lazily, only when a non-null tag is first resolved.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Auto-unboxing a null Integer would throw NullPointerException, so a tag that is not in the
    // map is turned into 0 explicitly.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns mapper instances for the other packages, in the listed order. Each call builds a new
   * mutable list with new instances, so a caller that changes the returned list does not affect
   * later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(49);
    // The first entry is the base-adapters mapper from the androidx data binding library, and the
    // remaining entries come from application packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.nemo.vidmate.tuber.sound_effects_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.activation_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.ad.ad_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.base_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.compat.DataBinderMapperImpl());
    result.add(new com.altezo.official.config_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.image_loader.DataBinderMapperImpl());
    result.add(new com.altezo.official.kv_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.modularization.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.account_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.apm_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.app_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.channel_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.comments_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.detail_common.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.detail_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.feedback_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.fission_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.livechat_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.play_background_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.play_popup_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.player_manager_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.playlist_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.push_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.review_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.risk_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.settings_data.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.settings_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.share_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.shorts_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.subscription_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_business.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.upgrade_guide_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.video_insert_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.wacth_later_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.modulle.floating_ball_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.mvvm.DataBinderMapperImpl());
    result.add(new com.altezo.official.network_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.dialog_business.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.for_add_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_business_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.player.DataBinderMapperImpl());
    // There are 49 add calls, matching the initial capacity given above; that capacity only sizes
    // the backing array, so a count that drifts from it changes allocation, not the result.
    result.add(new com.altezo.official.util.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the tag-to-id map. As a nested static class it is initialised on first use rather than
   * when DataBinderMapperImpl loads, and the JVM runs its static block once and makes other
   * threads wait until that block finishes.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 41 entries for 40 layouts because fragment_more_options_timer_custom appears twice,
     * once for each tag variant. The keys are the exact strings tested in getDataBinder, so
     * renaming a layout means changing both places.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      sKeys.put("layout/dialog_video_detail_more_options_0", com.tornero.altezo.official.R.layout.dialog_video_detail_more_options);
      sKeys.put("layout/fragment_more_options_caption_0", com.tornero.altezo.official.R.layout.fragment_more_options_caption);
      sKeys.put("layout/fragment_more_options_main_0", com.tornero.altezo.official.R.layout.fragment_more_options_main);
      sKeys.put("layout/fragment_more_options_timer_0", com.tornero.altezo.official.R.layout.fragment_more_options_timer);
      // Both timer_custom keys resolve to one R.layout id, so the layout-land prefix is lost at
      // this step and is only told apart again when getDataBinder compares the tag.
      sKeys.put("layout-land/fragment_more_options_timer_custom_0", com.tornero.altezo.official.R.layout.fragment_more_options_timer_custom);
      sKeys.put("layout/fragment_more_options_timer_custom_0", com.tornero.altezo.official.R.layout.fragment_more_options_timer_custom);
      sKeys.put("layout/fragment_unnext_catapult_0", com.tornero.altezo.official.R.layout.fragment_unnext_catapult);
      sKeys.put("layout/fragment_video_detail_0", com.tornero.altezo.official.R.layout.fragment_video_detail);
      sKeys.put("layout/fragment_video_detail_more_options_0", com.tornero.altezo.official.R.layout.fragment_video_detail_more_options);
      sKeys.put("layout/item_catapult_more_video_0", com.tornero.altezo.official.R.layout.item_catapult_more_video);
      sKeys.put("layout/item_comments_0", com.tornero.altezo.official.R.layout.item_comments);
      sKeys.put("layout/item_video_detail_anim_functional_botton_0", com.tornero.altezo.official.R.layout.item_video_detail_anim_functional_botton);
      sKeys.put("layout/item_video_detail_big_ad_0", com.tornero.altezo.official.R.layout.item_video_detail_big_ad);
      sKeys.put("layout/item_video_detail_channel_section_0", com.tornero.altezo.official.R.layout.item_video_detail_channel_section);
      sKeys.put("layout/item_video_detail_desc_section_0", com.tornero.altezo.official.R.layout.item_video_detail_desc_section);
      sKeys.put("layout/item_video_detail_functional_botton_0", com.tornero.altezo.official.R.layout.item_video_detail_functional_botton);
      sKeys.put("layout/item_video_detail_functional_botton_widget_0", com.tornero.altezo.official.R.layout.item_video_detail_functional_botton_widget);
      sKeys.put("layout/item_video_detail_functional_button_area_0", com.tornero.altezo.official.R.layout.item_video_detail_functional_button_area);
      sKeys.put("layout/item_video_detail_small_ad_0", com.tornero.altezo.official.R.layout.item_video_detail_small_ad);
      sKeys.put("layout/item_video_detail_title_section_0", com.tornero.altezo.official.R.layout.item_video_detail_title_section);
      sKeys.put("layout/layout_more_options_caption_item_0", com.tornero.altezo.official.R.layout.layout_more_options_caption_item);
      sKeys.put("layout/layout_more_options_caption_item2_0", com.tornero.altezo.official.R.layout.layout_more_options_caption_item2);
      sKeys.put("layout/layout_more_options_timer_item_0", com.tornero.altezo.official.R.layout.layout_more_options_timer_item);
      sKeys.put("layout/layout_more_options_timer_item2_0", com.tornero.altezo.official.R.layout.layout_more_options_timer_item2);
      sKeys.put("layout/layout_video_detail_skeleton_channel_0", com.tornero.altezo.official.R.layout.layout_video_detail_skeleton_channel);
      sKeys.put("layout/layout_video_detail_skeleton_comment_0", com.tornero.altezo.official.R.layout.layout_video_detail_skeleton_comment);
      sKeys.put("layout/layout_video_detail_skeleton_function_0", com.tornero.altezo.official.R.layout.layout_video_detail_skeleton_function);
      sKeys.put("layout/layout_vip_speed_up_toast_0", com.tornero.altezo.official.R.layout.layout_vip_speed_up_toast);
      sKeys.put("layout/list_stream_item_0", com.tornero.altezo.official.R.layout.list_stream_item);
      sKeys.put("layout/playlist_video_list_fragment_0", com.tornero.altezo.official.R.layout.playlist_video_list_fragment);
      sKeys.put("layout/playlist_video_list_item_0", com.tornero.altezo.official.R.layout.playlist_video_list_item);
      sKeys.put("layout/related_streams_header_0", com.tornero.altezo.official.R.layout.related_streams_header);
      sKeys.put("layout/video_detail_ad_container_0", com.tornero.altezo.official.R.layout.video_detail_ad_container);
      sKeys.put("layout/video_detail_guide_0", com.tornero.altezo.official.R.layout.video_detail_guide);
      sKeys.put("layout/video_detail_guide_auto_play_0", com.tornero.altezo.official.R.layout.video_detail_guide_auto_play);
      sKeys.put("layout/video_detail_guide_background_0", com.tornero.altezo.official.R.layout.video_detail_guide_background);
      sKeys.put("layout/video_detail_guide_popup_0", com.tornero.altezo.official.R.layout.video_detail_guide_popup);
      sKeys.put("layout/video_detail_mini_player_0", com.tornero.altezo.official.R.layout.video_detail_mini_player);
      sKeys.put("layout/video_detail_player_container_0", com.tornero.altezo.official.R.layout.video_detail_player_container);
      sKeys.put("layout/video_detail_player_error_0", com.tornero.altezo.official.R.layout.video_detail_player_error);
      // This is the last key. Nothing adds to sKeys after this block, and getLayoutId only reads
      // it.
      sKeys.put("layout/video_detail_playlist_info_0", com.tornero.altezo.official.R.layout.video_detail_playlist_info);
    }
  }
}
