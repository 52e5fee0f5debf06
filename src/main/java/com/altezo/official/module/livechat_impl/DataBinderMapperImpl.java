/*
 * Maps the livechat module's layout resource ids and view tags to their binding classes for the
 * data binding framework. A static SparseIntArray turns each R.layout id into a small internal
 * code from 1 to 18. getDataBinder switches on that code, checks that the root view's tag is the
 * exact string for that layout, and constructs the matching binding. getLayoutId runs the other
 * way, from a tag string to an R.layout id, through a separate HashMap. collectDependencies lists
 * the mappers of the other libraries and modules. Both tables are filled once in static
 * initializers and only read afterwards.
 */
package com.altezo.official.module.livechat_impl;

import databinding.DialogLivechatBlockMessageConfirmBinding;
import databinding.DialogLivechatMessageInputBinding;
import databinding.DialogLivechatMessageOperationBinding;
import databinding.DialogLivechatReportBinding;
import databinding.DialogLivechatReportSuccessfullyReminderBinding;
import databinding.FragmentLivechatBinding;
import databinding.ItemLivechatFilterBinding;
import databinding.ItemLivechatMessageOperationBinding;
import databinding.ItemLivechatNormalMessageBinding;
import databinding.ItemLivechatReportOptionBinding;
import databinding.ItemLivechatReportSubOptionBinding;
import databinding.ItemLivechatRewardMessageBinding;
import databinding.LayoutLivechatMessageInputBinding;
import databinding.WidgetLivechatFilterPanelBinding;
import databinding.WidgetLivechatNameContentBinding;
import databinding.WidgetLivechatReportSubOptionsPanelBinding;
import databinding.WidgetLivechatStickyTopMessageBinding;
import databinding.WidgetLivechatUndoToastBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every lookup reads the static tables, so any number of instances behave
 * alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal codes start at 1 because SparseIntArray.get returns 0 for an absent key, which leaves
   * 0 to mean "not a layout of this module". Each code must appear once in the table below and
   * once as a case in getDataBinder.
   */
  private static final int LAYOUT_DIALOGLIVECHATBLOCKMESSAGECONFIRM = 1;

  private static final int LAYOUT_DIALOGLIVECHATMESSAGEINPUT = 2;

  private static final int LAYOUT_DIALOGLIVECHATMESSAGEOPERATION = 3;

  private static final int LAYOUT_DIALOGLIVECHATREPORT = 4;

  private static final int LAYOUT_DIALOGLIVECHATREPORTSUCCESSFULLYREMINDER = 5;

  private static final int LAYOUT_FRAGMENTLIVECHAT = 6;

  private static final int LAYOUT_ITEMLIVECHATFILTER = 7;

  private static final int LAYOUT_ITEMLIVECHATMESSAGEOPERATION = 8;

  private static final int LAYOUT_ITEMLIVECHATNORMALMESSAGE = 9;

  private static final int LAYOUT_ITEMLIVECHATREPORTOPTION = 10;

  private static final int LAYOUT_ITEMLIVECHATREPORTSUBOPTION = 11;

  private static final int LAYOUT_ITEMLIVECHATREWARDMESSAGE = 12;

  private static final int LAYOUT_LAYOUTLIVECHATMESSAGEINPUT = 13;

  private static final int LAYOUT_WIDGETLIVECHATFILTERPANEL = 14;

  private static final int LAYOUT_WIDGETLIVECHATNAMECONTENT = 15;

  private static final int LAYOUT_WIDGETLIVECHATREPORTSUBOPTIONSPANEL = 16;

  private static final int LAYOUT_WIDGETLIVECHATSTICKYTOPMESSAGE = 17;

  private static final int LAYOUT_WIDGETLIVECHATUNDOTOAST = 18;

  /**
   * Keyed by R.layout id and valued by the internal codes above. The initial capacity of 18
   * matches the 18 entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Every layout handled by getDataBinder must be registered here. If one is left out,
    // getDataBinder returns null for it instead of building a binding, while its tag would still
    // resolve through getLayoutId.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_livechat_block_message_confirm, LAYOUT_DIALOGLIVECHATBLOCKMESSAGECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_livechat_message_input, LAYOUT_DIALOGLIVECHATMESSAGEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_livechat_message_operation, LAYOUT_DIALOGLIVECHATMESSAGEOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_livechat_report, LAYOUT_DIALOGLIVECHATREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_livechat_report_successfully_reminder, LAYOUT_DIALOGLIVECHATREPORTSUCCESSFULLYREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_livechat, LAYOUT_FRAGMENTLIVECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_livechat_filter, LAYOUT_ITEMLIVECHATFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_livechat_message_operation, LAYOUT_ITEMLIVECHATMESSAGEOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_livechat_normal_message, LAYOUT_ITEMLIVECHATNORMALMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_livechat_report_option, LAYOUT_ITEMLIVECHATREPORTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_livechat_report_sub_option, LAYOUT_ITEMLIVECHATREPORTSUBOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_livechat_reward_message, LAYOUT_ITEMLIVECHATREWARDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_livechat_message_input, LAYOUT_LAYOUTLIVECHATMESSAGEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_livechat_filter_panel, LAYOUT_WIDGETLIVECHATFILTERPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_livechat_name_content, LAYOUT_WIDGETLIVECHATNAMECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_livechat_report_sub_options_panel, LAYOUT_WIDGETLIVECHATREPORTSUBOPTIONSPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_livechat_sticky_top_message, LAYOUT_WIDGETLIVECHATSTICKYTOPMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_livechat_undo_toast, LAYOUT_WIDGETLIVECHATUNDOTOAST);
  }

  /**
   * Builds the binding for a single inflated root view. For an id not in the table, such as a
   * layout of another module, the lookup yields 0 and the method returns null without touching the
   * view. For a known id the view's tag must be present and must equal that layout's tag string,
   * otherwise it throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_livechat gives 6 and selects the fragment case, while any
    // unregistered id gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of other layouts
      // need no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is an exception rather than a null return, so a view inflated without its
        // tag fails at once.
        throw new RuntimeException("view must have a tag");
      }
      // No default branch is needed. The lookup only yields the 18 codes, and each case either
      // returns or throws, so for a known layout the method never reaches the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGLIVECHATBLOCKMESSAGECONFIRM: {
          // equals is called on the literal, so a tag of any type is compared without a cast. A
          // tag that is not this exact String fails the match and falls through to the exception.
          if ("layout/dialog_livechat_block_message_confirm_0".equals(tag)) {
            return new DialogLivechatBlockMessageConfirmBinding(component, view);
          }
          // The message includes the received tag, so the log shows which tag the view actually
          // had.
          throw new IllegalArgumentException("The tag for dialog_livechat_block_message_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVECHATMESSAGEINPUT: {
          if ("layout/dialog_livechat_message_input_0".equals(tag)) {
            return new DialogLivechatMessageInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_livechat_message_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVECHATMESSAGEOPERATION: {
          if ("layout/dialog_livechat_message_operation_0".equals(tag)) {
            return new DialogLivechatMessageOperationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_livechat_message_operation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVECHATREPORT: {
          if ("layout/dialog_livechat_report_0".equals(tag)) {
            return new DialogLivechatReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_livechat_report is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVECHATREPORTSUCCESSFULLYREMINDER: {
          if ("layout/dialog_livechat_report_successfully_reminder_0".equals(tag)) {
            return new DialogLivechatReportSuccessfullyReminderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_livechat_report_successfully_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVECHAT: {
          if ("layout/fragment_livechat_0".equals(tag)) {
            return new FragmentLivechatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_livechat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVECHATFILTER: {
          if ("layout/item_livechat_filter_0".equals(tag)) {
            return new ItemLivechatFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_livechat_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVECHATMESSAGEOPERATION: {
          if ("layout/item_livechat_message_operation_0".equals(tag)) {
            return new ItemLivechatMessageOperationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_livechat_message_operation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVECHATNORMALMESSAGE: {
          if ("layout/item_livechat_normal_message_0".equals(tag)) {
            return new ItemLivechatNormalMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_livechat_normal_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVECHATREPORTOPTION: {
          if ("layout/item_livechat_report_option_0".equals(tag)) {
            return new ItemLivechatReportOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_livechat_report_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVECHATREPORTSUBOPTION: {
          if ("layout/item_livechat_report_sub_option_0".equals(tag)) {
            return new ItemLivechatReportSubOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_livechat_report_sub_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVECHATREWARDMESSAGE: {
          if ("layout/item_livechat_reward_message_0".equals(tag)) {
            return new ItemLivechatRewardMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_livechat_reward_message is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVECHATMESSAGEINPUT: {
          if ("layout/layout_livechat_message_input_0".equals(tag)) {
            return new LayoutLivechatMessageInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_livechat_message_input is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETLIVECHATFILTERPANEL: {
          if ("layout/widget_livechat_filter_panel_0".equals(tag)) {
            return new WidgetLivechatFilterPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_livechat_filter_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETLIVECHATNAMECONTENT: {
          if ("layout/widget_livechat_name_content_0".equals(tag)) {
            return new WidgetLivechatNameContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_livechat_name_content is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETLIVECHATREPORTSUBOPTIONSPANEL: {
          if ("layout/widget_livechat_report_sub_options_panel_0".equals(tag)) {
            return new WidgetLivechatReportSubOptionsPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_livechat_report_sub_options_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETLIVECHATSTICKYTOPMESSAGE: {
          if ("layout/widget_livechat_sticky_top_message_0".equals(tag)) {
            return new WidgetLivechatStickyTopMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_livechat_sticky_top_message is invalid. Received: " + tag);
        }
        // Last registered code. A new layout needs its own constant, table entry, case here and
        // key in InnerLayoutIdLookup.
        case  LAYOUT_WIDGETLIVECHATUNDOTOAST: {
          if ("layout/widget_livechat_undo_toast_0".equals(tag)) {
            return new WidgetLivechatUndoToastBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_livechat_undo_toast is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in this module's table; null signals that this mapper
    // has no binding for it.
    return null;
  }

  /**
   * Overload for a layout inflated as several root views. Null or empty input gives null. For a
   * known layout the first view must carry a tag, or a RuntimeException is thrown. In every other
   * case the result is null, since no binding is constructed here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // No merge layouts in this module: only the tag of the first view is validated.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag such as "layout/item_livechat_filter_0" to its R.layout id. A null
   * or unknown tag yields 0, the same "no layout" value the forward table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access here runs InnerLayoutIdLookup's static initializer, so the string map is
    // built only when a tag lookup is first made.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so the missing case is turned
    // into 0 before the conversion.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns a new list of the 23 mappers, in the order they are added. Each call creates fresh
   * instances, so callers should not expect the same objects between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 23 equals the number of add calls below; adding a dependency without raising
    // it only costs a resize.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(23);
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
    result.add(new com.altezo.official.module.channel_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.livechat_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.settings_data.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.shorts_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.multipack.DataBinderMapperImpl());
    result.add(new com.altezo.official.mvvm.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_business_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.util.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the tag-to-layout map, kept apart from the SparseIntArray so that it is built
   * lazily. Its 18 keys must match the tag strings compared in getDataBinder exactly. A key that
   * differs makes getLayoutId return 0 for a tag that getDataBinder accepts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Each value is the R.layout id rather than the internal code, so a result of getLayoutId
      // can be passed straight back to getDataBinder.
      sKeys.put("layout/dialog_livechat_block_message_confirm_0", R.layout.dialog_livechat_block_message_confirm);
      sKeys.put("layout/dialog_livechat_message_input_0", R.layout.dialog_livechat_message_input);
      sKeys.put("layout/dialog_livechat_message_operation_0", R.layout.dialog_livechat_message_operation);
      sKeys.put("layout/dialog_livechat_report_0", R.layout.dialog_livechat_report);
      sKeys.put("layout/dialog_livechat_report_successfully_reminder_0", R.layout.dialog_livechat_report_successfully_reminder);
      sKeys.put("layout/fragment_livechat_0", R.layout.fragment_livechat);
      sKeys.put("layout/item_livechat_filter_0", R.layout.item_livechat_filter);
      sKeys.put("layout/item_livechat_message_operation_0", R.layout.item_livechat_message_operation);
      sKeys.put("layout/item_livechat_normal_message_0", R.layout.item_livechat_normal_message);
      sKeys.put("layout/item_livechat_report_option_0", R.layout.item_livechat_report_option);
      sKeys.put("layout/item_livechat_report_sub_option_0", R.layout.item_livechat_report_sub_option);
      sKeys.put("layout/item_livechat_reward_message_0", R.layout.item_livechat_reward_message);
      sKeys.put("layout/layout_livechat_message_input_0", R.layout.layout_livechat_message_input);
      sKeys.put("layout/widget_livechat_filter_panel_0", R.layout.widget_livechat_filter_panel);
      sKeys.put("layout/widget_livechat_name_content_0", R.layout.widget_livechat_name_content);
      sKeys.put("layout/widget_livechat_report_sub_options_panel_0", R.layout.widget_livechat_report_sub_options_panel);
      sKeys.put("layout/widget_livechat_sticky_top_message_0", R.layout.widget_livechat_sticky_top_message);
      sKeys.put("layout/widget_livechat_undo_toast_0", R.layout.widget_livechat_undo_toast);
    }
  }
}
