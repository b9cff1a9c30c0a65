/*
 * One row of the GPSBEAN table, read and written by GPSBeanDao, with a nullable autoincrement key
 * and four text columns. Every value is a String, so time holds the milliseconds as digits, and
 * the log screen turns them back into a number with Long.parseLong.
 */
package com.taldania.taldania.activity.business.ceshi;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One GPS fix recorded by GPSService: coordinates, fix time (ms) and the upload result.
 */
@Entity
public class GPSBean {
    /**
     * Null until insert. GPSBeanDao.updateKeyAfterInsert then writes the new row id back.
     */
    @Id(autoincrement = true)
    private Long id;
    private String longitude;
    private String latitude;
    private String time;
    private String state;

    /**
     * Called by GPSBeanDao.readEntity with the cursor values in column order.
     */
    public GPSBean(Long id, String longitude, String latitude, String time, String state) {
        this.id = id;
        this.longitude = longitude;
        this.latitude = latitude;
        this.time = time;
        this.state = state;
    }

    /**
     * Gives an empty bean that the setters fill before insert.
     */
    public GPSBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getState() {
        return this.state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
