package com.safedk.android.internal;

import java.io.FilterInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

// A response stream, passed through unchanged and linked to its connection.
public class f extends FilterInputStream {

    private HttpURLConnection conn;

    public f(InputStream in) {
        super(in);
    }

    public void a(HttpURLConnection conn) {
        this.conn = conn;
    }
}
