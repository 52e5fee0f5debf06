/*
 * Maps this module's fifteen layout resources to their binding classes. A static block fills
 * sparseLayoutIds from resource id to a local constant from 1 to 15. getDataBinder looks the id
 * up, checks the root view's tag against the one tag string expected for that layout, and builds
 * the matching binding. LayoutTagLookup maps the same tag strings back to resource ids for
 * getLayoutId, so the two tables must pair the same resource id with the same layout.
 * collectDependencies names the other mappers the runtime also searches for layouts this one does
 * not know.
 */
package com.altezo.official.module.playlist_impl;

import bindings.DialogPlaylistAddBinding;
import bindings.FragmentCollectedPlayListBinding;
import bindings.FragmentPlaylistAddBinding;
import bindings.FragmentPlaylistAddDialogModeBinding;
import bindings.FragmentPlaylistCreateBinding;
import bindings.FragmentPlaylistDetailBinding;
import bindings.LayoutAddPlaylistItemBinding;
import bindings.LayoutMyMixesItemBinding;
import bindings.LayoutMyPlaylistHeadItemBinding;
import bindings.LayoutMyPlaylistItemBinding;
import bindings.LayoutPlaylistControllerItemBinding;
import bindings.LayoutPlaylistInfoItemBinding;
import bindings.LayoutPlaylistNoVideosItemBinding;
import bindings.LayoutPlaylistVideoCountsItemBinding;
import bindings.LayoutVideoListItemBinding;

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
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * stay free to mean "not a layout of this module". The values run without gaps from 1 to 15, one
   * for each layout.
   */
  private static final int LAYOUT_DIALOGPLAYLISTADD = 1;

  private static final int LAYOUT_FRAGMENTCOLLECTEDPLAYLIST = 2;

  private static final int LAYOUT_FRAGMENTPLAYLISTADD = 3;

  private static final int LAYOUT_FRAGMENTPLAYLISTADDDIALOGMODE = 4;

  private static final int LAYOUT_FRAGMENTPLAYLISTCREATE = 5;

  private static final int LAYOUT_FRAGMENTPLAYLISTDETAIL = 6;

  private static final int LAYOUT_LAYOUTADDPLAYLISTITEM = 7;

  private static final int LAYOUT_LAYOUTMYMIXESITEM = 8;

  private static final int LAYOUT_LAYOUTMYPLAYLISTHEADITEM = 9;

  private static final int LAYOUT_LAYOUTMYPLAYLISTITEM = 10;

  private static final int LAYOUT_LAYOUTPLAYLISTCONTROLLERITEM = 11;

  private static final int LAYOUT_LAYOUTPLAYLISTINFOITEM = 12;

  private static final int LAYOUT_LAYOUTPLAYLISTNOVIDEOSITEM = 13;

  private static final int LAYOUT_LAYOUTPLAYLISTVIDEOCOUNTSITEM = 14;

  private static final int LAYOUT_LAYOUTVIDEOLISTITEM = 15;

  /**
   * The initial capacity of 15 equals the number of puts in the static block below.
   */
  private static final SparseIntArray sparseLayoutIds = new SparseIntArray(15);

  static {
    // Each put pairs a resource id with its local constant. Adding a layout means adding a
    // constant here, a put, a switch case in getDataBinder and a tag entry in LayoutTagLookup. If
    // two resource ids were equal, the later put would silently replace the earlier one.
    sparseLayoutIds.put(com.tornero.altezo.official.R.layout.d6, LAYOUT_DIALOGPLAYLISTADD);
    sparseLayoutIds.put(com.tornero.altezo.official.R.layout.q1, LAYOUT_FRAGMENTCOLLECTEDPLAYLIST);
    sparseLayoutIds.put(com.tornero.altezo.official.R.layout.cl, LAYOUT_FRAGMENTPLAYLISTADD);
    sparseLayoutIds.put(com.tornero.altezo.official.R.layout.ch, LAYOUT_FRAGMENTPLAYLISTADDDIALOGMODE);
    sparseLayoutIds.put(com.tornero.altezo.official.R.layout.ck, LAYOUT_FRAGMENTPLAYLISTCREATE);
    sparseLayoutIds.put(com.tornero.altezo.official.R.layout.cz, LAYOUT_FRAGMENTPLAYLISTDETAIL);
    sparseLayoutIds.put(com.tornero.altezo.official.R.layout.zb, LAYOUT_LAYOUTADDPLAYLISTITEM);
    sparseLayoutIds.put(com.tornero.altezo.official.R.layout.m5, LAYOUT_LAYOUTMYMIXESITEM);
    sparseLayoutIds.put(com.tornero.altezo.official.R.layout.m6, LAYOUT_LAYOUTMYPLAYLISTHEADITEM);
    sparseLayoutIds.put(com.tornero.altezo.official.R.layout.m7, LAYOUT_LAYOUTMYPLAYLISTITEM);
    sparseLayoutIds.put(com.tornero.altezo.official.R.layout.uw, LAYOUT_LAYOUTPLAYLISTCONTROLLERITEM);
    sparseLayoutIds.put(com.tornero.altezo.official.R.layout.uo, LAYOUT_LAYOUTPLAYLISTINFOITEM);
    sparseLayoutIds.put(com.tornero.altezo.official.R.layout.ue, LAYOUT_LAYOUTPLAYLISTNOVIDEOSITEM);
    sparseLayoutIds.put(com.tornero.altezo.official.R.layout.ug, LAYOUT_LAYOUTPLAYLISTVIDEOCOUNTSITEM);
    sparseLayoutIds.put(com.tornero.altezo.official.R.layout.j2, LAYOUT_LAYOUTVIDEOLISTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.d6 yields 1 (LAYOUT_DIALOGPLAYLISTADD). An id from another module
    // yields 0, and the method returns null so the runtime can ask a dependency mapper instead.
    int localizedLayoutId = sparseLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag marks which layout was inflated into this view. Without a tag the view cannot be
      // matched to a binding, so the method fails loudly instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default case. Only the values 1 to 15 are ever stored, and each of them has a
      // case that either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGPLAYLISTADD: {
          // equals is called on the literal, not on tag, because tag is an Object and may not be a
          // String. A tag of another type simply fails the match and reaches the throw.
          if ("layout/dialog_playlist_add_0".equals(tag)) {
            return new DialogPlaylistAddBinding(bindingComponent, view);
          }
          // A known layout whose tag belongs to a different layout is rejected here rather than
          // bound against the wrong view tree. The message includes the received tag for
          // diagnosis.
          throw new IllegalArgumentException("The tag for dialog_playlist_add is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTEDPLAYLIST: {
          if ("layout/fragment_collected_play_list_0".equals(tag)) {
            return new FragmentCollectedPlayListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collected_play_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYLISTADD: {
          if ("layout/fragment_playlist_add_0".equals(tag)) {
            return new FragmentPlaylistAddBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist_add is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYLISTADDDIALOGMODE: {
          if ("layout/fragment_playlist_add_dialog_mode_0".equals(tag)) {
            return new FragmentPlaylistAddDialogModeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist_add_dialog_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYLISTCREATE: {
          if ("layout/fragment_playlist_create_0".equals(tag)) {
            return new FragmentPlaylistCreateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist_create is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYLISTDETAIL: {
          if ("layout/fragment_playlist_detail_0".equals(tag)) {
            return new FragmentPlaylistDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADDPLAYLISTITEM: {
          if ("layout/layout_add_playlist_item_0".equals(tag)) {
            return new LayoutAddPlaylistItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_playlist_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYMIXESITEM: {
          if ("layout/layout_my_mixes_item_0".equals(tag)) {
            return new LayoutMyMixesItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_mixes_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYPLAYLISTHEADITEM: {
          if ("layout/layout_my_playlist_head_item_0".equals(tag)) {
            return new LayoutMyPlaylistHeadItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_playlist_head_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYPLAYLISTITEM: {
          if ("layout/layout_my_playlist_item_0".equals(tag)) {
            return new LayoutMyPlaylistItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_playlist_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPLAYLISTCONTROLLERITEM: {
          if ("layout/layout_playlist_controller_item_0".equals(tag)) {
            return new LayoutPlaylistControllerItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_playlist_controller_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPLAYLISTINFOITEM: {
          if ("layout/layout_playlist_info_item_0".equals(tag)) {
            return new LayoutPlaylistInfoItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_playlist_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPLAYLISTNOVIDEOSITEM: {
          if ("layout/layout_playlist_no_videos_item_0".equals(tag)) {
            return new LayoutPlaylistNoVideosItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_playlist_no_videos_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPLAYLISTVIDEOCOUNTSITEM: {
          if ("layout/layout_playlist_video_counts_item_0".equals(tag)) {
            return new LayoutPlaylistVideoCountsItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_playlist_video_counts_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOLISTITEM: {
          // As in every case, only the single tag ending in "_0" is accepted, so a view tagged
          // with any other suffix for this layout throws.
          if ("layout/layout_video_list_item_0".equals(tag)) {
            return new LayoutVideoListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, that is, when the resource id is not one of the
    // fifteen in sparseLayoutIds.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returns null for a null or empty array before views[0] is read.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = sparseLayoutIds.get(layoutId);
    // Only the first view's tag is checked. Even for a known layout with a tag the method returns
    // null, so this overload never builds a binding for the fifteen layouts.
    if (localizedLayoutId > 0) {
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
    // For example, "layout/layout_my_mixes_item_0" returns R.layout.m5. An unknown string, or the
    // same name with another suffix, returns 0.
    Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 26 equals the mappers added. Every call builds a new list of new instances
    // in the order written.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(26);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.altezo.official.base_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.image_loader.DataBinderMapperImpl());
    result.add(new com.altezo.official.modularization.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.account_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.app_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.detail_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.feedback_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.player_manager_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.playlist_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.risk_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.settings_data.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.share_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_business.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.wacth_later_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.multipack.DataBinderMapperImpl());
    result.add(new com.altezo.official.mvvm.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_business_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.player.DataBinderMapperImpl());
    result.add(new com.altezo.official.util.DataBinderMapperImpl());
    return result;
  }

  private static class LayoutTagLookup {
    /**
     * The map lives in a nested holder class, so it and its static block are set up only when
     * LayoutTagLookup is first used, which here is the first getLayoutId call with a non-null tag.
     * The capacity of 15 matches the tag entries.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(15);

    static {
      // These strings must be identical to the literals checked in the getDataBinder switch.
      // Otherwise a tag that getLayoutId resolves would then be rejected by getDataBinder with
      // IllegalArgumentException.
      tagToLayoutId.put("layout/dialog_playlist_add_0", com.tornero.altezo.official.R.layout.d6);
      tagToLayoutId.put("layout/fragment_collected_play_list_0", com.tornero.altezo.official.R.layout.q1);
      tagToLayoutId.put("layout/fragment_playlist_add_0", com.tornero.altezo.official.R.layout.cl);
      tagToLayoutId.put("layout/fragment_playlist_add_dialog_mode_0", com.tornero.altezo.official.R.layout.ch);
      tagToLayoutId.put("layout/fragment_playlist_create_0", com.tornero.altezo.official.R.layout.ck);
      tagToLayoutId.put("layout/fragment_playlist_detail_0", com.tornero.altezo.official.R.layout.cz);
      tagToLayoutId.put("layout/layout_add_playlist_item_0", com.tornero.altezo.official.R.layout.zb);
      tagToLayoutId.put("layout/layout_my_mixes_item_0", com.tornero.altezo.official.R.layout.m5);
      tagToLayoutId.put("layout/layout_my_playlist_head_item_0", com.tornero.altezo.official.R.layout.m6);
      tagToLayoutId.put("layout/layout_my_playlist_item_0", com.tornero.altezo.official.R.layout.m7);
      tagToLayoutId.put("layout/layout_playlist_controller_item_0", com.tornero.altezo.official.R.layout.uw);
      tagToLayoutId.put("layout/layout_playlist_info_item_0", com.tornero.altezo.official.R.layout.uo);
      tagToLayoutId.put("layout/layout_playlist_no_videos_item_0", com.tornero.altezo.official.R.layout.ue);
      tagToLayoutId.put("layout/layout_playlist_video_counts_item_0", com.tornero.altezo.official.R.layout.ug);
      tagToLayoutId.put("layout/layout_video_list_item_0", com.tornero.altezo.official.R.layout.j2);
    }
  }
}
