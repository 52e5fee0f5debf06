/*
 * Maps this module's eight layout resources to their binding classes, so a view inflated from one
 * of them gets the matching typed binding object. Two tables cover the same eight layouts.
 * INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a small case number that getDataBinder
 * switches on. InnerLayoutIdLookup.sKeys turns a view tag string back into a resource id for
 * getLayoutId. Before building a binding, getDataBinder checks that the root view carries exactly
 * the tag string expected for that layout. collectDependencies returns a fresh list of mapper
 * instances from other packages.
 */
package com.tornero.altezo.official.otoapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.ActivityHomeBinding;
import databinding.ActivityLockScreenRemindBinding;
import databinding.ActivityRouterBinding;
import databinding.DialogBackgroundPlayResultBinding;
import databinding.DialogBackgroundPlaySearchingBinding;
import databinding.ErrorRetryDialogBinding;
import databinding.FragmentContainerBinding;
import databinding.ProgressSearchBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers start at 1 on purpose: SparseIntArray.get returns 0 for a missing key, so 0 is
   * kept free to mean "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYHOME = 1;

  private static final int LAYOUT_ACTIVITYLOCKSCREENREMIND = 2;

  private static final int LAYOUT_ACTIVITYROUTER = 3;

  private static final int LAYOUT_DIALOGBACKGROUNDPLAYRESULT = 4;

  private static final int LAYOUT_DIALOGBACKGROUNDPLAYSEARCHING = 5;

  private static final int LAYOUT_ERRORRETRYDIALOG = 6;

  private static final int LAYOUT_FRAGMENTCONTAINER = 7;

  private static final int LAYOUT_PROGRESSSEARCH = 8;

  /**
   * Keys are R.layout resource ids and values are the case constants above; the initial capacity
   * of 8 matches the eight puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    // Adding a layout takes four matching edits: a new constant, a put here, a case in
    // getDataBinder and an entry in InnerLayoutIdLookup.sKeys. If the put here is missing,
    // getDataBinder returns null for that layout even when the other three edits are made.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.activity_lock_screen_remind, LAYOUT_ACTIVITYLOCKSCREENREMIND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.activity_router, LAYOUT_ACTIVITYROUTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.dialog_background_play_result, LAYOUT_DIALOGBACKGROUNDPLAYRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.dialog_background_play_searching, LAYOUT_DIALOGBACKGROUNDPLAYSEARCHING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.error_retry_dialog, LAYOUT_ERRORRETRYDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.fragment_container, LAYOUT_FRAGMENTCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.progress_search, LAYOUT_PROGRESSSEARCH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: passing R.layout.activity_home yields 1 (LAYOUT_ACTIVITYHOME). Any id not put in
    // the table yields 0, which skips the block and ends in a null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the eight known layouts pass this test, because every case constant is at least 1.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view handed in, and that tag decides which binding is built.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag fails here before any switch case runs, so a null
        // tag never reaches an equals check.
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Every value the lookup can return has its own case, and each
      // case either returns or throws, so none falls through.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOME: {
          // Calling equals on the string constant makes a non-String tag simply fail the match
          // instead of failing the call. The match must be exact, so a tag belonging to another
          // layout, such as "layout/activity_router_0", fails here.
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBinding(component, view);
          }
          // Reached when the layout id is known but the tag names a different layout or has any
          // other value; the message includes the tag that was received.
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCKSCREENREMIND: {
          if ("layout/activity_lock_screen_remind_0".equals(tag)) {
            return new ActivityLockScreenRemindBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lock_screen_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROUTER: {
          if ("layout/activity_router_0".equals(tag)) {
            return new ActivityRouterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_router is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBACKGROUNDPLAYRESULT: {
          if ("layout/dialog_background_play_result_0".equals(tag)) {
            return new DialogBackgroundPlayResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_background_play_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBACKGROUNDPLAYSEARCHING: {
          if ("layout/dialog_background_play_searching_0".equals(tag)) {
            return new DialogBackgroundPlaySearchingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_background_play_searching is invalid. Received: " + tag);
        }
        case  LAYOUT_ERRORRETRYDIALOG: {
          if ("layout/error_retry_dialog_0".equals(tag)) {
            return new ErrorRetryDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for error_retry_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTAINER: {
          if ("layout/fragment_container_0".equals(tag)) {
            return new FragmentContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_container is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSSEARCH: {
          if ("layout/progress_search_0".equals(tag)) {
            return new ProgressSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_search is invalid. Received: " + tag);
        }
      }
    }
    // Only unknown layout ids get here, because each known id either returns a binding or throws
    // inside its case.
    return null;
  }

  /**
   * Takes an array of root views, for layouts inflated as several sibling roots. It validates the
   * tag of views[0] only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is always a valid
    // index.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that doesn't throw ends here, so this overload returns null for known and unknown
    // layouts alike.
    return null;
  }

  /**
   * Reverse of the lookup in getDataBinder: turns a view tag string back into its R.layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, the same result as a tag with no entry.
    if (tag == null) {
      return 0;
    }
    // This is the first use of InnerLayoutIdLookup, so its static table is filled here, on the
    // first getLayoutId call with a non-null tag. Example: "layout/progress_search_0" gives
    // R.layout.progress_search, while any other string gives null from the map and 0 from this
    // method.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 79 equals the number of add calls below. Each call builds a new list
    // and new mapper instances, and the list keeps the order in which they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(79);
    // The first entry comes from the data binding library's own base adapters package; the rest
    // come from other packages of the app and its libraries.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.nemo.vidmate.tuber.sound_effects_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.activation_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.ad.ad_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.base_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.compat.DataBinderMapperImpl());
    result.add(new com.altezo.official.config_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.crash_report_flurry_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.crash_report_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.crash_report_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.encode_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.extractor.host.common.DataBinderMapperImpl());
    result.add(new com.altezo.official.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.image_loader.DataBinderMapperImpl());
    result.add(new com.altezo.official.impl_isolation.DataBinderMapperImpl());
    result.add(new com.altezo.official.kv_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.memory_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.modularization.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.account_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.album_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.apm_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.apm_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.app_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.app_notification_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.bottom_tab_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.bubble_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.channel_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.comments_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.config_dialog_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.deeplink_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.detail_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.fans_zone_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.featured_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.feedback_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.fission_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.guide_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.history_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.like_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.livechat_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.me_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.member_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.music_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.not_interested_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.notification.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.play_background_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.play_popup_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.player_manager_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.playlist_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.purelife_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.push_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.review_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.risk_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.search_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.settings_data.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.settings_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.share_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.shorts_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.subscription_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_business.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.trending_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.upgrade_guide_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.user_assets_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.video_insert_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.wacth_later_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.modulle.floating_ball_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.multipack.DataBinderMapperImpl());
    result.add(new com.altezo.official.mvvm.DataBinderMapperImpl());
    result.add(new com.altezo.official.network_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.dialog_business.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.for_add_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_business_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.player.DataBinderMapperImpl());
    result.add(new com.altezo.official.tool.DataBinderMapperImpl());
    result.add(new com.altezo.official.util.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder for the tag-to-id map. Its static initializer runs only when the class is first
   * used, which happens inside getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against, so each layout's tag here
     * must stay identical to the tag in its case there. Values are R.layout ids, so for each of
     * the eight layouts a tag found here maps back to the id that getDataBinder accepts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_home_0", com.tornero.altezo.official.R.layout.activity_home);
      sKeys.put("layout/activity_lock_screen_remind_0", com.tornero.altezo.official.R.layout.activity_lock_screen_remind);
      sKeys.put("layout/activity_router_0", com.tornero.altezo.official.R.layout.activity_router);
      sKeys.put("layout/dialog_background_play_result_0", com.tornero.altezo.official.R.layout.dialog_background_play_result);
      sKeys.put("layout/dialog_background_play_searching_0", com.tornero.altezo.official.R.layout.dialog_background_play_searching);
      sKeys.put("layout/error_retry_dialog_0", com.tornero.altezo.official.R.layout.error_retry_dialog);
      sKeys.put("layout/fragment_container_0", com.tornero.altezo.official.R.layout.fragment_container);
      sKeys.put("layout/progress_search_0", com.tornero.altezo.official.R.layout.progress_search);
    }
  }
}
