package com.ixtevo.http.connection;

import com.google.gson.Gson;
import com.ixtevo.base.BaseBean;
import com.ixtevo.rx.ObservableWrapper;
import com.live.xingchat.helper.AccountManager;
import com.live.xingchat.helper.YzConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The one request helper: a form POST to the server carrying the logged-in uid and token, its JSON
 * reply read into the bean class.
 */
public class HttpRequest {
    /**
     * Code of a reply that says the login is no longer valid.
     */
    public static final int CODE_USER_OFFLINE = -100;
    /**
     * The server's address: the "server.url" property, else this machine; a run may change it.
     */
    public static String baseUrl = System.getProperty("server.url", "").isEmpty() ? "http://127.0.0.1:8765" : System.getProperty("server.url");

    /**
     * params holds names and values in turn; a null value is left out.
     */
    public static <T> ObservableWrapper<T> post(String path, Class<T> cls, Object... params) {
        return ObservableWrapper.create(emitter -> {
            emitter.onNext(postNow(path, cls, params));
            emitter.onComplete();
        });
    }

    public static <T> T postNow(String path, Class<T> cls, Object... params) throws IOException {
        StringBuilder body = new StringBuilder();
        AccountManager account = AccountManager.getInstance();
        if (account.initLogin()) {
            body.append("uid=").append(encode(account.getUid())).append("&token=").append(encode(account.getToken()));
        }
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (params[i + 1] != null) {
                body.append(body.length() > 0 ? "&" : "").append(params[i]).append('=').append(encode(String.valueOf(params[i + 1])));
            }
        }
        String reply = new String(send(path, "application/x-www-form-urlencoded", body.toString().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        T bean = new Gson().fromJson(reply, cls);
        if (bean instanceof BaseBean && ((BaseBean) bean).code == CODE_USER_OFFLINE) {
            YzConfig.INSTANCE.setUserOffline(true);
        }
        return bean;
    }

    /**
     * Sends the body to the server's path (or to a whole URL) and returns the reply's bytes.
     */
    public static byte[] send(String path, String contentType, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(path.startsWith("http") ? path : baseUrl + path).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(15000);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", contentType);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }
        if (connection.getResponseCode() != 200) {
            throw new IOException("HTTP " + connection.getResponseCode() + " for " + path);
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    public static String encode(String value) throws IOException {
        return URLEncoder.encode(value, "UTF-8");
    }
}
