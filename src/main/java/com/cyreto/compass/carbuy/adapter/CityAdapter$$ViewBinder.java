/*
 * Attaches the letter heading and the nested city grid of one city-group row to CityAdapter, and
 * nulls them in unbind.
 */
package com.cyreto.compass.carbuy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.carbuy.R;

public class CityAdapter$$ViewBinder<T extends com.cyreto.compass.carbuy.adapter.CityAdapter> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder throws if either id is absent from source or the view is not of the field's type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvLetter, "field 'tvLetter'");
    target.tvLetter = finder.castView(view, R.id.tvLetter, "field 'tvLetter'");
    view = finder.findRequiredView(source, R.id.rvCityName, "field 'rvCityName'");
    target.rvCityName = finder.castView(view, R.id.rvCityName, "field 'rvCityName'");
  }

  @Override
  public void unbind(T target) {
    target.tvLetter = null;
    target.rvCityName = null;
  }
}
