/*
 * Wires the single banner image view into a BannerAdapter. bind finds the required view by id in
 * source and casts it to HttpImageView. unbind clears the field.
 */
package com.cyreto.compass.carbuy.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class BannerAdapter$$ViewBinder<T extends BannerAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source, so a layout without ivImage
    // breaks binding.
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.<HttpImageView>castView(view, R.id.ivImage, "field 'ivImage'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the reference lets the view be freed after unbind.
    target.ivImage = null;
  }
}
