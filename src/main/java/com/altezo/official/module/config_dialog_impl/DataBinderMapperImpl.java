/*
 * Maps the config dialog's one layout to its binding class, and maps the view tag
 * "layout/dialog_config_0" back to that layout. getDataBinder and getLayoutId use the same tag
 * string.
 */
package com.altezo.official.module.config_dialog_impl;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

import databinding.DialogConfigBinding;

/** The data-binding mapper of the config dialog module: its dialog's layout. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Any other layout id returns null instead of throwing.
        if (layoutId != R.layout.dialog_config) {
            return null;
        }
        if ("layout/dialog_config_0".equals(view.getTag())) {
            return new DialogConfigBinding(component, view);
        }
        // A view passed with the dialog_config id but a different tag is an error, not a null.
        throw new IllegalArgumentException("The tag for dialog_config is invalid. Received: " + view.getTag());
    }

    @Override
    public int getLayoutId(String tag) {
        // An unknown or null tag gives 0, which means no layout.
        return "layout/dialog_config_0".equals(tag) ? R.layout.dialog_config : 0;
    }
}
