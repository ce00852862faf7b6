/*
 * Adds authentication headers to the request header map passed as the first event argument. The
 * login flag preference must be set, a user must be found, and HttpFacade's credentials value must
 * be non-empty. The user is the cached current user, or else one decoded from the stored user
 * JSON. When all three hold, it puts the credentials header and the device-id header into the map;
 * otherwise it adds nothing and leaves the map unchanged.
 */
package app.socket;

import io.belvinor.android.box.data.User;

import java.util.List;
import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.ResultKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import io.socket.emitter.Emitter;
import app.explore3.AppPrefs;
import app.identity.IdentityStore;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableMap;
import kotlin.Result;
import kotlin.Lazy;
import app.user.UserSession;
import app.util2.ResourceHelper;
import json.JsonUtils;

import auth.HttpFacade;

public final class UserHeadersCallback implements Emitter.Listener {
    public final RequestHeadersCallback client;

    public UserHeadersCallback(RequestHeadersCallback requestHeadersCallback) {
        this.client = requestHeadersCallback;
    }

    @Override
    public final void call(Object[] args) {
        Object obj;
        Map listenerMap;
        if (args != null) {
            obj = ArraysKt.firstOrNull(args);
        } else {
            obj = null;
        }

        // Headers can only be added to a mutable map.
        if (!(obj instanceof Map) || ((obj instanceof KMappedMarker) && !(obj instanceof KMutableMap))) {
            obj = null;
        }

        Map map = (Map) obj;
        if (map != null) {
            UserSession.instance.refresh();
            Lazy prefsStore = AppPrefs.prefs;

            if ((Boolean) AppPrefs.getPref(Boolean.FALSE, "key_user_wechat_is_login")) {
                User user = ResourceHelper.currentUser;
                if (user == null) {
                    Object result;
                    try {
                        // Any Throwable from reading or decoding becomes a Failure, which the next
                        // step maps to a null user, so broken stored JSON just means no headers
                        // are added.
                        String json = (String) AppPrefs.getPref("", "key_user_data");
                        result = (User) JsonUtils.instance().fromJson(User.class, json);
                    } catch (Throwable e) {
                        result = ResultKt.createFailure(e);
                    }
                    user = (User) (result instanceof Result.Failure ? null : result);
                }
                if (user != null && ((CharSequence) HttpFacade.getCredentials().getSecond()).length() > 0) {
                    Object headerName = HttpFacade.getCredentials().getFirst();
                    // Each value is a one-element list because the map holds a list of values per
                    // header name; putAll then replaces any existing entries under these two
                    // names.
                    List headerValues = CollectionsKt.listOf(HttpFacade.getCredentials().getSecond());
                    listenerMap = MapsKt.mapOf(new Pair(headerName, headerValues), new Pair("x-jike-device-id", CollectionsKt.listOf(IdentityStore.INSTANCE.getIdentity().deviceId)));
                } else {
                    listenerMap = MapsKt.emptyMap();
                }
            } else {
                listenerMap = MapsKt.emptyMap();
            }
            map.putAll(listenerMap);
        }
    }
}
