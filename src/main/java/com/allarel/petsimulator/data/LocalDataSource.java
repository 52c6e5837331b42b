/*
 * Declares the local storage calls for config and record rows: reads return RxJava Flowables of
 * lists, inserts return a long, and deletes return nothing.
 */
package com.allarel.petsimulator.data;

import com.allarel.petsimulator.room.config.ConfigData;
import com.allarel.petsimulator.room.record.RecordData;

import io.reactivex.Flowable;

import java.util.List;

public interface LocalDataSource {

    Flowable<List<ConfigData>> getConfig();

    long insertConfig(ConfigData config);

    void deleteConfigByKey(String key);

    Flowable<List<RecordData>> getRecord();

    long insertRecord(RecordData record);

    void deleteAllRecord();
}
