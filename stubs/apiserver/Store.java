// Stand-in for the app's API server: the in-memory store behind ApiServer, seeded from seed.json.
package apiserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Users, projects, comments, tags and the relations between them, and how each is shown to a
 * viewer. Not thread-safe by itself: ApiServer runs one request at a time against it.
 */
final class Store {

    static final class User {
        String uid, phone, nickname, avatar, background, bio, gender, city, birthday;
        String hx_username, hx_password, frame, wechat, qq;
        int level;
        boolean gone;
        long readFans, readStars, readComments;
        Map<String, Integer> switches = new HashMap<>();
    }

    static final class Project {
        String pid, uid, title, desc, templateid, video, videoCover;
        int type, classify, shares, downloads, addWaterMark, status = 1;
        double hoursAgo;
        long created;
        boolean deleted;
        List<String> tags = new ArrayList<>(), images = new ArrayList<>(), picIds = new ArrayList<>();
    }

    static final class Comment {
        String cid, pid, uid, value, parent, toUid;
        double hoursAgo;
        long created;
    }

    static final class Tag {
        String tid, name, desc, color, background;
    }

    static final class Category {
        String category_id, category_name, type, feed;
    }

    static final class Template {
        String templateid, resource_name, resource_title, resource_author, resource_album, resource_desc, cover, music;
        int time, type;
    }

    static final class Ad {
        int id, showTime;
        String image, linkUrl;
    }

    static final class Notice {
        String id, title, intro, image, jumpUrl;
        int type, frameId;
        double hoursAgo;
        long time;
    }

    /** The shape of seed.json. */
    static final class Seed {
        List<User> users = new ArrayList<>();
        Map<String, String> official = new HashMap<>();
        List<Category> categories = new ArrayList<>();
        List<Tag> tags = new ArrayList<>();
        List<Template> templates = new ArrayList<>();
        List<Project> projects = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        List<List<String>> follows = new ArrayList<>(), stars = new ArrayList<>(), likes = new ArrayList<>();
        List<List<String>> commentStars = new ArrayList<>(), joins = new ArrayList<>();
        List<Ad> ads = new ArrayList<>();
        List<Notice> notices = new ArrayList<>();
        Map<String, String> frames = new HashMap<>();
        Map<String, Object> config = new LinkedHashMap<>();
        Map<String, Object> update = new LinkedHashMap<>();
    }

    final Seed seed;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Project> projects = new LinkedHashMap<>();
    final Map<String, Comment> comments = new LinkedHashMap<>();
    final Map<String, Tag> tags = new LinkedHashMap<>();
    final Map<String, Template> templates = new LinkedHashMap<>();
    /** follower uid -> (followed uid -> time). */
    final Map<String, Map<String, Long>> following = new HashMap<>();
    /** pid -> (uid -> time), for stars and for likes. */
    final Map<String, Map<String, Long>> stars = new HashMap<>(), likes = new HashMap<>();
    final Map<String, Set<String>> commentStars = new HashMap<>(), joins = new HashMap<>(), blacklist = new HashMap<>();
    private final Host host;
    private long nextId = 100000;

    /** Where the server is reached, and the pixel size of a file under files/. */
    interface Host {
        String base();

        int[] size(String file);

        /** host:port where the bucket takes uploads (the TLS port when there is one) */
        String uploadHost();
    }

    Store(Seed seed, Host host) {
        this.seed = seed;
        this.host = host;
        long now = System.currentTimeMillis();
        for (User u : seed.users) users.put(u.uid, u);
        for (Tag t : seed.tags) tags.put(t.tid, t);
        for (Template t : seed.templates) templates.put(t.templateid, t);
        for (Project p : seed.projects) {
            p.created = now - (long) (p.hoursAgo * 3600_000L);
            projects.put(p.pid, p);
        }
        for (Comment c : seed.comments) {
            c.created = now - (long) (c.hoursAgo * 3600_000L);
            comments.put(c.cid, c);
        }
        for (Notice n : seed.notices) n.time = now - (long) (n.hoursAgo * 3600_000L);
        long t = now - 3600_000L;
        for (List<String> f : seed.follows) map(following, f.get(0)).put(f.get(1), t);
        for (List<String> s : seed.stars) map(stars, s.get(1)).put(s.get(0), t);
        for (List<String> l : seed.likes) map(likes, l.get(1)).put(l.get(0), t);
        for (List<String> s : seed.commentStars) set(commentStars, s.get(1)).add(s.get(0));
        for (List<String> j : seed.joins) set(joins, j.get(0)).add(j.get(1));
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    static Map<String, Long> map(Map<String, Map<String, Long>> m, String key) {
        return m.computeIfAbsent(key, k -> new LinkedHashMap<>());
    }

    static Set<String> set(Map<String, Set<String>> m, String key) {
        return m.computeIfAbsent(key, k -> new LinkedHashSet<>());
    }

    static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    /** The URL of a file under files/ (a full URL is kept as it is; none gives ""). */
    String uploadHost() {
        return host.uploadHost();
    }

    String url(String file) {
        if (file == null || file.isEmpty()) return "";
        return file.startsWith("http") ? file : host.base() + "files/" + file;
    }

    // ---- relations ----

    /** 0: none, 1: viewer follows user, 2: they follow each other. */
    int followStatus(User viewer, User user) {
        if (viewer == null || user == null || viewer.uid.equals(user.uid)) return 0;
        boolean mine = map(following, viewer.uid).containsKey(user.uid);
        boolean theirs = map(following, user.uid).containsKey(viewer.uid);
        return mine ? (theirs ? 2 : 1) : 0;
    }

    List<User> fans(User u) {
        List<User> list = new ArrayList<>();
        for (Map.Entry<String, Map<String, Long>> e : following.entrySet()) {
            User fan = users.get(e.getKey());
            if (e.getValue().containsKey(u.uid) && fan != null && !fan.gone) list.add(fan);
        }
        list.sort(Comparator.comparingLong((User f) -> following.get(f.uid).get(u.uid)).reversed());
        return list;
    }

    List<User> followed(User u) {
        List<User> list = new ArrayList<>();
        List<String> ids = new ArrayList<>(map(following, u.uid).keySet());
        Collections.reverse(ids);
        for (String id : ids) {
            User f = users.get(id);
            if (f != null && !f.gone) list.add(f);
        }
        return list;
    }

    boolean blocked(User viewer, String uid) {
        return viewer != null && set(blacklist, viewer.uid).contains(uid);
    }

    /** Projects a viewer may see, newest first: not deleted, author active and not blacklisted. */
    List<Project> visible(User viewer) {
        List<Project> list = new ArrayList<>();
        for (Project p : projects.values()) {
            User author = users.get(p.uid);
            if (p.deleted || author == null || author.gone || blocked(viewer, p.uid)) continue;
            if (p.status != 1 && (viewer == null || !viewer.uid.equals(p.uid))) continue;
            list.add(p);
        }
        list.sort(Comparator.comparingLong((Project p) -> p.created).reversed());
        return list;
    }

    List<Comment> commentsOf(String pid, User viewer) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments.values()) {
            if (c.pid.equals(pid) && !blocked(viewer, c.uid) && users.containsKey(c.uid)) list.add(c);
        }
        return list;
    }

    List<Comment> replies(String cid, User viewer) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments.values()) {
            if (cid.equals(c.parent) && !blocked(viewer, c.uid)) list.add(c);
        }
        list.sort(Comparator.comparingLong((Comment c) -> c.created).reversed());
        return list;
    }

    int projectCount(String tid, User viewer) {
        int n = 0;
        for (Project p : visible(viewer)) if (p.tags.contains(tid)) n++;
        return n;
    }

    // ---- how things are shown ----

    Map<String, Object> pertain(User u, User viewer) {
        int follow = followStatus(viewer, u);
        return obj("uid", u.uid, "nickname", u.nickname, "avatar_url", url(u.avatar), "level", u.level,
                "bio", u.bio, "follow_status", follow, "followStatus", follow, "fansCount", fans(u).size(),
                "headPictureFrameUrl", url(u.frame), "userName", u.hx_username, "type", 1);
    }

    Map<String, Object> userInfo(User u, User viewer) {
        boolean self = viewer != null && viewer.uid.equals(u.uid);
        int pictures = 0, videos = 0, starsGot = 0;
        for (Project p : visible(viewer)) {
            if (!p.uid.equals(u.uid)) continue;
            if (p.type == 3) videos++;
            else pictures++;
            starsGot += map(stars, p.pid).size();
        }
        int liked = 0;
        for (Map<String, Long> m : likes.values()) if (m.containsKey(u.uid)) liked++;
        Map<String, Object> m = obj("uid", u.uid, "nickname", u.nickname, "avatar_url", url(u.avatar),
                "background_url", url(u.background), "bio", u.bio, "birthday", u.birthday, "city", u.city,
                "gender", u.gender, "level", u.level, "headPictureFrameUrl", url(u.frame),
                "follow_status", followStatus(viewer, u), "followers", fans(u).size(),
                "following", followed(u).size(), "likes", liked, "stars", starsGot,
                "picture_count", pictures, "whole_picture_count", pictures, "video_count", videos,
                "project_count", pictures + videos, "isBlackUser", blocked(viewer, u.uid),
                "userAvatarReview", 0, "star_pic_url", "", "star_jump_url", "", "hx_username", u.hx_username);
        if (self) {
            m.put("phoneNum", u.phone);
            m.put("hx_password", u.hx_password);
            m.put("isBindWechat", u.wechat != null);
            m.put("isBindQQ", u.qq != null);
        }
        return m;
    }

    Map<String, Object> tag(Tag t) {
        return obj("tid", t.tid, "name", t.name, "chineseName", t.name, "foreignIdentify", 0);
    }

    Map<String, Object> tagInfo(Tag t, User viewer) {
        int joined = 0;
        for (Set<String> s : joins.values()) if (s.contains(t.tid)) joined++;
        return obj("tid", t.tid, "name", t.name, "desc", t.desc, "background_color", t.color,
                "background_url", url(t.background), "join_count", String.valueOf(joined),
                "join_status", viewer != null && set(joins, viewer.uid).contains(t.tid) ? 1 : 0,
                "project_count", projectCount(t.tid, viewer));
    }

    List<Map<String, Object>> images(Project p) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String file : p.images) {
            int[] size = host.size(file);
            list.add(obj("image_url", url(file), "width", size[0], "height", size[1], "pid", p.pid));
        }
        return list;
    }

    Map<String, Object> project(Project p, User viewer) {
        User author = users.get(p.uid);
        List<Map<String, Object>> tagList = new ArrayList<>();
        for (String tid : p.tags) if (tags.containsKey(tid)) tagList.add(tag(tags.get(tid)));
        List<Comment> cs = commentsOf(p.pid, viewer);
        Map<String, Object> m = obj("pid", p.pid, "title", p.title, "desc", p.desc, "type", p.type,
                "status", p.status, "classify", p.classify, "addWaterMark", p.addWaterMark,
                "createMillionTime", p.created, "stars", map(stars, p.pid).size(),
                "star_status", viewer != null && map(stars, p.pid).containsKey(viewer.uid) ? 1 : 0,
                "likes", map(likes, p.pid).size(),
                "like_status", viewer != null && map(likes, p.pid).containsKey(viewer.uid) ? 1 : 0,
                "comments", cs.size(), "shares", p.shares, "downloads", p.downloads,
                "pertain", pertain(author, viewer), "tags", tagList, "wholeTags", tagList,
                "cover", obj("total", p.images.size(), "images", images(p)),
                "shareUrl", host.base() + "share/" + p.pid);
        Template t = p.templateid == null ? null : templates.get(p.templateid);
        if (t != null) {
            m.put("template", obj("templateid", Integer.parseInt(t.templateid), "resource_name", t.resource_name,
                    "resource_title", t.resource_title, "time", t.time, "type", t.type, "progress", new ArrayList<>()));
        }
        if (p.type == 3) {
            m.put("video", obj("cover_url", url(p.videoCover), "name", p.title, "video_url", url(p.video)));
        }
        Comment hot = null;
        for (Comment c : cs) {
            if (c.parent == null && (hot == null || set(commentStars, c.cid).size() > set(commentStars, hot.cid).size())) hot = c;
        }
        if (hot != null) {
            m.put("hotComment", obj("commentid", hot.cid, "value", hot.value,
                    "stars", String.valueOf(set(commentStars, hot.cid).size()),
                    "starStatus", viewer != null && set(commentStars, hot.cid).contains(viewer.uid) ? 1 : 0,
                    "date", hot.created, "pertain", pertain(users.get(hot.uid), viewer)));
        }
        return m;
    }

    List<Map<String, Object>> projects(Collection<Project> list, User viewer) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Project p : list) out.add(project(p, viewer));
        return out;
    }

    private Map<String, Object> commentCell(Comment c, User viewer) {
        return obj("cid", c.cid, "level", c.parent == null ? 1 : 2, "value", c.value, "date", c.created,
                "stars", set(commentStars, c.cid).size(),
                "star_status", viewer != null && set(commentStars, c.cid).contains(viewer.uid) ? 1 : 0);
    }

    /** A top comment with its replies (all, or one page of them when page is not null). */
    Map<String, Object> comment(Comment c, User viewer, List<Comment> page) {
        List<Comment> all = replies(c.cid, viewer);
        List<Map<String, Object>> floor = new ArrayList<>();
        for (Comment r : page != null ? page : all) {
            Map<String, Object> cell = commentCell(r, viewer);
            cell.put("fromPertain", pertain(users.get(r.uid), viewer));
            User to = r.toUid == null ? null : users.get(r.toUid);
            cell.put("toPertain", to == null ? null : pertain(to, viewer));
            floor.add(cell);
        }
        Map<String, Object> m = commentCell(c, viewer);
        m.put("pertain", pertain(users.get(c.uid), viewer));
        m.put("floorComment", obj("count", all.size(), "floorList", floor));
        return m;
    }

    Map<String, Object> image(String file) {
        int[] size = host.size(file);
        return obj("image_url", url(file), "width", size[0], "height", size[1]);
    }

    /** The cover in the shape of usercenterlib's Cover / SearchUserBean.Cover. */
    Map<String, Object> cover(Project p) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String f : p.images) list.add(image(f));
        return obj("pid", p.pid, "total", p.images.size(), "type", p.type, "images", list);
    }
}
