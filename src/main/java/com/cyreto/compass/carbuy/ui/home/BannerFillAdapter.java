/*
 * Gives the banner widget one shared, stateless fill adapter that hands each item to the static
 * CarDetailAct.onBannerFill.
 */
package com.cyreto.compass.carbuy.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cyreto.compass.carbuy.bean.BannerBean;

final class BannerFillAdapter implements BGABanner.Adapter {
  private static final BannerFillAdapter instance = new BannerFillAdapter();

  private BannerFillAdapter() {
  }

  @Override
  public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
    // The casts throw ClassCastException unless item views are LinearLayouts and models are
    // BannerBeans.
    CarDetailAct.onBannerFill(banner, (LinearLayout) itemView, (BannerBean) model, position);
  }

  public static BGABanner.Adapter create() {
    return instance;
  }
}
