/*
 * Binds a PopSearchFilterAdapter to its item layout: bind finds tvTitle in source, casts it to a
 * TextView and stores it, and unbind clears it again. A layout without that id makes
 * findRequiredView fail.
 */
package com.cyreto.compass.carbuy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.carbuy.R;

public class PopSearchFilterAdapter$$ViewBinder<T extends com.cyreto.compass.carbuy.adapter.PopSearchFilterAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
  }
}
