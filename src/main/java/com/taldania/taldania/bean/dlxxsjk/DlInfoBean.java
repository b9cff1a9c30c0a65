/*
 * Entity that DlInfoBeanDao maps to the DL_INFO_BEAN table, one row per failure record.
 */
package com.taldania.taldania.bean.dlxxsjk;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One local request-failure record: interface name, failure text and time (ms as text).
 */
@Entity
public class DlInfoBean {
    /**
     * A null id marks a record not yet inserted; the DAO leaves it unbound, so SQLite assigns the
     * next key, which is written back through setId.
     */
    @Id(autoincrement = true)
    private Long id;
    private String jkname;
    private String failedText;
    private String time;

    /**
     * Used by DlInfoBeanDao.readEntity to build a bean from a cursor row, in column order id,
     * jkname, failedText, time.
     */
    public DlInfoBean(Long id, String jkname, String failedText, String time) {
        this.id = id;
        this.jkname = jkname;
        this.failedText = failedText;
        this.time = time;
    }

    public DlInfoBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getJkname() {
        return this.jkname;
    }

    public void setJkname(String jkname) {
        this.jkname = jkname;
    }

    public String getFailedText() {
        return this.failedText;
    }

    public void setFailedText(String failedText) {
        this.failedText = failedText;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
