/*
 * Supplies the concrete ConfigDb that Room instantiates. It describes the version-1 schema to
 * RoomOpenHelper, which creates the ConfigData table on first open and otherwise checks the
 * existing table against the expected columns. Opening records the SQLite handle and starts the
 * invalidation tracker, which watches ConfigData so the DAO's Flowables re-query after writes. The
 * DAO is created once per database instance, on first request.
 */
package com.allarel.petsimulator.room.config;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigDb_Impl extends ConfigDb {
  private volatile ConfigDao _configDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1; the first string passed after the delegate equals the
    // value written into room_master_table in createAllTables, and RoomOpenHelper compares the
    // stored value against these strings on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // cId INTEGER PRIMARY KEY AUTOINCREMENT lets the DAO's nullif(?, 0) obtain new ids;
        // configValue and configTime are NOT NULL, matching their primitive fields.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ConfigData` (`cId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `configId` INTEGER NOT NULL, `configKey` TEXT, `configValue` INTEGER NOT NULL, `configTime` INTEGER NOT NULL, `configType` TEXT, `configContent` TEXT, `configRemarks` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on fixed id 42 keeps room_master_table at a single row even if this
        // runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"0c770e727e07fd9141ead53ae9aef489\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only ConfigData is dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `ConfigData`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before the tracker is initialized so that later work on this database uses the
        // opened handle.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected columns, each with its affinity, NOT NULL flag and primary-key position; cId is
        // the only key column, at position 1.
        final HashMap<String, TableInfo.Column> _columnsConfigData = new HashMap<String, TableInfo.Column>(8);
        _columnsConfigData.put("cId", new TableInfo.Column("cId", "INTEGER", true, 1));
        _columnsConfigData.put("configId", new TableInfo.Column("configId", "INTEGER", true, 0));
        _columnsConfigData.put("configKey", new TableInfo.Column("configKey", "TEXT", false, 0));
        _columnsConfigData.put("configValue", new TableInfo.Column("configValue", "INTEGER", true, 0));
        _columnsConfigData.put("configTime", new TableInfo.Column("configTime", "INTEGER", true, 0));
        _columnsConfigData.put("configType", new TableInfo.Column("configType", "TEXT", false, 0));
        _columnsConfigData.put("configContent", new TableInfo.Column("configContent", "TEXT", false, 0));
        _columnsConfigData.put("configRemarks", new TableInfo.Column("configRemarks", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfigData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfigData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfigData = new TableInfo("ConfigData", _columnsConfigData, _foreignKeysConfigData, _indicesConfigData);
        final TableInfo _existingConfigData = TableInfo.read(_db, "ConfigData");
        // Any difference from the on-disk table (a missing column, or a different type,
        // nullability or key) aborts opening, with both descriptions in the message.
        if (! _infoConfigData.equals(_existingConfigData)) {
          throw new IllegalStateException("Migration didn't properly handle ConfigData(com.allarel.petsimulator.room.config.ConfigData).\n"
                  + " Expected:\n" + _infoConfigData + "\n"
                  + " Found:\n" + _existingConfigData);
        }
      }
    }, "0c770e727e07fd9141ead53ae9aef489", "7f72a05c276e4408f17c032d036e3755");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // ConfigData is the only observed table, the same name the DAO passes to
    // RxRoom.createFlowable.
    return new InvalidationTracker(this, "ConfigData");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the delete, checkpoint and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ConfigData`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoints the write-ahead log after the delete; VACUUM runs only outside a transaction,
      // since SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ConfigDao configDao() {
    // Unsynchronized fast path; the volatile field lets one thread see a DAO that another thread
    // built.
    if (_configDao != null) {
      return _configDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock, so two racing first callers still share one ConfigDao_Impl.
        if(_configDao == null) {
          _configDao = new ConfigDao_Impl(this);
        }
        return _configDao;
      }
    }
  }
}
