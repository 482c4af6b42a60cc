/*
 * Gives the banner widget one shared, stateless click delegate that routes each tapped item, with
 * its banner and position, to the static CarDetailAct.onBannerClick.
 */
package com.cyreto.compass.carbuy.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cyreto.compass.carbuy.bean.BannerBean;

final class BannerItemClickDelegate implements BGABanner.Delegate {
  private static final BannerItemClickDelegate instance = new BannerItemClickDelegate();

  private BannerItemClickDelegate() {
  }

  @Override
  public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
    // A non-LinearLayout view or non-BannerBean model throws ClassCastException here.
    CarDetailAct.onBannerClick(banner, (LinearLayout) itemView, (BannerBean) model, position);
  }

  public static BGABanner.Delegate create() {
    return instance;
  }
}
