/*
 * Keeps one process-wide Room database stored in V8DSConfig.db. getInstance builds it lazily with
 * double-checked locking on the volatile field, and configDao exposes its DAO. destroyInstance
 * closes it, so the next getInstance call opens a fresh instance.
 */
package com.allarel.petsimulator.room.config;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import me.goldze.mvvmhabit.utils.Utils;

public abstract class ConfigDb extends RoomDatabase {

    private static volatile ConfigDb INSTANCE = null;

    public static ConfigDb getInstance() {
        if (INSTANCE == null) {
            synchronized (ConfigDb.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(Utils.getContext(),
                            ConfigDb.class, "V8DSConfig.db").build();
                }
            }
        }
        return INSTANCE;
    }

    public static void destroyInstance() {
        if (INSTANCE != null && INSTANCE.isOpen()) {
            INSTANCE.close();
        }
        INSTANCE = null;
    }

    public abstract ConfigDao configDao();

}
