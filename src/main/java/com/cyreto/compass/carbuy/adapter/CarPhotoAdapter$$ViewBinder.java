/*
 * Attaches the photo view and its container from one photo row to CarPhotoAdapter, and detaches
 * them in unbind.
 */
package com.cyreto.compass.carbuy.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class CarPhotoAdapter$$ViewBinder<T extends com.cyreto.compass.carbuy.adapter.CarPhotoAdapter> implements ButterKnife.ViewBinder<T> {
  /**
   * Both lookups are required; a missing id or a view of another type makes the finder throw.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.ivPhoto, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
  }

  /**
   * Nulls both references so the adapter no longer holds the row's views.
   */
  @Override
  public void unbind(T target) {
    target.ivPhoto = null;
    target.llContainer = null;
  }
}
