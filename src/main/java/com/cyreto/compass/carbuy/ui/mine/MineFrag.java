/*
 * Runs the account screen: a toolbar showing the city and a message icon, a list of setting rows,
 * order and release shortcuts, and the login, logout and verification flows. ButterKnife fills the
 * view fields in onCreateView and clears them in onDestroyView, so each callback that may arrive
 * later checks getView() first. loadDataFromServer fetches user info. getAuthInfo fetches the
 * verification record on every onResume, so authBean is current when isAuth gates the release
 * shortcuts. Events from EventManager refresh parts of the screen.
 */
package com.cyreto.compass.carbuy.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.base.BaseAppFragment;
import com.cyreto.compass.carbuy.bean.UserBean;
import com.cyreto.compass.carbuy.common.Constants;
import com.cyreto.compass.carbuy.event.EventRefresh;
import com.cyreto.compass.carbuy.ui.VersionUpdateAct;
import com.cyreto.compass.carbuy.ui.certification.CertificationAct;
import com.cyreto.compass.carbuy.ui.certification.CertificationDetailAct;
import com.cyreto.compass.carbuy.ui.common.CityListAct;
import com.cyreto.compass.carbuy.ui.home.MessageAct;
import com.cyreto.compass.carbuy.ui.login.LoginAct;
import com.cyreto.compass.carbuy.ui.login.RegisterNewAct;
import com.cyreto.compass.carbuy.ui.release.ReleaseAct;
import com.cyreto.compass.carbuy.utils.AppUtils;
import com.cyreto.compass.umeng.login.LoginAuthManager;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZnzLog;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowDescription;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class MineFrag extends BaseAppFragment {
    @Bind(R.id.commonRowGroup)
    ZnzRowGroupView commonRowGroup;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.llAllSale)
    LinearLayout llAllSale;
    @Bind(R.id.llSale1)
    LinearLayout llSale1;
    @Bind(R.id.llSale2)
    LinearLayout llSale2;
    @Bind(R.id.llSale3)
    LinearLayout llSale3;
    @Bind(R.id.tvLogin)
    TextView tvLogin;
    @Bind(R.id.tvRegister)
    TextView tvRegister;
    @Bind(R.id.llNoLogin)
    LinearLayout llNoLogin;
    @Bind(R.id.ivHeader)
    HttpImageView ivHeader;
    @Bind(R.id.ivCertificationed)
    ImageView ivCertificationed;
    @Bind(R.id.llLogin)
    LinearLayout llLogin;
    @Bind(R.id.view)
    View loginSpacer;
    /**
     * Verification record from the last successful getAuthInfo response. It stays null until the
     * first response arrives, and isAuth treats null as an error.
     */
    UserBean authBean;
    /**
     * Rows in the order initializeView adds them; the index-based hide logic depends on that
     * order.
     */
    private ArrayList<ZnzRowDescription> rowDescriptionList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_mine, 4};
    }

    @Override
    protected void initializeNavigation() {
        // setNavLeftGone runs before the city label and arrow are set on the left side, then the
        // line under the toolbar is hidden.
        setTitleName("我的");
        setNavLeftGone();
        znzToolBar.setNavLeft(AppUtils.getInstance(activity).getCitySelect(), context.getResources().getDrawable(R.mipmap.baisexiajiantou));
        znzToolBar.setNavLeftTextColor(mDataManager.getColor(R.color.white));
        znzToolBar.setNavRightImg(R.mipmap.xiaoxi3);
        mDataManager.setViewVisibility(lineNav, false);
        // Both toolbar actions do nothing when isLogin reports false, so the city list and the
        // message screen open only for a logged-in user.
        znzToolBar.setOnNavLeftClickListener(v -> {
            if (!AppUtils.getInstance(activity).isLogin(activity)) return;
            // The shared static IS_SELECT_AREA flag is cleared before the city list opens; it is
            // the only state handed to that screen here.
            Constants.IS_SELECT_AREA = false;
            gotoActivity(CityListAct.class);
        });
        znzToolBar.setOnNavRightClickListener(v -> {
            if (!AppUtils.getInstance(activity).isLogin(activity)) return;
            gotoActivity(MessageAct.class);
        });
    }


    @Override
    protected void initializeView() {
        // The header first shows the cached headUrl, so an image appears before loadDataFromServer
        // answers with the server value.
        ivHeader.loadHeaderImage(mDataManager.readTempData("headUrl"));
        // Row order matters: the login branch below changes visibility by position, with index 4
        // for the password row and 5 for the delete-account row.
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                /**
                 * 设置左侧图标。
                 * */
                .withIconResId(R.mipmap.wodeqianbaoicon)
                /**
                 * 设置分页标题的文本内容。
                 * */
                .withTitle("我的钱包")
                /**
                 * 设置标题文本颜色
                 * */
                .withTitleColor(mDataManager.getColor(R.color.text_gray))
                /**
                 * 设置标题文本大小
                 * */
                .withTextSize(16)
                /**
                 * 设置点击事件
                 * */
                .withOnClickListener(v -> {
                    // Each of the first five rows returns early when isLogin reports false, so a
                    // logged-out tap never opens the screen behind it.
                    if (!AppUtils.getInstance(activity).isLogin(activity)) return;
                    gotoActivity(MineWalletAct.class);
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withIconResId(R.mipmap.wodeguanzhu)
                .withTitle("我的关注")
                .withTitleColor(mDataManager.getColor(R.color.text_gray))
                .withTextSize(16)
                .withOnClickListener(v -> {
                    if (!AppUtils.getInstance(activity).isLogin(activity)) return;
                    gotoActivity(MineFollowAct.class);
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withIconResId(R.mipmap.lishiliulan)
                .withTitle("历史浏览")
                .withTitleColor(mDataManager.getColor(R.color.text_gray))
                .withTextSize(16)
                .withOnClickListener(v -> {
                    if (!AppUtils.getInstance(activity).isLogin(activity)) return;
                    gotoActivity(MineHistoryViewAct.class);
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withIconResId(R.mipmap.gerenziliao)
                .withTitle("个人资料")
                .withTitleColor(mDataManager.getColor(R.color.text_gray))
                .withTextSize(16)
                .withOnClickListener(v -> {
                    if (!AppUtils.getInstance(activity).isLogin(activity)) return;
                    gotoActivity(UserInfoAct.class);
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withIconResId(R.mipmap.xiugaimima)
                .withTitle("修改登录密码")
                .withTextSize(16)
                .withTitleColor(mDataManager.getColor(R.color.text_gray))
                /**
                 * 设置代监听器的点击事件
                 * */
                .withOnClickListener(v -> {
                    if (!AppUtils.getInstance(activity).isLogin(activity)) return;
                    gotoActivity(ChangePwdAct.class);
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withIconResId(R.mipmap.icon_logout)
                .withTitle("注销账号")
                .withTitleColor(mDataManager.getColor(R.color.text_gray))
                .withTextSize(16)
                .withOnClickListener(v -> new UIAlertDialog(activity).builder()
                        .setTitle("注销账号")
                        .setMsg("注销账号将失去所有的数据，确定注销当前账号吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", v1 -> mModel.logout(new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject jsonObject) {
                                // Local logout and the jump to LoginAct run first. The chat and
                                // social sign-outs and the push alias removal follow only after
                                // the server has confirmed the deletion.
                                super.onSuccess(jsonObject);
                                mDataManager.showToast("注销成功");
                                mDataManager.logout(activity, LoginAct.class);
                                EMClient.getInstance().logout(true);
                                LoginAuthManager.getInstance(activity).logoutQQ(activity);
                                LoginAuthManager.getInstance(activity).logoutWeChat(activity);
                                // Observable.empty completes immediately, so doOnCompleted runs
                                // deleteAlias once on the main thread after subscribe. The alias
                                // call uses the same ALIAS_SEQUENCE as the logout path.
                                Observable.empty().observeOn(AndroidSchedulers.mainThread())
                                        .doOnCompleted(() -> {
                                            JPushInterface.deleteAlias(activity, Constants.ALIAS_SEQUENCE);
                                        })
                                        .subscribe();
                            }
                        }))
                        .show())
                .build());
        // The stored PHONE_NUMBER is read again on each tap, both for the dialog title and for the
        // number that is called.
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withIconResId(R.mipmap.icon_logout)
                .withTitle("意见反馈")
                .withTitleColor(mDataManager.getColor(R.color.text_gray))
                .withTextSize(16)
                .withOnClickListener(v -> new UIAlertDialog(activity).builder()
                        .setTitle(mDataManager.readTempData("PHONE_NUMBER"))
                        .setMsg("您有任何问题可通过电话联系我们")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", v1 -> mDataManager.callPhone(activity, mDataManager.readTempData("PHONE_NUMBER")))
                        .show())
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withIconResId(R.mipmap.icon_logout)
                .withTitle("关于我们")
                .withTitleColor(mDataManager.getColor(R.color.text_gray))
                .withTextSize(16)
                .withOnClickListener(v -> startActivity(new Intent(getActivity(), VersionUpdateAct.class)))
                .build());

        // The full list is pushed once, then pushed again after the hide flags change, so the row
        // group sees the final flags.
        commonRowGroup.notifyDataChanged(rowDescriptionList);
        // The stored is_login flag, not a server call, decides the layout. Logged in: the login
        // prompt is hidden, and the logout button, the spacer and the logged-in block are shown.
        // Logged out: the reverse, plus rows 4 and 5 are marked hideable.
        if (mDataManager.readBooleanTempData("is_login")) {
            mDataManager.setViewVisibility(llNoLogin, false);
            mDataManager.setViewVisibility(tvSubmit, true);
            // Indices 4 and 5 depend on the add order above. Inserting or removing a row shifts
            // which rows get hidden when logged out.
            rowDescriptionList.get(4).setEnableHide(false);
            rowDescriptionList.get(5).setEnableHide(false);
            commonRowGroup.notifyDataChanged(rowDescriptionList);
            loginSpacer.setVisibility(View.VISIBLE);
            llLogin.setVisibility(View.VISIBLE);
        } else {
            mDataManager.setViewVisibility(llNoLogin, true);
            mDataManager.setViewVisibility(tvSubmit, false);
            rowDescriptionList.get(4).setEnableHide(true);
            rowDescriptionList.get(5).setEnableHide(true);
            commonRowGroup.notifyDataChanged(rowDescriptionList);
            loginSpacer.setVisibility(View.GONE);
            llLogin.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void loadDataFromServer() {
        // No request is sent while is_login is false. The empty params map asks for the current
        // user's info with no extra fields.
        if (mDataManager.readBooleanTempData("is_login")) {
            HashMap<String, String> params = new HashMap<>();
            mModel.requestUserInfo(params, new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    super.onSuccess(jsonObject);
                    // The data member is parsed into UserBean and saved before the view check, so
                    // stored user data stays current even when the screen is gone.
                    UserBean userBean = JSON.parseObject(jsonObject.getString("data"), UserBean.class);
                    AppUtils.getInstance(activity).saveUserData(userBean);
                    // An answer that lands after the view was destroyed only saves the user.
                    if (getView() == null) return;
                    ivHeader.loadHeaderImage(userBean.getHeadUrl());
                }

                @Override
                public void onFail(String failReason) {
                    super.onFail(failReason);
                }
            });

        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The base class inflates the layout, and only then can the fields be bound; binding an
        // empty hierarchy would fail on the first required id.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind every bound field is null, which is why the async callbacks and
        // onMessageEvent check getView() before using them.
        ButterKnife.unbind(this);
    }

    /**
     * One handler serves all listed ids, and it is what the binder calls for each click. Order and
     * release shortcuts pass a from value that picks the starting tab.
     */
    @OnClick({R.id.tvSubmit, R.id.llAllSale, R.id.llSale1, R.id.llSale2, R.id.tvReleaseCar, R.id.llRelease, R.id.llSale3, R.id.tvLogin, R.id.tvRegister, R.id.ivHeader, R.id.llSend1, R.id.llSend2, R.id.llSend3, R.id.tvPersonalCertification})
    public void onViewClicked(View view) {
        // A fresh Bundle is built on each click; cases that put nothing into it, such as
        // tvReleaseCar, pass it empty.
        Bundle data = new Bundle();
        switch (view.getId()) {
            case R.id.tvSubmit:
                new UIAlertDialog(activity).builder()
                        .setTitle("确定退出")
                        .setMsg("确定退出当前账号吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", v -> {
                            mDataManager.logout(activity, LoginAct.class);
                            ChatClient.getInstance().logout(true, new Callback() {
                                @Override
                                public void onSuccess() {
                                    ZnzLog.e("logout success!");
                                }

                                @Override
                                public void onError(int i, String s) {
                                    ZnzLog.e("logout fail,code:" + i + ",error:" + s);
                                }

                                @Override
                                public void onProgress(int i, String s) {

                                }
                            });
                            LoginAuthManager.getInstance(activity).logoutQQ(activity);
                            LoginAuthManager.getInstance(activity).logoutWeChat(activity);
                            Observable.empty().observeOn(AndroidSchedulers.mainThread())
                                    .doOnCompleted(() -> {
                                        JPushInterface.deleteAlias(activity, Constants.ALIAS_SEQUENCE);
                                    })
                                    .subscribe();
                        })
                        .show();
                break;
            case R.id.llAllSale:    //全部交易
                // Example: llAllSale sends from "0", and llSale1 to llSale3 send "1" to "3", so
                // OrderTabAct receives the tab index as a string.
                if (!AppUtils.getInstance(activity).isLogin(activity)) return;
                data.putString("from", "0");
                gotoActivity(OrderTabAct.class, data);
                break;
            case R.id.llSale1:
                if (!AppUtils.getInstance(activity).isLogin(activity)) return;
                data.putString("from", "1");
                gotoActivity(OrderTabAct.class, data);
                break;
            case R.id.llSale2:
                if (!AppUtils.getInstance(activity).isLogin(activity)) return;
                data.putString("from", "2");
                gotoActivity(OrderTabAct.class, data);
                break;
            case R.id.llSale3:
                if (!AppUtils.getInstance(activity).isLogin(activity)) return;
                data.putString("from", "3");
                gotoActivity(OrderTabAct.class, data);
                break;
            case R.id.tvLogin:  //登录
                gotoActivity(LoginAct.class);
                break;
            case R.id.tvRegister:   //注册
                gotoActivity(RegisterNewAct.class);
                break;
            case R.id.tvReleaseCar:  //发布车辆
                gotoActivity(ReleaseAct.class, data);
                break;
            case R.id.ivHeader: //头像
                if (!AppUtils.getInstance(activity).isLogin(activity)) return;
                gotoActivity(UserInfoAct.class);
                break;
            case R.id.llSend1:
                // Release shortcuts need login and a passing isAuth. If onResume has not received
                // a verification record yet, isAuth shows an error toast and nothing opens.
                if (!AppUtils.getInstance(activity).isLogin(activity)) return;
                if (!isAuth()) return;
                data.putString("from", "1");
                gotoActivity(MyReleaseAct.class, data);
                break;
            case R.id.llSend2:
                if (!AppUtils.getInstance(activity).isLogin(activity)) return;
                if (!isAuth()) return;
                data.putString("from", "2");
                gotoActivity(MyReleaseAct.class, data);
                break;
            case R.id.llSend3:
                if (!AppUtils.getInstance(activity).isLogin(activity)) return;
                if (!isAuth()) return;
                data.putString("from", "3");
                gotoActivity(MyReleaseAct.class, data);
                break;
            case R.id.llRelease:  //全部发布
                if (!AppUtils.getInstance(activity).isLogin(activity)) return;
                if (!isAuth()) return;
                data.putString("from", "0");
                gotoActivity(MyReleaseAct.class, data);
                break;
            case R.id.tvPersonalCertification:  //跳转认证中心 或者 认证信息详情
                // A tap here fetches the record again and lets the response choose the screen,
                // rather than reading the cached authBean.
                getAuthInfo(true);
                break;
            default:
                break;
        }
    }

    /**
     * 只有认证过后才能发布车辆的信息
     */
    private boolean isAuth() {
        if (authBean == null) {
            DataManager.getInstance(getContext()).showToast("未知异常");
            return false;
        }
        if (authBean.status == 1) {
            return true;
        } else if (authBean.status == 0) {//未认证
            showAuthDialog("提醒", "为确保消息真实，您需要先认证，\n只有认证过的卖家才可以添加车辆哦～", "去认证");
        } else if (authBean.status == 2) {//认证中
            showAuthDialog("提醒", "后台正在人工审核认证资料中，\n请耐心等待～", "确认");
        } else if (authBean.status == 3) {//认证失败
            showAuthDialog("认证失败", "认证失败，\n请重新认证～", "去认证");
        }
        return false;
    }

    /**
     * 显示提示认证对话框
     */
    private void showAuthDialog(String title, String msg, String button) {
        new UIAlertDialog(context).builder()
                .setTitle(title)
                .setMsg(msg)
                .setPositiveButton(button, v1 -> {
                    if ("去认证".equals(button)) {
                        Bundle data1 = new Bundle();
                        // A failed record (status 3) opens the detail screen with the bean, and
                        // isPersonal is true only for type "person". Every other case starts
                        // verification from CertificationAct.
                        if (authBean != null && authBean.status == 3) {
                            if ("person".equals(authBean.authenticationType)) {    //个人认证
                                data1.putBoolean("isPersonal", true);
                                data1.putSerializable("bean", authBean);
                                gotoActivity(CertificationDetailAct.class, data1);
                            } else {
                                data1.putBoolean("isPersonal", false);
                                data1.putSerializable("bean", authBean);
                                gotoActivity(CertificationDetailAct.class, data1);
                            }
                            return;
                        }
                        gotoActivity(CertificationAct.class);
                    }
                }).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Without a view there is nothing to refresh; a new view loads all of it again.
        if (getView() == null) return;
        // Flag 279 fetches user info again, 272 redraws the toolbar city from AppUtils, and 262
        // reloads the header from the cached headUrl. Other flags are ignored.
        int flag = event.getFlag();
        switch (flag) {
            case 279:
                loadDataFromServer();
                break;
            case 272:   //刷新位置
                znzToolBar.setNavLeft(AppUtils.getInstance(activity).getCitySelect(), context.getResources().getDrawable(R.mipmap.baisexiajiantou));
                break;
            case 262:
                ivHeader.loadHeaderImage(mDataManager.readTempData("headUrl"));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This refresh passes false, so it only updates authBean and the badge and never opens a
        // screen on resume.
        getAuthInfo(false);
    }

    /**
     * 获取认证信息
     */
    private void getAuthInfo(boolean isClick) {
        // When DataManager reports no login, no request is made and authBean keeps its last value.
        if (!DataManager.getInstance(getContext()).isLogin()) {
            return;
        }
        mModel.getAuthInfo(new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject object) {
                super.onSuccess(object);
                // authBean is assigned before the view check, so isAuth sees the new status even
                // when the response arrives after the view is gone.
                authBean = JSON.parseObject(object.getString("data"), UserBean.class);
                if (authBean == null || getView() == null) return;
                // The verified badge is visible only for status 1 and is hidden for every other
                // status.
                ivCertificationed.setVisibility(authBean.status == 1 ? View.VISIBLE : View.GONE);
                // Click routing: status 0 opens CertificationAct, status 2 shows the waiting
                // dialog, and status 3 shows the failure dialog whose button opens the detail
                // screen. Any other status, including 1, opens the detail screen directly.
                if (isClick) {//点击跳转
                    if (authBean == null || authBean.status == 0) {
                        gotoActivity(CertificationAct.class);
                        return;
                    }
                    if (authBean.status == 2) {
                        new UIAlertDialog(context).builder()
                                .setTitle("提醒")
                                .setMsg("后台正在人工审核认证资料中，\n请耐心等待～")
                                .setPositiveButton("确认", v1 -> {

                                }).show();
                        return;
                    }
                    // The failure dialog's button fills this same Bundle when tapped, so it is
                    // created before the status 3 branch.
                    Bundle data = new Bundle();
                    if (authBean.status == 3) {
                        new UIAlertDialog(context).builder()
                                .setTitle("认证失败")
                                .setMsg("认证失败，\n请重新认证～")
                                .setPositiveButton("确认", v1 -> {
                                    if ("person".equals(authBean.authenticationType)) {
                                        data.putBoolean("isPersonal", true);
                                        data.putSerializable("bean", authBean);
                                        gotoActivity(CertificationDetailAct.class, data);
                                    } else {
                                        data.putBoolean("isPersonal", false);
                                        data.putSerializable("bean", authBean);
                                        gotoActivity(CertificationDetailAct.class, data);
                                    }
                                }).show();
                        return;
                    }
                    // Only an authenticationType of exactly "person" sets isPersonal to true; null
                    // or any other type sends false with the same bean.
                    if ("person".equals(authBean.authenticationType)) {
                        data.putBoolean("isPersonal", true);
                        data.putSerializable("bean", authBean);
                        gotoActivity(CertificationDetailAct.class, data);
                    } else {
                        data.putBoolean("isPersonal", false);
                        data.putSerializable("bean", authBean);
                        gotoActivity(CertificationDetailAct.class, data);
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, not per view. Events can arrive
        // while the view is destroyed, when bound views are null; onMessageEvent skips them.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the registration in onCreate, so no event reaches this
        // fragment after it is destroyed.
        super.onDestroy();
        EventManager.unregister(this);
    }
}
