/*
 * Room database for one banner table: getBannerDao lazily builds a single shared DAO, and
 * createOpenHelper installs a delegate that creates, drops, opens and validates the schema at
 * version 1. The other overrides tell RoomDatabase which table to watch for invalidation and which
 * converters the DAO needs, and declare no auto-migrations. onOpen stores the opened database in
 * mDatabase and starts the invalidation tracker before registered callbacks run, so callbacks can
 * rely on both. The tables written by createAllTables must match what onValidateSchema expects, or
 * validation reports a mismatch when the database is opened.
 */
package com.altezo.official.module.operative_banner_impl.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class OperativeBannerDatabase_Impl extends OperativeBannerDatabase {
    /**
     * Cached DAO; volatile so the unlocked null check in getBannerDao sees a fully built instance
     * published by another thread.
     */
    private volatile OperativeBannerDao bannerDao;

    @Override // com.altezo.official.module.operative_banner_impl.db.OperativeBannerDatabase
    public OperativeBannerDao getBannerDao() {
        OperativeBannerDao operativeBannerDao;
        // Fast path: once the DAO exists it is returned without taking the lock.
        if (this.bannerDao != null) {
            return this.bannerDao;
        }
        synchronized (this) {
            // Checked again under the lock so two threads that both passed the first check still
            // create only one DAO.
            if (this.bannerDao == null) {
                this.bannerDao = new OperativeBannerDaoImpl(this);
            }
            operativeBannerDao = this.bannerDao;
        }
        return operativeBannerDao;
    }

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Delegate version 1 is the schema version, and the first hash below is the same string
        // createAllTables writes into room_master_table, which RoomOpenHelper compares on open to
        // detect a changed schema.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Columns and nullability here must stay in step with onValidateSchema: id is the
                // text primary key and jump_type is the only nullable column.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `operative_banner_table` (`id` TEXT NOT NULL, `rank` INTEGER NOT NULL, `service_hours` INTEGER NOT NULL, `jump_type` TEXT, `image_url` TEXT NOT NULL, `location` TEXT NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single identity-hash row even if table creation runs
                // again.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c8cf5dfa74dbec596d8c04f71eab0220')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Only the banner table is dropped, then each registered callback gets
                // onDestructiveMigration with the same database handle.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `operative_banner_table`");
                // mCallbacks may be null when no callbacks were registered, so it is checked
                // before looping here and in onCreate and onOpen.
                if (OperativeBannerDatabase_Impl.this.mCallbacks != null) {
                    int size = OperativeBannerDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        OperativeBannerDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (OperativeBannerDatabase_Impl.this.mCallbacks != null) {
                    int size = OperativeBannerDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        OperativeBannerDatabase_Impl.this.mCallbacks.get(i).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // mDatabase and the invalidation tracker are set up before user onOpen callbacks
                // run, so a callback that queries or observes tables finds them ready.
                OperativeBannerDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                OperativeBannerDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (OperativeBannerDatabase_Impl.this.mCallbacks != null) {
                    int size = OperativeBannerDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        OperativeBannerDatabase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Clears any FTS sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Expected schema, column by column: name, SQL type, not-null flag, primary-key
                // position (1 for id, 0 for the rest) and no default value.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(6);
                columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                columns.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, 1));
                columns.put("service_hours", new TableInfo.Column("service_hours", "INTEGER", true, 0, null, 1));
                columns.put("jump_type", new TableInfo.Column("jump_type", "TEXT", false, 0, null, 1));
                columns.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, 1));
                columns.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> indices = new HashSet<>(0);
                TableInfo tableInfo = new TableInfo("operative_banner_table", columns, foreignKeys, indices);
                // Reads the table as it exists on disk; no foreign keys or indices are expected,
                // so validation passes only when the live table has the same shape.
                TableInfo existingTable = TableInfo.read(supportSQLiteDatabase, "operative_banner_table");
                if (tableInfo.equals(existingTable)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // The failure result carries the expected and found TableInfo text so the open
                // helper's error shows both.
                return new RoomOpenHelper.ValidationResult(false, "operative_banner_table(com.vanced.module.operative_banner_impl.entities.OperativeBanner).\n Expected:\n" + tableInfo + "\n Found:\n" + existingTable);
            }
        }, "c8cf5dfa74dbec596d8c04f71eab0220", "3eb9ae8c22715caae5feb226be689227");
        // The RoomOpenHelper becomes the SQLite callback, so create, upgrade and open events from
        // the platform helper reach the delegate above; the file name comes from the
        // configuration.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(roomOpenHelper).build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // Watches only operative_banner_table; both maps are empty, so there are no shadow tables
        // or view dependencies.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "operative_banner_table");
    }

    @Override // androidx.room.RoomDatabase
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Keyed by DAO class so RoomDatabase can check that every converter the DAO needs was
        // supplied to the builder.
        hashMap.put(OperativeBannerDao.class, OperativeBannerDaoImpl.getRequiredConverters());
        return hashMap;
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs or auto-migrations are declared, so both of these methods return
        // empty collections.
        return new HashSet<>();
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return Arrays.asList(new Migration[0]);
    }
}
