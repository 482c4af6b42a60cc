package com.cyreto.compass.carbuy.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.base.BaseAppActivity;
import com.cyreto.compass.carbuy.event.EventRefresh;
import com.cyreto.compass.carbuy.ui.home.CarListFrag;
import com.cyreto.compass.carbuy.ui.home.HomeFrag;
import com.cyreto.compass.carbuy.ui.mine.MineFrag;
import com.cyreto.compass.znzlibray.eventbus.EventManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:首页底部标签(首页 / 竞拍 / 我的)
 * The three fragments are added on their first selection and then only shown or hidden, so each
 * keeps its state. EventRefresh flag 261 (HomeFrag's "buy car" entry) selects the auction tab.
 */
public class TabHomeActivity extends BaseAppActivity {
    private static final int TAB_HOME = 0;
    private static final int TAB_AUCTION = 1;
    private static final int TAB_MINE = 2;

    private List<Fragment> fragmentList = new ArrayList<>();
    private List<TextView> tabList = new ArrayList<>();
    /**
     * -1 means no tab shown yet, so the first selectTab(TAB_HOME) is not skipped as a repeat.
     */
    private int currentIndex = -1;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_tab_home};
    }

    @Override
    protected void initializeVariate() {
        // After a re-creation the fragment manager already holds the added tabs; reuse them
        // instead of adding second copies.
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The tags come from getTag and must match those selectTab adds with, or restored
        // fragments are not found.
        Fragment home = fragmentManager.findFragmentByTag(getTag(TAB_HOME));
        Fragment auction = fragmentManager.findFragmentByTag(getTag(TAB_AUCTION));
        Fragment mine = fragmentManager.findFragmentByTag(getTag(TAB_MINE));
        // The single-argument form sets "from"="竞拍" and no "type": the public auction list with
        // its filter bar.
        fragmentList.add(home != null ? home : new HomeFrag());
        fragmentList.add(auction != null ? auction : CarListFrag.newInstance("竞拍"));
        fragmentList.add(mine != null ? mine : new MineFrag());
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {
        tabList.add(bindViewById(R.id.tvTabHome));
        tabList.add(bindViewById(R.id.tvTabAuction));
        tabList.add(bindViewById(R.id.tvTabMine));
        for (int i = 0; i < tabList.size(); i++) {
            // A per-iteration copy, since the lambda needs an effectively final value.
            final int index = i;
            tabList.get(i).setOnClickListener(v -> selectTab(index));
        }
        // After a re-creation currentIndex is -1 again, so home is shown; restored fragments are
        // already added and are shown, not added twice.
        selectTab(TAB_HOME);
    }

    @Override
    protected void loadDataFromServer() {

    }

    /**
     * Shows the fragment at index (adding it the first time) and hides the others. Hidden
     * fragments get onHiddenChanged, which the list fragments use to reload.
     */
    private void selectTab(int index) {
        // Tapping the current tab does nothing; its fragment is not shown again.
        if (index == currentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            Fragment fragment = fragmentList.get(i);
            if (i == index) {
                if (fragment.isAdded()) {
                    transaction.show(fragment);
                } else {
                    // The tag lets initializeVariate find this fragment after a re-creation.
                    transaction.add(R.id.flTabContainer, fragment, getTag(i));
                }
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
            // Every tab label is recoloured, so exactly one is orange after the switch.
            tabList.get(i).setTextColor(mDataManager.getColor(i == index ? R.color.orange : R.color.text_gray));
        }
        // Run at once, so isAdded() is current for the next switch.
        transaction.commitNow();
        // Set only after the commit has run, so a failed switch does not change it.
        currentIndex = index;
    }

    private String getTag(int index) {
        return "tab" + index;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate to onDestroy, so a flag 261 sent while this screen is in the
        // background still switches the tab.
        EventManager.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Other flags are meant for other subscribers and are ignored here.
        if (event.getFlag() == 261) {
            selectTab(TAB_AUCTION);
        }
    }
}
