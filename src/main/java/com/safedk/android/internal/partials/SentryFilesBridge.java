/*
 * File-stream replacements tagged "io.sentry". Each one logs the call, performs the real JDK
 * operation, and reports the path, stream or descriptor to CreativeInfoManager. The output factory
 * returns what CreativeInfoManager.a gives back for its new stream. The input factory and
 * fileInputStreamGetFD return their own results unchanged after reporting them.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SentryFilesBridge {
    public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("SentryFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SentryFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");
        try {
            // The null check guards only this message; the constructor below still receives file
            // as given.
            Logger.d("SafeDKFiles", "fileOutputStreamCtor started, file = " + (file != null ? file.getPath() : "NA"));
        } catch (Throwable e) {
            Logger.d("SafeDKFiles", "fileOutputStreamCtor Exception : " + e.getMessage());
        }
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        // This is reached only if the constructor succeeded, so a file that could not be opened is
        // never reported.
        return CreativeInfoManager.a("io.sentry", file.getPath(), fileOutputStream);
    }

    public static FileInputStream fileInputStreamCtor(String path) throws FileNotFoundException {
        Logger.d("SentryFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SentryFilesBridge;->fileInputStreamCtor(Ljava/lang/String;)Ljava/io/FileInputStream;");
        Logger.d("SafeDKFiles", "fileInputStreamCtor started, path = " + path);
        // Opening comes before reporting, so a missing path throws FileNotFoundException and
        // nothing is reported.
        FileInputStream fileInputStream = new FileInputStream(path);
        CreativeInfoManager.a("io.sentry", fileInputStream, path);
        return fileInputStream;
    }

    public static FileDescriptor fileInputStreamGetFD(FileInputStream targetInstance) throws IOException {
        Logger.d("SentryFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SentryFilesBridge;->fileInputStreamGetFD(Ljava/io/FileInputStream;)Ljava/io/FileDescriptor;");
        Logger.d("SafeDKFiles", "fileInputStreamGetFD started, targetInstance = " + targetInstance);
        // If getFD throws IOException, nothing is reported and the exception reaches the caller.
        FileDescriptor fd = targetInstance.getFD();
        // The descriptor is reported together with the stream it came from, then returned as is.
        CreativeInfoManager.a("io.sentry", targetInstance, fd);
        return fd;
    }
}
