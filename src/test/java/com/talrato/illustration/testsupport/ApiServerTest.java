package com.talrato.illustration.testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.RequestBuilder;
import com.talrato.illustration.common.network.request.ApiRequest;
import com.talrato.illustration.common.utils.PreferenceUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.WeakHashMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/** The API server stand-in, one family of endpoints per test, through the app's request builder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiServerTest {

    private String token;

    @Before
    public void logIn() {
        token = ApiStandIn.loginAsTestUser();
    }

    /** The data of a successful answer. */
    private JSONObject call(String url, Object... keyValues) throws Exception {
        String answer = send(url, keyValues);
        assertTrue(url + " " + answer, answer.startsWith("{"));
        return new JSONObject(answer);
    }

    /** The data of a success, else "code:message". */
    private String send(String url, Object... keyValues) throws Exception {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("access_token", token);
        for (int i = 0; i < keyValues.length; i += 2) params.put((String) keyValues[i], keyValues[i + 1]);
        BlockingQueue<String> result = new ArrayBlockingQueue<>(1);
        RequestBuilder builder = NetworkClient.newRequest();
        builder.setUrl(url);
        builder.setParams(params);
        builder.setSuccessListener(data -> result.add(String.valueOf(data)));
        builder.setFailureListener((code, message) -> result.add(code + ":" + message));
        builder.setErrorListener((code, message) -> result.add("error " + code + ":" + message));
        builder.build().post();
        String answer = ApiStandIn.poll(result);
        assertTrue(url + " got no answer", answer != null);
        return answer;
    }

    /** The "pid" (or another key) of each entry of data's list, comma-terminated. */
    private static String ids(JSONObject data, String key) throws Exception {
        StringBuilder out = new StringBuilder();
        JSONArray list = data.getJSONArray("list");
        for (int i = 0; i < list.length(); i++) out.append(list.getJSONObject(i).getString(key)).append(',');
        return out.toString();
    }

    @Test
    public void loginByPhoneCodeGivesATokenThatLaterCallsCarry() throws Exception {
        assertEquals(token, PreferenceUtils.getString("access_token", null));
        assertEquals("1001", call("/api/users/info").getString("uid"));
        assertEquals("2:验证码错误", send("/api/users/login", "phoneNum", ApiStandIn.TEST_PHONE, "code", "00000"));
        token = "expired";
        assertEquals("152:请先登录", send("/api/users/info"));
    }

    @Test
    public void listsPageBySizeAndFilterByCategoryTagAndProject() throws Exception {
        String ten = ids(call("/api/project/projects", "categoryid", "3", "page", 1, "size", 10), "pid");
        String five = ids(call("/api/project/projects", "categoryid", "3", "page", 1, "size", 5), "pid");
        String next = ids(call("/api/project/projects", "categoryid", "3", "page", 2, "size", 5), "pid");
        assertEquals(ten, five + next);
        assertEquals(5, five.split(",").length);
        assertEquals("5003,5007,5011,", ids(call("/api/project/getProjectsByTid", "tid", "204"), "pid"));
        assertTrue(ids(call("/api/project/getProjectsByPid", "pid", "5011", "size", 3), "pid").startsWith("5011,"));
    }

    @Test
    public void starAndLikeChangeTheProjectAndTheUsersLists() throws Exception {
        assertEquals(1, call("/api/users/star", "pid", "5011").getInt("star_status"));
        assertTrue(ids(call("/api/users/favoriteList", "uid", "1001"), "pid").contains("5011,"));
        call("/api/users/like", "pid", "5007");
        assertTrue(ids(call("/api/users/likes", "uid", "1001"), "pid").contains("5007,"));
        call("/api/users/unstar", "pid", "5011");
        assertFalse(ids(call("/api/users/favoriteList", "uid", "1001"), "pid").contains("5011,"));
    }

    @Test
    public void followChangesTheFollowFeedAndTheFollowLists() throws Exception {
        assertEquals(1, call("api/follow/follow", "uid", "1003").getInt("follow_status"));
        assertTrue(ids(call("/api/follow/following", "uid", "1001"), "uid").contains("1003,"));
        assertTrue(ids(call("/api/project/projects", "categoryid", "1"), "pid").contains("5002,"));
        call("api/follow/unfollow", "uid", "1003");
        assertFalse(ids(call("/api/project/projects", "categoryid", "1"), "pid").contains("5002,"));
        assertTrue(ids(call("/api/follow/followers", "uid", "1001"), "uid").contains("1004,"));
    }

    @Test
    public void commentsAndRepliesShowInTheCommentLists() throws Exception {
        String cid = call("/api/comment/addComment", "pid", "5008", "value", "蓝色好看").getString("cid");
        JSONObject first = call("/api/comment/getCommentListByPid", "pid", "5008", "size", 15).getJSONArray("list").getJSONObject(0);
        assertEquals("蓝色好看", first.getString("value"));
        call("/api/comment/commentTo", "cid", cid, "parentId", cid, "uid", "1001", "value", "自己回复", "level", "2");
        call("/api/comment/star", "cid", cid);
        JSONObject more = call("/api/comment/getCommentListByCid", "cid", cid).getJSONObject("list");
        assertEquals(1, more.getInt("star_status"));
        assertEquals("自己回复", more.getJSONObject("floorComment").getJSONArray("floorList").getJSONObject(0).getString("value"));
    }

    @Test
    public void aBlacklistedUsersWorksLeaveTheLists() throws Exception {
        call("/api/users/addBlackList", "blackUserId", "1003");
        assertEquals("1003,", ids(call("/api/users/getBlackUserList"), "uid"));
        assertFalse(ids(call("/api/project/projects", "categoryid", "3", "size", 50), "pid").contains("5002,"));
        call("/api/users/relieveBlackUser", "uid", "1003");
        assertTrue(ids(call("/api/project/projects", "categoryid", "3", "size", 50), "pid").contains("5002,"));
    }

    @Test
    public void aProfileChangeShowsInTheUserInfo() throws Exception {
        call("/api/users/modifyUserInfo", "modifyProperty", "1", "nickname", "小林", "bio", "新简介", "city", "");
        JSONObject info = call("/api/users/info", "uid", "1001");
        assertEquals("小林 新简介 杭州", info.getString("nickname") + " " + info.getString("bio") + " " + info.getString("city"));
    }

    @Test
    public void aPublishedProjectJoinsTheListsWithItsServedImage() throws Exception {
        String image = ApiStandIn.pointAppAtServer().baseUrl() + "files/cover_b.png";
        JSONObject project = call("/api/project/publish", "title", "新作品", "desc", "测试", "type", "2",
                "customTags", "新标签", "tags", "[78]", "images", "[{\"image_url\":\"" + image + "\"}]");
        String pid = project.getString("pid");
        assertEquals(image, project.getJSONObject("cover").getJSONArray("images").getJSONObject(0).getString("image_url"));
        assertTrue(ids(call("/api/users/pictureWorks", "uid", "1001"), "pid").contains(pid + ","));
        String tid = project.getJSONArray("tags").getJSONObject(0).getString("tid");
        assertEquals(pid + ",", ids(call("/api/project/getProjectsByTid", "tid", tid), "pid"));
    }

    @Test
    public void searchFiltersByKeyword() throws Exception {
        assertEquals("5001,5012,", ids(call("/api/search/searchProject", "keyword", "猫", "type", 1), "pid"));
        assertEquals("墨染,", ids(call("/api/search/searchUserInfoByKeyWords", "keyword", "墨"), "authorName"));
        assertEquals("204,", ids(call("/api/search/searchHotTag", "keyword", "风景"), "tid"));
    }

    @Test
    public void tagsJoinedShowInTheUsersTagsAndTheTagInfo() throws Exception {
        call("/api/tag/joinTagByTid", "tid", "204");
        assertTrue(ids(call("/api/tag/likes", "uid", "1001"), "tid").contains("204,"));
        assertEquals(1, call("/api/project/getTagInfo", "tid", "204").getInt("join_status"));
        call("/api/tag/dropTagByTid", "tid", "204");
        assertEquals(0, call("/api/project/getTagInfo", "tid", "204").getInt("join_status"));
    }

    /** The red dots as "type=count," pairs. */
    private String redDots() throws Exception {
        JSONArray list = call("/api/reddot/GetRedDotInfoList").getJSONArray("list");
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.length(); i++) {
            out.append(list.getJSONObject(i).getString("type")).append('=').append(list.getJSONObject(i).getInt("latestCount")).append(',');
        }
        return out.toString();
    }

    @Test
    public void readingTheNewFansClearsTheirRedDot() throws Exception {
        assertTrue(redDots(), redDots().contains("4-1-1=2,"));
        assertTrue(ids(call("/api/notification/followers"), "uid").contains("1004,"));
        assertTrue(redDots(), redDots().contains("4-1-1=0,"));
        assertTrue(ids(call("/api/notification/stars"), "pid").contains("5004,"));
    }

    @Test
    public void configUpdateAndTheSplashAdsThatTakeTurns() throws Exception {
        assertEquals("1", call("/api/config/appConfig").getString("chatSwitch"));
        assertEquals(0, call("/api/config/update").getInt("forbiddenIp"));
        int ad = call("/api/appHomePage/getAppHomePage").getJSONObject("appHomePage").getInt("id");
        assertNotEquals(ad, call("/api/appHomePage/getAppHomePage").getJSONObject("appHomePage").getInt("id"));
    }

    @Test
    public void uploadTokensTheCommunityTokenAndTheStatisticsLog() throws Exception {
        assertEquals(2, call("/api/oss/getResourceUploadToken", "pic_num", "2").getJSONArray("objectKey").length());
        assertEquals(32, send("/tumengCommunity/api/member/getToken", "tumengUserId", "1001").length());
        BlockingQueue<String> logged = new ArrayBlockingQueue<>(1);
        ApiRequest.builder().setUrl("/log_api/statistics/log").setBody("[a][b]")
                .setSuccessListener(logged::add).build().send();
        assertTrue(ApiStandIn.poll(logged).contains("lines"));
    }
}
