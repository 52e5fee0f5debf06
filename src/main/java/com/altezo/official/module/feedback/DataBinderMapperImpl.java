/*
 * Resolves 22 layout resource ids to their data-binding classes. A static SparseIntArray turns
 * each resource id into a local index from 1 to 22. getDataBinder switches on that index, requires
 * the root view's tag to equal the single "layout/<name>_0" string for that layout, and constructs
 * the binding. getLayoutId maps such a tag back to the resource id through the TagLookup map, so
 * the two tables and the switch must list the same 22 layouts with matching ids and strings.
 * collectDependencies returns the 27 mappers this one builds on.
 */
package com.altezo.official.module.feedback;

import feedback_binding.ActivityReportDetailBinding;
import feedback_binding.ActivityFeedbackHelpBinding;
import feedback_binding.DialogFeedbackSubmitBinding;
import feedback_binding.DialogReportBinding;
import feedback_binding.FragmentCopyrightFormBinding;
import feedback_binding.FragmentFeedbackBinding;
import feedback_binding.FragmentHelpBinding;
import feedback_binding.ItemReportTypeBinding;
import feedback_binding.LayoutCopyFormEditItemBinding;
import feedback_binding.LayoutCopyFormFileItemBinding;
import feedback_binding.LayoutCopyFormInfoItemBinding;
import feedback_binding.LayoutCopyFormOptionItemBinding;
import feedback_binding.LayoutCopyFormRequiredItemBinding;
import feedback_binding.LayoutCopyFormSendBinding;
import feedback_binding.LayoutCopyFormSuccessResultBinding;
import feedback_binding.LayoutCopyFormTitleItemBinding;
import feedback_binding.LayoutCopyFormUploadItemBinding;
import feedback_binding.LayoutCopyrightFormBannerItemBinding;
import feedback_binding.LayoutFeedbackPicItemBinding;
import feedback_binding.LayoutFeedbackToolbarBinding;
import feedback_binding.LayoutOptionItemBinding;
import feedback_binding.LayoutPlatformItemBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no fields of their own; both tables are static, filled at class initialization
 * and only read afterwards, so any instance gives the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indexes run from 1 to 22 without gaps, and 0 stays free because SparseIntArray.get returns 0
   * for absent keys, which getDataBinder treats as a layout it does not handle. A new layout needs
   * four things: a constant here, a put in layoutIds, a case in the switch and an entry in
   * TagLookup.
   */
  private static final int LAYOUT_ACTIVITYFEEDBACKHELP = 1;

  private static final int LAYOUT_ACTIVITYREPORTDETAIL = 2;

  private static final int LAYOUT_DIALOGFEEDBACKSUBMIT = 3;

  private static final int LAYOUT_DIALOGREPORT = 4;

  private static final int LAYOUT_FRAGMENTCOPYRIGHTFORM = 5;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 6;

  private static final int LAYOUT_FRAGMENTHELP = 7;

  private static final int LAYOUT_ITEMREPORTTYPE = 8;

  private static final int LAYOUT_LAYOUTCOPYFORMEDITITEM = 9;

  private static final int LAYOUT_LAYOUTCOPYFORMFILEITEM = 10;

  private static final int LAYOUT_LAYOUTCOPYFORMINFOITEM = 11;

  private static final int LAYOUT_LAYOUTCOPYFORMOPTIONITEM = 12;

  private static final int LAYOUT_LAYOUTCOPYFORMREQUIREDITEM = 13;

  private static final int LAYOUT_LAYOUTCOPYFORMSEND = 14;

  private static final int LAYOUT_LAYOUTCOPYFORMSUCCESSRESULT = 15;

  private static final int LAYOUT_LAYOUTCOPYFORMTITLEITEM = 16;

  private static final int LAYOUT_LAYOUTCOPYFORMUPLOADITEM = 17;

  private static final int LAYOUT_LAYOUTCOPYRIGHTFORMBANNERITEM = 18;

  private static final int LAYOUT_LAYOUTFEEDBACKPICITEM = 19;

  private static final int LAYOUT_LAYOUTFEEDBACKTOOLBAR = 20;

  private static final int LAYOUT_LAYOUTOPTIONITEM = 21;

  private static final int LAYOUT_LAYOUTPLATFORMITEM = 22;

  /**
   * The capacity of 22 equals the number of puts below, so the array is sized once; it is shared
   * by every instance.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(22);

  static {
    // Each resource id must appear only once, because a second put with the same id would
    // overwrite the earlier index and make that layout's case unreachable.
    layoutIds.put(com.tornero.altezo.official.R.layout.az, LAYOUT_ACTIVITYFEEDBACKHELP);
    layoutIds.put(com.tornero.altezo.official.R.layout.ax, LAYOUT_ACTIVITYREPORTDETAIL);
    layoutIds.put(com.tornero.altezo.official.R.layout.dn, LAYOUT_DIALOGFEEDBACKSUBMIT);
    layoutIds.put(com.tornero.altezo.official.R.layout.d8, LAYOUT_DIALOGREPORT);
    layoutIds.put(com.tornero.altezo.official.R.layout.q7, LAYOUT_FRAGMENTCOPYRIGHTFORM);
    layoutIds.put(com.tornero.altezo.official.R.layout.pr, LAYOUT_FRAGMENTFEEDBACK);
    layoutIds.put(com.tornero.altezo.official.R.layout.pk, LAYOUT_FRAGMENTHELP);
    layoutIds.put(com.tornero.altezo.official.R.layout.zq, LAYOUT_ITEMREPORTTYPE);
    layoutIds.put(com.tornero.altezo.official.R.layout.wg, LAYOUT_LAYOUTCOPYFORMEDITITEM);
    layoutIds.put(com.tornero.altezo.official.R.layout.ws, LAYOUT_LAYOUTCOPYFORMFILEITEM);
    layoutIds.put(com.tornero.altezo.official.R.layout.wf, LAYOUT_LAYOUTCOPYFORMINFOITEM);
    layoutIds.put(com.tornero.altezo.official.R.layout.wx, LAYOUT_LAYOUTCOPYFORMOPTIONITEM);
    layoutIds.put(com.tornero.altezo.official.R.layout.wt, LAYOUT_LAYOUTCOPYFORMREQUIREDITEM);
    layoutIds.put(com.tornero.altezo.official.R.layout.wb, LAYOUT_LAYOUTCOPYFORMSEND);
    layoutIds.put(com.tornero.altezo.official.R.layout.wv, LAYOUT_LAYOUTCOPYFORMSUCCESSRESULT);
    layoutIds.put(com.tornero.altezo.official.R.layout.wn, LAYOUT_LAYOUTCOPYFORMTITLEITEM);
    layoutIds.put(com.tornero.altezo.official.R.layout.wy, LAYOUT_LAYOUTCOPYFORMUPLOADITEM);
    layoutIds.put(com.tornero.altezo.official.R.layout.w0, LAYOUT_LAYOUTCOPYRIGHTFORMBANNERITEM);
    layoutIds.put(com.tornero.altezo.official.R.layout.od, LAYOUT_LAYOUTFEEDBACKPICITEM);
    layoutIds.put(com.tornero.altezo.official.R.layout.or, LAYOUT_LAYOUTFEEDBACKTOOLBAR);
    layoutIds.put(com.tornero.altezo.official.R.layout.uc, LAYOUT_LAYOUTOPTIONITEM);
    // Last put: 22 entries, one per constant above, so every index from 1 to 22 has a resource id.
    layoutIds.put(com.tornero.altezo.official.R.layout.uk, LAYOUT_LAYOUTPLATFORMITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.d8 yields 4 and leads to the dialog_report case; an id that was never put
    // yields 0 and the method falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once before the switch because every case compares it; a mapped view
      // without a tag cannot be checked and fails at once with RuntimeException.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case returns a new binding when the tag matches and otherwise throws
      // IllegalArgumentException with the received tag, so a view inflated from one layout is
      // never wrapped in another layout's binding. For example, index 6 with tag
      // "layout/fragment_help_0" throws. No default case is needed, because layoutIds holds only 1
      // to 22.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFEEDBACKHELP: {
          // equals is called on the literal, so a tag that is not a String simply fails to match
          // instead of throwing.
          if ("layout/activity_feedback_help_0".equals(tag)) {
            return new ActivityFeedbackHelpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTDETAIL: {
          if ("layout/activity_report_detail_0".equals(tag)) {
            return new ActivityReportDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_detail is invalid. Received: " + tag);
        }
        // The index alone picks the binding class; the tag only confirms that the view came from
        // that layout.
        case  LAYOUT_DIALOGFEEDBACKSUBMIT: {
          if ("layout/dialog_feedback_submit_0".equals(tag)) {
            return new DialogFeedbackSubmitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_feedback_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPORT: {
          if ("layout/dialog_report_0".equals(tag)) {
            return new DialogReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOPYRIGHTFORM: {
          if ("layout/fragment_copyright_form_0".equals(tag)) {
            return new FragmentCopyrightFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_copyright_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELP: {
          if ("layout/fragment_help_0".equals(tag)) {
            return new FragmentHelpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORTTYPE: {
          if ("layout/item_report_type_0".equals(tag)) {
            return new ItemReportTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_type is invalid. Received: " + tag);
        }
        // Cases 9 to 17 use strings that differ only in their middle word. Each must equal its
        // TagLookup key character for character, or views of that layout reach the exception
        // instead of a binding.
        case  LAYOUT_LAYOUTCOPYFORMEDITITEM: {
          if ("layout/layout_copy_form_edit_item_0".equals(tag)) {
            return new LayoutCopyFormEditItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_copy_form_edit_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOPYFORMFILEITEM: {
          if ("layout/layout_copy_form_file_item_0".equals(tag)) {
            return new LayoutCopyFormFileItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_copy_form_file_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOPYFORMINFOITEM: {
          if ("layout/layout_copy_form_info_item_0".equals(tag)) {
            return new LayoutCopyFormInfoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_copy_form_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOPYFORMOPTIONITEM: {
          if ("layout/layout_copy_form_option_item_0".equals(tag)) {
            return new LayoutCopyFormOptionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_copy_form_option_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOPYFORMREQUIREDITEM: {
          if ("layout/layout_copy_form_required_item_0".equals(tag)) {
            return new LayoutCopyFormRequiredItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_copy_form_required_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOPYFORMSEND: {
          if ("layout/layout_copy_form_send_0".equals(tag)) {
            return new LayoutCopyFormSendBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_copy_form_send is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOPYFORMSUCCESSRESULT: {
          if ("layout/layout_copy_form_success_result_0".equals(tag)) {
            return new LayoutCopyFormSuccessResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_copy_form_success_result is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOPYFORMTITLEITEM: {
          if ("layout/layout_copy_form_title_item_0".equals(tag)) {
            return new LayoutCopyFormTitleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_copy_form_title_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOPYFORMUPLOADITEM: {
          if ("layout/layout_copy_form_upload_item_0".equals(tag)) {
            return new LayoutCopyFormUploadItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_copy_form_upload_item is invalid. Received: " + tag);
        }
        // This tag uses the layout_copyright_form_ prefix, not the layout_copy_form_ prefix of the
        // cases above; index 18 accepts only this spelling.
        case  LAYOUT_LAYOUTCOPYRIGHTFORMBANNERITEM: {
          if ("layout/layout_copyright_form_banner_item_0".equals(tag)) {
            return new LayoutCopyrightFormBannerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_copyright_form_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFEEDBACKPICITEM: {
          if ("layout/layout_feedback_pic_item_0".equals(tag)) {
            return new LayoutFeedbackPicItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_feedback_pic_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFEEDBACKTOOLBAR: {
          if ("layout/layout_feedback_toolbar_0".equals(tag)) {
            return new LayoutFeedbackToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_feedback_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOPTIONITEM: {
          if ("layout/layout_option_item_0".equals(tag)) {
            return new LayoutOptionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_option_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPLATFORMITEM: {
          if ("layout/layout_platform_item_0".equals(tag)) {
            return new LayoutPlatformItemBinding(component, view);
          }
          // Ends the last case; a new layout needs a case with its own tag string and error
          // message added after this one.
          throw new IllegalArgumentException("The tag for layout_platform_item is invalid. Received: " + tag);
        }
      }
    }
    // Every case either returns or throws, so this line is reached only when layoutIds had no
    // entry for layoutId.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a mapped layout only the first view's tag is checked, and there is no switch here. The
    // result is null whatever the tag, and the only other outcome is the RuntimeException for a
    // missing tag.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, which marks no match; for example,
    // "layout/item_report_type_0" gives R.layout.zq.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagLookup.tagToLayoutId.get(tag);
    // The Integer is unboxed only when it is non-null, so an unknown tag returns 0 instead of
    // throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Every call returns a new list holding new mapper instances; the capacity of 27 equals the
    // entries added, so the list never resizes.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(27);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.altezo.official.activation_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.ad.ad_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.base_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.compat.DataBinderMapperImpl());
    result.add(new com.altezo.official.config_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.crash_report_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.image_loader.DataBinderMapperImpl());
    result.add(new com.altezo.official.modularization.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.app_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.feedback_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.me_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.member_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.play_background_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.risk_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.settings_data.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.webview_business.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.webview_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.multipack.DataBinderMapperImpl());
    result.add(new com.altezo.official.mvvm.DataBinderMapperImpl());
    result.add(new com.altezo.official.network_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.util.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder idiom: Java initializes TagLookup, and so fills the map, only when getLayoutId first
   * reads tagToLayoutId, which lets the outer class load without building it.
   */
  private static class TagLookup {
    /**
     * An initial capacity of 22 gives a table of 32 buckets with a resize threshold of 24 at the
     * default 0.75 load factor, so all 22 puts fit without rehashing.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(22);

    static {
      // Keys must equal the strings tested in getDataBinder, and values must equal the keys of
      // layoutIds. For example, "layout/activity_feedback_help_0" maps to R.layout.az, which
      // layoutIds turns into 1, the index whose case expects this same tag.
      tagToLayoutId.put("layout/activity_feedback_help_0", com.tornero.altezo.official.R.layout.az);
      tagToLayoutId.put("layout/activity_report_detail_0", com.tornero.altezo.official.R.layout.ax);
      tagToLayoutId.put("layout/dialog_feedback_submit_0", com.tornero.altezo.official.R.layout.dn);
      tagToLayoutId.put("layout/dialog_report_0", com.tornero.altezo.official.R.layout.d8);
      tagToLayoutId.put("layout/fragment_copyright_form_0", com.tornero.altezo.official.R.layout.q7);
      tagToLayoutId.put("layout/fragment_feedback_0", com.tornero.altezo.official.R.layout.pr);
      tagToLayoutId.put("layout/fragment_help_0", com.tornero.altezo.official.R.layout.pk);
      tagToLayoutId.put("layout/item_report_type_0", com.tornero.altezo.official.R.layout.zq);
      tagToLayoutId.put("layout/layout_copy_form_edit_item_0", com.tornero.altezo.official.R.layout.wg);
      tagToLayoutId.put("layout/layout_copy_form_file_item_0", com.tornero.altezo.official.R.layout.ws);
      tagToLayoutId.put("layout/layout_copy_form_info_item_0", com.tornero.altezo.official.R.layout.wf);
      tagToLayoutId.put("layout/layout_copy_form_option_item_0", com.tornero.altezo.official.R.layout.wx);
      tagToLayoutId.put("layout/layout_copy_form_required_item_0", com.tornero.altezo.official.R.layout.wt);
      tagToLayoutId.put("layout/layout_copy_form_send_0", com.tornero.altezo.official.R.layout.wb);
      tagToLayoutId.put("layout/layout_copy_form_success_result_0", com.tornero.altezo.official.R.layout.wv);
      tagToLayoutId.put("layout/layout_copy_form_title_item_0", com.tornero.altezo.official.R.layout.wn);
      tagToLayoutId.put("layout/layout_copy_form_upload_item_0", com.tornero.altezo.official.R.layout.wy);
      tagToLayoutId.put("layout/layout_copyright_form_banner_item_0", com.tornero.altezo.official.R.layout.w0);
      tagToLayoutId.put("layout/layout_feedback_pic_item_0", com.tornero.altezo.official.R.layout.od);
      tagToLayoutId.put("layout/layout_feedback_toolbar_0", com.tornero.altezo.official.R.layout.or);
      tagToLayoutId.put("layout/layout_option_item_0", com.tornero.altezo.official.R.layout.uc);
      // Last of the 22 entries, one for each layoutIds put, using the same resource ids in the
      // same order.
      tagToLayoutId.put("layout/layout_platform_item_0", com.tornero.altezo.official.R.layout.uk);
    }
  }
}
