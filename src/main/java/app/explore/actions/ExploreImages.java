/*
 * Holds two static lookup tables, built once when the class loads and keyed by the same fifteen id
 * strings. remoteImages maps each id to a network image URL, and localImages maps it to a bundled
 * WebP asset URI. Because the key sets match, a caller can try one map and fall back to the other
 * with the same key. Both are HashMaps, so iteration order differs from insertion order, and get
 * returns null for a key that is not listed.
 */
package app.explore.actions;

import java.util.HashMap;

import kotlin.collections.MapsKt;
import kotlin.Pair;

public abstract class ExploreImages {
    public static final HashMap localImages;
    /**
     * Values are remote image URLs, and the keys match localImages one to one.
     */
    public static final HashMap remoteImages;

    static {
        // The array size must equal the number of entries written below: a larger array leaves
        // null slots that hashMapOf throws NullPointerException on, and a smaller one throws
        // ArrayIndexOutOfBoundsException.
        Pair[] pairArr = new Pair[15];
        pairArr[0] = new Pair("63903a3ac46a0a74dc88e896", "https://img-cdn.example/FnDzAz8nnyKsVl6NZNIkf3xW7SK-.png?imageView2/0/h/800/interlace/1/ignore-error/1/format/webp");
        pairArr[1] = new Pair("62fe04b865766adacd690faf", "https://img-cdn.example/FsSPuO9fxwDUJtmrzzqYD3HQW1p6.png?imageView2/0/h/800/interlace/1/ignore-error/1/format/webp");
        pairArr[2] = new Pair("6539d68ea126e9b44395a6ae", "https://img-cdn.example/FmVT0IgCEGJvOp12XJqIjaaCYe4z.png?imageView2/0/h/800/interlace/1/ignore-error/1/format/webp");
        pairArr[3] = new Pair("638715b963879c810423626e", "https://img-cdn.example/FuEZu_3F4jGzJEFmpukRcGVfYz3S.gif?imageView2/0/h/800/interlace/1/ignore-error/1/format/webp");
        pairArr[4] = new Pair("65015b345537e2d42b7431cd", "https://img-cdn.example/Fj-wRI3jSG7NiL-yrnGwFi-lo3N1.png?imageView2/0/h/800/interlace/1/ignore-error/1/format/webp");
        pairArr[5] = new Pair("638da9b8f03e01901c9a85e5", "https://img-cdn.example/FpEFzAsSc9486Vlu5c62NQmvrn-q.gif?imageView2/0/h/800/interlace/1/ignore-error/1/format/webp");
        pairArr[6] = new Pair("650161cc534ef53a9ef07f76", "https://img-cdn.example/Fl48-OTnh74ML6DuPbRJ296u86Wu.png?imageView2/0/h/800/interlace/1/ignore-error/1/format/webp");
        pairArr[7] = new Pair("6539da42967d17e9fb52dced", "https://img-cdn.example/FlBoUZyqZZ-j4CE27LNUIjFvQGDK.gif?imageView2/0/h/800/interlace/1/ignore-error/1/format/webp");
        pairArr[8] = new Pair("633fa736f06766e4d09c9abc", "https://img-cdn.example/FvUej_wYZR-C4g0m9Mhl8zRizA1d.png?imageView2/0/h/800/interlace/1/ignore-error/1/format/webp");
        pairArr[9] = new Pair("638da994f03e01901c9a85e4", "https://img-cdn.example/FjfyQn9ModmiiudfPOedFk1dd_FX.png?imageView2/0/h/800/interlace/1/ignore-error/1/format/webp");
        pairArr[10] = new Pair("64f9cd7b3f001b3afbbdd6b4", "https://img-cdn.example/FjbDgeeFuNKdQRos5k0k_WddKVLg.png?imageView2/0/h/800/interlace/1/ignore-error/1/format/webp");
        pairArr[11] = new Pair("65142bdf4f7133ceb65bffb2", "https://img-cdn.example/FssmwHGlsYuXMFVJXVH0B5euzlEC.gif?imageView2/0/h/800/interlace/1/ignore-error/1/format/webp");
        pairArr[12] = new Pair("62da1a45bdd2cb804523d0f9", "https://img-cdn.example/Fjias993GKeyYcqAQ6C0yw32M02Z.png?imageView2/0/h/800/interlace/1/ignore-error/1/format/webp");
        pairArr[13] = new Pair("64f05259c0d86ba2d79eef73", "https://img-cdn.example/FhCNyhqzzDhoOQoGFMfvWMYWN8UK.gif?imageView2/0/h/800/interlace/1/ignore-error/1/format/webp");
        pairArr[14] = new Pair("63ee2845501e656d29422ced", "https://img-cdn.example/FoID_-67lWmcwc2vTPUHackkPJ-j.gif?imageView2/0/h/800/interlace/1/ignore-error/1/format/webp");
        // hashMapOf puts the pairs into a new HashMap in array order, so a duplicate key would
        // keep the later pair's value.
        remoteImages = MapsKt.hashMapOf(pairArr);
        // Built in the same key order as the remote table, so index n in both arrays refers to the
        // same id. Adding an image means adding it to both arrays and raising both sizes.
        Pair[] pairArr2 = new Pair[15];
        pairArr2[0] = new Pair("63903a3ac46a0a74dc88e896", "file:///android_asset/explore/image/63903a3ac46a0a74dc88e896.webp");
        pairArr2[1] = new Pair("62fe04b865766adacd690faf", "file:///android_asset/explore/image/62fe04b865766adacd690faf.webp");
        pairArr2[2] = new Pair("6539d68ea126e9b44395a6ae", "file:///android_asset/explore/image/6539d68ea126e9b44395a6ae.webp");
        pairArr2[3] = new Pair("638715b963879c810423626e", "file:///android_asset/explore/image/638715b963879c810423626e.webp");
        pairArr2[4] = new Pair("65015b345537e2d42b7431cd", "file:///android_asset/explore/image/65015b345537e2d42b7431cd.webp");
        pairArr2[5] = new Pair("638da9b8f03e01901c9a85e5", "file:///android_asset/explore/image/638da9b8f03e01901c9a85e5.webp");
        pairArr2[6] = new Pair("650161cc534ef53a9ef07f76", "file:///android_asset/explore/image/650161cc534ef53a9ef07f76.webp");
        pairArr2[7] = new Pair("6539da42967d17e9fb52dced", "file:///android_asset/explore/image/6539da42967d17e9fb52dced.webp");
        pairArr2[8] = new Pair("633fa736f06766e4d09c9abc", "file:///android_asset/explore/image/633fa736f06766e4d09c9abc.webp");
        pairArr2[9] = new Pair("638da994f03e01901c9a85e4", "file:///android_asset/explore/image/638da994f03e01901c9a85e4.webp");
        pairArr2[10] = new Pair("64f9cd7b3f001b3afbbdd6b4", "file:///android_asset/explore/image/64f9cd7b3f001b3afbbdd6b4.webp");
        pairArr2[11] = new Pair("65142bdf4f7133ceb65bffb2", "file:///android_asset/explore/image/65142bdf4f7133ceb65bffb2.webp");
        pairArr2[12] = new Pair("62da1a45bdd2cb804523d0f9", "file:///android_asset/explore/image/62da1a45bdd2cb804523d0f9.webp");
        pairArr2[13] = new Pair("64f05259c0d86ba2d79eef73", "file:///android_asset/explore/image/64f05259c0d86ba2d79eef73.webp");
        pairArr2[14] = new Pair("63ee2845501e656d29422ced", "file:///android_asset/explore/image/63ee2845501e656d29422ced.webp");
        // Both static final fields are assigned here exactly once, so the maps are complete before
        // any other code can read them.
        localImages = MapsKt.hashMapOf(pairArr2);
    }
}
