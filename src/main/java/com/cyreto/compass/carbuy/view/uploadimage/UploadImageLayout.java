package com.cyreto.compass.carbuy.view.uploadimage;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cyreto.compass.carbuy.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked pictures or videos with an add item at the end while there is room. Tapping the
 * add item opens the picker, whose result the host activity gets under this grid's request code
 * and passes back with setList. XML attributes: uploadMaxCount (default 9), uploadStyle (0
 * pictures, 1 videos; default 0), uploadRequestCode (default 188).
 */
public class UploadImageLayout extends FrameLayout {
    private static final int SPAN_COUNT = 4;
    private List<LocalMedia> dataList = new ArrayList<>();
    private UploadImageAdapter adapter;
    private int maxCount;

    public UploadImageLayout(Context context) {
        this(context, null);
    }

    public UploadImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UploadImageLayout);
        maxCount = ta.getInt(R.styleable.UploadImageLayout_uploadMaxCount, 9);
        int style = ta.getInt(R.styleable.UploadImageLayout_uploadStyle, 0);
        int requestCode = ta.getInt(R.styleable.UploadImageLayout_uploadRequestCode, 188);
        ta.recycle();

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        // Drags go to the enclosing scroll container; the grid wraps its content in height.
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter gets dataList itself, so setList refills that list instead of replacing it.
        adapter = new UploadImageAdapter(context, dataList, maxCount, style, requestCode);
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Starts with only the add item when maxCount is above zero.
        setList(new ArrayList<>());
    }

    /**
     * Replaces the grid's items; the add item follows while fewer than the maximum are shown.
     */
    public void setList(List<LocalMedia> list) {
        dataList.clear();
        dataList.addAll(list);
        // With maxCount 9, three items give four entries, while nine give nine and no add item. A
        // longer list is kept whole, with no add item.
        if (dataList.size() < maxCount) {
            LocalMedia add = new LocalMedia();
            // The add item is marked only by this path, so a picked item whose path is exactly
            // "add" is treated as the add item too.
            add.setPath("add");
            dataList.add(add);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Paths of the shown items, without the add item.
     */
    public List<String> getImageList() {
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : dataList) {
            if (!"add".equals(media.getPath())) {
                paths.add(media.getPath());
            }
        }
        return paths;
    }
}
