/*
 * Shows the user's released cars as a list, and lets each row submit, edit, delete or take down a
 * car. newInstance stores the type and from arguments, and initializeVariate reads them back; from
 * goes into the list request and type goes to the adapter. Submit, delete and take-down each pass
 * through a confirm dialog and then call the model. On success each posts EventRefresh with flag
 * 265, which this fragment receives while its view exists; it then clears the list and calls
 * resetRefresh. onRefreshSuccess appends the rows array of the response to dataList.
 */
package com.cyreto.compass.carbuy.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.adapter.MyReleaseAdapter;
import com.cyreto.compass.carbuy.base.BaseAppListFragment;
import com.cyreto.compass.carbuy.bean.CarBean;
import com.cyreto.compass.carbuy.event.EventRefresh;
import com.cyreto.compass.carbuy.ui.release.ReleaseAct;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * 我的车辆
 */

public class MyReleaseFrag extends BaseAppListFragment<CarBean> {
    /**
     * Sent as the type parameter of the list request; it stays null if the fragment was created
     * without arguments.
     */
    private String from;
    private String type;
    @Bind(R.id.llCategory)
    LinearLayout llCategory;

    /**
     * Both values go into the arguments bundle, which Android keeps when it re-creates the
     * fragment, and initializeVariate reads them back.
     */
    public static MyReleaseFrag newInstance(String type, String from) {
        MyReleaseFrag myReleaseFrag = new MyReleaseFrag();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putString("type", type);
        myReleaseFrag.setArguments(bundle);
        return myReleaseFrag;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_auction};
    }

    @Override
    protected void initializeVariate() {
        if (getArguments() != null) {
            from = getArguments().getString("from");
            type = getArguments().getString("type");
        }
    }

    @Override
    protected void initializeView() {
        // The adapter gets the type argument, and its child-button clicks are routed below by view
        // id.
        adapter = new MyReleaseAdapter(dataList);
        ((MyReleaseAdapter) adapter).setFrom(type);
        rvRefresh.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // position indexes dataList, so the row's car id is read once, before the switch, and
            // every action uses it.
            String id = dataList.get(position).getId();
            // btn1, btn3 and btn4 only open a confirm dialog with an action code (1, 2, 3), and
            // the request runs after the user confirms. btn2 opens ReleaseAct with the id instead.
            switch (view.getId()) {
                case R.id.btn1:
                    //提交
                    showDialog("提交成功", "车辆资料提交成功，后台正在审核，\n可在个人中心查看。", id, 1);
                    break;
                case R.id.btn2:
                    //编辑
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    gotoActivity(ReleaseAct.class, bundle);
                    break;
                case R.id.btn3:
                    //删除
                    showDialog("提醒", "该操作不可恢复，\n是否确认删除该车辆信息。", id, 2);
                    break;
                case R.id.btn4:
                    //下架
                    showDialog("提醒", "是否下架该商品，\n下架后车辆不再显示。", id, 3);
                    break;
                default:
                    break;
            }
        });
        //隐藏分类
        mDataManager.setViewVisibility(llCategory, false);
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // String.valueOf turns a null from into the text "null", so the request always carries a
        // type value.
        params.put("type", String.valueOf(from));
        return mModel.getMyReleaseList(params);
    }

    /**
     * action picks the request run on confirm: 1 submits, 2 deletes, and any other value takes the
     * car down. For example, btn4 passes 3, which falls through to sellOut.
     */
    private void showDialog(String title, String msg, String id, int action) {
        new UIAlertDialog(context).builder()
                .setTitle(title)
                .setMsg(msg)
                .setPositiveButton("确认", v -> {
                    if (action == 1) {
                        submit(id);
                    } else if (action == 2) {
                        delete(id);
                    } else {
                        sellOut(id);
                    }
                }).show();
    }

    /**
     * On success this posts flag 265, which onMessageEvent in this fragment handles by reloading
     * the list; delete and sellOut follow the same path.
     */
    private void submit(String id) {
        mModel.submitRelease(id, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                EventBus.getDefault().post(new EventRefresh(265));
            }
        });
    }

    private void delete(String id) {
        mModel.deleteRelease(id, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                EventBus.getDefault().post(new EventRefresh(265));
            }
        });
    }

    private void sellOut(String id) {
        mModel.sellOutRelease(id, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                EventBus.getDefault().post(new EventRefresh(265));
            }
        });
    }

    @Override
    protected void onRefreshSuccess(String resultStr) {
        // This appends rather than replaces, so a reload relies on dataList being cleared first,
        // as the 265 handler does. The rows are read from responseJson, not from resultStr.
        dataList.addAll(JSONArray.parseArray(responseJson.getString("rows"), CarBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String resultStr) {
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void loadDataFromServer() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // When the fragment becomes visible again, the list refresh restarts through
            // resetRefresh.
            resetRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs after super.onCreateView returns, so llCategory is null until then. The
        // event registration here pairs with the unregister in onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        EventManager.register(this);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventManager.unregister(this);
        ButterKnife.unbind(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh message) {
        // Flag 265 comes from this fragment's own submit, delete and take-down callbacks, and
        // other flags are ignored. ThreadMode.MAIN keeps the list and adapter updates on the UI
        // thread.
        switch (message.getFlag()) {
            case 265:
                //刷新列表
                dataList.clear();
                // The shown rows go with the data, so no stale row takes a tap before the reload.
                adapter.notifyDataSetChanged();
                resetRefresh();
                break;
        }
    }
}
