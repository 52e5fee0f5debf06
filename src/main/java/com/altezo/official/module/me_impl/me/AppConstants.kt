package com.altezo.official.module.me_impl.me

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.altezo.official.page.list_business_interface.BaseGroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.GroupieViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows the Me page in its list: the account row (sign in while signed out, the account once
 * signed in), the page's rows, and the app's version at the bottom. The account row follows the
 * signed-in account while [scope] lives; the rows follow the page's view model while [owner] lives.
 */
class AppConstants(
    vm: MeViewModel,
    adapter: BaseGroupAdapter<GroupieViewHolder>,
    recyclerView: RecyclerView,
    scope: CoroutineScope,
    owner: LifecycleOwner,
    activity: Activity,
) {

    private val accountRow = Section()
    private val entryRows = Section()

    init {
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
        val version = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName.orEmpty()
        adapter.update(listOf(accountRow, entryRows, MeVersionItem(version)))
        scope.launch {
            vm.account.collect { accountRow.update(listOf(MeAccountItem(it, vm::onAccountClick))) }
        }
        vm.entries.observe(owner) { entries ->
            entryRows.update(entries.map { (title, onClick) -> MeEntryItem(title, onClick) })
        }
    }
}
