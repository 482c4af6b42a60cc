/*
 * Opens the auction tab of TabHomeActivity, then narrows its list step by step. It uses the popups
 * behind llMore, llCarType, llSort and llBrand and the delete buttons of the filter chips,
 * checking the rows after each step with HomeTest's helpers. A tap on the one remaining row must
 * start CarDetailAct with id 4.
 */
package com.cyreto.compass.carbuy;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyreto.compass.carbuy.ui.TabHomeActivity;
import com.cyreto.compass.carbuy.ui.home.CarDetailAct;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.cyreto.compass.carbuy.HomeTest.chipDelete;
import static com.cyreto.compass.carbuy.HomeTest.clickRow;
import static com.cyreto.compass.carbuy.HomeTest.pick;
import static com.cyreto.compass.carbuy.HomeTest.waitRows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The auction tab (CarListFrag "竞拍") with the filters of its popups, and a row opening
 * the auction's detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AuctionTabTest {
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void auctionTabFiltersThroughItsPopupsAndOpensTheDetail() {
        TabHomeActivity home = Robolectric.buildActivity(TabHomeActivity.class).setup().get();
        home.findViewById(R.id.tvTabAuction).performClick();
        // The tab's fragment is looked up by its tag "tab1"; its view holds the list, the popup
        // triggers and the chips.
        View root = home.getSupportFragmentManager().findFragmentByTag("tab1").getView();
        RecyclerView rows = root.findViewById(R.id.rvRefresh);
        View more = root.findViewById(R.id.llMore);
        // 10 rows is the first page of all auctions, before any filter.
        Wait.until("first page", () -> rows.getAdapter().getItemCount() == 10);

        // running auctions 1-8 in seed; of them 2, 4 and 6 are 国六, 2 and 4 SUVs
        pick(more, "正在竞拍");
        Wait.until("running", () -> rows.getAdapter().getItemCount() == 8);
        String bmw = "宝马 X1 192马力", vw = "大众 途观L 186马力", honda = "本田 奥德赛 145马力";
        pick(more, "国六");
        // Traced on the seed: running gives 8 rows, 国六 leaves bmw, vw and honda, SUV drops honda,
        // 3万公里内 leaves vw, and deleting that chip brings bmw back.
        waitRows(rows, bmw, vw, honda);
        pick(root.findViewById(R.id.llCarType), "SUV");
        waitRows(rows, bmw, vw);
        pick(more, "3万公里内");
        waitRows(rows, vw);
        chipDelete(root.findViewById(R.id.rvFilter), "3万公里内").performClick();
        waitRows(rows, bmw, vw);
        pick(more, "20~30万");
        waitRows(rows, bmw);
        // There is no wait after this delete: the sort pick that follows expects both cars again,
        // now with vw before bmw.
        chipDelete(root.findViewById(R.id.rvFilter), "20~30万").performClick();
        pick(root.findViewById(R.id.llSort), "按价格排序");
        waitRows(rows, vw, bmw);
        pick(root.findViewById(R.id.llBrand), "大众");
        waitRows(rows, vw);

        clickRow(rows, vw);
        // The row tap starts the detail with the auction id as a string extra.
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(CarDetailAct.class.getName(), detail.getComponent().getClassName());
        assertEquals("4", detail.getStringExtra("id"));
    }
}
