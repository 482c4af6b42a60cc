/*
 * Binds CityListAct's rvCity and tvCity fields to the views with the same ids in the given source,
 * and sets both back to null on unbind. bind must run before the activity uses either field.
 */
package com.cyreto.compass.carbuy.ui.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.carbuy.R;

public class CityListAct$$ViewBinder<T extends com.cyreto.compass.carbuy.ui.common.CityListAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails at bind time if the layout has no view with this id. That way a
        // wrong layout shows up right away, not later as a null field.
        view = finder.findRequiredView(source, R.id.rvCity, "field 'rvCity'");
        target.rvCity = finder.castView(view, R.id.rvCity, "field 'rvCity'");
        view = finder.findRequiredView(source, R.id.tvCity, "field 'tvCity'");
        target.tvCity = finder.castView(view, R.id.tvCity, "field 'tvCity'");
    }

    @Override
    public void unbind(T target) {
        target.rvCity = null;
        target.tvCity = null;
    }
}
