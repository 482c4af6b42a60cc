/*
 * Finds each view of the pay-password screen inside the given source, casts it and stores it in
 * the matching field of the target. It also hooks the submit and send-code views so that their
 * clicks reach the target's onViewClicked. unbind later clears all six fields that bind filled.
 */
package com.cyreto.compass.carbuy.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.carbuy.R;

public class ChangePayPwdAct$$ViewBinder<T extends ChangePayPwdAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what ButterKnife reports when this id cannot be found, so binding
    // fails here rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    // The debouncing listener drops rapid repeat clicks before handing the view to onViewClicked,
    // which then tells the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.etCode, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.tvSendCode, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = finder.castView(view, R.id.tvSendCode, "field 'tvSendCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etPwd1, "field 'etPwd1'");
    target.etPwd1 = finder.castView(view, R.id.etPwd1, "field 'etPwd1'");
    view = finder.findRequiredView(source, R.id.etPwd2, "field 'etPwd2'");
    target.etPwd2 = finder.castView(view, R.id.etPwd2, "field 'etPwd2'");
  }

  @Override
  public void unbind(T target) {
    target.tvSubmit = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.etPwd1 = null;
    target.etPwd2 = null;
  }
}
