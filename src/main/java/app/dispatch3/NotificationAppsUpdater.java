/*
 * Coroutine body that adjusts notification channel importance for app packages on the service. It
 * first sets importance false for every package in the no-permission list. It then stores an empty
 * string under a preference key. Finally it applies the enable flag to every package in the
 * selected-extra list. The create/invoke pair follows the suspend lambda pattern: invoke builds a
 * fresh copy bound to the given continuation and runs its body once.
 */
package app.dispatch3;

import io.belvinor.android.box.service.NotificationMusicListenerService;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.explore3.AppPrefs;

public final class NotificationAppsUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList $noPerm;
    public final ArrayList $selectedExtra;
    public final NotificationMusicListenerService this$0;
    /**
     * Value applied to each selected-extra package; the no-permission packages always get false,
     * whatever this is.
     */
    public final boolean enable;

    public NotificationAppsUpdater(ArrayList arrayList, ArrayList arrayList2, NotificationMusicListenerService notificationMusicListenerService, boolean z, Continuation continuation) {
        super(2, continuation);
        this.$noPerm = arrayList;
        this.$selectedExtra = arrayList2;
        this.this$0 = notificationMusicListenerService;
        this.enable = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ArrayList arrayList = this.$noPerm;
        ArrayList arrayList2 = this.$selectedExtra;
        NotificationMusicListenerService notificationMusicListenerService = this.this$0;
        boolean z = this.enable;
        return new NotificationAppsUpdater(arrayList, arrayList2, notificationMusicListenerService, z, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs invokeSuspend directly and returns Unit whatever it yields; the body never returns
        // the suspended marker, so the call finishes in one pass.
        NotificationAppsUpdater notificationAppsUpdater = (NotificationAppsUpdater) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        notificationAppsUpdater.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any channel is touched.
        ResultKt.throwOnFailure(obj);
        Iterator it = this.$noPerm.iterator();
        while (it.hasNext()) {
            NotificationMusicListenerService.Companion.updateChannelImportance(this.this$0, (String) it.next(), false);
        }
        // Written after the no-permission loop and before the selected loop, so this order must be
        // kept if the steps are moved.
        AppPrefs.putPref("key_dynamic_island_notification_receivership_app_packages_minus", "");
        NotificationMusicListenerService notificationMusicListenerService = this.this$0;
        Iterator it2 = this.$selectedExtra.iterator();
        while (it2.hasNext()) {
            NotificationMusicListenerService.Companion.updateChannelImportance(notificationMusicListenerService, (String) it2.next(), this.enable);
        }
        return Unit.INSTANCE;
    }
}
