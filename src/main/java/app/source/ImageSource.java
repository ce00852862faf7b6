/*
 * Image source backed by either a File (kind 0) or a path string (any other kind), with a fixed
 * size set at construction. Streams come from the shared TaskRef session. A stream cached under
 * the absolute path or string is reset and reused, and otherwise a new one is opened through the
 * session. Because of this, several callers can get the same stream object.
 */
package app.source;

import java.io.File;
import java.io.InputStream;

import app.core2.ResettableInputStream;
import app.core2.TaskRef;

/**
 * 图片来源适配器，统一文件路径和文件对象的格式
 */
public final class ImageSource extends CompressItem {
    public final Object source;
    public final int kind;
    public final int dataSize;

    public ImageSource(Object file, int size, int kind) {
        this.kind = kind;
        source = file;
        dataSize = size;
    }

    @Override
    public final int getDataSize() {
        // Both branches return the same stored size.
        switch (kind){
            case 0:
                return dataSize;
            default:return dataSize;
        }
    }

    @Override
    public final String getPath() {
        switch (kind){
            // Kind 0 casts the source to File and other kinds cast it to String, so a mismatched
            // kind throws ClassCastException.
            case 0:return ((File) source).getAbsolutePath();
            default:return (String) source;
        }
    }

    @Override
    public final InputStream openStream() {
        switch (kind){
            case 0: {
                TaskRef TaskRef = app.core2.TaskRef.getInstance();
                String absolutePath = ((File) source).getAbsolutePath();
                ResettableInputStream stream;
                // 优先复用已缓存的流，否则重新打开
                try {
                    stream = TaskRef.secondary.get(absolutePath);
                    if (stream != null) {
                        stream.reset();
                    } else {
                        stream = TaskRef.openFileStream(absolutePath);
                    }
                } catch (Exception e) {
                    // If the lookup or the reset throws, the cache is bypassed and a fresh stream
                    // is opened.
                    stream = TaskRef.openFileStream(absolutePath);
                }
                return stream;
            }
            default:{
                TaskRef TaskRef = app.core2.TaskRef.getInstance();
                String path = (String) source;
                ResettableInputStream stream;
                try {
                    stream = TaskRef.secondary.get(path);
                    if (stream != null) {
                        stream.reset();
                    } else {
                        stream = TaskRef.openFileStream(path);
                    }
                } catch (Exception e) {
                    stream = TaskRef.openFileStream(path);
                }
                return stream;
            }
        }
    }
}
