package com.cyreto.compass.carbuy.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

/**
 * A city of the city list (data of api/area/getList). The release screen also uses it as a plain
 * id and name pair for its pickers.
 */
public class CityNameBean extends BaseZnzBean {

    /**
     * No database mapping, so a city lives only as long as its list. The release pickers use only
     * id and cityName.
     */
    private String id;
    private String cityName;//城市名称
    /**
     * The index letter the list groups cities under.
     */
    private String lowerCase;//索引字母
    private boolean select;//是否选中

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getLowerCase() {
        return lowerCase;
    }

    public void setLowerCase(String lowerCase) {
        this.lowerCase = lowerCase;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
