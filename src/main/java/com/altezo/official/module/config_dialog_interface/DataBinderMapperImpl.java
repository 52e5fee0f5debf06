package com.altezo.official.module.config_dialog_interface;

import androidx.databinding.DataBinderMapper;

/** The data-binding mapper of the config dialog's interface module, which has no layouts. */
public class DataBinderMapperImpl extends DataBinderMapper {
}
