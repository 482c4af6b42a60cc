/*
 * Fills in and submits the car release form as a certified seller, then checks what the test
 * server stores. Dictionary fields are picked by building the picker activity from the form's
 * request and feeding its result back. Media are added through the upload grids, and a grid counts
 * as uploaded once its last entry holds a server path. Other tests cover the preview, reloading
 * and saving an existing listing, refusing a listing that cannot be loaded, and the certification
 * gate for a user who is not certified.
 */
package com.cyreto.compass.carbuy.selling;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.carbuy.AppRule;
import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.Screens;
import com.cyreto.compass.carbuy.Wait;
import com.cyreto.compass.carbuy.bean.ReleaseBean;
import com.cyreto.compass.carbuy.ui.SelectAct;
import com.cyreto.compass.carbuy.ui.certification.CertificationAct;
import com.cyreto.compass.carbuy.ui.release.ReleaseAct;
import com.cyreto.compass.carbuy.ui.release.ReleaseDetailAct;
import com.cyreto.compass.carbuy.view.uploadimage.UploadImageLayout;
import com.cyreto.compass.carbuy.view.wheelview.WheelView;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Releasing a car (ReleaseAct) as a certified seller, its uploaded pictures in the form and the
 * preview, editing a listing, and the certification gate in front of a new listing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ReleaseTest {
    @Rule
    public AppRule app = new AppRule();

    /**
     * Opens the dictionary picker (SelectAct) from the row once its list is loaded and picks.
     */
    private static void select(ReleaseAct act, int row, String choice) {
        // If the picker's "list" extra is empty, the dictionary has not loaded yet, so the row is
        // tapped again. The picker is built only once the list has entries.
        Wait.until("choices with " + choice, () -> {
            SellingUi.click(act.findViewById(row));
            ShadowActivity.IntentForResult opened = shadowOf(act).getNextStartedActivityForResult();
            // A start for result is also queued as a plain started activity. Consuming it here
            // keeps later reads of the next started activity limited to later starts.
            shadowOf(act).getNextStartedActivity();
            // Every dictionary row opens the picker with request code 101.
            assertEquals(101, opened.requestCode);
            if (((List<?>) opened.intent.getSerializableExtra("list")).isEmpty()) {
                return false;
            }
            SelectAct select = Robolectric.buildActivity(SelectAct.class, opened.intent).setup().get();
            Wait.until(choice, () -> Screens.findText(select, choice) != null);
            SellingUi.tap(select, choice);
            assertTrue(select.isFinishing());
            // The picker's result code and intent are delivered to the form by hand, because no
            // real activity stack returns them.
            shadowOf(act).receiveResult(opened.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
            return true;
        });
    }

    /**
     * Taps the grid's add item and picks the files in the gallery; returns the request code.
     */
    private static int addMedia(ReleaseAct act, int grid, String... names) throws Exception {
        UploadImageLayout layout = act.findViewById(grid);
        RecyclerView list = (RecyclerView) layout.getChildAt(0);
        Wait.until("add item", () -> list.getChildCount() > 0);
        // The add item is the last child of the grid's RecyclerView, after any pictures already in
        // it.
        list.getChildAt(list.getChildCount() - 1).performClick();
        File[] files = new File[names.length];
        for (int i = 0; i < names.length; i++) {
            files[i] = SellingUi.file(act, names[i]);
        }
        // The request code tells which grid the picked files belong to. The test below expects 181
        // for the banner, 182 for the exterior and 185 for the video.
        int code = SellingUi.pick(act, files).requestCode;
        // The upload counts as done when the grid lists exactly as many entries as files were
        // picked and the last entry holds a "files/" path.
        Wait.until(names[0] + " uploaded", () -> layout.getImageList().size() == names.length
                && layout.getImageList().get(names.length - 1).startsWith("files/"));
        return code;
    }

    /**
     * How many pictures in the list show a loaded image instead of the grey placeholder.
     */
    private static int picturesShown(View view) {
        if (view instanceof HttpImageView) {
            // Only a BitmapDrawable counts as loaded. A view with any other drawable, or none,
            // counts 0.
            return ((HttpImageView) view).getDrawable() instanceof BitmapDrawable ? 1 : 0;
        }
        int shown = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shown += picturesShown(((ViewGroup) view).getChildAt(i));
            }
        }
        return shown;
    }

    @Test
    public void certifiedSellerSubmitsACarForReview() throws Exception {
        app.login(AppRule.DEMO_PHONE, AppRule.DEMO_PASSWORD);
        ReleaseAct act = Robolectric.buildActivity(ReleaseAct.class, new Intent()).setup().get();
        select(act, R.id.llCarType, "MPV");
        select(act, R.id.llCarBrand, "本田");
        select(act, R.id.llEmissionStandard, "国六");
        select(act, R.id.llCarDrive, "四驱");
        assertEquals("本田", ((TextView) act.findViewById(R.id.tvCarBrand)).getText().toString());

        SellingUi.click(act.findViewById(R.id.llCarTime));
        Dialog date = ShadowDialog.getLatestDialog();
        ((WheelView) date.findViewById(R.id.wvYear)).setCurrentItem(2019 - 1990);
        ((WheelView) date.findViewById(R.id.wvMonth)).setCurrentItem(3);
        ((WheelView) date.findViewById(R.id.wvDay)).setCurrentItem(0);
        SellingUi.click(date.findViewById(R.id.tvSure));
        assertEquals("2019-04-01", ((TextView) act.findViewById(R.id.tvCarTime)).getText().toString());

        SellingUi.click(act.findViewById(R.id.llCarLocation));
        SellingUi.pickCity(act, "杭州");
        assertEquals("杭州", ((TextView) act.findViewById(R.id.tvCarLocation)).getText().toString());

        assertEquals(181, addMedia(act, R.id.ulBanner, "banner.png"));
        assertEquals(182, addMedia(act, R.id.ulOut, "out.png"));
        assertEquals(185, addMedia(act, R.id.ulVideo, "clip.mp4"));

        ((EditText) act.findViewById(R.id.etDescribe)).setText("一手车，车况良好");
        ((EditText) act.findViewById(R.id.etPrice)).setText("12.5");
        ((EditText) act.findViewById(R.id.etCarNo)).setText("浙A·88888");
        SellingUi.click(act.findViewById(R.id.tvSubmit));
        // Submitting without a title is refused with a toast, even though the other fields are
        // filled.
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
        ((EditText) act.findViewById(R.id.etTitle)).setText("本田 奥德赛 自用");

        SellingUi.tap(act, "发布预览");
        Intent preview = shadowOf(act).getNextStartedActivity();
        assertEquals(ReleaseDetailAct.class.getName(), preview.getComponent().getClassName());
        assertEquals(2, preview.getIntExtra("from", 0));
        // The typed price of 12.5 reaches the preview bean as 1250, a factor of 100.
        assertEquals("1250", ((ReleaseBean) preview.getSerializableExtra("bean")).carInfo.price);

        SellingUi.click(act.findViewById(R.id.tvSubmit));
        SellingUi.waitDialog("提交成功");
        List<JSONObject> mine = app.server.releases(app.server.userId(AppRule.DEMO_PHONE));
        JSONObject saved = mine.get(mine.size() - 1);
        assertEquals("WAIT", saved.getString("state"));
        JSONObject info = saved.getJSONObject("carInfo");
        assertEquals("本田 奥德赛 自用", info.getString("title"));
        assertEquals("1250", info.getString("price"));
        // The picked type, brand, emission standard and city are stored as dictionary ids. The
        // drive type is stored as its name.
        assertEquals("103", info.getString("carModel"));
        assertEquals("6", info.getString("brand"));
        assertEquals("204", info.getString("emissionStandard"));
        assertEquals("四驱", info.getString("driveType"));
        // The date is stored with a midnight time added.
        assertEquals("2019-04-01 00:00:00", info.getString("onCardTime"));
        assertEquals("5", info.getString("areaId"));
        assertEquals(1, info.getJSONArray("banner").size());
        assertEquals(1, info.getJSONArray("exterior").size());
        assertEquals(1, info.getJSONArray("videos").size());
        SellingUi.tap(SellingUi.inDialog("确认"));
        assertTrue(act.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void picturesJustUploadedShowInTheGridAndThePreview() throws Exception {
        app.login(AppRule.DEMO_PHONE, AppRule.DEMO_PASSWORD);
        ReleaseAct act = Robolectric.buildActivity(ReleaseAct.class, new Intent()).setup().get();
        addMedia(act, R.id.ulBanner, "front.png", "side.png");
        Wait.until("pictures in the grid", () -> picturesShown(act.findViewById(R.id.ulBanner)) == 2);

        SellingUi.tap(act, "发布预览");
        ReleaseDetailAct preview = Robolectric.buildActivity(ReleaseDetailAct.class,
                shadowOf(act).getNextStartedActivity()).setup().get();
        Wait.until("pictures in the preview", () -> picturesShown(preview.findViewById(R.id.rvPhoto)) == 2);
    }

    @Test
    public void editingAListingFillsTheFormAndSavesADraft() throws Exception {
        app.login(AppRule.DEMO_PHONE, AppRule.DEMO_PASSWORD);
        ReleaseAct act = Robolectric.buildActivity(ReleaseAct.class, new Intent().putExtra("id", "115")).setup().get();
        EditText price = act.findViewById(R.id.etPrice);
        // The listing loads asynchronously, and the price field being filled is taken as the sign
        // that it has arrived.
        Wait.until("listing loaded", () -> price.getText().length() > 0);
        assertEquals("180500", price.getText().toString());
        assertEquals("大众", ((TextView) act.findViewById(R.id.tvCarBrand)).getText().toString());
        assertEquals(1, ((UploadImageLayout) act.findViewById(R.id.ulBanner)).getImageList().size());

        price.setText("99.9");
        SellingUi.click(act.findViewById(R.id.tvSave));
        SellingUi.waitDialog("保存成功");
        JSONObject saved = null;
        for (JSONObject j : app.server.releases(app.server.userId(AppRule.DEMO_PHONE))) {
            if ("115".equals(j.getString("id"))) {
                saved = j;
            }
        }
        // Saving an edited listing stores it as DRAFT under the same id, with 99.9 stored as 9990.
        assertEquals("DRAFT", saved.getString("state"));
        assertEquals("9990", saved.getJSONObject("carInfo").getString("price"));
        assertEquals(1, saved.getJSONObject("carInfo").getJSONArray("banner").size());

        SellingUi.tap(SellingUi.inDialog("确认"));

        // opened again it shows the saved price; saved without one it opens with none
        String shown = "99.9";
        // On the first pass the test expects 99.9, saves an empty price and expects it to be shown
        // next. On the second pass (null) it checks that empty price and stops without saving.
        for (String typed : new String[]{"", null}) {
            ReleaseAct again = Robolectric.buildActivity(ReleaseAct.class, new Intent().putExtra("id", "115")).setup().get();
            Wait.until("listing loaded", () -> ((UploadImageLayout) again.findViewById(R.id.ulBanner)).getImageList().size() == 1);
            assertEquals(shown, ((EditText) again.findViewById(R.id.etPrice)).getText().toString());
            if (typed == null) {
                break;
            }
            ((EditText) again.findViewById(R.id.etPrice)).setText(typed);
            SellingUi.click(again.findViewById(R.id.tvSave));
            SellingUi.waitDialog("保存成功");
            SellingUi.tap(SellingUi.inDialog("确认"));
            shown = typed;
        }
    }

    @Test
    public void aListingThatDoesNotLoadIsNotSaved() throws Exception {
        app.login(AppRule.DEMO_PHONE, AppRule.DEMO_PASSWORD);
        String userId = app.server.userId(AppRule.DEMO_PHONE);
        int listings = app.server.releases(userId).size();
        // The server has no listing 999. After the refusal toast, neither save nor submit may add
        // a listing, so the count stays the same.
        ReleaseAct act = Robolectric.buildActivity(ReleaseAct.class, new Intent().putExtra("id", "999")).setup().get();
        Wait.until("load refused", () -> "车辆不存在".equals(ShadowToast.getTextOfLatestToast()));
        SellingUi.click(act.findViewById(R.id.tvSave));
        SellingUi.click(act.findViewById(R.id.tvSubmit));
        assertEquals(listings, app.server.releases(userId).size());
    }

    @Test
    public void uncertifiedSellerIsSentToCertification() throws Exception {
        app.login("13900139000", "123456");
        ReleaseAct act = Robolectric.buildActivity(ReleaseAct.class, new Intent()).setup().get();
        // A user who is not certified is met by the certify dialog as soon as the form opens.
        // Accepting it opens CertificationAct and closes the form.
        SellingUi.waitDialog("去认证");
        SellingUi.tap(SellingUi.inDialog("去认证"));
        assertEquals(CertificationAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertTrue(act.isFinishing());
    }
}
