/*
 * Single-choice list screen. A caller builds the extras with startSelectAct and starts this for a
 * result. initializeVariate reads the extras back, and initializeView lists each item's name; a
 * tap returns the picked item and finishes. Nothing is loaded from the server.
 */
package com.cyreto.compass.carbuy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.base.BaseAppActivity;
import com.cyreto.compass.carbuy.bean.CityNameBean;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:单项选择
 * Lists the names of the given items (CityNameBean used as an id and name pair). Tapping one
 * returns it as the Serializable extra "value" with RESULT_OK and closes the screen.
 */
public class SelectAct extends BaseAppActivity {
    private String title;
    private String hint;
    private List<CityNameBean> dataList = new ArrayList<>();

    /**
     * Builds the extras for starting this screen: the toolbar title, a label shown above the list,
     * and the items to choose from.
     */
    public static Bundle startSelectAct(String title, String hint, List<CityNameBean> list) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("hint", hint);
        // The copy gives putSerializable a Serializable type, which the List interface is not; the
        // items are written along with it.
        bundle.putSerializable("list", new ArrayList<>(list));
        return bundle;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_select, 1};
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initializeVariate() {
        title = getIntent().getStringExtra("title");
        hint = getIntent().getStringExtra("hint");
        // The cast is unchecked. A missing extra gives null, which leaves dataList empty so the
        // screen shows no rows.
        List<CityNameBean> list = (List<CityNameBean>) getIntent().getSerializableExtra("list");
        if (list != null) {
            dataList.addAll(list);
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName(title);
    }

    @Override
    protected void initializeView() {
        TextView tvHint = bindViewById(R.id.tvHint);
        mDataManager.setValueToView(tvHint, hint);
        RecyclerView rvSelect = bindViewById(R.id.rvSelect);
        rvSelect.setLayoutManager(new LinearLayoutManager(activity));
        BaseQuickAdapter<CityNameBean, BaseViewHolder> adapter =
                new BaseQuickAdapter<CityNameBean, BaseViewHolder>(R.layout.item_lv_city_name, dataList) {
                    @Override
                    protected void convert(BaseViewHolder helper, CityNameBean item) {
                        helper.setText(R.id.tvTitle, item.getCityName());
                    }
                };
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Intent intent = new Intent();
            // The whole bean is returned, so the caller gets both its id and its name.
            intent.putExtra("value", dataList.get(position));
            // setResult has to come before finish, or the caller would not get RESULT_OK with this
            // extra.
            setResult(RESULT_OK, intent);
            finish();
        });
        rvSelect.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {

    }
}
