/*
 * Stand-in for the document preview service (port 8012 on the baodao.preview.host setting) that the
 * privacy terms page loads: GET onlinePreview?url=<document URL> fetches that document (from this
 * machine only) and answers a page showing it (embedded, and linked under its file name); HTTP 404
 * when the document can't be had. Start it in-process with PreviewServer.start(port) (0 picks a free
 * port) or from the command line with main.
 */
package com.galvalin.baodao.preview;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class PreviewServer {
    private final HttpServer http;

    private PreviewServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/onlinePreview", this::preview);
    }

    /** Starts a preview server on 127.0.0.1; port 0 picks a free port. */
    public static PreviewServer start(int port) throws IOException {
        PreviewServer s = new PreviewServer(port);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        PreviewServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8012);
        System.out.println("stand-in preview server at http://127.0.0.1:" + s.port() + "/onlinePreview?url=");
    }

    private void preview(HttpExchange ex) throws IOException {
        try {
            String url = "";
            String query = ex.getRequestURI().getRawQuery();
            for (String kv : query == null ? new String[0] : query.split("&"))
                if (kv.startsWith("url=")) url = URLDecoder.decode(kv.substring(4), "UTF-8");
            URL u = new URL(url);
            if (!u.getHost().equals("127.0.0.1") && !u.getHost().equals("localhost")) {
                send(ex, 403, "text/plain", "only documents on this machine: " + url);
                return;
            }
            String doc = new URI(u.getProtocol(), u.getAuthority(), u.getPath(), u.getQuery(), null).toASCIIString();
            HttpURLConnection c = (HttpURLConnection) new URL(doc).openConnection();
            if (c.getResponseCode() != 200) {
                send(ex, 404, "text/plain", "cannot fetch " + url + ": HTTP " + c.getResponseCode());
                return;
            }
            String type = c.getContentType() == null ? "application/octet-stream" : c.getContentType();
            c.disconnect();
            String name = esc(u.getPath().substring(u.getPath().lastIndexOf('/') + 1));
            send(ex, 200, "text/html;charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                    + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + name + "</title></head>"
                    + "<body style=\"margin:0\"><embed src=\"" + esc(doc) + "\" type=\"" + esc(type) + "\" style=\"width:100%;height:100vh\">"
                    + "<p><a href=\"" + esc(doc) + "\">" + name + "</a></p></body></html>");
        } catch (IOException | URISyntaxException | RuntimeException e) {
            send(ex, 404, "text/plain", "cannot fetch the document: " + e);
        } finally {
            ex.close();
        }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
