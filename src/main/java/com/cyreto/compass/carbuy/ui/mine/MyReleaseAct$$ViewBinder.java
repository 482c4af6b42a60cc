/*
 * Fills MyReleaseAct's tab layout and view pager fields from views found by id in source, and
 * clears both fields in unbind. findRequiredView throws if either id is missing.
 */
package com.cyreto.compass.carbuy.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.carbuy.R;

public class MyReleaseAct$$ViewBinder<T extends MyReleaseAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string appears in the error raised when the view is absent.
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
