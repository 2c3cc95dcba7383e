// Stands in for the repackaged video cache library (AndroidVideoCache, not served by any registry): a small local
// proxy on 127.0.0.1 that streams a source to its client while caching it, and hands out cached files directly.
package com.oppo.videocache;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.oppo.videocache.database.CacheStore;
import com.oppo.videocache.database.CacheStoreFactory;
import com.oppo.videocache.file.FileNameGenerator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Video cache: {@link #getProxyUrl(String)} gives a {@code file://} URL for a source already cached in full, else a URL
 * of the local proxy, which fetches the source, streams it to the player and keeps it in the cache directory. The cache
 * is trimmed, oldest used first, to the given total size and file count. The source's length and MIME type are kept in
 * the {@link CacheStore}.
 */
public final class HttpProxyCacheServer {
    private static final String TAG = "HttpProxyCacheServer";
    private static final String PROXY_HOST = "127.0.0.1";
    private static final String TEMP_SUFFIX = ".download";
    private static final int TIMEOUT_MS = 10_000;
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-");

    private final File cacheRoot;
    private final FileNameGenerator fileNameGenerator;
    private final long maxCacheSize;
    private final int maxCacheFilesCount;
    private final CacheStore cacheStore;
    private final ExecutorService clients = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, TAG);
        thread.setDaemon(true);
        return thread;
    });
    private ServerSocket serverSocket;

    private HttpProxyCacheServer(Builder builder) {
        cacheRoot = builder.cacheRoot;
        fileNameGenerator = builder.fileNameGenerator;
        maxCacheSize = builder.maxCacheSize;
        maxCacheFilesCount = builder.maxCacheFilesCount;
        cacheStore = builder.cacheStore;
        try {
            // If the socket cannot be opened, the server is still built and getProxyUrl hands back
            // the source's own URL, unlike AndroidVideoCache, which throws IllegalStateException
            // when its proxy does not start.
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName(PROXY_HOST));
            clients.execute(this::acceptClients);
        } catch (IOException e) {
            Log.w(TAG, "proxy not started, sources are handed out as they are", e);
        }
    }

    /**
     * The URL to play: the cached file when the source is cached in full, else the proxy's URL for the source (the
     * source's own URL when the proxy could not be started).
     */
    public String getProxyUrl(String url) {
        File file = cacheFile(url);
        if (file.isFile()) {
            file.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(file).toString();
        }
        if (serverSocket == null) {
            return url;
        }
        try {
            return "http://" + PROXY_HOST + ":" + serverSocket.getLocalPort() + "/"
                    + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            return url;
        }
    }

    private File cacheFile(String url) {
        return new File(cacheRoot, fileNameGenerator.generate(url));
    }

    private void acceptClients() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                clients.execute(() -> serve(socket));
            } catch (IOException e) {
                Log.w(TAG, "accept failed", e);
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket client = socket) {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
            String requestLine = reader.readLine();
            if (requestLine == null || requestLine.split(" ").length < 2) {
                return;
            }
            long offset = 0;
            for (String line = reader.readLine(); line != null && !line.isEmpty(); line = reader.readLine()) {
                Matcher range = RANGE.matcher(line);
                if (line.toLowerCase(Locale.US).startsWith("range:") && range.find()) {
                    offset = Long.parseLong(range.group(1));
                }
            }
            String url = URLDecoder.decode(requestLine.split(" ")[1].substring(1), "UTF-8");
            OutputStream out = client.getOutputStream();
            File file = cacheFile(url);
            if (file.isFile()) {
                serveFile(url, file, offset, out);
            } else {
                serveSource(url, offset, out);
            }
            out.flush();
        } catch (IOException e) {
            Log.w(TAG, "serving failed", e);
        }
    }

    private void serveFile(String url, File file, long offset, OutputStream out) throws IOException {
        file.setLastModified(System.currentTimeMillis());
        long length = file.length();
        offset = Math.min(offset, length);
        CacheEntry info = findInfo(url);
        StringBuilder head = new StringBuilder(offset > 0 ? "HTTP/1.1 206 Partial Content\r\n" : "HTTP/1.1 200 OK\r\n")
                .append("Accept-Ranges: bytes\r\n")
                .append("Content-Length: ").append(length - offset).append("\r\n");
        if (offset > 0) {
            head.append("Content-Range: bytes ").append(offset).append('-').append(length - 1).append('/')
                    .append(length).append("\r\n");
        }
        if (info != null && info.detail != null && !info.detail.isEmpty()) {
            head.append("Content-Type: ").append(info.detail).append("\r\n");
        }
        out.write(head.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.seek(offset);
            byte[] buffer = new byte[8192];
            for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
                out.write(buffer, 0, read);
            }
        }
    }

    private void serveSource(String url, long offset, OutputStream out) throws IOException {
        HttpURLConnection connection = null;
        File temp = null;
        try {
            int code;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                if (offset > 0) {
                    connection.setRequestProperty("Range", "bytes=" + offset + "-");
                }
                code = connection.getResponseCode();
            } catch (IOException e) {
                Log.w(TAG, "source not reached: " + url, e);
                out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.UTF_8));
                return;
            }
            long length = connection.getContentLengthLong();
            String mime = connection.getContentType();
            StringBuilder head = new StringBuilder("HTTP/1.1 ").append(code).append(' ')
                    .append(connection.getResponseMessage()).append("\r\n");
            if (code >= 400) {
                out.write(head.append("Content-Length: 0\r\n\r\n").toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            head.append("Accept-Ranges: bytes\r\n");
            if (length >= 0) {
                head.append("Content-Length: ").append(length).append("\r\n");
            }
            if (connection.getHeaderField("Content-Range") != null) {
                head.append("Content-Range: ").append(connection.getHeaderField("Content-Range")).append("\r\n");
            }
            if (mime != null) {
                head.append("Content-Type: ").append(mime).append("\r\n");
            }
            out.write(head.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));

            // only a whole body (200) is kept; a part is just passed on
            boolean caching = code == HttpURLConnection.HTTP_OK;
            if (caching) {
                saveInfo(url, new CacheEntry(url, length, mime));
                cacheRoot.mkdirs();
                temp = File.createTempFile("proxy", TEMP_SUFFIX, cacheRoot);
            }
            long written = 0;
            try (InputStream in = connection.getInputStream();
                 OutputStream cache = caching ? new FileOutputStream(temp) : null) {
                byte[] buffer = new byte[8192];
                for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
                    out.write(buffer, 0, read);
                    if (cache != null) {
                        cache.write(buffer, 0, read);
                    }
                    written += read;
                }
            }
            if (caching && (length < 0 || written == length)) {
                File file = cacheFile(url);
                if (!file.isDirectory() && temp.renameTo(file)) {
                    trim();
                }
            }
        } finally {
            // A body cut short loses its part file here, so the next play downloads from the
            // start; AndroidVideoCache keeps its .download file and continues from its end.
            if (temp != null && temp.exists()) {
                temp.delete();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private CacheEntry findInfo(String url) {
        try {
            return cacheStore.find(url);
        } catch (RuntimeException e) {
            Log.w(TAG, "source info not read", e);
            return null;
        }
    }

    private void saveInfo(String url, CacheEntry entry) {
        try {
            cacheStore.save(url, entry);
        } catch (RuntimeException e) {
            Log.w(TAG, "source info not saved", e);
        }
    }

    /** Deletes the least recently used files until the cache is within its size and file count. */
    private synchronized void trim() {
        File[] files = cacheRoot.listFiles(file -> file.isFile() && !file.getName().endsWith(TEMP_SUFFIX));
        if (files == null) {
            return;
        }
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        int count = files.length;
        for (int i = 0; i < files.length - 1 && (total > maxCacheSize || count > maxCacheFilesCount); i++) {
            long length = files[i].length();
            if (files[i].delete()) {
                total -= length;
                count--;
            }
        }
    }

    public static final class Builder {
        private final CacheStore cacheStore;
        private File cacheRoot;
        private FileNameGenerator fileNameGenerator = ProxyCacheUtils::computeMD5;
        private long maxCacheSize = 512L * 1024 * 1024;
        private int maxCacheFilesCount = Integer.MAX_VALUE;

        public Builder(Context context) {
            cacheStore = CacheStoreFactory.newCacheStore(context.getApplicationContext());
            cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File file) {
            cacheRoot = Preconditions.checkNotNull(file);
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator generator) {
            fileNameGenerator = Preconditions.checkNotNull(generator);
            return this;
        }

        /**
         * Here the size limit and the file-count limit both apply, and neither is checked. In
         * AndroidVideoCache each setter replaces the disk-usage policy, so only the last one set
         * counts, and a limit that is not positive is rejected.
         */
        public Builder maxCacheSize(long maxSize) {
            maxCacheSize = maxSize;
            return this;
        }

        public Builder maxCacheFilesCount(int count) {
            maxCacheFilesCount = count;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
