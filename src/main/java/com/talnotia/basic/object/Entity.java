package com.talnotia.basic.object;

import com.talnotia.basic.GameRenderer;
import com.talnotia.basic.bitmapmgr.BitmapMgr;
import com.talnotia.basic.bitmapmgr.BitmapMgrCore.ClipTexture;
import com.talnotia.basic.frame.GameApp;
import com.talnotia.basic.frame.GameMode;

/**
 * Base of everything that draws. Positions and sizes are in the 1080 x 1600 design space and are
 * taken to the screen with the ratios and offsets of the current GameApp.
 */
public class Entity {
	public static GameApp ms_gameApp;
	public static BitmapMgr ms_bitmap_mgr;
	public static GameMode ms_gameMode;

	public static class Rect {
		public float left, top, right, bottom;
	}

	public static int get_argb(int a, int r, int g, int b) {
		return (a << 24) | (r << 16) | (g << 8) | b;
	}

	public void translateRatio(GameRenderer canvas, float x, float y) {
		canvas.translate(x * ms_gameApp.m_widthRatio + ms_gameApp.m_offsetX,
				y * ms_gameApp.m_heightRatio + ms_gameApp.m_offsetY);
	}

	public void scaleRatio(GameRenderer canvas, float scaleX, float scaleY) {
		canvas.scale(scaleX * ms_gameApp.m_widthRatio, scaleY * ms_gameApp.m_heightRatio);
	}

	public void drawRect(GameRenderer canvas, float left, float top, float right, float bottom, int color) {
		canvas.drawRect(left * ms_gameApp.m_widthRatio + ms_gameApp.m_offsetX,
				top * ms_gameApp.m_heightRatio + ms_gameApp.m_offsetY,
				right * ms_gameApp.m_widthRatio + ms_gameApp.m_offsetX,
				bottom * ms_gameApp.m_heightRatio + ms_gameApp.m_offsetY, color);
	}

	public void drawBitmap(GameRenderer canvas, ClipTexture bitmap, float x, float y, float scaleX, float scaleY,
			float angle) {
		drawBitmapColor(canvas, bitmap, x, y, scaleX, scaleY, angle, 0xffffffff);
	}

	/**
	 * x, y is the bitmap's centre; the clip's part of its sheet is chosen by the texture matrix.
	 */
	public void drawBitmapColor(GameRenderer canvas, ClipTexture bitmap, float x, float y, float scaleX,
			float scaleY, float angle, int color) {
		canvas.set_texture_matrix(bitmap.m_tex_x, bitmap.m_tex_y, bitmap.m_tex_scale_x, bitmap.m_tex_scale_y);
		canvas.save_matrix();
		translateRatio(canvas, x, y);
		canvas.rotate(angle);
		scaleRatio(canvas, scaleX, scaleY);
		canvas.translate(bitmap.getWidth() * -0.5f, bitmap.getHeight() * -0.5f);
		canvas.scale(bitmap.getWidth(), bitmap.getHeight());
		canvas.draw_bitmap_color(bitmap.m_texture, color);
		canvas.restore_matrix();
		canvas.restore_texture_matrix();
	}
}
