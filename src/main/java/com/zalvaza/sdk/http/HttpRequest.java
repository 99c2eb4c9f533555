/*
 * Plain holder for one HTTP request: url, plus query params, form body and headers as string maps.
 * A request built with no settings is a GET with a 10 second timeout and no retries.
 */
package com.zalvaza.sdk.http;

import java.util.HashMap;

/**
 * One request for HttpClient. method 0 is GET and 1 is POST; timeout is in seconds; retryCount is
 * how many more times a failed request is tried.
 */
public class HttpRequest {
    public String url;
    public HashMap<String, String> params = new HashMap<>();
    public HashMap<String, String> body = new HashMap<>();
    public HashMap<String, String> headers = new HashMap<>();
    public int method = 0;
    public int timeout = 10;
    public int retryCount = 0;
}
