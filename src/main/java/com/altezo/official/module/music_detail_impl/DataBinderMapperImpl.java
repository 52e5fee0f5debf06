/*
 * Maps the music detail screen's fourteen layouts to their binding classes. A static table turns
 * each layout resource id into a small local id from 1 to 14. getDataBinder uses that id to pick a
 * switch case, checks that the root view's tag is exactly the expected layout tag string, and
 * constructs the matching binding class. InnerLayoutIdLookup holds the reverse direction, from tag
 * string to resource id, for getLayoutId. Both tables and the switch must list the same fourteen
 * layouts. collectDependencies names thirty-three further mappers for layouts owned by other
 * modules.
 */
package com.altezo.official.module.music_detail_impl;

import databinding.MusicDetailAppBarBinding;
import databinding.MusicDetailBinding;
import databinding.MusicDetailButtonBinding;
import databinding.MusicDetailCarouselAreaBinding;
import databinding.MusicDetailDescriptionBinding;
import databinding.MusicDetailInfoBinding;
import databinding.MusicDetailMiniBarBinding;
import databinding.MusicDetailPlayerControlBinding;
import databinding.MusicDetailPlayerErrorBinding;
import databinding.MusicDetailPlaylistBinding;
import databinding.MusicDetailThumbnailBinding;
import databinding.MusicDetailUpNextHeaderBinding;
import databinding.MusicDetailUpNextItemBinding;
import databinding.MusicDetailViewBinding;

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
   * Local ids start at 1 because 0 is what SparseIntArray.get returns for an unknown resource id.
   * Any new constant must be positive and distinct from the others.
   */
  private static final int LAYOUT_FRAGMENTMUSICDETAIL = 1;

  private static final int LAYOUT_FRAGMENTMUSICDETAILDESCRIPTION = 2;

  private static final int LAYOUT_FRAGMENTMUSICDETAILPLAYLIST = 3;

  private static final int LAYOUT_ITEMMUSICDETAILUPNEXT = 4;

  private static final int LAYOUT_LAYOUTMUSICDETAILAPPBAR = 5;

  private static final int LAYOUT_LAYOUTMUSICDETAILBUTTON = 6;

  private static final int LAYOUT_LAYOUTMUSICDETAILCAROUSELAREA = 7;

  private static final int LAYOUT_LAYOUTMUSICDETAILMINIBAR = 8;

  private static final int LAYOUT_LAYOUTMUSICDETAILMUSICINFO = 9;

  private static final int LAYOUT_LAYOUTMUSICDETAILPLAYERCONTROL = 10;

  private static final int LAYOUT_LAYOUTMUSICDETAILUPNEXTHEADER = 11;

  private static final int LAYOUT_LAYOUTMUSICDETAILVIEW = 12;

  private static final int LAYOUT_WIDGETMUSICDETAILPLAYERERROR = 13;

  private static final int LAYOUT_WIDGETMUSICDETAILTHUMNAIL = 14;

  /**
   * Initial capacity 14 matches the fourteen put calls in the static block below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(14);

  static {
    // Runs once when the class loads, so the table is filled before any getDataBinder call reads
    // it.
    layoutIds.put(com.tornero.altezo.official.R.layout.p8, LAYOUT_FRAGMENTMUSICDETAIL);
    layoutIds.put(com.tornero.altezo.official.R.layout.p9, LAYOUT_FRAGMENTMUSICDETAILDESCRIPTION);
    layoutIds.put(com.tornero.altezo.official.R.layout.ca, LAYOUT_FRAGMENTMUSICDETAILPLAYLIST);
    layoutIds.put(com.tornero.altezo.official.R.layout.k7, LAYOUT_ITEMMUSICDETAILUPNEXT);
    layoutIds.put(com.tornero.altezo.official.R.layout.mm, LAYOUT_LAYOUTMUSICDETAILAPPBAR);
    layoutIds.put(com.tornero.altezo.official.R.layout.mu, LAYOUT_LAYOUTMUSICDETAILBUTTON);
    layoutIds.put(com.tornero.altezo.official.R.layout.mj, LAYOUT_LAYOUTMUSICDETAILCAROUSELAREA);
    layoutIds.put(com.tornero.altezo.official.R.layout.mg, LAYOUT_LAYOUTMUSICDETAILMINIBAR);
    layoutIds.put(com.tornero.altezo.official.R.layout.ms, LAYOUT_LAYOUTMUSICDETAILMUSICINFO);
    layoutIds.put(com.tornero.altezo.official.R.layout.mf, LAYOUT_LAYOUTMUSICDETAILPLAYERCONTROL);
    layoutIds.put(com.tornero.altezo.official.R.layout.mx, LAYOUT_LAYOUTMUSICDETAILUPNEXTHEADER);
    layoutIds.put(com.tornero.altezo.official.R.layout.mt, LAYOUT_LAYOUTMUSICDETAILVIEW);
    layoutIds.put(com.tornero.altezo.official.R.layout.t4, LAYOUT_WIDGETMUSICDETAILPLAYERERROR);
    layoutIds.put(com.tornero.altezo.official.R.layout.t5, LAYOUT_WIDGETMUSICDETAILTHUMNAIL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // For example, the resource id R.layout.k7 gives 4, which is LAYOUT_ITEMMUSICDETAILUPNEXT. A
    // resource id from another module gives 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only layouts this mapper owns get the tag check. Unknown ids skip straight to the null
    // return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A root view of a known layout without a tag cannot be matched to a variant, so this
        // fails loudly rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Every value 1 to 14 stored in layoutIds has a case below, and each case either returns a
      // binding or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTMUSICDETAIL: {
          // The tag is compared as an Object. A non-String tag, or a String differing in any
          // character, fails equals and leads to the exception below. With k7, only
          // "layout/item_music_detail_up_next_0" builds MusicDetailUpNextItemBinding.
          if ("layout/fragment_music_detail_0".equals(tag)) {
            return new MusicDetailBinding(component, view);
          }
          // The message includes the received tag so a mismatched view can be traced.
          throw new IllegalArgumentException("The tag for fragment_music_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMUSICDETAILDESCRIPTION: {
          if ("layout/fragment_music_detail_description_0".equals(tag)) {
            return new MusicDetailDescriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_music_detail_description is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMUSICDETAILPLAYLIST: {
          if ("layout/fragment_music_detail_playlist_0".equals(tag)) {
            return new MusicDetailPlaylistBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_music_detail_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMUSICDETAILUPNEXT: {
          if ("layout/item_music_detail_up_next_0".equals(tag)) {
            return new MusicDetailUpNextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_music_detail_up_next is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMUSICDETAILAPPBAR: {
          if ("layout/layout_music_detail_app_bar_0".equals(tag)) {
            return new MusicDetailAppBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_music_detail_app_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMUSICDETAILBUTTON: {
          if ("layout/layout_music_detail_button_0".equals(tag)) {
            return new MusicDetailButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_music_detail_button is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMUSICDETAILCAROUSELAREA: {
          if ("layout/layout_music_detail_carousel_area_0".equals(tag)) {
            return new MusicDetailCarouselAreaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_music_detail_carousel_area is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMUSICDETAILMINIBAR: {
          if ("layout/layout_music_detail_mini_bar_0".equals(tag)) {
            return new MusicDetailMiniBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_music_detail_mini_bar is invalid. Received: " + tag);
        }
        // The tag names layout_music_detail_music_info, while the binding class is
        // MusicDetailInfoBinding. The class is picked by this case, not by matching names.
        case  LAYOUT_LAYOUTMUSICDETAILMUSICINFO: {
          if ("layout/layout_music_detail_music_info_0".equals(tag)) {
            return new MusicDetailInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_music_detail_music_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMUSICDETAILPLAYERCONTROL: {
          if ("layout/layout_music_detail_player_control_0".equals(tag)) {
            return new MusicDetailPlayerControlBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_music_detail_player_control is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMUSICDETAILUPNEXTHEADER: {
          if ("layout/layout_music_detail_up_next_header_0".equals(tag)) {
            return new MusicDetailUpNextHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_music_detail_up_next_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMUSICDETAILVIEW: {
          if ("layout/layout_music_detail_view_0".equals(tag)) {
            return new MusicDetailViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_music_detail_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETMUSICDETAILPLAYERERROR: {
          if ("layout/widget_music_detail_player_error_0".equals(tag)) {
            return new MusicDetailPlayerErrorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_music_detail_player_error is invalid. Received: " + tag);
        }
        // The tag must match this string character for character, as it stands.
        case  LAYOUT_WIDGETMUSICDETAILTHUMNAIL: {
          if ("layout/widget_music_detail_thumnail_0".equals(tag)) {
            return new MusicDetailThumbnailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_music_detail_thumnail is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id was not in layoutIds, telling the caller to try another
    // mapper.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns before views[0] is dereferenced.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a known layout, only the first view's tag is checked. Even when it is present, no case
    // builds a multi-view binding, so null follows.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null tags get 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // Reverse of the switch above. For example, "layout/layout_music_detail_view_0" gives
    // R.layout.mt, and any tag not among the fourteen gives null, returned as 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 33 equals the number of mappers added below. Update both together.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(33);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.altezo.official.activation_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.ad.ad_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.base_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.compat.DataBinderMapperImpl());
    result.add(new com.altezo.official.config_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.image_loader.DataBinderMapperImpl());
    result.add(new com.altezo.official.modularization.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.account_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.app_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.channel_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.comments_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.detail_common.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.detail_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.play_background_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.play_popup_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.player_manager_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.playlist_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.settings_data.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.share_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.shorts_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.subscription_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_business.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.upgrade_guide_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.multipack.DataBinderMapperImpl());
    result.add(new com.altezo.official.mvvm.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_business_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.player.DataBinderMapperImpl());
    result.add(new com.altezo.official.util.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    /**
     * Held in a nested class, so the map is filled only when getLayoutId first reads it. Its
     * capacity of 14 matches the puts below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      // Each entry pairs the same tag string and resource id used by the layoutIds table and the
      // switch. A layout added to one must be added to all three.
      sKeys.put("layout/fragment_music_detail_0", com.tornero.altezo.official.R.layout.p8);
      sKeys.put("layout/fragment_music_detail_description_0", com.tornero.altezo.official.R.layout.p9);
      sKeys.put("layout/fragment_music_detail_playlist_0", com.tornero.altezo.official.R.layout.ca);
      sKeys.put("layout/item_music_detail_up_next_0", com.tornero.altezo.official.R.layout.k7);
      sKeys.put("layout/layout_music_detail_app_bar_0", com.tornero.altezo.official.R.layout.mm);
      sKeys.put("layout/layout_music_detail_button_0", com.tornero.altezo.official.R.layout.mu);
      sKeys.put("layout/layout_music_detail_carousel_area_0", com.tornero.altezo.official.R.layout.mj);
      sKeys.put("layout/layout_music_detail_mini_bar_0", com.tornero.altezo.official.R.layout.mg);
      sKeys.put("layout/layout_music_detail_music_info_0", com.tornero.altezo.official.R.layout.ms);
      sKeys.put("layout/layout_music_detail_player_control_0", com.tornero.altezo.official.R.layout.mf);
      sKeys.put("layout/layout_music_detail_up_next_header_0", com.tornero.altezo.official.R.layout.mx);
      sKeys.put("layout/layout_music_detail_view_0", com.tornero.altezo.official.R.layout.mt);
      sKeys.put("layout/widget_music_detail_player_error_0", com.tornero.altezo.official.R.layout.t4);
      sKeys.put("layout/widget_music_detail_thumnail_0", com.tornero.altezo.official.R.layout.t5);
    }
  }
}
