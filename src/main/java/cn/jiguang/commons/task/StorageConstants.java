/*
 * Groups string constants for storage: cache file paths built on the platform path separator, plus
 * keys produced by decoder calls. Interface fields are implicitly public static final, so each
 * value is computed once, when its interface is initialized, and never changes afterwards.
 */
package cn.jiguang.commons.task;

import cn.jiguang.codec.BytesDecoder;
import cn.jiguang.commons.util.ByteStringDecoder;

import java.io.File;

public interface StorageConstants {
    /**
     * These keys are decoded when NestedKeys itself is first initialized, separately from the
     * outer interface.
     */
    interface NestedKeys {
        String nestedKeyA = ByteStringDecoder.decode(new byte[] {});
        String nestedKeyC = ByteStringDecoder.decode(new byte[] {});
        String nestedKeyD = ByteStringDecoder.decode(new byte[] {});
        String nestedKeyE = ByteStringDecoder.decode(new byte[] {});
        String nestedKeyF = ByteStringDecoder.decode(new byte[] {});
        String nestedKeyG = ByteStringDecoder.decode(new byte[] {});
    }

    static String fileSeparatorKey = ByteStringDecoder.decode(new byte[] {});

    interface CachePaths {
        /**
         * Every path begins with File.separator so it can be appended to a directory path; on
         * Android, where the separator is "/", afmCacheFile is "/afm.cache".
         */
        String separator = "" + File.separator;
        String afmCacheFile = separator + "afm" + ".cache";
        String scCacheFile = separator + "sc" + ".catch";
        String lcCacheFile = separator + "lc" + ".cache";
        String adCacheFile = separator + "ad" + ".cache";
        String arCacheFile = separator + "ar" + ".cache";
        String abCacheFile = separator + "ab" + ".cache";
        String asCacheFile = separator + "as" + ".cache";
        String abkCacheFile = separator + "abk" + ".cache";
        String afbCacheFile = separator + "afb" + ".cache";
        String afsCacheFile = separator + "afs" + ".cache";
        String extraCacheFile = separator + "";
        String apCacheFile = separator + "ap" + ".cache";
        String eSCacheFile = separator + "e_s" + ".cache";
        /**
         * Shares its base name with eSCacheFile, differing only in the .temp extension.
         */
        String eSTempFile = separator + "e_s" + ".temp";
    }

    /**
     * Keys C through F use ByteStringDecoder and G through K use BytesDecoder, so changing one
     * decoder affects only its own group.
     */
    static String encodedKeyC = ByteStringDecoder.decode(new byte[] {});
    static String encodedKeyD = ByteStringDecoder.decode(new byte[] {});
    static String encodedKeyE = ByteStringDecoder.decode(new byte[] {});
    static String encodedKeyF = ByteStringDecoder.decode(new byte[] {});
    static String encodedKeyG = BytesDecoder.decode(new byte[] {});
    static String encodedKeyH = BytesDecoder.decode(new byte[] {});
    static String encodedKeyI = BytesDecoder.decode(new byte[] {});
    static String encodedKeyJ = BytesDecoder.decode(new byte[] {});
    static String encodedKeyK = BytesDecoder.decode(new byte[] {});
}
