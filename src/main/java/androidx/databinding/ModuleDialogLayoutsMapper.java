package androidx.databinding;

import android.view.View;

import com.tornero.altezo.official.R;

import databinding.FragmentMiniPortalBinding;
import databinding.FragmentPrivacyBinding;

/**
 * The layouts of the risk and upgrade pages, mapped as the risk_impl and upgrade_guide_impl
 * mappers map them, until those compile (they wait on the mappers of modules
 * not built yet); the root mapper then adds them instead.
 */
class ModuleDialogLayoutsMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.p0) {
            AppLayoutsMapper.check(view, "layout/fragment_mini_portal_0");
            return new FragmentMiniPortalBinding(component, view);
        }
        if (layoutId == R.layout.cm) {
            AppLayoutsMapper.check(view, "layout/fragment_privacy_0");
            return new FragmentPrivacyBinding(component, view);
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        switch (tag == null ? "" : tag) {
            case "layout/fragment_mini_portal_0": return R.layout.p0;
            case "layout/fragment_privacy_0": return R.layout.cm;
            default: return 0;
        }
    }
}
