/*
 * Keeps the blacklist in a Room table: BlackListDao declares insert, delete and read-all, and
 * BlackListDaoImpl runs each of them itself through the write and read helpers on one
 * RoomDatabase. An insert whose id is already stored replaces that row, so an id appears at most
 * once, with the type and time of its latest insert.
 */
package yd

import androidx.room.ColumnInfo
import androidx.room.Dao
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.PrimaryKey
import androidx.room.Query
import androidx.room.RoomDatabase
import dbrow.long
import dbrow.read
import dbrow.string
import dbrow.write

/** A video or channel ([type] "video" or "channel") kept out of the lists the site's data fills. */
@Entity(tableName = "local_black_list_table")
data class BlackListEntity(
    @PrimaryKey val id: String,
    val type: String,
    @ColumnInfo(name = "create_time") val createTime: Long,
)

@Dao
interface BlackListDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: BlackListEntity)

    @Query("DELETE FROM local_black_list_table WHERE id = :id")
    fun delete(id: String)

    @Query("SELECT * FROM local_black_list_table")
    fun all(): List<BlackListEntity>
}

class BlackListDaoImpl(private val db: RoomDatabase) : BlackListDao {

    /**
     * The values bind in the column order the statement names; OR REPLACE gives the same outcome
     * as the interface's REPLACE conflict rule.
     */
    override fun insert(entity: BlackListEntity) = db.write(
        "INSERT OR REPLACE INTO `local_black_list_table` (`id`,`type`,`create_time`) VALUES (?,?,?)", entity.id, entity.type, entity.createTime,
    )

    override fun delete(id: String) = db.write("DELETE FROM local_black_list_table WHERE id = ?", id)

    /**
     * Builds each entity from its row by column name, so the order of columns the select returns
     * does not matter.
     */
    override fun all() = db.read("SELECT * FROM local_black_list_table") { BlackListEntity(it.string("id"), it.string("type"), it.long("create_time")) }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
