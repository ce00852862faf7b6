/*
 * Builds an OkHttp DELETE request from the inherited url and headers, and reports method code 5.
 */
package app.request;

import netconfig.TransformerHelper;

import app.widget.util.FileUtils;

import app.http.BodyRequest;

import okhttp3.Request;
import okhttp3.RequestBody;

public final class DeleteRequestFactory extends BodyRequest {

    @Override
    public final int getMethod() {
        return 5;
    }

    @Override
    public final Request buildRequest(RequestBody body) {
        Request.Builder builder = new Request.Builder();
        FileUtils.applyHeaders(builder, headers);
        // The body is passed on as given and is not replaced when null. OkHttp allows DELETE
        // without a body, and the response class becomes the request tag.
        return builder.delete(body)
                .url(url)
                .tag(responseClass).build();
    }

    public DeleteRequestFactory(TransformerHelper transformerHelper, String url, Class<?> tag) {
        super(transformerHelper, url, tag);
    }
}
