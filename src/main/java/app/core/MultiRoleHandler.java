// Stand-in for the Qiniu uploader's internals, renamed into this package. Kind 27 is a report item
// (named values, nulls left out) that RequestQueue fills for the "request" log; kind 29 is the OkHttp
// callback of an asynchronous call, handing the answer or the failure to the call's ArrayUtils.
package app.core;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import android.view.View;

import json.JsonUtil;

import app.httpclient.ArrayUtils;
import billing.BillingResponse;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class MultiRoleHandler implements Callback {
    public final int kind;
    public final ArrayUtils state;
    public final Map<String, Object> values = new LinkedHashMap<>();

    public MultiRoleHandler(int kind) {
        this(null, kind);
    }

    public MultiRoleHandler(ArrayUtils state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    public void putIfNotNull(Object value, String key) {
        if (value != null && key != null) {
            values.put(key, value);
        }
    }

    public JSONObject toJson() {
        return new JSONObject(values);
    }

    /** The report's error type of a response, null when it succeeded. */
    public static String errorTypeOf(BillingResponse response) {
        if (response == null) {
            return "unknown_error";
        }
        int code = response.statusCode;
        if (code > 199 && code < 300) {
            return null;
        }
        if (code > 299) {
            return "response_error";
        }
        switch (code) {
            case -1:
                return "network_error";
            case -2:
                return "user_canceled";
            case -1001:
                return "timeout";
            case -1003:
                return "unknown_host";
            case -1004:
                return "cannot_connect_to_host";
            case -1005:
                return "transmission_error";
            case -1011:
                return "protocol_error";
            case -1200:
                return "ssl_error";
            default:
                return "unknown_error";
        }
    }

    /**
     * The view's frame on screen as a walked view's state (the Open Measurement tree walker's view
     * role); a null view gives an empty frame.
     */
    public JSONObject viewBounds(View view) {
        if (view == null) {
            return JsonUtil.viewState(0, 0, 0, 0);
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return JsonUtil.viewState(location[0], location[1], view.getWidth(), view.getHeight());
    }

    @Override
    public void onFailure(Call call, IOException e) {
        int code = ArrayUtils.statusCodeFor(e);
        String message = e.getMessage();
        if (call.isCanceled()) {
            code = -2;
            message = "user cancelled";
        }
        state.reportError(state.request, code, message, state.callback);
    }

    @Override
    public void onResponse(Call call, Response response) {
        state.handleResponse(state.request, response, state.callback);
    }
}
