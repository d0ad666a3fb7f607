/*
 * Button that lowers the app's m_added_dB by one per press, down to -40. It also raises a shared
 * static flag, ms_minus_num_bPressed, briefly at the start of each press.
 */
package com.talnotia.basic.ui;

import com.talnotia.basic.GameRenderer;
import com.talnotia.basic.bitmapmgr.BitmapMgrCore;
import com.talnotia.basic.ui.core.UIView;

public class UIButtonMinus  extends UIView {
    BitmapMgrCore.ClipTexture m_plus_minus_button_on_bitmap;

    /**
     * Set on the first drawn frame of a press; cleared after 0.05 seconds of update time or on
     * release.
     */
    static boolean ms_minus_num_bPressed = false;
    /**
     * Keeps the flag from being raised again on every frame of a held press; it resets only on
     * release.
     */
    boolean m_press_toggle = true;
    float m_elapsed = 0;

    public UIButtonMinus() {
        m_pos.Set(645, 932);
        m_plus_minus_button_on_bitmap = ms_bitmap_mgr.get_clip_bitmap("plus_minus_button_on");
        m_size.Set(m_plus_minus_button_on_bitmap.getWidth(), m_plus_minus_button_on_bitmap.getHeight());
    }

    @Override
    public boolean update(float elapsedSecond) {
        if (ms_minus_num_bPressed) {
            m_elapsed += elapsedSecond;
            // At 0.02 s per frame the flag clears on the third update, when m_elapsed reaches
            // 0.06.
            if (m_elapsed >= 0.05f) {
                ms_minus_num_bPressed = false;
            }
        }
        return false;
    }

    @Override
    public void draw(GameRenderer canvas) {
        if (m_bPressed) {
            drawBitmap(canvas, m_plus_minus_button_on_bitmap, m_pos.x + m_plus_minus_button_on_bitmap.getWidth() * 0.5f, m_pos.y + m_plus_minus_button_on_bitmap.getHeight() * 0.5f, 1.0f, 1.0f, 0);

            if (m_press_toggle) {
                ms_minus_num_bPressed = true;
                m_elapsed = 0;
                m_press_toggle = false;
            }
        } else {
            ms_minus_num_bPressed = false;
            m_press_toggle = true;
        }
    }

    @Override
    public void execute() {
        ms_gameApp.m_added_dB -= 1;
        // Clamps at -40: -40 minus 1 gives -41, which is set back to -40.
        if (ms_gameApp.m_added_dB < -40) {
            ms_gameApp.m_added_dB = -40;
        }
    }
}
