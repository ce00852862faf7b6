/*
 * Keeps the resume state of MusicShareHelper.shareMusic: one object slot and five string slots for
 * values held across suspension, plus the last result and a label. On resume it calls shareMusic
 * again, passing itself as the continuation along with null and zero arguments.
 */
package app.sharemusic;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShareMusicFetchContinuation extends ContinuationImpl {
    public String stringSlot1;

    public Object objectSlot;

    public String stringSlot2;

    public String stringSlot3;

    public String stringSlot4;

    public String stringSlot5;

    public Object result;

    public int label;

    public final MusicShareHelper helper;

    public ShareMusicFetchContinuation(MusicShareHelper musicShareHelper, ContinuationImpl continuation) {
        super(continuation);
        this.helper = musicShareHelper;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // marks the continuation as resumed before re-entering the suspend call
        this.label |= Integer.MIN_VALUE;
        return this.helper.shareMusic(null, null, null, null, 0L, this);
    }
}
