package by;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout app_exit_ad_layout_style2: the same views as app_exit_ad_layout, arranged otherwise. */
public class AppExitAdLayoutStyle2Binding extends AppExitAdLayoutBinding {
    public AppExitAdLayoutStyle2Binding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
