package com.cyreto.compass.carbuy.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cyreto.compass.carbuy.bean.CarBrandBean;
import com.cyreto.compass.carbuy.bean.CarTypeBean;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The app's local database: the cached car brands and car types. One helper per process; the
 * tables are made when the database is first opened.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "carbuy.db";
    /**
     * Raise this after changing a stored field; onUpgrade then drops and rebuilds both tables, and
     * their rows are lost.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Written and read only inside the synchronized getHelper.
     */
    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Keeps the application context so the helper does not hold an activity.
     */
    public static synchronized DatabaseHelper getHelper(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // Only these two beans have tables; a new stored bean needs a line here and one in
            // onUpgrade.
            TableUtils.createTable(connectionSource, CarBrandBean.class);
            TableUtils.createTable(connectionSource, CarTypeBean.class);
        } catch (SQLException e) {
            // Rethrown unchecked, so opening the database fails instead of leaving it without
            // tables.
            throw new RuntimeException(e);
        }
    }

    /**
     * The tables only cache server data, so an upgrade starts them again empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // true ignores drop errors such as a missing table, so the upgrade still reaches
            // onCreate.
            TableUtils.dropTable(connectionSource, CarBrandBean.class, true);
            TableUtils.dropTable(connectionSource, CarTypeBean.class, true);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        onCreate(database, connectionSource);
    }
}
