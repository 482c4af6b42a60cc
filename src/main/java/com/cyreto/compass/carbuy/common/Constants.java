package com.cyreto.compass.carbuy.common;

public class Constants {
    /**
     * Base page used when sharing; other share links are expected to build on it.
     */
    public static final String SHARE_URL="http://203.0.113.10:8080/meike-web/static/mkmz/index.html";

    public static final int TAB_IN_WIDHT = 50;
    public static final String PHONE_NUMBER = "PHONE_NUMBER";
    public static final int ALIAS_SEQUENCE = 870;
    /**
     * Password of the customer-service chat account that registration creates for each phone;
     * every login to the chat uses it too.
     */
    public static final String HUANXIN_PASSWORD = "123456";
    /**
     * Mutable global flag, shared across screens for the whole process.
     */
    public static boolean IS_SELECT_AREA=false;
    /**
     * Closing window of an auction in CarDetailAct's countdown: the last DELAY_SECONDE seconds of
     * minute DELAY_MINUTE-1 before the end, here the final minute. A bid seen in it is announced as
     * extending the auction, and an end time more than DELAY_SECONDE seconds past the server time
     * when the countdown runs out counts as extended.
     */
    public static final int DELAY_MINUTE = 1;
    public static final int DELAY_SECONDE = 60;



    /**
     * Input modes for the edit screen; the values must stay distinct.
     */
    public interface EditInputType {
        int NORMAL = 1;
        int PHONE = 2;
        int MULTI = 3;
        int NUMBER = 4;
    }

    public interface BooleanValue {

    }

    /**
     * Keys for user values kept in local storage; renaming one loses the stored value.
     */
    public interface User {
        String TELNO = "telNo";
        String USERNAME = "userName";
        String HEADURL = "headUrl";
        String AREAID = "areaId";
        String USERID = "userId";
        String EMAIL="EMAIL";
        String AUTH_STATUS="AUTH_STATUS";
        String CITY_NAME="city_name";


        String CITY_SELECT="CITY_SELECT";
        String AREA="area";

        String BRAND_SELECT="BRAND_SELECT";
        String BRAND_SELECT_ID="BRAND_SELECT_ID";
    }

    public interface AppInfo {
        String SPLASH_IMG_URL = "SPLASH_IMG_URL";
        String CACHE_SIZE = "CACHE_SIZE";
    }

    /**
     * Row view types for multi-type lists; gaps in the numbering are allowed but values must not
     * collide.
     */
    public interface MultiType {
        int Section = 0;
        int Type = 3;
        int Card = 4;
        int Record = 5;
        int Month = 8;
        int ZhangDan = 9;

    }

    public interface TreeType {
        int TreeDetail = 0;
        int FeedbackList = 1;
    }

    public interface SearchType {
        String SEARCHTYPE = "SearchType";

    }

    public interface Settings {
        //消息推送
        String MESSAGEPUSHSTATUS = "MESSAGE_PUSH_STATUS";
    }
}
