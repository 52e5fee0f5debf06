/*
 * Turns inflated views of the account screens into their binding objects. The static layoutIds
 * table maps each resource layout id to a case number from 1 to 11. getDataBinder switches on that
 * number, checks the view's tag string and constructs the matching binding class. getLayoutId goes
 * the other way, from a tag string back to the resource id, through the TagLayoutIds map. Both
 * tables must list the same eleven layouts, and collectDependencies names the other mappers to
 * combine with this one.
 */
package com.altezo.official.module.account_impl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import bindings.ActivityAccountBinding;
import bindings.FragmentAccountManagerBinding;
import bindings.FragmentAvatarBinding;
import bindings.FragmentLogInToAskBinding;
import bindings.FragmentLoginBinding;
import bindings.LayoutAccountManagerItemBinding;
import bindings.LayoutLoadingEntranceBinding;
import bindings.LayoutSimpleEntranceBinding;
import bindings.LayoutUserInfoEntranceBinding;
import bindings.LayoutWaitLoginEntranceBinding;
import bindings.LayoutWaitLoginMe9EntranceBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers start at 1 because layoutIds.get returns 0 for an unknown layout and
   * getDataBinder only treats values above 0 as its own. Each number must be unique and match one
   * case label below.
   */
  private static final int LAYOUT_ACTIVITYACCOUNT = 1;

  private static final int LAYOUT_FRAGMENTACCOUNTMANAGER = 2;

  private static final int LAYOUT_FRAGMENTAVATAR = 3;

  private static final int LAYOUT_FRAGMENTLOGINTOASK = 4;

  private static final int LAYOUT_FRAGMENTLOGIN = 5;

  private static final int LAYOUT_LAYOUTACCOUNTMANAGERITEM = 6;

  private static final int LAYOUT_LAYOUTLOADINGENTRANCE = 7;

  private static final int LAYOUT_LAYOUTSIMPLEENTRANCE = 8;

  private static final int LAYOUT_LAYOUTUSERINFOENTRANCE = 9;

  private static final int LAYOUT_LAYOUTWAITLOGINENTRANCE = 10;

  private static final int LAYOUT_LAYOUTWAITLOGINME9ENTRANCE = 11;

  /**
   * Capacity 11 matches the eleven entries put in the static block. It is only a sizing hint, so
   * adding a layout works without changing it.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(11);

  static {
    // Filled once at class initialization, before any lookup. A layout left out here is never
    // bound by this class, even if its tag is in TagLayoutIds.
    layoutIds.put(com.tornero.altezo.official.R.layout.aq, LAYOUT_ACTIVITYACCOUNT);
    layoutIds.put(com.tornero.altezo.official.R.layout.qc, LAYOUT_FRAGMENTACCOUNTMANAGER);
    layoutIds.put(com.tornero.altezo.official.R.layout.qz, LAYOUT_FRAGMENTAVATAR);
    layoutIds.put(com.tornero.altezo.official.R.layout.px, LAYOUT_FRAGMENTLOGINTOASK);
    layoutIds.put(com.tornero.altezo.official.R.layout.pt, LAYOUT_FRAGMENTLOGIN);
    layoutIds.put(com.tornero.altezo.official.R.layout.zx, LAYOUT_LAYOUTACCOUNTMANAGERITEM);
    layoutIds.put(com.tornero.altezo.official.R.layout.es, LAYOUT_LAYOUTLOADINGENTRANCE);
    layoutIds.put(com.tornero.altezo.official.R.layout.jc, LAYOUT_LAYOUTSIMPLEENTRANCE);
    layoutIds.put(com.tornero.altezo.official.R.layout.js, LAYOUT_LAYOUTUSERINFOENTRANCE);
    layoutIds.put(com.tornero.altezo.official.R.layout.j9, LAYOUT_LAYOUTWAITLOGINENTRANCE);
    layoutIds.put(com.tornero.altezo.official.R.layout.ga, LAYOUT_LAYOUTWAITLOGINME9ENTRANCE);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // For a layout id not in the table, get returns 0, the block is skipped and null is returned.
    int id = layoutIds.get(layoutId);
    if(id > 0) {
      // The tag is read before the switch, so a view of a known layout with no tag fails with a
      // RuntimeException rather than the tag-mismatch error.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the one tag ending in _0 for its layout. Every other tag throws
      // IllegalArgumentException naming the tag received, so a wrong view is never bound silently.
      switch(id) {
        case  LAYOUT_ACTIVITYACCOUNT: {
          // Example: getLayoutId("layout/activity_account_0") gives R.layout.aq, layoutIds maps
          // that to 1, and this case returns new ActivityAccountBinding(component, view).
          if ("layout/activity_account_0".equals(tag)) {
            return new ActivityAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTMANAGER: {
          if ("layout/fragment_account_manager_0".equals(tag)) {
            return new FragmentAccountManagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAVATAR: {
          if ("layout/fragment_avatar_0".equals(tag)) {
            return new FragmentAvatarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINTOASK: {
          if ("layout/fragment_log_in_to_ask_0".equals(tag)) {
            return new FragmentLogInToAskBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_log_in_to_ask is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACCOUNTMANAGERITEM: {
          if ("layout/layout_account_manager_item_0".equals(tag)) {
            return new LayoutAccountManagerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_account_manager_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADINGENTRANCE: {
          if ("layout/layout_loading_entrance_0".equals(tag)) {
            return new LayoutLoadingEntranceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSIMPLEENTRANCE: {
          if ("layout/layout_simple_entrance_0".equals(tag)) {
            return new LayoutSimpleEntranceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_simple_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERINFOENTRANCE: {
          if ("layout/layout_user_info_entrance_0".equals(tag)) {
            return new LayoutUserInfoEntranceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_info_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWAITLOGINENTRANCE: {
          if ("layout/layout_wait_login_entrance_0".equals(tag)) {
            return new LayoutWaitLoginEntranceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_wait_login_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWAITLOGINME9ENTRANCE: {
          // Example: for R.layout.ga, layoutIds gives 11, and a view tagged
          // "layout/layout_wait_login_me9_entrance_0" becomes a LayoutWaitLoginMe9EntranceBinding.
          if ("layout/layout_wait_login_me9_entrance_0".equals(tag)) {
            return new LayoutWaitLoginMe9EntranceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_wait_login_me9_entrance is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from layoutIds, since every case either returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty input returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int id = layoutIds.get(layoutId);
    if(id > 0) {
      // Only the first view's tag is checked. The switch has no cases, so a known layout with a
      // tagged first view still returns null.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(id) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first call here initializes TagLayoutIds and fills its map. An unknown tag yields null,
    // which becomes 0 instead of being unboxed.
    Integer tmpVal = TagLayoutIds.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 26 equals the number of mappers added below. Each call builds fresh instances
    // rather than reusing any.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(26);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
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
    result.add(new com.altezo.official.module.feedback_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.me_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.risk_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.settings_data.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_business.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.webview_business.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.webview_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.multipack.DataBinderMapperImpl());
    result.add(new com.altezo.official.mvvm.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.for_add_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.util.DataBinderMapperImpl());
    return result;
  }

  /**
   * Java runs this holder's static block only when tagToLayoutId is first used, so the map is not
   * built until getLayoutId needs it.
   */
  private static class TagLayoutIds {
    /**
     * Keyed by the exact tag strings that the switch in getDataBinder compares against, so a tag
     * renamed in one place must be renamed in the other.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(11);

    static {
      tagToLayoutId.put("layout/activity_account_0", com.tornero.altezo.official.R.layout.aq);
      tagToLayoutId.put("layout/fragment_account_manager_0", com.tornero.altezo.official.R.layout.qc);
      tagToLayoutId.put("layout/fragment_avatar_0", com.tornero.altezo.official.R.layout.qz);
      tagToLayoutId.put("layout/fragment_log_in_to_ask_0", com.tornero.altezo.official.R.layout.px);
      tagToLayoutId.put("layout/fragment_login_0", com.tornero.altezo.official.R.layout.pt);
      tagToLayoutId.put("layout/layout_account_manager_item_0", com.tornero.altezo.official.R.layout.zx);
      tagToLayoutId.put("layout/layout_loading_entrance_0", com.tornero.altezo.official.R.layout.es);
      tagToLayoutId.put("layout/layout_simple_entrance_0", com.tornero.altezo.official.R.layout.jc);
      tagToLayoutId.put("layout/layout_user_info_entrance_0", com.tornero.altezo.official.R.layout.js);
      tagToLayoutId.put("layout/layout_wait_login_entrance_0", com.tornero.altezo.official.R.layout.j9);
      tagToLayoutId.put("layout/layout_wait_login_me9_entrance_0", com.tornero.altezo.official.R.layout.ga);
    }
  }
}
