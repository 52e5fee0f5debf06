/*
 * Maps layout resource ids and view tags to generated binding classes for seven layouts, and lists
 * the mappers of other modules as dependencies. getDataBinder turns a resource id into a private
 * case number via sLayoutIds, checks the root view's tag against the expected layout tag, and
 * builds the matching binding. getLayoutId goes the other way, from tag to resource id, through
 * InnerLayoutIdLookup. The two tables hold the same seven layouts, so lookups in both directions
 * agree.
 */
package com.altezo.official.base_impl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.DialogBaseTipsBinding;
import databinding.LayoutEmptyViewBinding;
import databinding.LayoutErrorViewBinding;
import databinding.LayoutLoadingRoundBinding;
import databinding.LayoutLoadingViewBinding;
import databinding.LayoutMainBottomTabBinding;
import databinding.LayoutToolBarBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers begin at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not handled here.
   */
  private static final int LAYOUT_DIALOGBASETIPS = 1;

  private static final int LAYOUT_LAYOUTEMPTYVIEW = 2;

  private static final int LAYOUT_LAYOUTERRORVIEW = 3;

  private static final int LAYOUT_LAYOUTLOADINGROUND = 4;

  private static final int LAYOUT_LAYOUTLOADINGVIEW = 5;

  private static final int LAYOUT_LAYOUTMAINBOTTOMTAB = 6;

  private static final int LAYOUT_LAYOUTTOOLBAR = 7;

  /**
   * Keyed by layout resource id and valued by the case numbers above; filled once in the static
   * block below.
   */
  private static final SparseIntArray sLayoutIds = new SparseIntArray(7);

  static {
    sLayoutIds.put(com.tornero.altezo.official.R.layout.dz, LAYOUT_DIALOGBASETIPS);
    sLayoutIds.put(com.tornero.altezo.official.R.layout.w7, LAYOUT_LAYOUTEMPTYVIEW);
    sLayoutIds.put(com.tornero.altezo.official.R.layout.w9, LAYOUT_LAYOUTERRORVIEW);
    sLayoutIds.put(com.tornero.altezo.official.R.layout.ex, LAYOUT_LAYOUTLOADINGROUND);
    sLayoutIds.put(com.tornero.altezo.official.R.layout.et, LAYOUT_LAYOUTLOADINGVIEW);
    sLayoutIds.put(com.tornero.altezo.official.R.layout.en, LAYOUT_LAYOUTMAINBOTTOMTAB);
    sLayoutIds.put(com.tornero.altezo.official.R.layout.jj, LAYOUT_LAYOUTTOOLBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.dz yields 1, which selects the dialog_base_tips case. An id not in the
    // table yields 0 and falls through to return null.
    int localizedLayoutId = sLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag fails here with RuntimeException, before the switch compares tags
      // with equals.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGBASETIPS: {
          // Each case accepts only its layout's exact tag string; any other non-null tag throws
          // IllegalArgumentException naming the received tag.
          if("layout/dialog_base_tips_0".equals(tag)) {
            return new DialogBaseTipsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_base_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYVIEW: {
          if("layout/layout_empty_view_0".equals(tag)) {
            return new LayoutEmptyViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTERRORVIEW: {
          if("layout/layout_error_view_0".equals(tag)) {
            return new LayoutErrorViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_error_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADINGROUND: {
          if("layout/layout_loading_round_0".equals(tag)) {
            return new LayoutLoadingRoundBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading_round is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADINGVIEW: {
          if("layout/layout_loading_view_0".equals(tag)) {
            return new LayoutLoadingViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAINBOTTOMTAB: {
          if("layout/layout_main_bottom_tab_0".equals(tag)) {
            return new LayoutMainBottomTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_main_bottom_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBAR: {
          if("layout/layout_tool_bar_0".equals(tag)) {
            return new LayoutToolBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tool_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids not in sLayoutIds, since every case either returns a binding or throws.
    return null;
  }

  /**
   * No layout here maps to a binding for the multi-view overload. A null or empty array gives
   * null, a known id with an untagged first view throws, and every other input gives null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = sLayoutIds.get(layoutId);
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
    // Reverse lookup: a known tag such as layout/dialog_base_tips_0 returns R.layout.dz, while a
    // null or unknown tag returns 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call holding twelve mappers, with capacity sized to match.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.altezo.official.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.crash_report_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.image_loader.DataBinderMapperImpl());
    result.add(new com.altezo.official.modularization.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.app_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.settings_data.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.mvvm.DataBinderMapperImpl());
    result.add(new com.altezo.official.player.DataBinderMapperImpl());
    result.add(new com.altezo.official.util.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so sKeys is built on first use of getLayoutId rather than when the outer class
   * is initialized.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the tag strings checked in getDataBinder; values are the same resource ids that
     * sLayoutIds uses as keys.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/dialog_base_tips_0", com.tornero.altezo.official.R.layout.dz);
      sKeys.put("layout/layout_empty_view_0", com.tornero.altezo.official.R.layout.w7);
      sKeys.put("layout/layout_error_view_0", com.tornero.altezo.official.R.layout.w9);
      sKeys.put("layout/layout_loading_round_0", com.tornero.altezo.official.R.layout.ex);
      sKeys.put("layout/layout_loading_view_0", com.tornero.altezo.official.R.layout.et);
      sKeys.put("layout/layout_main_bottom_tab_0", com.tornero.altezo.official.R.layout.en);
      sKeys.put("layout/layout_tool_bar_0", com.tornero.altezo.official.R.layout.jj);
    }
  }
}
