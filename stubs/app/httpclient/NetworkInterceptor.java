// Stand-in for the Qiniu uploader's internals (its network interceptor), renamed into this package:
// notes on the request's AppPrefs tag the address the exchange went to and how long it took.
package app.httpclient;

import java.io.IOException;
import java.net.InetAddress;

import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class NetworkInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        Response response = chain.proceed(request);
        Object tag = request.tag();
        if (tag instanceof AppPrefs) {
            AppPrefs responseTag = (AppPrefs) tag;
            Connection connection = chain.connection();
            if (connection != null) {
                InetAddress address = connection.socket().getInetAddress();
                if (address != null) {
                    responseTag.ip = address.getHostAddress();
                }
            }
            responseTag.duration = System.currentTimeMillis() - start;
        }
        return response;
    }
}
