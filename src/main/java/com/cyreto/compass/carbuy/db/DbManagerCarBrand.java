/*
 * Keeps the locally cached car brands in one table through CarBrandDao, with whole-list replace
 * and query plus single-row insert, update and delete keyed on the "id" column. Single-row writes
 * call isExist first, and addSingleToDB hands an existing id to updateSingleToDB. Errors are
 * printed and turned into false, an empty list or a new empty bean rather than thrown.
 */
package com.cyreto.compass.carbuy.db;

import android.content.Context;

import com.socks.library.KLog;
import com.cyreto.compass.carbuy.bean.CarBrandBean;
import com.cyreto.compass.znzlibray.common.DataManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DbManagerCarBrand {

    /**
     * Lazily created shared instance; getInstance is synchronized so two threads cannot both
     * create it.
     */
    private static DbManagerCarBrand instance;
    private final Context context;
    private final DataManager dataManager;
    private CarBrandDao dao;

    public DbManagerCarBrand(Context context) {
        this.context = context;
        dataManager = DataManager.getInstance(context);
        dao = new CarBrandDao(context);
    }

    public static synchronized DbManagerCarBrand getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the singleton does not hold on to whichever
            // activity first asked for it.
            instance = new DbManagerCarBrand(context.getApplicationContext());
        }
        return instance;
    }


    /**
     * Replaces the table contents: all rows are deleted before the list is inserted, and an
     * exception after the delete is only printed, so the table can be left empty.
     */
    public void addListToDB(List<CarBrandBean> list) {
        try {
            dao.deleteAll();
            dao.insertList(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteListFromDB() {
        try {
            dao.deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If the query throws, the freshly made empty bean is returned instead of a stored one.
     */
    public CarBrandBean queryBeanFromDB(String id) {
        CarBrandBean carBrandBean = new CarBrandBean();
        try {
            carBrandBean = (CarBrandBean) dao.queryById("id", id);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return carBrandBean;
    }

    public List<CarBrandBean> queryListFromDB() {
        List<CarBrandBean> list = new ArrayList<>();
        try {
            list = dao.queryAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * columns and condition are matched by index and must be the same length.
     */
    public List<CarBrandBean> queryListFromDBType(String columns[], Object[] condition) {
        List<CarBrandBean> list = new ArrayList<>();
        try {
            list = dao.query(columns, condition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Upsert by id: a new id is saved and an existing one goes to updateSingleToDB, so saving id
     * "5" twice inserts once and then updates. False when no row changed or on an exception.
     */
    public boolean addSingleToDB(CarBrandBean item) {
        try {
            if (!isExist(item.getId())) {
                int rows = dao.save(item);
                if (rows == 0) {
                    KLog.e("存储失败");
                    return false;
                } else {
                    KLog.e("存储成功");
                    return true;
                }
            } else {
                return updateSingleToDB(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean updateSingleToDB(CarBrandBean item) {
        if (isExist(item.getId())) {
            int rows = dao.update(item);
            if (rows == 0) {
                KLog.e("更新失败");
                return false;
            } else {
                KLog.e("更新成功");
                return true;
            }
        } else {
            return false;
        }
    }

    public void updateListToDB(List<CarBrandBean> list) {
        try {
            dao.update(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean deleteSingleToDB(String id) {
        try {
            if (isExist(id)) {
                int rows = dao.deleteById("id", id);
                if (rows == 0) {
                    KLog.e("删除失败");
                    return false;
                } else {
                    KLog.e("删除成功");
                    return true;
                }
            } else {
                return false;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A SQLException yields false, so a database error reads as a missing row and addSingleToDB
     * will then try to insert.
     */
    public boolean isExist(String id) {
        try {
            return dao.isExist("id", id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }


}
