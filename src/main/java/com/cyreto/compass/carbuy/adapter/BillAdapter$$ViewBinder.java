/*
 * Wires the four text views of a bill row into a BillAdapter: title, money, order number and
 * remark. bind looks up each id in source and casts the view to TextView. unbind sets all four
 * fields back to null.
 */
package com.cyreto.compass.carbuy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.carbuy.R;

public class BillAdapter$$ViewBinder<T extends BillAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without one of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.<TextView>castView(view, R.id.tvMoney, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tvOrderNo, "field 'tvOrderNo'");
    target.tvOrderNo = finder.<TextView>castView(view, R.id.tvOrderNo, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.tvRemark, "field 'tvRemark'");
    target.tvRemark = finder.<TextView>castView(view, R.id.tvRemark, "field 'tvRemark'");
  }

  /**
   * Clearing every field lets the views be freed once the target is unbound.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvOrderNo = null;
    target.tvRemark = null;
  }
}
