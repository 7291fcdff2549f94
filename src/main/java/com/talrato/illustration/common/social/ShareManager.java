/*
 * Sends shares to WeChat and QQ through their SDKs on behalf of one activity. The constructor
 * stores the listener and a weak reference to the activity, then init creates both SDK handles,
 * which every share method uses. WeChat shares build a media message with PNG thumbnail bytes and
 * send it with sendReq; their outcome never reaches ShareListener in this class. QQ and Qzone
 * shares fill a Bundle and call the Tencent API, three of the four posted to mainHandler, and
 * qqListener forwards their results to ShareListener.
 */
package com.talrato.illustration.common.social;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Handler;

import com.talrato.illustration.common.R;
import com.talrato.illustration.common.utils.AppConfig;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.easeui.EaseConstants;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;

public class ShareManager {
    /**
     * Created with the no-argument constructor when the class loads, so it binds to the Looper of
     * that thread, which must have one. The QQ share methods post their SDK calls here so those
     * calls run on that thread.
     */
    private static Handler mainHandler = new Handler();

    /**
     * Read once at class load: the QQ app id and the WeChat app id, the same
     * ids ThirdPartyLogin uses.
     */
    private static String qqAppId = AppConfig.getQqAppId();
    private static String wxAppId = AppConfig.getWechatAppId();
    private Tencent qqApi;
    private IWXAPI wxApi;

    /**
     * Weak, so this manager does not keep the activity alive. init reads it right after the
     * constructor stores it, so the SDK handles are built while the activity is still held.
     */
    private WeakReference<Activity> activityRef;

    /**
     * Called by qqListener without a null check, so it must be set before a QQ share finishes.
     */
    private ShareListener callback;

    public ShareManager(Activity activity, ShareListener listener) {

        this.callback = listener;
        this.activityRef = new WeakReference<>(activity);

        init();
    }

    /**
     * Writes the bitmap as lossless PNG (Android ignores the quality value 100 for PNG) and
     * returns the bytes. A null bitmap or a compress exception returns whatever was written,
     * possibly an empty array. When recycle is true the bitmap is freed, so callers must not use
     * it afterwards.
     */
    private static byte[] bitmapToBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (bitmap != null)
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

            } catch (Exception e) {
                e.printStackTrace();
            }
        if (recycle && bitmap != null)
            bitmap.recycle();
        byte[] result = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Downloads the URL on the calling thread and returns the image re-encoded as PNG bytes. The
     * call blocks, so shareToWeChat runs it through BackgroundTask. An IOException, including a
     * malformed URL, returns the empty array below. An undecodable stream gives a null bitmap,
     * which bitmapToBytes also turns into an empty array.
     */
    public static byte[] urlToBytes(String url) {
        Bitmap bitmap;
        byte[] thumbData = new byte[0];
        InputStream inStream = null;
        try {
            URL myFileUrl = new URL(url);

            inStream = myFileUrl.openStream();
            bitmap = BitmapFactory.decodeStream(inStream);
            thumbData = bitmapToBytes(bitmap, true);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return thumbData;
    }

    /**
     * Must run before any share method, and the constructor makes sure it does. A second call
     * replaces both handles and registers the WeChat app id again.
     */
    public void init() {
        qqApi = Tencent.createInstance(qqAppId, activityRef.get());
        wxApi = WXAPIFactory.createWXAPI(activityRef.get(), wxAppId, true);
        wxApi.registerApp(wxAppId);
    }

    /**
     * Downloads imageUrl in the background, then on the main thread sends one of three WeChat
     * message kinds chosen by scene. Scene 18 sends the image itself, 19 sends a web page, and any
     * other value sends a mini program card. channel 0 targets a chat session and any other value
     * the timeline, except for the mini program card, which always goes to a session.
     */
    public void shareToWeChat(final int scene, final int channel, final String shareUrl, final String title, final String content, final String imageUrl, final String id, final String type) {
        //判断是否安装微信客户端
        if (!wxApi.isWXAppInstalled()) {
            // 提醒用户没有安装微信
            CommonUtils.showToast("请先安装微信客户端", false);
            // Returns before any download starts, so nothing runs in the background when WeChat is
            // absent.
            return;
        }

        new BackgroundTask(new BackgroundTask.TaskCallback() {
            private byte[] imageByte;

            @Override
            public Object compute() {
                return urlToBytes(imageUrl);
            }

            @Override
            public void onResult(Object obj) {
                // A null result leaves imageByte null. On failure urlToBytes returns an empty
                // array rather than null, and for scene 18 that array decodes to null, so nothing
                // is sent.
                if (obj != null) {
                    imageByte = (byte[]) obj;
                }

                if (scene == 18) {
                    try {
                        Bitmap bmp = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.length);
                        if (bmp != null) {
                            WXImageObject imageObject = new WXImageObject(bmp);
                            // Scaled to exactly 320x480 whatever the source aspect ratio.
                            // bitmapToBytes recycles it once its bytes are taken.
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 320, 480, true);


                            WXMediaMessage msg = new WXMediaMessage(imageObject);
                            msg.thumbData = bitmapToBytes(thumbBmp, true);

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // The current time in milliseconds becomes the transaction string, so
                            // two requests made in the same millisecond share it.
                            req.transaction = Long.toString(System.currentTimeMillis());
                            req.message = msg;
                            switch (channel) {
                                case 0:
                                    req.scene = SendMessageToWX.Req.WXSceneSession;
                                    break;
                                default:
                                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                    break;
                            }
                            wxApi.sendReq(req);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (scene == 19) {
                    // The web page share does not use the downloaded bytes. Its thumbnail is a
                    // bundled mipmap decoded through EaseConstants.AppContext, which must be set
                    // before this runs.
                    WXWebpageObject webPageObject = new WXWebpageObject();
                    webPageObject.webpageUrl = shareUrl;
                    WXMediaMessage msg = new WXMediaMessage(webPageObject);
                    msg.title = title;
                    msg.description = content;

                    Bitmap thumb = BitmapFactory.decodeResource(EaseConstants.AppContext.getResources(), R.mipmap.author_level);
                    msg.thumbData = bitmapToBytes(thumb, true);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = msg;
                    req.scene = channel == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                    wxApi.sendReq(req);

                } else {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // RGB_565 uses half the memory per pixel of ARGB_8888 and drops alpha. Only a
                    // thumbnail is taken from this bitmap.
                    options.inPreferredConfig = Bitmap.Config.RGB_565;

                    Bitmap bm = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.length, options);


                    // 生成小程序消息对象
                    WXMiniProgramObject miniProObj = new WXMiniProgramObject();
                    miniProObj.webpageUrl = "http://pub.example"; // 兼容低版本的网页链接
                    miniProObj.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始ID
                    // Appends id and type as given, without URL encoding. For example, id 42 and
                    // type 1 give pages/home/home?pid=42&type=1&origin=android.
                    miniProObj.path = "pages/home/home?pid=" + id + "&type=" + type + "&origin=android";
                    WXMediaMessage msg = new WXMediaMessage(miniProObj);
                    msg.title = title; // 小程序消息title
                    msg.description = content; // 小程序消息desc

                    // Scales the image to fill 200x160 and crops the centre.
                    Bitmap bmp = ThumbnailUtils.extractThumbnail(bm, 200, 160);
                    msg.thumbData = bitmapToBytes(bmp, true);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
                    req.message = msg;
                    wxApi.sendReq(req);
                }
            }
        });
    }

    /**
     * context must be an Activity, because it is cast when the posted runnable runs. The Bundle is
     * built right away and only the SDK call waits for mainHandler. The result reaches
     * ShareListener through qqListener.
     */
    public void shareImageToQQ(final Context context, String imagePath) {
        final Bundle params = new Bundle();
        params.putInt("req_type", 5);
        params.putString("imageLocalUrl", imagePath);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                qqApi.shareToQQ((Activity) context, params, qqListener);
            }
        });
    }

    /**
     * 分享一个网页
     *
     * @param context
     * @param title    分享的标题
     * @param content  分享的简介
     * @param url      分享的链接地址
     * @param imageUrl 分享图片的URL地址
     */
    public void shareWebToQQ(final Context context, String title, String content, String url, String imageUrl) {

        // Follows the same posting pattern as shareImageToQQ, with request type 1 and the title,
        // summary, target URL and one image URL under the SDK's keys.
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", content);
        params.putString("targetUrl", url);
        params.putString("imageUrl", imageUrl);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                qqApi.shareToQQ((Activity) context, params, qqListener);
            }
        });
    }

    /**
     * 同时分享多张图片
     *
     * @param context
     * @param title     分享标题
     * @param content   分享图文简介
     * @param url       图文内容URl
     * @param listImage 图片数值
     */
    public void shareWebToQQWithImages(Context context, String title, String content, String url, ArrayList<String> listImage) {
        // Unlike the other three QQ methods, this one calls the SDK directly on the calling
        // thread. It sends to Qzone and puts the image list under the same "imageUrl" key that
        // shareWebToQQ uses for a single URL.
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", content);
        params.putString("targetUrl", url);
        params.putStringArrayList("imageUrl", listImage);
        qqApi.shareToQzone((Activity) context, params, qqListener);
    }

    /**
     * 分享到Qzone，一次可以分享多张图片
     *
     * @param listImage 图片链接
     */
    public void shareImagesToQzone(final Context context, ArrayList<String> listImage) {
        // Posts a Qzone publish with request type 3 and the image list. The summary is a fixed
        // string, not caller text.
        final Bundle params = new Bundle();
        params.putInt("req_type", 3);
        params.putString("summary", "说说正文");
        params.putStringArrayList("imageUrl", listImage);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                qqApi.publishToQzone((Activity) context, params, qqListener);
            }
        });
    }


    /*
        把本地图片分享到微信朋友圈
    */
    public void shareLocalImageToWeChat(String filePath) {
        // Shares by file path. The file is decoded in full on the calling thread only to build a
        // 120x150 thumbnail, and a file that cannot be decoded returns before anything is sent.
        // The target is always the timeline, and no transaction is set.
        WXImageObject imageObject = new WXImageObject();
        imageObject.setImagePath(filePath);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        //设置缩略图
        Bitmap bmps = BitmapFactory.decodeFile(filePath);
        if (bmps == null) return;
        Bitmap thumbs = Bitmap.createScaledBitmap(bmps, 120, 150, true);
        bmps.recycle();
        msg.thumbData = bitmapToBytes(thumbs, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        //发送消息
        wxApi.sendReq(req);
    }


    /*
        分享指定链接
        channel :0:分享到会话 1、分享到朋友圈
    */
    public void shareWebpageToWeChat(String title, String description, String url,
                                     String iconUrl, int channel) {

        // The thumbnail is a bundled mipmap decoded from application resources, not downloaded, so
        // the whole send runs on the caller's thread. channel 0 sends to a chat session and
        // anything else to the timeline.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        Bitmap thumb = BitmapFactory.decodeResource(EaseConstants.AppContext.getResources(), R.mipmap.ic_launcher_angle);
        msg.thumbData = bitmapToBytes(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = channel == 0 ? SendMessageToWX.Req.WXSceneSession
                : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }

    /**
     * Created during construction before init runs, and shared by all four QQ share methods. Each
     * outcome is forwarded to ShareListener, with the completion object passed through as given.
     */
    private IUiListener qqListener = new IUiListener() {

        @Override
        public void onComplete(Object object) {
            callback.onSuccess(object);
        }

        @Override
        public void onError(UiError uiError) {
            callback.onError();
        }

        @Override
        public void onCancel() {
            callback.onCancel();
        }
    };

    /**
     * QQ share outcomes reach it through qqListener; the WeChat sends in this class never call it.
     */
    public interface ShareListener {
        void onSuccess(Object object);

        void onCancel();

        void onError();
    }
}
