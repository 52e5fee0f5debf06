/*
 * Backs a configurable dialog whose content, scene type and name are held in LiveData and read
 * when the user clicks. onClick branches on the content's action type. A download action first
 * looks for a finished silent task through findSilentKey; if one is found it shows the upgrade
 * guide or pulls the task, and otherwise it starts a tracked download. URL actions open a link,
 * and deep-link actions navigate, with a fallback VIEW intent published through intentLiveData.
 * dispose subscribes to download events for the action's url, so progress text updates and the
 * dialog dismisses when an install or error event arrives.
 */
package com.altezo.official.module.config_dialog_impl.config_dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import aur.AppHolder
import adevent.AdEvent
import com.altezo.official.ad.ad_interface.AdEventTracker
import com.altezo.official.base_impl.base.dialogPage.DialogPage
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.module.config_dialog_impl.ConfigDialogTracker
import com.altezo.official.module.config_dialog_impl.config.ActionType
import com.altezo.official.module.config_dialog_impl.config.Content
import com.altezo.official.module.config_dialog_impl.config.DialogSceneType
import com.altezo.official.module.config_dialog_impl.dao.ConfigDialogDatabase
import com.altezo.official.module.deeplink_interface.DeeplinkNavigator
import com.altezo.official.module.upgrade_guide_interface.UpgradeGuide
import com.altezo.official.module.upgrade_guide_interface.UpgradeGuide.UpgradeScene
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.silent_interface.SilentKey
import com.altezo.official.silent_interface.SilentManager
import com.altezo.official.silent_interface.SilentState
import com.tornero.altezo.official.R
import dl.getResString
import launcher.IntentResolver
import launcher.UrlLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn

class ConfigDialogViewModel : PageViewModel(), DialogPage {

    /**
     * Both flags start false; autoDismiss is set true only for secondary content.
     */
    override val cancelable = MutableLiveData(false)

    override val autoDismiss = MutableLiveData(false)

    val themeAttr: Int = R.attr.pv

    val content = MutableLiveData<Content?>()

    val sceneType = MutableLiveData<DialogSceneType?>()

    val name = MutableLiveData<String?>()

    /**
     * Starts at -1; ProgressFlow overwrites it with the download percentage on Start and Progress
     * events, so it holds a percentage rather than a click total while a download runs.
     */
    val clickCount = MutableLiveData(-1)

    val progressText = MutableLiveData<String?>()

    /**
     * Resolved lazily through getViewModel on first use, so dispose and onClick share one
     * DialogDownloadModel instance.
     */
    private val service: DialogDownloadModel by lazy {
        getViewModel(DialogDownloadModel::class.java)
    }

    override fun dispose() {
        // Only download actions report progress for their url
        val url = content.value?.action
            ?.takeIf { it.type == ActionType.Download }
            ?.url ?: return
        // Events are (name, state, percent) triples; NameFilterFlow keeps those whose first
        // element equals the url, then ProgressFlow applies them to this view model. Collection
        // runs in viewModelScope, so it stops when that scope is cancelled.
        service.downloadEvents().asFlow()
            .let {
                NameFilterFlow(it, url)
            }
            .let {
                ProgressFlow(it, this)
            }
            .flowOn(Dispatchers.Main)
            .launchIn(viewModelScope)
    }

    fun showSecondary() {
        val content = content.value ?: return
        if (content.isSecondary()) {
            autoDismiss.value = true
        }
    }

    /**
     * Sets autoDismiss only for secondary content; for other content the call changes nothing.
     */
    fun dismiss() {
        val content = content.value ?: return
        if (content.isSecondary()) {
            autoDismiss.value = true
        }
    }

    fun onClick(view: View) {

        val context = view.context

        content.value?.action?.let {

            when (it.type) {
                ActionType.Download -> {

                    val url = it.url
                    val name = name.value
                    // Falls back to a resource string when the content gives no source.
                    val from = content.value?.from ?: getResString(R.string.ib)
                    val packageName = it.packageName
                    val versionCode = it.versionCode
                    val channelType = it.channelType
                    // The name is inserted by a string template, so a null name yields
                    // "config_dialog_null"; the same string is passed to findSilentKey and
                    // SilentManager.pull.
                    val silentName = "config_dialog_${this.name.value}"

                    viewModelScope.launch {

                        // findSilentKey switches to Dispatchers.Default, and this coroutine
                        // resumes on the scope's dispatcher afterwards.
                        findSilentKey(
                            packageName = packageName,
                            verC = versionCode,
                            chaType = channelType,
                            from = silentName
                        )?.let {

                            if (UpgradeGuide.isEnabled()) {
                                UpgradeGuide.show(it, UpgradeScene.CONFIG_DIALOG)
                            } else {

                                val dispatched = SilentManager.pull(it, silentName)

                                // The silent_pull event is tracked only when pull reports that the
                                // task was dispatched.
                                if (dispatched) {
                                    ConfigDialogTracker.track(
                                        action = "silent_pull",
                                        displayName = "${this@ConfigDialogViewModel.name.value}",
                                        sceneType = sceneType.value
                                    )
                                }
                            }

                        } ?: {

                            // The lambda after ?: is invoked immediately, so it runs when the let
                            // chain yields null, for example when no finished silent task exists.
                            // A download is tracked only when both url and name are non-blank.
                            if (!url.isNullOrBlank() && !name.isNullOrBlank()) {
                                service.trackDownload(
                                    name = name,
                                    from = from,
                                    url = url,
                                    pkgName = packageName,
                                    verCode = versionCode,
                                    chaType = channelType,
                                    sceneType = sceneType.value
                                )
                            }

                        }()
                    }
                }
                ActionType.Url -> {
                    AdEventTracker.track(AdEvent.ConfigDialogJump)
                    UrlLauncher.open(
                        context,
                        it.url,
                        ""
                    )
                }
                // The trailing lambda builds an ACTION_VIEW intent from the action url and
                // restricts it to packageName only when that value is non-blank. It is published
                // only when IntentResolver.canHandle accepts it, and the jump event is tracked in
                // that same case.
                ActionType.DeepLink -> {
                    DeeplinkNavigator.navigate(
                        context,
                        it.url ?: "",
                        false,
                        BuriedPointTransmitFactory.obtain("config_dialog")
                    ) {

                        val data = Uri.parse(it.url)
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = data
                        it.packageName
                            ?.takeIf { it.isNotBlank() }
                            ?.let { intent.setPackage(it) }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                        intent.takeIf { IntentResolver.canHandle(AppHolder.getApp() as Context, it) }
                            ?.also {

                                AdEventTracker.track(AdEvent.ConfigDialogJump)

                                intentLiveData.value = it
                            }
                    }
                }
                else -> {
                }
            }
        }

        // Recorded for every action type, including unknown ones handled by the else branch.
        recordClick(name.value)

        // Download actions skip this step, so the dialog can stay open while ProgressFlow updates
        // it and dismisses it on Install or Error.
        if (content.value?.action?.type != ActionType.Download) {
            dismiss()
        }

        // The template turns a null name into the text "null" instead of failing.
        ConfigDialogTracker.track(
            action = "click",
            displayName = "${this.name.value}",
            sceneType = sceneType.value
        )
    }

    /**
     * A null name, or a name with no stored record, is reported as click_count_abnormal and
     * nothing is written. Otherwise the stored record is replaced by a copy whose count is one
     * higher, for example 3 becomes 4.
     */
    private fun recordClick(name: String?) {

        if (name == null) {

            ConfigDialogTracker.track(
                action = "click_count_abnormal",
                displayName = "name=null",
                sceneType = sceneType.value
            )

            return
        }

        val dao = ConfigDialogDatabase.getInstance().configDialogDao()

        val record = dao.findByName(name)

        if (record != null) {

            ConfigDialogDatabase.getInstance().configDialogDao().update(
                record.copy(
                    count = record.count + 1
                )
            )

        } else {

            ConfigDialogTracker.track(
                action = "click_count_abnormal",
                displayName = name,
                sceneType = sceneType.value
            )
        }
    }

    /**
     * Applies each download event to the model: Install and Error call dismiss, and Start and
     * Progress write the percent into clickCount and into progressText, so 42 becomes "42%". It
     * emits Unit for every upstream event, whether or not that event was used.
     */
    private class ProgressFlow(
        private val flow: Flow<Triple<String, DownloadState, Int>>,
        private val model: ConfigDialogViewModel
    ) : Flow<Any> {
        override suspend fun collect(collector: FlowCollector<Any>) {
            flow.collect {
                when(it.second) {
                    DownloadState.Install -> {
                        model.dismiss()
                    }
                    DownloadState.Error -> {
                        model.dismiss()
                    }
                    DownloadState.Start,
                    DownloadState.Progress -> {
                        model.clickCount.value = it.third
                        model.progressText.value = "${it.third}%"
                    }
                    else -> {
                        //nothing
                    }
                }
                collector.emit(Unit)
            }
        }
    }

    /**
     * Passes through unchanged only the events whose first element equals name; dispose supplies
     * the action url as name.
     */
    private class NameFilterFlow(
        private val flow: Flow<Triple<String, DownloadState, Int>>,
        private val name: String
    ) : Flow<Triple<String, DownloadState, Int>> {
        override suspend fun collect(collector: FlowCollector<Triple<String, DownloadState, Int>>) {
            flow.collect {
                if (it.first == name) {
                    collector.emit(it)
                }
            }
        }
    }

    /**
     * Returns a key only for a task in STATE_DONE. With no version code (0) or an empty channel
     * type, it searches every task for the package and takes the first one that is done. Otherwise
     * it looks up the exact key built from package, version code and channel type.
     */
    suspend fun findSilentKey(
        packageName: String?,
        verC: Long,
        chaType: String?,
        from: String
    ): SilentKey? {
        return withContext(Dispatchers.Default) {

            // With no package name there is nothing to query, so the result is null.
            if (packageName == null) return@withContext null

            if (verC == 0L || chaType.isNullOrEmpty()) {
                SilentManager.queryTasks(packageName, from)
                    .find { it.state == SilentState.STATE_DONE }
                    ?.key
            } else {
                SilentManager.queryTask(
                    key = SilentKey(packageName, verC, chaType),
                    from = from
                )?.takeIf {
                    it.state == SilentState.STATE_DONE
                }?.key
            }
        }
    }
}
