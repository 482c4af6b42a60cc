/*
 * Shows a refreshable car list in one of two modes, a public list and a personal list chosen by
 * the type argument. In the public list's 竞拍 mode it also shows a row of filter tabs, and each tab
 * choice becomes a removable chip and a request parameter. initializeVariate builds the fixed
 * sort, status, price and mileage option lists. loadDataFromServer fills the car type, brand and
 * emission lists from responses. initializeView picks the list adapter and wires the chip row.
 * Every popup choice updates filterList, which requestCustomeRefreshObservable turns into params
 * on the next resetRefresh, and event-bus messages or the clear button reset the list or reload
 * it.
 */
package com.cyreto.compass.carbuy.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.adapter.CarAdapter;
import com.cyreto.compass.carbuy.adapter.CarAuctionAdapter;
import com.cyreto.compass.carbuy.adapter.SearchFilterAdapter;
import com.cyreto.compass.carbuy.base.BaseAppListFragment;
import com.cyreto.compass.carbuy.bean.CarBean;
import com.cyreto.compass.carbuy.bean.CarBrandBean;
import com.cyreto.compass.carbuy.bean.CarTypeBean;
import com.cyreto.compass.carbuy.event.EventRefresh;
import com.cyreto.compass.carbuy.ui.mine.OrderDetailAct;
import com.cyreto.compass.carbuy.utils.AppUtils;
import com.cyreto.compass.carbuy.utils.PopupWindowManager;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class CarListFrag extends BaseAppListFragment<CarBean> {
    @Bind(R.id.rvFilter)
    RecyclerView rvFilter;
    @Bind(R.id.tvDelete)
    TextView tvDelete;
    @Bind(R.id.llFilter)
    LinearLayout llFilter;
    @Bind(R.id.tvSort)
    TextView tvSort;
    @Bind(R.id.ivSort)
    ImageView ivSort;
    @Bind(R.id.llSort)
    LinearLayout llSort;
    @Bind(R.id.tvCarType)
    TextView tvCarType;
    @Bind(R.id.ivCarType)
    ImageView ivCarType;
    @Bind(R.id.llCarType)
    LinearLayout llCarType;
    @Bind(R.id.tvBrand)
    TextView tvBrand;
    @Bind(R.id.ivBrand)
    ImageView ivBrand;
    @Bind(R.id.llBrand)
    LinearLayout llBrand;
    @Bind(R.id.tvMore)
    TextView tvMore;
    @Bind(R.id.ivMore)
    ImageView ivMore;
    @Bind(R.id.llMore)
    LinearLayout llMore;
    @Bind(R.id.llCategory)
    LinearLayout llCategory;
    /**
     * Chips shown in rvFilter. Each chip's type label, such as 价格, names the tab it came from, and
     * its key and id become one request parameter. The popup callbacks overwrite an existing chip
     * of the same type instead of adding another, so each type has at most one chip.
     */
    private List<CarTypeBean> filterList = new ArrayList<>();
    /**
     * Mode string taken from the arguments. In the public list it selects a fixed status, or for
     * 竞拍 turns on the filter bar and the chip parameters. In the personal list it selects which
     * status is requested.
     */
    private String from;
    /**
     * When non-blank, requests go to requestMineCarList. Only the exact value 我的 also switches the
     * adapter to CarAuctionAdapter.
     */
    private String type;
    private SearchFilterAdapter searchFilterAdapter;
    /**
     * Options for the car type popup. They are filled by the CAR_TYPE response with a 全部车型 entry
     * inserted at index 0.
     */
    private List<CarTypeBean> carTypeBeanList = new ArrayList<>();
    /**
     * Option lists for the "more" popup: status, price range and mileage. Index 0 of each is the
     * "全部" entry with a null id, so selecting it adds no request parameter.
     */
    private List<CarTypeBean> statusBeanList = new ArrayList<>();
    private List<CarTypeBean> priceBeanList = new ArrayList<>();
    private List<CarTypeBean> mileageBeanList = new ArrayList<>();
    /**
     * Sort options. Unlike the other lists there is no 全部 entry and no default check, so resetting
     * it leaves nothing checked.
     */
    private List<CarTypeBean> sortBeanList = new ArrayList<>();
    /**
     * Options shown in the more popup, filled by the EMISSION response with 全部 at index 0.
     */
    private List<CarTypeBean> emissionBeanList = new ArrayList<>();
    /**
     * Options for the brand popup, filled by the brand response with 全部品牌 at index 0.
     */
    private List<CarBrandBean> carBrandBeanList = new ArrayList<>();

    /**
     * Builds the personal-list variant. from should be one of 未中标, 已中标 or 正在竞拍 to add a status,
     * and it must not be null, because the personal request branch switches on it.
     */
    public static CarListFrag newInstance(String type, String from) {
        Bundle args = new Bundle();
        args.putString("from", from);
        args.putString("type", type);
        CarListFrag fragment = new CarListFrag();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Leaves type unset, so the fragment shows the public list and from alone decides the request
     * parameters.
     */
    public static CarListFrag newInstance(String from) {
        Bundle args = new Bundle();
        args.putString("from", from);
        CarListFrag fragment = new CarListFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_auction};
    }

    /**
     * Reads the arguments and builds the fixed option lists. Each entry is built from a display
     * name, the id sent as the parameter value, the chip type label and the request key, in the
     * same order the popup callbacks later use. Price and mileage ids are lower,upper pairs, e.g.
     * "10,20" for 10~20万, while the top band carries only a lower bound, e.g. "40" for 40万以上.
     */
    @Override
    protected void initializeVariate() {
        if (getArguments() != null) {
            from = getArguments().getString("from");
            type = getArguments().getString("type");
        }
        sortBeanList.add(new CarTypeBean("按竞拍时间排序", "1", "排序", "sortName"));
        sortBeanList.add(new CarTypeBean("按价格排序", "2", "排序", "sortName"));
        sortBeanList.add(new CarTypeBean("按车龄排序", "3", "排序", "sortName"));
        sortBeanList.add(new CarTypeBean("按里程排序", "4", "排序", "sortName"));
        statusBeanList.add(new CarTypeBean("全部", null, "状态", "status"));
        statusBeanList.add(new CarTypeBean("正在竞拍", "1", "状态", "status"));
        statusBeanList.add(new CarTypeBean("竞拍预告", "2", "状态", "status"));
        statusBeanList.add(new CarTypeBean("最近成交", "3", "状态", "status"));
        // Checking index 0 makes 全部 the default selection. The chip-delete and clear handlers
        // restore exactly this state.
        statusBeanList.get(0).setChecked(true);
        priceBeanList.add(new CarTypeBean("全部", null, "价格", "price"));
        priceBeanList.add(new CarTypeBean("0~5万", "0,5", "价格", "price"));
        priceBeanList.add(new CarTypeBean("0~10万", "0,10", "价格", "price"));
        priceBeanList.add(new CarTypeBean("10~20万", "10,20", "价格", "price"));
        priceBeanList.add(new CarTypeBean("20~30万", "20,30", "价格", "price"));
        priceBeanList.add(new CarTypeBean("30~40万", "30,40", "价格", "price"));
        priceBeanList.add(new CarTypeBean("40万以上", "40", "价格", "price"));
        priceBeanList.get(0).setChecked(true);
        mileageBeanList.add(new CarTypeBean("全部", null, "里程数", "milage"));
        mileageBeanList.add(new CarTypeBean("3万公里内", "0,3", "里程数", "milage"));
        mileageBeanList.add(new CarTypeBean("5万公里内", "0,5", "里程数", "milage"));
        mileageBeanList.add(new CarTypeBean("5~9万公里", "5,9", "里程数", "milage"));
        mileageBeanList.add(new CarTypeBean("9~13万公里", "9,13", "里程数", "milage"));
        mileageBeanList.add(new CarTypeBean("13万公里以上", "13", "里程数", "milage"));
        mileageBeanList.get(0).setChecked(true);

    }

    @Override
    protected void initializeView() {
        // Any type other than 我的, including blank, gets CarAdapter. Both adapters receive from so
        // their rows can depend on the mode.
        if (!StringUtil.isBlank(type) && type.equals("我的")) {
            adapter = new CarAuctionAdapter(dataList);
            CarAuctionAdapter carAuctionAdapter = (CarAuctionAdapter) adapter;
            carAuctionAdapter.setFrom(from);
        } else {
            adapter = new CarAdapter(dataList);
            CarAdapter carAdapter = (CarAdapter) adapter;
            carAdapter.setFrom(from);
        }
        rvRefresh.setAdapter(adapter);
        // The item's CarBean is read before the switch. llKefu opens MessageAct, and llPay opens
        // OrderDetailAct with the item's order id under the key "id".
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            CarBean carBean = dataList.get(position);
            switch (view.getId()) {
                case R.id.llKefu:
                    gotoActivity(MessageAct.class);
                    break;
                case R.id.llPay:
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("id", carBean.getOrderId());
                    gotoActivity(OrderDetailAct.class, bundle);
                    break;
            }
        });
        // The tab bar is shown only in 竞拍 mode, the only mode whose request reads filterList.
        if (!StringUtil.isBlank(from) && from.equals("竞拍")) {
            mDataManager.setViewVisibility(llCategory, true);
        } else {
            mDataManager.setViewVisibility(llCategory, false);
        }
        searchFilterAdapter = new SearchFilterAdapter(filterList);
        // Chips are laid out in a single horizontal row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFilter.setLayoutManager(linearLayoutManager);
        rvFilter.setAdapter(searchFilterAdapter);
        // Removing a chip first resets the matching option list to its default check so the popups
        // agree with the chips. It then drops the chip, hides the row once it is empty, and
        // reloads. Example: deleting the 价格 chip unchecks every price entry, re-checks 全部 at index
        // 0, and reloads with only the remaining chips.
        searchFilterAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.llDelete:
                    // A chip with a blank type is removed without resetting any option list.
                    if (!StringUtil.isBlank(filterList.get(position).getType())) {
                        switch (filterList.get(position).getType()) {
                            case "车型":
                                for (CarTypeBean carTypeBean : carTypeBeanList) {
                                    carTypeBean.setChecked(false);
                                }
                                // carTypeBeanList is empty while the car type request has not
                                // returned.
                                if (!carTypeBeanList.isEmpty()) carTypeBeanList.get(0).setChecked(true);
                                break;
                            case "价格":
                                for (CarTypeBean carTypeBean : priceBeanList) {
                                    carTypeBean.setChecked(false);
                                }
                                // priceBeanList, statusBeanList and mileageBeanList are filled in
                                // initializeVariate, so index 0 always exists and needs no
                                // emptiness check.
                                priceBeanList.get(0).setChecked(true);
                                break;
                            case "状态":
                                for (CarTypeBean carTypeBean : statusBeanList) {
                                    carTypeBean.setChecked(false);
                                }
                                statusBeanList.get(0).setChecked(true);
                                break;
                            case "里程数":
                                for (CarTypeBean carTypeBean : mileageBeanList) {
                                    carTypeBean.setChecked(false);
                                }
                                mileageBeanList.get(0).setChecked(true);
                                break;
                            case "排序":
                                for (CarTypeBean carTypeBean : sortBeanList) {
                                    carTypeBean.setChecked(false);
                                }
                                // Sort has no default entry, so after this nothing in sortBeanList
                                // is checked.
                                break;
                            case "排放":
                                for (CarTypeBean carTypeBean : emissionBeanList) {
                                    carTypeBean.setChecked(false);
                                }
                                if (!emissionBeanList.isEmpty()) emissionBeanList.get(0).setChecked(true);
                                break;
                            case "品牌":
                                for (CarBrandBean carBrand : carBrandBeanList) {
                                    carBrand.setChecked(false);
                                }
                                if (!carBrandBeanList.isEmpty()) carBrandBeanList.get(0).setChecked(true);
                                break;
                        }
                    }
                    filterList.remove(filterList.get(position));
                    // adapter here is the lambda parameter, i.e. the chip adapter, and it shadows
                    // the list adapter field.
                    adapter.notifyDataSetChanged();
                    if (filterList.isEmpty()) {
                        mDataManager.setViewVisibility(llFilter, false);
                    }
                    resetRefresh();
                    break;
            }
        });
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    /**
     * Fills the car type, brand and emission option lists. Each block uses a Gson-parsed list when
     * that list is non-empty and otherwise sends a request. On success the handler replaces the
     * list with the response's data array, stores it in DataManager under TYPE_BEAN, BRAND or
     * EMISSION, prepends a 全部 entry, and tags every entry with its chip type label and request
     * key. All three requests are independent, so their responses can arrive in any order.
     */
    @Override
    protected void loadDataFromServer() {
        Gson gsonCar = new Gson();
        List<CarTypeBean> carTypes =
                gsonCar.fromJson((String) null, new TypeToken<List<CarTypeBean>>() {
                }.getType());
        if (carTypes != null && !carTypes.isEmpty()) {
            carTypeBeanList.clear();
            carTypeBeanList.addAll(carTypes);
            carTypeBeanList.add(0, new CarTypeBean("全部车型"));
            for (CarTypeBean carTypeBean : carTypeBeanList) {
                carTypeBean.setType("车型");
                carTypeBean.setKey("carModel");
            }
            carTypeBeanList.get(0).setChecked(true);
        } else {
            Map<String, String> map = new HashMap<>();
            // The same requestCarType call serves both car type and emission. The dictCode value
            // CAR_TYPE or EMISSION selects which dictionary comes back.
            map.put("dictCode", "CAR_TYPE");
            mModel.requestCarType(map, new ZnzHttpListener() {

                @Override
                public void onSuccess(JSONObject responseJson) {
                    super.onSuccess(responseJson);
                    // Clearing first makes a repeated load replace the list instead of appending
                    // to it.
                    carTypeBeanList.clear();
                    carTypeBeanList.addAll(JSONArray.parseArray(responseJson.getString("data"), CarTypeBean.class));
                    DataManager.getInstance(getContext()).putList("TYPE_BEAN", carTypeBeanList);
                    // The 全部车型 entry is built from a name only. It is inserted before the tagging
                    // loop, so it too gets type 车型 and key carModel.
                    carTypeBeanList.add(0, new CarTypeBean("全部车型"));
                    for (CarTypeBean carTypeBean : carTypeBeanList) {
                        carTypeBean.setType("车型");
                        carTypeBean.setKey("carModel");
                    }
                    // On failure the list stays empty, and the delete and reset handlers then
                    // have no "全部" entry to check.
                    carTypeBeanList.get(0).setChecked(true);
                }

                @Override
                public void onFail(String errorMsg) {
                    super.onFail(errorMsg);
                }
            });
        }

        Gson gsonBrand = new Gson();
        List<CarBrandBean> brand =
                gsonBrand.fromJson((String) null, new TypeToken<List<CarBrandBean>>() {
                }.getType());
        if (brand != null && !brand.isEmpty()) {
            carBrandBeanList.clear();
            carBrandBeanList.addAll(brand);
            carBrandBeanList.add(0, new CarBrandBean("全部品牌"));
            for (CarBrandBean carBrand : carBrandBeanList) {
                carBrand.setType("品牌");
                carBrand.setKey("carBrand");
            }
            carBrandBeanList.get(0).setChecked(true);
        } else {
            HashMap<String, String> map = new HashMap<>();
            // The brand request is sent with an empty parameter map.
            mModel.requestCarBrand(map, new ZnzHttpListener() {

                @Override
                public void onSuccess(JSONObject responseJson) {
                    super.onSuccess(responseJson);
                    carBrandBeanList.clear();
                    carBrandBeanList.addAll(JSONArray.parseArray(responseJson.getString("data"), CarBrandBean.class));
                    DataManager.getInstance(getContext()).putList("BRAND", carBrandBeanList);
                    carBrandBeanList.add(0, new CarBrandBean("全部品牌"));
                    for (CarBrandBean carBrand : carBrandBeanList) {
                        carBrand.setType("品牌");
                        carBrand.setKey("carBrand");
                    }
                    // The popups and delete handlers rely on index 0 being the checked 全部品牌 entry.
                    carBrandBeanList.get(0).setChecked(true);
                }

                @Override
                public void onFail(String errorMsg) {
                    // Only the base handling runs. carBrandBeanList stays empty, which the isEmpty
                    // checks in the delete and clear handlers allow for.
                    super.onFail(errorMsg);
                }
            });
        }

        Gson gsonEmission = new Gson();
        List<CarTypeBean> emission =
                gsonEmission.fromJson((String) null, new TypeToken<List<CarTypeBean>>() {
                }.getType());
        if (emission != null && !emission.isEmpty()) {
            emissionBeanList.clear();
            emissionBeanList.addAll(emission);
            emissionBeanList.add(0, new CarTypeBean("全部"));
            for (CarTypeBean carTypeBean : emissionBeanList) {
                carTypeBean.setType("排放");
                carTypeBean.setKey("emission");
            }
            emissionBeanList.get(0).setChecked(true);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("dictCode", "EMISSION");
            mModel.requestCarType(map, new ZnzHttpListener() {

                @Override
                public void onSuccess(JSONObject responseJson) {
                    super.onSuccess(responseJson);
                    emissionBeanList.clear();
                    emissionBeanList.addAll(JSONArray.parseArray(responseJson.getString("data"), CarTypeBean.class));
                    // Emission entries get type 排放 and key emission. A chip from the more popup
                    // therefore sends emission=id.
                    DataManager.getInstance(getContext()).putList("EMISSION", emissionBeanList);
                    emissionBeanList.add(0, new CarTypeBean("全部"));
                    for (CarTypeBean carTypeBean : emissionBeanList) {
                        carTypeBean.setType("排放");
                        carTypeBean.setKey("emission");
                    }
                    emissionBeanList.get(0).setChecked(true);
                }

                @Override
                public void onFail(String errorMsg) {
                    super.onFail(errorMsg);
                }
            });
        }
    }

    /**
     * Builds the list request on the inherited params map. With a blank type, from selects a fixed
     * status, e.g. 竞拍预告 puts status=2. For 竞拍, each chip with a non-blank id adds key=id instead,
     * e.g. a 价格 chip with id "10,20" puts price=10,20. Every public request also carries the
     * selected city as areaName. With a non-blank type the request goes to requestMineCarList, and
     * from maps 未中标 to 3, 已中标 to 2 and 正在竞拍 to 1.
     */
    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        if (StringUtil.isBlank(type)) {
            if (!StringUtil.isBlank(from)) {
                switch (from) {
                    case "正在竞拍":
                        params.put("status", "1");
                        break;
                    case "竞拍预告":
                        params.put("status", "2");
                        break;
                    case "最新成交":
                        params.put("status", "3");
                        break;
                    case "竞拍":
                        // Chip keys are distinct per type, so each chip writes its own parameter
                        // and none overwrites another.
                        if (!filterList.isEmpty()) {
                            for (CarTypeBean carTypeBean : filterList) {
                                if (!StringUtil.isBlank(carTypeBean.getId())) {
                                    params.put(carTypeBean.getKey(), carTypeBean.getId());
                                }
                            }
                        }
                        break;
                }
            }
            params.put("areaName", AppUtils.getInstance(activity).getCitySelect());
            return mModel.requestCarList(params);
        } else {
            // A null from throws NullPointerException here, because switching on a null String
            // does so. A value outside the three cases adds no status.
            switch (from) {
                case "未中标":
                    params.put("status", "3");
                    break;
                case "已中标":
                    params.put("status", "2");
                    break;
                case "正在竞拍":
                    params.put("status", "1");
                    break;
            }
            return mModel.requestMineCarList(params);
        }

    }

    /**
     * Parses the inherited responseJson's rows field and appends the cars to dataList rather than
     * replacing them. That is why the 265 and 278 events clear dataList before reloading.
     */
    @Override
    protected void onRefreshSuccess(String response) {
        dataList.addAll(JSONArray.parseArray(responseJson.getString("rows"), CarBean.class));
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onRefreshFail(String errorMsg) {

    }

    /**
     * Rebuilds and resends the request, including the current areaName, each time the fragment
     * becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            resetRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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

    /**
     * Runs on the main thread because it touches views and the adapter. Flags 265 and 278 empty
     * the list before reloading, since onRefreshSuccess only appends. Flag 272 reloads without
     * clearing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        switch (event.getFlag()) {
            case 265:
            case 278:
                dataList.clear();
                resetRefresh();
                break;
            case 272:
                resetRefresh();
                break;
            case 1536:
                // reset the filter tabs to their unselected look
                tvMore.setTextColor(getResources().getColor(R.color.text_color));
                tvMore.getPaint().setFakeBoldText(false);
                ivMore.setImageResource(R.mipmap.xiajiantou);
                tvCarType.setTextColor(getResources().getColor(R.color.text_color));
                tvCarType.getPaint().setFakeBoldText(false);
                ivCarType.setImageResource(R.mipmap.xiajiantou);
                tvBrand.setTextColor(getResources().getColor(R.color.text_color));
                tvBrand.getPaint().setFakeBoldText(false);
                ivBrand.setImageResource(R.mipmap.xiajiantou);
                tvSort.setTextColor(getResources().getColor(R.color.text_color));
                tvSort.getPaint().setFakeBoldText(false);
                ivSort.setImageResource(R.mipmap.xiajiantou);
                break;
        }
    }

    /**
     * Clear button: drops every chip, hides the chip row, reloads, then resets every option list
     * to its default. Resetting the lists after resetRefresh is harmless, because the request
     * reads only filterList. The car type, brand and emission lists are guarded with isEmpty
     * because their responses may not have arrived yet.
     */
    @OnClick(R.id.tvDelete)
    public void onViewClicked() {
        filterList.clear();
        mDataManager.setViewVisibility(llFilter, false);
        resetRefresh();
        for (CarTypeBean carTypeBean : sortBeanList) {
            carTypeBean.setChecked(false);
        }
        for (CarTypeBean carTypeBean : carTypeBeanList) {
            carTypeBean.setChecked(false);
        }
        if (!carTypeBeanList.isEmpty()) carTypeBeanList.get(0).setChecked(true);
        for (CarBrandBean carBrand : carBrandBeanList) {
            carBrand.setChecked(false);
        }
        if (!carBrandBeanList.isEmpty()) carBrandBeanList.get(0).setChecked(true);
        for (CarTypeBean carTypeBean : statusBeanList) {
            carTypeBean.setChecked(false);
        }
        statusBeanList.get(0).setChecked(true);
        for (CarTypeBean carTypeBean : priceBeanList) {
            carTypeBean.setChecked(false);
        }
        priceBeanList.get(0).setChecked(true);
        for (CarTypeBean carTypeBean : emissionBeanList) {
            carTypeBean.setChecked(false);
        }
        if (!emissionBeanList.isEmpty()) emissionBeanList.get(0).setChecked(true);
        for (CarTypeBean carTypeBean : mileageBeanList) {
            carTypeBean.setChecked(false);
        }
        // After this every option list except sort has its 全部 entry checked, matching the state
        // built in initializeVariate and loadDataFromServer.
        mileageBeanList.get(0).setChecked(true);
    }

    /**
     * Each tab highlights itself with deep blue bold text and an up arrow, then opens its popup
     * anchored at llCategory. The callback's typeId holds the chosen entry's name, id, type label
     * and key. If a chip of that type exists, its name and id are overwritten; otherwise a new
     * chip is added. Example: picking 按价格排序 and then 按车龄排序 leaves a single 排序 chip with id 3. The
     * highlight is undone only by the 1536 event.
     */
    @OnClick({R.id.llSort, R.id.llCarType, R.id.llBrand, R.id.llMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llSort:
                tvSort.setTextColor(getResources().getColor(R.color.tv_blue_deep));
                tvSort.getPaint().setFakeBoldText(true);
                ivSort.setImageResource(R.mipmap.shangjiantou);
                PopupWindowManager.getInstance(context).showCarType(sortBeanList,
                        llCategory, (typeName, typeId) -> {
                            // The emptiness check only skips the scan. Both branches add a chip
                            // when none of this type exists yet.
                            if (!filterList.isEmpty()) {
                                boolean hasChip = false;
                                for (CarTypeBean carTypeBean : filterList) {
                                    if (!StringUtil.isBlank(carTypeBean.getType()) && carTypeBean.getType().equals("排序")) {
                                        carTypeBean.setDictName(typeId[0]);
                                        carTypeBean.setId(typeId[1]);
                                        hasChip = true;
                                    }
                                }
                                if (!hasChip) {
                                    filterList.add(new CarTypeBean(typeId[0], typeId[1], typeId[2], typeId[3]));
                                }
                            } else {
                                filterList.add(new CarTypeBean(typeId[0], typeId[1], typeId[2], typeId[3]));
                            }
                            if (!filterList.isEmpty()) {
                                mDataManager.setViewVisibility(llFilter, true);
                            }
                            // Notify and reload after every choice, even when an existing chip was
                            // only changed in place.
                            searchFilterAdapter.notifyDataSetChanged();
                            resetRefresh();
                        });
                break;
            case R.id.llCarType:
                tvCarType.setTextColor(getResources().getColor(R.color.tv_blue_deep));
                tvCarType.getPaint().setFakeBoldText(true);
                ivCarType.setImageResource(R.mipmap.shangjiantou);
                PopupWindowManager.getInstance(context).showCarType(carTypeBeanList,
                        llCategory, (typeName, typeId) -> {
                            if (!filterList.isEmpty()) {
                                boolean hasChip = false;
                                for (CarTypeBean carTypeBean : filterList) {
                                    if (!StringUtil.isBlank(carTypeBean.getType()) && carTypeBean.getType().equals("车型")) {
                                        carTypeBean.setDictName(typeId[0]);
                                        carTypeBean.setId(typeId[1]);
                                        hasChip = true;
                                    }
                                }
                                if (!hasChip) {
                                    filterList.add(new CarTypeBean(typeId[0], typeId[1], typeId[2], typeId[3]));
                                }
                            } else {
                                filterList.add(new CarTypeBean(typeId[0], typeId[1], typeId[2], typeId[3]));
                            }
                            if (!filterList.isEmpty()) {
                                mDataManager.setViewVisibility(llFilter, true);
                            }
                            searchFilterAdapter.notifyDataSetChanged();
                            resetRefresh();
                        });
                break;
            case R.id.llBrand:
                tvBrand.setTextColor(getResources().getColor(R.color.tv_blue_deep));
                tvBrand.getPaint().setFakeBoldText(true);
                ivBrand.setImageResource(R.mipmap.shangjiantou);
                PopupWindowManager.getInstance(context).showCarBrand(carBrandBeanList,
                        llCategory, (typeName, typeId) -> {
                            if (!filterList.isEmpty()) {
                                boolean hasChip = false;
                                for (CarTypeBean carTypeBean : filterList) {
                                    if (!StringUtil.isBlank(carTypeBean.getType()) && carTypeBean.getType().equals("品牌")) {
                                        carTypeBean.setDictName(typeId[0]);
                                        carTypeBean.setId(typeId[1]);
                                        hasChip = true;
                                    }
                                }
                                if (!hasChip) {
                                    filterList.add(new CarTypeBean(typeId[0], typeId[1], typeId[2], typeId[3]));
                                }
                            } else {
                                filterList.add(new CarTypeBean(typeId[0], typeId[1], typeId[2], typeId[3]));
                            }
                            if (!filterList.isEmpty()) {
                                mDataManager.setViewVisibility(llFilter, true);
                            }
                            searchFilterAdapter.notifyDataSetChanged();
                            resetRefresh();
                        });
                break;
            case R.id.llMore:
                tvMore.setTextColor(getResources().getColor(R.color.tv_blue_deep));
                tvMore.getPaint().setFakeBoldText(true);
                ivMore.setImageResource(R.mipmap.shangjiantou);
                // The more popup covers four option lists, so typeName tells which one the choice
                // came from and which chip type to update. Any other name adds no chip but still
                // triggers the reload below.
                PopupWindowManager.getInstance(context).showSearchFilter(statusBeanList, priceBeanList, emissionBeanList, mileageBeanList,
                        llCategory, (typeName, typeId) -> {
                            if (!StringUtil.isBlank(typeName)) {
                                switch (typeName) {
                                    case "状态":
                                        if (!filterList.isEmpty()) {
                                            boolean hasChip = false;
                                            for (CarTypeBean carTypeBean : filterList) {
                                                if (!StringUtil.isBlank(carTypeBean.getType()) && carTypeBean.getType().equals("状态")) {
                                                    carTypeBean.setDictName(typeId[0]);
                                                    carTypeBean.setId(typeId[1]);
                                                    hasChip = true;
                                                }
                                            }
                                            if (!hasChip) {
                                                filterList.add(new CarTypeBean(typeId[0], typeId[1], typeId[2], typeId[3]));
                                            }
                                        } else {
                                            filterList.add(new CarTypeBean(typeId[0], typeId[1], typeId[2], typeId[3]));
                                        }
                                        break;
                                    case "价格":
                                        if (!filterList.isEmpty()) {
                                            boolean hasChip = false;
                                            for (CarTypeBean carTypeBean : filterList) {
                                                if (!StringUtil.isBlank(carTypeBean.getType()) && carTypeBean.getType().equals("价格")) {
                                                    carTypeBean.setDictName(typeId[0]);
                                                    carTypeBean.setId(typeId[1]);
                                                    hasChip = true;
                                                }
                                            }
                                            if (!hasChip) {
                                                filterList.add(new CarTypeBean(typeId[0], typeId[1], typeId[2], typeId[3]));
                                            }
                                        } else {
                                            filterList.add(new CarTypeBean(typeId[0], typeId[1], typeId[2], typeId[3]));
                                        }
                                        break;
                                    case "排放":
                                        if (!filterList.isEmpty()) {
                                            boolean hasChip = false;
                                            for (CarTypeBean carTypeBean : filterList) {
                                                if (!StringUtil.isBlank(carTypeBean.getType()) && carTypeBean.getType().equals("排放")) {
                                                    carTypeBean.setDictName(typeId[0]);
                                                    carTypeBean.setId(typeId[1]);
                                                    hasChip = true;
                                                }
                                            }
                                            if (!hasChip) {
                                                filterList.add(new CarTypeBean(typeId[0], typeId[1], typeId[2], typeId[3]));
                                            }
                                        } else {
                                            filterList.add(new CarTypeBean(typeId[0], typeId[1], typeId[2], typeId[3]));
                                        }
                                        break;
                                    case "里程数":
                                        if (!filterList.isEmpty()) {
                                            boolean hasChip = false;
                                            for (CarTypeBean carTypeBean : filterList) {
                                                if (!StringUtil.isBlank(carTypeBean.getType()) && carTypeBean.getType().equals("里程数")) {
                                                    carTypeBean.setDictName(typeId[0]);
                                                    carTypeBean.setId(typeId[1]);
                                                    hasChip = true;
                                                }
                                            }
                                            if (!hasChip) {
                                                filterList.add(new CarTypeBean(typeId[0], typeId[1], typeId[2], typeId[3]));
                                            }
                                        } else {
                                            filterList.add(new CarTypeBean(typeId[0], typeId[1], typeId[2], typeId[3]));
                                        }
                                        break;
                                }
                            }
                            // Shows the chip row once any chip exists. It is hidden again only by
                            // the chip-delete and clear handlers.
                            if (!filterList.isEmpty()) {
                                mDataManager.setViewVisibility(llFilter, true);
                            }
                            searchFilterAdapter.notifyDataSetChanged();
                            resetRefresh();
                        });
                break;
        }
    }
}
