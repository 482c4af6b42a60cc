/*
 * Connects CarListFrag's annotated view fields and click handlers to the inflated layout, and
 * clears those fields again afterwards. bind looks up each id in source through the Finder, casts
 * the view to the field's type and stores it on the target. It also attaches a
 * DebouncingOnClickListener to tvDelete and to the four tab layouts. unbind sets the same sixteen
 * fields back to null. CarListFrag calls ButterKnife.bind in onCreateView and ButterKnife.unbind
 * in onDestroyView, so the fields hold views only between those two calls.
 */
package com.cyreto.compass.carbuy.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.carbuy.R;

public class CarListFrag$$ViewBinder<T extends CarListFrag> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when an id is missing from source and uses the description string in
     * the error message, so one absent view stops the whole binding. The steps do not depend on
     * each other, so their order can change freely.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rvFilter, "field 'rvFilter'");
        target.rvFilter = finder.castView(view, R.id.rvFilter, "field 'rvFilter'");
        // The description names the handler method as well as the field because this view also
        // gets a click listener just below.
        view = finder.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = finder.castView(view, R.id.tvDelete, "field 'tvDelete'");
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession.
        // tvDelete is the only view routed to the no-argument onViewClicked, which clears every
        // filter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.llFilter, "field 'llFilter'");
        target.llFilter = finder.castView(view, R.id.llFilter, "field 'llFilter'");
        view = finder.findRequiredView(source, R.id.tvSort, "field 'tvSort'");
        target.tvSort = finder.castView(view, R.id.tvSort, "field 'tvSort'");
        view = finder.findRequiredView(source, R.id.ivSort, "field 'ivSort'");
        target.ivSort = finder.castView(view, R.id.ivSort, "field 'ivSort'");
        view = finder.findRequiredView(source, R.id.llSort, "field 'llSort' and method 'onViewClicked'");
        target.llSort = finder.castView(view, R.id.llSort, "field 'llSort'");
        // The four tab layouts all route to onViewClicked(View). That method switches on the
        // clicked view's id to decide which popup to open.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvCarType, "field 'tvCarType'");
        target.tvCarType = finder.castView(view, R.id.tvCarType, "field 'tvCarType'");
        view = finder.findRequiredView(source, R.id.ivCarType, "field 'ivCarType'");
        target.ivCarType = finder.castView(view, R.id.ivCarType, "field 'ivCarType'");
        view = finder.findRequiredView(source, R.id.llCarType, "field 'llCarType' and method 'onViewClicked'");
        target.llCarType = finder.castView(view, R.id.llCarType, "field 'llCarType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvBrand, "field 'tvBrand'");
        target.tvBrand = finder.castView(view, R.id.tvBrand, "field 'tvBrand'");
        view = finder.findRequiredView(source, R.id.ivBrand, "field 'ivBrand'");
        target.ivBrand = finder.castView(view, R.id.ivBrand, "field 'ivBrand'");
        view = finder.findRequiredView(source, R.id.llBrand, "field 'llBrand' and method 'onViewClicked'");
        target.llBrand = finder.castView(view, R.id.llBrand, "field 'llBrand'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvMore, "field 'tvMore'");
        target.tvMore = finder.castView(view, R.id.tvMore, "field 'tvMore'");
        view = finder.findRequiredView(source, R.id.ivMore, "field 'ivMore'");
        target.ivMore = finder.castView(view, R.id.ivMore, "field 'ivMore'");
        view = finder.findRequiredView(source, R.id.llMore, "field 'llMore' and method 'onViewClicked'");
        target.llMore = finder.castView(view, R.id.llMore, "field 'llMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llCategory, "field 'llCategory'");
        target.llCategory = finder.castView(view, R.id.llCategory, "field 'llCategory'");
    }

    /**
     * Only the fields are nulled here. The click listeners set in bind stay attached to their
     * views.
     */
    @Override
    public void unbind(T target) {
        target.rvFilter = null;
        target.tvDelete = null;
        target.llFilter = null;
        target.tvSort = null;
        target.ivSort = null;
        target.llSort = null;
        target.tvCarType = null;
        target.ivCarType = null;
        target.llCarType = null;
        target.tvBrand = null;
        target.ivBrand = null;
        target.llBrand = null;
        target.tvMore = null;
        target.ivMore = null;
        target.llMore = null;
        target.llCategory = null;
    }
}
