/*
 * Fills the settings page from MinimalistSettingViewModel. A version line formatted into
 * mini_version sits above a group list created once by showGroups. Every itemsState change is
 * copied to a list and passed to that list's update.
 */
package com.altezo.official.module.risk_impl.minimalist

import aqn.DataBindingConfig
import com.altezo.official.base_impl.mvvm.MvvmFragment
import com.altezo.official.module.risk_impl.minimalist.fragment.viewModels.MinimalistSettingViewModel
import com.altezo.official.util.showGroups
import com.tornero.altezo.official.R
import databinding.FragmentMiniSettingBinding

/** The Minimalist mode's settings, opened from the portal: account, incognito, feedback, privacy policy. */
class MinimalistSettingFragment : MvvmFragment() {

    override fun createMainViewModel() = obtainViewModel(MinimalistSettingViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.p1, 145)

    override fun onPageCreate() {
        val binding = dataBinding as FragmentMiniSettingBinding
        val context = requireContext()
        // Reads the installed versionName of this app's own package, with no extra flags, and
        // formats it into mini_version.
        binding.settingVersion.text = getString(R.string.mini_version, context.packageManager.getPackageInfo(context.packageName, 0).versionName)
        // Created once per page creation; the observer below only updates it.
        val groups = binding.settingList.showGroups()
        (vm as MinimalistSettingViewModel).itemsState.observe(viewLifecycleOwner) { groups.update(it.toList()) }
    }
}
