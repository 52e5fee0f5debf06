/*
 * Provides one Room database for config dialog data, built on the first getInstance call using the
 * context returned by AppHolder.getContext(). The companion's lazy delegate, which is synchronized
 * by default in Kotlin, calls the private factory once. The factory names the file
 * ConfigDialog.db, allows main-thread queries and registers the version 1 to 2 migration. Callers
 * then reach the data through configDialogDao.
 */
package com.altezo.official.module.config_dialog_impl.dao

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import aur.AppHolder
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 配置对话框数据库
 *
 * 功能：
 * 1. 提供配置对话框数据的持久化存储
 * 2. 使用懒加载方式确保数据库只初始化一次
 * 3. 继承自RoomDatabase提供Room数据库功能
 *
 * 设计考虑：
 * - 使用单例模式确保数据库实例唯一
 * - 延迟初始化避免不必要的数据库创建
 * - 提供DAO访问接口
 */
abstract class ConfigDialogDatabase: RoomDatabase() {
    abstract fun configDialogDao(): ConfigDialogDao

    companion object {
        /**
         * 数据库实例的懒加载委托
         * 确保只初始化一次
         */
        private val databaseLazy = lazy { DatabaseFactory.createDatabase() }

        /**
         * 获取数据库实例
         *
         * @return 配置对话框数据库实例
         */
        fun getInstance() = databaseLazy.value
    }

    /**
     * 数据库工厂类
     * 专门负责创建和配置数据库实例
     */
    private object DatabaseFactory {
        /**
         * 创建数据库实例
         *
         * 数据库配置：
         * - 数据库名称：ConfigDialog.db
         * - 包含从版本 1 到版本 2 的迁移
         *
         * @return 配置好的数据库实例
         */
        fun createDatabase(): ConfigDialogDatabase {
            // Because allowMainThreadQueries is set, Room does not reject DAO calls made on the UI
            // thread. Without the registered migration, opening an existing version 1 file at
            // version 2 would fail.
            return Room
                .databaseBuilder(
                    AppHolder.getContext() as Context,
                    ConfigDialogDatabase::class.java,
                    "ConfigDialog.db"
                )
                .allowMainThreadQueries()
                .addMigrations(AddClickCountMigration())
                .build()
        }

        /**
         * 向已存在的 config_dialog_table 添加 click_count 字段的迁移
         */
        private class AddClickCountMigration : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing rows receive click_count 0 through the DEFAULT clause, which SQLite
                // requires when adding a NOT NULL column.
                database.execSQL(
                    "ALTER TABLE config_dialog_table ADD COLUMN click_count INTEGER NOT NULL DEFAULT 0"
                )
            }
        }
    }
}
