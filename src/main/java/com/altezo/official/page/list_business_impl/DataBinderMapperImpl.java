/*
 * Turns views inflated from 25 list layouts into their binding objects, and answers the reverse
 * lookup from a root view's tag to a layout key. getDataBinder works in two stages: layoutIds
 * translates the outside key, such as R.layout.qw, into a dense local constant from 1 to 25, then
 * the switch on that constant builds one binding class after checking the view's tag against the
 * exact expected string. ListTagLayouts pairs the same 25 tag strings with the same keys for
 * getLayoutId, so the constants, layoutIds, the switch and the tag map must be edited together.
 * collectDependencies names 28 further mappers.
 */
package com.altezo.official.page.list_business_impl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import list_binding.ColorCycleDrawable;
import list_binding.LayoutVideoBigSkeletonItemBinding;
import list_binding.LayoutIncognitoSettingItemBinding;
import list_binding.LayoutMixesSmallItemBinding;
import list_binding.LayoutVideoTwoColumnItemBinding;
import list_binding.LayoutFeaturedShortsUndoBinding;
import list_binding.LayoutPlaylistSmallItemBinding;
import list_binding.LayoutVideoFeedItemBinding;
import list_binding.LayoutMixesBigItemBinding;
import list_binding.LayoutShortsHeadBinding;
import list_binding.LayoutVideoRectangleItemBinding;
import list_binding.LayoutPlaylistTwoColumnItemBinding;
import list_binding.LayoutPlaylistBigItemBinding;
import list_binding.SettingsDebugItem;
import list_binding.AppConstants;
import list_binding.LayoutShortsSmallCardItemBinding;
import list_binding.LayoutPlaylistOldItemBinding;
import list_binding.LayoutNotInterestedItemBinding;
import list_binding.LayoutShortsRowItemBinding;
import list_binding.LayoutVideoSmallItemBinding;
import list_binding.LayoutMixesTwoColumnItemBinding;
import list_binding.LayoutNotInterestedTwoColumnVideoItemBinding;
import list_binding.LayoutShortsBigCardItemBinding;
import list_binding.LayoutVideoBigItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids are dense, 1 through 25, and never 0, because SparseIntArray.get returns 0 for a
   * missing key, so 0 is kept to mean the layout belongs to another mapper. A new layout needs the
   * next unused positive number.
   */
  private static final int LAYOUT_FRAGMENTBASELIST = 1;

  private static final int LAYOUT_LAYOUTCHANNELOLDITEM = 2;

  private static final int LAYOUT_LAYOUTCHANNELSMALLITEM = 3;

  private static final int LAYOUT_LAYOUTCHANNELTWOCOLUMNITEM = 4;

  private static final int LAYOUT_LAYOUTFEATUREDSHORTSUNDO = 5;

  private static final int LAYOUT_LAYOUTMIXESBIGITEM = 6;

  private static final int LAYOUT_LAYOUTMIXESSMALLITEM = 7;

  private static final int LAYOUT_LAYOUTMIXESTWOCOLUMNITEM = 8;

  private static final int LAYOUT_LAYOUTNOTINTERESTEDITEM = 9;

  private static final int LAYOUT_LAYOUTNOTINTERESTEDTWOCOLUMNMIXESITEM = 10;

  private static final int LAYOUT_LAYOUTNOTINTERESTEDTWOCOLUMNVIDEOITEM = 11;

  private static final int LAYOUT_LAYOUTPLAYLISTBIGITEM = 12;

  private static final int LAYOUT_LAYOUTPLAYLISTOLDITEM = 13;

  private static final int LAYOUT_LAYOUTPLAYLISTSMALLITEM = 14;

  private static final int LAYOUT_LAYOUTPLAYLISTTWOCOLUMNITEM = 15;

  private static final int LAYOUT_LAYOUTSHORTSBIGCARDITEM = 16;

  private static final int LAYOUT_LAYOUTSHORTSHEAD = 17;

  private static final int LAYOUT_LAYOUTSHORTSROWITEM = 18;

  private static final int LAYOUT_LAYOUTSHORTSSMALLCARDITEM = 19;

  private static final int LAYOUT_LAYOUTVIDEOBIGITEM = 20;

  private static final int LAYOUT_LAYOUTVIDEOBIGSKELETONITEM = 21;

  private static final int LAYOUT_LAYOUTVIDEOFEEDITEM = 22;

  private static final int LAYOUT_LAYOUTVIDEORECTANGLEITEM = 23;

  private static final int LAYOUT_LAYOUTVIDEOSMALLITEM = 24;

  private static final int LAYOUT_LAYOUTVIDEOTWOCOLUMNITEM = 25;

  /**
   * Initial capacity 25 equals the number of puts in the static block, so the array does not need
   * to grow while it is filled.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(25);

  static {
    // Each put links one key to one constant. Two keys sharing a constant would reach the same
    // switch case and be checked against a single tag, so each pairing must be unique.
    layoutIds.put(com.tornero.altezo.official.R.layout.qw, LAYOUT_FRAGMENTBASELIST);
    layoutIds.put(com.tornero.altezo.official.R.layout.z4, LAYOUT_LAYOUTCHANNELOLDITEM);
    layoutIds.put(com.tornero.altezo.official.R.layout.z5, LAYOUT_LAYOUTCHANNELSMALLITEM);
    layoutIds.put(com.tornero.altezo.official.R.layout.z6, LAYOUT_LAYOUTCHANNELTWOCOLUMNITEM);
    layoutIds.put(com.tornero.altezo.official.R.layout.oi, LAYOUT_LAYOUTFEATUREDSHORTSUNDO);
    layoutIds.put(com.tornero.altezo.official.R.layout.ma, LAYOUT_LAYOUTMIXESBIGITEM);
    layoutIds.put(com.tornero.altezo.official.R.layout.mi, LAYOUT_LAYOUTMIXESSMALLITEM);
    layoutIds.put(com.tornero.altezo.official.R.layout.md, LAYOUT_LAYOUTMIXESTWOCOLUMNITEM);
    layoutIds.put(com.tornero.altezo.official.R.layout.m8, LAYOUT_LAYOUTNOTINTERESTEDITEM);
    layoutIds.put(com.tornero.altezo.official.R.layout.m9, LAYOUT_LAYOUTNOTINTERESTEDTWOCOLUMNMIXESITEM);
    layoutIds.put(com.tornero.altezo.official.R.layout.ua, LAYOUT_LAYOUTNOTINTERESTEDTWOCOLUMNVIDEOITEM);
    layoutIds.put(com.tornero.altezo.official.R.layout.uz, LAYOUT_LAYOUTPLAYLISTBIGITEM);
    layoutIds.put(com.tornero.altezo.official.R.layout.um, LAYOUT_LAYOUTPLAYLISTOLDITEM);
    layoutIds.put(com.tornero.altezo.official.R.layout.uu, LAYOUT_LAYOUTPLAYLISTSMALLITEM);
    layoutIds.put(com.tornero.altezo.official.R.layout.uj, LAYOUT_LAYOUTPLAYLISTTWOCOLUMNITEM);
    layoutIds.put(com.tornero.altezo.official.R.layout.ja, LAYOUT_LAYOUTSHORTSBIGCARDITEM);
    layoutIds.put(com.tornero.altezo.official.R.layout.jr, LAYOUT_LAYOUTSHORTSHEAD);
    layoutIds.put(com.tornero.altezo.official.R.layout.jq, LAYOUT_LAYOUTSHORTSROWITEM);
    layoutIds.put(com.tornero.altezo.official.R.layout.jp, LAYOUT_LAYOUTSHORTSSMALLCARDITEM);
    layoutIds.put(com.tornero.altezo.official.R.layout.jt, LAYOUT_LAYOUTVIDEOBIGITEM);
    layoutIds.put(com.tornero.altezo.official.R.layout.jb, LAYOUT_LAYOUTVIDEOBIGSKELETONITEM);
    layoutIds.put(com.tornero.altezo.official.R.layout.j1, LAYOUT_LAYOUTVIDEOFEEDITEM);
    layoutIds.put(com.tornero.altezo.official.R.layout.j3, LAYOUT_LAYOUTVIDEORECTANGLEITEM);
    layoutIds.put(com.tornero.altezo.official.R.layout.j4, LAYOUT_LAYOUTVIDEOSMALLITEM);
    layoutIds.put(com.tornero.altezo.official.R.layout.j5, LAYOUT_LAYOUTVIDEOTWOCOLUMNITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: layoutId R.layout.j1 yields 22 and goes on to the video feed case, while a key that
    // none of the puts above uses yields 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Keys of other modules skip every check and reach the final null, which tells the caller this
    // mapper has no binding for them; view is dereferenced only inside this branch.
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A known layout whose root view has no tag is an error, not a miss: it throws here, before
      // the switch, instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: the tag must equal its exact string, or an
      // IllegalArgumentException naming the layout and the received tag is thrown. A tag that is
      // not a String never equals the literal, so it also throws.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTBASELIST: {
          // Example: R.layout.qw maps to 1, so the tag "layout/fragment_base_list_0" returns a new
          // list_binding.SettingsDebugItem, while "layout/fragment_base_list_1" throws.
          if ("layout/fragment_base_list_0".equals(tag)) {
            return new SettingsDebugItem(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHANNELOLDITEM: {
          if ("layout/layout_channel_old_item_0".equals(tag)) {
            // ShareMyselfDataSource is not among the imports, so it is written with its package
            // here.
            return new list_binding.ShareMyselfDataSource(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_channel_old_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHANNELSMALLITEM: {
          if ("layout/layout_channel_small_item_0".equals(tag)) {
            // The class built in each case is fixed by the case alone: the channel small item tag
            // yields ColorCycleDrawable here, and the channel two column tag below yields
            // AppConstants.
            return new ColorCycleDrawable(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_channel_small_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHANNELTWOCOLUMNITEM: {
          if ("layout/layout_channel_two_column_item_0".equals(tag)) {
            return new AppConstants(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_channel_two_column_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFEATUREDSHORTSUNDO: {
          if ("layout/layout_featured_shorts_undo_0".equals(tag)) {
            // Cases 5 to 25 build classes imported from list_binding by the same pattern; only the
            // tag string and the class change.
            return new LayoutFeaturedShortsUndoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_featured_shorts_undo is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMIXESBIGITEM: {
          if ("layout/layout_mixes_big_item_0".equals(tag)) {
            // Example: R.layout.ma maps to 6, so a view tagged "layout/layout_mixes_big_item_0"
            // returns a LayoutMixesBigItemBinding, and any other tag throws.
            return new LayoutMixesBigItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mixes_big_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMIXESSMALLITEM: {
          if ("layout/layout_mixes_small_item_0".equals(tag)) {
            return new LayoutMixesSmallItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mixes_small_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMIXESTWOCOLUMNITEM: {
          if ("layout/layout_mixes_two_column_item_0".equals(tag)) {
            return new LayoutMixesTwoColumnItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mixes_two_column_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOTINTERESTEDITEM: {
          if ("layout/layout_not_interested_item_0".equals(tag)) {
            return new LayoutNotInterestedItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_not_interested_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOTINTERESTEDTWOCOLUMNMIXESITEM: {
          if ("layout/layout_not_interested_two_column_mixes_item_0".equals(tag)) {
            // Case 10 checks the tag of layout_not_interested_two_column_mixes_item and builds
            // LayoutIncognitoSettingItemBinding; keep both when editing, since the tag map below
            // pairs this tag with R.layout.m9.
            return new LayoutIncognitoSettingItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_not_interested_two_column_mixes_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOTINTERESTEDTWOCOLUMNVIDEOITEM: {
          if ("layout/layout_not_interested_two_column_video_item_0".equals(tag)) {
            // Case 11 is reached through R.layout.ua, whose put sits beside the playlist keys in
            // layoutIds. The order of the puts does not matter, only the pairing of key and
            // constant.
            return new LayoutNotInterestedTwoColumnVideoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_not_interested_two_column_video_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPLAYLISTBIGITEM: {
          if ("layout/layout_playlist_big_item_0".equals(tag)) {
            return new LayoutPlaylistBigItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_playlist_big_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPLAYLISTOLDITEM: {
          if ("layout/layout_playlist_old_item_0".equals(tag)) {
            return new LayoutPlaylistOldItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_playlist_old_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPLAYLISTSMALLITEM: {
          if ("layout/layout_playlist_small_item_0".equals(tag)) {
            return new LayoutPlaylistSmallItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_playlist_small_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPLAYLISTTWOCOLUMNITEM: {
          if ("layout/layout_playlist_two_column_item_0".equals(tag)) {
            return new LayoutPlaylistTwoColumnItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_playlist_two_column_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHORTSBIGCARDITEM: {
          if ("layout/layout_shorts_big_card_item_0".equals(tag)) {
            // Example: R.layout.ja maps to 16, so a view tagged
            // "layout/layout_shorts_big_card_item_0" returns a LayoutShortsBigCardItemBinding.
            return new LayoutShortsBigCardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_shorts_big_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHORTSHEAD: {
          if ("layout/layout_shorts_head_0".equals(tag)) {
            return new LayoutShortsHeadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_shorts_head is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHORTSROWITEM: {
          if ("layout/layout_shorts_row_item_0".equals(tag)) {
            return new LayoutShortsRowItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_shorts_row_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHORTSSMALLCARDITEM: {
          if ("layout/layout_shorts_small_card_item_0".equals(tag)) {
            return new LayoutShortsSmallCardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_shorts_small_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOBIGITEM: {
          if ("layout/layout_video_big_item_0".equals(tag)) {
            return new LayoutVideoBigItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_big_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOBIGSKELETONITEM: {
          if ("layout/layout_video_big_skeleton_item_0".equals(tag)) {
            // Example: R.layout.jb maps to 21. A view carrying the tag of layout_video_big_item
            // throws here, because each case accepts only its own tag, even when another layout of
            // this mapper owns that tag.
            return new LayoutVideoBigSkeletonItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_big_skeleton_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOFEEDITEM: {
          if ("layout/layout_video_feed_item_0".equals(tag)) {
            return new LayoutVideoFeedItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_feed_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEORECTANGLEITEM: {
          if ("layout/layout_video_rectangle_item_0".equals(tag)) {
            return new LayoutVideoRectangleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_rectangle_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOSMALLITEM: {
          if ("layout/layout_video_small_item_0".equals(tag)) {
            return new LayoutVideoSmallItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_small_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOTWOCOLUMNITEM: {
          if ("layout/layout_video_two_column_item_0".equals(tag)) {
            // Case 25 is the highest constant. A new layout needs case 26 here, a matching
            // constant and put above, and a tag entry in ListTagLayouts.
            return new LayoutVideoTwoColumnItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_two_column_item is invalid. Received: " + tag);
        }
        // No value in layoutIds reaches this branch while every constant has a case; a constant
        // put without a case would fall through to the null below.
        default:
        // do nothing
      }
    }
    // Null here means only that layoutId is not one of this mapper's 25 keys.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked. Even with a tag present the method returns
      // null, because no case here builds a binding from several roots.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is read.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/layout_shorts_head_0" yields R.layout.jr, which layoutIds maps to 17; an
    // unknown tag gives null, and so 0.
    Integer tmpVal = ListTagLayouts.tagToLayoutId.get(tag);
    // Unboxing happens only after the null check, so a missing tag cannot throw here.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 28 equals the 28 mappers added below; each call builds a new list of fresh
    // instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(28);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.altezo.official.activation_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.ad.ad_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.base_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.compat.DataBinderMapperImpl());
    result.add(new com.altezo.official.config_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.crash_report_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.image_loader.DataBinderMapperImpl());
    result.add(new com.altezo.official.modularization.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.account_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.apm_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.app_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.channel_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.detail_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.feedback_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.playlist_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.push_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.settings_data.DataBinderMapperImpl());
    result.add(new com.altezo.official.multipack.DataBinderMapperImpl());
    result.add(new com.altezo.official.mvvm.DataBinderMapperImpl());
    // The network_interface mapper shown above holds no layouts. Its getDataBinder always returns
    // null and its getLayoutId always 0, so it adds only the five mappers it lists in turn.
    result.add(new com.altezo.official.network_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.player.DataBinderMapperImpl());
    result.add(new com.altezo.official.util.DataBinderMapperImpl());
    return result;
  }

  /**
   * The holder class is initialized the first time getLayoutId reads its field, not when the outer
   * class loads, so the map is built only on the first tag lookup.
   */
  private static class ListTagLayouts {
    /**
     * Its 25 keys are the same strings the switch in getDataBinder compares, each paired with the
     * key that layoutIds sends to that case. A tag missing here makes getLayoutId return 0 even
     * though getDataBinder accepts it.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(25);

    static {
      tagToLayoutId.put("layout/fragment_base_list_0", com.tornero.altezo.official.R.layout.qw);
      tagToLayoutId.put("layout/layout_channel_old_item_0", com.tornero.altezo.official.R.layout.z4);
      tagToLayoutId.put("layout/layout_channel_small_item_0", com.tornero.altezo.official.R.layout.z5);
      tagToLayoutId.put("layout/layout_channel_two_column_item_0", com.tornero.altezo.official.R.layout.z6);
      tagToLayoutId.put("layout/layout_featured_shorts_undo_0", com.tornero.altezo.official.R.layout.oi);
      tagToLayoutId.put("layout/layout_mixes_big_item_0", com.tornero.altezo.official.R.layout.ma);
      tagToLayoutId.put("layout/layout_mixes_small_item_0", com.tornero.altezo.official.R.layout.mi);
      tagToLayoutId.put("layout/layout_mixes_two_column_item_0", com.tornero.altezo.official.R.layout.md);
      tagToLayoutId.put("layout/layout_not_interested_item_0", com.tornero.altezo.official.R.layout.m8);
      tagToLayoutId.put("layout/layout_not_interested_two_column_mixes_item_0", com.tornero.altezo.official.R.layout.m9);
      tagToLayoutId.put("layout/layout_not_interested_two_column_video_item_0", com.tornero.altezo.official.R.layout.ua);
      tagToLayoutId.put("layout/layout_playlist_big_item_0", com.tornero.altezo.official.R.layout.uz);
      tagToLayoutId.put("layout/layout_playlist_old_item_0", com.tornero.altezo.official.R.layout.um);
      tagToLayoutId.put("layout/layout_playlist_small_item_0", com.tornero.altezo.official.R.layout.uu);
      tagToLayoutId.put("layout/layout_playlist_two_column_item_0", com.tornero.altezo.official.R.layout.uj);
      tagToLayoutId.put("layout/layout_shorts_big_card_item_0", com.tornero.altezo.official.R.layout.ja);
      tagToLayoutId.put("layout/layout_shorts_head_0", com.tornero.altezo.official.R.layout.jr);
      tagToLayoutId.put("layout/layout_shorts_row_item_0", com.tornero.altezo.official.R.layout.jq);
      tagToLayoutId.put("layout/layout_shorts_small_card_item_0", com.tornero.altezo.official.R.layout.jp);
      tagToLayoutId.put("layout/layout_video_big_item_0", com.tornero.altezo.official.R.layout.jt);
      tagToLayoutId.put("layout/layout_video_big_skeleton_item_0", com.tornero.altezo.official.R.layout.jb);
      tagToLayoutId.put("layout/layout_video_feed_item_0", com.tornero.altezo.official.R.layout.j1);
      tagToLayoutId.put("layout/layout_video_rectangle_item_0", com.tornero.altezo.official.R.layout.j3);
      tagToLayoutId.put("layout/layout_video_small_item_0", com.tornero.altezo.official.R.layout.j4);
      // The last of the 25 entries pairs the case 25 tag with R.layout.j5.
      tagToLayoutId.put("layout/layout_video_two_column_item_0", com.tornero.altezo.official.R.layout.j5);
    }
  }
}
