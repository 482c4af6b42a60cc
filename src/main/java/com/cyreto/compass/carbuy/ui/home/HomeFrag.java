/*
 * Builds the home screen: a toolbar with city and message buttons, an auto-playing banner, a paged
 * row of hot car brands with dot indicators, a pay count, and a child car list fragment under a
 * collapsing app bar. loadDataFromServer sends the banner, hotline, brand and car type requests,
 * and each response fills a shared list that then goes to the banner, the brand pager or the child
 * fragment. Brand and car type lists are also stored through DataManager. auctionFrag, created in
 * initializeView, receives those lists, so it must exist before the brand or type callbacks run.
 * Bus events refresh the city label, collapse the app bar or reload all data, and the app bar
 * offset sets the title and the flag that setExpanded reads.
 */
package com.cyreto.compass.carbuy.ui.home;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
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
import com.ms.banner.Banner;
import com.ms.banner.Transformer;
import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.adapter.ViewPageAdapter;
import com.cyreto.compass.carbuy.base.BaseAppFragment;
import com.cyreto.compass.carbuy.bean.BannerBean;
import com.cyreto.compass.carbuy.bean.CarBrandBean;
import com.cyreto.compass.carbuy.bean.CarTypeBean;
import com.cyreto.compass.carbuy.common.Constants;
import com.cyreto.compass.carbuy.event.EventRefresh;
import com.cyreto.compass.carbuy.ui.common.CityListAct;
import com.cyreto.compass.carbuy.ui.mine.MineWalletAct;
import com.cyreto.compass.carbuy.ui.release.ReleaseAct;
import com.cyreto.compass.carbuy.utils.AppUtils;
import com.cyreto.compass.carbuy.view.BannerView;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.FragmentUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeFrag extends BaseAppFragment {
    /**
     * The most hot brands shown on one brand page; initBrandVp cuts the hot list into pages of
     * this size.
     */
    private static final int BRAND_SIZE = 10;
    @Bind(R.id.collapsBarLayout)
    CollapsingToolbarLayout collapsBarLayout;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.rvBanner)
    Banner rvBanner;
    @Bind(R.id.tvCount)
    TextView tvCount;
    @Bind(R.id.vp_brand)
    ViewPager vpBrand;
    @Bind(R.id.ll_indicator)
    LinearLayout llIndicator;

    /**
     * Kept across loads; whether it is empty decides if the banner is built from scratch or only
     * updated.
     */
    List<BannerBean> bannerBeanList = new ArrayList<>();
    /**
     * Set once in initializeView; the brand and type callbacks call into it and would throw if it
     * were still null.
     */
    private HomeCarListFrag auctionFrag;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_home, 1};
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("首页");
        setNavLeftGone();
        // The left button shows the selected city name with a down-arrow icon; onMessageEvent
        // rewrites the same text when flag 272 arrives.
        znzToolBar.setNavLeft(AppUtils.getInstance(activity).getCitySelect(),
                context.getResources().getDrawable(R.mipmap.xiajiantou2));
        znzToolBar.setNavRightImg(R.mipmap.xiaoxi);
        // Both toolbar buttons open their screens only when isLogin reports a logged-in user.
        znzToolBar.setOnNavLeftClickListener(view -> {
            if (AppUtils.getInstance(activity).isLogin(activity)) {
                Constants.IS_SELECT_AREA = false;
                gotoActivity(CityListAct.class);
            }
        });
        znzToolBar.setOnNavRightClickListener(view -> {
            if (AppUtils.getInstance(activity).isLogin(activity)) {
                gotoActivity(MessageAct.class);
            }
        });
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeView() {
        FragmentUtil fragmentUtil = new FragmentUtil();
        // The child fragment manager ties the list fragment to this fragment's lifecycle; commit
        // is queued, not run at once.
        FragmentManager fragmentManager = getChildFragmentManager();
        auctionFrag = HomeCarListFrag.newInstance("首页");
        auctionFrag.setFrag(this);
        fragmentManager.beginTransaction().add(R.id.main_container, auctionFrag).commit();
        fragmentUtil.mContent = auctionFrag;
    }

    @Override
    protected void loadDataFromServer() {
        HashMap<String, String> map = new HashMap<>();
        // Banner items are read from the "items" field of the response.
        mModel.requestHomeBanner(map, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                // A non-empty list means an earlier load already set up the banner, so its items
                // are replaced and update is called. Otherwise the banner gets autoplay,
                // BannerView pages and a scale animation, and is then started.
                if (bannerBeanList.size() > 0) {
                    bannerBeanList.clear();
                    bannerBeanList.addAll(JSONArray.parseArray(responseObject.getString("items"), BannerBean.class));
                    rvBanner.update(bannerBeanList);
                } else {
                    bannerBeanList.addAll(JSONArray.parseArray(responseObject.getString("items"), BannerBean.class));
                    rvBanner.setAutoPlay(true)
                            .setPages(bannerBeanList, new BannerView())
                            .setBannerAnimation(Transformer.Scale)
                            .start();
                }

            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
            }
        });

        Map<String, String> map1 = new HashMap<>();
        // Only the first HOT_LINE entry's name is kept, saved as PHONE_NUMBER in temp data; an
        // empty result leaves any earlier value in place.
        map1.put("dictCode", "HOT_LINE");
        mModel.requestCarType(map1, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                List<CarTypeBean> carTypeBeans = JSONArray.parseArray(response.getString("data"), CarTypeBean.class);
                if (!carTypeBeans.isEmpty()) {
                    mDataManager.saveTempData("PHONE_NUMBER", carTypeBeans.get(0).getDictName());
                }
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
            }
        });
        // Gson returns null for a null JSON string, so this list is null and the brand request is
        // sent; the else branch runs only for a non-empty list.
        List<CarBrandBean> beanListArrayByJson = new Gson().fromJson((String) null, new TypeToken<List<CarBrandBean>>() {
        }.getType());
        if (beanListArrayByJson == null || beanListArrayByJson.isEmpty()) {
            HashMap<String, String> brandMap = new HashMap<>();
            mModel.requestCarBrand(brandMap, new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject response) {
                    super.onSuccess(response);
                    // Cleared first so a reload replaces the brands instead of appending them; the
                    // new list is stored under BRAND and then drawn by initBrandVp.
                    carBrandBeanList.clear();
                    carBrandBeanList.addAll(JSONArray.parseArray(response.getString("data"), CarBrandBean.class));
                    DataManager.getInstance(getContext()).putList("BRAND", carBrandBeanList);
                    initBrandVp();
                }

                @Override
                public void onFail(String message) {
                    super.onFail(message);
                }
            });
        } else {
            carBrandBeanList.clear();
            carBrandBeanList.addAll(beanListArrayByJson);
            initBrandVp();
        }

        // The same null input means the CAR_TYPE request is sent; its result is stored under
        // TYPE_BEAN and handed to auctionFrag.
        List<CarTypeBean> typeBeanList = new Gson().fromJson((String) null, new TypeToken<List<CarTypeBean>>() {
        }.getType());
        if (typeBeanList == null || typeBeanList.isEmpty()) {
            Map<String, String> typeParams = new HashMap<>();
            typeParams.put("dictCode", "CAR_TYPE");
            mModel.requestCarType(typeParams, new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject response) {
                    super.onSuccess(response);
                    carTypeBeanList.clear();
                    carTypeBeanList.addAll(JSONArray.parseArray(response.getString("data"), CarTypeBean.class));
                    DataManager.getInstance(getContext()).putList("TYPE_BEAN", carTypeBeanList);
                    auctionFrag.setCarTypeBeanList(carTypeBeanList);
                }

                @Override
                public void onFail(String message) {
                    super.onFail(message);
                }
            });
        } else {
            carTypeBeanList.clear();
            carTypeBeanList.addAll(typeBeanList);
            auctionFrag.setCarTypeBeanList(carTypeBeanList);
        }

        // Offset 0 is fully open, and an absolute offset of at least the total scroll range is
        // fully collapsed. Only full collapse switches the title and clears isExpanded. Example:
        // with a range of 300, offset -300 collapses, while -150 still counts as expanded.
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if (verticalOffset == 0) {
                setTitleName("首页");
                isExpanded = true;
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                setTitleName("车辆展示");
                isExpanded = false;
            } else {
                setTitleName("首页");
                isExpanded = true;
            }
        });

    }

    /**
     * Gives the full brand list to auctionFrag, then builds pages only from brands whose
     * isHotFlage is true. It returns without touching the pager when there are no brands, or no
     * hot ones.
     */
    public void initBrandVp() {
        if (carBrandBeanList.size() < 1) {
            return;
        }
        auctionFrag.setCarBrandBeanList(carBrandBeanList);

        List<CarBrandBean> showBrandList = new ArrayList<>();
        for (CarBrandBean carBrandBean : carBrandBeanList) {
            if (carBrandBean.isHotFlage()) {
                showBrandList.add(carBrandBean);
            }
        }
        if (showBrandList.size() < 1) {
            return;
        }
        // The page count is the ceiling of hot brands over BRAND_SIZE and is at least 1. Example:
        // 23 hot brands give whoPage 2 and yu 3, so 3 pages; 20 give 2 pages; 5 give 1 page.
        int whoPage = showBrandList.size() / BRAND_SIZE;
        int yu = showBrandList.size() % BRAND_SIZE;
        int pageSize;
        if (whoPage == 0) {
            pageSize = 1;
        } else if (yu > 0) {
            pageSize = whoPage + 1;
        } else {
            pageSize = whoPage;
        }
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < pageSize; i++) {
            List<CarBrandBean> beanList = new ArrayList<>();
            // A page before the last takes indices i*10 through i*10+9. The last page takes every
            // index from i*10 on. With 23 brands the pages hold indices 0-9, 10-19 and 20-22.
            for (int j = 0; j < showBrandList.size(); j++) {
                if (i == pageSize - 1 && j >= i * BRAND_SIZE) {
                    beanList.add(showBrandList.get(j));
                }
                if (i < pageSize - 1) {
                    if (j >= i * BRAND_SIZE && j < (i + 1) * BRAND_SIZE) {
                        beanList.add(showBrandList.get(j));
                    }
                }
            }
            // Each page is its own BrandListFrag holding only that page's brands.
            BrandListFrag brandListFrag = BrandListFrag.newInstance(beanList);
            fragments.add(brandListFrag);
        }
        // Old dots are dropped from both the list and the layout, so after a reload the dot count
        // matches the new page count.
        if (indicatorImages.size() > 0) {
            indicatorImages.clear();
        }
        llIndicator.removeAllViews();
        for (int i = 0; i < pageSize; i++) {
            ImageView indicatorImg = new ImageView(context);
            indicatorImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 5;
            params.rightMargin = 5;
            // The first dot starts gray to mark page 0, which the pager shows after a new adapter
            // is set; the others start white.
            if (i == 0) {
                indicatorImg.setImageResource(R.drawable.gray_radius_1);
            } else {
                indicatorImg.setImageResource(R.drawable.white_radius_1);
            }
            indicatorImages.add(indicatorImg);
            llIndicator.addView(indicatorImg, params);
        }
        // A single page needs no indicator, so the row is hidden; more pages show it again.
        llIndicator.setVisibility(pageSize <= 1 ? View.GONE : View.VISIBLE);
        // The adapter gets an empty title list and the fragment manager from getFragmentManager,
        // not the child manager used for auctionFrag.
        ViewPageAdapter adapter = new ViewPageAdapter(getFragmentManager(), new ArrayList<>(), fragments);
        vpBrand.setAdapter(adapter);
        // The listener of an earlier load goes, so each reload leaves one.
        vpBrand.clearOnPageChangeListeners();
        vpBrand.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Paints the dot at the selected position gray and every other dot white, so
                // exactly one dot is gray.
                for (int i = 0; i < indicatorImages.size(); i++) {
                    ImageView indicatorImg = indicatorImages.get(i);
                    if (i == position) {
                        indicatorImg.setImageResource(R.drawable.gray_radius_1);
                    } else {
                        indicatorImg.setImageResource(R.drawable.white_radius_1);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * One dot per brand page, in page order; onPageSelected indexes this list by page position.
     */
    private List<ImageView> indicatorImages = new ArrayList<>();
    /**
     * Filled by the brand response; it feeds both auctionFrag and the hot-brand pages.
     */
    private List<CarBrandBean> carBrandBeanList = new ArrayList<>();
    /**
     * Filled by the CAR_TYPE response and passed to auctionFrag.
     */
    private List<CarTypeBean> carTypeBeanList = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        // The count is fetched again on every resume, so it is current when the user returns from
        // another screen.
        requestPayCount();
    }

    private void requestPayCount() {
        HashMap<String, String> map = new HashMap<>();
        mModel.requestPayCount(map, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                // The "data" string is shown as it comes, with no formatting.
                tvCount.setText(response.getString("data"));
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to follow super.onCreateView, which creates the view; ButterKnife.unbind in
        // onDestroyView releases the bound views.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.llBuyCar, R.id.llMyWallket, R.id.llAgreement, R.id.tv_buy, R.id.tv_sale})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBuyCar:
                // Posts an EventRefresh with flag 261 to the bus; onMessageEvent here does not
                // handle 261.
                EventBus.getDefault().post(new EventRefresh<>(261));
                break;
            case R.id.llMyWallket:// 我的钱包
                // The wallet opens only for a logged-in user; the agreement and buy screens below
                // have no login check.
                if (AppUtils.getInstance(activity).isLogin(activity)) {
                    gotoActivity(MineWalletAct.class);
                }
                break;
            case R.id.llAgreement: // 买车协议
                gotoActivity(SaleAgreementAct.class);
                break;
            case R.id.tv_buy: // 我要买
                gotoActivity(SellCarAct.class);
                break;
            case R.id.tv_sale: // 我要卖
                // ReleaseAct opens only for a logged-in user.
                if (AppUtils.getInstance(activity).isLogin(activity)) {
                    gotoActivity(ReleaseAct.class);
                }
                break;
        }
    }

    /**
     * True while the app bar is open or partly open, as set by the offset listener; it stays false
     * until the first offset callback.
     */
    private boolean isExpanded = false;

    /**
     * Collapses the app bar only when isExpanded is true, so a call while it is already collapsed
     * does nothing.
     */
    public void setExpanded() {
        if (isExpanded) {
            appBarLayout.setExpanded(false);
        }
    }

    /**
     * Event registration spans onCreate to onDestroy, so events are received for the whole life of
     * the fragment; onMessageEvent skips them while it has no view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    /**
     * The subscriber runs on the main thread, so it can update the toolbar and reload views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Flag 272 refreshes the city label, 275 collapses the app bar and 274 reloads all home
        // data from the server. Without a view there is nothing to refresh; a new view loads it all.
        if (getView() == null) {
            return;
        }
        if (event.getFlag() == 272) {
            znzToolBar.setNavLeft(AppUtils.getInstance(activity).getCitySelect(),
                    context.getResources().getDrawable(R.mipmap.xiajiantou2));
        } else if (event.getFlag() == 275) {
            setExpanded();
        } else if (event.getFlag() == 274) {
            loadDataFromServer();
        }
    }
}
