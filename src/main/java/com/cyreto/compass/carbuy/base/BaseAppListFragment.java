package com.cyreto.compass.carbuy.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscription;
import rx.observables.ConnectableObservable;
import rx.schedulers.Schedulers;

/**
 * Paged list fragment. The layout holds R.id.rvRefresh, optionally inside an R.id.swipeRefresh
 * SwipeRefreshLayout (pull to refresh). The first page is requested right after
 * loadDataFromServer; scrolling to the end requests the next page while the last one was full.
 * Each request carries pageNum (from 1) and pageSize in params; a successful first page empties
 * dataList before onRefreshSuccess appends to it.
 */
public abstract class BaseAppListFragment<T> extends BaseAppFragment {
    private static final int PAGE_SIZE = 10;

    protected List<T> dataList = new ArrayList<>();
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    protected RecyclerView rvRefresh;
    protected Map<String, String> params = new HashMap<>();
    /**
     * The "data" object of the last page received.
     */
    protected JSONObject responseJson;

    private SwipeRefreshLayout swipeRefresh;
    private int pageNum = 1;
    private boolean hasMore = true;
    /**
     * Numbers the requests so that answers of a replaced request are dropped.
     */
    private int requestIndex;
    private Subscription refreshSubscription;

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
        resetRefresh();
    }

    @Override
    void initializeBaseView(View view) {
        super.initializeBaseView(view);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        rvRefresh = (RecyclerView) view.findViewById(R.id.rvRefresh);
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        rvRefresh.setLayoutManager(layoutManager != null ? layoutManager : new LinearLayoutManager(context));
        rvRefresh.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && hasMore && refreshSubscription == null && !recyclerView.canScrollVertically(1)) {
                    requestPage(pageNum + 1);
                }
            }
        });
        if (swipeRefresh != null) {
            swipeRefresh.setOnRefreshListener(this::resetRefresh);
        }
    }

    /**
     * Reloads from the first page; a request still running is cancelled. params starts empty
     * again, requestCustomeRefreshObservable puts the screen's keys back.
     */
    public void resetRefresh() {
        params = new HashMap<>();
        hasMore = true;
        requestPage(1);
    }

    private void requestPage(final int page) {
        if (refreshSubscription != null) {
            refreshSubscription.unsubscribe();
        }
        final int index = ++requestIndex;
        pageNum = page;
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        ConnectableObservable<ResponseBody> observable = requestCustomeRefreshObservable()
                .subscribeOn(Schedulers.io())
                .replay();
        mModel.request(observable, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                if (index != requestIndex) return;
                refreshSubscription = null;
                stopRefreshing();
                responseJson = responseObject;
                if (page == 1) {
                    dataList.clear();
                }
                int before = dataList.size();
                onRefreshSuccess(response.getString("data"));
                hasMore = dataList.size() - before >= PAGE_SIZE;
            }

            @Override
            public void onFail(String message) {
                if (index != requestIndex) return;
                super.onFail(message);
                refreshSubscription = null;
                stopRefreshing();
                if (page > 1) {
                    pageNum = page - 1;
                }
                onRefreshFail(message);
            }
        });
        refreshSubscription = observable.connect();
    }

    private void stopRefreshing() {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {
        requestIndex++;
        if (refreshSubscription != null) {
            refreshSubscription.unsubscribe();
            refreshSubscription = null;
        }
        super.onDestroyView();
    }
}
