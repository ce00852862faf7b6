/*
 * A zero-argument supplier whose result depends on classId. ShareMusicViewModel passes a case-0
 * instance to its Pager as the source factory, so every call builds a new ShareMusicPagingSource2.
 * Callers have to cast the Object result to the type their case returns.
 */
package app.sharemusic;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * classId chooses what invoke returns: 0 and 1 build new instances, 2 to 10 return fixed strings,
 * anything else returns Unit.
 */
public final class ShareMusicProvider implements Function0 {
    public final int classId;

    public ShareMusicProvider(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Paging asks the factory for a new source after each invalidation, and an
                // invalidated source cannot be reused, so one shared instance would not work here.
                return new ShareMusicPagingSource2();
            case 1:
                return new FilmMusicCoverFetcher();
            case 2: {
                // Reading the field makes sure MusicShareHelper is initialised.
                Object helper = MusicShareHelper.PACKAGE_TO_SHARE_REF;
                return "ShareMusicRequester \u4e0a\u4f20\u5931\u8d25\uff0c\u672a\u6536\u5230\u54cd\u5e94";
            }
            case 3: {
                // Cases 2 to 6 read the same field before returning their text. Cases 7 to 10 skip
                // that read.
                Object helper = MusicShareHelper.PACKAGE_TO_SHARE_REF;
                return "\u4e0a\u4f20\u5b8c\u6210";
            }
            case 4: {
                Object helper = MusicShareHelper.PACKAGE_TO_SHARE_REF;
                return "\u97f3\u4e50\u5206\u4eab->\u83b7\u53d6\u4e0d\u5230\u901a\u77e5\u680f\u5c01\u9762\uff0c\u8bf7\u6c42\u63a5\u53e3\u641c\u7d22";
            }
            case 5: {
                Object helper = MusicShareHelper.PACKAGE_TO_SHARE_REF;
                return "ShareMusicRequester \u7528\u6237\u672a\u8bbe\u7f6e\u7684\u5e94\u7528\uff0c\u4e0d\u4e0a\u4f20";
            }
            case 6: {
                Object helper = MusicShareHelper.PACKAGE_TO_SHARE_REF;
                return "\u97f3\u4e50\u5206\u4eab->\u83b7\u53d6\u5230\u901a\u77e5\u680f\u63a5\u53e3\uff0c\u5f00\u59cb\u4e0a\u4f20";
            }
            case 7:
                return "\u8fdb\u5165\u534f\u7a0b";
            case 8:
                return "\u4e0b\u8f7d\u5f00\u59cb";
            case 9:
                return "\u83b7\u53d6\u6210\u529f";
            case 10:
                return "\u66f4\u65b0\u5927\u5c0f";
            // Any other classId, including negative values, returns Unit instead of a string.
            default:
                return Unit.INSTANCE;
        }
    }
}
