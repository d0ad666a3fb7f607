/*
 * Draws an integer as a row of digit bitmaps, with optional zero padding, a prefix bitmap and a
 * trailing unit bitmap. Callers install ten digit bitmaps, indexed by digit value, and then call
 * CalcOffsetGab, which derives the half-width offset and the per-slot pitch from digit 0.
 * SetNumber caches the decimal string that draw walks character by character; any character that
 * is not a digit is skipped. Alignment shifts the whole row by a multiple of half a digit width.
 * Colour is white with m_alpha until set_draw_color switches to a fixed colour.
 */
package com.talnotia.basic.ui.core;

import com.talnotia.basic.GameRenderer;
import com.talnotia.basic.bitmapmgr.BitmapMgrCore.ClipTexture;

import lib.basicapp.util.Point2;
import lib.basicapp.util.string_util;

public class NumberDrawer extends UIView {
	public enum ALIGN_TYPE {
		ALIGN_TYPE_LEFT, ALIGN_TYPE_CENTER, ALIGN_TYPE_RIGHT,
	}

	public enum VERT_ALIGN_TYPE {
		VERT_ALIGN_TYPE_TOP, VERT_ALIGN_TYPE_CENTER,
	}

	public NumberDrawer() {
	}

	public void SetMinNumberLen(int min_number_len) {
		m_min_number_len = min_number_len;
	}

	public void SetGab(int gab) {
		m_gab = gab;
	}

	public void SetScale(float scale) {
		m_scale = scale;
	}

	public void SetPos(float x, float y) {
		m_pos.Set(x, y);
	}

	public void SetAlignType(ALIGN_TYPE type) {
		m_align_type = type;
	}
	
	public void SetVertAlignType(VERT_ALIGN_TYPE type) {
		m_vert_align_type = type;
		
		switch( type )
		{
		case VERT_ALIGN_TYPE_TOP:
			// Needs m_bitmaps[0] to be set. The offset is half of digit 0's height, scaled later
			// by m_scale.
			int bitmap_height = (int) m_bitmaps[0].getHeight();
			m_offset_y = bitmap_height * 0.5f;
			break;
		case VERT_ALIGN_TYPE_CENTER:
			m_offset_y = 0.0f;
			break;
		}
	}

	public void SetBitmap(int index, ClipTexture bitmap) {
		m_bitmaps[index] = bitmap;
	}

	public void SetBitmaps(ClipTexture[] bitmap) {
		// Copies exactly ten entries, so the source array must hold at least ten.
		for (int index = 0; index < 10; index++)
			m_bitmaps[index] = bitmap[index];
	}

	public void SetUnitBitmap(ClipTexture bitmap) {
		m_unit_bitmap = bitmap;
	}

	public void SetPrefixBitmap(ClipTexture bitmap) {
		m_prefix_bitmap = bitmap;
	}

	public void CalcOffsetGab() {
		// With no digit 0 the offsets and the default pitch of 33 are left unchanged.
		if (m_bitmaps[0] == null)
			return;
		int bitmapWidth = (int) m_bitmaps[0].getWidth();
		m_offset_x = bitmapWidth * 0.5f;
		m_offset_y = 0;
		// The pitch equals digit 0's width, so every slot advances by the same amount and m_gab
		// equals twice m_offset_x (give or take int truncation), which the alignment arithmetic in
		// draw relies on.
		m_gab = bitmapWidth;

		// Reapplies the vertical alignment because m_offset_y was just reset to 0.
		SetVertAlignType(m_vert_align_type);
	}

	public void SetNumber(long number) {
		m_number = number;
		// draw uses this string, not m_number, so a number only shows after SetNumber is called.
		m_numberString = string_util.longToString(number);
	}

	public void SetAlpha(int alpha){
		m_alpha = alpha;
	}
	
	public int get_size() {
		return m_numberString.length();
	}

	ClipTexture[] m_bitmaps = new ClipTexture[10];
	ClipTexture m_unit_bitmap = null;
	ClipTexture m_prefix_bitmap = null;

	String m_numberString = new String();
	long m_number;

	Point2 m_pos = new Point2();
	int m_gab = 33;
	float m_offset_x = 0;
	float m_offset_y = 0;
	float m_scale = 1f;
	int m_min_number_len = 1;

	int m_alpha = 255;
	int m_color = 0xFFFFFFFF;
	public void set_draw_color(int color)
	{
		m_color = color;
		// Once called, drawing stays in colour mode and m_alpha no longer has any effect.
		m_draw_type = DRAW_TYPE.DRAW_TYPE_COLOR;
	}
	public enum DRAW_TYPE
	{
		DRAW_TYPE_NORMAL,
		DRAW_TYPE_COLOR
	}
	DRAW_TYPE m_draw_type = DRAW_TYPE.DRAW_TYPE_NORMAL;
	ALIGN_TYPE m_align_type = ALIGN_TYPE.ALIGN_TYPE_LEFT;
	VERT_ALIGN_TYPE m_vert_align_type = VERT_ALIGN_TYPE.VERT_ALIGN_TYPE_CENTER;

	public void draw_bitmap(GameRenderer canvas, ClipTexture bitmap, float x, float y
							, float scaleX, float scaleY)
	{
		switch( m_draw_type )
		{
		case DRAW_TYPE_NORMAL:
			if( m_alpha < 255 )
			{
				// white, with m_alpha (0..255) as the alpha byte
				int color = m_alpha << 24 | 0xFFFFFF;
				drawBitmapColor(canvas, bitmap, x, y, scaleX, scaleY, 0, color);
			}else{
				drawBitmapColor(canvas, bitmap, x, y, scaleX, scaleY, 0, 0xFFFFFFFF);
			}
			break;
		case DRAW_TYPE_COLOR:
			drawBitmapColor(canvas, bitmap, x, y, scaleX, scaleY, 0, m_color);
			break;
		}
	}

	@Override
	public void draw(GameRenderer canvas) {
		int str_len = m_numberString.length();

		int prefix_offset_x = 0;
		// Padding slots are counted before the digits; for example, a minimum length of 3 with "7"
		// gives 2 zero slots. A prefix bitmap adds one more slot.
		if (m_min_number_len > str_len)
			prefix_offset_x = m_min_number_len - str_len;
		if (null != m_prefix_bitmap)
			prefix_offset_x++;

		int center_adj_num = 0;
		// The adjustments count half-widths. Centre example: "42" with no unit gives -1, so the
		// digits sit at -h and +h around m_pos.x. With a unit it gives -2, putting the digits at
		// -2h and 0 and the unit at +2h.
		if (m_unit_bitmap == null)
			center_adj_num = 1 - str_len - prefix_offset_x;
		else
			center_adj_num = 0 - str_len - prefix_offset_x;

		int right_adj_num = 0;
		// Right example: "42" with no unit gives -3, placing the digits at -3h and -h, so the last
		// one ends at m_pos.x. With a unit it gives -5, so the unit is the clip that ends there.
		if (m_unit_bitmap == null)
			right_adj_num = 1 - str_len * 2 - prefix_offset_x * 2;
		else
			right_adj_num = -1 - str_len * 2 - prefix_offset_x * 2;

		for (int i = 0; i < str_len; ++i) {
			char c = m_numberString.charAt(i);
			// Subtracting '0' (0x30) turns a digit character into its bitmap index.
			int index = c - 0x30;

			if (index < 0 || index > 9)
				continue;

			switch (m_align_type) {
			case ALIGN_TYPE_LEFT:
				draw_bitmap(canvas, m_bitmaps[index], m_offset_x * m_scale
						+ m_pos.x + (i + prefix_offset_x) * m_gab * m_scale,
						m_pos.y + m_offset_y * m_scale, m_scale, m_scale);
				break;
			case ALIGN_TYPE_CENTER:
				draw_bitmap(canvas, m_bitmaps[index],
						center_adj_num * m_offset_x * m_scale + m_pos.x
								+ (i + prefix_offset_x) * m_gab * m_scale,
						m_pos.y + m_offset_y * m_scale, m_scale, m_scale);
				break;
			case ALIGN_TYPE_RIGHT:
				draw_bitmap(canvas, m_bitmaps[index],
						right_adj_num * m_offset_x * m_scale + m_pos.x
								+ (i + prefix_offset_x) * m_gab * m_scale,
						m_pos.y + m_offset_y * m_scale, m_scale, m_scale);
				break;
			}
		}

		// Slot 0 is kept for the prefix, and zeros fill the remaining padding slots. Example: a
		// prefix with minimum length 3 and "7" puts the prefix in slot 0, zeros in slots 1 and 2,
		// and 7 in slot 3.
		if (prefix_offset_x > 0) {
			int start_index = 0;
			if (m_prefix_bitmap != null)
				start_index = 1;
			for (int i = start_index; i < prefix_offset_x; ++i) {
				switch (m_align_type) {
				case ALIGN_TYPE_LEFT:
					draw_bitmap(canvas, m_bitmaps[0], m_offset_x * m_scale
							+ m_pos.x + m_gab * i * m_scale, m_pos.y
							+ m_offset_y * m_scale, m_scale, m_scale);
					break;
				case ALIGN_TYPE_CENTER:
					draw_bitmap(canvas, m_bitmaps[0], center_adj_num
							* m_offset_x * m_scale + m_pos.x + m_gab * i
							* m_scale, m_pos.y + m_offset_y * m_scale, m_scale,
							m_scale);
					break;
				case ALIGN_TYPE_RIGHT:
					draw_bitmap(canvas, m_bitmaps[0], right_adj_num * m_offset_x
							* m_scale + m_pos.x + m_gab * i * m_scale, m_pos.y
							+ m_offset_y * m_scale, m_scale, m_scale);
					break;
				}
			}
			if (m_prefix_bitmap != null) {
				int i = 0;
				switch (m_align_type) {
				case ALIGN_TYPE_LEFT:
					draw_bitmap(canvas, m_prefix_bitmap, m_offset_x * m_scale
							+ m_pos.x + m_gab * i * m_scale, m_pos.y
							+ m_offset_y * m_scale, m_scale, m_scale);
					break;
				case ALIGN_TYPE_CENTER:
					draw_bitmap(canvas, m_prefix_bitmap, center_adj_num
							* m_offset_x * m_scale + m_pos.x + m_gab * i
							* m_scale, m_pos.y + m_offset_y * m_scale, m_scale,
							m_scale);
					break;
				case ALIGN_TYPE_RIGHT:
					draw_bitmap(canvas, m_prefix_bitmap, right_adj_num
							* m_offset_x * m_scale + m_pos.x + m_gab * i
							* m_scale, m_pos.y + m_offset_y * m_scale, m_scale,
							m_scale);
					break;
				}
			}
		}

		// The unit takes the slot right after the last digit, str_len + prefix_offset_x.
		if (m_unit_bitmap != null) {
			switch (m_align_type) {
			case ALIGN_TYPE_LEFT:
				draw_bitmap(canvas, m_unit_bitmap, m_offset_x * m_scale
						+ m_pos.x + (str_len + prefix_offset_x) * m_gab
						* m_scale,
						m_pos.y + m_offset_y * m_scale, m_scale, m_scale);
				break;
			case ALIGN_TYPE_CENTER:
				draw_bitmap(canvas, m_unit_bitmap, center_adj_num * m_offset_x
						* m_scale + m_pos.x + (str_len + prefix_offset_x)
						* m_gab * m_scale, m_pos.y + m_offset_y * m_scale,
						m_scale, m_scale);
				break;
			case ALIGN_TYPE_RIGHT:
				draw_bitmap(canvas, m_unit_bitmap, right_adj_num * m_offset_x
						* m_scale + m_pos.x + (str_len + prefix_offset_x)
						* m_gab * m_scale, m_pos.y + m_offset_y * m_scale,
						m_scale, m_scale);
				break;
			}
		}
	}
}
