/*
 * Gives callers one DAO per entity over a single database, built from the configs that DaoMaster
 * registered. For each DAO the constructor clones the master's config, gives the clone the
 * requested identity scope, creates the DAO, and registers it under its entity class. That lets
 * the generic session methods pick the right DAO from an object's type. Each session keeps its own
 * caches, so two sessions never share loaded entities.
 */
package com.norvinex.tc5.gen;

import com.norvinex.tc5.bean.CrashBean;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.ques.SubjectSearchRecord;
import com.norvinex.tc5.bean.resp.AppVersionResp;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per entity, each with its own identity scope, in the shape greenDAO generates.
 */
public class DaoSession extends AbstractDaoSession {
    private final StorageUserDao storageUserDao;
    private final SubjectSearchRecordDao subjectSearchRecordDao;
    private final CrashBeanDao crashBeanDao;
    private final AppVersionRespDao appVersionRespDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Every DAO class must be a key in daoConfigMap; otherwise get returns null and the clone
        // call throws.
        storageUserDao = new StorageUserDao(config(daoConfigMap, StorageUserDao.class, type), this);
        subjectSearchRecordDao = new SubjectSearchRecordDao(config(daoConfigMap, SubjectSearchRecordDao.class, type), this);
        crashBeanDao = new CrashBeanDao(config(daoConfigMap, CrashBeanDao.class, type), this);
        appVersionRespDao = new AppVersionRespDao(config(daoConfigMap, AppVersionRespDao.class, type), this);

        // Registering by entity class is what lets insert, load or delete on the session choose
        // the DAO from the object passed in.
        registerDao(StorageUser.class, storageUserDao);
        registerDao(SubjectSearchRecord.class, subjectSearchRecordDao);
        registerDao(CrashBean.class, crashBeanDao);
        registerDao(AppVersionResp.class, appVersionRespDao);
    }

    /** A session's own copy of the master's config, with its own identity scope. */
    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
                                    Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // Cloning leaves the master's config untouched, so the identity scope set next belongs to
        // this session only; for example, two sessions loading key 5 hold two separate objects.
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    public StorageUserDao getStorageUserDao() {
        return storageUserDao;
    }

    public SubjectSearchRecordDao getSubjectSearchRecordDao() {
        return subjectSearchRecordDao;
    }

    public CrashBeanDao getCrashBeanDao() {
        return crashBeanDao;
    }

    public AppVersionRespDao getAppVersionRespDao() {
        return appVersionRespDao;
    }
}
