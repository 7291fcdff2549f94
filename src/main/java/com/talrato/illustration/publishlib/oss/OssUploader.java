/*
 * Uploads a project's new images to an OSS bucket, then publishes the project. startUpload stores
 * the params and the full image map, resets the counter and starts one asynchronous put per new
 * image. Each successful put writes its URL back into the image at the same position and adds one
 * to the counter. The success that brings the count to imageTotal calls submitPublish, which sends
 * every image that has a URL as JSON under images to the publish endpoint. With no new images, the
 * publish is sent at once.
 */
package com.talrato.illustration.publishlib.oss;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.talrato.illustration.common.bean.Image;
import com.talrato.illustration.common.event.Filler;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.NetworkRequestBuilder;
import com.talrato.illustration.common.network.JsonUtils;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.easeui.EaseConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

public class OssUploader {
    /**
     * Atomic so that completions on several SDK threads each add exactly one; startUpload resets
     * it for each batch.
     */
    private final AtomicInteger uploadedCount = new AtomicInteger();
    private String bucketName;
    /**
     * Set from imgUpdate.size() in startUpload; the publish starts when uploadedCount reaches this
     * value.
     */
    private int imageTotal;

    public OSS ossClient;

    /*--项目表单中的数据--*/
    public WeakHashMap<String, Object> params = new WeakHashMap<>();

    /*--全部图片--*/
    private Map<Integer, Image> images = new HashMap<>();

    public OssUploader(OSS ossClient, String bucketName) {
        this.ossClient = ossClient;
        this.bucketName = bucketName;
    }

    /**
     * 提交发布请求
     * 由于上传是异步的，所以保证全部图片上文后才提交项目
     */
    private void submitPublish() {
        //参数整理
        List<Image> tmpList = new ArrayList<>();
        // Null entries and entries with an empty URL are left out, so only images that carry a URL
        // are serialised.
        if (images != null) {
            for (Map.Entry<Integer, Image> entry : images.entrySet()) {
                Image imageEntry = entry.getValue();
                if (imageEntry != null && !TextUtils.isEmpty(imageEntry.getImage_url()))
                    tmpList.add(imageEntry);
            }
        }
        String result = JsonUtils.toJson(tmpList);
        // The JSON goes into the caller's own params map, since startUpload stored that map here
        // without copying it.
        params.put("images", result);
        //提交
        NetworkRequestBuilder builder = NetworkClient.newRequest();
        builder.setUrl("/api/project/publish");
        builder.setParams(params);
        builder.setSuccessListener(new SuccessListener() {
            @Override
            public void onSuccess(String response) {
                // Unlike PublishPresenter, success here records PUBLISH_PIC_SUCCESS and tells no
                // view; the Filler event and the toast are the only signals.
                AnalyticsHelper.trackEvent(EaseConstants.appContext, "PUBLISH_PIC_SUCCESS");
                EventBus.getDefault().post(new Filler());
                CommonUtils.showLocalToast("上传完成，系统审核完成后自动发布", true);
            }
        });
        builder.setFailureListener(new FailureListener() {
            @Override
            public void onFailure(int code, String msg) {
                AnalyticsHelper.trackEvent(EaseConstants.appContext, "PUBLISH_FAIL");
                CommonUtils.showToast(msg, false);
            }
        });
        builder.setErrorListener(new ErrorListener() {
            @Override
            public void onError(int code, String msg) {
                CommonUtils.showToast(msg, false);
            }
        });
        builder.build().execute();
    }

    /**
     * 上传图片
     * @param position
     * @param filePath
     * @param fileName
     */
    public void uploadImage(final int position, String filePath, String fileName) {
        File file = new File(filePath);
        if (!file.exists()) return;

        //获取后缀
        String ext = filePath.substring(filePath.lastIndexOf(".") + 1);
        String key;
        if (TextUtils.isEmpty(ext)) {
            key = fileName;
        } else {
            key = fileName + "." + ext;
        }

        //构造上传请求
        PutObjectRequest put = new PutObjectRequest(bucketName, key, filePath);
        //开启CRC64校验
        put.setCRC64(OSSRequest.CRC64Config.YES);

        //异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
               // Whole percent of bytes sent, floored by integer division; for example, 512 of
               // 2048 gives 25.
               long uploadProgress = (currentSize * 100 / totalSize);
            }
        });

        //异步上传
        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The request's object key, the name and extension built above, is appended to a
                // fixed media host to form the URL that is stored.
                String fileKey = request.getObjectKey();
                String uploadUrl = "https://media.example/" + fileKey;
                //成功后把上传地址记录到对应图片
                images.get(position).setImage_url(uploadUrl);
                // Each successful upload counts once, atomically, as the uploads end on the SDK's
                // worker threads, and publishing starts when the count equals imageTotal.
                //全部新图上传完成后提交
                if (uploadedCount.incrementAndGet() == imageTotal) {
                // Only the completion whose increment equals imageTotal sees the match, so with
                // three new images only the third success publishes, and it does so once.
                submitPublish();
            }
         }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                // Failures do not change the count, so nothing is published. The user is told on
                // the main thread, as this runs on the SDK's worker thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.showToast("上传失败", false);
                    }
                });
                // Service-side details are only logged, and the toast above is queued whether the
                // error was local or came from the service.
                if (serviceException != null) {
                // 服务异常
                Log.e("ErrorCode", serviceException.getErrorCode());
                Log.e("RequestId", serviceException.getRequestId());
                Log.e("HostId", serviceException.getHostId());
                Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * 开始上传
     * @param oldImages
     * @param imgUpdate
     * @param fileNames
     * @param projectMap
     */
    public void startUpload(Map<Integer, Image> oldImages, Map<Integer, Image> imgUpdate, List<String> fileNames,
                   WeakHashMap<String, Object> projectMap) {
        // Both maps are kept by reference: submitPublish later adds images to projectMap, and
        // successful uploads write their URLs into the entries of oldImages.
        params = projectMap;
        images = oldImages;
        // The reset must happen before any put starts, or completions of this batch would add to
        // the previous count.
        uploadedCount.set(0);
        imageTotal = imgUpdate.size();

        //如果发现没有新图的话 直接上传数据
        if (imageTotal <= 0) {
            submitPublish();
        } else {
            for (Map.Entry<Integer, Image> entry : imgUpdate.entrySet()) {
                Image newImage = entry.getValue();
                int position = entry.getKey();//指代完成时更新哪张图片
                // An entry is uploaded only if it is non-null, has a non-empty image_url and has a
                // name in fileNames at its position; for example, position 2 needs at least 3
                // names.
                if (null != newImage && !TextUtils.isEmpty(newImage.getImage_url()) &&
                        null != fileNames && fileNames.size() > position) {
                    // A new image's image_url is used as its local file path, and the name at the
                    // same position in fileNames becomes its object key.
                    uploadImage(position, newImage.getImage_url(), fileNames.get(position));
                }
            }
        }
    }
}
