/*
 * Finds the ten views of the change-phone screen inside the given source, casts each and stores it
 * in the matching target field. The two send-code views and the two submit views get debouncing
 * click listeners that all forward to the target's single onViewClicked, which tells them apart by
 * id. unbind clears the same ten fields.
 */
package com.cyreto.compass.carbuy.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.carbuy.R;

public class ChangePhoneAct$$ViewBinder<T extends ChangePhoneAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the given description if the id is missing from the source,
    // so all ten views must exist in the layout.
    view = finder.findRequiredView(source, R.id.tvSubmit2, "field 'tvSubmit2' and method 'onViewClicked'");
    target.tvSubmit2 = finder.castView(view, R.id.tvSubmit2, "field 'tvSubmit2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two step containers are bound only as fields, without listeners; the activity toggles
    // their visibility.
    view = finder.findRequiredView(source, R.id.llOne, "field 'llOne'");
    target.llOne = finder.castView(view, R.id.llOne, "field 'llOne'");
    view = finder.findRequiredView(source, R.id.tvSubmit1, "field 'tvSubmit1' and method 'onViewClicked'");
    target.tvSubmit1 = finder.castView(view, R.id.tvSubmit1, "field 'tvSubmit1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llTwo, "field 'llTwo'");
    target.llTwo = finder.castView(view, R.id.llTwo, "field 'llTwo'");
    view = finder.findRequiredView(source, R.id.etPhone1, "field 'etPhone1'");
    target.etPhone1 = finder.castView(view, R.id.etPhone1, "field 'etPhone1'");
    view = finder.findRequiredView(source, R.id.etCode1, "field 'etCode1'");
    target.etCode1 = finder.castView(view, R.id.etCode1, "field 'etCode1'");
    view = finder.findRequiredView(source, R.id.etPhone2, "field 'etPhone2'");
    target.etPhone2 = finder.castView(view, R.id.etPhone2, "field 'etPhone2'");
    view = finder.findRequiredView(source, R.id.etCode2, "field 'etCode2'");
    target.etCode2 = finder.castView(view, R.id.etCode2, "field 'etCode2'");
    // Both send-code views share the same target method; the id the listener passes on selects the
    // branch.
    view = finder.findRequiredView(source, R.id.tvSendCode1, "field 'tvSendCode1' and method 'onViewClicked'");
    target.tvSendCode1 = finder.castView(view, R.id.tvSendCode1, "field 'tvSendCode1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSendCode2, "field 'tvSendCode2' and method 'onViewClicked'");
    target.tvSendCode2 = finder.castView(view, R.id.tvSendCode2, "field 'tvSendCode2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvSubmit2 = null;
    target.llOne = null;
    target.tvSubmit1 = null;
    target.llTwo = null;
    target.etPhone1 = null;
    target.etCode1 = null;
    target.etPhone2 = null;
    target.etCode2 = null;
    target.tvSendCode1 = null;
    target.tvSendCode2 = null;
  }
}
