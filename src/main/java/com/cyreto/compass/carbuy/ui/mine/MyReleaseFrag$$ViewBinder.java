/*
 * Binds the llCategory view of a MyReleaseFrag layout into its field on bind, and sets that field
 * back to null on unbind so the fragment keeps no view.
 */
package com.cyreto.compass.carbuy.ui.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyreto.compass.carbuy.R;

public class MyReleaseFrag$$ViewBinder<T extends MyReleaseFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llCategory, "field 'llCategory'");
    target.llCategory = finder.castView(view, R.id.llCategory, "field 'llCategory'");
  }

  @Override
  public void unbind(T target) {
    target.llCategory = null;
  }
}
