package com.cyreto.compass.znzlibray.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.cyreto.compass.znzlibray.common.DataManager;

import java.util.List;

/**
 * RecyclerView adapter over a caller-owned list: the list reference is kept, so changes made to it
 * show after notifyDataSetChanged. Each row's work is done by its BaseRecyclerHolder.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerHolder> {
    protected Context context;
    protected List<T> dataList;
    protected DataManager mDataManager;

    public BaseRecyclerAdapter(Context context, List<T> data) {
        this.context = context;
        // The caller's list is kept, not copied.
        this.dataList = data;
        this.mDataManager = DataManager.getInstance(context);
    }

    /**
     * Needs a non-null list and a position inside it.
     */
    public T getItemObject(int position) {
        return dataList.get(position);
    }

    /**
     * Creates the holder for a row; called from onCreateViewHolder.
     */
    public abstract BaseRecyclerHolder onZnzCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onZnzCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerHolder holder, int position) {
        // The holder reads its own item by position.
        holder.onBindViewHolder(position);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return dataList == null ? 0 : dataList.size();
    }
}
