package com.altezo.official.module.like_interface;

/**
 * The data-binding mapper of a module that has no layouts.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
