/*
 * Keeps the game objects and the single tracked finger for a mode. AddObject only queues a new
 * object. update first moves queued objects into the live maps, then updates each in insertion
 * order, collecting those whose update returns true for removal after the loop. The LinkedHashMap
 * is never changed while it is being iterated. draw walks the draw map and then fills the area
 * outside the design rectangle with m_white_color.
 */
package com.talnotia.basic.frame;

import android.view.MotionEvent;

import com.talnotia.basic.GameRenderer;
import com.talnotia.basic.object.Dot;
import com.talnotia.basic.object.Entity;
import com.talnotia.basic.object.GameObject;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;

public class GameMode extends Mode {
	/**
	 * The tracked pointer id; -1, and coordinates of -1, mean no finger is down.
	 */
	int		m_finger_pointer_Id = -1;
	float 	m_finger_x		    = -1.f;
	float 	m_finger_y          = -1.f;
	boolean	m_finger_touched_screen = false;

	boolean m_pause = false;

	LinkedList<GameObject>				m_addObjBufferList  = new LinkedList<GameObject>();
	LinkedList<GameObject>				m_delObjBufferList  = new LinkedList<GameObject>();
	LinkedHashMap<GameObject, GameObject>	m_gameObjMap        = new LinkedHashMap<GameObject, GameObject>();
	/**
	 * Same entries as m_gameObjMap, kept in step by both buffer methods, and the set that draw
	 * renders.
	 */
	LinkedHashMap<GameObject, GameObject>	m_restObjectMapForDraw = new LinkedHashMap<GameObject, GameObject>();

	public GameMode() {
		Entity.ms_gameMode = this;
	}

	/**
	 * Only OBJ_TYPE_DOT creates an object; any other type returns null and queues nothing. The new
	 * object joins the maps at the start of the next update.
	 */
	public GameObject AddObject(GameObject.OBJ_TYPE obj_type) {
		GameObject obj = null;
		switch(obj_type) {

		case OBJ_TYPE_DOT :
			obj = new Dot();
			break;
		}

		if(obj != null) {
			m_addObjBufferList.add(obj);
		}
		return obj;
	}

	void ProcessAddObjectBuffer() {
		Iterator<GameObject> iter = m_addObjBufferList.iterator();
		while (iter.hasNext()) {
			GameObject obj = iter.next();
			m_gameObjMap.put(obj, obj);
			m_restObjectMapForDraw.put(obj, obj);
		}
		m_addObjBufferList.clear();
	}

	void ProcessDelObjectBuffer() {
		Iterator<GameObject> iter = m_delObjBufferList.iterator();
		while (iter.hasNext()) {
			GameObject obj = iter.next();
			m_gameObjMap.remove(obj);
			m_restObjectMapForDraw.remove(obj);
		}
		m_delObjBufferList.clear();
	}

	@Override
	public void update(float delta) {
		ProcessAddObjectBuffer();

		Collection<GameObject> coll = m_gameObjMap.values();
		Iterator<GameObject> iter = coll.iterator();
		while (iter.hasNext()) {
			GameObject obj = iter.next();
			// A true return marks the object for removal; it is removed after the loop and is not
			// drawn again.
			if (obj.update(delta) == true) {
				m_delObjBufferList.add(obj);
			}
		}

		ProcessDelObjectBuffer();
	}

	@Override
	public void draw(GameRenderer canvas) {
		Collection<GameObject> coll = m_restObjectMapForDraw.values();
		Iterator<GameObject> iter = coll.iterator();
		while (iter.hasNext()) {
			GameObject obj = iter.next();
			obj.draw(canvas);
		}

		FillEmptySpace(canvas, m_white_color);
	}

	public void OnPause() {
		m_pause = true;
	}

	public void ApplyPlayerInput() {

	}

	@Override
	public void updateTouchPos(float x, float y, int action, int pointerId, boolean bPointerUp) {
		// Maps pixels to design units using the render fit, not the *_for_point fit. With offsetY
		// 213.33 and reverse ratio 0.75, y = 1280 gives 800.
		float game_x = (x - ms_gameApp.m_offsetX) * ms_gameApp.m_reverseWidthRatio;
		float game_y = (y - ms_gameApp.m_offsetY) * ms_gameApp.m_reverseHeightRatio;

		if(bPointerUp) {
			// Lifting clears state only for the tracked pointer; lifting any other finger is
			// ignored.
			if(m_finger_pointer_Id == pointerId) {
				m_finger_pointer_Id = -1;
				m_finger_x = -1;
				m_finger_y = -1;
				m_finger_touched_screen = false;
			}
		} else {
			switch(action){
			case MotionEvent.ACTION_DOWN :
			case MotionEvent.ACTION_POINTER_DOWN:
			case MotionEvent.ACTION_POINTER_2_DOWN:
			case MotionEvent.ACTION_POINTER_3_DOWN:
				// Any new finger-down replaces the tracked pointer, so the most recent finger is
				// the one followed.
				m_finger_pointer_Id = pointerId;
				m_finger_x = game_x;
				m_finger_y = game_y;
				m_finger_touched_screen = true;
				break;
			case MotionEvent.ACTION_MOVE :
				if(m_finger_pointer_Id == pointerId) {
					m_finger_x = game_x;
					m_finger_y = game_y;
				}
				break;
			case MotionEvent.ACTION_UP :
			case MotionEvent.ACTION_POINTER_UP :
			case MotionEvent.ACTION_CANCEL :
			case MotionEvent.ACTION_OUTSIDE :
				break;
			}
		}
	}
}
