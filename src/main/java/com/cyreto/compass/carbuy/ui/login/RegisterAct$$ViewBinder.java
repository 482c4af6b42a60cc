/*
 * Looks up each view that RegisterAct declares, casts it to the declared widget type and stores it
 * in the matching field of the target. It then attaches click handlers that forward to the
 * target's single onViewClicked method. bind must run before the target touches any of these
 * fields, and unbind clears them again. Each lookup and cast passes a description string that
 * Butter Knife puts into the exception it throws when a required id is missing from the layout or
 * has the wrong widget type. So a layout change that drops or retypes one of these ids fails
 * during bind rather than later.
 */
package com.cyreto.compass.carbuy.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.carbuy.R;

// Generated code from Butter Knife. Do not modify!
public class RegisterAct$$ViewBinder<T extends com.cyreto.compass.carbuy.ui.login.RegisterAct> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever RegisterAct was bound with, here the activity itself, and finder hides
   * whether views are found through an activity or through a view. The assignments do not depend
   * on one another, so their order only decides which missing or mistyped id is reported first.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that needs both a field and a click listener, so the found view gets
    // its cast and its listener from one lookup.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tvSubmit1, "field 'tvSubmit1' and method 'onViewClicked'");
    target.tvSubmit1 = (TextView) finder.castView(view, R.id.tvSubmit1, "field 'tvSubmit1'");
    // The debouncing listener ignores further clicks on this or any other debounced view until the
    // main thread has finished handling the current one, so a fast double tap on a submit button
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six click-bound views funnel into the same onViewClicked, which tells them apart by
        // the id of p0, the clicked view.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one expression; if the found view is not
    // a LinearLayout, castView throws instead of leaving a wrongly typed field.
    target.llOne = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llOne, "field 'llOne'"), R.id.llOne, "field 'llOne'");
    view = (View) finder.findRequiredView(source, R.id.tvSubmit2, "field 'tvSubmit2' and method 'onViewClicked'");
    target.tvSubmit2 = (TextView) finder.castView(view, R.id.tvSubmit2, "field 'tvSubmit2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTwo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llTwo, "field 'llTwo'"), R.id.llTwo, "field 'llTwo'");
    view = (View) finder.findRequiredView(source, R.id.tvSubmit3, "field 'tvSubmit3' and method 'onViewClicked'");
    target.tvSubmit3 = (TextView) finder.castView(view, R.id.tvSubmit3, "field 'tvSubmit3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llThree = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llThree, "field 'llThree'"), R.id.llThree, "field 'llThree'");
    target.ivImage1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivImage1, "field 'ivImage1'"), R.id.ivImage1, "field 'ivImage1'");
    target.tvTitle1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle1, "field 'tvTitle1'"), R.id.tvTitle1, "field 'tvTitle1'");
    target.ivImage2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivImage2, "field 'ivImage2'"), R.id.ivImage2, "field 'ivImage2'");
    target.tvTitle2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle2, "field 'tvTitle2'"), R.id.tvTitle2, "field 'tvTitle2'");
    target.ivImage3 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivImage3, "field 'ivImage3'"), R.id.ivImage3, "field 'ivImage3'");
    target.tvTitle3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle3, "field 'tvTitle3'"), R.id.tvTitle3, "field 'tvTitle3'");
    view = (View) finder.findRequiredView(source, R.id.tvUserProtocol1, "field 'tvUserProtocol1' and method 'onViewClicked'");
    target.tvUserProtocol1 = (TextView) finder.castView(view, R.id.tvUserProtocol1, "field 'tvUserProtocol1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvRule1, "field 'tvRule1' and method 'onViewClicked'");
    target.tvRule1 = (TextView) finder.castView(view, R.id.tvRule1, "field 'tvRule1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLine1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivLine1, "field 'ivLine1'"), R.id.ivLine1, "field 'ivLine1'");
    target.ivLine2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivLine2, "field 'ivLine2'"), R.id.ivLine2, "field 'ivLine2'");
    target.etPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'"), R.id.etPhone, "field 'etPhone'");
    target.etCode = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etCode, "field 'etCode'"), R.id.etCode, "field 'etCode'");
    view = (View) finder.findRequiredView(source, R.id.tvSendCode, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = (TextView) finder.castView(view, R.id.tvSendCode, "field 'tvSendCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLoginPwd1 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etLoginPwd1, "field 'etLoginPwd1'"), R.id.etLoginPwd1, "field 'etLoginPwd1'");
    target.etLoginPwd2 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etLoginPwd2, "field 'etLoginPwd2'"), R.id.etLoginPwd2, "field 'etLoginPwd2'");
    target.etPayPwd1 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etPayPwd1, "field 'etPayPwd1'"), R.id.etPayPwd1, "field 'etPayPwd1'");
    target.etPayPwd2 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etPayPwd2, "field 'etPayPwd2'"), R.id.etPayPwd2, "field 'etPayPwd2'");
    // tvContent is bound last here even though RegisterAct declares it first, because field order
    // in the activity has no effect on binding.
    target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'"), R.id.tvContent, "field 'tvContent'");
  }

  /**
   * Resets every field that bind assigned, so the activity stops holding its views after the
   * layout is gone, while the click listeners stay attached to the views themselves. Any code that
   * reads these fields after unbind gets null.
   */
  @Override public void unbind(T target) {
    target.tvSubmit1 = null;
    target.llOne = null;
    target.tvSubmit2 = null;
    target.llTwo = null;
    target.tvSubmit3 = null;
    target.llThree = null;
    target.ivImage1 = null;
    target.tvTitle1 = null;
    target.ivImage2 = null;
    target.tvTitle2 = null;
    target.ivImage3 = null;
    target.tvTitle3 = null;
    target.tvUserProtocol1 = null;
    target.tvRule1 = null;
    target.ivLine1 = null;
    target.ivLine2 = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.etLoginPwd1 = null;
    target.etLoginPwd2 = null;
    target.etPayPwd1 = null;
    target.etPayPwd2 = null;
    target.tvContent = null;
  }
}
