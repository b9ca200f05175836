// Stand-in for the Instagram side of the app (api.ApiService), which can't be reached here: a small HTTP server on
// 127.0.0.1 that serves the posts and comments of the data file stubs/instagram-data.json, answering exactly the
// requests ApiService makes (post detail, the one-answer comment list, the paged comment query by first/after with
// page_info, a promoted app's detail by its detailURL promote/{id}/) and the pictures their URLs name. Tests (and the README's start) run it and point the app at it with
// the system property giveaway.api.url (useForApp()).
package instagram;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class InstagramServer {
    /** The app reads its API base URL from this system property (api.ApiClient). */
    public static final String API_URL_PROPERTY = "giveaway.api.url";
    /** The data file, relative to the project directory. */
    public static final String DATA_FILE = "stubs/instagram-data.json";

    private static final Pattern POST = Pattern.compile("/p/([A-Za-z0-9_-]+)/?");
    private static final Pattern COMMENT_LIST = Pattern.compile("/comments/([A-Za-z0-9_-]+)/?");
    private static final Pattern COMMENT_PAGE = Pattern.compile("/graphql/query/?");
    private static final Pattern PROMOTED = Pattern.compile("/promote/([A-Za-z0-9_.-]+)/?");
    private static final Pattern MEDIA = Pattern.compile("/media/([A-Za-z0-9_.-]+)\\.png");

    private final HttpServer server;
    /** The posts of the data file by shortcode. */
    private final Map<String, JsonObject> posts = new LinkedHashMap<>();
    /** The promoted apps' details of the data file by id. */
    private final Map<String, JsonObject> promoted = new LinkedHashMap<>();
    private final Gson gson = new Gson();

    private InstagramServer(File dataFile, int port) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(dataFile.toPath()), StandardCharsets.UTF_8)) {
            JsonObject data = new JsonParser().parse(reader).getAsJsonObject();
            for (JsonElement post : data.getAsJsonArray("posts")) {
                posts.put(post.getAsJsonObject().get("shortcode").getAsString(), post.getAsJsonObject());
            }
            for (JsonElement app : data.getAsJsonArray("promoted")) {
                promoted.put(app.getAsJsonObject().get("id").getAsString(), app.getAsJsonObject());
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on a free port with the data file. */
    public static InstagramServer start() throws IOException {
        return new InstagramServer(new File(DATA_FILE), 0);
    }

    /** Points the app's ApiClient at this server. */
    public InstagramServer useForApp() {
        System.setProperty(API_URL_PROPERTY, url());
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Requests here need no session or headers and are never throttled, whereas Instagram's
     * endpoints can refuse or rate-limit them.
     */
    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            Matcher matcher;
            if (method.equals("GET") && (matcher = POST.matcher(path)).matches()) {
                JsonObject post = posts.get(matcher.group(1));
                if (post == null) {
                    sendJson(exchange, 404, error("no post " + matcher.group(1)));
                } else {
                    sendJson(exchange, 200, postDetail(post));
                }
            } else if (method.equals("GET") && (matcher = COMMENT_LIST.matcher(path)).matches()) {
                JsonObject post = posts.get(matcher.group(1));
                if (post == null) {
                    sendJson(exchange, 404, error("no post " + matcher.group(1)));
                } else {
                    sendJson(exchange, 200, commentList(post));
                }
            } else if (method.equals("POST") && COMMENT_PAGE.matcher(path).matches()) {
                JsonObject variables;
                try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                    variables = new JsonParser().parse(reader).getAsJsonObject();
                }
                sendJson(exchange, 200, commentPage(variables));
            } else if (method.equals("GET") && (matcher = PROMOTED.matcher(path)).matches()) {
                JsonObject app = promoted.get(matcher.group(1));
                if (app == null) {
                    sendJson(exchange, 404, error("no promoted app " + matcher.group(1)));
                } else {
                    sendJson(exchange, 200, promotedDetail(app));
                }
            } else if (method.equals("GET") && (matcher = MEDIA.matcher(path)).matches()) {
                // Any name gets a picture here, known or not, so a missing image never shows up as
                // an error the way it would from a real image host.
                send(exchange, 200, "image/png", picture(matcher.group(1)));
            } else {
                sendJson(exchange, 404, error("no such request: " + method + " " + path));
            }
        } catch (RuntimeException e) {
            // A malformed request (body, first, after).
            sendJson(exchange, 400, error(String.valueOf(e.getMessage())));
        }
    }

    /** The post as PostResponseModel reads it. */
    private JsonObject postDetail(JsonObject post) {
        String shortCode = post.get("shortcode").getAsString();
        JsonObject detail = new JsonObject();
        detail.addProperty("authorName", post.get("authorName").getAsString());
        detail.addProperty("title", post.get("title").getAsString());
        detail.addProperty("thumbnailUrl", url() + "media/" + shortCode + ".png");
        detail.addProperty("shortCode", shortCode);
        detail.addProperty("postUrl", "https://www.instagram.com/p/" + shortCode + "/");
        return detail;
    }

    /** All comments at once: {"data":{"commentList":[node…],"port":"…"}}. */
    private JsonObject commentList(JsonObject post) {
        JsonArray list = new JsonArray();
        for (JsonElement comment : post.getAsJsonArray("comments")) {
            list.add(node(comment.getAsJsonObject()));
        }
        JsonObject data = new JsonObject();
        data.add("commentList", list);
        data.addProperty("port", String.valueOf(port()));
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    /**
     * One page: the first {@code first} comments from the cursor {@code after} (the position of the next comment,
     * none: from the start), as data.shortcode_media.edge_media_to_comment with count and page_info. An unknown post
     * answers shortcode_media null.
     */
    private JsonObject commentPage(JsonObject variables) {
        JsonObject post = posts.get(variables.get("shortcode").getAsString());
        JsonObject data = new JsonObject();
        if (post == null) {
            data.add("shortcode_media", null);
        } else {
            JsonArray comments = post.getAsJsonArray("comments");
            int first = Integer.parseInt(variables.get("first").getAsString());
            JsonElement after = variables.get("after");
            int start = after == null || after.isJsonNull() ? 0 : Integer.parseInt(after.getAsString());
            if (first < 0 || start < 0 || start > comments.size()) {
                throw new IllegalArgumentException("bad page: first " + first + ", after " + start);
            }
            int end = Math.min(comments.size(), start + first);
            JsonArray edges = new JsonArray();
            for (int i = start; i < end; i++) {
                JsonObject edge = new JsonObject();
                edge.add("node", node(comments.get(i).getAsJsonObject()));
                edges.add(edge);
            }
            JsonObject pageInfo = new JsonObject();
            pageInfo.addProperty("has_next_page", end < comments.size());
            // The cursor here is the index of the next comment as text, for example "20" after a
            // first page of 20 of 35. Instagram's end_cursor is an opaque string, so only a cursor
            // this server returned works.
            pageInfo.addProperty("end_cursor", end < comments.size() ? String.valueOf(end) : null);
            JsonObject edgeMediaToComment = new JsonObject();
            edgeMediaToComment.addProperty("count", comments.size());
            edgeMediaToComment.add("edges", edges);
            edgeMediaToComment.add("page_info", pageInfo);
            JsonObject shortcodeMedia = new JsonObject();
            shortcodeMedia.addProperty("shortcode", post.get("shortcode").getAsString());
            shortcodeMedia.add("edge_media_to_comment", edgeMediaToComment);
            data.add("shortcode_media", shortcodeMedia);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.addProperty("status", "ok");
        return answer;
    }

    /** A promoted app's detail as PromoteDetailModel reads it: its text, and a screenshot on this server per language. */
    private JsonObject promotedDetail(JsonObject app) {
        String id = app.get("id").getAsString();
        JsonObject description = app.getAsJsonObject("description");
        JsonObject imageUrl = new JsonObject();
        for (String language : description.keySet()) {
            imageUrl.addProperty(language, url() + "media/" + id + "-" + language + ".png");
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("app", app.get("app").getAsString());
        detail.add("description", description.deepCopy());
        detail.add("imageUrl", imageUrl);
        return detail;
    }

    /** A comment as NodeModel reads it, its owner with a profile picture URL on this server. */
    private JsonObject node(JsonObject comment) {
        JsonObject node = comment.deepCopy();
        JsonObject owner = node.getAsJsonObject("owner");
        owner.addProperty("profile_pic_url", url() + "media/" + owner.get("username").getAsString() + ".png");
        return node;
    }

    /** A one-colour square picture, its colour taken from the name. */
    private static byte[] picture(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.5f, 0.8f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("status", "fail");
        error.addProperty("message", message);
        return error;
    }

    private void sendJson(HttpExchange exchange, int status, JsonObject body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }
}
