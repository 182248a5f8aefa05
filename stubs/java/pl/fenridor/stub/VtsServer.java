package pl.fenridor.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the VTS REST server, which can't be had here. It serves the calls that the app's clients make,
 * from the data in a folder: orders/{magic number}.json ({"order": OrderData, "routeMapInfo": RouteMapInfo})
 * and dealers.json (a list of DealerData). It listens on 127.0.0.1 only.
 * Run it alone with: java pl.fenridor.stub.VtsServer PORT DATA_FOLDER
 */
public final class VtsServer {

    public static final String BASE_PATH = "/vts/rest";

    private static final Pattern SITE_IMAGE = Pattern.compile("/order/status/site/([^/]+)/(\\d+)");
    private static final Pattern PACKET_IMAGE = Pattern.compile("/packages/image/([^/]+)/[^/]+");
    private static final int IMAGE_WIDTH = 64;
    private static final int IMAGE_HEIGHT = 48;
    private static final int MAP_MARGIN = 10;

    private final ObjectMapper mapper = new ObjectMapper();
    private final File dataFolder;
    private final HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();

    public VtsServer(int port, File dataFolder) throws IOException {
        this.dataFolder = dataFolder;
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.server.createContext(BASE_PATH, this::handle);
    }

    public static void main(String[] args) throws IOException {
        VtsServer server = new VtsServer(Integer.parseInt(args[0]), new File(args[1]));
        server.start();
        System.out.println("VTS stand-in listening at " + server.getBaseUrl());
    }

    public VtsServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The URL that the app's REST clients take as their base. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH;
    }

    /** How many calls it has answered. */
    public int getRequestCount() {
        return requests.get();
    }

    private void handle(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        try {
            URI uri = exchange.getRequestURI();
            String path = uri.getPath().substring(BASE_PATH.length());
            Map<String, String> query = parseQuery(uri.getRawQuery());
            File orderFile = orderFile(exchange);
            if (orderFile == null) {
                send(exchange, 401, "text/plain", "Unauthorized".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonNode data = mapper.readTree(orderFile);
            JsonNode order = data.get("order");
            Matcher site = SITE_IMAGE.matcher(path);
            Matcher packet = PACKET_IMAGE.matcher(path);
            if (path.equals("/login/check") || path.equals("/logout")) {
                sendJson(exchange, Boolean.TRUE);
            } else if (path.equals("/order")) {
                sendJson(exchange, order);
            } else if (path.equals("/order/status/map/info")) {
                sendJson(exchange, data.get("routeMapInfo"));
            } else if (path.equals("/dealer/closest")) {
                sendJson(exchange, closestDealers(Double.parseDouble(query.get("latitude")),
                        Double.parseDouble(query.get("longitude"))));
            } else if (path.equals("/order/toc/body")) {
                JsonNode toc = order.get("toc");
                sendImage(exchange, orderFile, image("outline " + toc.path("model").asText()
                        + toc.path("bodyCode").asText() + toc.path("generationCode").asText()));
            } else if (path.equals("/order/status/currentmap")) {
                sendImage(exchange, orderFile, routeMap(data.get("routeMapInfo")));
            } else if (site.matches() && hasSiteImage(order, site.group(1), Integer.parseInt(site.group(2)))) {
                sendImage(exchange, orderFile, image("site " + site.group(1) + " " + site.group(2)));
            } else if (packet.matches() && hasPacketImage(order, packet.group(1))) {
                sendImage(exchange, orderFile, image("packet " + packet.group(1)));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** The order file of the magic number given as both user and password, or null. */
    private File orderFile(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return null;
        }
        String[] credentials = new String(Base64.getDecoder().decode(authorization.substring(6).trim()),
                StandardCharsets.UTF_8).split(":", 2);
        if (credentials.length != 2 || !credentials[0].equals(credentials[1])
                || credentials[0].contains("/") || credentials[0].startsWith(".")) {
            return null;
        }
        File file = new File(new File(dataFolder, "orders"), credentials[0] + ".json");
        return file.isFile() ? file : null;
    }

    private static boolean hasSiteImage(JsonNode order, String siteCode, int number) {
        for (JsonNode site : order.path("status").path("sites")) {
            if (siteCode.equals(site.path("siteCode").asText())) {
                // every site has its thumbnail as image 1
                return number >= 1 && number <= Math.max(1, site.path("imagesNumber").asInt());
            }
        }
        return false;
    }

    private static boolean hasPacketImage(JsonNode order, String fileName) {
        for (JsonNode packet : order.path("packets")) {
            for (JsonNode image : packet.path("images")) {
                if (fileName.equals(image.asText())) {
                    return true;
                }
            }
        }
        return false;
    }

    private ArrayNode closestDealers(double latitude, double longitude) throws IOException {
        List<JsonNode> dealers = new ArrayList<>();
        mapper.readTree(new File(dataFolder, "dealers.json")).forEach(dealers::add);
        dealers.sort(Comparator.comparingDouble(dealer -> distance(latitude, longitude,
                dealer.path("latitude").asDouble(), dealer.path("longitude").asDouble())));
        return mapper.createArrayNode().addAll(dealers);
    }

    /** Great-circle distance in kilometres. */
    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A plain image in a colour of its own name, so that each image has its own content and ETag. */
    private static BufferedImage image(String name) {
        BufferedImage image = new BufferedImage(IMAGE_WIDTH, IMAGE_HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(name.hashCode() & 0xFFFFFF));
        graphics.fillRect(0, 0, IMAGE_WIDTH, IMAGE_HEIGHT);
        graphics.dispose();
        return image;
    }

    /** The map that the route map info is drawn on, with each site's rectangle. */
    private static BufferedImage routeMap(JsonNode routeMapInfo) {
        int width = MAP_MARGIN;
        int height = MAP_MARGIN;
        for (JsonNode site : routeMapInfo.path("sites")) {
            width = Math.max(width, site.path("x").asInt() + site.path("w").asInt() + MAP_MARGIN);
            height = Math.max(height, site.path("y").asInt() + site.path("h").asInt() + MAP_MARGIN);
        }
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, width, height);
        for (JsonNode site : routeMapInfo.path("sites")) {
            graphics.setColor(new Color(site.path("name").asText().hashCode() & 0xFFFFFF));
            graphics.fillRect(site.path("x").asInt(), site.path("y").asInt(), site.path("w").asInt(),
                    site.path("h").asInt());
        }
        graphics.dispose();
        return image;
    }

    private void sendImage(HttpExchange exchange, File source, BufferedImage image) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        byte[] body = png.toByteArray();
        String etag = "\"" + sha1(body) + "\"";
        exchange.getResponseHeaders().set("ETag", etag);
        exchange.getResponseHeaders().set("Last-Modified", DateTimeFormatter.RFC_1123_DATE_TIME
                .format(Instant.ofEpochMilli(source.lastModified()).atOffset(ZoneOffset.UTC)));
        if (etag.equals(exchange.getRequestHeaders().getFirst("If-None-Match"))) {
            exchange.sendResponseHeaders(304, -1);
        } else {
            send(exchange, 200, "image/png", body);
        }
    }

    private void sendJson(HttpExchange exchange, Object value) throws IOException {
        send(exchange, 200, "application/json;charset=UTF-8", mapper.writeValueAsBytes(value));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static String sha1(byte[] bytes) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
