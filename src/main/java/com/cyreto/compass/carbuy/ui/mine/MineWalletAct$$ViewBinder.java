/*
 * Wires the wallet screen's two buttons. bind finds each view by id in the source and stores it in
 * the target's field. Both buttons send their clicks to the target's single onViewClicked, which
 * tells them apart by view id. unbind clears both fields.
 */
package com.cyreto.compass.carbuy.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.carbuy.R;

public class MineWalletAct$$ViewBinder<T extends MineWalletAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvSubmit1, "field 'tvSubmit1' and method 'onViewClicked'");
    target.tvSubmit1 = finder.castView(view, R.id.tvSubmit1, "field 'tvSubmit1'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not start two
    // requests or popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSubmit2, "field 'tvSubmit2' and method 'onViewClicked'");
    target.tvSubmit2 = finder.castView(view, R.id.tvSubmit2, "field 'tvSubmit2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped here; the click listeners stay on the views.
    target.tvSubmit1 = null;
    target.tvSubmit2 = null;
  }
}
