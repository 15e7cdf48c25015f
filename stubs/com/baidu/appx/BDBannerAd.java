/*
 * Stand-in for Baidu's banner ad view (its SDK is served by no registry reachable here).
 * It shows no ad and takes no room.
 */
package com.baidu.appx;

import android.content.Context;
import android.view.View;

public class BDBannerAd extends View {

    public interface BannerAdListener {
        void onAdvertisementDataDidLoadSuccess();

        void onAdvertisementDataDidLoadFailure();

        void onAdvertisementViewDidShow();

        void onAdvertisementViewDidClick();

        void onAdvertisementViewWillStartNewIntent();
    }

    public BDBannerAd(Context context, String appKey, String adPlaceId) {
        super(context);
    }

    public void setAdSize(int size) {
    }

    public void setAdListener(BannerAdListener listener) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
