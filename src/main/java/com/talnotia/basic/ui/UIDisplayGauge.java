/*
 * Draws a needle gauge whose needle angle follows the app's current decibel sum, m_base_dB plus
 * m_added_dB. The angle is set once in the constructor and recomputed on each update while
 * DecibelActi.ms_display_gauge is on. draw renders the four clips back to front only while that
 * flag is on.
 */
package com.talnotia.basic.ui;

import com.talnotia.basic.DecibelActi;
import com.talnotia.basic.GameRenderer;
import com.talnotia.basic.bitmapmgr.BitmapMgrCore;
import com.talnotia.basic.ui.core.UIView;

public class UIDisplayGauge extends UIView {

  BitmapMgrCore.ClipTexture m_gauge_bitmap;
  BitmapMgrCore.ClipTexture m_needle_bitmap;
  BitmapMgrCore.ClipTexture m_needle_shadow_bitmap;
  BitmapMgrCore.ClipTexture m_center_bitmap;

  float m_angle = -90.0f;

  public UIDisplayGauge() {
    m_gauge_bitmap = ms_bitmap_mgr.get_clip_bitmap("gauge");
    m_needle_bitmap = ms_bitmap_mgr.get_clip_bitmap("needle");
    m_needle_shadow_bitmap = ms_bitmap_mgr.get_clip_bitmap("needle_shadow");
    m_center_bitmap = ms_bitmap_mgr.get_clip_bitmap("center");

    // The angle is dB times 1.5 minus 90, so 0 dB gives -90, 60 dB gives 0 and 120 dB gives +90.
    // Results below -90 are clamped, so the needle never swings past its resting position.
    m_angle = (ms_gameApp.m_base_dB + ms_gameApp.m_added_dB) * 1.5f - 90f;
    if (m_angle <= -90f) {
      m_angle = -90f;
    }
  }

  @Override
  public boolean update(float elapsedSecond) {
    if ( DecibelActi.ms_display_gauge ) {
      m_angle = (ms_gameApp.m_base_dB + ms_gameApp.m_added_dB) * 1.5f - 90f;
      if (m_angle <= -90f) {
        m_angle = -90f;
      }
    }
    return false;
  }

  @Override
  public void draw(GameRenderer canvas) {
    if ( DecibelActi.ms_display_gauge ) {
      drawBitmap(canvas, m_gauge_bitmap, 517, 378, 1f, 1f, 0f);
      // Only the shadow and the needle rotate. The center clip is drawn last so it covers the
      // needle's pivot.
      drawBitmap(canvas, m_needle_shadow_bitmap, 509, 544, 1f, 1f, m_angle);
      drawBitmap(canvas, m_needle_bitmap, 518, 534, 1f, 1f, m_angle);
      drawBitmap(canvas, m_center_bitmap, 511, 542, 1f, 1f, 0f);
    }
  }
}
