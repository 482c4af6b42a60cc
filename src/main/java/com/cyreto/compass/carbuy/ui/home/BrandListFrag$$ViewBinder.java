/*
 * Binds BrandListFrag's rv field to the RecyclerView with that id in the given source, and sets it
 * back to null on unbind.
 */
package com.cyreto.compass.carbuy.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.carbuy.R;

public class BrandListFrag$$ViewBinder<T extends com.cyreto.compass.carbuy.ui.home.BrandListFrag> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Fails at bind time if the layout lacks this id.
        view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
        target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    }

    @Override
    public void unbind(T target) {
        target.rv = null;
    }
}
