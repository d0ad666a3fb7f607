/*
 * Runs the opening screen mode. update times the screen with the wall clock and, from the second
 * update onward, calls the app's InitGame on each update until the display time has passed; after
 * that it only passes elapsed time to the UI manager. confirm_bg_bitmap loads the image sizes and
 * the "dot" clip once the renderer reports its surface exists, then sets the UI to main mode.
 * Until that load happens, draw paints only the background colour and edge bands. Touches go
 * straight to the UI manager.
 */
package com.talnotia.basic.frame;

import com.talnotia.basic.GameRenderer;
import com.talnotia.basic.bitmapmgr.BitmapMgrCore;
import com.talnotia.basic.ui.UIButtonBlack;
import com.talnotia.basic.ui.core.UIView;

import lib.basicapp.uimgr.UIMgrGame;

public class MainMode extends Mode {

	BitmapMgrCore.ClipTexture m_gauge_bitmap = null;

	/**
	 * Set once the display time has elapsed; from then on update takes only the UI branch.
	 */
	boolean m_waiting_for_mode_change = false;
	long m_logo_mode_last_tick;
	float m_logo_mode_second = 0;
	int m_logo_mode_count = 0;
	/**
	 * m_logo_mode_second must reach both this and the minimum; with both at 0 the flag is set on
	 * the second update.
	 */
	float m_show_duration = 0;
	float m_show_min_duration = 0;

	public UIMgrGame m_ui_mgr;

	MainMode() {
		m_ui_mgr = new UIMgrGame();
	}

	public void update(float elapsedSecond) {

		if (m_waiting_for_mode_change) {
			confirm_bg_bitmap();
			m_ui_mgr.update(elapsedSecond);
		} else {
			// On the first update the last tick is set to now, so that update's delta is 0 and
			// timing starts from this call.
			if (m_logo_mode_count == 0) {
				m_logo_mode_last_tick = System.currentTimeMillis();
			}
			long cur_tick = System.currentTimeMillis();
			long delta = cur_tick - m_logo_mode_last_tick;
			m_logo_mode_last_tick = cur_tick;
			m_logo_mode_second += delta / 1000.f;

			m_logo_mode_count++;
			// The first update only starts the clock; from the second on, InitGame runs on each
			// update until the waiting flag is set.
			if (m_logo_mode_count >= 2) {

				ms_gameApp.InitGame();

				if (m_logo_mode_second >= m_show_duration && m_logo_mode_second >= m_show_min_duration) {
					m_waiting_for_mode_change = true;
				}

				confirm_bg_bitmap();
			}
		}
	}

	void confirm_bg_bitmap() {

		// Loading waits for the rendering surface; before that it returns and is retried on the
		// next update.
		if (ms_bitmap_mgr.GetRenderer().m_surface_created == false)
			return;

		// m_gauge_bitmap doubles as the loaded-once marker, so this block runs a single time.
		if (m_gauge_bitmap == null) {
			ms_bitmap_mgr.LoadImageFileSize();
			m_gauge_bitmap = ms_bitmap_mgr.get_clip_bitmap("dot");

			m_ui_mgr.SetUIMode(UIView.UI_MODE.UI_MODE_MAIN);
		}
	}

	public void draw(GameRenderer canvas) {

		switch (m_ui_mgr.m_uiMode) {
		case UI_MODE_NONE:
		case UI_MODE_MAIN:
			if (!UIButtonBlack.ms_bBlack) {
				drawRect(canvas, 0, 0, GameApp.ms_orgWidth, GameApp.ms_orgHeight, m_white_color);

				// The UI is drawn only after confirm_bg_bitmap has loaded the bitmap.
				if (m_gauge_bitmap != null) {
					m_ui_mgr.draw(canvas);
				}
				FillEmptySpace(canvas, m_white_color);
			} else {
				drawRect(canvas, 0, 0, GameApp.ms_orgWidth, GameApp.ms_orgHeight, m_black_color);

				if (m_gauge_bitmap != null) {
					m_ui_mgr.draw(canvas);
				}
				FillEmptySpace(canvas, m_black_color);
			}
			break;
		case UI_MODE_CALIBRATION:
			if (!UIButtonBlack.ms_bBlack) {
				drawRect(canvas, 0, 0, GameApp.ms_orgWidth, GameApp.ms_orgHeight, m_white_color);

				if (m_gauge_bitmap != null) {
					m_ui_mgr.draw(canvas);
				}
				// Calibration on a white screen fills the side bands grey, unlike main mode.
				FillEmptySpace(canvas, m_gray_color);
			} else {
				drawRect(canvas, 0, 0, GameApp.ms_orgWidth, GameApp.ms_orgHeight, m_black_color);

				if (m_gauge_bitmap != null) {
					m_ui_mgr.draw(canvas);
				}
				FillEmptySpace(canvas, m_black_color);
			}
			break;
		default:
			break;
		}
	}

	public void updateTouchPos(float x, float y, int action, int pointerId, boolean bPointerUp) {

		m_ui_mgr.updateTouchPos(x, y, action, pointerId, bPointerUp);
	}

	public void DeleteTexture() {
	}
}
