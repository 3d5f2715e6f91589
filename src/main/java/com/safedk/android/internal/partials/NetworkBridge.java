/*
 * Holds one shared, synchronized table from each HttpURLConnection to its ResponseStream. Its keys
 * are weak, so the table alone never keeps a connection alive.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.internal.ResponseStream;

import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class NetworkBridge {

    public static final Map<HttpURLConnection, ResponseStream> responseStreams = Collections.synchronizedMap(new WeakHashMap<>());
}
