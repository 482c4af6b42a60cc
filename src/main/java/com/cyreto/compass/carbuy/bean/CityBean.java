/*
 * Plain data holder pairing a lowercase string with a list of city-name beans; nothing is
 * initialised, so cityList stays null until set.
 */
package com.cyreto.compass.carbuy.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

import java.util.List;

public class CityBean extends BaseZnzBean {

    private String lowerCase;
    private List<CityNameBean> cityList;

    public String getLowerCase() {
        return lowerCase;
    }

    public void setLowerCase(String lowerCase) {
        this.lowerCase = lowerCase;
    }

    public List<CityNameBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityNameBean> cityList) {
        this.cityList = cityList;
    }
}
