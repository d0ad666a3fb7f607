/*
 * Base screen mode holding shared opaque colours and no-op update, draw and touch hooks for
 * subclasses to override; FillEmptySpace covers the screen outside the scaled drawing region.
 */
package com.talnotia.basic.frame;

import com.talnotia.basic.GameRenderer;
import com.talnotia.basic.object.Entity;

public class Mode extends Entity {
	
	int m_white_color = get_argb(255, 255, 255, 255);
	int m_black_color = get_argb(255, 0, 0, 0);
	int m_gray_color = get_argb(255, 223, 223, 223);

	Mode() {
	}

	public void update(float elapsedSecond) {
	}

	public void draw(GameRenderer canvas) {
	}

	// Paints the letterbox / pillarbox bands around the scaled drawing area.
	public void FillEmptySpace(GameRenderer canvas, int color) {
		// Bands above and below, e.g. height 1000, offsetY 50 and adjHeight 900 fill 0 to 50 and
		// 950 to 1000.
		if (ms_gameApp.m_offsetY > 0) {
			canvas.drawRect(0, 0, ms_gameApp.m_width, ms_gameApp.m_offsetY, color);
			float height = ms_gameApp.m_adjHeight;
			canvas.drawRect(0, ms_gameApp.m_offsetY + height, ms_gameApp.m_width, ms_gameApp.m_height, color);
		}
		// Side bands are offsetX wide at each edge; if both offsets are positive, both pairs are
		// filled.
		if (ms_gameApp.m_offsetX > 0) {
			canvas.drawRect(0, 0, ms_gameApp.m_offsetX, ms_gameApp.m_height, color);
			canvas.drawRect(ms_gameApp.m_width - ms_gameApp.m_offsetX, 0, ms_gameApp.m_width,
					ms_gameApp.m_height, color);
		}
	}

	public void updateTouchPos(float Xpos, float Ypos, int action, int pointerId, boolean bPointerUp) {
	}

	public void OnSurfaceChanged() {

	}

}
