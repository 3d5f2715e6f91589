/*
 * Hooks that receive a stream someone has just opened, log which caller opened which file or URL,
 * and hand a stream back to be used instead. File streams and network output streams come back
 * unchanged.
 */
package com.safedk.android.analytics.brandsafety.creatives;

import com.safedk.android.internal.ResponseStream;
import com.safedk.android.utils.Logger;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public class CreativeInfoManager {

    public static FileOutputStream onStreamOpened(String sdk, String path, FileOutputStream fos) {
        Logger.d("SafeDKFiles", sdk + " opened " + path);
        return fos;
    }

    /**
     * The order of the stream and path parameters is all that separates this overload from the
     * file output one.
     */
    public static FileInputStream onStreamOpened(String sdk, FileInputStream fis, String path) {
        Logger.d("SafeDKFiles", sdk + " opened " + path);
        return fis;
    }

    /**
     * Unlike the other hooks, this one returns a new ResponseStream around the given stream, so
     * callers must use the returned value. The headers are logged through the map's own toString.
     */
    public static InputStream onStreamOpened(String sdk, String url, InputStream is, Map<String, List<String>> headers) {
        Logger.d("SafeDKNetwork", sdk + " opened " + url + " headers=" + headers);
        return new ResponseStream(is);
    }

    public static OutputStream onStreamOpened(String sdk, String url, OutputStream os) {
        Logger.d("SafeDKNetwork", sdk + " opened " + url);
        return os;
    }
}
