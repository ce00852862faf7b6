/*
 * Holds one fixed ExploreBanner, built once at class load from constant values and shared by every
 * reader.
 */
package app.home;

import io.belvinor.android.box.data.ExploreBanner;

public abstract class ExploreBannerHolder {
    public static final ExploreBanner banner;

    static {
        ExploreBanner instance = new ExploreBanner("https://cdn.assets.example/banner.png", "加入内测", "更快体验最新功能", "", "medium", false, "pages/webview/index?url=https%3A%2F%2Fmp.weixin.qq.com%2Fs%2Fexample", "前往关注", "1FFFFFFF");
        banner = instance;
    }
}
