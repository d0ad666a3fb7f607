/*
 * Base game object with a position, a start position defaulting to the centre of a 480x800 area,
 * and collision-map indices that start at -1. Subclasses override update, draw and the hit hooks;
 * Dot returns true from update to signal it is finished. Collision uses axis-aligned boxes centred
 * on m_pos and sized from m_bitmap's width and height, so m_bitmap must be set on any object whose
 * collision size is read.
 */
package com.talnotia.basic.object;

import app.melon.gl2drenderer.GL2DRenderer;

import com.talnotia.basic.GameRenderer;

import lib.basicapp.util.Point2;

public class GameObject extends Entity {
	public Point2 m_pos = new Point2();
	public Point2 m_dir = new Point2();
	public Point2 m_size = new Point2(0, 0);
	/**
	 * The initialiser reads the static size constants declared below; they are compile-time
	 * constants, so their position in the class doesn't matter.
	 */
	Point2 m_start_pos = new Point2(ms_width * 0.5f, ms_height * 0.5f);
	public boolean m_am_i_dead = false;

	float m_sin_move_angle = 0, m_cos_move_angle = 0;

	GL2DRenderer.GLTexture m_bitmap;

	int m_next_int;

	float m_power;

	/**
	 * All three start at -1 until set through the setters below.
	 */
	public int m_collLevel = -1;
	public int m_collXIndex = -1;
	public int m_collYIndex = -1;

	GameObject m_this_obj;

	public enum OBJ_TYPE {
		OBJ_TYPE_DOT, OBJ_TYPE_ALPHA_DOT,
	}

	public enum OBJ_GROUP_TYPE {
		OBJ_GROUP_TYPE_NONE, OBJ_GROUP_TYPE_MONSTER,
	}

	public boolean update(float elapsedSecond) {
		return false;
	}

	public void draw(GameRenderer canvas) {
	}

	public Point2 GetPos() {
		return m_pos;
	}

	public void SetPos(Point2 pos) {
		m_pos.Set(pos);
	}

	public void SetPos(float x, float y) {
		m_pos.Set(x, y);
	}

	/**
	 * Also moves the start position, unlike SetPos.
	 */
	public void SetAllPos(Point2 pos) {
		m_pos.Set(pos);
		m_start_pos.Set(pos);
	}

	public void SetAllPos(float x, float y) {
		m_pos.Set(x, y);
		m_start_pos.Set(x, y);
	}

	final static public float ms_width = 480.0f;
	final static public float ms_height = 800.0f;

	public OBJ_GROUP_TYPE group_is() {
		return OBJ_GROUP_TYPE.OBJ_GROUP_TYPE_NONE;
	}

	void OnHitBy(float power) {
	}

	void OnGetBy() {
	}

	public void pressed() {
	}

	public void released() {
	}

	public float getCollisionWidth() {
		return m_bitmap.getWidth();
	}

	public float getCollisionHeight() {
		return m_bitmap.getHeight();
	}

	public int GetCollisionMapLevel() {
		return m_collLevel;
	}

	public int GetCollisionMapXIndex() {
		return m_collXIndex;
	}

	public int GetCollisionMapYIndex() {
		return m_collYIndex;
	}

	public void SetCollisionMapLevel(int level) {
		m_collLevel = level;
	}

	public void SetCollisionMapIndex(int xIndex, int yIndex) {
		m_collXIndex = xIndex;
		m_collYIndex = yIndex;
	}

	public void SetCollisionMapXIndex(int xIndex) {
		m_collXIndex = xIndex;
	}

	public void SetCollisionMapYIndex(int yIndex) {
		m_collYIndex = yIndex;
	}

	// Tests a fixed 100x100 box around this object's position against obj's bounds.
	public boolean CheckCollisionWithFinger(GameObject obj) {
		// The caller's side is a fixed 100x100 box; only obj's size comes from its bitmap.
		Rect rect_me = new Rect();
		Rect rect_you = new Rect();

		rect_me.left = m_pos.x - 50;
		rect_me.right = m_pos.x + 50;
		rect_me.top = m_pos.y - 50;
		rect_me.bottom = m_pos.y + 50;

		rect_you.left = obj.m_pos.x - obj.getCollisionWidth() * 0.5f;
		rect_you.right = obj.m_pos.x + obj.getCollisionWidth() * 0.5f;
		rect_you.top = obj.m_pos.y - obj.getCollisionHeight() * 0.5f;
		rect_you.bottom = obj.m_pos.y + obj.getCollisionHeight() * 0.5f;

		// Strict comparisons mean boxes that merely touch count as colliding: this at x 0 and obj
		// at x 100, both 100 wide, share edge 50 and return true.
		return !(rect_me.bottom < rect_you.top || rect_you.bottom < rect_me.top || rect_me.right < rect_you.left
				|| rect_you.right < rect_me.left);
	}

	public boolean CheckCollision(GameObject obj) {
		Rect rect_me = new Rect();
		Rect rect_you = new Rect();

		// Half the width on each side: x 200 with width 64 spans 168 to 232.
		rect_me.left = m_pos.x - getCollisionWidth() * 0.5f;
		rect_me.right = m_pos.x + getCollisionWidth() * 0.5f;
		rect_me.top = m_pos.y - getCollisionHeight() * 0.5f;
		rect_me.bottom = m_pos.y + getCollisionHeight() * 0.5f;

		rect_you.left = obj.m_pos.x - obj.getCollisionWidth() * 0.5f;
		rect_you.right = obj.m_pos.x + obj.getCollisionWidth() * 0.5f;
		rect_you.top = obj.m_pos.y - obj.getCollisionHeight() * 0.5f;
		rect_you.bottom = obj.m_pos.y + obj.getCollisionHeight() * 0.5f;

		return !(rect_me.bottom < rect_you.top || rect_you.bottom < rect_me.top || rect_me.right < rect_you.left
				|| rect_you.right < rect_me.left);
	}

};
