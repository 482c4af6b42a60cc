/*
 * Wires the release screen's views into a ReleaseAct instance. bind looks up each view by id in
 * the source, casts it to the type of the matching field and stores it on the target. It then
 * gives eight row and button views a debounced click listener that passes the clicked view to the
 * target's onViewClicked, which tells them apart by id. unbind clears the twenty view fields
 * again. bind must run after the layout holding these ids is in place, since every lookup is
 * required.
 */
package com.cyreto.compass.carbuy.ui.release;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.view.uploadimage.UploadImageLayout;

/**
 * Typed on ReleaseAct and its subclasses, so the fields it fills must be reachable from this
 * package; ReleaseAct declares them without the private modifier for that reason.
 */
public class ReleaseAct$$ViewBinder<T extends com.cyreto.compass.carbuy.ui.release.ReleaseAct> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife's findRequiredView throws when an id is absent from source, and castView throws
   * when the view found isn't the field's type. The quoted string names the field or method in
   * that error, so a layout missing any of these ids fails here at bind time rather than later
   * with a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each value is used before the next lookup
    // overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.ulBanner, "field 'ulBanner'");
    target.ulBanner = finder.castView(view, R.id.ulBanner, "field 'ulBanner'");
    view = finder.findRequiredView(source, R.id.ulOut, "field 'ulOut'");
    target.ulOut = finder.castView(view, R.id.ulOut, "field 'ulOut'");
    view = finder.findRequiredView(source, R.id.ulIn, "field 'ulIn'");
    target.ulIn = finder.castView(view, R.id.ulIn, "field 'ulIn'");
    view = finder.findRequiredView(source, R.id.ulBottom, "field 'ulBottom'");
    target.ulBottom = finder.castView(view, R.id.ulBottom, "field 'ulBottom'");
    view = finder.findRequiredView(source, R.id.ulVideo, "field 'ulVideo'");
    target.ulVideo = finder.castView(view, R.id.ulVideo, "field 'ulVideo'");
    view = finder.findRequiredView(source, R.id.ulOther, "field 'ulOther'");
    target.ulOther = finder.castView(view, R.id.ulOther, "field 'ulOther'");
    view = finder.findRequiredView(source, R.id.etTitle, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.etTitle, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.etDescribe, "field 'etDescribe'");
    target.etDescribe = finder.castView(view, R.id.etDescribe, "field 'etDescribe'");
    view = finder.findRequiredView(source, R.id.etPrice, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.etPrice, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.etCarNo, "field 'etCarNo'");
    target.etCarNo = finder.castView(view, R.id.etCarNo, "field 'etCarNo'");
    view = finder.findRequiredView(source, R.id.etHorsepower, "field 'etHorsepower'");
    target.etHorsepower = finder.castView(view, R.id.etHorsepower, "field 'etHorsepower'");
    view = finder.findRequiredView(source, R.id.etCarGear, "field 'etCarGear'");
    target.etCarGear = finder.castView(view, R.id.etCarGear, "field 'etCarGear'");
    view = finder.findRequiredView(source, R.id.etCarMileage, "field 'etCarMileage'");
    target.etCarMileage = finder.castView(view, R.id.etCarMileage, "field 'etCarMileage'");
    view = finder.findRequiredView(source, R.id.etCarEngine, "field 'etCarEngine'");
    target.etCarEngine = finder.castView(view, R.id.etCarEngine, "field 'etCarEngine'");
    view = finder.findRequiredView(source, R.id.tvCarType, "field 'tvCarType'");
    target.tvCarType = finder.castView(view, R.id.tvCarType, "field 'tvCarType'");
    view = finder.findRequiredView(source, R.id.tvCarTime, "field 'tvCarTime'");
    target.tvCarTime = finder.castView(view, R.id.tvCarTime, "field 'tvCarTime'");
    view = finder.findRequiredView(source, R.id.tvCarLocation, "field 'tvCarLocation'");
    target.tvCarLocation = finder.castView(view, R.id.tvCarLocation, "field 'tvCarLocation'");
    view = finder.findRequiredView(source, R.id.tvCarBrand, "field 'tvCarBrand'");
    target.tvCarBrand = finder.castView(view, R.id.tvCarBrand, "field 'tvCarBrand'");
    view = finder.findRequiredView(source, R.id.tvEmissionStandard, "field 'tvEmissionStandard'");
    target.tvEmissionStandard = finder.castView(view, R.id.tvEmissionStandard, "field 'tvEmissionStandard'");
    view = finder.findRequiredView(source, R.id.tvCarDrive, "field 'tvCarDrive'");
    target.tvCarDrive = finder.castView(view, R.id.tvCarDrive, "field 'tvCarDrive'");
    // From here on the views are only given listeners, not stored, so the description names the
    // method that needs the view.
    view = finder.findRequiredView(source, R.id.llCarType, "method 'onViewClicked'");
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
    // re-enable has run on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llCarTime, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llCarLocation, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llCarBrand, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llEmissionStandard, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llCarDrive, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save and submit buttons share the handler used by the picker rows; onViewClicked
    // separates them by view id.
    view = finder.findRequiredView(source, R.id.tvSave, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls exactly the twenty fields set in bind so the target no longer holds the views; the click
   * listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.ulBanner = null;
    target.ulOut = null;
    target.ulIn = null;
    target.ulBottom = null;
    target.ulVideo = null;
    target.ulOther = null;
    target.etTitle = null;
    target.etDescribe = null;
    target.etPrice = null;
    target.etCarNo = null;
    target.etHorsepower = null;
    target.etCarGear = null;
    target.etCarMileage = null;
    target.etCarEngine = null;
    target.tvCarType = null;
    target.tvCarTime = null;
    target.tvCarLocation = null;
    target.tvCarBrand = null;
    target.tvEmissionStandard = null;
    target.tvCarDrive = null;
  }
}
