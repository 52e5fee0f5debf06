package com.altezo.official.module.config_dialog_impl.dao

import androidx.room.ColumnInfo
import androidx.room.Dao
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.PrimaryKey
import androidx.room.Query
import androidx.room.Update

/** A config dialog that was shown, by its name, and how often its button was used. */
@Entity(tableName = "config_dialog_table")
data class ConfigDialogEntity(
    @PrimaryKey @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "click_count") val count: Int = 0,
)

@Dao
interface ConfigDialogDao {

    @Query("SELECT * FROM config_dialog_table WHERE name = :name")
    fun findByName(name: String): ConfigDialogEntity?

    /** Keeps an existing record as it is. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(entity: ConfigDialogEntity)

    @Update
    fun update(entity: ConfigDialogEntity)
}
