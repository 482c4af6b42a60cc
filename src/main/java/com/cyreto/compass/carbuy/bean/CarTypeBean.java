package com.cyreto.compass.carbuy.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A dictionary item (data of api/dict/list: car types, emission standards, drive types, the
 * service hot line), also used as a filter chip of the car lists. Stored in the local database
 * and cached as JSON, so the field names are the JSON keys.
 */
@DatabaseTable(tableName = "car_type")
public class CarTypeBean extends BaseZnzBean {

    /**
     * Key column of car_type. For sort, price and mileage chips it holds the request value, so
     * those chips share this column with dictionary ids.
     */
    @DatabaseField(id = true, columnName = "id")
    private String id;//字典id；排序、价格、里程等筛选项中为请求参数值
    @DatabaseField(columnName = "dictName")
    private String dictName;//名称
    /**
     * type, key and checked are not stored; rows read from the database have them null and false.
     */
    private String type;//筛选类别：排序, 车型, 品牌, 排放, 状态, 价格, 里程数
    private String key;//筛选请求参数名：sortName, carModel, carBrand, emission, status, price, milage
    private boolean checked;//是否选中

    public CarTypeBean() {
    }

    public CarTypeBean(String dictName) {
        this.dictName = dictName;
    }

    /**
     * Argument order is name, id, type, key, not the field order; e.g. a price chip passes its
     * request value as id and "price" as key.
     */
    public CarTypeBean(String dictName, String id, String type, String key) {
        this.dictName = dictName;
        this.id = id;
        this.type = type;
        this.key = key;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDictName() {
        return dictName;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
