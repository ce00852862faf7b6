/*
 * Stores the paused state of MusicShareHelper.uploadCoverImage: one File, the resume label and the
 * helper that resumes it.
 */
package app.sharemusic;

import java.io.File;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of MusicShareHelper.uploadCoverImage.
public final class FileContinuation extends ContinuationImpl {
    public File L$0;
    public Object result;
    public final MusicShareHelper this$0;
    public int label;

    public FileContinuation(MusicShareHelper musicShareHelper, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = musicShareHelper;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit of label tells uploadCoverImage to resume with this object rather than
        // start a new call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.uploadCoverImage(null, this);
    }
}
