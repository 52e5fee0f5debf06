/*
 * Resolves data bindings for eleven layouts of the me module. A static table maps each R.layout id
 * to a local constant from 1 to 11. getDataBinder(View) looks that constant up, checks the root
 * view's tag against the one exact tag string expected for that layout, and builds the matching
 * generated binding class. getLayoutId goes the other way, from tag string to R.layout id, through
 * a map that loads on first use, while collectDependencies lists the other modules' mappers that
 * the data-binding runtime also consults.
 */
package com.altezo.official.module.me_impl;

import databinding.ActivityMeBinding;
import databinding.ActivityPolicyBinding;
import databinding.FragmentMeBinding;
import databinding.FragmentMeEntranceBinding;
import databinding.LayoutMeHGroupBinding;
import databinding.LayoutMeBottomBinding;
import databinding.LayoutFollowUsBinding;
import databinding.LayoutMe9GroupBinding;
import databinding.LayoutMeFillBinding;
import databinding.LayoutMeBottomTabBinding;
import databinding.LayoutMeToolbarBinding;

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
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout outside this table; each constant selects one case of the switch in
   * getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYME = 1;

  private static final int LAYOUT_ACTIVITYPOLICY = 2;

  private static final int LAYOUT_FRAGMENTME = 3;

  private static final int LAYOUT_FRAGMENTMEENTRANCE = 4;

  private static final int LAYOUT_LAYOUTFOLLOWUS = 5;

  private static final int LAYOUT_LAYOUTME9GROUP = 6;

  private static final int LAYOUT_LAYOUTMEBOTTOM = 7;

  private static final int LAYOUT_LAYOUTMEBOTTOMTAB = 8;

  private static final int LAYOUT_LAYOUTMEFILL = 9;

  private static final int LAYOUT_LAYOUTMEHGROUP = 10;

  private static final int LAYOUT_LAYOUTMETOOLBAR = 11;

  /**
   * Keyed by R.layout id and valued by the local constants above; the capacity of 11 matches the
   * eleven entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Filled once when the class is initialized, before any method can read it; each resource id
    // must be distinct, or a later put would replace an earlier entry and that layout would stop
    // resolving.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aj, LAYOUT_ACTIVITYME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.as, LAYOUT_ACTIVITYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pv, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn, LAYOUT_FRAGMENTMEENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ok, LAYOUT_LAYOUTFOLLOWUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e0, LAYOUT_LAYOUTME9GROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e1, LAYOUT_LAYOUTMEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e2, LAYOUT_LAYOUTMEBOTTOMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e3, LAYOUT_LAYOUTMEFILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e4, LAYOUT_LAYOUTMEHGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e5, LAYOUT_LAYOUTMETOOLBAR);
  }

  /**
   * Called with a single root view; returns a new binding for the eleven layouts in the table and
   * null for any other layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.pv gives 3 (LAYOUT_FRAGMENTME), while an id not in the table gives 0, so
    // the method skips straight to returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts in this table, and a missing tag throws a
      // RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag string ending in _0 for its layout; any other tag throws
      // IllegalArgumentException, naming the layout and the tag that was received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYME: {
          // Calling equals on the constant string means a tag that is not a String fails the match
          // and throws, rather than causing a ClassCastException.
          if("layout/activity_me_0".equals(tag)) {
            // Which binding class is built depends only on the local id; the tag only confirms it.
            return new ActivityMeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOLICY: {
          if("layout/activity_policy_0".equals(tag)) {
            return new ActivityPolicyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEENTRANCE: {
          if("layout/fragment_me_entrance_0".equals(tag)) {
            return new FragmentMeEntranceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFOLLOWUS: {
          if("layout/layout_follow_us_0".equals(tag)) {
            return new LayoutFollowUsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_follow_us is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTME9GROUP: {
          if("layout/layout_me_9_group_0".equals(tag)) {
            return new LayoutMe9GroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_me_9_group is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEBOTTOM: {
          if("layout/layout_me_bottom_0".equals(tag)) {
            return new LayoutMeBottomBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_me_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEBOTTOMTAB: {
          if("layout/layout_me_bottom_tab_0".equals(tag)) {
            return new LayoutMeBottomTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_me_bottom_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEFILL: {
          if("layout/layout_me_fill_0".equals(tag)) {
            return new LayoutMeFillBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_me_fill is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEHGROUP: {
          if("layout/layout_me_h_group_0".equals(tag)) {
            return new LayoutMeHGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_me_h_group is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMETOOLBAR: {
          if("layout/layout_me_toolbar_0".equals(tag)) {
            return new LayoutMeToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_me_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the table, because each of the eleven cases either returns
    // or throws.
    return null;
  }

  /**
   * Handles layouts inflated as several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so that index is never out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a layout in the table, only the first view's tag is checked, and a null tag throws; in
    // every other case the result is null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // A null tag returns 0, the same answer as a tag that is not in the map.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_me_0" gives R.layout.pv. An unknown tag gives null, which the next
    // line turns into 0 before unboxing, so no NullPointerException is thrown.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 39 matches the 39 mappers added below, so the list never needs to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(39);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.altezo.official.activation_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.ad.ad_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.base_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.config_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.image_loader.DataBinderMapperImpl());
    result.add(new com.altezo.official.kv_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.modularization.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.account_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.app_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.app_notification_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.bottom_tab_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.config_dialog_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.detail_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.fans_zone_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.feedback_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.fission_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.me_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.member_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.purelife_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.review_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.risk_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.settings_data.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.settings_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.share_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_business.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.webview_business.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.webview_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.modulle.floating_ball_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.multipack.DataBinderMapperImpl());
    result.add(new com.altezo.official.mvvm.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.for_add_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_business_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.util.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so sKeys is built the first time getLayoutId reads it, not when the outer
   * class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      // Each entry matches one put in INTERNAL_LAYOUT_ID_LOOKUP and the tag string checked in
      // getDataBinder. Adding or renaming a layout means changing all three places, or a lookup by
      // tag and a lookup by id will give different answers.
      sKeys.put("layout/activity_me_0", R.layout.aj);
      sKeys.put("layout/activity_policy_0", R.layout.as);
      sKeys.put("layout/fragment_me_0", R.layout.pv);
      sKeys.put("layout/fragment_me_entrance_0", R.layout.pn);
      sKeys.put("layout/layout_follow_us_0", R.layout.ok);
      sKeys.put("layout/layout_me_9_group_0", R.layout.e0);
      sKeys.put("layout/layout_me_bottom_0", R.layout.e1);
      sKeys.put("layout/layout_me_bottom_tab_0", R.layout.e2);
      sKeys.put("layout/layout_me_fill_0", R.layout.e3);
      sKeys.put("layout/layout_me_h_group_0", R.layout.e4);
      sKeys.put("layout/layout_me_toolbar_0", R.layout.e5);
    }
  }
}
