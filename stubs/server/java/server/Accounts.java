// Part of the stand-in for the app's backend, which cannot be had here (see README, "Stand-ins").
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.StubServer.fail;
import static server.Store.m;

/** Accounts (SMS, register, logins, passwords, phones, third-party sign-in, IM token) and the profile area. */
final class Accounts {

    private Accounts() {
    }

    static void register(StubServer s) {
        // ---- accounts ----
        s.route("/api/sendmsg", r -> {
            String phone = r.s("phone");
            if (!phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
            r.st.sendSms(phone);
            r.msg = "验证码已发送";
            return null;
        });
        s.route("/api/TXcode", r -> {
            int code = 1000 + r.st.random.nextInt(9000);
            r.st.picCodes.put(code, Store.now() + 600);
            return code;
        });
        s.route("/api/register", r -> {
            String phone = r.s("phone"), pwd = r.s("password"), code = r.s("smsCode");
            if (r.st.byPhone(phone) != null) throw fail("该手机号已注册，请直接登录");
            checkPassword(pwd);
            r.st.checkSms(phone, code);
            r.st.newUser(phone).pwdHash = Store.hash(pwd);
            r.msg = "注册成功";
            return null;
        });
        s.route("/api/dologin", r -> {
            String phone = r.s("phone"), pwd = r.s("password");
            Store.User u = r.st.byPhone(phone);
            if (u == null) throw fail("该手机号未注册");
            if (!Store.hash(pwd).equals(u.pwdHash)) throw fail("密码错误");
            r.msg = "登录成功";
            return login(r.st, u);
        });
        s.route("/api/shortcut", r -> {
            String phone = r.s("phone"), code = r.s("smsCode");
            r.st.checkSms(phone, code);
            Store.User u = r.st.byPhone(phone);
            if (u == null) u = r.st.newUser(phone);
            r.msg = "登录成功";
            return login(r.st, u);
        });
        s.route("/api/forget", r -> {
            String phone = r.s("phone"), pwd = r.s("password"), re = r.s("repwd"), sms = r.s("smsCode");
            Store.User u = r.st.byPhone(phone);
            if (u == null) throw fail("该手机号未注册");
            if (!r.opt("code").isEmpty()) {
                Long exp = r.st.picCodes.get(r.i("code"));
                if (exp == null || exp < Store.now()) throw fail("图形验证码错误");
            }
            if (!pwd.equals(re)) throw fail("两次输入的密码不一致");
            checkPassword(pwd);
            r.st.checkSms(phone, sms);
            u.pwdHash = Store.hash(pwd);
            r.msg = "密码已重置，请重新登录";
            return null;
        });
        s.route("/api/uPwd", r -> {
            Store.User u = r.user();
            String old = r.s("password"), pwd = r.s("pwd"), re = r.s("repwd");
            if (!Store.hash(old).equals(u.pwdHash)) throw fail("原密码错误");
            if (!pwd.equals(re)) throw fail("两次输入的密码不一致");
            checkPassword(pwd);
            u.pwdHash = Store.hash(pwd);
            r.msg = "密码修改成功";
            return null;
        });
        s.route("/api/third", r -> {
            String openid = r.s("openid"), type = r.s("type");
            for (Store.User u : r.st.users.values()) {
                if (openid.equals(u.third.get(type))) {
                    r.msg = "登录成功";
                    return third(r.st, u, openid, type);
                }
            }
            r.msg = "请绑定手机号";
            return m("state", 2, "openid", openid, "type", type, "headimgurl", r.opt("headimgurl"));
        });
        s.route("/api/phoneBan", r -> {
            String phone = r.s("phone"), code = r.s("code"), openid = r.s("openid"), type = r.s("type");
            r.st.checkSms(phone, code);
            Store.User u = r.st.byPhone(phone);
            if (u == null) {
                u = r.st.newUser(phone);
                if (!r.opt("nickname").isEmpty()) u.nickname = r.opt("nickname");
                if (!r.opt("headimgurl").isEmpty()) u.headimgurl = r.opt("headimgurl");
            }
            for (Store.User o : r.st.users.values()) if (openid.equals(o.third.get(type))) o.third.remove(type);
            u.third.put(type, openid);
            r.msg = "绑定成功";
            return third(r.st, u, openid, type);
        });
        s.route("/api/binding", r -> changePhone(r, "绑定成功"));
        s.route("/api/editphone", r -> changePhone(r, "手机号修改成功"));
        s.route("/api/chat", r -> {
            Store.User u = r.user();
            r.raw = true;
            String token = "uid:" + u.id + ":" + Long.toHexString(r.st.random.nextLong() & Long.MAX_VALUE);
            return m("code", 200, "msg", "获取成功", "userId", String.valueOf(u.id), "token", token);
        });
        s.route("/api/user_lang", r -> {
            Store.User u = r.user();
            int lang = r.i("lang");
            if (lang != 1 && lang != 2) throw fail("不支持的语言");
            u.lang = lang;
            r.msg = "设置成功";
            return null;
        });
        s.route("/api/judge_lang", r -> {
            Store.User u = r.user();
            JsonObject o = new JsonObject();
            o.addProperty("show", u.lang == 0 ? 1 : 0);
            o.addProperty("lang", u.lang);
            return o;
        });

        // ---- profile ----
        s.route("/api/my", r -> r.st.profile(r.user()));
        s.route("/api/body", r -> r.st.profile(r.user()));
        s.route("/api/mydata", r -> {
            Store.User u = r.user();
            update(r, u);
            u.loggedInBefore = true;
            r.msg = "保存成功";
            return loginBean(r.st, u, false);
        });
        s.route("/api/updatedata", r -> {
            Store.User u = r.user();
            if (update(r, u) == 0) throw fail("没有要修改的内容");
            r.msg = "修改成功";
            return null;
        });
        s.route("/api/bodyupd", r -> {
            Store.User u = r.user();
            int type = r.i("type");
            String info = r.s("info");
            switch (type) {
                case 1: u.target = info; break;
                case 2: u.height = measure(info, 50, 250, "身高"); break;
                case 3: u.weight = measure(info, 20, 300, "体重"); break;
                case 4: u.birth = info; break;
                default: throw fail("参数错误：type");
            }
            r.msg = "修改成功";
            return null;
        });
        s.route("/api/levellist", r -> {
            Store.User u = r.user();
            int[] lv = r.st.levelInfo(u.exp);
            return m("headimgurl", u.headimgurl, "nickname", u.nickname, "level", lv[0], "exp", lv[1],
                    "need", lv[2], "sum_exp", u.exp);
        });
        s.route("/api/medal", r -> {
            Store.User u = r.user();
            Map<String, Object> m = m("medal_sort", r.st.medalSorts(u.id));
            m.putAll(r.st.totals(u.id));
            return m;
        });
        s.route("/api/medal_details", r -> {
            Store.User u = r.user();
            int mid = r.i("mid");
            JsonObject sort = r.st.medalSort(mid / 10);
            int tier = mid % 10;
            if (sort == null || tier < 1 || tier > sort.getAsJsonArray("conditions").size()) throw fail("勋章不存在");
            Map<String, Integer> tot = r.st.totals(u.id);
            List<Map<String, Object>> tiers = new ArrayList<>();
            for (JsonElement c : sort.getAsJsonArray("conditions")) tiers.add(m("condition", c.getAsInt()));
            int cond = sort.getAsJsonArray("conditions").get(tier - 1).getAsInt();
            Map<String, Object> m = m("medal", r.st.medal(sort, tier, cond, tot), "sum_medal", tiers);
            m.putAll(tot);
            return m;
        });
    }

    private static void checkPassword(String pwd) {
        if (pwd.length() < 6) throw fail("密码不能少于6位");
    }

    private static int measure(String v, int min, int max, String name) {
        try {
            int n = (int) Math.round(Double.parseDouble(v.replaceAll("[^0-9.]", "")));
            if (n >= min && n <= max) return n;
        } catch (NumberFormatException ignored) {
            // falls through to the error below
        }
        throw fail(name + "数值不正确");
    }

    /** Copies the profile fields present in the call; returns how many were given. */
    private static int update(StubServer.Req r, Store.User u) {
        int n = 0;
        for (String k : new String[]{"nickname", "headimgurl", "signature", "sex", "birth", "city", "target",
                "habit", "joint", "improve", "equipment", "height", "weight"}) {
            if (!r.params.containsKey(k)) continue;
            String v = r.opt(k);
            n++;
            switch (k) {
                case "nickname":
                    if (v.isEmpty()) throw fail("昵称不能为空");
                    if (v.length() > 16) throw fail("昵称不能超过16个字");
                    u.nickname = v;
                    break;
                case "headimgurl": if (!v.isEmpty()) u.headimgurl = v; break;
                case "signature": u.signature = v; break;
                case "sex": u.sex = v; break;
                case "birth": u.birth = v; break;
                case "city": u.city = v; break;
                case "target": u.target = v; break;
                case "habit": u.habit = v; break;
                case "joint": u.joint = v; break;
                case "improve": u.improve = v; break;
                case "equipment": u.equipment = v; break;
                case "height": if (!v.isEmpty()) u.height = measure(v, 50, 250, "身高"); break;
                default: if (!v.isEmpty()) u.weight = measure(v, 20, 300, "体重"); break;
            }
        }
        return n;
    }

    private static Object changePhone(StubServer.Req r, String okMsg) {
        Store.User u = r.user();
        String phone = r.s("phone"), code = r.s("code");
        if (!phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
        Store.User other = r.st.byPhone(phone);
        if (other != null) throw fail(other == u ? "新手机号与当前手机号相同" : "该手机号已被其他账号使用");
        r.st.checkSms(phone, code);
        u.phone = phone;
        r.msg = okMsg;
        return null;
    }

    /** LoginResultBean; states "1" on the account's first login. */
    private static Map<String, Object> login(Store st, Store.User u) {
        Map<String, Object> m = loginBean(st, u, !u.loggedInBefore);
        u.loggedInBefore = true;
        return m;
    }

    private static Map<String, Object> loginBean(Store st, Store.User u, boolean first) {
        return m("id", u.id, "nickname", u.nickname, "headimgurl", u.headimgurl, "states", first ? "1" : "0",
                "level", st.level(u.exp), "phone", u.phone);
    }

    /** ThirdLoginBean of a bound account: state 1, states 1 on the first login. */
    private static Map<String, Object> third(Store st, Store.User u, String openid, String type) {
        Map<String, Object> m = m("state", 1, "states", u.loggedInBefore ? 0 : 1, "id", u.id, "nickname", u.nickname,
                "headimgurl", u.headimgurl, "level", st.level(u.exp), "openid", openid, "type", type);
        u.loggedInBefore = true;
        return m;
    }
}
