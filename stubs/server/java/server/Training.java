// Part of the stand-in for the app's backend, which cannot be had here (see README, "Stand-ins").
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.StubServer.fail;
import static server.Store.gi;
import static server.Store.gs;
import static server.Store.m;

/** Courses, plans, training history and ranks, body tests, clock-in targets, and the misc catalogue (articles, about, music, uploads, feedback). */
final class Training {

    private static final String[] WEEKDAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private Training() {
    }

    static void register(StubServer s) {
        courses(s);
        history(s);
        bodyTests(s);
        clockIn(s);
        misc(s);
    }

    // ---- courses, plan, playback ----

    private static void courses(StubServer s) {
        s.route("/api/classlist", r -> summaries(r.st, r.st.list("courses")));
        s.route("/api/courseSearch", r -> {
            String k = r.opt("title");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : r.st.list("courses")) if (gs(c, "courses_title").contains(k)) l.add(c);
            return summaries(r.st, l);
        });
        s.route("/api/screen", r -> {
            int type = r.i("type");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : r.st.list("categories")) if (gi(c, "type") == type) l.add(c);
            return l;
        });
        s.route("/api/screenInfo", r -> {
            JsonObject cat = r.st.find("categories", r.i("id"));
            if (cat == null || gi(cat, "type") != r.i("type")) throw fail("分类不存在");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : r.st.list("courses"))
                for (JsonElement e : c.getAsJsonArray("categories")) if (e.getAsInt() == gi(cat, "id")) l.add(c);
            return summaries(r.st, l);
        });
        s.route("/api/classinfo", r -> {
            Store.User u = r.user();
            JsonObject c = r.st.course(r.i("courses_id"));
            Map<String, Object> m = summary(r.st, c);
            List<Map<String, Object>> l = new ArrayList<>();
            for (JsonObject v : r.st.courseVideos(c))
                l.add(m("id", gi(v, "id"), "imgs", gs(v, "imgs"), "video_name", gs(v, "video_name"), "time", gi(v, "time"),
                        "fat", gi(v, "fat"), "facility", gs(v, "facility"), "meter", gi(v, "meter")));
            m.put("matters", gs(c, "matters"));
            m.put("explain", gs(c, "explain"));
            m.put("plan", u.plans.contains(gi(c, "id")) ? 1 : 0);
            m.put("list", l);
            return m;
        });
        s.route("/api/addplan", r -> {
            Store.User u = r.user();
            int cid = gi(r.st.course(r.i("cid")), "id");
            r.msg = u.plans.add(cid) ? "已加入计划" : "该课程已在计划中";
            return null;
        });
        s.route("/api/coursesadd", r -> {
            Store.User u = r.user();
            int cid = gi(r.st.course(r.i("cid")), "id");
            r.msg = u.courses.add(cid) ? "添加成功" : "课程已添加";
            return null;
        });
        s.route("/api/mycourses", r -> {
            Store.User u = r.user();
            List<Map<String, Object>> l = new ArrayList<>();
            for (int cid : u.courses) {
                JsonObject c = r.st.course(cid);
                Map<String, Object> m = m("cid", cid, "courses_title", gs(c, "courses_title"), "img", gs(c, "img"),
                        "chapter", c.getAsJsonArray("videos").size(), "status", status(r.st, u.id, c),
                        "learn_num", sessions(r.st, u.id, cid, null), "url", urls(r.st, c));
                l.add(m);
            }
            return l;
        });
        s.route("/api/plan", r -> {
            Store.User u = r.user();
            LocalDate day;
            try {
                day = LocalDate.parse(r.s("time"));
            } catch (DateTimeParseException e) {
                throw fail("日期格式不正确");
            }
            List<Map<String, Object>> plan = new ArrayList<>(), rec = new ArrayList<>();
            int finish = 0;
            for (JsonObject c : r.st.list("courses")) {
                int cid = gi(c, "id");
                int done = sessions(r.st, u.id, cid, day);
                Map<String, Object> m = m("id", cid, "course_id", cid, "title", gs(c, "courses_title"), "img", gs(c, "img"),
                        "course_num", c.getAsJsonArray("videos").size(), "status", sessions(r.st, u.id, cid, null) == 0 ? 1 : 2,
                        "num", sessions(r.st, u.id, cid, null), "finish", done > 0 ? 1 : 0, "url", urls(r.st, c));
                if (u.plans.contains(cid)) {
                    plan.add(m);
                    if (done > 0) finish++;
                } else {
                    rec.add(m);
                }
            }
            return m("plan_sum", plan.size(), "finish", finish, "plan", plan, "recommend", rec);
        });
        s.route("/api/learncourse", r -> {
            r.user();
            JsonObject c = r.st.course(r.i("cid"));
            List<Map<String, Object>> l = new ArrayList<>();
            for (JsonObject v : r.st.courseVideos(c))
                l.add(m("id", gi(v, "id"), "cid", gi(c, "id"), "fat", String.valueOf(gi(v, "fat")), "meter", gi(v, "meter"),
                        "time", gi(v, "time"), "video_name", gs(v, "video_name"),
                        "vertical_video", gs(v, "vertical_video"), "across_video", gs(v, "across_video")));
            return l;
        });
        s.route("/api/videoinfo", r -> {
            JsonObject v = r.st.video(r.i("vid"));
            List<Map<String, Object>> detail = new ArrayList<>();
            for (JsonElement e : v.getAsJsonArray("detail")) {
                JsonObject d = e.getAsJsonObject();
                detail.add(m("id", gi(d, "id"), "vid", gi(v, "id"), "img", gs(d, "img"), "detail", gs(d, "detail"),
                        "addtime", r.st.started));
            }
            return m("id", gi(v, "id"), "video_name", gs(v, "video_name"), "img", gs(v, "demo"),
                    "vertical_video", gs(v, "vertical_video"), "across_video", gs(v, "across_video"),
                    "procedure", gs(v, "procedure"), "breathe", gs(v, "breathe"), "motion", gs(v, "motion"),
                    "error", gs(v, "error"), "detail", detail);
        });
        s.route("/api/musicList", r -> r.st.list("music"));
        s.route("/api/endcourse", r -> {
            Store.User u = r.user();
            JsonObject c = r.st.course(r.i("cid"));
            int seconds = r.i("time", 0);
            if (seconds < 0) throw fail("参数错误：time");
            Set<Integer> own = new HashSet<>();
            for (JsonElement e : c.getAsJsonArray("videos")) own.add(e.getAsInt());
            Set<Integer> vids = new LinkedHashSet<>();
            for (String v : r.opt("vid").split(",")) {
                if (v.trim().isEmpty()) continue;
                int id;
                try {
                    id = Integer.parseInt(v.trim());
                } catch (NumberFormatException e) {
                    throw fail("参数错误：vid");
                }
                if (!own.contains(id)) throw fail("动作不属于该课程");
                vids.add(id);
            }
            if (vids.isEmpty() && seconds == 0) throw fail("还没有完成任何动作");
            Map<String, Integer> before = r.st.totals(u.id);
            int oldLevel = r.st.level(u.exp);
            Store.Training t = new Store.Training();
            t.id = r.st.nextTraining++;
            t.uid = u.id;
            t.cid = gi(c, "id");
            t.vids = new ArrayList<>(vids);
            t.seconds = seconds;
            for (int id : vids) t.kcal += gi(r.st.video(id), "fat");
            t.time = Store.now();
            r.st.trainings.add(t);
            u.exp += 10 + t.kcal;
            Map<String, Integer> after = r.st.totals(u.id);
            int[] lv = r.st.levelInfo(u.exp);
            Map<String, Object> m = m("id", t.id, "end_courses_id", String.valueOf(t.cid), "fat", t.kcal, "newfat", t.kcal,
                    "motion", vids.size(), "time", String.valueOf(seconds), "addtime", t.time,
                    "nickname", u.nickname, "headimgurl", u.headimgurl, "level", lv[0], "level_name", "Lv" + lv[0],
                    "up_level", lv[0] > oldLevel ? "Lv" + lv[0] : "", "exp", lv[1], "up_exp", lv[2], "up_sum_exp", lv[3],
                    "day", after.get("day"), "drilltime", after.get("drilltime"));
            String[][] kinds = {{"1", "day"}, {"2", "time"}, {"4", "fat"}};
            for (String[] k : kinds) {
                Map<String, Object> got = r.st.newMedal(Integer.parseInt(k[0]), before, after);
                m.put("medal_" + k[1] + "_tj", got == null ? "" : got.get("medal_name"));
                m.put("medal_" + k[1] + "_img", got == null ? "" : got.get("bright_img"));
            }
            r.msg = "训练完成";
            return m;
        });
    }

    private static Map<String, Object> summary(Store st, JsonObject c) {
        int fat = 0, seconds = 0;
        for (JsonObject v : st.courseVideos(c)) {
            fat += gi(v, "fat");
            seconds += gi(v, "time");
        }
        Set<Integer> learners = new HashSet<>();
        for (Store.Training t : st.trainings) if (t.cid == gi(c, "id")) learners.add(t.uid);
        return m("id", gi(c, "id"), "courses_title", gs(c, "courses_title"), "img", gs(c, "img"),
                "attribute", gs(c, "attribute"), "difficulty", gs(c, "difficulty"), "facility", gs(c, "facility"),
                "num", learners.size(), "fat", fat, "time", (seconds + 59) / 60);
    }

    private static List<Map<String, Object>> summaries(Store st, List<JsonObject> l) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject c : l) out.add(summary(st, c));
        return out;
    }

    /** Sessions of course cid by uid (on day, or ever if day is null). */
    private static int sessions(Store st, int uid, int cid, LocalDate day) {
        int n = 0;
        for (Store.Training t : st.trainingsOf(uid)) if (t.cid == cid && (day == null || Store.date(t.time).equals(day))) n++;
        return n;
    }

    /** 2 never trained, 3 every action done at least once, 1 in training. */
    private static int status(Store st, int uid, JsonObject c) {
        Set<Integer> done = new HashSet<>();
        int n = 0;
        for (Store.Training t : st.trainingsOf(uid)) {
            if (t.cid != gi(c, "id")) continue;
            n++;
            done.addAll(t.vids);
        }
        return n == 0 ? 2 : done.size() >= c.getAsJsonArray("videos").size() ? 3 : 1;
    }

    private static List<Map<String, Object>> urls(Store st, JsonObject c) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (JsonObject v : st.courseVideos(c))
            l.add(m("vertical_video", gs(v, "vertical_video"), "across_video", gs(v, "across_video")));
        return l;
    }

    // ---- history and ranks ----

    private static void history(StubServer s) {
        s.route("/api/drill", r -> {
            Store.User u = r.user();
            int type = r.i("type");
            if (type < 1 || type > 4) throw fail("参数错误：type");
            LocalDate from = periodStart(type);
            String key = type == 1 ? "H" : type == 4 ? "yyyy-MM" : "MM-dd";
            Map<String, Integer> buckets = new LinkedHashMap<>();
            List<Map<String, Object>> list = new ArrayList<>();
            int kcal = 0, seconds = 0, all = 0;
            for (Store.Training t : r.st.trainingsOf(u.id)) {
                all += t.kcal;
                if (Store.date(t.time).isBefore(from)) continue;
                kcal += t.kcal;
                seconds += t.seconds;
                String b = Store.fmt(t.time, key);
                buckets.put(b, (buckets.containsKey(b) ? buckets.get(b) : 0) + t.kcal);
                list.add(0, m("id", t.id, "cid", t.cid, "courses_title", gs(r.st.course(t.cid), "courses_title"),
                        "time", t.seconds < 60 ? t.seconds + "秒" : t.seconds / 60 + "分钟", "kcal", t.kcal, "addtime", t.time));
            }
            List<Map<String, Object>> sumDay = new ArrayList<>();
            for (Map.Entry<String, Integer> e : buckets.entrySet()) sumDay.add(m("time", e.getKey(), "fat", e.getValue()));
            return m("kcal", kcal, "sum", all, "num", list.size(), "time", String.valueOf(seconds / 60),
                    "list", list, "sum_day", sumDay);
        });
        s.route("/api/example", r -> {
            Store.User me = r.user();
            int type = r.i("type"), day = r.i("day");
            if (day < 1 || day > 3) throw fail("参数错误：day");
            LocalDate from = periodStart(day);
            Map<Integer, int[]> sums = new LinkedHashMap<>();
            sums.put(me.id, new int[2]);
            for (Store.Training t : r.st.trainings) {
                if (Store.date(t.time).isBefore(from)) continue;
                if (!sums.containsKey(t.uid)) sums.put(t.uid, new int[2]);
                sums.get(t.uid)[0] += t.kcal;
                sums.get(t.uid)[1] += t.seconds;
            }
            List<Integer> order = new ArrayList<>(sums.keySet());
            int idx = type == 2 ? 1 : 0;
            order.sort((a, b) -> sums.get(b)[idx] != sums.get(a)[idx] ? sums.get(b)[idx] - sums.get(a)[idx] : a - b);
            List<Map<String, Object>> list = new ArrayList<>();
            Map<String, Object> mine = null;
            int rank = 0;
            for (int uid : order) {
                Store.User u = r.st.user(uid);
                Map<String, Object> row = m("uid", uid, "username", u.nickname, "userimg", u.headimgurl,
                        "fat", sums.get(uid)[0], "time", sums.get(uid)[1] / 60, "rank", list.size() + 1);
                list.add(row);
                if (uid == me.id) {
                    mine = row;
                    rank = list.size();
                }
            }
            return m("user", m("level", String.valueOf(rank), "info", mine), "list", list);
        });
    }

    /** First day of: 1 today, 2 this week (Monday), 3 this month, 4 this year. */
    private static LocalDate periodStart(int period) {
        LocalDate today = LocalDate.now(Store.ZONE);
        switch (period) {
            case 1: return today;
            case 2: return today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
            case 3: return today.withDayOfMonth(1);
            default: return today.withDayOfYear(1);
        }
    }

    // ---- body tests ----

    private static void bodyTests(StubServer s) {
        s.route("/api/item", r -> {
            Store.User u = r.user();
            List<Map<String, Object>> l = new ArrayList<>();
            for (JsonObject t : r.st.list("body_tests")) {
                Map<String, Object> res = r.st.bodyResults.get(u.id + ":" + gi(t, "id"));
                l.add(m("id", gi(t, "id"), "name", gs(t, "name"), "describe", gs(t, "describe"), "img", gs(t, "img"),
                        "status", res == null ? 0 : 1, "result", res));
            }
            return l;
        });
        s.route("/api/iteminfo", r -> {
            JsonObject t = test(r.st, r.i("id"));
            JsonObject d = t.deepCopy();
            d.remove("bands");
            d.addProperty("addtime", r.st.started);
            return d;
        });
        s.route("/api/itemdata", r -> {
            Store.User u = r.user();
            JsonObject t = test(r.st, r.i("stid"));
            int num;
            try {
                num = Integer.parseInt(r.s("num"));
            } catch (NumberFormatException e) {
                throw fail("请输入正确的数量");
            }
            if (num < 0) throw fail("请输入正确的数量");
            JsonObject band = null;
            for (JsonElement e : t.getAsJsonArray("bands")) {
                band = e.getAsJsonObject();
                if (num <= gi(band, "max_num")) break;
            }
            Map<String, Object> res = m("id", gi(t, "id"), "stid", gi(t, "id"), "name", gs(t, "name"),
                    "level", gs(band, "level"), "min_num", gi(band, "min_num"), "max_num", gi(band, "max_num"),
                    "result", gs(band, "result"), "result_num", num, "describe", gs(band, "describe"), "addtime", Store.now());
            r.st.bodyResults.put(u.id + ":" + gi(t, "id"), res);
            r.msg = "测试完成";
            return res;
        });
    }

    private static JsonObject test(Store st, int id) {
        JsonObject t = st.find("body_tests", id);
        if (t == null) throw fail("测试项目不存在");
        return t;
    }

    // ---- clock-in targets ----

    private static void clockIn(StubServer s) {
        s.route("/api/clockadd", r -> {
            Store.User u = r.user();
            Store.Clock c = new Store.Clock();
            c.title = r.s("title");
            c.img = r.i("img");
            if (c.img < 1) throw fail("请选择图标");
            c.signature = r.opt("signature");
            try {
                c.start = LocalDate.parse(r.s("starttime"));
                c.end = LocalDate.parse(r.s("endtime"));
            } catch (DateTimeParseException e) {
                throw fail("日期格式不正确");
            }
            if (c.end.isBefore(c.start)) throw fail("结束日期不能早于开始日期");
            c.window = r.s("clock_sn_time");
            window(c.window);
            c.reminder = r.opt("reminder");
            c.day = r.s("day");
            c.weekdays = new HashSet<>();
            for (String d : c.day.split(",")) {
                String label = d.trim().replace("周天", "周日").replace("星期", "周");
                for (int i = 0; i < WEEKDAYS.length; i++) if (WEEKDAYS[i].equals(label)) c.weekdays.add(i + 1);
            }
            if (c.weekdays.isEmpty()) throw fail("请选择打卡日");
            for (LocalDate d = c.start; !d.isAfter(c.end); d = d.plusDays(1))
                if (c.weekdays.contains(d.getDayOfWeek().getValue())) c.days++;
            if (c.days == 0) throw fail("所选日期范围内没有打卡日");
            c.id = r.st.nextClock++;
            c.uid = u.id;
            r.st.clocks.put(c.id, c);
            r.msg = "创建成功";
            return null;
        });
        s.route("/api/clocklist", r -> {
            Store.User u = r.user();
            List<Map<String, Object>> l = new ArrayList<>();
            for (Store.Clock c : r.st.clocks.values()) if (c.uid == u.id) l.add(clockView(c, false));
            return l;
        });
        s.route("/api/clockdetails", r -> clockView(clock(r.st, r.i("cid")), true));
        s.route("/api/clockrecord", r -> {
            Store.User u = r.user();
            Store.Clock c = clock(r.st, r.i("cid"));
            if (c.uid != u.id) throw fail("只能为自己的目标打卡");
            LocalDate today = LocalDate.now(Store.ZONE);
            if (today.isBefore(c.start) || today.isAfter(c.end)) throw fail("今天不在打卡日期范围内");
            if (!c.weekdays.contains(today.getDayOfWeek().getValue())) throw fail("今天不是打卡日");
            LocalTime[] w = window(c.window);
            LocalTime now = LocalTime.now(Store.ZONE);
            if (now.isBefore(w[0]) || now.isAfter(w[1])) throw fail("不在打卡时间段内（" + c.window + "）");
            if (clockedToday(c)) throw fail("今天已经打过卡了");
            c.records.add(m("id", r.st.nextRecord++, "img", c.img, "time", Store.now(), "remark", r.opt("remark")));
            r.msg = "打卡成功";
            return null;
        });
        s.route("/api/clockdel", r -> {
            if (r.st.clocks.remove(clock(r.st, r.i("cid")).id) != null) r.msg = "删除成功";
            return null;
        });
    }

    private static Store.Clock clock(Store st, int id) {
        Store.Clock c = st.clocks.get(id);
        if (c == null) throw fail("打卡目标不存在");
        return c;
    }

    private static LocalTime[] window(String w) {
        try {
            String[] p = w.split("-");
            LocalTime a = LocalTime.parse(p[0].trim()), b = LocalTime.parse(p[1].trim());
            if (b.isBefore(a)) throw fail("打卡时间段不正确");
            return new LocalTime[]{a, b.withSecond(59)};
        } catch (DateTimeParseException | ArrayIndexOutOfBoundsException e) {
            throw fail("打卡时间段格式不正确");
        }
    }

    private static boolean clockedToday(Store.Clock c) {
        for (Map<String, Object> rec : c.records)
            if (Store.date((Long) rec.get("time")).equals(LocalDate.now(Store.ZONE))) return true;
        return false;
    }

    private static Map<String, Object> clockView(Store.Clock c, boolean records) {
        Map<String, Object> m = m("id", c.id, "uid", c.uid, "title", c.title, "img", c.img, "signature", c.signature,
                "starttime", c.start.toString(), "endtime", c.end.toString(), "clock_sn_time", c.window,
                "reminder", c.reminder, "day", c.day, "days", c.days, "dkday", c.records.size(),
                "today", clockedToday(c) ? 1 : 0);
        if (records) {
            List<Map<String, Object>> l = new ArrayList<>(c.records);
            java.util.Collections.reverse(l);
            m.put("record", l);
        }
        return m;
    }

    // ---- misc: articles, about, uploads, feedback ----

    private static void misc(StubServer s) {
        s.route("/api/about", r -> r.st.seed.get("about"));
        s.route("/api/articleList", r -> articles(r.st, ""));
        s.route("/api/searchs", r -> articles(r.st, r.s("title")));
        s.route("/api/articleInfo", r -> {
            int aid = r.i("aid");
            int uid = r.i("uid", 0);
            JsonObject a = r.st.find("articles", aid);
            if (a == null) throw fail("文章不存在");
            r.st.articleHits.put(aid, hits(r.st, aid) + 1);
            Map<String, Object> m = article(r.st, a);
            m.put("content", gs(a, "content"));
            m.put("adminid", gi(a, "adminid"));
            m.put("collect", r.st.articleLikes.contains(uid + ":" + aid) ? 1 : 0);
            m.put("comment", r.st.commentViews(1, aid, uid));
            return m;
        });
        s.route("/api/uploadInfo", r -> {
            List<String> paths = new ArrayList<>();
            for (String part : r.s("cover").split("vigoseed")) {
                String b64 = part.trim();
                if (b64.isEmpty()) continue;
                if (b64.startsWith("data:")) b64 = b64.substring(b64.indexOf(',') + 1);
                b64 = b64.replace(' ', '+').replaceAll("\\s", "");
                byte[] bytes;
                try {
                    bytes = b64.contains("-") || b64.contains("_") ? Base64.getUrlDecoder().decode(b64) : Base64.getDecoder().decode(b64);
                } catch (IllegalArgumentException e) {
                    throw fail("图片数据无效");
                }
                String ext = imageExt(bytes);
                if (ext == null) throw fail("不支持的图片格式");
                String path = "/uploads/" + r.st.nextUpload++ + "." + ext;
                r.st.uploads.put(path, bytes);
                paths.add(path);
            }
            if (paths.isEmpty()) throw fail("请选择图片");
            r.msg = "上传成功";
            return paths;
        });
        s.route("/api/opinion", r -> {
            Store.User u = r.user();
            String content = r.s("content");
            if (content.length() > 500) throw fail("反馈内容不能超过500个字");
            Map<String, String> o = new LinkedHashMap<>(r.params);
            o.put("uid", String.valueOf(u.id));
            r.st.opinions.add(o);
            System.out.println("[opinion] from user " + u.id + ": " + content);
            r.msg = "提交成功，感谢您的反馈";
            return null;
        });
    }

    private static String imageExt(byte[] b) {
        if (b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "png";
        if (b.length > 3 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8) return "jpg";
        if (b.length > 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "gif";
        return null;
    }

    private static int hits(Store st, int aid) {
        Integer h = st.articleHits.get(aid);
        return h == null ? 0 : h;
    }

    private static Map<String, Object> article(Store st, JsonObject a) {
        int aid = gi(a, "id");
        int likes = 0;
        for (String k : st.articleLikes) if (k.endsWith(":" + aid)) likes++;
        return m("id", aid, "title", gs(a, "title"), "author", gs(a, "author"), "cover", gs(a, "cover"),
                "hits", hits(st, aid), "like", likes, "addtime", st.started - gi(a, "days_ago") * 86400L);
    }

    /** Articles grouped into packages {id, sort_name, list}, filtered by a title substring. */
    private static List<Map<String, Object>> articles(Store st, String title) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject g : st.list("article_groups")) {
            List<Map<String, Object>> l = new ArrayList<>();
            for (JsonObject a : st.list("articles"))
                if (gi(a, "group") == gi(g, "id") && gs(a, "title").contains(title)) l.add(article(st, a));
            if (!l.isEmpty()) out.add(m("id", gi(g, "id"), "sort_name", gs(g, "sort_name"), "list", l));
        }
        return out;
    }
}
