/*
 * Suspend predicate that tests a wrapped purchase result against one fixed product. It answers
 * true when the result holds an exception, and otherwise checks whether the purchase contains the
 * product's id. It never suspends, since every path returns a Boolean.
 */
package app.billing2;

import app.billing.ProductDetails;

import com.android.billingclient.api.Purchase;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

import results.FailureResult;

public final class SubscriptionMatchFunction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ProductDetails product;
    public Object result;

    public SubscriptionMatchFunction(ProductDetails it, Continuation continuation2) {
        super(2, continuation2);
        this.product = it;
    }

    @Override // coroutines.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each call gets a fresh instance that keeps the same product and stores the incoming
        // argument in result.
        SubscriptionMatchFunction subscriptionMatchFunction = new SubscriptionMatchFunction(this.product, continuation2);
        subscriptionMatchFunction.result = obj;
        return subscriptionMatchFunction;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // invoke unwraps the incoming FailureResult and rewraps the value in a new one, so create
        // stores a FailureResult in result.
        Object object = ((FailureResult) obj).value;
        Continuation continuation2 = (Continuation) obj2;
        return ((SubscriptionMatchFunction) create(new FailureResult(object), continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutines.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Object obj2 = ((FailureResult) this.result).value;
        // A null from exceptionOrNull means the value is a Purchase, and its OooO00o() result is
        // tested with contains(productId). For example, if it contains the product's id the answer
        // is true, otherwise false.
        if (FailureResult.exceptionOrNull(obj2) == null) {
            return Boolean.valueOf(((Purchase) obj2).OooO00o().contains(this.product.productId));
        }
        // A value holding an exception yields true, the same answer as a match.
        return Boolean.TRUE;
    }
}
