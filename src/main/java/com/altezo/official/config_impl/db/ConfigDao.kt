package com.altezo.official.config_impl.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/** The cached remote-config sections, one a key. */
@Dao
interface ConfigDao {

    /** Stores the section, replacing the one with the same key. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(section: SectionEntity)

    @Query("SELECT * FROM config_section_table WHERE sectionKey = :key")
    fun getSection(key: String): SectionEntity?

    @Query("SELECT * FROM config_section_table")
    fun getAll(): List<SectionEntity>
}
