/*
 * Toggles a shared flag on each execute and draws the pause icon or the start icon according to
 * that flag. The icon is tinted darker grey when UIButtonBlack.ms_bBlack is false and lighter grey
 * when it is true. Both drawing and toggling happen only while DecibelActi.ms_display_pause is
 * set, so while hidden the button neither shows nor changes the flag.
 */
package com.talnotia.basic.ui;

import com.talnotia.basic.DecibelActi;
import com.talnotia.basic.GameRenderer;
import com.talnotia.basic.bitmapmgr.BitmapMgrCore;
import com.talnotia.basic.ui.core.UIView;

public class UIButtonPause extends UIView {

    BitmapMgrCore.ClipTexture m_pause_bitmap;
    BitmapMgrCore.ClipTexture m_start_bitmap;

    /**
     * Static and public, so every instance and any other class read the same value; when true the
     * start icon is drawn, otherwise the pause icon.
     */
    public static boolean ms_get_pause = false;

    public UIButtonPause(){
        m_pos.Set(920, 500);
        m_pause_bitmap = ms_bitmap_mgr.get_clip_bitmap("pause_icon");
        m_start_bitmap = ms_bitmap_mgr.get_clip_bitmap("start_icon");

        // The hit area takes the pause icon's size and is used for both states.
        m_size.Set(m_pause_bitmap.getWidth(), m_pause_bitmap.getHeight());
    }

    public void draw(GameRenderer canvas) {
        if(DecibelActi.ms_display_pause) {
            if (!UIButtonBlack.ms_bBlack) {
                if(ms_get_pause) {
                    // m_pos is the top-left corner and drawBitmapColor takes a centre, so half the
                    // icon size is added; for example a 100-wide icon at x 920 is centred at x
                    // 970.
                    this.drawBitmapColor(canvas, m_start_bitmap, m_pos.x + m_start_bitmap.getWidth() * 0.5f, m_pos.y + m_start_bitmap.getHeight() * 0.5f, 1, 1, 0, 0xffa6a6a6);
                }
                else {
                    this.drawBitmapColor(canvas, m_pause_bitmap, m_pos.x + m_pause_bitmap.getWidth() * 0.5f, m_pos.y + m_pause_bitmap.getHeight() * 0.5f, 1, 1, 0, 0xffa6a6a6);
                }
            } else {
                if(ms_get_pause) {
                    this.drawBitmapColor(canvas, m_start_bitmap, m_pos.x + m_start_bitmap.getWidth() * 0.5f, m_pos.y + m_start_bitmap.getHeight() * 0.5f, 1, 1, 0, 0xffeaeaea);
                }
                else {
                    this.drawBitmapColor(canvas, m_pause_bitmap, m_pos.x + m_pause_bitmap.getWidth() * 0.5f, m_pos.y + m_pause_bitmap.getHeight() * 0.5f, 1, 1, 0, 0xffeaeaea);
                }
            }
        }
    }

    /**
     * Inverts ms_get_pause, but only while the pause button is displayed.
     */
    public void execute() {
        if(DecibelActi.ms_display_pause) {
            if(ms_get_pause) {
                ms_get_pause = false;
            }
            else {
                ms_get_pause = true;
            }
        }
    }
}
