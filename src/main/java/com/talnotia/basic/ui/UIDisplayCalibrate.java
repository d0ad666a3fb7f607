/*
 * Draws the calibration screen: a dimmed chart, a background panel picked by system language, and
 * a readout of the base level and the signed user offset. update refreshes the base number only
 * every 0.22 s but the offset every frame. It tints the offset while the plus or minus button's
 * short press flag is set. It also re-picks the sign image and shifts the sign, bracket and base
 * number left as values gain digits, so the layout stays packed.
 */
package com.talnotia.basic.ui;

import com.talnotia.basic.GameRenderer;
import com.talnotia.basic.bitmapmgr.BitmapMgrCore;
import com.talnotia.basic.ui.core.NumberDrawer;
import com.talnotia.basic.ui.core.NumberDrawer_w;
import com.talnotia.basic.ui.core.UIView;

import java.util.Locale;

import lib.basicapp.util.Point2;

public class UIDisplayCalibrate extends UIView {

    /**
     * Bracket image drawn before the base value; its x depends on both digit shifts.
     */
    BitmapMgrCore.ClipTexture m_parentheses_open_bitmap;
    BitmapMgrCore.ClipTexture m_plus_minus_bitmap;

    BitmapMgrCore.ClipTexture m_cali_bg_bitmap;
    BitmapMgrCore.ClipTexture m_chart_bitmap;

    /**
     * m_plus_pos1 is -46 when the offset has two digits, else 0; m_plus_pos2 is -46 for a base of
     * 10 or more and -92 for 100 or more.
     */
    float m_plus_pos1;
    float m_plus_pos2;

    NumberDrawer_w m_number_drawer = new NumberDrawer_w();
    NumberDrawer_w m_number_drawer2 = new NumberDrawer_w();
    public Point2 m_pos2 = new Point2();
    public Point2 m_pos3 = new Point2();
    public Point2 m_pos4 = new Point2();

    /**
     * Starting at 999 makes the first update pass the 0.22 s threshold, so the base number is
     * filled on the first frame.
     */
    float m_elapsed_second = 999.0f;

    public UIDisplayCalibrate()
    {
        m_chart_bitmap = ms_bitmap_mgr.get_clip_bitmap("chart");
        m_pos.Set(535, 1380);

        Locale systemLocale = Locale.getDefault();
        // A Korean system language loads a separate background image; every other language gets
        // the default one.
        if (systemLocale.getLanguage().equals("ko"))
            m_cali_bg_bitmap = ms_bitmap_mgr.get_clip_bitmap("cali_bg_kr");
        else

            m_cali_bg_bitmap = ms_bitmap_mgr.get_clip_bitmap("cali_bg");
        m_pos2.Set(25, 499);

        // +,-
        SelectMark();
        m_pos3.Set(325, 1055);

        // ()
        m_parentheses_open_bitmap = ms_bitmap_mgr.get_clip_bitmap("parentheses_open");
        // AddedPos has not run yet, so both shifts are still 0 and the first positions assume
        // single-digit values until the first update.
        m_pos4.Set(249 + m_plus_pos1 + m_plus_pos2, 1031);

        m_number_drawer.set_w_font();
        m_number_drawer.SetAlignType(NumberDrawer.ALIGN_TYPE.ALIGN_TYPE_RIGHT);
        m_number_drawer.SetPos(432, 917);
        m_number_drawer.SetNumber(0);
        m_number_drawer.CalcOffsetGab();
        m_number_drawer.SetScale(0.36f);

        m_number_drawer2.set_w_font();
        m_number_drawer2.SetAlignType(NumberDrawer.ALIGN_TYPE.ALIGN_TYPE_RIGHT);
        m_number_drawer2.SetPos(331 + m_plus_pos1, 917);
        m_number_drawer2.SetNumber(0);
        m_number_drawer2.CalcOffsetGab();
        m_number_drawer2.SetScale(0.36f);
    }

    public boolean update(float elapsedSecond)
    {
        m_elapsed_second += elapsedSecond;
        if(m_elapsed_second >= 0.22f)
        {
            m_number_drawer2.SetNumber((long)ms_gameApp.m_base_dB);
            m_elapsed_second = 0.0f;
        }

        // The drawer gets only the magnitude, with the sign shown by the plus or minus image; the
        // cast truncates toward zero, so -12.7 displays as 12.
        if(ms_gameApp.m_added_dB >= 0.0f) {
            m_number_drawer.SetNumber((long) ms_gameApp.m_added_dB);
        }
        else {
            m_number_drawer.SetNumber((long)(-1 * ms_gameApp.m_added_dB));
        }

        // Pinkish while either button's brief press highlight is active, white otherwise.
        if(UIButtonPlus.ms_plus_num_bPressed || UIButtonMinus.ms_minus_num_bPressed) {
            m_number_drawer.set_draw_color(0xffff9595);
        }
        else {
            m_number_drawer.set_draw_color(0xffffffff);
        }

        // +,- 9=>10 & 99=>100
        SelectMark();
        // Must run before the three position updates below, which read the shifts it computes.
        AddedPos();
        m_pos3.Set(325 + m_plus_pos1, 1055);
        m_number_drawer2.SetPos(332 + m_plus_pos1, 917);
        m_pos4.Set(249 + m_plus_pos1 + m_plus_pos2, 1031);
        return false;
    }

    /**
     * Example: base 105 and offset -15 give m_plus_pos2 -92 and m_plus_pos1 -46, so the bracket x
     * becomes 249 - 46 - 92 = 111; offsets strictly between -10 and 10 leave m_plus_pos1 at 0.
     */
    void AddedPos(){
       // ()
        if(ms_gameApp.m_base_dB >= 10)
        {
            m_plus_pos2 = -46;

            if(ms_gameApp.m_base_dB >=100)
            {
                m_plus_pos2 = -92;
            }
        }
        else
            m_plus_pos2 = 0;

        // +
        if(ms_gameApp.m_added_dB >= 10 || ms_gameApp.m_added_dB <= -10)
        {
            m_plus_pos1  = -46;
        }
        else
            m_plus_pos1 = 0;
    }

    /**
     * Zero and positive offsets show the plus image and negative ones the minus image; the image
     * is fetched from the bitmap manager on each call.
     */
    void SelectMark(){
        if(ms_gameApp.m_added_dB >= 0.0f ) {
            m_plus_minus_bitmap = ms_bitmap_mgr.get_clip_bitmap("plus");
        }
        else if(ms_gameApp.m_added_dB < 0.0f ) {
            m_plus_minus_bitmap = ms_bitmap_mgr.get_clip_bitmap("minus");
        }
    }

    public void draw(GameRenderer canvas) {
        // A low-alpha black fill is laid down first, under every other layer.
        canvas.drawColor(0x20000000);

        this.drawBitmapColor(canvas, m_chart_bitmap, m_pos.x, m_pos.y, 1, 1, 0,0xffa1a1a1);
        // The same -170 lift is applied to the panel, sign and bracket so they stay aligned with
        // each other, while the number drawers keep their own absolute positions.
        this.drawBitmap(canvas, m_cali_bg_bitmap, m_pos2.x + m_cali_bg_bitmap.getWidth()*0.5f, m_pos2.y + m_cali_bg_bitmap.getHeight()*0.5f - 170, 1, 1, 0);
        this.drawBitmap(canvas, m_plus_minus_bitmap, m_pos3.x + m_plus_minus_bitmap.getWidth()*0.5f, m_pos3.y + m_plus_minus_bitmap.getHeight()*0.5f - 170, 1, 1, 0);
        this.drawBitmap(canvas, m_parentheses_open_bitmap, m_pos4.x + m_parentheses_open_bitmap.getWidth()*0.5f, m_pos4.y + m_parentheses_open_bitmap.getHeight()*0.5f - 170, 1, 1, 0);
        m_number_drawer.draw(canvas);
        m_number_drawer2.draw(canvas);
    }
}
