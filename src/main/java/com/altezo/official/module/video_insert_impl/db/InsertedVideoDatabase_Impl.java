/*
 * Builds a Room-backed SQLite store with three tables: a collection table holding show limits,
 * counters and timestamps; a video table that points to a collection through collection_id; and a
 * single-column set of collection ids. createOpenHelper wires a RoomOpenHelper delegate at schema
 * version 2 that creates, drops, validates and opens those tables. onOpen hands the live
 * connection to the base class before any callback runs. createInvalidationTracker names the same
 * three tables so observers hear about writes to them. The three DAO getters lazily build one
 * implementation each, all bound to this instance, using double-checked locking on volatile
 * fields.
 */
package com.altezo.official.module.video_insert_impl.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InsertedVideoDatabase_Impl extends InsertedVideoDatabase {
    // Each DAO field starts null and is assigned at most once inside a synchronized block;
    // volatile makes that write visible to threads that later read the field without taking the
    // lock.
    private volatile InsertedVideoCollectionDao _insertedVideoCollectionDao;

    private volatile InsertedVideoDao _insertedVideoDao;

    private volatile NoInterestDao _noInterestDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(2) declares schema version 2, which RoomOpenHelper compares with the version
        // stored in the file to choose between creating, migrating or simply opening. The first
        // string passed at the end of this constructor call is the identity hash checked against
        // room_master_table.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column names, types and NOT NULL flags here must agree with the TableInfo map
                // built in onValidateSchema, or the first open after creation fails validation.
                // All twenty columns are NOT NULL and id is the only primary key, so a second row
                // with the same id violates the key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `inserted_video_collection_table` (`id` TEXT NOT NULL, `location` TEXT NOT NULL, `rank` INTEGER NOT NULL, `place` INTEGER NOT NULL, `install_time` INTEGER NOT NULL, `limit_per_video` INTEGER NOT NULL, `click_limit_per_video` INTEGER NOT NULL, `limit_per_day` INTEGER NOT NULL, `period` INTEGER NOT NULL, `limit_per_period` INTEGER NOT NULL, `cooling_time` INTEGER NOT NULL, `total_limit` INTEGER NOT NULL, `total_click_limit` INTEGER NOT NULL, `counter_per_day` INTEGER NOT NULL, `counter_per_period` INTEGER NOT NULL, `counter_lifetime` INTEGER NOT NULL, `counter_click` INTEGER NOT NULL, `last_show_time` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `day_start_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // collection_id is plain TEXT with no foreign key, so a video row can name a
                // collection that has no row in inserted_video_collection_table, and removing a
                // collection row does not remove its videos.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `inserted_video_table` (`id` TEXT NOT NULL, `video_id` TEXT NOT NULL, `video_url` TEXT NOT NULL, `video_type` TEXT NOT NULL, `video_title` TEXT NOT NULL, `video_cover` TEXT NOT NULL, `channel_id` TEXT NOT NULL, `channel_url` TEXT NOT NULL, `channel_name` TEXT NOT NULL, `channel_avatar` TEXT NOT NULL, `video_duration` INTEGER NOT NULL, `video_views` TEXT NOT NULL, `release_time` TEXT NOT NULL, `video_counter` INTEGER NOT NULL, `click_counter` INTEGER NOT NULL, `last_show_time` INTEGER NOT NULL, `collection_id` TEXT NOT NULL, `is_online` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The table's only column is its primary key, so it acts as a set where each
                // collection_id appears at most once.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `no_interest_inserted_video_table` (`collection_id` TEXT NOT NULL, PRIMARY KEY(`collection_id`))");
                // room_master_table keeps one fixed row whose identity_hash must equal the hash
                // handed to RoomOpenHelper below; on a later open a different stored value is
                // treated as an unexpected schema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '72f8d0fb3a26f5c22b825a7f06b17664')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs when RoomOpenHelper falls back to a destructive migration: all three data
                // tables are removed, and createAllTables then rebuilds them empty.
                _db.execSQL("DROP TABLE IF EXISTS `inserted_video_collection_table`");
                _db.execSQL("DROP TABLE IF EXISTS `inserted_video_table`");
                _db.execSQL("DROP TABLE IF EXISTS `no_interest_inserted_video_table`");
                // mCallbacks holds the callbacks registered on the builder and can be null when
                // none were added, which is why it is checked before the loop.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Runs after createAllTables on a new file, so registered callbacks see the tables
                // already in place.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The open connection is stored in the base class first, so DAO calls made from
                // the callbacks below use it. The invalidation tracker is set up next, so change
                // notification for the three tables is live before any callback writes.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes full-text-search sync triggers before a migration runs. No FTS tables
                // are declared in this schema, so this step only has an effect if such triggers
                // exist in the file.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    SupportSQLiteDatabase _db) {
                // Builds the expected shape of each table in turn and compares it with what
                // TableInfo.read finds in the file; the first mismatch returns failure, so later
                // tables are not checked. The capacity of 20 matches the column count. In each
                // Column, true means NOT NULL and the integer is the 1-based position in the
                // primary key, with 0 meaning not part of it, so only id carries 1.
                final HashMap<String, TableInfo.Column> _columnsInsertedVideoCollectionTable = new HashMap<String, TableInfo.Column>(20);
                _columnsInsertedVideoCollectionTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsertedVideoCollectionTable.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsertedVideoCollectionTable.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsertedVideoCollectionTable.put("place", new TableInfo.Column("place", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsertedVideoCollectionTable.put("install_time", new TableInfo.Column("install_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsertedVideoCollectionTable.put("limit_per_video", new TableInfo.Column("limit_per_video", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsertedVideoCollectionTable.put("click_limit_per_video", new TableInfo.Column("click_limit_per_video", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsertedVideoCollectionTable.put("limit_per_day", new TableInfo.Column("limit_per_day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsertedVideoCollectionTable.put("period", new TableInfo.Column("period", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsertedVideoCollectionTable.put("limit_per_period", new TableInfo.Column("limit_per_period", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsertedVideoCollectionTable.put("cooling_time", new TableInfo.Column("cooling_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsertedVideoCollectionTable.put("total_limit", new TableInfo.Column("total_limit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsertedVideoCollectionTable.put("total_click_limit", new TableInfo.Column("total_click_limit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsertedVideoCollectionTable.put("counter_per_day", new TableInfo.Column("counter_per_day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsertedVideoCollectionTable.put("counter_per_period", new TableInfo.Column("counter_per_period", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsertedVideoCollectionTable.put("counter_lifetime", new TableInfo.Column("counter_lifetime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsertedVideoCollectionTable.put("counter_click", new TableInfo.Column("counter_click", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsertedVideoCollectionTable.put("last_show_time", new TableInfo.Column("last_show_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsertedVideoCollectionTable.put("period_start_time", new TableInfo.Column("period_start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsertedVideoCollectionTable.put("day_start_time", new TableInfo.Column("day_start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysInsertedVideoCollectionTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesInsertedVideoCollectionTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoInsertedVideoCollectionTable = new TableInfo("inserted_video_collection_table", _columnsInsertedVideoCollectionTable, _foreignKeysInsertedVideoCollectionTable, _indicesInsertedVideoCollectionTable);
                // TableInfo.read inspects the table as stored on disk. equals compares columns,
                // foreign keys and indices, so an extra column, a changed type or a changed
                // nullability all count as a mismatch.
                final TableInfo _existingInsertedVideoCollectionTable = TableInfo.read(_db, "inserted_video_collection_table");
                if (! _infoInsertedVideoCollectionTable.equals(_existingInsertedVideoCollectionTable)) {
                    // A false result makes RoomOpenHelper throw with this message, which puts the
                    // expected entity class and layout next to the layout actually found.
                    return new RoomOpenHelper.ValidationResult(false, "inserted_video_collection_table(com.vanced.module.video_insert_impl.entities.VideoCollectionBean).\n"
                            + " Expected:\n" + _infoInsertedVideoCollectionTable + "\n"
                            + " Found:\n" + _existingInsertedVideoCollectionTable);
                }
                // Same check for inserted_video_table and its eighteen columns; it runs only after
                // the collection table has matched.
                final HashMap<String, TableInfo.Column> _columnsInsertedVideoTable = new HashMap<String, TableInfo.Column>(18);
                _columnsInsertedVideoTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsertedVideoTable.put("video_id", new TableInfo.Column("video_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsertedVideoTable.put("video_url", new TableInfo.Column("video_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsertedVideoTable.put("video_type", new TableInfo.Column("video_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsertedVideoTable.put("video_title", new TableInfo.Column("video_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsertedVideoTable.put("video_cover", new TableInfo.Column("video_cover", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsertedVideoTable.put("channel_id", new TableInfo.Column("channel_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsertedVideoTable.put("channel_url", new TableInfo.Column("channel_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsertedVideoTable.put("channel_name", new TableInfo.Column("channel_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsertedVideoTable.put("channel_avatar", new TableInfo.Column("channel_avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsertedVideoTable.put("video_duration", new TableInfo.Column("video_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsertedVideoTable.put("video_views", new TableInfo.Column("video_views", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsertedVideoTable.put("release_time", new TableInfo.Column("release_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsertedVideoTable.put("video_counter", new TableInfo.Column("video_counter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsertedVideoTable.put("click_counter", new TableInfo.Column("click_counter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsertedVideoTable.put("last_show_time", new TableInfo.Column("last_show_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsertedVideoTable.put("collection_id", new TableInfo.Column("collection_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsertedVideoTable.put("is_online", new TableInfo.Column("is_online", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysInsertedVideoTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesInsertedVideoTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoInsertedVideoTable = new TableInfo("inserted_video_table", _columnsInsertedVideoTable, _foreignKeysInsertedVideoTable, _indicesInsertedVideoTable);
                final TableInfo _existingInsertedVideoTable = TableInfo.read(_db, "inserted_video_table");
                if (! _infoInsertedVideoTable.equals(_existingInsertedVideoTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "inserted_video_table(com.vanced.module.video_insert_impl.entities.VideoEntityBean).\n"
                            + " Expected:\n" + _infoInsertedVideoTable + "\n"
                            + " Found:\n" + _existingInsertedVideoTable);
                }
                // The last table has one column, which is both NOT NULL and primary-key position
                // 1.
                final HashMap<String, TableInfo.Column> _columnsNoInterestInsertedVideoTable = new HashMap<String, TableInfo.Column>(1);
                _columnsNoInterestInsertedVideoTable.put("collection_id", new TableInfo.Column("collection_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNoInterestInsertedVideoTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNoInterestInsertedVideoTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNoInterestInsertedVideoTable = new TableInfo("no_interest_inserted_video_table", _columnsNoInterestInsertedVideoTable, _foreignKeysNoInterestInsertedVideoTable, _indicesNoInterestInsertedVideoTable);
                final TableInfo _existingNoInterestInsertedVideoTable = TableInfo.read(_db, "no_interest_inserted_video_table");
                if (! _infoNoInterestInsertedVideoTable.equals(_existingNoInterestInsertedVideoTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "no_interest_inserted_video_table(com.vanced.module.video_insert_impl.entities.NoInterestCollection).\n"
                            + " Expected:\n" + _infoNoInterestInsertedVideoTable + "\n"
                            + " Found:\n" + _existingNoInterestInsertedVideoTable);
                }
                // Reached only when all three tables matched their expected layouts.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // Left empty, so nothing runs after a migration completes.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "72f8d0fb3a26f5c22b825a7f06b17664", "546040de615686487d7d9d42fc106e11");
        // The factory chosen on the builder supplies the concrete SQLite implementation. The
        // callback passed here is what routes create, upgrade and open events into the delegate
        // above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no FTS shadow tables and no views, so only the
        // three named tables are tracked. Writes to any table left off this list would not notify
        // observers.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "inserted_video_collection_table","inserted_video_table","no_interest_inserted_video_table");
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation needs, so the base
        // class can check them against the converters supplied on the builder.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(InsertedVideoCollectionDao.class, InsertedVideoCollectionDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(InsertedVideoDao.class, InsertedVideoDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(NoInterestDao.class, NoInterestDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are needed, and getAutoMigrations below returns an empty list.
        // Any move up from an older version therefore relies on migrations given on the builder or
        // on destructive fallback.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return Arrays.asList();
    }

    @Override
    public InsertedVideoCollectionDao collectionDao() {
        // Fast path: the volatile field is read without locking. It is only ever set once and
        // never replaced, so every caller gets the same instance.
        if (_insertedVideoCollectionDao != null) {
            return _insertedVideoCollectionDao;
        } else {
            synchronized(this) {
                // A second null check inside the lock stops two threads that both saw null from
                // building two implementations.
                if(_insertedVideoCollectionDao == null) {
                    _insertedVideoCollectionDao = new InsertedVideoCollectionDaoImpl(this);
                }
                return _insertedVideoCollectionDao;
            }
        }
    }

    @Override
    public InsertedVideoDao videoDao() {
        // Same double-checked pattern as collectionDao, using its own field but the same lock on
        // this.
        if (_insertedVideoDao != null) {
            return _insertedVideoDao;
        } else {
            synchronized(this) {
                if(_insertedVideoDao == null) {
                    _insertedVideoDao = new InsertedVideoDaoImpl(this);
                }
                return _insertedVideoDao;
            }
        }
    }

    @Override
    public NoInterestDao noInterestDao() {
        // Same double-checked pattern again, so one NoInterestDaoImpl is built per database
        // instance.
        if (_noInterestDao != null) {
            return _noInterestDao;
        } else {
            synchronized(this) {
                if(_noInterestDao == null) {
                    _noInterestDao = new NoInterestDaoImpl(this);
                }
                return _noInterestDao;
            }
        }
    }
}
