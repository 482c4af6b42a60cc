/*
 * Shows the home car listing with a row of filter chips above it. Four header rows open popups for
 * sort, car type, brand and emission. Each choice adds or replaces one chip in filterList, then
 * calls resetRefresh, and requestCustomeRefreshObservable rebuilds the query from the chips and
 * the selected city. The sort options are built in initializeVariate, the emission options are
 * requested in loadDataFromServer, and the car type and brand options arrive through their
 * setters. EventRefresh events can also set the brand chip, empty the rows or restore the headers.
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
import com.cyreto.compass.carbuy.adapter.MyReleaseAdapter;
import com.cyreto.compass.carbuy.adapter.SearchFilterAdapter;
import com.cyreto.compass.carbuy.base.BaseAppListFragment;
import com.cyreto.compass.carbuy.bean.CarBean;
import com.cyreto.compass.carbuy.bean.CarBrandBean;
import com.cyreto.compass.carbuy.bean.CarTypeBean;
import com.cyreto.compass.carbuy.event.EventRefresh;
import com.cyreto.compass.carbuy.utils.AppUtils;
import com.cyreto.compass.carbuy.utils.PopupWindowManager;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.time.Utils.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class HomeCarListFrag extends BaseAppListFragment<CarBean> {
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
    @Bind(R.id.rvFilter)
    RecyclerView rvFilter;
    @Bind(R.id.tvDelete)
    TextView tvDelete;
    @Bind(R.id.llFilter)
    LinearLayout llFilter;

    /**
     * Drives the horizontal chip row. It is built over filterList itself, so changes to that list
     * show after notifyDataSetChanged.
     */
    private SearchFilterAdapter searchFilterAdapter;
    /**
     * Holds the active filters, with at most one chip per type, because each popup callback
     * overwrites the chip of the same type before it would add one. A chip's type decides which
     * query parameter it becomes.
     */
    private List<CarTypeBean> filterList = new ArrayList<>();
    /**
     * These are the popup option lists. Once filled, the car type, brand and emission lists each
     * hold an "all" entry at index 0 that starts checked, while sortBeanList has none.
     */
    private List<CarTypeBean> carTypeBeanList = new ArrayList<>();
    private List<CarTypeBean> sortBeanList = new ArrayList<>();
    private List<CarTypeBean> emissionBeanList = new ArrayList<>();
    private List<CarBrandBean> carBrandBeanList = new ArrayList<>();
    /**
     * from and type come from the newInstance arguments, and each is null when it was not passed.
     */
    private String from;
    private String type;
    private HomeFrag frag;
    /**
     * Must be set before any header or chip-delete click, since those handlers call
     * frag.setExpanded() with no null check.
     */
    public void setFrag(HomeFrag frag) {
        this.frag = frag;
    }
    public static HomeCarListFrag newInstance(String from) {
        Bundle args = new Bundle();
        args.putString("from", from);
        HomeCarListFrag fragment = new HomeCarListFrag();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Stores both values under "from" and "type". The one-argument form leaves "type" out, so
     * reading it returns null.
     */
    public static HomeCarListFrag newInstance(String type,String from) {
        Bundle args = new Bundle();
        args.putString("from", from);
        args.putString("type",type);
        HomeCarListFrag fragment = new HomeCarListFrag();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_auction};
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeVariate() {
        // getArguments is null when the fragment was made without newInstance, and then from and
        // type stay null.
        if(getArguments()!=null){
            from = getArguments().getString("from");
            type = getArguments().getString("type");
        }

        // The ids "1" to "4" are the cases that requestCustomeRefreshObservable maps to orderBy
        // keys. "排序" is the chip type, and "sortName" is the key given to each option.
        sortBeanList.add(new CarTypeBean("按发布时间排序","1","排序","sortName"));
        sortBeanList.add(new CarTypeBean("按价格排序","2","排序","sortName"));
        sortBeanList.add(new CarTypeBean("按车龄排序","3","排序","sortName"));
        sortBeanList.add(new CarTypeBean("按里程排序","4","排序","sortName"));
    }

    @Override
    protected void initializeView() {
        // The fourth header is relabelled for the emission filter that llMore opens.
        tvMore.setText("排放标准");
        // adapter, dataList and rvRefresh come from the list base. The car rows show dataList,
        // which onRefreshSuccess appends to, and from is handed to the row adapter.
        adapter = new MyReleaseAdapter(dataList);
        ((MyReleaseAdapter)adapter).setFrom(from);
        rvRefresh.setAdapter(adapter);

        mDataManager.setViewVisibility(llCategory,true);

        // The chip row scrolls horizontally and shows filterList.
        searchFilterAdapter = new SearchFilterAdapter(filterList);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFilter.setLayoutManager(manager);
        rvFilter.setAdapter(searchFilterAdapter);
        // Handles the delete icon on a chip. It resets the options of that chip's type, removes
        // the chip, hides the chip row when it empties and reloads the cars.
        searchFilterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()== R.id.llDelete) {
                    frag.setExpanded();
                    // A chip with a blank type skips the option reset and is only removed.
                    if(!StringUtil.isBlank(filterList.get(position).getType())){
                        switch (filterList.get(position).getType()) {
                            case "排序":
                                // Sort options have no "all" entry, so after deleting a sort chip
                                // nothing is checked.
                                for (CarTypeBean bean: sortBeanList)bean.setChecked(false);
                                break;
                            case "车型":
                                for (CarTypeBean bean: carTypeBeanList)bean.setChecked(false);
                                // Index 0 is the "全部车型" entry inserted by setCarTypeBeanList. If
                                // that setter never ran, this list is empty and nothing is checked.
                                if (!carTypeBeanList.isEmpty()) carTypeBeanList.get(0).setChecked(true);
                                break;
                            case "品牌":
                                for (CarBrandBean bean: carBrandBeanList)bean.setChecked(false);
                                // Index 0 is the "全部品牌" entry inserted by setCarBrandBeanList, if
                                // it ran.
                                if (!carBrandBeanList.isEmpty()) carBrandBeanList.get(0).setChecked(true);
                                break;
                            case "排放":
                                for (CarTypeBean bean: emissionBeanList)bean.setChecked(false);
                                if (!emissionBeanList.isEmpty()) emissionBeanList.get(0).setChecked(true);
                                break;
                        }
                    }
                    filterList.remove(filterList.get(position));
                    // Here adapter is the listener's parameter, which shadows the list field, so
                    // this redraws the chip row and not the car list.
                    adapter.notifyDataSetChanged();
                    if (filterList.isEmpty())
                        mDataManager.setViewVisibility(llFilter, false);
                    // Reloads the cars so that the rebuilt query no longer carries the removed
                    // filter.
                    resetRefresh();
                }
            }
        });
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Rows are appended to dataList; the list base clears it before a first page.
        dataList.addAll(JSONArray.parseArray(responseJson.getString("rows"),CarBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String response) {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // Each chip adds one parameter, chosen by its type. Sort chips map their id to an orderBy
        // key, car type and emission chips send their dictName, and brand chips send their id.
        if(!filterList.isEmpty()){
            for (CarTypeBean bean : filterList){
                // A chip with an empty type ends the whole loop, so chips after it add no
                // parameters.
                if(TextUtil.isEmpty(bean.getType()))break;
                switch (bean.getType()){
                    case "排序":{
                        String sort="";
                        String sortName="";
                        // Any id other than "1" to "4" leaves sort and sortName empty, so an empty
                        // key with an empty value is put.
                        switch (bean.getId()){
                            case "1": {
                                sort = "orderByDateTime";
                                sortName = "发布时间";
                                break;
                            }
                            case "2": {
                                sort = "orderByPrice";
                                sortName = "价格";
                                break;
                            }
                            case "3": {
                                sort = "orderByCarage";
                                sortName = "车龄";
                                break;
                            }
                            case "4": {
                                sort = "orderByMilage";
                                sortName = "里程";
                                break;
                            }
                        }
                        // For example, chip id "2" sends orderByPrice=价格. params starts empty on
                        // each reset, so only the chips still shown are sent.
                        params.put(sort,sortName);
                        break;
                    }
                    case "车型": {
                        // Sends the chip's display name, which the popup callback set from
                        // valueArray[0].
                        params.put("orderBycarModel",bean.getDictName());
                        break;
                    }
                    case "品牌":{
                        // "全部品牌" has no id; a null value is refused by the query map.
                        if(!StringUtil.isBlank(bean.getId()))params.put("brand",bean.getId());
                        break;
                    }
                    case "排放":{
                        params.put("emission",bean.getDictName());
                        break;
                    }
                }
            }
        }

        // The city is read from AppUtils on every request, so a city change shows on the next
        // reset.
        params.put("areaName", AppUtils.getInstance(activity).getCitySelect());
        return mModel.getReleaseList(params);
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment goes from hidden to shown.
        if (!hidden) {
            resetRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base inflates the layout. Binding fills the @Bind fields used throughout, and
        // registering lets onMessageEvent receive EventRefresh posts until onDestroyView.
        View content = super.onCreateView(inflater, container, savedInstanceState);
        EventManager.register(this);
        ButterKnife.bind(this, content);
        return content;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering ends event delivery before unbind sets the views that the handler uses to
        // null.
        EventManager.unregister(this);
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.tvDelete)
    public void onViewClicked() {
        // filterList is emptied before resetRefresh, so the rebuilt query has no filter
        // parameters. The chip row is hidden rather than redrawn.
        filterList.clear();
        mDataManager.setViewVisibility(llFilter,false);
        resetRefresh();
        for (CarTypeBean bean: sortBeanList)bean.setChecked(false);
        for (CarTypeBean bean: carTypeBeanList)bean.setChecked(false);
        // A list whose request failed is empty and has no "all" entry to check.
        if (!carTypeBeanList.isEmpty()) carTypeBeanList.get(0).setChecked(true);
        for (CarBrandBean bean: carBrandBeanList)bean.setChecked(false);
        if (!carBrandBeanList.isEmpty()) carBrandBeanList.get(0).setChecked(true);
        for (CarTypeBean bean: emissionBeanList)bean.setChecked(false);
        if (!emissionBeanList.isEmpty()) emissionBeanList.get(0).setChecked(true);
    }

    /**
     * Each header first marks itself active with deep blue, bold text and the shangjiantou image.
     * It then opens its popup under llCategory with that category's options. Event flag 1536
     * restores all four headers.
     */
    @OnClick({R.id.llSort, R.id.llCarType, R.id.llBrand, R.id.llMore})
    public void onViewClicked(View view) {
        frag.setExpanded(); // 展开
        switch (view.getId()) {
            case R.id.llBrand: {
                tvBrand.setTextColor(getResources().getColor(R.color.tv_blue_deep));
                tvBrand.getPaint().setFakeBoldText(true);
                ivBrand.setImageResource(R.mipmap.shangjiantou);
                // The popup returns valueArray in the order dictName, id, type, key, which is the
                // order the four-argument CarTypeBean constructor takes in initializeVariate.
                PopupWindowManager.getInstance(context).showCarBrand(carBrandBeanList, llCategory, new PopupWindowManager.OnPopupWindowClickListener() {
                    @Override
                    public void onPopupWindowClick(String dictName, String[] valueArray) {
                        // Overwrites the name and id of an existing brand chip, and a new chip is
                        // added only when none exists. For example, choosing brand A and then
                        // brand B leaves one chip that shows B.
                        if(!filterList.isEmpty()) {
                            boolean isOldable=false;
                            for(CarTypeBean bean:filterList){
                                if(!StringUtil.isBlank(bean.getType())&&bean.getType().equals("品牌")){
                                    bean.setDictName(valueArray[0]);
                                    bean.setId(valueArray[1]);
                                    isOldable=true;
                                }

                            }
                            if(!isOldable)filterList.add(new CarTypeBean(valueArray[0], valueArray[1], valueArray[2],valueArray[3]));
                        }else {
                            filterList.add(new CarTypeBean(valueArray[0], valueArray[1], valueArray[2],valueArray[3]));
                        }
                        // filterList cannot be empty here after the add or overwrite, so the chip
                        // row is always shown. Then the chips redraw and the cars reload.
                        if(!filterList.isEmpty()) mDataManager.setViewVisibility(llFilter,true);
                        searchFilterAdapter.notifyDataSetChanged();
                        resetRefresh();
                    }
                });
                break;
            }
            case R.id.llCarType: {
                tvCarType.setTextColor(getResources().getColor(R.color.tv_blue_deep));
                tvCarType.getPaint().setFakeBoldText(true);
                ivCarType.setImageResource(R.mipmap.shangjiantou);
                // Same add-or-replace step as the brand popup, matched on type "车型".
                PopupWindowManager.getInstance(context).showCarType(carTypeBeanList, llCategory, new PopupWindowManager.OnPopupWindowClickListener() {
                    @Override
                    public void onPopupWindowClick(String dictName, String[] valueArray) {
                        if(!filterList.isEmpty()) {
                            boolean isOldable=false;
                            for(CarTypeBean bean:filterList){
                                if(!StringUtil.isBlank(bean.getType())&&bean.getType().equals("车型")){
                                    bean.setDictName(valueArray[0]);
                                    bean.setId(valueArray[1]);
                                    isOldable=true;
                                }

                            }
                            if(!isOldable)filterList.add(new CarTypeBean(valueArray[0], valueArray[1], valueArray[2],valueArray[3]));
                        }else {
                            filterList.add(new CarTypeBean(valueArray[0], valueArray[1], valueArray[2],valueArray[3]));
                        }
                        if(!filterList.isEmpty()) mDataManager.setViewVisibility(llFilter,true);
                        searchFilterAdapter.notifyDataSetChanged();
                        resetRefresh();
                    }
                });
                break;
            }
            case R.id.llMore: {
                tvMore.setTextColor(getResources().getColor(R.color.tv_blue_deep));
                tvMore.getPaint().setFakeBoldText(true);
                ivMore.setImageResource(R.mipmap.shangjiantou);
                // Emission options come from loadDataFromServer. Until that request succeeds this
                // list is empty.
                PopupWindowManager.getInstance(context).showDischarge(emissionBeanList, llCategory, new PopupWindowManager.OnPopupWindowClickListener() {
                    @Override
                    public void onPopupWindowClick(String dictName, String[] valueArray) {
                        if(!filterList.isEmpty()) {
                            boolean isOldable=false;
                            for(CarTypeBean bean:filterList){
                                if(!StringUtil.isBlank(bean.getType())&&bean.getType().equals("排放")){
                                    bean.setDictName(valueArray[0]);
                                    bean.setId(valueArray[1]);
                                    isOldable=true;
                                }

                            }
                            if(!isOldable)filterList.add(new CarTypeBean(valueArray[0], valueArray[1], valueArray[2],valueArray[3]));
                        }else {
                            filterList.add(new CarTypeBean(valueArray[0], valueArray[1], valueArray[2],valueArray[3]));
                        }
                        if(!filterList.isEmpty()) mDataManager.setViewVisibility(llFilter,true);
                        searchFilterAdapter.notifyDataSetChanged();
                        resetRefresh();
                    }
                });
                break;
            }
            case R.id.llSort: {
                tvSort.setTextColor(getResources().getColor(R.color.tv_blue_deep));
                tvSort.getPaint().setFakeBoldText(true);
                ivSort.setImageResource(R.mipmap.shangjiantou);
                // Sort reuses the car type popup with sortBeanList, and its chips are matched on
                // type "排序".
                PopupWindowManager.getInstance(context).showCarType(sortBeanList, llCategory, new PopupWindowManager.OnPopupWindowClickListener() {
                    @Override
                    public void onPopupWindowClick(String dictName, String[] valueArray) {
                        if(!filterList.isEmpty()) {
                            boolean isOldable=false;
                            for(CarTypeBean bean:filterList){
                                if(!StringUtil.isBlank(bean.getType())&&bean.getType().equals("排序")){
                                    bean.setDictName(valueArray[0]);
                                    bean.setId(valueArray[1]);
                                    isOldable=true;
                                }

                            }
                            if(!isOldable)filterList.add(new CarTypeBean(valueArray[0], valueArray[1], valueArray[2],valueArray[3]));
                        }else {
                            filterList.add(new CarTypeBean(valueArray[0], valueArray[1], valueArray[2],valueArray[3]));
                        }
                        if(!filterList.isEmpty()) mDataManager.setViewVisibility(llFilter,true);
                        searchFilterAdapter.notifyDataSetChanged();
                        resetRefresh();
                    }
                });
                break;
            }
        }
    }




    @Override
    protected void loadDataFromServer() {
        String jsonString =null;
        // With jsonString null, Gson returns null, so the first branch runs and requests the
        // EMISSION dictionary. Both branches build the list the same way.
        List<CarTypeBean> beanList = new Gson().fromJson(jsonString,new TypeToken<List<CarTypeBean>>(){}.getType());
        if(beanList==null||beanList.isEmpty()) {
            Map<String, String> params = new HashMap<>();
            params.put("dictCode","EMISSION");
            mModel.requestCarType(params, new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject response) {
                    super.onSuccess(response);
                    // Clearing first keeps a repeated load from duplicating options.
                    emissionBeanList.clear();
                    emissionBeanList.addAll(JSONArray.parseArray(response.getString("data"),CarTypeBean.class));
                    // putList is called before the "全部" entry is inserted at index 0.
                    DataManager.getInstance(getContext()).putList("EMISSION",emissionBeanList);
                    emissionBeanList.add(0,new CarTypeBean("全部"));
                    // Every entry, including "全部", gets type "排放" and key "emission", the type
                    // that chip deletion and the query builder switch on.
                    for(CarTypeBean bean:emissionBeanList){
                        bean.setType("排放");
                        bean.setKey("emission");
                    }
                    // Index 0 is "全部", so it starts as the checked choice.
                    emissionBeanList.get(0).setChecked(true);
                }

                @Override
                public void onFail(String response) {
                    // On failure emissionBeanList keeps its previous contents, which are empty on
                    // a first load.
                    super.onFail(response);
                }
            });
        }else {
            emissionBeanList.clear();
            emissionBeanList.addAll(beanList);
            emissionBeanList.add(0,new CarTypeBean("全部"));
            for(CarTypeBean bean:emissionBeanList){
                bean.setType("排放");
                bean.setKey("emission");
            }
            emissionBeanList.get(0).setChecked(true);
        }
    }

    /**
     * Keeps the caller's list object itself and inserts "全部车型" at index 0, so passing the same
     * list twice adds a second such entry. Every entry is tagged with type "车型" and key
     * "carModel", and the inserted entry starts checked.
     */
    public void setCarTypeBeanList(List<CarTypeBean> carTypeBeanList) {
        this.carTypeBeanList = carTypeBeanList;
        this.carTypeBeanList.add(0,new CarTypeBean("全部车型"));
        for(CarTypeBean bean:this.carTypeBeanList){
            bean.setType("车型");
            bean.setKey("carModel");
        }
        this.carTypeBeanList.get(0).setChecked(true);
    }

    /**
     * Works like setCarTypeBeanList: it inserts "全部品牌" at index 0, tags each entry with type "品牌"
     * and key "carBrand", and checks the inserted entry.
     */
    public void setCarBrandBeanList(List<CarBrandBean> carBrandBeanList) {
        this.carBrandBeanList = carBrandBeanList;
        this.carBrandBeanList.add(0,new CarBrandBean("全部品牌"));
        for(CarBrandBean bean:this.carBrandBeanList){
            bean.setType("品牌");
            bean.setKey("carBrand");
        }
        this.carBrandBeanList.get(0).setChecked(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        switch (event.getFlag()) {
            case 275:{
                // Takes the brand from AppUtils and applies the same add-or-replace step as the
                // brand popup. A new chip gets type "品牌" and key "carBrand".
                String brandName = AppUtils.getInstance(activity).getBrandSelect();
                String brandId = AppUtils.getInstance(activity).getBrandSelectId();
                if(!filterList.isEmpty()) {
                    boolean isOldable=false;
                    for(CarTypeBean bean:filterList){
                        if(!StringUtil.isBlank(bean.getType())&&bean.getType().equals("品牌")){
                            bean.setDictName(brandName);
                            bean.setId(brandId);
                            isOldable=true;
                        }

                    }
                    if(!isOldable)filterList.add(new CarTypeBean(brandName, brandId, "品牌","carBrand"));
                }else {
                    filterList.add(new CarTypeBean(brandName, brandId, "品牌","carBrand"));
                }
                if(!filterList.isEmpty()) mDataManager.setViewVisibility(llFilter,true);
                searchFilterAdapter.notifyDataSetChanged();
                resetRefresh();
                break;
            }
            case 274:{
                // Emptying dataList before the reload keeps old rows from staying on screen. Flag
                // 265 does the same.
                dataList.clear();
                resetRefresh();
                break;
            }
            case 272: {
                // Puts the current city into params and reloads.
                params.put("areaName", AppUtils.getInstance(activity).getCitySelect());
                resetRefresh();
                break;
            }
            case 1536: {
                // Returns all four headers to text_color, regular weight and the xiajiantou image,
                // undoing what onViewClicked(View) set.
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
            case 265: {
                dataList.clear();
                resetRefresh();
                break;
            }
        }
    }

}
