package androidx.databinding;

import android.view.View;

import com.tornero.altezo.official.R;

import databinding.ActivityHomeBinding;
import databinding.ActivityLockScreenRemindBinding;
import databinding.DialogBackgroundPlaySearchingBinding;
import databinding.FragmentContainerBinding;

/**
 * The app module's layouts that are built, mapped as the app module's own mapper
 * (otoapp.DataBinderMapperImpl) maps them, until that one compiles; the root mapper then adds that
 * one instead.
 */
class AppLayoutsMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_home) {
            check(view, "layout/activity_home_0");
            return new ActivityHomeBinding(component, view);
        }
        if (layoutId == R.layout.fragment_container) {
            check(view, "layout/fragment_container_0");
            return new FragmentContainerBinding(component, view);
        }
        if (layoutId == R.layout.dialog_background_play_searching) {
            check(view, "layout/dialog_background_play_searching_0");
            return new DialogBackgroundPlaySearchingBinding(component, view);
        }
        if (layoutId == R.layout.activity_lock_screen_remind) {
            check(view, "layout/activity_lock_screen_remind_0");
            return new ActivityLockScreenRemindBinding(component, view);
        }
        if (layoutId == R.layout.vip_redeem_card_view) {
            check(view, "layout/vip_redeem_card_view_0");
            return new bindings.VipRedeemCardViewBinding(component, view);
        }
        if (layoutId == R.layout.vip_redeem_dialog_header) {
            check(view, "layout/vip_redeem_dialog_header_0");
            return new bindings.VipRedeemDialogHeaderBinding(component, view);
        }
        return null;
    }

    static void check(View view, String tag) {
        if (!tag.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for " + tag + " is invalid. Received: " + view.getTag());
        }
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/activity_home_0".equals(tag)) {
            return R.layout.activity_home;
        }
        if ("layout/fragment_container_0".equals(tag)) {
            return R.layout.fragment_container;
        }
        if ("layout/dialog_background_play_searching_0".equals(tag)) {
            return R.layout.dialog_background_play_searching;
        }
        if ("layout/vip_redeem_card_view_0".equals(tag)) {
            return R.layout.vip_redeem_card_view;
        }
        if ("layout/vip_redeem_dialog_header_0".equals(tag)) {
            return R.layout.vip_redeem_dialog_header;
        }
        return "layout/activity_lock_screen_remind_0".equals(tag) ? R.layout.activity_lock_screen_remind : 0;
    }
}
