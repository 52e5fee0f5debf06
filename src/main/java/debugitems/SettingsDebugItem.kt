/*
 * Lists the app's databases as info rows, reading their files on the IO dispatcher so that disk
 * access stays off the main thread.
 */
package debugitems

import android.content.Context
import com.xwray.groupie.Item
import debugitem.DebugValueItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The app's databases: each with its size on disk. */
class SettingsDebugItem {
    suspend fun loadItems(context: Context): List<Item> = withContext(Dispatchers.IO) {
        // Drops SQLite's journal, WAL and shared-memory side files, then sorts by name; sizes
        // floor to whole KB, so a 1500-byte file shows as "1 KB".
        context.databaseList().filterNot { it.endsWith("-journal") || it.endsWith("-wal") || it.endsWith("-shm") }.sorted()
            .map { DebugValueItem(it, "${context.getDatabasePath(it).length() / 1024} KB", null) }
    }
}
