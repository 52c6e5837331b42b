/*
 * Holds one ConfigData table row in public mutable fields; the one-argument constructor sets only
 * configId, leaving cId 0 for autoincrement.
 */
package com.allarel.petsimulator.room.config;

public class ConfigData {
    public int cId;

    public ConfigData() {
    }

    public ConfigData(int configId) {
        this.configId = configId;
    }

    public int configId;

    public String configKey;

    public boolean configValue;

    public long configTime;

    public String configType;

    public String configContent;

    public String configRemarks;

}
