// Stand-in for the Qiniu uploader's internals, renamed into this package. The sources give one name to
// an upload server (the host requests go to and the upload token sent with them; empty: the request
// goes out anonymous) and to an upload's request info that app.upload4.RequestQueue reports with each
// request (upload type, target bucket and regions, file offset; null until the uploader sets them).
package network.connection;

public final class Result {
    public final String host;
    public final String token;
    public String upType;
    public String targetBucket;
    public String targetRegionId;
    public String currentRegionId;
    public Long fileOffset;

    public Result(String host, String token) {
        this.host = host;
        this.token = token;
    }
}
