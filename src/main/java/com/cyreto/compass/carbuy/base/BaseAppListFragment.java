package com.cyreto.compass.carbuy.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.znzlibray.base_znz.BaseModel;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * Paged list fragment. The layout holds R.id.rvRefresh, optionally inside an R.id.swipeRefresh
 * SwipeRefreshLayout (pull to refresh); ListRefresher does the paging. The first page is
 * requested right after loadDataFromServer, and a successful first page empties dataList before
 * onRefreshSuccess appends to it.
 */
public abstract class BaseAppListFragment<T> extends BaseAppFragment {
    protected List<T> dataList = new ArrayList<>();
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    protected RecyclerView rvRefresh;
    protected Map<String, String> params = new HashMap<>();
    /**
     * The "data" object of the last page received.
     */
    protected JSONObject responseJson;

    private final ListRefresher refresher = new ListRefresher() {
        @Override
        BaseModel model() {
            return mModel;
        }

        @Override
        Map<String, String> params() {
            return params;
        }

        @Override
        Observable<ResponseBody> request() {
            return requestCustomeRefreshObservable();
        }

        @Override
        int onPage(int page, JSONObject responseObject, String data) {
            // Kept even on a page that adds no rows.
            responseJson = responseObject;
            if (page == 1) {
                dataList.clear();
            }
            // Rows added are counted from the size change, so onRefreshSuccess must append to
            // dataList. For example, 10 rows before and 20 after counts as a full page.
            int before = dataList.size();
            onRefreshSuccess(data);
            return dataList.size() - before;
        }

        @Override
        void onFail(String message) {
            onRefreshFail(message);
        }
    };

    protected abstract Observable<ResponseBody> requestCustomeRefreshObservable();

    /**
     * null gives a vertical LinearLayoutManager.
     */
    protected abstract RecyclerView.LayoutManager getLayoutManager();

    protected abstract void onRefreshSuccess(String result);

    protected abstract void onRefreshFail(String error);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so the hooks have run before page 1 is asked for.
        resetRefresh();
    }

    @Override
    void initializeBaseView(View view) {
        // Runs inside onCreateView before the hooks, so getLayoutManager cannot rely on fields set
        // in initializeVariate.
        super.initializeBaseView(view);
        SwipeRefreshLayout swipeRefresh = view.findViewById(R.id.swipeRefresh);
        rvRefresh = view.findViewById(R.id.rvRefresh);
        // context is already set, because onAttach comes before onCreateView.
        refresher.attach(context, swipeRefresh, rvRefresh, getLayoutManager());
        if (swipeRefresh != null) {
            swipeRefresh.setOnRefreshListener(this::resetRefresh);
        }
    }

    /**
     * Reloads from the first page; a request still running is cancelled. params starts empty
     * again, requestCustomeRefreshObservable puts the screen's keys back.
     */
    public void resetRefresh() {
        // A new map rather than clear(); ListRefresher reads params() again on each request.
        params = new HashMap<>();
        refresher.reset();
    }

    @Override
    public void onDestroyView() {
        // Cancelled with the view. A new view loads page 1 again in onViewCreated.
        refresher.cancel();
        super.onDestroyView();
    }
}
