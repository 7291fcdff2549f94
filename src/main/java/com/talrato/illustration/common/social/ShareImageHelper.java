/*
 * Builds shareable images and saves them to the gallery. shareProjectImage inflates a card layout
 * and fills it with the project's title, author, avatar, like count and a QR code of its share
 * URL. It then waits for Glide to load the background image; once the image arrives, it crops it,
 * lays the card out off screen, draws it to a bitmap and saves it. encodeImage does only the load,
 * crop and save. Both methods return without calling the callback when the activity is null, and
 * both report the saved path from inside Glide's callback.
 */
package com.talrato.illustration.common.social;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talrato.illustration.common.R;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.ImageUtils;
import com.talrato.illustration.common.utils.QrCodeUtils;

public class ShareImageHelper {
    /**
     * Created on the first getInstance call. The helper holds no other state.
     */
    private static ShareImageHelper instance;

    /**
     * Draws the view over a white background into a new ARGB_8888 bitmap the size of its current
     * bounds, so transparent parts come out white. The view must already be laid out, because a
     * width or height of zero makes createBitmap throw.
     */
    private Bitmap viewToBitmap(View view) {
        int width = view.getWidth();
        int height = view.getHeight();

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.layout(0, 0, width, height);
        view.draw(canvas);
        return bitmap;
    }

    public static ShareImageHelper getInstance() {
        if (instance == null) {
            synchronized (ShareImageHelper.class) {
                if (instance == null) {
                    instance = new ShareImageHelper();
                }
            }
        }
        return instance;
    }

    public void shareProjectImage(final Activity activity, Project project, final String bgImagePath, final ImageShareCallback callback) {

        if (activity == null) {
            return;
        }

        // The screen width becomes the card's exact width, and the screen height plus 100dp
        // becomes its height limit when it is laid out later in the Glide callback.
        int width = CommonUtils.getScreenWidth();
        int height = CommonUtils.getScreenHeight();

        // Inflated without a parent, so the layout is never attached to a window and has no size
        // until measureAndLayout gives it one.
        View layout = LayoutInflater.from(activity).inflate(R.layout.share_gene_img_layout, null, false);

        TextView nameTv = (TextView) layout.findViewById(R.id.share_img_name);
        nameTv.setText(project.getTitle());

        TextView nickName = (TextView) layout.findViewById(R.id.share_img_nickname);
        Project.Pertain pertain = project.getPertain();
        String nickNameStr = pertain.getNickname();
        if (!TextUtils.isEmpty(nickNameStr)) {
            // Names over 8 characters are cut to their first 8 with no suffix, and shorter names
            // get " (作者)" appended. For example, a 10-character name keeps 8 characters, while a
            // 5-character name gets the suffix. An empty nickname leaves the view's layout text.
            nickName.setText(nickNameStr.length() > 8 ? nickNameStr.substring(0, 8) : nickNameStr + " (作者)");
        }

        ImageView avatar = (ImageView) layout.findViewById(R.id.share_img_avatar);
        Glide.with(activity).load(pertain.getAvatar_url()).placeholder(R.mipmap.user_default_avatar).into(avatar);

        TextView like = (TextView) layout.findViewById(R.id.share_img_like_count);
        like.setText(project.getLikes() + "人喜欢了该作品");

        ImageView qrCode = layout.findViewById(R.id.share_img_qrcode);
        // Encodes the share URL as an 80dp by 80dp QR code, black on white.
        qrCode.setImageBitmap(QrCodeUtils.createQrCode(
                project.getShareUrl(),
                CommonUtils.dp2px(80),
                CommonUtils.dp2px(80),
                "UTF-8",
                "H",
                "2",
                Color.BLACK,
                Color.WHITE,
                null,
                0, null));

        final ImageView imageView = (ImageView) layout.findViewById(R.id.share_img);

        // Everything that draws or saves the card waits for this load and runs in the callback,
        // which Glide calls on the main thread. If the load fails, onResourceReady is not called
        // and callback never receives a path.
        Glide.with(activity).asBitmap().load(bgImagePath).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                int screenHeight = CommonUtils.getScreenHeight();
                int bitmapHeight = resource.getHeight();
                // Caps the image height at the screen height minus 135dp. For example, if 135dp is
                // 405px on a 1920px screen, a 2000px image is capped at 1515px, while a 1000px
                // image keeps 1000px.
                int targetHeight = bitmapHeight > screenHeight - CommonUtils.dp2px(135) ? screenHeight - CommonUtils.dp2px(135) : bitmapHeight;

                resource = ImageUtils.centerCropBitmap(resource, CommonUtils.getScreenWidth(), targetHeight);

                imageView.setImageBitmap(resource);

                // The height here is an AT_MOST limit, so the card takes its content height up to
                // screen height plus 100dp, while its width is exactly the screen width.
                measureAndLayout(layout, width, height + CommonUtils.dp2px(100));

                Bitmap bitmap = viewToBitmap(layout);
                // The path returned by ImageUtils goes to callback unchanged.
                String path = ImageUtils.saveBitmapToGallery(bitmap);

                callback.onResult(path);
            }
        });
    }

    /**
     * The first layout gives the root provisional bounds. The measure pass then fixes the width
     * exactly and lets the height fit the content up to the limit. The second layout applies the
     * measured size, which viewToBitmap reads back through getWidth and getHeight.
     */
    private void measureAndLayout(View root, int width, int height) {
        root.layout(0, 0, width, height);
        int widthMeasuredSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightMeasuredSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        root.measure(widthMeasuredSpec, heightMeasuredSpec);
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }

    /**
     * Uses the same load, height cap and crop as the background in shareProjectImage, but saves
     * the cropped image by itself with no card around it.
     */
    public void encodeImage(Activity activity, String url, ImageShareCallback callback) {
        if (activity == null) {
            return;
        }

        Glide.with(activity).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                int height = CommonUtils.getScreenHeight();
                int bitmapHeight = resource.getHeight();
                int targetHeight = bitmapHeight > height - CommonUtils.dp2px(135) ? height - CommonUtils.dp2px(135) : bitmapHeight;

                resource = ImageUtils.centerCropBitmap(resource, CommonUtils.getScreenWidth(), targetHeight);

                String path = ImageUtils.saveBitmapToGallery(resource);
                callback.onResult(path);
            }
        });
    }


    /**
     * Receives the gallery path from inside Glide's main-thread callback.
     */
    public interface ImageShareCallback {
        void onResult(String path);
    }
}
