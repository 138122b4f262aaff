/*
 * Room row for table media: an auto-assigned int key, text columns for name, two addresses, type,
 * kind and two text blobs, and int columns for like and collect status, width, height and two
 * counts. Each private field has a getter/setter pair, which Room uses to read and write its
 * column. Unlike ImageEditRecordEntity, the class is not Serializable, so it cannot be put into an
 * Intent as a Serializable extra.
 */
package com.prilania.neweditdraw1889.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "media")
public class MediaEntity {
    /**
     * A row inserted with id 0 receives the next key from the database; nothing in this class
     * assigns ids itself.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private String url;
    private String localUrl;
    private String type;
    private String kind;
    /**
     * likeStatus and collectStatus are plain ints with no range check, and an unset value reads as
     * 0.
     */
    private int likeStatus;
    private int collectStatus;
    private int width;
    private int height;
    private int colorCount;
    private int totalBeans;
    /**
     * gridJson and countJson are plain text columns; this class stores and returns them as given
     * and never parses them.
     */
    private String gridJson;
    private String countJson;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public int getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }

    public int getCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(int collectStatus) {
        this.collectStatus = collectStatus;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getColorCount() {
        return colorCount;
    }

    public void setColorCount(int colorCount) {
        this.colorCount = colorCount;
    }

    public int getTotalBeans() {
        return totalBeans;
    }

    public void setTotalBeans(int totalBeans) {
        this.totalBeans = totalBeans;
    }

    public String getGridJson() {
        return gridJson;
    }

    public void setGridJson(String gridJson) {
        this.gridJson = gridJson;
    }

    public String getCountJson() {
        return countJson;
    }

    public void setCountJson(String countJson) {
        this.countJson = countJson;
    }
}
