/*
 * Ties the four DAO classes to one database at a single schema version. The static methods run
 * each table's create or drop statement in a fixed order. The constructor registers each DAO class
 * so the base class builds its config, and newSession hands those configs to a DaoSession.
 * OpenHelper passes the same version to the platform helper, which calls onCreate for a new
 * database.
 */
package com.norvinex.tc5.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs, in the shape greenDAO generates.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this sends existing databases through onUpgrade, and in CustomDevOpenHelper that
     * wipes every table.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        StorageUserDao.createTable(db, ifNotExists);
        SubjectSearchRecordDao.createTable(db, ifNotExists);
        CrashBeanDao.createTable(db, ifNotExists);
        AppVersionRespDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        StorageUserDao.dropTable(db, ifExists);
        SubjectSearchRecordDao.dropTable(db, ifExists);
        CrashBeanDao.dropTable(db, ifExists);
        AppVersionRespDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // A DAO left out here gets no config, and DaoSession would then fail when it looks that
        // config up.
        registerDaoClass(StorageUserDao.class);
        registerDaoClass(SubjectSearchRecordDao.class);
        registerDaoClass(CrashBeanDao.class);
        registerDaoClass(AppVersionRespDao.class);
    }

    public DaoSession newSession() {
        // By default each session gets a Session identity scope, so within one session a key maps
        // to one cached object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false: the tables must not exist yet, and an existing one makes creation fail.
            createAllTables(db, false);
        }
    }
}
