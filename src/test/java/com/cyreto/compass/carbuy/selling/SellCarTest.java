/*
 * Fills in the buy-request form and checks the request the test server stores. The hotline number
 * is written into temporary data before the screen opens, and the toolbar's hotline popup must
 * show that number and start a tel: intent with it. The car type sheet is reopened until its types
 * have loaded, and the city comes from the city picker. A phone number that is too short is
 * refused before the valid submit, whose fields are then read back from the server.
 */
package com.cyreto.compass.carbuy.selling;

import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.carbuy.AppRule;
import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.Screens;
import com.cyreto.compass.carbuy.Wait;
import com.cyreto.compass.carbuy.ui.home.SellCarAct;
import com.cyreto.compass.znzlibray.common.DataManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The buy request (home 我要买车 → SellCarAct).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SellCarTest {
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void buyRequestFromHomeIsStored() throws Exception {
        app.login(AppRule.DEMO_PHONE, AppRule.DEMO_PASSWORD);
        // the hotline as the home screen keeps it from the HOT_LINE dictionary; the home screen
        // itself opens this one with no extras (its auto-playing banner keeps the looper busy)
        DataManager.getInstance(RuntimeEnvironment.getApplication()).saveTempData("PHONE_NUMBER", "4008001234");
        SellCarAct act = Robolectric.buildActivity(SellCarAct.class).setup().get();

        // hotline popup → dialer
        ViewGroup toolbar = act.findViewById(R.id.znzToolBar);
        ((ViewGroup) toolbar.getChildAt(toolbar.getChildCount() - 1)).getChildAt(1).performClick();
        PopupWindow call = shadowOf(act.getApplication()).getLatestPopupWindow();
        assertTrue(call.isShowing());
        assertNotNull(Screens.findText(call.getContentView(), "4008001234"));
        call.getContentView().findViewById(R.id.tvSubmit).performClick();
        // Confirming in the popup starts an activity whose data is a tel: URI built from the
        // stored hotline.
        assertEquals("tel:4008001234", shadowOf(act).getNextStartedActivity().getData().toString());

        // car type from the action sheet, once the types are in
        Wait.until("car types", () -> {
            SellingUi.tap(act, "车型");
            if (SellingUi.inDialog("SUV") != null) {
                return true;
            }
            // If the types have not arrived, the sheet is dismissed before the next try so that
            // sheets do not pile up.
            ShadowDialog.getLatestDialog().dismiss();
            return false;
        });
        SellingUi.tap(SellingUi.inDialog("SUV"));
        assertNotNull(Screens.findText(act, "SUV"));

        SellingUi.tap(act, "所在地");
        SellingUi.pickCity(act, "杭州");
        assertNotNull(Screens.findText(act, "杭州"));

        SellingUi.field(act, "请输入您的姓名").setText("王五");
        // The phone field starts filled with the logged-in user's phone.
        assertEquals(AppRule.DEMO_PHONE, SellingUi.field(act, "请输入您的手机号码").getText().toString());
        SellingUi.field(act, "请输入您的手机号码").setText("1380013");
        SellingUi.field(act, "请输入单位信息").setText("五金厂");
        SellingUi.field(act, "请输入预算金额").setText("150000");
        SellingUi.click(act.findViewById(R.id.tvSubmit));
        // A seven-digit phone is refused with a toast before anything is sent.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        SellingUi.field(act, "请输入您的手机号码").setText("13700137000");
        SellingUi.click(act.findViewById(R.id.tvSubmit));
        SellingUi.waitDialog("提交成功！");
        // This first buy request on the server is expected to be this submission, holding the
        // typed fields and the picked type and city by name.
        JSONObject stored = app.server.buyRequests().get(0);
        assertEquals("王五", stored.getString("name"));
        assertEquals("13700137000", stored.getString("telPhone"));
        assertEquals("五金厂", stored.getString("company"));
        assertEquals("150000", stored.getString("budget"));
        assertEquals("SUV", stored.getString("carTypeName"));
        assertEquals("杭州", stored.getString("areaName"));
        SellingUi.tap(SellingUi.inDialog("确认"));
        assertTrue(act.isFinishing());
    }
}
