package com.taldania.taldania.bean.dlxxsjk;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.taldania.taldania.activity.business.ceshi.DaoMaster;
import com.taldania.taldania.activity.business.ceshi.DaoSession;

import java.util.List;

/**
 * 类描述：greenDao保存接口失败记录（接口名、失败原因、时间）
 */
public class DBDlInfoManager {
    private Context context;
    private DaoMaster.DevOpenHelper openHelper;
    private static final String dbName = "dlinfo_db";

    public DBDlInfoManager(Context context) {
        this.context = context;
        openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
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

    public void insertGPSInfo(DlInfoBean dlInfoBean) {
        DaoSession session = new DaoMaster(getWritableDatabase()).newSession();
        session.getDlInfoBeanDao().insert(dlInfoBean);
    }

    /**
     * Deletes every record.
     */
    public void deleteDlInfo() {
        DaoSession session = new DaoMaster(getWritableDatabase()).newSession();
        session.getDlInfoBeanDao().deleteAll();
    }

    public List<DlInfoBean> queryDlInfoList() {
        DaoSession session = new DaoMaster(getReadableDatabase()).newSession();
        return session.getDlInfoBeanDao().queryBuilder().list();
    }
}
