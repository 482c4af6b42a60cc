package com.cyreto.compass.carbuy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.cyreto.compass.carbuy.bean.UserBean;
import com.cyreto.compass.carbuy.common.Constants;
import com.cyreto.compass.carbuy.ui.login.LoginAct;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.utils.ZnzLog;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * App-wide helpers: the login gate, the user data kept in temp storage, the chat login and the
 * price formats. Prices arrive as fen (分) strings and are shown in yuan; the "万" formats switch
 * to 万 from 10000 yuan up.
 */
public class AppUtils {
    /**
     * 100 fen per yuan; 10000 yuan per 万.
     */
    private static final BigDecimal HUNDRED = new BigDecimal(100);
    private static final BigDecimal TEN_THOUSAND = new BigDecimal(10000);

    private static AppUtils instance;
    private DataManager mDataManager;

    private AppUtils(Context context) {
        // The application context is kept, so the singleton does not hold on to the first caller's
        // activity.
        mDataManager = DataManager.getInstance(context.getApplicationContext());
    }

    /**
     * Synchronized so concurrent first calls create only one instance. Contexts passed in later
     * calls are ignored.
     */
    public static synchronized AppUtils getInstance(Context context) {
        if (instance == null) {
            instance = new AppUtils(context);
        }
        return instance;
    }

    /**
     * True when logged in; otherwise opens the login screen and returns false, so callers only
     * need to return.
     */
    public boolean isLogin(Activity activity) {
        if (mDataManager.isLogin()) {
            return true;
        }
        // Opens LoginAct from the caller's activity, which stays on the stack underneath.
        activity.startActivity(new Intent(activity, LoginAct.class));
        return false;
    }

    /**
     * Keeps the user's profile values under the Constants.User keys that the screens read back.
     */
    public void saveUserData(UserBean bean) {
        mDataManager.saveTempData(Constants.User.USERID, bean.getUserId());
        mDataManager.saveTempData(Constants.User.USERNAME, bean.getUserName());
        mDataManager.saveTempData(Constants.User.TELNO, bean.getTelNo());
        mDataManager.saveTempData(Constants.User.HEADURL, bean.getHeadUrl());
        mDataManager.saveTempData(Constants.User.AREA, bean.getAreaName());
        mDataManager.saveTempData(Constants.User.AREAID, bean.getAreaId());
    }

    /**
     * The city picked in the city list; "全国" until one is picked.
     */
    public String getCitySelect() {
        String city = mDataManager.readTempData(Constants.User.CITY_SELECT);
        return StringUtil.isBlank(city) ? "全国" : city;
    }

    public String getBrandSelect() {
        return mDataManager.readTempData(Constants.User.BRAND_SELECT);
    }

    public String getBrandSelectId() {
        return mDataManager.readTempData(Constants.User.BRAND_SELECT_ID);
    }

    /**
     * Masks the middle of a bidder's name or phone number, e.g. 13812345678 → 138****5678.
     */
    public String getUserName(String name) {
        // A blank name gives "" rather than a mask.
        if (StringUtil.isBlank(name)) {
            return "";
        }
        if (name.length() >= 11) {
            return name.substring(0, 3) + "****" + name.substring(name.length() - 4);
        }
        // Shorter names keep only their first character, whatever their length: "abcd" → "a**".
        return name.substring(0, 1) + "**";
    }

    /**
     * Logs into the customer-service chat; the result is only logged.
     */
    public void loginHuanxin(String userName, String password) {
        ChatClient.getInstance().login(userName, password, new Callback() {
            @Override
            public void onSuccess() {
                ZnzLog.e("login huanxin success!");
            }

            @Override
            public void onError(int code, String error) {
                ZnzLog.e("login huanxin fail,code:" + code + ",error:" + error);
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    /**
     * Yuan with two decimals and no unit, e.g. "1234.50".
     */
    public String getFormatPrice(String fen) {
        // Two decimals, rounded half up. For example, "123450" fen → 1234.5 yuan → "1234.50".
        return toYuan(fen).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Number and unit as one text; isWan true shows 万 from 10000 yuan up, false always 元.
     */
    public String getPriceFormat(String fen, boolean isWan) {
        String[] price = format(fen, isWan);
        return price[0] + price[1];
    }

    /**
     * Yuan without 万, e.g. "500元"; withUnit false leaves out "元".
     */
    public String getPriceFormatYuan(String fen, boolean withUnit) {
        return plain(toYuan(fen)) + (withUnit ? "元" : "");
    }

    public void setPriceFormat(TextView tvPrice, String fen) {
        tvPrice.setText(getPriceFormat(fen, true));
    }

    public void setPriceFormat(TextView tvPrice, String fen, boolean isWan) {
        tvPrice.setText(getPriceFormat(fen, isWan));
    }

    public void setPriceFormat(TextView tvPrice, TextView tvUnit, String fen) {
        setPriceFormat(tvPrice, tvUnit, fen, true);
    }

    /**
     * The number goes to tvPrice and its unit (万 or 元) to tvUnit.
     */
    public void setPriceFormat(TextView tvPrice, TextView tvUnit, String fen, boolean isWan) {
        String[] price = format(fen, isWan);
        tvPrice.setText(price[0]);
        tvUnit.setText(price[1]);
    }

    public void setPriceFormatYuan(TextView tvPrice, String fen) {
        tvPrice.setText(getPriceFormatYuan(fen, true));
    }

    public void setPriceFormatYuan(TextView tvPrice, TextView tvUnit, String fen) {
        tvPrice.setText(getPriceFormatYuan(fen, false));
        tvUnit.setText("元");
    }

    private String[] format(String fen, boolean isWan) {
        BigDecimal yuan = toYuan(fen);
        // The absolute value is compared, so negative amounts of 10000 yuan or more also switch to
        // 万.
        if (isWan && yuan.abs().compareTo(TEN_THOUSAND) >= 0) {
            // Exact division by 10000 always terminates, so it never throws. For example,
            // "1500000" fen → 15000 yuan → "1.5" with 万.
            return new String[]{plain(yuan.divide(TEN_THOUSAND)), "万"};
        }
        return new String[]{plain(yuan), "元"};
    }

    /**
     * Blank or unreadable amounts count as 0.
     */
    private BigDecimal toYuan(String fen) {
        if (StringUtil.isBlank(fen)) {
            return BigDecimal.ZERO;
        }
        try {
            // Division by 100 always terminates, so it is exact. For example, "12345" → 123.45.
            return new BigDecimal(fen.trim()).divide(HUNDRED);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * At most two decimals, trailing zeros dropped: 12.50 → "12.5", 500.00 → "500".
     */
    private String plain(BigDecimal value) {
        BigDecimal scaled = value.setScale(2, RoundingMode.HALF_UP);
        // Zero is returned directly, so every zero amount prints as "0".
        if (scaled.signum() == 0) {
            return "0";
        }
        // toPlainString avoids exponent notation. 100.00 strips to 1E+2 but prints as "100".
        return scaled.stripTrailingZeros().toPlainString();
    }
}
