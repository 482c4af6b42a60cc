/*
 * Binds a PopCarTypeAdapter to an item layout: tvContent is found and cast to a TextView, line is
 * found and stored as a plain View, and unbind sets both back to null.
 */
package com.cyreto.compass.carbuy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.carbuy.R;

public class PopCarTypeAdapter$$ViewBinder<T extends com.cyreto.compass.carbuy.adapter.PopCarTypeAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    // line is declared as a View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
  }

  @Override
  public void unbind(T target) {
    target.tvContent = null;
    target.line = null;
  }
}
