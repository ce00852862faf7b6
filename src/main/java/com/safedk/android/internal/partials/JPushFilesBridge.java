/*
 * File-stream replacements tagged "cn.jpush". Each one logs the call, opens the stream with the
 * standard JDK constructor, then hands the path and stream to CreativeInfoManager. The two
 * output-stream factories return whatever CreativeInfoManager.a gives back in place of the stream
 * they opened. The input-stream factory returns its own stream after reporting it.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class JPushFilesBridge {
    public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("JPushFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/JPushFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");
        try {
            // Only this log line checks for null; the stream below is built from file
            // unconditionally.
            Logger.d("SafeDKFiles", "fileOutputStreamCtor started, file = " + (file != null ? file.getPath() : "NA"));
        } catch (Throwable e) {
            Logger.d("SafeDKFiles", "fileOutputStreamCtor Exception : " + e.getMessage());
        }
        // If opening fails, FileNotFoundException reaches the caller and CreativeInfoManager never
        // sees the path.
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        return CreativeInfoManager.a("cn.jpush", file.getPath(), fileOutputStream);
    }

    public static FileOutputStream fileOutputStreamCtor(String path) throws FileNotFoundException {
        Logger.d("JPushFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/JPushFilesBridge;->fileOutputStreamCtor(Ljava/lang/String;)Ljava/io/FileOutputStream;");
        try {
            Logger.d("SafeDKFiles", "fileOutputStreamCtor started, path = " + path);
        } catch (Throwable e) {
            Logger.d("SafeDKFiles", "fileOutputStreamCtor Exception : " + e.getMessage());
        }
        // The stream is opened first, so a missing or unwritable path throws before anything is
        // reported.
        return CreativeInfoManager.a("cn.jpush", path, new FileOutputStream(path));
    }

    public static FileInputStream fileInputStreamCtor(String path) throws FileNotFoundException {
        Logger.d("JPushFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/JPushFilesBridge;->fileInputStreamCtor(Ljava/lang/String;)Ljava/io/FileInputStream;");
        Logger.d("SafeDKFiles", "fileInputStreamCtor started, path = " + path);
        // A missing file throws here, before the report, so only successfully opened streams are
        // reported.
        FileInputStream fileInputStream = new FileInputStream(path);
        CreativeInfoManager.a("cn.jpush", fileInputStream, path);
        return fileInputStream;
    }
}
