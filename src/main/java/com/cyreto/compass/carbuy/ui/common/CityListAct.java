/*
 * Shows the server's city list grouped by each city's lowercase key, with the saved selected city
 * in tvCity. loadDataFromServer fetches the entries and sorts them by key. It then builds one
 * CityBean per distinct key into dataList, the same list given to CityAdapter, and notifies the
 * adapter. The activity is registered on the event bus from onCreate to onDestroy, and either of
 * two refresh flags closes it.
 */
package com.cyreto.compass.carbuy.ui.common;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.adapter.CityAdapter;
import com.cyreto.compass.carbuy.base.BaseAppActivity;
import com.cyreto.compass.carbuy.bean.CityBean;
import com.cyreto.compass.carbuy.bean.CityNameBean;
import com.cyreto.compass.carbuy.event.EventRefresh;
import com.cyreto.compass.carbuy.utils.AppUtils;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CityListAct extends BaseAppActivity {
    @Bind(R.id.rvCity)
    RecyclerView rvCity;
    @Bind(R.id.tvCity)
    TextView tvCity;
    /**
     * This one list instance is handed to CityAdapter and is only cleared and refilled in place,
     * never reassigned.
     */
    private List<CityBean> dataList = new ArrayList<>();
    private CityAdapter adapter;
    /**
     * Stays null when the launching intent has no "from" extra.
     */
    private String from;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_city, 1};
    }

    @Override
    protected void initializeVariate() {
        if (getIntent().hasExtra("from")) {
            from = getIntent().getStringExtra("from");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("选择城市");
    }

    @Override
    protected void initializeView() {
        rvCity.setLayoutManager(new LinearLayoutManager(activity));

        adapter = new CityAdapter(dataList);

        rvCity.setAdapter(adapter);
        tvCity.setText(AppUtils.getInstance(activity).getCitySelect());
    }

    @Override
    protected void loadDataFromServer() {
        // The request is sent with an empty parameter map.
        HashMap<String, String> params = new HashMap<>();
        mModel.requestCityList(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                // Clearing first makes a repeated load replace the groups instead of appending
                // duplicates.
                dataList.clear();
                List<CityNameBean> nameBeen = new ArrayList<>();
                // Copies the parsed "data" array into a mutable list so it can be sorted.
                nameBeen.addAll(JSON.parseArray(response.getString("data"), CityNameBean.class));
                // Orders entries by their lowercase key using String.compareTo, reduced to -1, 0
                // or 1. Collections.sort is stable, so cities sharing a key keep the order the
                // server gave them.
                Collections.sort(nameBeen, new Comparator<CityNameBean>() {
                    @Override
                    public int compare(CityNameBean o1, CityNameBean o2) {
                        if (o1.getLowerCase().compareTo(o2.getLowerCase()) > 0) {
                            return 1;
                        } else if (o1.getLowerCase().compareTo(o2.getLowerCase()) == 0) {
                            return 0;
                        } else {
                            return -1;
                        }
                    }
                });
                // An empty response leaves dataList empty, and the notify below then clears the
                // list on screen.
                if (!nameBeen.isEmpty()) {
                    List<String> lowerCases = new ArrayList<>();
                    // Sorting puts equal keys next to each other, so comparing each entry with the
                    // last distinct key collects every key once, in order. For example, keys a, a,
                    // b, c, c give [a, b, c]. The first key is seeded here, so its matching
                    // entries are skipped by the loop.
                    String lower = nameBeen.get(0).getLowerCase();
                    lowerCases.add(lower);
                    for (CityNameBean nameBean : nameBeen) {
                        if (!nameBean.getLowerCase().equals(lower)) {
                            lowerCases.add(nameBean.getLowerCase());
                            lower = nameBean.getLowerCase();
                        }
                    }
                    // Each key gets a CityBean holding every entry with that key, in sorted order.
                    // For example, a, a, b yields group a with two cities and group b with one.
                    for (String lowerCase : lowerCases) {
                        CityBean cityBean = new CityBean();
                        cityBean.setLowerCase(lowerCase);
                        List<CityNameBean> nameBeans = new ArrayList<>();
                        for (CityNameBean nameBean : nameBeen) {
                            if (nameBean.getLowerCase().equals(lowerCase)) {
                                nameBeans.add(nameBean);
                            }
                        }
                        cityBean.setCityList(nameBeans);
                        dataList.add(cityBean);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String message) {
                // On failure only the base handling runs, and whatever dataList already held stays
                // shown.
                super.onFail(message);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregister in onDestroy, so events are received only while
        // the activity exists.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Either of these two flags closes the screen; any other flag is ignored.
        if (event.getFlag() == 272) {
            finish();
        }
        if (event.getFlag() == 273) {
            finish();
        }
    }
}
