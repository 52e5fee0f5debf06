/*
 * Keeps the operative banners in one Room table, reached through a lazy singleton that is built
 * with the application context on first access. The DAO interface declares insert and the ordered
 * lookup by location, and OperativeBannerDaoImpl runs the same SQL by hand through the dbrow read
 * and write helpers.
 */
package com.altezo.official.module.operative_banner_impl.db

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
import dbrow.optString
import dbrow.read
import dbrow.string
import dbrow.write

/** The operative banners the app's config sends: where each shows, at which row, and where it leads. */
abstract class OperativeBannerDatabase : RoomDatabase() {

    abstract fun getBannerDao(): OperativeBannerDao

    /**
     * Only the banner table is emptied; BannerStore.sync calls this before refilling it from the
     * config.
     */
    override fun clearAllTables() = deleteAll("operative_banner_table")

    companion object {
        private val database = lazy {
            // Any schema version change drops the table instead of migrating it, so banners are
            // gone until the next sync.
            Room.databaseBuilder(AppHolder.getContext(), OperativeBannerDatabase::class.java, "OperativeBanner.db")
                .fallbackToDestructiveMigration().build()
        }

        @JvmStatic
        val instance: OperativeBannerDatabase get() = database.value
    }
}

/** A banner: the row it takes in its feed ([location]), the hours it is in service a day, its link and image. */
@Entity(tableName = "operative_banner_table")
data class OperativeBanner(
    @PrimaryKey val id: String,
    val rank: Int,
    @ColumnInfo(name = "service_hours") val serviceHours: Int,
    @ColumnInfo(name = "jump_type") val jumpType: String?,
    @ColumnInfo(name = "image_url") val imageUrl: String,
    val location: String,
)

@Dao
interface OperativeBannerDao {
    /**
     * Inserting an existing id overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(banner: OperativeBanner)

    /**
     * Rank is ascending, so banners of ranks 3 and 1 come back as 1, then 3.
     */
    @Query("SELECT * FROM operative_banner_table WHERE location = :location ORDER BY rank")
    fun byLocation(location: String): List<OperativeBanner>
}

class OperativeBannerDaoImpl(private val db: RoomDatabase) : OperativeBannerDao {

    /**
     * The columns in the SQL match the argument order; jumpType may be null.
     */
    override fun insert(banner: OperativeBanner) = with(banner) {
        db.write(
            "INSERT OR REPLACE INTO `operative_banner_table` (`id`,`rank`,`service_hours`,`jump_type`,`image_url`,`location`) VALUES (?,?,?,?,?,?)",
            id, rank, serviceHours, jumpType, imageUrl, location,
        )
    }

    override fun byLocation(location: String) =
        db.read("SELECT * FROM operative_banner_table WHERE location = ? ORDER BY rank", location) {
            // Only jump_type is read as nullable; the other columns must hold values.
            OperativeBanner(it.string("id"), it.int("rank"), it.int("service_hours"), it.optString("jump_type"), it.string("image_url"), it.string("location"))
        }

    companion object {
        /**
         * No type converters are needed, because every column is a plain string or int.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
