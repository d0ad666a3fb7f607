/*
 * Drives the game app from the GL thread: each frame it measures the time since the last frame,
 * then updates and draws the GameApp; touch events become per-pointer position calls. The GameApp
 * is shared through DecibelApp, so a renderer built for a new context reuses it and rebinds it.
 * Frames do nothing while paused, which is the starting state until the activity unpauses.
 */
package com.talnotia.basic;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;

import app.melon.gl2drenderer.GL2DRenderer;

import com.talnotia.basic.frame.GameApp;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameRenderer extends GL2DRenderer
{
	GameApp 		m_gameApp;
	/**
	 * Starts true so no frame updates the game before the activity's onResume calls
	 * setPause(false).
	 */
	boolean         m_bPaused = true;
	long 			m_lastTick = 0;
	float           m_fps = 1.0f;

	GameRenderer( Context context )
	{
		set_context( context );
		set_filter_mode();
		MakeGameApp();
	}
	
	public void ReInitContext( Context context )
	{
		set_context( context );
		set_filter_mode();
		MakeGameApp();
	}
	
	void set_filter_mode()
	{
	}
	
	void MakeGameApp()
	{
		DecibelApp app = (DecibelApp)m_context.getApplicationContext();
		
		// Reuse the GameApp kept by the application, if any
		if (app.GetGameApp() != null)
		{
			m_gameApp = app.GetGameApp();
        	m_gameApp.ReInitStatic( m_context, this );
        }
        else
        {
        	m_gameApp = new GameApp( m_context, this );
        }
        
        // Stored back in both branches so the next renderer finds it.
        app.SetGameApp( m_gameApp );
	}
	
	public void SurfaceChanged(int width, int height) 
	{
		m_gameApp.SetResolution( width, height );
		m_gameApp.OnSurfaceChanged();
	}
	
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) 
	{
		super.onSurfaceCreated( gl, config );
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) 
	{
		super.onSurfaceChanged( gl, width, height );
		
		SurfaceChanged( width, height );
	}

	@Override
	public void onDrawFrame(GL10 gl) 
	{
		super.onDrawFrame( gl );
		
		if( m_bPaused ) return;

		if (!m_surface_created) return;
		
		// Loops until the game app stops reporting a quit request.
		while( m_gameApp.is_quit_game() )
			m_gameApp.do_quit_game();
		
		long current = System.currentTimeMillis();
		// Example: a 16 ms gap gives 0.016 s and 62.5 fps. The first frame measures from 0 and
		// gets a rate near zero, and a 0 ms gap gives Infinity, since this is float division.
		long delta = current - m_lastTick;
		float delta_in_sec = delta / 1000.0f;
		m_fps = 1.0f / delta_in_sec;

		m_lastTick = current;
		
		m_gameApp.update();
		m_gameApp.m_fps = m_fps;
		m_gameApp.draw( this );
	}
	public void onTouchEvent(MotionEvent event)
	{				
		int action = event.getAction();
		int pointerId = event.getPointerId( 0 );
		
		// Example: a second finger going down gives action 0x105; masking and shifting gives index
		// 1, and the id of that pointer is used.
		if( event.getPointerCount() > 1 )
		{
			// With several pointers, the action's pointer bits give the index of the pointer that
			// went down or up, and its id is read at that index.
			pointerId = event.getPointerId( ( action & MotionEvent.ACTION_POINTER_INDEX_MASK ) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT );
		}
		
		int pointerIndex = event.findPointerIndex( pointerId );
				
		float x = 0.0f;
		float y = 0.0f;
		
		boolean bPointerUp = false;

		// The full action is compared, so down and up events match only for pointer indexes 0, 1
		// and 2 through the POINTER, POINTER_2 and POINTER_3 constants; higher indexes reach no
		// case.
		switch (action)
		{
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
			case MotionEvent.ACTION_POINTER_2_DOWN:
			case MotionEvent.ACTION_POINTER_3_DOWN:
				if (MotionEvent.INVALID_POINTER_ID != pointerIndex) 
				{
					x = event.getX(pointerIndex);
					y = event.getY(pointerIndex);
					m_gameApp.updateTouchPos( x, y, action, pointerId, bPointerUp );
				}
				break;
			
			case MotionEvent.ACTION_MOVE: 
				// A move event carries every pointer, so each one is reported separately with its
				// own id.
				for (int index = 0; index < event.getPointerCount(); index++) 
				{
					pointerId = event.getPointerId(index);
					pointerIndex = event.findPointerIndex( pointerId );
					
					if (MotionEvent.INVALID_POINTER_ID != pointerIndex) 
					{
						x = event.getX(pointerIndex);
						y = event.getY(pointerIndex);
						m_gameApp.updateTouchPos( x, y, action, pointerId, bPointerUp );
					}
				}
				break;
				
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
			case MotionEvent.ACTION_POINTER_2_UP:
			case MotionEvent.ACTION_POINTER_3_UP:
				// Set before the call so the game app can tell a release from a press at the same
				// position.
				bPointerUp = true;
				if (MotionEvent.INVALID_POINTER_ID != pointerIndex) 
				{
					x = event.getX(pointerIndex);
					y = event.getY(pointerIndex);
					m_gameApp.updateTouchPos( x, y, action, pointerId, bPointerUp );
				}
				break;
		}
	}

	public boolean doKeyDown(int keyCode, KeyEvent event) {
		return true;
	}
	
	public boolean doKeyUp( int keyCode, KeyEvent event )
	{
		return true;
	}
	
	public void setPause( boolean bPaused )
	{
		m_bPaused = bPaused;
	}
	
	public boolean getPause()
	{
		return m_bPaused;
	}
	
	public GameApp GetGameApp()
	{
		return m_gameApp;
	}
}
