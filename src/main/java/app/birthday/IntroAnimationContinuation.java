/*
 * Resumption frame for BirthAnimationViewModel.runIntroAnimation: on each resume, invokeSuspend
 * stores the delivered value, sets the top bit of label and calls runIntroAnimation again, passing
 * this same object.
 */
package app.birthday;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IntroAnimationContinuation extends ContinuationImpl {
    public BirthAnimationViewModel savedOwner;
    public Object result;
    public int label;
    public final BirthAnimationViewModel owner;

    public IntroAnimationContinuation(BirthAnimationViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored before re-entry so the value travels with this object into the call.
        this.result = obj;
        // flag the label as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.owner.runIntroAnimation(this);
    }
}
