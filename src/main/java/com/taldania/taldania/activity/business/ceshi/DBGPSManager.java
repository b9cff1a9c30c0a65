/*
 * Wraps the greenDAO classes for a database named gps_db with insert, delete-all, update and
 * list-all operations on GPSBean rows. Each operation gets a database from the held open helper,
 * wraps it in a new DaoMaster and opens a fresh DaoSession. As a result, no entity cache is shared
 * between calls.
 */
package com.taldania.taldania.activity.business.ceshi;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * 类描述：greenDao实现DB的增上改查操作
 */

public class DBGPSManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed
     * instance. Only the first caller's context is kept, and the public constructor can still
     * create separate instances.
     */
    private static volatile DBGPSManager mInstance;
    private Context context;
    private DaoMaster.DevOpenHelper openHelper;
    private static final String dbName = "gps_db";

    public DBGPSManager(Context context) {
        this.context = context;
        openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
    }

    public static DBGPSManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DBGPSManager.class) {
                if (mInstance == null) {
                    mInstance = new DBGPSManager(context);
                }
            }
        }
        return mInstance;
    }

    private SQLiteDatabase getReadableDatabase() {
        if (openHelper == null) {
            openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        return openHelper.getReadableDatabase();
    }

    private SQLiteDatabase getWritableDatabase() {
        if (openHelper == null) {
            openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        return openHelper.getWritableDatabase();
    }


    public void insertGPSInfo(GPSBean GPSBean) {
        DaoSession session = new DaoMaster(getWritableDatabase()).newSession();
        session.getGPSBeanDao().insert(GPSBean);
    }


    public void deleteGPSInfo() {
        DaoSession session = new DaoMaster(getWritableDatabase()).newSession();
        // Removes every stored row, not a single entry.
        session.getGPSBeanDao().deleteAll();
    }


    public void updateGPSInfo(GPSBean GPSBean) {
        DaoSession session = new DaoMaster(getWritableDatabase()).newSession();
        session.getGPSBeanDao().update(GPSBean);
    }


    public List<GPSBean> queryGPSList() {
        DaoSession session = new DaoMaster(getReadableDatabase()).newSession();
        // No conditions or ordering are applied, so all rows come back in the database's default
        // order.
        List<GPSBean> list = session.getGPSBeanDao().queryBuilder().list();
        return list;
    }
}
