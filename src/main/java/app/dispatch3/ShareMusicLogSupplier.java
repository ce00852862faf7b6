/*
 * Log message about a shared music payload, built only when invoked; kind picks which single field
 * is reported.
 */
package app.dispatch3;

import androidx.appcompat.view.menu.ComposeLayoutHelper;

import kotlin.jvm.functions.Function0;
import app.sharemusic.ShareMusicPayload;

public final class ShareMusicLogSupplier implements Function0 {
    public final int kind;
    public final ShareMusicPayload music;

    public ShareMusicLogSupplier(ShareMusicPayload shareMusicPayload, int i) {
        this.kind = i;
        this.music = shareMusicPayload;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 1 and 2 label the current song, artist and cover, and any other kind labels the
        // share reference, each after a "shareMusicFlow->" prefix.
        switch (this.kind) {
            case 0:
                return ComposeLayoutHelper.concat("shareMusicFlow->目前播放音乐：", this.music.getSong());
            case 1:
                return ComposeLayoutHelper.concat("shareMusicFlow->艺术家：", this.music.getArtist());
            case 2:
                return ComposeLayoutHelper.concat("shareMusicFlow->封面：", this.music.getCover());
            default:
                return ComposeLayoutHelper.concat("shareMusicFlow->应用：", this.music.getShareRef());
        }
    }
}
