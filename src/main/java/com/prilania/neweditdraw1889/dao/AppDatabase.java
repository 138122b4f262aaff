/*
 * Room database with two tables, media and image edit records, at schema version 1 with no
 * exported schema, offering one DAO per table.
 */
package com.prilania.neweditdraw1889.dao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.prilania.neweditdraw1889.entitys.ImageEditRecordEntity;
import com.prilania.neweditdraw1889.entitys.MediaEntity;

@Database(entities = {MediaEntity.class, ImageEditRecordEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract MediaEntityDao mediaEntityDao();

    public abstract ImageEditRecordDao imageEditRecordDao();
}
