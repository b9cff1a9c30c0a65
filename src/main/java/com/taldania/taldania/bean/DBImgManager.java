/*
 * Keeps saved login accounts as AccountListImgBean rows in a greenDAO database named img_db. Each
 * call opens a new DaoMaster and DaoSession on the helper's database, so calls share no session or
 * entity cache.
 */
package com.taldania.taldania.bean;

import android.content.Context;

import com.taldania.taldania.activity.business.ceshi.DaoMaster;
import com.taldania.taldania.activity.business.ceshi.DaoSession;

import java.util.List;

/**
 * 类描述：greenDao保存登录过的账号（头像、账号、密码）
 */
public class DBImgManager {
    private static final String dbName = "img_db";
    private final DaoMaster.DevOpenHelper openHelper;

    public DBImgManager(Context context) {
        // A null cursor factory means the default one; greenDAO's DevOpenHelper drops and
        // recreates all tables when the schema version rises.
        openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
    }

    public void insertImg(AccountListImgBean bean) {
        DaoSession session = new DaoMaster(openHelper.getWritableDatabase()).newSession();
        // The id is the login counter; a row already under that id is replaced.
        session.getAccountListImgBeanDao().insertOrReplace(bean);
    }

    public void deleteImg(long id) {
        DaoSession session = new DaoMaster(openHelper.getWritableDatabase()).newSession();
        session.getAccountListImgBeanDao().deleteByKey(id);
    }

    public List<AccountListImgBean> queryImgList() {
        DaoSession session = new DaoMaster(openHelper.getReadableDatabase()).newSession();
        // With no conditions this returns every row; an empty table gives an empty list.
        return session.getAccountListImgBeanDao().queryBuilder().list();
    }
}
