/*
 * Attaches the title, time and arrow views of one message row to MessageAdapter, and nulls them in
 * unbind.
 */
package com.cyreto.compass.carbuy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.carbuy.R;

public class MessageAdapter$$ViewBinder<T extends com.cyreto.compass.carbuy.adapter.MessageAdapter> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required and cast to the field's type; a missing id or a mismatched view makes
   * the finder throw with the field name in its message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ivArrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.ivArrow, "field 'ivArrow'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvTime = null;
    target.ivArrow = null;
  }
}
