/*
 * Maps the subscription module's layout resource ids to their generated binding classes for the
 * data binding runtime. The static layoutIds table turns a resource id into a small local
 * constant. getDataBinder switches on that constant, checks the root view's tag against the one
 * expected tag, and builds the matching binding. getLayoutId goes the other way, from tag string
 * to resource id, through a table that is loaded lazily. collectDependencies returns fresh
 * instances of other modules' mappers, which the runtime can also consult.
 */
package com.altezo.official.module.subscription_impl;

import binding.AppConstants;
import binding.ColorCycleDrawable;
import binding.FragmentItemSubscriptionBinding;
import binding.FragmentSubscriptionWrapperBinding;
import binding.FragmentTabSubscriptionBinding;
import binding.LayoutIncognitoSettingItemBinding;
import binding.LayoutSubChannelItemVerticalBinding;
import binding.LayoutSubEmptyBinding;
import binding.LayoutSubscriptionEntranceItemBinding;
import binding.LayoutSubscriptionHeaderItemBinding;
import binding.ShareMyselfDataSource;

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
   * The local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout that is not in this table.
   */
  private static final int LAYOUT_FRAGMENTITEMSUBSCRIPTION = 1;

  private static final int LAYOUT_FRAGMENTSUBNOTLOGIN = 2;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONLIST = 3;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONOUTSIDE = 4;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONWRAPPER = 5;

  private static final int LAYOUT_FRAGMENTTABSUBSCRIPTION = 6;

  private static final int LAYOUT_LAYOUTSUBCHANNELITEMVERTICAL = 7;

  private static final int LAYOUT_LAYOUTSUBEMPTY = 8;

  private static final int LAYOUT_LAYOUTSUBSCRIPTIONENTRANCEITEM = 9;

  private static final int LAYOUT_LAYOUTSUBSCRIPTIONHEADERGROUP = 10;

  private static final int LAYOUT_LAYOUTSUBSCRIPTIONHEADERITEM = 11;

  /**
   * The capacity of 11 matches the eleven entries put in the static block below; the keys are
   * resource ids and the values are the local constants above.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(11);

  static {
    // Each resource id is paired with exactly one local constant. A layout added here also needs a
    // case in getDataBinder and a tag entry in InnerLayoutIdLookup; without them its lookups end
    // in null or 0.
    layoutIds.put(com.tornero.altezo.official.R.layout.pu, LAYOUT_FRAGMENTITEMSUBSCRIPTION);
    layoutIds.put(com.tornero.altezo.official.R.layout.c4, LAYOUT_FRAGMENTSUBNOTLOGIN);
    layoutIds.put(com.tornero.altezo.official.R.layout.c5, LAYOUT_FRAGMENTSUBSCRIPTIONLIST);
    layoutIds.put(com.tornero.altezo.official.R.layout.c6, LAYOUT_FRAGMENTSUBSCRIPTIONOUTSIDE);
    layoutIds.put(com.tornero.altezo.official.R.layout.c7, LAYOUT_FRAGMENTSUBSCRIPTIONWRAPPER);
    layoutIds.put(com.tornero.altezo.official.R.layout.c8, LAYOUT_FRAGMENTTABSUBSCRIPTION);
    layoutIds.put(com.tornero.altezo.official.R.layout.jl, LAYOUT_LAYOUTSUBCHANNELITEMVERTICAL);
    layoutIds.put(com.tornero.altezo.official.R.layout.jh, LAYOUT_LAYOUTSUBEMPTY);
    layoutIds.put(com.tornero.altezo.official.R.layout.jk, LAYOUT_LAYOUTSUBSCRIPTIONENTRANCEITEM);
    layoutIds.put(com.tornero.altezo.official.R.layout.jz, LAYOUT_LAYOUTSUBSCRIPTIONHEADERGROUP);
    layoutIds.put(com.tornero.altezo.official.R.layout.jw, LAYOUT_LAYOUTSUBSCRIPTIONHEADERITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not in the table yields 0. That skips the tag check and the switch, so
    // such layouts end in null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout the view was inflated from; without a tag the layout
      // cannot be confirmed, so a null tag throws before any case runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its one tag string ending in _0. For example, a view passed with
      // R.layout.pu but tagged layout/fragment_item_subscription_1 fails the equals check and
      // throws IllegalArgumentException instead of getting a binding.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTITEMSUBSCRIPTION: {
          if ("layout/fragment_item_subscription_0".equals(tag)) {
            return new FragmentItemSubscriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBNOTLOGIN: {
          if ("layout/fragment_sub_not_login_0".equals(tag)) {
            return new ShareMyselfDataSource(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sub_not_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIPTIONLIST: {
          if ("layout/fragment_subscription_list_0".equals(tag)) {
            return new ColorCycleDrawable(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIPTIONOUTSIDE: {
          if ("layout/fragment_subscription_outside_0".equals(tag)) {
            return new AppConstants(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription_outside is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIPTIONWRAPPER: {
          if ("layout/fragment_subscription_wrapper_0".equals(tag)) {
            return new FragmentSubscriptionWrapperBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription_wrapper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABSUBSCRIPTION: {
          if ("layout/fragment_tab_subscription_0".equals(tag)) {
            return new FragmentTabSubscriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUBCHANNELITEMVERTICAL: {
          if ("layout/layout_sub_channel_item_vertical_0".equals(tag)) {
            return new LayoutSubChannelItemVerticalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sub_channel_item_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUBEMPTY: {
          if ("layout/layout_sub_empty_0".equals(tag)) {
            return new LayoutSubEmptyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sub_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUBSCRIPTIONENTRANCEITEM: {
          if ("layout/layout_subscription_entrance_item_0".equals(tag)) {
            return new LayoutSubscriptionEntranceItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_subscription_entrance_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUBSCRIPTIONHEADERGROUP: {
          if ("layout/layout_subscription_header_group_0".equals(tag)) {
            return new LayoutIncognitoSettingItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_subscription_header_group is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUBSCRIPTIONHEADERITEM: {
          if ("layout/layout_subscription_header_item_0".equals(tag)) {
            return new LayoutSubscriptionHeaderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_subscription_header_item is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only for ids missing from layoutIds, because the table yields only 0 or 1 to
    // 11, and every one of those cases either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is consulted.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked, even when several views are passed.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a matched id still returns null after the tag check; this
      // overload never builds a binding.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys triggers that class's static initializer. For
    // example, "layout/layout_sub_empty_0" gives R.layout.jh, and an unlisted tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This mapper translates no BR ids and returns null for every id.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 30 equals the number of mappers added below. Each call builds a new list and
    // a new instance of every mapper in it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(30);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.altezo.official.activation_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.base_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.config_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.image_loader.DataBinderMapperImpl());
    result.add(new com.altezo.official.modularization.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.account_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.app_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.app_notification_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.bottom_tab_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.bubble_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.channel_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.detail_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.me_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.risk_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.search_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.settings_data.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.subscription_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_business.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.user_assets_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.multipack.DataBinderMapperImpl());
    result.add(new com.altezo.official.mvvm.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_business_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.util.DataBinderMapperImpl());
    return result;
  }

  /**
   * This holder's static block runs only when sKeys is first read, so the string table is not
   * built until getLayoutId needs it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      // The keys are the same tag strings that getDataBinder compares against, and the values are
      // the resource ids used as keys in layoutIds. A tag therefore leads back to the same local
      // constant and switch case.
      sKeys.put("layout/fragment_item_subscription_0", com.tornero.altezo.official.R.layout.pu);
      sKeys.put("layout/fragment_sub_not_login_0", com.tornero.altezo.official.R.layout.c4);
      sKeys.put("layout/fragment_subscription_list_0", com.tornero.altezo.official.R.layout.c5);
      sKeys.put("layout/fragment_subscription_outside_0", com.tornero.altezo.official.R.layout.c6);
      sKeys.put("layout/fragment_subscription_wrapper_0", com.tornero.altezo.official.R.layout.c7);
      sKeys.put("layout/fragment_tab_subscription_0", com.tornero.altezo.official.R.layout.c8);
      sKeys.put("layout/layout_sub_channel_item_vertical_0", com.tornero.altezo.official.R.layout.jl);
      sKeys.put("layout/layout_sub_empty_0", com.tornero.altezo.official.R.layout.jh);
      sKeys.put("layout/layout_subscription_entrance_item_0", com.tornero.altezo.official.R.layout.jk);
      sKeys.put("layout/layout_subscription_header_group_0", com.tornero.altezo.official.R.layout.jz);
      sKeys.put("layout/layout_subscription_header_item_0", com.tornero.altezo.official.R.layout.jw);
    }
  }
}
