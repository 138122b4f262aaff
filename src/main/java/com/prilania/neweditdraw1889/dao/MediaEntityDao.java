/*
 * Room DAO for media rows. It offers a bulk upsert, lookups by id or by a name substring, filters
 * for liked and collected rows, and single-flag updates. Every list query is ordered by id.
 */
package com.prilania.neweditdraw1889.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.prilania.neweditdraw1889.entitys.MediaEntity;

import java.util.List;

@Dao
public interface MediaEntityDao {
    /**
     * On a conflict, REPLACE removes the old row and inserts the new one, so inserting the same
     * list again refreshes the rows instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<MediaEntity> list);

    @Query("SELECT * FROM media ORDER BY id")
    List<MediaEntity> getAllMedia();

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM media WHERE id = :id")
    MediaEntity getMediaById(int id);

    /**
     * Substring match: keyword "cat" becomes LIKE '%cat%' and matches "wildcat".
     */
    @Query("SELECT * FROM media WHERE name LIKE '%' || :keyword || '%' ORDER BY id")
    List<MediaEntity> searchMedia(String keyword);

    @Query("SELECT * FROM media WHERE collectStatus = 1 ORDER BY id")
    List<MediaEntity> getCollectedMedia();

    @Query("SELECT * FROM media WHERE likeStatus = 1 ORDER BY id")
    List<MediaEntity> getLikedMedia();

    /**
     * Touches only likeStatus; a missing id changes no row and raises no error.
     */
    @Query("UPDATE media SET likeStatus = :status WHERE id = :id")
    void updateLikeStatus(int id, int status);

    @Query("UPDATE media SET collectStatus = :status WHERE id = :id")
    void updateCollectStatus(int id, int status);

    @Update
    void update(MediaEntity entity);
}
