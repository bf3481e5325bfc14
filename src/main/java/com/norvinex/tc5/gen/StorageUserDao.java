/*
 * Maps StorageUser objects to a nine-column SQLite table for greenDAO. The table holds an
 * autoincrement key, a required numeric userid, and seven text columns: username, pwd, ps, psO,
 * ps2, ps2O and token. AbstractDao calls bindValues on writes and readEntity on loads, and
 * DaoMaster creates and drops the table. Properties, the CREATE statement, bindValues and
 * readEntity share one column order: ordinal n is bind index n+1 and cursor column offset+n. A new
 * column must be added at the same place in all four.
 */
package com.norvinex.tc5.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norvinex.tc5.bean.StorageUser;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STORAGE_USER" (the signed-in users), in the shape greenDAO generates.
 */
public class StorageUserDao extends AbstractDao<StorageUser, Long> {

    public static final String TABLENAME = "STORAGE_USER";

    /**
     * Properties of entity StorageUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Userid is a primitive long, so it always has a value, which matches its NOT NULL column.
         */
        public final static Property Userid = new Property(1, long.class, "userid", false, "USERID");
        public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public final static Property Pwd = new Property(3, String.class, "pwd", false, "PWD");
        public final static Property Ps = new Property(4, String.class, "ps", false, "PS");
        public final static Property PsO = new Property(5, String.class, "psO", false, "PS_O");
        public final static Property Ps2 = new Property(6, String.class, "ps2", false, "PS2");
        public final static Property Ps2O = new Property(7, String.class, "ps2O", false, "PS2_O");
        public final static Property Token = new Property(8, String.class, "token", false, "TOKEN");
    }

    public StorageUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"STORAGE_USER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USERID\" INTEGER NOT NULL ," + // 1: userid
                "\"USERNAME\" TEXT," + // 2: username
                "\"PWD\" TEXT," + // 3: pwd
                "\"PS\" TEXT," + // 4: ps
                "\"PS_O\" TEXT," + // 5: psO
                "\"PS2\" TEXT," + // 6: ps2
                "\"PS2_O\" TEXT," + // 7: ps2O
                "\"TOKEN\" TEXT);"); // 8: token
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STORAGE_USER\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StorageUser entity) {
        // Cleared first so a reused statement keeps no value from the previous entity.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays unbound so that SQLite assigns the key; an id that is set is written as
        // is.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound with no check; a userid that was never set is stored as 0.
        stmt.bindLong(2, entity.getUserid());
        // Unlike the key, the seven strings are bound with no null check. Android's bindString
        // does not accept null, so every one of these getters must return a non-null string
        // whenever the entity is written.
        stmt.bindString(3, entity.getUsername());
        stmt.bindString(4, entity.getPwd());
        stmt.bindString(5, entity.getPs());
        stmt.bindString(6, entity.getPsO());
        stmt.bindString(7, entity.getPs2());
        stmt.bindString(8, entity.getPs2O());
        stmt.bindString(9, entity.getToken());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StorageUser entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check keeps a NULL key as null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StorageUser readEntity(Cursor cursor, int offset) {
        StorageUser entity = new StorageUser();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StorageUser entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Read with no isNull check because the column is NOT NULL.
        entity.setUserid(cursor.getLong(offset + 1));
        // The text columns are read straight from getString in the same order they were bound.
        entity.setUsername(cursor.getString(offset + 2));
        entity.setPwd(cursor.getString(offset + 3));
        entity.setPs(cursor.getString(offset + 4));
        entity.setPsO(cursor.getString(offset + 5));
        entity.setPs2(cursor.getString(offset + 6));
        entity.setPs2O(cursor.getString(offset + 7));
        entity.setToken(cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(StorageUser entity, long rowId) {
        // Stores the rowid SQLite assigned, so hasKey turns true and the next save updates this
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StorageUser entity) {
        // A null entity gives a null key, but hasKey below dereferences the entity directly.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(StorageUser entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
