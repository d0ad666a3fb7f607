/*
 * Raises the shared m_added_dB offset by one per execute, capped at 40, and draws the pressed
 * image while held. On the first drawn frame of each press it also raises the static
 * ms_plus_num_bPressed flag, which UIDisplayCalibrate reads to tint the offset number. update
 * clears that flag after 0.05 s, and release clears it at once.
 */
package com.talnotia.basic.ui;

import com.talnotia.basic.GameRenderer;
import com.talnotia.basic.bitmapmgr.BitmapMgrCore;
import com.talnotia.basic.ui.core.UIView;

public class UIButtonPlus extends UIView {

    /**
     * Package-visible static so the calibration display can read it without a reference to this
     * button.
     */
    static boolean ms_plus_num_bPressed;
    BitmapMgrCore.ClipTexture m_plus_minus_button_on_bitmap;

    float m_elapsed = 0;
    /**
     * Lets the flag be set once per press: it stays true until the first pressed frame and is
     * rearmed only on release.
     */
    boolean m_press_toggle = true;

    public UIButtonPlus(){
        m_pos.Set(645, 750);
        m_plus_minus_button_on_bitmap = ms_bitmap_mgr.get_clip_bitmap("plus_minus_button_on");

        m_size.Set(m_plus_minus_button_on_bitmap.getWidth(), m_plus_minus_button_on_bitmap.getHeight());
    }

    public boolean update(float elapsedSecond) {
        if(ms_plus_num_bPressed)
        {
            m_elapsed += elapsedSecond;
            // After 0.05 s of accumulated time the highlight ends even if the button is still
            // held; m_elapsed is reset only when the next press begins.
            if(m_elapsed >= 0.05f)
            {
                ms_plus_num_bPressed = false;
            }
        }
        return false;
    }

    public void draw(GameRenderer canvas) {
        if(m_bPressed) {
            this.drawBitmap(canvas, m_plus_minus_button_on_bitmap, m_pos.x + m_plus_minus_button_on_bitmap.getWidth() * 0.5f, m_pos.y + m_plus_minus_button_on_bitmap.getHeight() * 0.5f, 1, 1, 0);
            if(m_press_toggle) {
                ms_plus_num_bPressed = true;
                m_elapsed = 0;

                m_press_toggle = false;
            }
        }
        else{
            // Releasing clears the highlight immediately and rearms the toggle for the next press.
            ms_plus_num_bPressed = false;
            m_press_toggle = true;
        }
    }

    public void execute() {
        // plus
        ms_gameApp.m_added_dB += 1.0f;

        // At 40 another press computes 41 and is pulled back to 40; no lower bound is applied
        // here.
        if(ms_gameApp.m_added_dB > 40.0f) {
            ms_gameApp.m_added_dB = 40.0f;
        }
    }
}
