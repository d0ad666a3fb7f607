/*
 * Stand-in for the Google Mobile Ads banner view (no registry here serves the SDK, and an ad
 * service is not rebuilt). An empty view: a load is answered later on the main looper, as the
 * real SDK answers, with "no fill".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
	AdListener m_listener;
	boolean m_paused = false;
	boolean m_destroyed = false;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String ad_unit_id) {
	}

	public void setAdSize(AdSize size) {
	}

	public void setAdListener(AdListener listener) {
		m_listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (m_listener != null && !m_destroyed) {
					m_listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
				}
			}
		});
	}

	public void pause() {
		m_paused = true;
	}

	public void resume() {
		m_paused = false;
	}

	public void destroy() {
		m_destroyed = true;
	}
}
