/*
 * Turns this module's layout resource ids and root-view tags into concrete ViewDataBinding objects
 * for the AndroidX data binding framework. A resource id is first translated through a
 * SparseIntArray into a small local constant. The root view's tag is then compared with the
 * expected "layout/<name>_0" string, and the matching binding class is constructed. Ids this
 * mapper does not know yield null. getLayoutId runs the reverse lookup from tag to resource id
 * through the nested LayoutTagMap, and collectDependencies returns the mappers of the other
 * modules. Both lookup tables are filled once in static initializers and are only read afterwards.
 */
package com.altezo.official.multipack;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindings.DialogCoinsInvitationCodeInputBinding;
import bindings.FragmentCoinsShareHeadBinding;
import bindings.FragmentHomeBinding;
import bindings.ItemSignInBinding;
import bindings.ItemSignOutBinding;
import bindings.ItemWebsiteBinding;
import bindings.LayoutActivityHomeBinding;
import bindings.LayoutBaseSettingItemBinding;
import bindings.LayoutHomeToolbarBinding;
import bindings.LayoutIncognitoSettingItemBinding;
import bindings.LayoutLoginGuideBinding;
import bindings.LayoutMiniPortalBinding;
import bindings.LayoutMiniSearchBarBinding;
import bindings.LayoutMiniToolBarBinding;
import bindings.LayoutShareBannerDefaultBinding;
import bindings.LayoutShareBannerInviteCodeInsiteBinding;
import bindings.LayoutShareBannerInviteCodeOutsiteBinding;
import bindings.LayoutShareBannerLogoBinding;
import bindings.LayoutTopTabCustomBinding;
import bindings.WidgetCoinsVipRedeemCardBinding;
import bindings.WidgetCoinsVipRedeemDialogHeaderBinding;

import com.tornero.altezo.official.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds 21 layouts in all, and the same 21 names appear in four places that must stay in step: the
 * constants, INTERNAL_LAYOUT_ID_LOOKUP, the switch cases and LayoutTagMap.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants start at 1 and run to 21 because SparseIntArray.get returns 0 for a
   * missing key. The value 0 therefore means "not one of ours", and no constant may ever be 0.
   */
  private static final int LAYOUT_DIALOGCOINSINVITATIONCODEINPUT = 1;

  private static final int LAYOUT_FRAGMENTCOINSSHAREHEAD = 2;

  private static final int LAYOUT_FRAGMENTHOME = 3;

  private static final int LAYOUT_ITEMSIGNIN = 4;

  private static final int LAYOUT_ITEMSIGNOUT = 5;

  private static final int LAYOUT_ITEMWEBSITE = 6;

  private static final int LAYOUT_LAYOUTACTIVITYHOME = 7;

  private static final int LAYOUT_LAYOUTBASESETTINGITEM = 8;

  private static final int LAYOUT_LAYOUTHOMETOOLBAR = 9;

  private static final int LAYOUT_LAYOUTINCOGNITOSETTINGITEM = 10;

  private static final int LAYOUT_LAYOUTLOGINGUIDE = 11;

  private static final int LAYOUT_LAYOUTMINIPORTAL = 12;

  private static final int LAYOUT_LAYOUTMINISEARCHBAR = 13;

  private static final int LAYOUT_LAYOUTMINITOOLBAR = 14;

  private static final int LAYOUT_LAYOUTSHAREBANNERDEFAULT = 15;

  private static final int LAYOUT_LAYOUTSHAREBANNERINVITECODEINSITE = 16;

  private static final int LAYOUT_LAYOUTSHAREBANNERINVITECODEOUTSITE = 17;

  private static final int LAYOUT_LAYOUTSHAREBANNERLOGO = 18;

  private static final int LAYOUT_LAYOUTTOPTABCUSTOM = 19;

  private static final int LAYOUT_WIDGETCOINSVIPREDEEMCARD = 20;

  private static final int LAYOUT_WIDGETCOINSVIPREDEEMDIALOGHEADER = 21;

  /**
   * Maps each R.layout id to its local constant so the switch statements can use compact,
   * compile-time case labels. The initial capacity of 21 equals the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each put pairs one resource id with one constant; a layout missing here is treated as
    // unknown by both getDataBinder overloads even if it has a switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_coins_invitation_code_input, LAYOUT_DIALOGCOINSINVITATIONCODEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coins_share_head, LAYOUT_FRAGMENTCOINSSHAREHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_in, LAYOUT_ITEMSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_out, LAYOUT_ITEMSIGNOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_website, LAYOUT_ITEMWEBSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_home, LAYOUT_LAYOUTACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_base_setting_item, LAYOUT_LAYOUTBASESETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_toolbar, LAYOUT_LAYOUTHOMETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_incognito_setting_item, LAYOUT_LAYOUTINCOGNITOSETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login_guide, LAYOUT_LAYOUTLOGINGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mini_portal, LAYOUT_LAYOUTMINIPORTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mini_search_bar, LAYOUT_LAYOUTMINISEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mini_tool_bar, LAYOUT_LAYOUTMINITOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_share_banner_default, LAYOUT_LAYOUTSHAREBANNERDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_share_banner_invite_code_insite, LAYOUT_LAYOUTSHAREBANNERINVITECODEINSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_share_banner_invite_code_outsite, LAYOUT_LAYOUTSHAREBANNERINVITECODEOUTSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_share_banner_logo, LAYOUT_LAYOUTSHAREBANNERLOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_top_tab_custom, LAYOUT_LAYOUTTOPTABCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_coins_vip_redeem_card, LAYOUT_WIDGETCOINSVIPREDEEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_coins_vip_redeem_dialog_header, LAYOUT_WIDGETCOINSVIPREDEEMDIALOGHEADER);
  }

  /**
   * Builds the binding for a layout whose root is a single view. It looks up the local constant,
   * requires a non-null tag, checks the tag against the layout's name and constructs the binding.
   * For example, R.layout.fragment_home maps to 3, the tag must equal "layout/fragment_home_0",
   * and a FragmentHomeBinding is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module's R class is absent from this table, so the lookup gives 0 and the
    // method skips straight to returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root carries no tag fails loudly here instead of returning null,
      // because the tag is the only thing that confirms which layout the view came from.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every constant stored in INTERNAL_LAYOUT_ID_LOOKUP has a case, so a positive value always
      // either returns a binding or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGCOINSINVITATIONCODEINPUT: {
          // Calling equals on the literal keeps the check valid for any tag type. A tag that is
          // not a String, or a String for a different layout, fails the comparison and reaches the
          // IllegalArgumentException.
          if ("layout/dialog_coins_invitation_code_input_0".equals(tag)) {
            return new DialogCoinsInvitationCodeInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coins_invitation_code_input is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOINSSHAREHEAD: {
          if ("layout/fragment_coins_share_head_0".equals(tag)) {
            return new FragmentCoinsShareHeadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coins_share_head is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIGNIN: {
          if ("layout/item_sign_in_0".equals(tag)) {
            return new ItemSignInBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIGNOUT: {
          if ("layout/item_sign_out_0".equals(tag)) {
            return new ItemSignOutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_out is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEBSITE: {
          if ("layout/item_website_0".equals(tag)) {
            return new ItemWebsiteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_website is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACTIVITYHOME: {
          if ("layout/layout_activity_home_0".equals(tag)) {
            // This binding's constructor takes a View array, so the single root is wrapped in a
            // one-element array; only this layout and layout_top_tab_custom are built this way and
            // also appear in the array overload.
            return new LayoutActivityHomeBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBASESETTINGITEM: {
          if ("layout/layout_base_setting_item_0".equals(tag)) {
            return new LayoutBaseSettingItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_base_setting_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMETOOLBAR: {
          if ("layout/layout_home_toolbar_0".equals(tag)) {
            return new LayoutHomeToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINCOGNITOSETTINGITEM: {
          if ("layout/layout_incognito_setting_item_0".equals(tag)) {
            return new LayoutIncognitoSettingItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_incognito_setting_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOGINGUIDE: {
          if ("layout/layout_login_guide_0".equals(tag)) {
            return new LayoutLoginGuideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_login_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMINIPORTAL: {
          if ("layout/layout_mini_portal_0".equals(tag)) {
            return new LayoutMiniPortalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mini_portal is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMINISEARCHBAR: {
          if ("layout/layout_mini_search_bar_0".equals(tag)) {
            return new LayoutMiniSearchBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mini_search_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMINITOOLBAR: {
          if ("layout/layout_mini_tool_bar_0".equals(tag)) {
            return new LayoutMiniToolBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mini_tool_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHAREBANNERDEFAULT: {
          if ("layout/layout_share_banner_default_0".equals(tag)) {
            return new LayoutShareBannerDefaultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_banner_default is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHAREBANNERINVITECODEINSITE: {
          if ("layout/layout_share_banner_invite_code_insite_0".equals(tag)) {
            return new LayoutShareBannerInviteCodeInsiteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_banner_invite_code_insite is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHAREBANNERINVITECODEOUTSITE: {
          if ("layout/layout_share_banner_invite_code_outsite_0".equals(tag)) {
            return new LayoutShareBannerInviteCodeOutsiteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_banner_invite_code_outsite is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHAREBANNERLOGO: {
          if ("layout/layout_share_banner_logo_0".equals(tag)) {
            return new LayoutShareBannerLogoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_banner_logo is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOPTABCUSTOM: {
          if ("layout/layout_top_tab_custom_0".equals(tag)) {
            // Same one-element wrapping as for layout_activity_home, for the other layout whose
            // binding takes a View array.
            return new LayoutTopTabCustomBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_top_tab_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETCOINSVIPREDEEMCARD: {
          if ("layout/widget_coins_vip_redeem_card_0".equals(tag)) {
            return new WidgetCoinsVipRedeemCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_coins_vip_redeem_card is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETCOINSVIPREDEEMDIALOGHEADER: {
          if ("layout/widget_coins_vip_redeem_dialog_header_0".equals(tag)) {
            return new WidgetCoinsVipRedeemDialogHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_coins_vip_redeem_dialog_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, that is, the id does not belong to this module.
    return null;
  }

  /**
   * Builds the binding for a layout that inflates to several root views. A null or empty array
   * returns null before any lookup. Only layout_activity_home and layout_top_tab_custom are
   * handled here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read and validated; the remaining views in the array are
      // passed to the constructor unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case for the other 19 known layouts, so for them control falls out of
      // the switch to the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTACTIVITYHOME: {
          if ("layout/layout_activity_home_0".equals(tag)) {
            return new LayoutActivityHomeBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOPTABCUSTOM: {
          if ("layout/layout_top_tab_custom_0".equals(tag)) {
            return new LayoutTopTabCustomBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_top_tab_custom is invalid. Received: " + tag);
        }
      }
    }
    // Null covers three situations: an unknown id, and a known id whose layout has no array form.
    return null;
  }

  /**
   * Reverse of the lookups above: turns a view tag such as "layout/item_website_0" into
   * R.layout.item_website. It returns 0 both for a null tag and for a tag this module does not
   * know, so callers read 0 as "not found".
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access here triggers initialization of LayoutTagMap, so the tag table is built
    // only when a tag is first resolved.
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    // The null check is required before the result is unboxed to int; an unknown tag would
    // otherwise throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the mappers of the other modules. The initial capacity of 11 matches the eleven adds,
   * and a new list of new mapper instances is created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    // The AndroidX base-adapters mapper is listed alongside the app's own module mappers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.altezo.official.activation_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.base_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.image_loader.DataBinderMapperImpl());
    result.add(new com.altezo.official.modularization.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.detail_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.risk_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.settings_data.DataBinderMapperImpl());
    result.add(new com.altezo.official.modulle.floating_ball_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.util.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a separate static nested class so that the HashMap and its 21 puts are built only when
   * getLayoutId first reads tagToLayoutId, not when DataBinderMapperImpl itself is loaded.
   */
  private static class LayoutTagMap {
    /**
     * A requested capacity of 21 becomes a 32-bucket table with a resize threshold of 24 at the
     * default load factor of 0.75. The 21 entries therefore fit without a rehash.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(21);

    static {
      // Each key must be exactly the string that getDataBinder compares against for the same
      // layout, "layout/" plus the layout name plus "_0". Renaming a layout means changing both
      // places, or tags resolve here but fail the binder check.
      tagToLayoutId.put("layout/dialog_coins_invitation_code_input_0", R.layout.dialog_coins_invitation_code_input);
      tagToLayoutId.put("layout/fragment_coins_share_head_0", R.layout.fragment_coins_share_head);
      tagToLayoutId.put("layout/fragment_home_0", R.layout.fragment_home);
      tagToLayoutId.put("layout/item_sign_in_0", R.layout.item_sign_in);
      tagToLayoutId.put("layout/item_sign_out_0", R.layout.item_sign_out);
      tagToLayoutId.put("layout/item_website_0", R.layout.item_website);
      tagToLayoutId.put("layout/layout_activity_home_0", R.layout.layout_activity_home);
      tagToLayoutId.put("layout/layout_base_setting_item_0", R.layout.layout_base_setting_item);
      tagToLayoutId.put("layout/layout_home_toolbar_0", R.layout.layout_home_toolbar);
      tagToLayoutId.put("layout/layout_incognito_setting_item_0", R.layout.layout_incognito_setting_item);
      tagToLayoutId.put("layout/layout_login_guide_0", R.layout.layout_login_guide);
      tagToLayoutId.put("layout/layout_mini_portal_0", R.layout.layout_mini_portal);
      tagToLayoutId.put("layout/layout_mini_search_bar_0", R.layout.layout_mini_search_bar);
      tagToLayoutId.put("layout/layout_mini_tool_bar_0", R.layout.layout_mini_tool_bar);
      tagToLayoutId.put("layout/layout_share_banner_default_0", R.layout.layout_share_banner_default);
      tagToLayoutId.put("layout/layout_share_banner_invite_code_insite_0", R.layout.layout_share_banner_invite_code_insite);
      tagToLayoutId.put("layout/layout_share_banner_invite_code_outsite_0", R.layout.layout_share_banner_invite_code_outsite);
      tagToLayoutId.put("layout/layout_share_banner_logo_0", R.layout.layout_share_banner_logo);
      tagToLayoutId.put("layout/layout_top_tab_custom_0", R.layout.layout_top_tab_custom);
      tagToLayoutId.put("layout/widget_coins_vip_redeem_card_0", R.layout.widget_coins_vip_redeem_card);
      // The last of the 21 entries; the count matches INTERNAL_LAYOUT_ID_LOOKUP, so every tag that
      // resolves here also maps to a local constant there.
      tagToLayoutId.put("layout/widget_coins_vip_redeem_dialog_header_0", R.layout.widget_coins_vip_redeem_dialog_header);
    }
  }
}
