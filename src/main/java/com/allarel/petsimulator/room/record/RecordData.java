/*
 * Room entity holding one row per recorded event, with each field below stored as a column.
 */
package com.allarel.petsimulator.room.record;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * Room builds rows through the no-arg constructor; leaving cId at 0 lets insert assign a new id.
 */
@Entity
public class RecordData {

    //记录列表id于创建时自动递增
    @PrimaryKey(autoGenerate = true)
    public int cId;

    //事件id
    @ColumnInfo
    public String recordId;

    //事件类型
    @ColumnInfo
    public String recordType;

    //事件发生时间
    @ColumnInfo
    public long recordTime;

    //事件内容
    @ColumnInfo
    public String recordContent;

    //备注内容
    @ColumnInfo
    public String recordRemarks;

    //无参构造，room使用
    public RecordData() {

    }

    //单参构造
    @Ignore
    public RecordData(String recordId) {
        // Only recordId is set; cId and recordTime stay 0 until assigned.
        this.recordId = recordId;
    }

}
