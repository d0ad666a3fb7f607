/*
 * Loads and shows a full-screen interstitial ad whose unit id comes from the app's string
 * resources. The constructor sets up the ad and its listener but sends no request, so
 * loadInterstitial must run before showInterstitial can display anything. The listener forwards
 * load success or failure to the game app, reached through the activity's view and renderer chain.
 */
package com.talnotia.basic.ad;

import android.content.Context;

import com.talnotia.basic.DecibelActi;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.draranor.SoundMeter.R;

public class AdmobInter{
    DecibelActi     m_activity;
    private InterstitialAd m_interstitialAd;


    public AdmobInter(DecibelActi activity){
        m_activity = activity;
        // One ad object is created per instance and reused by every later load request.
        m_interstitialAd = new InterstitialAd(m_activity);
        String ad_unit_id = m_activity.getResources().getString(R.string.inter_ad_unit_id);
        m_interstitialAd.setAdUnitId(ad_unit_id);
        m_interstitialAd.setAdListener(new AdListenerInter(m_activity, this));
    }


    public void loadInterstitial(){
        AdRequest request = new AdRequest.Builder().build();
        m_interstitialAd.loadAd(request);
    }

	
    public void showInterstitial(){
        // Does nothing when no ad has finished loading, and callers get no signal that nothing was
        // shown.
        if( m_interstitialAd.isLoaded() ){
            m_interstitialAd.show();
        }
    }


    /**
     * Private, yet the inner listener can call it because an inner class may reach its enclosing
     * class's private members.
     */
    private void onAdLoaded(){
        m_activity.GetGameView().GetRenderer().GetGameApp().OnInterAdLoadSuccess();
    }


    private void onAdFailedToLoad(){
        m_activity.GetGameView().GetRenderer().GetGameApp().OnInterAdLoadFail();
    }


    /**
     * AdListener that is called various events happening
     */
    public class AdListenerInter extends AdListener {
        private Context m_context;
        private AdmobInter m_admob_inter;

        public AdListenerInter(Context context, AdmobInter admob_inter) {
            m_context = context;
            m_admob_inter = admob_inter;
        }

        void show_toast(String msg){
        }


        @Override
        public void onAdLoaded() {
            show_toast("onAdLoaded()");
            m_admob_inter.onAdLoaded();
        }


        @Override
        public void onAdFailedToLoad(int errorCode) {
            // Builds the same reason text as the banner listener; codes outside the four handled
            // cases leave the reason at its initial value.
            String errorReason = "";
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
            m_admob_inter.onAdFailedToLoad();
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
}
