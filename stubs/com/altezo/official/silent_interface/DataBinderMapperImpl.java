// Stand-in for the silent install module's data-binding mapper: the module is not in this program, so
// it maps no layouts.
package com.altezo.official.silent_interface;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
