/*
 * Exercises the car-brand table behind DbManagerCarBrand, then checks that the dictionary lists
 * TabHomeActivity caches in DataManager reach ReleaseAct's brand and type pickers. The first test
 * runs inserts, upserts, a filtered query, deletes and a bulk clear against one singleton
 * instance. The second logs in and lets the home screen fill the BRAND, TYPE_BEAN and EMISSION
 * lists. It then opens ReleaseAct and reads each picker's options out of the intent that the tap
 * starts. The helpers build beans, collect ids and unwrap a SelectAct intent's "list" extra.
 */
package com.cyreto.compass.carbuy;

import android.content.Intent;

import com.cyreto.compass.carbuy.bean.CarBrandBean;
import com.cyreto.compass.carbuy.bean.CityNameBean;
import com.cyreto.compass.carbuy.db.DbManagerCarBrand;
import com.cyreto.compass.carbuy.ui.SelectAct;
import com.cyreto.compass.carbuy.ui.TabHomeActivity;
import com.cyreto.compass.carbuy.ui.release.ReleaseAct;
import com.cyreto.compass.znzlibray.common.DataManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.cyreto.compass.carbuy.CarDetailTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The brand table through ORMLite, and the dictionary lists the home keeps
 * in DataManager, which ReleaseAct's pickers read.
 */
@RunWith(RobolectricTestRunner.class)
public class BrandTypeCacheTest {
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void brandTableInsertsQueriesUpdatesAndDeletes() {
        DbManagerCarBrand db = DbManagerCarBrand.getInstance(RuntimeEnvironment.getApplication());
        db.addListToDB(Arrays.asList(brand("1", "奥迪", true), brand("2", "宝马", true)));
        // Two distinct ids give two rows.
        assertEquals(2, db.queryListFromDB().size());
        // a known id is updated, not inserted twice
        assertTrue(db.addSingleToDB(brand("2", "宝马中国", false)));
        // An unseen id is inserted, so the table now holds ids 1, 2 and 12.
        assertTrue(db.addSingleToDB(brand("12", "吉利", false)));
        assertEquals(3, db.queryListFromDB().size());
        assertEquals("宝马中国", db.queryBeanFromDB("2").getName());
        // Only the two beans last saved with hot false match the hotFlage filter, and the
        // assertion also fixes their order: 2, then 12.
        assertEquals(Arrays.asList("2", "12"), ids(db.queryListFromDBType(new String[]{"hotFlage"}, new Object[]{false})));

        // Deleting an id reports true while the row exists and false once it is gone.
        assertTrue(db.deleteSingleToDB("1"));
        assertFalse(db.deleteSingleToDB("1"));
        assertNull(db.queryBeanFromDB("1"));
        // Updating an id that has no row reports false rather than inserting it.
        assertFalse(db.updateSingleToDB(brand("99", "无", false)));
        db.deleteListFromDB();
        assertTrue(db.queryListFromDB().isEmpty());
    }

    @Test
    public void releasePickersReadTheListsTheHomeCached() throws Exception {
        app.login(AppRule.DEMO_PHONE, AppRule.DEMO_PASSWORD);
        TabHomeActivity home = Robolectric.buildActivity(TabHomeActivity.class).setup().get();
        DataManager data = DataManager.getInstance(home);
        // The pickers read only the cache, so all three lists must be non-empty before ReleaseAct
        // is built.
        Wait.until("cached lists", () -> !data.getListString("BRAND").isEmpty()
                && !data.getListString("TYPE_BEAN").isEmpty() && !data.getListString("EMISSION").isEmpty());
        // the cached brands are the server's, without the "全部品牌" head the filter adds
        assertFalse(data.getListString("BRAND").contains("全部"));
        assertFalse(data.getListString("TYPE_BEAN").contains("全部"));

        ReleaseAct release = Robolectric.buildActivity(ReleaseAct.class).setup().get();
        List<List<CityNameBean>> picked = new ArrayList<>();
        // Each attempt taps the brand row and puts the list from the started SelectAct intent at
        // index 0, so picked.get(0) is always the latest attempt; the wait repeats until that list
        // is non-empty.
        Wait.until("certified user's pickers filled", () -> {
            click(release, R.id.llCarBrand);
            picked.add(0, options(shadowOf(release).getNextStartedActivity()));
            return !picked.get(0).isEmpty();
        });
        List<CityNameBean> brands = picked.get(0);
        assertEquals(12, brands.size());
        assertEquals("奥迪", brands.get(0).getCityName());
        click(release, R.id.llCarType);
        assertEquals("轿车", options(shadowOf(release).getNextStartedActivity()).get(0).getCityName());
    }

    /**
     * Fails unless the intent targets SelectAct; the unchecked cast relies on the "list" extra
     * holding CityNameBean items.
     */
    @SuppressWarnings("unchecked")
    private static List<CityNameBean> options(Intent intent) {
        assertEquals(SelectAct.class.getName(), intent.getComponent().getClassName());
        return (List<CityNameBean>) intent.getSerializableExtra("list");
    }

    /**
     * Builds a brand bean with only an id, a name and the hot flag set, the fields the table test
     * reads back.
     */
    private static CarBrandBean brand(String id, String name, boolean hot) {
        CarBrandBean bean = new CarBrandBean(name);
        bean.setId(id);
        bean.setHotFlage(hot);
        return bean;
    }

    private static List<String> ids(List<CarBrandBean> list) {
        List<String> ids = new ArrayList<>();
        for (CarBrandBean bean : list) {
            ids.add(bean.getId());
        }
        return ids;
    }
}
