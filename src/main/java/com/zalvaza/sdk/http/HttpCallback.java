/*
 * Callback pair for HttpClient; success receives the body as a String typed as Object.
 */
package com.zalvaza.sdk.http;

/**
 * The answer to an HttpClient request, delivered on the main thread: the body text on a 2xx
 * status, else the status (-1 for an I/O error) and a message.
 */
public interface HttpCallback {
    void onReportSuccess(Object body);

    void onReportFailure(int code, String msg);
}
