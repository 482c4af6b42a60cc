/*
 * Checks CityListAct in its two modes. In the default mode, reached from the home toolbar while
 * logged in, the picked city is saved as CITY_SELECT. It then appears in the toolbar and reloads
 * both the home list and the hidden auction list. In area mode the opening screen sets
 * Constants.IS_SELECT_AREA, and the pick fills that screen's field and stores areaId without
 * touching CITY_SELECT. Row, title and start helpers come from HomeTest.
 */
package com.cyreto.compass.carbuy;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyreto.compass.carbuy.common.Constants;
import com.cyreto.compass.carbuy.ui.TabHomeActivity;
import com.cyreto.compass.carbuy.ui.common.CityListAct;
import com.cyreto.compass.carbuy.ui.home.SellCarAct;
import com.cyreto.compass.carbuy.ui.login.LoginAct;
import com.cyreto.compass.znzlibray.common.DataManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static com.cyreto.compass.carbuy.HomeTest.assertStarted;
import static com.cyreto.compass.carbuy.HomeTest.clickRow;
import static com.cyreto.compass.carbuy.HomeTest.rowTitles;
import static com.cyreto.compass.carbuy.HomeTest.waitRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The city list by index letter; a picked city becomes the toolbar city and the city of
 * the home and auction lists, and in area mode it fills the field of the screen that asked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CityTest {
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void pickedCityRefreshesToolbarHomeAndAuctionLists() throws Exception {
        TabHomeActivity loggedOut = Robolectric.buildActivity(TabHomeActivity.class).setup().get();
        // Logged out, the toolbar city opens LoginAct instead of the city list.
        toolbarCity(loggedOut, "全国").performClick();
        assertStarted(loggedOut, LoginAct.class);

        app.login(AppRule.DEMO_PHONE, AppRule.DEMO_PASSWORD);
        TabHomeActivity home = Robolectric.buildActivity(TabHomeActivity.class).setup().get();
        // The auction tab is opened once, so its fragment exists and shows its unfiltered ten rows
        // before the city changes; reselecting home hides it again.
        home.findViewById(R.id.tvTabAuction).performClick();
        RecyclerView auctions = home.getSupportFragmentManager().findFragmentByTag("tab1").getView().findViewById(R.id.rvRefresh);
        Wait.until("auctions", () -> auctions.getAdapter().getItemCount() == 10);
        home.findViewById(R.id.tvTabHome).performClick();

        toolbarCity(home, "全国").performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(CityListAct.class.getName(), intent.getComponent().getClassName());
        CityListAct cities = Robolectric.buildActivity(CityListAct.class, intent).setup().get();
        assertEquals("全国", ((TextView) cities.findViewById(R.id.tvCity)).getText().toString());
        RecyclerView letters = cities.findViewById(R.id.rvCity);
        // At least four letter rows must be present, since subList(0, 4) throws on fewer.
        Wait.until("letters", () -> rowTitles(letters, R.id.tvLetter).size() >= 4);
        assertEquals(Arrays.asList("B", "C", "G", "H"), rowTitles(letters, R.id.tvLetter).subList(0, 4));
        assertNotNull(Screens.findText(cities, "重庆"));

        clickRow(letters, "杭州");
        assertTrue(cities.isFinishing());
        // CITY_SELECT is read back through the home's DataManager, the same store the toolbar city
        // comes from.
        assertEquals("杭州", DataManager.getInstance(home).readTempData("CITY_SELECT"));
        assertNotNull(toolbarCity(home, "杭州"));
        RecyclerView homeRows = home.getSupportFragmentManager().findFragmentByTag("tab0").getView().findViewById(R.id.rvRefresh);
        // The home list must show only the 杭州 row after the pick, with no second tap needed.
        waitRows(homeRows, "吉利 轿车 184马力");
        // auctions 4, 12, 17 and 25 are in 杭州; the hidden auction tab reloaded on flag 272
        Wait.until("auctions in 杭州", () -> auctions.getAdapter().getItemCount() == 4);
    }

    @Test
    public void areaModeFillsTheCallersField() {
        // The flag is static and outlives each test, so it is cleared first; the assertion below
        // then proves that the tap set it.
        Constants.IS_SELECT_AREA = false;
        SellCarAct sell = Robolectric.buildActivity(SellCarAct.class).setup().get();
        View row = Screens.findText(sell, "所在地");
        // Climbs from the label to the first ancestor with a click listener, the row the user
        // taps; the label must have such an ancestor or the climb runs out of View parents.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent intent = shadowOf(sell).getNextStartedActivity();
        assertEquals(CityListAct.class.getName(), intent.getComponent().getClassName());
        assertTrue(Constants.IS_SELECT_AREA);
        CityListAct cities = Robolectric.buildActivity(CityListAct.class, intent).setup().get();
        Wait.until("cities", () -> Screens.findText(cities, "成都") != null);

        clickRow(cities.findViewById(R.id.rvCity), "成都");
        assertTrue(cities.isFinishing());
        assertNotNull(Screens.findText(sell, "成都"));
        // The server's id for the picked city is left in temp data under areaId.
        assertEquals("8", DataManager.getInstance(sell).readTempData("areaId"));
        // area mode leaves the toolbar city alone
        assertFalse("成都".equals(DataManager.getInstance(sell).readTempData("CITY_SELECT")));
    }

    /**
     * Returns the parent of the city text in tab0's view, the clickable element, or null when that
     * city is not shown; callers that call performClick on the result need the text to be present.
     */
    private static View toolbarCity(TabHomeActivity home, String city) {
        View home0 = home.getSupportFragmentManager().findFragmentByTag("tab0").getView();
        View text = Screens.findText(home0, city);
        return text == null ? null : (View) text.getParent();
    }
}
