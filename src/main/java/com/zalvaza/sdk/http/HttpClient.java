/*
 * Small HTTP client: execute runs each request on a new thread, open builds the URL and
 * connection, read collects the body, and answer posts the outcome to the main looper. rewrite
 * lets a system property redirect every host. Retries repeat the whole request until a 2xx arrives
 * or the attempts run out.
 */
package com.zalvaza.sdk.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends requests on a worker thread and answers on the main thread. GET carries params and body in
 * the query; POST carries params in the query and the body form-encoded.
 * <p>
 * The system property {@value #SERVER_PROPERTY} (e.g. "http://127.0.0.1:8080"), when set,
 * replaces the scheme and host of every request URL, so the SDK can talk to a local server.
 */
public class HttpClient {
    public static final String SERVER_PROPERTY = "zalvaza.sdk.server";

    public static HttpClient instance;

    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    /**
     * A null callback sends without answering. A failure is tried again up to retryCount times.
     */
    public void execute(Context context, final HttpRequest request, final HttpCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code = -1;
                String text = null;
                // At most retryCount + 1 attempts run, for example 3 for retryCount 2. Any non-2xx
                // answer, not only an I/O error, triggers another attempt, and the callback gets
                // the last attempt's code and text.
                for (int attempt = 0; attempt <= request.retryCount; attempt++) {
                    try {
                        HttpURLConnection connection = open(request);
                        code = connection.getResponseCode();
                        // A non-2xx status makes getInputStream throw, so the error stream is read
                        // instead, keeping the server's message as the failure text.
                        InputStream in = code >= 200 && code < 300
                                ? connection.getInputStream() : connection.getErrorStream();
                        text = read(in);
                        connection.disconnect();
                    } catch (IOException e) {
                        // -1 marks a transport failure, distinct from any HTTP status; the
                        // exception text becomes the message.
                        code = -1;
                        text = e.toString();
                    }
                    if (code >= 200 && code < 300) {
                        break;
                    }
                }
                answer(callback, code, text);
            }
        }).start();
    }

    private static void answer(final HttpCallback callback, final int code, final String text) {
        if (callback == null) {
            return;
        }
        // Callbacks always run on the main thread, so they may touch views; a null callback posts
        // nothing.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (code >= 200 && code < 300) {
                    callback.onReportSuccess(text);
                } else {
                    callback.onReportFailure(code, text);
                }
            }
        });
    }

    private static HttpURLConnection open(HttpRequest request) throws IOException {
        Map<String, String> fields = new HashMap<>();
        if (request.params != null) {
            fields.putAll(request.params);
        }
        // method 0 is GET: body fields join the query after params, so a body value wins on a
        // shared key. For example, params a=1 and body a=2 send a=2.
        if (request.method == 0 && request.body != null) {
            fields.putAll(request.body);
        }
        // HashMap order is not fixed, so the query pairs may come in any order.
        String query = encode(fields);
        String url = rewrite(request.url);
        if (!query.isEmpty()) {
            // A URL that already has a query gets & instead of a second ?, and an empty query adds
            // nothing.
            url += (url.contains("?") ? "&" : "?") + query;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // timeout is in seconds and applies separately to connect and to read.
        connection.setConnectTimeout(request.timeout * 1000);
        connection.setReadTimeout(request.timeout * 1000);
        if (request.headers != null) {
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        // method 1 is POST: the body goes form-encoded in the payload, and this Content-Type
        // replaces any same-named header set above.
        if (request.method == 1) {
            byte[] form = encode(request.body).getBytes("UTF-8");
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(form);
            out.close();
        }
        return connection;
    }

    private static String rewrite(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(server)) {
            return url;
        }
        URI uri = URI.create(url);
        // Only scheme, host and port change, and an empty path becomes "/". For example, a URL
        // with path /api/x and query k=v becomes the property value followed by /api/x?k=v.
        String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
        return server + path + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
    }

    private static String encode(Map<String, String> values) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        if (values != null) {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                // Null values are skipped, so an empty or all-null map encodes to "" and no query
                // is appended.
                if (entry.getValue() == null) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        }
        return sb.toString();
    }

    private static String read(InputStream in) throws IOException {
        // getErrorStream can return null, for example when the error has no body; that reads as an
        // empty string.
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
