/*
 * Ties the shared DAO base to the CarBrandBean table: getDao asks the database helper for that
 * bean's DAO, and no primary-key description is given.
 */
package com.cyreto.compass.carbuy.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.cyreto.compass.carbuy.bean.CarBrandBean;

import java.sql.SQLException;

public class CarBrandDao extends BaseDao {

    public CarBrandDao(Context context) {
        super(context);
    }

    @Override
    public String getPrimaryKeyDescription() {
        return null;
    }

    @Override
    public Dao getDao() throws SQLException {
        return getHelper().getDao(CarBrandBean.class);
    }
}
