/*
 * Implements RecordDao against the RecordData SQLite table. The constructor builds one reusable
 * statement object per write operation and keeps it for the life of the DAO. Each write method
 * opens a transaction on the shared database, runs its statement and commits. It ends the
 * transaction in a finally block, so a thrown error rolls the write back. The two reads instead
 * return Flowables that rerun a SELECT whenever the RecordData table changes, mapping each cursor
 * row into a new RecordData.
 */
package com.allarel.petsimulator.room.record;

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
public final class RecordDao_Impl implements RecordDao {
  // Database shared with RecordDb_Impl; every statement and transaction here goes through it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfRecordData;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRecordData;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfRecordData;

  // Shared statements are acquired and released around each call, so one compiled statement is
  // reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordById;

  public RecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecordData = new EntityInsertionAdapter<RecordData>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a cId of 0 into NULL, so SQLite assigns a fresh AUTOINCREMENT id: if 5 is
        // the largest id ever used, a new RecordData with cId 0 is stored as 6. A nonzero cId that
        // already exists makes OR REPLACE delete that row first.
        return "INSERT OR REPLACE INTO `RecordData`(`cId`,`recordId`,`recordType`,`recordTime`,`recordContent`,`recordRemarks`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordData value) {
        // Bind positions follow the column order of the INSERT; nullable strings bind NULL
        // explicitly, while the primitives cId and recordTime always bind a number.
        stmt.bindLong(1, value.cId);
        if (value.recordId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.recordId);
        }
        if (value.recordType == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.recordType);
        }
        stmt.bindLong(4, value.recordTime);
        if (value.recordContent == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.recordContent);
        }
        if (value.recordRemarks == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.recordRemarks);
        }
      }
    };
    this.__deletionAdapterOfRecordData = new EntityDeletionOrUpdateAdapter<RecordData>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by cId alone, so the other fields of the passed record are ignored.
        return "DELETE FROM `RecordData` WHERE `cId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordData value) {
        stmt.bindLong(1, value.cId);
      }
    };
    this.__updateAdapterOfRecordData = new EntityDeletionOrUpdateAdapter<RecordData>(__db) {
      @Override
      public String createQuery() {
        // Every column is overwritten from the record, and the last placeholder selects the row
        // whose cId equals the record's cId; a constraint conflict aborts this statement.
        return "UPDATE OR ABORT `RecordData` SET `cId` = ?,`recordId` = ?,`recordType` = ?,`recordTime` = ?,`recordContent` = ?,`recordRemarks` = ? WHERE `cId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordData value) {
        stmt.bindLong(1, value.cId);
        if (value.recordId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.recordId);
        }
        if (value.recordType == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.recordType);
        }
        stmt.bindLong(4, value.recordTime);
        if (value.recordContent == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.recordContent);
        }
        if (value.recordRemarks == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.recordRemarks);
        }
        // Position 7 feeds the WHERE clause with the same value as position 1, so the key itself
        // never changes.
        stmt.bindLong(7, value.cId);
      }
    };
    this.__preparedStmtOfDeleteAllRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RecordData";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRecordById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RecordData WHERE recordId= ?";
        return _query;
      }
    };
  }

  @Override
  public long insertRecord(RecordData recordData) {
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid, which for an INTEGER PRIMARY KEY column equals the stored cId.
      long _result = __insertionAdapterOfRecordData.insertAndReturnId(recordData);
      // Without this call, endTransaction would roll the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRecord(RecordData recordData) {
    __db.beginTransaction();
    try {
      // A record with no matching cId deletes nothing and raises no error.
      __deletionAdapterOfRecordData.handle(recordData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateRecord(RecordData recordData) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows changed: 1 when a row with this cId exists, 0 otherwise.
      _total +=__updateAdapterOfRecordData.handle(recordData);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllRecord() {
    // The statement is taken before the transaction and released only after endTransaction, so it
    // returns to the pool whether or not the delete threw.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRecord.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRecord.release(_stmt);
    }
  }

  @Override
  public void deleteRecordById(String recordId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordById.acquire();
    __db.beginTransaction();
    try {
      // A null id binds NULL, and recordId = NULL matches no row, so nothing is deleted.
      if (recordId == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, recordId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecordById.release(_stmt);
    }
  }

  @Override
  public Flowable<List<RecordData>> getRecord() {
    final String _sql = "SELECT * FROM RecordData";
    // The query takes no arguments; this same acquired query object is reused on every rerun of
    // the Flowable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom watches the RecordData table and calls call() again after each write to it, emitting
    // a fresh list; an empty table emits an empty list.
    return RxRoom.createFlowable(__db, new String[]{"RecordData"}, new Callable<List<RecordData>>() {
      @Override
      protected void finalize() {
        // Returns the query object to the pool once the callable is garbage-collected.
        _statement.release();
      }

      @Override
      public List<RecordData> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are looked up by name once per query, not per row; a missing column
          // throws IllegalArgumentException.
          final int _cursorIndexOfCId = _cursor.getColumnIndexOrThrow("cId");
          final int _cursorIndexOfRecordId = _cursor.getColumnIndexOrThrow("recordId");
          final int _cursorIndexOfRecordType = _cursor.getColumnIndexOrThrow("recordType");
          final int _cursorIndexOfRecordTime = _cursor.getColumnIndexOrThrow("recordTime");
          final int _cursorIndexOfRecordContent = _cursor.getColumnIndexOrThrow("recordContent");
          final int _cursorIndexOfRecordRemarks = _cursor.getColumnIndexOrThrow("recordRemarks");
          // Sized from the row count so the list never regrows.
          final List<RecordData> _result = new ArrayList<RecordData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecordData _item;
            _item = new RecordData();
            // Text columns holding NULL become null fields; cId is read as an int and recordTime
            // as a long.
            _item.cId = _cursor.getInt(_cursorIndexOfCId);
            _item.recordId = _cursor.getString(_cursorIndexOfRecordId);
            _item.recordType = _cursor.getString(_cursorIndexOfRecordType);
            _item.recordTime = _cursor.getLong(_cursorIndexOfRecordTime);
            _item.recordContent = _cursor.getString(_cursorIndexOfRecordContent);
            _item.recordRemarks = _cursor.getString(_cursorIndexOfRecordRemarks);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even if mapping throws.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Flowable<List<RecordData>> getRecordById(String recordId) {
    final String _sql = "SELECT * FROM RecordData WHERE recordId= ?";
    // The id is bound once here, so every rerun of the Flowable queries the same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which no row's recordId equals, so the Flowable then emits only empty
    // lists.
    if (recordId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, recordId);
    }
    return RxRoom.createFlowable(__db, new String[]{"RecordData"}, new Callable<List<RecordData>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<RecordData> call() throws Exception {
        // Uses the same row mapping as getRecord, applied to the filtered rows.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfCId = _cursor.getColumnIndexOrThrow("cId");
          final int _cursorIndexOfRecordId = _cursor.getColumnIndexOrThrow("recordId");
          final int _cursorIndexOfRecordType = _cursor.getColumnIndexOrThrow("recordType");
          final int _cursorIndexOfRecordTime = _cursor.getColumnIndexOrThrow("recordTime");
          final int _cursorIndexOfRecordContent = _cursor.getColumnIndexOrThrow("recordContent");
          final int _cursorIndexOfRecordRemarks = _cursor.getColumnIndexOrThrow("recordRemarks");
          final List<RecordData> _result = new ArrayList<RecordData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecordData _item;
            _item = new RecordData();
            _item.cId = _cursor.getInt(_cursorIndexOfCId);
            _item.recordId = _cursor.getString(_cursorIndexOfRecordId);
            _item.recordType = _cursor.getString(_cursorIndexOfRecordType);
            _item.recordTime = _cursor.getLong(_cursorIndexOfRecordTime);
            _item.recordContent = _cursor.getString(_cursorIndexOfRecordContent);
            _item.recordRemarks = _cursor.getString(_cursorIndexOfRecordRemarks);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
