/*
 * Maps the two layouts of this module to their binding classes and maps them back again.
 * codeByLayoutId turns a layout resource id into a case code, and the root view's tag is checked
 * against the expected "layout/<name>_0" string before the matching binding is built. getLayoutId
 * does the reverse through TagLookup. Ids and tags this mapper does not know give null or 0, so
 * the mappers named by collectDependencies can answer for them.
 */
package com.altezo.official.ad.ad_sdk;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bh.SettingsDebugItem;
import bh.ShareMyselfDataSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to case code 1 or 2. SparseIntArray.get returns 0 for an id that was
   * never put, and the code > 0 checks read that 0 as "not a layout of this module".
   */
  private static final SparseIntArray codeByLayoutId;

  static {
    codeByLayoutId = new SparseIntArray(2);
    codeByLayoutId.put(com.tornero.altezo.official.R.layout.activity_ad_splash, 1);
    codeByLayoutId.put(com.tornero.altezo.official.R.layout.activity_native_interstitial, 2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_ad_splash gives 1, so a root tagged "layout/activity_ad_splash_0"
    // is bound by SettingsDebugItem. Any unmapped id gives 0, and the method returns null.
    int code = codeByLayoutId.get(layoutId);
    if(code > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(code) {
        case  1: {
          if("layout/activity_ad_splash_0".equals(tag)) {
            return new SettingsDebugItem(component, view);
          }
          // A tag that belongs to another layout means the view and the id disagree, so this
          // throws instead of building a binding for the wrong layout.
          throw new IllegalArgumentException("The tag for activity_ad_splash is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_native_interstitial_0".equals(tag)) {
            return new ShareMyselfDataSource(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_native_interstitial is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinderForViews(DataBindingComponent component, View[] views,
      int layoutId) {
    // This path handles layouts with several root views, and it returns null before views[0] is
    // read. Neither mapped layout has a case here, so a known id only gets its first view's tag
    // checked, and the method still returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int code = 0;
    code = codeByLayoutId.get(layoutId);
    if(code > 0) {
      final Object tag = views[0].getTag();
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
    // An unknown tag gives 0, the same value that a null tag gives.
    Integer tmpVal = TagLookup.layoutIdByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list, and the capacity of 15 equals the number of mappers added.
    List<DataBinderMapper> mappers = new ArrayList<>(15);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.ad.ad_one.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.base_impl.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.buried_point_interface.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.config_interface.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.image_loader.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.kv_interface.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.modularization.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.module.apm_interface.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.module.member_interface.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.module.risk_interface.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.multipack.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.mvvm.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.network_interface.DataBinderMapperImpl());
    mappers.add(new com.altezo.official.util.DataBinderMapperImpl());
    return mappers;
  }

  private static class TagLookup {
    /**
     * Holds the inverse of codeByLayoutId, keyed by the exact tag strings that getDataBinder
     * accepts. Because it sits in a nested class, it is filled on the first read from getLayoutId.
     */
    static final HashMap<String, Integer> layoutIdByTag;

    static {
      layoutIdByTag = new HashMap<>(2);
      layoutIdByTag.put("layout/activity_ad_splash_0", com.tornero.altezo.official.R.layout.activity_ad_splash);
      layoutIdByTag.put("layout/activity_native_interstitial_0", com.tornero.altezo.official.R.layout.activity_native_interstitial);
    }
  }
}
