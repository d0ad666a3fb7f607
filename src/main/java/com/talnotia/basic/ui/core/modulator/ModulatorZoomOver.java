/*
 * Animates a zoom factor for showing or hiding a UI element, and draws rectangles and bitmaps
 * scaled by that factor about a fixed centre point. init sets the direction and timing, and update
 * advances time and recomputes m_zoom. The draw methods only read m_zoom, so update must run
 * before drawing in each frame. Showing grows the zoom linearly from 0 to 1, then wobbles around 1
 * with a decaying sine; hiding plays the same curve backwards.
 */
package com.talnotia.basic.ui.core.modulator;

import app.melon.gl2drenderer.GL2DRenderer;

import com.talnotia.basic.GameRenderer;
import com.talnotia.basic.object.Entity;

public class ModulatorZoomOver extends  Modulator{

	/**
	 * Pivot in draw coordinates: drawn shapes shrink toward it and grow away from it.
	 */
	public float m_center_x = 0;
	public float m_center_y = 0;
	
	float m_cur_second;
	float m_duration;
	boolean m_is_hiding;
	
	public float m_zoom = 1;
	/**
	 * Length of the whole curve in raw time units: 1 for the linear part plus zoom_time_ratio for
	 * the wobble.
	 */
	public float m_max_raw_t;
	public float m_add_zoom;
	public float m_half_cycle;
	

	public ModulatorZoomOver(){
		init(
			0,
			0,
			1,
			0.2f,
			1,
			0.1f,
			true);
	}

	public ModulatorZoomOver(
			float center_x,
			float center_y,
			float zoom_time_ratio,
			float add_zoom,
			float half_cycle,
			float duration,
			boolean show){
		init(center_x,center_y,zoom_time_ratio,add_zoom,half_cycle,duration,show);
	}

	public void init(
			float center_x,
			float center_y,
			float zoom_time_ratio,
			float add_zoom,
			float half_cycle,
			float duration,
			boolean show){
		
		m_cur_second = 0;
		m_duration = duration;
		
		m_center_x = center_x;
		m_center_y = center_y;
		
		// A shown element starts at zoom 0 and a hidden one at full size 1.
		m_is_hiding = !show;
		if(show){
			m_zoom = 0;
		}else{
			m_zoom = 1;
		}
		
		m_max_raw_t = 1.f + zoom_time_ratio;
		m_add_zoom = add_zoom;
		m_half_cycle = half_cycle;
	}

	public boolean is_hide_ani(){
		return m_is_hiding;
	}

	public boolean update(float elapsedSecond){
		m_cur_second += elapsedSecond;
		// With zoom_time_ratio 1 (m_max_raw_t 2) and duration 0.1, t is 0.5 at 0.025 s, giving
		// zoom 0.5 in the linear branch.
		float t = m_max_raw_t * m_cur_second / m_duration;

		if(m_is_hiding){
			// Mirroring t makes hiding start inside the wobble and finish on the linear part at
			// zoom 0.
			t = m_max_raw_t - t;
		}

		if(t>=1.f){
			// overshoot phase: damped sine wobble around zoom 1
			float over_t = t - 1.f;
			float max_over_t = m_max_raw_t - 1.f;
			float radian = 3.141592f * m_half_cycle * over_t / max_over_t;
			float sine_result = (float)Math.sin(radian);
			// The decay is squared. Take over_t 0.5 of 1 with half_cycle 1 and add_zoom 0.2: the
			// sine is 1, the decay 0.25 and the added zoom 0.05, so zoom is 1.05. When over_t
			// reaches max_over_t the decay is 0 and zoom is exactly 1.
			float disappear = (max_over_t - over_t) / max_over_t;
			float add_zoom = m_add_zoom * disappear * disappear;
			m_zoom = 1.f + (sine_result * add_zoom);
		}else{
			m_zoom = t;
		}

		return m_cur_second>=m_duration;
	}

	public void drawRect(GameRenderer canvas,Entity.Rect rect,int color){
		// Each edge moves to zoom*edge + (1-zoom)*centre, so left 100 with centre 200 at zoom 0.5
		// becomes 150, and width and height are multiplied by zoom.
		float pivot_x = m_center_x - rect.left;
		float pivot_y = m_center_y - rect.top;
		super.drawRect(
				canvas,
			rect.left + ((1.f-m_zoom) * pivot_x),
			rect.top + ((1.f-m_zoom) * pivot_y),
			rect.left + ((1.f-m_zoom) * pivot_x) + ((rect.right-rect.left) * m_zoom),
			rect.top + ((1.f-m_zoom) * pivot_y) + ((rect.bottom-rect.top) * m_zoom),
			color
		);
	}

	public void drawBitmapColor(
			GameRenderer canvas,
			GL2DRenderer.GLTexture bitmap,
			float x, 
			float y,
			float scaleX,
			float scaleY,
			float angle, 
			int color
	){
		float pivot_x = m_center_x - x;
		float pivot_y = m_center_y - y;
		// The steps compose in local space: move to the zoom-adjusted position, rotate, scale by
		// zoom, then shift by half the bitmap size so it is centred on x,y. The canvas matrix is
		// restored afterwards.
		canvas.save_matrix();
			translateRatio(canvas,x+((1-m_zoom)*pivot_x),y+((1-m_zoom)*pivot_y));
			canvas.rotate(angle);
			scaleRatio(canvas,scaleX*m_zoom,scaleY*m_zoom);
			canvas.translate(bitmap.getWidth()*-0.5f,bitmap.getHeight()*-0.5f);
			canvas.scale(bitmap.getWidth(),bitmap.getHeight());
			canvas.draw_bitmap_color(bitmap,color);
		canvas.restore_matrix();
	}

	public void drawBitmapColor_texture_coord(
			GameRenderer canvas,
			GL2DRenderer.GLTexture bitmap,
			float bitmap_width, 
			float bitmap_height, 
			float x, 
			float y,
			float scaleX,
			float scaleY,
			float angle, 
			int color,
			float tex_x, 
			float tex_y, 
			float tex_scale_x, 
			float tex_scale_y
	){
		float pivot_x = m_center_x - x;
		float pivot_y = m_center_y - y;
		// Uses the given size rather than the bitmap's own, and resets the texture matrix after
		// drawing so later draws use the default mapping.
		canvas.set_texture_matrix(tex_x,tex_y,tex_scale_x,tex_scale_y);
		canvas.save_matrix();
			translateRatio(canvas,x+((1-m_zoom)*pivot_x),y+((1-m_zoom)*pivot_y));
			canvas.rotate(angle);
			scaleRatio(canvas,scaleX*m_zoom,scaleY*m_zoom);
			canvas.translate(bitmap_width*-0.5f,bitmap_height*-0.5f);
			canvas.scale(bitmap_width,bitmap_height);
			canvas.draw_bitmap_color(bitmap,color);
		canvas.restore_matrix();
		canvas.restore_texture_matrix();	
	}
}
