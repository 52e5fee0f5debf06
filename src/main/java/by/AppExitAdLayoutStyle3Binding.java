package by;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout app_exit_ad_layout_style3: the same views as app_exit_ad_layout, arranged otherwise. */
public class AppExitAdLayoutStyle3Binding extends AppExitAdLayoutBinding {
    public AppExitAdLayoutStyle3Binding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
