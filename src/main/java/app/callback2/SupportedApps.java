package app.callback2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SupportedApps {
    /**
     * Twelve supported pages, fixed when the class loads; the list holds AppPage values.
     */
    public static final List allApps = CollectionsKt.listOf(new AppPage[]{AppPage.Pdd, AppPage.Jd, AppPage.Taobao, AppPage.Tmall, AppPage.History, AppPage.Elem, AppPage.Elem2, AppPage.Meituan, AppPage.Meituan2, AppPage.MeituanWaimai, AppPage.MeituanWaimai2, AppPage.Didi});
}
