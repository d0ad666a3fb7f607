/*
 * Loads the clips "n0" through "n9" from the shared bitmap manager and installs them as the digit
 * set, with array index equal to digit value. Call set_w_font before CalcOffsetGab, because that
 * method measures digit 0 and does nothing while it is unset.
 */
package com.talnotia.basic.ui.core;

import com.talnotia.basic.bitmapmgr.BitmapMgrCore.ClipTexture;

public class NumberDrawer_w extends NumberDrawer {
	public void set_w_font() {
		ClipTexture[] b_number_bitmap = new ClipTexture[10];
		b_number_bitmap[0] = ms_bitmap_mgr.get_clip_bitmap("n0");
		b_number_bitmap[1] = ms_bitmap_mgr.get_clip_bitmap("n1");
		b_number_bitmap[2] = ms_bitmap_mgr.get_clip_bitmap("n2");
		b_number_bitmap[3] = ms_bitmap_mgr.get_clip_bitmap("n3");
		b_number_bitmap[4] = ms_bitmap_mgr.get_clip_bitmap("n4");
		b_number_bitmap[5] = ms_bitmap_mgr.get_clip_bitmap("n5");
		b_number_bitmap[6] = ms_bitmap_mgr.get_clip_bitmap("n6");
		b_number_bitmap[7] = ms_bitmap_mgr.get_clip_bitmap("n7");
		b_number_bitmap[8] = ms_bitmap_mgr.get_clip_bitmap("n8");
		b_number_bitmap[9] = ms_bitmap_mgr.get_clip_bitmap("n9");
		SetBitmaps(b_number_bitmap);
	}
}
