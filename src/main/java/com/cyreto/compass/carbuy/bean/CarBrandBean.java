package com.cyreto.compass.carbuy.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A car brand (data of api/brand/list), also used as a filter chip of the car lists. Stored in the
 * local database and cached as JSON, so the field names are the JSON keys.
 */
@DatabaseTable(tableName = "car_brand")
public class CarBrandBean extends BaseZnzBean {

    /**
     * ORMLite key column of car_brand: update finds the row by it, and a second create with the
     * same id fails.
     */
    @DatabaseField(id = true, columnName = "id")
    private String id;//品牌id
    @DatabaseField(columnName = "name")
    private String name;//品牌名称
    @DatabaseField(columnName = "carLogo")
    private String carLogo;//品牌logo
    /**
     * The column name is given explicitly, so renaming the field keeps the column but changes the
     * JSON key.
     */
    @DatabaseField(columnName = "hotFlage")
    private boolean hotFlage;//热门品牌，首页显示
    private String type;//筛选类别：品牌
    private String key;//筛选请求参数名：carBrand
    private boolean checked;//是否选中

    public CarBrandBean() {
    }

    /**
     * Only the name is set; id, logo and the filter fields stay null.
     */
    public CarBrandBean(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCarLogo() {
        return carLogo;
    }

    public void setCarLogo(String carLogo) {
        this.carLogo = carLogo;
    }

    public boolean isHotFlage() {
        return hotFlage;
    }

    public void setHotFlage(boolean hotFlage) {
        this.hotFlage = hotFlage;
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
