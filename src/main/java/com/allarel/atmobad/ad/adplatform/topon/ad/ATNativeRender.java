/*
 * Renders TopOn native ads into one reusable layout, covering both express ads, which supply their
 * own finished view, and self-rendered ads built from title, description, call-to-action, icon and
 * main-image assets. createView inflates native_ad_item once, detaches it from any previous parent
 * and returns it. renderAdView then clears what the last ad left behind and fills the view for the
 * new one. Along the way it collects the views that should accept clicks, which callers read
 * through getClickView after rendering.
 */
package com.allarel.atmobad.ad.adplatform.topon.ad;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.allarel.atmobad.ad.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义渲染类
 */
public class ATNativeRender implements ATNativeAdRenderer<CustomNativeAd> {

    int mNetworkType;
    Context mContext;
    View mDevelopView;
    /**
     * Rebuilt on each renderAdView call and returned live by getClickView, so callers should read
     * it after rendering and before the next render.
     */
    List<View> mClickView = new ArrayList<>();//可点击的views

    public ATNativeRender(Context context) {
        mContext = context;
    }

    @Override
    public View createView(Context context, int networkType) {

        // Inflated with a null parent on first use and reused for every later ad.
        if(mDevelopView == null){
                mDevelopView = LayoutInflater.from(context).inflate(R.layout.native_ad_item, null);

        }
        mNetworkType = networkType;
        // An Android view can belong to only one parent, so the cached view is removed from
        // wherever the previous ad placed it before it is handed out again.
        if(mDevelopView.getParent() != null){
            ((ViewGroup) mDevelopView.getParent()).removeView(mDevelopView);
        }

        return mDevelopView;
    }

    @Override
    public void renderAdView(View view, CustomNativeAd customNativeAd) {
        mClickView.clear();
        final TextView titleView = (TextView) view.findViewById(R.id.native_ad_title);
        final TextView descView = (TextView) view.findViewById(R.id.native_ad_desc);
        TextView ctaView = (TextView) view.findViewById(R.id.native_ad_install_btn);
        TextView adFromView = (TextView) view.findViewById(R.id.native_ad_from);

        FrameLayout mediaView = (FrameLayout) view.findViewById(R.id.native_ad_content_image_area);
        FrameLayout iconViewGroup = (FrameLayout) view.findViewById(R.id.native_ad_image);
        ATNativeImageView iconView = (ATNativeImageView) view.findViewById(R.id.native_ad_logo);

        // Text, child views and images are reset first so a reused layout never shows leftovers
        // from the previous ad.
        titleView.setText("");
        descView.setText("");
        ctaView.setText("");
        adFromView.setText("");
        titleView.setText("");

        mediaView.removeAllViews();
        iconViewGroup.removeAllViews();
        iconView.setImageDrawable(null);

        // The width is read from the current layout, and a container that has not been laid out
        // yet reports 0.
        final View mainView = customNativeAd.getAdMediaView(mediaView, mediaView.getWidth());

        // render native ad
        if (customNativeAd.isNativeExpress()) {
            // Express ads draw their own content, so the text and icon slots are hidden and only
            // the media container is used, with wrap-content height.
            titleView.setVisibility(View.GONE);
            descView.setVisibility(View.GONE);
            ctaView.setVisibility(View.GONE);
            iconView.setVisibility(View.GONE);
            iconViewGroup.setVisibility(View.GONE);
            if (mainView.getParent() != null) {
                ((ViewGroup) mainView.getParent()).removeView(mainView);
            }
            mediaView.addView(mainView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        } else {
            // 渲染自渲染广告
            titleView.setVisibility(View.VISIBLE);
            descView.setVisibility(View.VISIBLE);
            ctaView.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.VISIBLE);
            iconViewGroup.setVisibility(View.VISIBLE);
            View iconAdView = customNativeAd.getAdIconView();
            ATNativeImageView iconImageView = new ATNativeImageView(mContext);
            // When the network gives no icon view, one is built from the icon URL, and only this
            // built view is added to the click list.
            if (iconAdView == null){
                iconViewGroup.addView(iconImageView);
                iconImageView.setImage(customNativeAd.getIconImageUrl());
                //If you use clickView to defining the area that allows users to click, you must add the following code
                mClickView.add(iconImageView);
            }else{
                iconViewGroup.addView(iconAdView);
            }
            if (!TextUtils.isEmpty(customNativeAd.getAdChoiceIconUrl())) {
                iconView.setImage(customNativeAd.getAdChoiceIconUrl());
            }

            if(mainView != null) {
                if (mainView.getParent() != null) {
                    ((ViewGroup) mainView.getParent()).removeView(mainView);
                }
                mediaView.addView(mainView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }else{
                // With no media view, the main image URL is loaded into a new full-size image
                // view, which is also made clickable.
                ATNativeImageView imageView = new ATNativeImageView(mContext);
                imageView.setImage(customNativeAd.getMainImageUrl());
                final FrameLayout.LayoutParams mainParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(mainParam);
                mediaView.addView(imageView, mainParam);
                // If you use clickView to defining the area that allows users to click, you must add the following code
                mClickView.add(imageView);
            }

            titleView.setText(customNativeAd.getTitle());
            descView.setText(customNativeAd.getDescriptionText());
            ctaView.setText(customNativeAd.getCallToActionText());
            // The source label is shown only when it is non-empty and hidden otherwise, so its
            // slot takes no space.
            if (!TextUtils.isEmpty(customNativeAd.getAdFrom())) {
                adFromView.setText(customNativeAd.getAdFrom() != null ? customNativeAd.getAdFrom() : "");
                adFromView.setVisibility(View.VISIBLE);
            }else{
                adFromView.setVisibility(View.GONE);
            }
            mClickView.add(titleView);
            mClickView.add(descView);
            mClickView.add(ctaView);
        }
    }

    public List<View> getClickView(){
        return mClickView;
    }
}
