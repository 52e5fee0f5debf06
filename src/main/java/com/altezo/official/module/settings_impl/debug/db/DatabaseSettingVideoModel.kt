/*
 * Acts both as the view model of the database debug page and as the settings entry that describes
 * it. SettingsItemContract supplies the title string and icon attribute, and the action and click
 * handlers fall back to the interface defaults. loadVideos runs SettingsDebugItem().loadItems in
 * viewModelScope and posts the result to items, which the fragment observes.
 */
package com.altezo.official.module.settings_impl.debug.db

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import debugitems.SettingsDebugItem
import kotlinx.coroutines.launch
import settingsitem.SettingsItemContract

class DatabaseSettingVideoModel : PageViewModel(),SettingsItemContract{

    override fun isActionVisible(): Boolean = super<SettingsItemContract>.isActionVisible()

    override fun onActionClick(view: View) {
        super<SettingsItemContract>.onActionClick(view)
    }

    override fun onIconClick(view: View) {
        super<SettingsItemContract>.onIconClick(view)
    }

    override fun onTitleClick(view: View) {
        super<SettingsItemContract>.onTitleClick(view)
    }

    override fun getTitleRes(): Int = R.string.database_setting_title


    override fun getActionIconAttr(): Int = super<SettingsItemContract>.getActionIconAttr()

    override fun getIconAttr(): Int = R.attr.databaseSettingIcon

    /**
     * Starts as an empty list, so observers get a value before loading finishes.
     */
    val items = MutableLiveData<List<Item>>(emptyList<Item>())

    fun loadVideos(context: Context) {

        // Each call launches a new coroutine, which is cancelled along with viewModelScope.
        // postValue delivers the list on the main thread whatever thread this resumes on.
        viewModelScope.launch {
            val list = SettingsDebugItem().loadItems(context)

            items.postValue(list)
        }
    }
}
