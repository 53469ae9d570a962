/*
 * Stand-in for ccMixter's query API (GET /api/query), which can't be reached from this machine.
 * It answers from a tab-separated data file (see stubs/ccmixter.tsv), filtering, sorting and
 * paging for each parameter that the app sends, and is reached through the JVM's HTTP proxy
 * setting, so that the app's URLs stay as written. JDK only.
 */
package ccmixter;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static java.nio.charset.StandardCharsets.UTF_8;

public class CcMixterServer {
    // The JSON fields of an upload, in the order of the data file's columns after "upload"; the
    // columns after them are its files.
    static final String[] FIELDS = {"upload_name", "user_name", "user_real_name",
            "upload_num_scores", "license_name", "license_url", "upload_tags",
            "upload_description_plain", "file_page_url"};
    final List<String[]> tags = new ArrayList<>();
    final List<String[]> uploads = new ArrayList<>();
    public final HttpServer server;

    public CcMixterServer(String dataFile) throws IOException {
        for (String line : Files.readAllLines(Paths.get(dataFile))) {
            String[] columns = line.split("\t");
            if (columns[0].equals("tag")) tags.add(columns);
            else if (columns[0].equals("upload")) uploads.add(columns);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/query", this::answer);
        server.start();
    }

    /**
     * Starts the stand-in and sends this JVM's plain HTTP requests to it as their proxy.
     */
    public static CcMixterServer startAsProxy(String dataFile) throws IOException {
        CcMixterServer stub = new CcMixterServer(dataFile);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(stub.server.getAddress().getPort()));
        return stub;
    }

    void answer(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] nameValue = pair.split("=", 2);
            params.put(URLDecoder.decode(nameValue[0], UTF_8),
                    nameValue.length > 1 ? URLDecoder.decode(nameValue[1], UTF_8) : "");
        }
        List<String> items = new ArrayList<>();
        if ("tags_with_cat".equals(params.get("dataview"))) {
            for (String[] tag : tags) {
                items.add("{\"tags_tag\":" + quote(tag[1]) + ",\"tag_category\":" + quote(tag[2])
                        + "}");
            }
        } else {
            List<String[]> found = new ArrayList<>();
            for (String[] upload : uploads) if (matches(upload, params)) found.add(upload);
            if ("num_scores".equals(params.get("sort"))) {
                found.sort(Comparator.comparingInt((String[] upload) -> -Integer.parseInt(upload[4])));
            }
            for (String[] upload : found) items.add(json(upload));
        }
        int offset = Math.min(Integer.parseInt(params.getOrDefault("offset", "0")), items.size());
        int limit = Integer.parseInt(params.getOrDefault("limit", String.valueOf(items.size())));
        byte[] body = ("[" + String.join(",", items.subList(offset,
                Math.min(offset + limit, items.size()))) + "]").getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    static boolean matches(String[] upload, Map<String, String> params) {
        String uploadTags = "," + upload[7] + ",";
        Predicate<String> tagged = tag -> uploadTags.contains("," + tag + ",");
        String text = String.join(" ", upload[1], upload[2], upload[3], upload[7], upload[8])
                .toLowerCase();
        // lic=open: licences that allow commercial use, so none with NonCommercial (-nc).
        if ("open".equals(params.get("lic")) && upload[6].contains("-nc")) return false;
        if (!each(params.get("reqtags"), true, tagged)) return false;
        if (!each(params.get("tags"), !"any".equals(params.get("type")), tagged)) return false;
        if (!each(params.get("search"), !"any".equals(params.get("search_type")),
                word -> text.contains(word.toLowerCase()))) return false;
        return !params.containsKey("user") || upload[2].equals(params.get("user"));
    }

    /**
     * Whether every word (all) or any word of the list passes; true for no list.
     */
    static boolean each(String words, boolean all, Predicate<String> test) {
        if (words == null) return true;
        for (String word : words.split("[ ,+]+")) {
            if (!word.isEmpty() && test.test(word) != all) return !all;
        }
        return all;
    }

    static String json(String[] upload) {
        StringBuilder json = new StringBuilder("{");
        for (int i = 0; i < FIELDS.length; i++) {
            json.append(quote(FIELDS[i])).append(':').append(quote(upload[i + 1])).append(',');
        }
        json.append("\"files\":[");
        for (int i = FIELDS.length + 1; i < upload.length; i++) {
            // A file column is: extension, size, download URL.
            String[] file = upload[i].split(" ", 3);
            json.append(i > FIELDS.length + 1 ? "," : "").append("{\"file_format_info\":{")
                    .append("\"default-ext\":").append(quote(file[0])).append("},")
                    .append("\"file_filesize\":").append(quote(file[1])).append(',')
                    .append("\"download_url\":").append(quote(file[2])).append('}');
        }
        return json.append("]}").toString();
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
