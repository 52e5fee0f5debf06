/*
 * Builds the app info rows, passing each app value and its DebugSettings entry through
 * resolveValue, with all values read when provide runs. Bucket and section ids are turned into
 * strings for display, and the test crash row comes last.
 */
package com.altezo.official.module.settings_impl.debug.info

import alr.DebugSettings
import alr.resolveValue
import androidx.lifecycle.MutableLiveData
import com.altezo.official.activation_interface.AppConstants
import com.altezo.official.module.settings_impl.bean.ActionBean
import com.altezo.official.module.settings_impl.bean.IItemBean
import com.altezo.official.module.settings_impl.bean.ShareLinkHandler
import com.tornero.altezo.official.R
import er.RegionStore
import oc.SectionConfig

/** The app info rows: each value the app runs with, a debug override winning; and the test crash. */
class AppInfoItemsProvider {
    /**
     * The last four value rows pass fixed first arguments, so DebugSettings is the only input that
     * can change what they show.
     */
    fun provide(): MutableLiveData<List<IItemBean>> = MutableLiveData(
        listOf(
            ShareLinkHandler(R.string.app_info_bucket_id, resolveValue(RegionStore.bucket, DebugSettings.bucketId).toString()),
            ShareLinkHandler(R.string.app_info_section_id, resolveValue(SectionConfig.sectionId, DebugSettings.sectionId).toString()),
            ShareLinkHandler(R.string.app_info_country, resolveValue(AppConstants.getInstance().systemRegion(), DebugSettings.country)),
            ShareLinkHandler(R.string.app_info_ip_country, resolveValue("IP_UNKNOWN", DebugSettings.ipCountry)),
            ShareLinkHandler(R.string.app_info_ip_isp, resolveValue("", DebugSettings.ipIsp)),
            ShareLinkHandler(R.string.app_info_channel, resolveValue("", DebugSettings.channel)),
            ShareLinkHandler(R.string.app_info_sub_channel, resolveValue("", DebugSettings.subChannel)),
            ActionBean(R.string.app_info_test_crash),
        )
    )
}
