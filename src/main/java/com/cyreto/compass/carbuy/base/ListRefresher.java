package com.cyreto.compass.carbuy.base;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.znzlibray.base_znz.BaseModel;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscription;
import rx.observables.ConnectableObservable;
import rx.schedulers.Schedulers;

/**
 * The paging of BaseAppListActivity and BaseAppListFragment. R.id.rvRefresh scrolled to its end
 * requests the next page while the last one was full; the optional R.id.swipeRefresh pulls the
 * first page again. Each request carries pageNum (from 1) and pageSize in the screen's params;
 * a request still running is cancelled by the next one, and answers of a replaced request are
 * dropped.
 */
abstract class ListRefresher {
    /**
     * A page of fewer rows than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 10;

    private SwipeRefreshLayout swipeRefresh;
    private int pageNum = 1;
    /**
     * Once false, scrolling loads nothing more until reset.
     */
    private boolean hasMore = true;
    /**
     * Bumped by every cancel. An answer carrying an older index is dropped.
     */
    private int requestIndex;
    private Subscription refreshSubscription;

    abstract BaseModel model();

    abstract Map<String, String> params();

    abstract Observable<ResponseBody> request();

    /**
     * Hands a page to the screen; returns how many rows it added.
     */
    abstract int onPage(int page, JSONObject responseObject, String data);

    abstract void onFail(String message);

    void attach(Context context, SwipeRefreshLayout swipeRefresh, RecyclerView rvRefresh, RecyclerView.LayoutManager layoutManager) {
        this.swipeRefresh = swipeRefresh;
        // A null layoutManager gives a vertical list.
        rvRefresh.setLayoutManager(layoutManager != null ? layoutManager : new LinearLayoutManager(context));
        rvRefresh.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only while scrolling down, with no request running and the bottom reached.
                if (dy > 0 && hasMore && refreshSubscription == null && !recyclerView.canScrollVertically(1)) {
                    requestPage(pageNum + 1);
                }
            }
        });
    }

    void reset() {
        hasMore = true;
        requestPage(1);
    }

    private void requestPage(final int page) {
        // Cancel first, so index captures the bumped value.
        cancel();
        final int index = requestIndex;
        // Set before the answer comes, so a failed page has to step it back.
        pageNum = page;
        // Put before request(), so the screen's Observable is built with them.
        params().put("pageNum", String.valueOf(page));
        params().put("pageSize", String.valueOf(PAGE_SIZE));
        // connect() starts the upstream and returns the Subscription that cancel() unsubscribes;
        // replay keeps values for a subscriber that comes late.
        ConnectableObservable<ResponseBody> observable = request()
                .subscribeOn(Schedulers.io())
                .replay();
        model().request(observable, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                if (index != requestIndex) return;
                // Cleared before onPage, so a scroll made during onPage can ask for the next page.
                refreshSubscription = null;
                stopRefreshing();
                // 10 rows added means there may be more; 7 means this was the last page.
                hasMore = onPage(page, responseObject, response.getString("data")) >= PAGE_SIZE;
            }

            @Override
            public void onFail(String message) {
                // Checked before super.onFail, so the base handling runs only for the current
                // request.
                if (index != requestIndex) return;
                super.onFail(message);
                refreshSubscription = null;
                stopRefreshing();
                // A failed page 3 leaves pageNum at 2, so the next scroll asks for page 3 again.
                if (page > 1) {
                    pageNum = page - 1;
                }
                ListRefresher.this.onFail(message);
            }
        });
        refreshSubscription = observable.connect();
    }

    /**
     * Drops the request still running, if any.
     */
    void cancel() {
        // Bumped even with nothing running, so the listener of any earlier request no longer
        // matches.
        requestIndex++;
        if (refreshSubscription != null) {
            refreshSubscription.unsubscribe();
            refreshSubscription = null;
        }
    }

    private void stopRefreshing() {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }
}
