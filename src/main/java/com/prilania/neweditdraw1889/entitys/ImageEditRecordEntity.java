/*
 * Room row for table image_edit_record, with an auto-assigned int key, a path, a long date and
 * three text fields, read and written through getter/setter pairs. It is Serializable, so a record
 * can travel in an Intent extra or a Bundle.
 */
package com.prilania.neweditdraw1889.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "image_edit_record")
public class ImageEditRecordEntity implements Serializable {
    /**
     * With autoGenerate, a record inserted while id is still 0 gets a new key from the database. A
     * nonzero id set beforehand is used as given.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String path;
    private long date;
    private String name;
    private String size;
    private String brandName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}
