/*
 * Image source backed by a Uri, which reads through the Context held in the tracker's head field.
 * A stream is taken from the TaskRef session cache, keyed by the uri string, and reset. Otherwise
 * it is opened through the session with the content resolver.
 */
package app.source;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.InputStream;

import analytics.EventTracker;

import app.core2.ResettableInputStream;
import app.core2.TaskRef;

public final class UriSource extends CompressItem {
    public final EventTracker contextHolder;
    public final Uri uri;
    public final int dataSize;

    public UriSource(EventTracker context, Uri uri, int data) {
        contextHolder = context;
        this.uri = uri;
        dataSize = data;
    }

    @Override
    public final int getDataSize() {
        return dataSize;
    }

    @Override
    public final String getPath() {
        String uriString = uri.toString();
        return !TextUtils.isEmpty(uriString) && uriString.startsWith("content://") ? uri.toString() : uri.getPath();
    }

    @Override
    public final InputStream openStream() {
        Context context = (Context) contextHolder.head;
        ContentResolver resolver = context.getContentResolver();
        TaskRef compressSession = TaskRef.getInstance();
        // 优先复用已缓存的流，失败时直接通过 ContentResolver 打开
        try {
            ResettableInputStream stream = compressSession.secondary.get(uri.toString());
            if (stream != null) {
                stream.reset();
                return stream;
            }
            return compressSession.openUriStream(resolver, uri);
        } catch (Exception e) {
            // After a failure, the resolver is tried directly, and the session opener is used
            // again as a last resort.
            InputStream stream;
            try {
                stream = resolver.openInputStream(uri);
            } catch (Exception e1) {
                e1.printStackTrace();
                stream = compressSession.openUriStream(resolver, uri);
            }
            return stream;
        }
    }
}
