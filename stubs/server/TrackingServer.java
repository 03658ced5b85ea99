/*
 * Stand-in for the race's tracking server (not available here), with only what the app's
 * RunnerApiClient calls. Plain JDK, run as: java stubs/server/TrackingServer.java [port] [runners file]
 * (port 8080 and stubs/server/runners.tsv by default, on localhost).
 *   GET  /seguimiento/{competition}/{dorsal}             the runner, if the "token" header is theirs
 *   POST /seguimiento/{competition}/{dorsal}/coordenadas  one point {lat,lng,date} or {"payload":[...]}
 * Points received are kept in memory and printed.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TrackingServer {
  private static final Pattern RUNNER_PATH = Pattern.compile("/seguimiento/(\\d+)/(\\d+)(/coordenadas)?");
  private static final Pattern POINT = Pattern.compile("\\{[^{}]*\"lat\"[^{}]*\\}");

  /** Runners by "competition/dorsal": the data file's columns by name. */
  private final Map<String, Map<String, String>> runners = new HashMap<>();
  private final List<String> points = new ArrayList<>();

  TrackingServer(Path runnersFile) throws IOException {
    List<String> lines = Files.readAllLines(runnersFile);
    String[] columns = lines.get(0).split("\t");
    for (String line : lines.subList(1, lines.size())) {
      String[] values = line.split("\t");
      Map<String, String> runner = new HashMap<>();
      for (int i = 0; i < columns.length; i++) {
        runner.put(columns[i], values[i]);
      }
      runners.put(runner.get("competicion_id") + "/" + runner.get("dorsal"), runner);
    }
  }

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
    Path file = Path.of(args.length > 1 ? args[1] : "stubs/server/runners.tsv");
    TrackingServer trackingServer = new TrackingServer(file);
    HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
    server.createContext("/", exchange -> {
      try (exchange) {
        trackingServer.handle(exchange);
      }
    });
    server.start();
    System.out.println("Tracking server on http://localhost:" + port + "/ with " + file);
  }

  private synchronized void handle(HttpExchange exchange) throws IOException {
    String method = exchange.getRequestMethod();
    Matcher path = RUNNER_PATH.matcher(exchange.getRequestURI().getPath());
    System.out.println(method + " " + exchange.getRequestURI());
    if (!path.matches() || method.equals("POST") != (path.group(3) != null)) {
      send(exchange, 404, error("Not found", "path", "url"));
      return;
    }
    Map<String, String> runner = runners.get(path.group(1) + "/" + path.group(2));
    if (runner == null) {
      send(exchange, 404, error("Runner not found", "dorsal", "params"));
    } else if (!runner.get("token").equals(exchange.getRequestHeaders().getFirst("token"))) {
      send(exchange, 401, error("Invalid token", "token", "headers"));
    } else if (method.equals("GET")) {
      send(exchange, 200, "{\"payload\":{\"nombre\":\"" + runner.get("nombre") + "\",\"apellidos\":\""
          + runner.get("apellidos") + "\",\"dorsal\":" + runner.get("dorsal") + ",\"competicion_id\":"
          + runner.get("competicion_id") + ",\"competicion\":\"" + runner.get("competicion")
          + "\",\"inicio\":" + runner.get("inicio") + ",\"fin\":" + runner.get("fin") + "}}");
    } else {
      String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      Matcher point = POINT.matcher(body);
      while (point.find()) {
        points.add(point.group());
        System.out.println("point " + points.size() + " of runner " + path.group(2) + ": " + point.group());
      }
      // The points go back in the shape they came in, as the client reads them.
      send(exchange, 200, body);
    }
  }

  private static String error(String msg, String param, String location) {
    return "{\"errors\":[{\"msg\":\"" + msg + "\",\"param\":\"" + param + "\",\"location\":\"" + location
        + "\",\"code\":\"" + msg.toUpperCase().replace(' ', '_') + "\"}]}";
  }

  private static void send(HttpExchange exchange, int code, String json) throws IOException {
    byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(code, bytes.length);
    exchange.getResponseBody().write(bytes);
  }
}
