package parentpage

import android.content.Context
import androidx.lifecycle.LifecycleOwner

/** The share sheet as its link page sees it: its context, lifecycle, settings and where records go. */
interface ParentViewModel {
    fun getActivityContext(): Context
    fun getLiveDataOwner(): LifecycleOwner
    fun getSettings(): ShareSettings
    fun getDownloadDir(): String
}

/** The share pages' settings: the packages they leave out (this app's own). */
class ShareSettings(private val packageFilter: List<String>) {
    fun getPackageFilterList() = packageFilter
}
