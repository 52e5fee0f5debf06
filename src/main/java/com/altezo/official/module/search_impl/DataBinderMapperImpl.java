/*
 * Maps the search module's layouts to their data-binding objects for the androidx data binding
 * framework. A static SparseIntArray turns resource ids from com.tornero.altezo.official.R into
 * internal ids 1 to 18. getDataBinder switches on that internal id and, after checking the root
 * view's tag, constructs the matching binding. getLayoutId goes the other way, from a tag string
 * to a resource id, through the nested LayoutTagMap. collectDependencies returns mappers from
 * other packages, and both tables are filled once during static initialization and only read
 * afterwards.
 */
package com.altezo.official.module.search_impl;

import alg.LayoutIncognitoSettingItemBinding;
import alg.FragmentSearchLittleFilterBinding;
import alg.FragmentSearchContentBinding;
import alg.LayoutHistoryMoreItemBinding;
import alg.FragmentSearchFilterBinding;
import alg.LayoutSearchToolbarBinding;
import alg.LayoutLittleFilterItemBinding;
import alg.LayoutFilterItemBinding;
import alg.AppConstants;
import alg.LayoutHistoryItemBinding;
import alg.FragmentSearchResultContainerBinding;
import alg.LayoutWebViewSearchItemBinding;
import alg.FragmentSearchResultBinding;
import alg.LayoutFilterConditionItemBinding;
import alg.LayoutSearchContentEmptyItemBinding;
import alg.FragmentFilterConditionBinding;
import alg.FragmentGoogleSearchFragmentBinding;
import alg.FragmentRemoveHistoryBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the 18 layouts must appear in three places kept in step: INTERNAL_LAYOUT_ID_LOOKUP, a
 * case in the single-view getDataBinder, and LayoutTagMap, with the same "layout/<name>_0" tag
 * string in the case and in the map.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run from 1 to 18 with no gaps. They must stay positive and distinct, because
   * SparseIntArray.get returns 0 for an unknown key and getDataBinder treats anything not above 0
   * as not handled here.
   */
  private static final int LAYOUT_FRAGMENTFILTERCONDITION = 1;

  private static final int LAYOUT_FRAGMENTGOOGLESEARCHFRAGMENT = 2;

  private static final int LAYOUT_FRAGMENTREMOVEHISTORY = 3;

  private static final int LAYOUT_FRAGMENTSEARCH = 4;

  private static final int LAYOUT_FRAGMENTSEARCHCONTENT = 5;

  private static final int LAYOUT_FRAGMENTSEARCHFILTER = 6;

  private static final int LAYOUT_FRAGMENTSEARCHLITTLEFILTER = 7;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 8;

  private static final int LAYOUT_FRAGMENTSEARCHRESULTCONTAINER = 9;

  private static final int LAYOUT_LAYOUTASSOCIATEITEM = 10;

  private static final int LAYOUT_LAYOUTFILTERCONDITIONITEM = 11;

  private static final int LAYOUT_LAYOUTFILTERITEM = 12;

  private static final int LAYOUT_LAYOUTHISTORYITEM = 13;

  private static final int LAYOUT_LAYOUTHISTORYMOREITEM = 14;

  private static final int LAYOUT_LAYOUTLITTLEFILTERITEM = 15;

  private static final int LAYOUT_LAYOUTSEARCHCONTENTEMPTYITEM = 16;

  private static final int LAYOUT_LAYOUTSEARCHTOOLBAR = 17;

  private static final int LAYOUT_LAYOUTWEBVIEWSEARCHITEM = 18;

  /**
   * The initial capacity of 18 matches the number of layouts put in the static block, so filling
   * it needs no growth; adding a layout means adding a put and a constant here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Keys are resource ids from com.tornero.altezo.official.R, not from this package. Each key
    // must be unique, since a second put with the same id would replace the first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.fragment_filter_condition, LAYOUT_FRAGMENTFILTERCONDITION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.fragment_google_search_fragment, LAYOUT_FRAGMENTGOOGLESEARCHFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.fragment_remove_history, LAYOUT_FRAGMENTREMOVEHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.fragment_search_content, LAYOUT_FRAGMENTSEARCHCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.fragment_search_filter, LAYOUT_FRAGMENTSEARCHFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.fragment_search_little_filter, LAYOUT_FRAGMENTSEARCHLITTLEFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.fragment_search_result_container, LAYOUT_FRAGMENTSEARCHRESULTCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.layout_associate_item, LAYOUT_LAYOUTASSOCIATEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.layout_filter_condition_item, LAYOUT_LAYOUTFILTERCONDITIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.layout_filter_item, LAYOUT_LAYOUTFILTERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.layout_history_item, LAYOUT_LAYOUTHISTORYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.layout_history_more_item, LAYOUT_LAYOUTHISTORYMOREITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.layout_little_filter_item, LAYOUT_LAYOUTLITTLEFILTERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.layout_search_content_empty_item, LAYOUT_LAYOUTSEARCHCONTENTEMPTYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.layout_search_toolbar, LAYOUT_LAYOUTSEARCHTOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.layout_web_view_search_item, LAYOUT_LAYOUTWEBVIEWSEARCHITEM);
  }

  /**
   * Resolves a binding for a view that has a single root: resource id, then internal id, then a
   * tag check, then the binding constructor for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown resource ids come back as 0 from SparseIntArray.get. For example, an id from another
    // module's R class yields 0, skips the whole block and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this mapper, so views from
      // other layouts are never checked for a tag here.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be matched to a binding, so it fails
      // at once with a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: an exact equals against one tag string, which returns a new
      // binding on a match, or else an IllegalArgumentException that includes the received tag. No
      // case falls through, and the switch has no default; an internal id outside 1 to 18 cannot
      // come from the lookup table.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTFILTERCONDITION: {
          // The tag must match exactly, including the "_0" suffix. For example, a view inflated
          // from fragment_filter_condition with the tag "layout/fragment_filter_condition_0" gives
          // a FragmentFilterConditionBinding, while "layout/fragment_filter_condition" throws.
          if ("layout/fragment_filter_condition_0".equals(tag)) {
            return new FragmentFilterConditionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_condition is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOOGLESEARCHFRAGMENT: {
          if ("layout/fragment_google_search_fragment_0".equals(tag)) {
            return new FragmentGoogleSearchFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_google_search_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMOVEHISTORY: {
          if ("layout/fragment_remove_history_0".equals(tag)) {
            return new FragmentRemoveHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remove_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            // The object built for fragment_search is an AppConstants instance, so code that casts
            // the result for this layout has to expect that type.
            return new AppConstants(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHCONTENT: {
          if ("layout/fragment_search_content_0".equals(tag)) {
            return new FragmentSearchContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHFILTER: {
          if ("layout/fragment_search_filter_0".equals(tag)) {
            return new FragmentSearchFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHLITTLEFILTER: {
          if ("layout/fragment_search_little_filter_0".equals(tag)) {
            return new FragmentSearchLittleFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_little_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHRESULT: {
          if ("layout/fragment_search_result_0".equals(tag)) {
            return new FragmentSearchResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHRESULTCONTAINER: {
          if ("layout/fragment_search_result_container_0".equals(tag)) {
            return new FragmentSearchResultContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result_container is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTASSOCIATEITEM: {
          if ("layout/layout_associate_item_0".equals(tag)) {
            // The object built for layout_associate_item is a LayoutIncognitoSettingItemBinding
            // instance, so callers casting the result for this layout must expect that type.
            return new LayoutIncognitoSettingItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_associate_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFILTERCONDITIONITEM: {
          if ("layout/layout_filter_condition_item_0".equals(tag)) {
            return new LayoutFilterConditionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_filter_condition_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFILTERITEM: {
          if ("layout/layout_filter_item_0".equals(tag)) {
            return new LayoutFilterItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_filter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHISTORYITEM: {
          if ("layout/layout_history_item_0".equals(tag)) {
            return new LayoutHistoryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHISTORYMOREITEM: {
          if ("layout/layout_history_more_item_0".equals(tag)) {
            return new LayoutHistoryMoreItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_history_more_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLITTLEFILTERITEM: {
          if ("layout/layout_little_filter_item_0".equals(tag)) {
            return new LayoutLittleFilterItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_little_filter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHCONTENTEMPTYITEM: {
          if ("layout/layout_search_content_empty_item_0".equals(tag)) {
            return new LayoutSearchContentEmptyItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_content_empty_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHTOOLBAR: {
          if ("layout/layout_search_toolbar_0".equals(tag)) {
            return new LayoutSearchToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWEBVIEWSEARCHITEM: {
          if ("layout/layout_web_view_search_item_0".equals(tag)) {
            return new LayoutWebViewSearchItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_web_view_search_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP. Any known id either
    // returns a binding or throws above.
    return null;
  }

  /**
   * Overload for layouts inflated with several root views. Only the first view's tag is checked,
   * and none of the 18 layouts here gets a binding object from this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The lookup works as in the single-view overload: 0 means the resource id is not one of this
    // module's 18 layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose first root view has no tag throws a RuntimeException. If the tag is
      // present, the method continues and returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, whether or not the layout is known.
    return null;
  }

  /**
   * Reverse lookup from a view tag to the resource id of its layout. For example,
   * "layout/layout_search_toolbar_0" gives R.layout.layout_search_toolbar.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched. This matters because HashMap.get would
    // accept null and look up a null key.
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutTagMap runs its static initializer, so the map is filled lazily on
    // the first non-null call here.
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    // Unknown tags also return 0, the same value as a null tag, so callers cannot tell those two
    // cases apart from the result.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Builds a new list on every call, holding one mapper instance for each listed package, so the
   * framework can also reach bindings for layouts that this class does not handle.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 36 equals the number of add calls below, so the list never grows; it should
    // change along with the list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(36);
    // Entries are added in a fixed order, with the androidx base adapters and the com.chad.library
    // mapper first, followed by the com.altezo.official packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.altezo.official.activation_interface.DataBinderMapperImpl());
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
    result.add(new com.altezo.official.module.detail_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.notification.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.playlist_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.risk_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.search_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.settings_data.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.subscription_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_business.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.upgrade_guide_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.video_insert_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.webview_business.DataBinderMapperImpl());
    result.add(new com.altezo.official.modulle.floating_ball_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.multipack.DataBinderMapperImpl());
    result.add(new com.altezo.official.mvvm.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.dialog_business.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.for_add_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_business_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.util.DataBinderMapperImpl());
    return result;
  }

  /**
   * The nested holder keeps the tag map apart from the id lookup, so the map is filled only when
   * getLayoutId first uses it, not when the outer class loads.
   */
  private static class LayoutTagMap {
    /**
     * The capacity of 18 gives a HashMap table large enough that the 18 entries below fit without
     * resizing. The map is written only in this static block and read afterwards by getLayoutId.
     */
    static final HashMap<String, Integer> tagToLayoutId=new HashMap<String, Integer>(18);
        static {
            // Each key is the exact tag string that getDataBinder compares against, and each value
            // is the resource id that INTERNAL_LAYOUT_ID_LOOKUP uses as a key. Round tripping a
            // tag through getLayoutId and then getDataBinder reaches the same case.
            tagToLayoutId.put("layout/fragment_filter_condition_0", com.tornero.altezo.official.R.layout.fragment_filter_condition);
            tagToLayoutId.put("layout/fragment_google_search_fragment_0", com.tornero.altezo.official.R.layout.fragment_google_search_fragment);
            tagToLayoutId.put("layout/fragment_remove_history_0", com.tornero.altezo.official.R.layout.fragment_remove_history);
            tagToLayoutId.put("layout/fragment_search_0", com.tornero.altezo.official.R.layout.fragment_search);
            tagToLayoutId.put("layout/fragment_search_content_0", com.tornero.altezo.official.R.layout.fragment_search_content);
            tagToLayoutId.put("layout/fragment_search_filter_0", com.tornero.altezo.official.R.layout.fragment_search_filter);
            tagToLayoutId.put("layout/fragment_search_little_filter_0", com.tornero.altezo.official.R.layout.fragment_search_little_filter);
            tagToLayoutId.put("layout/fragment_search_result_0", com.tornero.altezo.official.R.layout.fragment_search_result);
            tagToLayoutId.put("layout/fragment_search_result_container_0", com.tornero.altezo.official.R.layout.fragment_search_result_container);
            tagToLayoutId.put("layout/layout_associate_item_0", com.tornero.altezo.official.R.layout.layout_associate_item);
            tagToLayoutId.put("layout/layout_filter_condition_item_0", com.tornero.altezo.official.R.layout.layout_filter_condition_item);
            tagToLayoutId.put("layout/layout_filter_item_0", com.tornero.altezo.official.R.layout.layout_filter_item);
            tagToLayoutId.put("layout/layout_history_item_0", com.tornero.altezo.official.R.layout.layout_history_item);
            tagToLayoutId.put("layout/layout_history_more_item_0", com.tornero.altezo.official.R.layout.layout_history_more_item);
            tagToLayoutId.put("layout/layout_little_filter_item_0", com.tornero.altezo.official.R.layout.layout_little_filter_item);
            tagToLayoutId.put("layout/layout_search_content_empty_item_0", com.tornero.altezo.official.R.layout.layout_search_content_empty_item);
            tagToLayoutId.put("layout/layout_search_toolbar_0", com.tornero.altezo.official.R.layout.layout_search_toolbar);
            tagToLayoutId.put("layout/layout_web_view_search_item_0", com.tornero.altezo.official.R.layout.layout_web_view_search_item);
        }
    }
}
