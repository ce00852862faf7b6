package coroutine;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.purchase.PurchaseProduct;

import app.callback2.PurchaseFlowKt;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PermissionDialogContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    /**
     * Fields keep locals alive across suspension points of purchaseProduct.
     */
    public AlertDialog dialog;

    public String message;

    public PurchaseProduct callback;

    public Activity activity;

    public PermissionDialogContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        // Null arguments are passed on resume; the callee reads its saved state from this
        // continuation instead.
        return PurchaseFlowKt.purchaseProduct((Activity)null, (String)null, (PurchaseProduct)null, this);
    }
}
