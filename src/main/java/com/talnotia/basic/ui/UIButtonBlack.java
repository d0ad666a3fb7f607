/*
 * Icon button that flips a shared static dark-mode flag, ms_bBlack, on each press. It and
 * UIButtonCalibration read that flag to pick their tint.
 */
package com.talnotia.basic.ui;

import com.talnotia.basic.GameRenderer;
import com.talnotia.basic.bitmapmgr.BitmapMgrCore;
import com.talnotia.basic.ui.core.UIView;

public class UIButtonBlack extends UIView {
    public static boolean ms_bBlack = false;
    /**
     * Each press sets this to true whichever way ms_bBlack flips; nothing in this class clears it.
     */
    public static boolean ms_number_toggle = false;
    BitmapMgrCore.ClipTexture m_wb_icon_bitmap;

    public UIButtonBlack() {
        m_wb_icon_bitmap = ms_bitmap_mgr.get_clip_bitmap("wb_icon");
        m_size.Set(m_wb_icon_bitmap.getWidth(), m_wb_icon_bitmap.getHeight());
        m_pos.Set(920,862);
    }
    @Override
    public void draw(GameRenderer canvas) {
        if(!ms_bBlack){
            // Adding half the icon size centres the bitmap in the button's area, so m_pos is its
            // top-left corner; grey 0xffa6a6a6 is used while ms_bBlack is false.
            drawBitmapColor(canvas, m_wb_icon_bitmap, m_pos.x + m_wb_icon_bitmap.getWidth() * 0.5f, m_pos.y + m_wb_icon_bitmap.getHeight() * 0.5f, 1.0f, 1.0f, 0f, 0xffa6a6a6);
        }
        else{
            // The lighter tint 0xffeaeaea is used while ms_bBlack is true.
            drawBitmapColor(canvas, m_wb_icon_bitmap, m_pos.x + m_wb_icon_bitmap.getWidth() * 0.5f, m_pos.y + m_wb_icon_bitmap.getHeight() * 0.5f, 1.0f, 1.0f, 0f, 0xffeaeaea);
        }
    }


    @Override
    public void execute() {
        if(ms_bBlack)
        {
            ms_bBlack = false;
            ms_number_toggle = true;

        }
        else{
            ms_bBlack = true;
            ms_number_toggle = true;

        }

    }
}
