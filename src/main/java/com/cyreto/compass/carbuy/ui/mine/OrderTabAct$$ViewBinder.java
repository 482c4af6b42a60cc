/*
 * Looks up the tab strip and pager by id in the given source and stores them on an OrderTabAct.
 * Each lookup is required, so a layout missing either id fails when binding. unbind clears both
 * fields so the activity no longer holds the views.
 */
package com.cyreto.compass.carbuy.ui.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.carbuy.R;

public class OrderTabAct$$ViewBinder<T extends OrderTabAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
    target.commonTabLayout = finder.castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");
    view = finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'");
    target.commonViewPager = finder.castView(view, R.id.commonViewPager, "field 'commonViewPager'");
  }

  @Override public void unbind(T target) {
    target.commonTabLayout = null;
    target.commonViewPager = null;
  }
}
