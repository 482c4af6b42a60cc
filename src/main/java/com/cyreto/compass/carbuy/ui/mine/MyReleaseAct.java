/*
 * Shows the user's published items in four tabs, each a MyReleaseFrag for one review status: NONE,
 * WAIT, PASS or REJECT. The optional from extra picks the tab shown first. Opening on tab 1 also
 * puts a message icon on the toolbar that opens MessageAct. Any later tab selection hides that
 * icon.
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
import com.cyreto.compass.carbuy.ui.home.MessageAct;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发布
 */
public class MyReleaseAct extends BaseAppActivity {
	@Bind(R.id.commonTabLayout)
	TabLayout commonTabLayout;
	@Bind(R.id.commonViewPager)
	ViewPager commonViewPager;
	/**
	 * Read from the intent only when present, else tab 0 (全部发布); parsed as an int in
	 * initializeView.
	 */
	private String from = "0";
	
	/**
	 * tabNames and fragmentList are filled in the same order, so index i of each describes one
	 * page.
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
		setTitleName("我的发布");
	}
	
	@Override
	protected void initializeView() {
		tabNames.add("全部发布");
		tabNames.add("待审核");
		tabNames.add("已发布");
		tabNames.add("审核失败");
		fragmentList.add(MyReleaseFrag.newInstance("我的", "NONE"));
		fragmentList.add(MyReleaseFrag.newInstance("我的", "WAIT"));
		fragmentList.add(MyReleaseFrag.newInstance("我的", "PASS"));
		fragmentList.add(MyReleaseFrag.newInstance("我的", "REJECT"));
		
		// "from" doubles as the initially selected tab index
		int intFrom = Integer.parseInt(from);
		// from must be a decimal int from 0 to 3, the indexes of the four tabs. With "1" the
		// toolbar shows the message icon; any other value hides it.
		if (intFrom == 1) {
			znzToolBar.setNavRightImg(R.mipmap.xiaoxi);
			znzToolBar.setOnNavRightClickListener(view -> gotoActivity(MessageAct.class));
		} else {
			znzToolBar.setNavRightGone();
		}
		commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList));
		commonTabLayout.setupWithViewPager(commonViewPager);
		// A limit of four keeps every fragment alive, so switching tabs does not recreate them.
		commonViewPager.setOffscreenPageLimit(fragmentList.size());
		commonViewPager.setCurrentItem(intFrom);
		// The tab listener is added after this select, so opening on tab 1 keeps the icon.
		// Selecting any other tab later, and then tab 1 again, hides it; reselecting the current
		// tab leaves it as it is.
		commonTabLayout.getTabAt(intFrom).select();
		commonTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				znzToolBar.setNavRightGone();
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
	protected void loadDataFromServer() {
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills the two @Bind fields through MyReleaseAct$$ViewBinder.
		ButterKnife.bind(this);
	}
}
