/*
 * Turns inflated settings-screen views into their binding classes and answers tag-to-layout
 * queries for twenty-three settings layouts. getDataBinder converts a layout resource id to a
 * small local id through layoutIds and checks the root view's tag against the one string expected
 * for that layout. It then builds the matching binding, and ids outside the table give null.
 * getLayoutId goes the other way, from a tag string to the resource id, through a separate lazily
 * loaded map. collectDependencies lists thirty-four other mappers, which the data-binding library
 * can consult for layouts this one does not know.
 */
package com.altezo.official.module.settings_impl;

import settingsbinding.ActivitySettingsBinding;
import settingsbinding.DialogDebugEntranceBinding;
import settingsbinding.FragmentConfigInfoBinding;
import settingsbinding.LayoutTextItemBinding;
import settingsbinding.ItemConfigInfoBinding;
import settingsbinding.FragmentGeneralSettingsBinding;
import settingsbinding.FragmentDebugSettingsBinding;
import settingsbinding.LayoutEditItemBinding;
import settingsbinding.LayoutTitleItemBinding;
import settingsbinding.FragmentEditBinding;
import settingsbinding.LayoutOptionsItemBinding;
import settingsbinding.LayoutValueItemBinding;
import settingsbinding.LayoutFolderItemBinding;
import settingsbinding.LayoutButtonItemBinding;
import settingsbinding.FragmentDatabaseSettingBinding;
import settingsbinding.LayoutSwitchItemBinding;
import settingsbinding.LayoutDebugSettingsItemBinding;
import settingsbinding.FragmentOptionsBinding;
import settingsbinding.LayoutSettingEntrancePageBinding;
import settingsbinding.FragmentMainSettingsBinding;
import settingsbinding.ItemSectionConfigInfoBinding;
import settingsbinding.LayoutMainSettingsItemBinding;
import settingsbinding.LayoutTableItemBinding;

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
   * Local ids run from 1 to 23 in alphabetical order of layout name. They must stay above 0,
   * because 0 is what layoutIds returns for an unknown resource id and getDataBinder treats it as
   * no match.
   */
  private static final int LAYOUT_ACTIVITYSETTINGS = 1;

  private static final int LAYOUT_DIALOGDEBUGENTRANCE = 2;

  private static final int LAYOUT_FRAGMENTCONFIGINFO = 3;

  private static final int LAYOUT_FRAGMENTDATABASESETTING = 4;

  private static final int LAYOUT_FRAGMENTDEBUGSETTINGS = 5;

  private static final int LAYOUT_FRAGMENTEDIT = 6;

  private static final int LAYOUT_FRAGMENTGENERALSETTINGS = 7;

  private static final int LAYOUT_FRAGMENTMAINSETTINGS = 8;

  private static final int LAYOUT_FRAGMENTOPTIONS = 9;

  private static final int LAYOUT_ITEMCONFIGINFO = 10;

  private static final int LAYOUT_ITEMSECTIONCONFIGINFO = 11;

  /**
   * Ids 12 to 23 cover the item and entrance-page layouts. Each id appears once in layoutIds and
   * once as a case label, and a duplicate label would stop the switch from compiling.
   */
  private static final int LAYOUT_LAYOUTBUTTONITEM = 12;

  private static final int LAYOUT_LAYOUTDEBUGSETTINGSITEM = 13;

  private static final int LAYOUT_LAYOUTEDITITEM = 14;

  private static final int LAYOUT_LAYOUTFOLDERITEM = 15;

  private static final int LAYOUT_LAYOUTMAINSETTINGSITEM = 16;

  private static final int LAYOUT_LAYOUTOPTIONSITEM = 17;

  private static final int LAYOUT_LAYOUTSETTINGENTRANCEPAGE = 18;

  private static final int LAYOUT_LAYOUTSWITCHITEM = 19;

  private static final int LAYOUT_LAYOUTTABLEITEM = 20;

  private static final int LAYOUT_LAYOUTTEXTITEM = 21;

  private static final int LAYOUT_LAYOUTTITLEITEM = 22;

  /**
   * The highest id, 23, equals the number of layouts, which is also the initial capacity given to
   * layoutIds below.
   */
  private static final int LAYOUT_LAYOUTVALUEITEM = 23;

  /**
   * Maps non-contiguous layout resource ids to the local ids; an initial capacity of 23 fits every
   * entry without growing.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(23);

  static {
    // Filled once when the class loads. A layout missing here gets 0 from get and falls through to
    // null in getDataBinder, even if it has a switch case.
    layoutIds.put(com.tornero.altezo.official.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    layoutIds.put(com.tornero.altezo.official.R.layout.dialog_debug_entrance, LAYOUT_DIALOGDEBUGENTRANCE);
    layoutIds.put(com.tornero.altezo.official.R.layout.fragment_config_info, LAYOUT_FRAGMENTCONFIGINFO);
    layoutIds.put(com.tornero.altezo.official.R.layout.fragment_database_setting, LAYOUT_FRAGMENTDATABASESETTING);
    layoutIds.put(com.tornero.altezo.official.R.layout.fragment_debug_settings, LAYOUT_FRAGMENTDEBUGSETTINGS);
    layoutIds.put(com.tornero.altezo.official.R.layout.fragment_edit, LAYOUT_FRAGMENTEDIT);
    layoutIds.put(com.tornero.altezo.official.R.layout.fragment_general_settings, LAYOUT_FRAGMENTGENERALSETTINGS);
    layoutIds.put(com.tornero.altezo.official.R.layout.fragment_main_settings, LAYOUT_FRAGMENTMAINSETTINGS);
    layoutIds.put(com.tornero.altezo.official.R.layout.fragment_options, LAYOUT_FRAGMENTOPTIONS);
    layoutIds.put(com.tornero.altezo.official.R.layout.item_config_info, LAYOUT_ITEMCONFIGINFO);
    layoutIds.put(com.tornero.altezo.official.R.layout.item_section_config_info, LAYOUT_ITEMSECTIONCONFIGINFO);
    layoutIds.put(com.tornero.altezo.official.R.layout.layout_button_item, LAYOUT_LAYOUTBUTTONITEM);
    layoutIds.put(com.tornero.altezo.official.R.layout.layout_debug_settings_item, LAYOUT_LAYOUTDEBUGSETTINGSITEM);
    layoutIds.put(com.tornero.altezo.official.R.layout.layout_edit_item, LAYOUT_LAYOUTEDITITEM);
    layoutIds.put(com.tornero.altezo.official.R.layout.layout_folder_item, LAYOUT_LAYOUTFOLDERITEM);
    layoutIds.put(com.tornero.altezo.official.R.layout.layout_main_settings_item, LAYOUT_LAYOUTMAINSETTINGSITEM);
    layoutIds.put(com.tornero.altezo.official.R.layout.layout_options_item, LAYOUT_LAYOUTOPTIONSITEM);
    layoutIds.put(com.tornero.altezo.official.R.layout.layout_setting_entrance_page, LAYOUT_LAYOUTSETTINGENTRANCEPAGE);
    layoutIds.put(com.tornero.altezo.official.R.layout.layout_switch_item, LAYOUT_LAYOUTSWITCHITEM);
    layoutIds.put(com.tornero.altezo.official.R.layout.layout_table_item, LAYOUT_LAYOUTTABLEITEM);
    layoutIds.put(com.tornero.altezo.official.R.layout.layout_text_item, LAYOUT_LAYOUTTEXTITEM);
    layoutIds.put(com.tornero.altezo.official.R.layout.layout_title_item, LAYOUT_LAYOUTTITLEITEM);
    layoutIds.put(com.tornero.altezo.official.R.layout.layout_value_item, LAYOUT_LAYOUTVALUEITEM);
  }

  /**
   * Holds no state, so every instance shares the same static tables.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Builds the binding for a single root view. For example, layoutId R.layout.fragment_edit gives
   * local id 6 from layoutIds, and the view's tag must equal layout/fragment_edit_0 for a new
   * FragmentEditBinding to be returned. Any other tag throws IllegalArgumentException, naming the
   * layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Unknown resource ids come back as 0 and skip straight to the final return of null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The layout id only selects which tag is acceptable; the root view's tag decides whether a
      // binding is built.
      final Object tag = view.getTag();
      // A known layout whose view has no tag is treated as an error rather than a miss, so it
      // throws instead of returning null for another mapper to try.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so a known layout never reaches the final
      // return.
      switch(localizedLayoutId) {
        case LAYOUT_ACTIVITYSETTINGS: {
          // The literal is the receiver of equals, so a tag that is not a String, such as an
          // Integer, simply fails the comparison and reaches the throw below.
          if("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBinding(bindingComponent, view);
          }
          // The message includes the tag actually received. For example, a fragment_edit view
          // passed with the activity_settings id reports Received: layout/fragment_edit_0.
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGDEBUGENTRANCE: {
          if("layout/dialog_debug_entrance_0".equals(tag)) {
            return new DialogDebugEntranceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_debug_entrance is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTCONFIGINFO: {
          if("layout/fragment_config_info_0".equals(tag)) {
            return new FragmentConfigInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_config_info is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTDATABASESETTING: {
          if("layout/fragment_database_setting_0".equals(tag)) {
            return new FragmentDatabaseSettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_database_setting is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTDEBUGSETTINGS: {
          if("layout/fragment_debug_settings_0".equals(tag)) {
            return new FragmentDebugSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_debug_settings is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTEDIT: {
          if("layout/fragment_edit_0".equals(tag)) {
            return new FragmentEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTGENERALSETTINGS: {
          if("layout/fragment_general_settings_0".equals(tag)) {
            return new FragmentGeneralSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_general_settings is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTMAINSETTINGS: {
          if("layout/fragment_main_settings_0".equals(tag)) {
            return new FragmentMainSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_settings is invalid. Received: " + tag);
        }
        // This is the last screen-level layout before the item layouts. The cases follow the
        // constants' alphabetical order, though that order does not affect which case runs.
        case LAYOUT_FRAGMENTOPTIONS: {
          if("layout/fragment_options_0".equals(tag)) {
            return new FragmentOptionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_options is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMCONFIGINFO: {
          if("layout/item_config_info_0".equals(tag)) {
            return new ItemConfigInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_config_info is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMSECTIONCONFIGINFO: {
          if("layout/item_section_config_info_0".equals(tag)) {
            return new ItemSectionConfigInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_section_config_info is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTBUTTONITEM: {
          if("layout/layout_button_item_0".equals(tag)) {
            return new LayoutButtonItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_button_item is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTDEBUGSETTINGSITEM: {
          if("layout/layout_debug_settings_item_0".equals(tag)) {
            return new LayoutDebugSettingsItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_debug_settings_item is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTEDITITEM: {
          if("layout/layout_edit_item_0".equals(tag)) {
            return new LayoutEditItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_edit_item is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTFOLDERITEM: {
          if("layout/layout_folder_item_0".equals(tag)) {
            return new LayoutFolderItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_folder_item is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTMAINSETTINGSITEM: {
          if("layout/layout_main_settings_item_0".equals(tag)) {
            return new LayoutMainSettingsItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_main_settings_item is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTOPTIONSITEM: {
          if("layout/layout_options_item_0".equals(tag)) {
            return new LayoutOptionsItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_options_item is invalid. Received: " + tag);
        }
        // Only the full tag is accepted, so layout/layout_setting_entrance_page_0 is the single
        // valid value, and a prefix or a different suffix throws.
        case LAYOUT_LAYOUTSETTINGENTRANCEPAGE: {
          if("layout/layout_setting_entrance_page_0".equals(tag)) {
            return new LayoutSettingEntrancePageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_setting_entrance_page is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTSWITCHITEM: {
          if("layout/layout_switch_item_0".equals(tag)) {
            return new LayoutSwitchItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_switch_item is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTTABLEITEM: {
          if("layout/layout_table_item_0".equals(tag)) {
            return new LayoutTableItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_table_item is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTTEXTITEM: {
          if("layout/layout_text_item_0".equals(tag)) {
            return new LayoutTextItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_text_item is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTTITLEITEM: {
          if("layout/layout_title_item_0".equals(tag)) {
            return new LayoutTitleItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_item is invalid. Received: " + tag);
        }
        // Final case, local id 23. A new layout needs its own constant, a layoutIds entry, a case
        // here and a tagToLayoutId entry to be resolvable both ways.
        case LAYOUT_LAYOUTVALUEITEM: {
          if("layout/layout_value_item_0".equals(tag)) {
            return new LayoutValueItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_value_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not among the 23 layouts.
    return null;
  }

  /**
   * Multi-root variant. After the empty-array guard it checks the first view's tag for a known
   * layout, but its switch has no cases. It therefore returns null even for these 23 layouts, and
   * a missing tag on views[0] still throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for a null or empty array before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag to its layout resource id. For example,
   * layout/fragment_options_0 gives R.layout.fragment_options, while null, unknown strings and
   * tags belonging to other modules give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    // First access here loads InnerLayoutIdLookup and fills its map. getDataBinder never touches
    // that class, so binding alone does not build the tag table.
    Integer tmpVal = InnerLayoutIdLookup.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the mappers this module builds on, as 34 new instances per call in a fixed order; the
   * capacity of 34 matches the number of adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(34);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.nemo.vidmate.tuber.sound_effects_interface.DataBinderMapperImpl());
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
    result.add(new com.altezo.official.module.me_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.play_background_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.play_popup_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.push_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.risk_interface.DataBinderMapperImpl());
    // This entry and the settings data entry below are the mappers whose lookup tables are empty,
    // so they contribute only their own dependency lists.
    result.add(new com.altezo.official.module.search_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.settings_data.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.settings_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_business.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.modulle.floating_ball_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.multipack.DataBinderMapperImpl());
    result.add(new com.altezo.official.mvvm.DataBinderMapperImpl());
    result.add(new com.altezo.official.network_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.for_add_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_business_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.player.DataBinderMapperImpl());
    result.add(new com.altezo.official.util.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the tag table in a nested class so it is built only when first used. Its 23 keys pair
   * with the 23 layoutIds entries and switch cases.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(23);

    static {
      // Each key is exactly the tag that getDataBinder accepts for that layout, so the two must
      // change together.
      tagToLayoutId.put("layout/activity_settings_0", com.tornero.altezo.official.R.layout.activity_settings);
      tagToLayoutId.put("layout/dialog_debug_entrance_0", com.tornero.altezo.official.R.layout.dialog_debug_entrance);
      tagToLayoutId.put("layout/fragment_config_info_0", com.tornero.altezo.official.R.layout.fragment_config_info);
      tagToLayoutId.put("layout/fragment_database_setting_0", com.tornero.altezo.official.R.layout.fragment_database_setting);
      tagToLayoutId.put("layout/fragment_debug_settings_0", com.tornero.altezo.official.R.layout.fragment_debug_settings);
      tagToLayoutId.put("layout/fragment_edit_0", com.tornero.altezo.official.R.layout.fragment_edit);
      tagToLayoutId.put("layout/fragment_general_settings_0", com.tornero.altezo.official.R.layout.fragment_general_settings);
      tagToLayoutId.put("layout/fragment_main_settings_0", com.tornero.altezo.official.R.layout.fragment_main_settings);
      tagToLayoutId.put("layout/fragment_options_0", com.tornero.altezo.official.R.layout.fragment_options);
      tagToLayoutId.put("layout/item_config_info_0", com.tornero.altezo.official.R.layout.item_config_info);
      tagToLayoutId.put("layout/item_section_config_info_0", com.tornero.altezo.official.R.layout.item_section_config_info);
      tagToLayoutId.put("layout/layout_button_item_0", com.tornero.altezo.official.R.layout.layout_button_item);
      tagToLayoutId.put("layout/layout_debug_settings_item_0", com.tornero.altezo.official.R.layout.layout_debug_settings_item);
      tagToLayoutId.put("layout/layout_edit_item_0", com.tornero.altezo.official.R.layout.layout_edit_item);
      tagToLayoutId.put("layout/layout_folder_item_0", com.tornero.altezo.official.R.layout.layout_folder_item);
      tagToLayoutId.put("layout/layout_main_settings_item_0", com.tornero.altezo.official.R.layout.layout_main_settings_item);
      tagToLayoutId.put("layout/layout_options_item_0", com.tornero.altezo.official.R.layout.layout_options_item);
      tagToLayoutId.put("layout/layout_setting_entrance_page_0", com.tornero.altezo.official.R.layout.layout_setting_entrance_page);
      tagToLayoutId.put("layout/layout_switch_item_0", com.tornero.altezo.official.R.layout.layout_switch_item);
      tagToLayoutId.put("layout/layout_table_item_0", com.tornero.altezo.official.R.layout.layout_table_item);
      tagToLayoutId.put("layout/layout_text_item_0", com.tornero.altezo.official.R.layout.layout_text_item);
      tagToLayoutId.put("layout/layout_title_item_0", com.tornero.altezo.official.R.layout.layout_title_item);
      tagToLayoutId.put("layout/layout_value_item_0", com.tornero.altezo.official.R.layout.layout_value_item);
    }

    /**
     * The private constructor prevents instances; the class is used only through its static map.
     */
    private InnerLayoutIdLookup() {}
  }
}
