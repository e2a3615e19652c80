/*
 * Stand-in for the image recognition service that BaiduImageClassifier calls (the real one can't be
 * reached here). JDK only. It answers the two calls the classifier makes: an access token for any
 * non-empty key pair, and a classification computed from the posted image itself: its dominant
 * colour and its shape with its size in pixels. An image it can't decode gets an error body.
 *
 * Run: java stubs/service/recognition/RecognitionServer.java 8090
 */
package recognition;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class RecognitionServer {
    /** Colour names by hue, each up to the limit (in degrees) beside it. */
    private static final String[] HUE_NAMES = {"红", "橙", "黄", "绿", "青", "蓝", "紫", "红"};
    private static final int[] HUE_LIMITS = {15, 45, 70, 165, 195, 255, 330, 360};

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("recognition stand-in on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts the service on 127.0.0.1 (port 0: any free port). */
    public static HttpServer start(int port) throws IOException {
        Set<String> tokens = ConcurrentHashMap.newKeySet();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/oauth/2.0/token", exchange -> {
            Map<String, String> form = form(exchange);
            if (form.getOrDefault("client_id", "").isEmpty() || form.getOrDefault("client_secret", "").isEmpty()) {
                reply(exchange, 401, "{\"error\":\"invalid_client\",\"error_description\":\"unknown client id\"}");
                return;
            }
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            reply(exchange, 200, "{\"access_token\":\"" + token + "\",\"expires_in\":2592000}");
        });
        server.createContext("/rest/2.0/image-classify/v2/advanced_general", exchange -> {
            Map<String, String> form = form(exchange);
            if (!tokens.contains(form.get("access_token"))) {
                reply(exchange, 200, "{\"error_code\":110,\"error_msg\":\"Access token invalid or no longer valid\"}");
                return;
            }
            BufferedImage image;
            try {
                image = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(form.getOrDefault("image", ""))));
            } catch (IllegalArgumentException e) {
                image = null;
            }
            reply(exchange, 200, image == null ? "{\"error_code\":216201,\"error_msg\":\"image format error\"}" : classify(image));
        });
        server.start();
        return server;
    }

    /** The dominant colour (the most common of coarse colour bins) and the shape and size. */
    static String classify(BufferedImage image) {
        int width = image.getWidth();
        int height = image.getHeight();
        Map<Integer, Integer> bins = new HashMap<>();
        int best = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int bin = image.getRGB(x, y) & 0xE0E0E0;
                if (bins.merge(bin, 1, Integer::sum) > bins.getOrDefault(best, 0)) {
                    best = bin;
                }
            }
        }
        int share = bins.get(best) * 100 / (width * height);
        int rgb = best | 0x101010;
        float[] hsb = Color.RGBtoHSB(rgb >> 16 & 0xFF, rgb >> 8 & 0xFF, rgb & 0xFF, null);
        int hue = 0;
        while (hsb[0] * 360 >= HUE_LIMITS[hue]) {
            hue++;
        }
        String colour = hsb[2] < 0.2f ? "黑" : hsb[1] < 0.2f ? (hsb[2] > 0.8f ? "白" : "灰") : HUE_NAMES[hue];
        String shape = width == height ? "方形" : width > height ? "横向" : "纵向";
        return "{\"log_id\":" + System.nanoTime() + ",\"result_num\":2,\"result\":["
                + item(colour + "色", share / 100.0, "颜色", String.format("主色 #%06X，约占画面 %d%%", rgb, share))
                + "," + item(shape + "图片", 1.0, "形状", width + "×" + height + " 像素") + "]}";
    }

    private static String item(String keyword, double score, String root, String description) {
        return "{\"keyword\":\"" + keyword + "\",\"score\":" + score + ",\"root\":\"" + root
                + "\",\"baike_info\":{\"description\":\"" + description + "\"}}";
    }

    /** The query string's and the form body's fields, URL-decoded. */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> fields = new HashMap<>();
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
