/*
 * Holds one DAO per entity type for a greenDAO session over a shared Database. The constructor
 * clones each entity's DaoConfig from the given map and gives each clone its own identity scope of
 * the requested type. It then builds the DAO on that clone and registers it by entity class, so
 * the base session's generic entity methods route to it. clear empties those scopes.
 */
package com.taldania.taldania.activity.business.ceshi;

import com.taldania.taldania.bean.AccountListImgBean;
import com.taldania.taldania.bean.AccountListImgBeanDao;
import com.taldania.taldania.bean.dlxxsjk.DlInfoBean;
import com.taldania.taldania.bean.dlxxsjk.DlInfoBeanDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig gPSBeanDaoConfig;
    private final DaoConfig accountListImgBeanDaoConfig;
    private final DaoConfig dlInfoBeanDaoConfig;

    private final GPSBeanDao gPSBeanDao;
    private final AccountListImgBeanDao accountListImgBeanDao;
    private final DlInfoBeanDao dlInfoBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // The map must hold an entry for each of the three DAO classes: a missing one returns null
        // and the clone call throws. Cloning keeps this session's identity cache apart from other
        // sessions built from the same map.
        gPSBeanDaoConfig = daoConfigMap.get(GPSBeanDao.class).clone();
        gPSBeanDaoConfig.initIdentityScope(type);

        accountListImgBeanDaoConfig = daoConfigMap.get(AccountListImgBeanDao.class).clone();
        accountListImgBeanDaoConfig.initIdentityScope(type);

        dlInfoBeanDaoConfig = daoConfigMap.get(DlInfoBeanDao.class).clone();
        dlInfoBeanDaoConfig.initIdentityScope(type);

        gPSBeanDao = new GPSBeanDao(gPSBeanDaoConfig, this);
        accountListImgBeanDao = new AccountListImgBeanDao(accountListImgBeanDaoConfig, this);
        dlInfoBeanDao = new DlInfoBeanDao(dlInfoBeanDaoConfig, this);

        registerDao(GPSBean.class, gPSBeanDao);
        registerDao(AccountListImgBean.class, accountListImgBeanDao);
        registerDao(DlInfoBean.class, dlInfoBeanDao);
    }
    
    /**
     * Drops cached entities so later loads read from the database again instead of returning
     * earlier instances.
     */
    public void clear() {
        gPSBeanDaoConfig.clearIdentityScope();
        accountListImgBeanDaoConfig.clearIdentityScope();
        dlInfoBeanDaoConfig.clearIdentityScope();
    }

    public GPSBeanDao getGPSBeanDao() {
        return gPSBeanDao;
    }

    public AccountListImgBeanDao getAccountListImgBeanDao() {
        return accountListImgBeanDao;
    }

    public DlInfoBeanDao getDlInfoBeanDao() {
        return dlInfoBeanDao;
    }

}
