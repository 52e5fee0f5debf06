/*
 * Shows the conditions of one filter group (chosen by the type in the page bundle) and keeps the
 * user's pick in sync with the shared SearchFilterViewModel. The shared model pushes three
 * signals: reset, condition sets and apply. dispose wires observers so that reset writes the
 * selection back into the group, condition sets rebuild the item list, and apply restores the
 * selection from the group. Taps go through bindItem, which changes the selection, writes it into
 * the matching group and asks the shared model to collect all selected conditions.
 */
package com.altezo.official.module.search_impl.search.filter.condition

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.mvvm.LiveDataBinder
import com.altezo.official.module.search_impl.search.filter.FilterKind
import com.altezo.official.module.search_impl.search.filter.FilterType
import com.altezo.official.module.search_impl.search.filter.SearchFilterViewModel
import com.altezo.official.page.for_add_frame.AddFrameBinder

class FilterConditionViewModel : PageViewModel() , AddFrameBinder<ShareMyselfDataSource> {

    /**
     * Read once from the page bundle on first access, then fixed for the life of this view model;
     * every group lookup below matches on it.
     */
    val filterType  by lazy {
        bundleLiveData.value?.getSerializable("search_type_key") as FilterType
    }
    val filterHelper = ConditionListFactory()
    override val filterListLiveData = MutableLiveData<List<ShareMyselfDataSource>>()
    override val selectedSetLiveData = MutableLiveData<Set<ShareMyselfDataSource>>()
    val searchFilterViewModel  by lazy {
        getViewModel(SearchFilterViewModel::class.java)
    }

    /**
     * Registers three observers on the shared model, plus a fourth for the sort filter, so the
     * shared model must already exist when this runs.
     */
    override fun dispose() {
        //将选中的条件写回当前分组
        LiveDataBinder.observe(closeEvent, searchFilterViewModel.resetSignal, Observer {
            // On reset, the group's condition list is replaced with the selected conditions; with
            // no selection or no matching group, nothing changes.
            selectedSetLiveData.value?.map {
                it.condition
            }?.let { conditions ->
                searchFilterViewModel.itemList.value?.firstOrNull {
                    it.type == filterType
                }?.run {
                    this.conditions?.clear()
                    this.conditions?.addAll(conditions)
                }
            }
        })

        //更新过滤器数据集
        LiveDataBinder.observe(closeEvent, searchFilterViewModel.conditionSets, Observer { set ->
            (filterListLiveData.value ?: filterHelper.createList(filterType)).also { list ->
                filterHelper.applyConditions(list, set)
            }.run {
                filterListLiveData.value = this
            }
        })

        //根据当前分组的首个条件恢复选中项
        LiveDataBinder.observe(closeEvent, searchFilterViewModel.applySignal, Observer {
            // If the group holds [A, B], the selection becomes the listed item whose condition is
            // A, or a new Normal item wrapping A; a missing or empty group clears the selection to
            // null.
            selectedSetLiveData.value =  searchFilterViewModel.itemList.value?.find {
                filterType == it.type
            }?.conditions?.firstOrNull()?.let { condition ->
                filterListLiveData.value?.firstOrNull {
                    it.condition == condition
                } ?: ShareMyselfDataSource(condition, ItemMode.Normal)
            }?.let { setOf(it) }
        })

        // Only the sort filter forwards its pick to sortOption, and only when the first selected
        // condition is a SortCondition.
        if (filterType== FilterKind.SortBy) {
            LiveDataBinder.observe(closeEvent, selectedSetLiveData, Observer {
                val it = it?.firstOrNull()?.condition as? SortCondition
                if (it != null) {
                    searchFilterViewModel.sortOption.update(it)
                }
            })
        }
    }

    override fun bindItem(
        view: View,
        item: ShareMyselfDataSource?,
    ) {
        // Items in any mode other than Normal do not react to taps.
        if (item == null || item.mode!= ItemMode.Normal) return
        if (item.condition.kind == FilterKind.Features) {
            // Features 再次点击已选中的项时恢复为 Default
            if (selectedSetLiveData.value?.filter { it == item }.isNullOrEmpty()) {
                selectedSetLiveData.value = setOf(item)
            } else {
                selectedSetLiveData.value = setOf(ShareMyselfDataSource(BaseAdItem.Default, ItemMode.Normal))
            }
        } else {
            selectedSetLiveData.value = setOf(item)
        }

        // Writes the new selection into the matching group together with the shared condition map
        // and sort option, then triggers a recollection.
        searchFilterViewModel.itemList.value?.find {
            it.type == filterType
        }?.updateConditions(selectedSetLiveData.value?.map {
            it.condition
        }?.toSet(), searchFilterViewModel.conditionMap, searchFilterViewModel.sortOption)
        searchFilterViewModel.collectSelectedConditions()
    }

    companion object

}
