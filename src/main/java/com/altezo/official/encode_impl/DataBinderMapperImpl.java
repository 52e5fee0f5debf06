package com.altezo.official.encode_impl;

/**
 * The data-binding mapper of a module that has no layouts.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
