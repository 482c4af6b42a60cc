/*
 * Binds SellCarAct's view fields to layout views by id and clears them again. bind looks up each
 * required view, casts it to the field's type, and routes taps on the submit view to the
 * activity's click handler.
 */
package com.cyreto.compass.carbuy.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.view.uploadimage.UploadImageLayout;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;

public class SellCarAct$$ViewBinder<T extends SellCarAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commonRowGroup, "field 'commonRowGroup'");
    target.commonRowGroup = (ZnzRowGroupView) finder.castView(view, R.id.commonRowGroup, "field 'commonRowGroup'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = (TextView) finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    // The debouncing listener forwards submit taps to onViewClicked, where validation and the
    // request are done.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.uploadImageLayout, "field 'uploadImageLayout'");
    target.uploadImageLayout = (UploadImageLayout) finder.castView(view, R.id.uploadImageLayout, "field 'uploadImageLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every bound reference so the activity stops holding the views after unbinding.
    target.commonRowGroup = null;
    target.tvSubmit = null;
    target.uploadImageLayout = null;
  }
}
