/*
 * A Room store of the inserted videos, reached through a lazily built singleton. Each table has an
 * entity class, a DAO interface with its SQL, and a hand-written DAO class. Each hand-written
 * class repeats that SQL with positional arguments and reads rows back by column name through the
 * dbrow helpers. Inserts in all three replace on conflict, so writing a row with a known key
 * overwrites it. Counters therefore live only in the stored row, and a caller must read, copy and
 * write it back.
 */
package com.altezo.official.module.video_insert_impl.db

import android.database.Cursor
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
import dbrow.long
import dbrow.read
import dbrow.string
import dbrow.write

/**
 * The promoted ("inserted") videos the app's config sends: collections with their place in a
 * feed, show caps and counters; their videos; and the collections the user is not interested in.
 */
abstract class InsertedVideoDatabase : RoomDatabase() {

    abstract fun collectionDao(): InsertedVideoCollectionDao

    abstract fun videoDao(): InsertedVideoDao

    abstract fun noInterestDao(): NoInterestDao

    /**
     * Empties the three tables by name, so a new table must be added here too.
     */
    override fun clearAllTables() = deleteAll("inserted_video_collection_table", "inserted_video_table", "no_interest_inserted_video_table")

    companion object {
        // Built on the first read of instance, with the application context from AppHolder.
        // Kotlin's lazy is synchronized by default, so concurrent first reads get one database.
        // When the schema version changes without a migration, Room drops the tables and their
        // counters instead of migrating them.
        private val database = lazy {
            Room.databaseBuilder(AppHolder.getContext(), InsertedVideoDatabase::class.java, "InsertedVideo.db")
                .fallbackToDestructiveMigration().build()
        }

        // JvmStatic lets Java callers reach it as InsertedVideoDatabase.getInstance().
        @JvmStatic
        val instance: InsertedVideoDatabase get() = database.value
    }
}

/** A collection of inserted videos: where it goes (feed and row), its caps and its counters. */
@Entity(tableName = "inserted_video_collection_table")
data class VideoCollectionBean(
    @PrimaryKey val id: String,
    val location: String,
    val rank: Int,
    val place: Int,
    @ColumnInfo(name = "install_time") val installTime: Long = 0,
    @ColumnInfo(name = "limit_per_video") val limitPerVideo: Int = 0,
    @ColumnInfo(name = "click_limit_per_video") val clickLimitPerVideo: Int = 0,
    @ColumnInfo(name = "limit_per_day") val limitPerDay: Int = 0,
    val period: Long = 0,
    @ColumnInfo(name = "limit_per_period") val limitPerPeriod: Int = 0,
    @ColumnInfo(name = "cooling_time") val coolingTime: Long = 0,
    @ColumnInfo(name = "total_limit") val totalLimit: Int = 0,
    @ColumnInfo(name = "total_click_limit") val totalClickLimit: Int = 0,
    @ColumnInfo(name = "counter_per_day") val counterPerDay: Int = 0,
    @ColumnInfo(name = "counter_per_period") val counterPerPeriod: Int = 0,
    @ColumnInfo(name = "counter_lifetime") val counterLifetime: Int = 0,
    @ColumnInfo(name = "counter_click") val counterClick: Int = 0,
    @ColumnInfo(name = "last_show_time") val lastShowTime: Long = 0,
    @ColumnInfo(name = "period_start_time") val periodStartTime: Long = 0,
    @ColumnInfo(name = "day_start_time") val dayStartTime: Long = 0,
)

/** An inserted video of a collection. */
@Entity(tableName = "inserted_video_table")
data class VideoEntityBean(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "video_id") val videoId: String,
    @ColumnInfo(name = "video_url") val videoUrl: String,
    @ColumnInfo(name = "video_type") val videoType: String,
    @ColumnInfo(name = "video_title") val videoTitle: String,
    @ColumnInfo(name = "video_cover") val videoCover: String = "",
    @ColumnInfo(name = "channel_id") val channelId: String = "",
    @ColumnInfo(name = "channel_url") val channelUrl: String = "",
    @ColumnInfo(name = "channel_name") val channelName: String = "",
    @ColumnInfo(name = "channel_avatar") val channelAvatar: String = "",
    @ColumnInfo(name = "video_duration") val videoDuration: Long = 0,
    @ColumnInfo(name = "video_views") val videoViews: String = "",
    @ColumnInfo(name = "release_time") val releaseTime: String = "",
    @ColumnInfo(name = "video_counter") val videoCounter: Int = 0,
    @ColumnInfo(name = "click_counter") val clickCounter: Int = 0,
    @ColumnInfo(name = "last_show_time") val lastShowTime: Long = 0,
    @ColumnInfo(name = "collection_id") val collectionId: String,
    @ColumnInfo(name = "is_online") val isOnline: Boolean = true,
)

/** A collection the user said they are not interested in. */
@Entity(tableName = "no_interest_inserted_video_table")
data class NoInterestCollection(@PrimaryKey @ColumnInfo(name = "collection_id") val collectionId: String)

/**
 * Collections are keyed by id alone, so writing one id with a new location moves the row rather
 * than adding a second one.
 */
@Dao
interface InsertedVideoCollectionDao {
    // The whole row is overwritten, counters included, so callers pass a full copy.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(collection: VideoCollectionBean)

    // Rows come lowest rank first, and an unknown location gives an empty list.
    @Query("SELECT * FROM inserted_video_collection_table WHERE location = :location ORDER BY rank")
    fun byLocation(location: String): List<VideoCollectionBean>
}

@Dao
interface InsertedVideoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(video: VideoEntityBean)

    /**
     * Returns only rows whose is_online is 1, since Room stores a Boolean as 1 or 0.
     */
    @Query("SELECT * FROM inserted_video_table WHERE collection_id = :collectionId AND is_online = 1")
    fun onlineOf(collectionId: String): List<VideoEntityBean>
}

@Dao
interface NoInterestDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(collection: NoInterestCollection)

    /**
     * Deleting an id that is not in the table changes nothing.
     */
    @Query("DELETE FROM no_interest_inserted_video_table WHERE collection_id = :collectionId")
    fun delete(collectionId: String)

    /**
     * Returns only the ids, not whole rows.
     */
    @Query("SELECT collection_id FROM no_interest_inserted_video_table")
    fun all(): List<String>
}

/**
 * Runs the same statements as the annotated interface, by hand on db.
 */
class InsertedVideoCollectionDaoImpl(private val db: RoomDatabase) : InsertedVideoCollectionDao {

    override fun insert(collection: VideoCollectionBean) = with(collection) {
        // The twenty columns, twenty placeholders and the arguments line up in order, so adding a
        // field means changing all three together.
        db.write(
            "INSERT OR REPLACE INTO `inserted_video_collection_table` (`id`,`location`,`rank`,`place`,`install_time`,`limit_per_video`,`click_limit_per_video`,`limit_per_day`,`period`,`limit_per_period`,`cooling_time`,`total_limit`,`total_click_limit`,`counter_per_day`,`counter_per_period`,`counter_lifetime`,`counter_click`,`last_show_time`,`period_start_time`,`day_start_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
            id, location, rank, place, installTime, limitPerVideo, clickLimitPerVideo, limitPerDay, period, limitPerPeriod, coolingTime,
            totalLimit, totalClickLimit, counterPerDay, counterPerPeriod, counterLifetime, counterClick, lastShowTime, periodStartTime, dayStartTime,
        )
    }

    /**
     * Binds location as the only argument; rows come back lowest rank first, as in the interface
     * query.
     */
    override fun byLocation(location: String) =
        db.read("SELECT * FROM inserted_video_collection_table WHERE location = ? ORDER BY rank", location) { it.collection() }

    /**
     * Reads each column by name, so the table's column order does not matter, but the arguments
     * must follow the constructor's order.
     */
    private fun Cursor.collection() = VideoCollectionBean(
        string("id"), string("location"), int("rank"), int("place"), long("install_time"), int("limit_per_video"),
        int("click_limit_per_video"), int("limit_per_day"), long("period"), int("limit_per_period"), long("cooling_time"),
        int("total_limit"), int("total_click_limit"), int("counter_per_day"), int("counter_per_period"), int("counter_lifetime"),
        int("counter_click"), long("last_show_time"), long("period_start_time"), long("day_start_time"),
    )

    companion object {
        // No type converters are needed, since every column here is a string or a number.
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}

class InsertedVideoDaoImpl(private val db: RoomDatabase) : InsertedVideoDao {

    override fun insert(video: VideoEntityBean) = with(video) {
        // Eighteen placeholders; the Boolean is written as 1 or 0 by hand, matching the is_online
        // = 1 filter.
        db.write(
            "INSERT OR REPLACE INTO `inserted_video_table` (`id`,`video_id`,`video_url`,`video_type`,`video_title`,`video_cover`,`channel_id`,`channel_url`,`channel_name`,`channel_avatar`,`video_duration`,`video_views`,`release_time`,`video_counter`,`click_counter`,`last_show_time`,`collection_id`,`is_online`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
            id, videoId, videoUrl, videoType, videoTitle, videoCover, channelId, channelUrl, channelName, channelAvatar, videoDuration,
            videoViews, releaseTime, videoCounter, clickCounter, lastShowTime, collectionId, if (isOnline) 1 else 0,
        )
    }

    /**
     * The filter runs in SQL, so offline videos never reach the feed.
     */
    override fun onlineOf(collectionId: String) =
        db.read("SELECT * FROM inserted_video_table WHERE collection_id = ? AND is_online = 1", collectionId) {
            // Turns each row back into a bean; is_online is true only when the stored value is
            // exactly 1.
            VideoEntityBean(
                it.string("id"), it.string("video_id"), it.string("video_url"), it.string("video_type"), it.string("video_title"),
                it.string("video_cover"), it.string("channel_id"), it.string("channel_url"), it.string("channel_name"),
                it.string("channel_avatar"), it.long("video_duration"), it.string("video_views"), it.string("release_time"),
                it.int("video_counter"), it.int("click_counter"), it.long("last_show_time"), it.string("collection_id"), it.int("is_online") == 1,
            )
        }

    companion object {
        /**
         * No converters are needed, since is_online is turned to and from 1 or 0 here instead.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}

class NoInterestDaoImpl(private val db: RoomDatabase) : NoInterestDao {

    /**
     * A repeated id replaces its row, so marking a collection twice leaves one row.
     */
    override fun insert(collection: NoInterestCollection) =
        db.write("INSERT OR REPLACE INTO `no_interest_inserted_video_table` (`collection_id`) VALUES (?)", collection.collectionId)

    override fun delete(collectionId: String) =
        db.write("DELETE FROM no_interest_inserted_video_table WHERE collection_id = ?", collectionId)

    /**
     * Gives one id per row.
     */
    override fun all() = db.read("SELECT collection_id FROM no_interest_inserted_video_table") { it.string("collection_id") }

    companion object {
        /**
         * No converters are needed for a single string column.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
