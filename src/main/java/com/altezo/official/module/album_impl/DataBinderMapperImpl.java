/*
 * Maps this module's three data-bound layouts from layout resource id and root view tag to their
 * binding classes, and names the mappers of the modules it depends on. A caller turns a root tag
 * into a layout id with getLayoutId, then asks getDataBinder for that id. Ids and tags this mapper
 * does not know give 0 or null, so the caller can go on to the mappers from collectDependencies.
 * Two static tables hold the mapping: layoutIds turns resource ids into local case numbers, and
 * LayoutTags.tagToId turns tags back into resource ids.
 */
package com.altezo.official.module.album_impl;

import databinding.FragmentCollectedAlbumsBinding;
import databinding.LayoutAlbumEntranceItemBinding;
import databinding.LayoutAlbumItemBinding;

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
   * Resource id to local case number 1 to 3. SparseIntArray.get returns 0 for any id not put here,
   * and both getDataBinder methods read 0 as a layout that belongs to another mapper.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(com.tornero.altezo.official.R.layout.fragment_collected_albums, 1);
    layoutIds.put(com.tornero.altezo.official.R.layout.layout_album_entrance_item, 2);
    layoutIds.put(com.tornero.altezo.official.R.layout.layout_album_item, 3);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // An id from another module gives 0, skips the tag check and ends in null rather than an
    // exception.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is an error here, not a null result, because the tag
      // is what picks the binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/fragment_collected_albums_0".equals(tag)) {
            return new FragmentCollectedAlbumsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collected_albums is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/layout_album_entrance_item_0".equals(tag)) {
            return new LayoutAlbumEntranceItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_album_entrance_item is invalid. Received: " + tag);
        }
        // The tag must match exactly. For example, the id of layout_album_item maps to case 3, and
        // a root tagged "layout/layout_album_item_0" gets a LayoutAlbumItemBinding; any other tag
        // throws IllegalArgumentException.
        case  3: {
          if ("layout/layout_album_item_0".equals(tag)) {
            return new LayoutAlbumItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_album_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read. For known layouts only the first
    // view's tag is checked and no binding is built, so every call that does not throw returns
    // null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null or unknown tag gives 0, which callers read as no layout. tagToId holds the same three
    // tags that getDataBinder tests.
    Integer tmpVal = LayoutTags.tagToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Twenty mappers are added, matching the initial capacity, and the list keeps the order in
    // which they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(20);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.altezo.official.base_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.image_loader.DataBinderMapperImpl());
    result.add(new com.altezo.official.modularization.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.account_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.album_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.music_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.playlist_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_business.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.multipack.DataBinderMapperImpl());
    result.add(new com.altezo.official.mvvm.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.for_add_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_business_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.util.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, its table is built when getLayoutId first touches it, not when the
   * outer class loads.
   */
  private static class LayoutTags {
    static final HashMap<String, Integer> tagToId = new HashMap<String, Integer>(3);

    static {
      tagToId.put("layout/fragment_collected_albums_0", com.tornero.altezo.official.R.layout.fragment_collected_albums);
      tagToId.put("layout/layout_album_entrance_item_0", com.tornero.altezo.official.R.layout.layout_album_entrance_item);
      tagToId.put("layout/layout_album_item_0", com.tornero.altezo.official.R.layout.layout_album_item);
    }
  }
}
