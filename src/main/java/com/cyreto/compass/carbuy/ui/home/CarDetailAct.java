/*
 * Shows one auction car's detail screen and drives its bidding flow. loadDataFromServer fetches
 * the detail for the auction id taken from the intent. It fills the spec fields, share data,
 * follow state, banner, four photo grids and video pager, then hands off to handleCommonData;
 * requestRefreshDetail later re-fetches only the detail and runs handleCommonData again.
 * handleCommonData sets countdowns, prices and status panels from the current bean, and polls the
 * bid list through handleActionList for running or upcoming auctions. The single timer field is
 * shared by the end, start and next-car countdowns, so each new countdown cancels whichever one
 * was running, and bean must be loaded before the bid, follow and breakdown clicks read it.
 */
package com.cyreto.compass.carbuy.ui.home;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.adapter.CarPhotoAdapter;
import com.cyreto.compass.carbuy.adapter.CommentAdapter;
import com.cyreto.compass.carbuy.adapter.ViewPageAdapter;
import com.cyreto.compass.carbuy.base.BaseAppActivity;
import com.cyreto.compass.carbuy.bean.AuctionBean;
import com.cyreto.compass.carbuy.bean.BannerBean;
import com.cyreto.compass.carbuy.bean.CarBean;
import com.cyreto.compass.carbuy.bean.CommentBean;
import com.cyreto.compass.carbuy.bean.VideoBean;
import com.cyreto.compass.carbuy.common.Constants;
import com.cyreto.compass.carbuy.event.EventRefresh;
import com.cyreto.compass.carbuy.ui.mine.OrderDetailAct;
import com.cyreto.compass.carbuy.utils.AppUtils;
import com.cyreto.compass.carbuy.utils.PopupWindowManager;
import com.cyreto.compass.carbuy.view.VerticalScrollView;
import com.cyreto.compass.umeng.share.ShareBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class CarDetailAct extends BaseAppActivity {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvWho)
    TextView tvWho;
    @Bind(R.id.tvMsg)
    TextView tvMsg;
    @Bind(R.id.tvTimeType)
    TextView tvTimeType;
    @Bind(R.id.tvTime1)
    TextView tvTime1;
    @Bind(R.id.tvTime2)
    TextView tvTime2;
    @Bind(R.id.tvTime3)
    TextView tvTime3;
    @Bind(R.id.llAuctioning)
    LinearLayout llAuctioning;
    @Bind(R.id.darkView)
    View darkView;
    @Bind(R.id.llAuctionEnd)
    LinearLayout llAuctionEnd;
    @Bind(R.id.llMsg)
    LinearLayout llMsg;
    @Bind(R.id.tvCurrentIndex)
    TextView tvCurrentIndex;
    @Bind(R.id.tvTotalCount)
    TextView tvTotalCount;
    @Bind(R.id.tvDes)
    TextView tvDes;
    @Bind(R.id.tvMoney)
    TextView tvMoney;
    @Bind(R.id.tvUnit)
    TextView tvUnit;
    @Bind(R.id.tvAuctionAccount)
    TextView tvAuctionAccount;
    @Bind(R.id.tvHorsePower)
    TextView tvHorsePower;
    @Bind(R.id.tvInstruction)
    TextView tvInstruction;

    @Bind(R.id.tvPingpai)
    TextView tvPingpai;
    @Bind(R.id.tvBiansu)
    TextView tvBiansu;
    @Bind(R.id.tvQudong)
    TextView tvQudong;
    @Bind(R.id.tvGongli)
    TextView tvGongli;
    @Bind(R.id.tvOpen)
    TextView tvOpen;
    @Bind(R.id.ivOpen)
    ImageView ivOpen;
    @Bind(R.id.tvOnCardTime)
    TextView tvOnCardTime;
    @Bind(R.id.tvEmissionStandard)
    TextView tvEmissionStandard;
    @Bind(R.id.tvCarBrand)
    TextView tvCarBrand;
    @Bind(R.id.tvCarSeries)
    TextView tvCarSeries;

    @Bind(R.id.tvCarModel)
    TextView tvCarModel;

    @Bind(R.id.tvAttention)
    TextView tvAttention;
    @Bind(R.id.ivAttention)
    ImageView ivAttention;

    @Bind(R.id.llAttention)
    LinearLayout llAttention;
    @Bind(R.id.llAuction)
    LinearLayout llAuction;
    @Bind(R.id.llJingJia)
    LinearLayout llJingJia;

    @Bind(R.id.scContainer)
    VerticalScrollView scContainer;

    @Bind(R.id.tvStatus)
    TextView tvStatus;
    @Bind(R.id.llStatus)
    LinearLayout llStatus;
    @Bind(R.id.llWaiGuan)
    LinearLayout llWaiGuan;
    @Bind(R.id.llCheNei)
    LinearLayout llCheNei;
    @Bind(R.id.llDiPan)
    LinearLayout llDiPan;
    @Bind(R.id.llQiTa)
    LinearLayout llQiTa;
    @Bind(R.id.rvWaiGuan)
    RecyclerView rvWaiGuan;
    @Bind(R.id.rvCheNei)
    RecyclerView rvCheNei;
    @Bind(R.id.rvDiPan)
    RecyclerView rvDiPan;
    @Bind(R.id.rvQiTa)
    RecyclerView rvQiTa;

    /**
     * Each picture list is handed to its CarPhotoAdapter in initializeView, so loadDataFromServer
     * fills a grid by adding to the list and then calling notifyDataSetChanged on the matching
     * adapter.
     */
    private List<String> exteriorPics = new ArrayList<>();
    private List<String> interiorPics = new ArrayList<>();
    private List<String> chassisPics = new ArrayList<>();
    private List<String> otherPics = new ArrayList<>();
    private CarPhotoAdapter exteriorAdapter;
    private CarPhotoAdapter interiorAdapter;
    private CarPhotoAdapter chassisAdapter;
    private CarPhotoAdapter otherPicAdapter;

    /**
     * Rebuilt from bean.getBanner() on every full load, one BannerBean per URL, and passed to the
     * banner with setData.
     */
    List<BannerBean> bannerBeanList = new ArrayList<>();
    @Bind(R.id.banner)
    BGABanner banner;

    @Bind(R.id.vpCarVideo)
    ViewPager vpCarVideo;

    /**
     * One VideoFrag per video of the detail. Its size gives the "/N" total and decides when the
     * right arrow is disabled in onPageSelected.
     */
    List<Fragment> viewList = new ArrayList<>();

    @Bind(R.id.ivLeft)
    ImageView ivLeft;
    @Bind(R.id.ivRight)
    ImageView ivRight;

    @Bind(R.id.llOpen)
    LinearLayout llOpen;
    @Bind(R.id.llMoreCanshu)
    LinearLayout llMoreCanshu;
    @Bind(R.id.llJingPaiM)
    LinearLayout llJingPaiM;
    @Bind(R.id.llJingPaiNo)
    LinearLayout llJingPaiNo;
    @Bind(R.id.tvPriceHeshou)
    TextView tvPriceHeshou;

    @Bind(R.id.tvPriceTotal)
    TextView tvPriceTotal;
    @Bind(R.id.tvUnit2)
    TextView tvUnit2;

    @Bind(R.id.tvJinpaiXuZhi)
    TextView tvJinpaiXuZhi;
    @Bind(R.id.llZhe)
    LinearLayout llZhe;
    @Bind(R.id.llZheBefore)
    LinearLayout llZheBefore;
    @Bind(R.id.llZheAfter)
    LinearLayout llZheAfter;

    @Bind(R.id.tvZheBao)
    TextView tvZheBao;
    @Bind(R.id.tvZheBaoBe)
    TextView tvZheBaoBe;
    @Bind(R.id.tvZheDes)
    TextView tvZheDes;
    @Bind(R.id.ivZheDes)
    ImageView ivZheDes;
    @Bind(R.id.tvZheChu)
    TextView tvZheChu;
    @Bind(R.id.tvZheFu)
    TextView tvZheFu;
    @Bind(R.id.tvZheYi)
    TextView tvZheYi;
    @Bind(R.id.tvZheHe)
    TextView tvZheHe;
    @Bind(R.id.tvTip)
    TextView tvTip;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;

    private CommentAdapter commentAdapter;
    @Bind(R.id.rvComment)
    RecyclerView rvComment;
    @Bind(R.id.llCarVideo)
    LinearLayout llCarVideo;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.llComment)
    LinearLayout llComment;
    @Bind(R.id.llHistory)
    LinearLayout llHistory;

    PopupWindowManager popupWindowManager;
    /**
     * Auction id from the intent extra "id". It is sent as "auctionId" in every request, and stays
     * null when the extra is absent.
     */
    String id;
    /**
     * The last parsed detail. Each successful full load or refresh replaces it, and it is null
     * until the first response arrives.
     */
    CarBean bean;
    /**
     * Built in the full-load success handler; until then it is null when the share popup is
     * opened.
     */
    private ShareBean shareBean;
    /**
     * Whether the price breakdown is expanded. It is shared by both breakdown branches in
     * onViewClicked and reset to false after a successful bid.
     */
    private boolean isZheOpen;
    /**
     * Set only in loadDataFromServer, from status "3" or "4". Refreshes do not update it, yet
     * handleCommonData reads it to decide on the success popup.
     */
    private boolean isActionFinish; //拍卖结束
    /**
     * Set after a successful bid whose popup label was "一口价"; while it is true, a second bid of
     * that kind is refused with a toast.
     */
    private boolean isOneKou;
    private List<CommentBean> commentBeanList = new ArrayList<>();
    /**
     * 最新一次竞拍记录的结束时间，用来判断是否延时
     */
    private String currentEndTime = "0";
    /**
     * Read only when the ten-minute timer of handleNextCarDetail finishes; if it is still false
     * then, the screen closes.
     */
    boolean hasNextCar = false;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_car_detail, 1};
    }

    @Override
    protected void initializeVariate() {
        popupWindowManager = PopupWindowManager.getInstance(this);
        // Without the extra, id stays null and every request carries a null auctionId.
        if(getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("车辆详情");
        // Two right-side icons are set. The second icon gets the share listener and the first gets
        // the message listener.
        znzToolBar.setNavRightImg(R.mipmap.xiaoxi);
        znzToolBar.setNavRightImg2(R.mipmap.fenxiang);
        znzToolBar.setOnIconRightClickListener2(ShareClickListener.create(this));
        znzToolBar.setOnIconRightClickListener(MessageClickListener.create(this));
    }

    /**
     * Ignores the clicked view and starts the share flow.
     */
    final void onShareClick(View view) {
        share();
    }

    /**
     * Returns without navigating when the login check fails; otherwise opens MessageAct.
     */
    final void onMessageClick(View view) {
        if (!AppUtils.getInstance(activity).isLogin(activity)) {
            return;
        }
        gotoActivity(MessageAct.class);
    }

    private void share() {
        // RxPermissions emits one Boolean for the whole request, true only when both storage
        // permissions are granted. That value reaches onSharePermissionResult.
        new RxPermissions(CarDetailAct.this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(SharePermissionAction.create(this));
    }

    final void onSharePermissionResult(Boolean granted) {
        if (granted) {
            // Shows the share popup anchored to llJingJia with the data built from the last detail
            // load. The click callback is left empty.
            popupWindowManager.showShare(llJingJia, activity, shareBean, new PopupWindowManager.OnPopupWindowClickListener() {
                @Override
                public void onPopupWindowClick(String str, String[] strings) {

                }
            });
        } else {
            // When permission is refused, a non-cancelable dialog offers "取消" (which only closes
            // it) or a button that leads to the app's permission settings.
            new android.support.v7.app.AlertDialog.Builder(CarDetailAct.this)
                    .setTitle("权限申请")
                    .setMessage("该操作需要存储权限，请在设置中打开该应用的存储权限")
                    .setCancelable(false)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("去设置", OpenSettingsClickListener.create(this)).show();

        }
    }

    final void onOpenSettingsClick(DialogInterface dialog, int which) {
        // The dialog and button index are not used; the only effect is opening the app's
        // permission settings.
        mDataManager.openSettingPermissions(CarDetailAct.this);
    }

    @Override
    protected void initializeView() {
        exteriorAdapter = new CarPhotoAdapter(exteriorPics);
        interiorAdapter = new CarPhotoAdapter(interiorPics);
        chassisAdapter = new CarPhotoAdapter(chassisPics);
        otherPicAdapter = new CarPhotoAdapter(otherPics);
        // Three columns with both scroll directions turned off, so the grid does not scroll by
        // itself and the outer scContainer scrolls the page.
        rvWaiGuan.setLayoutManager(new GridLayoutManager(activity, 3) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvCheNei.setLayoutManager(new GridLayoutManager(activity, 3) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvDiPan.setLayoutManager(new GridLayoutManager(activity, 3) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvDiPan.setNestedScrollingEnabled(false);
        rvQiTa.setLayoutManager(new GridLayoutManager(activity, 3) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Each grid is bound to the adapter that wraps its own picture list, so later list updates
        // plus notifyDataSetChanged show up there.
        rvWaiGuan.setAdapter(exteriorAdapter);
        rvCheNei.setAdapter(interiorAdapter);
        rvDiPan.setAdapter(chassisAdapter);
        rvQiTa.setAdapter(otherPicAdapter);

        // BannerFillAdapter and BannerItemClickDelegate are the banner's fill and click hooks;
        // onBannerFill and onBannerClick are static helpers with matching parameter lists.
        banner.setAdapter(BannerFillAdapter.create());

        banner.setDelegate(BannerItemClickDelegate.create());
    }

    static void onBannerFill(BGABanner banner, LinearLayout itemView, BannerBean model, int position) {
        // Each banner page uses the banner_common layout set in setData; its ivImage loads the
        // page's URL as a rectangular image.
        HttpImageView ivImage = itemView.findViewById(R.id.ivImage);
        ivImage.loadRectImage(model.getUrl());
    }

    static void onBannerClick(BGABanner banner, LinearLayout itemView, BannerBean model, int position) {
    }

    @Override
    protected void loadDataFromServer() {
        // The comment request is sent first but both calls are asynchronous. handleCommonData
        // reads commentBeanList, so what it sees depends on which response arrives first.
        handleCommentList();
        Map<String, String> map = new HashMap<>();
        map.put("auctionId", id);
        mModel.requestCarDetail(map, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseObject) {
                super.onSuccess(responseObject);
                // The detail sits under "data" and replaces the current bean before any view is
                // filled.
                bean = JSON.parseObject(responseObject.getString("data"), CarBean.class);

                mDataManager.setValueToView(tvTitle, bean.getTitle());
                mDataManager.setValueToView(tvCarBrand, bean.getCarBrand());
                mDataManager.setValueToView(tvCarSeries, bean.getCarSeries());
                mDataManager.setValueToView(tvCarModel, bean.getCarModel());
                // The on-card time is shown as year and month, for example "2018.06".
                mDataManager.setValueToView(tvOnCardTime, TimeUtils.getFormatTime(bean.getOnCardTime(), "yyyy.MM"));
                mDataManager.setValueToView(tvEmissionStandard, bean.getEmissionStandard());
                mDataManager.setValueToView(tvHorsePower, bean.getHorsePower());
                mDataManager.setValueToView(tvInstruction, bean.getInstruction());
                mDataManager.setValueToView(tvPingpai, bean.getPowerBrand());
                mDataManager.setValueToView(tvBiansu, bean.getGearboxPosition());
                mDataManager.setValueToView(tvQudong, bean.getDriveType());
                // A non-blank mileage gets the "公里" unit appended. A blank one shows the "暂无数据"
                // placeholder instead.
                if (!StringUtil.isBlank(bean.getMilage()))
                    mDataManager.setValueToView(tvGongli, bean.getMilage() + "公里");
                else
                    tvGongli.setText("暂无数据");

                shareBean = new ShareBean();
                shareBean.setDescription(bean.getInstruction());
                shareBean.setTitle(bean.getTitle());
                // The share address carries this car's id as its auctionId query value, so the
                // shared page opens the same auction.
                shareBean.setUrl("http://api.auction.example:8088/vehicleauction/detail.html?auctionId=" + bean.getId());
                shareBean.setIconRes(R.drawable.ic_launcher);

                // Text, colour and heart icon all follow the server's follow flag; the llAttention
                // click later flips the same three together.
                if (bean.isAttention()) {
                    tvAttention.setText("已关注");
                    tvAttention.setTextColor(getResources().getColor(R.color.text_gray));
                    ivAttention.setImageResource(R.mipmap.xihuan2);
                } else {
                    tvAttention.setText("关注");
                    ivAttention.setImageResource(R.mipmap.xihuan1);
                    tvAttention.setTextColor(getResources().getColor(R.color.text_color));
                }
                bannerBeanList.clear();
                // setData runs only for a non-empty list, so an empty or missing banner leaves
                // whatever pages the banner already had.
                if (bean.getBanner() != null && !bean.getBanner().isEmpty()) {
                    BannerBean bannerBean;
                    for (String url : bean.getBanner()) {
                        bannerBean = new BannerBean();
                        bannerBean.setUrl(url);
                        bannerBeanList.add(bannerBean);
                    }
                    banner.setData(R.layout.banner_common, bannerBeanList, null);
                }
                // Only exteriorPics is cleared on reload. interiorPics, chassisPics, otherPics and
                // viewList are appended to, so a second full load repeats those items.
                if (exteriorPics.size() > 0) {
                    exteriorPics.clear();
                    exteriorAdapter.getData().clear();
                }
                // A section with a null or empty picture list is hidden. Nothing in this class
                // makes llWaiGuan, llCheNei, llDiPan or llQiTa visible again.
                if (bean.getExterior() != null && !bean.getExterior().isEmpty()) {
                    exteriorPics.addAll(bean.getExterior());
                    exteriorAdapter.notifyDataSetChanged();
                } else
                    mDataManager.setViewVisibility(llWaiGuan, false);
                if (bean.getInterior() != null && !bean.getInterior().isEmpty()) {
                    interiorPics.addAll(bean.getInterior());
                    interiorAdapter.notifyDataSetChanged();
                } else
                    mDataManager.setViewVisibility(llCheNei, false);

                if (bean.getChassis() != null && !bean.getChassis().isEmpty()) {
                    chassisPics.addAll(bean.getChassis());
                    chassisAdapter.notifyDataSetChanged();
                } else
                    mDataManager.setViewVisibility(llDiPan, false);

                if (bean.getOtherPic() != null && !bean.getOtherPic().isEmpty()) {
                    otherPics.addAll(bean.getOtherPic());
                    otherPicAdapter.notifyDataSetChanged();
                } else
                    mDataManager.setViewVisibility(llQiTa, false);

                // Each video becomes a VideoFrag page. A new ViewPageAdapter is built on this
                // screen's fragment manager, and the pager starts on the first page.
                if (bean.getVideos() != null && !bean.getVideos().isEmpty()) {
                    for (VideoBean videoBean : bean.getVideos()) {
                        videoBean.setVideoCover(videoBean.getVideoCover());
                        videoBean.setVideoUrl(videoBean.getVideoUrl());
                        viewList.add(VideoFrag.newInstance(videoBean));
                    }
                    tvTotalCount.setText("/" + viewList.size());
                    tvCurrentIndex.setText("1");
                    ViewPageAdapter adapter = new ViewPageAdapter(getSupportFragmentManager(), viewList);
                    vpCarVideo.setAdapter(adapter);
                    vpCarVideo.setCurrentItem(0);
                    // The first page has nothing to its left, so the left arrow starts
                    // unclickable; the right arrow's state changes only in onPageSelected.
                    ivLeft.setClickable(false);
                    vpCarVideo.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Example with three videos: selecting position 2 shows "3", makes the
                            // left arrow clickable and disables the right arrow, because 2 equals
                            // 3 - 1.
                            tvCurrentIndex.setText((position + 1) + "");
                            if (position == 0) {
                                ivLeft.setClickable(false);
                                ivLeft.setImageResource(R.mipmap.detail_zuo);
                            } else {
                                ivLeft.setClickable(true);
                                ivLeft.setImageResource(R.mipmap.detail_zuo2);
                            }
                            if (position == viewList.size() - 1) {
                                ivRight.setClickable(false);
                                ivRight.setImageResource(R.mipmap.detail_you2);
                            } else {
                                ivRight.setClickable(true);
                                ivRight.setImageResource(R.mipmap.detail_you);
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                } else
                    mDataManager.setViewVisibility(llCarVideo, false);

                scContainer.smoothScrollTo(0, 0);
                // A blank status leaves isActionFinish at its previous value. Only "3" or "4" mark
                // the auction as finished.
                if (!StringUtil.isBlank(bean.getStatus())) {
                    if (bean.getStatus().equals("3") || bean.getStatus().equals("4")) {
                        isActionFinish = true;
                    } else {
                        isActionFinish = false;
                    }
                }

                // false marks this as a full load, not a poll. An auction that is still running
                // with an unchanged end time therefore gets its countdown rebuilt from the new
                // server time.
                handleCommonData(false);
            }

            @Override
            public void onFail(String resultMsg) {
                super.onFail(resultMsg);
            }
        });
    }

    private void handleCommentList() {
        // Only logged-in users fetch comments. Otherwise commentBeanList keeps its contents, which
        // is empty on first entry.
        if (!mDataManager.isLogin()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("auctionId", id);
        map.put("pageSize", "10");
        map.put("pageNum", "1");
        // Requests only the first page of ten comments. On success the list is replaced, a new
        // CommentAdapter is attached, and llComment is shown only when the list is not empty.
        mModel.requestCommentList(map, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseObject) {
                super.onSuccess(responseObject);
                commentBeanList.clear();
                commentBeanList.addAll(JSONArray.parseArray(responseObject.getString("data"), CommentBean.class));
                if (!commentBeanList.isEmpty()) {
                    commentAdapter = new CommentAdapter(commentBeanList);
                    rvComment.setLayoutManager(new LinearLayoutManager(activity));
                    rvComment.setAdapter(commentAdapter);
                    mDataManager.setViewVisibility(llComment, true);
                } else {
                    mDataManager.setViewVisibility(llComment, false);
                }
            }

            @Override
            public void onFail(String resultMsg) {
                super.onFail(resultMsg);
            }
        });
    }

    /**
     * Bid count from the last handled bid-list response; 0 until a response reports more than
     * zero. handleCommonData uses it to pick labels and default prices.
     */
    int oldCount;
    /**
     * Written on every countdown tick and read by handleActionList to pick the message that
     * mentions the delay time.
     */
    boolean isLastTime; //是否是最后落锤的记录
    /**
     * Polls the bid records, but only for logged-in users. A message is shown only when "count"
     * grows past oldCount: example, oldCount 2 and count 3 show one message and store 3, and a
     * later count of 3 shows nothing.
     */
    final void handleActionList() {
        if (!mDataManager.isLogin()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("auctionId", id);
        mModel.requestAuctionList(map, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseObject) {
                super.onSuccess(responseObject);
                int count = StringUtil.stringToInt(responseObject.getString("count"));
                /**
                 * 判断是否需要滚动消息
                 */
                if (count > oldCount) {
                    List<AuctionBean> auctionBeanList = JSONArray.parseArray(responseObject.getString("items"), AuctionBean.class);
                    if (!auctionBeanList.isEmpty()) {
                        mDataManager.setViewVisibility(llMsg, true);
                        // This local bean is the first bid record and shadows the field, so the
                        // delay minutes come from CarDetailAct.this.bean.
                        AuctionBean bean = auctionBeanList.get(0);
                        tvWho.setText(AppUtils.getInstance(activity).getUserName(bean.getUserName()));
                        if (isLastTime)
                            handleShowMsgTop("“" + AppUtils.getInstance(activity).getUserName(bean.getUserName()) + "出价" + appUtils.getPriceFormat(bean.getFinalPrice(), true) + "，获得最高出价，竞拍结束倒计时延续" + CarDetailAct.this.bean.getDelayTime() + "分钟”");
                        else {
                            handleShowMsgTop("“" + AppUtils.getInstance(activity).getUserName(bean.getUserName()) + "出价" + appUtils.getPriceFormat(bean.getFinalPrice(), true) + "，获得最高出价”");
                        }
                    }
                    // Stored even when the items list is empty, so that count will not trigger a
                    // message again.
                    oldCount = count;
                }
            }

            @Override
            public void onFail(String resultMsg) {
                super.onFail(resultMsg);
            }
        });
    }

    final void handleShowMsgTop(String content) {
        // Returns when the message views are not bound, so a late call does nothing.
        if (llMsg == null)
            return;
        if (tvMsg == null)
            return;
        mDataManager.setViewVisibility(llMsg, true);
        tvMsg.setText(content);
        // Shows the text, then after 4 seconds runs HideMsgTopAction on the main thread. Each call
        // starts its own timer.
        Observable.timer(4, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(HideMsgTopAction.create(this)).subscribe();
    }

    final void hideMsgTop() {
        // Returns early when llMsg is not bound, which keeps the delayed hide from touching a
        // missing view.
        if (llMsg == null)
            return;
        mDataManager.setViewVisibility(llMsg, false);
    }

    /**
     * Applies the current bean to the countdown, price, bid-count label, bid panels, status panels
     * and breakdown. isPollTime is true only for the refresh made when a countdown finishes, and
     * decides whether a running countdown with an unchanged end time is rebuilt.
     */
    private void handleCommonData(boolean isPollTime) {
        //handle time
        if(tvAuctionAccount == null)
            return;
        // A detail without a status matches no case. Status codes: "1" running, "2" upcoming,
        // "3" sold, "4" unsold.
        switch (bean.getStatus() == null ? "" : bean.getStatus()) {
            //进行中
            case "1":
                // oldCount is the value from the previous bid-list response. handleActionList,
                // called further down, updates it only when its own response returns.
                if (oldCount == 0)
                    tvDes.setText("起拍价");
                else
                    tvDes.setText("最高出价");
                if (!currentEndTime.equals(bean.getEndTime())) { //判断延时
                    tvTimeType.setText("距竞拍结束");
                    // Both times come from the server, so the device clock does not affect the
                    // offset. A non-positive offset makes CountDownTimer go straight to onFinish.
                    long offset = TimeUtils.string2Millis(bean.getEndTime()) - TimeUtils.string2Millis(bean.getNowDate());
                    // Cancelling first keeps a single countdown writing to the time views; the
                    // same field also holds the start and next-car timers.
                    if (timer != null)
                        timer.cancel();
                    timer = new AuctionEndCountDown(this, offset, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            super.onTick(millisUntilFinished);
                            // Worked example: 3,723,000 ms gives hour 1, s1 123,000, min 2, s2
                            // 3,000, second 3, shown as "01", "02", "03".
                            int hour = (int) millisUntilFinished / (1000 * 60 * 60);
                            int s1 = (int) millisUntilFinished % (1000 * 60 * 60);
                            int min = s1 / (1000 * 60);
                            int s2 = s1 % (1000 * 60);
                            int second = s2 / 1000;
                            if (hour < 10) {
                                tvTime1.setText("0" + hour + "");
                            } else {
                                tvTime1.setText(hour + "");
                            }
                            if (min < 10) {
                                tvTime2.setText("0" + min + "");
                            } else {
                                tvTime2.setText(min + "");
                            }
                            if (second < 10) {
                                tvTime3.setText("0" + second + "");
                            } else {
                                tvTime3.setText(second + "");
                            }
                            // True only inside the window where the hour is 0, the minute is
                            // DELAY_MINUTE - 1 and the seconds are below DELAY_SECONDE.
                            isLastTime = hour == 0 && min == Constants.DELAY_MINUTE - 1 && second < Constants.DELAY_SECONDE;
                            // At exactly that one tick, currentEndTime takes the end time of
                            // whatever bean is current. A later handleCommonData with that end
                            // time then takes the else branch.
                            if (hour == 0 && min == Constants.DELAY_MINUTE - 1 && second == Constants.DELAY_SECONDE - 1)
                                currentEndTime = bean.getEndTime();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Resetting to "0" makes the next status "1" detail start a new end
                            // countdown whatever its end time.
                            currentEndTime = "0";
                            // The check below reads bean before this asynchronous refresh returns.
                            // In the else branch a second refresh, with isPollTime false, follows
                            // this one.
                            requestRefreshDetail(true);
                            // bean is the detail of the last refresh, which every tick asks for.
                            // An end time more than DELAY_SECONDE seconds past its nowDate is
                            // treated as an extended auction: the history entry is shown and the
                            // delay tip offered.
                            if (TimeUtils.string2Millis(bean.getEndTime()) - TimeUtils.string2Millis(bean.getNowDate()) > Constants.DELAY_SECONDE * 1000) { //超过他们的时间，也就是延时了
                                mDataManager.setViewVisibility(llHistory, true);
                                popupWindowManager.showDelayTip(llJingJia, tvDes, new PopupWindowManager.OnPopupWindowClickListener() {
                                    @Override
                                    public void onPopupWindowClick(String str, String[] strings) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("auctionId", id);
                                        gotoActivity(SaleHistoryAct.class, bundle);
                                    }
                                });

                            } else {
                                requestRefreshDetail(false);
                            }
                        }
                    };
                    timer.start();
                    // Recorded after start so later calls can tell whether the server moved the
                    // end time.
                    currentEndTime = bean.getEndTime();
                } else {
                    // A poll with an unchanged end time leaves the running countdown alone. A
                    // non-poll call rebuilds it from the fresh nowDate so the shown time matches
                    // the server again.
                    if (!isPollTime) {
                        tvTimeType.setText("距竞拍结束");
                        long offset = TimeUtils.string2Millis(bean.getEndTime()) - TimeUtils.string2Millis(bean.getNowDate());
                        if (timer != null)
                            timer.cancel();
                        // Same tick display and finish handling as the first countdown, except
                        // that it never reassigns currentEndTime during ticks.
                        timer = new AuctionEndReloadCountDown(this, offset, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                super.onTick(millisUntilFinished);
                                int hour = (int) millisUntilFinished / (1000 * 60 * 60);
                                int s1 = (int) millisUntilFinished % (1000 * 60 * 60);
                                int min = s1 / (1000 * 60);
                                int s2 = s1 % (1000 * 60);
                                int second = s2 / 1000;
                                if (hour < 10) {
                                    tvTime1.setText("0" + hour + "");
                                } else {
                                    tvTime1.setText(hour + "");
                                }
                                if (min < 10) {
                                    tvTime2.setText("0" + min + "");
                                } else {
                                    tvTime2.setText(min + "");
                                }
                                if (second < 10) {
                                    tvTime3.setText("0" + second + "");
                                } else {
                                    tvTime3.setText(second + "");
                                }
                                isLastTime = hour == 0 && min == Constants.DELAY_MINUTE - 1 && second < Constants.DELAY_SECONDE;
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                currentEndTime = "0";
                                requestRefreshDetail(true);
                                if (TimeUtils.string2Millis(bean.getEndTime()) - TimeUtils.string2Millis(bean.getNowDate()) > Constants.DELAY_SECONDE * 1000) { //超过他们的时间，也就是延时了
                                    mDataManager.setViewVisibility(llHistory, true);
                                    popupWindowManager.showDelayTip(llJingJia, tvDes, new PopupWindowManager.OnPopupWindowClickListener() {
                                        @Override
                                        public void onPopupWindowClick(String str, String[] strings) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("auctionId", id);
                                            gotoActivity(SaleHistoryAct.class, bundle);
                                        }
                                    });

                                } else {
                                    requestRefreshDetail(false);
                                }
                            }
                        };
                        timer.start();
                    }
                }
                break;
            //即将开始
            case "2":
                // An upcoming auction counts down to its start time, measured against the server's
                // nowDate; AuctionStartCountDown gets the offset and a one-second interval.
                tvDes.setText("起拍价");
                tvTimeType.setText("距竞拍开始");
                long offset2 = TimeUtils.string2Millis(bean.getStartTime()) - TimeUtils.string2Millis(bean.getNowDate());
                if (timer != null)
                    timer.cancel();
                timer = new AuctionStartCountDown(this, offset2, 1000);
                timer.start();
                break;
            //已结束
            case "3":
                // Sold and unsold auctions start no countdown. Any timer already running is not
                // cancelled here.
                tvDes.setText("成交价");
                break;
            //流拍
            case "4":
                tvDes.setText("最高出价");
                break;
        }
        //handle price
        if (!StringUtil.isBlank(bean.getStatus()) && bean.getStatus().equals("3")) {  //已成交
            // Sold auctions show the final auction price exactly as the server sends it.
            AppUtils.getInstance(activity).setPriceFormat(tvMoney, tvUnit, bean.getAuctionPrice());
        } else if (!StringUtil.isBlank(bean.getStatus()) && bean.getStatus().equals("4")) { //流拍
            // For unsold cars with bids, the price is shown as an integer. stringToInt drops any
            // fractional part; a missing bid count counts as bids.
            if (!StringUtil.isBlank(bean.getAuctionPrice()) && !"0".equals(bean.getAuctionAccount())) {
                AppUtils.getInstance(activity).setPriceFormat(tvMoney, tvUnit, (StringUtil.stringToInt(bean.getAuctionPrice()) + "") + "");
            } else {
                // An unsold car with no price, or with a bid count of "0", shows "0.00" when no
                // bids were seen and the start price otherwise.
                if (oldCount == 0) //未竞拍，显示默认价格
                    AppUtils.getInstance(activity).setPriceFormat(tvMoney, tvUnit, "0.00");
                else
                    AppUtils.getInstance(activity).setPriceFormat(tvMoney, tvUnit, bean.getStartPrice());
            }
        } else {
            // Running, upcoming and unknown statuses with bids show price plus transaction fee
            // plus payment as integers. Example: "50000", "500" and "200" give "50700". Without
            // bids the start price is shown.
            if (!StringUtil.isBlank(bean.getAuctionPrice()) && !"0".equals(bean.getAuctionAccount())) {
                AppUtils.getInstance(activity).setPriceFormat(tvMoney, tvUnit, (StringUtil.stringToInt(bean.getAuctionPrice()) + StringUtil.stringToInt(bean.getTransactionFee()) + StringUtil.stringToInt(bean.getPayment())) + "");
            } else {
                AppUtils.getInstance(activity).setPriceFormat(tvMoney, tvUnit, bean.getStartPrice());
            }
        }
        // The bid count from the detail is appended in brackets when present, for example
        // "竞价记录(12)".
        if (!StringUtil.isBlank(bean.getAuctionAccount()))
            mDataManager.setValueToView(tvAuctionAccount, "竞价记录(" + bean.getAuctionAccount() + ")");
        else
            mDataManager.setValueToView(tvAuctionAccount, "竞价记录");

        //handle status
        if (!StringUtil.isBlank(bean.getUserAuctPrice())) {  //已出价
            // A user price of "0" counts as no bid, the same as a blank one. Otherwise the user's
            // total, bid plus fee plus payment, fills both tvPriceTotal with its unit and
            // tvPriceHeshou.
            if (bean.getUserAuctPrice().equals("0")) {  //未出价
                mDataManager.setViewVisibility(llJingPaiM, false);
                mDataManager.setViewVisibility(llJingPaiNo, true);
            } else {
                mDataManager.setViewVisibility(llJingPaiM, true);
                mDataManager.setViewVisibility(llJingPaiNo, false);
                appUtils.setPriceFormat(tvPriceTotal, tvUnit2, (StringUtil.stringToInt(bean.getUserAuctPrice()) + StringUtil.stringToInt(bean.getTransactionFee()) + StringUtil.stringToInt(bean.getPayment())) + "");
                appUtils.setPriceFormat(tvPriceHeshou, (StringUtil.stringToInt(bean.getUserAuctPrice()) + StringUtil.stringToInt(bean.getTransactionFee()) + StringUtil.stringToInt(bean.getPayment())) + "", true);

            }
        } else {
            mDataManager.setViewVisibility(llJingPaiM, false);
            mDataManager.setViewVisibility(llJingPaiNo, true);
        }

        // Running auctions show the bid button, and upcoming ones do not; both start a bid-list
        // poll. Sold and unsold auctions show the end panel with their own label. Any other
        // status, including blank, hides all three panels.
        switch (bean.getStatus() == null ? "" : bean.getStatus()) {
            case "1":  //进行中
                mDataManager.setViewVisibility(llAuctionEnd, false);
                mDataManager.setViewVisibility(llAuctioning, true);
                mDataManager.setViewVisibility(llAuction, true);
                llStatus.setBackgroundResource(R.drawable.bg_btn_orange_round_2);
                handleActionList();
                break;
            case "2": //即将开始
                mDataManager.setViewVisibility(llAuctionEnd, false);
                mDataManager.setViewVisibility(llAuctioning, true);
                mDataManager.setViewVisibility(llAuction, false);
                llStatus.setBackgroundResource(R.drawable.bg_btn_orange_round_2);
                handleActionList();
                break;
            case "3": //已成交
                mDataManager.setViewVisibility(llAuctionEnd, true);
                mDataManager.setViewVisibility(llAuctioning, false);
                mDataManager.setViewVisibility(llAuction, false);
                tvStatus.setText("已结束");
                llStatus.setBackgroundResource(R.drawable.bg_btn_liupai);
                break;
            case "4": //流拍
                mDataManager.setViewVisibility(llAuctionEnd, true);
                mDataManager.setViewVisibility(llAuctioning, false);
                mDataManager.setViewVisibility(llAuction, false);
                tvStatus.setText("流拍");
                llStatus.setBackgroundResource(R.drawable.bg_btn_liupai);
                break;
            default:
                mDataManager.setViewVisibility(llAuctionEnd, false);
                mDataManager.setViewVisibility(llAuctioning, false);
                mDataManager.setViewVisibility(llAuction, false);
                break;
        }
        //handle jingpai desc
        mDataManager.setValueToView(tvZheBao, appUtils.getFormatPrice(bean.getAuctionDeposit()) + "元");
        // The deposit appears in both breakdown panels. The lines below show the user's bid,
        // payment, fee and their integer sum, for example 48000, 200 and 500 giving 48700.
        mDataManager.setValueToView(tvZheBaoBe, appUtils.getFormatPrice(bean.getAuctionDeposit()) + "元");
        appUtils.setPriceFormat(tvZheChu, bean.getUserAuctPrice(), false);
        appUtils.setPriceFormat(tvZheFu, bean.getPayment(), false);
        appUtils.setPriceFormat(tvZheYi, bean.getTransactionFee(), false);
        appUtils.setPriceFormat(tvZheHe, (StringUtil.stringToInt(bean.getUserAuctPrice()) + StringUtil.stringToInt(bean.getTransactionFee()) + StringUtil.stringToInt(bean.getPayment())) + "", false);
        // The tip shows only for a real bid below the guaranteed price. Example: bid "48000"
        // against "50000" shows it, and "50000" against "50000" hides it.
        if (StringUtil.isBlank(bean.getUserAuctPrice()) || bean.getUserAuctPrice().equals("0")) {
            mDataManager.setViewVisibility(tvTip, false);
        } else {
            if (StringUtil.stringToInt(bean.getUserAuctPrice()) < StringUtil.stringToInt(bean.getGuaranteedPrice())) {
                mDataManager.setViewVisibility(tvTip, true);
            } else {
                mDataManager.setViewVisibility(tvTip, false);
            }
        }
        // An open popup, such as the bid popup, gets the fresh bean so its prices follow each
        // refresh.
        if (popupWindowManager.isPopupExist()) {
            popupWindowManager.setAuctionPrice(bean);
        }
        //竞拍成功弹框
        if (commentBeanList.size() == 0 ) {
            // The success popup needs an empty comment list, isActionFinish from the last full
            // load, and getBid() equal to "1". It then appears after a 200 ms delay on the main
            // thread.
            if (!isActionFinish)
                return;
            if (bean.getBid().equals("1")) {
                Observable.timer(200, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnCompleted(AuctionSuccessAction.create(this)).subscribe();
            }
        }
    }

    final void showAuctionSuccess() {
        // Anchored to tvAttention. A click opens OrderDetailAct with the current bean's order id
        // under "id".
        popupWindowManager.showJingpaiSuccess(tvAttention, new PopupWindowManager.OnPopupWindowClickListener() {
            @Override
            public void onPopupWindowClick(String str, String[] strings) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("id", bean.getOrderId());
                gotoActivity(OrderDetailAct.class, bundle);
            }
        });
    }

    /**
     * The one countdown slot for this screen. Each assignment cancels the previous timer first,
     * and onDestroy cancels whatever is left.
     */
    CountDownTimer timer;

    final void handleNextCarDetail() {
        if (timer != null)
            timer.cancel();
        // This waits 10 minutes and closes the screen unless hasNextCar has been set. It replaces
        // any running auction countdown. Each tick polls for the next car (NextCarPollTimer).
        timer = new NextCarPollTimer(this, 1000 * 60 * 10, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                super.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Only the finish step decides anything; ticks just call super.onTick.
                if (!hasNextCar)
                    finish();
            }
        };
        timer.start();
    }

    /**
     * Same as a non-poll refresh, so a running auction's countdown is rebuilt even when its end
     * time is unchanged. The bid success handler relies on this.
     */
    final void requestRefreshDetail() {
        requestRefreshDetail(false);
    }

    /**
     * Re-fetches only the detail through requestCarDetailNoPd. Spec views, photos, videos and
     * isActionFinish stay as they were. On failure bean keeps its previous value.
     */
    final void requestRefreshDetail(boolean isPollTime) {
        Map<String, String> map = new HashMap<>();
        map.put("auctionId", id);
        mModel.requestCarDetailNoPd(map, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseObject) {
                super.onSuccess(responseObject);
                bean = JSON.parseObject(responseObject.getString("data"), CarBean.class);
                // isPollTime is captured by the listener and passed on unchanged.
                handleCommonData(isPollTime);
            }

            @Override
            public void onFail(String resultMsg) {
                super.onFail(resultMsg);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers once the base onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.llAttention, R.id.ivRight, R.id.ivLeft, R.id.llJingJia, R.id.llHistory, R.id.llMsg,R.id.llOpen,R.id.tvJinpaiXuZhi,R.id.llZhe})
    public void onViewClicked(View view) {
        // Created for every click but filled only in the follow branch. The deposit branch hands
        // it on empty.
        Map<String, String> map = new HashMap<>();
        switch (view.getId()) {
            // The history entry and the latest-bid banner both open SaleHistoryAct for this
            // auction, after the login check.
            case R.id.llHistory:
            case R.id.llMsg:
                if (!AppUtils.getInstance(activity).isLogin(activity)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("auctionId", id);
                gotoActivity(SaleHistoryAct.class, bundle);
                break;
            case R.id.llJingJia: //参与竞拍
                if (!AppUtils.getInstance(activity).isLogin(activity)) {
                    return;
                }
                /**
                 * 已经是否有保证金
                 */
                if (StringUtil.isBlank(bean.getUserAuctPrice()) || bean.getUserAuctPrice().equals("0")) {
                    new UIAlertDialog(activity)
                            .builder()
                            .setTitle("扣除保证金")
                            .setMsg("车辆竞拍需要扣除" + appUtils.getFormatPrice(bean.getAuctionDeposit()) + "元保证金，扣除成功后即可进行车辆竞拍交易，保证金扣除后可申请退款。详情可见《竞拍须知》")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", DepositConfirmClickListener.create(this, map))
                            .show();


                } else { //已经扣保证金
                    handleJIngpaiAction();
                }

                break;
            case R.id.llOpen:
                // The current visibility of llMoreCanshu decides the direction, so the arrow and
                // text always match the panel.
                if(llMoreCanshu.getVisibility()==View.VISIBLE) {
                    mDataManager.setViewVisibility(llMoreCanshu, false);
                    ivOpen.setImageResource(R.mipmap.xiajiantou3);
                    tvOpen.setText("查看更多参数");
                }else {
                    mDataManager.setViewVisibility(llMoreCanshu, true);
                    ivOpen.setImageResource(R.mipmap.shangjiantou3);
                    tvOpen.setText("收起更多参数");
                }
                break;
            case R.id.llZhe:
                // With a bid, llZheAfter is toggled and llZheBefore hidden; without one, the
                // reverse. Example: isZheOpen false and a bid present shows llZheAfter and sets
                // the flag true.
                if (!StringUtil.isBlank(bean.getUserAuctPrice()) && !bean.getUserAuctPrice().equals("0")) {
                    if (isZheOpen) {
                        mDataManager.setViewVisibility(llZheAfter, false);
                        tvZheDes.setText("展开详细报价");
                        ivZheDes.setImageResource(R.mipmap.zheshang);
                    } else {
                        mDataManager.setViewVisibility(llZheAfter, true);
                        tvZheDes.setText("收起详细报价");
                        ivZheDes.setImageResource(R.mipmap.zhexia);

                    }
                    mDataManager.setViewVisibility(llZheBefore, false);
                    isZheOpen = !isZheOpen;

                } else {
                    if (isZheOpen) {
                        mDataManager.setViewVisibility(llZheBefore, false);
                        tvZheDes.setText("展开详细报价");
                        ivZheDes.setImageResource(R.mipmap.zheshang);
                    } else {
                        mDataManager.setViewVisibility(llZheBefore, true);
                        tvZheDes.setText("收起详细报价");
                        ivZheDes.setImageResource(R.mipmap.zhexia);
                    }
                    mDataManager.setViewVisibility(llZheAfter, false);
                    isZheOpen = !isZheOpen;
                }
                break;
            case R.id.tvJinpaiXuZhi:
                gotoActivity(SaleAgreementAct.class);
                break;
            case R.id.ivLeft:
                // ViewPager clamps the index to its page range, so stepping past either end stays
                // on the current page.
                vpCarVideo.setCurrentItem(vpCarVideo.getCurrentItem() - 1);
                break;
            case R.id.ivRight:
                vpCarVideo.setCurrentItem(vpCarVideo.getCurrentItem() + 1);
                break;
            case R.id.llAttention:
                if (!AppUtils.getInstance(activity).isLogin(activity)) {
                    return;
                }
                map.put("auctionId", id);
                // The same request toggles the follow state either way. On success the local flag,
                // text, colour and icon flip based on bean's previous state, and an EventRefresh
                // with code 263 is posted.
                mModel.requestAttention(map, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseObject) {
                        super.onSuccess(responseObject);
                        if (bean.isAttention()) {
                            mDataManager.showToast("取消关注成功");
                            tvAttention.setText("关注");
                            tvAttention.setTextColor(getResources().getColor(R.color.text_color));
                            ivAttention.setImageResource(R.mipmap.xihuan1);
                            bean.setAttention(false);
                        } else {
                            mDataManager.showToast("关注成功");
                            tvAttention.setText("已关注");
                            tvAttention.setTextColor(getResources().getColor(R.color.text_gray));
                            ivAttention.setImageResource(R.mipmap.xihuan2);
                            bean.setAttention(true);
                        }
                        EventBus.getDefault().post(new EventRefresh<>(263));
                    }

                    @Override
                    public void onFail(String resultMsg) {
                        super.onFail(resultMsg);
                    }
                });
                break;
            default:
                break;
        }
    }

    final void onDepositConfirmClick(Map<String, String> map, View v) {
        // The view is not used. The balance check runs with the given map, and
        // BalanceCheckListener handles its result.
        mModel.requestBalance(map, new BalanceCheckListener(this));
    }

    /**
     * 竞拍行为
     */
    final void handleJIngpaiAction() {
        // The popup reports its label and values. "竞拍" sends addType 1 with strings[0] as
        // addMoney, and "一口价" sends addType 2 with strings[0] as totalMoney. Any other label sends
        // only auctionId.
        popupWindowManager.showAuction(llJingJia, bean, new PopupWindowManager.OnPopupWindowClickListener() {
            @Override
            public void onPopupWindowClick(String str, String[] strings) {
                if (str.equals("一口价") && isOneKou) {
                    mDataManager.showToast("一口价每人只能加价一次");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("auctionId", id);
                switch (str) {
                    case "竞拍":
                        map.put("addType", "1");
                        map.put("addMoney", strings[0]);
                        break;
                    case "一口价":
                        map.put("addType", "2");
                        map.put("totalMoney", strings[0]);
                        break;
                    default:
                        break;
                }
                mModel.requestBidding(map, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseObject) {
                        super.onSuccess(responseObject);
                        popupWindowManager.hidePopupWindow();
                        // The toast is chosen from bean before the refresh below: a first bid
                        // (blank or "0" user price) mentions the deducted deposit.
                        if (!StringUtil.isBlank(bean.getUserAuctPrice())) {  //已出价
                            if (bean.getUserAuctPrice().equals("0")) {  //未出价
                                mDataManager.showToast("参与竞拍成功，已扣除保证金" + appUtils.getFormatPrice(bean.getAuctionDeposit()));
                            } else {
                                mDataManager.showToast("参与竞拍成功");
                            }
                        } else {
                            mDataManager.showToast("参与竞拍成功，已扣除保证金" + appUtils.getFormatPrice(bean.getAuctionDeposit()));
                        }
                        // The breakdown is collapsed and isZheOpen reset, so the next llZhe click
                        // expands the panel that matches the refreshed bid state.
                        mDataManager.setViewVisibility(llZheAfter,false);
                        mDataManager.setViewVisibility(llZheBefore,false);
                        tvZheDes.setText("展开详细报价");
                        ivZheDes.setImageResource(R.mipmap.zheshang);
                        isZheOpen = false;
                        requestRefreshDetail();
                        if (str.equals("一口价"))
                            isOneKou = true;
                    }

                    @Override
                    public void onFail(String resultMsg) {
                        super.onFail(resultMsg);
                        // On failure the popup closes and nothing else changes, so isOneKou stays
                        // as it was.
                        popupWindowManager.hidePopupWindow();
                    }
                });

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup is hidden and the shared timer cancelled so no countdown tick or finish runs
        // against this screen after it is destroyed.
        popupWindowManager.hidePopupWindow();
        if (timer != null)
            timer.cancel();
    }
}
