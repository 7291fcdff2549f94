/*
 * Renders projects of type 5 as a rating card inside a delegate-based list. createViewHolder
 * inflates the card, and bindViewHolder sizes and loads the cover and sets up a star rating bar. A
 * rating above three stars goes through openMarketForBrand, which picks a store package from the
 * device brand, and then through openAppMarket and launchMarket; three stars or fewer open a
 * customer service page in a web container activity. The isRated flag is shared by every card, so
 * once any card is rated, later binds show the activity title and lock the bar. The host activity
 * is held weakly and read from activityRef at each use.
 */
package com.talrato.illustration.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrotix.kalimdor.kalimdor_lib.KalimdorWebContainerViewActivity;
import com.bumptech.glide.Glide;
import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.common.bean.Image;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.delegate.AdapterDelegate;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.ui.util.DensityUtils;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.home.ProjectActionListener;
import com.talrato.illustration.home.R;
import com.talrato.illustration.home.adapter.holder.RankingAdapterViewHolder;

import java.lang.ref.WeakReference;
import java.util.List;

public class RankingAdapter extends AdapterDelegate<List<Project>> {

    private WeakReference<Activity> activityRef;
    private LayoutInflater inflater;
    /**
     * Set by the first rating and not reset anywhere here; since it belongs to the adapter and not
     * to one card, it changes how every card bound afterward is drawn.
     */
    private boolean isRated;
    /**
     * Receives the whole-star value of each rating change before any navigation starts; it may be
     * null, which the callback checks.
     */
    private ProjectActionListener ratingListener;

    /**
     * Page opened in the web container activity for ratings of three stars or fewer.
     */
    private String customerServiceUrl = "https://chat.sobot.com/chat/h5/v2/index.html?sysnum=YOUR_SOBOT_SYSNUM";
    /**
     * Web page opened with ACTION_VIEW when the chosen store package is not installed.
     */
    private String qqAppUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.talrato.illustration";

    /**
     * The title and description arguments are not stored; only the activity, its inflater and the
     * listener are kept.
     */
    public RankingAdapter(Activity activity, String title, String description, ProjectActionListener rankingListener) {
        activityRef = new WeakReference<>(activity);
        inflater = activity.getLayoutInflater();
        ratingListener = rankingListener;
    }

    /**
     * Compares the lower-cased Build.BRAND against five branches to choose a store package name; a
     * brand matching none of them passes an empty name on to openAppMarket.
     */
    private void openMarketForBrand() {
        String marketName = "";
        if (!TextUtils.isEmpty(Build.BRAND) && Build.BRAND.toLowerCase().equals("vivo")) {
            marketName = "com.bbk.appstore";
        } else if (!TextUtils.isEmpty(Build.BRAND) && (Build.BRAND.toLowerCase().equals("huawei") || Build.BRAND.toLowerCase().equals("honor"))) {
            marketName = "com.huawei.appmarket";
        } else if (!TextUtils.isEmpty(Build.BRAND) && Build.BRAND.toLowerCase().equals("xiaomi")) {
            marketName = "com.xiaomi.market";
        } else if (!TextUtils.isEmpty(Build.BRAND) && Build.BRAND.toLowerCase().equals("oppo")) {
            marketName = "com.oppo.market";
        } else if (!TextUtils.isEmpty(Build.BRAND) && Build.BRAND.toLowerCase().equals("meizu")) {
            marketName = "com.meizu.mstore";
        }
        openAppMarket(marketName);
    }

    /**
     * Probes PackageManager.getPackageInfo with no flags and returns true if the call succeeds,
     * false if it throws NameNotFoundException; other exceptions are not caught.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException ignored) {
            return false;
        }
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false so RecyclerView can attach the card itself.
        View root = inflater.inflate(R.layout.home_page_ranking_layout, parent, false);
        RankingAdapterViewHolder rankingAdapterViewHolder = new RankingAdapterViewHolder(root);
        return rankingAdapterViewHolder;
    }

    /**
     * The install check uses the application context from EaseConstants, while the intents are
     * started from the weakly held activity.
     */
    public void openAppMarket(String packageName) {
        if (isPackageInstalled(EaseConstants.AppContext, packageName)) {
            // Asks the store to show this app's own package, with the intent pinned to the
            // installed store package.
            launchMarket("com.talrato.illustration", packageName);
        } else {
            Uri uri = Uri.parse(qqAppUrl);
            Intent intent = new Intent(
                    Intent.ACTION_VIEW, uri);
            activityRef.get().startActivity(intent);
        }
    }

    public void launchMarket(String appPackageName, String packageName) {
        try {
            // An empty app package returns without starting anything.
            if (TextUtils.isEmpty(appPackageName)) {
                return;
            }

            Uri uri = Uri.parse("market://details?id=" + appPackageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Without a store package the market URI is left to whichever app handles it.
            if (!TextUtils.isEmpty(packageName))
                intent.setPackage(packageName);
            // Starts the store in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activityRef.get().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void bindViewHolder(List<Project> projectList, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // Holders of any other type are left untouched.
        if (holder instanceof RankingAdapterViewHolder) {
            final RankingAdapterViewHolder rankingAdapterViewHolder = (RankingAdapterViewHolder) holder;
            final Project project = projectList.get(position);
            Project.Cover coverBean = project.getCover();
            final Activity activity = activityRef.get();
            List<Image> images;
            if (coverBean != null && (images = coverBean.getImages()) != null && images.size() > 0) {
                ViewGroup.LayoutParams layoutParams = rankingAdapterViewHolder.cover.getLayoutParams();
                // Width is the screen width minus 30dp of margin, and height is 60% of it; on a
                // 1080px screen at 3x density that is 1080 - 90 = 990 wide and 594 high.
                layoutParams.width = CommonUtils.getScreenWidth() - DensityUtils.dp2px(activity, 30.0F);
                layoutParams.height = (int) (layoutParams.width * 0.6);
                // A non-positive height falls back to the width, and a height above the screen
                // height is clamped to it.
                if (layoutParams.height <= 0) {
                    layoutParams.height = layoutParams.width;
                }
                float screenHeight = (float) CommonUtils.getScreenHeight();
                if (layoutParams.height > screenHeight) {
                    layoutParams.height = (int) screenHeight;
                }
                rankingAdapterViewHolder.cover.setLayoutParams(layoutParams);
                rankingAdapterViewHolder.cover.setBackgroundResource(R.drawable.recommend_loading_bg);
                // Only the first cover image is loaded, with the loading background set behind it.
                Glide.with(activity).load(images.get(0).getImage_url())
                        .placeholder(R.mipmap.iv_default_home)
                        .error(R.mipmap.iv_default_home).into(rankingAdapterViewHolder.cover);
            } else {
                rankingAdapterViewHolder.cover.setImageResource(R.mipmap.iv_default_pic);
            }
            // Rated cards lock the bar and show the activity title; unrated cards show the project
            // title and hide the title view when that title is empty.
            if (isRated) {
                rankingAdapterViewHolder.rb.setIsIndicator(true);
                String titleCommented = project.getActivityTitle();
                rankingAdapterViewHolder.title.setText(titleCommented);
            } else {
                String title = project.getTitle();
                rankingAdapterViewHolder.title.setText(title);
                rankingAdapterViewHolder.title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            }
            rankingAdapterViewHolder.cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouteNavigator.openPreview(project, 0,true);
                }
            });
            // Tracked on every bind, so a card scrolled back into view is counted again.
            AnalyticsHelper.trackEvent(EaseConstants.AppContext, "RANKING_PAGE_EXPOSURE");


            // Each bind installs a new listener, so the callback closes over the project and
            // holder of the latest bind.
            rankingAdapterViewHolder.rb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    AnalyticsHelper.trackEvent(EaseConstants.AppContext, "RANKING_PAGE_CLICK");
                    // The float rating is truncated: 3.5 becomes 3 and goes to customer service,
                    // while 4.0 becomes 4 and goes to the store.
                    int stars = (int) rating;
                    if (ratingListener != null) {
                        ratingListener.onRated(stars);
                    }
                    String url = "";
                    // High ratings go to the app market, low ratings to customer service
                    if (stars > 3) {
                        openMarketForBrand();
                    } else {
                        url = customerServiceUrl;
                        Intent intent = new Intent(activity, KalimdorWebContainerViewActivity.class);
                        intent.putExtra("url", url);
                        activity.startActivity(intent);
                    }
                    // After either branch the shared flag is set, the bar is locked and the title
                    // is switched, matching what later binds show.
                    isRated = true;
                    rankingAdapterViewHolder.rb.setIsIndicator(true);
                    String titleCommented = project.getActivityTitle();
                    rankingAdapterViewHolder.title.setText(titleCommented);
                }
            });
        }
    }

    @Override
    protected boolean isForViewType(List<Project> projectList, int position) {
        // Only projects whose type is 5 are claimed by this delegate.
        return projectList.get(position).getType() == 5;
    }
}
