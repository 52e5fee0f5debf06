/*
 * Connects the two trending fragment layouts to their generated bindings. layoutIds maps each
 * resource id to local number 1 or 2. getDataBinder switches on that number and constructs a
 * binding only when the root view's tag matches the expected string. getLayoutId goes back from
 * tag to resource id through TrendingImplLayoutTags. Both tables are static and are filled once in
 * class initializers. collectDependencies lists 33 mappers, among them the toolbar_business,
 * toolbar_frame and trending_interface mappers found elsewhere in this program.
 */
package com.altezo.official.module.trending_impl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

import trending_binding.FragmentTrendingBinding;
import trending_binding.FragmentTrendingParentBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These numbers must stay positive and distinct, because getDataBinder treats 0 as unknown and
   * switches on the exact value.
   */
  private static final int LAYOUT_FRAGMENTTRENDING = 1;

  private static final int LAYOUT_FRAGMENTTRENDINGPARENT = 2;

  /**
   * The keys are R.layout resource ids and the values are the local numbers above; the capacity of
   * 2 matches the two entries.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.fragment_trending, LAYOUT_FRAGMENTTRENDING);
    layoutIds.put(R.layout.fragment_trending_parent, LAYOUT_FRAGMENTTRENDINGPARENT);
  }

  /**
   * For R.layout.fragment_trending_parent the lookup gives 2 and the tag
   * "layout/fragment_trending_parent_0" yields a FragmentTrendingParentBinding. If that layout's
   * view carries "layout/fragment_trending_0" instead, an IllegalArgumentException quoting the
   * received tag is thrown. An untagged view throws RuntimeException before the switch.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. The table can only produce 1 or 2 here, and any other value
      // would fall through to the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTTRENDING: {
          if ("layout/fragment_trending_0".equals(tag)) {
            return new FragmentTrendingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trending is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRENDINGPARENT: {
          if ("layout/fragment_trending_parent_0".equals(tag)) {
            return new FragmentTrendingParentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trending_parent is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Null is returned on every path. A listed layout whose first view has no tag throws, and only
   * view[0] is examined, never the other elements.
   */
  @Override
  public ViewDataBinding getDataBinderForViews(DataBindingComponent component, View[] view,
      int layoutId) {
    if(view == null || view.length == 0) {
      return null;
    }
    if(layoutIds.get(layoutId) > 0) {
      if(view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * For example, "layout/fragment_trending_0" returns R.layout.fragment_trending. The null test
   * guards the unboxing of the Integer, which would otherwise throw on an unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TrendingImplLayoutTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The 33 mappers are created anew on each call and returned in the order they are added; the
   * capacity of 33 equals that count.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(33);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.altezo.official.activation_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.base_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.config_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.image_loader.DataBinderMapperImpl());
    result.add(new com.altezo.official.memory_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.modularization.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.account_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.app_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.app_notification_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.bottom_tab_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.detail_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.featured_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.fission_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.me_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.operative_banner_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.risk_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.search_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.settings_data.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_business.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.trending_interface.DataBinderMapperImpl());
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
   * The table is filled on the first read from getLayoutId. Its keys repeat the tag strings
   * compared in getDataBinder, so a change to one set needs the same change to the other.
   */
  private static class TrendingImplLayoutTags {
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(2);

    static {
      tagToLayoutId.put("layout/fragment_trending_0", R.layout.fragment_trending);
      tagToLayoutId.put("layout/fragment_trending_parent_0", R.layout.fragment_trending_parent);
    }
  }
}
