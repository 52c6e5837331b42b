/*
 * Keeps one process-wide database file, "XingMengRecord.db", whose only table is RecordData, and
 * exposes its DAO.
 */
package com.allarel.petsimulator.room.record;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import me.goldze.mvvmhabit.utils.Utils;

@Database(entities = {RecordData.class}, version = 1, exportSchema = false)
public abstract class RecordDb extends RoomDatabase {

    // volatile so a thread that sees it non-null also sees the fully built database.
    private static volatile RecordDb INSTANCE;

    public abstract RecordDao recordDao();
    public static RecordDb getInstance() {
        // The unlocked check skips the lock once the database is built, and the locked check stops
        // two threads from building it twice.
        if (INSTANCE == null) {
            synchronized (RecordDb.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room
                            .databaseBuilder(
                                    Utils.getContext(), RecordDb.class, "XingMengRecord.db")
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    public static void destroyInstance() {
        if (INSTANCE != null && INSTANCE.isOpen()) {
            INSTANCE.close();
        }
        // Cleared even when already closed, so the next getInstance opens a new database.
        INSTANCE = null;
    }
}
