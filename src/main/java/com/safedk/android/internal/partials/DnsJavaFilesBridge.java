/*
 * Routes file-stream construction for the org.xbill.dns package through SafeDK. Each method logs
 * the path, opens the real stream on it and reports the stream with that package name to
 * CreativeInfoManager. The output variant returns what onStreamOpened returns, while the input
 * variant returns the stream it opened itself.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class DnsJavaFilesBridge {

    public static FileOutputStream fileOutputStreamCtor(String name) throws FileNotFoundException {
        Logger.d("DnsJavaFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DnsJavaFilesBridge;->fileOutputStreamCtor(Ljava/lang/String;)Ljava/io/FileOutputStream;");
        // Only the log call is guarded, so a failure while building the message is logged and the
        // stream is still opened.
        try {
            Logger.d("SafeDKFiles", "fileOutputStreamCtor started, path = " + name);
        } catch (Throwable e) {
            Logger.d("SafeDKFiles", "fileOutputStreamCtor Exception : " + e.getMessage());
        }
        // A FileNotFoundException propagates from here before onStreamOpened runs, so a path that
        // fails to open is never reported.
        FileOutputStream fos = new FileOutputStream(name);

        return CreativeInfoManager.onStreamOpened("org.xbill.dns", name, fos);
    }

    public static FileInputStream fileInputStreamCtor(String name) throws FileNotFoundException {
        Logger.d("DnsJavaFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DnsJavaFilesBridge;->fileInputStreamCtor(Ljava/lang/String;)Ljava/io/FileInputStream;");
        Logger.d("SafeDKFiles", "fileInputStreamCtor started, path = " + name);
        FileInputStream fis = new FileInputStream(name);
        // The return value of onStreamOpened is not used here; the caller receives the
        // FileInputStream created above.
        CreativeInfoManager.onStreamOpened("org.xbill.dns", fis, name);

        return fis;
    }
}
