// Stand-in for the app's API server: the endpoints, each answering with the data object that the app's callers parse.
package apiserver;

import apiserver.Store.Comment;
import apiserver.Store.Notice;
import apiserver.Store.Project;
import apiserver.Store.Tag;
import apiserver.Store.Template;
import apiserver.Store.User;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import static apiserver.Store.obj;

final class Api {

    /** One request: its path without the leading "/", its parameters (query, form, multipart, JSON body). */
    static final class Req {
        final String path;
        final Map<String, String> params;
        final String body;
        final String client;
        final String token;
        User viewer;

        Req(String path, Map<String, String> params, String body, String client, String token) {
            this.path = path;
            this.params = params;
            this.body = body;
            this.client = client;
            this.token = token;
        }

        /** The first non-empty value among the names, or "". */
        String p(String... names) {
            for (String n : names) {
                String v = params.get(n);
                if (v != null && !v.trim().isEmpty()) return v.trim();
            }
            return "";
        }

        int i(int def, String... names) {
            try {
                String v = p(names);
                return v.isEmpty() ? def : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** An answer with a non-zero errCode. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final int RELOGIN = 152;
    static final int ALREADY_BOUND = 181;
    static final int CANNOT_UNBIND = 183;

    final Store s;
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> sentCodes = new HashMap<>();
    final Map<String, String> communityTokens = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final List<String> statisticsLog = new ArrayList<>();
    final List<Map<String, String>> reports = new ArrayList<>(), operations = new ArrayList<>();
    private final Random random = new Random();
    private int nextAd;

    Api(Store store) {
        this.s = store;
    }

    Object handle(Req r) {
        String uid = r.token == null ? null : tokens.get(r.token);
        r.viewer = uid == null ? null : s.users.get(uid);
        switch (r.path) {
            // login, account and profile
            case "api/users/requestPhoneCode": return requestPhoneCode(r);
            case "api/users/login": return login(r);
            case "api/users/thirdLogin": return thirdLogin(r);
            case "api/users/unbindThirdLogin": return unbind(r);
            case "api/users/changePhoneNum": return changePhone(r);
            case "api/users/logout": return cancelAccount(r);
            case "api/users/info": return info(r);
            case "api/users/infoHX": return infoHx(r);
            case "api/users/modifyUserInfo": return modify(r);
            case "api/users/wearHeadPictureFrame": return wearFrame(r, true);
            case "api/users/cancelWearHeadPictureFrame": return wearFrame(r, false);
            case "api/users/getUserInfoByUserNameStr": return usersByChatName(r);
            case "tumengCommunity/api/member/getToken": return communityToken(r);
            // what a user does to a project
            case "api/users/star": return mark(r, s.stars, true);
            case "api/users/unstar": return mark(r, s.stars, false);
            case "api/users/like": return mark(r, s.likes, true);
            case "api/users/unlike": return mark(r, s.likes, false);
            case "api/users/share": return count(r, true);
            case "api/users/download": return count(r, false);
            case "api/users/report": return record(r, reports);
            case "api/users/recordUserOperation": return record(r, operations);
            case "api/users/evaluate": return record(r, operations);
            case "api/users/install/app": return record(r, operations);
            case "api/users/deleteOpusByOwner": return deleteProject(r);
            // follows and blacklist
            case "api/follow/follow": return follow(r, true);
            case "api/follow/unfollow": return follow(r, false);
            case "api/follow/followers": return userList(r, true);
            case "api/follow/following": return userList(r, false);
            case "api/users/addBlackList": return black(r, true);
            case "api/users/relieveBlackUser": return black(r, false);
            case "api/users/getBlackUserList": return blackList(r);
            // project lists
            case "api/project/categoryList": return obj("list", s.seed.categories);
            case "api/project/projects": return feed(r);
            case "api/project/getProjectsByTid": return list(r, p -> p.tags.contains(r.p("tid")), null);
            case "api/project/getProjectsByTids": return byTags(r);
            case "api/project/getProjectsByPid": return list(r, p -> true, r.p("pid"));
            case "api/project/getProjectsByTemplateid": return list(r, p -> r.p("templateid").equals(p.templateid), null);
            case "api/project/getProjectsByTypeImage": return list(r, inContext(r, false), r.p("pid"));
            case "api/project/getProjectsByTypeVideo": return list(r, inContext(r, true), r.p("pid"));
            case "api/project/video": return list(r, p -> p.type == 3, null);
            case "api/users/pictureWorks": return list(r, byAuthor(r, false), null);
            case "api/users/ownPictureWorks": return list(r, byAuthor(r, false), null);
            case "api/users/videoWorks": return list(r, byAuthor(r, true), null);
            case "api/users/favoriteList": return list(r, p -> s.map(s.stars, p.pid).containsKey(owner(r).uid), null);
            case "api/users/likes": return list(r, p -> s.map(s.likes, p.pid).containsKey(owner(r).uid), null);
            case "api/search/searchProject": return list(r, p -> matches(p, r.p("keyword")), null);
            // project detail, publish
            case "api/project/getStarUserListByPid": return starUsers(r);
            case "api/project/getShareInfo": return shareInfo(r);
            case "api/project/videoResourceList": return videoSources(r);
            case "api/project/getTemplateInfo": return templateInfo(r);
            case "api/project/getTemplateList": return templateList(r);
            case "api/users/starPicList": return starPictures(r);
            case "api/project/publish": return publish(r);
            case "api/project/modifyVideo": return publish(r);
            case "api/oss/getResourceUploadToken": return ossToken(r);
            // comments
            case "api/comment/getCommentListByPid": return commentsByPid(r);
            case "api/comment/getCommentListByCid": return commentsByCid(r);
            case "api/comment/addComment": return addComment(r, false);
            case "api/comment/commentTo": return addComment(r, true);
            case "api/comment/star": return starComment(r, true);
            case "api/comment/unstar": return starComment(r, false);
            // tags and search
            case "api/project/getTagInfo": return s.tagInfo(tag(r.p("tid")), r.viewer);
            case "api/tag/joinTagByTid": return join(r, true);
            case "api/tag/dropTagByTid": return join(r, false);
            case "api/tag/likes": return joinedTags(r);
            case "api/tag/getRecommendTagList": return hotTags(r);
            case "api/search/searchHotTag": return searchTags(r);
            case "api/search/searchUser": return searchUsers(r, false);
            case "api/search/searchUserInfoByKeyWords": return searchUsers(r, true);
            // notifications, red dots, push switches
            case "api/notification/followers": return newFans(r);
            case "api/notification/stars": return newStars(r);
            case "api/notification/comments": return newComments(r);
            case "api/notification/operationActivityListByAccountId": return notices(r);
            case "api/reddot/GetRedDotInfoList": return redDots(r);
            case "api/push/checkSwitchState": return switches(r);
            case "api/push/syncSwitchState": return syncSwitch(r);
            // app config, update, splash
            case "api/config/appConfig": return s.seed.config;
            case "api/config/update": return update(r);
            case "api/appHomePage/getAppHomePageUrlList": return splashList();
            case "api/appHomePage/getAppHomePage": return splash();
            case "log_api/statistics/log": return statistics(r);
            default: return null;
        }
    }

    // ---- helpers ----

    User me(Req r) {
        if (r.viewer == null || r.viewer.gone) throw new Fail(RELOGIN, "请先登录");
        return r.viewer;
    }

    /** The user a list is about: the uid given, else the viewer. */
    User owner(Req r) {
        String uid = r.p("uid", "userId");
        if (uid.isEmpty()) return me(r);
        return user(uid);
    }

    User user(String uid) {
        User u = s.users.get(uid);
        if (u == null || u.gone) throw new Fail(404, "用户不存在");
        return u;
    }

    Project project(String pid) {
        Project p = s.projects.get(pid);
        if (p == null || p.deleted) throw new Fail(404, "作品不存在");
        return p;
    }

    Tag tag(String tid) {
        Tag t = s.tags.get(tid);
        if (t == null) throw new Fail(404, "标签不存在");
        return t;
    }

    static <T> List<T> page(Req r, List<T> all) {
        int page = Math.max(1, r.i(1, "page", "pageNum"));
        int size = Math.max(1, r.i(20, "size", "pageSize"));
        int from = (page - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** A page of the visible projects that pass the filter; with a first pid, that project leads. */
    Map<String, Object> list(Req r, Predicate<Project> filter, String firstPid) {
        return list(r, filter, firstPid, null);
    }

    Map<String, Object> list(Req r, Predicate<Project> filter, String firstPid, Comparator<Project> order) {
        List<Project> all = new ArrayList<>();
        for (Project p : s.visible(r.viewer)) if (filter.test(p)) all.add(p);
        if (order != null) all.sort(order);
        if (firstPid != null && !firstPid.isEmpty()) {
            Project first = project(firstPid);
            all.remove(first);
            all.add(0, first);
        }
        return obj("count", all.size(), "list", s.projects(page(r, all), r.viewer));
    }

    Predicate<Project> byAuthor(Req r, boolean video) {
        User u = owner(r);
        return p -> p.uid.equals(u.uid) && (p.type == 3) == video;
    }

    /** The viewer's context for the image and video viewers: same tag, author or category. */
    Predicate<Project> inContext(Req r, boolean video) {
        String tid = r.p("tid"), uid = r.p("uid");
        return p -> (p.type == 3) == video && (tid.isEmpty() || p.tags.contains(tid))
                && (uid.isEmpty() || p.uid.equals(uid));
    }

    boolean matches(Project p, String keyword) {
        String k = keyword.toLowerCase(Locale.ROOT);
        if (k.isEmpty()) return true;
        if (contains(p.title, k) || contains(p.desc, k) || contains(s.users.get(p.uid).nickname, k)) return true;
        for (String tid : p.tags) if (s.tags.containsKey(tid) && contains(s.tags.get(tid).name, k)) return true;
        return false;
    }

    static boolean contains(String text, String lowerKeyword) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(lowerKeyword);
    }

    Map<String, Object> ok() {
        return obj();
    }

    // ---- login, account, profile ----

    Object requestPhoneCode(Req r) {
        String phone = r.p("phoneNum");
        if (!phone.matches("1\\d{10}")) throw new Fail(1, "请输入正确的手机号");
        if ("0".equals(r.p("forceBind")) && r.viewer != null) {
            User other = byPhone(phone);
            if (other != null && other != r.viewer) throw new Fail(ALREADY_BOUND, other.nickname);
        }
        String code = String.format("%04d", random.nextInt(10_000));
        sentCodes.put(phone, code);
        System.out.println("[apiserver] phone code for " + phone + ": " + code);
        return ok();
    }

    User byPhone(String phone) {
        for (User u : s.users.values()) if (phone.equals(u.phone) && !u.gone) return u;
        return null;
    }

    void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(sentCodes.get(phone))) throw new Fail(2, "验证码错误");
        sentCodes.remove(phone);
    }

    String issueToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.uid);
        return token;
    }

    User newUser(String nickname) {
        User u = new User();
        u.uid = s.newId();
        u.nickname = nickname;
        u.avatar = "avatar_default.png";
        u.background = "bg_user.png";
        u.bio = "";
        u.gender = "";
        u.city = "";
        u.birthday = "";
        u.level = 1;
        u.hx_username = "hx" + u.uid;
        u.hx_password = "pw" + u.uid;
        s.users.put(u.uid, u);
        return u;
    }

    /**
     * Logs in by phone code. With the session of an account that has no phone (signed in by
     * WeChat or QQ) it binds the number to that account instead, taking it from any other account
     * (the code request's forceBind let it), and the session goes on.
     */
    Object login(Req r) {
        String phone = r.p("phoneNum");
        checkCode(phone, r.p("code"));
        User u = byPhone(phone);
        if (r.viewer != null && r.viewer.phone == null) {
            if (u != null) u.phone = null;
            u = r.viewer;
            u.phone = phone;
        }
        if (u == null) {
            u = newUser("用户" + phone.substring(phone.length() - 4));
            u.phone = phone;
        }
        Map<String, Object> m = s.userInfo(u, u);
        m.put("access_token", u == r.viewer ? r.token : issueToken(u));
        return m;
    }

    /** type 0: WeChat, 1: QQ; the code stands for the account on that platform. */
    Object thirdLogin(Req r) {
        String type = r.p("type"), code = r.p("code");
        if (code.isEmpty()) throw new Fail(1, "授权失败");
        User bound = null;
        for (User u : s.users.values()) {
            if (!u.gone && code.equals("1".equals(type) ? u.qq : u.wechat)) bound = u;
        }
        User u = r.viewer;
        if (u != null && bound != null && bound != u) {
            if (!"1".equals(r.p("forceBind"))) throw new Fail(ALREADY_BOUND, bound.nickname);
            if ("1".equals(type)) bound.qq = null;
            else bound.wechat = null;
        }
        if (u == null) u = bound != null ? bound : newUser("1".equals(type) ? "QQ用户" : "微信用户");
        if ("1".equals(type)) u.qq = code;
        else u.wechat = code;
        Map<String, Object> m = s.userInfo(u, u);
        m.put("access_token", r.viewer != null ? r.token : issueToken(u));
        return m;
    }

    Object unbind(Req r) {
        User u = me(r);
        if (u.phone == null) throw new Fail(CANNOT_UNBIND, "请先绑定手机号");
        if ("1".equals(r.p("type"))) u.qq = null;
        else u.wechat = null;
        return s.userInfo(u, u);
    }

    Object changePhone(Req r) {
        User u = me(r);
        String phone = r.p("newPhoneNum", "phoneNum");
        checkCode(phone, r.p("code"));
        User other = byPhone(phone);
        if (other != null && other != u) {
            if (!"1".equals(r.p("forceBind"))) throw new Fail(ALREADY_BOUND, other.nickname);
            other.phone = null;
        }
        u.phone = phone;
        return s.userInfo(u, u);
    }

    /** Deletes the account: its tokens stop working and its projects leave every list. */
    Object cancelAccount(Req r) {
        User u = me(r);
        u.gone = true;
        tokens.values().removeIf(u.uid::equals);
        return obj("message", "账号已注销");
    }

    Object info(Req r) {
        String uid = r.p("uid");
        return s.userInfo(uid.isEmpty() ? me(r) : user(uid), r.viewer);
    }

    Object infoHx(Req r) {
        User u = me(r);
        if (r.i(0, "reset") > 0) u.hx_password = UUID.randomUUID().toString().substring(0, 8);
        return obj("hx_username", u.hx_username, "hx_password", u.hx_password);
    }

    Object modify(Req r) {
        User u = me(r);
        if (!r.p("nickname").isEmpty()) u.nickname = r.p("nickname");
        if (r.params.containsKey("bio")) u.bio = r.params.get("bio");
        if (!r.p("gender").isEmpty()) u.gender = r.p("gender");
        if (!r.p("city").isEmpty()) u.city = r.p("city");
        if (!r.p("birthday").isEmpty()) u.birthday = r.p("birthday");
        if (!r.p("avatar_url").isEmpty()) u.avatar = ownFile(r.p("avatar_url"));
        if (!r.p("background_url").isEmpty()) u.background = ownFile(r.p("background_url"));
        return s.userInfo(u, u);
    }

    /**
     * A file name for an image the app sends back: one of ours stays ours, an uploaded object
     * (by its key) is served from the uploads, anything else gets the placeholder.
     */
    String ownFile(String url) {
        String base = s.url("x");
        base = base.substring(0, base.length() - 1);
        if (url.startsWith(base)) return url.substring(base.length());
        String key = url.substring(url.lastIndexOf('/') + 1);
        if (uploads.containsKey(key)) return "oss/" + key;
        return "upload_placeholder.png";
    }

    Object wearFrame(Req r, boolean wear) {
        User u = me(r);
        String frame = s.seed.frames.get(r.p("headPictureFrameId"));
        if (wear && frame == null) throw new Fail(404, "头像框不存在");
        u.frame = wear ? frame : null;
        return s.userInfo(u, u);
    }

    /** The chat peers named by their chat user names, after the official account. */
    Object usersByChatName(Req r) {
        User me = me(r);
        List<Object> list = new ArrayList<>();
        long latest = 0;
        for (Notice n : s.seed.notices) latest = Math.max(latest, n.time);
        list.add(obj("uid", "0", "nickname", s.seed.official.get("nickname"),
                "avatar_url", s.url(s.seed.official.get("avatar")), "type", 2, "userName", "",
                "date", String.valueOf(latest), "unReadMessageCount", 0));
        if (!r.p("userNamesStr").isEmpty()) {
            for (JsonElement e : JsonParser.parseString(r.p("userNamesStr")).getAsJsonArray()) {
                for (User u : s.users.values()) {
                    if (u.hx_username.equals(e.getAsString()) && !u.gone && u != me) list.add(s.pertain(u, me));
                }
            }
        }
        return obj("userInfoList", list);
    }

    /** The community web pages' token: data is the token itself, as text. */
    Object communityToken(Req r) {
        String uid = r.p("tumengUserId");
        if (uid.isEmpty()) uid = me(r).uid;
        user(uid);
        return communityTokens.computeIfAbsent(uid, k -> UUID.randomUUID().toString().replace("-", ""));
    }

    // ---- what a user does to a project ----

    Object mark(Req r, Map<String, Map<String, Long>> relation, boolean on) {
        User u = me(r);
        Project p = project(r.p("pid"));
        if (on) Store.map(relation, p.pid).put(u.uid, System.currentTimeMillis());
        else Store.map(relation, p.pid).remove(u.uid);
        return s.project(p, u);
    }

    Object count(Req r, boolean share) {
        Project p = project(r.p("pid"));
        if (share) p.shares++;
        else p.downloads++;
        return s.project(p, r.viewer);
    }

    Object record(Req r, List<Map<String, String>> log) {
        Map<String, String> entry = new HashMap<>(r.params);
        entry.remove("access_token");
        entry.put("path", r.path);
        if (r.viewer != null) entry.put("by", r.viewer.uid);
        log.add(entry);
        return ok();
    }

    Object deleteProject(Req r) {
        User u = me(r);
        Project p = project(r.p("pid"));
        if (!p.uid.equals(u.uid)) throw new Fail(403, "只能删除自己的作品");
        p.deleted = true;
        return ok();
    }

    // ---- follows and blacklist ----

    Object follow(Req r, boolean on) {
        User me = me(r);
        User u = user(r.p("uid"));
        if (u == me) throw new Fail(1, "不能关注自己");
        if (on) Store.map(s.following, me.uid).put(u.uid, System.currentTimeMillis());
        else Store.map(s.following, me.uid).remove(u.uid);
        return obj("uid", u.uid, "follow_status", s.followStatus(me, u));
    }

    Object userList(Req r, boolean fans) {
        User u = owner(r);
        List<Object> list = new ArrayList<>();
        for (User f : page(r, fans ? s.fans(u) : s.followed(u))) list.add(s.pertain(f, r.viewer));
        return obj("list", list);
    }

    Object black(Req r, boolean on) {
        User me = me(r);
        User u = user(r.p("blackUserId", "uid"));
        if (on) {
            Store.set(s.blacklist, me.uid).add(u.uid);
            Store.map(s.following, me.uid).remove(u.uid);
            Store.map(s.following, u.uid).remove(me.uid);
        } else {
            Store.set(s.blacklist, me.uid).remove(u.uid);
        }
        return obj("uid", u.uid, "isBlackUser", on);
    }

    Object blackList(Req r) {
        User me = me(r);
        List<User> all = new ArrayList<>();
        for (String uid : Store.set(s.blacklist, me.uid)) all.add(s.users.get(uid));
        List<Object> list = new ArrayList<>();
        for (User u : page(r, all)) {
            list.add(obj("uid", u.uid, "nickname", u.nickname, "headImage", s.url(u.avatar),
                    "headPictureFrameUrl", s.url(u.frame), "intro", u.bio));
        }
        return obj("list", list);
    }

    // ---- project lists and detail ----

    /** The home tabs: follow (followed authors, else recommended authors), recommend, latest. */
    Object feed(Req r) {
        String id = r.p("categoryid", "categoryId");
        String kind = "latest";
        for (Store.Category c : s.seed.categories) if (c.category_id.equals(id) && c.feed != null) kind = c.feed;
        if ("follow".equals(kind)) {
            User me = r.viewer;
            Set<String> followed = me == null ? Set.of() : Store.map(s.following, me.uid).keySet();
            Map<String, Object> m = list(r, p -> followed.contains(p.uid), null);
            m.put("recommendUserList", recommendUsers(me, followed));
            return m;
        }
        if ("recommend".equals(kind)) {
            return list(r, p -> true, null, Comparator.comparingInt((Project p) -> Store.map(s.stars, p.pid).size()).reversed());
        }
        return list(r, p -> true, null);
    }

    List<Object> recommendUsers(User me, Set<String> followed) {
        List<Object> list = new ArrayList<>();
        for (User u : s.users.values()) {
            if (u.gone || u == me || followed.contains(u.uid) || s.blocked(me, u.uid)) continue;
            List<Project> works = new ArrayList<>();
            for (Project p : s.visible(me)) if (p.uid.equals(u.uid) && works.size() < 3) works.add(p);
            if (works.isEmpty()) continue;
            list.add(obj("authorId", Long.parseLong(u.uid), "authorName", u.nickname, "authorAvatar", s.url(u.avatar),
                    "recommendWords", u.bio, "followedStatus", s.followStatus(me, u),
                    "projectsBOList", s.projects(works, me)));
        }
        return list;
    }

    /** Projects sharing a tag with the given project ("3,7," lists the tags), the project itself left out. */
    Object byTags(Req r) {
        Set<String> tids = new LinkedHashSet<>(Arrays.asList(r.p("tidListStr").split(",")));
        tids.remove("");
        String pid = r.p("pid");
        return list(r, p -> !p.pid.equals(pid) && p.tags.stream().anyMatch(tids::contains), null);
    }

    Object starUsers(Req r) {
        Project p = project(r.p("pid"));
        List<String> ids = new ArrayList<>(Store.map(s.stars, p.pid).keySet());
        java.util.Collections.reverse(ids);
        List<Object> list = new ArrayList<>();
        for (String uid : page(r, ids)) {
            User u = s.users.get(uid);
            if (u == null || u.gone || s.blocked(r.viewer, uid)) continue;
            list.add(obj("authorId", Long.parseLong(u.uid), "authorName", u.nickname,
                    "authorAvatar", s.url(u.avatar), "headPictureFrameUrl", s.url(u.frame)));
        }
        return obj("list", list);
    }

    Object shareInfo(Req r) {
        Project p = project(r.p("pid"));
        Map<String, Object> m = s.project(p, r.viewer);
        return obj("pid", p.pid, "title", p.title, "desc", p.desc, "shareUrl", m.get("shareUrl"),
                "image_url", p.images.isEmpty() ? "" : s.url(p.images.get(0)));
    }

    /** The pictures a video was made from, with their authors. */
    Object videoSources(Req r) {
        Project video = project(r.p("pid"));
        List<Object> list = new ArrayList<>();
        for (String pid : video.picIds) {
            Project p = s.projects.get(pid);
            if (p == null || p.deleted || p.images.isEmpty()) continue;
            User u = s.users.get(p.uid);
            list.add(obj("uid", Long.parseLong(u.uid), "nickName", u.nickname, "picUrl", s.url(p.images.get(0)),
                    "starNum", Store.map(s.stars, p.pid).size(), "followNum", s.fans(u).size(),
                    "followStatus", s.followStatus(r.viewer, u)));
        }
        return obj("list", list);
    }

    Object templateInfo(Req r) {
        Template t = s.templates.get(r.p("templateid"));
        if (t == null) throw new Fail(404, "模板不存在");
        return template(t, r.viewer);
    }

    Object templateList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Template t : page(r, new ArrayList<>(s.templates.values()))) list.add(template(t, r.viewer));
        return obj("list", list);
    }

    /** The pictures of the image projects the viewer starred, to make a video from. */
    Object starPictures(Req r) {
        User me = me(r);
        List<Object> images = new ArrayList<>();
        for (Project p : s.visible(me)) {
            if (p.type != 3 && Store.map(s.stars, p.pid).containsKey(me.uid)) images.addAll(s.images(p));
        }
        return obj("starPicList", page(r, images));
    }

    Map<String, Object> template(Template t, User viewer) {
        int used = 0;
        for (Project p : s.visible(viewer)) if (t.templateid.equals(p.templateid)) used++;
        return obj("templateid", t.templateid, "resource_name", t.resource_name, "resource_author", t.resource_author,
                "resource_album", t.resource_album, "resource_desc", t.resource_desc, "images", s.url(t.cover),
                "resource_url", s.url(t.music), "time", t.time, "type", t.type, "used_count", used,
                "progress", new ArrayList<>());
    }

    /**
     * A new project, or a change to one of the viewer's (opusId). Tags come as "tags" (a JSON
     * list of tag ids) and "customTags" (names, comma-separated; a new name makes a new tag);
     * images as a JSON list of {image_url, width, height}.
     */
    Object publish(Req r) {
        User u = me(r);
        Project p;
        if (!r.p("opusId").isEmpty()) {
            p = project(r.p("opusId"));
            if (!p.uid.equals(u.uid)) throw new Fail(403, "只能修改自己的作品");
        } else {
            p = new Project();
            p.pid = s.newId();
            p.uid = u.uid;
            p.created = System.currentTimeMillis();
        }
        if (r.params.containsKey("title")) p.title = r.p("title");
        if (r.params.containsKey("desc")) p.desc = r.p("desc");
        if (!r.p("type").isEmpty()) p.type = r.i(2, "type");
        if (!r.p("templateid").isEmpty()) p.templateid = r.p("templateid");
        if (!r.p("addWaterMark").isEmpty()) p.addWaterMark = r.i(0, "addWaterMark");
        if (!r.p("picIds").isEmpty()) p.picIds = new ArrayList<>(Arrays.asList(r.p("picIds").split(",")));
        if (!r.p("images").isEmpty()) {
            List<String> files = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(r.p("images")).getAsJsonArray()) {
                JsonObject image = e.getAsJsonObject();
                if (image.has("image_url")) files.add(ownFile(image.get("image_url").getAsString()));
            }
            p.images = files;
        }
        if (p.images.isEmpty() && p.type != 3) throw new Fail(1, "请至少选择一张图片");
        if (p.type == 3 && p.videoCover == null) {
            p.videoCover = p.images.isEmpty() ? "upload_placeholder.png" : p.images.get(0);
            p.video = "video/" + p.pid + ".mp4";
        }
        if (r.params.containsKey("tags") || r.params.containsKey("customTags")) p.tags = new ArrayList<>();
        if (!r.p("tags").isEmpty()) {
            for (JsonElement e : JsonParser.parseString(r.p("tags")).getAsJsonArray()) {
                String id = e.getAsString();
                if (s.tags.containsKey(id)) p.tags.add(id);
                else p.classify = e.getAsInt();
            }
        }
        for (String name : r.p("customTags").split(",")) {
            name = name.trim();
            if (name.isEmpty()) continue;
            Tag found = null;
            for (Tag t : s.tags.values()) if (t.name.equals(name)) found = t;
            if (found == null) {
                found = new Tag();
                found.tid = s.newId();
                found.name = name;
                found.desc = "";
                found.color = "#B0BEC5";
                s.tags.put(found.tid, found);
            }
            if (!p.tags.contains(found.tid)) p.tags.add(found.tid);
        }
        s.projects.put(p.pid, p);
        return s.project(p, u);
    }

    /** Upload credentials for the app's OSS client: the server itself takes the PUTs (see ApiServer). */
    Object ossToken(Req r) {
        me(r);
        List<String> keys = new ArrayList<>();
        for (int n = Math.max(1, r.i(1, "pic_num")); n > 0; n--) keys.add(UUID.randomUUID().toString().replace("-", ""));
        String host = s.uploadHost();
        return obj("accessKeyId", "stand-in", "accessKeySecret", "stand-in", "securityToken", "stand-in",
                "expiration", System.currentTimeMillis() + 3600_000L, "endpoint", host,
                "bucketName", ApiServer.BUCKET, "objectKey", keys);
    }

    // ---- comments ----

    Object commentsByPid(Req r) {
        Project p = project(r.p("pid"));
        List<Comment> top = new ArrayList<>();
        for (Comment c : s.commentsOf(p.pid, r.viewer)) if (c.parent == null) top.add(c);
        if ("1".equals(r.p("sort", "type"))) {
            top.sort(Comparator.comparingInt((Comment c) -> Store.set(s.commentStars, c.cid).size()).reversed());
        } else {
            top.sort(Comparator.comparingLong((Comment c) -> c.created).reversed());
        }
        List<Object> list = new ArrayList<>();
        for (Comment c : page(r, top)) list.add(s.comment(c, r.viewer, null));
        return obj("count", s.commentsOf(p.pid, r.viewer).size(), "list", list);
    }

    Object commentsByCid(Req r) {
        Comment c = s.comments.get(r.p("cid"));
        if (c == null) throw new Fail(404, "评论不存在");
        return obj("list", s.comment(c, r.viewer, page(r, s.replies(c.cid, r.viewer))));
    }

    /** A comment on a project, or (reply) an answer under a top comment to one of its people. */
    Object addComment(Req r, boolean reply) {
        User u = me(r);
        String value = r.p("value");
        if (value.isEmpty()) throw new Fail(1, "评论不能为空");
        Comment c = new Comment();
        c.cid = s.newId();
        c.uid = u.uid;
        c.value = value;
        c.created = System.currentTimeMillis();
        if (reply) {
            Comment target = s.comments.get(r.p("parentId", "cid"));
            if (target == null) throw new Fail(404, "评论不存在");
            while (target.parent != null) target = s.comments.get(target.parent);
            c.parent = target.cid;
            c.pid = target.pid;
            c.toUid = r.p("uid").isEmpty() ? target.uid : r.p("uid");
        } else {
            c.pid = project(r.p("pid")).pid;
        }
        s.comments.put(c.cid, c);
        Comment top = c.parent == null ? c : s.comments.get(c.parent);
        return s.comment(top, u, null);
    }

    Object starComment(Req r, boolean on) {
        User u = me(r);
        Comment c = s.comments.get(r.p("cid"));
        if (c == null) throw new Fail(404, "评论不存在");
        if (on) Store.set(s.commentStars, c.cid).add(u.uid);
        else Store.set(s.commentStars, c.cid).remove(u.uid);
        return obj("cid", c.cid, "stars", Store.set(s.commentStars, c.cid).size(), "star_status", on ? 1 : 0);
    }

    // ---- tags and search ----

    Object join(Req r, boolean on) {
        User u = me(r);
        Tag t = tag(r.p("tid"));
        if (on) Store.set(s.joins, u.uid).add(t.tid);
        else Store.set(s.joins, u.uid).remove(t.tid);
        return s.tagInfo(t, u);
    }

    Object joinedTags(Req r) {
        User u = owner(r);
        List<Object> list = new ArrayList<>();
        List<String> tids = new ArrayList<>(Store.set(s.joins, u.uid));
        java.util.Collections.reverse(tids);
        for (String tid : page(r, tids)) list.add(s.tagInfo(s.tags.get(tid), r.viewer));
        return obj("list", list);
    }

    List<Tag> tagsByUse(User viewer) {
        List<Tag> all = new ArrayList<>(s.tags.values());
        all.sort(Comparator.comparingInt((Tag t) -> s.projectCount(t.tid, viewer)).reversed());
        return all;
    }

    Object hotTags(Req r) {
        List<Object> list = new ArrayList<>();
        for (Tag t : page(r, tagsByUse(r.viewer))) {
            list.add(obj("tagId", Integer.parseInt(t.tid), "tagName", t.name, "tagBackGroundUrl", s.url(t.background),
                    "tagDesc", t.desc, "opusCount", s.projectCount(t.tid, r.viewer)));
        }
        return obj("list", list);
    }

    Object searchTags(Req r) {
        String k = r.p("keyword").toLowerCase(Locale.ROOT);
        List<Tag> found = new ArrayList<>();
        for (Tag t : tagsByUse(r.viewer)) if (contains(t.name, k) || contains(t.desc, k)) found.add(t);
        List<Object> list = new ArrayList<>();
        for (Tag t : page(r, found)) {
            list.add(obj("tid", t.tid, "name", t.name, "project_count", s.projectCount(t.tid, r.viewer)));
        }
        return obj("list", list);
    }

    Object searchUsers(Req r, boolean newShape) {
        String k = r.p("keyword").toLowerCase(Locale.ROOT);
        List<User> found = new ArrayList<>();
        for (User u : s.users.values()) {
            if (!u.gone && !s.blocked(r.viewer, u.uid) && (contains(u.nickname, k) || contains(u.bio, k))) found.add(u);
        }
        List<Object> list = new ArrayList<>();
        for (User u : page(r, found)) {
            List<Project> works = new ArrayList<>();
            for (Project p : s.visible(r.viewer)) if (p.uid.equals(u.uid) && works.size() < 3) works.add(p);
            if (newShape) {
                list.add(obj("authorId", Long.parseLong(u.uid), "authorName", u.nickname, "authorAvatar", s.url(u.avatar),
                        "authorIntro", u.bio, "headPictureFrameUrl", s.url(u.frame),
                        "followedStatus", s.followStatus(r.viewer, u), "opusId", works.size(),
                        "projectsBOList", s.projects(works, r.viewer)));
            } else {
                List<Object> covers = new ArrayList<>();
                for (Project p : works) covers.add(s.cover(p));
                list.add(obj("pertain", s.pertain(u, r.viewer), "cover", covers));
            }
        }
        return obj("list", list);
    }

    // ---- notifications, red dots, push switches ----

    /** Who followed the viewer, newest first; reading the first page marks them read. */
    Object newFans(Req r) {
        User me = me(r);
        List<Object> list = new ArrayList<>();
        for (User f : page(r, s.fans(me))) {
            Map<String, Object> m = s.pertain(f, me);
            m.put("date", String.valueOf(s.following.get(f.uid).get(me.uid)));
            list.add(m);
        }
        if (r.i(1, "page") == 1) me.readFans = System.currentTimeMillis();
        return obj("list", list);
    }

    /** [time, uid, pid] of stars others gave the user's projects, newest first. */
    List<Object[]> starsOn(User me) {
        List<Object[]> all = new ArrayList<>();
        for (Project p : s.visible(me)) {
            if (!p.uid.equals(me.uid)) continue;
            for (Map.Entry<String, Long> e : Store.map(s.stars, p.pid).entrySet()) {
                if (!e.getKey().equals(me.uid) && s.users.containsKey(e.getKey())) all.add(new Object[]{e.getValue(), e.getKey(), p});
            }
        }
        all.sort(Comparator.comparingLong((Object[] a) -> (Long) a[0]).reversed());
        return all;
    }

    Object newStars(Req r) {
        User me = me(r);
        List<Object> list = new ArrayList<>();
        for (Object[] a : page(r, starsOn(me))) {
            Project p = (Project) a[2];
            list.add(obj("pid", p.pid, "date", String.valueOf(a[0]), "cover", s.cover(p),
                    "pertain", s.pertain(s.users.get((String) a[1]), me)));
        }
        if (r.i(1, "page") == 1) me.readStars = System.currentTimeMillis();
        return obj("list", list);
    }

    /** Comments others left on the user's projects or addressed to the user, newest first. */
    List<Comment> commentsFor(User me) {
        List<Comment> all = new ArrayList<>();
        for (Comment c : s.comments.values()) {
            Project p = s.projects.get(c.pid);
            if (c.uid.equals(me.uid) || p == null || p.deleted || s.blocked(me, c.uid)) continue;
            if (p.uid.equals(me.uid) || me.uid.equals(c.toUid)) all.add(c);
        }
        all.sort(Comparator.comparingLong((Comment c) -> c.created).reversed());
        return all;
    }

    Object newComments(Req r) {
        User me = me(r);
        List<Object> list = new ArrayList<>();
        for (Comment c : page(r, commentsFor(me))) {
            Project p = s.projects.get(c.pid);
            list.add(obj("cid", c.cid, "value", c.value, "date", String.valueOf(c.created), "cover", s.cover(p),
                    "image_url", p.images.isEmpty() ? "" : s.url(p.images.get(0)),
                    "pertain", s.pertain(s.users.get(c.uid), me)));
        }
        if (r.i(1, "page") == 1) me.readComments = System.currentTimeMillis();
        return obj("list", list);
    }

    List<Notice> noticesByTime() {
        List<Notice> all = new ArrayList<>(s.seed.notices);
        all.sort(Comparator.comparingLong((Notice n) -> n.time).reversed());
        return all;
    }

    Object notices(Req r) {
        User me = r.viewer;
        List<Object> list = new ArrayList<>();
        int sort = 0;
        for (Notice n : page(r, noticesByTime())) {
            String frame = s.seed.frames.get(String.valueOf(n.frameId));
            list.add(obj("id", n.id, "notifyTitle", n.title, "notifyIntro", n.intro, "notifyImage", s.url(n.image),
                    "notifyJumpUrl", n.jumpUrl, "notifyType", n.type, "publishTime", n.time, "sort", ++sort,
                    "headPictureFrameId", n.frameId,
                    "wearStatus", me != null && frame != null && frame.equals(me.frame) ? 1 : 0));
        }
        return obj("activityList", list);
    }

    /** 4-1-1 fans, 4-1-2 stars, 4-1-3 comments, 4-1-4 official notices after activityId, 4-1-5 chats. */
    Object redDots(Req r) {
        User me = me(r);
        int fans = 0, stars = 0, comments = 0, official = 0;
        for (User f : s.fans(me)) if (s.following.get(f.uid).get(me.uid) > me.readFans) fans++;
        for (Object[] a : starsOn(me)) if ((Long) a[0] > me.readStars) stars++;
        for (Comment c : commentsFor(me)) if (c.created > me.readComments) comments++;
        long lastRead = 0;
        for (Notice n : s.seed.notices) if (n.id.equals(r.p("activityId"))) lastRead = n.time;
        for (Notice n : s.seed.notices) if (n.time > lastRead) official++;
        int sum = fans + stars + comments + official;
        List<Object> list = new ArrayList<>();
        String[] types = {"4", "4-1", "4-1-1", "4-1-2", "4-1-3", "4-1-4", "4-1-5"};
        int[] counts = {sum, sum, fans, stars, comments, official, 0};
        for (int i = 0; i < types.length; i++) {
            list.add(obj("type", types[i], "latestCount", counts[i], "status", counts[i] > 0 ? 1 : 0, "everyDayShow", 0));
        }
        return obj("list", list);
    }

    Object switches(Req r) {
        User me = me(r);
        List<Object> list = new ArrayList<>();
        for (String type : new String[]{"1", "2", "3", "4"}) {
            list.add(obj("notifyType", type, "switchState", me.switches.getOrDefault(type, 1)));
        }
        return obj("list", list);
    }

    Object syncSwitch(Req r) {
        User me = me(r);
        me.switches.put(r.p("notifyType"), r.i(1, "switchState"));
        return switches(r);
    }

    // ---- config, update, splash, statistics ----

    /** An update only for a client (X-Client "version=appId.versionName.api") older than the seed's version. */
    Object update(Req r) {
        Map<String, Object> m = obj("forbiddenIp", s.seed.config.getOrDefault("forbiddenIp", 0));
        String latest = String.valueOf(s.seed.update.get("version"));
        String client = "";
        for (String part : r.client.split(";")) if (part.startsWith("version=")) client = part.substring(8);
        String[] pieces = client.split("\\.");
        if (pieces.length >= 3) {
            String name = String.join(".", Arrays.copyOfRange(pieces, 1, pieces.length - 1));
            if (name.matches("[0-9.]+") && compareVersions(name, latest) < 0) {
                Map<String, Object> info = new java.util.LinkedHashMap<>(s.seed.update);
                info.put("url", s.url(String.valueOf(info.get("url"))));
                m.put("updateInfo", info);
            }
        }
        return m;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    Object splashList() {
        List<Object> list = new ArrayList<>();
        for (Store.Ad ad : s.seed.ads) list.add(obj("id", ad.id, "projectUrl", s.url(ad.image), "linkUrl", ad.linkUrl));
        return obj("list", list);
    }

    /** The ads take turns, one per launch. */
    Object splash() {
        if (s.seed.ads.isEmpty()) return obj();
        Store.Ad ad = s.seed.ads.get(nextAd++ % s.seed.ads.size());
        return obj("appHomePage", obj("id", ad.id, "projectUrl", s.url(ad.image), "linkUrl", ad.linkUrl,
                "showTime", ad.showTime));
    }

    Object statistics(Req r) {
        if (r.body.isEmpty()) throw new Fail(1, "empty log");
        statisticsLog.add(r.body);
        return obj("lines", statisticsLog.size());
    }

}
