/*
 * Declares the reads and writes on the RecordData table; the two reads return lists that keep
 * updating, and the rest run once per call.
 */
package com.allarel.petsimulator.room.record;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface RecordDao {

    //records, all检索

    @Query("SELECT * FROM RecordData")
    Flowable<List<RecordData>> getRecord();

    @Query("SELECT * FROM RecordData WHERE recordId= :recordId")
    Flowable<List<RecordData>> getRecordById(String recordId);

    /**
     * A record whose cId matches an existing row replaces that row; the return value is the row's
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertRecord(RecordData recordData);

    @Delete
    void deleteRecord(RecordData recordData);

    @Update
    int updateRecord(RecordData recordData);

    @Query("DELETE FROM RecordData")
    void deleteAllRecord();

    /**
     * Rows whose recordId is null are never matched, since SQL treats "= NULL" as unknown.
     */
    @Query("DELETE FROM RecordData WHERE recordId= :recordId")
    void deleteRecordById(String recordId);

}
