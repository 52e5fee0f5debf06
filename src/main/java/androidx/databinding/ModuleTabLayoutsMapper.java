package androidx.databinding;

import android.view.View;

import com.tornero.altezo.official.R;

import afy.LayoutCoinsBottomTabBinding;

/**
 * The Coins tab layout, mapped as the fission_impl mapper maps it, until that compiles; the root
 * mapper then adds it instead.
 */
class ModuleTabLayoutsMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.z7) {
            AppLayoutsMapper.check(view, "layout/layout_coins_bottom_tab_0");
            return new LayoutCoinsBottomTabBinding(component, view);
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/layout_coins_bottom_tab_0".equals(tag) ? R.layout.z7 : 0;
    }
}
