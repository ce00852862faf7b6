// Stand-in for the Qiniu uploader's internals (one upload server), renamed into this package: the
// host requests go to and the upload token sent with them (empty: the request goes out anonymous).
package network.connection;

public final class Result {
    public final String host;
    public final String token;

    public Result(String host, String token) {
        this.host = host;
        this.token = token;
    }
}
