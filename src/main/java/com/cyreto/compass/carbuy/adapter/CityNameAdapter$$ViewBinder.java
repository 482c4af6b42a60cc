/*
 * Attaches and clears the single title view of one city-name cell in CityNameAdapter; the lookup
 * throws if the id is missing or the view is not a TextView.
 */
package com.cyreto.compass.carbuy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.carbuy.R;

public class CityNameAdapter$$ViewBinder<T extends com.cyreto.compass.carbuy.adapter.CityNameAdapter> implements ButterKnife.ViewBinder<T> {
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
