/*
 * Lazily builds one Room database file, pixel_bean.db, for the whole process and hands out its two
 * DAOs. Callers reach it through getInstance, which uses double-checked locking so only one
 * database is ever built.
 */
package com.prilania.neweditdraw1889.dao;

import android.content.Context;

import androidx.room.Room;

public class DatabaseManager {
    /**
     * volatile, so a thread that reads it outside the lock sees a fully built instance.
     */
    private static volatile DatabaseManager instance;
    private final AppDatabase database;

    private DatabaseManager(Context context) {
        // The application context is used, so the singleton holds no Activity. Main-thread queries
        // are allowed, so a DAO call can block the UI thread.
        database = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "pixel_bean.db")
                .allowMainThreadQueries()
                .build();
    }

    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                // The second check stops two threads that both saw null from each building a
                // database.
                if (instance == null) {
                    instance = new DatabaseManager(context);
                }
            }
        }
        return instance;
    }

    public MediaEntityDao getMediaEntityDao() {
        return database.mediaEntityDao();
    }

    public ImageEditRecordDao getImageEditRecordDao() {
        return database.imageEditRecordDao();
    }
}
