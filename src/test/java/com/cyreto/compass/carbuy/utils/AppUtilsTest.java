/*
 * Checks AppUtils on bare Robolectric activities: fen prices shown as yuan or 万, masked user
 * names, and the login check, which opens LoginAct only while logged out.
 */
package com.cyreto.compass.carbuy.utils;

import android.app.Activity;
import android.widget.TextView;

import com.cyreto.compass.carbuy.AppRule;
import com.cyreto.compass.carbuy.ui.login.LoginAct;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void pricesInFenShowAsYuanOrWan() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        AppUtils appUtils = AppUtils.getInstance(activity);
        // 123450 fen is shown as 1234.50 yuan.
        assertEquals("1234.50", appUtils.getFormatPrice("123450"));
        // 12345000 fen is 123450 yuan, shown as 12.35万 when asked; with false it stays "123450元".
        // 500 yuan stays in 元 even with true, and null gives "0元".
        assertEquals("12.35万", appUtils.getPriceFormat("12345000", true));
        assertEquals("123450元", appUtils.getPriceFormat("12345000", false));
        assertEquals("500元", appUtils.getPriceFormat("50000", true));
        assertEquals("0元", appUtils.getPriceFormat(null, true));
        TextView price = new TextView(activity);
        TextView unit = new TextView(activity);
        // 250000000 fen is 2500000 yuan, split as "250" into the price view and 万 into the unit
        // view.
        appUtils.setPriceFormat(price, unit, "250000000");
        assertEquals("250", price.getText().toString());
        assertEquals("万", unit.getText().toString());
        // Phone numbers keep the first three and last four digits; other names keep the first
        // character followed by two asterisks.
        assertEquals("138****5678", appUtils.getUserName("13812345678"));
        assertEquals("张**", appUtils.getUserName("张三"));
    }

    @Test
    public void loginCheckOpensLoginOnlyWhenLoggedOut() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        assertFalse(AppUtils.getInstance(activity).isLogin(activity));
        assertEquals(LoginAct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        app.login(AppRule.DEMO_PHONE, AppRule.DEMO_PASSWORD);
        assertTrue(AppUtils.getInstance(activity).isLogin(activity));
        // Once logged in, the check starts no activity, and the selected city reads 全国.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals("全国", AppUtils.getInstance(activity).getCitySelect());
    }
}
