/*
 * Abstract image source that exposes a size, a path and a stream, with a static helper that
 * releases the shared session's cached streams and pool.
 */
package app.source;

import java.io.InputStream;

import app.pool.ArrayPoolTrimmer;

import app.core2.ResettableInputStream;
import app.core2.TaskRef;

/**
 * 图片来源接口，用于统一文件路径和文件对象的访问方式
 */
public abstract class CompressItem {
    public abstract int getDataSize();
    public abstract String getPath();
    public abstract InputStream openStream();

    public static void clearCache() {
        TaskRef TaskRef = app.core2.TaskRef.getInstance();
        // 遍历会话中的路径集合，关闭并移除资源

        for (String path : TaskRef.primary) {
            // Close failures are ignored so that every remaining path is still processed.
            ResettableInputStream stream = TaskRef.secondary.get(path);
            if (stream != null) {
                try {
                    stream.close(); // 关闭资源
                } catch (Exception e) {}
            }
            // The entry is removed even when no stream was found or closing failed.
            TaskRef.secondary.remove(path);
        }

        // 清空路径集合
        TaskRef.primary.clear();
        // 清空字节数组池
        ArrayPoolTrimmer pool = TaskRef.tertiary;
        // The pool is locked while it is evicted down to size 0, which empties it.
        synchronized (pool) {
            pool.evictToSize(0);
        }
    }
}
