/*
 * Data binding mapper for the share module's seven layouts. A static SparseIntArray maps each
 * R.layout id to a local constant from 1 to 7. getDataBinder uses that constant to check the root
 * view's tag and build the matching generated binding, and getLayoutId does the reverse lookup
 * from tag string to layout id. getDataBinders never builds a binding, and collectDependencies
 * returns 27 further mappers, one new instance each per call.
 */
package com.altezo.official.module.share_impl;

import sharebinding.DialogShareListBindingImpl;
import sharebinding.FragmentAdblockShareBindingImpl;
import sharebinding.FragmentAdblockShareListBindingImpl;
import sharebinding.FragmentShareListBindingImpl;
import sharebinding.LayoutShareBannerBindingImpl;
import sharebinding.LayoutSharePagesBindingImpl;
import sharebinding.LayoutSharePlatformItemBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 must
   * keep meaning that the id is not one of this module's layouts.
   */
  private static final int LAYOUT_DIALOGSHARELIST = 1;

  private static final int LAYOUT_FRAGMENTADBLOCKSHARE = 2;

  private static final int LAYOUT_FRAGMENTADBLOCKSHARELIST = 3;

  private static final int LAYOUT_FRAGMENTSHARELIST = 4;

  private static final int LAYOUT_LAYOUTSHAREBANNER = 5;

  private static final int LAYOUT_LAYOUTSHAREPAGES = 6;

  private static final int LAYOUT_LAYOUTSHAREPLATFORMITEM = 7;

  /**
   * Filled once in the static block below; the capacity 7 equals the number of puts.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(7);

  static {
    layoutIds.put(R.layout.dialog_share_list, LAYOUT_DIALOGSHARELIST);
    layoutIds.put(R.layout.fragment_adblock_share, LAYOUT_FRAGMENTADBLOCKSHARE);
    layoutIds.put(R.layout.fragment_adblock_share_list, LAYOUT_FRAGMENTADBLOCKSHARELIST);
    layoutIds.put(R.layout.fragment_share_list, LAYOUT_FRAGMENTSHARELIST);
    layoutIds.put(R.layout.layout_share_banner, LAYOUT_LAYOUTSHAREBANNER);
    layoutIds.put(R.layout.layout_share_pages, LAYOUT_LAYOUTSHAREPAGES);
    layoutIds.put(R.layout.layout_share_platform_item, LAYOUT_LAYOUTSHAREPLATFORMITEM);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Unknown ids give 0 and skip straight to returning null, without touching the view.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is rejected with RuntimeException before the
      // switch is reached.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.fragment_share_list maps to 4, so the tag must equal
      // "layout/fragment_share_list_0" to get a FragmentShareListBindingImpl; any other tag, such
      // as another layout's, throws IllegalArgumentException naming the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGSHARELIST: {
          // Each case accepts only the _0 tag of its own layout; calling equals on the literal
          // means a tag of any type just compares false instead of throwing.
          if ("layout/dialog_share_list_0".equals(tag)) {
            return new DialogShareListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADBLOCKSHARE: {
          if ("layout/fragment_adblock_share_0".equals(tag)) {
            return new FragmentAdblockShareBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_adblock_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADBLOCKSHARELIST: {
          if ("layout/fragment_adblock_share_list_0".equals(tag)) {
            return new FragmentAdblockShareListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_adblock_share_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARELIST: {
          if ("layout/fragment_share_list_0".equals(tag)) {
            return new FragmentShareListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHAREBANNER: {
          if ("layout/layout_share_banner_0".equals(tag)) {
            return new LayoutShareBannerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHAREPAGES: {
          if ("layout/layout_share_pages_0".equals(tag)) {
            return new LayoutSharePagesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_pages is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHAREPLATFORMITEM: {
          if ("layout/layout_share_platform_item_0".equals(tag)) {
            return new LayoutSharePlatformItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_platform_item is invalid. Received: " + tag);
        }
      }
    }
    // Every case returns or throws, and layoutIds holds only the values 1 to 7, so this is reached
    // only for ids not in the table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinders(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and even for a tagged view of a known layout the
    // method ends in null, so no layout here is bound through this path.
    int localizedLayoutId = layoutIds.get(layoutId);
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
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/layout_share_banner_0" returns R.layout.layout_share_banner, while
    // "layout/layout_share_banner_1" is not in the map and returns 0.
    Integer tmpVal = LayoutTagMap.layoutTagIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 27 equals the number of mappers added below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(27);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.altezo.official.activation_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.ad.ad_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.base_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.channel.v1_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.config_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.image_loader.DataBinderMapperImpl());
    result.add(new com.altezo.official.kv_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.modularization.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.apm_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.app_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.deeplink_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.fission_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.me_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.risk_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.share_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_business.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.multipack.DataBinderMapperImpl());
    result.add(new com.altezo.official.mvvm.DataBinderMapperImpl());
    result.add(new com.altezo.official.network_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_business_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.util.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so layoutTagIds is built only when getLayoutId first reads it; its keys are the
   * same tags getDataBinder accepts, which keeps the two lookups in step.
   */
  private static class LayoutTagMap {
    static final HashMap<String, Integer> layoutTagIds = new HashMap<String, Integer>(7);
    static {
      layoutTagIds.put("layout/dialog_share_list_0", R.layout.dialog_share_list);
      layoutTagIds.put("layout/fragment_adblock_share_0", R.layout.fragment_adblock_share);
      layoutTagIds.put("layout/fragment_adblock_share_list_0", R.layout.fragment_adblock_share_list);
      layoutTagIds.put("layout/fragment_share_list_0", R.layout.fragment_share_list);
      layoutTagIds.put("layout/layout_share_banner_0", R.layout.layout_share_banner);
      layoutTagIds.put("layout/layout_share_pages_0", R.layout.layout_share_pages);
      layoutTagIds.put("layout/layout_share_platform_item_0", R.layout.layout_share_platform_item);
    }
  }
}
