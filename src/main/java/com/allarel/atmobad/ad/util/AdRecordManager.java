package com.allarel.atmobad.ad.util;

import com.allarel.petsimulator.room.record.RecordData;

import me.goldze.mvvmhabit.bus.RxBus;

/**
 * Hands ad records and events to the app over its RxBus; MainViewModel stores each RecordData.
 */
public class AdRecordManager {

    public static void insertRecord(String content) {
        RecordData recordData = new RecordData();
        recordData.recordTime = System.currentTimeMillis();
        recordData.recordContent = content;
        RxBus.getDefault().post(recordData);
    }

    public static void eventCallback(ModuleEventBean bean) {
        RxBus.getDefault().post(bean);
    }
}
