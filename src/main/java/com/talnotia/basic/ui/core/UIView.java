package com.talnotia.basic.ui.core;

import com.talnotia.basic.GameRenderer;
import com.talnotia.basic.object.Entity;

import lib.basicapp.util.Point2;

/**
 * A control or display of the UI manager. m_pos is its top-left corner and m_size its size, so a
 * touch inside that box reaches it.
 */
public class UIView extends Entity {
	public enum UI_MODE {
		UI_MODE_NONE, UI_MODE_MAIN, UI_MODE_CALIBRATION,
	}

	public Point2 m_pos = new Point2();
	public Point2 m_size = new Point2();
	public boolean m_bPressed = false;

	public boolean update(float elapsedSecond) {
		return false;
	}

	public void draw(GameRenderer canvas) {
	}

	public void execute() {
	}

	public void pressed() {
		m_bPressed = true;
	}

	public void released() {
		m_bPressed = false;
	}

	public boolean CheckClick(float x, float y) {
		return x >= m_pos.x && x <= m_pos.x + m_size.x && y >= m_pos.y && y <= m_pos.y + m_size.y;
	}
}
