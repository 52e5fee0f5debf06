package com.altezo.official.module.subscription_impl.wrapper.login

import aqn.DataBindingConfig
import binding.ShareMyselfDataSource
import com.altezo.official.base_impl.mvvm.MvvmFragment
import com.tornero.altezo.official.R

/** The Subscriptions tab while nobody is signed in: sign in, or the avatar to the Me page. */
class LoginFragment : MvvmFragment() {

    override fun createMainViewModel() = obtainViewModel(SubscriptionNotLoginViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.c4, 145)

    override fun onPageCreate() {
        val vm = mainViewModel as SubscriptionNotLoginViewModel
        val binding = dataBinding as ShareMyselfDataSource
        binding.subLoginButton.isEnabled = vm.enabled != false
        binding.subLoginButton.setOnClickListener(vm::onLoginClick)
        binding.subAvatar.setOnClickListener(vm::onAvatarClick)
    }
}
