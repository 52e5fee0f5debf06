/*
 * Connects this module's two toolbar layouts to their generated binding classes for the data
 * binding library. getDataBinder turns a resource id into local number 1 or 2 through layoutIds,
 * checks the root view's tag string and then constructs the matching binding. getLayoutId runs the
 * reverse path from tag string to resource id through the nested tag table. Ids and tags not
 * listed here yield null or 0, and collectDependencies supplies the other modules' mappers,
 * toolbar_frame among them.
 */
package com.altezo.official.module.toolbar_business;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

import toolbar_binding.DefaultToolbarBinding;
import toolbar_binding.DownloadToolbarBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so a lookup
   * result of 0 can only mean the layout is not one of this module's.
   */
  private static final int LAYOUT_LAYOUTDEFAULTTOOLBAR = 1;

  private static final int LAYOUT_LAYOUTDOWNLOADTOOLBAR = 2;

  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.layout_default_toolbar, LAYOUT_LAYOUTDEFAULTTOOLBAR);
    layoutIds.put(R.layout.layout_download_toolbar, LAYOUT_LAYOUTDOWNLOADTOOLBAR);
  }

  /**
   * For R.layout.layout_default_toolbar the lookup gives 1, the tag must equal
   * "layout/layout_default_toolbar_0", and a DefaultToolbarBinding is built over the view. A
   * listed layout with a different tag throws IllegalArgumentException. An unlisted id returns
   * null without reading view, so view has to be non-null only for the two listed layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTDEFAULTTOOLBAR: {
          if ("layout/layout_default_toolbar_0".equals(tag)) {
            return new DefaultToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_default_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDOWNLOADTOOLBAR: {
          if ("layout/layout_download_toolbar_0".equals(tag)) {
            return new DownloadToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_download_toolbar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Every path returns null. The method only has an effect when a listed layout arrives with an
   * untagged first view, which throws. A null or empty array returns null before any lookup.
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
   * A null tag and a tag missing from the table both give 0, the same not-found value that
   * layoutIds uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = ToolbarBusinessLayoutTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A new list of nine mappers is built on each call, and the capacity of 9 equals the number of
   * entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.altezo.official.base_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.image_loader.DataBinderMapperImpl());
    result.add(new com.altezo.official.modularization.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.multipack.DataBinderMapperImpl());
    result.add(new com.altezo.official.mvvm.DataBinderMapperImpl());
    result.add(new com.altezo.official.util.DataBinderMapperImpl());
    return result;
  }

  /**
   * The holder's table is filled only when getLayoutId first reads it. Its tag strings must stay
   * identical to the strings tested in getDataBinder, or a tag resolved here would be rejected
   * there.
   */
  private static class ToolbarBusinessLayoutTags {
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(2);

    static {
      tagToLayoutId.put("layout/layout_default_toolbar_0", R.layout.layout_default_toolbar);
      tagToLayoutId.put("layout/layout_download_toolbar_0", R.layout.layout_download_toolbar);
    }
  }
}
