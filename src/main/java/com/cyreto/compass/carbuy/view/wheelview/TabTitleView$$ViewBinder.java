/*
 * Binds TabTitleView's fields and clicks from its inflated layout. bind looks up four text views
 * and four indicator views by id, casting the text ones, and wires the four tab containers to the
 * target's onClick through debouncing listeners. unbind clears the eight fields again but leaves
 * the click listeners in place.
 */
package com.cyreto.compass.carbuy.view.wheelview;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.carbuy.R;

public class TabTitleView$$ViewBinder<T extends TabTitleView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent from the layout, and the quoted description
        // names the field in that failure message.
        target.tv_one = finder.castView(finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'"), R.id.tv_one, "field 'tv_one'");
        target.tv_two = finder.castView(finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'"), R.id.tv_two, "field 'tv_two'");
        target.tv_there = finder.castView(finder.findRequiredView(source, R.id.tv_there, "field 'tv_there'"), R.id.tv_there, "field 'tv_there'");
        target.tv_for = finder.castView(finder.findRequiredView(source, R.id.tv_for, "field 'tv_for'"), R.id.tv_for, "field 'tv_for'");
        target.view_one = finder.findRequiredView(source, R.id.view_one, "field 'view_one'");
        target.view_two = finder.findRequiredView(source, R.id.view_two, "field 'view_two'");
        target.view_there = finder.findRequiredView(source, R.id.view_there, "field 'view_there'");
        target.view_for = finder.findRequiredView(source, R.id.view_for, "field 'view_for'");
        // The single local is reused for each container, and the description marks it as a click
        // target rather than a field.
        View one = finder.findRequiredView(source, R.id.rl_one, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks until its reset is posted on the main
        // thread, so near-simultaneous taps on different tabs call onClick only once.
        one.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }


        });
        one = finder.findRequiredView(source, R.id.rl_two, "method 'onClick'");
        one.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }


        });
        one = finder.findRequiredView(source, R.id.rl_there, "method 'onClick'");
        one.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }


        });
        one = finder.findRequiredView(source, R.id.rl_for, "method 'onClick'");
        one.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }


        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared, so the containers keep their listeners, and those listeners
        // still hold the target.
        target.tv_one = null;
        target.tv_two = null;
        target.tv_there = null;
        target.tv_for = null;
        target.view_one = null;
        target.view_two = null;
        target.view_there = null;
        target.view_for = null;
    }
}
