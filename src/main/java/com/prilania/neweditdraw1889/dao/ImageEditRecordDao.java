/*
 * Room DAO for edit records: insert one, list all with the highest date first, delete one, or
 * clear the table.
 */
package com.prilania.neweditdraw1889.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.prilania.neweditdraw1889.entitys.ImageEditRecordEntity;

import java.util.List;

@Dao
public interface ImageEditRecordDao {
    @Insert
    void insert(ImageEditRecordEntity entity);

    @Query("SELECT * FROM image_edit_record ORDER BY date DESC")
    List<ImageEditRecordEntity> getAll();

    /**
     * Room finds the row to delete by the entity's primary key.
     */
    @Delete
    void delete(ImageEditRecordEntity entity);

    @Query("DELETE FROM image_edit_record")
    void deleteAll();
}
