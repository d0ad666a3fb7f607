/*
 * Icon button that asks the app to switch from main mode to calibration mode, tinted by
 * UIButtonBlack's static flag.
 */
package com.talnotia.basic.ui;

import com.talnotia.basic.GameRenderer;
import com.talnotia.basic.bitmapmgr.BitmapMgrCore;
import com.talnotia.basic.frame.GameApp;
import com.talnotia.basic.ui.core.UIView;

public class UIButtonCalibration extends UIView {
    BitmapMgrCore.ClipTexture m_cali_icon_bitmap;

    public UIButtonCalibration() {
        m_cali_icon_bitmap = ms_bitmap_mgr.get_clip_bitmap("calibration_icon");
        m_size.Set(m_cali_icon_bitmap.getWidth(), m_cali_icon_bitmap.getHeight());
        m_pos.Set(920,1005);
    }
    @Override
    public void draw(GameRenderer canvas) {
        // Uses the same tints and centring as UIButtonBlack and reads its static flag, so both
        // icons change together.
        if(!UIButtonBlack.ms_bBlack){
            drawBitmapColor(canvas, m_cali_icon_bitmap, m_pos.x + m_cali_icon_bitmap.getWidth() * 0.5f, m_pos.y + m_cali_icon_bitmap.getHeight() * 0.5f, 1.0f, 1.0f, 0f, 0xffa6a6a6);
        }
        else{
            drawBitmapColor(canvas, m_cali_icon_bitmap, m_pos.x + m_cali_icon_bitmap.getWidth() * 0.5f, m_pos.y + m_cali_icon_bitmap.getHeight() * 0.5f, 1.0f, 1.0f, 0f, 0xffeaeaea);
        }
    }

    @Override
    public void execute() {
        // Presses are ignored unless the UI is in UI_MODE_MAIN; this only sets m_mode_change to
        // request the switch.
        if (ms_gameApp.m_mainMode.m_ui_mgr.m_uiMode == UI_MODE.UI_MODE_MAIN)
        {
            ms_gameApp.m_mode_change = GameApp.MODE_CHANGE.MAIN_MODE_TO_CALIBRATION_MODE;
        }
    }
}
