/*
 * Checks the seller's listings screen against the test server's records for the demo user. Each
 * tab holds a list of listings in one state. Rows are found by their state tag once a tab's list
 * shows them, and their visible buttons are read in order. Each action goes through a confirm
 * dialog, after which the server's listing states are polled. The start tab comes from the "from"
 * extra: setup opens with "3" and expects the fourth tab, and an intent without the extra lands on
 * the first tab.
 */
package com.cyreto.compass.carbuy.selling;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.carbuy.AppRule;
import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.Wait;
import com.cyreto.compass.carbuy.ui.mine.MyReleaseAct;
import com.cyreto.compass.carbuy.ui.release.ReleaseAct;
import com.cyreto.compass.carbuy.ui.release.ReleaseDetailAct;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * My releases (MyReleaseAct tabs → MyReleaseFrag): state tags, the buttons the server
 * allows, and the actions, each refreshing the lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MyReleaseTest {
    @Rule
    public AppRule app = new AppRule();
    /**
     * This activity is opened with from "3", so it starts on the fourth tab (index 3).
     */
    private MyReleaseAct act;
    private String userId;

    @Before
    public void open() throws Exception {
        app.login(AppRule.DEMO_PHONE, AppRule.DEMO_PASSWORD);
        userId = app.server.userId(AppRule.DEMO_PHONE);
        act = Robolectric.buildActivity(MyReleaseAct.class, new Intent().putExtra("from", "3")).setup().get();
    }

    /**
     * The list of the tab whose fragment asks for this type (NONE, WAIT, PASS, REJECT).
     */
    private RecyclerView list(String type) {
        // Each tab fragment carries its type under "from" in its arguments. The first fragment
        // whose type matches supplies the list.
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (type.equals(f.getArguments().getString("from"))) {
                return f.getView().findViewById(R.id.rvRefresh);
            }
        }
        throw new AssertionError("no tab " + type);
    }

    /**
     * The shown row with this state tag, waiting for the list to show it.
     */
    private View row(String type, String tag) {
        // The one-element array lets the lambda pass the row it found back out, because a lambda
        // can capture only effectively final locals.
        View[] found = new View[1];
        Wait.until(type + " row " + tag, () -> (found[0] = findRow(type, tag)) != null);
        return found[0];
    }

    private View findRow(String type, String tag) {
        RecyclerView list = list(type);
        // while a refresh is on its way the list is emptied but still shows the old rows
        int rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
        // Only the first min(data size, child count) children are checked. For example, if 3 old
        // rows are still on screen while the data is 0, nothing matches, so a row counts only
        // after the refreshed data holds it.
        for (int i = 0; i < Math.min(rows, list.getChildCount()); i++) {
            View row = list.getChildAt(i);
            if (tag.contentEquals(((TextView) row.findViewById(R.id.tvStatus)).getText())) {
                return row;
            }
        }
        return null;
    }

    private static String buttons(View row) {
        StringBuilder shown = new StringBuilder();
        // Buttons are read in id order, btn1 to btn4. Only the visible ones are kept, joined by
        // single spaces.
        for (int id : new int[]{R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4}) {
            View b = row.findViewById(id);
            if (b.getVisibility() == View.VISIBLE) {
                shown.append(((TextView) b).getText()).append(' ');
            }
        }
        // trim drops the trailing space. A row with no visible button gives an empty string.
        return shown.toString().trim();
    }

    private Map<String, String> states() {
        // Maps each of the user's listing ids on the server to its current state. The actions
        // below are checked through this map.
        Map<String, String> states = new HashMap<>();
        for (JSONObject j : app.server.releases(userId)) {
            states.put(j.getString("id"), j.getString("state"));
        }
        return states;
    }

    private void confirm() {
        SellingUi.waitDialog("确认");
        SellingUi.tap(SellingUi.inDialog("确认"));
    }

    @Test
    public void opensOnAllReleasesWithoutAStartTab() {
        MyReleaseAct all = Robolectric.buildActivity(MyReleaseAct.class).setup().get();
        // Without a from extra the pager starts on the first tab.
        assertEquals(0, ((ViewPager) all.findViewById(R.id.commonViewPager)).getCurrentItem());
    }

    @Test
    public void rowsShowTheirStateAndTheActionsRefreshTheLists() {
        View rejected = row("REJECT", "审核未通过");
        // Only after a row is shown is the start tab checked, and it is index 3, as given by the
        // extra in setup.
        assertEquals(3, ((ViewPager) act.findViewById(R.id.commonViewPager)).getCurrentItem());
        View waiting = row("WAIT", "审核中");
        View published = row("PASS", "已发布");
        assertEquals("提交 编辑 删除", buttons(rejected));
        assertEquals("删除", buttons(waiting));
        assertEquals("下架", buttons(published));

        // edit opens the release screen on the listing; a row opens its detail
        SellingUi.click(rejected.findViewById(R.id.btn2));
        Intent edit = shadowOf(act).getNextStartedActivity();
        assertEquals(ReleaseAct.class.getName(), edit.getComponent().getClassName());
        // The rejected row's edit button opens the release form with that listing's id, 115.
        assertEquals("115", edit.getStringExtra("id"));
        rejected.performClick();
        Intent detail = shadowOf(act).getNextStartedActivity();
        assertEquals(ReleaseDetailAct.class.getName(), detail.getComponent().getClassName());
        // Tapping the row itself opens the detail screen with from 1.
        assertEquals(1, detail.getIntExtra("from", 0));

        SellingUi.click(rejected.findViewById(R.id.btn1));
        confirm();
        // The submit is done once the server moves listing 115 to WAIT and the rejected list has
        // no row with that tag left.
        Wait.until("submitted", () -> "WAIT".equals(states().get("115")) && findRow("REJECT", "审核未通过") == null);

        row("PASS", "已发布").findViewById(R.id.btn4).performClick();
        confirm();
        // Taking down a published row shows on the server as listing 101 moving to SOLD.
        Wait.until("taken down", () -> "SOLD".equals(states().get("101")));

        row("WAIT", "审核中").findViewById(R.id.btn3).performClick();
        confirm();
        // The delete is taken as done when the server holds 15 listings.
        Wait.until("deleted", () -> states().size() == 15);
        // A waiting row is still shown after one was deleted, and no listing in the REJECT state
        // is left on the server or on screen.
        assertNotNull(row("WAIT", "审核中"));
        assertFalse(states().containsValue("REJECT"));
        assertNull(findRow("REJECT", "审核未通过"));
    }
}
