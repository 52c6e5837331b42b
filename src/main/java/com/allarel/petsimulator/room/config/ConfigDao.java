/*
 * Declares the insert, update, delete and observable query operations on stored ConfigData rows;
 * ConfigDao_Impl implements them.
 */
package com.allarel.petsimulator.room.config;

import io.reactivex.Flowable;

import java.util.List;

public interface ConfigDao {

    long insertConfig(ConfigData configData);

    void deleteConfig(ConfigData configData);

    int updateConfig(ConfigData configData);

    void deleteConfigByKey(String configKey);

    Flowable<List<ConfigData>> getConfig();

    Flowable<List<ConfigData>> getConfigByKey(String configKey);

}
