/*
 * Base view model for a settings page that turns a LiveData list of setting beans into Groupie
 * items and turns selections into navigation action ids. A subclass supplies the beans through
 * createListData. Reading itemsLiveData assigns listData and wires it into a MediatorLiveData, so
 * each new bean list is mapped by toGroupies, which wraps every bean in an item view that calls
 * back into this view model. Selections arrive through rememberSelection, after which
 * onItemChanged or onSelectorChanged post an action id to selectionTrigger.
 */
package com.altezo.official.module.settings_impl

import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.module.settings_impl.bean.ActionBean
import com.altezo.official.module.settings_impl.bean.BaseAdItem
import com.altezo.official.module.settings_impl.bean.ColorCycleDrawable
import com.altezo.official.module.settings_impl.bean.IItemBean
import com.altezo.official.module.settings_impl.bean.JsonLogger
import com.altezo.official.module.settings_impl.bean.OptionBean
import com.altezo.official.module.settings_impl.bean.SettingsDebugItem
import com.altezo.official.module.settings_impl.bean.ShareLinkHandler
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import settingsitems.ActionItem
import settingsitems.AdItem
import settingsitems.ColorCycleItem
import settingsitems.JsonLogItem
import settingsitems.OptionItem
import settingsitems.SettingsDebugItemView
import settingsitems.ShareLinkItem

abstract class AbstractSettingsViewModel : PageViewModel(), ItemClickCallback,
    itemlist.ListItemCallbacks {

    /**
     * Assigned only inside the itemsLiveData initializer, so touching it earlier, including
     * through refreshList, throws because it is lateinit.
     */
    lateinit var listData: MutableLiveData<List<IItemBean>>

    /**
     * createListData runs once, on first access. Every later change to listData is turned into
     * list items and set as its value.
     */
    val itemsLiveData: MediatorLiveData<List<Item>> by lazy {
        listData = createListData()
        MediatorLiveData<List<Item>>().apply {
            addSource(listData) {
                value = toGroupies(it)
            }
        }
    }

    /**
     * Holds the last bean passed to rememberSelection, and only this class can set it.
     */
    var selectedItem: IItemBean? = null
        private set

    /**
     * Carries the action id of the latest selection that asked to navigate. It starts at 0, which
     * is also what getEditActionId returns when editing is off.
     */
    val selectionTrigger = MutableLiveData(0)

    abstract fun createListData(): MutableLiveData<List<IItemBean>>

    // to enable options selection, implement this method
    abstract fun getOptionsActionId(): Int

    // to enable edit action, implement this method
    open fun getEditActionId(): Int {
        return 0
    }

    override val styleAttr: Int
        get() = R.attr.ui

    override fun shouldShowDivider(): Boolean {
        return super.shouldShowDivider()
    }

    override fun getItemSpacing(): Int {
        return super.getItemSpacing()
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
    }

    /**
     * Maps each bean to its item by runtime type and keeps the input order. The types are checked
     * in the listed order, so the first matching branch wins. A bean that matches none of the
     * types is left out, so the result can be shorter than the input.
     */
    private fun toGroupies(list: List<IItemBean>): List<Item> {
        val tmp = ArrayList<Item>()
        for (itemBean in list) {
            when (itemBean) {
                is OptionBean -> {
                    tmp.add(
                        OptionItem(
                            itemBean,
                            this
                        )
                    )
                }

                is BaseAdItem -> {
                    tmp.add(
                        AdItem(itemBean, this)
                    )
                }

                is ActionBean -> {
                    tmp.add(
                        ActionItem(
                            itemBean,
                            this
                        )
                    )
                }

                is ColorCycleDrawable -> {
                    tmp.add(
                        ColorCycleItem(
                            itemBean,
                            this
                        )
                    )
                }

                is JsonLogger -> {
                    tmp.add(
                        JsonLogItem(
                            itemBean,
                            this
                        )
                    )
                }

                is ShareLinkHandler -> {
                    tmp.add(
                        ShareLinkItem(
                            itemBean,
                            this
                        )
                    )
                }

                is SettingsDebugItem -> {
                    tmp.add(
                        SettingsDebugItemView(
                            itemBean,
                            this
                        )
                    )
                }
            }
        }
        return tmp
    }

    fun refreshList() {
        // Builds a fresh LiveData from the subclass but keeps only its current value, so the
        // mediator set up in itemsLiveData sees the change through the existing listData source.
        listData.value = createListData().value
    }

    override fun onItemClick(view: View, position: Int, item: IItemBean): Boolean {
        return super.onItemClick(view, position, item)
    }

    override fun rememberSelection(view: View, position: Int, item: IItemBean) {
        selectedItem = item
        selectedPosition = position
    }

    override fun onDetach(view: View) {
        super.onDetach(view)
    }

    override fun onRecycle(view: View) {
        super.onRecycle(view)
    }

    private var selectedPosition = -1

    fun  onItemChanged(item: IItemBean) {
        // Only JsonLogger and OptionBean selections lead to the options action, and other bean
        // types are ignored.
        if (item is JsonLogger || item is OptionBean) {
            selectionTrigger.value = getOptionsActionId()
        }
    }

    fun onSelectorChanged(item: IItemBean) {
        if (item is SettingsDebugItem) {
            // A subclass that keeps the default edit id of 0 never posts anything here.
            if (getEditActionId() == 0) {
                return
            }
            selectionTrigger.value = getEditActionId()
        }
    }
}
