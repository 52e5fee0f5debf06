/*
 * Maps ten layout resources of this module to their data binding classes and back. getDataBinder
 * turns a resource id into a small code through layoutIdToCode, checks the root view's tag against
 * the one expected string for that layout and builds the matching binding. getLayoutId goes the
 * other way, from tag string to resource id, through LayoutTagHolder. The same ten layouts appear
 * in both tables and in the switch, so adding or renaming one means editing all three.
 * collectDependencies names the mappers of other modules, which are consulted for layouts this
 * class does not know.
 */
package com.altezo.official.module.risk_impl;

import databinding.FragmentMiniSettingBinding;
import databinding.FragmentMiniBrowserBinding;
import databinding.FragmentMiniPortalBinding;
import databinding.FragmentPrivacyBinding;
import databinding.FragmentRecommendBinding;
import databinding.ItemRecommendChannelBinding;
import databinding.ItemRecommendDecorationBinding;
import databinding.ItemRecommendTitleBinding;
import databinding.ItemRecommendVideoBinding;
import databinding.LayoutMiniBrowserToolBarBinding;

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
   * Codes run 1 to 10 and none is 0, because SparseIntArray.get returns 0 for an absent key and
   * getDataBinder reads 0 as not one of these layouts.
   */
  private static final int LAYOUT_FRAGMENTMINIBROWSER = 1;

  private static final int LAYOUT_FRAGMENTMINIPORTAL = 2;

  private static final int LAYOUT_FRAGMENTMINISETTING = 3;

  private static final int LAYOUT_FRAGMENTPRIVACY = 4;

  private static final int LAYOUT_FRAGMENTRECOMMEND = 5;

  private static final int LAYOUT_ITEMRECOMMENDCHANNEL = 6;

  private static final int LAYOUT_ITEMRECOMMENDDECORATION = 7;

  private static final int LAYOUT_ITEMRECOMMENDTITLE = 8;

  private static final int LAYOUT_ITEMRECOMMENDVIDEO = 9;

  private static final int LAYOUT_LAYOUTMINIBROWSERTOOLBAR = 10;

  /**
   * Keyed by layout resource id and valued by the codes above; the initial capacity of 10 fits the
   * ten entries put in the static block.
   */
  private static final SparseIntArray layoutIdToCode = new SparseIntArray(10);

  static {
    // Each resource id here must have a case in the getDataBinder switch and a matching tag string
    // in LayoutTagHolder.
    layoutIdToCode.put(R.layout.py, LAYOUT_FRAGMENTMINIBROWSER);
    layoutIdToCode.put(R.layout.p0, LAYOUT_FRAGMENTMINIPORTAL);
    layoutIdToCode.put(R.layout.p1, LAYOUT_FRAGMENTMINISETTING);
    layoutIdToCode.put(R.layout.cm, LAYOUT_FRAGMENTPRIVACY);
    layoutIdToCode.put(R.layout.cj, LAYOUT_FRAGMENTRECOMMEND);
    layoutIdToCode.put(R.layout.za, LAYOUT_ITEMRECOMMENDCHANNEL);
    layoutIdToCode.put(R.layout.zi, LAYOUT_ITEMRECOMMENDDECORATION);
    layoutIdToCode.put(R.layout.zd, LAYOUT_ITEMRECOMMENDTITLE);
    layoutIdToCode.put(R.layout.zr, LAYOUT_ITEMRECOMMENDVIDEO);
    layoutIdToCode.put(R.layout.e6, LAYOUT_LAYOUTMINIBROWSERTOOLBAR);
  }

  /**
   * Returns the binding for a single root view, or null when layoutId is not one of this module's
   * layouts, and throws when the view's tag is missing or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    // An unknown id, such as one belonging to another module, yields 0, skips all checks and
    // returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked before the switch, so a known layout whose root view carries no tag
      // fails here with a RuntimeException rather than with the IllegalArgumentException of the
      // cases.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag with one exact string and either builds that binding or
      // throws; for example, R.layout.cm maps to code 4, so the view's tag must equal
      // "layout/fragment_privacy_0" to get a FragmentPrivacyBinding.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTMINIBROWSER: {
          // String.equals is called on the literal, so a tag that is not a String, or a string
          // with another suffix, fails the match and reaches the throw below.
          if ("layout/fragment_mini_browser_0".equals(tag)) {
            return new FragmentMiniBrowserBinding(component, view);
          }
          // The message includes the received tag, so the mismatching value is visible.
          throw new IllegalArgumentException("The tag for fragment_mini_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINIPORTAL: {
          if ("layout/fragment_mini_portal_0".equals(tag)) {
            return new FragmentMiniPortalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mini_portal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINISETTING: {
          if ("layout/fragment_mini_setting_0".equals(tag)) {
            return new FragmentMiniSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mini_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVACY: {
          if ("layout/fragment_privacy_0".equals(tag)) {
            return new FragmentPrivacyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMEND: {
          if ("layout/fragment_recommend_0".equals(tag)) {
            return new FragmentRecommendBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDCHANNEL: {
          if ("layout/item_recommend_channel_0".equals(tag)) {
            return new ItemRecommendChannelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDDECORATION: {
          if ("layout/item_recommend_decoration_0".equals(tag)) {
            return new ItemRecommendDecorationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_decoration is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDTITLE: {
          if ("layout/item_recommend_title_0".equals(tag)) {
            return new ItemRecommendTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDVIDEO: {
          if ("layout/item_recommend_video_0".equals(tag)) {
            return new ItemRecommendVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_video is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMINIBROWSERTOOLBAR: {
          if ("layout/layout_mini_browser_tool_bar_0".equals(tag)) {
            return new LayoutMiniBrowserToolBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mini_browser_tool_bar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * No layout of this module is bound from several root views, so even a known id returns null
   * here once its first view's tag has been checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToCode.get(layoutId);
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
    // This is the reverse lookup: a null tag, or one absent from LayoutTagHolder, gives 0, while
    // "layout/item_recommend_video_0", for example, gives R.layout.zr.
    if (tag == null) {
      return 0;
    }
    Integer tmpCode = LayoutTagHolder.layoutTags.get(tag);
    return tmpCode == null ? 0 : tmpCode;
  }

  /**
   * Returns a fresh list on each call, holding 33 module mappers plus the data binding library's
   * baseAdapters mapper; the capacity of 34 equals the number of add calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(34);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.altezo.official.activation_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.ad.ad_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.base_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.compat.DataBinderMapperImpl());
    result.add(new com.altezo.official.config_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.image_loader.DataBinderMapperImpl());
    result.add(new com.altezo.official.kv_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.modularization.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.account_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.app_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.bottom_tab_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.channel_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.config_dialog_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.feedback_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.me_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.notification.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.risk_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.search_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.settings_data.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.settings_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_business.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.webview_business.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.webview_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.modulle.floating_ball_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.multipack.DataBinderMapperImpl());
    result.add(new com.altezo.official.mvvm.DataBinderMapperImpl());
    result.add(new com.altezo.official.network_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_business_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.util.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the tag table in its own nested class, so the JVM builds it only when getLayoutId first
   * reads it.
   */
  private static class LayoutTagHolder {
    static final HashMap<String, Integer> layoutTags;

    static {
      layoutTags = new HashMap<String, Integer>(10);
      // Each key is the tag string tested in the getDataBinder switch, and each value is the same
      // resource id used in layoutIdToCode.
      layoutTags.put("layout/fragment_mini_browser_0", R.layout.py);
      layoutTags.put("layout/fragment_mini_portal_0", R.layout.p0);
      layoutTags.put("layout/fragment_mini_setting_0", R.layout.p1);
      layoutTags.put("layout/fragment_privacy_0", R.layout.cm);
      layoutTags.put("layout/fragment_recommend_0", R.layout.cj);
      layoutTags.put("layout/item_recommend_channel_0", R.layout.za);
      layoutTags.put("layout/item_recommend_decoration_0", R.layout.zi);
      layoutTags.put("layout/item_recommend_title_0", R.layout.zd);
      layoutTags.put("layout/item_recommend_video_0", R.layout.zr);
      layoutTags.put("layout/layout_mini_browser_tool_bar_0", R.layout.e6);
    }
  }
}
