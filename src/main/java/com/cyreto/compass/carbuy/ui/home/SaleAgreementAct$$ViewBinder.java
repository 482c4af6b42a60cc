/*
 * Generated binding for SaleAgreementAct. bind looks up its five TextView fields by resource id in
 * the given source and casts each to the field's type. unbind sets the same five fields back to
 * null.
 */
package com.cyreto.compass.carbuy.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.carbuy.R;

public class SaleAgreementAct$$ViewBinder<T extends SaleAgreementAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup. The label string names the field that
        // findRequiredView reports when the id is missing from the source.
        View view;
        view = finder.findRequiredView(source, R.id.tvAuctionInstruction, "field 'tvAuctionInstruction'");
        target.tvAuctionInstruction = finder.castView(view, R.id.tvAuctionInstruction, "field 'tvAuctionInstruction'");
        view = finder.findRequiredView(source, R.id.tvBuyRule, "field 'tvBuyRule'");
        target.tvBuyRule = finder.castView(view, R.id.tvBuyRule, "field 'tvBuyRule'");
        view = finder.findRequiredView(source, R.id.tvFeeRule, "field 'tvFeeRule'");
        target.tvFeeRule = finder.castView(view, R.id.tvFeeRule, "field 'tvFeeRule'");
        view = finder.findRequiredView(source, R.id.tvTransferInstruction, "field 'tvTransferInstruction'");
        target.tvTransferInstruction = finder.castView(view, R.id.tvTransferInstruction, "field 'tvTransferInstruction'");
        view = finder.findRequiredView(source, R.id.tvOtherInstruction, "field 'tvOtherInstruction'");
        target.tvOtherInstruction = finder.castView(view, R.id.tvOtherInstruction, "field 'tvOtherInstruction'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field bind assigned, so the target drops its references to the views.
        target.tvAuctionInstruction = null;
        target.tvBuyRule = null;
        target.tvFeeRule = null;
        target.tvTransferInstruction = null;
        target.tvOtherInstruction = null;
    }
}
