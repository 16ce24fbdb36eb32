/*
 * Stand-in for the LMS backend that Apis.java calls (the organisations' web API, which can't be had
 * here). A small HTTP server on the JDK's com.sun.net.httpserver: it loads users, catalogue, class
 * trees, exams, news and plans from one seed file (stubs/server/seed.json) into memory and does the
 * work on that state. Replies are the app's own model classes serialized with Gson. The bank gateway
 * is billing: its page here never confirms a payment. The files it hands out (APK, videos, resources,
 * images, certificates) are small files it makes itself.
 * Run alone: java -cp <test class path> com.prileria.server.LmsServer <port, 0 = free> stubs/server/seed.json
 */
package com.prileria.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prileria.webservice.model.AdobeVclass;
import com.prileria.webservice.model.Certificate;
import com.prileria.webservice.model.ChargePackage;
import com.prileria.webservice.model.ChartObj;
import com.prileria.webservice.model.CityObj;
import com.prileria.webservice.model.Course;
import com.prileria.webservice.model.CourseData;
import com.prileria.webservice.model.Departments;
import com.prileria.webservice.model.Exam;
import com.prileria.webservice.model.ExamLog;
import com.prileria.webservice.model.ExtraData;
import com.prileria.webservice.model.ExtraDataPoll;
import com.prileria.webservice.model.Invoice;
import com.prileria.webservice.model.MobileVersion;
import com.prileria.webservice.model.News;
import com.prileria.webservice.model.Pay;
import com.prileria.webservice.model.PollObj;
import com.prileria.webservice.model.RepeatExamDetail;
import com.prileria.webservice.model.ResourceObj;
import com.prileria.webservice.model.SetPackageRes;
import com.prileria.webservice.model.StatsObj;
import com.prileria.webservice.model.SucsessRepeatExam;
import com.prileria.webservice.model.UserInfo;
import com.prileria.webservice.webservice.response.BaseResponse;
import com.prileria.webservice.webservice.response.BaseResponseList;
import com.prileria.webservice.webservice.response.ExamFinishRes;
import com.prileria.webservice.webservice.response.GetTokenRes;
import com.prileria.webservice.webservice.response.StatusExamRes;
import com.prileria.webservice.webservice.response.UserInfoRes;
import com.prileria.webservice.webservice.response.ValidationRes;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class LmsServer {
    private static final String API = "apiw/mobilewrap/";
    private static final String DATE = "yyyy-MM-dd'T'HH:mm:ss";

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final JsonObject db;
    /**
     * Tokens live only in this map and are never removed or timed out, although token() tells the
     * app they expire in 86400 seconds, so a token stays valid until the server stops.
     */
    private final Map<String, JsonObject> tokens = new HashMap<>();
    /**
     * Uploaded pictures are kept only in memory, like the rest of the state; nothing is written
     * back to the seed file, so stop() or a restart loses every change.
     */
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final JsonArray sms = new JsonArray();
    private final JsonArray pushTokens = new JsonArray();
    private final JsonArray payments = new JsonArray();
    private final Random random = new Random();

    /** An error that becomes an HTTP status with a JSON body. */
    private static class Reply extends RuntimeException {
        final int status;
        final Object body;

        Reply(int status, Object body) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    private LmsServer(int port, String seedFile) throws IOException {
        // The server binds to the loopback address only, so just clients on the same machine can
        // reach it.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String seed = new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8);
        db = new JsonParser().parse(seed.replace("{url}", "http://127.0.0.1:" + http.getAddress().getPort() + "/"))
                .getAsJsonObject();
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
    }

    public static LmsServer start(int port, String seedFile) throws IOException {
        LmsServer server = new LmsServer(port, seedFile);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        LmsServer server = start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "stubs/server/seed.json");
        System.out.println("LMS stand-in listening on " + server.url());
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().substring(1);
        byte[] in = readAll(ex);
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            synchronized (this) {
                if (path.startsWith("files/")) {
                    String name = URLDecoder.decode(path.substring(6), "UTF-8");
                    out = file(name);
                    type = contentType(name);
                } else if (path.startsWith("bank/") || path.startsWith("connect/")) {
                    out = page(path).getBytes(StandardCharsets.UTF_8);
                    type = "text/html; charset=utf-8";
                } else {
                    String body = new String(in, StandardCharsets.UTF_8);
                    out = gson.toJson(route(path, ex.getRequestHeaders().getFirst("Authorization"), body))
                            .getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Reply r) {
            status = r.status;
            out = gson.toJson(r.body).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            out = gson.toJson(envelope(null, 0, e.toString())).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(HttpExchange ex) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = ex.getRequestBody().read(chunk)) > 0; ) buf.write(chunk, 0, n);
        return buf.toByteArray();
    }

    private Object route(String path, String auth, String body) throws IOException {
        if (path.equals("token")) return token(body);
        if (!path.startsWith(API)) throw new Reply(404, envelope(null, 0, "No such path: " + path));
        String[] seg = path.substring(API.length()).split("/");
        for (int i = 0; i < seg.length; i++) seg[i] = URLDecoder.decode(seg[i], "UTF-8");
        String name = seg[0];
        JsonObject b = body.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(body).getAsJsonObject();
        JsonObject user = userOf(auth);
        switch (name) {
            case "CheckVersion": return envelope(newerVersion(seg[1]), 2, "");
            case "IsvalidNidforAdd": return validNationalId(str(b, "NumericId"));
            case "IsvalidMobile": return validMobile(str(b, "Mobile"));
            case "SendSmsSameText": return sendSms(b);
            case "RegisterUser": return register(b);
            case "ForgotPass": return forgotPass(b);
            case "GetAllOstans": return envelope(list(db.getAsJsonArray("states"), StatsObj.class), 2, "");
            case "GetAllShahr": return envelope(list(cities(str(b, "ostan_id")), CityObj.class), 2, "");
            case "GetAllCharts": return envelope(list(db.getAsJsonArray("charts"), ChartObj.class), 2, "");
            case "GetAllDepartments": return envelope(list(db.getAsJsonArray("departments"), Departments.class), 2, "");
            case "showCourse": return envelope(showCourse(user, b), 2, "");
            case "MobileClientInsert":
                b.addProperty("user", user == null ? null : user.get("UserId").getAsInt());
                pushTokens.add(b);
                return envelope("ok", 2, "");
            default:
        }
        if (user == null) throw new Reply(401, envelope(null, 0, "Authorization has been denied for this request."));
        switch (name) {
            case "Info": return info(user, seg[1]);
            case "SelectUser": return envelope(list(singleton(userView(user)), UserInfo.class), 2, "");
            case "BaseUpdateUser": return updateUser(user, b);
            case "UpdatePass": return updatePass(user, b);
            case "InsertOrder": return insertOrder(user, b);
            case "DeleteOrderUser": return deleteOrder(user, b);
            case "selectOrderUser": return envelope(basket(user), 2, "");
            case "CheckOrder": return envelope(checkOrder(user), 2, "");
            case "OrderInvoice": return envelope(gson.fromJson(invoice(user), Invoice.class), 2, "");
            case "Pay": return body.trim().isEmpty() ? payBasket(user) : payCharge(user, b);
            case "GetAllCreditPlan": return envelope(list(db.getAsJsonArray("creditPlans"), ChargePackage.class), 2, "");
            case "ShowClass": return envelope(showClass(user, str(b, "ExamId")), 2, "");
            case "ByExamUser": return byExamUser(user, seg[1]);
            case "Resources": return envelope(list(orEmpty(db.getAsJsonObject("resources").get(seg[1])), ResourceObj.class), 2, "");
            case "getAdobeVclass": return adobeVclass(seg[1], auth);
            case "LogMe": return logMe(user, b);
            case "ExamResultDetail": return envelope(examStatus(user, str(b, "ExamId")), 2, "");
            case "GetExamInfo": return envelope(list(examQuestions(user, str(b, "ExamId")), Exam.class), 2, "");
            case "SetAnswer": return setAnswer(user, b);
            case "SetAnswerworkSheet": return setAnswerWorkSheet(user, b);
            case "ExamFinish": return envelope(gson.fromJson(finish(user, str(b, "ExamId")), ExamFinishRes.class), 2, "");
            case "GetAllSurveyQuestion": return survey(user, str(b, "ExamId"));
            case "SetUserSurveyAnswer": return surveyAnswer(user, b);
            case "RepeatExamDetail": return envelope(repeatDetail(user, str(b, "ExamId")), 2, "");
            case "RepeatExamLog": return envelope(list(examUserOrEmpty(user, str(b, "ExamId")), ExamLog.class), 2, "");
            case "RepeatExam": return envelope(gson.fromJson(repeatExam(user, str(b, "ExamId")), SucsessRepeatExam.class), 2, "");
            case "GetUserCertificate": return envelope(certificates(user), 2, "");
            case "GetCertificateFile": return envelope(certificateFile(user, examUserById(user, seg[1])), 2, "");
            case "AcceptUserCertificate": return acceptCertificate(user, seg[1]);
            case "ShowChartNews":
            case "GetAllClassNews": return envelope(list(news(user, name, b), News.class), 2, "");
            case "TimeLineByExam":
            case "TimeLineByDiscussion":
            case "TimeLineAddPost":
            case "TimeLineLikeToggle":
            case "TimeLineDisLikeToggle": return envelope(timeline(user, name, seg.length > 1 ? seg[1] : "", b), 2, "");
            default: throw new Reply(404, envelope(null, 0, "No such method: " + name));
        }
    }

    // ---- JSON helpers ----

    /** The reply envelope: Data and Output carry the same value. */
    private BaseResponse<Object> envelope(Object data, int typeInt, String message) {
        BaseResponse<Object> env = new BaseResponse<>();
        env.setType(typeInt == 2 ? "success" : "error");
        env.setTypeInt(typeInt);
        env.setMessage(message);
        env.setData(data);
        return env;
    }

    private <T> List<T> list(Iterable<JsonElement> items, Type type) {
        List<T> result = new ArrayList<>();
        for (JsonElement item : items) result.add(gson.fromJson(item, type));
        return result;
    }

    private static JsonArray singleton(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static JsonArray orEmpty(JsonElement e) {
        return e == null || e.isJsonNull() ? new JsonArray() : e.getAsJsonArray();
    }

    private static String str(JsonObject o, String key) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(key) && !e.getValue().isJsonNull()) {
                JsonElement v = e.getValue();
                if (v.isJsonObject() && v.getAsJsonObject().has("value")) v = v.getAsJsonObject().get("value");
                return v.isJsonPrimitive() ? v.getAsString() : v.toString();
            }
        }
        return "";
    }

    private static long num(JsonObject o, String key) {
        String s = str(o, key).trim();
        if (s.isEmpty()) return 0;
        return (long) Double.parseDouble(s);
    }

    private static JsonArray array(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    private static boolean contains(JsonArray a, String value) {
        for (JsonElement e : a) if (e.getAsString().equals(value)) return true;
        return false;
    }

    private static JsonObject find(JsonArray a, String key, String value) {
        for (JsonElement e : a) if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    private static String now() {
        return new SimpleDateFormat(DATE).format(new Date());
    }

    private static long time(String date) {
        try {
            return new SimpleDateFormat(DATE).parse(date).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    // ---- accounts ----

    private JsonObject userOf(String auth) {
        if (auth == null || !auth.regionMatches(true, 0, "bearer ", 0, 7)) return null;
        return tokens.get(auth.substring(7).trim());
    }

    private JsonArray users() {
        return db.getAsJsonArray("users");
    }

    private Object token(String form) throws IOException {
        Map<String, String> f = new HashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) f.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        JsonObject user = find(users(), "UserName", String.valueOf(f.get("username")));
        GetTokenRes res = new GetTokenRes();
        if (!"password".equals(f.get("grant_type")) || user == null || !str(user, "Password").equals(f.get("password"))) {
            res.setError("invalid_grant");
            res.setError_description("The user name or password is incorrect.");
            throw new Reply(400, res);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        res.setAccess_token(token);
        res.setToken_type("bearer");
        res.setExpires_in(86400L);
        return res;
    }

    /** The user as UserInfo shows it: internal keys and the password dropped, the basket count added. */
    private JsonObject userView(JsonObject user) {
        JsonObject view = gson.toJsonTree(gson.fromJson(user, UserInfo.class)).getAsJsonObject();
        view.remove("Password");
        view.addProperty("OrderCount", String.valueOf(array(user, "basket").size()));
        return view;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private MobileVersion newerVersion(String appVersion) {
        JsonObject v = db.getAsJsonObject("mobileVersion");
        String record = new java.math.BigDecimal(str(v, "mobileVer")).stripTrailingZeros().toPlainString();
        if (str(v, "isActive").equals("1") && compareVersions(appVersion, record) < 0) return gson.fromJson(v, MobileVersion.class);
        return null;
    }

    /** Publishes an app version record, as the site's admin would. */
    public synchronized void publishVersion(double mobileVer, boolean forced) {
        JsonObject v = db.getAsJsonObject("mobileVersion");
        v.addProperty("mobileVer", mobileVer);
        v.addProperty("IsForced", forced ? 1 : 0);
    }

    private Object info(JsonObject user, String version) {
        JsonObject data = userView(user);
        MobileVersion newer = newerVersion(version);
        if (newer != null) data.add("MobileVersion", gson.toJsonTree(newer));
        UserInfoRes res = new UserInfoRes();
        res.setType("success");
        res.setTypeInt("2");
        res.setMessage("");
        res.setUserInfo(gson.fromJson(data, UserInfo.class));
        return res;
    }

    private static boolean nationalIdWellFormed(String id) {
        if (!id.matches("\\d{10}") || id.chars().distinct().count() == 1) return false;
        int sum = 0;
        for (int i = 0; i < 9; i++) sum += (id.charAt(i) - '0') * (10 - i);
        int r = sum % 11;
        return id.charAt(9) - '0' == (r < 2 ? r : 11 - r);
    }

    private List<ValidationRes> validation(boolean wellFormed, boolean free) {
        JsonArray a = new JsonArray();
        JsonObject valid = new JsonObject(), notExists = new JsonObject();
        valid.addProperty("Key", "valid");
        valid.addProperty("Value", wellFormed);
        notExists.addProperty("Key", "notExists");
        notExists.addProperty("Value", free);
        a.add(valid);
        a.add(notExists);
        return list(a, ValidationRes.class);
    }

    private Object validNationalId(String id) {
        return validation(nationalIdWellFormed(id), find(users(), "NumericId", id) == null);
    }

    private Object validMobile(String mobile) {
        return validation(mobile.matches("09\\d{9}"), find(users(), "Mobile", mobile) == null);
    }

    private Object sendSms(JsonObject b) {
        JsonArray sent = new JsonArray();
        for (JsonElement number : orEmpty(b.get("Numbers"))) {
            JsonObject message = new JsonObject();
            message.addProperty("Mobile", number.getAsString());
            message.addProperty("Text", str(b, "Text"));
            message.addProperty("Date", now());
            // No message leaves the server: each one is only added to the sms list, where
            // messagesTo finds it, and every number is reported as sent.
            sms.add(message);
            JsonObject r = new JsonObject();
            r.addProperty("Key", number.getAsString());
            r.addProperty("Value", true);
            sent.add(r);
        }
        return envelope(list(sent, ValidationRes.class), 2, "");
    }

    /** The push registrations received (MobileClientInsert bodies, "user" the caller's id), oldest first. */
    public synchronized JsonArray pushTokens() {
        return pushTokens.deepCopy();
    }

    /** The messages sent to a mobile number, oldest first. */
    public synchronized List<String> messagesTo(String mobile) {
        List<String> texts = new ArrayList<>();
        for (JsonElement m : sms) if (str(m.getAsJsonObject(), "Mobile").equals(mobile)) texts.add(str(m.getAsJsonObject(), "Text"));
        return texts;
    }


    private Object register(JsonObject b) {
        String id = str(b, "NumericId"), mobile = str(b, "Mobile");
        if (!nationalIdWellFormed(id)) return envelope(null, 0, "The national id is not valid.");
        if (find(users(), "NumericId", id) != null) return envelope(null, 0, "This national id is already registered.");
        if (!mobile.matches("09\\d{9}") || find(users(), "Mobile", mobile) != null) return envelope(null, 0, "The mobile number is not valid or already registered.");
        if (str(b, "FirstName").trim().isEmpty() || str(b, "LastName").trim().isEmpty()) return envelope(null, 0, "First and last name are required.");
        JsonObject chart = find(db.getAsJsonArray("charts"), "Chart_ID", str(b, "Chart_ID"));
        int userId = 1;
        for (JsonElement u : users()) userId = Math.max(userId, u.getAsJsonObject().get("UserId").getAsInt() + 1);
        JsonObject user = new JsonObject();
        user.addProperty("UserId", userId);
        user.addProperty("UserName", id);
        user.addProperty("NumericId", id);
        user.addProperty("Password", id);
        user.addProperty("Mobile", mobile);
        user.addProperty("FirstName", str(b, "FirstName"));
        user.addProperty("LastName", str(b, "LastName"));
        user.addProperty("FullName", str(b, "FirstName") + " " + str(b, "LastName"));
        if (chart != null) {
            user.addProperty("ChartMember_ChartID", Integer.parseInt(str(chart, "Chart_ID")));
            user.addProperty("chartId", str(chart, "Chart_ID"));
            user.addProperty("Chart_img", url() + "files/chart-" + str(chart, "Chart_ID") + ".png");
        }
        user.addProperty("Profile_img", url() + "files/avatar-" + userId + ".png");
        user.addProperty("credit", "0");
        user.addProperty("CourseScore", 0);
        user.addProperty("Active", true);
        user.addProperty("CreateDate", now());
        users().add(user);
        return envelope(userId, 2, "Registered.");
    }

    private Object forgotPass(JsonObject b) {
        String key = str(b, "NumericId").isEmpty() ? str(b, "Mobile") : str(b, "NumericId");
        JsonObject user = find(users(), "NumericId", key);
        if (user == null) user = find(users(), "Mobile", str(b, "Mobile"));
        if (user == null) return envelope("No user has this national id or mobile number.", 0, "");
        // The new password is stored on the user and placed in the sms list, where messagesTo can
        // read it; it is not delivered anywhere.
        String password = String.valueOf(100000 + random.nextInt(900000));
        user.addProperty("Password", password);
        JsonObject message = new JsonObject();
        message.addProperty("Mobile", str(user, "Mobile"));
        message.addProperty("Text", "Your new password: " + password);
        message.addProperty("Date", now());
        sms.add(message);
        String mobile = str(user, "Mobile");
        return envelope("A new password was sent to " + mobile.substring(0, 4) + "***" + mobile.substring(mobile.length() - 4) + ".", 2, "");
    }

    private JsonArray cities(String stateId) {
        return orEmpty(db.getAsJsonObject("cities").get(stateId));
    }

    private Object updateUser(JsonObject user, JsonObject b) {
        for (String key : new String[]{"FirstName", "LastName", "Profile_NameEn", "Profile_FamilyEn", "Email", "BirthDate",
                "Profile_ShenasnameId", "Profile_FatherName", "Profile_Adress", "Profile_ZipCod", "Profile_Sex",
                "Profile_CityBirthday", "Profile_CityHome", "Profile_OstanBirthday", "Profile_OstanHome", "JobLocation", "Profile_Tel"}) {
            if (b.has(key) && !b.get(key).isJsonNull()) user.add(key, b.get(key));
        }
        for (String[] pair : new String[][]{{"Profile_CityBirthday", "Profile_OstanBirthday"}, {"Profile_CityHome", "Profile_OstanHome"}}) {
            for (JsonElement state : db.getAsJsonArray("states")) {
                String stateId = str(state.getAsJsonObject(), "ostan_id");
                if (find(cities(stateId), "Shahr_id", str(user, pair[0])) != null) user.addProperty(pair[1], Integer.parseInt(stateId));
            }
        }
        user.addProperty("FullName", str(user, "FirstName") + " " + str(user, "LastName"));
        String img = str(b, "Profile_img");
        if (!img.isEmpty() && !img.startsWith("http")) {
            String name = "avatar-" + str(user, "UserId") + "-" + System.currentTimeMillis() + ".jpg";
            uploads.put(name, Base64.getMimeDecoder().decode(img));
            user.addProperty("Profile_img", url() + "files/" + name);
        }
        return envelope("Saved.", 2, "");
    }

    private Object updatePass(JsonObject user, JsonObject b) {
        if (!str(user, "Password").equals(str(b, "OldPassword"))) return envelope(null, 0, "The current password is wrong.");
        if (str(b, "NewPassword").length() < 4) return envelope(null, 0, "The new password is too short.");
        user.addProperty("Password", str(b, "NewPassword"));
        return envelope("Saved.", 2, "");
    }

    // ---- catalogue, basket and payment ----

    private JsonObject plan(String bplanCourseId) {
        return find(db.getAsJsonArray("catalogue"), "BPlanCourse_ID", bplanCourseId);
    }

    private static long price(JsonObject course) {
        return num(course, str(course, "payable").isEmpty() ? "ExamPrice" : "payable");
    }

    private static boolean full(JsonObject course) {
        String capacity = str(course, "Capacity");
        return !capacity.isEmpty() && !capacity.equals("99999") && num(course, "userCount") >= Long.parseLong(capacity);
    }

    /** A catalogue entry as Course shows it: Capacity is the seats left (99999 = unlimited). */
    private Course courseView(JsonObject c, int isOrder) {
        JsonObject view = c.deepCopy();
        String capacity = str(c, "Capacity");
        if (!capacity.isEmpty() && !capacity.equals("99999")) {
            view.addProperty("Capacity", String.valueOf(Math.max(0, Long.parseLong(capacity) - num(c, "userCount"))));
        }
        view.addProperty("IsOrder", isOrder);
        return gson.fromJson(view, Course.class);
    }

    private static boolean inRange(JsonObject course, String key, String from, String to) {
        long v = num(course, key);
        return (from.isEmpty() || v >= Double.parseDouble(from)) && (to.isEmpty() || v <= Double.parseDouble(to));
    }

    private List<Course> showCourse(JsonObject user, JsonObject f) {
        List<JsonObject> hits = new ArrayList<>();
        String search = str(f, "StrSearch").trim().toLowerCase();
        for (JsonElement e : db.getAsJsonArray("catalogue")) {
            JsonObject c = e.getAsJsonObject();
            if (!search.isEmpty() && !(str(c, "ExamName") + " " + str(c, "ExamDesc") + " " + str(c, "publisherFullName"))
                    .toLowerCase().contains(search)) continue;
            if (orEmpty(f.get("DepartmentId")).size() > 0 && !contains(f.getAsJsonArray("DepartmentId"), str(c, "DepartmentId"))) continue;
            if (orEmpty(f.get("FieldId")).size() > 0 && !contains(f.getAsJsonArray("FieldId"), str(c, "FieldId"))) continue;
            long p = price(c);
            if (!str(f, "StartPrice").isEmpty() && p < Double.parseDouble(str(f, "StartPrice"))) continue;
            if (!str(f, "EndPrice").isEmpty() && p > Double.parseDouble(str(f, "EndPrice"))) continue;
            if (!str(f, "IsAdobe").isEmpty() && !str(f, "IsAdobe").equals(str(c, "IsAdobe"))) continue;
            if (!str(f, "AcceptType").isEmpty() && !str(f, "AcceptType").equals(str(c, "AcceptType"))) continue;
            if (!inRange(c, "AcceptRate", str(f, "StartAcceptRate"), str(f, "EndAcceptRate"))) continue;
            if (!inRange(c, "OwnerRate", str(f, "StartOwnerRate"), str(f, "EndOwnerRate"))) continue;
            if (!inRange(c, "UserRate", str(f, "StartUserRate"), str(f, "EndUserRate"))) continue;
            if (!str(f, "StrExamId").isEmpty() && !("," + str(f, "StrExamId") + ",").contains("," + str(c, "ExamID") + ",")) continue;
            if (!str(f, "BplanId").isEmpty() && !str(f, "BplanId").equals(str(c, "BPlan_ID"))) continue;
            hits.add(c);
        }
        // the app sends the label of its sort choice, which asks for the most first
        JsonObject labels = db.getAsJsonObject("sortLabels");
        boolean desc = str(f, "descSort").matches("(?i)1|true|desc") || labels.has(str(f, "SortBy"));
        String sort = (labels.has(str(f, "SortBy")) ? str(labels, str(f, "SortBy")) : str(f, "SortBy")).toLowerCase();
        for (String key : new String[]{"createdate", "price", "credit", "userrate", "acceptrate", "ownerrate", "usercount"}) {
            if (sort.isEmpty() && !str(f, key).isEmpty()) sort = key;
        }
        Comparator<JsonObject> order = null;
        switch (sort) {
            case "createdate": order = Comparator.comparing(c -> str(c, "CreateDate")); break;
            case "price": order = Comparator.comparingLong(LmsServer::price); break;
            case "credit": order = Comparator.comparingLong(c -> num(c, "credit")); break;
            case "userrate": order = Comparator.comparingLong(c -> num(c, "UserRate")); break;
            case "acceptrate": order = Comparator.comparingLong(c -> num(c, "AcceptRate")); break;
            case "ownerrate": order = Comparator.comparingLong(c -> num(c, "OwnerRate")); break;
            case "usercount": order = Comparator.comparingLong(c -> num(c, "userCount")); break;
            default:
        }
        if (order != null) hits.sort(desc ? order.reversed() : order);
        int page = Math.max(1, (int) num(f, "page")), size = num(f, "pageSize") > 0 ? (int) num(f, "pageSize") : 20;
        List<Course> result = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) {
            JsonObject c = hits.get(i);
            result.add(courseView(c, user != null && contains(array(user, "classes"), str(c, "ExamID")) ? 1 : 0));
        }
        return result;
    }

    /** Basket rows carry no seats left: a row is for removing, and CheckOrder blocks a full course. */
    private List<Course> basket(JsonObject user) {
        List<Course> result = new ArrayList<>();
        for (JsonElement id : array(user, "basket")) {
            Course row = courseView(plan(id.getAsString()), 0);
            row.setCapacity(null);
            result.add(row);
        }
        return result;
    }

    private Object insertOrder(JsonObject user, JsonObject b) {
        JsonArray basket = array(user, "basket");
        for (JsonElement id : orEmpty(b.get("BplanCourse_ID"))) {
            JsonObject c = plan(id.getAsString());
            if (c == null) return envelope(null, 0, "No such course.");
            if (contains(array(user, "classes"), str(c, "ExamID"))) return envelope(null, 0, "You already have this course.");
            if (contains(basket, id.getAsString())) return envelope(null, 0, "This course is already in the basket.");
            basket.add(id.getAsString());
        }
        return envelope(basket.size(), 2, "");
    }

    private Object deleteOrder(JsonObject user, JsonObject b) {
        JsonArray basket = array(user, "basket"), kept = new JsonArray();
        for (JsonElement id : basket) if (!contains(orEmpty(b.get("BplanCourse_ID")), id.getAsString())) kept.add(id);
        user.add("basket", kept);
        return envelope(basket(user), 2, "");
    }

    private List<String> checkOrder(JsonObject user) {
        List<String> blocked = new ArrayList<>();
        for (JsonElement id : array(user, "basket")) {
            JsonObject c = plan(id.getAsString());
            if (full(c) || contains(array(user, "classes"), str(c, "ExamID"))) blocked.add(str(c, "ExamName"));
        }
        return blocked;
    }

    private JsonObject invoice(JsonObject user) {
        long original = 0, payable = 0, score = 0;
        for (JsonElement id : array(user, "basket")) {
            JsonObject c = plan(id.getAsString());
            original += num(c, "ExamPrice");
            payable += price(c);
            score += num(c, "credit");
        }
        long credit = num(user, "credit"), courseScore = num(user, "CourseScore");
        JsonObject inv = new JsonObject();
        inv.addProperty("OrderCount", String.valueOf(array(user, "basket").size()));
        inv.addProperty("Credit", String.valueOf(credit));
        inv.addProperty("OriginalPrice", String.valueOf(original));
        inv.addProperty("Discount", String.valueOf(original - payable));
        inv.addProperty("Payable", String.valueOf(payable));
        inv.addProperty("lowCredit", String.valueOf(Math.max(0, payable - credit)));
        inv.addProperty("TotalScore", String.valueOf(score));
        inv.addProperty("CourseScore", String.valueOf(courseScore));
        inv.addProperty("lowScore", String.valueOf(Math.max(0, score - courseScore)));
        inv.addProperty("Description", credit < payable ? "<p>Your credit is short by " + (payable - credit) + " rial: a <b>credit package</b> covers it.</p>" : "");
        return inv;
    }

    private JsonObject bankPayment(JsonObject user, long amount, String what) {
        JsonObject p = new JsonObject();
        p.addProperty("Online_ID", payments.size() + 1);
        p.addProperty("Online_Price", amount);
        p.addProperty("UserId", str(user, "UserId"));
        p.addProperty("For", what);
        p.addProperty("Confirmed", false);
        payments.add(p);
        JsonObject res = new JsonObject();
        res.addProperty("Online_ID", payments.size());
        res.addProperty("Online_Price", amount);
        // SendUrl leads to this server's own page under bank/, which only shows the payment. The
        // recorded payment keeps Confirmed false, because no code here sets it to true. A basket
        // that needs the bank therefore never moves into the user's classes, and a bought credit
        // package never raises the credit.
        res.addProperty("SendUrl", url() + "bank/" + payments.size());
        res.addProperty("paymentType", "online");
        res.addProperty("Result", "BANK");
        res.addProperty("Description", "Continue at the bank's page.");
        res.addProperty("BankStatus", true);
        return res;
    }

    private Object payBasket(JsonObject user) {
        JsonObject res = new JsonObject();
        res.addProperty("BankStatus", false);
        if (array(user, "basket").size() == 0) {
            res.addProperty("Result", "WITH_OUT_ORDER");
            res.addProperty("Description", "Your basket is empty.");
            return envelope(gson.fromJson(res, Pay.class), 2, "");
        }
        if (!checkOrder(user).isEmpty()) {
            res.addProperty("Result", "FAILED");
            res.addProperty("Description", "Remove first: " + String.join(", ", checkOrder(user)));
            return envelope(gson.fromJson(res, Pay.class), 2, "");
        }
        long payable = num(invoice(user), "Payable"), credit = num(user, "credit");
        if (credit < payable) return envelope(gson.fromJson(bankPayment(user, payable - credit, "basket"), Pay.class), 2, "");
        user.addProperty("credit", String.valueOf(credit - payable));
        for (JsonElement id : array(user, "basket")) {
            JsonObject c = plan(id.getAsString());
            array(user, "classes").add(Integer.parseInt(str(c, "ExamID")));
            c.addProperty("userCount", String.valueOf(num(c, "userCount") + 1));
        }
        user.add("basket", new JsonArray());
        res.addProperty("Online_Price", payable);
        res.addProperty("Result", "SETORDER");
        res.addProperty("Description", "Paid " + payable + " rial from your credit; the courses are in your classes.");
        return envelope(gson.fromJson(res, Pay.class), 2, "");
    }

    private Object payCharge(JsonObject user, JsonObject b) {
        long amount = num(b, "Online_Price");
        if (!str(b, "CreditPlan_Id").isEmpty()) {
            JsonObject plan = find(db.getAsJsonArray("creditPlans"), "CreditPlan_Id", str(b, "CreditPlan_Id"));
            if (plan == null) return envelope(null, 0, "No such plan.");
            amount = num(plan, "CreditPlan_price");
        }
        if (amount < 1000 || amount > 100000000) return envelope(null, 0, "The amount must be between 1000 and 100000000 rial.");
        return envelope(gson.fromJson(bankPayment(user, amount, "charge " + b), SetPackageRes.class), 2, "");
    }

    /** The bank's stand-in page and the virtual classroom's: plain pages; a payment is never confirmed. */
    private String page(String path) {
        if (path.startsWith("connect/")) {
            // The virtual classroom is not run here: the page only echoes the rest of the path.
            return "<html><body><h3>Virtual classroom stand-in</h3><p>" + path.substring(8) + "</p></body></html>";
        }
        JsonObject p = find(payments, "Online_ID", path.substring(5));
        if (p == null) throw new Reply(404, envelope(null, 0, "No such payment."));
        return "<html><body><h3>Bank gateway stand-in</h3><p>Payment " + str(p, "Online_ID") + " of " + str(p, "Online_Price")
                + " rial is not confirmed: this test server is not a bank and never takes money.</p></body></html>";
    }

    // ---- classes and content ----

    private JsonObject node(String examId) {
        return find(db.getAsJsonArray("nodes"), "ExamID", examId);
    }

    /** The class (top node) that this node lies in. */
    private JsonObject root(JsonObject node) {
        while (node != null && !str(node, "ParentId").equals("0")) node = node(str(node, "ParentId"));
        return node;
    }

    private boolean owns(JsonObject user, JsonObject node) {
        node = root(node);
        return node != null && contains(array(user, "classes"), str(node, "ExamID"));
    }

    private List<JsonObject> children(String parentId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("nodes")) if (str(e.getAsJsonObject(), "ParentId").equals(parentId)) result.add(e.getAsJsonObject());
        return result;
    }

    private List<JsonObject> los(String sectionId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("los")) if (str(e.getAsJsonObject(), "section").equals(sectionId)) result.add(e.getAsJsonObject());
        return result;
    }

    private long watched(JsonObject user, String sectionId) {
        long seconds = 0;
        JsonObject w = user.has("watched") ? user.getAsJsonObject("watched") : new JsonObject();
        for (JsonObject lo : los(sectionId)) seconds += num(w, str(lo.getAsJsonObject("Lo"), "LoId"));
        return seconds;
    }

    private List<Course> showClass(JsonObject user, String examId) {
        List<JsonObject> nodes = new ArrayList<>();
        if (examId.isEmpty() || examId.equals("0")) {
            for (JsonElement id : array(user, "classes")) nodes.add(node(id.getAsString()));
        } else if (owns(user, node(examId))) {
            nodes = children(examId);
        }
        List<Course> result = new ArrayList<>();
        for (JsonObject n : nodes) {
            JsonObject c = n.deepCopy();
            c.addProperty("UserId", str(user, "UserId"));
            c.addProperty("ExamId", str(n, "ExamID"));
            String active = "ready", state = "1";
            if (str(n, "Status").equals("11")) {
                long read = watched(user, str(n, "ExamID"));
                c.addProperty("ReadTime", String.valueOf(read));
                if (read >= num(n, "minReadTime")) {
                    active = "complete";
                    state = "2";
                }
            } else if (str(n, "Status").equals("12")) {
                JsonObject rec = examUser(user, str(n, "ExamID"));
                if (rec != null && rec.has("state")) {
                    state = str(rec, "state");
                    c.addProperty("StrMark", str(rec, "mark"));
                    if (state.equals("2")) active = "complete";
                }
            }
            if (time(str(n, "startDate")) > System.currentTimeMillis()) active = "forbidden";
            c.addProperty("IsActive", active);
            c.addProperty("State", state);
            result.add(gson.fromJson(c, Course.class));
        }
        return result;
    }

    private Object byExamUser(JsonObject user, String sectionId) {
        JsonObject section = node(sectionId);
        if (section == null) throw new Reply(404, envelope(null, 0, "No such section."));
        boolean access = owns(user, section);
        JsonObject w = user.has("watched") ? user.getAsJsonObject("watched") : new JsonObject();
        JsonArray items = new JsonArray();
        for (JsonObject entry : los(sectionId)) {
            JsonObject lo = entry.getAsJsonObject("Lo").deepCopy();
            String loId = str(lo, "LoId");
            for (JsonElement hw : orEmpty(lo.get("HomeWork"))) {
                JsonArray own = new JsonArray();
                for (JsonElement a : orEmpty(hw.getAsJsonObject().get("HomeWorkUserAnswers"))) {
                    if (str(a.getAsJsonObject(), "UserId").equals(str(user, "UserId"))) own.add(a);
                }
                hw.getAsJsonObject().add("HomeWorkUserAnswers", own);
            }
            long seconds = num(entry, "seconds"), seen = num(w, loId);
            JsonObject cd = new JsonObject();
            cd.addProperty("UserLoId", str(user, "UserId") + "-" + loId);
            cd.addProperty("UserId", str(user, "UserId"));
            cd.addProperty("LoId", loId);
            cd.addProperty("BuyType", "1");
            cd.addProperty("VisiteCount", String.valueOf(seen > 0 ? 1 : 0));
            cd.addProperty("Usage", String.valueOf(seen));
            cd.addProperty("staus", access ? "1" : "0");
            cd.addProperty("access", access);
            cd.addProperty("creationDate", str(entry, "creationDate"));
            cd.add("Lo", lo);
            cd.addProperty("LoDuration", String.valueOf(seconds));
            cd.addProperty("ReadTimePercent", String.valueOf(seconds > 0 ? Math.min(100, seen * 100 / seconds) : 0));
            items.add(cd);
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("IsOnline", db.getAsJsonObject("exams").has(sectionId));
        extra.addProperty("UserType", 1);
        BaseResponse<Object> env = envelope(list(items, CourseData.class), 2, "");
        env.setExtraData(gson.fromJson(extra, ExtraData.class));
        return env;
    }

    private Object adobeVclass(String scoId, String auth) {
        JsonObject xml = new JsonObject(), results = new JsonObject(), status = new JsonObject(), contents = new JsonObject();
        xml.addProperty("@version", "1.0");
        xml.addProperty("@encoding", "utf-8");
        status.addProperty("@code", "ok");
        contents.add("sco", orEmpty(db.getAsJsonObject("vclasses").get(scoId)));
        results.add("status", status);
        results.add("curriculum-contents", contents);
        JsonObject data = new JsonObject();
        data.add("?xml", xml);
        data.add("results", results);
        BaseResponse<Object> env = envelope(gson.fromJson(data, AdobeVclass.class), 2, "");
        env.setMessageVClass(url() + "connect##meetingPath##?session=" + auth.substring(7).trim());
        return env;
    }

    private Object logMe(JsonObject user, JsonObject b) {
        if (!user.has("watched")) user.add("watched", new JsonObject());
        JsonObject w = user.getAsJsonObject("watched");
        String loId = str(b, "LoId");
        w.addProperty(loId, num(w, loId) + Math.max(0, num(b, "eventTime")));
        return envelope(String.valueOf(num(w, loId)), 2, "");
    }

    // ---- exams ----

    private JsonObject exam(String examId) {
        JsonObject e = db.getAsJsonObject("exams").getAsJsonObject(examId);
        if (e == null || node(examId) == null) throw new Reply(404, envelope(null, 0, "No such exam."));
        return e;
    }

    private JsonObject examUser(JsonObject user, String examId) {
        for (JsonElement e : db.getAsJsonArray("examUsers")) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "UserId").equals(str(user, "UserId")) && str(r, "ExamId").equals(examId)) return r;
        }
        return null;
    }

    private JsonObject examUserById(JsonObject user, String examUserId) {
        JsonObject r = find(db.getAsJsonArray("examUsers"), "examUserId", examUserId);
        if (r == null || !str(r, "UserId").equals(str(user, "UserId"))) throw new Reply(404, envelope(null, 0, "No such exam result."));
        return r;
    }

    private JsonArray examUserOrEmpty(JsonObject user, String examId) {
        JsonObject r = examUser(user, examId);
        return r == null ? new JsonArray() : array(r, "log");
    }

    private long remainSeconds(JsonObject rec, JsonObject e) {
        return Math.max(0, num(e, "examTime") * 60 - (System.currentTimeMillis() - time(str(rec, "start"))) / 1000);
    }

    private static boolean finished(JsonObject rec) {
        return rec != null && rec.has("finish");
    }

    private StatusExamRes examStatus(JsonObject user, String examId) {
        JsonObject e = exam(examId), n = node(examId);
        if (!owns(user, n)) throw new Reply(403, envelope(null, 0, "Not your class."));
        JsonObject rec = examUser(user, examId);
        if (rec != null && rec.has("start") && !finished(rec) && remainSeconds(rec, e) == 0) finish(user, examId);
        long studied = 0;
        for (JsonObject sibling : children(str(n, "ParentId"))) if (str(sibling, "Status").equals("11")) studied += watched(user, str(sibling, "ExamID"));
        JsonObject s = new JsonObject();
        s.addProperty("RemainVisitTime", Math.min(0, studied - num(e, "minVisit")));
        s.addProperty("examTime", num(e, "examTime"));
        s.addProperty("passPercent", num(e, "passPercent"));
        s.addProperty("weight", num(n, "weight"));
        s.addProperty("CountTamdid", rec == null ? 0 : num(rec, "repeatCounter"));
        s.addProperty("isExamRepeat", "0");
        if (rec == null || !rec.has("start")) {
            s.addProperty("state", 5);
            s.addProperty("RemainSecend", num(e, "examTime") * 60);
        } else if (!finished(rec)) {
            s.addProperty("state", 1);
            s.addProperty("RemainSecend", remainSeconds(rec, e));
        } else {
            s.addProperty("state", num(rec, "state"));
            s.addProperty("mark", num(rec, "mark"));
            s.addProperty("RemainSecend", 0);
            s.addProperty("isExamRepeat", canRepeat(rec, e) ? "1" : "0");
        }
        return gson.fromJson(s, StatusExamRes.class);
    }

    private static boolean canRepeat(JsonObject rec, JsonObject e) {
        return finished(rec) && num(rec, "state") != 2 && num(rec, "repeatCounter") < num(e, "repeats");
    }

    private JsonArray examQuestions(JsonObject user, String examId) {
        JsonObject e = exam(examId);
        if (!owns(user, node(examId))) throw new Reply(403, envelope(null, 0, "Not your class."));
        JsonObject rec = examUser(user, examId);
        if (rec == null) {
            rec = new JsonObject();
            int id = 1;
            for (JsonElement r : db.getAsJsonArray("examUsers")) id = Math.max(id, r.getAsJsonObject().get("examUserId").getAsInt() + 1);
            rec.addProperty("examUserId", id);
            rec.addProperty("UserId", user.get("UserId").getAsInt());
            rec.addProperty("ExamId", examId);
            rec.addProperty("repeatCounter", 0);
            db.getAsJsonArray("examUsers").add(rec);
        }
        if (!rec.has("start")) {
            rec.addProperty("start", now());
            rec.add("answers", new JsonObject());
            rec.add("texts", new JsonObject());
        }
        long remain = finished(rec) ? 0 : remainSeconds(rec, e);
        JsonArray result = new JsonArray();
        for (JsonElement q : e.getAsJsonArray("questions")) {
            JsonObject item = q.getAsJsonObject().deepCopy();
            item.remove("key");
            item.addProperty("remainTime", remain);
            if (item.has("MultipleQuestion")) {
                JsonArray chosen = orEmpty(rec.getAsJsonObject("answers").get(str(item.getAsJsonObject("MultipleQuestion"), "ID")));
                for (JsonElement alt : item.getAsJsonObject("MultipleQuestion").getAsJsonArray("MultipleQAlternates")) {
                    JsonObject a = alt.getAsJsonObject();
                    a.remove("IsCorrectAnswer");
                    a.addProperty("ExamId", Integer.parseInt(examId));
                    a.addProperty("isSelected", contains(chosen, str(a, "AlternateId")));
                }
            }
            if (item.has("WorkSheetQuestion")) {
                JsonObject ws = item.getAsJsonObject("WorkSheetQuestion");
                JsonObject answer = new JsonObject();
                answer.addProperty("ID", str(rec, "examUserId") + "-" + str(ws, "ID"));
                answer.addProperty("ExamHistoryID", str(rec, "examUserId"));
                answer.addProperty("QuestionID", str(ws, "ID"));
                answer.addProperty("UserAnswer", str(rec.getAsJsonObject("texts"), str(ws, "ID")));
                ws.add("QWorkSheetUserAnswer", answer);
            }
            result.add(item);
        }
        return result;
    }

    private JsonObject openExam(JsonObject rec) {
        if (rec == null || !rec.has("start")) throw new Reply(400, envelope(null, 0, "The exam has not been started."));
        if (finished(rec) || remainSeconds(rec, exam(str(rec, "ExamId"))) == 0) throw new Reply(400, envelope(null, 0, "The exam time is over."));
        return rec;
    }

    private Object setAnswer(JsonObject user, JsonObject b) {
        JsonObject rec = openExam(examUser(user, str(b, "ExamId")));
        rec.getAsJsonObject("answers").add(str(b, "QuestionId"), orEmpty(b.get("AlternateId")));
        return envelope("Saved.", 2, "");
    }

    private Object setAnswerWorkSheet(JsonObject user, JsonObject b) {
        JsonObject rec = openExam(examUserById(user, str(b, "ExamHistoryID")));
        rec.getAsJsonObject("texts").addProperty(str(b, "QuestionID"), str(b, "UserAnswer"));
        return envelope("Saved.", 2, "");
    }

    private JsonObject finish(JsonObject user, String examId) {
        JsonObject e = exam(examId), rec = examUser(user, examId);
        if (rec == null || !rec.has("start")) throw new Reply(400, envelope(null, 0, "The exam has not been started."));
        int right = 0, wrong = 0, none = 0;
        for (JsonElement q : e.getAsJsonArray("questions")) {
            JsonObject item = q.getAsJsonObject();
            if (item.has("MultipleQuestion")) {
                JsonArray chosen = orEmpty(rec.getAsJsonObject("answers").get(str(item.getAsJsonObject("MultipleQuestion"), "ID")));
                Set<String> key = new HashSet<>(), picked = new HashSet<>();
                for (JsonElement alt : item.getAsJsonObject("MultipleQuestion").getAsJsonArray("MultipleQAlternates")) {
                    if (alt.getAsJsonObject().get("IsCorrectAnswer").getAsBoolean()) key.add(str(alt.getAsJsonObject(), "AlternateId"));
                }
                for (JsonElement c : chosen) picked.add(c.getAsString());
                if (picked.isEmpty()) none++;
                else if (picked.equals(key)) right++;
                else wrong++;
            } else {
                String text = str(rec.getAsJsonObject("texts"), str(item.getAsJsonObject("WorkSheetQuestion"), "ID")).trim();
                if (text.isEmpty()) none++;
                else if (text.equalsIgnoreCase(str(item, "key"))) right++;
                else wrong++;
            }
        }
        int all = right + wrong + none, mark = all == 0 ? 0 : right * 100 / all;
        if (!finished(rec)) {
            boolean passed = mark >= num(e, "passPercent");
            rec.addProperty("finish", now());
            rec.addProperty("mark", mark);
            rec.addProperty("state", passed ? 2 : num(rec, "repeatCounter") < num(e, "repeats") ? 0 : 3);
            if (!rec.has("surveyDone")) rec.addProperty("surveyDone", orEmpty(e.get("survey")).size() == 0);
            rec.addProperty("certificate", "");
        }
        JsonObject r = new JsonObject();
        r.addProperty("NoAnswer", none);
        r.addProperty("TrueAnswer", right);
        r.addProperty("FalseAnswer", wrong);
        r.addProperty("UserMarkPercent", num(rec, "mark"));
        r.addProperty("ExamPassPercent", num(e, "passPercent"));
        r.addProperty("result", num(rec, "state") == 2 ? "Passed" : "Not passed");
        r.addProperty("allQ", all);
        r.addProperty("name", str(node(examId), "ExamName"));
        r.addProperty("examUserId", num(rec, "examUserId"));
        r.addProperty("cretificate", num(rec, "state") == 2 && e.get("certificate").getAsBoolean());
        r.addProperty("state", num(rec, "state"));
        r.addProperty("price", num(e, "repeatPrice"));
        r.addProperty("weight", num(node(examId), "weight"));
        r.addProperty("isExamRepeat", canRepeat(rec, e) ? "1" : "0");
        return r;
    }

    private Object survey(JsonObject user, String examId) {
        JsonObject rec = examUser(user, examId);
        boolean active = rec != null && rec.has("start") && !(rec.has("surveyDone") && rec.get("surveyDone").getAsBoolean());
        BaseResponseList<PollObj, List<ExtraDataPoll>> env = new BaseResponseList<>();
        env.setType("success");
        env.setTypeInt(2);
        env.setMessage("");
        env.setData(active ? list(orEmpty(exam(examId).get("survey")), PollObj.class) : new ArrayList<>());
        env.setExtraData(list(db.getAsJsonArray("surveyItems"), ExtraDataPoll.class));
        return env;
    }

    private Object surveyAnswer(JsonObject user, JsonObject b) {
        JsonObject rec = examUser(user, str(b, "ExamId"));
        if (rec == null || !rec.has("start")) {
            BaseResponse<Object> env = envelope(null, 0, "");
            env.setMessageVClass("Start the exam before the survey.");
            return env;
        }
        String[] questions = str(b, "StrPackageQuestionID").split(","), values = str(b, "Strvalue").split(","), items = str(b, "StrIteamID").split(",");
        JsonObject answers = new JsonObject();
        for (int i = 0; i < questions.length; i++) {
            if (questions[i].isEmpty()) continue;
            JsonObject a = new JsonObject();
            a.addProperty("IteamID", i < items.length ? items[i] : "");
            a.addProperty("value", i < values.length ? values[i] : "");
            answers.add(questions[i], a);
        }
        rec.add("survey", answers);
        rec.addProperty("AnswerDesc", str(b, "AnswerDesc"));
        rec.addProperty("surveyDone", true);
        return envelope("Thank you.", 2, "");
    }

    private RepeatExamDetail repeatDetail(JsonObject user, String examId) {
        JsonObject e = exam(examId), rec = examUser(user, examId);
        JsonObject d = new JsonObject();
        d.addProperty("ExamName", str(node(examId), "ExamName"));
        d.addProperty("ExamRelation_ExamCounter", num(e, "repeats"));
        d.addProperty("repeatCounter", rec == null ? 0 : num(rec, "repeatCounter"));
        d.addProperty("ExamPrice", num(e, "repeatPrice"));
        d.addProperty("credit", num(user, "credit"));
        d.addProperty("newDate", now());
        d.addProperty("endDate", str(node(examId), "EndDateExam"));
        if (rec != null && rec.has("mark")) d.addProperty("mark", num(rec, "mark"));
        return gson.fromJson(d, RepeatExamDetail.class);
    }

    private JsonObject repeatExam(JsonObject user, String examId) {
        JsonObject e = exam(examId), rec = examUser(user, examId), r = new JsonObject();
        long price = num(e, "repeatPrice"), credit = num(user, "credit");
        String missing = null;
        if (rec == null || !finished(rec)) missing = "The exam has not been taken yet.";
        else if (num(rec, "state") == 2) missing = "The exam is already passed.";
        else if (num(rec, "repeatCounter") >= num(e, "repeats")) missing = "No repeats are left for this exam.";
        else if (credit < price) missing = "A repeat costs " + price + " rial; your credit is " + credit + " rial. Buy a credit package first.";
        r.addProperty("Status", missing == null);
        if (missing != null) {
            r.addProperty("Description", missing);
            return r;
        }
        user.addProperty("credit", String.valueOf(credit - price));
        rec.addProperty("repeatCounter", num(rec, "repeatCounter") + 1);
        JsonObject log = new JsonObject();
        log.addProperty("row", array(rec, "log").size() + 1);
        log.addProperty("ExamName", str(node(examId), "ExamName"));
        log.addProperty("name", str(user, "FullName"));
        log.addProperty("repeatTime", now());
        log.addProperty("Log_Desc", "Repeat " + num(rec, "repeatCounter") + " after a mark of " + num(rec, "mark") + "; " + price + " rial");
        array(rec, "log").add(log);
        for (String key : new String[]{"start", "finish", "state", "mark", "answers", "texts", "certificate"}) rec.remove(key);
        r.addProperty("Description", "You can take the exam again.");
        return r;
    }

    // ---- certificates ----

    private Certificate certificate(JsonObject user, JsonObject rec) {
        JsonObject e = exam(str(rec, "ExamId")), c = new JsonObject();
        String path = str(rec, "certificate");
        c.addProperty("UserName", str(user, "FullName"));
        c.addProperty("IsEnabled", "true");
        c.addProperty("IsShow", "true");
        c.addProperty("ExamUserId", str(rec, "examUserId"));
        c.addProperty("Cid", str(rec, "examUserId"));
        c.addProperty("ExamId", str(rec, "ExamId"));
        c.addProperty("ExamName", str(node(str(rec, "ExamId")), "ExamName"));
        c.addProperty("name", str(user, "FullName"));
        c.addProperty("mark", str(rec, "mark"));
        c.addProperty("examTime", str(rec, "finish"));
        c.addProperty("Certificate_Path", path);
        c.addProperty("IsAccept", String.valueOf(!path.isEmpty()));
        c.addProperty("IsSurveyActive", String.valueOf(orEmpty(e.get("survey")).size() > 0 && !rec.get("surveyDone").getAsBoolean()));
        return gson.fromJson(c, Certificate.class);
    }

    /** The address of the exam's certificate file, which AcceptUserCertificate issues. */
    private String certificateAddress(JsonObject rec) {
        return url() + "files/certificate-" + str(rec, "examUserId") + ".png";
    }

    /** The certificate with its file's address, so one not yet issued can be reviewed before accepting. */
    private Certificate certificateFile(JsonObject user, JsonObject rec) {
        Certificate c = certificate(user, rec);
        c.setCertificate_Path(certificateAddress(rec));
        return c;
    }

    private List<Certificate> certificates(JsonObject user) {
        List<Certificate> result = new ArrayList<>();
        for (JsonElement r : db.getAsJsonArray("examUsers")) {
            JsonObject rec = r.getAsJsonObject();
            if (str(rec, "UserId").equals(str(user, "UserId")) && num(rec, "state") == 2 && finished(rec)
                    && exam(str(rec, "ExamId")).get("certificate").getAsBoolean()) {
                Certificate c = certificate(user, rec);
                JsonObject withRow = gson.toJsonTree(c).getAsJsonObject();
                withRow.addProperty("Row", String.valueOf(result.size() + 1));
                result.add(gson.fromJson(withRow, Certificate.class));
            }
        }
        return result;
    }

    private Object acceptCertificate(JsonObject user, String examUserId) {
        JsonObject rec = examUserById(user, examUserId);
        if (num(rec, "state") != 2 || !exam(str(rec, "ExamId")).get("certificate").getAsBoolean()) return envelope(null, 0, "The exam is not passed.");
        if (certificate(user, rec).getIsSurveyActive().equals("true")) return envelope(null, 0, "Answer the survey first.");
        if (str(rec, "certificate").isEmpty()) rec.addProperty("certificate", certificateAddress(rec));
        return envelope(str(rec, "certificate"), 2, "");
    }

    // ---- news and timeline ----

    private JsonArray news(JsonObject user, String type, JsonObject f) {
        JsonArray result = new JsonArray();
        boolean chart = type.equals("ShowChartNews");
        String id = chart ? str(f, "chartNews_ID") : str(f, "News_ID");
        // class news are asked for with any node of the class, a section's id among them
        JsonObject top = root(node(str(f, "ExamId")));
        String classId = top == null ? str(f, "ExamId") : str(top, "ExamID");
        for (JsonElement e : db.getAsJsonArray("news")) {
            JsonObject n = e.getAsJsonObject();
            boolean kind = chart ? n.has("chartId") : n.has("ExamId");
            if (!kind) continue;
            if (!id.isEmpty()) {
                if (str(n, "NewsID").equals(id) && (chart || str(n, "ExamId").equals(classId))) result.add(n);
            } else if (chart ? str(f, "isGeneral").equals("true") || str(n, "chartId").equals(str(user, "chartId"))
                    : str(n, "ExamId").equals(classId)) {
                result.add(n);
            }
        }
        return result;
    }

    private static JsonObject boxed(long value) {
        JsonObject o = new JsonObject();
        o.addProperty("value", value);
        return o;
    }

    /** A post as TimeLineViewModel shows it: its Optional counts as {"value":n}, its answers under Comments. */
    private JsonObject post(JsonObject user, JsonObject p) {
        JsonObject v = new JsonObject(), author = find(users(), "UserId", str(p, "UserId")), mini = new JsonObject();
        v.addProperty("Id", num(p, "Id"));
        v.addProperty("IsShow", true);
        v.add("UserId", boxed(num(p, "UserId")));
        v.addProperty("Html", str(p, "Html"));
        v.add("LikeCount", boxed(array(p, "likes").size()));
        v.add("DislikeCount", boxed(array(p, "dislikes").size()));
        v.add("IsActive", boxed(num(p, "IsActive")));
        v.addProperty("CreationDate", str(p, "CreationDate"));
        v.add("ParentId", boxed(num(p, "ParentId")));
        v.addProperty("PrettyTime", str(p, "CreationDate").replace('T', ' '));
        v.add("TimeLineDetails", new JsonArray());
        JsonArray comments = new JsonArray();
        for (JsonElement c : db.getAsJsonArray("timeline")) {
            if (num(c.getAsJsonObject(), "ParentId") == num(p, "Id")) comments.add(post(user, c.getAsJsonObject()));
        }
        v.add("Comments", comments);
        for (String key : new String[]{"UserId", "FirstName", "LastName", "FullName", "Profile_img"}) {
            if (author != null && author.has(key)) mini.add(key, author.get(key));
        }
        v.add("User", mini);
        v.addProperty("LikedByMe", contains(array(p, "likes"), str(user, "UserId")));
        v.addProperty("DisLikedByMe", contains(array(p, "dislikes"), str(user, "UserId")));
        v.addProperty("isAdmin", false);
        JsonObject discussion = new JsonObject();
        discussion.addProperty("id", num(p, "discussionId"));
        v.add("discussion", discussion);
        return v;
    }

    private JsonArray timeline(JsonObject user, String name, String id, JsonObject b) {
        JsonArray posts = db.getAsJsonArray("timeline");
        Set<String> discussions = new HashSet<>();
        for (JsonElement d : orEmpty(b.get("discussionIds"))) {
            discussions.add(d.isJsonObject() ? str(d.getAsJsonObject(), "value") : d.getAsString());
        }
        if (name.equals("TimeLineAddPost")) {
            JsonObject p = new JsonObject();
            p.addProperty("Id", posts.size() + 1);
            p.addProperty("UserId", user.get("UserId").getAsInt());
            p.addProperty("Html", str(b, "Html"));
            p.addProperty("IsActive", 1);
            p.addProperty("ParentId", num(b, "ParentId"));
            p.addProperty("discussionId", num(b, "discussionId"));
            p.addProperty("ExamId", str(find(posts, "Id", String.valueOf(num(b, "ParentId"))) == null ? new JsonObject()
                    : find(posts, "Id", String.valueOf(num(b, "ParentId"))), "ExamId"));
            p.addProperty("CreationDate", now());
            posts.add(p);
            return singleton(post(user, p));
        }
        if (name.endsWith("Toggle")) {
            JsonObject p = find(posts, "Id", id);
            if (p == null) throw new Reply(404, envelope(null, 0, "No such post."));
            JsonArray mine = array(p, name.startsWith("TimeLineLike") ? "likes" : "dislikes"), kept = new JsonArray();
            for (JsonElement u : mine) if (!u.getAsString().equals(str(user, "UserId"))) kept.add(u);
            if (kept.size() == mine.size()) kept.add(str(user, "UserId"));
            p.add(name.startsWith("TimeLineLike") ? "likes" : "dislikes", kept);
            return singleton(post(user, p));
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : posts) {
            JsonObject p = e.getAsJsonObject();
            if (num(p, "ParentId") != 0) continue;
            boolean match = name.equals("TimeLineByExam") ? str(p, "ExamId").equals(str(b, "ExamId"))
                    : discussions.contains(str(p, "discussionId")) || str(p, "discussionId").equals(str(b, "Id"));
            if (match) hits.add(p);
        }
        int page = Math.max(1, (int) num(b, "Page")), size = num(b, "PageSize") > 0 ? (int) num(b, "PageSize") : 20;
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) result.add(post(user, hits.get(i)));
        return result;
    }

    // ---- files ----

    private static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "png": return "image/png";
            case "jpg": return "image/jpeg";
            case "pdf": return "application/pdf";
            case "apk": return "application/vnd.android.package-archive";
            case "zip": return "application/zip";
            case "mp4": return "video/mp4";
            case "html": return "text/html; charset=utf-8";
            default: return "application/octet-stream";
        }
    }

    /** The small files this server hands out, made on request (an uploaded picture is kept as sent). */
    private byte[] file(String name) throws IOException {
        // Files other than uploads are made from the name alone and hold no course content. The
        // pictures are 64 by 64 and of one colour, whose hue comes from the name's hash. An apk or
        // zip is an archive holding only a README. The mp4 file holds a fixed 32-byte header and
        // no video.
        if (uploads.containsKey(name)) return uploads.get(name);
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        switch (ext) {
            case "png":
            case "jpg": {
                BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
                for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
                ImageIO.write(img, ext.equals("png") ? "png" : "jpg", out);
                return out.toByteArray();
            }
            case "apk":
            case "zip":
                try (ZipOutputStream zip = new ZipOutputStream(out)) {
                    zip.putNextEntry(new ZipEntry("README.txt"));
                    zip.write(("Stand-in file " + name + "\n").getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                }
                return out.toByteArray();
            case "pdf":
                return ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                        + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 100]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n")
                        .getBytes(StandardCharsets.US_ASCII);
            case "html":
                return ("<html><body><h3>" + name + "</h3><p>A text page of the course.</p></body></html>").getBytes(StandardCharsets.UTF_8);
            case "mp4": {
                byte[] box = new byte[32];
                byte[] head = {0, 0, 0, 32, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'i', 's', 'o', '2', 'a', 'v', 'c', '1', 'm', 'p', '4', '1'};
                System.arraycopy(head, 0, box, 0, 32);
                return box;
            }
            default:
                throw new Reply(404, envelope(null, 0, "No such file."));
        }
    }
}
