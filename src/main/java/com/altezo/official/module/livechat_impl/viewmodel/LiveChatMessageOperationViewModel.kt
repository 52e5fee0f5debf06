/*
 * Builds the list of actions offered in a dialog for one live-chat message. loadOperations first
 * shows a single loading row. It then asks ChatOperationsRepository, on the IO dispatcher, for the
 * menu described by param, turns each report, delete and block entry found into a
 * ChatOperationItem, and appends local options through addOptions. The finished list reaches the
 * view through operations, while a null, unsuccessful or empty result posts true to loadingState
 * instead. setBlockedUser has to be called before the response arrives, because addOptions reads
 * blockedUser only after it does.
 */
package com.altezo.official.module.livechat_impl.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ahb.ChatOperationItem
import asq.LoadingItem
import com.altezo.official.base_impl.base.dialogPage.DialogPage
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.extractor.host.host_interface.ytb_data.business_type.livechat.ChatItem
import com.altezo.official.extractor.host.host_interface.ytb_data.business_type.livechat.ChatMessage
import com.altezo.official.extractor.host.host_interface.ytb_data.business_type.livechat.Emote
import com.altezo.official.extractor.host.host_interface.ytb_data.business_type.livechat.ShareMyselfDataSource
import com.altezo.official.module.livechat_impl.ChatAction
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import util.ResourceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import yg.ChatOperationsRepository

class LiveChatMessageOperationViewModel : PageViewModel(), DialogPage {

    /**
     * This class only ever sets it to true, in each case where no list can be shown: a null
     * response, a code other than 200, or zero operations.
     */
    override val loadingState = MutableLiveData(false)
    /**
     * Exposed to DialogPage through getCloseState; nothing in this class posts to it.
     */
    private val closeState = MutableLiveData(false)

    /**
     * Holds either a one-element list with a LoadingItem while a request is pending, or the
     * finished operation items.
     */
    private val operationsState = MutableLiveData<List<Item>>()

    /**
     * Created lazily on the first loadOperations call, so a dialog that never loads builds no
     * repository.
     */
    private val chatService: ChatOperationsRepository by lazy {
        ChatOperationsRepository()
    }

    override fun getCloseState(): MutableLiveData<Boolean> {
        return closeState
    }

    /**
     * contains blocked user, that's for unblock only.
     */
    private var blockedUser: Emote? = null

    /**
     * Stores the user for whom addOptions adds the unblock option; passing null drops that option
     * from later loads.
     */
    fun setBlockedUser(blockedUser: Emote?) {
        this.blockedUser = blockedUser
    }

    /**
     * 加载聊天消息操作选项。
     */
    fun loadOperations(message: ChatItem?, param: String) {
        // Posted before the coroutine starts so the loading row shows at once; postValue is used
        // because the later updates come from an IO thread.
        operationsState.postValue(listOf(LoadingItem()))

        // The request runs on Dispatchers.IO inside viewModelScope, so it is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val response = chatService.fetchOperations(param)

            response?.let {
                // Only code 200 builds a menu; any other code posts true to loadingState and
                // leaves the loading row in operationsState.
                if (it.code == 200) {
                    val operations = mutableListOf<Item>()

                    // 处理响应中的操作列表
                    val nativeMenu = it.body

                    // A 200 response with a null body still reaches addOptions, so unblock and
                    // dismiss-pinned can appear on their own. Items keep a fixed order: report,
                    // delete and block, each added only if present and carrying its own params for
                    // the later action, then the local options.
                    nativeMenu?.let { nat ->
                        // 处理 report 操作
                        val report = nat.report
                        report?.let {
                            operations.add(
                                ChatOperationItem(
                                    ChatAction.Type.REPORT,
                                    ShareMyselfDataSource(
                                        ResourceUtils.getString(R.string.aij),
                                        it.params
                                    )
                                )
                            )
                        }

                        // 处理 delete 操作
                        val delete = nat.delete
                        delete?.let {
                            operations.add(
                                ChatOperationItem(
                                    ChatAction.Type.DELETE,
                                    ShareMyselfDataSource(
                                        ResourceUtils.getString(R.string.aim),
                                        it.params
                                    )
                                )
                            )
                        }

                        // 处理 block 操作
                        val block = nat.block
                        block?.let {
                            operations.add(
                                ChatOperationItem(
                                    ChatAction.Type.BLOCK,
                                    ShareMyselfDataSource(
                                        ResourceUtils.getString(R.string.aip),
                                        it.params
                                    )
                                )
                            )
                        }
                    }

                    // 添加其他选项（解除屏蔽和取消置顶）
                    addOptions(operations, message)

                    // Example: a 200 reply with a null body, a null blockedUser and an item that
                    // is not a ChatMessage gives zero items, so the loading flag is set and no
                    // empty list is posted.
                    if (operations.isEmpty()) {
                        loadingState.postValue(true)
                        return@launch
                    }

                    operationsState.postValue(operations)
                } else {
                    loadingState.postValue(true)
                }
            } ?: run {
                // 处理请求失败的情况
                loadingState.postValue(true)
            }
        }
    }

    /**
     * 添加其他操作选项：解除屏蔽和取消置顶。
     */
    private fun addOptions(operations: MutableList<Item>, message: ChatItem?) {
        // Unblock is offered only when setBlockedUser was given a non-null Emote, and it passes on
        // that Emote's params.
        if (blockedUser != null) {
            operations.add(
                ChatOperationItem(
                    ChatAction.Type.TO_UNBLOCK,
                    ShareMyselfDataSource(
                        ResourceUtils.getString(R.string.ain),
                        blockedUser!!.params
                    )
                )
            )
        }
        // Dismiss-pinned is added whenever the item is a ChatMessage, whatever the server menu
        // says; other ChatItem kinds and null get no such option.
        if (message is ChatMessage) {
            operations.add(
                ChatOperationItem(
                    ChatAction.Type.DISMISS_PINNED,
                    ShareMyselfDataSource(
                        ResourceUtils.getString(R.string.aik),
                        ""
                    )
                )
            )
        }
    }

    /**
     * Returns the same instance that loadOperations posts to, so observers see the loading row
     * first and then the final list.
     */
    val operations: MutableLiveData<List<Item>>
        get() = operationsState
}
