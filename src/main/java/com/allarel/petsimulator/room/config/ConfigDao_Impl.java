/*
 * Implements ConfigDao against the ConfigData SQLite table through Room. The constructor builds
 * one reusable statement object per kind of write. Each write method wraps its statement call in a
 * transaction on the shared RoomDatabase. The two query methods bind their arguments up front and
 * return RxRoom Flowables that rerun the SELECT whenever the ConfigData table is reported changed,
 * mapping each cursor row into a new ConfigData. Booleans are stored as 1/0 integers and null
 * strings as SQL NULL, and the read path reverses both mappings.
 */
package com.allarel.petsimulator.room.config;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigDao_Impl implements ConfigDao {
  // Database that every adapter and statement is bound to; it is also the source of transactions
  // and cursor queries.
  private final RoomDatabase __db;

  // Reusable full-row insert statement, prepared against __db and bound once for each inserted
  // object.
  private final EntityInsertionAdapter __insertionAdapterOfConfigData;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfConfigData;

  // Reusable full-row update statement keyed by cId.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfConfigData;

  // Statement shared between calls of deleteConfigByKey, so each use must pair acquire with
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteConfigByKey;

  public ConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfigData = new EntityInsertionAdapter<ConfigData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a cId of 0 into NULL, so SQLite's AUTOINCREMENT assigns a fresh id,
        // while OR REPLACE overwrites an existing row with the same cId instead of failing; e.g.
        // new ConfigData() with cId 0 gets a new id, and cId 5 replaces row 5.
        return "INSERT OR REPLACE INTO `ConfigData`(`cId`,`configId`,`configKey`,`configValue`,`configTime`,`configType`,`configContent`,`configRemarks`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfigData value) {
        // Placeholder indexes follow the column order in the INSERT text; binding them in any
        // other order would put values into the wrong columns.
        stmt.bindLong(1, value.cId);
        stmt.bindLong(2, value.configId);
        // Text columns allow NULL, so a null string binds as SQL NULL rather than an empty string.
        if (value.configKey == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.configKey);
        }
        final int _tmp;
        // configValue is kept in an INTEGER column: true binds 1 and false binds 0.
        _tmp = value.configValue ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.configTime);
        if (value.configType == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.configType);
        }
        if (value.configContent == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.configContent);
        }
        if (value.configRemarks == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.configRemarks);
        }
      }
    };
    this.__deletionAdapterOfConfigData = new EntityDeletionOrUpdateAdapter<ConfigData>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by cId, so the object's other fields do not affect which row is
        // deleted.
        return "DELETE FROM `ConfigData` WHERE `cId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfigData value) {
        stmt.bindLong(1, value.cId);
      }
    };
    this.__updateAdapterOfConfigData = new EntityDeletionOrUpdateAdapter<ConfigData>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement; cId is both rewritten (to the
        // same value) and used in WHERE to find the row.
        return "UPDATE OR ABORT `ConfigData` SET `cId` = ?,`configId` = ?,`configKey` = ?,`configValue` = ?,`configTime` = ?,`configType` = ?,`configContent` = ?,`configRemarks` = ? WHERE `cId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfigData value) {
        stmt.bindLong(1, value.cId);
        stmt.bindLong(2, value.configId);
        if (value.configKey == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.configKey);
        }
        final int _tmp;
        _tmp = value.configValue ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.configTime);
        if (value.configType == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.configType);
        }
        if (value.configContent == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.configContent);
        }
        if (value.configRemarks == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.configRemarks);
        }
        // The ninth placeholder is the WHERE key; an object whose cId has no stored row updates
        // nothing.
        stmt.bindLong(9, value.cId);
      }
    };
    this.__preparedStmtOfDeleteConfigByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null key binds NULL, and `configKey= NULL` matches no row in SQL, so
        // deleteConfigByKey(null) removes nothing.
        final String _query = "DELETE FROM ConfigData WHERE configKey= ?";
        return _query;
      }
    };
  }

  @Override
  public long insertConfig(ConfigData configData) {
    // The transaction makes the insert commit only if insertAndReturnId returns normally; a thrown
    // exception leads to rollback in endTransaction.
    __db.beginTransaction();
    try {
      // Row id of the inserted or replacing row; for cId 0 this is the newly assigned
      // autoincrement id.
      long _result = __insertionAdapterOfConfigData.insertAndReturnId(configData);
      // Marking success before endTransaction is what commits; if an exception skips this line,
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteConfig(ConfigData configData) {
    __db.beginTransaction();
    try {
      // Deletes the row with this object's cId; if no such row exists, nothing changes and no
      // error is raised.
      __deletionAdapterOfConfigData.handle(configData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateConfig(ConfigData configData) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows changed, which is 0 or 1 here because cId is the primary
      // key.
      _total += __updateAdapterOfConfigData.handle(configData);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteConfigByKey(String configKey) {
    // Acquired before the transaction and released in finally, so the shared statement is returned
    // even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteConfigByKey.acquire();
    __db.beginTransaction();
    try {
      if (configKey == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, configKey);
      }
      // The affected-row count is not passed back to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteConfigByKey.release(_stmt);
    }
  }

  @Override
  public Flowable<List<ConfigData>> getConfig() {
    final String _sql = "SELECT * FROM ConfigData";
    // Zero-argument query; the same statement object is reused by every rerun of the Flowable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom watches the ConfigData table and calls the Callable again after each change, emitting
    // the whole new list; an empty table yields an empty list, not null.
    return RxRoom.createFlowable(__db, new String[]{"ConfigData"}, new Callable<List<ConfigData>>() {
      @Override
      public List<ConfigData> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up once per query rather than per row;
          // getColumnIndexOrThrow fails if the table lacks a column.
          final int _cursorIndexOfCId = _cursor.getColumnIndexOrThrow("cId");
          final int _cursorIndexOfConfigId = _cursor.getColumnIndexOrThrow("configId");
          final int _cursorIndexOfConfigKey = _cursor.getColumnIndexOrThrow("configKey");
          final int _cursorIndexOfConfigValue = _cursor.getColumnIndexOrThrow("configValue");
          final int _cursorIndexOfConfigTime = _cursor.getColumnIndexOrThrow("configTime");
          final int _cursorIndexOfConfigType = _cursor.getColumnIndexOrThrow("configType");
          final int _cursorIndexOfConfigContent = _cursor.getColumnIndexOrThrow("configContent");
          final int _cursorIndexOfConfigRemarks = _cursor.getColumnIndexOrThrow("configRemarks");
          // Presizes the list to the row count so adding rows does not grow it.
          final List<ConfigData> _result = new ArrayList<ConfigData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConfigData _item;
            _item = new ConfigData();
            _item.cId = _cursor.getInt(_cursorIndexOfCId);
            _item.configId = _cursor.getInt(_cursorIndexOfConfigId);
            _item.configKey = _cursor.getString(_cursorIndexOfConfigKey);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfConfigValue);
            // Any nonzero stored integer reads back as true, the inverse of the 1/0 binding on
            // write.
            _item.configValue = _tmp != 0;
            _item.configTime = _cursor.getLong(_cursorIndexOfConfigTime);
            _item.configType = _cursor.getString(_cursorIndexOfConfigType);
            _item.configContent = _cursor.getString(_cursorIndexOfConfigContent);
            _item.configRemarks = _cursor.getString(_cursorIndexOfConfigRemarks);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a column read throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the acquired query statement to Room once this Callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<ConfigData>> getConfigByKey(String configKey) {
    final String _sql = "SELECT * FROM ConfigData WHERE configKey= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bound once here, so every emission of the Flowable filters by the same key.
    int _argIndex = 1;
    // A null key binds NULL, which `configKey= NULL` never matches, so the stream emits only empty
    // lists.
    if (configKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, configKey);
    }
    return RxRoom.createFlowable(__db, new String[]{"ConfigData"}, new Callable<List<ConfigData>>() {
      @Override
      public List<ConfigData> call() throws Exception {
        // Same row-to-object mapping as getConfig, limited to the rows whose configKey matches.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfCId = _cursor.getColumnIndexOrThrow("cId");
          final int _cursorIndexOfConfigId = _cursor.getColumnIndexOrThrow("configId");
          final int _cursorIndexOfConfigKey = _cursor.getColumnIndexOrThrow("configKey");
          final int _cursorIndexOfConfigValue = _cursor.getColumnIndexOrThrow("configValue");
          final int _cursorIndexOfConfigTime = _cursor.getColumnIndexOrThrow("configTime");
          final int _cursorIndexOfConfigType = _cursor.getColumnIndexOrThrow("configType");
          final int _cursorIndexOfConfigContent = _cursor.getColumnIndexOrThrow("configContent");
          final int _cursorIndexOfConfigRemarks = _cursor.getColumnIndexOrThrow("configRemarks");
          final List<ConfigData> _result = new ArrayList<ConfigData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConfigData _item;
            _item = new ConfigData();
            _item.cId = _cursor.getInt(_cursorIndexOfCId);
            _item.configId = _cursor.getInt(_cursorIndexOfConfigId);
            _item.configKey = _cursor.getString(_cursorIndexOfConfigKey);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfConfigValue);
            _item.configValue = _tmp != 0;
            _item.configTime = _cursor.getLong(_cursorIndexOfConfigTime);
            _item.configType = _cursor.getString(_cursorIndexOfConfigType);
            _item.configContent = _cursor.getString(_cursorIndexOfConfigContent);
            _item.configRemarks = _cursor.getString(_cursorIndexOfConfigRemarks);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
