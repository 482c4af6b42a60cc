/*
 * Looks up the view with id pdfview in the source, stores it in the target's pdfview field as a
 * PDFView, and clears that field on unbind.
 */
package com.cyreto.compass.carbuy.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.cyreto.compass.carbuy.R;

public class PDFActivity$$ViewBinder<T extends PDFActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pdfview, "field 'pdfview'");
    target.pdfview = finder.<PDFView>castView(view, R.id.pdfview, "field 'pdfview'");
  }

  @Override
  public void unbind(T target) {
    target.pdfview = null;
  }
}
