// Stand-in for the agent's server (it commands the cars and is not part of this project): an HTTP
// server on loopback, on a free port, answering every path of com.obdenor.agent.network.ApiService.
// - car/register: the car id kept for the VIN (a new one for a new VIN), status SUCCESS; status
//   ERROR_OLD_VERION_ONLINE for a version marked outdated; 400 without a VIN.
// - car/get-tasks: to a registered car (header carId), each task queued from the tasks file
//   once; a POST body (the car report) is recorded.
// - car/update-task: recorded; 404 for a task that was not handed out or is already DONE or
//   FAILED.
// - car/send-event, car/cloud-logs: recorded.
// Every request that arrives is printed with its body.
package standin.server;

import com.google.gson.JsonArray;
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
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ServerStandIn {
    private final Map<String, String> carIds = new HashMap<>();
    private final Set<String> outdatedVersions = new HashSet<>();
    private final Map<String, JsonObject> queuedTasks = new LinkedHashMap<>();
    private final Set<String> openTasks = new HashSet<>();
    private final Map<String, List<String>> received = new HashMap<>();
    private HttpServer server;

    /** tasksFile: a JSON array of {"taskId", "name", "args"}; null queues nothing. */
    public ServerStandIn(Path tasksFile) throws IOException {
        if (tasksFile != null) {
            JsonArray tasks = JsonParser.parseString(Files.readString(tasksFile)).getAsJsonArray();
            for (JsonElement task : tasks) {
                JsonObject item = task.getAsJsonObject();
                queuedTasks.put(item.get("taskId").getAsString(), item);
            }
        }
    }

    /** Starts listening on 127.0.0.1 and returns the base URL. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/car/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void addOutdatedVersion(String version) {
        outdatedVersions.add(version);
    }

    /** The bodies that arrived at path (e.g. "car/update-task"), in order. */
    public synchronized List<String> received(String path) {
        return new ArrayList<>(received.getOrDefault(path, List.of()));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath().substring(1);
            String method = exchange.getRequestMethod();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String carId = exchange.getRequestHeaders().getFirst("carId");
            System.out.println("[server] " + method + " /" + path + " carId=" + carId
                    + (body.isEmpty() ? "" : " " + body));
            String[] answer;
            try {
                answer = answer(path, method, body, carId);
            } catch (RuntimeException e) {
                answer = new String[]{"400", "{\"error\":\"bad request\"}"};
            }
            byte[] bytes = answer[1].getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(Integer.parseInt(answer[0]), bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** {status code, JSON body} for one request. */
    private synchronized String[] answer(String path, String method, String body, String carId) {
        if (!body.isEmpty()) {
            received.computeIfAbsent(path, p -> new ArrayList<>()).add(body);
        }
        boolean post = method.equals("POST");
        if (path.equals("car/register") && post) {
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            String vin = text(request, "vin");
            String version = text(request, "version");
            JsonObject response = new JsonObject();
            if (vin.isEmpty()) {
                return new String[]{"400", "{\"error\":\"vin is required\"}"};
            }
            if (outdatedVersions.contains(version)) {
                response.addProperty("carId", "");
                response.addProperty("status", "ERROR_OLD_VERION_ONLINE");
            } else {
                response.addProperty("carId", carIds.computeIfAbsent(vin, v -> "car-" + (carIds.size() + 1)));
                response.addProperty("status", "SUCCESS");
            }
            return new String[]{"200", response.toString()};
        }
        if (path.equals("car/get-tasks") && (post || method.equals("GET"))) {
            if (carId == null || !carIds.containsValue(carId)) {
                return new String[]{"401", "{\"error\":\"unknown car\"}"};
            }
            JsonArray tasks = new JsonArray();
            queuedTasks.values().forEach(tasks::add);
            openTasks.addAll(queuedTasks.keySet());
            queuedTasks.clear();
            return new String[]{"200", tasks.toString()};
        }
        if (path.equals("car/update-task") && post) {
            JsonObject update = JsonParser.parseString(body).getAsJsonObject();
            String taskId = text(update, "taskId");
            if (!openTasks.contains(taskId)) {
                return new String[]{"404", "{\"error\":\"unknown task\"}"};
            }
            String newStatus = text(update, "newStatus");
            if (newStatus.equals("DONE") || newStatus.equals("FAILED")) {
                openTasks.remove(taskId);
            }
            return new String[]{"200", "{}"};
        }
        if ((path.equals("car/send-event") || path.equals("car/cloud-logs")) && post) {
            return new String[]{"200", "{}"};
        }
        return new String[]{"404", "{\"error\":\"no such path\"}"};
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
