/*
 * EmojiCompat configuration that only passes its metadata loader to the base Config.
 */
package app.emoji;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiConfig extends EmojiCompat.Config {

    public EmojiConfig(EmojiCompat.MetadataRepoLoader metadataLoader) {
        super(metadataLoader);
    }
}
