package com.oppo.cmn.module.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.oppo.cmn.an.net.NetClient;
import com.oppo.cmn.an.net.NetRequest;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/** Downloader fetches a file from a local server through NetClient, saves it where the save type says and checks its MD5. */
@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {
    private static final byte[] CONTENT = "creative bytes".getBytes();
    // MD5 of CONTENT
    private static final String MD5 = "4cf14436eb6c22581d298bbcd1b4d1df";
    private final Context context = RuntimeEnvironment.getApplication();
    private final File saved = new File(context.getCacheDir(), "creatives/ad.png");
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // NetClient and Downloader keep static settings, so both are set back with null before
        // each test, whatever an earlier test in the same run put there.
        NetClient.init(null);
        Downloader.setDownloadHandler(null);
        // Port 0 lets the system pick a free port, which download reads back; backlog 0 leaves the
        // system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/ad.png");
            byte[] body = found ? CONTENT : "not found".getBytes();
            // The length is the body's byte count, 14 for CONTENT, so the client reads a
            // fixed-length response.
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private DownloadResponse download(String path, String md5) {
        NetRequest get = new NetRequest.Builder().setHttpMethod("GET")
                .setUrl("http://127.0.0.1:" + server.getAddress().getPort() + path).build();
        return Downloader.download(context, new DownloadRequest.Builder().setNetRequest(get).setMd5(md5)
                .setSaveType(0).setSavePath(saved.getPath()).build());
    }

    @Test
    public void savesTheFileAndChecksItsMd5() throws Exception {
        assertTrue(download("/ad.png", "").success);
        assertArrayEquals(CONTENT, Files.readAllBytes(saved.toPath()));

        // the digest's algorithm name is hidden: getFileMd5 gives "", so even the right MD5 fails and the file is dropped
        assertFalse(download("/ad.png", MD5).success);
        // A failed check leaves no file at the save path, even though the first download wrote one
        // there.
        assertFalse(saved.exists());
    }

    @Test
    public void serverErrorIsAFailureAndSavesNothing() {
        assertFalse(download("/gone.png", "").success);
        assertFalse(saved.exists());
    }
}
