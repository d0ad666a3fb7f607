/*
 * A chart dot that scrolls left by a fixed step on each update while the chart allows motion,
 * reports when it has passed the left edge, and draws the "dot" clip with nearest filtering and a
 * scale taken from the chart's dB difference at creation.
 */
package com.talnotia.basic.object;

import app.melon.gl2drenderer.GL2DRenderer;

import com.talnotia.basic.GameRenderer;
import com.talnotia.basic.bitmapmgr.BitmapMgrCore;
import com.talnotia.basic.ui.UIDisplayChart;

public class Dot extends GameObject {

	/**
	 * Read from the static value as each dot is built, so later changes don't alter existing dots.
	 */
	float m_scale_factor = UIDisplayChart.ms_difference_dB;
	float m_scale;
	BitmapMgrCore.ClipTexture m_dot_bitmap;

	public Dot() {
		// The magnitude is used: -3.5 gives scale 3.5, while anything under 2, such as -1.5, gives
		// 1.
		if (m_scale_factor < 0.0f) {
			m_scale_factor = m_scale_factor * -1.0f;
		}
		if (m_scale_factor >= 2.0f) {
			m_scale = m_scale_factor;
		} else
			m_scale = 1.0f;
		m_dot_bitmap = ms_bitmap_mgr.get_clip_bitmap("dot", GL2DRenderer.TEXTURE_FILTER.FILTER_NEAREST);
	}

	// Returns true once the dot has scrolled past the chart's left edge.
	@Override
	public boolean update(float elapsedSecond) {

		if (UIDisplayChart.ms_allow_dot_move) {
			// Moves a fixed 3 units per call, not scaled by elapsed time, so speed follows the
			// frame rate.
			m_pos.x -= 3.f;
		}

		if (m_pos.x < 122) {
			return true;
		}
		return false;
	}

	public void draw(GameRenderer canvas) {
		drawBitmap(canvas, m_dot_bitmap, m_pos.x, m_pos.y, 1.f, m_scale, 0);
	}
}
