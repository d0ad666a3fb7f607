/*
 * Plots a scrolling line of dots for the current total level while DecibelActi.ms_display_chart is
 * set. A two-state command places one starting dot, then every 0.1 s adds a dot one step to the
 * right, its height following the change in level. Once x passes 1021 the x stops growing, and the
 * shared ms_gameMode is updated with ms_allow_dot_move raised for the length of that call. The
 * dots live in ms_gameMode, and draw renders them over the chart image.
 */
package com.talnotia.basic.ui;

import com.talnotia.basic.DecibelActi;
import com.talnotia.basic.GameRenderer;
import com.talnotia.basic.bitmapmgr.BitmapMgrCore;
import com.talnotia.basic.frame.GameMode;
import com.talnotia.basic.object.GameObject;
import com.talnotia.basic.ui.core.UIView;

public class UIDisplayChart extends UIView {
    BitmapMgrCore.ClipTexture m_chart_bitmap;
    /**
     * Change between the two latest samples, kept public static so other code can read it.
     */
    public static float ms_difference_dB = 0.0f;
    /**
     * True only during the ms_gameMode.update call of a step that reached the right edge; cleared
     * right after it.
     */
    public static boolean ms_allow_dot_move = false;

    GameMode m_gameMode = new GameMode();

    float m_elapsed_second = 0.0f;
    /**
     * Interval in seconds between new dots, 0.1.
     */
    final float m_make_time = 1.0f * 0.1f;
    float m_dB;
    float m_before_dB;
    int m_command = 0;
    /**
     * Used both as pixels per dB vertically and as the horizontal step between dots.
     */
    float m_dot_size = 3.0f;

    float m_current_pos_x = 122.0f;
    /**
     * Screen y of 0 dB; each dB raises a dot by 3 px, so 60 dB sits at 1539 - 180 = 1359.
     */
    float m_zero_dB_y = 1539.0f - 0.0f*m_dot_size;

    public UIDisplayChart()
    {
        m_chart_bitmap = ms_bitmap_mgr.get_clip_bitmap("chart");
    }

    public boolean update(float elapsedSecond) {
        if(DecibelActi.ms_display_chart) {
            switch (m_command) {
                case 0: {
                    // The base is truncated to int before the offset is added, so a fractional
                    // base is dropped but a fractional offset is kept.
                    m_dB = (int) ms_gameApp.m_base_dB + ms_gameApp.m_added_dB;
                    m_before_dB = m_dB;
                    GameObject obj = ms_gameMode.AddObject(GameObject.OBJ_TYPE.OBJ_TYPE_DOT);
                    obj.m_pos.x = m_current_pos_x;
                    obj.m_pos.y = m_zero_dB_y - m_dB * m_dot_size;
                    m_command = 1;
                }
                break;
                case 1: {
                    m_elapsed_second += elapsedSecond;
                    if (m_elapsed_second >= m_make_time) {
                        m_dB = (int) ms_gameApp.m_base_dB + ms_gameApp.m_added_dB;
                        ms_difference_dB = m_dB - m_before_dB;

                        GameObject obj = ms_gameMode.AddObject(GameObject.OBJ_TYPE.OBJ_TYPE_DOT);

                        m_current_pos_x += m_dot_size;
                        obj.m_pos.x = m_current_pos_x;
                        // Large rises move only partway: from 50 to 60 the difference is 10, so y
                        // = 1539 - 150 - (3 + 27 * 0.5) = 1372.5 rather than 1359. m_before_dB
                        // still becomes 60, so the next dot starts from the full level.
                        if (ms_difference_dB >= 2.0f) {
                            obj.m_pos.y = m_zero_dB_y - m_before_dB * m_dot_size - (m_dot_size + ((ms_difference_dB - 1) * m_dot_size) * 0.5f);
                        } else if (ms_difference_dB <= -2.0f) {
                            obj.m_pos.y = m_zero_dB_y - m_before_dB * m_dot_size + (m_dot_size - ((ms_difference_dB + 1) * m_dot_size) * 0.5f);
                        } else {
                            // Changes strictly between -2 and 2 move the full amount, landing
                            // exactly at the new level.
                            obj.m_pos.y = m_zero_dB_y - m_before_dB * m_dot_size - ms_difference_dB * m_dot_size;
                        }

                        m_before_dB = m_dB;
                        m_elapsed_second = 0.0f;

                        // if dot out-of-area => allow move!
                        if (m_current_pos_x > 1021.0f) {
                            // From 122 in steps of 3, x reaches 1022 after 300 dots; stepping back
                            // to 1019 means every later dot is again placed at 1022.
                            m_current_pos_x -= m_dot_size;
                            ms_allow_dot_move = true;
                        }
                        // Called only on frames that add a dot, and passed this frame's time
                        // rather than the accumulated interval.
                        ms_gameMode.update(elapsedSecond);
                        ms_allow_dot_move = false;
                    }
                }
                break;
            }
        }
        return false;
    }

    public void draw(GameRenderer canvas) {
        if(DecibelActi.ms_display_chart) {
            if (!UIButtonBlack.ms_bBlack) {
                // The chart sits at the same fixed spot as on the calibration screen, and the dots
                // are drawn over it.
                this.drawBitmapColor(canvas, m_chart_bitmap, 535, 1380, 1, 1, 0, 0xffa1a1a1);
                ms_gameMode.draw(canvas);
            } else {
                this.drawBitmapColor(canvas, m_chart_bitmap, 535, 1380, 1, 1, 0, 0xffeaeaea);
                ms_gameMode.draw(canvas);
            }
        }
    }
}
