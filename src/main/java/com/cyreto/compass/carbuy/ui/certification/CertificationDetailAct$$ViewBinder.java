/*
 * Binds every view the certification screen uses: each required view is looked up in source by id,
 * cast to the type of the matching field on target and stored there. Clickable views also get a
 * listener that forwards to the target's single onViewClicked handler. Some views get only a
 * field, some get both a field and a listener, and the cd_back, cd_front and cd_license views get
 * only a listener. unbind clears the same fields that bind fills, so the two methods must be kept
 * in step whenever a bound view is added or removed.
 */
package com.cyreto.compass.carbuy.ui.certification;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.carbuy.R;

public class CertificationDetailAct$$ViewBinder<T extends com.cyreto.compass.carbuy.ui.certification.CertificationDetailAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every view that needs both a field and a click listener, so each
        // lookup happens only once per view.
        View view;
        // findRequiredView fails with an error naming the field when the id is missing from the
        // layout, and castView converts the result to the field's declared type; the description
        // string exists only for that error message.
        target.etName = finder.castView((android.view.View) finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
        target.etCompanyName = finder.castView((android.view.View) finder.findRequiredView(source, R.id.et_company_name, "field 'etCompanyName'"), R.id.et_company_name, "field 'etCompanyName'");
        target.etPhone = finder.castView((android.view.View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
        target.etCode = finder.castView((android.view.View) finder.findRequiredView(source, R.id.et_code, "field 'etCode'"), R.id.et_code, "field 'etCode'");
        target.llCompany = finder.castView((android.view.View) finder.findRequiredView(source, R.id.ll_company, "field 'llCompany'"), R.id.ll_company, "field 'llCompany'");
        target.llLicense = finder.castView((android.view.View) finder.findRequiredView(source, R.id.ll_license, "field 'llLicense'"), R.id.ll_license, "field 'llLicense'");
        // The field is a plain View, so no cast to a narrower type is needed.
        target.view = (android.view.View) finder.findRequiredView(source, R.id.view, "field 'view'");
        // The description names both the field and the handler, because a missing view here breaks
        // both the field binding and the click wiring.
        view = finder.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = finder.castView(view, R.id.tv_send_code, "field 'tvSendCode'");
        ((android.view.View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            // ButterKnife's debouncing listener ignores a rapid repeat click that arrives before
            // the earlier click has been handled, so a double tap triggers onViewClicked only
            // once.
            @Override
            public void doClick(android.view.View p0) {
                // Every listener calls the same method, which tells the views apart by the id of
                // the clicked view passed in as p0.
                target.onViewClicked(p0);
            }
        });
        // The card back image gets both a field and a listener; clicking it leads to a preview of
        // the stored back image.
        view = finder.findRequiredView(source, R.id.iv_card_back, "field 'ivCardBack' and method 'onViewClicked'");
        target.ivCardBack = finder.castView(view, R.id.iv_card_back, "field 'ivCardBack'");
        ((android.view.View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_card_front, "field 'ivCardFront' and method 'onViewClicked'");
        target.ivCardFront = finder.castView(view, R.id.iv_card_front, "field 'ivCardFront'");
        ((android.view.View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_license, "field 'ivLicense' and method 'onViewClicked'");
        target.ivLicense = finder.castView(view, R.id.iv_license, "field 'ivLicense'");
        ((android.view.View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each delete icon is bound the same way; its click clears the matching stored image name
        // on the target.
        view = finder.findRequiredView(source, R.id.iv_back_delete, "field 'ivBackDelete' and method 'onViewClicked'");
        target.ivBackDelete = finder.castView(view, R.id.iv_back_delete, "field 'ivBackDelete'");
        ((android.view.View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_front_delete, "field 'ivFrontDelete' and method 'onViewClicked'");
        target.ivFrontDelete = finder.castView(view, R.id.iv_front_delete, "field 'ivFrontDelete'");
        ((android.view.View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_license_delete, "field 'ivLicenseDelete' and method 'onViewClicked'");
        target.ivLicenseDelete = finder.castView(view, R.id.iv_license_delete, "field 'ivLicenseDelete'");
        ((android.view.View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two labels only receive text and never handle clicks, so they get a field but no
        // listener.
        target.tvFirstName = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tvFirstName, "field 'tvFirstName'"), R.id.tvFirstName, "field 'tvFirstName'");
        target.tvPhone = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'"), R.id.tvPhone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        ((android.view.View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llPhone1 = finder.castView((android.view.View) finder.findRequiredView(source, R.id.llPhone1, "field 'llPhone1'"), R.id.llPhone1, "field 'llPhone1'");
        target.llPhone2 = finder.castView((android.view.View) finder.findRequiredView(source, R.id.llPhone2, "field 'llPhone2'"), R.id.llPhone2, "field 'llPhone2'");
        target.llCode = finder.castView((android.view.View) finder.findRequiredView(source, R.id.llCode, "field 'llCode'"), R.id.llCode, "field 'llCode'");
        // This view has no field on the target; it is only found so that a click listener can be
        // attached, and it still must exist in the layout.
        view = finder.findRequiredView(source, R.id.cd_back, "method 'onViewClicked'");
        ((android.view.View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same listener-only binding for the front card picker area.
        view = finder.findRequiredView(source, R.id.cd_front, "method 'onViewClicked'");
        ((android.view.View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same listener-only binding for the business licence picker area.
        view = finder.findRequiredView(source, R.id.cd_license, "method 'onViewClicked'");
        ((android.view.View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears each field set in bind so the target keeps no view references; the listeners already
     * attached to the views are left in place.
     */
    @Override
    public void unbind(T target) {
        target.etName = null;
        target.etCompanyName = null;
        target.etPhone = null;
        target.etCode = null;
        target.llCompany = null;
        target.llLicense = null;
        target.view = null;
        target.tvSendCode = null;
        target.ivCardBack = null;
        target.ivCardFront = null;
        target.ivLicense = null;
        target.ivBackDelete = null;
        target.ivFrontDelete = null;
        target.ivLicenseDelete = null;
        target.tvFirstName = null;
        target.tvPhone = null;
        target.tvSubmit = null;
        target.llPhone1 = null;
        target.llPhone2 = null;
        target.llCode = null;
    }
}
