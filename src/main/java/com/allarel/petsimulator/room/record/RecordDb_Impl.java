/*
 * Concrete RecordDb that tells Room how to create, open and verify the version 1 schema, and that
 * supplies the DAO. createOpenHelper wires a RoomOpenHelper delegate into the configured SQLite
 * helper factory. Its onOpen starts the invalidation tracker that createInvalidationTracker sets
 * up for RecordData, and that tracker is what lets the DAO's Flowables rerun after writes.
 * recordDao lazily builds a single RecordDao_Impl that all callers share.
 */
package com.allarel.petsimulator.room.record;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordDb_Impl extends RecordDb {
  // volatile so other threads see the lazily created DAO fully built.
  private volatile RecordDao _recordDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The columns mirror RecordData's fields; recordTime is NOT NULL because it is a primitive
        // long, while the strings are nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecordData` (`cId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recordId` TEXT, `recordType` TEXT, `recordTime` INTEGER NOT NULL, `recordContent` TEXT, `recordRemarks` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores, in the fixed row 42, the same string passed first to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"eaa56d666eec5f6eedd4bac2915d61b6\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `RecordData`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Setting up the tracker on each open is what feeds table changes to the DAO's Flowables.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsRecordData = new HashMap<String, TableInfo.Column>(6);
        // Column arguments are name, type affinity, not-null flag and primary-key position; only
        // cId has position 1.
        _columnsRecordData.put("cId", new TableInfo.Column("cId", "INTEGER", true, 1));
        _columnsRecordData.put("recordId", new TableInfo.Column("recordId", "TEXT", false, 0));
        _columnsRecordData.put("recordType", new TableInfo.Column("recordType", "TEXT", false, 0));
        _columnsRecordData.put("recordTime", new TableInfo.Column("recordTime", "INTEGER", true, 0));
        _columnsRecordData.put("recordContent", new TableInfo.Column("recordContent", "TEXT", false, 0));
        _columnsRecordData.put("recordRemarks", new TableInfo.Column("recordRemarks", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecordData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecordData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecordData = new TableInfo("RecordData", _columnsRecordData, _foreignKeysRecordData, _indicesRecordData);
        final TableInfo _existingRecordData = TableInfo.read(_db, "RecordData");
        // Any difference between the expected and actual table, such as a missing column or a
        // changed type, fails the open with IllegalStateException.
        if (! _infoRecordData.equals(_existingRecordData)) {
          throw new IllegalStateException("Migration didn't properly handle RecordData(com.allarel.petsimulator.room.record.RecordData).\n"
                  + " Expected:\n" + _infoRecordData + "\n"
                  + " Found:\n" + _existingRecordData);
        }
      }
    }, "eaa56d666eec5f6eedd4bac2915d61b6", "73d6356b4fccfe4f62b6b13cd4ee4824");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides how the file is opened; this code only supplies
    // the name and the callback above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only RecordData is tracked, matching the table name that the DAO's Flowables observe.
    return new InvalidationTracker(this, "RecordData");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RecordData`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, whether or not it committed. The checkpoint flushes the
      // write-ahead log, and VACUUM then shrinks the file, but only outside an outer transaction,
      // since SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public RecordDao recordDao() {
    // The unlocked read skips the lock after the DAO is first created, and the locked check stops
    // two threads from creating two DAOs.
    if (_recordDao != null) {
      return _recordDao;
    } else {
      synchronized(this) {
        if(_recordDao == null) {
          _recordDao = new RecordDao_Impl(this);
        }
        return _recordDao;
      }
    }
  }
}
