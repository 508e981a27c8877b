// Part of the stand-in for the app's backend, which cannot be had here (see README, "Stand-ins").
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.StubServer.fail;
import static server.Store.m;

/** Social graph, circles, posts with comments and likes, and messages. */
final class Community {

    private Community() {
    }

    static void register(StubServer s) {
        social(s);
        circles(s);
        posts(s);
        messages(s);
    }

    // ---- social ----

    private static void social(StubServer s) {
        s.route("/api/attention", r -> {
            Store.User me = r.user();
            int pid = r.i("pid");
            if (pid == me.id) throw fail("不能关注自己");
            r.st.user(pid);
            if (me.following.remove(pid)) {
                r.msg = "已取消关注";
            } else {
                me.following.add(pid);
                r.msg = "关注成功";
            }
            return null;
        });
        s.route("/api/friendList", r -> {
            Store.User me = r.user();
            List<Map<String, Object>> l = new ArrayList<>();
            for (Store.User u : r.st.users.values())
                if (u.id != me.id && !me.following.contains(u.id)) l.add(fan(r.st, u, u.id, u.id, me.id));
            return l;
        });
        s.route("/api/category", r -> {
            Store.User me = r.user();
            int type = r.i("type");
            List<Object> l = new ArrayList<>();
            if (type == 1) {
                for (int pid : me.following) l.add(fan(r.st, r.st.user(pid), me.id, pid, me.id));
            } else if (type == 2) {
                for (Store.User u : r.st.users.values()) if (u.following.contains(me.id)) l.add(fan(r.st, u, u.id, me.id, me.id));
            } else if (type == 3) {
                for (Store.Post p : newest(r.st.posts.values())) if (p.uid == me.id) l.add(r.st.postView(p, me.id));
            } else {
                throw fail("参数错误：type");
            }
            return l;
        });
        s.route("/api/random", r -> {
            Store.User me = r.user();
            List<Store.User> others = new ArrayList<>();
            for (Store.User u : r.st.users.values()) if (u.id != me.id && !me.following.contains(u.id)) others.add(u);
            List<Map<String, Object>> l = new ArrayList<>();
            for (Store.User u : Store.page(others, r.i("page", 1), 8)) l.add(r.st.card(u, me.id));
            return l;
        });
        s.route("/api/member_details", r -> {
            Store.User me = r.st.user(r.i("id"));
            Store.User who = r.user();
            List<Object> l = new ArrayList<>();
            int posts = 0;
            for (Store.Post p : newest(r.st.posts.values())) {
                if (p.uid != who.id) continue;
                posts++;
                if (r.i("type", 1) == 1) l.add(r.st.postView(p, me.id));
            }
            if (r.i("type", 1) != 1)
                for (Store.User u : r.st.users.values()) if (u.following.contains(who.id)) l.add(r.st.card(u, me.id));
            return m("partner", r.st.card(who, me.id), "details_num", posts, "fans_num", r.st.fans(who.id), "list", l);
        });
    }

    /** MyFansBean row. */
    private static Map<String, Object> fan(Store st, Store.User u, int uid, int pid, int viewer) {
        Map<String, Object> m = st.card(u, viewer);
        m.put("uid", uid);
        m.put("pid", pid);
        return m;
    }

    // ---- circles ----

    /** A circle is also a chat group: the backend keeps the IM service's members in step, as a real one does. */
    private static void syncGroup(Store.Circle c) {
        List<String> ids = new ArrayList<>();
        for (int id : c.members) ids.add(String.valueOf(id));
        io.rong.imkit.stub.ImStore.setGroupMembers(String.valueOf(c.id), ids);
    }

    private static void circles(StubServer s) {
        s.route("/api/banner", r -> r.st.list("banners"));
        s.route("/api/circleList", r -> views(r.st, Store.page(byMembers(r.st), 1, 8), r.i("uid", 0)));
        s.route("/api/recommend", r -> views(r.st, Store.page(newestCircles(r.st), r.i("page", 1), 10), r.i("uid", 0)));
        s.route("/api/moreList", r -> views(r.st, Store.page(byMembers(r.st), r.i("page", 1), 8), r.i("uid", 0)));
        s.route("/api/mycircle", r -> {
            Store.User me = r.user();
            int type = r.i("type");
            List<Store.Circle> l = new ArrayList<>();
            for (Store.Circle c : newestCircles(r.st))
                if (type == 1 ? c.uid == me.id : c.uid != me.id && c.members.contains(me.id)) l.add(c);
            return views(r.st, Store.page(l, r.i("page", 1), 6), me.id);
        });
        s.route("/api/circleSearch", r -> {
            String k = r.s("keywords");
            List<Store.Circle> l = new ArrayList<>();
            for (Store.Circle c : newestCircles(r.st)) if (c.name.contains(k) || c.content.contains(k)) l.add(c);
            return views(r.st, l, r.i("uid", 0));
        });
        s.route("/api/refresh", r -> {
            List<Store.Circle> l = new ArrayList<>(r.st.circles.values());
            Collections.shuffle(l, r.st.random);
            return views(r.st, Store.page(l, 1, 4), r.i("uid", 0));
        });
        s.route("/api/circleInfo", r -> {
            Store.User me = r.user();
            Store.Circle c = r.st.circle(r.i("id"));
            int type = r.i("type", 2);
            Map<String, Object> m = r.st.circleView(c, me.id);
            if (type == 3) return m;
            List<Store.Post> l = new ArrayList<>();
            for (Store.Post p : newest(r.st.posts.values())) if (p.circle == c.id) l.add(p);
            if (type == 1) l.sort(Comparator.comparingInt((Store.Post p) -> -r.st.hotness(p)));
            List<Object> rows = new ArrayList<>();
            for (Store.Post p : Store.page(l, r.i("page", 1), 8)) rows.add(r.st.postView(p, me.id));
            m.put("list", rows);
            return m;
        });
        s.route("/api/joinCircle", r -> {
            Store.User me = r.user();
            Store.Circle c = r.st.circle(r.i("circle_id"));
            if (!c.members.add(me.id)) throw fail("你已经加入该圈子");
            syncGroup(c);
            r.msg = "已加入圈子";
            return null;
        });
        s.route("/api/quitCircle", r -> {
            Store.User me = r.user();
            Store.Circle c = r.st.circle(r.i("circle_id"));
            if (c.uid == me.id) throw fail("圈主不能退出自己创建的圈子");
            if (!c.members.remove(me.id)) throw fail("你还没有加入该圈子");
            syncGroup(c);
            r.msg = "已退出圈子";
            return null;
        });
        s.route("/api/establish", r -> {
            Store.User me = r.user();
            String name = r.s("circlename"), content = r.s("content"), cover = r.opt("cover");
            if (name.length() > 8) throw fail("圈子名称不能超过8个字");
            if (content.length() > 100) throw fail("圈子简介不能超过100个字");
            if (cover.isEmpty()) throw fail("请上传圈子封面");
            for (Store.Circle c : r.st.circles.values()) if (c.name.equals(name)) throw fail("圈子名称已存在");
            Store.Circle c = new Store.Circle();
            c.id = r.st.nextCircle++;
            c.uid = me.id;
            c.name = name;
            c.content = content;
            c.cover = cover;
            c.address = r.opt("address");
            c.time = Store.now();
            c.members.add(me.id);
            r.st.circles.put(c.id, c);
            syncGroup(c);
            r.msg = "圈子创建成功";
            return m("id", c.id);
        });
        s.route("/api/group_query", r -> {
            Store.User me = r.user();
            Store.Circle c = r.st.circle(r.i("groupId"));
            List<Map<String, Object>> members = new ArrayList<>();
            for (int id : c.members) if (id != c.uid) members.add(r.st.card(r.st.user(id), me.id));
            return m("group_owner", r.st.card(r.st.user(c.uid), me.id), "member", members);
        });
    }

    private static List<Store.Circle> newestCircles(Store st) {
        List<Store.Circle> l = new ArrayList<>(st.circles.values());
        Collections.reverse(l);
        return l;
    }

    private static List<Store.Circle> byMembers(Store st) {
        List<Store.Circle> l = newestCircles(st);
        l.sort(Comparator.comparingInt((Store.Circle c) -> -c.members.size()));
        return l;
    }

    private static List<Map<String, Object>> views(Store st, List<Store.Circle> l, int viewer) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Circle c : l) out.add(st.circleView(c, viewer));
        return out;
    }

    // ---- posts, comments, likes ----

    private static void posts(StubServer s) {
        s.route("/api/issue", r -> {
            publish(r, 0);
            return null;
        });
        s.route("/api/addissue", r -> {
            String[] keys = {"circle_id", "id", "cid", "circleId"};
            int circle = 0;
            for (String k : keys) if (!r.opt(k).isEmpty()) circle = r.i(k);
            if (circle == 0) throw fail("缺少参数：circle_id");
            publish(r, r.st.circle(circle).id);
            return null;
        });
        s.route("/api/publishList", r -> {
            Store.User me = r.user();
            int type = r.i("type");
            List<Store.Post> l = new ArrayList<>();
            for (Store.Post p : newest(r.st.posts.values()))
                if (p.circle == 0 && (type == 1 || me.following.contains(p.uid))) l.add(p);
            if (type == 1) l.sort(Comparator.comparingInt((Store.Post p) -> -r.st.hotness(p)));
            return rows(r.st, Store.page(l, r.i("page", 1), 10), type, me.id);
        });
        s.route("/api/search", r -> {
            Store.User me = r.user();
            int type = r.i("type");
            String k = r.s("keywords");
            List<Store.Post> l = new ArrayList<>();
            for (Store.Post p : newest(r.st.posts.values()))
                if (p.circle == 0 && (p.content.contains(k) || p.title.contains(k))
                        && (type == 1 || me.following.contains(p.uid))) l.add(p);
            return rows(r.st, l, type, me.id);
        });
        s.route("/api/publishInfo", r -> r.st.postView(r.st.post(r.i("id")), r.user().id));
        s.route("/api/circleArticle", r -> r.st.postView(r.st.post(r.i("issue_id")), r.user().id));
        s.route("/api/likenum", r -> likePost(r, r.i("issue_id")));
        s.route("/api/articlelike", r -> {
            Store.User me = r.user();
            int aid = r.i("aid");
            if (r.i("type", 2) != 1) return likePost(r, aid);
            if (r.st.find("articles", aid) == null) throw fail("文章不存在");
            String key = me.id + ":" + aid;
            if (r.st.articleLikes.remove(key)) {
                r.msg = "已取消点赞";
            } else {
                r.st.articleLikes.add(key);
                r.msg = "点赞成功";
            }
            return null;
        });
        s.route("/api/commentadd", r -> {
            Store.User me = r.user();
            int type = r.i("type", 2), aid = r.i("aid");
            String content = r.s("content");
            if (type == 1) {
                if (r.st.find("articles", aid) == null) throw fail("文章不存在");
                addComment(r.st, 1, aid, me.id, 0, content);
            } else {
                Store.Post p = r.st.post(aid);
                addComment(r.st, 2, aid, me.id, 0, content);
                r.st.message("comment", p.uid, me.id, p, content);
            }
            r.msg = "评论成功";
            return null;
        });
        s.route("/api/circleComment", r -> {
            Store.User me = r.user();
            Store.Post p = r.st.post(r.i("issue_id"));
            String content = r.s("content");
            addComment(r.st, 2, p.id, me.id, 0, content);
            r.st.message("comment", p.uid, me.id, p, content);
            r.msg = "评论成功";
            return null;
        });
        s.route("/api/commentreply", r -> reply(r, r.i("cid")));
        s.route("/api/circleReply", r -> reply(r, r.i("id")));
        s.route("/api/commentlike", r -> likeComment(r));
        s.route("/api/circleLike", r -> likeComment(r));
        s.route("/api/commentdel", r -> {
            Store.User me = r.user();
            Store.Comment c = r.st.comment(r.i("cid"));
            if (c.uid != me.id) throw fail("只能删除自己的评论");
            r.st.comments.values().removeIf(x -> x.id == c.id || x.parent == c.id);
            r.msg = "删除成功";
            return null;
        });
        s.route("/api/dynamic", r -> {
            Store.User me = r.user();
            Store.Post p = r.st.post(r.i("aid"));
            return r.st.commentViews(2, p.id, me.id);
        });
    }

    private static List<Store.Post> newest(java.util.Collection<Store.Post> all) {
        List<Store.Post> l = new ArrayList<>(all);
        Collections.reverse(l);
        return l;
    }

    /** HotBean rows for type 1, AttentionBean rows otherwise. */
    private static List<Map<String, Object>> rows(Store st, List<Store.Post> l, int type, int viewer) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Post p : l) out.add(type == 1 ? st.hotView(p) : st.postView(p, viewer));
        return out;
    }

    /** A post from the fields content, title, images (cover|imgs|img) and reminded users (remind|remind_id). */
    private static void publish(StubServer.Req r, int circle) {
        Store.User me = r.user();
        Store.Post p = new Store.Post();
        p.content = r.opt("content");
        p.title = r.opt("title");
        for (String k : new String[]{"cover", "imgs", "img"})
            for (String path : r.opt(k).split("vigoseed|,")) if (!path.trim().isEmpty()) p.cover.add(path.trim());
        if (p.content.isEmpty() && p.cover.isEmpty()) throw fail("请输入内容或添加图片");
        if (p.cover.size() > 9) throw fail("最多只能上传9张图片");
        p.id = r.st.nextPost++;
        p.uid = me.id;
        p.circle = circle;
        p.time = Store.now();
        r.st.posts.put(p.id, p);
        String remind = r.opt("remind") + "," + r.opt("remind_id");
        for (String id : remind.split("[^0-9]+"))
            if (!id.isEmpty() && r.st.users.containsKey(Integer.parseInt(id)))
                r.st.message("at", Integer.parseInt(id), me.id, p, "");
        r.msg = "发布成功";
    }

    private static Object likePost(StubServer.Req r, int id) {
        Store.User me = r.user();
        Store.Post p = r.st.post(id);
        if (p.likes.remove(me.id)) {
            r.msg = "已取消点赞";
        } else {
            p.likes.add(me.id);
            r.msg = "点赞成功";
        }
        return null;
    }

    private static Store.Comment addComment(Store st, int kind, int target, int uid, int parent, String content) {
        if (content.length() > 500) throw fail("评论不能超过500个字");
        Store.Comment c = new Store.Comment();
        c.id = st.nextComment++;
        c.kind = kind;
        c.target = target;
        c.uid = uid;
        c.parent = parent;
        c.content = content;
        c.time = Store.now();
        st.comments.put(c.id, c);
        return c;
    }

    /** A reply to a comment (replies to replies join the top comment). */
    private static Object reply(StubServer.Req r, int cid) {
        Store.User me = r.user();
        Store.Comment c = r.st.comment(cid);
        Store.Comment top = c.parent == 0 ? c : r.st.comment(c.parent);
        String content = r.s("content");
        addComment(r.st, top.kind, top.target, me.id, top.id, content);
        if (top.kind == 2) r.st.message("comment", c.uid, me.id, r.st.post(top.target), content);
        r.msg = "回复成功";
        return null;
    }

    private static Object likeComment(StubServer.Req r) {
        Store.User me = r.user();
        Set<Integer> likes = r.st.comment(r.i("cid")).likes;
        if (likes.remove(me.id)) {
            r.msg = "已取消点赞";
        } else {
            likes.add(me.id);
            r.msg = "点赞成功";
        }
        return null;
    }

    // ---- messages ----

    private static void messages(StubServer s) {
        s.route("/api/MessageMark", r -> {
            Store.User me = r.user();
            return m("Comment", r.st.unread(me.id, "comment"), "At_Me", r.st.unread(me.id, "at"), "System", r.st.unreadSystem(me));
        });
        s.route("/api/PushB", r -> {
            Store.User me = r.user();
            int n = r.st.unread(me.id, "comment") + r.st.unread(me.id, "at") + r.st.unreadSystem(me);
            return m("state", n > 0 ? 1 : 0);
        });
        s.route("/api/Commentlist", r -> inbox(r, "comment"));
        s.route("/api/PushMy", r -> inbox(r, "at"));
        s.route("/api/CommentInfo", r -> readAndShow(r));
        s.route("/api/PushDetails", r -> readAndShow(r));
        s.route("/api/system", r -> {
            Store.User me = r.user();
            List<Map<String, Object>> l = new ArrayList<>();
            for (JsonObject o : r.st.list("system_messages")) l.add(notice(r.st, o, me));
            return m("num", r.st.unreadSystem(me), "list", l);
        });
        s.route("/api/systemdetails", r -> {
            Store.User me = r.user();
            int id = r.i("id");
            JsonObject o = r.st.find("system_messages", id);
            if (o == null) throw fail("消息不存在");
            me.sysRead.add(id);
            return notice(r.st, o, me);
        });
    }

    /** SystemMessageBean: a seeded notice with its read state for the user. */
    private static Map<String, Object> notice(Store st, JsonObject o, Store.User me) {
        int id = Store.gi(o, "id");
        return m("id", id, "title", Store.gs(o, "title"), "content", Store.gs(o, "content"),
                "addtime", st.started - Store.gi(o, "days_ago") * 86400L, "status", me.sysRead.contains(id) ? 1 : 0);
    }

    private static Object inbox(StubServer.Req r, String kind) {
        Store.User me = r.user();
        List<Map<String, Object>> l = new ArrayList<>();
        for (int i = r.st.msgs.size() - 1; i >= 0; i--) {
            Store.Msg msg = r.st.msgs.get(i);
            if (msg.to != me.id || !msg.kind.equals(kind)) continue;
            Store.User from = r.st.user(msg.from);
            Store.Post p = r.st.posts.get(msg.post);
            l.add(m("id", msg.id, "aid", msg.post, "cid", msg.post, "type", msg.postType, "comment", msg.text,
                    "content", p == null ? "" : p.content, "coverOne", p == null || p.cover.isEmpty() ? "" : p.cover.get(0),
                    "nickname", me.nickname, "p_name", from.nickname, "p_img", from.headimgurl, "p_id", from.id,
                    "addtime", msg.time, "status", msg.read ? 1 : 0));
        }
        return m("num", r.st.unread(me.id, kind), "list", l);
    }

    /** The post of a message (cid), marking the message (ucid) read. */
    private static Object readAndShow(StubServer.Req r) {
        Store.User me = r.user();
        Store.Post p = r.st.post(r.i("cid"));
        int ucid = r.i("ucid", 0);
        for (Store.Msg msg : r.st.msgs) if (msg.id == ucid && msg.to == me.id) msg.read = true;
        return r.st.postView(p, me.id);
    }
}
