package app.callback2

/**
 * The shops whose product pages the price monitor reads (CallbackDispatcher mode 0 keeps one
 * ShopFinder per shop app); [page] is the shop's product page as the accessibility screens
 * recognise it.
 */
enum class ShopPlatform(val page: AppPage) {
    Jd(AppPage.Jd),
    Taobao(AppPage.Taobao),
    Tmall(AppPage.Tmall),
}
