/*
 * Stand-in for the data-binding mapper of BaseRecyclerViewAdapterHelper: it has no layouts.
 */
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
