/*
 * Keeps a suspended MusicWidgetRenderer.loadShareMusic call together with the DAO and the
 * ShareMusicWidgetDbData it works on, so the call can continue from its last step.
 */
package app.widget.bitmap;

import app.widget.dao.ShareMusicWidgetDaoImpl;

import app.widget.data.ShareMusicWidgetDbData;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Suspend state for MusicWidgetRenderer.loadShareMusic.
public final class ShareMusicStepContinuation extends ContinuationImpl {
    public ShareMusicWidgetDaoImpl dataSource;
    public Object result;
    public ShareMusicWidgetDbData session;
    public final MusicWidgetRenderer renderer;
    public int resumeLabel;

    public ShareMusicStepContinuation(MusicWidgetRenderer musicWidgetRenderer, Continuation continuation) {
        super(continuation);
        this.renderer = musicWidgetRenderer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        // 0 is passed for the int argument; the state comes from this continuation, and the sign
        // bit set above marks a resume.
        return this.renderer.loadShareMusic(0, this);
    }
}
