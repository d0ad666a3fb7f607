/*
 * Shows the total level, base plus offset, as a number with a "db" label. In normal mode each is
 * drawn twice, a faint shadow and then the main copy; in black mode only the main copy is drawn.
 * The numbers refresh every 0.22 s, and negative totals show 0. The main number's colour changes
 * only when UIButtonBlack.ms_number_toggle is raised, and draw clears that flag once it has
 * applied the colour.
 */
package com.talnotia.basic.ui;

import com.talnotia.basic.GameRenderer;
import com.talnotia.basic.bitmapmgr.BitmapMgrCore;
import com.talnotia.basic.ui.core.NumberDrawer;
import com.talnotia.basic.ui.core.NumberDrawer_w;
import com.talnotia.basic.ui.core.UIView;

public class UIDisplayDecibel extends UIView {

    BitmapMgrCore.ClipTexture m_db_bitmap;

    NumberDrawer_w m_number_drawer = new NumberDrawer_w();
    NumberDrawer_w m_number_drawer_s = new NumberDrawer_w();
    /**
     * Starting at 999 passes the threshold on the first update, so the numbers are filled at once.
     */
    float m_elapsed_second = 999.0f;

    public UIDisplayDecibel()
    {
        m_number_drawer_s.set_w_font();
        m_number_drawer_s.SetAlignType(NumberDrawer.ALIGN_TYPE.ALIGN_TYPE_RIGHT);
        m_number_drawer_s.SetPos(584 ,740);
        m_number_drawer_s.CalcOffsetGab();
        m_number_drawer_s.set_draw_color(0x25444444);

        m_number_drawer.set_w_font();
        m_number_drawer.SetAlignType(NumberDrawer.ALIGN_TYPE.ALIGN_TYPE_RIGHT);
        m_number_drawer.SetPos(590 ,735);
        m_number_drawer.CalcOffsetGab();
        m_number_drawer.set_draw_color(0xff444444);

        m_db_bitmap = ms_bitmap_mgr.get_clip_bitmap("db");
    }

    public boolean update(float elapsedSecond) {
        m_elapsed_second += elapsedSecond;
        if(m_elapsed_second >= 0.22f)
        {
            // Totals below zero display 0; others are truncated by the cast, so 45.8 shows 45.
            if(ms_gameApp.m_base_dB + ms_gameApp.m_added_dB >= 0) {
                m_number_drawer_s.SetNumber((long) (ms_gameApp.m_base_dB + ms_gameApp.m_added_dB));
                m_number_drawer.SetNumber((long) (ms_gameApp.m_base_dB + ms_gameApp.m_added_dB));
            }
            else {
                m_number_drawer_s.SetNumber(0);
                m_number_drawer.SetNumber(0);
            }
            m_elapsed_second = 0.0f;
        }
        return false;
    }

    public void draw(GameRenderer canvas) {
        if(!UIButtonBlack.ms_bBlack) {
            // The colour is applied once per toggle rather than every frame, and the flag is
            // consumed here.
            if(UIButtonBlack.ms_number_toggle) {
                m_number_drawer.set_draw_color(0xff444444);
                UIButtonBlack.ms_number_toggle = false;
            }
            m_number_drawer_s.draw(canvas);
            m_number_drawer.draw(canvas);
            // The shadow is drawn first at 676,768 so the main label at 680,765 covers most of it.
            this.drawBitmapColor(canvas, m_db_bitmap, 676, 768, 1, 1, 0, 0x25444444);
            this.drawBitmapColor(canvas, m_db_bitmap, 680, 765, 1, 1, 0, 0xff444444);
        }
        else {
            if(UIButtonBlack.ms_number_toggle) {
                m_number_drawer.set_draw_color(0xffffffff);
                UIButtonBlack.ms_number_toggle = false;
            }
            m_number_drawer.draw(canvas);
            // Black mode skips the shadow number and label and draws the label without a tint.
            this.drawBitmap(canvas, m_db_bitmap, 680, 765, 1, 1, 0);
        }
    }
}
