package shopping

import app.callback2.AppPage

/**
 * A shopping app the price monitor watches (AppWatcher.apps, keyed by its package name): [page] is
 * its product page as the accessibility screens recognise it (app.callback2.AppPage).
 */
sealed class ShoppingApp(val page: AppPage)

object PinduoduoApp : ShoppingApp(AppPage.Pdd)

object JingdongApp : ShoppingApp(AppPage.Jd)

object TaobaoApp : ShoppingApp(AppPage.Taobao)

object TmallApp : ShoppingApp(AppPage.Tmall)
