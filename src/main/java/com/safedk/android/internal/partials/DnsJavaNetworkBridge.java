/*
 * Routes URLConnection stream getters for the org.xbill.dns package through SafeDK. Each method
 * gets the real stream from the connection, passes it with the URL string to
 * CreativeInfoManager.onStreamOpened and returns the result. The input path also hands over the
 * connection's header fields. When the connection is an HttpURLConnection and the result is a
 * ResponseStream, it records the pair in NetworkBridge.responseStreams and gives the stream its
 * connection.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.ResponseStream;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class DnsJavaNetworkBridge {

    public static InputStream urlConnectionGetInputStream(URLConnection conn) throws IOException {

        Logger.d("DnsJavaNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/DnsJavaNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");

        String urlString = conn.getURL().toString();
        Logger.d("SafeDKNetwork", "urlConnectionGetInputStream : " + urlString);

        // Headers are read before the body stream is requested and are passed to onStreamOpened
        // with it.
        Map<String, List<String>> headerFields = conn.getHeaderFields();

        InputStream is = null;
        // A failure is logged, then rethrown to the caller as getInputStream() would throw it.
        try {
            is = conn.getInputStream();
        } catch (Throwable e){
            Logger.d("SafeDKNetwork", "Exception in urlConnectionGetInputStream : " + e.getMessage());
            throw e;
        }

        // If onStreamOpened returns something other than a ResponseStream, the linking below is
        // skipped and that stream is returned unchanged.
        InputStream stream = CreativeInfoManager.onStreamOpened("org.xbill.dns", urlString, is, headerFields);
        // Link the wrapped stream to its HTTP connection
        if (conn instanceof HttpURLConnection && stream instanceof ResponseStream) {
            Logger.d("SafeDKNetwork", "following HttpURLConnection:" + conn + " and stream: " + stream);
            // The map is keyed by connection, so a repeated call for the same connection replaces
            // the earlier entry.
            NetworkBridge.responseStreams.put((HttpURLConnection) conn, (ResponseStream) stream);
            ((ResponseStream) stream).setConnection((HttpURLConnection) conn);
        }
        return stream;
    }

    public static OutputStream urlConnectionGetOutputStream(URLConnection conn) throws IOException {

        Logger.d("DnsJavaNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/DnsJavaNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");
        // The stream is taken before the URL is read, so an IOException from getOutputStream
        // propagates after only the entry log line.
        OutputStream os = conn.getOutputStream();
        String url = conn.getURL().toString();
        Logger.d("SafeDKNetwork", "urlConnectionGetOutputStream url=" + url);

        // Unlike the input path, no headers are passed and the connection is not registered with
        // NetworkBridge.
        return CreativeInfoManager.onStreamOpened("org.xbill.dns", url, os);

    }
}
