/*
 * Draws a heading readout: a number for the angle and, on the other side of m_pos, a compass
 * bitmap for one of eight directions. Each frame update turns the angle into a DIR sector. draw
 * uses that sector to choose which of the eight clip textures to show. The number sits 55 scaled
 * units on one side of m_pos.y and the bitmap 55 on the other.
 */
package com.talnotia.basic.ui;

import com.talnotia.basic.GameRenderer;
import com.talnotia.basic.bitmapmgr.BitmapMgrCore;
import com.talnotia.basic.ui.core.NumberDrawer;
import com.talnotia.basic.ui.core.NumberDrawer_w;
import com.talnotia.basic.ui.core.UIView;

import lib.basicapp.util.Point2;

public class SampleUIDegreeNumber extends UIView {
	enum DIR {
		EAST, WEST, SOUTH, NORTH, NORTH_EAST, NORTH_WEST, SOUTH_EAST, SOUTH_WEST,
	}

	BitmapMgrCore.ClipTexture m_east_bitmap;
	BitmapMgrCore.ClipTexture m_west_bitmap;
	BitmapMgrCore.ClipTexture m_south_bitmap;
	BitmapMgrCore.ClipTexture m_north_bitmap;
	BitmapMgrCore.ClipTexture m_northeast_bitmap;
	BitmapMgrCore.ClipTexture m_northwest_bitmap;
	BitmapMgrCore.ClipTexture m_southeast_bitmap;
	BitmapMgrCore.ClipTexture m_southwest_bitmap;

	/**
	 * Reference point that both the number and the direction bitmap are placed around.
	 */
	Point2 m_pos = new Point2(540, 800);
	NumberDrawer_w m_number_drawer = new NumberDrawer_w();
	DIR m_news = DIR.NORTH;
	float m_offset_y = 0;
	
	public SampleUIDegreeNumber() {
		InitTextDrawer();
	}
	
	private void InitTextDrawer() {
		final float scale = 1.0681319f;
		m_number_drawer.set_w_font();
		m_number_drawer.SetAlignType(NumberDrawer.ALIGN_TYPE.ALIGN_TYPE_CENTER);
		// With this scale the number sits about 58.75 units past m_pos.y (55 × 1.0681319 ≈ 58.75).
		m_number_drawer.SetPos(m_pos.x, m_pos.y + scale * 55.0f);
		m_number_drawer.CalcOffsetGab();
		m_number_drawer.SetScale(scale);
		m_number_drawer.set_draw_color(0xffffffff);
		// The negative of the number's offset, so draw places the bitmap about 58.75 units on the
		// other side of m_pos.y.
		m_offset_y = -scale * 55.0f;
	}

	@Override
	public boolean update(float elapsedSecond) {
		int angle = 0;
		// The drawer gets the integer angle, while the sector choice below uses the float angle_f.
		m_number_drawer.SetNumber(angle);
		float angle_f = 0;
		// map the angle to one of eight 45-degree compass sectors
		if (angle_f < 22.5f) {
			m_news = DIR.NORTH;
		} else if (angle_f < 67.5f) {
			m_news = DIR.NORTH_EAST;
		} else if (angle_f < 112.5f) {
			m_news = DIR.EAST;
		} else if (angle_f < 157.5f) {
			m_news = DIR.SOUTH_EAST;
		} else if (angle_f < 202.5f) {
			m_news = DIR.SOUTH;
		} else if (angle_f < 247.5f) {
			m_news = DIR.SOUTH_WEST;
		} else if (angle_f < 292.5f) {
			m_news = DIR.WEST;
		} else if (angle_f < 337.5f) {
			m_news = DIR.NORTH_WEST;
		} else {
			m_news = DIR.NORTH;
		}
		return false;
	}

	@Override
	public void draw(GameRenderer canvas) {
		m_number_drawer.draw(canvas);
		final float scale = 1.0681319f;
		// EAST has no case of its own and is drawn by the default branch.
		switch (m_news) {
		case WEST:
			// The last argument -1 has the same bits as 0xffffffff, the colour given to the number
			// drawer.
			drawBitmapColor(canvas, m_west_bitmap, m_pos.x, m_pos.y + m_offset_y, scale, scale, 0, -1);
			break;
		case SOUTH:
			drawBitmapColor(canvas, m_south_bitmap, m_pos.x, m_pos.y + m_offset_y, scale, scale, 0, -1);
			break;
		case NORTH:
			drawBitmapColor(canvas, m_north_bitmap, m_pos.x, m_pos.y + m_offset_y, scale, scale, 0, -1);
			break;
		case NORTH_EAST:
			drawBitmapColor(canvas, m_northeast_bitmap, m_pos.x, m_pos.y + m_offset_y, scale, scale, 0, -1);
			break;
		case NORTH_WEST:
			drawBitmapColor(canvas, m_northwest_bitmap, m_pos.x, m_pos.y + m_offset_y, scale, scale, 0, -1);
			break;
		case SOUTH_EAST:
			drawBitmapColor(canvas, m_southeast_bitmap, m_pos.x, m_pos.y + m_offset_y, scale, scale, 0, -1);
			break;
		case SOUTH_WEST:
			drawBitmapColor(canvas, m_southwest_bitmap, m_pos.x, m_pos.y + m_offset_y, scale, scale, 0, -1);
			break;
		default:
			drawBitmapColor(canvas, m_east_bitmap, m_pos.x, m_pos.y + m_offset_y, scale, scale, 0, -1);
			break;
		}
	}
}
