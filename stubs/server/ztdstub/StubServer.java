/*
 * Runs an HttpServer on the loopback address, with one handler that serves stored uploads, the
 * feedback page, the public key, or else a JSON answer. To build that answer, answer first reads
 * the request into one params object: query or form pairs, multipart fields and files, or a JSON
 * body, which may be RSA-encrypted or wrapped in header/body. It then resolves the path through
 * the common switch, then each Area in list order, then the upload fallback, and last the
 * token-checked account paths; a path nothing claims gets a 404 envelope. serve holds the server
 * lock while it does this, so the shared lists and maps change one request at a time, and handle
 * counts requests in flight for quietFor.
 */
package ztdstub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

/**
 * Stand-in for the app's back-end server: the host behind RetrofitUtils.getZtdBaseUrl()/getZydBaseUrl()
 * and HttpConstants (ZTD_BASE_URL, COMMON_URL = base + "ajax/app/", IMG_URL = base + "upload/"),
 * which the project does not have. It listens on 127.0.0.1 only, holds its own RSA key pair (the app
 * encrypts with the "server.public.key" setting), reads every request shape the app sends
 * ({"data": base64(RSA(json))}, plain {"body": ...}, form posts, GET queries, multipart uploads) and
 * keeps accounts, tokens, SMS codes, uploads, page records and notices in memory. Operator content
 * (app version, agreements, industries, agencies, policies, news) comes from stubs/server/seed.json.
 * Replies carry statusCode/statusMsg and code/msg (2000 success, 3008 bad token, 4001 update follows).
 * Run: java -cp <test classpath> ztdstub.StubServer [port] [seed.json]
 */
public class StubServer implements HttpHandler {
    static final int OK = 2000, BAD_TOKEN = 3008, PAGE_SIZE = 10;
    private static final String RAW = "stand-in raw body";
    static final Set<String> ACCOUNT_PATHS = new HashSet<>(Arrays.asList("ztd/enterprise/select", "ztd/contact/select",
            "ztd/enterprise/update", "ztd/enterprise/enterIndustry", "ztd/uploadFiles", "ztd/enterPark/selectBindPark",
            "ztd/contact/update"));

    private final HttpServer http;
    private final KeyPair keys;
    final JSONObject seed;
    /** The seed file's folder, which also holds the web pages the server serves (feedback/index.html). */
    private final String home;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private int nextId = 1000;
    private final AtomicInteger answering = new AtomicInteger();
    private volatile long answered;

    /** What the server stored; tests read these. Records are the analytics posts, each with its "path". */
    public final List<JSONObject> enterprises = new CopyOnWriteArrayList<>();
    public final List<JSONObject> contacts = new CopyOnWriteArrayList<>();
    public final List<JSONObject> records = new CopyOnWriteArrayList<>();
    public final List<JSONObject> notices = new CopyOnWriteArrayList<>();
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Collections (bookmarks): userId, type (1 agency, 2 policy, 3 news, 4 goods, 5 notice), pkId, createTime. */
    public final List<JSONObject> collections = new CopyOnWriteArrayList<>();

    /** The areas of the app's server, each answering its own paths after the common ones here. */
    public final Users users = new Users(this);
    public final Supply supply = new Supply(this);
    public final Policies policies = new Policies(this);
    public final Funding funding = new Funding(this);
    public final News news = new News(this);
    public final Entrust entrust = new Entrust(this);
    public final ParkNotices parkNotices = new ParkNotices(this);
    public final Meetings meetings = new Meetings(this);
    public final Messages messages = new Messages(this);
    private final List<Area> areas = Arrays.asList(users, supply, policies, funding, news, entrust, parkNotices, meetings, messages);

    private StubServer(int port, String seedPath) throws Exception {
        seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8));
        home = Paths.get(seedPath).toAbsolutePath().getParent().toString();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        keys = generator.generateKeyPair();
        files.put(seed.getJSONObject("app").getString("url").replaceFirst("^upload/", ""), "stand-in apk".getBytes(StandardCharsets.UTF_8));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this);
        http.start();
    }

    public static StubServer start(int port) {
        return start(port, "stubs/server/seed.json");
    }

    public static StubServer start(int port, String seedPath) {
        try {
            return new StubServer(port, seedPath);
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "stubs/server/seed.json");
        System.out.println("stand-in server: " + server.url());
        System.out.println("public key (server.public.key): " + server.publicKey());
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Base64 of the X.509 public key, the app's "server.public.key" setting. */
    public String publicKey() {
        return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
    }

    /** The last SMS code made for this phone (valid until the next one is made), or null. */
    public String smsCode(String phone) {
        return codes.get(phone);
    }

    /** A new token for this account, as a login on an earlier run of the app would have left it. */
    public synchronized String token(String sysId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, sysId);
        return token;
    }

    /** Sets the app version that ztd/version/select offers. */
    public synchronized void setAppVersion(String version, boolean isForce) {
        seed.getJSONObject("app").put("version", version);
        seed.getJSONObject("app").put("isForce", isForce);
    }

    public synchronized JSONObject addEnterprise(String name, String phone, String password) {
        JSONObject e = record("enterpriseId", "{enterpriseUserName:'',socialCode:'',enterpriseLogo:'',parkId:'0',parkName:'',"
                + "parkStatus:'3',ztdStatus:'',industryIds:[],industryTime:0}");
        e.put("enterpriseName", name);
        e.put("passWord", password);
        e.put("phoneNum", phone == null ? "" : phone);
        enterprises.add(e);
        return e;
    }

    /** The operator's approval of a park application: the enterprise (and so its contacts) is in this park of seed.json. */
    public synchronized void joinPark(JSONObject enterprise, String parkId) {
        JSONObject park = find(seed.getJSONArray("parks").toJavaList(JSONObject.class), "parkId", parkId);
        enterprise.put("parkId", parkId);
        enterprise.put("parkName", park.getString("parkName"));
        enterprise.put("parkStatus", "1");
    }

    /** A contact (person account); enterpriseId "" for one that belongs to no enterprise. */
    public synchronized JSONObject addContact(String name, String phone, String password, String enterpriseId) {
        JSONObject c = record("contactId", "{position:'',isDefault:false,contactHead:'',parkId:'0',parkStatus:'3'}");
        c.put("contactName", name);
        c.put("passWord", password);
        c.put("phoneNum", phone);
        c.put("enterpriseId", enterpriseId == null ? "" : enterpriseId);
        contacts.add(c);
        return c;
    }

    /** A message for a user, as push would announce it; unread until ztd/notice/updateRead. */
    public synchronized JSONObject addNotice(String userId, int parentType, int childType, String title, String content) {
        JSONObject n = record("pkid", "{readStatus:0}");
        n.remove("sysId");
        n.put("userId", userId);
        n.put("parentType", parentType);
        n.put("childType", childType);
        n.put("title", title);
        n.put("content", content);
        notices.add(n);
        return n;
    }

    /** A new record from the template, with a fresh id under "sysId" and idKey, and its createTime/time. */
    JSONObject record(String idKey, String template) {
        JSONObject r = JSON.parseObject(template);
        String id = String.valueOf(nextId++);
        r.put("sysId", id);
        r.put(idKey, id);
        r.put(idKey.equals("pkid") ? "time" : "createTime", now());
        return r;
    }

    /** The enterprise or contact with this sysId, or null. */
    public JSONObject account(String sysId) {
        for (List<JSONObject> list : Arrays.asList(enterprises, contacts)) {
            JSONObject a = find(list, "sysId", sysId);
            if (a != null) return a;
        }
        return null;
    }

    /** Has the server answered nothing for this long, with no request under way? (A test's run ends quietly.) */
    public boolean quietFor(long millis) {
        return answering.get() == 0 && System.currentTimeMillis() - answered >= millis;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        answering.incrementAndGet();
        try {
            serve(ex);
        } finally {
            answered = System.currentTimeMillis();
            answering.decrementAndGet();
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        String type = "application/json;charset=utf-8";
        int status = 200;
        byte[] out;
        try {
            synchronized (this) {
                if (path.startsWith("upload/")) {
                    out = files.get(path.substring(7));
                    type = URLConnection.guessContentTypeFromName(path);
                    if (out == null) {
                        status = 404;
                        out = new byte[0];
                    }
                } else if (path.equals("feedback/index.html")) {
                    out = Files.readAllBytes(Paths.get(home, path));
                    type = "text/html;charset=utf-8";
                } else if (path.equals("stub/publicKey")) {
                    out = publicKey().getBytes(StandardCharsets.UTF_8);
                    type = "text/plain";
                } else {
                    JSONObject answer = answer(path, ex);
                    if (answer == null) {
                        System.out.println("[stand-in] no such endpoint: " + path);
                        status = 404;
                        answer = reply(404, "stand-in has no endpoint " + path, null);
                    }
                    out = JSON.toJSONString(answer.containsKey(RAW) ? answer.get(RAW) : answer).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Reads the request in whatever shape it came and answers it from the state. */
    private JSONObject answer(String path, HttpExchange ex) throws IOException {
        JSONObject p = new JSONObject();
        JSONObject head = new JSONObject();
        List<String> uploads = new ArrayList<>();
        byte[] raw = readAll(ex);
        String text = new String(raw, StandardCharsets.UTF_8);
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        // A JSON body carries all; otherwise the query holds the params (GET, form, multipart).
        if (!text.trim().startsWith("{")) form(ex.getRequestURI().getRawQuery(), p);
        if (contentType.contains("multipart/")) {
            multipart(raw, contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), p, uploads);
        } else if (contentType.contains("x-www-form-urlencoded")) {
            form(text, p);
        } else if (text.trim().startsWith("{")) {
            JSONObject o = JSON.parseObject(text);
            if (o.get("data") instanceof String && !o.containsKey("body")) {
                String plain = decrypt(o.getString("data"));
                if (plain == null) {
                    System.out.println("[stand-in] could not decrypt " + path + " (app not using this server's public key?)");
                    return reply(500, "服务器无法解密请求", null);
                }
                o = JSON.parseObject(plain.replace("%2b", "+"));
            }
            if (o.containsKey("body") || o.containsKey("header")) {
                if (o.getJSONObject("header") != null) head = o.getJSONObject("header");
                if (o.getJSONObject("body") != null) p.putAll(o.getJSONObject("body"));
            } else {
                p.putAll(o);
            }
        }
        String token = first(head.getString("token"), p.getString("token"), ex.getRequestHeaders().getFirst("Token"));
        JSONObject me = token == null || tokens.get(token) == null ? null : account(tokens.get(token));
        System.out.println("[stand-in] " + path + " " + p);
        switch (path) {
            case "ajax/app/userinc/hidingstrategy.ashx":
                return reply(OK, "", seed.getString("privacy"));
            case "ajax/app/userinc/useragreement.ashx":
                return reply(OK, "", seed.getJSONObject("agreements").getJSONObject("1").getString("content"));
            case "ztd/version/select": {
                JSONObject app = seed.getJSONObject("app");
                JSONObject d = new JSONObject();
                d.put("version", app.getString("version"));
                d.put("url", url() + app.getString("url"));
                d.put("isForce", app.getBooleanValue("isForce"));
                return newer(app.getString("version"), p.getString("version"))
                        ? reply(4001, "发现新版本", d) : reply(OK, "已是最新版本", d);
            }
            case "ztd/agreement/select": {
                JSONObject a = seed.getJSONObject("agreements").getJSONObject(p.getString("type"));
                if (a == null) return reply(3001, "协议不存在", null);
                a = a.clone();
                a.put("type", p.getString("type"));
                return reply(OK, "", new JSONArray(Arrays.asList((Object) a)));
            }
            case "ztd/aboutUs/select":
                return reply(OK, "", seed.getString("aboutUs"));
            case "ztd/verificationCode": {
                String phone = p.getString("phoneNum");
                if (empty(phone)) return reply(3001, "请输入手机号", null);
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("[stand-in] SMS code for " + phone + ": " + code);
                return reply(OK, "发送成功", null);
            }
            case "ztd/checkCode":
                return codeOk(p) ? reply(OK, "验证成功", null) : reply(3005, "验证码错误", null);
            case "ztd/checkName":
                return find(enterprises, "enterpriseName", p.getString("enterpriseName")) != null
                        ? reply(3006, "该企业名称已被注册", null) : reply(OK, "可以注册", null);
            case "ztd/login":
                return login(p);
            case "ztd/loginByCode": {
                if (!codeOk(p)) return reply(3005, "验证码错误", null);
                JSONObject c = find(contacts, "phoneNum", p.getString("phoneNum"));
                if (c == null) return reply(3003, "该手机号未注册", null);
                return session(c, p, "登录成功");
            }
            case "ztd/logOut":
                if (account(p.getString("userId")) == null) return reply(3004, "用户不存在", null);
                if (token != null) tokens.remove(token);
                return reply(OK, "退出成功", null);
            case "ztd/enterprise/insert":
                return registerEnterprise(p, me);
            case "ztd/contact/insert":
                return insertContact(p, me);
            case "ztd/updatePassWord":
                return updatePassword(p, me);
            case "ztd/industry/select": {
                JSONArray list = seed.getJSONObject("industries").getJSONArray(p.getString("type"));
                return reply(OK, "", list == null ? new JSONArray() : list);
            }
            case "ztd/dataMonitor/insert":
            case "ztd/checkCidStatus": {
                JSONObject rec = p.clone();
                rec.put("path", path);
                records.add(rec);
                return reply(OK, "", null);
            }
            case "ztd/industryList":
                return reply(OK, "", seed.getJSONArray("newsIndustries"));
            case "ztd/industryById": {
                JSONObject d = new JSONObject();
                JSONArray list = new JSONArray();
                for (Object o : seed.getJSONArray("news")) {
                    JSONObject n = (JSONObject) o;
                    if (matches(n.getString("industryId"), p.getString("industryId"))
                            && contains(n.getString("title"), p.getString("keyword"))) list.add(n);
                }
                d.put("list", page(list, p, d, "pageTotal"));
                return reply(OK, "", d);
            }
            case "ztd/notice/unRead": {
                int n = 0;
                for (JSONObject m : notices) {
                    if (m.getString("userId").equals(p.getString("userId")) && m.getIntValue("readStatus") == 0) n++;
                }
                return reply(OK, "", n);
            }
            case "ztd/notice/updateRead":
                for (JSONObject m : notices) {
                    if (m.getString("pkid").equals(p.getString("pkid")) && m.getString("userId").equals(p.getString("userId"))) {
                        m.put("readStatus", 1);
                    }
                }
                return reply(OK, "", null);
            case "ztd/myCollection/select":
                return empty(p.getString("pkId")) ? supply.collections(p) : reply(OK, "", collected(p));
            case "ztd/myCollection/insert": {
                JSONArray found = collected(p);
                if ("1".equals(p.getString("index"))) {
                    collections.removeAll(found);
                    return reply(OK, "取消收藏", null);
                }
                if (found.isEmpty()) {
                    JSONObject c = record("collectionId", "{}");
                    for (String k : new String[]{"userId", "type", "pkId"}) c.put(k, str(p, k));
                    collections.add(c);
                }
                return reply(OK, "收藏成功", null);
            }
        }
        for (Area area : areas) {
            JSONObject a = area.answer(path, p, me, uploads);
            if (a != null) return a;
        }
        // Any other upload (the UploadService paths): the file is kept and its URL answered.
        if (!uploads.isEmpty() && !path.equals("ztd/uploadFiles")) return reply(OK, "上传成功", uploads.get(0));
        // The rest act on an account: they need a token the server gave out.
        if (!ACCOUNT_PATHS.contains(path)) return null;
        if (me == null) return expired();
        switch (path) {
            case "ztd/enterprise/select": {
                JSONObject e = find(enterprises, "sysId", p.getString("sysId"));
                return e == null ? reply(3004, "企业不存在", null) : reply(OK, "", info(e));
            }
            case "ztd/contact/select": {
                if (!empty(p.getString("sysId"))) {
                    JSONObject c = find(contacts, "sysId", p.getString("sysId"));
                    return c == null ? reply(3004, "用户不存在", null) : reply(OK, "", info(c));
                }
                JSONArray list = new JSONArray();
                for (JSONObject c : contacts) {
                    if (c.getString("phoneNum").equals(p.getString("phoneNum"))) {
                        JSONObject d = new JSONObject();
                        d.put("sysId", c.get("sysId"));
                        d.put("userName", c.get("contactName"));
                        d.put("phoneNum", c.get("phoneNum"));
                        d.put("head", c.get("contactHead"));
                        d.put("isInvit", !empty(c.getString("enterpriseId")) ? "2" : users.invited(me, c) ? "1" : "0");
                        list.add(d);
                    }
                }
                return reply(OK, "", list);
            }
            case "ztd/enterprise/update":
                return updateEnterprise(p);
            case "ztd/contact/update":
                return updateContact(p, me);
            case "ztd/enterprise/enterIndustry": {
                JSONObject e = find(enterprises, "sysId", p.getString("enterpriseId"));
                if (e == null) return reply(3004, "企业不存在", null);
                JSONArray ids = new JSONArray();
                for (String id : str(p, "industryId").split(",")) {
                    if (!id.isEmpty()) ids.add(id);
                }
                if (!ids.equals(e.getJSONArray("industryIds")) && !daysLeft(e).isEmpty() && !daysLeft(e).equals("0")) {
                    return reply(3009, "行业设置后30天内不可修改", null);
                }
                e.put("industryIds", ids);
                e.put("industryTime", System.currentTimeMillis());
                return reply(OK, "设置成功", null);
            }
            case "ztd/uploadFiles": {
                if (uploads.isEmpty()) return reply(3001, "请选择文件", null);
                if ("0".equals(p.getString("fileType"))) {
                    me.put(contacts.contains(me) ? "contactHead" : "enterpriseLogo", uploads.get(0));
                }
                return reply(OK, "上传成功", uploads.get(0));
            }
            case "ztd/enterPark/selectBindPark": {
                JSONObject a = account(p.getString("userId"));
                JSONObject e = a == null ? null : contacts.contains(a) ? account(a.getString("enterpriseId")) : a;
                return e == null ? reply(3004, "未加入企业", null) : reply(OK, "", info(e));
            }
        }
        return null;
    }

    private JSONObject login(JSONObject p) {
        String name = p.getString("userName");
        JSONObject a = null;
        if ("1".equals(p.getString("userType"))) {
            a = find(contacts, "phoneNum", p.getString("phoneNum"));
        } else if (!empty(name)) {
            for (JSONObject e : enterprises) {
                if (name.equals(e.getString("enterpriseUserName")) || name.equals(e.getString("enterpriseName"))
                        || name.equalsIgnoreCase(e.getString("socialCode"))) a = e;
            }
        } else if (!empty(p.getString("phoneNum"))) {
            a = find(enterprises, "phoneNum", p.getString("phoneNum"));
        }
        if (a == null || !a.getString("passWord").equals(p.getString("passWord"))) {
            return reply(3002, "账号或密码错误", null);
        }
        return session(a, p, "登录成功");
    }

    /** Gives the account a new token; the reply's data is the account's info plus the token. */
    private JSONObject session(JSONObject a, JSONObject p, String msg) {
        a.put("cid", str(p, "cid"));
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a.getString("sysId"));
        JSONObject d = info(a);
        d.put("token", token);
        return reply(OK, msg, d);
    }

    private JSONObject registerEnterprise(JSONObject p, JSONObject me) {
        String name = p.getString("enterpriseName");
        String phone = p.getString("phoneNum");
        if (empty(name)) return reply(3001, "请输入公司名称", null);
        // The second step of a registration by credit code: the new enterprise (logged in, no phone yet) binds its phone.
        JSONObject same = find(enterprises, "enterpriseName", name);
        boolean binding = same != null && same == me && empty(me.getString("phoneNum")) && !empty(phone);
        if (same != null && !binding) return reply(3006, "该企业名称已被注册", null);
        if (!empty(phone)) {
            if (!codeOk(p)) return reply(3005, "验证码错误", null);
            if (find(enterprises, "phoneNum", phone) != null) return reply(3007, "该手机号已被注册", null);
        }
        if (binding) {
            me.put("phoneNum", phone);
            me.put("passWord", p.getString("password"));
            return session(me, p, "注册成功");
        }
        JSONObject e = addEnterprise(name, phone, p.getString("password"));
        e.put("socialCode", str(p, "socialCode"));
        return session(e, p, "注册成功");
    }

    /** Registration of a person (with SMS code), or an enterprise adding a contact (with enterpriseId). */
    private JSONObject insertContact(JSONObject p, JSONObject me) {
        String phone = p.getString("phoneNum");
        String enterpriseId = p.getString("enterpriseId");
        if (empty(phone)) return reply(3001, "请输入手机号", null);
        if (empty(enterpriseId)) {
            if (!codeOk(p)) return reply(3005, "验证码错误", null);
            if (find(contacts, "phoneNum", phone) != null) return reply(3007, "该手机号已被注册", null);
            return session(addContact(phone, phone, p.getString("passWord"), ""), p, "注册成功");
        }
        if (me == null) return expired();
        if (!enterpriseId.equals(me.getString("sysId")) || !enterprises.contains(me)) return reply(3004, "无权限", null);
        if (find(contacts, "phoneNum", phone) != null) return reply(3007, "该手机号已被注册", null);
        JSONObject c = addContact(p.getString("userName"), phone, p.getString("passWord"), enterpriseId);
        c.put("position", str(p, "position"));
        if ("1".equals(p.getString("isDefault"))) {
            for (JSONObject o : contacts) {
                if (enterpriseId.equals(o.getString("enterpriseId"))) o.put("isDefault", o == c);
            }
        }
        return reply(OK, "添加成功", info(c));
    }

    private JSONObject updatePassword(JSONObject p, JSONObject me) {
        String password = p.getString("newPassword");
        if ("1".equals(p.getString("updateType"))) {
            if (!codeOk(p)) return reply(3005, "验证码错误", null);
            JSONObject a = find("1".equals(p.getString("userType")) ? contacts : enterprises, "phoneNum", p.getString("phoneNum"));
            if (a == null) return reply(3003, "该手机号未注册", null);
            a.put("passWord", password);
            return reply(OK, "修改成功", null);
        }
        if (me == null) return expired();
        if (!me.getString("passWord").equals(p.getString("oldPassword"))) return reply(3010, "旧密码输入错误", null);
        me.put("passWord", password);
        return reply(OK, "修改成功", null);
    }

    private JSONObject updateEnterprise(JSONObject p) {
        JSONObject e = find(enterprises, "sysId", p.getString("sysId"));
        if (e == null) return reply(3004, "企业不存在", null);
        String name = p.getString("enterpriseName");
        String userName = p.getString("userName");
        JSONObject other = find(enterprises, "enterpriseName", name);
        if (other != null && other != e) return reply(3006, "该企业名称已被注册", null);
        other = find(enterprises, "enterpriseUserName", userName);
        if (!empty(userName) && other != null && other != e) return reply(3006, "该账号已存在", null);
        if (!empty(name)) e.put("enterpriseName", name);
        if (!empty(userName)) e.put("enterpriseUserName", userName);
        if (!empty(p.getString("password"))) e.put("passWord", p.getString("password"));
        if (!empty(p.getString("socialCode"))) e.put("socialCode", p.getString("socialCode"));
        if (!empty(p.getString("parkStatus"))) e.put("parkStatus", p.getString("parkStatus"));
        return reply(OK, "修改成功", null);
    }

    /** A person changing itself, or its enterprise changing it: the fields sent replace the stored ones. */
    private JSONObject updateContact(JSONObject p, JSONObject me) {
        JSONObject c = find(contacts, "sysId", p.getString("contactId"));
        if (c == null) return reply(3004, "用户不存在", null);
        if (me != c && !me.getString("sysId").equals(c.getString("enterpriseId"))) return reply(3004, "无权限", null);
        JSONObject other = find(contacts, "phoneNum", p.getString("phoneNum"));
        if (other != null && other != c) return reply(3007, "该手机号已被注册", null);
        for (String[] k : new String[][]{{"userName", "contactName"}, {"phoneNum", "phoneNum"}, {"position", "position"}, {"passWord", "passWord"}}) {
            if (!empty(p.getString(k[0]))) c.put(k[1], p.getString(k[0]));
        }
        if ("1".equals(p.getString("isDefault"))) {
            for (JSONObject o : contacts) {
                if (c.getString("enterpriseId").equals(o.getString("enterpriseId"))) o.put("isDefault", o == c);
            }
        }
        return reply(OK, "修改成功", null);
    }

    /** The account as the app's InfoBean.data reads it; a contact carries its enterprise's fields. */
    JSONObject info(JSONObject a) {
        JSONObject d = a.clone();
        d.remove("passWord");
        d.remove("industryIds");
        d.remove("industryTime");
        JSONObject e = contacts.contains(a) ? find(enterprises, "sysId", a.getString("enterpriseId")) : a;
        if (e == null) return d;
        if (e != a) {
            for (String k : new String[]{"enterpriseName", "enterpriseLogo", "enterpriseUserName", "socialCode",
                    "parkId", "parkName", "parkStatus", "ztdStatus"}) {
                d.put(k, e.get(k));
            }
        }
        d.put("social_code", e.get("socialCode"));
        JSONArray names = new JSONArray();
        for (Object o : seed.getJSONObject("industries").getJSONArray("0")) {
            if (e.getJSONArray("industryIds").contains(((JSONObject) o).getString("sysId"))) {
                names.add(((JSONObject) o).getString("name"));
            }
        }
        d.put("industryList", names);
        d.put("dayInterval", daysLeft(e));
        JSONArray list = new JSONArray();
        for (JSONObject c : contacts) {
            if (e.getString("sysId").equals(c.getString("enterpriseId"))) {
                JSONObject item = new JSONObject();
                for (String k : new String[]{"sysId", "contactId", "contactName", "contactHead", "phoneNum", "position", "isDefault"}) {
                    item.put(k, c.get(k));
                }
                list.add(item);
            }
        }
        d.put("contactList", list);
        return d;
    }

    /** The user's collections of the request's type (and pkId, when given), newest first. */
    JSONArray collected(JSONObject p) {
        JSONArray list = new JSONArray();
        for (JSONObject c : collections) {
            if (c.getString("userId").equals(str(p, "userId")) && c.getString("type").equals(str(p, "type"))
                    && matches(c.getString("pkId"), p.getString("pkId"))) list.add(0, c);
        }
        return list;
    }

    /** Days until the industries may change again (30 after they were set), "" if never set. */
    private static String daysLeft(JSONObject e) {
        long set = e.getLongValue("industryTime");
        if (set == 0) return "";
        return String.valueOf(Math.max(0, 30 - (System.currentTimeMillis() - set) / 86400000L));
    }

    /** The requested page (param "page", 10 a page; all when absent); puts the page count under key. */
    static JSONArray page(JSONArray all, JSONObject p, JSONObject into, String key) {
        int pages = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        into.put(key, pages);
        if (empty(p.getString("page"))) return all;
        int from = Math.min(all.size(), (p.getIntValue("page") - 1) * PAGE_SIZE);
        return new JSONArray(all.subList(Math.max(0, from), Math.min(all.size(), from + PAGE_SIZE)));
    }

    /** An answer sent as this body alone (e.g. a bare array), not in the statusCode/data envelope. */
    static JSONObject raw(Object body) {
        return new JSONObject().fluentPut(RAW, body);
    }

    /** The enterprise an account belongs to: itself, or a contact's enterprise ("" for none). */
    String enterpriseId(JSONObject account) {
        return contacts.contains(account) ? str(account, "enterpriseId") : account.getString("sysId");
    }

    /** The operator's content of this key in seed.json. */
    List<JSONObject> seeded(String key) {
        return seed.getJSONArray(key).toJavaList(JSONObject.class);
    }

    /** The answer to a request that needs a login and came with no valid token. */
    static JSONObject expired() {
        return reply(BAD_TOKEN, "登录已失效，请重新登录", null);
    }

    static JSONObject reply(int code, String msg, Object data) {
        JSONObject r = new JSONObject(true);
        r.put("statusCode", code);
        r.put("statusMsg", msg);
        r.put("code", code);
        r.put("msg", msg);
        r.put("success", code == OK);
        r.put("data", data);
        return r;
    }

    boolean codeOk(JSONObject p) {
        String code = codes.get(String.valueOf(p.getString("phoneNum")));
        return code != null && code.equals(p.getString("verificationCode"));
    }

    /** Is a a newer dotted version than b? */
    private static boolean newer(String a, String b) {
        String[] x = String.valueOf(a).split("\\.");
        String[] y = String.valueOf(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(num(x, i), num(y, i));
            if (d != 0) return d > 0;
        }
        return false;
    }

    private static int num(String[] parts, int i) {
        return i < parts.length && parts[i].matches("\\d+") ? Integer.parseInt(parts[i]) : 0;
    }

    /** Empty filter matches all; a value may hold several comma-separated ids; "1" also matches "1-11" (province, city). */
    static boolean matches(String value, String filter) {
        for (String v : String.valueOf(value).split(",")) {
            if (v.equals(filter) || v.startsWith(filter + "-")) return true;
        }
        return empty(filter);
    }

    static boolean contains(String value, String keyword) {
        return empty(keyword) || String.valueOf(value).contains(keyword);
    }

    static JSONObject find(List<JSONObject> list, String key, String value) {
        if (empty(value)) return null;
        for (JSONObject o : list) {
            if (value.equals(o.getString(key))) return o;
        }
        return null;
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static String str(JSONObject p, String key) {
        return p.getString(key) == null ? "" : p.getString(key);
    }

    private static String first(String... values) {
        for (String v : values) {
            if (!empty(v)) return v;
        }
        return null;
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /** Base64 of 128-byte RSA/ECB/PKCS1Padding blocks, as RSAUtils.encryptByPublic makes it; null if it can't. */
    private String decrypt(String data) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            byte[] bytes = Base64.getMimeDecoder().decode(data);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < bytes.length; i += 128) {
                out.write(cipher.doFinal(bytes, i, Math.min(128, bytes.length - i)));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static void form(String text, JSONObject into) throws IOException {
        if (empty(text)) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (pair.isEmpty()) continue;
            into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Fields go into p; each file is stored and served back at the URL added to uploads. */
    private void multipart(byte[] raw, String boundary, JSONObject p, List<String> uploads) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(raw, sep, 0);
        while (at >= 0) {
            int start = at + sep.length + 2;
            int next = indexOf(raw, sep, start);
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] body = Arrays.copyOfRange(raw, headEnd + 4, next - 2);
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (fileName != null) {
                String stored = (nextId++) + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                files.put(stored, body);
                uploads.add(url() + "upload/" + stored);
            } else if (name != null) {
                p.put(name, new String(body, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String attribute(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
