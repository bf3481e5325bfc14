/*
 * Maps AppVersionResp objects to rows of a two-column SQLite table for greenDAO: an autoincrement
 * key and a stored path. DaoMaster calls createTable and dropTable; greenDAO's AbstractDao calls
 * the other methods when it inserts, loads and updates. Properties, the CREATE statement,
 * bindValues and readEntity all share one column order. Property ordinal n is bind index n+1 and
 * cursor column offset+n, so a new column must go in the same place in all four.
 */
package com.norvinex.tc5.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norvinex.tc5.bean.resp.AppVersionResp;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "APP_VERSION_RESP" (downloaded app packages), in the shape greenDAO generates.
 */
public class AppVersionRespDao extends AbstractDao<AppVersionResp, Long> {

    public static final String TABLENAME = "APP_VERSION_RESP";

    /**
     * Properties of entity AppVersionResp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key. Its Java name is id, but the column is named _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property StorePath = new Property(1, String.class, "storePath", false, "STORE_PATH");
    }

    public AppVersionRespDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating a table that already exists fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"APP_VERSION_RESP\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"STORE_PATH\" TEXT);"); // 1: storePath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_VERSION_RESP\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppVersionResp entity) {
        // Old values are cleared first, so a reused statement carries nothing over from the last
        // entity, and a field left unbound is written as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves the key unbound, so SQLite gives the row its next rowid on insert; in
        // an empty table, for example, the first row gets 1.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String storePath = entity.getStorePath();
        // A null path is skipped, so the column stores NULL.
        if (storePath != null) {
            stmt.bindString(2, storePath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppVersionResp entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check keeps a NULL key as null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AppVersionResp readEntity(Cursor cursor, int offset) {
        AppVersionResp entity = new AppVersionResp();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AppVersionResp entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStorePath(cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(AppVersionResp entity, long rowId) {
        // Copies SQLite's new rowid into the entity. After insert, hasKey is true, and a later
        // save updates this row instead of adding another.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AppVersionResp entity) {
        // A null entity gives a null key here, while hasKey below dereferences the entity
        // directly.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(AppVersionResp entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
