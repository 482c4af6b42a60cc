/*
 * ButterKnife binder for HomeFrag. bind finds six views by id, casts each one to the type of the
 * matching field on the target, and attaches one shared click listener to five clickable views;
 * that listener forwards to onViewClicked. findRequiredView fails with the given description when
 * an id is absent from the layout. unbind clears only the six fields and leaves the listeners on
 * their views.
 */
package com.cyreto.compass.carbuy.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.carbuy.R;

public class HomeFrag$$ViewBinder<T extends HomeFrag> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.collapsBarLayout = finder.castView(finder.findRequiredView(source, R.id.collapsBarLayout, "field 'collapsBarLayout'"), R.id.collapsBarLayout, "field 'collapsBarLayout'");
        target.appBarLayout = finder.castView(finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'"), R.id.appBarLayout, "field 'appBarLayout'");
        target.rvBanner = finder.castView(finder.findRequiredView(source, R.id.rvBanner, "field 'rvBanner'"), R.id.rvBanner, "field 'rvBanner'");
        target.tvCount = finder.castView(finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'"), R.id.tvCount, "field 'tvCount'");
        target.vpBrand = finder.castView(finder.findRequiredView(source, R.id.vp_brand, "field 'vpBrand'"), R.id.vp_brand, "field 'vpBrand'");
        target.llIndicator = finder.castView(finder.findRequiredView(source, R.id.ll_indicator, "field 'llIndicator'"), R.id.ll_indicator, "field 'llIndicator'");
        // One DebouncingOnClickListener serves all five views, so taps that arrive before its
        // debounce resets are ignored. onViewClicked must tell the views apart by the id of p0.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        };
        view = finder.findRequiredView(source, R.id.llBuyCar, "method 'onViewClicked'");
        view.setOnClickListener(click);
        view = finder.findRequiredView(source, R.id.llMyWallket, "method 'onViewClicked'");
        view.setOnClickListener(click);
        view = finder.findRequiredView(source, R.id.llAgreement, "method 'onViewClicked'");
        view.setOnClickListener(click);
        view = finder.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
        view.setOnClickListener(click);
        view = finder.findRequiredView(source, R.id.tv_sale, "method 'onViewClicked'");
        view.setOnClickListener(click);
    }

    /**
     * Nulls the six fields so the fragment stops referencing its views. The click listeners set in
     * bind are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.collapsBarLayout = null;
        target.appBarLayout = null;
        target.rvBanner = null;
        target.tvCount = null;
        target.vpBrand = null;
        target.llIndicator = null;
    }
}
