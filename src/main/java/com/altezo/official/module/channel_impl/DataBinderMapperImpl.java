/*
 * Turns inflated views of this module's eighteen channel layouts into their typed binding objects
 * for the androidx data binding framework. A layout resource id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local index from 1 to 18, which picks a switch case. That case
 * checks the root view's tag against the expected "layout/<name>_0" string before constructing the
 * binding. getLayoutId goes the other way, from a tag string to a resource id, through
 * InnerLayoutIdLookup. Ids and tags this mapper does not know yield null or 0, and
 * collectDependencies returns twenty-four other mappers.
 */
package com.altezo.official.module.channel_impl;

import databinding.FragmentChannelEntranceBinding;
import databinding.FragmentChannelHomeBinding;
import databinding.FragmentChannelListBinding;
import databinding.FragmentChannelShortsBinding;
import databinding.FragmentShortsChannelEntranceBinding;
import databinding.LayoutItemChannelAboutDescBinding;
import databinding.LayoutItemChannelAboutInfoBinding;
import databinding.LayoutItemChannelAboutPlatformBinding;
import databinding.LayoutItemChannelBannerBinding;
import databinding.LayoutItemChannelChannellistBinding;
import databinding.LayoutItemChannelExpandableBinding;
import databinding.LayoutItemChannelInfoBinding;
import databinding.LayoutItemChannelListHeaderBinding;
import databinding.LayoutItemChannelPlaylistBinding;
import databinding.LayoutItemChannelShortsBinding;
import databinding.LayoutItemChannelSortHeaderBinding;
import databinding.LayoutItemChannelVideoBinding;
import databinding.LayoutItemChannelVideolistBinding;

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
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and the > 0
   * tests treat 0 as "not this module's layout". Reusing 0, or giving two layouts the same value,
   * would send them to the wrong case.
   */
  private static final int LAYOUT_FRAGMENTCHANNELENTRANCE = 1;

  private static final int LAYOUT_FRAGMENTCHANNELHOME = 2;

  private static final int LAYOUT_FRAGMENTCHANNELLIST = 3;

  private static final int LAYOUT_FRAGMENTCHANNELSHORTS = 4;

  private static final int LAYOUT_FRAGMENTSHORTSCHANNELENTRANCE = 5;

  private static final int LAYOUT_LAYOUTITEMCHANNELABOUTDESC = 6;

  private static final int LAYOUT_LAYOUTITEMCHANNELABOUTINFO = 7;

  private static final int LAYOUT_LAYOUTITEMCHANNELABOUTPLATFORM = 8;

  private static final int LAYOUT_LAYOUTITEMCHANNELBANNER = 9;

  private static final int LAYOUT_LAYOUTITEMCHANNELCHANNELLIST = 10;

  private static final int LAYOUT_LAYOUTITEMCHANNELEXPANDABLE = 11;

  private static final int LAYOUT_LAYOUTITEMCHANNELINFO = 12;

  private static final int LAYOUT_LAYOUTITEMCHANNELLISTHEADER = 13;

  private static final int LAYOUT_LAYOUTITEMCHANNELPLAYLIST = 14;

  private static final int LAYOUT_LAYOUTITEMCHANNELSHORTS = 15;

  private static final int LAYOUT_LAYOUTITEMCHANNELSORTHEADER = 16;

  private static final int LAYOUT_LAYOUTITEMCHANNELVIDEO = 17;

  private static final int LAYOUT_LAYOUTITEMCHANNELVIDEOLIST = 18;

  /**
   * The capacity of 18 matches the 18 entries put below. Keys are R.layout ids and values are the
   * LAYOUT_ constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // The static block fills the table once, during class initialization, before any getDataBinder
    // call can read it. Adding a layout needs four things kept in step: a constant, an entry here,
    // a switch case and a tag key in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.fragment_channel_entrance, LAYOUT_FRAGMENTCHANNELENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.fragment_channel_home, LAYOUT_FRAGMENTCHANNELHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.fragment_channel_list, LAYOUT_FRAGMENTCHANNELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.fragment_channel_shorts, LAYOUT_FRAGMENTCHANNELSHORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.fragment_shorts_channel_entrance, LAYOUT_FRAGMENTSHORTSCHANNELENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.layout_item_channel_about_desc, LAYOUT_LAYOUTITEMCHANNELABOUTDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.layout_item_channel_about_info, LAYOUT_LAYOUTITEMCHANNELABOUTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.layout_item_channel_about_platform, LAYOUT_LAYOUTITEMCHANNELABOUTPLATFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.layout_item_channel_banner, LAYOUT_LAYOUTITEMCHANNELBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.layout_item_channel_channellist, LAYOUT_LAYOUTITEMCHANNELCHANNELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.layout_item_channel_expandable, LAYOUT_LAYOUTITEMCHANNELEXPANDABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.layout_item_channel_info, LAYOUT_LAYOUTITEMCHANNELINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.layout_item_channel_list_header, LAYOUT_LAYOUTITEMCHANNELLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.layout_item_channel_playlist, LAYOUT_LAYOUTITEMCHANNELPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.layout_item_channel_shorts, LAYOUT_LAYOUTITEMCHANNELSHORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.layout_item_channel_sort_header, LAYOUT_LAYOUTITEMCHANNELSORTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.layout_item_channel_video, LAYOUT_LAYOUTITEMCHANNELVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.layout_item_channel_videolist, LAYOUT_LAYOUTITEMCHANNELVIDEOLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_channel_home gives 2 and reaches the second case, while an id
    // from another module gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        // A mapped layout whose root has no tag cannot be verified, so it fails with
        // RuntimeException instead of returning null.
        throw new RuntimeException("view must have a tag");
      } else {
        // Every case either returns a new binding or throws, so no case falls through to the next
        // one.
        switch(localizedLayoutId) {
          case  LAYOUT_FRAGMENTCHANNELENTRANCE: {
            // The tag must equal this literal exactly. Calling equals on the literal accepts a tag
            // of any object type without a cast, and a non-String tag simply fails the match.
            if ("layout/fragment_channel_entrance_0".equals(tag)) {
              return new FragmentChannelEntranceBinding(component, view);
            }
            // A mismatched tag means the view was not inflated from the layout the id names, so
            // construction stops. The message includes the tag actually received.
            throw new IllegalArgumentException("The tag for fragment_channel_entrance is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCHANNELHOME: {
            // Index 2: the binding is built from the same component and view passed in, and the
            // view is not inflated again.
            if ("layout/fragment_channel_home_0".equals(tag)) {
              return new FragmentChannelHomeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_channel_home is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCHANNELLIST: {
            if ("layout/fragment_channel_list_0".equals(tag)) {
              return new FragmentChannelListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_channel_list is invalid. Received: " + tag);
          }
          // Index 4 from R.layout.fragment_channel_shorts; this is separate from index 5 below,
          // and because matching is exact each tag is accepted by only one of the two cases.
          case  LAYOUT_FRAGMENTCHANNELSHORTS: {
            if ("layout/fragment_channel_shorts_0".equals(tag)) {
              return new FragmentChannelShortsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_channel_shorts is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSHORTSCHANNELENTRANCE: {
            // "layout/fragment_shorts_channel_entrance_0" differs from the index 1 tag, so a view
            // from one entrance layout passed with the other's id throws rather than binding the
            // wrong class.
            if ("layout/fragment_shorts_channel_entrance_0".equals(tag)) {
              return new FragmentShortsChannelEntranceBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_shorts_channel_entrance is invalid. Received: " + tag);
          }
          // Indexes 6 to 8 cover the three about-section item layouts, each with its own tag and
          // binding class.
          case  LAYOUT_LAYOUTITEMCHANNELABOUTDESC: {
            if ("layout/layout_item_channel_about_desc_0".equals(tag)) {
              return new LayoutItemChannelAboutDescBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_item_channel_about_desc is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTITEMCHANNELABOUTINFO: {
            if ("layout/layout_item_channel_about_info_0".equals(tag)) {
              return new LayoutItemChannelAboutInfoBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_item_channel_about_info is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTITEMCHANNELABOUTPLATFORM: {
            if ("layout/layout_item_channel_about_platform_0".equals(tag)) {
              return new LayoutItemChannelAboutPlatformBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_item_channel_about_platform is invalid. Received: " + tag);
          }
          // Index 9: the same pattern as above, where the tag must match the one
          // InnerLayoutIdLookup maps back to this layout id.
          case  LAYOUT_LAYOUTITEMCHANNELBANNER: {
            if ("layout/layout_item_channel_banner_0".equals(tag)) {
              return new LayoutItemChannelBannerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_item_channel_banner is invalid. Received: " + tag);
          }
          // Index 10 uses "channellist" as one word in the tag, in the layout name and in the
          // binding class; writing it as channel_list would fail the equals check and throw.
          case  LAYOUT_LAYOUTITEMCHANNELCHANNELLIST: {
            if ("layout/layout_item_channel_channellist_0".equals(tag)) {
              return new LayoutItemChannelChannellistBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_item_channel_channellist is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTITEMCHANNELEXPANDABLE: {
            if ("layout/layout_item_channel_expandable_0".equals(tag)) {
              return new LayoutItemChannelExpandableBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_item_channel_expandable is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTITEMCHANNELINFO: {
            if ("layout/layout_item_channel_info_0".equals(tag)) {
              return new LayoutItemChannelInfoBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_item_channel_info is invalid. Received: " + tag);
          }
          // Index 13 is the list-header item, distinct from index 3 (fragment_channel_list),
          // although the names share a prefix.
          case  LAYOUT_LAYOUTITEMCHANNELLISTHEADER: {
            if ("layout/layout_item_channel_list_header_0".equals(tag)) {
              return new LayoutItemChannelListHeaderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_item_channel_list_header is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTITEMCHANNELPLAYLIST: {
            if ("layout/layout_item_channel_playlist_0".equals(tag)) {
              return new LayoutItemChannelPlaylistBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_item_channel_playlist is invalid. Received: " + tag);
          }
          // Index 15 is the shorts item layout, separate from the fragment layout at index 4.
          case  LAYOUT_LAYOUTITEMCHANNELSHORTS: {
            if ("layout/layout_item_channel_shorts_0".equals(tag)) {
              return new LayoutItemChannelShortsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_item_channel_shorts is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTITEMCHANNELSORTHEADER: {
            if ("layout/layout_item_channel_sort_header_0".equals(tag)) {
              return new LayoutItemChannelSortHeaderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_item_channel_sort_header is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTITEMCHANNELVIDEO: {
            if ("layout/layout_item_channel_video_0".equals(tag)) {
              return new LayoutItemChannelVideoBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_item_channel_video is invalid. Received: " + tag);
          }
          // Index 18 is the highest value in INTERNAL_LAYOUT_ID_LOOKUP, so this is the last case
          // that can be reached.
          case  LAYOUT_LAYOUTITEMCHANNELVIDEOLIST: {
            if ("layout/layout_item_channel_videolist_0".equals(tag)) {
              return new LayoutItemChannelVideolistBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_item_channel_videolist is invalid. Received: " + tag);
          }
        }
      }
    }
    // Only ids missing from INTERNAL_LAYOUT_ID_LOOKUP get here, because any mapped id from 1 to 18
    // returns or throws inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // In the multi-root form, a null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked. For a mapped id, an untagged first view throws; in
    // every other case the method returns null, because no branch here builds a binding from
    // several roots.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/layout_item_channel_video_0" returns
    // R.layout.layout_item_channel_video, while an unknown tag or one without the "_0" suffix
    // gives null, which is reported as 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 24 equals the number of mappers added below. Each call creates new
    // instances, in the fixed order listed.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(24);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.altezo.official.base_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.image_loader.DataBinderMapperImpl());
    result.add(new com.altezo.official.modularization.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.account_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.app_interface.DataBinderMapperImpl());
    // The bottom_tab_interface mapper has empty tables and adds no layouts itself.
    result.add(new com.altezo.official.module.bottom_tab_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.channel_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.detail_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.feedback_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.risk_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.share_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.shorts_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.subscription_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_business.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.multipack.DataBinderMapperImpl());
    result.add(new com.altezo.official.mvvm.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_business_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.util.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder, this class runs its static block on first access to sKeys, which is the
   * first non-null getLayoutId call, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder tests. The two tables must stay in step so
     * that an id resolved here is also known to INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Each key is "layout/" + layout file name + "_0", mirroring the literal matched in the
      // corresponding switch case.
      sKeys.put("layout/fragment_channel_entrance_0", com.tornero.altezo.official.R.layout.fragment_channel_entrance);
      sKeys.put("layout/fragment_channel_home_0", com.tornero.altezo.official.R.layout.fragment_channel_home);
      sKeys.put("layout/fragment_channel_list_0", com.tornero.altezo.official.R.layout.fragment_channel_list);
      sKeys.put("layout/fragment_channel_shorts_0", com.tornero.altezo.official.R.layout.fragment_channel_shorts);
      sKeys.put("layout/fragment_shorts_channel_entrance_0", com.tornero.altezo.official.R.layout.fragment_shorts_channel_entrance);
      sKeys.put("layout/layout_item_channel_about_desc_0", com.tornero.altezo.official.R.layout.layout_item_channel_about_desc);
      sKeys.put("layout/layout_item_channel_about_info_0", com.tornero.altezo.official.R.layout.layout_item_channel_about_info);
      sKeys.put("layout/layout_item_channel_about_platform_0", com.tornero.altezo.official.R.layout.layout_item_channel_about_platform);
      sKeys.put("layout/layout_item_channel_banner_0", com.tornero.altezo.official.R.layout.layout_item_channel_banner);
      sKeys.put("layout/layout_item_channel_channellist_0", com.tornero.altezo.official.R.layout.layout_item_channel_channellist);
      sKeys.put("layout/layout_item_channel_expandable_0", com.tornero.altezo.official.R.layout.layout_item_channel_expandable);
      sKeys.put("layout/layout_item_channel_info_0", com.tornero.altezo.official.R.layout.layout_item_channel_info);
      sKeys.put("layout/layout_item_channel_list_header_0", com.tornero.altezo.official.R.layout.layout_item_channel_list_header);
      sKeys.put("layout/layout_item_channel_playlist_0", com.tornero.altezo.official.R.layout.layout_item_channel_playlist);
      sKeys.put("layout/layout_item_channel_shorts_0", com.tornero.altezo.official.R.layout.layout_item_channel_shorts);
      sKeys.put("layout/layout_item_channel_sort_header_0", com.tornero.altezo.official.R.layout.layout_item_channel_sort_header);
      sKeys.put("layout/layout_item_channel_video_0", com.tornero.altezo.official.R.layout.layout_item_channel_video);
      sKeys.put("layout/layout_item_channel_videolist_0", com.tornero.altezo.official.R.layout.layout_item_channel_videolist);
    }
  }
}
