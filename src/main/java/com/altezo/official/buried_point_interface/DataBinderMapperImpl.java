package com.altezo.official.buried_point_interface;

/**
 * The data-binding mapper of a module that has no layouts.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
