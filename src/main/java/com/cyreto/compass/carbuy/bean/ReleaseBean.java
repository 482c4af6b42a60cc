/*
 * Data holder for a car listing. The outer object carries media lists and display names such as
 * brand, series and area, and the nested CarInfo carries the editable fields by id. All fields are
 * public and read or written directly.
 */
package com.cyreto.compass.carbuy.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

import java.util.ArrayList;
import java.util.List;

public class ReleaseBean extends BaseZnzBean {

    /**
     * Media lists start empty rather than null, so callers can iterate or add without a null check
     * unless a later assignment replaces them.
     */
    public List<String> banner = new ArrayList<>();
    public List<String> exterior = new ArrayList<>();
    public List<String> interior = new ArrayList<>();
    public List<String> chassis = new ArrayList<>();
    /**
     * Here videos are VideoBean objects, whereas CarInfo.videos holds plain strings.
     */
    public List<VideoBean> videos = new ArrayList<>();
    public List<String> otherPic = new ArrayList<>();
    public String emissionStandardName;//排放标准：国三,国四,国五
    public String carBrandName;//品牌
    public String carModelName;//车系
    public String areaName;//区域
    public String telPhone;
    public CarInfo carInfo;

    public static class CarInfo extends BaseZnzBean {

        public String emissionStandard;//排放标准：国三,国四,国五
        public String areaId;//交易城市id
        public String gearboxPosition;//变速箱档位:手动，自动，无级变速，双离合
        public String carSeries;//车型ID
        public String brand;//品牌ID
        public String id;//id
        public String powerBrand;//厂家品牌
        public String driveType;//驱动方式:前驱，后驱，四驱
        public String milage;//车公里数
        public String price;//售价
        public String onCardTime;//上牌时间yyyy-MM-dd
        public String horsePower;//车马力
        public String carModel;//车型
        public String instruction;//车辆说明
        public String title;//标题
        public int isDraft;//是否是草稿：0-否 1-是

        /**
         * A second set of media lists, separate objects from the outer ones, so filling one set
         * leaves the other unchanged.
         */
        public List<String> banner = new ArrayList<>();
        public List<String> exterior = new ArrayList<>();
        public List<String> interior = new ArrayList<>();
        public List<String> chassis = new ArrayList<>();
        public List<String> videos = new ArrayList<>();
        public List<String> otherPic = new ArrayList<>();
    }
}
