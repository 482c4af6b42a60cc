/*
 * Binds a SearchFilterAdapter to its item layout: tvTitle is cast to a TextView and llDelete to a
 * LinearLayout, each found by id in source, and unbind clears both fields. A missing id makes
 * findRequiredView fail during bind.
 */
package com.cyreto.compass.carbuy.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.carbuy.R;

public class SearchFilterAdapter$$ViewBinder<T extends com.cyreto.compass.carbuy.adapter.SearchFilterAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.llDelete, "field 'llDelete'");
    target.llDelete = finder.castView(view, R.id.llDelete, "field 'llDelete'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.llDelete = null;
  }
}
