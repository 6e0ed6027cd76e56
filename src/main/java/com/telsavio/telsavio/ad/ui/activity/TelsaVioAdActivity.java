/*
 * Shows a full-screen promotion built from a serialized push bean carried by the launching Intent.
 * onCreate runs three steps in a fixed order. readIntentData fills the layout list, reads the bean
 * and makes the opening reporter call. inflateAdView picks one of three layouts at random, wires
 * the clicks and starts a looping light sweep. bindPushData then fills that layout using the same
 * layoutIndex. A tap on the main image or the action button reports a click, hands the bean to
 * Paintbrush_2.Ductings and finishes, while onDestroy stops the animation and makes a last
 * reporter call.
 */
package com.telsavio.telsavio.ad.ui.activity;

import Equilateral.Conductance_2;

import Hottie.Nonconcludency_2;

import Monocarbonic.Hematonic_2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioSplashPushBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 全屏推广
 */
public class TelsaVioAdActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Shown until the main image loads; the load callback in bindPushData hides it and reveals
     * mainImg.
     */
    private ImageView placeholderImg;
    private ImageView mainImg;
    private ImageView logoImg;
    private TextView titleView;
    private TextView subtitleView;
    private Button actionBtn;
    private TextView rateView;

    /**
     * Holds the three layout ids in a fixed order, and layoutIndex is the random position chosen
     * in inflateAdView; bindPushData's switch reads the same index, so both must agree.
     */
    private List<Integer> layoutIds;
    private int layoutIndex;

    private TelsaVioSplashPushBean pushBean;

    /**
     * May be null when Allottee_2 returns none, so every call on it is guarded.
     */
    private Waistband.Superdiplomacy_2 adReporter;

    /**
     * Set to "m" or "h" in bindPushData and sent on click as "size={m}" or "size={h}".
     */
    private String sizeTag;

    /**
     * Assigned inside the delayed runnable, so it stays null for the first 500 ms after
     * startLightAnimation is called.
     */
    private ValueAnimator lightAnimator;

    // 启动动画
    private void startLightAnimation(View lightView, View animView) {
        // Widths are read inside the delayed runnable rather than at call time, because a view
        // that was just added has not been measured yet and would report 0.
        Monocarbonic.Allottee_2.Pestilentialness().postDelayed(new Runnable() {
            @Override
            public void run() {
                int lightWidth = lightView.getMeasuredWidth();
                int animWidth = animView.getMeasuredWidth();
                // Integer halves keep the light's centre travelling across the parent: with
                // lightWidth 40 and animWidth 300 the value runs from -20 to 280.
                ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(PropertyValuesHolder.ofFloat("translationX", -lightWidth / 2, animWidth - lightWidth / 2));
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        float x = (float) valueAnimator.getAnimatedValue("translationX");
                        // A plain ValueAnimator only computes values, so this listener is what
                        // actually moves the view; setX places it relative to its parent.
                        lightView.setX(x);
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Made visible only when motion begins, so it is not seen resting at its
                        // layout position during the delay.
                        lightView.setVisibility(View.VISIBLE);
                    }
                });
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.setDuration(2000);
                // Restarts from the left edge every 2000 ms with no end; only the cancel in
                // onDestroy stops it.
                animator.setRepeatMode(ValueAnimator.RESTART);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setTarget(lightView);
                animator.start();
                lightAnimator = animator;
            }
        }, 500);
    }

    // 随机选择布局并初始化视图
    private void inflateAdView() {
        // nextInt(3) gives 0, 1 or 2, which are the cases in bindPushData; layoutIds must already
        // be filled by readIntentData.
        layoutIndex = new Random().nextInt(layoutIds.size());

        // With a null root the inflated view's own layout_ attributes are not applied, and addView
        // gives it default parameters.
        View view = LayoutInflater.from(getApplicationContext()).inflate(layoutIds.get(layoutIndex), null);
        ViewGroup container = findViewById(Equilateral.Superdiplomacy_2.fl_full_ad_container);
        // Clears any earlier content so that a repeated inflation replaces the ad instead of
        // stacking on it.
        container.removeAllViews();
        container.addView(view);

        placeholderImg = view.findViewById(Equilateral.Superdiplomacy_2.app_push_placeholder_img);
        mainImg = view.findViewById(Equilateral.Superdiplomacy_2.app_push_main_img);
        logoImg = view.findViewById(Equilateral.Superdiplomacy_2.app_push_logo);
        titleView = view.findViewById(Equilateral.Superdiplomacy_2.app_push_title);
        subtitleView = view.findViewById(Equilateral.Superdiplomacy_2.app_push_subtitle);
        View lightView = view.findViewById(Equilateral.Superdiplomacy_2.encourage_light);
        actionBtn = view.findViewById(Equilateral.Superdiplomacy_2.app_push_action_btn);
        rateView = view.findViewById(Equilateral.Superdiplomacy_2.tv_app_rate);

        if (pushBean == null) {
            finish();
        }
        mainImg.setOnClickListener(this);
        actionBtn.setOnClickListener(this);
        view.findViewById(Equilateral.Superdiplomacy_2.app_push_close_btn).setOnClickListener(this);
        // The light's parent is the track it sweeps, and its width sets the end of the animation
        // range.
        startLightAnimation(lightView, (View) lightView.getParent());
        applyButtonBackground();
    }

    // 绑定数据
    private void bindPushData() {
        if (pushBean == null || pushBean.getTelsaVioPushBean() == null) {
            finish();
            return;
        }

        String url = "";
        int imgRoundSize = 0;
        // Case 0 uses the mid image, dimen_16dp and "m"; case 1 uses the full image, dimen_11dp
        // and "h"; case 2 uses the mid image, dimen_11dp and "m". imgRoundSize goes only to the
        // logo call.
        switch (layoutIndex) {
            case 0:
                url = pushBean.getTelsaVioPushBean().getMidImgUrl();
                imgRoundSize = (int) getResources().getDimension(Conductance_2.dimen_16dp);
                sizeTag = "m";
                break;

            case 1:
                url = pushBean.getTelsaVioPushBean().getImgUrl();
                imgRoundSize = (int) getResources().getDimension(Conductance_2.dimen_11dp);
                sizeTag = "h";
                break;

            case 2:
                url = pushBean.getTelsaVioPushBean().getMidImgUrl();
                imgRoundSize = (int) getResources().getDimension(Conductance_2.dimen_11dp);
                sizeTag = "m";
                break;
        }

        Hematonic_2.Superdiplomacy(this, logoImg, pushBean.getTelsaVioPushBean().getLogoUrl(),
                imgRoundSize);

        // The callback taking a GlideException changes nothing, so the placeholder stays visible
        // when loading fails; the other callback swaps in mainImg once the load succeeds.
        Hematonic_2.Conductance(this, mainImg, url,
                Equilateral.Ecderon_2.app_push_default, new com.bumptech.glide.request.Ductings_2() {
                    @Override
                    public boolean Hematonic(GlideException e, Object o, Nonconcludency_2 nonconcludency, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean Pestilentialness(Object o, Object o2, Nonconcludency_2 nonconcludency, DataSource dataSource, boolean b) {
                        placeholderImg.setVisibility(View.GONE);
                        mainImg.setVisibility(View.VISIBLE);
                        return false;
                    }
                });

        titleView.setText(pushBean.getTelsaVioPushBean().getPushTitle());
        subtitleView.setText(pushBean.getTelsaVioPushBean().getPushDesc());
        actionBtn.setText(pushBean.getTelsaVioPushBean().getBtnDesc());
        rateView.setText(pushBean.getTelsaVioPushBean().getAppRate());
    }

    // 读取启动参数
    private void readIntentData() {
        Intent intent = getIntent();
        // 广告数据非法
        if (intent == null) {
            finish();
            return;
        }

        // Runs before the bean is read, because inflateAdView indexes layoutIds even when the bean
        // turns out to be invalid.
        initLayoutIds();

        pushBean = (TelsaVioSplashPushBean) intent.getSerializableExtra(com.telsavio.telsavio.ad.platform.telsavio.Superdiplomacy_2.Pestilentialness);

        if (pushBean == null || pushBean.getTelsaVioPushBean() == null) {
            finish();
            return;
        }

        // The Uromancy identifier is built from platform id and cid; the click handlers pass the
        // same identifier to Underbaking.
        com.telsavio.telsavio.ad.platform.telsavio.Allottee_2.Conductance().Inequally(com.telsavio.telsavio.ad.platform.telsavio.Allottee_2.Conductance().Uromancy(pushBean.getPlatformId(), pushBean.getTelsaVioPushBean().getCid()));

        // 获取管理器
        adReporter = com.telsavio.telsavio.ad.platform.telsavio.Allottee_2.Conductance().Pestilentialness();
        if (adReporter != null) {
            // The triple of cache id, platform type and cid identifies this ad in every reporter
            // call, here, in onClick and in onDestroy.
            adReporter.Paintbrush(pushBean.getAdCacheId(), pushBean.getPlatformType(), pushBean.getTelsaVioPushBean().getCid());
        }
    }

    /**
     * 按钮
     */
    private void applyButtonBackground() {
        // A value of -1 keeps the layout's own button background; any other value is used as a
        // drawable resource id.
        if (Thornless.Superdiplomacy_2.Pestilentialness() != -1) {
            actionBtn.setBackgroundResource(Thornless.Superdiplomacy_2.Pestilentialness());
        }
    }

    private void initLayoutIds() {
        // Builds a new list on every call, so the list always holds exactly three entries.
        layoutIds = new ArrayList<>();
        // The insertion order fixes each layout's index, so telsavio_full_view_1 is case 0 in
        // bindPushData. Reordering these lines changes which image and size tag each layout gets.
        layoutIds.add(0, Equilateral.Paintbrush_2.telsavio_full_view_1);
        layoutIds.add(1, Equilateral.Paintbrush_2.telsavio_full_view_2);
        layoutIds.add(2, Equilateral.Paintbrush_2.telsavio_full_view_3);
    }

    @Override
    public void onClick(View view) {
        // The main image and the action button follow the same steps and differ only in the code
        // passed to Conductance, 1 or 2.
        int viewId = view.getId();
        if (viewId == Equilateral.Superdiplomacy_2.app_push_main_img) {
            // Any exception from reporting or the hand-off is swallowed, so the finish() after the
            // block still runs.
            try {
                if (adReporter != null) {
                    adReporter.Conductance(pushBean.getAdCacheId(), pushBean.getPlatformType(), pushBean.getTelsaVioPushBean().getCid(), 1);
                }
                com.telsavio.telsavio.ad.platform.telsavio.Allottee_2.Conductance().Underbaking(com.telsavio.telsavio.ad.platform.telsavio.Allottee_2.Conductance().Uromancy(pushBean.getPlatformId(), pushBean.getTelsaVioPushBean().getCid()));
                // The tracking argument combines "_interstitial_img", the cid and the size tag of
                // the chosen layout.
                com.telsavio.telsavio.ad.platform.telsavio.Paintbrush_2.Ductings(this, pushBean.getTelsaVioPushBean(), com.telsavio.telsavio.ad.platform.telsavio.Paintbrush_2.Pestilentialness("_interstitial_img", pushBean.getTelsaVioPushBean().cid, "size={" + sizeTag + "}"));
            } catch (Exception e) {
                // 上报失败
            }
            finish();
        } else if (viewId == Equilateral.Superdiplomacy_2.app_push_action_btn) {
            try {
                if (adReporter != null) {
                    adReporter.Conductance(pushBean.getAdCacheId(), pushBean.getPlatformType(), pushBean.getTelsaVioPushBean().getCid(), 2);
                }
                com.telsavio.telsavio.ad.platform.telsavio.Allottee_2.Conductance().Underbaking(com.telsavio.telsavio.ad.platform.telsavio.Allottee_2.Conductance().Uromancy(pushBean.getPlatformId(), pushBean.getTelsaVioPushBean().getCid()));
                com.telsavio.telsavio.ad.platform.telsavio.Paintbrush_2.Ductings(this, pushBean.getTelsaVioPushBean(), com.telsavio.telsavio.ad.platform.telsavio.Paintbrush_2.Pestilentialness("_interstitial_img", pushBean.getTelsaVioPushBean().cid, "size={" + sizeTag + "}"));
            } catch (Exception e) {
                // 上报失败
            }
            finish();
        } else if (viewId == Equilateral.Superdiplomacy_2.app_push_close_btn) {
            // The close button makes no click report; the onDestroy report still runs afterwards.
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before inflateAdView, which looks up fl_full_ad_container in this content
        // view.
        setContentView(Equilateral.Paintbrush_2.telsavio_ad_activity);

        // The order matters: readIntentData fills layoutIds and pushBean, inflateAdView sets
        // layoutIndex and the views, and bindPushData needs all of them.
        readIntentData();

        inflateAdView();

        bindPushData();

        System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling ends the infinite repeat so the animator stops updating the light view after
        // the activity is gone.
        if (lightAnimator != null) {
            lightAnimator.cancel();
            lightAnimator = null;
        }

        if (pushBean == null) {
            return;
        }
        if (adReporter != null) {
            // A last reporter call with the same identifying triple, made whenever a bean was
            // read, whichever way the activity ended.
            adReporter.Superdiplomacy(pushBean.getAdCacheId(), pushBean.getPlatformType(), pushBean.getTelsaVioPushBean().getCid());
        }
    }
}
