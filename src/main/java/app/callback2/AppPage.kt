package app.callback2

/**
 * A page of a supported app, recognised from the accessibility screen (package and class name).
 * label names the app to the user; platform is the platformType the goods search sends for
 * products read on the page ("TAOBAO" and "JD" as the jump code compares them). Unknown stands for
 * every other screen.
 */
enum class AppPage(
    val packageName: String,
    val className: String,
    val label: String,
    val platform: String
) {
    Pdd("com.xunmeng.pinduoduo", "com.xunmeng.pinduoduo.activity.NewPageActivity", "拼多多", "PDD"),
    Jd("com.jingdong.app.mall", "com.jd.lib.productdetail.ProductDetailActivity", "京东", "JD"),
    Taobao("com.taobao.taobao", "com.taobao.android.detail.wrapper.activity.DetailActivity", "淘宝", "TAOBAO"),
    Tmall("com.tmall.wireless", "com.tmall.wireless.detail.ui.TMItemDetailsActivity", "天猫", "TAOBAO"),
    History("com.taobao.taobao", "com.taobao.android.footprint.FootprintActivity", "淘宝", "TAOBAO"),
    Elem("me.ele", "me.ele.application.ui.Launcher.LauncherActivity", "饿了么", ""),
    Elem2("me.ele", "me.ele.component.webcontainer.view.AppUCWebActivity", "饿了么", ""),
    Meituan("com.sankuai.meituan", "com.meituan.android.pt.homepage.activity.MainActivity", "美团", ""),
    Meituan2("com.sankuai.meituan", "com.sankuai.waimai.business.page.homepage.TakeoutActivity", "美团", ""),
    MeituanWaimai("com.sankuai.meituan.takeoutnew", "com.sankuai.meituan.takeoutnew.ui.page.boot.WelcomeActivity", "美团外卖", ""),
    MeituanWaimai2("com.sankuai.meituan.takeoutnew", "com.sankuai.waimai.business.page.homepage.MainActivity", "美团外卖", ""),
    Didi("com.sdu.didi.psnger", "com.didi.sdk.app.MainActivity", "滴滴出行", ""),
    Unknown("", "", "", "");

    /**
     * True while no supported page is showing: products read then are not tracked, and entering it
     * from a supported page tracks the inactive state.
     */
    fun isDetail(): Boolean = this == Unknown
}
