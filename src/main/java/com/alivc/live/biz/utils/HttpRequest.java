/*
 * Sends one blocking HTTP or HTTPS GET and keeps the response text for later reading. execute
 * picks openHttpsConnection or openHttpConnection by the URL prefix and applies the optional
 * Referer, User-Agent and extra headers. getResponseCode2 then sends the request. A 200 body, or a
 * JSON wrapper holding the status and the error body, is stored in responseBody, which
 * getResponseBody returns. With verifyHostname set, HTTPS connections get a socket factory whose
 * trust manager checks the leaf certificate's dates and then defers to the platform trust manager,
 * plus a hostname verifier that defers to the default one. Each instance stores a single
 * connection field, so calls to execute on the same object must not overlap.
 */
package com.alivc.live.biz.utils;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONObject;

public class HttpRequest {
    private static ExecutorService executor = Executors.newCachedThreadPool();
    private String url;
    /**
     * Set by execute and read through getResponseCode2 and getErrorStream2, which branch on its
     * concrete type.
     */
    private URLConnection connection = null;
    private String referer = null;
    /**
     * Applied separately to connecting and to each read, so one request can wait longer than this
     * in total.
     */
    private int timeoutMillis = 10000;
    /**
     * When non-null, it is parsed as a URL whose host and port name an HTTP proxy. A malformed
     * value is logged and the request goes direct.
     */
    private String proxyUrl = null;
    private String userAgent = null;
    /**
     * Each entry has the form "Name:value"; execute shows how it is split.
     */
    private String[] headers = null;
    private String responseBody = null;
    /**
     * When true, HTTPS connections get the custom socket factory and hostname verifier below; when
     * false, HttpsURLConnection's defaults stay in place.
     */
    private boolean verifyHostname = true;

    public HttpRequest(String url) {
        this.url = url;
    }

    /**
     * What the last execute() read: the body on 200, the wrapped error otherwise; null before.
     */
    public String getResponseBody() {
        return responseBody;
    }

    /**
     * Returns a configured connection that is not yet connected for GET, because the request only
     * goes out on getResponseCode. Returns null if the URL opens a non-HTTP connection or fails
     * before a connection exists. If a setter throws later, the partly configured connection is
     * still returned.
     */
    private URLConnection openHttpConnection(String url, String method, byte[] body) {
        URLConnection conn = null;
        try {
            Proxy proxy = null;
            if (proxyUrl != null) {
                try {
                    URL urlProxy = new URL(proxyUrl); // may raise exception
                    InetSocketAddress socketAddress = new InetSocketAddress(urlProxy.getHost(), urlProxy.getPort());
                    proxy = new Proxy(Proxy.Type.HTTP, socketAddress);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            URL urlObj = new URL(url); // may raise exception
            if (proxy != null) {
                conn = urlObj.openConnection(proxy);
            } else {
                conn = urlObj.openConnection();
            }
            // Another scheme, such as file:, yields a non-HTTP connection and is rejected here.
            if (!(conn instanceof HttpURLConnection)) {
                conn = null;
                return conn;
            }
            HttpURLConnection httpConn = (HttpURLConnection) conn;
            httpConn.setRequestMethod(method);
            httpConn.setConnectTimeout(timeoutMillis);
            httpConn.setReadTimeout(timeoutMillis);
            // A fixed-length streaming mode lets the body be sent without buffering the whole
            // request. POST connects here, whereas GET leaves connecting to the first
            // getResponseCode call.
            if (method == "POST") {
                boolean data = (body != null);
                httpConn.setDoOutput(data); //允许输出流
                httpConn.setDoInput(true);  //允许输入流
                if (data) {
                    httpConn.setFixedLengthStreamingMode(body.length);
                    httpConn.connect();
                    OutputStream os = httpConn.getOutputStream();
                    os.write(body);
                    os.close();
                } else {
                    httpConn.connect();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return conn;
    }

    /**
     * Returns null when connection is neither kind of HTTP connection.
     */
    private InputStream getErrorStream2() {
        if (connection instanceof HttpsURLConnection) {
            HttpsURLConnection urlConn = (HttpsURLConnection) connection;
            return urlConn.getErrorStream();
        } else if (connection instanceof HttpURLConnection) {
            HttpURLConnection urlConn = (HttpURLConnection) connection;
            return urlConn.getErrorStream();
        }
        return null;
    }

    /**
     * Same flow as openHttpConnection, but requires an HttpsURLConnection. For GET the custom
     * socket factory and verifier are set before the handshake, so they govern this request.
     */
    private URLConnection openHttpsConnection(String url, String method, byte[] body) {
        URLConnection conn = null;
        try {
            Proxy proxy = null;
            if (proxyUrl != null) {
                try {
                    URL urlProxy = new URL(proxyUrl); // may raise exception
                    InetSocketAddress socketAddress = new InetSocketAddress(urlProxy.getHost(), urlProxy.getPort());
                    proxy = new Proxy(Proxy.Type.HTTP, socketAddress);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            URL urlObj = new URL(url); // may raise exception
            if (proxy != null) {
                conn = urlObj.openConnection(proxy);
            } else {
                conn = urlObj.openConnection();
            }
            if (!(conn instanceof HttpsURLConnection)) {
                conn = null;
                return conn;
            }
            HttpsURLConnection httpsConn = (HttpsURLConnection) conn;
            httpsConn.setRequestMethod(method);
            httpsConn.setConnectTimeout(timeoutMillis);
            httpsConn.setReadTimeout(timeoutMillis);
            if (method == "POST") {
                boolean data = (body != null);
                httpsConn.setDoOutput(data); //允许输出流
                httpsConn.setDoInput(true);  //允许输入流
                if (data) {
                    httpsConn.setFixedLengthStreamingMode(body.length);
                    httpsConn.connect();
                    OutputStream os = httpsConn.getOutputStream();
                    os.write(body);
                    os.close();
                } else {
                    httpsConn.connect();
                }
            }
            if (verifyHostname) {
                SSLSocketFactory sslSocketFactory = createSslSocketFactory();
                // If the factory could not be built, the default one stays, but the hostname
                // verifier is still replaced.
                if (sslSocketFactory != null) {
                    httpsConn.setSSLSocketFactory(sslSocketFactory);
                }
                httpsConn.setHostnameVerifier(hostnameVerifier);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return conn;
    }

    /**
     * For a GET connection this call sends the request and blocks up to the timeouts. A result of
     * 0 for an unknown connection type falls into execute's non-200 branch.
     */
    private int getResponseCode2() throws IOException {
        if (connection instanceof HttpsURLConnection) {
            HttpsURLConnection urlConn = (HttpsURLConnection) connection;
            return urlConn.getResponseCode();
        } else if (connection instanceof HttpURLConnection){
            HttpURLConnection urlConn = (HttpURLConnection) connection;
            return urlConn.getResponseCode();
        }
        return 0;
    }

    /**
     * Builds a new context on each call, backed by trustManager. Returns null if creating or
     * initialising the context throws, and openHttpsConnection then keeps the default factory.
     */
    public static SSLSocketFactory createSslSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, getTrustManagers(), new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ssfFactory;
    }

    private static TrustManager[] getTrustManagers() {
        return new TrustManager[] { trustManager };
    }

    private static final X509TrustManager trustManager = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Passes null as the hostname, and validateCertificate does not read that argument.
            validateCertificate(chain, authType, null);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }

        // Rejects a null chain. For a non-empty chain it checks the first certificate's validity
        // dates, then runs the first X509TrustManager from the default factory over the whole
        // chain. Other exceptions are wrapped as CertificateException, so the handshake fails with
        // the type the interface declares.
        public void validateCertificate(X509Certificate[] chain, String authType, String hostname) throws CertificateException {
            if (chain == null) {
                throw new CertificateException("X509TrustManager checkServerTrusted: X509Certificate is null");
            }
            try {
                if (chain.length > 0) {
                    chain[0].checkValidity();    // 检查证书是否过期
                    // 使用系统默认的信任管理器校验证书链
                    TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    // A null KeyStore makes the factory use the system's default trusted
                    // certificates.
                    factory.init((KeyStore) null);
                    for (TrustManager manager : factory.getTrustManagers()) {
                        if (manager instanceof X509TrustManager) {
                            ((X509TrustManager) manager).checkServerTrusted(chain, authType);
                            return;
                        }
                    }
                    throw new CertificateException("No default X509TrustManager");
                }
            } catch (CertificateException e) {
                throw e;
            } catch (Exception e) {
                throw new CertificateException(e);
            }
        }
    };

    private static final HostnameVerifier hostnameVerifier = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // An empty hostname is rejected. Otherwise the default verifier decides, and any
            // exception it throws counts as a mismatch.
            if (!TextUtils.isEmpty(hostname)) {
                // default HostnameVerifier
                HostnameVerifier defaultHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
                try {
                    return defaultHostnameVerifier.verify(hostname, session);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
            return false;
        }
    };

    public boolean execute() {
        if (url.startsWith("https://")) {
            connection = openHttpsConnection(url, "GET", null);
        } else if (url.startsWith("http://")) {
            connection = openHttpConnection(url, "GET", null);
        } else {
            connection = null;
        }
        if (connection == null) {
            return false;
        }
        // Request properties must be set before getResponseCode2 connects; URLConnection rejects
        // changes after that.
        if (referer != null) {
            connection.setRequestProperty("Referer", referer);
        }
        if (userAgent != null) {
            connection.addRequestProperty("User-Agent", userAgent);
        }
        if (headers != null) {
            for (String header : headers) {
                if (header != null) {
                    // Splits on every colon. "X-Id:42" yields X-Id and "42", while "X-Time:10:30"
                    // has three parts and is skipped. A space after the colon stays in the value.
                    String[] pairs = header.split(":");
                    if (pairs.length == 2) {
                        connection.addRequestProperty(pairs[0], pairs[1]);
                    }
                }
            }
        }
        InputStream inputStream = null;
        InputStreamReader reader = null;
        BufferedReader bufferedReader = null;
        try {
            int code = getResponseCode2();
            if (code == HttpsURLConnection.HTTP_OK) {
                inputStream = connection.getInputStream();
                reader = new InputStreamReader(inputStream);
                bufferedReader = new BufferedReader(reader);
                StringBuilder strBuilder = new StringBuilder();
                String line = null;
                while ( (line = bufferedReader.readLine()) != null ) {
                    // readLine drops the line breaks, so a multi-line body is stored joined on one
                    // line.
                    strBuilder.append(line);
                }
                responseBody = strBuilder.toString();
                return true;
            } else {
                inputStream = getErrorStream2();
                reader = new InputStreamReader(inputStream);
                bufferedReader = new BufferedReader(reader);
                StringBuilder strBuilder = new StringBuilder();
                String line = null;
                while ( (line = bufferedReader.readLine()) != null ) {
                    strBuilder.append(line);
                }
                // Wrapping the status and error text in JSON lets callers read both from the
                // single responseBody string.
                JSONObject json = new JSONObject();
                json.put("StatusCode", code);
                json.put("ResponseStr", strBuilder.toString());
                responseBody = json.toString();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The streams are closed before disconnect, so the connection is released only after
            // its body has been read or abandoned.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (reader != null) {
                    reader.close();
                }
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Runs on every path once a connection exists, so each execute uses a fresh
            // connection.
            if (connection != null) {
                if (connection instanceof HttpURLConnection) {
                    HttpURLConnection urlConn = (HttpURLConnection) connection;
                    urlConn.disconnect();
                } else if (connection instanceof HttpsURLConnection){
                    HttpsURLConnection urlConn = (HttpsURLConnection) connection;
                    urlConn.disconnect();
                }
            }
        }
        // Reached only after an exception, because both branches inside the try return.
        return false;
    }
}
