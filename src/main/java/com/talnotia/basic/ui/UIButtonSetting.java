/*
 * Settings icon button that is drawn whenever it is drawn at all, with no display flag unlike the
 * pause and reset buttons. It is tinted darker grey when UIButtonBlack.ms_bBlack is false and
 * lighter grey when true, and its execute opens the preferences through
 * ms_gameApp.show_preference().
 */
package com.talnotia.basic.ui;

import com.talnotia.basic.GameRenderer;
import com.talnotia.basic.bitmapmgr.BitmapMgrCore;
import com.talnotia.basic.ui.core.UIView;

public class UIButtonSetting extends UIView{
    BitmapMgrCore.ClipTexture m_setting_bitmap;

    static float ms_scale_for_setting;
    static boolean ms_load_bitmap_srtting_toggle = true;

    static boolean ms_setting_toggle = true;

    public UIButtonSetting() {
        m_pos.Set(920, 214);
        m_setting_bitmap = ms_bitmap_mgr.get_clip_bitmap("setting_icon");

        m_size.Set(m_setting_bitmap.getWidth(), m_setting_bitmap.getHeight());
    }

    public void draw(GameRenderer canvas) {
        if(!UIButtonBlack.ms_bBlack) {
            // The centre point is the top-left m_pos plus half the icon size; the tint alone marks
            // the black-mode difference.
            drawBitmapColor(canvas, m_setting_bitmap, m_pos.x + m_setting_bitmap.getWidth()*0.5f, m_pos.y + m_setting_bitmap.getHeight()*0.5f, 1, 1, 0,0xffa6a6a6);
        }
        else {
            drawBitmapColor(canvas, m_setting_bitmap, m_pos.x + m_setting_bitmap.getWidth()*0.5f, m_pos.y + m_setting_bitmap.getHeight()*0.5f, 1, 1, 0,0xffeaeaea);
        }
    }

    public void execute() {
        ms_gameApp.show_preference();
    }
}
