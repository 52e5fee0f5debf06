package dbrow

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery

/**
 * What the hand-written DAOs of the app's Room databases share (no annotation processor runs in
 * this build): running SQL with its values as parameters, and reading rows by column name.
 */
fun RoomDatabase.write(sql: String, vararg args: Any?) {
    assertNotMainThread()
    openHelper.writableDatabase.execSQL(sql, args)
}

fun <T> RoomDatabase.read(sql: String, vararg args: Any?, row: (Cursor) -> T): List<T> {
    assertNotMainThread()
    query(SimpleSQLiteQuery(sql, args), null).use { cursor ->
        val rows = ArrayList<T>(cursor.count)
        while (cursor.moveToNext()) rows += row(cursor)
        return rows
    }
}

/** Deletes every row of [tables]. */
fun RoomDatabase.deleteAll(vararg tables: String) {
    val db = openHelper.writableDatabase
    tables.forEach { db.execSQL("DELETE FROM `$it`") }
}

fun Cursor.string(column: String): String = getString(getColumnIndexOrThrow(column))

fun Cursor.optString(column: String): String? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }

fun Cursor.long(column: String): Long = getLong(getColumnIndexOrThrow(column))

fun Cursor.int(column: String): Int = getInt(getColumnIndexOrThrow(column))
