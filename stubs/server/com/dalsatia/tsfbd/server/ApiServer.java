/*
 * Stand-in for the app's PHP API server: serves every path of ApiInterface (get_*.php,
 * admin_login.php, add_/update_/delete_*.php) from an embedded in-memory H2 database seeded by
 * api.sql (loaded from the class path). GET paths read their parameters from the query string,
 * POST paths from an application/x-www-form-urlencoded body. Answers are JSON written by Gson, in
 * the keys of the app's models; a failure answers a short plain-text message with 400 (missing or
 * bad parameter), 401 (wrong login), 404 (no such row or path) or 500 (SQL).
 */
package com.dalsatia.tsfbd.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.h2.tools.RunScript;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class ApiServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String JSON = "application/json; charset=utf-8";
    private static final String TEXT = "text/plain; charset=utf-8";

    /**
     * A kind of row: its name in messages, its table, its key (form field and column alike) and
     * the SELECT that answers it in the keys of the app's model.
     */
    private record Kind(String what, String table, String key, String select) {
    }

    private static final Kind CATEGORY = new Kind("category", "categories", "cb_id",
            "SELECT cb_id, cb_name FROM categories");
    private static final Kind BRANCH = new Kind("branch", "branches", "id",
            "SELECT id, cb_id, branch_name FROM branches");
    private static final Kind YEAR = new Kind("year", "years", "year_id",
            "SELECT year_id, year FROM years");
    private static final Kind COMMITTEE = new Kind("committee member", "committee", "com_id",
            "SELECT c.com_id, c.name, c.photo, c.designation, c.phone, c.fb, c.gmail, y.year,"
                    + " b.branch_name, g.cb_name FROM committee c"
                    + " LEFT JOIN years y ON y.year_id = c.year_id"
                    + " LEFT JOIN branches b ON b.id = c.branch_id"
                    + " LEFT JOIN categories g ON g.cb_id = b.cb_id");
    private static final Kind POST = new Kind("post", "posts", "post_id",
            "SELECT post_id, post_title, post_author, post_image, post_content FROM posts");
    private static final Kind PHOTO = new Kind("photo", "photos", "id",
            "SELECT id, photo_title, photo_src FROM photos");
    private static final Kind VIDEO = new Kind("video", "videos", "id",
            "SELECT id, video_title, video_url FROM videos");
    private static final String CENTRAL_MEMBERS =
            "SELECT m.com_id, m.name, m.photo, m.designation, m.phone, m.fb, m.gmail, y.year,"
                    + " NULL AS branch_name, NULL AS cb_name FROM central_committee m"
                    + " JOIN central_years y ON y.year_id = m.cn_year_id";

    /** One endpoint: takes the request's parameters, returns what to answer as JSON. */
    private interface Handler {
        Object handle(Map<String, String> p) throws SQLException;
    }

    /** A failure answered with its status and its message as plain text. */
    private static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final Map<String, Handler> gets = new HashMap<>();
    private final Map<String, Handler> posts = new HashMap<>();
    private final Connection db;
    private final HttpServer http;

    private ApiServer(int port) throws IOException, SQLException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // an unnamed in-memory database belongs to this one connection and ends with it
        db = DriverManager.getConnection("jdbc:h2:mem:;NON_KEYWORDS=YEAR");
        reset();
        routes();
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on localhost; port 0 takes a free port. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException | SQLException e) {
            throw new IllegalStateException("cannot start the API server: " + e.getMessage(), e);
        }
    }

    /** The base URL for ApiClient, with its trailing slash. */
    public String getUrl() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    /** Drops every table and runs api.sql again: back to the seed rows. */
    public synchronized void reset() {
        try (InputStream in = ApiServer.class.getResourceAsStream("/api.sql")) {
            if (in == null) {
                throw new IllegalStateException("api.sql is not on the class path");
            }
            try (Statement st = db.createStatement(); Reader sql = new InputStreamReader(in, UTF_8)) {
                st.execute("DROP ALL OBJECTS");
                RunScript.execute(db, sql);
            }
        } catch (IOException | SQLException e) {
            throw new IllegalStateException("cannot load api.sql: " + e.getMessage(), e);
        }
    }

    /** Stops serving and drops the database. */
    public void stop() {
        http.stop(0);
        synchronized (this) {
            try {
                db.close();
            } catch (SQLException ignored) {
                // the database is gone either way
            }
        }
    }

    private void routes() {
        gets.put("get_home_slider.php", p -> list(PHOTO.select() + " ORDER BY id DESC LIMIT 5"));
        gets.put("get_notice.php", p -> list("SELECT id, notice_title FROM notices ORDER BY id DESC"));
        gets.put("get_branch_category.php", p -> list(CATEGORY.select() + " ORDER BY cb_id"));
        gets.put("get_branch.php", p -> list(BRANCH.select() + " WHERE cb_id = ? ORDER BY id",
                id(p, "cb_id")));
        gets.put("get_year.php", p -> list(YEAR.select() + " WHERE branch_id = ? ORDER BY year_id",
                id(p, "branch_id")));
        gets.put("get_committee.php", p -> list(COMMITTEE.select()
                + " WHERE c.year_id = ? ORDER BY c.com_id", id(p, "year_id")));
        gets.put("get_all_branch.php", p -> list(BRANCH.select() + " ORDER BY id"));
        gets.put("get_all_year.php", p -> list(YEAR.select() + " ORDER BY year_id"));
        gets.put("get_all_committee.php", p -> list(COMMITTEE.select() + " ORDER BY c.com_id"));
        gets.put("get_central_year.php", p -> list("SELECT year_id, year FROM central_years"
                + " ORDER BY year_id"));
        gets.put("get_central_committee.php", p -> list(CENTRAL_MEMBERS
                + " WHERE m.cn_year_id = ? ORDER BY m.com_id", id(p, "cn_year_id")));
        gets.put("get_post.php", p -> list(POST.select() + " ORDER BY post_id DESC"));
        gets.put("get_photo.php", p -> list(PHOTO.select() + " ORDER BY id"));
        gets.put("get_video.php", p -> list(VIDEO.select() + " ORDER BY id"));

        posts.put("admin_login.php", p -> {
            List<Map<String, Object>> admins = list("SELECT id, email FROM admins"
                    + " WHERE email = ? AND password = ?", text(p, "email"), text(p, "password"));
            if (admins.isEmpty()) {
                throw new Failure(401, "Wrong email or password");
            }
            return admins.get(0);
        });

        posts.put("add_category.php", p -> insert(CATEGORY, "INSERT INTO categories (cb_name) VALUES (?)",
                text(p, "cb_name")));
        posts.put("update_category.php", p -> update(CATEGORY, id(p, "cb_id"),
                "UPDATE categories SET cb_name = ? WHERE cb_id = ?", text(p, "cb_name")));
        posts.put("delete_category.php", p -> delete(CATEGORY, id(p, "cb_id")));

        posts.put("add_branch.php", p -> insert(BRANCH,
                "INSERT INTO branches (cb_id, branch_name) VALUES (?, ?)",
                parent(CATEGORY, id(p, "cb_id")), text(p, "branch_name")));
        posts.put("update_branch.php", p -> update(BRANCH, id(p, "id"),
                "UPDATE branches SET branch_name = ? WHERE id = ?", text(p, "branch_name")));
        posts.put("delete_branch.php", p -> delete(BRANCH, id(p, "id")));

        posts.put("add_year.php", p -> insert(YEAR, "INSERT INTO years (branch_id, year) VALUES (?, ?)",
                parent(BRANCH, id(p, "branch_id")), text(p, "year")));
        posts.put("update_year.php", p -> update(YEAR, id(p, "year_id"),
                "UPDATE years SET year = ? WHERE year_id = ?", text(p, "year")));
        posts.put("delete_year.php", p -> delete(YEAR, id(p, "year_id")));

        posts.put("add_committee.php", p -> insert(COMMITTEE, "INSERT INTO committee"
                        + " (branch_id, year_id, name, photo, designation, phone, fb, gmail)"
                        + " VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                parent(BRANCH, id(p, "branch_id")), parent(YEAR, id(p, "year_id")), text(p, "name"),
                image(p, "photo"), p.get("designation"), p.get("phone"), p.get("fb"), p.get("gmail")));
        posts.put("update_committee.php", p -> update(COMMITTEE, id(p, "com_id"), "UPDATE committee"
                        + " SET name = ?, designation = ?, phone = ?, fb = ?, gmail = ? WHERE com_id = ?",
                text(p, "name"), p.get("designation"), p.get("phone"), p.get("fb"), p.get("gmail")));
        posts.put("delete_committee.php", p -> delete(COMMITTEE, id(p, "com_id")));

        posts.put("add_blog.php", p -> insert(POST, "INSERT INTO posts"
                        + " (post_title, post_author, post_image, post_content) VALUES (?, ?, ?, ?)",
                text(p, "post_title"), p.get("post_author"), image(p, "post_image"),
                p.get("post_content")));
        posts.put("update_blog.php", p -> update(POST, id(p, "post_id"), "UPDATE posts"
                        + " SET post_title = ?, post_author = ?, post_content = ? WHERE post_id = ?",
                text(p, "post_title"), p.get("post_author"), p.get("post_content")));
        posts.put("delete_blog.php", p -> delete(POST, id(p, "post_id")));

        posts.put("add_photo.php", p -> insert(PHOTO,
                "INSERT INTO photos (photo_title, photo_src) VALUES (?, ?)",
                text(p, "photo_title"), image(p, "photo_src")));
        posts.put("update_photo.php", p -> update(PHOTO, id(p, "id"),
                "UPDATE photos SET photo_title = ? WHERE id = ?", text(p, "photo_title")));
        posts.put("delete_photo.php", p -> delete(PHOTO, id(p, "id")));

        posts.put("add_video.php", p -> insert(VIDEO,
                "INSERT INTO videos (video_title, video_url) VALUES (?, ?)",
                text(p, "video_title"), text(p, "video_url")));
        posts.put("update_video.php", p -> update(VIDEO, id(p, "id"),
                "UPDATE videos SET video_title = ?, video_url = ? WHERE id = ?",
                text(p, "video_title"), text(p, "video_url")));
        posts.put("delete_video.php", p -> delete(VIDEO, id(p, "id")));
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String type = JSON;
        String body;
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            boolean post = "POST".equalsIgnoreCase(exchange.getRequestMethod());
            Handler handler = (post ? posts : gets).get(path);
            if (handler == null) {
                throw new Failure(404, "Unknown path: /" + path);
            }
            Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
            params.putAll(form(new String(exchange.getRequestBody().readAllBytes(), UTF_8)));
            Object result;
            synchronized (this) {
                result = handler.handle(params);
            }
            body = GSON.toJson(result);
        } catch (Failure f) {
            status = f.status;
            type = TEXT;
            body = f.getMessage();
        } catch (SQLException | RuntimeException e) {
            status = 500;
            type = TEXT;
            body = "Server error: " + e.getMessage();
        }
        byte[] bytes = body.getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Decodes "a=1&b=x+y" (UTF-8); a later key wins. */
    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new HashMap<>();
        try {
            for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
                String[] field = pair.split("=", 2);
                fields.put(URLDecoder.decode(field[0], UTF_8),
                        field.length < 2 ? "" : URLDecoder.decode(field[1], UTF_8));
            }
        } catch (IllegalArgumentException e) {
            throw new Failure(400, "Malformed form data: " + e.getMessage());
        }
        return fields;
    }

    /** A numeric id parameter, or 400. */
    private static int id(Map<String, String> p, String name) {
        String value = p.get(name);
        try {
            return Integer.parseInt(value == null ? "" : value.trim());
        } catch (NumberFormatException e) {
            throw new Failure(400, value == null || value.isBlank()
                    ? "Missing " + name : name + " is not a number: " + value);
        }
    }

    /** A required text parameter, or 400. */
    private static String text(Map<String, String> p, String name) {
        String value = p.get(name);
        if (value == null || value.isBlank()) {
            throw new Failure(400, "Missing " + name);
        }
        return value;
    }

    /** An image address: null when missing or empty (Picasso refuses an empty path). */
    private static String image(Map<String, String> p, String name) {
        String value = p.get(name);
        return value == null || value.isBlank() ? null : value.trim();
    }

    /** Runs a query with its values as parameters; each row becomes a map of lower-case column labels. */
    private List<Map<String, Object>> list(String sql, Object... values) throws SQLException {
        try (PreparedStatement st = prepare(sql, false, values); ResultSet rs = st.executeQuery()) {
            ResultSetMetaData meta = rs.getMetaData();
            List<Map<String, Object>> rows = new ArrayList<>();
            while (rs.next()) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (int i = 1; i <= meta.getColumnCount(); i++) {
                    row.put(meta.getColumnLabel(i).toLowerCase(Locale.ROOT), rs.getObject(i));
                }
                rows.add(row);
            }
            return rows;
        }
    }

    private PreparedStatement prepare(String sql, boolean keys, Object... values) throws SQLException {
        PreparedStatement st = keys ? db.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)
                : db.prepareStatement(sql);
        for (int i = 0; i < values.length; i++) {
            st.setObject(i + 1, values[i]);
        }
        return st;
    }

    /** The row of that kind with that id, or 404. */
    private Map<String, Object> row(Kind kind, int id) throws SQLException {
        List<Map<String, Object>> rows = list(kind.select() + " WHERE " + kind.key() + " = ?", id);
        if (rows.isEmpty()) {
            throw new Failure(404, "No " + kind.what() + " with " + kind.key() + " " + id);
        }
        return rows.get(0);
    }

    /** Checks that the parent row exists (else 404) and gives back its id. */
    private int parent(Kind kind, int id) throws SQLException {
        row(kind, id);
        return id;
    }

    private Map<String, Object> insert(Kind kind, String sql, Object... values) throws SQLException {
        try (PreparedStatement st = prepare(sql, true, values)) {
            st.executeUpdate();
            try (ResultSet keys = st.getGeneratedKeys()) {
                keys.next();
                return row(kind, keys.getInt(1));
            }
        }
    }

    /** Runs an UPDATE whose last parameter is the key and answers the row (404 when none has it). */
    private Map<String, Object> update(Kind kind, int id, String sql, Object... values) throws SQLException {
        Object[] all = Arrays.copyOf(values, values.length + 1);
        all[values.length] = id;
        try (PreparedStatement st = prepare(sql, false, all)) {
            st.executeUpdate();
        }
        return row(kind, id);
    }

    /** Deletes the row (its children go with it) and answers it as it was. */
    private Map<String, Object> delete(Kind kind, int id) throws SQLException {
        Map<String, Object> before = row(kind, id);
        try (PreparedStatement st = prepare("DELETE FROM " + kind.table() + " WHERE " + kind.key() + " = ?",
                false, id)) {
            st.executeUpdate();
        }
        return before;
    }
}
