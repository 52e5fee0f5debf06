// Stand-in for the equalizer module's data-binding mapper: the module is not in this program, so
// it maps no layouts.
package com.nemo.vidmate.tuber.sound_effects_impl;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
