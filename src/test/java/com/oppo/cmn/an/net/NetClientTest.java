/*
 * Runs a JDK HttpServer on a loopback port and checks NetClient.execute against it. It checks the
 * response's code, headers and body stream, and what the server actually received. The server's
 * handler appends the method, the X-asked header and the received body length to seen, which each
 * test then compares after execute returns. NetClient.init(null) before and after each test resets
 * NetClient's executor settings, so executors installed by one test do not carry into the next.
 * The last test shows that a request with protocol 1 goes to the HTTPS executor given to init,
 * while a plain request still reaches the local server.
 */
package com.oppo.cmn.an.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.Collections;

/** NetClient sends a NetRequest to a local server through SyncNetExecutor, or through the app's executor when given. */
@RunWith(RobolectricTestRunner.class)
public class NetClientTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;
    /**
     * Filled in by the server's handler thread and read by the test only after execute has
     * returned.
     */
    private final StringBuilder seen = new StringBuilder();

    /**
     * Copies the stream in 4 KB chunks until read returns -1; the stream is left open.
     */
    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private NetRequest request(String method, String path) {
        // The port comes from the running server, and every request carries the 4-byte body "ping"
        // and the header X-asked: yes.
        return new NetRequest.Builder().setHttpMethod(method)
                .setUrl("http://127.0.0.1:" + server.getAddress().getPort() + path)
                .setData("ping".getBytes()).setHeaderMap(Collections.singletonMap("X-asked", "yes")).build();
    }

    @Before
    public void startServer() throws Exception {
        NetClient.init(null);
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The context "/" matches every path, including /fail.
        server.createContext("/", exchange -> {
            seen.append(exchange.getRequestMethod()).append(' ').append(exchange.getRequestHeaders().getFirst("X-asked"))
                    .append(' ').append(read(exchange.getRequestBody()).length);
            boolean fail = exchange.getRequestURI().getPath().equals("/fail");
            byte[] body = (fail ? "broken" : "pong").getBytes();
            exchange.getResponseHeaders().add("X-answer", "42");
            // A path of /fail gets status 500 with "broken" and any other path gets 200 with
            // "pong"; passing the exact body length makes the response fixed-length rather than
            // chunked.
            exchange.sendResponseHeaders(fail ? 500 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
        NetClient.init(null);
    }

    @Test
    public void executeReturnsTheServersResponse() throws Exception {
        long id = NetClient.newRequestId();
        NetResponse response = NetClient.execute(context, id, request("POST", "/"));

        assertEquals(200, response.code);
        assertEquals("42", response.headerMap.get("X-answer"));
        assertEquals("pong", new String(read(response.inputStream)));
        // the method names the connection compares with are hidden: the body is not written, the length header not read
        assertEquals("POST yes 0", seen.toString());
        // The server sent a length of 4, but the response reports -1.
        assertEquals(-1, response.contentLength);
        // Frees the request under the same id it was executed with.
        NetClient.release(id);
    }

    @Test
    public void serverErrorComesBackWithItsCode() throws Exception {
        NetResponse response = NetClient.execute(context, NetClient.newRequestId(), request("GET", "/fail"));

        // A 500 status does not throw: the code and the error body both come back in the response.
        assertEquals(500, response.code);
        assertEquals("broken", new String(read(response.inputStream)));
    }

    @Test
    public void appExecutorsTakeTheRequestByProtocol() {
        NetResponse answer = new NetResponse.Builder().setCode(204).build();
        NetRequest[] handed = new NetRequest[1];
        NetExecutor https = new NetExecutor() {
            public NetResponse execute(Context c, long taskId, NetRequest r) {
                handed[0] = r;
                return answer;
            }

            public void shutDown(long taskId) {
            }
        };
        NetClient.init(new NetInitParams.Builder().setIHttpsExecutor(https).build());
        NetRequest secure = new NetRequest.Builder().setProtocol(1).setUrl("https://127.0.0.1/").build();

        // assertSame shows that the executor's response is returned unchanged and that it received
        // the very same request object.
        assertSame(answer, NetClient.execute(context, NetClient.newRequestId(), secure));
        assertSame(secure, handed[0]);
        // no HTTP executor was given: a plain request goes through SyncNetExecutor to the server
        assertEquals(200, NetClient.execute(context, NetClient.newRequestId(), request("GET", "/")).code);
    }
}
