/*
 * Resolves three data-binding layouts to their binding classes. A static table turns a layout
 * resource id into a local index from 1 to 3. getDataBinder switches on that index, checks the
 * root view's tag against the expected "layout/<name>_0" string and constructs the matching
 * binding. getLayoutId goes the other way, from a tag string back to the resource id, through a
 * separately initialized map that must hold the same three ids as layoutIds. collectDependencies
 * lists the mappers this one builds on.
 */
package com.altezo.official.module.featured_impl;

import featured_binding.FeaturedDividerItemBinding;
import featured_binding.FragmentFeaturedBinding;
import featured_binding.FragmentFeaturedContainerBinding;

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
   * Local indexes start at 1 because SparseIntArray.get yields 0 for a missing key, and
   * getDataBinder reads 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_FRAGMENTFEATURED = 1;

  private static final int LAYOUT_FRAGMENTFEATUREDCONTAINER = 2;

  private static final int LAYOUT_LAYOUTFEATUREDDIVIDERITEM = 3;

  /**
   * Keyed by layout resource id, valued by local index; filled once in the static block and only
   * read afterwards in the shown code.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(com.tornero.altezo.official.R.layout.pi, LAYOUT_FRAGMENTFEATURED);
    layoutIds.put(com.tornero.altezo.official.R.layout.pd, LAYOUT_FRAGMENTFEATUREDCONTAINER);
    layoutIds.put(com.tornero.altezo.official.R.layout.oa, LAYOUT_LAYOUTFEATUREDDIVIDERITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: layoutId R.layout.pd gives 2 and takes the fragment_featured_container branch; an
    // id not put below gives 0 and the method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case requires the tag to equal its one expected string. A view passed with this id
      // but carrying another layout's tag throws IllegalArgumentException naming the received tag
      // instead of getting a mismatched binding. No default is needed, since layoutIds holds only
      // the indexes 1 to 3.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTFEATURED: {
          // equals is called on the literal, so a tag that is not a String fails the match instead
          // of throwing.
          if ("layout/fragment_featured_0".equals(tag)) {
            return new FragmentFeaturedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_featured is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEATUREDCONTAINER: {
          if ("layout/fragment_featured_container_0".equals(tag)) {
            return new FragmentFeaturedContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_featured_container is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFEATUREDDIVIDERITEM: {
          if ("layout/layout_featured_divider_item_0".equals(tag)) {
            return new FeaturedDividerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_featured_divider_item is invalid. Received: " + tag);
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
    // Only the first view's tag is checked and there is no switch here, so the result is null for
    // every input; the one other outcome is the exception for a mapped layout whose first view has
    // no tag.
    int localizedLayoutId = layoutIds.get(layoutId);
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
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagLookup.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // New list and new mapper instances on every call; the capacity of 38 equals the entries
    // added, so the list never resizes.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(38);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.altezo.official.activation_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.ad.ad_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.base_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.buried_point_interface.DataBinderMapperImpl());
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
    result.add(new com.altezo.official.module.channel_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.detail_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.featured_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.fission_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.me_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.not_interested_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.operative_banner_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.risk_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.search_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.settings_data.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_business.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.trending_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.upgrade_guide_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.video_insert_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.modulle.floating_ball_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.multipack.DataBinderMapperImpl());
    result.add(new com.altezo.official.mvvm.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_business_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.util.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: tagToLayoutId is built the first time getLayoutId reads it, not when the outer
   * class loads.
   */
  private static class TagLookup {
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(3);

    static {
      // Keys must match the strings tested in getDataBinder, and values must match the keys of
      // layoutIds; otherwise a tag resolves to an id for which getDataBinder returns null.
      tagToLayoutId.put("layout/fragment_featured_0", com.tornero.altezo.official.R.layout.pi);
      tagToLayoutId.put("layout/fragment_featured_container_0", com.tornero.altezo.official.R.layout.pd);
      tagToLayoutId.put("layout/layout_featured_divider_item_0", com.tornero.altezo.official.R.layout.oa);
    }
  }
}
