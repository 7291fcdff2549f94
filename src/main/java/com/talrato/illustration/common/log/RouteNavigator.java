/*
 * Turns screen requests into ARouter navigations: each open or to helper builds a route path,
 * attaches extras under fixed keys and starts it. Deep links enter through handleUrl, which strips
 * the custom scheme, parses the rest as a Uri and passes it to handleDeepLink, which picks the
 * project info or author screen. Every ARouter call sits in a try block, so routing exceptions are
 * printed and never reach the caller. Extras attached with withObject are converted to JSON by
 * ARouter's SerializationService, so that service must be registered for those routes to carry
 * data.
 */
package com.talrato.illustration.common.log;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talrato.illustration.common.bean.CommentBean;
import com.talrato.illustration.common.bean.Image;
import com.talrato.illustration.common.bean.PageTransBean;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.bean.Template;

import java.util.ArrayList;
import java.util.List;

public class RouteNavigator {

    /**
     * The image and video viewer paths need both a pid and a categoryId to be non-empty, yet only
     * the pid is forwarded, and it opens the project info screen rather than the viewer. The
     * author path only needs uid to be non-null, so an empty uid still navigates. A null uri or
     * any other path does nothing.
     */
    public static void handleDeepLink(Uri uri) {
        if (uri != null) {
            String path = uri.getPath();
            String imagePid = uri.getQueryParameter("imagePid");
            String videoPid = uri.getQueryParameter("videoPid");
            String categoryId = uri.getQueryParameter("categoryId");
            String uid = uri.getQueryParameter("uid");
            if (!TextUtils.isEmpty(imagePid) && !TextUtils.isEmpty(categoryId)
                    && "/common/imageviewer".equals(path)) {
                openProjectInfoById(imagePid);
            } else if (!TextUtils.isEmpty(videoPid) && !TextUtils.isEmpty(categoryId)
                    && "/common/videoviewer".equals(path)) {
                openProjectInfoById(videoPid);
            } else if (uid != null && "/common/author".equals(path)) {
                openAuthor(uid);
            }
        }
    }

    /**
     * This returns whatever ARouter's navigation yields for the path, or null when building or
     * navigating throws; the to helpers below discard this value.
     */
    public static Object navigate(String path) {
        try {
            return ARouter.getInstance().build(path).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void handleUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            url = url.trim();
            if (url.startsWith("illustration://")) {
                // keeps the last '/' of the scheme separator as the path's leading slash
                url = url.substring(14, url.length());
                Uri uri = Uri.parse(url);
                if (!TextUtils.isEmpty(uri.toString())) {
                    handleDeepLink(uri);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Both image and video pids from deep links arrive here; the id reaches the project info
     * screen as the "pid" extra.
     */
    public static void openProjectInfoById(String imagePid) {
        try {
            ARouter.getInstance().build("/home/projectinfo").withString("pid", imagePid).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openAuthor(String uid) {
        try {
            ARouter.getInstance().build("/common/author").withString("uid", uid).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openUserLike(String uid) {
        try {
            ARouter.getInstance().build("/usercenter/userlike").withString("uid", uid).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The to helpers send no extras and go through navigate, so they share its exception handling.
     */
    public static void toLogin() {
        navigate("/common/login");
    }

    public static void toSetting() {
        navigate("/usercenter/setting");
    }

    public static void toBindPhone() {
        navigate("/usercenter/bind");
    }

    public static void toHome() {
        navigate("/app/homes");
    }

    public static void toRebind() {
        navigate("/usercenter/rebind");
    }

    /**
     * This starts the auth code screen for a result, so its outcome returns to the given activity
     * under requestCode; both the current and the old phone number travel as string extras.
     */
    public static void openAuthCode(Activity activity, int requestCode, String phoneNum, String oldPhoneNum) {
        try {
            ARouter.getInstance().build("/usercentr/authcode")
                    .withString("phoneNum", phoneNum)
                    .withString("oldPhoneNum", oldPhoneNum).navigation(activity, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The list goes through withObject, so it is serialized to JSON by the SerializationService
     * rather than stored as a list extra.
     */
    public static void openImageSelector(String type, List<String> list) {
        try {
            ARouter.getInstance().build("/publishlib/imageselector")
                    .withString("type", type)
                    .withObject("imageList", list).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openVideoSelector() {
        try {
            ARouter.getInstance().build("/publishlib/videoselector").navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Three helpers open "/publish/publishprojects": this one sends a Parcelable project,
     * openPublishImages sends an image list and openPublishTemplate sends a template name and URL,
     * so the screen receives only the extras of the helper used.
     */
    public static void openPublishProjects(Project instance) {
        try {
            ARouter.getInstance().build("/publish/publishprojects")
                    .withParcelable("project", instance).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openMusicTag(String templateId) {
        try {
            ARouter.getInstance().build("/home/musictag")
                    .withString("templateId", templateId).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openNotification(String uid) {
        try {
            ARouter.getInstance().build("/user/notification")
                    .withString("userId", uid).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The access token travels as a plain string extra "access_token" next to uid; openFollows
     * sends the same pair to the follows screen.
     */
    public static void openFans(String uid, String accessToken) {
        try {
            ARouter.getInstance().build("/usercenter/fans")
                    .withString("uid", uid)
                    .withString("access_token", accessToken).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openFollows(String uid, String accessToken) {
        try {
            ARouter.getInstance().build("/usercenter/follows")
                    .withString("uid", uid)
                    .withString("access_token", accessToken).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The comment object is serialized to JSON through withObject under the "commentInfo" key.
     */
    public static void openComment(CommentBean.Comment instance) {
        try {
            ARouter.getInstance().build("/home/comment")
                    .withObject("commentInfo", instance).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openTag(String tag) {
        try {
            ARouter.getInstance().build("/home/tag")
                    .withString("tid", tag).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The position and isFromScore values go as int and boolean extras next to the Parcelable
     * project.
     */
    public static void openPreview(Project publishInfo, int position, boolean isFromScore) {
        try {
            ARouter.getInstance().build("/home/preview")
                    .withParcelable("project", publishInfo)
                    .withInt("position", position)
                    .withBoolean("isFromScore", isFromScore).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The stars and createMillionTime extras are always empty strings here, and imageIndex is
     * sent under the "tag" key.
     */
    public static void openImageViewer(String imagePid, String categoryId, int imageIndex) {
        try {
            ARouter.getInstance().build("/common/imageviewer")
                    .withString("imagePid", imagePid)
                    .withString("categoryId", categoryId)
                    .withInt("tag",imageIndex)
                    .withString("stars", "")
                    .withString("createMillionTime", "")
                    .navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openPublishImages(ArrayList<String> mSelectedList) {
        try {
            ARouter.getInstance().build("/publish/publishprojects")
                    .withObject("imageList", mSelectedList).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The nickname keeps its own key, while avatarUrl is sent under "avatar_url" and hdUrl under
     * "headwear_url".
     */
    public static void openChat(String conversationId, String nickname, String avatarUrl, String hdUrl) {
        try {
            ARouter.getInstance().build("/common/chat")
                    .withString("conversationId", conversationId)
                    .withString("nickname", nickname)
                    .withString("avatar_url", avatarUrl)
                    .withString("headwear_url", hdUrl).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openMoreTags() {
        try {
            ARouter.getInstance().build("/home/moretags").navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The template URL is sent under the "latestPosition" key, next to the template name under
     * "template".
     */
    public static void openPublishTemplate(String templateName, String templateUrl) {
        try {
            ARouter.getInstance().build("/publish/publishprojects")
                    .withString("template", templateName)
                    .withString("latestPosition", templateUrl).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All six values go as string extras under keys matching their parameter names.
     */
    public static void openVideoViewer(String videoPid, String uid, String categoryId, String stars, String createMillionTime, String tid) {
        try {
            ARouter.getInstance().build("/common/videoviewer")
                    .withString("videoPid", videoPid)
                    .withString("uid", uid)
                    .withString("categoryId", categoryId)
                    .withString("stars", stars)
                    .withString("createMillionTime", createMillionTime)
                    .withString("tid", tid)
                    .navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This reaches the same "/home/projectinfo" route as openProjectInfoById but passes a whole
     * Parcelable PageTransBean instead of a "pid" string.
     */
    public static void openProjectInfo(PageTransBean pageTransBean) {
        try {
            ARouter.getInstance().build("/home/projectinfo")
                    .withParcelable("pageTransBean", pageTransBean).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The image list reaches the music filter screen as JSON through withObject under "imageList".
     */
    public static void openMusicFilter(List<Image> mImageLists) {
        try {
            ARouter.getInstance().build("/publish/musicfilter")
                    .withObject("imageList", mImageLists).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The image list and the template both go through withObject, the template under the
     * "tempLate" key, so both are serialized to JSON.
     */
    public static void openPublishVideos(List<Image> mImageLists, Template latestTemplate) {
        try {
            ARouter.getInstance().build("/publish/publishvideoprojects")
                    .withObject("imageList", mImageLists)
                    .withObject("tempLate", latestTemplate)
                    .navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void toSearch() {
        navigate("/home/search");
    }

    /**
     * This shares "/publish/publishvideoprojects" with openPublishVideos but sends a Parcelable
     * project instead of images and a template.
     */
    public static void openPublishVideoProjects(Project publishInfo) {
        try {
            ARouter.getInstance().build("/publish/publishvideoprojects")
                    .withParcelable("project", publishInfo).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
