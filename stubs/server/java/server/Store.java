// Part of the stand-in for the app's backend, which cannot be had here (see README, "Stand-ins").
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.StubServer.fail;

/** In-memory state of the stub server, the seeded catalogue, and the answers computed from both. */
final class Store {

    static final class User {
        int id, height, weight, exp, lang;
        String phone = "", pwdHash = "", nickname, headimgurl, signature = "", sex = "", birth = "", city = "";
        String target = "", habit = "", joint = "", improve = "", equipment = "";
        boolean loggedInBefore;
        final Map<String, String> third = new HashMap<>();          // platform type -> openid
        final Set<Integer> following = new LinkedHashSet<>();
        final Set<Integer> plans = new LinkedHashSet<>(), courses = new LinkedHashSet<>();
        final Set<Integer> sysRead = new HashSet<>();
    }

    static final class Post {
        int id, uid, circle;                                        // circle 0 = ordinary post
        String title = "", content = "";
        List<String> cover = new ArrayList<>();
        long time;
        final Set<Integer> likes = new LinkedHashSet<>();
    }

    static final class Comment {
        int id, kind, target, uid, parent;                          // kind 1 article, 2 post
        String content;
        long time;
        final Set<Integer> likes = new LinkedHashSet<>();
    }

    static final class Circle {
        int id, uid;
        String name, content, address, cover;
        long time;
        final Set<Integer> members = new LinkedHashSet<>();
    }

    static final class Training {
        int id, uid, cid, seconds, kcal;
        List<Integer> vids;
        long time;
    }

    static final class Clock {
        int id, uid, img, days;
        String title, signature, window, reminder, day;
        LocalDate start, end;
        Set<Integer> weekdays;
        final List<Map<String, Object>> records = new ArrayList<>();
    }

    static final class Msg {
        int id, to, from, post, postType;                           // postType 2 = circle post
        String kind, text;                                          // kind "comment" or "at"
        long time;
        boolean read;
    }

    static final ZoneId ZONE = ZoneId.systemDefault();
    final File dataDir;
    final JsonObject seed;
    final SecureRandom random = new SecureRandom();
    final long started = now();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Post> posts = new LinkedHashMap<>();
    final Map<Integer, Comment> comments = new LinkedHashMap<>();
    final Map<Integer, Circle> circles = new LinkedHashMap<>();
    final List<Training> trainings = new ArrayList<>();
    final Map<Integer, Clock> clocks = new LinkedHashMap<>();
    final List<Msg> msgs = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, Object[]> sms = new HashMap<>();            // phone -> {code, expiry seconds}
    final Map<String, String> lastSms = new HashMap<>();
    final Map<Integer, Long> picCodes = new HashMap<>();           // picture code -> expiry seconds
    final Map<String, Map<String, Object>> bodyResults = new HashMap<>(); // "uid:stid" -> result
    final Set<String> articleLikes = new HashSet<>();
    final Map<Integer, Integer> articleHits = new HashMap<>();
    final List<Map<String, String>> opinions = new ArrayList<>();
    int nextUser = 1, nextPost = 1, nextComment = 1, nextCircle = 1, nextTraining = 1, nextClock = 1,
            nextRecord = 1, nextMsg = 1, nextUpload = 1;

    Store(File dataDir) {
        this.dataDir = dataDir;
        try {
            byte[] b = Files.readAllBytes(new File(dataDir, "seed.json").toPath());
            seed = new JsonParser().parse(new String(b, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json in " + dataDir, e);
        }
    }

    // ---- small helpers ----

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static LocalDate date(long seconds) {
        return Instant.ofEpochSecond(seconds).atZone(ZONE).toLocalDate();
    }

    static String fmt(long seconds, String pattern) {
        return DateTimeFormatter.ofPattern(pattern).format(Instant.ofEpochSecond(seconds).atZone(ZONE));
    }

    /** An ordered map from key/value pairs. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static String hash(String pwd) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(pwd.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    JsonArray arr(String key) {
        return seed.getAsJsonArray(key);
    }

    List<JsonObject> list(String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(key)) l.add(e.getAsJsonObject());
        return l;
    }

    JsonObject find(String key, int id) {
        for (JsonObject o : list(key)) if (o.get("id").getAsInt() == id) return o;
        return null;
    }

    static int gi(JsonObject o, String k) {
        return o.get(k).getAsInt();
    }

    static String gs(JsonObject o, String k) {
        return o.get(k).getAsString();
    }

    // ---- lookups ----

    User user(int id) {
        User u = users.get(id);
        if (u == null) throw fail("用户不存在");
        return u;
    }

    User byPhone(String phone) {
        for (User u : users.values()) if (phone.equals(u.phone)) return u;
        return null;
    }

    Post post(int id) {
        Post p = posts.get(id);
        if (p == null) throw fail("动态不存在或已删除");
        return p;
    }

    Comment comment(int id) {
        Comment c = comments.get(id);
        if (c == null) throw fail("评论不存在或已删除");
        return c;
    }

    Circle circle(int id) {
        Circle c = circles.get(id);
        if (c == null) throw fail("圈子不存在");
        return c;
    }

    JsonObject course(int id) {
        JsonObject c = find("courses", id);
        if (c == null) throw fail("课程不存在");
        return c;
    }

    JsonObject video(int id) {
        JsonObject v = find("videos", id);
        if (v == null) throw fail("动作不存在");
        return v;
    }

    List<JsonObject> courseVideos(JsonObject course) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : course.getAsJsonArray("videos")) l.add(video(e.getAsInt()));
        return l;
    }

    User newUser(String phone) {
        User u = new User();
        u.id = nextUser++;
        u.phone = phone;
        u.nickname = "用户" + (phone.length() >= 4 ? phone.substring(phone.length() - 4) : String.valueOf(u.id));
        u.headimgurl = "";
        users.put(u.id, u);
        return u;
    }

    // ---- SMS codes ----

    String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(phone, new Object[]{code, now() + 300});
        lastSms.put(phone, code);
        // The code only goes to standard output and into lastSms, where StubServer.lastSmsCode can
        // read it back; no text message is sent, whereas the real backend delivers the code to the
        // phone by SMS.
        System.out.println("[sms] code " + code + " sent to " + phone + " (valid 5 minutes)");
        return code;
    }

    /** Checks and consumes the SMS code sent to phone. */
    void checkSms(String phone, String code) {
        Object[] s = sms.get(phone);
        if (s == null || !s[0].equals(code)) throw fail("验证码错误");
        if ((Long) s[1] < now()) {
            sms.remove(phone);
            throw fail("验证码已过期，请重新获取");
        }
        sms.remove(phone);
    }

    // ---- totals, levels, medals ----

    List<Training> trainingsOf(int uid) {
        List<Training> l = new ArrayList<>();
        for (Training t : trainings) if (t.uid == uid) l.add(t);
        return l;
    }

    int postCount(int uid) {
        int n = 0;
        for (Post p : posts.values()) if (p.uid == uid) n++;
        return n;
    }

    int fans(int uid) {
        int n = 0;
        for (User u : users.values()) if (u.following.contains(uid)) n++;
        return n;
    }

    /** Totals by medal category: day (training days), drilltime (minutes), fat (kcal), dynamic (posts). */
    Map<String, Integer> totals(int uid) {
        Set<LocalDate> days = new HashSet<>();
        int seconds = 0, kcal = 0;
        for (Training t : trainingsOf(uid)) {
            days.add(date(t.time));
            seconds += t.seconds;
            kcal += t.kcal;
        }
        Map<String, Integer> m = new LinkedHashMap<>();
        m.put("day", days.size());
        m.put("drilltime", seconds / 60);
        m.put("fat", kcal);
        m.put("dynamic", postCount(uid));
        return m;
    }

    static String totalKey(int sortId) {
        switch (sortId) {
            case 1: return "day";
            case 2: return "drilltime";
            case 4: return "fat";
            case 5: return "dynamic";
            default: return null;
        }
    }

    int[] levels() {
        JsonArray a = arr("levels");
        int[] l = new int[a.size()];
        for (int i = 0; i < l.length; i++) l[i] = a.get(i).getAsInt();
        return l;
    }

    int level(int exp) {
        int[] l = levels();
        int lv = 1;
        for (int i = 0; i < l.length; i++) if (exp >= l[i]) lv = i + 1;
        return lv;
    }

    /** {level, exp inside the level, exp still needed, exp total at the next level}. */
    int[] levelInfo(int exp) {
        int[] l = levels();
        int lv = level(exp);
        int next = lv < l.length ? l[lv] : l[l.length - 1];
        return new int[]{lv, exp - l[lv - 1], Math.max(0, next - exp), next};
    }

    /** All medals, grouped by category, with the user's reached flag. */
    List<Map<String, Object>> medalSorts(int uid) {
        Map<String, Integer> tot = totals(uid);
        List<Map<String, Object>> sorts = new ArrayList<>();
        for (JsonObject s : list("medal_sorts")) {
            List<Map<String, Object>> medals = new ArrayList<>();
            for (JsonElement c : s.getAsJsonArray("conditions")) medals.add(medal(s, medals.size() + 1, c.getAsInt(), tot));
            sorts.add(m("id", gi(s, "sort_id"), "sort_id", gi(s, "sort_id"), "sort_name", gs(s, "sort_name"), "list", medals));
        }
        return sorts;
    }

    Map<String, Object> medal(JsonObject sort, int tier, int condition, Map<String, Integer> tot) {
        int sortId = gi(sort, "sort_id");
        String key = totalKey(sortId);
        int have = key == null ? 0 : tot.get(key);
        return m("id", sortId * 10 + tier, "sort_id", sortId, "sort_name", gs(sort, "sort_name"),
                "medal_name", condition + gs(sort, "unit"), "condition", condition,
                "bright_img", gs(seed, "medal_bright_img"), "dark_img", gs(seed, "medal_dark_img"),
                "status", have >= condition ? 1 : 0);
    }

    JsonObject medalSort(int sortId) {
        for (JsonObject s : list("medal_sorts")) if (gi(s, "sort_id") == sortId) return s;
        return null;
    }

    /** The highest medal of a category reached between the totals before and after, or null. */
    Map<String, Object> newMedal(int sortId, Map<String, Integer> before, Map<String, Integer> after) {
        JsonObject s = medalSort(sortId);
        if (s == null) return null;
        String key = totalKey(sortId);
        Map<String, Object> got = null;
        int tier = 0;
        for (JsonElement c : s.getAsJsonArray("conditions")) {
            tier++;
            int cond = c.getAsInt();
            if (before.get(key) < cond && after.get(key) >= cond) got = medal(s, tier, cond, after);
        }
        return got;
    }

    // ---- views (the shapes of the app's beans) ----

    Map<String, Object> profile(User u) {
        int[] lv = levelInfo(u.exp);
        return m("id", u.id, "nickname", u.nickname, "headimgurl", u.headimgurl, "level", lv[0], "exp", u.exp,
                "signature", u.signature, "sex", u.sex, "birth", u.birth, "city", u.city, "phone", u.phone,
                "height", u.height, "weight", u.weight, "bmi", bmi(u), "target", u.target,
                "habit", u.habit, "joint", u.joint, "improve", u.improve, "equipment", u.equipment,
                "attention", u.following.size(), "fans", fans(u.id), "dynamic", postCount(u.id), "lang", u.lang);
    }

    static String bmi(User u) {
        if (u.height <= 0 || u.weight <= 0) return "0";
        double h = u.height / 100.0;
        return String.format("%.1f", u.weight / (h * h));
    }

    /** A user card (ChatMemberBean / MyFansBean fields) as seen by viewer. */
    Map<String, Object> card(User u, int viewer) {
        User v = users.get(viewer);
        return m("id", u.id, "nickname", u.nickname, "headimgurl", u.headimgurl, "signature", u.signature,
                "attention", v != null && v.following.contains(u.id) ? 1 : 0,
                "dynamic", postCount(u.id), "fans", fans(u.id), "level", level(u.exp));
    }

    List<Comment> commentsOf(int kind, int target) {
        List<Comment> l = new ArrayList<>();
        for (Comment c : comments.values()) if (c.kind == kind && c.target == target && c.parent == 0) l.add(c);
        Collections.reverse(l);
        return l;
    }

    int commentCount(int kind, int target) {
        int n = 0;
        for (Comment c : comments.values()) if (c.kind == kind && c.target == target) n++;
        return n;
    }

    Map<String, Object> commentView(Comment c, int viewer) {
        User a = users.get(c.uid);
        List<Map<String, Object>> replies = new ArrayList<>();
        if (c.parent == 0)
            for (Comment r : comments.values()) if (r.parent == c.id) replies.add(commentView(r, viewer));
        return m("id", c.id, "uid", c.uid, "aid", c.target, "pid", c.parent, "nickname", a.nickname,
                "headimgurl", a.headimgurl, "content", c.content, "addtime", c.time,
                "like_num", c.likes.size(), "collect", c.likes.contains(viewer) ? 1 : 0, "reply", replies);
    }

    List<Map<String, Object>> commentViews(int kind, int target, int viewer) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Comment c : commentsOf(kind, target)) l.add(commentView(c, viewer));
        return l;
    }

    /** A post as AttentionBean, with its comments. */
    Map<String, Object> postView(Post p, int viewer) {
        User a = users.get(p.uid);
        User v = users.get(viewer);
        return m("id", p.id, "uid", p.uid, "circle_id", p.circle, "type", p.circle > 0 ? 2 : 1,
                "title", p.title, "content", p.content, "nickname", a.nickname, "headimgurl", a.headimgurl,
                "addtime", String.valueOf(p.time), "like", p.likes.size(), "collect", p.likes.contains(viewer) ? 1 : 0,
                "attention", v != null && v.following.contains(p.uid) ? 1 : 0, "cover", p.cover,
                "comment_num", commentCount(2, p.id), "comment", commentViews(2, p.id, viewer));
    }

    /** A post as HotBean (one cover image; num = its top-level comments, the count HotDetailActivity reports back). */
    Map<String, Object> hotView(Post p) {
        User a = users.get(p.uid);
        return m("id", p.id, "uid", p.uid, "title", p.title, "content", p.content, "nickname", a.nickname,
                "headimgurl", a.headimgurl, "cover", p.cover.isEmpty() ? "" : p.cover.get(0),
                "num", commentsOf(2, p.id).size(), "comment_num", commentCount(2, p.id), "addtime", p.time);
    }

    /** A circle as BaseCircleBean / CircleSearchBean / CircleDetailBean header. */
    Map<String, Object> circleView(Circle c, int viewer) {
        int joined = c.members.contains(viewer) ? 1 : 0;
        return m("id", c.id, "uid", c.uid, "circlename", c.name, "content", c.content, "cover", c.cover,
                "address", c.address, "collect", joined, "join", joined, "count", c.members.size(),
                "fans", c.members.size(), "addtime", fmt(c.time, "yyyy-MM-dd"));
    }

    int hotness(Post p) {
        return p.likes.size() + commentCount(2, p.id);
    }

    // ---- messages ----

    void message(String kind, int to, int from, Post p, String text) {
        if (to == from || !users.containsKey(to)) return;
        Msg m = new Msg();
        m.id = nextMsg++;
        m.kind = kind;
        m.to = to;
        m.from = from;
        m.post = p.id;
        m.postType = p.circle > 0 ? 2 : 1;
        m.text = text;
        m.time = now();
        msgs.add(m);
    }

    int unread(int uid, String kind) {
        int n = 0;
        for (Msg m : msgs) if (m.to == uid && m.kind.equals(kind) && !m.read) n++;
        return n;
    }

    int unreadSystem(User u) {
        int n = 0;
        for (JsonObject s : list("system_messages")) if (!u.sysRead.contains(gi(s, "id"))) n++;
        return n;
    }
}
