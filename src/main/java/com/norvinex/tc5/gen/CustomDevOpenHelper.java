/*
 * Gives the generated open helper its upgrade step: all tables are rebuilt from scratch, so no
 * rows in any of the four tables survive a version change.
 */
package com.norvinex.tc5.gen;

import android.content.Context;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the database of GreenDaoManager; on a schema upgrade it drops all tables and creates them
 * again.
 */
public class CustomDevOpenHelper extends DaoMaster.OpenHelper {
    public CustomDevOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // true lets the drop pass over a table that is already gone; onCreate then recreates every
        // table.
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
