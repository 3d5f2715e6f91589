/*
 * Tests the file bridge on real files: bytes written through its output-stream factory must read
 * back unchanged through its input-stream factory. Opening a missing path must throw
 * FileNotFoundException rather than return a stream.
 */
package com.safedk.android.internal.partials;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DnsJavaFilesBridgeTest {

    /**
     * The rule makes a fresh folder before each test and deletes it afterwards, so paths never
     * clash between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writtenBytesReadBack() throws Exception {
        String path = new File(tmp.getRoot(), "resolv.conf").getPath();
        byte[] data = "nameserver 127.0.0.1\n".getBytes();
        try (FileOutputStream out = DnsJavaFilesBridge.fileOutputStreamCtor(path)) {
            out.write(data);
        }
        try (FileInputStream in = DnsJavaFilesBridge.fileInputStreamCtor(path)) {
            assertArrayEquals(data, in.readAllBytes());
        }
    }

    @Test(expected = FileNotFoundException.class)
    public void missingFileThrows() throws Exception {
        DnsJavaFilesBridge.fileInputStreamCtor(new File(tmp.getRoot(), "missing").getPath());
    }
}
