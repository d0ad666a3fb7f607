/*
 * Save button near the bottom-left that draws its "on" image only while pressed, so when idle it
 * draws nothing itself. Executing saves through ms_gameApp.SaveData() and then requests the
 * calibration-to-main change by setting m_mode_change, rather than switching modes directly.
 */
package com.talnotia.basic.ui;

import com.talnotia.basic.GameRenderer;
import com.talnotia.basic.bitmapmgr.BitmapMgrCore;
import com.talnotia.basic.frame.GameApp;
import com.talnotia.basic.ui.core.UIView;

public class UIButtonSave extends UIView{

    BitmapMgrCore.ClipTexture m_save_button_on_bitmap;

    public UIButtonSave()
    {
        m_pos.Set(32, 1114);
        m_save_button_on_bitmap = ms_bitmap_mgr.get_clip_bitmap("save_button_on");

        m_size.Set(m_save_button_on_bitmap.getWidth(), m_save_button_on_bitmap.getHeight());
    }

    public void draw(GameRenderer canvas) {
        if(m_bPressed)
            this.drawBitmap(canvas, m_save_button_on_bitmap, m_pos.x + m_save_button_on_bitmap.getWidth() * 0.5f, m_pos.y + m_save_button_on_bitmap.getHeight() * 0.5f, 1, 1, 0);
    }

    public void execute() {
        ms_gameApp.SaveData();

        // Set after SaveData has returned, so the mode change is requested only once the save call
        // has finished.
        ms_gameApp.m_mode_change = GameApp.MODE_CHANGE.CALIBRATION_MODE_TO_MAIN_MODE;
    }
}
