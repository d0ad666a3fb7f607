/*
 * Cancel button that restores the app's m_added_dB to the value saved when it was built and asks
 * to return from calibration to main mode. It draws its highlight only while pressed.
 */
package com.talnotia.basic.ui;

import com.talnotia.basic.GameRenderer;
import com.talnotia.basic.bitmapmgr.BitmapMgrCore;
import com.talnotia.basic.frame.GameApp;
import com.talnotia.basic.ui.core.UIView;

public class UIButtonCancel  extends UIView {
    BitmapMgrCore.ClipTexture m_cancel_button_on_bitmap;
    /**
     * Static, so it holds the value copied by the most recently built UIButtonCancel.
     */
    public static float ms_buffer_added_dB;
    public UIButtonCancel() {
        m_pos.Set(543, 1114);
        m_cancel_button_on_bitmap = ms_bitmap_mgr.get_clip_bitmap("cancel_button_on");
        m_size.Set(m_cancel_button_on_bitmap.getWidth(), m_cancel_button_on_bitmap.getHeight());
        // A snapshot taken here: 3 stays saved even if minus presses lower m_added_dB to 1, and
        // execute puts 3 back.
        ms_buffer_added_dB = ms_gameApp.m_added_dB;
    }

    @Override
    public void draw(GameRenderer canvas) {
        if (m_bPressed) {
            drawBitmap(canvas, m_cancel_button_on_bitmap, m_pos.x + m_cancel_button_on_bitmap.getWidth() * 0.5f, m_pos.y + m_cancel_button_on_bitmap.getHeight() * 0.5f, 1.0f, 1.0f, 0);
        }
    }

    @Override
    public void execute() {
        ms_gameApp.m_added_dB = ms_buffer_added_dB;
        ms_gameApp.m_mode_change = GameApp.MODE_CHANGE.CALIBRATION_MODE_TO_MAIN_MODE;
    }
}
