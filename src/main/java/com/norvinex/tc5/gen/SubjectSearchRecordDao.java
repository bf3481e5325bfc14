/*
 * Maps SubjectSearchRecord objects to an eight-column SQLite table for greenDAO. The columns are
 * the key _id, a numeric searchTime, and text columns askId, searchKeyWord, askTitle,
 * askwerTimastap, aswer and collect_status. AbstractDao calls bindValues to write and readEntity
 * to load, and DaoMaster creates and drops the table. Every column but the key may be NULL. Writes
 * skip null fields and reads check isNull on the two Long columns, so nulls round-trip unchanged.
 * Ordinal n, bind index n+1 and cursor column offset+n all name the same column.
 */
package com.norvinex.tc5.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norvinex.tc5.bean.ques.SubjectSearchRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SUBJECT_SEARCH_RECORD" (the question search history), in the shape greenDAO
 * generates.
 */
public class SubjectSearchRecordDao extends AbstractDao<SubjectSearchRecord, Long> {

    public static final String TABLENAME = "SUBJECT_SEARCH_RECORD";

    /**
     * Properties of entity SubjectSearchRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Here the key's Java name is _id, so its accessors are get_id and set_id rather than
         * getId and setId.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property AskId = new Property(1, String.class, "askId", false, "ASK_ID");
        public final static Property SearchKeyWord = new Property(2, String.class, "searchKeyWord", false, "SEARCH_KEY_WORD");
        public final static Property AskTitle = new Property(3, String.class, "askTitle", false, "ASK_TITLE");
        /**
         * searchTime is a boxed Long, so a record can be saved without it.
         */
        public final static Property SearchTime = new Property(4, Long.class, "searchTime", false, "SEARCH_TIME");
        public final static Property AskwerTimastap = new Property(5, String.class, "askwerTimastap", false, "ASKWER_TIMASTAP");
        public final static Property Aswer = new Property(6, String.class, "aswer", false, "ASWER");
        public final static Property Collect_status = new Property(7, String.class, "collect_status", false, "COLLECT_STATUS");
    }

    public SubjectSearchRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SUBJECT_SEARCH_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ASK_ID\" TEXT," + // 1: askId
                "\"SEARCH_KEY_WORD\" TEXT," + // 2: searchKeyWord
                "\"ASK_TITLE\" TEXT," + // 3: askTitle
                "\"SEARCH_TIME\" INTEGER," + // 4: searchTime
                "\"ASKWER_TIMASTAP\" TEXT," + // 5: askwerTimastap
                "\"ASWER\" TEXT," + // 6: aswer
                "\"COLLECT_STATUS\" TEXT);"); // 7: collect_status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUBJECT_SEARCH_RECORD\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SubjectSearchRecord entity) {
        // Cleared first, so every field skipped below ends up NULL instead of carrying a value
        // from the previous record.
        stmt.clearBindings();
        Long _id = entity.get_id();
        // A null _id stays unbound so SQLite assigns the key on insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        String askId = entity.getAskId();
        if (askId != null) {
            stmt.bindString(2, askId);
        }
        // Every optional field follows the same pattern: a null skips its bind. For example, a new
        // record with only searchKeyWord and searchTime set binds indices 3 and 5; SQLite assigns
        // the key, and the five other text columns store NULL.
        String searchKeyWord = entity.getSearchKeyWord();
        if (searchKeyWord != null) {
            stmt.bindString(3, searchKeyWord);
        }
        String askTitle = entity.getAskTitle();
        if (askTitle != null) {
            stmt.bindString(4, askTitle);
        }
        Long searchTime = entity.getSearchTime();
        if (searchTime != null) {
            stmt.bindLong(5, searchTime);
        }
        String askwerTimastap = entity.getAskwerTimastap();
        if (askwerTimastap != null) {
            stmt.bindString(6, askwerTimastap);
        }
        String aswer = entity.getAswer();
        if (aswer != null) {
            stmt.bindString(7, aswer);
        }
        String collect_status = entity.getCollect_status();
        if (collect_status != null) {
            stmt.bindString(8, collect_status);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SubjectSearchRecord entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check keeps a NULL key as null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SubjectSearchRecord readEntity(Cursor cursor, int offset) {
        SubjectSearchRecord entity = new SubjectSearchRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SubjectSearchRecord entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Text columns are read with getString alone; only the two Long columns go through isNull.
        entity.setAskId(cursor.getString(offset + 1));
        entity.setSearchKeyWord(cursor.getString(offset + 2));
        entity.setAskTitle(cursor.getString(offset + 3));
        // A NULL searchTime comes back as null, matching a record that was written without one.
        entity.setSearchTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setAskwerTimastap(cursor.getString(offset + 5));
        entity.setAswer(cursor.getString(offset + 6));
        entity.setCollect_status(cursor.getString(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(SubjectSearchRecord entity, long rowId) {
        // The key SQLite assigned goes back into the record through set_id.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SubjectSearchRecord entity) {
        // A null record gives a null key; hasKey below has no such guard.
        return entity != null ? entity.get_id() : null;
    }

    @Override
    public boolean hasKey(SubjectSearchRecord entity) {
        // greenDAO's save uses this check to choose between update and insert, so a record whose
        // _id is set is updated in place.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
