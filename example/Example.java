/*
 * Writes a two-line resolver config to the file named by the first argument through the file
 * bridge, reads it back and prints it. It then posts those same bytes to the URL in the second
 * argument through the network bridge and prints the response body.
 */
import com.safedk.android.internal.partials.DnsJavaFilesBridge;
import com.safedk.android.internal.partials.DnsJavaNetworkBridge;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// Calls the bridges as instrumented dnsjava code does: java -cp target/classes example/Example.java FILE URL
public class Example {

    public static void main(String[] args) throws Exception {
        byte[] lines = "nameserver 127.0.0.1\nsearch example.org\n".getBytes();
        try (OutputStream out = DnsJavaFilesBridge.fileOutputStreamCtor(args[0])) {
            out.write(lines);
        }
        try (InputStream in = DnsJavaFilesBridge.fileInputStreamCtor(args[0])) {
            lines = in.readAllBytes();
        }
        System.out.write(lines);

        HttpURLConnection conn = (HttpURLConnection) new URL(args[1]).openConnection();
        // Output has to be enabled before the bridge asks for the request stream, and it turns the
        // request into a POST.
        conn.setDoOutput(true);
        try (OutputStream out = DnsJavaNetworkBridge.urlConnectionGetOutputStream(conn)) {
            out.write(lines);
        }
        // The response is requested only after the output stream is closed, so the whole body has
        // been written by then.
        try (InputStream in = DnsJavaNetworkBridge.urlConnectionGetInputStream(conn)) {
            System.out.write(in.readAllBytes());
        }
        System.out.flush();
    }
}
