/*
 * Binds a SaleHistoryAdapter to one history item: bind finds four ids in source, casts ivHeader to
 * an HttpImageView and the rest to TextViews, and stores them in the target's fields. unbind
 * clears the same four fields.
 */
package com.cyreto.compass.carbuy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class SaleHistoryAdapter$$ViewBinder<T extends com.cyreto.compass.carbuy.adapter.SaleHistoryAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error naming the field if an id is missing, so the
    // item layout must hold all four ids.
    view = finder.findRequiredView(source, R.id.ivHeader, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.ivHeader, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
  }

  @Override
  public void unbind(T target) {
    target.ivHeader = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.tvName = null;
  }
}
