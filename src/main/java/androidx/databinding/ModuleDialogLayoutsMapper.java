package androidx.databinding;

import android.view.View;

import com.tornero.altezo.official.R;

import databinding.DialogReviewBinding;

/**
 * The layouts of the review, risk and upgrade pages, mapped as the review_impl, risk_impl and
 * upgrade_guide_impl mappers map them, until those compile (they wait on the mappers of modules
 * not built yet); the root mapper then adds them instead.
 */
class ModuleDialogLayoutsMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.dialog_review) {
            AppLayoutsMapper.check(view, "layout/dialog_review_0");
            return new DialogReviewBinding(component, view);
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/dialog_review_0".equals(tag) ? R.layout.dialog_review : 0;
    }
}
