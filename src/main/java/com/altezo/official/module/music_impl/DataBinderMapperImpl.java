/*
 * Maps this module's data-binding layouts to their binding classes for the data binding framework.
 * Each layout resource id is turned into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP,
 * and getDataBinder switches on that constant, checks the root view's tag against the expected
 * "layout/<name>_0" string and constructs the matching binding. getLayoutId goes the other way,
 * from tag string to resource id, through the nested LayoutTagIds table. Layouts this mapper does
 * not know yield null or 0, and collectDependencies returns the mappers of other modules for the
 * framework to use as well. The constants, both tables and the switch cases must all list the same
 * 24 layouts.
 */
package com.altezo.official.module.music_impl;

import databinding.FragmentMusicBinding;
import databinding.FragmentMusicChartsBinding;
import databinding.FragmentMusicHomeBinding;
import databinding.LayoutOperationHorizontalGroupBinding;
import databinding.LayoutMusicChartsSongItemBinding;
import databinding.LayoutMusicChartsCountryOptionItemBinding;
import databinding.LayoutMusicChartsAreaFilterItemBinding;
import databinding.LayoutMusicSlimVideoItemBinding;
import databinding.LayoutOperationMixesItemBinding;
import databinding.LayoutMusicChartsChannelItemBinding;
import databinding.LayoutMusicSmallCardMixesItemBinding;
import databinding.LayoutOperationPlaylistItemBinding;
import databinding.LayoutMusicSmallCardChannelItemBinding;
import databinding.LayoutMusicSlimGroupBinding;
import databinding.FragmentMusicNewReleasesBinding;
import databinding.LayoutMusicSmallCardVideoItemBinding;
import databinding.LayoutMusicSlimMixesItemBinding;
import databinding.LayoutMusicChartsSingleHorGroupBinding;
import databinding.LayoutMusicSmallCardPlaylistItemBinding;
import databinding.LayoutOperationVideoItemBinding;
import databinding.LayoutMusicChartsHorListGroupBinding;
import databinding.LayoutMusicNewReleasesItemBinding;
import databinding.LayoutMusicSmallCardGroupBinding;
import databinding.LayoutOperationChannelItemBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 24 with no gaps or repeats; they must stay above 0 because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as not one of these
   * layouts.
   */
  private static final int LAYOUT_FRAGMENTMUSIC = 1;

  private static final int LAYOUT_FRAGMENTMUSICCHARTS = 2;

  private static final int LAYOUT_FRAGMENTMUSICHOME = 3;

  private static final int LAYOUT_FRAGMENTMUSICNEWRELEASES = 4;

  private static final int LAYOUT_LAYOUTMUSICCHARTSAREAFILTERITEM = 5;

  private static final int LAYOUT_LAYOUTMUSICCHARTSCHANNELITEM = 6;

  private static final int LAYOUT_LAYOUTMUSICCHARTSCOUNTRYOPTIONITEM = 7;

  private static final int LAYOUT_LAYOUTMUSICCHARTSHORLISTGROUP = 8;

  private static final int LAYOUT_LAYOUTMUSICCHARTSSINGLEHORGROUP = 9;

  private static final int LAYOUT_LAYOUTMUSICCHARTSSONGITEM = 10;

  private static final int LAYOUT_LAYOUTMUSICNEWRELEASESITEM = 11;

  private static final int LAYOUT_LAYOUTMUSICSLIMGROUP = 12;

  private static final int LAYOUT_LAYOUTMUSICSLIMMIXESITEM = 13;

  private static final int LAYOUT_LAYOUTMUSICSLIMVIDEOITEM = 14;

  private static final int LAYOUT_LAYOUTMUSICSMALLCARDCHANNELITEM = 15;

  private static final int LAYOUT_LAYOUTMUSICSMALLCARDGROUP = 16;

  private static final int LAYOUT_LAYOUTMUSICSMALLCARDMIXESITEM = 17;

  private static final int LAYOUT_LAYOUTMUSICSMALLCARDPLAYLISTITEM = 18;

  private static final int LAYOUT_LAYOUTMUSICSMALLCARDVIDEOITEM = 19;

  private static final int LAYOUT_LAYOUTOPERATIONCHANNELITEM = 20;

  private static final int LAYOUT_LAYOUTOPERATIONHORIZONTALGROUP = 21;

  private static final int LAYOUT_LAYOUTOPERATIONMIXESITEM = 22;

  private static final int LAYOUT_LAYOUTOPERATIONPLAYLISTITEM = 23;

  /**
   * 24 is the highest local id; a new layout would take 25 and need a put in
   * INTERNAL_LAYOUT_ID_LOOKUP, a switch case and an entry in LayoutTagIds.
   */
  private static final int LAYOUT_LAYOUTOPERATIONVIDEOITEM = 24;

  /**
   * Resource id to local id, sized for the 24 entries put in the static block below; keys are
   * layout ids from com.tornero.altezo.official.R.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Each put pairs one layout resource with its constant; a layout missing here is never bound
    // by this mapper even if it has a switch case and a tag entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.fragment_music, LAYOUT_FRAGMENTMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.fragment_music_charts, LAYOUT_FRAGMENTMUSICCHARTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.fragment_music_home, LAYOUT_FRAGMENTMUSICHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.fragment_music_new_releases, LAYOUT_FRAGMENTMUSICNEWRELEASES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.layout_music_charts_area_filter_item, LAYOUT_LAYOUTMUSICCHARTSAREAFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.layout_music_charts_channel_item, LAYOUT_LAYOUTMUSICCHARTSCHANNELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.layout_music_charts_country_option_item, LAYOUT_LAYOUTMUSICCHARTSCOUNTRYOPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.layout_music_charts_hor_list_group, LAYOUT_LAYOUTMUSICCHARTSHORLISTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.layout_music_charts_single_hor_group, LAYOUT_LAYOUTMUSICCHARTSSINGLEHORGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.layout_music_charts_song_item, LAYOUT_LAYOUTMUSICCHARTSSONGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.layout_music_new_releases_item, LAYOUT_LAYOUTMUSICNEWRELEASESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.layout_music_slim_group, LAYOUT_LAYOUTMUSICSLIMGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.layout_music_slim_mixes_item, LAYOUT_LAYOUTMUSICSLIMMIXESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.layout_music_slim_video_item, LAYOUT_LAYOUTMUSICSLIMVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.layout_music_small_card_channel_item, LAYOUT_LAYOUTMUSICSMALLCARDCHANNELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.layout_music_small_card_group, LAYOUT_LAYOUTMUSICSMALLCARDGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.layout_music_small_card_mixes_item, LAYOUT_LAYOUTMUSICSMALLCARDMIXESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.layout_music_small_card_playlist_item, LAYOUT_LAYOUTMUSICSMALLCARDPLAYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.layout_music_small_card_video_item, LAYOUT_LAYOUTMUSICSMALLCARDVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.layout_operation_channel_item, LAYOUT_LAYOUTOPERATIONCHANNELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.layout_operation_horizontal_group, LAYOUT_LAYOUTOPERATIONHORIZONTALGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.layout_operation_mixes_item, LAYOUT_LAYOUTOPERATIONMIXESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.layout_operation_playlist_item, LAYOUT_LAYOUTOPERATIONPLAYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.layout_operation_video_item, LAYOUT_LAYOUTOPERATIONVIDEOITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown resource ids come back as 0 and skip to the final return null, leaving layouts of
    // other modules to the mappers returned by collectDependencies.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag throws RuntimeException before any case is
      // tried, since there is nothing to check the layout name against.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: the tag must equal "layout/<layout name>_0" exactly, else
      // IllegalArgumentException names the layout and the tag received. Example: fragment_music
      // maps to 1; a tag of "layout/fragment_music_0" returns a FragmentMusicBinding, while
      // "layout/fragment_music_1" throws.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTMUSIC: {
          if ("layout/fragment_music_0".equals(tag)) {
            // The DataBindingComponent passed in is handed to the binding constructor as received,
            // together with the tagged root view.
            return new FragmentMusicBinding(component, view);
          }
          // A tag naming a different layout throws instead of returning null, so a view from the
          // wrong layout is told apart from a layout this mapper does not handle.
          throw new IllegalArgumentException("The tag for fragment_music is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMUSICCHARTS: {
          if ("layout/fragment_music_charts_0".equals(tag)) {
            return new FragmentMusicChartsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_music_charts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMUSICHOME: {
          if ("layout/fragment_music_home_0".equals(tag)) {
            return new FragmentMusicHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_music_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMUSICNEWRELEASES: {
          if ("layout/fragment_music_new_releases_0".equals(tag)) {
            return new FragmentMusicNewReleasesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_music_new_releases is invalid. Received: " + tag);
        }
        // Cases 5 to 10 cover the charts layouts; their tag strings repeat the resource names
        // exactly, so renaming a layout file means changing the case string, the exception text
        // and the LayoutTagIds key together.
        case  LAYOUT_LAYOUTMUSICCHARTSAREAFILTERITEM: {
          if ("layout/layout_music_charts_area_filter_item_0".equals(tag)) {
            return new LayoutMusicChartsAreaFilterItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_music_charts_area_filter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMUSICCHARTSCHANNELITEM: {
          if ("layout/layout_music_charts_channel_item_0".equals(tag)) {
            return new LayoutMusicChartsChannelItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_music_charts_channel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMUSICCHARTSCOUNTRYOPTIONITEM: {
          if ("layout/layout_music_charts_country_option_item_0".equals(tag)) {
            return new LayoutMusicChartsCountryOptionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_music_charts_country_option_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMUSICCHARTSHORLISTGROUP: {
          if ("layout/layout_music_charts_hor_list_group_0".equals(tag)) {
            return new LayoutMusicChartsHorListGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_music_charts_hor_list_group is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMUSICCHARTSSINGLEHORGROUP: {
          if ("layout/layout_music_charts_single_hor_group_0".equals(tag)) {
            return new LayoutMusicChartsSingleHorGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_music_charts_single_hor_group is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMUSICCHARTSSONGITEM: {
          if ("layout/layout_music_charts_song_item_0".equals(tag)) {
            return new LayoutMusicChartsSongItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_music_charts_song_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMUSICNEWRELEASESITEM: {
          if ("layout/layout_music_new_releases_item_0".equals(tag)) {
            return new LayoutMusicNewReleasesItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_music_new_releases_item is invalid. Received: " + tag);
        }
        // Cases 12 to 19 cover the slim and small-card layouts, with the same exact-tag check as
        // every other case.
        case  LAYOUT_LAYOUTMUSICSLIMGROUP: {
          if ("layout/layout_music_slim_group_0".equals(tag)) {
            return new LayoutMusicSlimGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_music_slim_group is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMUSICSLIMMIXESITEM: {
          if ("layout/layout_music_slim_mixes_item_0".equals(tag)) {
            return new LayoutMusicSlimMixesItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_music_slim_mixes_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMUSICSLIMVIDEOITEM: {
          if ("layout/layout_music_slim_video_item_0".equals(tag)) {
            return new LayoutMusicSlimVideoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_music_slim_video_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMUSICSMALLCARDCHANNELITEM: {
          if ("layout/layout_music_small_card_channel_item_0".equals(tag)) {
            return new LayoutMusicSmallCardChannelItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_music_small_card_channel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMUSICSMALLCARDGROUP: {
          if ("layout/layout_music_small_card_group_0".equals(tag)) {
            return new LayoutMusicSmallCardGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_music_small_card_group is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMUSICSMALLCARDMIXESITEM: {
          if ("layout/layout_music_small_card_mixes_item_0".equals(tag)) {
            return new LayoutMusicSmallCardMixesItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_music_small_card_mixes_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMUSICSMALLCARDPLAYLISTITEM: {
          if ("layout/layout_music_small_card_playlist_item_0".equals(tag)) {
            return new LayoutMusicSmallCardPlaylistItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_music_small_card_playlist_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMUSICSMALLCARDVIDEOITEM: {
          if ("layout/layout_music_small_card_video_item_0".equals(tag)) {
            return new LayoutMusicSmallCardVideoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_music_small_card_video_item is invalid. Received: " + tag);
        }
        // Cases 20 to 24 cover the operation layouts; since every case either returns or throws,
        // no known layout ever falls out of the switch.
        case  LAYOUT_LAYOUTOPERATIONCHANNELITEM: {
          if ("layout/layout_operation_channel_item_0".equals(tag)) {
            return new LayoutOperationChannelItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_operation_channel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOPERATIONHORIZONTALGROUP: {
          if ("layout/layout_operation_horizontal_group_0".equals(tag)) {
            return new LayoutOperationHorizontalGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_operation_horizontal_group is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOPERATIONMIXESITEM: {
          if ("layout/layout_operation_mixes_item_0".equals(tag)) {
            return new LayoutOperationMixesItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_operation_mixes_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOPERATIONPLAYLISTITEM: {
          if ("layout/layout_operation_playlist_item_0".equals(tag)) {
            return new LayoutOperationPlaylistItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_operation_playlist_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOPERATIONVIDEOITEM: {
          if ("layout/layout_operation_video_item_0".equals(tag)) {
            return new LayoutOperationVideoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_operation_video_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP; null tells the caller
    // this mapper has no binding for it.
    return null;
  }

  /**
   * Variant for a binding built from several root views, keyed by the first view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a known layout with an untagged first view throws
      // just as the single-view method does.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No multi-root case exists for these layouts, so every path that does not throw ends here
    // with null, known layout ids included.
    return null;
  }

  /**
   * Inverse of the binding lookup, turning a root tag string into its layout resource id. Example:
   * "layout/fragment_music_charts_0" returns R.layout.fragment_music_charts.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same value given for a tag not in the table, matching the
    // 0 that INTERNAL_LAYOUT_ID_LOOKUP gives for a missing key.
    if (tag == null) {
      return 0;
    }
    // The null check before unboxing matters: get returns null for an unlisted tag, and unboxing
    // that null directly would throw NullPointerException.
    Integer tmpVal = LayoutTagIds.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the data binding library's base adapters mapper and one mapper per dependent module,
   * so bindings for layouts outside this module can still be resolved.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 40 equals the number of mappers added below, so the list is never resized while
    // being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(40);
    // A fresh instance of each mapper is created on every call; nothing is cached between calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.altezo.official.activation_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.ad.ad_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.base_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.compat.DataBinderMapperImpl());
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
    result.add(new com.altezo.official.module.detail_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.me_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.music_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.not_interested_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.playlist_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.risk_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.search_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.settings_data.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.share_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_business.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.trending_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.upgrade_guide_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.user_assets_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.modulle.floating_ball_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.multipack.DataBinderMapperImpl());
    result.add(new com.altezo.official.mvvm.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_business_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.util.DataBinderMapperImpl());
    // The caller receives a new mutable ArrayList each time, typed as List.
    return result;
  }

  /**
   * Holder for the tag-to-id map; as a nested class its static block runs the first time
   * getLayoutId reads layoutIdsByTag, not when DataBinderMapperImpl itself loads.
   */
  private static class LayoutTagIds {
    /**
     * Keys are the exact tag strings the switch in getDataBinder compares against; values are the
     * same resource ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>(24);

    static {
      // Entries must mirror the 24 puts in INTERNAL_LAYOUT_ID_LOOKUP; a layout listed in one table
      // but not the other lets getLayoutId find a layout that getDataBinder cannot bind, or the
      // reverse.
      layoutIdsByTag.put("layout/fragment_music_0", com.tornero.altezo.official.R.layout.fragment_music);
      layoutIdsByTag.put("layout/fragment_music_charts_0", com.tornero.altezo.official.R.layout.fragment_music_charts);
      layoutIdsByTag.put("layout/fragment_music_home_0", com.tornero.altezo.official.R.layout.fragment_music_home);
      layoutIdsByTag.put("layout/fragment_music_new_releases_0", com.tornero.altezo.official.R.layout.fragment_music_new_releases);
      layoutIdsByTag.put("layout/layout_music_charts_area_filter_item_0", com.tornero.altezo.official.R.layout.layout_music_charts_area_filter_item);
      layoutIdsByTag.put("layout/layout_music_charts_channel_item_0", com.tornero.altezo.official.R.layout.layout_music_charts_channel_item);
      layoutIdsByTag.put("layout/layout_music_charts_country_option_item_0", com.tornero.altezo.official.R.layout.layout_music_charts_country_option_item);
      layoutIdsByTag.put("layout/layout_music_charts_hor_list_group_0", com.tornero.altezo.official.R.layout.layout_music_charts_hor_list_group);
      layoutIdsByTag.put("layout/layout_music_charts_single_hor_group_0", com.tornero.altezo.official.R.layout.layout_music_charts_single_hor_group);
      layoutIdsByTag.put("layout/layout_music_charts_song_item_0", com.tornero.altezo.official.R.layout.layout_music_charts_song_item);
      layoutIdsByTag.put("layout/layout_music_new_releases_item_0", com.tornero.altezo.official.R.layout.layout_music_new_releases_item);
      layoutIdsByTag.put("layout/layout_music_slim_group_0", com.tornero.altezo.official.R.layout.layout_music_slim_group);
      layoutIdsByTag.put("layout/layout_music_slim_mixes_item_0", com.tornero.altezo.official.R.layout.layout_music_slim_mixes_item);
      layoutIdsByTag.put("layout/layout_music_slim_video_item_0", com.tornero.altezo.official.R.layout.layout_music_slim_video_item);
      layoutIdsByTag.put("layout/layout_music_small_card_channel_item_0", com.tornero.altezo.official.R.layout.layout_music_small_card_channel_item);
      layoutIdsByTag.put("layout/layout_music_small_card_group_0", com.tornero.altezo.official.R.layout.layout_music_small_card_group);
      layoutIdsByTag.put("layout/layout_music_small_card_mixes_item_0", com.tornero.altezo.official.R.layout.layout_music_small_card_mixes_item);
      layoutIdsByTag.put("layout/layout_music_small_card_playlist_item_0", com.tornero.altezo.official.R.layout.layout_music_small_card_playlist_item);
      layoutIdsByTag.put("layout/layout_music_small_card_video_item_0", com.tornero.altezo.official.R.layout.layout_music_small_card_video_item);
      layoutIdsByTag.put("layout/layout_operation_channel_item_0", com.tornero.altezo.official.R.layout.layout_operation_channel_item);
      layoutIdsByTag.put("layout/layout_operation_horizontal_group_0", com.tornero.altezo.official.R.layout.layout_operation_horizontal_group);
      layoutIdsByTag.put("layout/layout_operation_mixes_item_0", com.tornero.altezo.official.R.layout.layout_operation_mixes_item);
      layoutIdsByTag.put("layout/layout_operation_playlist_item_0", com.tornero.altezo.official.R.layout.layout_operation_playlist_item);
      // Last of the 24 entries, matching LAYOUT_LAYOUTOPERATIONVIDEOITEM, the highest local id.
      layoutIdsByTag.put("layout/layout_operation_video_item_0", com.tornero.altezo.official.R.layout.layout_operation_video_item);
    }
  }
}
