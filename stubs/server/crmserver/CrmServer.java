// Stand-in for the company's CRM server, which can't be had here: a small HTTP server on loopback
// that answers the app's form-encoded POSTs to json/<Script>.php from an in-memory store seeded
// from stubs/server/data.json. Only the scripts that the app calls; each one works on the store.
// A success reply carries "error": true, as the app reads it.
package crmserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class CrmServer {

    final Store store = new Store();
    private final Map<String, Function<Form, JsonObject>> scripts = new HashMap<>();
    private final HttpServer http;
    /** How many requests have come in. */
    public volatile int requests;

    /** Starts the server alone: java crmserver.CrmServer [port], 8080 by default. */
    public static void main(String[] args) throws IOException {
        CrmServer server = new CrmServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("CRM server stand-in at " + server.baseUrl());
    }

    /** Port 0 takes a free port. */
    public CrmServer(int port) throws IOException {
        store.load();
        Accounts.register(this);
        Lookups.register(this);
        Leads.register(this);
        Dashboards.register(this);
        NewLeads.register(this);
        WorkLeads.register(this);
        Reports.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/json/", this::handle);
        http.start();
    }

    void script(String name, Function<Form, JsonObject> body) {
        scripts.put(name, body);
    }

    /** The address the app takes as its Base_Url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/json/";
    }

    /** Back to the data file's contents, as at start. */
    public void reset() {
        synchronized (store) {
            store.load();
        }
    }

    public void stop() {
        http.stop(0);
    }

    /** A table of the store, for tests to read and arrange. */
    public JsonArray table(String name) {
        synchronized (store) {
            return store.table(name);
        }
    }

    /** The last one-time code "sent" to this account, or null. */
    public String sentCode(String userType, String id) {
        synchronized (store) {
            return store.codes.get(userType.toLowerCase() + ":" + id);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        requests++;
        String name = exchange.getRequestURI().getPath().substring("/json/".length());
        Function<Form, JsonObject> script = scripts.get(name);
        byte[] reply;
        if (script == null) {
            reply = ("No such script: " + name).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, reply.length);
        } else {
            Form form = new Form(exchange.getRequestURI().getRawQuery(), read(exchange.getRequestBody()));
            JsonObject answer;
            synchronized (store) {
                answer = script.apply(form);
            }
            reply = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, reply.length);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toString("UTF-8");
    }

    static JsonObject reply(boolean success, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", success);
        reply.addProperty("msg", msg);
        return reply;
    }
}
