/*
 * Tracks the minimum, running average and maximum of the decibel sum since the view was created,
 * and shows them as three right-aligned number rows beside a label bitmap. m_command is a
 * two-state machine: the first update seeds the statistics from the current reading (state 0), and
 * every later update folds in a new reading (state 1). The digits shown are refreshed only when at
 * least 0.22 s has built up in m_elapsed_second, so they change less often than the statistics do.
 */
package com.talnotia.basic.ui;

import com.talnotia.basic.GameRenderer;
import com.talnotia.basic.bitmapmgr.BitmapMgrCore;
import com.talnotia.basic.ui.core.NumberDrawer;
import com.talnotia.basic.ui.core.NumberDrawer_w;
import com.talnotia.basic.ui.core.UIView;

import java.util.Locale;

public class UIDisplayThreeDecibel extends UIView {

	BitmapMgrCore.ClipTexture m_three_bitmap;

	NumberDrawer_w m_number_drawer;
	NumberDrawer_w m_number_drawer2;
	NumberDrawer_w m_number_drawer3;

	long m_max;
	long m_min;
	float m_avg;
	float m_total;
	long m_avg_count;

	int m_command;

	float m_elapsed_second;

	public UIDisplayThreeDecibel() {
		// Starts at 2 because the seed reading already counts as one sample, so the first state-1
		// update divides a two-sample total by 2.
		m_avg_count = 2;
		m_number_drawer = new NumberDrawer_w();
		m_number_drawer2 = new NumberDrawer_w();
		m_number_drawer3 = new NumberDrawer_w();

		m_command = 0;

		// A large start value makes the first update push numbers to the drawers immediately
		// instead of waiting 0.22 s.
		m_elapsed_second = 999f;

		m_number_drawer.set_w_font();
		m_number_drawer.SetAlignType(NumberDrawer.ALIGN_TYPE.ALIGN_TYPE_RIGHT);
		m_number_drawer.SetPos(274f, 1079f);
		m_number_drawer.CalcOffsetGab();
		m_number_drawer.SetScale(0.27f);
		m_number_drawer.set_draw_color(m_tint_color);

		m_number_drawer2.set_w_font();
		m_number_drawer2.SetAlignType(NumberDrawer.ALIGN_TYPE.ALIGN_TYPE_RIGHT);
		m_number_drawer2.SetPos(512f, 1079f);
		m_number_drawer2.CalcOffsetGab();
		m_number_drawer2.SetScale(0.27f);
		m_number_drawer2.set_draw_color(m_tint_color);

		m_number_drawer3.set_w_font();
		m_number_drawer3.SetAlignType(NumberDrawer.ALIGN_TYPE.ALIGN_TYPE_RIGHT);
		m_number_drawer3.SetPos(761f, 1079f);
		m_number_drawer3.CalcOffsetGab();
		m_number_drawer3.SetScale(0.27f);
		m_number_drawer3.set_draw_color(m_tint_color);

		// A Korean default language picks the "three_kr" label clip; every other language uses
		// "three".
		String locale = Locale.getDefault().getLanguage();
		if ( locale.equals("ko") ) {
			m_three_bitmap = ms_bitmap_mgr.get_clip_bitmap("three_kr");
		}else{
			m_three_bitmap = ms_bitmap_mgr.get_clip_bitmap("three");
		}

		m_pos.Set(31f, 1102f);
	}

	@Override
	public boolean update(float elapsedSecond) {

		switch (m_command) {
		case 0:
			// Negative sums seed min, average and max as 0. m_total is left untouched in that
			// case, so it stays at its default of 0.
			if ((ms_gameApp.m_base_dB + ms_gameApp.m_added_dB) >= 0)
				m_min = (long) (ms_gameApp.m_base_dB + ms_gameApp.m_added_dB);
			else
				m_min = 0;

			if ((ms_gameApp.m_base_dB + ms_gameApp.m_added_dB) >= 0)
				m_avg = ms_gameApp.m_base_dB + ms_gameApp.m_added_dB;
			else
				m_avg = 0;

			if ((ms_gameApp.m_base_dB + ms_gameApp.m_added_dB) >= 0)
				m_total = ms_gameApp.m_base_dB + ms_gameApp.m_added_dB;

			if ((ms_gameApp.m_base_dB + ms_gameApp.m_added_dB) >= 0)
				m_max = (long) (ms_gameApp.m_base_dB + ms_gameApp.m_added_dB);
			else
				m_max = 0;

			m_command = 1;
			break;
		case 1:
			// The long cast truncates toward zero, so min and max compare whole dB values; for
			// example 45.9 is treated as 45.
			if ((long) (ms_gameApp.m_base_dB + ms_gameApp.m_added_dB) < m_min)
				m_min = (long) (ms_gameApp.m_base_dB + ms_gameApp.m_added_dB);

			if (m_min < 0) {
				m_min = 0;
			}
			// Negative readings are left out of the total but still raise m_avg_count, so they
			// pull the average down as zeros would. For example, a seed of 40 followed by -5 gives
			// 40 / 2 = 20.
			if ((ms_gameApp.m_base_dB + ms_gameApp.m_added_dB) >= 0)
				m_total += ms_gameApp.m_base_dB + ms_gameApp.m_added_dB;
			// The average is taken before the count is incremented. Example: a seed of 50 and a
			// next reading of 70 give 120 / 2 = 60, and the count then becomes 3.
			m_avg = m_total / m_avg_count;

			m_avg_count++;

			if ((long) (ms_gameApp.m_base_dB + ms_gameApp.m_added_dB) > m_max)
				m_max = (long) (ms_gameApp.m_base_dB + ms_gameApp.m_added_dB);
			break;
		default:
			break;
		}

		m_elapsed_second += elapsedSecond;

		// The timer resets to zero rather than subtracting 0.22, so refreshes are at least 0.22 s
		// apart and frame overshoot is dropped.
		if (m_elapsed_second >= 0.22f) {
			m_number_drawer.SetNumber(m_min);
			m_number_drawer2.SetNumber((long) m_avg);
			m_number_drawer3.SetNumber(m_max);

			m_elapsed_second = 0f;
		}

		return false;
	}

	final int m_tint_color = 0xFF525252;
	@Override
	public void draw(GameRenderer canvas) {
		// Black mode draws digits white and the label untinted; otherwise both use m_tint_color.
		// Digit colors are reapplied only while ms_number_toggle is set.
		if (UIButtonBlack.ms_bBlack == false) {
			if ( UIButtonBlack.ms_number_toggle ) {
				m_number_drawer.set_draw_color(m_tint_color);
				m_number_drawer2.set_draw_color(m_tint_color);
				m_number_drawer3.set_draw_color(m_tint_color);
			}
			m_number_drawer.draw(canvas);
			m_number_drawer2.draw(canvas);
			m_number_drawer3.draw(canvas);

			drawBitmapColor(canvas, m_three_bitmap, 535, 1047, 1, 1, 0, m_tint_color);
		} else {
			if ( UIButtonBlack.ms_number_toggle ) {
				m_number_drawer.set_draw_color(0xFFFFFFFF);
				m_number_drawer2.set_draw_color(0xFFFFFFFF);
				m_number_drawer3.set_draw_color(0xFFFFFFFF);
			}
			m_number_drawer.draw(canvas);
			m_number_drawer2.draw(canvas);
			m_number_drawer3.draw(canvas);

			drawBitmap(canvas, m_three_bitmap, 535, 1047, 1, 1, 0);
		}
	}
}
