package com.cyreto.compass.carbuy.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Common table operations on top of the ORMLite Dao a subclass gives for its bean class.
 * Columns are named as the bean's fields; "id" is the key column.
 */
public abstract class BaseDao<T> {

    private final Context context;

    public BaseDao(Context context) {
        this.context = context;
    }

    public DatabaseHelper getHelper() {
        return DatabaseHelper.getHelper(context);
    }

    public abstract String getPrimaryKeyDescription();

    public abstract Dao<T, ?> getDao() throws SQLException;

    /**
     * @return the number of rows written, 0 when nothing was stored
     */
    public int save(T t) throws SQLException {
        // A row whose id already exists makes create throw an SQLException rather than return 0;
        // use update for those.
        return getDao().create(t);
    }

    public void insertList(List<T> list) throws SQLException {
        getDao().create(list);
    }

    public void deleteAll() throws SQLException {
        // A delete builder with no where clause removes every row of the table.
        getDao().deleteBuilder().delete();
    }

    /**
     * Despite the name, column chooses which column to match; every row where it equals value is
     * deleted, and the count is returned.
     */
    public int deleteById(String column, String value) throws SQLException {
        DeleteBuilder<T, ?> builder = getDao().deleteBuilder();
        builder.where().eq(column, value);
        return builder.delete();
    }

    /**
     * Errors are logged and read as no row updated, so callers need no try block.
     */
    public int update(T t) {
        // Finds the row by its id field; 0 comes back both when no row has that id and when an
        // error occurred.
        try {
            return getDao().update(t);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int update(List<T> list) throws SQLException {
        Dao<T, ?> dao = getDao();
        int count = 0;
        for (T t : list) {
            // Each item is updated on its own; an exception stops the loop, and the earlier
            // updates stay written.
            count += dao.update(t);
        }
        return count;
    }

    /**
     * @return the first row whose column equals the value, or null when there is none
     */
    public T queryById(String column, String value) throws SQLException {
        // With several matches the first in query order is returned.
        List<T> list = getDao().queryForEq(column, value);
        return list.isEmpty() ? null : list.get(0);
    }

    public List<T> queryAll() throws SQLException {
        return getDao().queryForAll();
    }

    /**
     * Rows matching every column = value pair; columns[i] goes with values[i].
     */
    public List<T> query(String[] columns, Object[] values) throws SQLException {
        // All pairs are joined by AND. A column named twice keeps only its later value, since the
        // map overwrites it.
        Map<String, Object> fieldValues = new HashMap<>();
        for (int i = 0; i < columns.length; i++) {
            fieldValues.put(columns[i], values[i]);
        }
        return getDao().queryForFieldValues(fieldValues);
    }

    public boolean isExist(String column, String value) throws SQLException {
        // Counts rows instead of loading them.
        return getDao().queryBuilder().where().eq(column, value).countOf() > 0;
    }
}
