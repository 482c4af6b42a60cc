/*
 * Shows the user's followed cars in the base refreshable list. The base class fetches data through
 * requestCustomeRefreshObservable and passes a success to onRefreshSuccess, which appends the
 * parsed rows and redraws the list. The activity listens on the event bus between onCreate and
 * onDestroy, so another screen can ask it to reload.
 */
package com.cyreto.compass.carbuy.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.adapter.CarAdapter;
import com.cyreto.compass.carbuy.base.BaseAppListActivity;
import com.cyreto.compass.carbuy.bean.CarBean;
import com.cyreto.compass.carbuy.event.EventRefresh;
import com.cyreto.compass.znzlibray.eventbus.EventManager;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * 我的关注
 */
public class MineFollowAct extends BaseAppListActivity {
	
	@Override
	protected int[] getLayoutResource() {
		return new int[]{R.layout.common_list_layout_withnav, 1};
	}
	
	@Override
	protected void initializeNavigation() {
		setTitleName( "我的关注");
	}
	
	@Override
	protected void initializeView() {
		// The adapter wraps dataList itself, so appending to that list and notifying is enough to
		// show new rows. The from label tells CarAdapter which screen it is on.
		adapter = new CarAdapter(dataList);
		rvRefresh.setAdapter(adapter);
		((CarAdapter)adapter).setFrom("我的关注");
	}
	
	@Override
	protected RecyclerView.LayoutManager getLayoutManager() {
		return null;
	}
	
	@Override
	protected void initializeVariate() {}
	
	@Override
	protected void loadDataFromServer() {}
	
	@Override
	protected Observable<ResponseBody> requestCustomeRefreshObservable() {
		return mModel.requestFollowList(params);
	}
	
	@Override
	protected void onRefreshSuccess(String result) {
		// Appends the rows array of responseJson as CarBean items, adding to dataList rather than
		// replacing it.
		dataList.addAll(JSONArray.parseArray(responseJson.getString("rows"), CarBean.class));
		adapter.notifyDataSetChanged();
	}
	
	@Override
	protected void onRefreshFail(String errString) {}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(EventRefresh event) {
		// Only events whose flag is 263 reload the list; all other events are ignored.
		if (event.getFlag() == 263) {
			resetRefresh();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This registration is paired with the unregister in onDestroy, so events stop reaching
		// the activity once it is destroyed.
		EventManager.register(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventManager.unregister(this);
	}
	
}
