/*
 * A restartable Compose lambda for the personal share-music screen. classId 0 renders the page, 1
 * renders the flow and any other value renders the toolbar, each with the captured user and
 * ShareMusicViewModel2.
 */
package app.sharemusic;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.belvinor.android.box.data.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UserCardContent implements Function2 {
    public final int classId;
    public final User $user;
    public final ShareMusicViewModel2 $content;
    public final int $$changed;

    public UserCardContent(User user, ShareMusicViewModel2 shareMusicViewModel2, int changed, int classId) {
        this.classId = classId;
        this.$user = user;
        this.$content = shareMusicViewModel2;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.classId;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags are worked out once before the switch because every branch passes the same
        // value. Or-ing in 1 marks the restarted call as forced, so it does not skip.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        switch (i) {
            case 0:
                ShareMusicPersonalKt.ShareMusicPersonalPage(this.$user, this.$content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                ShareMusicPersonalKt.ShareMusicPersonalFlow(this.$user, this.$content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                ShareMusicPersonalKt.ShareMusicPersonalToolbar(this.$user, this.$content, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
