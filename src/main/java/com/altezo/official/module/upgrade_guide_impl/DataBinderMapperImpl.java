/*
 * Connects the upgrade guide module's four layouts, two dialogs and two fragments, to their
 * generated bindings. layoutIds maps each resource id to a local number from 1 to 4. getDataBinder
 * switches on that number and checks the root view's tag string before building a binding.
 * getLayoutId maps a tag back to its resource id through UpgradeGuideImplLayoutTags. Unknown ids
 * and tags give null or 0. collectDependencies lists 21 mappers, including the toolbar_business
 * and toolbar_frame mappers found elsewhere in this program.
 */
package com.altezo.official.module.upgrade_guide_impl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

import upgrade_guide_binding.DialogUpgradeDownloadBinding;
import upgrade_guide_binding.DialogUpgradeGuideBinding;
import upgrade_guide_binding.FragmentUpgradeGuidePageBinding;
import upgrade_guide_binding.FragmentUpgradeGuideVideoBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The numbering starts at 1 so that SparseIntArray's default of 0 for a missing key always means
   * the layout is not handled here; the four values must also stay distinct for the switch.
   */
  private static final int LAYOUT_DIALOGUPGRADEDOWNLOAD = 1;

  private static final int LAYOUT_DIALOGUPGRADEGUIDE = 2;

  private static final int LAYOUT_FRAGMENTUPGRADEGUIDEPAGE = 3;

  private static final int LAYOUT_FRAGMENTUPGRADEGUIDEVIDEO = 4;

  /**
   * The capacity of 4 matches the four entries, keyed by R.layout id.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(R.layout.dialog_upgrade_download, LAYOUT_DIALOGUPGRADEDOWNLOAD);
    layoutIds.put(R.layout.dialog_upgrade_guide, LAYOUT_DIALOGUPGRADEGUIDE);
    layoutIds.put(R.layout.fragment_upgrade_guide_page, LAYOUT_FRAGMENTUPGRADEGUIDEPAGE);
    layoutIds.put(R.layout.fragment_upgrade_guide_video, LAYOUT_FRAGMENTUPGRADEGUIDEVIDEO);
  }

  /**
   * For R.layout.fragment_upgrade_guide_video the lookup gives 4, and the tag
   * "layout/fragment_upgrade_guide_video_0" yields a FragmentUpgradeGuideVideoBinding. Any other
   * tag on that layout throws IllegalArgumentException with the received value. A missing tag
   * throws RuntimeException before the switch is reached, and view is dereferenced only for the
   * four listed ids.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default branch because layoutIds can only produce values 1 to 4; any
      // other value would fall through to the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGUPGRADEDOWNLOAD: {
          if ("layout/dialog_upgrade_download_0".equals(tag)) {
            return new DialogUpgradeDownloadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_upgrade_download is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPGRADEGUIDE: {
          if ("layout/dialog_upgrade_guide_0".equals(tag)) {
            return new DialogUpgradeGuideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_upgrade_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPGRADEGUIDEPAGE: {
          if ("layout/fragment_upgrade_guide_page_0".equals(tag)) {
            return new FragmentUpgradeGuidePageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upgrade_guide_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPGRADEGUIDEVIDEO: {
          if ("layout/fragment_upgrade_guide_video_0".equals(tag)) {
            return new FragmentUpgradeGuideVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upgrade_guide_video is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Null is the result on every path. Beyond the null and empty checks, the only outcome is a
   * RuntimeException when a listed layout's first view carries no tag.
   */
  @Override
  public ViewDataBinding getDataBinderForViews(DataBindingComponent component, View[] view,
      int layoutId) {
    if(view == null || view.length == 0) {
      return null;
    }
    if(layoutIds.get(layoutId) > 0) {
      if(view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * For example, "layout/dialog_upgrade_guide_0" returns R.layout.dialog_upgrade_guide, while a
   * null or unlisted tag returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = UpgradeGuideImplLayoutTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The 21 mappers are built anew on each call and returned in the order added; the capacity of 21
   * equals that count.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(21);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.altezo.official.activation_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.base_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.config_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.image_loader.DataBinderMapperImpl());
    result.add(new com.altezo.official.kv_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.modularization.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.app_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.notification.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.risk_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_business.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.upgrade_guide_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.multipack.DataBinderMapperImpl());
    result.add(new com.altezo.official.mvvm.DataBinderMapperImpl());
    result.add(new com.altezo.official.network_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.dialog_business.DataBinderMapperImpl());
    result.add(new com.altezo.official.silent_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.tool.DataBinderMapperImpl());
    result.add(new com.altezo.official.util.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table is filled when getLayoutId first reads it. Its four tag strings must match those
   * compared in getDataBinder, or a resolved tag would be rejected at binding time.
   */
  private static class UpgradeGuideImplLayoutTags {
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(4);

    static {
      tagToLayoutId.put("layout/dialog_upgrade_download_0", R.layout.dialog_upgrade_download);
      tagToLayoutId.put("layout/dialog_upgrade_guide_0", R.layout.dialog_upgrade_guide);
      tagToLayoutId.put("layout/fragment_upgrade_guide_page_0", R.layout.fragment_upgrade_guide_page);
      tagToLayoutId.put("layout/fragment_upgrade_guide_video_0", R.layout.fragment_upgrade_guide_video);
    }
  }
}
