package androidx.databinding;

import android.view.View;

import com.tornero.altezo.official.R;

import bh.SettingsDebugItem;
import bh.ShareMyselfDataSource;
import by.AdItemHomeFeedBinding;
import by.AdItemSearchRelatedBinding;
import by.AppExitAdLayoutBinding;

/**
 * The ad layouts the ad layer binds, mapped as the ad_sdk and adbusiness mappers map them, until
 * those compile (they wait for the member_interface, multipack and list_business_impl mappers they
 * depend on); the root mapper then adds them instead.
 */
class AdLayoutsMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String name = name(layoutId);
        if (name == null) {
            return null;
        }
        AppLayoutsMapper.check(view, "layout/" + name + "_0");
        if (layoutId == R.layout.activity_ad_splash) {
            return new SettingsDebugItem(component, view);
        }
        if (layoutId == R.layout.activity_native_interstitial) {
            return new ShareMyselfDataSource(component, view);
        }
        if (layoutId == R.layout.ad_item_home_feed) {
            return new AdItemHomeFeedBinding(component, view);
        }
        if (layoutId == R.layout.ad_item_search_related) {
            return new AdItemSearchRelatedBinding(component, view);
        }
        return new AppExitAdLayoutBinding(component, view);
    }

    @Override
    public int getLayoutId(String tag) {
        for (int id : new int[] {R.layout.activity_ad_splash, R.layout.activity_native_interstitial,
                R.layout.ad_item_home_feed, R.layout.ad_item_search_related, R.layout.app_exit_ad_layout}) {
            if (("layout/" + name(id) + "_0").equals(tag)) {
                return id;
            }
        }
        return 0;
    }

    private static String name(int layoutId) {
        if (layoutId == R.layout.activity_ad_splash) {
            return "activity_ad_splash";
        }
        if (layoutId == R.layout.activity_native_interstitial) {
            return "activity_native_interstitial";
        }
        if (layoutId == R.layout.ad_item_home_feed) {
            return "ad_item_home_feed";
        }
        if (layoutId == R.layout.ad_item_search_related) {
            return "ad_item_search_related";
        }
        return layoutId == R.layout.app_exit_ad_layout ? "app_exit_ad_layout" : null;
    }
}
