package androidx.databinding;

import android.view.View;

import com.tornero.altezo.official.R;

import afy.LayoutCoinsBottomTabBinding;
import databinding.LayoutMeBottomTabBinding;

/**
 * The Me and Coins tab layouts, mapped as the me_impl and fission_impl mappers map them, until
 * those compile; the root mapper then adds them instead.
 */
class ModuleTabLayoutsMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.e2) {
            AppLayoutsMapper.check(view, "layout/layout_me_bottom_tab_0");
            return new LayoutMeBottomTabBinding(component, view);
        }
        if (layoutId == R.layout.z7) {
            AppLayoutsMapper.check(view, "layout/layout_coins_bottom_tab_0");
            return new LayoutCoinsBottomTabBinding(component, view);
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/layout_me_bottom_tab_0".equals(tag)) {
            return R.layout.e2;
        }
        return "layout/layout_coins_bottom_tab_0".equals(tag) ? R.layout.z7 : 0;
    }
}
