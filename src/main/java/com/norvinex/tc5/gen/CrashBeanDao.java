/*
 * Maps CrashBean objects to a four-column SQLite table for greenDAO: an autoincrement key, a
 * nullable crash time, a required isUploaded number and a log file path. DaoMaster creates and
 * drops the table, and AbstractDao calls bindValues on writes and readEntity on loads. Nullable
 * fields are skipped when bound and checked with isNull when read. isUploaded is a primitive and
 * always has a value. Property ordinal n, bind index n+1 and cursor column offset+n all name the
 * same column.
 */
package com.norvinex.tc5.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norvinex.tc5.bean.CrashBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CRASH_BEAN" (crash logs waiting for upload), in the shape greenDAO generates.
 */
public class CrashBeanDao extends AbstractDao<CrashBean, Long> {

    public static final String TABLENAME = "CRASH_BEAN";

    /**
     * Properties of entity CrashBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Crash_time is a boxed Long and may be null. IsUploaded is a primitive int, which is why
         * its column is NOT NULL.
         */
        public final static Property Crash_time = new Property(1, Long.class, "crash_time", false, "CRASH_TIME");
        public final static Property IsUploaded = new Property(2, int.class, "isUploaded", false, "IS_UPLOADED");
        public final static Property LogFilePath = new Property(3, String.class, "logFilePath", false, "LOG_FILE_PATH");
    }

    public CrashBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CRASH_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CRASH_TIME\" INTEGER," + // 1: crash_time
                "\"IS_UPLOADED\" INTEGER NOT NULL ," + // 2: isUploaded
                "\"LOG_FILE_PATH\" TEXT);"); // 3: logFilePath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CRASH_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CrashBean entity) {
        // Cleared first, so any field skipped below is written as NULL and no value from an
        // earlier entity remains.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id is left unbound so that SQLite assigns the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long crash_time = entity.getCrash_time();
        // A crash time that was never set is stored as NULL.
        if (crash_time != null) {
            stmt.bindLong(2, crash_time);
        }
        // Bound with no null check because a primitive int always has a value. An entity that
        // never had isUploaded set stores 0, which satisfies the NOT NULL column.
        stmt.bindLong(3, entity.getIsUploaded());
        String logFilePath = entity.getLogFilePath();
        // A null path leaves the column NULL.
        if (logFilePath != null) {
            stmt.bindString(4, logFilePath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CrashBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check returns null for a NULL key instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CrashBean readEntity(Cursor cursor, int offset) {
        CrashBean entity = new CrashBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CrashBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // The isNull check keeps a missing crash time as null, matching what bindValues wrote.
        entity.setCrash_time(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        // The column is NOT NULL, so the value always comes from a stored number.
        entity.setIsUploaded(cursor.getInt(offset + 2));
        entity.setLogFilePath(cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(CrashBean entity, long rowId) {
        // The new rowid becomes the entity's id, so a later save on the same object updates this
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CrashBean entity) {
        // A null entity yields a null key; hasKey below has no such guard.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(CrashBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
