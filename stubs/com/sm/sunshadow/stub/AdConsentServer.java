// Stand-in for the app's ad and consent server: serves the JSON documents it is given on 127.0.0.1.
package com.sm.sunshadow.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

/**
 * GET /app/getAds?appKey=… answers the app-status document, GET /consent/privacy-policy the consent
 * document and POST /consent/policy-button the selection reply, keeping the posted body. A path
 * whose document is not set answers 404.
 */
public class AdConsentServer {
    private HttpServer server;
    private volatile String adsDocument;
    private volatile String consentDocument;
    private volatile String policyButtonDocument;
    private volatile String lastAppKey;
    private volatile String lastPostedBody;

    public void setAdsDocument(String json) {
        adsDocument = json;
    }

    public void setConsentDocument(String json) {
        consentDocument = json;
    }

    public void setPolicyButtonDocument(String json) {
        policyButtonDocument = json;
    }

    /** The appKey of the last GET /app/getAds, or null. */
    public String getLastAppKey() {
        return lastAppKey;
    }

    /** The body of the last POST /consent/policy-button, or null. */
    public String getLastPostedBody() {
        return lastPostedBody;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The server's root, with a trailing slash. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Points RetrofitProvider's ad and consent base URLs at this server. */
    public void pointAppHere() {
        System.setProperty("sunshadow.ads.url", getBaseUrl());
        System.setProperty("sunshadow.consent.url", getBaseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String route = exchange.getRequestMethod() + " " + uri.getPath();
        String document = null;
        if (route.equals("GET /app/getAds")) {
            lastAppKey = queryValue(uri.getQuery(), "appKey");
            document = adsDocument;
        } else if (route.equals("GET /consent/privacy-policy")) {
            document = consentDocument;
        } else if (route.equals("POST /consent/policy-button")) {
            try (InputStream in = exchange.getRequestBody()) {
                lastPostedBody = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            document = policyButtonDocument;
        }
        if (document == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = document.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String queryValue(String query, String name) {
        if (query == null)
            return null;
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "="))
                return pair.substring(name.length() + 1);
        }
        return null;
    }
}
