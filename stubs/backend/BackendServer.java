// Stands in for the app's backend (remote config and lottery draw), which can't be had: a small HTTP
// server on loopback. It serves the remote config and its items from config.json beside this file
// (read from the working directory, the project root) and draws lots for real.
package backend;

import com.constants.lottery.level.type.enums.LotteryLevel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;

public final class BackendServer {

    /** The port of the app's backend_base_url resource. */
    public static final int PORT = 18731;
    private static final String DATA = "stubs/backend/config.json";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        start(port);
        System.out.println("backend on http://127.0.0.1:" + port + "/");
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/config", exchange -> {
            JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA)),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            boolean items = exchange.getRequestURI().getPath().equals("/config/items");
            reply(exchange, data.get(items ? "items" : "config"));
        });
        server.createContext("/lottery", exchange -> {
            LotteryLevel[] levels = LotteryLevel.values();
            JsonObject lot = new JsonObject();
            lot.addProperty("di", String.valueOf(1 + RANDOM.nextInt(100)));
            lot.addProperty("level", levels[RANDOM.nextInt(levels.length)].getLevel());
            reply(exchange, lot);
        });
        server.start();
        return server;
    }

    private static void reply(HttpExchange exchange, JsonElement data) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("status", data == null ? 404 : 0);
        body.addProperty("msg", data == null ? "not found" : "ok");
        body.add("data", data);
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(data == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
