/*
 * Wires the nine views of one auction row into CarAuctionAdapter's fields and clears them again.
 * bind looks up each view by id in source, casts it to the field's declared type and assigns it.
 * unbind sets each field back to null. Both methods must cover the same fields, so a view added to
 * the adapter needs a lookup here and a null-out below.
 */
package com.cyreto.compass.carbuy.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class CarAuctionAdapter$$ViewBinder<T extends com.cyreto.compass.carbuy.adapter.CarAuctionAdapter> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: if source lacks the id, or the view has another type, the finder
   * throws, and the quoted field name appears in the message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llMenu, "field 'llMenu'");
    target.llMenu = finder.castView(view, R.id.llMenu, "field 'llMenu'");
    view = finder.findRequiredView(source, R.id.llKefu, "field 'llKefu'");
    target.llKefu = finder.castView(view, R.id.llKefu, "field 'llKefu'");
    view = finder.findRequiredView(source, R.id.llPay, "field 'llPay'");
    target.llPay = finder.castView(view, R.id.llPay, "field 'llPay'");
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
    view = finder.findRequiredView(source, R.id.tvPriceType, "field 'tvPriceType'");
    target.tvPriceType = finder.castView(view, R.id.tvPriceType, "field 'tvPriceType'");
  }

  /**
   * The order of clearing does not matter, because a later bind reassigns every field.
   */
  @Override
  public void unbind(T target) {
    target.llMenu = null;
    target.llKefu = null;
    target.llPay = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvPrice = null;
    target.tvStatus = null;
    target.tvPriceType = null;
  }
}
