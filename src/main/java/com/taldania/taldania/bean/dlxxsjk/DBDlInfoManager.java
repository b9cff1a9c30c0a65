/*
 * Stores request-failure records in the local database dlinfo_db through the generated
 * DlInfoBeanDao. insertGPSInfo adds one DlInfoBean row, deleteDlInfo clears the table, and
 * queryDlInfoList returns all rows.
 */
package com.taldania.taldania.bean.dlxxsjk;

import android.content.Context;

import com.taldania.taldania.activity.business.ceshi.DaoMaster;
import com.taldania.taldania.activity.business.ceshi.DaoSession;

import java.util.List;

/**
 * 类描述：greenDao保存接口失败记录（接口名、失败原因、时间）
 */
public class DBDlInfoManager {
    private static final String dbName = "dlinfo_db";
    private final DaoMaster.DevOpenHelper openHelper;

    public DBDlInfoManager(Context context) {
        openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
    }

    public void insertGPSInfo(DlInfoBean dlInfoBean) {
        // Each call builds a fresh DaoMaster and session over the helper's database, so no session
        // or entity cache is kept between calls.
        DaoSession session = new DaoMaster(openHelper.getWritableDatabase()).newSession();
        session.getDlInfoBeanDao().insert(dlInfoBean);
    }

    /**
     * Deletes every record.
     */
    public void deleteDlInfo() {
        DaoSession session = new DaoMaster(openHelper.getWritableDatabase()).newSession();
        session.getDlInfoBeanDao().deleteAll();
    }

    public List<DlInfoBean> queryDlInfoList() {
        DaoSession session = new DaoMaster(openHelper.getReadableDatabase()).newSession();
        return session.getDlInfoBeanDao().queryBuilder().list();
    }
}
