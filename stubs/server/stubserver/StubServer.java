// Stand-in for the app's backend at Constant.BASE_URL, which cannot be had: a small HTTP server (JDK
// com.sun.net.httpserver) with an in-memory store loaded from seed.json at each start. It also stands in for
// Tencent COS (the /cos/ object store) and for the Tencent OCR behind ask/TencentOcr (Debian's tesseract).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    /**
     * One endpoint: it gets the merged form fields and the uploaded files keyed by file name. Its
     * return value becomes the envelope's data through GSON, and a thrown Refusal sets the
     * envelope's code and msg instead.
     */
    interface Api {
        Object call(Map<String, String> form, Map<String, byte[]> uploads) throws Exception;
    }

    /** A refusal, answered with its own CodeID and msg. */
    static class Refusal extends RuntimeException {
        /**
         * Goes into both CodeID and code of the envelope.
         */
        final String code;

        Refusal(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * The port actually bound, read back after binding, so asking for port 0 gives the one the
     * system picked.
     */
    public final int port;
    /** This server's base URL, e.g. http://127.0.0.1:8765/ */
    public final String base;
    /** The store as seed.json lays it out (users, news, questions, ...); tests may read and change it. */
    public final JsonObject data;
    /** By userid: collected article ids, read and deleted message ids. */
    public final Map<Long, Set<Integer>> collects = new HashMap<>(), readMsgs = new HashMap<>(), deletedMsgs = new HashMap<>();
    /** By userid: the tokens its logins got, newest last. */
    public final Map<Long, List<String>> tokens = new HashMap<>();
    /** Uploaded crash logs by file name; COS objects by "bucket/key"; other files served by GET path. */
    public final Map<String, byte[]> logs = new LinkedHashMap<>(), cos = new LinkedHashMap<>(), files = new HashMap<>();
    /**
     * Keyed by the userid, a space and today's LocalDate, so counts start over each day without
     * anything being cleared.
     */
    private final Map<String, Integer> ocrUses = new HashMap<>();
    /**
     * Maps the endpoint path, without its leading slash as handle() cuts it, to its handler.
     */
    private final Map<String, Api> apis = new HashMap<>();
    private final HttpServer http;

    /** Starts on the port of base_url in src/main/res/values/settings.xml (8765 when it names none). */
    public static StubServer start() {
        int port = 8765;
        try {
            Path settings = Path.of("src/main/res/values/settings.xml");
            Matcher m = Pattern.compile("name=\"base_url\"[^>]*>\\s*\\w+://[^/:<]+:(\\d+)")
                    .matcher(Files.exists(settings) ? Files.readString(settings) : "");
            if (m.find()) port = Integer.parseInt(m.group(1));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return start(port);
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        // With an argument, that port; otherwise the one from settings.xml.
        StubServer s = args.length > 0 ? start(Integer.parseInt(args[0])) : start();
        System.out.println("stand-in server at " + s.base);
        // The latch is never counted down, so this blocks the main thread while the server's
        // threads keep serving until the process is killed.
        new CountDownLatch(1).await();
    }

    private StubServer(int port) throws IOException {
        // Binds to loopback only; a backlog of 0 leaves the queue length to the system default.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.port = http.getAddress().getPort();
        base = "http://127.0.0.1:" + this.port + "/";
        // seed.json comes from the classpath when packaged, and otherwise from the source tree
        // relative to the working directory.
        InputStream in = StubServer.class.getResourceAsStream("/seed.json");
        String seed = in != null ? new String(in.readAllBytes(), UTF_8) : Files.readString(Path.of("stubs/server/seed.json"));
        // {base} in the seed becomes this server's URL before parsing, so seeded links point here
        // whatever port was bound.
        data = JsonParser.parseString(seed.replace("{base}", base)).getAsJsonObject();
        byte[] apk = new byte[64 * 1024]; // the update package: plain bytes, enough to show download progress
        // Each byte is its index mod 256, so a download can be checked byte for byte.
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) i;
        files.put("download/tc5.apk", apk);
        // Endpoints are registered before start, because requests can arrive as soon as the server
        // runs.
        routes();
        // One context for every path; handle() does all of the dispatching.
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** Makes a user a member (answers and unlimited photo search) for a year. */
    public void makeMember(long userid) {
        // find gives null for a userid that is not a seed user, and the next line then throws
        // NullPointerException. ask_Time is the membership end in epoch milliseconds, which
        // ImgRecogCount compares with the current time.
        JsonObject u = find("users", "userid", String.valueOf(userid));
        u.addProperty("ismember", 1);
        u.addProperty("ask_Time", System.currentTimeMillis() + 365L * 24 * 3600 * 1000);
    }

    /** Photo recognitions the user has used today. */
    public int ocrUses(long userid) {
        // Reads only today's key, so uses from earlier days count as 0.
        return ocrUses.getOrDefault(userid + " " + LocalDate.now(), 0);
    }

    private void routes() {
        // Each login appends a fresh token to the user's list, and call() then refuses any earlier
        // token of that user with 1001. Only the newest login stays valid.
        on("user/Login.ashx", (f, up) -> {
            JsonObject u = find("users", "username", f.get("username"));
            if (u == null || !Objects.equals(str(u, "pass"), f.get("pass"))) throw new Refusal("1", "用户名或密码错误");
            String token = UUID.randomUUID().toString().replace("-", "");
            set(tokens, u.get("userid").getAsLong(), new ArrayList<>()).add(token);
            // The copy lets pass be removed and token be added without changing the store.
            JsonObject user = u.deepCopy();
            user.remove("pass");
            user.addProperty("token", token);
            return obj("user", user);
        });
        // Filters by cid/sid/tid first, then by the keyword over titles, then pages the result.
        on("ZiXun/LoadZiXunList", (f, up) -> page(search(bySubject("news", f), f.get("keyword"), "title"), f));
        on("ZiXun/LoadExamZiXunList", (f, up) -> page(bySubject("news", f), f));
        on("ZiXun/LoadZiXunDetail", (f, up) -> article(f));
        // Returns whether the id was newly added. signedIn runs before article, so an unknown user
        // gets code 2 even for a missing article.
        on("ZiXun/SaveCollect", (f, up) -> set(collects, signedIn(f), new HashSet<>()).add(article(f).get("article_id").getAsInt()));
        // Gives false when the article was not collected.
        on("ZiXun/DeleteCollect", (f, up) -> set(collects, signedIn(f), new HashSet<>()).remove(article(f).get("article_id").getAsInt()));
        // One entry per seeded channel. counts is the number of the user's unread, undeleted
        // messages, and content is the newest one's title; a channel with no messages keeps its
        // seeded content.
        on("user/Com_AppPushMsgindex.ashx", (f, up) -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : list("channels")) {
                // uid falls back to 0 for a missing or non-numeric userid, so such requests see
                // messages with no read or deleted marks.
                List<JsonObject> msgs = messages(uid(f), str(c, "type"));
                JsonObject entry = c.deepCopy();
                entry.addProperty("counts", msgs.stream().filter(m -> m.get("isRead").getAsInt() == 0).count());
                if (!msgs.isEmpty()) entry.addProperty("content", str(msgs.get(0), "title"));
                out.add(entry);
            }
            return obj("MsgList", out);
        });
        on("user/Com_AppPushMsgList.ashx", (f, up) -> obj("MsgList", messages(uid(f), f.get("channelMsgtype"))));
        on("BaDaYuan/BDY_USys_AppPushMsgRead.ashx", (f, up) -> {
            // Marks the message read for uid(f) without a sign-in check. The reply renames msgid
            // to id and title to Title, and formats time (epoch milliseconds) as yyyy-MM-dd HH:mm
            // in the server's time zone.
            JsonObject m = find("messages", "msgid", f.get("id"));
            if (m == null) throw new Refusal("404", "消息不存在");
            set(readMsgs, uid(f), new HashSet<>()).add(m.get("msgid").getAsInt());
            JsonObject msg = new JsonObject();
            msg.add("id", m.get("msgid"));
            msg.add("Title", m.get("title"));
            msg.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(m.get("time").getAsLong())));
            msg.add("msg", m.get("msg"));
            return msg;
        });
        on("user/Com_AppPushMsgdelete.ashx", (f, up) -> {
            // ids is comma separated: "3, 5," marks 3 and 5 deleted and skips the blank piece. A
            // non-number makes Integer.valueOf throw, which call() answers with 500.
            for (String id : f.getOrDefault("ids", "").split(","))
                if (!id.isBlank()) set(deletedMsgs, uid(f), new HashSet<>()).add(Integer.valueOf(id.trim()));
            // The empty string makes the envelope's data "" rather than null.
            return "";
        });
        on("AppSubClass/LoadAppSubClassList", (f, up) -> obj("ClassList", list("subClasses")));
        on("AppSubClass/LoadAppCustomerClassList", (f, up) -> obj("ClassList", list("customerClasses")));
        on("AppSubClass/LoadAppSubjectList", (f, up) -> {
            // total_size is the count of matching subjects; this list is not paged.
            List<JsonObject> subjects = bySubject("subjects", f);
            JsonObject out = obj("plist", subjects);
            out.addProperty("total_size", subjects.size());
            return out;
        });
        on("BaDaYuan/BDY_ExamSelectArea.ashx", (f, up) -> obj("RotationFigure", list("provinces")));
        // Ads are matched on Type as strings; when no type is sent, only ads without a Type match.
        on("FaXian/LoadAdList", (f, up) -> where("ads", "Type", f.get("type")));
        // The keyword is searched in title and content, items holding the most words come first,
        // and the result is then paged.
        on("ask/SearchQuestion.ashx", (f, up) -> page(search(list("questions"), f.get("keyword"), "title", "content"), f));
        on("ask/QuestionDetail.ashx", (f, up) -> obj("AskInfo", question(f)));
        // Answers are keyed by the question's id as a string; question() refuses an unknown qid
        // before that.
        on("ask/QuestionAnswers.ashx", (f, up) -> obj("ZJAnswer", where("answers", "qid", str(question(f), "id"))));
        on("user/InterestedExamList.ashx", (f, up) -> obj("MyList", where("interested", "userid", f.get("userid"))));
        on("KeCheng/LoadShouYeKcList", (f, up) -> page(bySubject("courses", f), f));
        // Returned exactly as seeded, whatever its shape.
        on("ask/RecogUseSDK", (f, up) -> data.get("recogUseSdk"));
        on("ask/ImgRecogCount.ashx", (f, up) -> {
            // signedIn has already refused unknown users, so u is found. A user is a member when
            // permanent (isyongjiu > 0) or when ismember is set and ask_Time is still in the
            // future. Otherwise, with ocrFreeTimes 3 and 3 uses today, left is 0 and the request
            // is refused with code 3.
            JsonObject u = find("users", "userid", String.valueOf(signedIn(f)));
            boolean member = u.get("isyongjiu").getAsInt() > 0
                    || u.get("ismember").getAsInt() > 0 && u.get("ask_Time").getAsLong() > System.currentTimeMillis();
            int left = data.get("ocrFreeTimes").getAsInt() - ocrUses(uid(f));
            if (!member && left <= 0) throw new Refusal("3", "今日免费拍照搜题次数已用完，开通会员可不限次数使用");
            return member ? "会员不限次数" : "今日还可免费识别" + left + "次";
        });
        // Counts one use for today and returns the new total; the limit is checked only in
        // ImgRecogCount.
        on("ask/IsImgRecog.ashx", (f, up) -> ocrUses.merge(signedIn(f) + " " + LocalDate.now(), 1, Integer::sum));
        on("ask/TencentOcr", (f, up) -> {
            // A '+' is turned into %2B before decoding, so a literal plus in the URL survives
            // instead of becoming a space.
            String url = URLDecoder.decode(f.getOrDefault("imageUrl", "").replace("+", "%2B"), UTF_8);
            // Only images PUT to this server are found: the text after /cos/ is the bucket/key
            // under which handle() stored them.
            byte[] img = url.contains("/cos/") ? cos.get(url.substring(url.indexOf("/cos/") + 5)) : null;
            if (img == null) throw new Refusal("404", "图片不存在");
            Path tmp = Files.createTempFile("ocr", ".img");
            try {
                Files.write(tmp, img);
                // Runs the tesseract command on the PATH, writing its text to stdout and
                // discarding stderr.
                Process p = new ProcessBuilder("tesseract", tmp.toString(), "stdout")
                        .redirectError(ProcessBuilder.Redirect.DISCARD).start();
                // The output is read in full before waitFor, so a full pipe cannot stall the
                // process.
                String text = new String(p.getInputStream().readAllBytes(), UTF_8);
                if (p.waitFor() != 0) throw new Refusal("500", "图片识别失败");
                // Each non-blank line of the recognized text becomes one {detectedText} entry.
                return obj("textDetections", text.lines().map(String::trim).filter(l -> !l.isEmpty())
                        .map(l -> obj("detectedText", l)).collect(Collectors.toList()));
            } finally {
                // The temp file is deleted even when recognition fails or is refused.
                Files.delete(tmp);
            }
        });
        on("user/Com_AppUploadLog.aspx", (f, up) -> {
            // Uploads are keyed by file name, so a later log with the same name replaces the
            // earlier one.
            if (up.isEmpty()) throw new Refusal("1", "没有收到日志文件");
            logs.putAll(up);
            return "";
        });
    }

    private void on(String path, Api api) {
        // Registering a path again replaces its earlier handler.
        apis.put(path, api);
    }

    private void handle(HttpExchange x) throws IOException {
        // try-with-resources closes the exchange on every path, including after an exception,
        // which is only printed.
        try (x) {
            // The path without its leading slash, matching the keys routes() uses; the query is
            // not part of it.
            String path = x.getRequestURI().getPath().substring(1);
            // The body is read up front for every method, because PUT stores it and call() parses
            // it.
            byte[] body = x.getRequestBody().readAllBytes();
            // Only POST reaches endpoints; a GET to an endpoint path falls through to the files
            // lookup and gets a 404.
            if (x.getRequestMethod().equals("POST") && apis.containsKey(path)) {
                send(x, 200, "application/json; charset=utf-8", GSON.toJson(call(apis.get(path), x, body)).getBytes(UTF_8));
            } else if (path.equals("cos/") && x.getRequestMethod().equals("GET")) {
                send(x, 200, "application/json; charset=utf-8", GSON.toJson(obj("Buckets", data.get("buckets"))).getBytes(UTF_8));
            } else if (path.startsWith("cos/") && x.getRequestMethod().equals("PUT")) {
                // key is bucket/object, and the bucket is its first segment. A PUT of cos/b only
                // creates bucket b, while one of cos/b/x.jpg also stores the body under b/x.jpg,
                // replacing any earlier object.
                String key = path.substring(4), bucket = key.split("/")[0];
                if (where("buckets", "Name", bucket).isEmpty()) {
                    JsonObject b = obj("Name", bucket);
                    b.addProperty("Location", "ap-beijing");
                    b.addProperty("CreateDate", Instant.now().toString());
                    data.getAsJsonArray("buckets").add(b);
                }
                if (key.contains("/")) cos.put(key, body);
                send(x, 200, "text/plain", new byte[0]);
            } else {
                byte[] b = path.startsWith("cos/") ? cos.get(path.substring(4)) : files.get(path);
                String type = "application/octet-stream";
                if (path.startsWith("img/") && path.endsWith(".png")) {
                    b = png(path);
                    type = "image/png";
                } else if (path.startsWith("FaXian/html/") && path.endsWith(".html")) {
                    // Cuts off FaXian/html/ (12 characters) and .html (5), so
                    // FaXian/html/ArticleDetail.html gives ArticleDetail; the raw query carries
                    // article_id.
                    b = page(path.substring(12, path.length() - 5), x.getRequestURI().getRawQuery());
                    type = "text/html; charset=utf-8";
                }
                // Nothing stored, or a page name with nothing to build.
                if (b == null) send(x, 404, "text/plain; charset=utf-8", "未找到".getBytes(UTF_8));
                else send(x, 200, type, b);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Runs an endpoint on the request's form fields (and uploaded files) and wraps its data as BaseResp. */
    private JsonObject call(Api api, HttpExchange x, byte[] body) {
        Map<String, String> form = new HashMap<>();
        Map<String, byte[]> uploads = new LinkedHashMap<>();
        // Query fields are read first, so body fields with the same name override them.
        form(form, x.getRequestURI().getRawQuery());
        // String.valueOf turns a missing header into "null", which is not multipart, so the body
        // is then parsed as a urlencoded form.
        String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        // The regex takes the boundary, quoted or not: multipart/form-data; boundary=abc gives
        // abc.
        if (type.startsWith("multipart/")) multipart(body, type.replaceAll(".*boundary=\"?([^\";]+).*", "$1"), form, uploads);
        else form(form, new String(body, UTF_8));
        String code = "0", msg = "成功", token = form.get("token");
        Object out = null;
        try {
            // a token that a later login of its user replaced: logged in elsewhere
            if (token != null && tokens.values().stream().anyMatch(l -> l.indexOf(token) >= 0 && l.indexOf(token) < l.size() - 1))
                throw new Refusal("1001", "账号已在其他设备登录");
            out = api.call(form, uploads);
        } catch (Refusal e) {
            code = e.code;
            msg = e.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
            code = "500";
            msg = "服务器错误";
        }
        JsonObject r = new JsonObject();
        // CodeID and code carry the same value; data is JSON null when the endpoint failed or
        // returned null.
        r.addProperty("CodeID", code);
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        r.add("data", GSON.toJsonTree(out));
        return r;
    }

    private static void send(HttpExchange x, int status, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        // A length of -1 tells HttpServer there is no body; 0 would mean a chunked body.
        x.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) x.getResponseBody().write(b);
    }

    /**
     * a=1&b=x%20y gives a=1 and b=x y. Pairs without '=' or with an empty name are skipped, and a
     * repeated name keeps its last value.
     */
    private static void form(Map<String, String> form, String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) form.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    /** Form fields into form; a file part puts its file name under its field name and its bytes into uploads. */
    private static void multipart(byte[] body, String boundary, Map<String, String> form, Map<String, byte[]> uploads) {
        // ISO-8859-1 maps every byte to one char and back unchanged, so file bytes survive the
        // getBytes below.
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            // The blank line separates the part's headers from its content. The preamble and the
            // closing "--" piece have no name and are skipped.
            int h = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
            if (!name.find()) continue;
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, h));
            // Content runs from after the blank line to before the CRLF that precedes the next
            // boundary; Math.max keeps an empty part from giving a negative range.
            byte[] value = part.substring(h + 4, Math.max(h + 4, part.length() - 2)).getBytes(ISO_8859_1);
            boolean isFile = file.find();
            if (isFile) uploads.put(file.group(1), value);
            // Text fields are decoded as UTF-8 from the raw bytes. A file field puts its file name
            // in form, so endpoints find it under the field name.
            form.put(name.group(1), isFile ? file.group(1) : new String(value, UTF_8));
        }
    }

    /** A small solid image, its colour taken from its name. */
    private static byte[] png(String name) throws IOException {
        // The hue comes from the low 8 bits of the name's hash, so a path always gets the same
        // colour; saturation and brightness are fixed.
        BufferedImage img = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f)));
        g.fillRect(0, 0, 320, 160);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The FaXian/html pages: ArticleDetail from the news, the others from the seed's pages. */
    private byte[] page(String name, String query) {
        Map<String, String> q = new HashMap<>();
        form(q, query);
        // An unknown name gives null from getAsJsonObject and so a 404. ArticleDetail instead
        // builds p from the news item with the query's article_id; other names ignore the query.
        JsonObject p = data.getAsJsonObject("pages").getAsJsonObject(name), n = find("news", "article_id", q.get("article_id"));
        if (name.equals("ArticleDetail")) {
            if (n == null) return null;
            p = obj("title", n.get("title"));
            p.addProperty("body", "<p>" + str(n, "author") + " " + str(n, "publish_date") + "</p><p>" + str(n, "content") + "</p>");
        }
        if (p == null) return null;
        // title and body go into the HTML as they are, unescaped, so body is taken as markup.
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + str(p, "title") + "</title></head><body><h2>" + str(p, "title") + "</h2>" + str(p, "body") + "</body></html>").getBytes(UTF_8);
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        // The list is new on each call, but its elements are the store's own objects, so changing
        // them changes data.
        data.getAsJsonArray(name).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private List<JsonObject> where(String list, String key, String value) {
        // Compares as strings through str, so a numeric 5 and "5" match; a null value matches
        // items that lack the key.
        return list(list).stream().filter(o -> Objects.equals(str(o, key), value)).collect(Collectors.toList());
    }

    private JsonObject find(String list, String key, String value) {
        // null when no item matches.
        return where(list, key, value).stream().findFirst().orElse(null);
    }

    /** Items that fit the cid, sid and tid asked for (zixuncid, ... for the exam news); "0", none or an item's own 0 fits all. */
    private List<JsonObject> bySubject(String list, Map<String, String> f) {
        // Each of cid, sid and tid must fit. Asking sid=2 keeps items with sid 2, sid 0 or no sid,
        // and drops those with sid 3.
        return list(list).stream().filter(o -> Stream.of("cid", "sid", "tid").allMatch(k -> {
            // zixuncid, zixunsid and zixuntid win over cid, sid and tid when both are sent.
            String asked = f.getOrDefault("zixun" + k, f.get(k)), own = str(o, k);
            return asked == null || asked.isEmpty() || asked.equals("0") || own == null || own.equals("0") || own.equals(asked);
        })).collect(Collectors.toList());
    }

    /** Items holding any word of the keyword in the fields, those holding most first; all for no keyword. */
    private static List<JsonObject> search(List<JsonObject> items, String keyword, String... fields) {
        // A blank keyword returns the input list itself, unfiltered and unsorted.
        if (keyword == null || keyword.isBlank()) return items;
        String[] words = keyword.toLowerCase().trim().split("\\s+");
        Map<JsonObject, Long> hits = new HashMap<>();
        for (JsonObject o : items) {
            // The fields are joined by newlines and lowercased; matching is by substring, so "abc"
            // hits "xabcx".
            String text = Stream.of(fields).map(k -> String.valueOf(str(o, k)).toLowerCase()).collect(Collectors.joining("\n"));
            hits.put(o, Stream.of(words).filter(text::contains).count());
        }
        // Sorted by count, highest first; the stream sort is stable, so ties keep their input
        // order. With keyword "a b", an item holding both words comes before one holding only a.
        return items.stream().filter(o -> hits.get(o) > 0).sorted(Comparator.comparing(o -> -hits.get(o))).collect(Collectors.toList());
    }

    /** One page, by pageIndex (from 1) and pageSize (10 when not given). */
    private static List<JsonObject> page(List<JsonObject> items, Map<String, String> f) {
        // Missing or non-numeric values fall back, and a pageIndex below 1 counts as 1.
        // pageIndex=3 with pageSize=10 skips 20 items and gives items 21 to 30.
        int size = num(f.get("pageSize"), 10), index = Math.max(1, num(f.get("pageIndex"), 1));
        return items.stream().skip((long) (index - 1) * size).limit(size).collect(Collectors.toList());
    }

    /** The user's messages of a channel, newest first, without those it deleted, with its read flags. */
    private List<JsonObject> messages(long userid, String type) {
        return where("messages", "type", type).stream()
                .filter(m -> !set(deletedMsgs, userid, new HashSet<>()).contains(m.get("msgid").getAsInt()))
                .sorted(Comparator.comparing(m -> -m.get("time").getAsLong())).map(m -> {
                    JsonObject c = m.deepCopy();
                    // The copies carry isRead 1 or 0 for this user, so the stored messages stay
                    // unmarked.
                    c.addProperty("isRead", set(readMsgs, userid, new HashSet<>()).contains(m.get("msgid").getAsInt()) ? 1 : 0);
                    return c;
                }).collect(Collectors.toList());
    }

    private JsonObject article(Map<String, String> f) {
        JsonObject n = find("news", "article_id", f.get("article_id"));
        if (n == null) throw new Refusal("404", "文章不存在");
        return n;
    }

    private JsonObject question(Map<String, String> f) {
        JsonObject q = find("questions", "id", f.get("qid"));
        if (q == null) throw new Refusal("404", "题目不存在");
        return q;
    }

    /**
     * 0 when userid is missing or not a number; this does not check that the user exists.
     */
    private static long uid(Map<String, String> f) {
        return num(f.get("userid"), 0);
    }

    /** The userid of a seed user; a refusal for anyone else. */
    private long signedIn(Map<String, String> f) {
        // Refused with code 2 when userid is missing or names no seed user.
        if (find("users", "userid", f.get("userid")) == null) throw new Refusal("2", "请先登录");
        return uid(f);
    }

    private static <T> T set(Map<Long, T> map, long userid, T empty) {
        // computeIfAbsent stores the given empty value only on first use, so callers add to the
        // map's own collection.
        return map.computeIfAbsent(userid, k -> empty);
    }

    /**
     * null, through the NullPointerException from trim, and non-numbers both give the fallback.
     */
    private static int num(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // JSON null and a missing key both give null; a number gives its text, so 5 gives "5".
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        // The value goes through GSON, so both lists of JsonObject and plain values become JSON
        // trees.
        o.add(key, GSON.toJsonTree(value));
        return o;
    }
}
