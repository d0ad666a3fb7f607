/*
 * Draws a reset icon and, on execute, calls ms_gameApp.CalibrationModeToMainMode(), both only
 * while DecibelActi.ms_display_reset is set. While that flag is clear the button neither draws nor
 * acts. The tint is darker grey when UIButtonBlack.ms_bBlack is false and lighter grey when true.
 */
package com.talnotia.basic.ui;

import com.talnotia.basic.DecibelActi;
import com.talnotia.basic.GameRenderer;
import com.talnotia.basic.bitmapmgr.BitmapMgrCore;
import com.talnotia.basic.ui.core.UIView;

public class UIButtonReset extends UIView {
    BitmapMgrCore.ClipTexture m_reset_bitmap;
    public UIButtonReset(){
        m_pos.Set(920, 357);
        m_reset_bitmap = ms_bitmap_mgr.get_clip_bitmap("reset_icon");

        m_size.Set(m_reset_bitmap.getWidth(), m_reset_bitmap.getHeight());
    }

    public void draw(GameRenderer canvas) {
        if(DecibelActi.ms_display_reset) {
            if (!UIButtonBlack.ms_bBlack) {
                // Half the icon size is added because m_pos is the top-left corner and the draw
                // call expects a centre.
                drawBitmapColor(canvas, m_reset_bitmap, m_pos.x + m_reset_bitmap.getWidth() * 0.5f, m_pos.y + m_reset_bitmap.getHeight() * 0.5f, 1, 1, 0, 0xffa6a6a6);
            } else {
                drawBitmapColor(canvas, m_reset_bitmap, m_pos.x + m_reset_bitmap.getWidth() * 0.5f, m_pos.y + m_reset_bitmap.getHeight() * 0.5f, 1, 1, 0, 0xffeaeaea);
            }
        }
    }

    public void execute(){
        if(DecibelActi.ms_display_reset) {
            ms_gameApp.CalibrationModeToMainMode();
        }
    }
}
