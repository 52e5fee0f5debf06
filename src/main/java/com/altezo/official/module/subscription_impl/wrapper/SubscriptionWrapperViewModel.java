/*
 * Chooses which fragment class the subscription wrapper shows, based on whether a login cookie is
 * present. dispose subscribes to the account's login cookie LiveData. On each change it writes
 * either LoginFragment or SubscriptionFragment into targetFragmentLiveData, where observers of
 * getTargetFragmentLiveData pick it up. tabInfo is a fixed string exposed through getTabInfo.
 */
package com.altezo.official.module.subscription_impl.wrapper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.altezo.official.base_impl.mvvm.PageViewModel;
import com.altezo.official.module.account_interface.AccountHolder;
import com.altezo.official.module.subscription_impl.page.SubscriptionFragment;
import com.altezo.official.module.subscription_impl.wrapper.login.LoginFragment;
import com.altezo.official.mvvm.LiveDataBinder;

import logging.AppLogger;

import kotlin.text.StringsKt;

public final class SubscriptionWrapperViewModel extends PageViewModel {
    private final String tabInfo;
    /**
     * This holds no value until onChanged first sets it.
     */
    private final MutableLiveData<Class<? extends Fragment>> targetFragmentLiveData;

    public SubscriptionWrapperViewModel() {
        tabInfo = "MainTabFragmentRealClass|#|RealTag";
        targetFragmentLiveData = new MutableLiveData<>();
    }

    public final String getTabInfo() {
        return tabInfo;
    }

    public final MutableLiveData<Class<? extends Fragment>> getTargetFragmentLiveData() {
        return targetFragmentLiveData;
    }

    @Override
    public void dispose() {
        // Show the login page while no login cookie is present, the subscription page otherwise
        LiveDataBinder.observe(getCloseEvent(), AccountHolder.INSTANCE.getLoginCookieLiveData(), new Observer<String>() {
            @Override
            public void onChanged(String it) {
                AppLogger.tag("account").debug("SubscriptionWrapperViewModel: getLoginCookieLiveData onEach, " + it);
                // A blank cookie counts as logged out. For example, a cookie of "  " is blank
                // under isBlank, so LoginFragment is chosen, the same as for null.
                if (it == null || StringsKt.isBlank((CharSequence) it)) {
                    getTargetFragmentLiveData().setValue(LoginFragment.class);
                } else {
                    getTargetFragmentLiveData().setValue(SubscriptionFragment.class);
                }
            }
        });
    }
}
