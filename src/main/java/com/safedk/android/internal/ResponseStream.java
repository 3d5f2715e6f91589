/*
 * Every read, skip and close goes through FilterInputStream to the wrapped stream. The only added
 * state is a connection reference that starts null.
 */
package com.safedk.android.internal;

import java.io.FilterInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

// A response stream, passed through unchanged and linked to its connection.
public class ResponseStream extends FilterInputStream {

    private HttpURLConnection conn;

    public ResponseStream(InputStream in) {
        super(in);
    }

    public void setConnection(HttpURLConnection conn) {
        this.conn = conn;
    }
}
