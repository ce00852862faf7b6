package coroutine;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.purchase.PurchaseProduct;

import app.callback2.AppUtils;

import continuations.Continuation2;

import suspension.ContinuationBase;

public final class PermissionDialogContinuation extends ContinuationBase {
    public Object result;
    public int label;

    /**
     * Fields keep locals alive across suspension points of purchaseProduct.
     */
    public AlertDialog dialog;

    public String message;

    public PurchaseProduct callback;

    public Activity activity;

    public PermissionDialogContinuation(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        // Null arguments are passed on resume; the callee reads its saved state from this
        // continuation instead.
        return AppUtils.purchaseProduct((Activity)null, (String)null, (PurchaseProduct)null, this);
    }
}
