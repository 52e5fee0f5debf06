/*
 * Runs the account manager page and turns the view model's navigation requests into moves to the
 * login screen. It builds the view model, hands it the tracking transmit from the navigation
 * arguments, and makes each list item full width. The view model writes a destination id into
 * navigationTarget, and this fragment observes it. On a non-zero id it navigates with a
 * LoginNavigation bundle in SwitchAccount mode, then writes 0 back.
 */
package com.altezo.official.module.account_impl.page.account_manager

import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.NavHostFragment
import com.google.android.flexbox.FlexboxLayout
import com.altezo.official.base_impl.mvvm.BaseMvvmFragment
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.module.account_impl.page.login.LoginMode
import com.altezo.official.module.account_impl.page.login.LoginNavigation
import com.altezo.official.page.for_add_frame.PageAddFrameHost
import com.tornero.altezo.official.R
import aqo.MainViewModel

class AccountManagerFragment : BaseMvvmFragment(), PageAddFrameHost {

    private val args by navArgs<AccountManagerArgs>()

    override fun createMainViewModel(): MainViewModel = createViewModel()

    /**
     * The lateinit buriedPointTransmit is assigned right after the view model is obtained, so it
     * is set before anything on the view model reads it.
     */
    fun createViewModel(): AccountManagerViewModel {
        val viewModel = getFragmentViewModel(AccountManagerViewModel::class.java)
        viewModel.buriedPointTransmit = args.buriedPointTransmit
        return viewModel
    }

    /**
     * Both supertypes declare createDataBindingConfig, so Kotlin requires naming one explicitly;
     * the PageAddFrameHost version is used.
     */
    override fun createDataBindingConfig() = super<PageAddFrameHost>.createDataBindingConfig()

    override fun getLayoutRes(): Int = R.layout.zx
    override fun getTitleLayoutId(): Int = R.layout.qc

    /**
     * Each list item takes the full container width, and its height follows its content.
     */
    override fun getItemLayoutParamsSetter(): (FlexboxLayout.LayoutParams) -> Unit = { params ->
        with(params) {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun onPageCreate() {
        super<BaseMvvmFragment>.onPageCreate()
        // The cast holds because createMainViewModel returns an AccountManagerViewModel.
        val viewModel = getMainViewModel() as AccountManagerViewModel
        viewModel.navigationTarget.observe(this, Observer {
            // 0 is the initial, idle value, so only a real destination id navigates. LiveData
            // replays its latest value to each new observer, so an id left in place would navigate
            // again when the page is recreated.
            if (it != 0) {
                val nav = NavHostFragment.findNavController(this)
                nav.navigate(
                    it, LoginNavigation(
                        BuriedPointTransmitFactory.create("account_manager"), LoginMode.SwitchAccount
                    ).toBundle()
                )
                // Reset so the same navigation is not triggered again
                viewModel.navigationTarget.setValue(0)
            }
        })
    }
}
