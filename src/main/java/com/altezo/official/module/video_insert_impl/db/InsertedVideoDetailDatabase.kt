/*
 * Keeps, for each comment id, whether the user liked or disliked that comment, in a single Room
 * table of a database that is built on first use. The DAO interface declares an upsert by id and a
 * lookup by id. FakeCommentStatDaoImpl carries out both with raw SQL through the dbrow helpers. It
 * stores each boolean as 1 or 0 and reads it back as true only when the column holds 1.
 */
package com.altezo.official.module.video_insert_impl.db

import androidx.room.ColumnInfo
import androidx.room.Dao
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.PrimaryKey
import androidx.room.Query
import androidx.room.Room
import androidx.room.RoomDatabase
import aur.AppHolder
import dbrow.deleteAll
import dbrow.int
import dbrow.read
import dbrow.string
import dbrow.write

/** The user's own like or dislike of the comments shown under an inserted video. */
abstract class InsertedVideoDetailDatabase : RoomDatabase() {

    abstract fun fakeCommentStatDao(): FakeCommentStatDao

    /**
     * Clearing the database passes only this one table's name to deleteAll.
     */
    override fun clearAllTables() = deleteAll("fake_comment_stat_table")

    companion object {
        // The database is opened on the first read of instance, and that one object is shared
        // afterwards. On a schema change the tables are dropped and recreated, not migrated, so
        // stored ratings are lost.
        private val database = lazy {
            Room.databaseBuilder(AppHolder.getContext(), InsertedVideoDetailDatabase::class.java, "InsertedVideoDetail.db")
                .fallbackToDestructiveMigration().build()
        }

        @JvmStatic
        val instance: InsertedVideoDetailDatabase get() = database.value
    }
}

@Entity(tableName = "fake_comment_stat_table")
data class FakeCommentStat(
    @PrimaryKey @ColumnInfo(name = "comment_id") val commentId: String,
    @ColumnInfo(name = "is_liked") val isLiked: Boolean,
    @ColumnInfo(name = "is_disliked") val isDisliked: Boolean,
)

@Dao
interface FakeCommentStatDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(stat: FakeCommentStat)

    @Query("SELECT * FROM fake_comment_stat_table WHERE comment_id = :commentId")
    fun get(commentId: String): FakeCommentStat?
}

class FakeCommentStatDaoImpl(private val db: RoomDatabase) : FakeCommentStatDao {

    override fun insert(stat: FakeCommentStat) = db.write(
        "INSERT OR REPLACE INTO `fake_comment_stat_table` (`comment_id`,`is_liked`,`is_disliked`) VALUES (?,?,?)",
        stat.commentId, if (stat.isLiked) 1 else 0, if (stat.isDisliked) 1 else 0,
    )

    /**
     * comment_id is the primary key, so at most one row matches. An unknown id gives an empty
     * list, and firstOrNull then returns null.
     */
    override fun get(commentId: String) =
        db.read("SELECT * FROM fake_comment_stat_table WHERE comment_id = ?", commentId) {
            FakeCommentStat(it.string("comment_id"), it.int("is_liked") == 1, it.int("is_disliked") == 1)
        }.firstOrNull()

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
