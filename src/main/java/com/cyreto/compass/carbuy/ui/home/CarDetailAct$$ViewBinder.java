/*
 * Connects the views of a layout to fields of a CarDetailAct target, and later releases them. bind
 * looks up each view by resource id through the supplied ButterKnife.Finder, casts it to the
 * field's type and stores it on the target. For nine of those views it also installs a click
 * listener that forwards to the target's single onViewClicked(View) method. unbind sets every
 * field that bind assigned back to null, in the same order, so the fields hold views only between
 * a bind call and the matching unbind.
 */
package com.cyreto.compass.carbuy.ui.home;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.view.VerticalScrollView;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

/**
 * Generic over T, so the same binder serves CarDetailAct and any subclass of it. Every field is
 * written directly on the target, so none of these fields may be private in CarDetailAct.
 */
public class CarDetailAct$$ViewBinder<T extends CarDetailAct> implements ButterKnife.ViewBinder<T> {
    /**
     * Performs every lookup in one pass, from top to bottom. finder decides how source is
     * searched, and source is passed unchanged to each call. target is final because the anonymous
     * click listeners below capture it and call back into it for as long as the views keep those
     * listeners.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup follows the same two steps. findRequiredView fails with an error carrying
        // the quoted description if the id is absent from source. castView fails if the view has
        // the wrong type, for example a TextView under R.id.rvWaiGuan. Because the steps run in
        // order, a failure here leaves the fields above it assigned and every field below it
        // untouched.
        target.rvWaiGuan = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rvWaiGuan, "field 'rvWaiGuan'"), R.id.rvWaiGuan, "field 'rvWaiGuan'");
        target.rvCheNei = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rvCheNei, "field 'rvCheNei'"), R.id.rvCheNei, "field 'rvCheNei'");
        target.rvDiPan = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rvDiPan, "field 'rvDiPan'"), R.id.rvDiPan, "field 'rvDiPan'");
        target.rvQiTa = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rvQiTa, "field 'rvQiTa'"), R.id.rvQiTa, "field 'rvQiTa'");
        // The cast targets BGABanner from the bgabanner library, so the layout element under
        // R.id.banner must be that class or a subclass of it.
        target.banner = (BGABanner) finder.castView((View) finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
        target.vpCarVideo = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vpCarVideo, "field 'vpCarVideo'"), R.id.vpCarVideo, "field 'vpCarVideo'");
        // A view that needs both a field and a click listener is fetched once into the local
        // variable view, so the same instance is cast for the field and given the listener. The
        // description names both the field and onViewClicked, so an error for a missing id shows
        // that the click handler is affected too.
        View view = (View) finder.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = (ImageView) finder.castView(view, R.id.ivLeft, "field 'ivLeft'");
        // DebouncingOnClickListener passes a click on to doClick only while its enabled flag is
        // set. That flag is shared by all such listeners and is set again by a runnable posted to
        // the clicked view. As a result, a second tap on this view or any other bound view is
        // dropped until the main thread runs that step.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                // Every listener in bind calls this same method with the clicked view.
                // onViewClicked must therefore tell ivLeft, ivRight and the seven other clickable
                // views apart from the view it receives, for example by v.getId().
                target.onViewClicked(v);
            }
        });
        // tvCurrentIndex and tvTotalCount are plain bound fields with no listener. Only the nine
        // ids fetched through the local view get click handling.
        target.tvCurrentIndex = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCurrentIndex, "field 'tvCurrentIndex'"), R.id.tvCurrentIndex, "field 'tvCurrentIndex'");
        target.tvTotalCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTotalCount, "field 'tvTotalCount'"), R.id.tvTotalCount, "field 'tvTotalCount'");
        // Reassigning view drops only the local reference to ivLeft. The listener attached above
        // keeps working because it was set on the view itself, not on this variable.
        view = (View) finder.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = (ImageView) finder.castView(view, R.id.ivRight, "field 'ivRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.llJingJia, "field 'llJingJia' and method 'onViewClicked'");
        target.llJingJia = (LinearLayout) finder.castView(view, R.id.llJingJia, "field 'llJingJia'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        target.tvAuctionAccount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvAuctionAccount, "field 'tvAuctionAccount'"), R.id.tvAuctionAccount, "field 'tvAuctionAccount'");
        target.ivAttention = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivAttention, "field 'ivAttention'"), R.id.ivAttention, "field 'ivAttention'");
        target.tvAttention = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvAttention, "field 'tvAttention'"), R.id.tvAttention, "field 'tvAttention'");
        // tvJinpaiXuZhi is the only TextView here that receives a click listener, so it serves
        // both as a display field and as a trigger for onViewClicked.
        view = (View) finder.findRequiredView(source, R.id.tvJinpaiXuZhi, "field 'tvJinpaiXuZhi' and method 'onViewClicked'");
        target.tvJinpaiXuZhi = (TextView) finder.castView(view, R.id.tvJinpaiXuZhi, "field 'tvJinpaiXuZhi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCarBrand = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCarBrand, "field 'tvCarBrand'"), R.id.tvCarBrand, "field 'tvCarBrand'");
        target.tvCarSeries = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCarSeries, "field 'tvCarSeries'"), R.id.tvCarSeries, "field 'tvCarSeries'");
        target.tvCarModel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCarModel, "field 'tvCarModel'"), R.id.tvCarModel, "field 'tvCarModel'");
        target.tvOnCardTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvOnCardTime, "field 'tvOnCardTime'"), R.id.tvOnCardTime, "field 'tvOnCardTime'");
        target.tvEmissionStandard = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvEmissionStandard, "field 'tvEmissionStandard'"), R.id.tvEmissionStandard, "field 'tvEmissionStandard'");
        target.tvHorsePower = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvHorsePower, "field 'tvHorsePower'"), R.id.tvHorsePower, "field 'tvHorsePower'");
        target.tvInstruction = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvInstruction, "field 'tvInstruction'"), R.id.tvInstruction, "field 'tvInstruction'");
        target.tvMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'"), R.id.tvMoney, "field 'tvMoney'");
        // llHistory, llAttention and llMsg are bound one after another, each with its own listener
        // instance. All three still share the one debounce flag described above, so tapping two of
        // them before the main thread runs the re-enable step delivers only the first tap.
        view = (View) finder.findRequiredView(source, R.id.llHistory, "field 'llHistory' and method 'onViewClicked'");
        target.llHistory = (LinearLayout) finder.castView(view, R.id.llHistory, "field 'llHistory'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.llAttention, "field 'llAttention' and method 'onViewClicked'");
        target.llAttention = (LinearLayout) finder.castView(view, R.id.llAttention, "field 'llAttention'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.llMsg, "field 'llMsg' and method 'onViewClicked'");
        target.llMsg = (LinearLayout) finder.castView(view, R.id.llMsg, "field 'llMsg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ZnzToolBar and ZnzRemind come from the project's own view library. As with every other
        // cast here, the layout must declare these classes or their subclasses under these ids, or
        // castView fails.
        target.znzToolBar = (ZnzToolBar) finder.castView((View) finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'"), R.id.znzToolBar, "field 'znzToolBar'");
        target.znzRemind = (ZnzRemind) finder.castView((View) finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'"), R.id.znzRemind, "field 'znzRemind'");
        target.llNetworkStatus = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'"), R.id.llNetworkStatus, "field 'llNetworkStatus'");
        target.tvUnit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvUnit, "field 'tvUnit'"), R.id.tvUnit, "field 'tvUnit'");
        target.tvTime1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTime1, "field 'tvTime1'"), R.id.tvTime1, "field 'tvTime1'");
        target.tvTime2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTime2, "field 'tvTime2'"), R.id.tvTime2, "field 'tvTime2'");
        target.tvTime3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTime3, "field 'tvTime3'"), R.id.tvTime3, "field 'tvTime3'");
        target.llAuctioning = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llAuctioning, "field 'llAuctioning'"), R.id.llAuctioning, "field 'llAuctioning'");
        target.tvStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'"), R.id.tvStatus, "field 'tvStatus'");
        target.llAuctionEnd = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llAuctionEnd, "field 'llAuctionEnd'"), R.id.llAuctionEnd, "field 'llAuctionEnd'");
        target.llStatus = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llStatus, "field 'llStatus'"), R.id.llStatus, "field 'llStatus'");
        target.llAuction = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llAuction, "field 'llAuction'"), R.id.llAuction, "field 'llAuction'");
        target.tvPriceTotal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPriceTotal, "field 'tvPriceTotal'"), R.id.tvPriceTotal, "field 'tvPriceTotal'");
        target.tvUnit2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvUnit2, "field 'tvUnit2'"), R.id.tvUnit2, "field 'tvUnit2'");
        target.tvPriceHeshou = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPriceHeshou, "field 'tvPriceHeshou'"), R.id.tvPriceHeshou, "field 'tvPriceHeshou'");
        target.llJingPaiM = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llJingPaiM, "field 'llJingPaiM'"), R.id.llJingPaiM, "field 'llJingPaiM'");
        target.llJingPaiNo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llJingPaiNo, "field 'llJingPaiNo'"), R.id.llJingPaiNo, "field 'llJingPaiNo'");
        target.tvMsg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvMsg, "field 'tvMsg'"), R.id.tvMsg, "field 'tvMsg'");
        // scContainer must be the project's VerticalScrollView or a subclass. Any other class
        // makes the cast fail at bind time, not later when the activity uses the field.
        target.scContainer = (VerticalScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scContainer, "field 'scContainer'"), R.id.scContainer, "field 'scContainer'");
        target.tvQudong = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvQudong, "field 'tvQudong'"), R.id.tvQudong, "field 'tvQudong'");
        target.tvBiansu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvBiansu, "field 'tvBiansu'"), R.id.tvBiansu, "field 'tvBiansu'");
        target.tvGongli = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvGongli, "field 'tvGongli'"), R.id.tvGongli, "field 'tvGongli'");
        target.tvPingpai = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPingpai, "field 'tvPingpai'"), R.id.tvPingpai, "field 'tvPingpai'");
        target.llMoreCanshu = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llMoreCanshu, "field 'llMoreCanshu'"), R.id.llMoreCanshu, "field 'llMoreCanshu'");
        // llOpen is clickable, while ivOpen and tvOpen, bound just after it, have no listener of
        // their own. Taps on those two reach llOpen's handler only if they sit inside it and do
        // not consume the touch themselves.
        view = (View) finder.findRequiredView(source, R.id.llOpen, "field 'llOpen' and method 'onViewClicked'");
        target.llOpen = (LinearLayout) finder.castView(view, R.id.llOpen, "field 'llOpen'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivOpen = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivOpen, "field 'ivOpen'"), R.id.ivOpen, "field 'ivOpen'");
        target.tvOpen = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvOpen, "field 'tvOpen'"), R.id.tvOpen, "field 'tvOpen'");
        target.rvComment = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rvComment, "field 'rvComment'"), R.id.rvComment, "field 'rvComment'");
        target.tvTimeType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTimeType, "field 'tvTimeType'"), R.id.tvTimeType, "field 'tvTimeType'");
        target.llComment = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llComment, "field 'llComment'"), R.id.llComment, "field 'llComment'");
        target.tvZheDes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvZheDes, "field 'tvZheDes'"), R.id.tvZheDes, "field 'tvZheDes'");
        // llZhe is the last clickable view. Every id after it in bind is bound as a field only.
        view = (View) finder.findRequiredView(source, R.id.llZhe, "field 'llZhe' and method 'onViewClicked'");
        target.llZhe = (LinearLayout) finder.castView(view, R.id.llZhe, "field 'llZhe'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvZheBaoBe = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvZheBaoBe, "field 'tvZheBaoBe'"), R.id.tvZheBaoBe, "field 'tvZheBaoBe'");
        target.llZheBefore = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llZheBefore, "field 'llZheBefore'"), R.id.llZheBefore, "field 'llZheBefore'");
        target.tvZheHe = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvZheHe, "field 'tvZheHe'"), R.id.tvZheHe, "field 'tvZheHe'");
        target.tvZheChu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvZheChu, "field 'tvZheChu'"), R.id.tvZheChu, "field 'tvZheChu'");
        target.tvZheYi = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvZheYi, "field 'tvZheYi'"), R.id.tvZheYi, "field 'tvZheYi'");
        target.tvZheFu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvZheFu, "field 'tvZheFu'"), R.id.tvZheFu, "field 'tvZheFu'");
        target.tvZheBao = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvZheBao, "field 'tvZheBao'"), R.id.tvZheBao, "field 'tvZheBao'");
        target.llZheAfter = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llZheAfter, "field 'llZheAfter'"), R.id.llZheAfter, "field 'llZheAfter'");
        target.ivZheDes = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivZheDes, "field 'ivZheDes'"), R.id.ivZheDes, "field 'ivZheDes'");
        // darkView is declared as a plain View, so the castView step is skipped and the result of
        // findRequiredView is stored directly. The view is still required, so a missing id fails
        // here just as it does for the others.
        target.darkView = (View) finder.findRequiredView(source, R.id.darkView, "field 'darkView'");
        target.tvTip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTip, "field 'tvTip'"), R.id.tvTip, "field 'tvTip'");
        target.tvDes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvDes, "field 'tvDes'"), R.id.tvDes, "field 'tvDes'");
        target.tvWho = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvWho, "field 'tvWho'"), R.id.tvWho, "field 'tvWho'");
        target.llWaiGuan = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llWaiGuan, "field 'llWaiGuan'"), R.id.llWaiGuan, "field 'llWaiGuan'");
        target.llCheNei = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llCheNei, "field 'llCheNei'"), R.id.llCheNei, "field 'llCheNei'");
        target.llDiPan = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llDiPan, "field 'llDiPan'"), R.id.llDiPan, "field 'llDiPan'");
        target.llCarVideo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llCarVideo, "field 'llCarVideo'"), R.id.llCarVideo, "field 'llCarVideo'");
        // Once this final lookup returns, every field bind handles is non-null. A missing or
        // mistyped view anywhere above would have stopped bind before reaching this point.
        target.llQiTa = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llQiTa, "field 'llQiTa'"), R.id.llQiTa, "field 'llQiTa'");
    }

    /**
     * Drops the target's references to the views bound in bind, so the views are no longer
     * reachable through these fields.
     */
    public void unbind(T target) {
        // Fields are cleared in the same order that bind assigns them, which makes it easy to
        // check that each bound field has a matching line here. A field added to bind without a
        // matching line here keeps its view after unbind.
        target.rvWaiGuan = null;
        target.rvCheNei = null;
        target.rvDiPan = null;
        target.rvQiTa = null;
        target.banner = null;
        target.vpCarVideo = null;
        target.ivLeft = null;
        target.tvCurrentIndex = null;
        target.tvTotalCount = null;
        target.ivRight = null;
        target.llJingJia = null;
        target.tvTitle = null;
        target.tvAuctionAccount = null;
        target.ivAttention = null;
        target.tvAttention = null;
        target.tvJinpaiXuZhi = null;
        target.tvCarBrand = null;
        target.tvCarSeries = null;
        target.tvCarModel = null;
        target.tvOnCardTime = null;
        target.tvEmissionStandard = null;
        target.tvHorsePower = null;
        target.tvInstruction = null;
        target.tvMoney = null;
        target.llHistory = null;
        target.llAttention = null;
        target.llMsg = null;
        target.znzToolBar = null;
        target.znzRemind = null;
        target.llNetworkStatus = null;
        target.tvUnit = null;
        target.tvTime1 = null;
        target.tvTime2 = null;
        target.tvTime3 = null;
        target.llAuctioning = null;
        target.tvStatus = null;
        target.llAuctionEnd = null;
        target.llStatus = null;
        target.llAuction = null;
        target.tvPriceTotal = null;
        target.tvUnit2 = null;
        target.tvPriceHeshou = null;
        target.llJingPaiM = null;
        target.llJingPaiNo = null;
        target.tvMsg = null;
        target.scContainer = null;
        target.tvQudong = null;
        target.tvBiansu = null;
        target.tvGongli = null;
        target.tvPingpai = null;
        target.llMoreCanshu = null;
        target.llOpen = null;
        target.ivOpen = null;
        target.tvOpen = null;
        target.rvComment = null;
        target.tvTimeType = null;
        target.llComment = null;
        target.tvZheDes = null;
        target.llZhe = null;
        target.tvZheBaoBe = null;
        target.llZheBefore = null;
        target.tvZheHe = null;
        target.tvZheChu = null;
        target.tvZheYi = null;
        target.tvZheFu = null;
        target.tvZheBao = null;
        target.llZheAfter = null;
        target.ivZheDes = null;
        target.darkView = null;
        target.tvTip = null;
        target.tvDes = null;
        target.tvWho = null;
        target.llWaiGuan = null;
        target.llCheNei = null;
        target.llDiPan = null;
        target.llCarVideo = null;
        // llQiTa is the last field that bind sets, so after this line none of the bound fields
        // references a view.
        target.llQiTa = null;
    }
}
