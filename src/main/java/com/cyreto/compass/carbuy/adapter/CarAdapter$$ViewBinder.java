/*
 * Wires the nine views of a car auction row into a CarAdapter. These are three LinearLayouts
 * (menu, customer service, pay), the car image and five TextViews. bind looks up each id in source
 * with findRequiredView and casts the view to its field's type, so a missing id stops binding.
 * unbind sets every field back to null, so the adapter no longer holds on to the row's views.
 */
package com.cyreto.compass.carbuy.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class CarAdapter$$ViewBinder<T extends CarAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup names the field in its message, which shows which binding failed.
    view = finder.findRequiredView(source, R.id.llMenu, "field 'llMenu'");
    target.llMenu = finder.<LinearLayout>castView(view, R.id.llMenu, "field 'llMenu'");
    view = finder.findRequiredView(source, R.id.llKefu, "field 'llKefu'");
    target.llKefu = finder.<LinearLayout>castView(view, R.id.llKefu, "field 'llKefu'");
    view = finder.findRequiredView(source, R.id.llPay, "field 'llPay'");
    target.llPay = finder.<LinearLayout>castView(view, R.id.llPay, "field 'llPay'");
    // The image is cast to HttpImageView, the type that CarAdapter's ivImage field declares.
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.<HttpImageView>castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.<TextView>castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.<TextView>castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.<TextView>castView(view, R.id.tvStatus, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tvPriceType, "field 'tvPriceType'");
    target.tvPriceType = finder.<TextView>castView(view, R.id.tvPriceType, "field 'tvPriceType'");
  }

  @Override
  public void unbind(T target) {
    // All nine fields are cleared, the same set that bind assigns.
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
