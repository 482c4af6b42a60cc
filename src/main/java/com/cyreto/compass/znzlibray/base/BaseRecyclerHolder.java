package com.cyreto.compass.znzlibray.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row holder of BaseRecyclerAdapter: binds itself by position and reports taps on the whole row
 * through onItemClick with the row's current position.
 */
public abstract class BaseRecyclerHolder<T> extends RecyclerView.ViewHolder {
    protected Context context;
    protected T bean;

    public BaseRecyclerHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        itemView.setOnClickListener(v -> {
            // The position as of now, so taps after moves hit the right item. NO_POSITION, as
            // while the row is being removed, ignores the tap.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                onItemClick(v, position);
            }
        });
    }

    public abstract void onBindViewHolder(int position);

    /**
     * Called when the row is tapped; does nothing unless overridden.
     */
    public void onItemClick(View view, int position) {
    }
}
