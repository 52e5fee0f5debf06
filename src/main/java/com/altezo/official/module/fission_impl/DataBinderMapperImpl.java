/*
 * Maps layout ids and root-view tags to binding objects for the 56 layouts this module handles,
 * and lists the other mappers the data binding runtime should also consult. getDataBinder first
 * turns a layout id into a small case number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the
 * root view's tag against the one string that case accepts, and only then builds the class chosen
 * by that case. getLayoutId works the other way, from a tag string to a layout id, through the
 * lazily built InnerLayoutIdLookup table, so the two static tables must list the same layouts with
 * the same ids. Unknown ids and tags give null or 0, which lets another mapper from
 * collectDependencies answer instead.
 */
package com.altezo.official.module.fission_impl;

import afy.AppConstants;
import afy.ColorCycleDrawable;
import afy.DialogCoinsGuideBinding;
import afy.DialogCoinsHowToGetCodeBinding;
import afy.DialogCoinsInquiryForceBinding;
import afy.DialogCoinsInvitedSuccessfullyBinding;
import afy.DialogCoinsNewFeatureReminderBinding;
import afy.DialogCoinsReminderBinding;
import afy.DialogCoinsVipRemainingDetailBinding;
import afy.DialogRedeemConfirmBinding;
import afy.FragmentCoinsEntranceBinding;
import afy.FragmentCoinsInviteBinding;
import afy.FragmentCoinsRedeemBinding;
import afy.FragmentCoinsShareDisplayHeadBinding;
import afy.FragmentCoinsTaskBinding;
import afy.FragmentCoinsToolbarEntranceBinding;
import afy.FragmentPointDetailBinding;
import afy.FragmentPointGainBinding;
import afy.FragmentPointRedeemBinding;
import afy.FragmentTaskRuleBinding;
import afy.ItemCoinsPurchaseListBinding;
import afy.ItemGuideStepOneVipFeatureBinding;
import afy.ItemNewFeatureReminderVipFeatureBinding;
import afy.ItemVipFeatureBinding;
import afy.LayoutCoinsBottomTabBinding;
import afy.LayoutCoinsCheckInBinding;
import afy.LayoutCoinsCheckInItemBinding;
import afy.LayoutCoinsGuideStepFiveBinding;
import afy.LayoutCoinsGuideStepFourBinding;
import afy.LayoutCoinsGuideStepOneBinding;
import afy.LayoutCoinsGuideStepThreeBinding;
import afy.LayoutCoinsGuideStepTwoBinding;
import afy.LayoutCoinsGuideViewBinding;
import afy.LayoutCoinsIncreasingBinding;
import afy.LayoutCoinsInviteTaskBinding;
import afy.LayoutCoinsPointTaskBinding;
import afy.LayoutCoinsRedeemBinding;
import afy.LayoutCoinsRedeemHeadBinding;
import afy.LayoutCoinsSvipFeaturesAreaBinding;
import afy.LayoutCoinsSvipInvitationCodeAreaBinding;
import afy.LayoutCoinsSvipInviteProgressAreaBinding;
import afy.LayoutCoinsTaskHeadBinding;
import afy.LayoutCoinsTaskListBinding;
import afy.LayoutCoinsToastViewBinding;
import afy.LayoutIncognitoSettingItemBinding;
import afy.LayoutPointEmptyBinding;
import afy.LayoutPointGainBinding;
import afy.LayoutPointRedeemBinding;
import afy.LayoutVipEquityTableBinding;
import afy.SettingsDebugItem;
import afy.ShareMyselfDataSource;
import afy.VsCoinsInquiryForceExtraTipBinding;
import afy.VsCoinsInquiryForceTitleAreaBinding;
import afy.WidgetCoinsInviteMilestoneExplainViewBinding;
import afy.WidgetCoinsInviteMilestoneProgressBarBinding;
import afy.WidgetCoinsInviteMilestoneRewardViewBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once at class initialisation, so any
 * number of instances behave the same and need no setup call before use.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "layout not handled here". No real case may ever use 0, or that
   * layout would be silently skipped.
   */
  private static final int LAYOUT_ACTIVITYCOIN = 1;

  /**
   * The numbers follow the alphabetical order of the layout names in the tag strings. The switch
   * only needs them distinct and positive, so a new layout can take the next free number without
   * renumbering the others.
   */
  private static final int LAYOUT_DIALOGCOINSACCOUNTBINDINQUIRY = 2;

  private static final int LAYOUT_DIALOGCOINSCHECKEDIN = 3;

  private static final int LAYOUT_DIALOGCOINSENTERFANSCODE = 4;

  private static final int LAYOUT_DIALOGCOINSGUIDE = 5;

  private static final int LAYOUT_DIALOGCOINSHOWTOGETCODE = 6;

  private static final int LAYOUT_DIALOGCOINSINQUIRYFORCE = 7;

  private static final int LAYOUT_DIALOGCOINSINVITEDSUCCESSFULLY = 8;

  private static final int LAYOUT_DIALOGCOINSNEWFEATUREREMINDER = 9;

  private static final int LAYOUT_DIALOGCOINSREDEEMRESULT = 10;

  private static final int LAYOUT_DIALOGCOINSREMINDER = 11;

  private static final int LAYOUT_DIALOGCOINSVIPREMAININGDETAIL = 12;

  private static final int LAYOUT_DIALOGREDEEMCONFIRM = 13;

  /**
   * Cases 14 to 23 cover the fragment_ layouts, just as 2 to 13 cover the dialog_ ones and 1
   * covers the single activity_ layout.
   */
  private static final int LAYOUT_FRAGMENTCOINSENTRANCE = 14;

  private static final int LAYOUT_FRAGMENTCOINSINVITE = 15;

  private static final int LAYOUT_FRAGMENTCOINSREDEEM = 16;

  private static final int LAYOUT_FRAGMENTCOINSSHAREDISPLAYHEAD = 17;

  private static final int LAYOUT_FRAGMENTCOINSTASK = 18;

  private static final int LAYOUT_FRAGMENTCOINSTOOLBARENTRANCE = 19;

  private static final int LAYOUT_FRAGMENTPOINTDETAIL = 20;

  private static final int LAYOUT_FRAGMENTPOINTGAIN = 21;

  private static final int LAYOUT_FRAGMENTPOINTREDEEM = 22;

  private static final int LAYOUT_FRAGMENTTASKRULE = 23;

  /**
   * Cases 24 to 27 are the item_ layouts. The layout_ layouts that follow run from 28 to 51.
   */
  private static final int LAYOUT_ITEMCOINSPURCHASELIST = 24;

  private static final int LAYOUT_ITEMGUIDESTEPONEVIPFEATURE = 25;

  private static final int LAYOUT_ITEMNEWFEATUREREMINDERVIPFEATURE = 26;

  private static final int LAYOUT_ITEMVIPFEATURE = 27;

  private static final int LAYOUT_LAYOUTCOINSBOTTOMTAB = 28;

  private static final int LAYOUT_LAYOUTCOINSCHECKIN = 29;

  private static final int LAYOUT_LAYOUTCOINSCHECKINITEM = 30;

  /**
   * The guide step constants read five, four, one, three, two because the numbering is
   * alphabetical by name, not by step, so the step order cannot be read from these values.
   */
  private static final int LAYOUT_LAYOUTCOINSGUIDESTEPFIVE = 31;

  private static final int LAYOUT_LAYOUTCOINSGUIDESTEPFOUR = 32;

  private static final int LAYOUT_LAYOUTCOINSGUIDESTEPONE = 33;

  private static final int LAYOUT_LAYOUTCOINSGUIDESTEPTHREE = 34;

  private static final int LAYOUT_LAYOUTCOINSGUIDESTEPTWO = 35;

  private static final int LAYOUT_LAYOUTCOINSGUIDEVIEW = 36;

  private static final int LAYOUT_LAYOUTCOINSINCREASING = 37;

  private static final int LAYOUT_LAYOUTCOINSINVITETASK = 38;

  private static final int LAYOUT_LAYOUTCOINSPOINTTASK = 39;

  private static final int LAYOUT_LAYOUTCOINSREDEEM = 40;

  private static final int LAYOUT_LAYOUTCOINSREDEEMHEAD = 41;

  private static final int LAYOUT_LAYOUTCOINSSVIPFEATURESAREA = 42;

  private static final int LAYOUT_LAYOUTCOINSSVIPINVITATIONCODEAREA = 43;

  private static final int LAYOUT_LAYOUTCOINSSVIPINVITEPROGRESSAREA = 44;

  private static final int LAYOUT_LAYOUTCOINSTASKHEAD = 45;

  private static final int LAYOUT_LAYOUTCOINSTASKLIST = 46;

  private static final int LAYOUT_LAYOUTCOINSTOASTVIEW = 47;

  private static final int LAYOUT_LAYOUTPOINTEMPTY = 48;

  private static final int LAYOUT_LAYOUTPOINTGAIN = 49;

  private static final int LAYOUT_LAYOUTPOINTREDEEM = 50;

  private static final int LAYOUT_LAYOUTVIPEQUITYTABLE = 51;

  /**
   * Cases 52 and 53 are the vs_ layouts. The widget_ layouts take the last three numbers.
   */
  private static final int LAYOUT_VSCOINSINQUIRYFORCEEXTRATIP = 52;

  private static final int LAYOUT_VSCOINSINQUIRYFORCETITLEAREA = 53;

  private static final int LAYOUT_WIDGETCOINSINVITEMILESTONEEXPLAINVIEW = 54;

  private static final int LAYOUT_WIDGETCOINSINVITEMILESTONEPROGRESSBAR = 55;

  /**
   * 56 is the highest case number and equals the count of layouts handled, which is also the
   * initial capacity given to both lookup tables.
   */
  private static final int LAYOUT_WIDGETCOINSINVITEMILESTONEREWARDVIEW = 56;

  /**
   * Keyed by layout resource id and valued by case number. The capacity of 56 only presizes the
   * storage: a put beyond it still grows the array, and putting an existing key again overwrites
   * its case rather than adding a second row.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(56);

  static {
    // Filled once when the class is initialised, before any method of it can run. Each put pairs
    // an id with its case, and the same id must sit next to the same layout's tag in
    // InnerLayoutIdLookup so that both directions agree.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.al, LAYOUT_ACTIVITYCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.dw, LAYOUT_DIALOGCOINSACCOUNTBINDINQUIRY);
    // This entry gives the id as an int literal rather than a field reference. The identical
    // literal is stored for the same tag in InnerLayoutIdLookup, so if one changes the other must
    // change with it, or getLayoutId would return an id that getDataBinder maps to 0 and answers
    // with null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558510, LAYOUT_DIALOGCOINSCHECKEDIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.de, LAYOUT_DIALOGCOINSENTERFANSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.dm, LAYOUT_DIALOGCOINSGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.du, LAYOUT_DIALOGCOINSHOWTOGETCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.dj, LAYOUT_DIALOGCOINSINQUIRYFORCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.ds, LAYOUT_DIALOGCOINSINVITEDSUCCESSFULLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.df, LAYOUT_DIALOGCOINSNEWFEATUREREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.dx, LAYOUT_DIALOGCOINSREDEEMRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.dt, LAYOUT_DIALOGCOINSREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.db, LAYOUT_DIALOGCOINSVIPREMAININGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.d7, LAYOUT_DIALOGREDEEMCONFIRM);
    // The puts for the fragment_ cases 14 to 23 start here, in the same order as their constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.qf, LAYOUT_FRAGMENTCOINSENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.qx, LAYOUT_FRAGMENTCOINSINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.qt, LAYOUT_FRAGMENTCOINSREDEEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.qb, LAYOUT_FRAGMENTCOINSSHAREDISPLAYHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.qn, LAYOUT_FRAGMENTCOINSTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.qy, LAYOUT_FRAGMENTCOINSTOOLBARENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.cw, LAYOUT_FRAGMENTPOINTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.co, LAYOUT_FRAGMENTPOINTGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.ce, LAYOUT_FRAGMENTPOINTREDEEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.c9, LAYOUT_FRAGMENTTASKRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.kx, LAYOUT_ITEMCOINSPURCHASELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.k0, LAYOUT_ITEMGUIDESTEPONEVIPFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.k8, LAYOUT_ITEMNEWFEATUREREMINDERVIPFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.zs, LAYOUT_ITEMVIPFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.z7, LAYOUT_LAYOUTCOINSBOTTOMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.z8, LAYOUT_LAYOUTCOINSCHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.z9, LAYOUT_LAYOUTCOINSCHECKINITEM);
    // The guide step puts follow the alphabetical numbering, filling cases 31 to 35 as five, four,
    // one, three, two.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.wa, LAYOUT_LAYOUTCOINSGUIDESTEPFIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.wi, LAYOUT_LAYOUTCOINSGUIDESTEPFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.wd, LAYOUT_LAYOUTCOINSGUIDESTEPONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.wr, LAYOUT_LAYOUTCOINSGUIDESTEPTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.wq, LAYOUT_LAYOUTCOINSGUIDESTEPTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.wp, LAYOUT_LAYOUTCOINSGUIDEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.wc, LAYOUT_LAYOUTCOINSINCREASING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.wl, LAYOUT_LAYOUTCOINSINVITETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.wh, LAYOUT_LAYOUTCOINSPOINTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.wk, LAYOUT_LAYOUTCOINSREDEEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.wz, LAYOUT_LAYOUTCOINSREDEEMHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.ww, LAYOUT_LAYOUTCOINSSVIPFEATURESAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.wo, LAYOUT_LAYOUTCOINSSVIPINVITATIONCODEAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.we, LAYOUT_LAYOUTCOINSSVIPINVITEPROGRESSAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.wm, LAYOUT_LAYOUTCOINSTASKHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.wu, LAYOUT_LAYOUTCOINSTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.wj, LAYOUT_LAYOUTCOINSTOASTVIEW);
    // The layout_point_ puts, cases 48 to 50, sit apart from the layout_coins_ ones because of
    // their names, not their use.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.us, LAYOUT_LAYOUTPOINTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.uf, LAYOUT_LAYOUTPOINTGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.ux, LAYOUT_LAYOUTPOINTREDEEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.j7, LAYOUT_LAYOUTVIPEQUITYTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.tg, LAYOUT_VSCOINSINQUIRYFORCEEXTRATIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.ts, LAYOUT_VSCOINSINQUIRYFORCETITLEAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.tx, LAYOUT_WIDGETCOINSINVITEMILESTONEEXPLAINVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.tt, LAYOUT_WIDGETCOINSINVITEMILESTONEPROGRESSBAR);
    // This is the last of the 56 puts. A layout added to the switch also needs a put here, or its
    // case can never be reached because the lookup returns 0 for its id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornero.altezo.official.R.layout.tb, LAYOUT_WIDGETCOINSINVITEMILESTONEREWARDVIEW);
  }

  /**
   * Builds the binding for one inflated root view. The result is a new binding object, or null
   * when this mapper does not know the id, or an exception when the id is known but the tag is
   * missing or wrong. Example: an id mapped to 18 with the tag layout/fragment_coins_task_0 yields
   * a FragmentCoinsTaskBinding, while the same id with layout/fragment_coins_redeem_0 throws an
   * IllegalArgumentException naming fragment_coins_task.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translating first lets the switch work on the small numbers 1 to 56 instead of on resource
    // ids. Any id not put above comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only for ids this mapper owns. A layout from elsewhere with an untagged root
    // view therefore returns null here instead of failing.
    if(localizedLayoutId > 0) {
      // The tag names the layout the root view was inflated from, and each case below compares it
      // as one whole string.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked, so it fails at once with a
      // RuntimeException before the switch is reached.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: accept exactly one tag string, build that case's class
      // over the component and the view, and otherwise throw with the received tag. Which class is
      // built is fixed by the case alone, so the class name need not match the layout name.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOIN: {
          // equals is called on the literal, so a tag that is not a String just fails the
          // comparison and reaches the throw instead of causing a cast error.
          if ("layout/activity_coin_0".equals(tag)) {
            return new SettingsDebugItem(component, view);
          }
          // The message appends the received tag through string concatenation, so a tag that is
          // not a String appears as its toString value.
          throw new IllegalArgumentException("The tag for activity_coin is invalid. Received: " + tag);
        }
        // Case 2 builds ShareMyselfDataSource over the view. As in every case, the tag must be
        // exactly layout/dialog_coins_account_bind_inquiry_0: no other suffix or variant of the
        // name is accepted.
        case  LAYOUT_DIALOGCOINSACCOUNTBINDINQUIRY: {
          if ("layout/dialog_coins_account_bind_inquiry_0".equals(tag)) {
            return new ShareMyselfDataSource(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coins_account_bind_inquiry is invalid. Received: " + tag);
        }
        // Case 3 is reached through the literal id in the forward table and builds
        // ColorCycleDrawable when its tag matches.
        case  LAYOUT_DIALOGCOINSCHECKEDIN: {
          if ("layout/dialog_coins_checked_in_0".equals(tag)) {
            return new ColorCycleDrawable(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coins_checked_in is invalid. Received: " + tag);
        }
        // Case 4 builds AppConstants, and its constructor receives the same two arguments as every
        // other class built in this switch.
        case  LAYOUT_DIALOGCOINSENTERFANSCODE: {
          if ("layout/dialog_coins_enter_fans_code_0".equals(tag)) {
            return new AppConstants(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coins_enter_fans_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOINSGUIDE: {
          if ("layout/dialog_coins_guide_0".equals(tag)) {
            return new DialogCoinsGuideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coins_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOINSHOWTOGETCODE: {
          if ("layout/dialog_coins_how_to_get_code_0".equals(tag)) {
            return new DialogCoinsHowToGetCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coins_how_to_get_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOINSINQUIRYFORCE: {
          if ("layout/dialog_coins_inquiry_force_0".equals(tag)) {
            return new DialogCoinsInquiryForceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coins_inquiry_force is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOINSINVITEDSUCCESSFULLY: {
          if ("layout/dialog_coins_invited_successfully_0".equals(tag)) {
            return new DialogCoinsInvitedSuccessfullyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coins_invited_successfully is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOINSNEWFEATUREREMINDER: {
          if ("layout/dialog_coins_new_feature_reminder_0".equals(tag)) {
            return new DialogCoinsNewFeatureReminderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coins_new_feature_reminder is invalid. Received: " + tag);
        }
        // Case 10 builds LayoutIncognitoSettingItemBinding for the dialog_coins_redeem_result tag.
        // Changing which class a case builds needs no change to either lookup table.
        case  LAYOUT_DIALOGCOINSREDEEMRESULT: {
          if ("layout/dialog_coins_redeem_result_0".equals(tag)) {
            return new LayoutIncognitoSettingItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coins_redeem_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOINSREMINDER: {
          if ("layout/dialog_coins_reminder_0".equals(tag)) {
            return new DialogCoinsReminderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coins_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOINSVIPREMAININGDETAIL: {
          if ("layout/dialog_coins_vip_remaining_detail_0".equals(tag)) {
            return new DialogCoinsVipRemainingDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coins_vip_remaining_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDEEMCONFIRM: {
          if ("layout/dialog_redeem_confirm_0".equals(tag)) {
            return new DialogRedeemConfirmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_redeem_confirm is invalid. Received: " + tag);
        }
        // The fragment_ cases follow, in the same order as their constants and puts.
        case  LAYOUT_FRAGMENTCOINSENTRANCE: {
          if ("layout/fragment_coins_entrance_0".equals(tag)) {
            return new FragmentCoinsEntranceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coins_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOINSINVITE: {
          if ("layout/fragment_coins_invite_0".equals(tag)) {
            return new FragmentCoinsInviteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coins_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOINSREDEEM: {
          if ("layout/fragment_coins_redeem_0".equals(tag)) {
            return new FragmentCoinsRedeemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coins_redeem is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOINSSHAREDISPLAYHEAD: {
          if ("layout/fragment_coins_share_display_head_0".equals(tag)) {
            return new FragmentCoinsShareDisplayHeadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coins_share_display_head is invalid. Received: " + tag);
        }
        // Worked path: getLayoutId("layout/fragment_coins_task_0") returns the id stored for that
        // tag, INTERNAL_LAYOUT_ID_LOOKUP maps that id to 18, and this case then builds a
        // FragmentCoinsTaskBinding.
        case  LAYOUT_FRAGMENTCOINSTASK: {
          if ("layout/fragment_coins_task_0".equals(tag)) {
            return new FragmentCoinsTaskBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coins_task is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOINSTOOLBARENTRANCE: {
          if ("layout/fragment_coins_toolbar_entrance_0".equals(tag)) {
            return new FragmentCoinsToolbarEntranceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coins_toolbar_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOINTDETAIL: {
          if ("layout/fragment_point_detail_0".equals(tag)) {
            return new FragmentPointDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_point_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOINTGAIN: {
          if ("layout/fragment_point_gain_0".equals(tag)) {
            return new FragmentPointGainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_point_gain is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOINTREDEEM: {
          if ("layout/fragment_point_redeem_0".equals(tag)) {
            return new FragmentPointRedeemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_point_redeem is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKRULE: {
          if ("layout/fragment_task_rule_0".equals(tag)) {
            return new FragmentTaskRuleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_rule is invalid. Received: " + tag);
        }
        // The item_ layouts take cases 24 to 27, each checked and built the same way as the
        // dialogs above.
        case  LAYOUT_ITEMCOINSPURCHASELIST: {
          if ("layout/item_coins_purchase_list_0".equals(tag)) {
            return new ItemCoinsPurchaseListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coins_purchase_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGUIDESTEPONEVIPFEATURE: {
          if ("layout/item_guide_step_one_vip_feature_0".equals(tag)) {
            return new ItemGuideStepOneVipFeatureBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_guide_step_one_vip_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWFEATUREREMINDERVIPFEATURE: {
          if ("layout/item_new_feature_reminder_vip_feature_0".equals(tag)) {
            return new ItemNewFeatureReminderVipFeatureBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_feature_reminder_vip_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPFEATURE: {
          if ("layout/item_vip_feature_0".equals(tag)) {
            return new ItemVipFeatureBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_feature is invalid. Received: " + tag);
        }
        // From here to case 51 the layout_ layouts follow. The order of cases has no effect on
        // which one runs; it only mirrors the constants.
        case  LAYOUT_LAYOUTCOINSBOTTOMTAB: {
          if ("layout/layout_coins_bottom_tab_0".equals(tag)) {
            return new LayoutCoinsBottomTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_coins_bottom_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOINSCHECKIN: {
          if ("layout/layout_coins_check_in_0".equals(tag)) {
            return new LayoutCoinsCheckInBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_coins_check_in is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOINSCHECKINITEM: {
          if ("layout/layout_coins_check_in_item_0".equals(tag)) {
            return new LayoutCoinsCheckInItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_coins_check_in_item is invalid. Received: " + tag);
        }
        // The guide step cases run five, four, one, three, two because of the alphabetical
        // numbering. Each case compares only its own tag, so a step's tag arriving with another
        // step's id fails.
        case  LAYOUT_LAYOUTCOINSGUIDESTEPFIVE: {
          if ("layout/layout_coins_guide_step_five_0".equals(tag)) {
            return new LayoutCoinsGuideStepFiveBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_coins_guide_step_five is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOINSGUIDESTEPFOUR: {
          if ("layout/layout_coins_guide_step_four_0".equals(tag)) {
            return new LayoutCoinsGuideStepFourBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_coins_guide_step_four is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOINSGUIDESTEPONE: {
          if ("layout/layout_coins_guide_step_one_0".equals(tag)) {
            return new LayoutCoinsGuideStepOneBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_coins_guide_step_one is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOINSGUIDESTEPTHREE: {
          if ("layout/layout_coins_guide_step_three_0".equals(tag)) {
            return new LayoutCoinsGuideStepThreeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_coins_guide_step_three is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOINSGUIDESTEPTWO: {
          if ("layout/layout_coins_guide_step_two_0".equals(tag)) {
            return new LayoutCoinsGuideStepTwoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_coins_guide_step_two is invalid. Received: " + tag);
        }
        // A tag accepted by another case still throws here, because only this case's string is
        // tested once the id has picked case 36.
        case  LAYOUT_LAYOUTCOINSGUIDEVIEW: {
          if ("layout/layout_coins_guide_view_0".equals(tag)) {
            return new LayoutCoinsGuideViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_coins_guide_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOINSINCREASING: {
          if ("layout/layout_coins_increasing_0".equals(tag)) {
            return new LayoutCoinsIncreasingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_coins_increasing is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOINSINVITETASK: {
          if ("layout/layout_coins_invite_task_0".equals(tag)) {
            return new LayoutCoinsInviteTaskBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_coins_invite_task is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOINSPOINTTASK: {
          if ("layout/layout_coins_point_task_0".equals(tag)) {
            return new LayoutCoinsPointTaskBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_coins_point_task is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOINSREDEEM: {
          if ("layout/layout_coins_redeem_0".equals(tag)) {
            return new LayoutCoinsRedeemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_coins_redeem is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOINSREDEEMHEAD: {
          if ("layout/layout_coins_redeem_head_0".equals(tag)) {
            return new LayoutCoinsRedeemHeadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_coins_redeem_head is invalid. Received: " + tag);
        }
        // Cases 42 to 44 cover the svip areas. invitation_code sorts before invite_progress, which
        // puts 43 before 44.
        case  LAYOUT_LAYOUTCOINSSVIPFEATURESAREA: {
          if ("layout/layout_coins_svip_features_area_0".equals(tag)) {
            return new LayoutCoinsSvipFeaturesAreaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_coins_svip_features_area is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOINSSVIPINVITATIONCODEAREA: {
          if ("layout/layout_coins_svip_invitation_code_area_0".equals(tag)) {
            return new LayoutCoinsSvipInvitationCodeAreaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_coins_svip_invitation_code_area is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOINSSVIPINVITEPROGRESSAREA: {
          if ("layout/layout_coins_svip_invite_progress_area_0".equals(tag)) {
            return new LayoutCoinsSvipInviteProgressAreaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_coins_svip_invite_progress_area is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOINSTASKHEAD: {
          if ("layout/layout_coins_task_head_0".equals(tag)) {
            return new LayoutCoinsTaskHeadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_coins_task_head is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOINSTASKLIST: {
          if ("layout/layout_coins_task_list_0".equals(tag)) {
            return new LayoutCoinsTaskListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_coins_task_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOINSTOASTVIEW: {
          if ("layout/layout_coins_toast_view_0".equals(tag)) {
            return new LayoutCoinsToastViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_coins_toast_view is invalid. Received: " + tag);
        }
        // The layout_point_ cases, 48 to 50, are checked the same way as the layout_coins_ ones.
        case  LAYOUT_LAYOUTPOINTEMPTY: {
          if ("layout/layout_point_empty_0".equals(tag)) {
            return new LayoutPointEmptyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_point_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOINTGAIN: {
          if ("layout/layout_point_gain_0".equals(tag)) {
            return new LayoutPointGainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_point_gain is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOINTREDEEM: {
          if ("layout/layout_point_redeem_0".equals(tag)) {
            return new LayoutPointRedeemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_point_redeem is invalid. Received: " + tag);
        }
        // Case 51 is the last of the layout_ layouts.
        case  LAYOUT_LAYOUTVIPEQUITYTABLE: {
          if ("layout/layout_vip_equity_table_0".equals(tag)) {
            return new LayoutVipEquityTableBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vip_equity_table is invalid. Received: " + tag);
        }
        // The vs_ layouts, cases 52 and 53, are matched exactly like the others, and nothing in
        // this method treats them differently.
        case  LAYOUT_VSCOINSINQUIRYFORCEEXTRATIP: {
          if ("layout/vs_coins_inquiry_force_extra_tip_0".equals(tag)) {
            return new VsCoinsInquiryForceExtraTipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vs_coins_inquiry_force_extra_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_VSCOINSINQUIRYFORCETITLEAREA: {
          if ("layout/vs_coins_inquiry_force_title_area_0".equals(tag)) {
            return new VsCoinsInquiryForceTitleAreaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vs_coins_inquiry_force_title_area is invalid. Received: " + tag);
        }
        // The widget_ layouts take cases 54 to 56, the final three numbers.
        case  LAYOUT_WIDGETCOINSINVITEMILESTONEEXPLAINVIEW: {
          if ("layout/widget_coins_invite_milestone_explain_view_0".equals(tag)) {
            return new WidgetCoinsInviteMilestoneExplainViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_coins_invite_milestone_explain_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETCOINSINVITEMILESTONEPROGRESSBAR: {
          if ("layout/widget_coins_invite_milestone_progress_bar_0".equals(tag)) {
            return new WidgetCoinsInviteMilestoneProgressBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_coins_invite_milestone_progress_bar is invalid. Received: " + tag);
        }
        // Case 56 is the highest. A new layout needs a new constant, a put in both tables and a
        // case here. If a put has no case, the switch falls through with no default and the method
        // returns null.
        case  LAYOUT_WIDGETCOINSINVITEMILESTONEREWARDVIEW: {
          if ("layout/widget_coins_invite_milestone_reward_view_0".equals(tag)) {
            return new WidgetCoinsInviteMilestoneRewardViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_coins_invite_milestone_reward_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids not in the lookup and for any case number the switch does not handle.
    // Returning null tells the runtime to try the other mappers.
    return null;
  }

  /**
   * Entry point for bindings that span several root views. Only the tag of views[0] is read, and
   * the other views are never inspected.
   */
  @Override
  public ViewDataBinding getDataBinders(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null at once, before the lookup, so views[0] below cannot be
    // out of range.
    if (views == null || views.length == 0) {
      return null;
    }
    // This is the same id-to-case translation as in getDataBinder, where 0 means the layout is not
    // handled by this mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // As in getDataBinder, a known layout whose first view has no tag raises a RuntimeException
      // instead of returning.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Only the tag is checked; no binding is built from a view array.
    return null;
  }

  /**
   * Does the reverse of the lookup in getDataBinder, turning a tag string into a layout id. 0
   * stands for "not found", which the runtime takes as a cue to ask the next mapper.
   */
  @Override
  public int getLayoutId(String tag) {
    // Testing for null first means a null tag never triggers InnerLayoutIdLookup's initialisation
    // and always gets 0.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs its static initialiser, so the 56 entries
    // are built only when a tag is first looked up. Matching is exact and case-sensitive:
    // layout/item_vip_feature_0 is found, but layout/item_vip_feature or any other suffix misses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss is turned into 0 rather than returned directly, because unboxing a null Integer into
    // the int result would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Lists the mappers of libraries and other modules. The runtime registers each one, skips any
   * class it already holds, and asks them in turn when a mapper returns null or 0, taking the
   * first real answer.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 40 equals the number of adds below. Adding more entries only grows the list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(40);
    // The base adapters mapper is the first dependency listed, so it is registered before the
    // module mappers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // A library mapper comes next, before the app's own packages.
    result.add(new com.chad.library.DataBinderMapperImpl());
    // The app's module mappers follow in alphabetical order of package name. This order decides
    // which mapper is asked first when more than one could answer.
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
    result.add(new com.altezo.official.module.bubble_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.deeplink_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.detail_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.fans_zone_interface.DataBinderMapperImpl());
    // fission_interface is listed like any other module mapper. This fission_impl class does not
    // list itself.
    result.add(new com.altezo.official.module.fission_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.me_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.member_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.play_background_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.play_popup_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.risk_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.settings_data.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.share_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_business.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.webview_business.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.webview_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.modulle.floating_ball_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.multipack.DataBinderMapperImpl());
    result.add(new com.altezo.official.mvvm.DataBinderMapperImpl());
    result.add(new com.altezo.official.network_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.for_add_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_business_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_frame.DataBinderMapperImpl());
    // This is the last of the 40 entries.
    result.add(new com.altezo.official.util.DataBinderMapperImpl());
    // A new list is built on every call, so a caller can change it without affecting later calls.
    return result;
  }

  /**
   * The tag-to-id table lives in its own nested class so that Java initialises it only on the
   * first getLayoutId call that gets past the null check, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the full tag string and valued by layout id. Its 56 entries mirror
     * INTERNAL_LAYOUT_ID_LOOKUP in the other direction.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(56);

    static {
      // Each key is the same string that its case in getDataBinder compares with, and each value
      // is the id put for that case in the forward table.
      sKeys.put("layout/activity_coin_0", com.tornero.altezo.official.R.layout.al);
      sKeys.put("layout/dialog_coins_account_bind_inquiry_0", com.tornero.altezo.official.R.layout.dw);
      // This is the same int literal as in the forward table, and both entries must be kept equal.
      sKeys.put("layout/dialog_coins_checked_in_0", 2131558510);
      sKeys.put("layout/dialog_coins_enter_fans_code_0", com.tornero.altezo.official.R.layout.de);
      sKeys.put("layout/dialog_coins_guide_0", com.tornero.altezo.official.R.layout.dm);
      sKeys.put("layout/dialog_coins_how_to_get_code_0", com.tornero.altezo.official.R.layout.du);
      sKeys.put("layout/dialog_coins_inquiry_force_0", com.tornero.altezo.official.R.layout.dj);
      sKeys.put("layout/dialog_coins_invited_successfully_0", com.tornero.altezo.official.R.layout.ds);
      sKeys.put("layout/dialog_coins_new_feature_reminder_0", com.tornero.altezo.official.R.layout.df);
      sKeys.put("layout/dialog_coins_redeem_result_0", com.tornero.altezo.official.R.layout.dx);
      sKeys.put("layout/dialog_coins_reminder_0", com.tornero.altezo.official.R.layout.dt);
      sKeys.put("layout/dialog_coins_vip_remaining_detail_0", com.tornero.altezo.official.R.layout.db);
      sKeys.put("layout/dialog_redeem_confirm_0", com.tornero.altezo.official.R.layout.d7);
      sKeys.put("layout/fragment_coins_entrance_0", com.tornero.altezo.official.R.layout.qf);
      sKeys.put("layout/fragment_coins_invite_0", com.tornero.altezo.official.R.layout.qx);
      sKeys.put("layout/fragment_coins_redeem_0", com.tornero.altezo.official.R.layout.qt);
      sKeys.put("layout/fragment_coins_share_display_head_0", com.tornero.altezo.official.R.layout.qb);
      sKeys.put("layout/fragment_coins_task_0", com.tornero.altezo.official.R.layout.qn);
      sKeys.put("layout/fragment_coins_toolbar_entrance_0", com.tornero.altezo.official.R.layout.qy);
      sKeys.put("layout/fragment_point_detail_0", com.tornero.altezo.official.R.layout.cw);
      sKeys.put("layout/fragment_point_gain_0", com.tornero.altezo.official.R.layout.co);
      sKeys.put("layout/fragment_point_redeem_0", com.tornero.altezo.official.R.layout.ce);
      sKeys.put("layout/fragment_task_rule_0", com.tornero.altezo.official.R.layout.c9);
      sKeys.put("layout/item_coins_purchase_list_0", com.tornero.altezo.official.R.layout.kx);
      sKeys.put("layout/item_guide_step_one_vip_feature_0", com.tornero.altezo.official.R.layout.k0);
      sKeys.put("layout/item_new_feature_reminder_vip_feature_0", com.tornero.altezo.official.R.layout.k8);
      sKeys.put("layout/item_vip_feature_0", com.tornero.altezo.official.R.layout.zs);
      sKeys.put("layout/layout_coins_bottom_tab_0", com.tornero.altezo.official.R.layout.z7);
      sKeys.put("layout/layout_coins_check_in_0", com.tornero.altezo.official.R.layout.z8);
      sKeys.put("layout/layout_coins_check_in_item_0", com.tornero.altezo.official.R.layout.z9);
      sKeys.put("layout/layout_coins_guide_step_five_0", com.tornero.altezo.official.R.layout.wa);
      sKeys.put("layout/layout_coins_guide_step_four_0", com.tornero.altezo.official.R.layout.wi);
      sKeys.put("layout/layout_coins_guide_step_one_0", com.tornero.altezo.official.R.layout.wd);
      sKeys.put("layout/layout_coins_guide_step_three_0", com.tornero.altezo.official.R.layout.wr);
      sKeys.put("layout/layout_coins_guide_step_two_0", com.tornero.altezo.official.R.layout.wq);
      sKeys.put("layout/layout_coins_guide_view_0", com.tornero.altezo.official.R.layout.wp);
      sKeys.put("layout/layout_coins_increasing_0", com.tornero.altezo.official.R.layout.wc);
      sKeys.put("layout/layout_coins_invite_task_0", com.tornero.altezo.official.R.layout.wl);
      sKeys.put("layout/layout_coins_point_task_0", com.tornero.altezo.official.R.layout.wh);
      sKeys.put("layout/layout_coins_redeem_0", com.tornero.altezo.official.R.layout.wk);
      sKeys.put("layout/layout_coins_redeem_head_0", com.tornero.altezo.official.R.layout.wz);
      sKeys.put("layout/layout_coins_svip_features_area_0", com.tornero.altezo.official.R.layout.ww);
      sKeys.put("layout/layout_coins_svip_invitation_code_area_0", com.tornero.altezo.official.R.layout.wo);
      sKeys.put("layout/layout_coins_svip_invite_progress_area_0", com.tornero.altezo.official.R.layout.we);
      sKeys.put("layout/layout_coins_task_head_0", com.tornero.altezo.official.R.layout.wm);
      sKeys.put("layout/layout_coins_task_list_0", com.tornero.altezo.official.R.layout.wu);
      sKeys.put("layout/layout_coins_toast_view_0", com.tornero.altezo.official.R.layout.wj);
      sKeys.put("layout/layout_point_empty_0", com.tornero.altezo.official.R.layout.us);
      sKeys.put("layout/layout_point_gain_0", com.tornero.altezo.official.R.layout.uf);
      sKeys.put("layout/layout_point_redeem_0", com.tornero.altezo.official.R.layout.ux);
      sKeys.put("layout/layout_vip_equity_table_0", com.tornero.altezo.official.R.layout.j7);
      sKeys.put("layout/vs_coins_inquiry_force_extra_tip_0", com.tornero.altezo.official.R.layout.tg);
      sKeys.put("layout/vs_coins_inquiry_force_title_area_0", com.tornero.altezo.official.R.layout.ts);
      sKeys.put("layout/widget_coins_invite_milestone_explain_view_0", com.tornero.altezo.official.R.layout.tx);
      sKeys.put("layout/widget_coins_invite_milestone_progress_bar_0", com.tornero.altezo.official.R.layout.tt);
      // This is the last of the 56 entries. A later put with a duplicate key would replace the
      // earlier entry's id instead of adding a new one.
      sKeys.put("layout/widget_coins_invite_milestone_reward_view_0", com.tornero.altezo.official.R.layout.tb);
    }
  }
}
