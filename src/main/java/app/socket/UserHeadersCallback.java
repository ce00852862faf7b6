package app.socket;

import io.belvinor.android.box.data.User;

import java.util.List;
import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.ResultKt;
import kotlin.Pair;
import app.collection.FriendListMapper;
import app.collection.ListenerMap;
import app.collection.MapHelper;
import app.emitter.SocketCallback;
import app.explore3.AppPrefs;
import app.identity.IdentityStore;
import app.markers.FailedResult;
import app.markers.ValidResult;
import kotlin.Result;
import kotlin.Lazy;
import app.session.SessionManager;
import app.util2.ResourceHelper;
import json.JsonUtils;

import auth.HttpFacade;

/**
 * Merges the credential header and a device-id header into the outgoing request header map.
 */
public final class UserHeadersCallback implements SocketCallback {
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
        if (!(obj instanceof Map) || ((obj instanceof FailedResult) && !(obj instanceof ValidResult))) {
            obj = null;
        }

        // Null when args are null or empty or the first argument fails the check above, and then
        // nothing is added.
        Map map = (Map) obj;
        if (map != null) {
            // Session state is loaded before the login flag and user data are read.
            SessionManager.INSTANCE.ensureLoaded();
            Lazy prefsStore = AppPrefs.prefs;

            // Headers are added only when the login flag is set. Otherwise an empty map is merged
            // and the request headers stay as they were.
            if ((Boolean) AppPrefs.getPref(Boolean.FALSE, "key_user_wechat_is_login")) {
                User user = ResourceHelper.currentUser;
                // Falls back to the user stored as JSON in prefs, and a parse failure counts as no
                // user.
                if (user == null) {
                    Object result;
                    try {
                        String json = (String) AppPrefs.getPref("", "key_user_data");
                        result = (User) JsonUtils.instance().fromJson(User.class, json);
                    } catch (Throwable e) {
                        result = ResultKt.createFailure(e);
                    }
                    user = (User) (result instanceof Result.Failure ? null : result);
                }
                // Requires a user and a non-empty credential value. Each added header carries a
                // single-element list.
                if (user != null && ((CharSequence) HttpFacade.getCredentials().headerValue).length() > 0) {
                    Object headerName = HttpFacade.getCredentials().headerName;
                    List headerValues = FriendListMapper.listOf(HttpFacade.getCredentials().headerValue);
                    listenerMap = ListenerMap.mapOf(new Pair(headerName, headerValues), new Pair("x-jike-device-id", FriendListMapper.listOf(IdentityStore.INSTANCE.getIdentity().deviceId)));
                } else {
                    listenerMap = MapHelper.empty;
                }
            } else {
                listenerMap = MapHelper.empty;
            }
            // putAll replaces any existing entries that have the same header names.
            map.putAll(listenerMap);
        }
    }
}
