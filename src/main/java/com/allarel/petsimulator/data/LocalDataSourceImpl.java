/*
 * Implements LocalDataSource by forwarding config calls to ConfigDao and record calls to
 * RecordDao, adding no threading or caching.
 */
package com.allarel.petsimulator.data;

import com.allarel.petsimulator.room.config.ConfigDao;
import com.allarel.petsimulator.room.config.ConfigData;
import com.allarel.petsimulator.room.record.RecordDao;
import com.allarel.petsimulator.room.record.RecordData;

import io.reactivex.Flowable;

import java.util.List;

public class LocalDataSourceImpl implements LocalDataSource {

    private volatile static LocalDataSourceImpl INSTANCE = null;
    private final ConfigDao mConfigDao;
    private final RecordDao mRecordDao;

    /**
     * Double-checked locking keeps one cached instance; DAOs passed after the first creation are
     * ignored until destroyInstance clears the field.
     */
    public static LocalDataSourceImpl getInstance(ConfigDao dao, RecordDao recordDao) {
        if (INSTANCE == null) {
            synchronized (LocalDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LocalDataSourceImpl(dao, recordDao);
                }
            }
        }
        return INSTANCE;
    }

    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * Public, unlike the constructors of DataRepository and HttpDataSourceImpl, so a direct new
     * builds a separate instance outside the cached one.
     */
    public LocalDataSourceImpl(ConfigDao configDao, RecordDao recordDao) {
        this.mConfigDao = configDao;
        this.mRecordDao = recordDao;
    }

    @Override
    public Flowable<List<ConfigData>> getConfig() {
        return mConfigDao.getConfig();
    }

    @Override
    public long insertConfig(ConfigData config) {
        return mConfigDao.insertConfig(config);
    }

    @Override
    public void deleteConfigByKey(String key) {
        mConfigDao.deleteConfigByKey(key);
    }

    @Override
    public Flowable<List<RecordData>> getRecord() {
        return mRecordDao.getRecord();
    }

    @Override
    public long insertRecord(RecordData record) {
        return mRecordDao.insertRecord(record);
    }

    @Override
    public void deleteAllRecord() {
        mRecordDao.deleteAllRecord();
    }
}
