/*
 * Binds the views of a MineFrag to its fields and sends their clicks to its onViewClicked. bind
 * looks up each id in the given source and stores the view in the matching field where one exists.
 * It also attaches a debouncing listener to every id that has a click handler. unbind only sets
 * the fields back to null. bind must run once the view hierarchy exists, and unbind after that
 * hierarchy is torn down, so the fragment never keeps views from a destroyed layout.
 */
package com.cyreto.compass.carbuy.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.carbuy.R;

/**
 * The type bound T accepts MineFrag or a subclass, so the field writes and onViewClicked calls
 * below resolve against MineFrag's package-visible members.
 */
public class MineFrag$$ViewBinder<T extends com.cyreto.compass.carbuy.ui.mine.MineFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commonRowGroup, "field 'commonRowGroup'");
    target.commonRowGroup = finder.castView(view, R.id.commonRowGroup, "field 'commonRowGroup'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before its own
    // re-enable post has run. Two fast taps on this or any other bound view therefore reach
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llAllSale, "field 'llAllSale' and method 'onViewClicked'");
    target.llAllSale = finder.castView(view, R.id.llAllSale, "field 'llAllSale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llSale1, "field 'llSale1' and method 'onViewClicked'");
    target.llSale1 = finder.castView(view, R.id.llSale1, "field 'llSale1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llSale2, "field 'llSale2' and method 'onViewClicked'");
    target.llSale2 = finder.castView(view, R.id.llSale2, "field 'llSale2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llSale3, "field 'llSale3' and method 'onViewClicked'");
    target.llSale3 = finder.castView(view, R.id.llSale3, "field 'llSale3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = finder.castView(view, R.id.tvLogin, "field 'tvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = finder.castView(view, R.id.tvRegister, "field 'tvRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llNoLogin, ivCertificationed and llLogin get no click handler; the fragment holds them only
    // to switch their visibility.
    view = finder.findRequiredView(source, R.id.llNoLogin, "field 'llNoLogin'");
    target.llNoLogin = finder.castView(view, R.id.llNoLogin, "field 'llNoLogin'");
    view = finder.findRequiredView(source, R.id.ivHeader, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = finder.castView(view, R.id.ivHeader, "field 'ivHeader'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivCertificationed, "field 'ivCertificationed'");
    target.ivCertificationed = finder.castView(view, R.id.ivCertificationed, "field 'ivCertificationed'");
    view = finder.findRequiredView(source, R.id.llLogin, "field 'llLogin'");
    target.llLogin = finder.castView(view, R.id.llLogin, "field 'llLogin'");
    // The layout id "view" is bound to the field loginSpacer; renaming either side breaks this
    // binding.
    view = finder.findRequiredView(source, R.id.view, "field 'loginSpacer'");
    // The loginSpacer field is declared as plain View, so the found view is stored without a cast.
    target.loginSpacer = view;
    // The llSend ids, tvPersonalCertification, tvReleaseCar and llRelease get listeners but no
    // fields, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.llSend1, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llSend2, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llSend3, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPersonalCertification, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvReleaseCar, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llRelease, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.commonRowGroup = null;
    target.tvSubmit = null;
    target.llAllSale = null;
    target.llSale1 = null;
    target.llSale2 = null;
    target.llSale3 = null;
    target.tvLogin = null;
    target.tvRegister = null;
    target.llNoLogin = null;
    target.ivHeader = null;
    target.ivCertificationed = null;
    target.llLogin = null;
    target.loginSpacer = null;
  }
}
