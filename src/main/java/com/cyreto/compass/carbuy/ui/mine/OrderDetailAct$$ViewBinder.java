/*
 * Connects the order detail screen's fields to views in its inflated layout and wires two of those
 * views to its click handler. bind looks up each view by resource id in source, casts it to the
 * field's type and stores it on the target. The submit and kefu views also get a debouncing
 * listener that forwards to onViewClicked, so both share one handler that branches on the view id.
 * unbind reverses the field assignments by setting each to null, so the target holds views only
 * between a bind and the matching unbind.
 */
package com.cyreto.compass.carbuy.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.carbuy.R;

public class OrderDetailAct$$ViewBinder<T extends com.cyreto.compass.carbuy.ui.mine.OrderDetailAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids makes the finder fail with the
   * quoted description naming the field. The descriptions for tvSubmit and tvKefu also name
   * onViewClicked because those views carry a listener as well as a field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commonRowGroup, "field 'commonRowGroup'");
    target.commonRowGroup = finder.castView(view, R.id.commonRowGroup, "field 'commonRowGroup'");
    view = finder.findRequiredView(source, R.id.commonRowGroup1, "field 'commonRowGroup1'");
    target.commonRowGroup1 = finder.castView(view, R.id.commonRowGroup1, "field 'commonRowGroup1'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    // The listener goes on the looked-up view, which is the same object castView just stored in
    // the field. The clicked view is passed through so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvKefu, "field 'tvKefu' and method 'onViewClicked'");
    target.tvKefu = finder.castView(view, R.id.tvKefu, "field 'tvKefu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field names and ids differ here: starView1 fills qualityStarView and starView2 fills
    // serviceStarView. Renaming either id means editing both the lookup and the cast.
    view = finder.findRequiredView(source, R.id.starView1, "field 'qualityStarView'");
    target.qualityStarView = finder.castView(view, R.id.starView1, "field 'qualityStarView'");
    view = finder.findRequiredView(source, R.id.starView2, "field 'serviceStarView'");
    target.serviceStarView = finder.castView(view, R.id.starView2, "field 'serviceStarView'");
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.llKefu, "field 'llKefu'");
    target.llKefu = finder.castView(view, R.id.llKefu, "field 'llKefu'");
    view = finder.findRequiredView(source, R.id.llPay, "field 'llPay'");
    target.llPay = finder.castView(view, R.id.llPay, "field 'llPay'");
    view = finder.findRequiredView(source, R.id.llMenu, "field 'llMenu'");
    target.llMenu = finder.castView(view, R.id.llMenu, "field 'llMenu'");
    view = finder.findRequiredView(source, R.id.tvOrderState, "field 'tvOrderState'");
    target.tvOrderState = finder.castView(view, R.id.tvOrderState, "field 'tvOrderState'");
    view = finder.findRequiredView(source, R.id.tvDes, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tvDes, "field 'tvDes'");
    view = finder.findRequiredView(source, R.id.tvPriceType, "field 'tvPriceType'");
    target.tvPriceType = finder.castView(view, R.id.tvPriceType, "field 'tvPriceType'");
    view = finder.findRequiredView(source, R.id.ivState, "field 'ivState'");
    target.ivState = finder.castView(view, R.id.ivState, "field 'ivState'");
  }

  /**
   * Clears the same fields bind set, in the same order, so the activity no longer refers to the
   * views afterwards. The listeners attached in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.commonRowGroup = null;
    target.commonRowGroup1 = null;
    target.tvSubmit = null;
    target.tvKefu = null;
    target.qualityStarView = null;
    target.serviceStarView = null;
    target.znzToolBar = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvPrice = null;
    target.tvStatus = null;
    target.llKefu = null;
    target.llPay = null;
    target.llMenu = null;
    target.tvOrderState = null;
    target.tvDes = null;
    target.tvPriceType = null;
    target.ivState = null;
  }
}
