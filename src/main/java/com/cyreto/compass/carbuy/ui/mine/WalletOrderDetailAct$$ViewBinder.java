/*
 * Fills the six view fields of WalletOrderDetailAct from the inflated layout by id and routes
 * clicks on tvKefu and llOrderState to its onViewClicked(View); unbind later clears the same
 * fields.
 */
package com.cyreto.compass.carbuy.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;

public class WalletOrderDetailAct$$ViewBinder<T extends WalletOrderDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, so every bound view must
    // exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.commonRowGroup, "field 'commonRowGroup'");
    target.commonRowGroup = finder.castView(view, R.id.commonRowGroup, "field 'commonRowGroup'");
    view = finder.findRequiredView(source, R.id.commonRowGroup1, "field 'commonRowGroup1'");
    target.commonRowGroup1 = finder.castView(view, R.id.commonRowGroup1, "field 'commonRowGroup1'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.ivState, "field 'ivState'");
    target.ivState = finder.castView(view, R.id.ivState, "field 'ivState'");
    view = finder.findRequiredView(source, R.id.tvKefu, "field 'tvKefu' and method 'onViewClicked'");
    target.tvKefu = finder.castView(view, R.id.tvKefu, "field 'tvKefu'");
    // The debouncing listener drops further clicks that arrive in quick succession, so a double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Shares the click handler with tvKefu; onViewClicked tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.llOrderState, "field 'llOrderState' and method 'onViewClicked'");
    target.llOrderState = finder.castView(view, R.id.llOrderState, "field 'llOrderState'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so the activity keeps no view references once unbound.
    target.commonRowGroup = null;
    target.commonRowGroup1 = null;
    target.tvStatus = null;
    target.ivState = null;
    target.tvKefu = null;
    target.llOrderState = null;
  }
}
