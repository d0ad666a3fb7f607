/*
 * A GL surface whose renderer is kept in DecibelApp, so a view created for a new activity reuses
 * and rebinds the existing GameRenderer instead of making another. The config chooser is set
 * without a depth buffer before the renderer, as GLSurfaceView requires.
 */
package com.talnotia.basic;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class GameView extends GLSurfaceView {

	GameRenderer 	m_renderer;
	
	boolean m_make_z_buffer = false;

	public GameView(Context context) 
	{
		super(context);
		
		setEGLConfigChooser( m_make_z_buffer );
		
		MakeRenderer( context );
	}
	
	public GameView(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		
		setEGLConfigChooser( m_make_z_buffer );
		MakeRenderer( context );
	}
	
	public void MakeRenderer( Context context )
	{
		DecibelApp app = (DecibelApp)context.getApplicationContext();
		
		if (app.GetGameRenderer() != null)
		{
			m_renderer = app.GetGameRenderer();
			m_renderer.ReInitContext( context );
        }
        else
        {
        	m_renderer = new GameRenderer( context );
        	app.SetGameRenderer( m_renderer );
        }
        
        // setRenderer may be called only once per view; that holds because each constructor calls
        // MakeRenderer once.
        setRenderer( m_renderer );
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) 
	{
	}
	
	public GameRenderer GetRenderer()
	{
		return m_renderer;
	}
	
	public void ReInitContext(Context context)
	{
		m_renderer.ReInitContext( context );
	}
}
