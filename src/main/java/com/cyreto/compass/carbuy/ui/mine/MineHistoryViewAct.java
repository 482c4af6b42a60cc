/*
 * Lists the cars the user has viewed, built on the base refreshable list activity in the same way
 * as the followed-cars list. The toolbar's right-hand text opens a confirm dialog. Confirming
 * sends a clear-history request, and on success resetRefresh reloads the list through
 * requestHistoryViewList.
 */
package com.cyreto.compass.carbuy.ui.mine;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.adapter.CarAdapter;
import com.cyreto.compass.carbuy.base.BaseAppListActivity;
import com.cyreto.compass.carbuy.bean.CarBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.HashMap;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * 历史浏览
 */
public class MineHistoryViewAct extends BaseAppListActivity<CarBean> {
	
	@Override
	protected int[] getLayoutResource() {
		return new int[]{R.layout.common_list_layout_withnav, 1};
	}
	
	@Override
	protected void initializeNavigation() {
		setTitleName("历史浏览");
		znzToolBar.setNavRightText("清除");
		// Nothing is cleared until the positive button is pressed; the negative button is given no
		// listener.
		znzToolBar.setOnNavRightClickListener(view -> {
			new UIAlertDialog(activity).builder()
			                           .setMsg("是否清除历史浏览记录?")
			                           .setNegativeButton("取消", null)
			                           .setPositiveButton("确定", v -> {
				                           // The clear request carries an empty parameter map.
				                           HashMap<String, String> map = new HashMap<>();
				                           mModel.requestClearHistory(map, new ZnzHttpListener() {
					                           @Override
					                           public void onSuccess(JSONObject responseJson) {
						                           super.onSuccess(responseJson);
						                           // Reloads through the base class so the emptied
						                           // history is shown; onFail only defers to the base
						                           // listener.
						                           resetRefresh();
					                           }
					                           
					                           @Override
					                           public void onFail(String message) {
						                           super.onFail(message);
					                           }
				                           });
			                           })
			                           .show();
		});
	}
	
	@Override
	protected void initializeView() {
		// CarAdapter shares dataList, and the from label marks these items as coming from the
		// history screen.
		adapter = new CarAdapter(dataList);
		rvRefresh.setAdapter(adapter);
		((CarAdapter)adapter).setFrom("历史浏览");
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
		return mModel.requestHistoryViewList(params);
	}
	
	@Override
	protected void onRefreshSuccess(String result) {
		// Appends the rows array of responseJson parsed as CarBean items, then redraws the whole
		// list.
		dataList.addAll(JSONArray.parseArray(responseJson.getString("rows"), CarBean.class));
		adapter.notifyDataSetChanged();
	}
	
	@Override
	protected void onRefreshFail(String errString) {}
	
}
