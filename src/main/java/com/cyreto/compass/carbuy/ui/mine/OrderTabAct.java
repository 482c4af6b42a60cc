/*
 * Shows the user's auctions as four tabs, each a CarListFrag built with the same first argument
 * and that tab's label as the second. The launching intent's "from" extra is parsed as the
 * starting tab index. The toolbar's right-hand message icon shows only while tab 1 is active. For
 * the starting tab this is set by hand, and after that a tab listener sets it on every switch.
 */
package com.cyreto.compass.carbuy.ui.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.adapter.ViewPageAdapter;
import com.cyreto.compass.carbuy.base.BaseAppActivity;
import com.cyreto.compass.carbuy.ui.home.CarListFrag;
import com.cyreto.compass.carbuy.ui.home.MessageAct;

import java.util.ArrayList;
import java.util.List;

public class OrderTabAct extends BaseAppActivity {
    /**
     * Raw "from" extra, read in initializeVariate; initializeView parses it as an int, so callers
     * must pass a tab index string from "0" to "3".
     */
    private String from;
    @Bind(R.id.commonTabLayout)
    TabLayout commonTabLayout;
    @Bind(R.id.commonViewPager)
    ViewPager commonViewPager;
    /**
     * Labels and fragments are matched by position: entry i of tabNames titles entry i of
     * fragmentList in the pager adapter.
     */
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_tab_layout, 1};
    }

    @Override
    protected void initializeVariate() {
        if (getIntent().hasExtra("from")) {
            from = getIntent().getStringExtra("from");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("我的竞拍");
    }

    @Override
    protected void initializeView() {
        tabNames.add("全部竞拍");
        tabNames.add("正在竞拍");
        tabNames.add("已中标");
        tabNames.add("未中标");
        fragmentList.add(CarListFrag.newInstance("我的", "全部竞拍"));
        fragmentList.add(CarListFrag.newInstance("我的", "正在竞拍"));
        fragmentList.add(CarListFrag.newInstance("我的", "已中标"));
        fragmentList.add(CarListFrag.newInstance("我的", "未中标"));
        // Example: from = "2" opens the third tab with the icon hidden; index 1 is the only value
        // that shows the message icon.
        int index = Integer.parseInt(from);
        if (index == 1) {
            znzToolBar.setNavRightImg(R.mipmap.xiaoxi);
            znzToolBar.setOnNavRightClickListener(view -> {
                gotoActivity(MessageAct.class);
            });
        } else {
            znzToolBar.setNavRightGone();
        }
        commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(),
                tabNames,
                fragmentList));
        commonTabLayout.setupWithViewPager(commonViewPager);
        // The limit equals the page count (4), so every list fragment stays alive while switching
        // tabs.
        commonViewPager.setOffscreenPageLimit(fragmentList.size());
        commonViewPager.setCurrentItem(index);
        commonTabLayout.getTabAt(index).select();
        // Registered after the initial select, so the starting tab's toolbar state comes from the
        // if/else above, not from this listener.
        commonTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Cases 0, 2 and 3 hide the icon; case 1 shows it and sets its click listener
                // again to open MessageAct.
                switch (tab.getPosition()) {
                    case 0:
                        znzToolBar.setNavRightGone();
                        break;
                    case 1:
                        znzToolBar.setNavRightImg(R.mipmap.xiaoxi);
                        znzToolBar.setOnNavRightClickListener(view -> {
                            gotoActivity(MessageAct.class);
                        });
                        break;
                    case 2:
                        znzToolBar.setNavRightGone();
                        break;
                    case 3:
                        znzToolBar.setNavRightGone();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills commonTabLayout and commonViewPager through OrderTabAct$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void loadDataFromServer() {
    }

}
