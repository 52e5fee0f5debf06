package androidx.databinding;

import android.view.View;

import com.tornero.altezo.official.R;

import databinding.ActivityLockScreenRemindBinding;

/**
 * The app module's layouts that are built, until the app module's own mapper
 * (otoapp.DataBinderMapperImpl) compiles; the root mapper then adds that one instead.
 */
class AppLayoutsMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.activity_lock_screen_remind) {
            return null;
        }
        if (!"layout/activity_lock_screen_remind_0".equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for activity_lock_screen_remind is invalid. Received: " + view.getTag());
        }
        return new ActivityLockScreenRemindBinding(component, view);
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/activity_lock_screen_remind_0".equals(tag) ? R.layout.activity_lock_screen_remind : 0;
    }
}
