/*
 * Maps the review module's one bound layout, dialog_review, to its binding class. getDataBinder
 * looks the layout id up in layoutIdToIndex. For index 1 it requires the view's tag to be exactly
 * "layout/dialog_review_0" and builds a DialogReviewBinding; any other tag throws. getLayoutId
 * goes the other way, from tag to layout id. collectDependencies lists the mappers of the modules
 * this one depends on.
 */
package com.altezo.official.module.review_impl;

import android.util.SparseIntArray;
import android.view.View;

import databinding.DialogReviewBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray layoutIdToIndex = new SparseIntArray(1);

  static {
    // Index 1 rather than 0, because SparseIntArray.get returns 0 for an id not in the map, and
    // the binder methods treat that as not belonging to this module.
    layoutIdToIndex.put(com.tornero.altezo.official.R.layout.dialog_review, 1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, a view inflated from dialog_review maps to index 1. A tag of
      // "layout/dialog_review_0" yields a DialogReviewBinding. A null tag throws RuntimeException
      // above, and any other tag throws IllegalArgumentException below.
      switch(localizedLayoutId) {
        case 1: {
          if ("layout/dialog_review_0".equals(tag)) {
            return new DialogReviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_review is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and no case builds a binding, so this returns null
    // even for dialog_review.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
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
    // "layout/dialog_review_0" returns R.layout.dialog_review; any other tag returns 0.
    Integer tmpVal = ReviewLayoutIds.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Nineteen mappers are added, matching the initial capacity.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.altezo.official.activation_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.ad.ad_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.base_impl.DataBinderMapperImpl());
    result.add(new com.altezo.official.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.config_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.image_loader.DataBinderMapperImpl());
    result.add(new com.altezo.official.kv_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.modularization.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.feedback_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.fission_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.me_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.review_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.module.risk_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.multipack.DataBinderMapperImpl());
    result.add(new com.altezo.official.mvvm.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.altezo.official.page.list_frame.DataBinderMapperImpl());
    result.add(new com.altezo.official.util.DataBinderMapperImpl());
    return result;
  }

  private static class ReviewLayoutIds {
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(1);

    static {
      // This tag string must equal the one matched in getDataBinder, or the two lookups disagree
      // for dialog_review.
      tagToLayoutId.put("layout/dialog_review_0", com.tornero.altezo.official.R.layout.dialog_review);
    }
  }
}
