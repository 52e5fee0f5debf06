/*
 * Builds a Room-backed SQLite store at schema version 1 holding a single table,
 * fake_comment_stat_table, keyed by comment_id with two integer flag columns. createOpenHelper
 * routes create, drop, open and validation events through a RoomOpenHelper delegate, and onOpen
 * hands the connection to the base class. fakeCommentStatDao lazily builds the one DAO bound to
 * this instance.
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
public final class InsertedVideoDetailDatabase_Impl extends InsertedVideoDetailDatabase {
    private volatile FakeCommentStatDao _fakeCommentStatDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) declares schema version 1. The identity hash written into room_master_table
        // in createAllTables must equal the first string passed at the end of this constructor
        // call, or the open is rejected.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // comment_id as the primary key allows at most one row per comment. is_liked and
                // is_disliked are independent NOT NULL columns with no CHECK, so the schema
                // accepts any pairing of their values.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `fake_comment_stat_table` (`comment_id` TEXT NOT NULL, `is_liked` INTEGER NOT NULL, `is_disliked` INTEGER NOT NULL, PRIMARY KEY(`comment_id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writes the fixed identity row that RoomOpenHelper reads back on every later
                // open.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '638b2771bed9e40e84a1888e89f68326')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Used on destructive fallback. Registered callbacks are told only after the table
                // is gone, and createAllTables then recreates it empty.
                _db.execSQL("DROP TABLE IF EXISTS `fake_comment_stat_table`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored before tracker setup and before callbacks run, so
                // anything the callbacks query goes through it and is tracked.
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
                // Removes FTS sync triggers before a migration; this schema declares no FTS table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    SupportSQLiteDatabase _db) {
                // The capacity of 3 equals the column count. comment_id is primary-key position 1,
                // and both flags are NOT NULL columns outside the key. Any difference from the
                // layout read from the file returns failure with both layouts, which makes the
                // open fail.
                final HashMap<String, TableInfo.Column> _columnsFakeCommentStatTable = new HashMap<String, TableInfo.Column>(3);
                _columnsFakeCommentStatTable.put("comment_id", new TableInfo.Column("comment_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFakeCommentStatTable.put("is_liked", new TableInfo.Column("is_liked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFakeCommentStatTable.put("is_disliked", new TableInfo.Column("is_disliked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFakeCommentStatTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFakeCommentStatTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFakeCommentStatTable = new TableInfo("fake_comment_stat_table", _columnsFakeCommentStatTable, _foreignKeysFakeCommentStatTable, _indicesFakeCommentStatTable);
                final TableInfo _existingFakeCommentStatTable = TableInfo.read(_db, "fake_comment_stat_table");
                if (! _infoFakeCommentStatTable.equals(_existingFakeCommentStatTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "fake_comment_stat_table(com.vanced.module.video_insert_impl.entities.FakeCommentStat).\n"
                            + " Expected:\n" + _infoFakeCommentStatTable + "\n"
                            + " Found:\n" + _existingFakeCommentStatTable);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "638b2771bed9e40e84a1888e89f68326", "3351ea1d9e97c3141131632173269040");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only fake_comment_stat_table is observed, with no shadow tables or views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "fake_comment_stat_table");
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The single DAO's required converters are registered so the base class can check them.
        _typeConvertersMap.put(FakeCommentStatDao.class, FakeCommentStatDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs here, and getAutoMigrations below returns none either.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return Arrays.asList();
    }

    @Override
    public FakeCommentStatDao fakeCommentStatDao() {
        // Double-checked lazy creation: the volatile field is read without a lock, then checked
        // again under the lock on this, so one FakeCommentStatDaoImpl is built per database
        // instance.
        if (_fakeCommentStatDao != null) {
            return _fakeCommentStatDao;
        } else {
            synchronized(this) {
                if(_fakeCommentStatDao == null) {
                    _fakeCommentStatDao = new FakeCommentStatDaoImpl(this);
                }
                return _fakeCommentStatDao;
            }
        }
    }
}
