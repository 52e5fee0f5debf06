package com.altezo.official.extractor.host.common;

/**
 * The data-binding mapper of a module that has no layouts.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
