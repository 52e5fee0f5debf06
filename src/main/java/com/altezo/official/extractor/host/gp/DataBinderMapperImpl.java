package com.altezo.official.extractor.host.gp;

/**
 * The data-binding mapper of a module that has no layouts.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
