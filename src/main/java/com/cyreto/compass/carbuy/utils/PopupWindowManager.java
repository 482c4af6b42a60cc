/*
 * Builds and shows the app's popups and reports each choice back through
 * OnPopupWindowClickListener as a label plus a string array. The popups cover auction bidding,
 * search filters, car type, discharge and brand lists, payment method and password, withdrawal and
 * top-up forms, sharing, calling and auction notices. The shared instance from getInstance keeps
 * one PopupWindow in the popupWindow field. Each show method first calls hidePopupWindow, then
 * gets a fresh content view from initPopupWindow, wires handlers that read the views captured at
 * show time, and shows the popup centred or as a drop-down. Bean amounts are integer strings in
 * hundredths (cents), so display and input go through division or multiplication by 100. The list,
 * payment and money-form popups post a sticky EventRefresh when dismissed.
 */
package com.cyreto.compass.carbuy.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.adapter.PopCarBrandAdapter;
import com.cyreto.compass.carbuy.adapter.PopCarTypeAdapter;
import com.cyreto.compass.carbuy.adapter.PopSearchFilterAdapter;
import com.cyreto.compass.carbuy.bean.BankBean;
import com.cyreto.compass.carbuy.bean.CarBean;
import com.cyreto.compass.carbuy.bean.CarBrandBean;
import com.cyreto.compass.carbuy.bean.CarTypeBean;
import com.cyreto.compass.carbuy.bean.OrderBean;
import com.cyreto.compass.carbuy.event.EventRefresh;
import com.cyreto.compass.carbuy.ui.mine.ChangePayPwdAct;
import com.cyreto.compass.carbuy.view.PasswordEditText;
import com.cyreto.compass.umeng.share.ShareBean;
import com.cyreto.compass.umeng.share.ShareManager;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.utils.DipUtil;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.utils.ViewHolder;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * PopupWindow管理
 */
public class PopupWindowManager {

    /**
     * Created lazily by getInstance and then reused, so every caller of getInstance shares the
     * same popupWindow and auction view fields. Opening a popup from one screen therefore replaces
     * one that is open from another.
     */
    private static PopupWindowManager instance;
    /**
     * The application context taken from whatever context was passed in, so the long-lived shared
     * instance never holds on to an Activity. initPopupWindow and the show methods use it for
     * inflating layouts, loading resources and building the PopupWindow.
     */
    private Context mContext;
    private DataManager mDataManager;
    /**
     * The one popup this manager currently controls. initPopupWindow and initPopupWindowNoBack
     * replace it. hidePopupWindow sets it to null only when it was showing. Handlers and the
     * countdown timer read it when they fire, not when the popup was built.
     */
    private PopupWindow popupWindow;

    /**
     * Public, so callers can also create separate managers with their own popup field apart from
     * the shared instance.
     */
    public PopupWindowManager(Context context){
        this.mContext = context.getApplicationContext();
        this.mDataManager = DataManager.getInstance(context);
    }

    /**
     * Synchronized so that two first calls on different threads cannot create two instances. Only
     * the first call's context is used; for example, a later call from another Activity gets the
     * existing instance and its context argument is ignored.
     */
    public static synchronized PopupWindowManager getInstance(Context context) {
        if (instance == null) {
            instance = new PopupWindowManager(context);
        }
        return instance;
    }

    /**
     * Returns true only while a popup is on screen. It returns false before any popup has been
     * built, and also after a popup was dismissed by the back key or an outside touch, when the
     * field may still hold the dismissed window.
     */
    public boolean isPopupExist(){
        if (popupWindow != null){
            return popupWindow.isShowing();
        }
        return false;
    }

    /**
     * 取消选择popupwindow
     */
    public void hidePopupWindow(){
        // The field is cleared only after a successful dismiss of a showing popup. A popup that is
        // already dismissed stays referenced until the next init replaces it. Any exception from
        // dismiss is printed and swallowed, so click handlers calling this never crash, and the
        // field then keeps the old popup.
        try {
            if (popupWindow != null && popupWindow.isShowing()) {
                // Dismissing runs that popup's OnDismissListener. So when a show method replaces
                // an open list or payment popup, the old popup's refresh event is still posted.
                popupWindow.dismiss();
                popupWindow = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites popupWindow without dismissing the previous one, so callers run hidePopupWindow
     * first. The view is inflated with no parent, which drops the layout's root size attributes.
     * The window size set here (full width, wrap-content height) is therefore what applies, and
     * many show methods then raise the height to MATCH_PARENT. The returned view is attached but
     * not yet shown.
     */
    public View initPopupWindow(int layoutId){
        popupWindow = new PopupWindow(mContext);
        View view = LayoutInflater.from(mContext).inflate(layoutId, null);
        popupWindow.setContentView(view);
        ColorDrawable dw = new ColorDrawable(mDataManager.getColor(R.color.trans));
        popupWindow.setBackgroundDrawable(dw);
        // A focusable popup takes input focus from the window underneath, which the password,
        // money and card EditTexts need for typing and which routes key events into the popup.
        popupWindow.setFocusable(true);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The content view must itself be focusable, including in touch mode, before the key
        // listener set on the next line can receive the back key while the user is touching the
        // screen.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(PopupBackKeyListener.lambdaFactory$(this));
        return view;
    }

    /**
     * Consumes the back key by returning true after hiding the popup. All other keys return false
     * so they propagate normally. The key action is not checked, so both the down and the up event
     * call hidePopupWindow; the second call finds the field null and does nothing.
     */
    boolean closeOnBackKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            hidePopupWindow();
            return true;
        }
        return false;
    }

    /**
     * Differs from initPopupWindow in four ways: it uses the given Activity as context, sizes the
     * window to full height, makes outside touches non-touchable, and installs no key listener on
     * the content view. Like initPopupWindow, it neither dismisses the previous popup nor shows
     * the new one; the caller must do both.
     */
    public View initPopupWindowNoBack(Activity activity, int layoutId){
        popupWindow = new PopupWindow(activity);
        View view = LayoutInflater.from(activity).inflate(layoutId, null);
        popupWindow.setContentView(view);
        ColorDrawable dw = new ColorDrawable(mDataManager.getColor(R.color.trans));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    /**
     * These hold views of the most recently built auction popup and are shared by showAuction, the
     * add-on step handlers, submitAuction and setAuctionPrice. They are assigned on every
     * showAuction call and never cleared, so after the popup closes they still point at its old
     * views. tvPriceAddTotal's text is the only record of the chosen add-on, in whole units.
     */
    private TextView tvPriceChu;
    private TextView tvUnit;
    private TextView tvPriceTotal;
    private TextView tvUnit2;
    private TextView tvPriceHeshou;
    private TextView tvPriceAddTotal;

    /**
     * Full-screen centred popup with a bid tab (radioButton1) and a fixed-price tab
     * (radioButton2). The base price is auctionPrice when that is not blank, otherwise startPrice.
     * Every auction calculation below repeats this base rule.
     */
    public void showAuction(View anchor,final CarBean bean, final OnPopupWindowClickListener listener) {
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_auction);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View darkView = ViewHolder.init(view, R.id.darkView);
        final RadioButton radioButton1 = ViewHolder.init(view, R.id.radioButton1);
        final RadioButton radioButton2 = ViewHolder.init(view, R.id.radioButton2);
        final View viewLine1 = ViewHolder.init(view, R.id.view1);
        final View viewLine2 = ViewHolder.init(view, R.id.view2);
        TextView tvPriceAdd = ViewHolder.init(view, R.id.tvPriceAdd);
        tvPriceAddTotal = ViewHolder.init(view, R.id.tvPriceAddTotal);
        tvPriceChu = ViewHolder.init(view, R.id.tvPriceChu);
        tvUnit = ViewHolder.init(view, R.id.tvUnit);
        tvPriceTotal = ViewHolder.init(view, R.id.tvPriceTotal);
        tvUnit2 = ViewHolder.init(view, R.id.tvUnit2);
        tvPriceHeshou = ViewHolder.init(view, R.id.tvPriceHeshou);
        TextView etPriceOne = ViewHolder.init(view, R.id.etPriceOne);
        TextView tvTip = ViewHolder.init(view, R.id.tvTip);
        // The hint shows the current highest price including fees. For example, auctionPrice
        // 100000, transactionFee 2000 and payment 500 give 102500, which is passed to
        // getPriceFormat.
        if (!StringUtil.isBlank(bean.getAuctionPrice())){
            etPriceOne.setHint("当前最高出价为"+AppUtils.getInstance(mContext).getPriceFormat((StringUtil.stringToInt(bean.getAuctionPrice()) + StringUtil.stringToInt(bean.getTransactionFee()) + StringUtil.stringToInt(bean.getPayment()))+"",true));
        }else {
            etPriceOne.setHint("当前最高出价为"+AppUtils.getInstance(mContext).getPriceFormat((StringUtil.stringToInt(bean.getStartPrice()) + StringUtil.stringToInt(bean.getTransactionFee()) + StringUtil.stringToInt(bean.getPayment()))+"",true));
        }
        // The step label and the starting add-on both show addMoney divided by 100 using integer
        // division. For example, addMoney "50000" shows "500". A value of "12345" would show
        // "123", and multiplying back by 100 gives 12300. Because the add-on starts at one step,
        // the opening offer is base plus one step.
        tvPriceAdd.setText((StringUtil.stringToInt(bean.getAddMoney()) / 100) + "");
        tvPriceAddTotal.setText((StringUtil.stringToInt(bean.getAddMoney()) / 100) + "");
        // tvPriceChu shows base plus addMoney, from getAddPrice. tvPriceTotal and tvPriceHeshou
        // show that amount plus transactionFee and payment, from getHeshouPrice.
        AppUtils.getInstance(mContext).setPriceFormat(tvPriceChu, tvUnit, getAddPrice(bean), false);
        AppUtils.getInstance(mContext).setPriceFormat(tvPriceTotal, tvUnit2, getHeshouPrice(bean), false);
        AppUtils.getInstance(mContext).setPriceFormat(tvPriceHeshou, getHeshouPrice(bean), true);
        // The tip is shown only when the user has already bid, where blank and "0" both count as
        // no bid, and that bid is below guaranteedPrice. For example, userAuctPrice 80000 against
        // guaranteedPrice 90000 shows it; 95000 hides it.
        if (!StringUtil.isBlank(bean.getUserAuctPrice()) && !bean.getUserAuctPrice().equals("0")){
            if (StringUtil.stringToInt(bean.getUserAuctPrice()) < StringUtil.stringToInt(bean.getGuaranteedPrice())){
                mDataManager.setViewVisibility(tvTip, true);
            }else {
                mDataManager.setViewVisibility(tvTip, false);
            }
        }else {
            mDataManager.setViewVisibility(tvTip, false);
        }
        final LinearLayout llJingPai = ViewHolder.init(view, R.id.llJingPai);
        final LinearLayout llYiKouJia = ViewHolder.init(view, R.id.llYiKouJia);
        darkView.setOnClickListener(AuctionBackdropClickListener.lambdaFactory$(this));
        radioButton1.setOnClickListener(AuctionBidTabClickListener.lambdaFactory$(viewLine1, viewLine2, llJingPai, llYiKouJia));
        radioButton2.setOnClickListener(AuctionFixedPriceTabClickListener.lambdaFactory$(viewLine2, viewLine1, llJingPai, llYiKouJia));
        ViewHolder.init(view, R.id.llMinus).setOnClickListener(AuctionMinusClickListener.lambdaFactory$(this, bean, tvPriceHeshou));
        ViewHolder.init(view, R.id.llAdd).setOnClickListener(AuctionAddClickListener.lambdaFactory$(this, bean, tvPriceHeshou));
        ViewHolder.init(view, R.id.llSubmit).setOnClickListener(AuctionSubmitClickListener.lambdaFactory$(this, listener, radioButton1, bean, etPriceOne));
        // Shown centred. The anchor only supplies the window token to attach to, because the popup
        // fills the screen.
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    void closeAuctionFromBackdrop(View v) { hidePopupWindow(); }

    /**
     * The tab underlines use INVISIBLE so the tab row keeps its layout. The panels use GONE so
     * only the chosen panel takes space.
     */
    static void switchToBidPanel(View viewLine1, View viewLine2, LinearLayout llJingPai, LinearLayout llYiKouJia, View v) {
        viewLine1.setVisibility(View.VISIBLE);
        viewLine2.setVisibility(View.INVISIBLE);
        llJingPai.setVisibility(View.VISIBLE);
        llYiKouJia.setVisibility(View.GONE);
    }

    /**
     * Mirror of switchToBidPanel for the fixed-price tab. Note the parameter order: viewLine2
     * comes before viewLine1 here.
     */
    static void switchToFixedPricePanel(View viewLine2, View viewLine1, LinearLayout llJingPai, LinearLayout llYiKouJia, View v) {
        viewLine2.setVisibility(View.VISIBLE);
        viewLine1.setVisibility(View.INVISIBLE);
        llJingPai.setVisibility(View.GONE);
        llYiKouJia.setVisibility(View.VISIBLE);
    }

    /**
     * Subtracts one step (addMoney / 100) from the add-on field. If the result would be below zero
     * it shows a toast and leaves the field unchanged, but the prices are still redrawn from the
     * field. For example, with a step of 500, a field of 500 becomes 0; a second tap would give
     * -500, so the toast appears and the field stays 0.
     */
    void decreaseAuctionAddOn(CarBean bean, TextView tvPriceHeshou, View v) {
        int newTotal = StringUtil.stringToInt(mDataManager.getValueFromView(tvPriceAddTotal)) - (StringUtil.stringToInt(bean.getAddMoney()) / 100);
        if (newTotal >= 0){
            tvPriceAddTotal.setText(newTotal + "");
        }else {
            mDataManager.showToast("加价不能少于0");
        }
        // Prices are rebuilt from the field text times 100 instead of being tracked separately, so
        // the field text is the single source of the chosen add-on. For example, auctionPrice
        // 100000 with a field of 5 gives tvPriceChu 100500, and tvPriceTotal adds transactionFee
        // and payment to that.
        if (!StringUtil.isBlank(bean.getAuctionPrice())){
            AppUtils.getInstance(mContext).setPriceFormat(tvPriceChu, tvUnit, StringUtil.stringToInt(bean.getAuctionPrice()) + StringUtil.stringToInt(mDataManager.getValueFromView(tvPriceAddTotal))*100+"", false);
            AppUtils.getInstance(mContext).setPriceFormat(tvPriceTotal, tvUnit2, getHeshouPrice(bean, StringUtil.stringToInt(mDataManager.getValueFromView(tvPriceAddTotal))*100+""), false);
        }else {
            AppUtils.getInstance(mContext).setPriceFormat(tvPriceChu, tvUnit, StringUtil.stringToInt(bean.getStartPrice()) + StringUtil.stringToInt(mDataManager.getValueFromView(tvPriceAddTotal))*100+"", false);
            AppUtils.getInstance(mContext).setPriceFormat(tvPriceTotal, tvUnit2, getHeshouPrice(bean, StringUtil.stringToInt(mDataManager.getValueFromView(tvPriceAddTotal))*100+""), false);
        }
        // This tvPriceHeshou is the parameter captured at show time, which is the same view
        // showAuction stored in the field of that name.
        AppUtils.getInstance(mContext).setPriceFormat(tvPriceHeshou, getHeshouPrice(bean, StringUtil.stringToInt(mDataManager.getValueFromView(tvPriceAddTotal))*100+""), true);
    }

    /**
     * Adds one step to the add-on with no upper limit, then redraws all three prices with the same
     * base-plus-field rule as decreaseAuctionAddOn.
     */
    void increaseAuctionAddOn(CarBean bean, TextView tvPriceHeshou, View v) {
        int newTotal = StringUtil.stringToInt(mDataManager.getValueFromView(tvPriceAddTotal)) + (StringUtil.stringToInt(bean.getAddMoney()) / 100);
        tvPriceAddTotal.setText(newTotal + "");
        if (!StringUtil.isBlank(bean.getAuctionPrice())){
            AppUtils.getInstance(mContext).setPriceFormat(tvPriceChu, tvUnit, StringUtil.stringToInt(bean.getAuctionPrice()) + StringUtil.stringToInt(mDataManager.getValueFromView(tvPriceAddTotal))*100+"", false);
            AppUtils.getInstance(mContext).setPriceFormat(tvPriceTotal, tvUnit2, getHeshouPrice(bean, StringUtil.stringToInt(mDataManager.getValueFromView(tvPriceAddTotal))*100+""), false);
        }else {
            AppUtils.getInstance(mContext).setPriceFormat(tvPriceChu, tvUnit, StringUtil.stringToInt(bean.getStartPrice()) + StringUtil.stringToInt(mDataManager.getValueFromView(tvPriceAddTotal))*100+"", false);
            AppUtils.getInstance(mContext).setPriceFormat(tvPriceTotal, tvUnit2, getHeshouPrice(bean, StringUtil.stringToInt(mDataManager.getValueFromView(tvPriceAddTotal))*100+""), false);
        }
        AppUtils.getInstance(mContext).setPriceFormat(tvPriceHeshou, getHeshouPrice(bean, StringUtil.stringToInt(mDataManager.getValueFromView(tvPriceAddTotal))*100+""), true);
    }

    /**
     * Reports the offer without closing the popup; closing is left to the listener. With no
     * listener the tap does nothing. The tab is chosen by radioButton1's checked state, so when it
     * is not checked the fixed-price branch runs.
     */
    void submitAuction(OnPopupWindowClickListener listener, RadioButton radioButton1, CarBean bean, TextView etPriceOne, View v) {
        if (listener != null){
            if (radioButton1.isChecked()){
                if (!StringUtil.isBlank(bean.getAuctionPrice())){
                    // Both amounts are in cents and exclude transactionFee and payment. For
                    // example, auctionPrice 100000 with a field of 5 sends ["500", "100500"].
                    listener.onPopupWindowClick("竞拍", new String[]{StringUtil.stringToInt(mDataManager.getValueFromView(tvPriceAddTotal))*100+"", (StringUtil.stringToInt(bean.getAuctionPrice()) + StringUtil.stringToInt(mDataManager.getValueFromView(tvPriceAddTotal))*100)+""});
                }else {
                    listener.onPopupWindowClick("竞拍", new String[]{StringUtil.stringToInt(mDataManager.getValueFromView(tvPriceAddTotal))*100+"", (StringUtil.stringToInt(bean.getStartPrice()) + StringUtil.stringToInt(mDataManager.getValueFromView(tvPriceAddTotal))*100)+""});
                }
            }else {
                // The typed fixed price is read as a whole-unit integer and sent in cents as a
                // one-element array. For example, typing 2000 sends "200000".
                listener.onPopupWindowClick("一口价", new String[]{StringUtil.stringToInt(mDataManager.getValueFromView(etPriceOne))*100+""});
            }
        }
    }

    /**
     * Lets a caller re-price the open auction popup after the bean changes, for example after a
     * new highest bid, while keeping the user's chosen add-on steps. It returns early only if
     * showAuction has never run. It does not check whether the popup is still showing.
     */
    public void setAuctionPrice(CarBean bean){
        if (tvPriceChu == null){
            return;
        }
        if (!StringUtil.isBlank(bean.getAuctionPrice())) {
            AppUtils.getInstance(mContext).setPriceFormat(tvPriceChu, tvUnit, StringUtil.stringToInt(bean.getAuctionPrice()) + StringUtil.stringToInt(mDataManager.getValueFromView(tvPriceAddTotal)) * 100 + "", false);
            AppUtils.getInstance(mContext).setPriceFormat(tvPriceTotal, tvUnit2, getHeshouPrice(bean, StringUtil.stringToInt(mDataManager.getValueFromView(tvPriceAddTotal)) * 100 + ""), false);
        } else {
            AppUtils.getInstance(mContext).setPriceFormat(tvPriceChu, tvUnit, StringUtil.stringToInt(bean.getStartPrice()) + StringUtil.stringToInt(mDataManager.getValueFromView(tvPriceAddTotal)) * 100 + "", false);
            AppUtils.getInstance(mContext).setPriceFormat(tvPriceTotal, tvUnit2, getHeshouPrice(bean, StringUtil.stringToInt(mDataManager.getValueFromView(tvPriceAddTotal)) * 100 + ""), false);
        }
        AppUtils.getInstance(mContext).setPriceFormat(tvPriceHeshou, getHeshouPrice(bean, StringUtil.stringToInt(mDataManager.getValueFromView(tvPriceAddTotal)) * 100 + ""), true);
    }

    /**
     * Base plus one step, in cents. For example, auctionPrice 100000 plus addMoney 50000 returns
     * "150000".
     */
    private String getAddPrice(CarBean bean){
        if (!StringUtil.isBlank(bean.getAuctionPrice())){
            return (StringUtil.stringToInt(bean.getAuctionPrice()) + StringUtil.stringToInt(bean.getAddMoney())) + "";
        }else {
            return (StringUtil.stringToInt(bean.getStartPrice()) + StringUtil.stringToInt(bean.getAddMoney()))+"";
        }
    }
    /**
     * The all-in price for one step: base plus addMoney plus transactionFee plus payment. For
     * example, 100000 + 50000 + 2000 + 500 returns "152500".
     */
    private String getHeshouPrice(CarBean bean){
        if (!StringUtil.isBlank(bean.getAuctionPrice())){
            return (StringUtil.stringToInt(bean.getAuctionPrice()) + StringUtil.stringToInt(bean.getAddMoney()) + StringUtil.stringToInt(bean.getTransactionFee()) + StringUtil.stringToInt(bean.getPayment()))+"";
        }else {
            return (StringUtil.stringToInt(bean.getStartPrice()) + StringUtil.stringToInt(bean.getAddMoney()) + StringUtil.stringToInt(bean.getTransactionFee()) + StringUtil.stringToInt(bean.getPayment()))+"";
        }
    }
    /**
     * Same sum as the one-argument version, but with a caller-supplied add-on in cents (the field
     * times 100) in place of addMoney.
     */
    private String getHeshouPrice(CarBean bean, String addPrice){
        if (!StringUtil.isBlank(bean.getAuctionPrice())){
            return (StringUtil.stringToInt(bean.getAuctionPrice()) + StringUtil.stringToInt(addPrice) + StringUtil.stringToInt(bean.getTransactionFee()) + StringUtil.stringToInt(bean.getPayment()))+"";
        }else {
            return (StringUtil.stringToInt(bean.getStartPrice()) + StringUtil.stringToInt(addPrice) + StringUtil.stringToInt(bean.getTransactionFee()) + StringUtil.stringToInt(bean.getPayment()))+"";
        }
    }

    /**
     * Drop-down with four single-choice grids, for state, price, displacement and mileage. The
     * checked flag is set directly on the caller's beans. When the same lists are passed again,
     * the earlier choice therefore shows as selected.
     */
    public void showSearchFilter(final List<CarTypeBean> stateList, final List<CarTypeBean> priceList, final List<CarTypeBean> pailiangList, final List<CarTypeBean> lichengList, View anchor, final OnPopupWindowClickListener listener) {
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_search_filter);
        RecyclerView rv1 = ViewHolder.init(view, R.id.rv1);
        final PopSearchFilterAdapter adapter1 = new PopSearchFilterAdapter(stateList);
        // A three-column grid with scrolling turned off in both directions, so drags inside a grid
        // do not scroll it. The same setup is repeated for the other three grids.
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(mContext, 3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        rv1.setLayoutManager(gridLayoutManager1);
        rv1.setAdapter(adapter1);
        RecyclerView rv2 = ViewHolder.init(view, R.id.rv2);
        final PopSearchFilterAdapter adapter2 = new PopSearchFilterAdapter(priceList);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(mContext, 3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        rv2.setLayoutManager(gridLayoutManager2);
        rv2.setAdapter(adapter2);
        RecyclerView rv3 = ViewHolder.init(view, R.id.rv3);
        final PopSearchFilterAdapter adapter3 = new PopSearchFilterAdapter(pailiangList);
        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(mContext, 3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        rv3.setLayoutManager(gridLayoutManager3);
        rv3.setAdapter(adapter3);
        RecyclerView rv4 = ViewHolder.init(view, R.id.rv4);
        final PopSearchFilterAdapter adapter4 = new PopSearchFilterAdapter(lichengList);
        GridLayoutManager gridLayoutManager4 = new GridLayoutManager(mContext, 3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        rv4.setLayoutManager(gridLayoutManager4);
        rv4.setAdapter(adapter4);
        adapter1.setOnItemClickListener(FilterStateItemClickListener.lambdaFactory$(this, listener, stateList, adapter1));
        adapter2.setOnItemClickListener(FilterPriceItemClickListener.lambdaFactory$(this, listener, priceList, adapter2));
        adapter3.setOnItemClickListener(FilterDisplacementItemClickListener.lambdaFactory$(this, listener, pailiangList, adapter3));
        adapter4.setOnItemClickListener(FilterMileageItemClickListener.lambdaFactory$(this, listener, lichengList, adapter4));
        ViewHolder.init(view, R.id.line).setOnClickListener(SearchFilterCloseClickListener.lambdaFactory$(this));
        // Runs on every dismissal, whether from a selection, the back key, a close tap, an outside
        // touch or replacement by another popup. EventBus keeps the latest sticky event and also
        // delivers it to subscribers that register later.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().postSticky(new EventRefresh<>(1536));
            }
        });
        // Shown below the anchor at its left edge with no offset, using the full width set in
        // initPopupWindow.
        popupWindow.showAsDropDown(anchor, 0, 0);
    }

    /**
     * Single selection: every bean is unchecked, then the tapped one is checked and the grid is
     * redrawn. The listener receives "状态" with [dictName, id, type, key]. If there is no listener,
     * the flags are left alone but the popup still closes. The listener runs before the hide, so
     * the dismiss event follows it.
     */
    void selectFilterState(OnPopupWindowClickListener listener, List<CarTypeBean> stateList, PopSearchFilterAdapter adapter1, BaseQuickAdapter baseAdapter, View v, int position) {
        if (listener != null){
            CarTypeBean bean = stateList.get(position);
            for (CarTypeBean carTypeBean : stateList) {
                carTypeBean.setChecked(false);
            }
            bean.setChecked(true);
            adapter1.notifyDataSetChanged();
            listener.onPopupWindowClick("状态", new String[]{bean.getDictName(), bean.getId(), bean.getType(), bean.getKey()});
        }
        hidePopupWindow();
    }

    /**
     * Same single-choice flow as selectFilterState, applied to the price list and reported with
     * the label "价格".
     */
    void selectFilterPrice(OnPopupWindowClickListener listener, List<CarTypeBean> priceList, PopSearchFilterAdapter adapter2, BaseQuickAdapter baseAdapter, View v, int position) {
        if (listener != null){
            CarTypeBean bean = priceList.get(position);
            for (CarTypeBean carTypeBean : priceList) {
                carTypeBean.setChecked(false);
            }
            bean.setChecked(true);
            adapter2.notifyDataSetChanged();
            listener.onPopupWindowClick("价格", new String[]{bean.getDictName(), bean.getId(), bean.getType(), bean.getKey()});
        }
        hidePopupWindow();
    }

    /**
     * Same single-choice flow, applied to the displacement list and reported with the label "排放".
     */
    void selectFilterDisplacement(OnPopupWindowClickListener listener, List<CarTypeBean> pailiangList, PopSearchFilterAdapter adapter3, BaseQuickAdapter baseAdapter, View v, int position) {
        if (listener != null){
            CarTypeBean bean = pailiangList.get(position);
            for (CarTypeBean carTypeBean : pailiangList) {
                carTypeBean.setChecked(false);
            }
            bean.setChecked(true);
            adapter3.notifyDataSetChanged();
            listener.onPopupWindowClick("排放", new String[]{bean.getDictName(), bean.getId(), bean.getType(), bean.getKey()});
        }
        hidePopupWindow();
    }

    /**
     * Same single-choice flow, applied to the mileage list and reported with the label "里程数".
     */
    void selectFilterMileage(OnPopupWindowClickListener listener, List<CarTypeBean> lichengList, PopSearchFilterAdapter adapter4, BaseQuickAdapter baseAdapter, View v, int position) {
        if (listener != null){
            CarTypeBean bean = lichengList.get(position);
            for (CarTypeBean carTypeBean : lichengList) {
                carTypeBean.setChecked(false);
            }
            bean.setChecked(true);
            adapter4.notifyDataSetChanged();
            listener.onPopupWindowClick("里程数", new String[]{bean.getDictName(), bean.getId(), bean.getType(), bean.getKey()});
        }
        hidePopupWindow();
    }

    void closeSearchFilter(View v) { hidePopupWindow(); }

    /**
     * Drop-down with a vertical list of car types. A tap marks one type as the only checked one
     * and reports it with a null label.
     */
    public void showCarType(final List<CarTypeBean> carTypeList, View anchor, final OnPopupWindowClickListener listener) {
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_car_type);
        RecyclerView rvCarType = ViewHolder.init(view, R.id.rvCarType);
        final PopCarTypeAdapter carTypeAdapter = new PopCarTypeAdapter(carTypeList);
        rvCarType.setLayoutManager(new LinearLayoutManager(mContext));
        rvCarType.setAdapter(carTypeAdapter);
        carTypeAdapter.setOnItemClickListener(CarTypeItemClickListener.lambdaFactory$(this, listener, carTypeList, carTypeAdapter));
        ViewHolder.init(view, R.id.line).setOnClickListener(CarTypeCloseClickListener.lambdaFactory$(this));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().postSticky(new EventRefresh<>(1536));
            }
        });
        popupWindow.showAsDropDown(anchor, 0, 0);
    }

    /**
     * bean and carTypeList.get(position) are the same object, so fetching it before the unchecking
     * loop does not change what is reported. The array order matches the filter grids: [dictName,
     * id, type, key].
     */
    void selectCarType(OnPopupWindowClickListener listener, List<CarTypeBean> carTypeList, PopCarTypeAdapter carTypeAdapter, BaseQuickAdapter baseAdapter, View v, int position) {
        if (listener != null){
            CarTypeBean bean = carTypeList.get(position);
            for (CarTypeBean carTypeBean : carTypeList) {
                carTypeBean.setChecked(false);
            }
            carTypeList.get(position).setChecked(true);
            carTypeAdapter.notifyDataSetChanged();
            listener.onPopupWindowClick(null, new String[]{bean.getDictName(), bean.getId(), bean.getType(), bean.getKey()});
        }
        hidePopupWindow();
    }

    void closeCarType(View v) { hidePopupWindow(); }

    /**
     * Reuses the car-type layout and adapter with a discharge list. Because the label is also
     * null, callers tell the two apart only by which show method they called.
     */
    public void showDischarge(final List<CarTypeBean> dischargeList, View anchor, final OnPopupWindowClickListener listener) {
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_car_type);
        RecyclerView rvCarType = ViewHolder.init(view, R.id.rvCarType);
        final PopCarTypeAdapter carTypeAdapter = new PopCarTypeAdapter(dischargeList);
        rvCarType.setLayoutManager(new LinearLayoutManager(mContext));
        rvCarType.setAdapter(carTypeAdapter);
        carTypeAdapter.setOnItemClickListener(DischargeItemClickListener.lambdaFactory$(this, listener, dischargeList, carTypeAdapter));
        ViewHolder.init(view, R.id.line).setOnClickListener(DischargeCloseClickListener.lambdaFactory$(this));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().postSticky(new EventRefresh<>(1536));
            }
        });
        popupWindow.showAsDropDown(anchor, 0, 0);
    }

    /**
     * Same single-choice flow as selectCarType, applied to dischargeList.
     */
    void selectDischarge(OnPopupWindowClickListener listener, List<CarTypeBean> dischargeList, PopCarTypeAdapter carTypeAdapter, BaseQuickAdapter baseAdapter, View v, int position) {
        if (listener != null){
            CarTypeBean bean = dischargeList.get(position);
            for (CarTypeBean carTypeBean : dischargeList) {
                carTypeBean.setChecked(false);
            }
            dischargeList.get(position).setChecked(true);
            carTypeAdapter.notifyDataSetChanged();
            listener.onPopupWindowClick(null, new String[]{bean.getDictName(), bean.getId(), bean.getType(), bean.getKey()});
        }
        hidePopupWindow();
    }

    void closeDischarge(View v) { hidePopupWindow(); }

    /**
     * Drop-down list of car brands, with the same single-choice and dismiss behaviour as
     * showCarType.
     */
    public void showCarBrand(final List<CarBrandBean> carBrandList, View anchor, final OnPopupWindowClickListener listener) {
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_car_brand);
        RecyclerView rvCarBrand = ViewHolder.init(view, R.id.rvCarBrand);
        final PopCarBrandAdapter carBrandAdapter = new PopCarBrandAdapter(carBrandList);
        rvCarBrand.setLayoutManager(new LinearLayoutManager(mContext));
        rvCarBrand.setAdapter(carBrandAdapter);
        carBrandAdapter.setOnItemClickListener(CarBrandItemClickListener.lambdaFactory$(this, listener, carBrandList, carBrandAdapter));
        ViewHolder.init(view, R.id.line).setOnClickListener(CarBrandCloseClickListener.lambdaFactory$(this));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().postSticky(new EventRefresh<>(1536));
            }
        });
        popupWindow.showAsDropDown(anchor, 0, 0);
    }

    /**
     * Brand beans report their name where the type lists report dictName; the rest of the array is
     * [id, type, key].
     */
    void selectCarBrand(OnPopupWindowClickListener listener, List<CarBrandBean> carBrandList, PopCarBrandAdapter carBrandAdapter, BaseQuickAdapter baseAdapter, View v, int position) {
        if (listener != null){
            CarBrandBean bean = carBrandList.get(position);
            for (CarBrandBean carBrandBean : carBrandList) {
                carBrandBean.setChecked(false);
            }
            carBrandList.get(position).setChecked(true);
            carBrandAdapter.notifyDataSetChanged();
            listener.onPopupWindowClick(null, new String[]{bean.getName(), bean.getId(), bean.getType(), bean.getKey()});
        }
        hidePopupWindow();
    }

    void closeCarBrand(View v) { hidePopupWindow(); }

    /**
     * Full-screen centred chooser between two payment options, showing the order amount.
     */
    public void showPayType(View anchor, OrderBean bean, final OnPopupWindowClickListener listener) {
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_pay_type);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        TextView tvMoney = ViewHolder.init(view, R.id.tvMoney);
        tvMoney.setText(AppUtils.getInstance(mContext).getFormatPrice(bean.getMoney()));
        RadioButton radioButton1 = ViewHolder.init(view, R.id.radioButton1);
        // setCompoundDrawables draws each drawable only within the bounds set on it, so every
        // drawable gets an explicit size: a 20dp icon on the left and a 14dp indicator on the
        // right. Each button gets its own indicator instance because a drawable's bounds and state
        // belong to one view at a time.
        Drawable drawable1 = mContext.getResources().getDrawable(R.mipmap.qianbaoyue);
        drawable1.setBounds(0, 0, DipUtil.dip2px(20), DipUtil.dip2px(20));
        Drawable drawable2 = mContext.getResources().getDrawable(R.drawable.bg_cb_pay_select);
        drawable2.setBounds(0, 0, DipUtil.dip2px(14), DipUtil.dip2px(14));
        radioButton1.setCompoundDrawables(drawable1, null, drawable2, null);
        RadioButton radioButton2 = ViewHolder.init(view, R.id.radioButton2);
        Drawable drawable3 = mContext.getResources().getDrawable(R.mipmap.yinlianzhifu);
        drawable3.setBounds(0, 0, DipUtil.dip2px(20), DipUtil.dip2px(20));
        Drawable drawable4 = mContext.getResources().getDrawable(R.drawable.bg_cb_pay_select);
        drawable4.setBounds(0, 0, DipUtil.dip2px(14), DipUtil.dip2px(14));
        radioButton2.setCompoundDrawables(drawable3, null, drawable4, null);
        ViewHolder.init(view, R.id.ivDelete).setOnClickListener(PayTypeCloseClickListener.lambdaFactory$(this));
        ViewHolder.init(view, R.id.tvSubmit).setOnClickListener(PayTypeSubmitClickListener.lambdaFactory$(this, listener, radioButton1));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().postSticky(new EventRefresh<>(1536));
            }
        });
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    void closePayType(View v) { hidePopupWindow(); }

    /**
     * Closes the popup first, so a popup the listener opens is not dismissed afterwards. The
     * listener gets "余额" when radioButton1 is checked and "银联" in every other case, including when
     * neither button is checked. The args are null.
     */
    void submitPayType(OnPopupWindowClickListener listener, RadioButton radioButton1, View v) {
        hidePopupWindow();
        if (listener != null){
            if (radioButton1.isChecked()){
                listener.onPopupWindowClick("余额", null);
            }else {
                listener.onPopupWindowClick("银联", null);
            }
        }
    }

    /**
     * Fills three text views from the bank parameters by matching paramName. Names that match none
     * of the three cases are ignored, a later duplicate overwrites an earlier one, and an empty
     * list leaves the layout's own texts. A null paramName throws NullPointerException from the
     * String switch.
     */
    public void showPayInfo(View anchor, List<BankBean> list, final OnPopupWindowClickListener listener) {
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_pay_info);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        TextView tvInfo1 = ViewHolder.init(view, R.id.tvInfo1);
        TextView tvInfo2 = ViewHolder.init(view, R.id.tvInfo2);
        TextView tvInfo3 = ViewHolder.init(view, R.id.tvInfo3);
        for (BankBean bean : list) {
            switch (bean.getParamName()){
                case "CARD_NAME":
                    mDataManager.setValueToView(tvInfo1, bean.getParamCode());
                    break;
                case "CARD_NO":
                    mDataManager.setValueToView(tvInfo2, bean.getParamCode());
                    break;
                case "CARD_BANK":
                    mDataManager.setValueToView(tvInfo3, bean.getParamCode());
                    break;
            }
        }
        ViewHolder.init(view, R.id.ivDelete).setOnClickListener(PayInfoCloseClickListener.lambdaFactory$(this));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().postSticky(new EventRefresh<>(1536));
            }
        });
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    void closePayInfo(View v) { hidePopupWindow(); }

    /**
     * Full-screen password entry. The listener fires automatically once the PasswordEditText
     * reports that it is full; there is no submit button.
     */
    public void showPayPsd(View anchor, final OnPopupWindowClickListener onPopupWindowClickListener) {
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_pay);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        PasswordEditText etPayPsd = ViewHolder.init(view, R.id.etPayPsd);
        mDataManager.toggleEditTextFocus(etPayPsd, true);
        etPayPsd.setOnPasswordFullListener(new PasswordEditText.OnPasswordFullListener() {
            @Override
            public void passwordFull(String psd) {
                // The popup is hidden before the listener gets [psd], so a popup the listener
                // opens survives.
                hidePopupWindow();
                if (onPopupWindowClickListener != null) {
                    onPopupWindowClickListener.onPopupWindowClick(null, new String[]{psd});
                }
            }
        });
        ViewHolder.init(view, R.id.ivDelete).setOnClickListener(PayPsdCloseClickListener.lambdaFactory$(this));
        ViewHolder.init(view, R.id.tvForgetPwd).setOnClickListener(PayPsdForgetClickListener.lambdaFactory$(this));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().postSticky(new EventRefresh<>(1536));
            }
        });
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    void closePayPsd(View v) { hidePopupWindow(); }

    /**
     * Closes the popup, then starts ChangePayPwdAct through DataManager.
     */
    void openChangePayPwd(View v) {
        hidePopupWindow();
        mDataManager.gotoActivity(ChangePayPwdAct.class);
    }

    /**
     * Withdrawal form. maxMoney is the available amount in cents.
     */
    public void showGetMoney(Activity activity, final String maxMoney, View anchor, final OnPopupWindowClickListener listener) {
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_get_money);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        ViewHolder.init(view, R.id.ivDelete).setOnClickListener(GetMoneyCloseClickListener.lambdaFactory$(this));
        final TextView tvSubmit = ViewHolder.init(view, R.id.tvSubmit);
        final EditText etBankType = ViewHolder.init(view, R.id.etBankType);
        TextView tvAll = ViewHolder.init(view, R.id.tvAll);
        final EditText etMoney = ViewHolder.init(view, R.id.etMoney);
        final EditText etUserName = ViewHolder.init(view, R.id.etUserName);
        final EditText etCardNo = ViewHolder.init(view, R.id.etCardNo);
        // The "all" tap fills in the maximum. For example, maxMoney "12345" becomes "123.45".
        tvAll.setOnClickListener(GetMoneyAllClickListener.lambdaFactory$(maxMoney, etMoney, tvAll));
        // One watcher is shared by the name, card-number and amount fields and restyles the submit
        // button after each edit. etBankType gets no watcher, so its content is re-checked only
        // when one of the other three fields changes.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                handleGetBtnState(etUserName, tvSubmit, etCardNo, etBankType, etMoney);
            }
        };
        etUserName.addTextChangedListener(textWatcher);
        etCardNo.addTextChangedListener(textWatcher);
        etMoney.addTextChangedListener(textWatcher);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().postSticky(new EventRefresh<>(1536));
            }
        });
        tvSubmit.setOnClickListener(GetMoneySubmitClickListener.lambdaFactory$(this, etUserName, etCardNo, etBankType, etMoney, maxMoney, listener));
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    void closeGetMoney(View v) { hidePopupWindow(); }

    /**
     * maxMoney / 100.0 is formatted to two decimals. Because this is setText on etMoney, it also
     * fires that field's watcher, which restyles the submit button.
     */
    static void fillAllMoney(String maxMoney, EditText etMoney, TextView tvAll, View v) {
        etMoney.setText(StringUtil.decimalsTwoString(StringUtil.stringToInt(maxMoney)/100.0));
        tvAll.setBackgroundResource(R.drawable.bg_btn_blue_round_2);
    }

    /**
     * Runs the checks in order and stops at the first failure with a toast. The listener receives
     * the four fields as typed, with the amount as decimal text rather than cents. The popup is
     * hidden only when a listener is set, and only after it has been called.
     */
    void submitGetMoney(EditText etUserName, EditText etCardNo, EditText etBankType, EditText etMoney, String maxMoney, OnPopupWindowClickListener listener, View v) {
        if (StringUtil.isBlank(mDataManager.getValueFromView(etUserName))){
            mDataManager.showToast("请输入持卡人");
            return;
        }
        if (StringUtil.isBlank(mDataManager.getValueFromView(etCardNo))){
            mDataManager.showToast("请输入卡号");
            return;
        }
        if (StringUtil.isBlank(mDataManager.getValueFromView(etBankType))){
            mDataManager.showToast("请输入银行类别");
            return;
        }
        if (StringUtil.isBlank(mDataManager.getValueFromView(etMoney))){
            mDataManager.showToast("请输入提现金额");
            return;
        }
        // Rejects zero and negative amounts. For example, "0.00" parses as 0 and stops here.
        if (StringUtil.stringToDouble(mDataManager.getValueFromView(etMoney)) <= 0){
            mDataManager.showToast("请输入大于0的金额");
            return;
        }
        // Compares the typed amount in cents, decimals included, against maxMoney.
        if (Math.round(StringUtil.stringToDouble(mDataManager.getValueFromView(etMoney))*100) > StringUtil.stringToInt(maxMoney)){
            // For example, with maxMoney "12345", typing 123.45 rounds to 12345 and passes, while
            // 123.456 rounds to 12346 and ends here.
            mDataManager.showToast("超出可提现金额,请重新输入");
            return;
        }
        if (listener != null){
            listener.onPopupWindowClick(null, new String[]{mDataManager.getValueFromView(etUserName), mDataManager.getValueFromView(etCardNo), mDataManager.getValueFromView(etBankType), mDataManager.getValueFromView(etMoney)});
            hidePopupWindow();
        }
    }

    /**
     * Only changes the button's look: the light background when any of the four fields is blank,
     * the normal one otherwise. The button stays clickable either way, and submitGetMoney does its
     * own checks.
     */
    private void handleGetBtnState(EditText etUserName, TextView tvSubmit, EditText etCardNo, EditText etBankType, EditText etMoney) {
        if (StringUtil.isBlank(mDataManager.getValueFromView(etUserName))){
            tvSubmit.setBackgroundResource(R.drawable.bg_btn_light_blue_round_2);
            return;
        }
        if (StringUtil.isBlank(mDataManager.getValueFromView(etCardNo))){
            tvSubmit.setBackgroundResource(R.drawable.bg_btn_light_blue_round_2);
            return;
        }
        if (StringUtil.isBlank(mDataManager.getValueFromView(etBankType))){
            tvSubmit.setBackgroundResource(R.drawable.bg_btn_light_blue_round_2);
            return;
        }
        if (StringUtil.isBlank(mDataManager.getValueFromView(etMoney))){
            tvSubmit.setBackgroundResource(R.drawable.bg_btn_light_blue_round_2);
            return;
        }
        tvSubmit.setBackgroundResource(R.drawable.bg_btn_blue_round_2);
    }

    /**
     * Top-up form with one amount field. The submit button's look follows whether the field is
     * blank.
     */
    public void showAddMoney(View anchor, final OnPopupWindowClickListener listener) {
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_add_money);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        ViewHolder.init(view, R.id.ivDelete).setOnClickListener(AddMoneyCloseClickListener.lambdaFactory$(this));
        final TextView tvSubmit = ViewHolder.init(view, R.id.tvSubmit);
        final EditText etMoney = ViewHolder.init(view, R.id.etMoney);
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtil.isBlank(mDataManager.getValueFromView(etMoney))){
                    tvSubmit.setBackgroundResource(R.drawable.bg_btn_light_blue_round_2);
                }else {
                    tvSubmit.setBackgroundResource(R.drawable.bg_btn_blue_round_2);
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().postSticky(new EventRefresh<>(1536));
            }
        });
        tvSubmit.setOnClickListener(AddMoneySubmitClickListener.lambdaFactory$(this, etMoney, listener));
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    void closeAddMoney(View v) { hidePopupWindow(); }

    /**
     * Checks only for a blank field. The listener receives the raw text as a one-element array,
     * and the popup closes only when a listener is set.
     */
    void submitAddMoney(EditText etMoney, OnPopupWindowClickListener listener, View v) {
        if (StringUtil.isBlank(mDataManager.getValueFromView(etMoney))){
            mDataManager.showToast("请输入充值金额");
            return;
        }
        if (listener != null){
            listener.onPopupWindowClick(null, new String[]{mDataManager.getValueFromView(etMoney)});
            hidePopupWindow();
        }
    }

    /**
     * Full-screen share sheet. ShareManager is obtained with the application context, while each
     * share call passes the Activity it needs.
     */
    public void showShare(View anchor, Activity activity, ShareBean shareBean, OnPopupWindowClickListener listener) {
        final ShareManager shareManager = ShareManager.getInstance(mContext);
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_share);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        ViewHolder.init(view, R.id.view).setOnClickListener(ShareBackdropClickListener.lambdaFactory$(this));
        ViewHolder.init(view, R.id.llWechat).setOnClickListener(ShareWechatClickListener.lambdaFactory$(this, shareManager, activity, shareBean));
        ViewHolder.init(view, R.id.llQQ).setOnClickListener(ShareQQClickListener.lambdaFactory$(this, shareManager, activity, shareBean));
        ViewHolder.init(view, R.id.llCirle).setOnClickListener(ShareWechatCircleClickListener.lambdaFactory$(this, shareManager, activity, shareBean));
        ViewHolder.init(view, R.id.tvCancal).setOnClickListener(ShareCancelClickListener.lambdaFactory$(this));
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    void closeShareFromBackdrop(View v) { hidePopupWindow(); }

    /**
     * Starts the WeChat web share, then closes the sheet. The QQ and WeChat Circle versions below
     * differ only in the SHARE_MEDIA target.
     */
    void shareToWechat(ShareManager shareManager, Activity activity, ShareBean shareBean, View v) {
        shareManager.shareWeb(activity, shareBean, SHARE_MEDIA.WEIXIN);
        hidePopupWindow();
    }

    void shareToQQ(ShareManager shareManager, Activity activity, ShareBean shareBean, View v) {
        shareManager.shareWeb(activity, shareBean, SHARE_MEDIA.QQ);
        hidePopupWindow();
    }

    void shareToWechatCircle(ShareManager shareManager, Activity activity, ShareBean shareBean, View v) {
        shareManager.shareWeb(activity, shareBean, SHARE_MEDIA.WEIXIN_CIRCLE);
        hidePopupWindow();
    }

    void cancelShare(View v) { hidePopupWindow(); }

    /**
     * Full-screen call prompt. The phone number is read from the "PHONE_NUMBER" temp data, and the
     * title line is shown only when wantDeposit is true.
     */
    public void showCall(View anchor, boolean wantDeposit,final OnPopupWindowClickListener listener) {
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_call);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        TextView tvPhone = ViewHolder.init(view, R.id.tvPhone);
        mDataManager.setValueToView(tvPhone, mDataManager.readTempData("PHONE_NUMBER"));
        TextView tvPhoneTitle = view.findViewById(R.id.tv_title);
        tvPhoneTitle.setVisibility(wantDeposit ? View.VISIBLE : View.GONE);
        ViewHolder.init(view, R.id.ivDelete).setOnClickListener(CallCloseClickListener.lambdaFactory$(this));
        ViewHolder.init(view, R.id.tvSubmit).setOnClickListener(CallSubmitClickListener.lambdaFactory$(this, listener));
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    void closeCall(View v) { hidePopupWindow(); }

    /**
     * Closes the popup first, then notifies the listener with a null label and null args.
     * submitJingpaiSuccess follows the same order.
     */
    void submitCall(OnPopupWindowClickListener listener, View v) {
        hidePopupWindow();
        if (listener != null) {
            listener.onPopupWindowClick(null, null);
        }
    }

    /**
     * Full-screen auction-success notice with a close button and a confirm button. Unlike the list
     * and payment popups, it posts no dismiss event.
     */
    public void showJingpaiSuccess(View anchor, final OnPopupWindowClickListener listener) {
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_jingpai_success);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        ViewHolder.init(view, R.id.ivDelete).setOnClickListener(JingpaiSuccessCloseClickListener.lambdaFactory$(this));
        ViewHolder.init(view, R.id.tvSubmit).setOnClickListener(JingpaiSuccessSubmitClickListener.lambdaFactory$(this, listener));
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    void closeJingpaiSuccess(View v) { hidePopupWindow(); }

    void submitJingpaiSuccess(OnPopupWindowClickListener listener, View v) {
        hidePopupWindow();
        if (listener != null) {
            listener.onPopupWindowClick(null, null);
        }
    }

    /**
     * Full-screen countdown notice that reports to the listener on its own when five seconds pass,
     * unless it has been replaced or hidden.
     */
    public void showJingpaiCountDown(View anchor, final OnPopupWindowClickListener onPopupWindowClickListener) {
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_jingpai_countdown);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        ViewHolder.init(view, R.id.ivDelete).setOnClickListener(JingpaiCountDownCloseClickListener.lambdaFactory$(this));
        TextView tvTimeLimit = ViewHolder.init(view, R.id.tvTime);
        // Runs for five seconds with a one-second tick. The popup's close button does not cancel
        // this timer; onFinish acts only while this popup is still the one shown.
        CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tvTimeLimit != null) {
                    // The 1000 ms added to the remaining time makes the display count down from 5
                    // to 1 instead of 4 to 0. For example, 4990 ms remaining shows 5, and 990 ms
                    // shows 1.
                    tvTimeLimit.setText((millisUntilFinished + 1000) / 1000 + "");
                }
            }

            @Override
            public void onFinish() {
                if (tvTimeLimit != null && onPopupWindowClickListener != null && popupWindow != null && popupWindow.getContentView() == view) {
                    // The listener is called before the popup is hidden, with a null label and
                    // null args.
                    onPopupWindowClickListener.onPopupWindowClick(null, null);
                    hidePopupWindow();
                }
            }
        };
        countDownTimer.start();
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    void closeJingpaiCountDown(View v) { hidePopupWindow(); }

    /**
     * Small tip shown when an auction's end has been extended. 查看记录 closes it and reports
     * "查看记录"; 知道了 only closes it.
     */
    public void showDelayTip(View anchor, TextView textView, final OnPopupWindowClickListener listener) {
        // Keeps initPopupWindow's wrap-content height, so this tip appears as a small centred box
        // rather than a full-screen overlay.
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_delay_tip);
        // Hides before notifying, so a screen the listener opens from the record link is not
        // affected by this popup closing.
        ViewHolder.init(view, R.id.tvRecord).setOnClickListener(v -> {
            hidePopupWindow();
            if (listener != null) {
                listener.onPopupWindowClick("查看记录", null);
            }
        });
        ViewHolder.init(view, R.id.tvKnow).setOnClickListener(v -> {
            hidePopupWindow();
        });
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    /**
     * The single callback shared by every popup. The label names the action or filter group, such
     * as "竞拍", "一口价", "余额", "银联", "查看记录" or a filter name, or is null. The args vary by popup:
     * amounts in cents for an auction, [name, id, type, key] for a list choice, [psd] for the
     * password, the form texts for money, or null.
     */
    public interface OnPopupWindowClickListener {
        void onPopupWindowClick(String label, String[] args);
    }
}
