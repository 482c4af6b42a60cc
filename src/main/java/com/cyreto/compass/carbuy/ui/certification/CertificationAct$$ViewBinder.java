/*
 * Connects the two seller-type text views of CertificationAct to its onViewClicked handler. Each
 * view is looked up by id through ButterKnife's finder and given a debouncing click listener that
 * passes the clicked view on to the handler.
 */
package com.cyreto.compass.carbuy.ui.certification;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.carbuy.R;

public class CertificationAct$$ViewBinder<T extends com.cyreto.compass.carbuy.ui.certification.CertificationAct> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with an error naming the method if the layout lacks this id,
		// instead of returning null.
		view = finder.findRequiredView(source, R.id.tv_personal, "method 'onViewClicked'");
		((View) view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_company, "method 'onViewClicked'");
		((View) view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
	}

	/**
	 * Nothing is released here because bind stores no view fields on the target, only click
	 * listeners.
	 */
	@Override
	public void unbind(T target) {
	}
}
