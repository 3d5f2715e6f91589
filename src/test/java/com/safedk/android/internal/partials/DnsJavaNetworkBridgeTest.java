/*
 * Starts a local HTTP server for each test and drives the network bridge against it. A POST to
 * /echo must come back byte for byte through a ResponseStream, and the bridge must also have
 * stored that stream in NetworkBridge.responseStreams under its connection. Any other path answers
 * 404, and then the input-stream call must throw.
 */
package com.safedk.android.internal.partials;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.safedk.android.internal.ResponseStream;
import com.sun.net.httpserver.HttpServer;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DnsJavaNetworkBridgeTest {

    private HttpServer server;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port; open reads the real port back from the server's
        // address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] body = ex.getRequestBody().readAllBytes();
            boolean echo = ex.getRequestURI().getPath().equals("/echo");
            // A length of -1 tells HttpServer there is no body, which is what the 404 reply uses;
            // /echo sends the exact body length instead.
            ex.sendResponseHeaders(echo ? 200 : 404, echo ? body.length : -1);
            ex.getResponseBody().write(echo ? body : new byte[0]);
            ex.close();
        });
        server.start();
    }

    @After
    public void stop() {
        // A zero delay stops the server at once, so each test runs against its own new server.
        server.stop(0);
    }

    private HttpURLConnection open(String path) throws Exception {
        return (HttpURLConnection) new URL("http://127.0.0.1:" + server.getAddress().getPort() + path).openConnection();
    }

    @Test
    public void postedBytesComeBack() throws Exception {
        HttpURLConnection conn = open("/echo");
        conn.setDoOutput(true);
        byte[] data = "nameserver 127.0.0.1\n".getBytes();
        try (OutputStream out = DnsJavaNetworkBridge.urlConnectionGetOutputStream(conn)) {
            out.write(data);
        }
        InputStream in = DnsJavaNetworkBridge.urlConnectionGetInputStream(conn);
        assertTrue(in instanceof ResponseStream);
        // assertSame checks that the bridge stored this very wrapper, not merely an equal one.
        assertSame(in, NetworkBridge.responseStreams.get(conn));
        assertArrayEquals(data, in.readAllBytes());
    }

    @Test(expected = FileNotFoundException.class)
    public void notFoundThrows() throws Exception {
        // HttpURLConnection throws FileNotFoundException from getInputStream on a 404, and the
        // test expects the bridge to pass it on.
        DnsJavaNetworkBridge.urlConnectionGetInputStream(open("/missing"));
    }
}
