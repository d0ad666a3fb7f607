/*
 * Manages one banner ad inside a container view that the activity looks up by id. ActivateAdView
 * builds the banner once, adds it to that container and sends a request. The listener then calls
 * onAdLoaded or onAdFailedToLoad, which record the outcome in m_ad_flag and report it to the game
 * app reached through the activity. ShowAdView and HideAdView only toggle the container's
 * visibility. RemoveAdView detaches and destroys the banner so a later ActivateAdView builds a new
 * one, and pause, resume and destroy pass lifecycle calls to the banner when one exists.
 */
package com.talnotia.basic.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.talnotia.basic.DecibelActi;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.draranor.SoundMeter.R;

public class Admob{
    DecibelActi m_activity;
    AdView m_adView;
    int    m_layer_id;
    /**
     * Goes from NONE to REQUEST on activation, then to SUCCESS or FAIL from the listener;
     * RemoveAdView sets it back to NONE.
     */
    AD_FLAG m_ad_flag = AD_FLAG.AD_FLAG_NONE;
    boolean m_ad_view_is_visible = false;

    public Admob(DecibelActi activity, int layer_id){
        m_adView = null;
        m_activity = activity;
        m_layer_id = layer_id;
    }


    public void ActivateAdView(){
        // A non-null banner means one is already attached, so repeat calls add no second view and
        // send no second request.
        if( m_adView != null ){
            return;
        }
        m_adView = new AdView(m_activity);
        String ad_unit_id = m_activity.getResources().getString(R.string.ad_unit_id);
        m_adView.setAdUnitId(ad_unit_id);
        m_adView.setAdSize(AdSize.SMART_BANNER);
        m_adView.setAdListener(new AdListenerExt(m_activity, this));
        // The container id must resolve in the activity's current layout, or addView below throws
        // on a null layout.
        ViewGroup layout = m_activity.findViewById(m_layer_id);
        // The banner spans the container's full width and takes only the height it needs.
        RelativeLayout.LayoutParams params 
            = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.FILL_PARENT, 
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
        layout.addView(m_adView, params);
        AdRequest request = new AdRequest.Builder().build();
        m_adView.loadAd(request);
        m_ad_flag = AD_FLAG.AD_FLAG_REQUEST;
    }


    public void RemoveAdView(){
        if( m_adView == null ){
            return;
        }
        ViewGroup layout = m_activity.findViewById(m_layer_id);
        layout.removeView(m_adView);
        m_adView.destroy();
        m_adView = null;
        // The container is hidden as well, and ActivateAdView never changes visibility, so
        // ShowAdView is needed again after a later activation.
        layout.setVisibility(View.GONE);
        m_ad_flag = AD_FLAG.AD_FLAG_NONE;
        m_ad_view_is_visible = false;
    }


    public void ShowAdView(){
        // Acts on the container whether or not a banner is attached, so an empty container can be
        // shown.
        ViewGroup layout = m_activity.findViewById(m_layer_id);
        layout.setVisibility(View.VISIBLE);
        m_ad_view_is_visible = true;
    }


    public void HideAdView(){
        ViewGroup layout = m_activity.findViewById(m_layer_id);
        layout.setVisibility(View.GONE);
        m_ad_view_is_visible = false;
    }



    /** Call when the activity is paused. */
    public void pause() {
        if( m_adView == null ){
            return;
        }
        m_adView.pause();
    }


    /** Call when the activity is resumed. */
    public void resume() {
        if( m_adView == null ){
            return;
        }
        m_adView.resume();
    }


    /** Call when the activity is destroyed. */
    public void destroy() {
        if( m_adView == null ){
            return;
        }
        m_adView.destroy();
    }


    /**
     * Runs from the listener after a successful load; every getter in the chain must return a
     * non-null object at that moment.
     */
    public void onAdLoaded(){
        m_ad_flag = AD_FLAG.AD_FLAG_SUCCESS;
        m_activity.GetGameView().GetRenderer().GetGameApp().OnAdShowSuccess();
    }


    public void onAdFailedToLoad(){
        m_ad_flag = AD_FLAG.AD_FLAG_FAIL;
        m_activity.GetGameView().GetRenderer().GetGameApp().OnAdShowFail();
    }




    /**
     * AdListener that is called various events happening
     */
    public class AdListenerExt extends AdListener {
        private Context m_context;
        private Admob   m_admob;

        public AdListenerExt(Context context, Admob admob) {
            m_context = context;
            m_admob   = admob;
        }

        void show_toast(String msg){
        }


        @Override
        public void onAdLoaded() {
            show_toast("onAdLoaded()");
            m_admob.onAdLoaded();
        }


        @Override
        public void onAdFailedToLoad(int errorCode) {
            String errorReason = "";
            // Maps the four known codes to a reason text, for example ERROR_CODE_NO_FILL yields
            // "onAdFailedToLoad(No fill)"; any other code keeps the initial reason.
            switch(errorCode) {
                case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                    errorReason = "Internal error";
                    break;
                case AdRequest.ERROR_CODE_INVALID_REQUEST:
                    errorReason = "Invalid request";
                    break;
                case AdRequest.ERROR_CODE_NETWORK_ERROR:
                    errorReason = "Network Error";
                    break;
                case AdRequest.ERROR_CODE_NO_FILL:
                    errorReason = "No fill";
                    break;
            }
            show_toast(String.format("onAdFailedToLoad(%s)", errorReason));
            m_admob.onAdFailedToLoad();
        }


        @Override
        public void onAdOpened() {
            show_toast("onAdOpened()");
        }


        @Override
        public void onAdClosed() {
            show_toast("onAdClosed()");
        }


        @Override
        public void onAdLeftApplication() {
            show_toast("onAdLeftApplication()");
        }
    }


    enum AD_FLAG {
        AD_FLAG_NONE
        ,AD_FLAG_REQUEST
        ,AD_FLAG_SUCCESS
        ,AD_FLAG_FAIL
        ;
    }
}
