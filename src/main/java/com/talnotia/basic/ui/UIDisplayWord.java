/*
 * Shows a scrolling caption for the current loudness level. A timer in update samples a decibel
 * sum from ms_gameApp every 0.66 seconds and maps it to one of six WORD levels through a chain of
 * thresholds. When the level changes, the outgoing word (m_current) and the incoming word
 * (m_furture) slide 100 units together until the new word rests at y 875. Each word has its own
 * position field, and draw renders only the pair that update animates. The two filled bands that
 * draw paints afterwards sit over the parked positions 775 and 975.
 */
package com.talnotia.basic.ui;

import com.talnotia.basic.GameRenderer;
import com.talnotia.basic.bitmapmgr.BitmapMgrCore;
import com.talnotia.basic.frame.GameApp;
import com.talnotia.basic.ui.core.UIView;

import java.util.Locale;

import lib.basicapp.util.Point2;

/**
 * A UIView subclass. m_pos, ms_bitmap_mgr, ms_gameApp, drawBitmap, drawBitmapColor and drawRect
 * are not declared here, so they come from UIView. m_pos serves as the position of the WHISPER
 * bitmap.
 */
public class UIDisplayWord extends UIView
{
	/**
	 * Holds the decibel sum read at the most recent tick. It is refreshed only every 0.66 seconds,
	 * so between ticks the level is judged from this stale value.
	 */
	float m_buffer_dB;      //데시멜값 전달해 버퍼 역할
	/**
	 * m_pos2 to m_pos6 hold the positions of the QUIET, CON, LOUD, MOTO and THRE bitmaps, in that
	 * order. Only the y values change after construction; every x stays at 515.
	 */
	Point2 m_pos2 = new Point2();	//요주의2
	Point2 m_pos3 = new Point2();	//요주의3
	Point2 m_pos4 = new Point2();	//요주의4
	Point2 m_pos5 = new Point2();	//요주의5
	Point2 m_pos6 = new Point2();	//요주의6
	float m_elapsed_second = 999.0f;	//첫 update에서 바로 갱신되도록 큰 값으로 시작
	final int m_tint_color = 0xff606060;		//색튜닝
	/**
	 * The level picked at the latest tick. Its word slides into the resting line y 875 and stays
	 * there until the level changes again.
	 */
	WORD m_furture;		//미래글자,결과물
	/**
	 * The level picked at the tick before. Its word slides away from y 875 to 775 or 975 while the
	 * new word enters.
	 */
	WORD m_current;		//현재글자 (요주의1)
	/**
	 * Slide speed in position units per second. A full 100-unit slide takes 100 / 500 = 0.2 s,
	 * which finishes well inside the 0.66 s tick period.
	 */
	final float m_speed = 500.0f;		//속도
	/**
	 * Set to true at every tick. The first animation step after a tick uses it to place both
	 * sliding words at their start positions, then clears it so later frames only step and clamp.
	 */
	boolean m_pos_toggle;
	//단어 비트맵
	BitmapMgrCore.ClipTexture m_word_whisper_bitmap;
	/**
	 * With the whisper clip declared above, these form one clip per WORD value. draw picks among
	 * them by the same (m_furture, m_current) pair that update uses.
	 */
	BitmapMgrCore.ClipTexture m_word_quiet_library_bitmap;
	BitmapMgrCore.ClipTexture m_word_conversation_bitmap;
	BitmapMgrCore.ClipTexture m_word_loud_music_bitmap;
	BitmapMgrCore.ClipTexture m_word_motocycle_bitmap;
	BitmapMgrCore.ClipTexture m_word_threshold_of_pain_bitmap;
	/**
	 * Both levels start at WHISPER, so before the first tick only the whisper word is drawn, at
	 * its resting position.
	 */
	public UIDisplayWord()
	{
		m_furture = WORD.WHISPER;
		m_current = WORD.WHISPER;	//요주의1
		m_pos_toggle = true;
		// The locale is read once, here. A language of "ko" loads the clip names with the _kr
		// suffix, and any other language loads the plain names. Changing the locale later does not
		// reload the clips.
		if (Locale.getDefault().getLanguage().equals("ko"))
		{
			m_word_whisper_bitmap = ms_bitmap_mgr.get_clip_bitmap("word_whisper_kr");	//0~20
			m_word_quiet_library_bitmap = ms_bitmap_mgr.get_clip_bitmap("word_quiet_library_kr");	//21~40
			m_word_conversation_bitmap = ms_bitmap_mgr.get_clip_bitmap("word_conversation_kr");	//41~60
			m_word_loud_music_bitmap = ms_bitmap_mgr.get_clip_bitmap("word_loud_music_kr");	//61~80
			m_word_motocycle_bitmap = ms_bitmap_mgr.get_clip_bitmap("word_motocycle_kr");	//81~100
			m_word_threshold_of_pain_bitmap = ms_bitmap_mgr.get_clip_bitmap("word_threshold_of_pain_kr");	//100 over
		}
		else
		{
			m_word_whisper_bitmap = ms_bitmap_mgr.get_clip_bitmap("word_whisper");	//0~20
			m_word_quiet_library_bitmap = ms_bitmap_mgr.get_clip_bitmap("word_quiet_library");	//21~40
			m_word_conversation_bitmap = ms_bitmap_mgr.get_clip_bitmap("word_conversation");	//41~60
			m_word_loud_music_bitmap = ms_bitmap_mgr.get_clip_bitmap("word_loud_music");	//61~80
			m_word_motocycle_bitmap = ms_bitmap_mgr.get_clip_bitmap("word_motocycle");	//81~100
			m_word_threshold_of_pain_bitmap = ms_bitmap_mgr.get_clip_bitmap("word_threshold_of_pain");	//100 over
		}
		// WHISPER starts on the resting line y 875 because it is the initial level. The other five
		// are parked at -875. That value is never shown, because a word is drawn only while it is
		// part of the (m_furture, m_current) pair, and update places it at its start position
		// before it moves.
		m_pos.Set(515.0f, 875.0f);		//초기좌표
		m_pos2.Set(515.0f, -875.0f);
		m_pos3.Set(515.0f, -875.0f);
		m_pos4.Set(515.0f, -875.0f);
		m_pos5.Set(515.0f, -875.0f);
		m_pos6.Set(515.0f, -875.0f);
	}
	/**
	 * Runs in two stages. A timed sample first picks the new level, then the word pair is advanced
	 * one frame of the slide.
	 */
	@Override
	public boolean update(float elapsed_second)
	{
		// Adds frame time until the 0.66 s tick. Because the field starts at 999, the very first
		// call ticks at once.
		m_elapsed_second	+= elapsed_second;

		if(m_elapsed_second >= 0.66f)		//0.66초마다 레벨변화
				{
					// The level is the sum of ms_gameApp's base and added decibel values, read
					// only at this moment.
					m_buffer_dB = ms_gameApp.m_base_dB+ms_gameApp.m_added_dB;	//db올라가게
					// The timer is reset to zero rather than reduced by 0.66, so any overshoot is
					// dropped. For example, if 0.70 s has built up, the next tick still needs a
					// full 0.66 s.
					m_elapsed_second = 0.0f;
					// Arms the start-position placement in the slide switch below. Without it the
					// incoming word would move from wherever it was last left, such as -875.
					m_pos_toggle = true;
					m_current = m_furture;	//이전 결과를 현재글자로 담아두기

					// Thresholds are checked from loudest down with strict comparisons, so a
					// boundary value falls to the lower word: 100.0 gives MOTO, 81.0 gives LOUD,
					// and 21.0 gives WHISPER. For example, 75 dB fails > 100 and > 81 and passes >
					// 61, giving LOUD. A negative sum matches no branch, so m_furture keeps the
					// value just copied into m_current and no slide starts.
					if(m_buffer_dB > 100.0f)
					{
						m_furture = WORD.THRE;
					}
					else if(m_buffer_dB > 81.0f)
					{
						m_furture = WORD.MOTO;
					}
					else if(m_buffer_dB > 61.0f)
					{
						m_furture = WORD.LOUD;
					}
					else if(m_buffer_dB > 41.0f)
					{
						m_furture = WORD.CON;
					}
					else if(m_buffer_dB > 21.0f)
					{
						m_furture = WORD.QUIET;
					}
					else if(m_buffer_dB >= 0.0f)
					{
						m_furture = WORD.WHISPER;
					}
				}
		// Picks the slide by the (m_furture, m_current) pair; equal levels do nothing. If
		// m_furture comes later in the WORD list than m_current, the current word moves from 875
		// to 975 and the incoming word from 775 to 875, both toward larger y. If it comes earlier,
		// the current word moves from 875 to 775 and the incoming word from 975 to 875, both
		// toward smaller y. Each step is 500 × elapsed_second; at 1/60 s per frame that is about
		// 8.3 units, so about 12 frames.
		switch (m_furture)
		{
			// WHISPER is the first level, so every other current word here slides toward smaller
			// y.
			case WHISPER:
				switch(m_current)		//WHISPER -> WHISPER	(없음)
				{
					case WHISPER:
						break;
					// The current word, QUIET at m_pos2, was the previous m_furture and already
					// rests at 875, so this placement causes no visible jump. The incoming whisper
					// starts at 975.
					case QUIET:
						if(m_pos_toggle)
						{
							m_pos2.y = 875.0f;
							m_pos.y = 975.0f;
							m_pos_toggle = false;
						}
						// The clamp stops the slide exactly at its end. A long frame such as 0.5 s
						// would step 250 units, but the value is held at 775.
						m_pos2.y -= m_speed*elapsed_second;
						if(m_pos2.y < 775.0f)
						{
							m_pos2.y = 775.0f;
						}

						m_pos.y -= m_speed*elapsed_second;
						if(m_pos.y < 875.0f)
						{
							m_pos.y = 875.0f;
						}
						break;
					// The same pattern as QUIET above, using m_pos3 for the outgoing CON word. The
					// step and clamp of one word do not depend on the other, so both land at once
					// after 0.2 s.
					case CON:
						if(m_pos_toggle)
						{
							m_pos3.y = 875.0f;
							m_pos.y  = 975.0f;
							m_pos_toggle = false;
						}
						m_pos3.y -= m_speed*elapsed_second;
						if(m_pos3.y < 775.0f)
						{
							m_pos3.y = 775.0f;
						}

						m_pos.y -= m_speed*elapsed_second;
						if(m_pos.y < 875.0f)
						{
							m_pos.y = 875.0f;
						}
						break;
					case LOUD:
						if(m_pos_toggle)
						{
							m_pos4.y = 875.0f;
							m_pos.y  = 975.0f;
							m_pos_toggle = false;
						}
						m_pos4.y -= m_speed*elapsed_second;
						if(m_pos4.y < 775.0f)
						{
							m_pos4.y = 775.0f;
						}

						m_pos.y -= m_speed*elapsed_second;
						if(m_pos.y < 875.0f)
						{
							m_pos.y = 875.0f;
						}
						break;
					case MOTO:
						if(m_pos_toggle)
						{
							m_pos5.y = 875.0f;
							m_pos.y  = 975.0f;
							m_pos_toggle = false;
						}
						m_pos5.y -= m_speed*elapsed_second;
						if(m_pos5.y < 775.0f)
						{
							m_pos5.y = 775.0f;
						}

						m_pos.y -= m_speed*elapsed_second;
						if(m_pos.y < 875.0f)
						{
							m_pos.y = 875.0f;
						}
						break;
					// THRE uses m_pos6. As in every branch, only the two positions in the pair are
					// touched, and the other words keep stale y values that draw ignores.
					case THRE:
						if(m_pos_toggle)
						{
							m_pos6.y = 875.0f;
							m_pos.y  = 975.0f;
							m_pos_toggle = false;
						}
						m_pos6.y -= m_speed*elapsed_second;
						if(m_pos6.y < 775.0f)
						{
							m_pos6.y = 775.0f;
						}

						m_pos.y -= m_speed*elapsed_second;
						if(m_pos.y < 875.0f)
						{
							m_pos.y = 875.0f;
						}
						break;
				}
				break;
			// QUIET is second in the list. From WHISPER the pair slides toward larger y; from CON,
			// LOUD, MOTO or THRE it slides toward smaller y.
			case QUIET:
				switch(m_current)	//QUIET ->  QUIET (없음)
				{
					// Moving up from WHISPER, the outgoing m_pos starts on the resting line and
					// the incoming m_pos2 starts at 775, so both add the step below.
					case WHISPER:
						if(m_pos_toggle)
						{
							m_pos.y = 875.0f;
							m_pos2.y = 775.0f;
							m_pos_toggle = false;
						}

						// Clamped at 975, the outgoing whisper stops inside the band that draw
						// paints over it.
						m_pos.y += m_speed*elapsed_second;
						if(m_pos.y > 975.0f)
						{
							m_pos.y = 975.0f;
						}

						m_pos2.y += m_speed*elapsed_second;
						if(m_pos2.y > 875.0f)
						{
							m_pos2.y = 875.0f;
						}
						break;
					case QUIET:
						break;
					case CON:
						// Moving down from CON, the incoming QUIET word starts at 975 and the
						// outgoing CON word at 875, and both subtract the step.
						if(m_pos_toggle)
						{
							m_pos3.y = 875.0f;
							m_pos2.y = 975.0f;
							m_pos_toggle = false;
						}
						m_pos3.y -= m_speed*elapsed_second;
						if(m_pos3.y < 775.0f)
						{
							m_pos3.y = 775.0f;
						}

						m_pos2.y -= m_speed*elapsed_second;
						if(m_pos2.y < 875.0f)
						{
							m_pos2.y = 875.0f;
						}
						break;
					case LOUD:
						if(m_pos_toggle)
						{
							m_pos4.y = 875.0f;
							m_pos2.y = 975.0f;
							m_pos_toggle = false;
						}
						m_pos4.y -= m_speed*elapsed_second;
						if(m_pos4.y < 775.0f)
						{
							m_pos4.y = 775.0f;
						}

						m_pos2.y -= m_speed*elapsed_second;
						if(m_pos2.y < 875.0f)
						{
							m_pos2.y = 875.0f;
						}
						break;
					case MOTO:
						if(m_pos_toggle)
						{
							m_pos5.y = 875.0f;
							m_pos2.y = 975.0f;
							m_pos_toggle = false;
						}
						m_pos5.y -= m_speed*elapsed_second;
						if(m_pos5.y < 775.0f)
						{
							m_pos5.y = 775.0f;
						}

						m_pos2.y -= m_speed*elapsed_second;
						if(m_pos2.y < 875.0f)
						{
							m_pos2.y = 875.0f;
						}
						break;
					case THRE:
						if(m_pos_toggle)
						{
							m_pos6.y = 875.0f;
							m_pos2.y = 975.0f;
							m_pos_toggle = false;
						}
						m_pos6.y -= m_speed*elapsed_second;
						if(m_pos6.y < 775.0f)
						{
							m_pos6.y = 775.0f;
						}

						m_pos2.y -= m_speed*elapsed_second;
						if(m_pos2.y < 875.0f)
						{
							m_pos2.y = 875.0f;
						}
						break;
				}
				break;
			// CON is third in the list. From WHISPER or QUIET the pair slides toward larger y;
			// from LOUD, MOTO or THRE it slides toward smaller y.
			case CON:
				switch(m_current)	//CON -> CON (없음)
				{
					case WHISPER:
						if(m_pos_toggle)
						{
							m_pos.y = 875.0f;
							m_pos3.y = 775.0f;
							m_pos_toggle = false;
						}

						m_pos.y += m_speed*elapsed_second;
						if(m_pos.y > 975.0f)
						{
							m_pos.y = 975.0f;
						}

						m_pos3.y += m_speed*elapsed_second;
						if(m_pos3.y > 875.0f)
						{
							m_pos3.y = 875.0f;
						}
						break;
					case QUIET:
						// The incoming CON word starts at 775 and rises to 875 while QUIET leaves
						// toward 975, mirroring the CON-to-QUIET case in the QUIET block.
						if(m_pos_toggle)
						{
							m_pos2.y = 875.0f;
							m_pos3.y = 775.0f;
							m_pos_toggle = false;
						}

						m_pos2.y += m_speed*elapsed_second;
						if(m_pos2.y > 975.0f)
						{
							m_pos2.y = 975.0f;
						}

						m_pos3.y += m_speed*elapsed_second;
						if(m_pos3.y > 875.0f)
						{
							m_pos3.y = 875.0f;
						}
						break;
					case CON:
						break;
					case LOUD:
						if(m_pos_toggle)
						{
							m_pos4.y = 875.0f;
							m_pos3.y = 975.0f;
							m_pos_toggle = false;
						}
						m_pos4.y -= m_speed*elapsed_second;
						if(m_pos4.y < 775.0f)
						{
							m_pos4.y = 775.0f;
						}

						m_pos3.y -= m_speed*elapsed_second;
						if(m_pos3.y < 875.0f)
						{
							m_pos3.y = 875.0f;
						}
						break;
					case MOTO:
						if(m_pos_toggle)
						{
							m_pos5.y = 875.0f;
							m_pos3.y = 975.0f;
							m_pos_toggle = false;
						}
						m_pos5.y -= m_speed*elapsed_second;
						if(m_pos5.y < 775.0f)
						{
							m_pos5.y = 775.0f;
						}

						m_pos3.y -= m_speed*elapsed_second;
						if(m_pos3.y < 875.0f)
						{
							m_pos3.y = 875.0f;
						}
						break;
					case THRE:
						if(m_pos_toggle)
						{
							m_pos6.y = 875.0f;
							m_pos3.y = 975.0f;
							m_pos_toggle = false;
						}
						m_pos6.y -= m_speed*elapsed_second;
						if(m_pos6.y < 775.0f)
						{
							m_pos6.y = 775.0f;
						}

						m_pos3.y -= m_speed*elapsed_second;
						if(m_pos3.y < 875.0f)
						{
							m_pos3.y = 875.0f;
						}
						break;
				}
				break;
			// LOUD is fourth in the list. From WHISPER, QUIET or CON the pair slides toward larger
			// y; from MOTO or THRE it slides toward smaller y.
			case LOUD:
				switch(m_current)	//LOUD -> LOUD (없음)
				{
					case WHISPER:
						if(m_pos_toggle)
						{
							m_pos.y = 875.0f;
							m_pos4.y = 775.0f;
							m_pos_toggle = false;
						}

						m_pos.y += m_speed*elapsed_second;
						if(m_pos.y > 975.0f)
						{
							m_pos.y = 975.0f;
						}

						m_pos4.y += m_speed*elapsed_second;
						if(m_pos4.y > 875.0f)
						{
							m_pos4.y = 875.0f;
						}
						break;
					case QUIET:
						if(m_pos_toggle)
						{
							m_pos2.y = 875.0f;
							m_pos4.y = 775.0f;
							m_pos_toggle = false;
						}

						m_pos2.y += m_speed*elapsed_second;
						if(m_pos2.y > 975.0f)
						{
							m_pos2.y = 975.0f;
						}

						m_pos4.y += m_speed*elapsed_second;
						if(m_pos4.y > 875.0f)
						{
							m_pos4.y = 875.0f;
						}
						break;
					case CON:
						if(m_pos_toggle)
						{
							m_pos3.y = 875.0f;
							m_pos4.y = 775.0f;
							m_pos_toggle = false;
						}

						m_pos3.y += m_speed*elapsed_second;
						if(m_pos3.y > 975.0f)
						{
							m_pos3.y = 975.0f;
						}

						m_pos4.y += m_speed*elapsed_second;
						if(m_pos4.y > 875.0f)
						{
							m_pos4.y = 875.0f;
						}
						break;
					case LOUD:
						break;
					case MOTO:
						// The only slides toward smaller y into LOUD come from the two louder
						// levels. This one starts MOTO on the resting line and LOUD at 975.
						if(m_pos_toggle)
						{
							m_pos5.y = 875.0f;
							m_pos4.y = 975.0f;
							m_pos_toggle = false;
						}
						m_pos5.y -= m_speed*elapsed_second;
						if(m_pos5.y < 775.0f)
						{
							m_pos5.y = 775.0f;
						}

						m_pos4.y -= m_speed*elapsed_second;
						if(m_pos4.y < 875.0f)
						{
							m_pos4.y = 875.0f;
						}
						break;
					case THRE:
						if(m_pos_toggle)
						{
							m_pos6.y = 875.0f;
							m_pos4.y = 975.0f;
							m_pos_toggle = false;
						}
						m_pos6.y -= m_speed*elapsed_second;
						if(m_pos6.y < 775.0f)
						{
							m_pos6.y = 775.0f;
						}

						m_pos4.y -= m_speed*elapsed_second;
						if(m_pos4.y < 875.0f)
						{
							m_pos4.y = 875.0f;
						}
						break;
				}
				break;
			// MOTO is fifth in the list. From any of the first four levels the pair slides toward
			// larger y; only THRE as the current word gives a slide toward smaller y.
			case MOTO:
				switch(m_current)	//MOTO -> MOTO (없음)
				{
					case WHISPER:
						if(m_pos_toggle)
						{
							m_pos.y = 875.0f;
							m_pos5.y = 775.0f;
							m_pos_toggle = false;
						}

						m_pos.y += m_speed*elapsed_second;
						if(m_pos.y > 975.0f)
						{
							m_pos.y = 975.0f;
						}

						m_pos5.y += m_speed*elapsed_second;
						if(m_pos5.y > 875.0f)
						{
							m_pos5.y = 875.0f;
						}
						break;
					case QUIET:
						if(m_pos_toggle)
						{
							m_pos2.y = 875.0f;
							m_pos5.y = 775.0f;
							m_pos_toggle = false;
						}

						m_pos2.y += m_speed*elapsed_second;
						if(m_pos2.y > 975.0f)
						{
							m_pos2.y = 975.0f;
						}

						m_pos5.y += m_speed*elapsed_second;
						if(m_pos5.y > 875.0f)
						{
							m_pos5.y = 875.0f;
						}
						break;
					case CON:
						if(m_pos_toggle)
						{
							m_pos3.y = 875.0f;
							m_pos5.y = 775.0f;
							m_pos_toggle = false;
						}

						m_pos3.y += m_speed*elapsed_second;
						if(m_pos3.y > 975.0f)
						{
							m_pos3.y = 975.0f;
						}

						m_pos5.y += m_speed*elapsed_second;
						if(m_pos5.y > 875.0f)
						{
							m_pos5.y = 875.0f;
						}
						break;
					case LOUD:
						if(m_pos_toggle)
						{
							m_pos4.y = 875.0f;
							m_pos5.y = 775.0f;
							m_pos_toggle = false;
						}

						m_pos4.y += m_speed*elapsed_second;
						if(m_pos4.y > 975.0f)
						{
							m_pos4.y = 975.0f;
						}

						m_pos5.y += m_speed*elapsed_second;
						if(m_pos5.y > 875.0f)
						{
							m_pos5.y = 875.0f;
						}
						break;
					case MOTO:
						break;
					case THRE:
						// The single slide toward smaller y into MOTO: THRE leaves from 875 toward
						// 775 while MOTO rises from 975.
						if(m_pos_toggle)
						{
							m_pos6.y = 875.0f;
							m_pos5.y = 975.0f;
							m_pos_toggle = false;
						}
						m_pos6.y -= m_speed*elapsed_second;
						if(m_pos6.y < 775.0f)
						{
							m_pos6.y = 775.0f;
						}

						m_pos5.y -= m_speed*elapsed_second;
						if(m_pos5.y < 875.0f)
						{
							m_pos5.y = 875.0f;
						}
						break;
				}
				break;
			// THRE is the last level, so every other current word here slides toward larger y, the
			// reverse of the WHISPER block.
			case THRE:
				switch(m_current)	//THER -> THER (없음)
				{
					case WHISPER:
						if(m_pos_toggle)
						{
							m_pos.y = 875.0f;
							m_pos6.y = 775.0f;
							m_pos_toggle = false;
						}

						m_pos.y += m_speed*elapsed_second;
						if(m_pos.y > 975.0f)
						{
							m_pos.y = 975.0f;
						}

						m_pos6.y += m_speed*elapsed_second;
						if(m_pos6.y > 875.0f)
						{
							m_pos6.y = 875.0f;
						}
						break;
					case QUIET:
						if(m_pos_toggle)
						{
							m_pos2.y = 875.0f;
							m_pos6.y = 775.0f;
							m_pos_toggle = false;
						}

						m_pos2.y += m_speed*elapsed_second;
						if(m_pos2.y > 975.0f)
						{
							m_pos2.y = 975.0f;
						}

						m_pos6.y += m_speed*elapsed_second;
						if(m_pos6.y > 875.0f)
						{
							m_pos6.y = 875.0f;
						}
						break;
					case CON:
						if(m_pos_toggle)
						{
							m_pos3.y = 875.0f;
							m_pos6.y = 775.0f;
							m_pos_toggle = false;
						}

						m_pos3.y += m_speed*elapsed_second;
						if(m_pos3.y > 975.0f)
						{
							m_pos3.y = 975.0f;
						}

						m_pos6.y += m_speed*elapsed_second;
						if(m_pos6.y > 875.0f)
						{
							m_pos6.y = 875.0f;
						}
						break;
					case LOUD:
						if(m_pos_toggle)
						{
							m_pos4.y = 875.0f;
							m_pos6.y = 775.0f;
							m_pos_toggle = false;
						}

						m_pos4.y += m_speed*elapsed_second;
						if(m_pos4.y > 975.0f)
						{
							m_pos4.y = 975.0f;
						}

						m_pos6.y += m_speed*elapsed_second;
						if(m_pos6.y > 875.0f)
						{
							m_pos6.y = 875.0f;
						}
						break;
					case MOTO:
						// MOTO is placed on the resting line and THRE at 775 before both add the
						// step. After 0.2 s THRE rests at 875 and MOTO is parked at 975.
						if(m_pos_toggle)
						{
							m_pos5.y = 875.0f;
							m_pos6.y = 775.0f;
							m_pos_toggle = false;
						}
						m_pos5.y += m_speed*elapsed_second;
						if(m_pos5.y > 975.0f)
						{
							m_pos5.y = 975.0f;
						}

						m_pos6.y += m_speed*elapsed_second;
						if(m_pos6.y > 875.0f)
						{
							m_pos6.y = 875.0f;
						}
						break;
					case THRE:
						break;
				}
				break;
		}

		// Returns false on every path, whether or not a tick or slide happened.
		return false;
	}
	/**
	 * Draws the same (m_furture, m_current) pair that update animates. When the two are equal only
	 * one word is drawn, and otherwise both are drawn at their own position fields. Afterwards two
	 * bands are drawn over the parked positions.
	 */
	@Override
	public void draw(GameRenderer canvas)
	{
		// ms_bBlack is a static flag read from UIButtonBlack on each frame. Both branches draw the
		// same clips at the same positions. This branch uses drawBitmapColor with 0xff606060 and
		// bands in 0xffffffff; the else branch uses plain drawBitmap and bands in 0xff000000.
		if(!UIButtonBlack.ms_bBlack) //블랙모드가 아니라면
		{
			// Words that are not in the current pair are skipped. Their positions may be stale,
			// such as the initial -875, and drawing them would show leftovers.
			switch (m_furture)		//뭘 기준으로 그려야하느냐가 중요
			{
				case WHISPER:
					switch(m_current)
					{
						case WHISPER:
							// Only reached when no level change is in progress for whisper, so the
							// single word sits at its resting y.
							drawBitmapColor(canvas,m_word_whisper_bitmap, m_pos.x,m_pos.y,1.0f,1.0f,0.0f,0xff606060);
							break;
						case QUIET:
							drawBitmapColor(canvas,m_word_whisper_bitmap, m_pos.x,m_pos.y,1.0f,1.0f,0.0f,0xff606060);
							drawBitmapColor(canvas,m_word_quiet_library_bitmap,m_pos2.x,m_pos2.y,1.0f,1.0f,0.0f,0xff606060);
							break;
						case CON:
							drawBitmapColor(canvas,m_word_whisper_bitmap, m_pos.x,m_pos.y,1.0f,1.0f,0.0f,0xff606060);
							drawBitmapColor(canvas,m_word_conversation_bitmap,m_pos3.x,m_pos3.y,1.0f,1.0f,0.0f,0xff606060);
							break;
						case LOUD:
							drawBitmapColor(canvas,m_word_whisper_bitmap, m_pos.x,m_pos.y,1.0f,1.0f,0.0f,0xff606060);
							drawBitmapColor(canvas,m_word_loud_music_bitmap,m_pos4.x,m_pos4.y,1.0f,1.0f,0.0f,0xff606060);
							break;
						case MOTO:
							drawBitmapColor(canvas,m_word_whisper_bitmap, m_pos.x,m_pos.y,1.0f,1.0f,0.0f,0xff606060);
							drawBitmapColor(canvas,m_word_motocycle_bitmap,m_pos5.x,m_pos5.y,1.0f,1.0f,0.0f,0xff606060);
							break;
						case THRE:
							drawBitmapColor(canvas,m_word_whisper_bitmap, m_pos.x,m_pos.y,1.0f,1.0f,0.0f,0xff606060);
							drawBitmapColor(canvas,m_word_threshold_of_pain_bitmap,m_pos6.x,m_pos6.y,1.0f,1.0f,0.0f,0xff606060);
							break;
					}
					break;
				// With QUIET as m_furture, m_pos2 is drawn in every case, together with the
				// outgoing word's own position when the pair differs.
				case QUIET:
					switch(m_current)
					{
						case WHISPER:
							drawBitmapColor(canvas,m_word_whisper_bitmap,m_pos.x,m_pos.y,1.0f,1.0f,0.0f,0xff606060);
							drawBitmapColor(canvas,m_word_quiet_library_bitmap,m_pos2.x,m_pos2.y,1.0f,1.0f,0.0f,0xff606060);
							break;
						case QUIET:
							drawBitmapColor(canvas,m_word_quiet_library_bitmap,m_pos2.x,m_pos2.y,1.0f,1.0f,0.0f,0xff606060);
							break;
						case CON:
							drawBitmapColor(canvas,m_word_quiet_library_bitmap,m_pos2.x,m_pos2.y,1.0f,1.0f,0.0f,0xff606060);
							drawBitmapColor(canvas,m_word_conversation_bitmap,m_pos3.x,m_pos3.y,1.0f,1.0f,0.0f,0xff606060);
							break;
						case LOUD:
							drawBitmapColor(canvas,m_word_quiet_library_bitmap,m_pos2.x,m_pos2.y,1.0f,1.0f,0.0f,0xff606060);
							drawBitmapColor(canvas,m_word_loud_music_bitmap,m_pos4.x,m_pos4.y,1.0f,1.0f,0.0f,0xff606060);
							break;
						case MOTO:
							drawBitmapColor(canvas,m_word_quiet_library_bitmap,m_pos2.x,m_pos2.y,1.0f,1.0f,0.0f,0xff606060);
							drawBitmapColor(canvas,m_word_motocycle_bitmap,m_pos5.x,m_pos5.y,1.0f,1.0f,0.0f,0xff606060);
							break;
						case THRE:
							drawBitmapColor(canvas,m_word_quiet_library_bitmap,m_pos2.x,m_pos2.y,1.0f,1.0f,0.0f,0xff606060);
							drawBitmapColor(canvas,m_word_threshold_of_pain_bitmap,m_pos6.x,m_pos6.y,1.0f,1.0f,0.0f,0xff606060);
							break;
					}
					break;
				case CON:
					switch(m_current)
					{
						case WHISPER:
							drawBitmapColor(canvas,m_word_whisper_bitmap,m_pos.x, m_pos.y,1.0f,1.0f,0.0f,0xff606060);
							drawBitmapColor(canvas,m_word_conversation_bitmap,m_pos3.x,m_pos3.y,1.0f,1.0f,0.0f,0xff606060);
							break;
						case QUIET:
							drawBitmapColor(canvas,m_word_quiet_library_bitmap,m_pos2.x, m_pos2.y,1.0f,1.0f,0.0f,0xff606060);
							drawBitmapColor(canvas,m_word_conversation_bitmap,m_pos3.x,m_pos3.y,1.0f,1.0f,0.0f,0xff606060);
							break;
						case CON:
							drawBitmapColor(canvas,m_word_conversation_bitmap,m_pos3.x,m_pos3.y,1.0f,1.0f,0.0f,0xff606060);
							break;
						case LOUD:
							drawBitmapColor(canvas,m_word_conversation_bitmap,m_pos3.x,m_pos3.y,1.0f,1.0f,0.0f,0xff606060);
							drawBitmapColor(canvas,m_word_loud_music_bitmap,m_pos4.x,m_pos4.y,1.0f,1.0f,0.0f,0xff606060);
							break;
						case MOTO:
							drawBitmapColor(canvas,m_word_conversation_bitmap,m_pos3.x,m_pos3.y,1.0f,1.0f,0.0f,0xff606060);
							drawBitmapColor(canvas,m_word_motocycle_bitmap,m_pos5.x,m_pos5.y,1.0f,1.0f,0.0f,0xff606060);
							break;
						case THRE:
							drawBitmapColor(canvas,m_word_conversation_bitmap,m_pos3.x,m_pos3.y,1.0f,1.0f,0.0f,0xff606060);
							drawBitmapColor(canvas,m_word_threshold_of_pain_bitmap,m_pos6.x,m_pos6.y,1.0f,1.0f,0.0f,0xff606060);
							break;
					}
					break;
				case LOUD:
					switch(m_current)
					{
						case WHISPER:
							drawBitmapColor(canvas,m_word_whisper_bitmap,m_pos.x,m_pos.y,1.0f,1.0f,0.0f,0xff606060);
							drawBitmapColor(canvas,m_word_loud_music_bitmap,m_pos4.x,m_pos4.y,1.0f,1.0f,0.0f,0xff606060);
							break;
						case QUIET:
							drawBitmapColor(canvas,m_word_quiet_library_bitmap, m_pos2.x, m_pos2.y,1.0f,1.0f,0.0f,0xff606060);
							drawBitmapColor(canvas,m_word_loud_music_bitmap,m_pos4.x,m_pos4.y,1.0f,1.0f,0.0f,0xff606060);
							break;
						case CON:
							drawBitmapColor(canvas,m_word_conversation_bitmap,m_pos3.x,m_pos3.y,1.0f,1.0f,0.0f,0xff606060);
							drawBitmapColor(canvas,m_word_loud_music_bitmap,m_pos4.x,m_pos4.y,1.0f,1.0f,0.0f,0xff606060);
							break;
						case LOUD:
							drawBitmapColor(canvas,m_word_loud_music_bitmap,m_pos4.x,m_pos4.y,1.0f,1.0f,0.0f,0xff606060);
							break;
						case MOTO:
							drawBitmapColor(canvas,m_word_loud_music_bitmap,m_pos4.x,m_pos4.y,1.0f,1.0f,0.0f,0xff606060);
							drawBitmapColor(canvas,m_word_motocycle_bitmap,m_pos5.x,m_pos5.y,1.0f,1.0f,0.0f,0xff606060);
							break;
						case THRE:
							drawBitmapColor(canvas,m_word_loud_music_bitmap,m_pos4.x,m_pos4.y,1.0f,1.0f,0.0f,0xff606060);
							drawBitmapColor(canvas,m_word_threshold_of_pain_bitmap,m_pos6.x,m_pos6.y,1.0f,1.0f,0.0f,0xff606060);
							break;
					}
					break;
				case MOTO:
					switch(m_current)
					{
						case WHISPER:
							drawBitmapColor(canvas,m_word_whisper_bitmap,m_pos.x,m_pos.y,1.0f,1.0f,0.0f,0xff606060);
							drawBitmapColor(canvas,m_word_motocycle_bitmap,m_pos5.x,m_pos5.y,1.0f,1.0f,0.0f,0xff606060);
							break;
						case QUIET:
							drawBitmapColor(canvas,m_word_quiet_library_bitmap, m_pos2.x, m_pos2.y,1.0f,1.0f,0.0f,0xff606060);
							drawBitmapColor(canvas,m_word_motocycle_bitmap,m_pos5.x,m_pos5.y,1.0f,1.0f,0.0f,0xff606060);
							break;
						case CON:
							drawBitmapColor(canvas,m_word_conversation_bitmap,m_pos3.x,m_pos3.y,1.0f,1.0f,0.0f,0xff606060);
							drawBitmapColor(canvas,m_word_motocycle_bitmap,m_pos5.x,m_pos5.y,1.0f,1.0f,0.0f,0xff606060);
							break;
						case LOUD:
							drawBitmapColor(canvas,m_word_loud_music_bitmap,m_pos4.x,m_pos4.y,1.0f,1.0f,0.0f,0xff606060);
							drawBitmapColor(canvas,m_word_motocycle_bitmap,m_pos5.x,m_pos5.y,1.0f,1.0f,0.0f,0xff606060);
							break;
						case MOTO:
							drawBitmapColor(canvas,m_word_motocycle_bitmap,m_pos5.x,m_pos5.y,1.0f,1.0f,0.0f,0xff606060);
							break;
						case THRE:
							drawBitmapColor(canvas,m_word_motocycle_bitmap,m_pos5.x,m_pos5.y,1.0f,1.0f,0.0f,0xff606060);
							drawBitmapColor(canvas,m_word_threshold_of_pain_bitmap,m_pos6.x,m_pos6.y,1.0f,1.0f,0.0f,0xff606060);
							break;
					}
					break;
				case THRE:
					switch(m_current)
					{
						case WHISPER:
							drawBitmapColor(canvas,m_word_whisper_bitmap,m_pos.x,m_pos.y,1.0f,1.0f,0.0f,0xff606060);
							drawBitmapColor(canvas,m_word_threshold_of_pain_bitmap,m_pos6.x,m_pos6.y,1.0f,1.0f,0.0f,0xff606060);
							break;
						case QUIET:
							drawBitmapColor(canvas,m_word_quiet_library_bitmap, m_pos2.x, m_pos2.y,1.0f,1.0f,0.0f,0xff606060);
							drawBitmapColor(canvas,m_word_threshold_of_pain_bitmap,m_pos6.x,m_pos6.y,1.0f,1.0f,0.0f,0xff606060);
							break;
						case CON:
							drawBitmapColor(canvas,m_word_conversation_bitmap,m_pos3.x,m_pos3.y,1.0f,1.0f,0.0f,0xff606060);
							drawBitmapColor(canvas,m_word_threshold_of_pain_bitmap,m_pos6.x,m_pos6.y,1.0f,1.0f,0.0f,0xff606060);
							break;
						case LOUD:
							drawBitmapColor(canvas,m_word_loud_music_bitmap,m_pos4.x,m_pos4.y,1.0f,1.0f,0.0f,0xff606060);
							drawBitmapColor(canvas,m_word_threshold_of_pain_bitmap,m_pos6.x,m_pos6.y,1.0f,1.0f,0.0f,0xff606060);
							break;
						case MOTO:
							drawBitmapColor(canvas,m_word_motocycle_bitmap,m_pos5.x,m_pos5.y,1.0f,1.0f,0.0f,0xff606060);
							drawBitmapColor(canvas,m_word_threshold_of_pain_bitmap,m_pos6.x,m_pos6.y,1.0f,1.0f,0.0f,0xff606060);
							break;
						case THRE:
							drawBitmapColor(canvas,m_word_threshold_of_pain_bitmap,m_pos6.x,m_pos6.y,1.0f,1.0f,0.0f,0xff606060);
							break;
					}
					break;
			}
			drawRect(canvas,0.0f,720.0f,GameApp.ms_orgWidth,840.0f,0xffffffff);
			drawRect(canvas,0.0f,910.0f,GameApp.ms_orgWidth,1020.0f,0xffffffff);
		}
		else
		{
			// Mirrors the tinted branch case for case, with no colour argument. Any change to the
			// pairs or positions above must be repeated here.
			switch (m_furture)		//뭘 기준으로 그려야하느냐가 중요
			{
				case WHISPER:
					switch(m_current)
					{
						case WHISPER:
							drawBitmap(canvas,m_word_whisper_bitmap, m_pos.x,m_pos.y,1.0f,1.0f,0.0f);
							break;
						case QUIET:
							drawBitmap(canvas,m_word_whisper_bitmap, m_pos.x,m_pos.y,1.0f,1.0f,0.0f);
							drawBitmap(canvas,m_word_quiet_library_bitmap,m_pos2.x,m_pos2.y,1.0f,1.0f,0.0f);
							break;
						case CON:
							drawBitmap(canvas,m_word_whisper_bitmap, m_pos.x,m_pos.y,1.0f,1.0f,0.0f);
							drawBitmap(canvas,m_word_conversation_bitmap,m_pos3.x,m_pos3.y,1.0f,1.0f,0.0f);
							break;
						case LOUD:
							drawBitmap(canvas,m_word_whisper_bitmap, m_pos.x,m_pos.y,1.0f,1.0f,0.0f);
							drawBitmap(canvas,m_word_loud_music_bitmap,m_pos4.x,m_pos4.y,1.0f,1.0f,0.0f);
							break;
						case MOTO:
							drawBitmap(canvas,m_word_whisper_bitmap, m_pos.x,m_pos.y,1.0f,1.0f,0.0f);
							drawBitmap(canvas,m_word_motocycle_bitmap,m_pos5.x,m_pos5.y,1.0f,1.0f,0.0f);
							break;
						case THRE:
							drawBitmap(canvas,m_word_whisper_bitmap, m_pos.x,m_pos.y,1.0f,1.0f,0.0f);
							drawBitmap(canvas,m_word_threshold_of_pain_bitmap,m_pos6.x,m_pos6.y,1.0f,1.0f,0.0f);
							break;
					}
					break;
				case QUIET:
					switch(m_current)
					{
						case WHISPER:
							drawBitmap(canvas,m_word_whisper_bitmap,m_pos.x,m_pos.y,1.0f,1.0f,0.0f);
							drawBitmap(canvas,m_word_quiet_library_bitmap,m_pos2.x,m_pos2.y,1.0f,1.0f,0.0f);
							break;
						case QUIET:
							drawBitmap(canvas,m_word_quiet_library_bitmap,m_pos2.x,m_pos2.y,1.0f,1.0f,0.0f);
							break;
						case CON:
							drawBitmap(canvas,m_word_quiet_library_bitmap,m_pos2.x,m_pos2.y,1.0f,1.0f,0.0f);
							drawBitmap(canvas,m_word_conversation_bitmap,m_pos3.x,m_pos3.y,1.0f,1.0f,0.0f);
							break;
						case LOUD:
							drawBitmap(canvas,m_word_quiet_library_bitmap,m_pos2.x,m_pos2.y,1.0f,1.0f,0.0f);
							drawBitmap(canvas,m_word_loud_music_bitmap,m_pos4.x,m_pos4.y,1.0f,1.0f,0.0f);
							break;
						case MOTO:
							drawBitmap(canvas,m_word_quiet_library_bitmap,m_pos2.x,m_pos2.y,1.0f,1.0f,0.0f);
							drawBitmap(canvas,m_word_motocycle_bitmap,m_pos5.x,m_pos5.y,1.0f,1.0f,0.0f);
							break;
						case THRE:
							drawBitmap(canvas,m_word_quiet_library_bitmap,m_pos2.x,m_pos2.y,1.0f,1.0f,0.0f);
							drawBitmap(canvas,m_word_threshold_of_pain_bitmap,m_pos6.x,m_pos6.y,1.0f,1.0f,0.0f);
							break;
					}
					break;
				case CON:
					switch(m_current)
					{
						case WHISPER:
							drawBitmap(canvas,m_word_whisper_bitmap,m_pos.x, m_pos.y,1.0f,1.0f,0.0f);
							drawBitmap(canvas,m_word_conversation_bitmap,m_pos3.x,m_pos3.y,1.0f,1.0f,0.0f);
							break;
						case QUIET:
							drawBitmap(canvas,m_word_quiet_library_bitmap,m_pos2.x, m_pos2.y,1.0f,1.0f,0.0f);
							drawBitmap(canvas,m_word_conversation_bitmap,m_pos3.x,m_pos3.y,1.0f,1.0f,0.0f);
							break;
						case CON:
							drawBitmap(canvas,m_word_conversation_bitmap,m_pos3.x,m_pos3.y,1.0f,1.0f,0.0f);
							break;
						case LOUD:
							drawBitmap(canvas,m_word_conversation_bitmap,m_pos3.x,m_pos3.y,1.0f,1.0f,0.0f);
							drawBitmap(canvas,m_word_loud_music_bitmap,m_pos4.x,m_pos4.y,1.0f,1.0f,0.0f);
							break;
						case MOTO:
							drawBitmap(canvas,m_word_conversation_bitmap,m_pos3.x,m_pos3.y,1.0f,1.0f,0.0f);
							drawBitmap(canvas,m_word_motocycle_bitmap,m_pos5.x,m_pos5.y,1.0f,1.0f,0.0f);
							break;
						case THRE:
							drawBitmap(canvas,m_word_conversation_bitmap,m_pos3.x,m_pos3.y,1.0f,1.0f,0.0f);
							drawBitmap(canvas,m_word_threshold_of_pain_bitmap,m_pos6.x,m_pos6.y,1.0f,1.0f,0.0f);
							break;
					}
					break;
				case LOUD:
					switch(m_current)
					{
						case WHISPER:
							drawBitmap(canvas,m_word_whisper_bitmap,m_pos.x,m_pos.y,1.0f,1.0f,0.0f);
							drawBitmap(canvas,m_word_loud_music_bitmap,m_pos4.x,m_pos4.y,1.0f,1.0f,0.0f);
							break;
						case QUIET:
							drawBitmap(canvas,m_word_quiet_library_bitmap, m_pos2.x, m_pos2.y,1.0f,1.0f,0.0f);
							drawBitmap(canvas,m_word_loud_music_bitmap,m_pos4.x,m_pos4.y,1.0f,1.0f,0.0f);
							break;
						case CON:
							drawBitmap(canvas,m_word_conversation_bitmap,m_pos3.x,m_pos3.y,1.0f,1.0f,0.0f);
							drawBitmap(canvas,m_word_loud_music_bitmap,m_pos4.x,m_pos4.y,1.0f,1.0f,0.0f);
							break;
						case LOUD:
							drawBitmap(canvas,m_word_loud_music_bitmap,m_pos4.x,m_pos4.y,1.0f,1.0f,0.0f);
							break;
						case MOTO:
							drawBitmap(canvas,m_word_loud_music_bitmap,m_pos4.x,m_pos4.y,1.0f,1.0f,0.0f);
							drawBitmap(canvas,m_word_motocycle_bitmap,m_pos5.x,m_pos5.y,1.0f,1.0f,0.0f);
							break;
						case THRE:
							drawBitmap(canvas,m_word_loud_music_bitmap,m_pos4.x,m_pos4.y,1.0f,1.0f,0.0f);
							drawBitmap(canvas,m_word_threshold_of_pain_bitmap,m_pos6.x,m_pos6.y,1.0f,1.0f,0.0f);
							break;
					}
					break;
				case MOTO:
					switch(m_current)
					{
						case WHISPER:
							drawBitmap(canvas,m_word_whisper_bitmap,m_pos.x,m_pos.y,1.0f,1.0f,0.0f);
							drawBitmap(canvas,m_word_motocycle_bitmap,m_pos5.x,m_pos5.y,1.0f,1.0f,0.0f);
							break;
						case QUIET:
							drawBitmap(canvas,m_word_quiet_library_bitmap, m_pos2.x, m_pos2.y,1.0f,1.0f,0.0f);
							drawBitmap(canvas,m_word_motocycle_bitmap,m_pos5.x,m_pos5.y,1.0f,1.0f,0.0f);
							break;
						case CON:
							drawBitmap(canvas,m_word_conversation_bitmap,m_pos3.x,m_pos3.y,1.0f,1.0f,0.0f);
							drawBitmap(canvas,m_word_motocycle_bitmap,m_pos5.x,m_pos5.y,1.0f,1.0f,0.0f);
							break;
						case LOUD:
							drawBitmap(canvas,m_word_loud_music_bitmap,m_pos4.x,m_pos4.y,1.0f,1.0f,0.0f);
							drawBitmap(canvas,m_word_motocycle_bitmap,m_pos5.x,m_pos5.y,1.0f,1.0f,0.0f);
							break;
						case MOTO:
							drawBitmap(canvas,m_word_motocycle_bitmap,m_pos5.x,m_pos5.y,1.0f,1.0f,0.0f);
							break;
						case THRE:
							drawBitmap(canvas,m_word_motocycle_bitmap,m_pos5.x,m_pos5.y,1.0f,1.0f,0.0f);
							drawBitmap(canvas,m_word_threshold_of_pain_bitmap,m_pos6.x,m_pos6.y,1.0f,1.0f,0.0f);
							break;
					}
					break;
				case THRE:
					switch(m_current)
					{
						case WHISPER:
							drawBitmap(canvas,m_word_whisper_bitmap,m_pos.x,m_pos.y,1.0f,1.0f,0.0f);
							drawBitmap(canvas,m_word_threshold_of_pain_bitmap,m_pos6.x,m_pos6.y,1.0f,1.0f,0.0f);
							break;
						case QUIET:
							drawBitmap(canvas,m_word_quiet_library_bitmap, m_pos2.x, m_pos2.y,1.0f,1.0f,0.0f);
							drawBitmap(canvas,m_word_threshold_of_pain_bitmap,m_pos6.x,m_pos6.y,1.0f,1.0f,0.0f);
							break;
						case CON:
							drawBitmap(canvas,m_word_conversation_bitmap,m_pos3.x,m_pos3.y,1.0f,1.0f,0.0f);
							drawBitmap(canvas,m_word_threshold_of_pain_bitmap,m_pos6.x,m_pos6.y,1.0f,1.0f,0.0f);
							break;
						case LOUD:
							drawBitmap(canvas,m_word_loud_music_bitmap,m_pos4.x,m_pos4.y,1.0f,1.0f,0.0f);
							drawBitmap(canvas,m_word_threshold_of_pain_bitmap,m_pos6.x,m_pos6.y,1.0f,1.0f,0.0f);
							break;
						case MOTO:
							drawBitmap(canvas,m_word_motocycle_bitmap,m_pos5.x,m_pos5.y,1.0f,1.0f,0.0f);
							drawBitmap(canvas,m_word_threshold_of_pain_bitmap,m_pos6.x,m_pos6.y,1.0f,1.0f,0.0f);
							break;
						case THRE:
							drawBitmap(canvas,m_word_threshold_of_pain_bitmap,m_pos6.x,m_pos6.y,1.0f,1.0f,0.0f);
							break;
					}
					break;
			}
			// The same two bands in 0xff000000, again drawn last so they cover the parked words.
			drawRect(canvas,0.0f,720.0f,GameApp.ms_orgWidth,840.0f,0xff000000);
			drawRect(canvas,0.0f,910.0f,GameApp.ms_orgWidth,1020.0f,0xff000000);
		}

	}

	/**
	 * The declaration order runs from the lowest threshold in update to the highest. The slide
	 * direction in each update case is written out by hand to match this order. None of the
	 * switches has a default, so a new value would get no level, no slide and no drawing until
	 * every switch in update and draw handles it.
	 */
	enum WORD
	{
		WHISPER, QUIET, CON, LOUD, MOTO, THRE
	}
}
