/*
 * Ties the shared DAO base to the CarTypeBean table: getDao asks the database helper for that
 * bean's DAO, and no primary-key description is given.
 */
package com.cyreto.compass.carbuy.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.cyreto.compass.carbuy.bean.CarTypeBean;

import java.sql.SQLException;

public class CarTypeDao extends BaseDao {

    public CarTypeDao(Context context) {
        super(context);
    }

    @Override
    public String getPrimaryKeyDescription() {
        return null;
    }

    @Override
    public Dao getDao() throws SQLException {
        return getHelper().getDao(CarTypeBean.class);
    }
}
