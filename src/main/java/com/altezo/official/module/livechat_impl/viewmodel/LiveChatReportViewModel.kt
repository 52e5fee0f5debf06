/*
 * Drives a report dialog for a live-chat item. loadReportOptions fetches the report form for a
 * parameter string, posts its title, details and description, and wraps each option in a
 * ReportOptionItem wired to selectGroup. Selecting an option checks it, unchecks the previous one
 * and sets the report-enabled flag from that option. submit then sends the selected option's
 * params and posts the outcome to submitSuccess. Missing input, failed requests and empty option
 * lists post true to loadingState instead.
 */
package com.altezo.official.module.livechat_impl.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ahb.ReportOptionItem
import asq.LoadingItem
import logging.AppLogger
import com.altezo.official.base_impl.base.dialogPage.DialogPage
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.xwray.groupie.Item
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import yg.ReportRepository

class LiveChatReportViewModel : PageViewModel(), DialogPage {

    companion object {}

    /**
     * This class only ever sets it to true, each time there is nothing to show or send.
     */
    override val loadingState = MutableLiveData(false)
    private val closeState = MutableLiveData(false)
    private val titleState = MutableLiveData("")
    private val detailsState = MutableLiveData("")
    private val descriptionState = MutableLiveData("")
    private val reportEnabledState = MutableLiveData(false)
    private val operationsState = MutableLiveData<List<Item>>()
    /**
     * Stays null until a submit finishes; it then becomes true for a 200 reply and false for any
     * other code or a null response.
     */
    private val submitSuccessState = MutableLiveData<Boolean?>(null)
    /**
     * Holds the checked option; sendReport reads its current value, so nothing is sent until a
     * selection has been posted.
     */
    private var selectedGroupState = MutableLiveData<ReportOptionItem?>(null)

    private val reportService: ReportRepository by lazy {
        ReportRepository()
    }

    override fun getCloseState(): MutableLiveData<Boolean> {
        return closeState
    }

    /**
     * Posts true to the close state that DialogPage reads through getCloseState.
     */
    fun dismiss() {
        closeState.postValue(true)
    }

    fun submit() {
        sendReport()
    }

    /**
     * 加载举报选项。
     */
    fun loadReportOptions(param: String?) {

        // A null param posts true to loadingState without starting a request, so operations keep
        // whatever they held before.
        if (param == null) {
            loadingState.postValue(true)
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            operationsState.postValue(listOf(LoadingItem()))
            val response = reportService.fetchReportOptions(param)

            response?.let {
                // Title, details and description are posted before the options are checked, so
                // they appear even when the option list is empty or null.
                if (it.code == 200) {     // 处理举报选项
                    val option = it.body
                    titleState.postValue(option?.title)
                    detailsState.postValue(option?.details)
                    descriptionState.postValue(option?.description)

                    // 处理 options
                    option?.options?.let { opt ->
                        if (opt.isEmpty()) {
                            loadingState.postValue(true)
                            // return@launch leaves only the coroutine; an empty list keeps the
                            // loading row in operations.
                            return@launch
                        }

                        // Every item gets the same lazily built listener, so tapping any row goes
                        // through selectGroup.
                        operationsState.postValue(opt.map { origin ->
                            ReportOptionItem(origin, groupSelectListener)
                        })
                    } ?: run {
                        loadingState.postValue(true)
                    }
                } else {
                    loadingState.postValue(true)
                }
            } ?: run {
                // 处理请求失败的情况
                loadingState.postValue(true)
            }
        }
    }


    private fun sendReport() {
        // The origin of the selected item carries the text and params to send.
        val reportOption = selectedGroupState.value?.origin

        // Submitting with nothing selected posts true to loadingState and makes no request.
        if (reportOption == null) {
            loadingState.postValue(true)
            return
        }

        AppLogger.withTag("LiveChatReportViewModel").info("sendReportOptions: text[${reportOption.text}], params[${reportOption.params}]")

        viewModelScope.launch(Dispatchers.IO) {
            val response = reportService.submitReport(reportOption.params)
            // A null response is not equal to 200, so a failed request reports false, the same as
            // a non-200 code.
            if (response?.code == 200) {
                submitSuccessState.postValue(true)
            } else {
                submitSuccessState.postValue(false)
            }
        }
    }

    /**
     * 当用户选择某个选项时调用，更新选中的选项及举报按钮的可用状态。
     */
    fun selectGroup(group: ReportOptionItem) {
        // 更新选中的组
        selectedGroupState.value?.isChecked = false
        // Example: choosing A and then B sets A.isChecked to false and B.isChecked to true, so one
        // row stays checked, and the enabled flag follows B.isEnabled.
        group.isChecked = true
        selectedGroupState.postValue(group)
        // 按所选选项更新按钮可用状态
        reportEnabledState.postValue(group.isEnabled)
    }

    /**
     * Lazy, so the lambda is created once and shared by all items built in loadReportOptions.
     */
    private val groupSelectListener: (ReportOptionItem) -> Unit by lazy {
        { group ->
            selectGroup(group)
        }
    }

    /**
     * Each getter returns its backing MutableLiveData, so the view observes exactly what this
     * class posts.
     */
    val title: MutableLiveData<String> get() = titleState
    val details: MutableLiveData<String> get() = detailsState
    val description: MutableLiveData<String> get() = descriptionState
    val isReportEnabled: MutableLiveData<Boolean> get() = reportEnabledState
    val operations: MutableLiveData<List<Item>> get() = operationsState
    val submitSuccess: MutableLiveData<Boolean?> get() = submitSuccessState

    val selectedGroup: MutableLiveData<ReportOptionItem?> get() = selectedGroupState
}
