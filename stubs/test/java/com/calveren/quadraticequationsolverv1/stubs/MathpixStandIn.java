package com.calveren.quadraticequationsolverv1.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Base64;
import java.util.Queue;

import javax.imageio.ImageIO;

/**
 * Stand-in for the Mathpix OCR service (a server that can't be had here): an HTTP server on
 * 127.0.0.1 that answers a POST as Mathpix's LaTeX endpoint does, {"latex": ...} for a request with
 * app_id and app_key headers and a JPEG data URL, else {"error": ...}. It can't read handwriting:
 * it is told, in order, the equations that are in front of the camera.
 */
public class MathpixStandIn {
    private static final String DATA_URL = "data:image/jpeg;base64,";

    private final Queue<String> equations;
    private final HttpServer server;

    public MathpixStandIn(String... equations) throws IOException {
        this.equations = new ArrayDeque<>(Arrays.asList(equations));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every path is answered, not only the LaTeX endpoint that url() names.
        server.createContext("/", this::answer);
        server.start();
    }

    /** The address for Constant.base_Url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v2/latex";
    }

    private void answer(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String error = null;
        try {
            String url = new JSONObject(body).optString("url");
            if (!"POST".equals(exchange.getRequestMethod())) {
                error = "Use POST";
            } else if (isBlank(exchange.getRequestHeaders().getFirst("app_id"))
                    || isBlank(exchange.getRequestHeaders().getFirst("app_key"))) {
                // The real service rejects an app_id and app_key it doesn't know; here any
                // non-blank pair passes.
                error = "Missing app_id or app_key";
            } else if (!url.startsWith(DATA_URL) || ImageIO.read(new ByteArrayInputStream(
                    Base64.getDecoder().decode(url.substring(DATA_URL.length())))) == null) {
                error = "No JPEG image in url";
            } else if (equations.isEmpty()) {
                error = "No math found in the image";
            }
        } catch (Exception e) {
            error = "Invalid request: " + e.getMessage();
        }
        JSONObject answer = new JSONObject();
        try {
            answer.put(error == null ? "latex" : "error", error == null ? equations.remove() : error);
        } catch (Exception e) {
            throw new IOException(e);
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
