/*
 * Looks up the profile screen's four views by id, each required, and assigns them to a
 * UserInfoAct. The header row also gets a debouncing click listener that forwards to
 * onViewClicked, so rapid repeated taps run it once.
 */
package com.cyreto.compass.carbuy.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.carbuy.R;

public class UserInfoAct$$ViewBinder<T extends UserInfoAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commonRowGroup, "field 'commonRowGroup'");
    target.commonRowGroup = finder.castView(view, R.id.commonRowGroup, "field 'commonRowGroup'");
    view = finder.findRequiredView(source, R.id.llHeader, "field 'llHeader' and method 'onViewClicked'");
    target.llHeader = finder.castView(view, R.id.llHeader, "field 'llHeader'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ivHeader, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.ivHeader, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.tvVersion, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tvVersion, "field 'tvVersion'");
  }

  /**
   * Clears the fields so the activity drops its view references; the header's click listener stays
   * set on the view itself.
   */
  @Override public void unbind(T target) {
    target.commonRowGroup = null;
    target.llHeader = null;
    target.ivHeader = null;
    target.tvVersion = null;
  }
}
