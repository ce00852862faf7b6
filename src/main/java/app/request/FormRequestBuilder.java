/*
 * Builds an OkHttp request with a body, choosing POST or PUT from the method type given at
 * construction. Type 0 gives POST and method code 3, and any other value gives PUT and code 4.
 * Both paths apply the inherited headers, set the url and tag the request with the response class.
 */
package app.request;

import netconfig.TransformerHelper;

import app.widget.util.FileUtils;

import app.http.BodyRequest;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

public final class FormRequestBuilder extends BodyRequest {
    public final int methodType;

    public FormRequestBuilder(TransformerHelper transformerHelper, String url, Class<?> tag, int method) {
        super(transformerHelper, url, tag);
        methodType = method;
    }

    @Override
    public final int getMethod() {
        switch (methodType) {
            case 0:
                return 3;
            default:
                return 4;
        }
    }

    @Override
    public final Request buildRequest(RequestBody requestBody) {
        switch (methodType) {
            case 0: {
                // OkHttp rejects a null body for POST, so a missing body becomes an empty one.
                if (requestBody == null) {
                    requestBody = Util.EMPTY_REQUEST;
                }
                Request.Builder builder = new Request.Builder();
                FileUtils.applyHeaders(builder, headers);
                return builder.post(requestBody)
                        .url(url)
                        .tag(responseClass).build();
            }
            default: {
                // The same substitution is made for PUT, which also needs a body.
                if (requestBody == null) {
                    requestBody = Util.EMPTY_REQUEST;
                }
                Request.Builder builder = new Request.Builder();
                FileUtils.applyHeaders(builder, headers);
                return builder.put(requestBody)
                        .url(url)
                        .tag(responseClass).build();
            }
        }
    }
}
