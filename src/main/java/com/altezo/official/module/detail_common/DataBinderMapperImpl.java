/*
 * Turns inflated views of three layouts into their binding classes, and turns a layout tag back
 * into its layout resource id. A resource id goes through layoutIds to a small local code, 1 to 3,
 * which picks a switch case; that case checks the view's tag against the one tag string it accepts
 * before building the binding. getLayoutId runs the reverse path through InnerLayoutIdLookup,
 * whose map pairs each tag with the same resource id that layoutIds uses. collectDependencies
 * supplies other modules' mappers for layouts this one does not know.
 */
package com.altezo.official.module.detail_common;

import databinding.FragmentPlaylistBinding;
import databinding.ItemPlaylistBinding;
import databinding.RelatedStreamsEmptyBinding;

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
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must keep
   * meaning an unknown layout.
   */
  private static final int LAYOUT_FRAGMENTPLAYLIST = 1;

  private static final int LAYOUT_ITEMPLAYLIST = 2;

  private static final int LAYOUT_RELATEDSTREAMSEMPTY = 3;

  private static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(com.tornero.altezo.official.R.layout.cc, LAYOUT_FRAGMENTPLAYLIST);
    layoutIds.put(com.tornero.altezo.official.R.layout.k9, LAYOUT_ITEMPLAYLIST);
    layoutIds.put(com.tornero.altezo.official.R.layout.xj, LAYOUT_RELATEDSTREAMSEMPTY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id outside the three registered ones yields 0 and falls through to return null; a
    // registered one yields its code, e.g. R.layout.k9 gives 2.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout must come with a tag, so a missing tag throws instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTPLAYLIST: {
          // The tag must match exactly; any other tag on a view of this layout throws, so a
          // binding is never built for a mismatched view.
          if ("layout/fragment_playlist_0".equals(tag)) {
            return new FragmentPlaylistBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYLIST: {
          if ("layout/item_playlist_0".equals(tag)) {
            return new ItemPlaylistBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_RELATEDSTREAMSEMPTY: {
          if ("layout/related_streams_empty_0".equals(tag)) {
            return new RelatedStreamsEmptyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for related_streams_empty is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here is bound from a view array, so a registered id still passes the tag check
      // and then returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here first loads that class, so its map is filled on the first
    // call rather than when the mapper loads; an unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 29 equals the number of mappers added; each call builds new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(29);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.altezo.official.base_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.compat.DataBinderMapperImpl());
    result.add(new com.altezo.official.config_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.image_loader.DataBinderMapperImpl());
    result.add(new com.altezo.official.modularization.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.account_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.app_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.comments_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.detail_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.fission_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.play_background_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.player_manager_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.playlist_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.settings_data.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.share_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.shorts_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.subscription_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.video_insert_interface.DataBinderMapperImpl());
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
   * Holder for the tag-to-id map; its entries must stay in step with the layoutIds block above, or
   * getLayoutId and getDataBinder will disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_playlist_0", com.tornero.altezo.official.R.layout.cc);
      sKeys.put("layout/item_playlist_0", com.tornero.altezo.official.R.layout.k9);
      sKeys.put("layout/related_streams_empty_0", com.tornero.altezo.official.R.layout.xj);
    }
  }
}
