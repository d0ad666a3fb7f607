/*
 * Stand-in for the GL 2D renderer library that GameRenderer extends (no registry serves it, and a
 * renderer is not rebuilt here). It keeps the members that the app calls: the context, the surface
 * flag, textures made from decoded bitmaps with their sizes, and the drawing calls, which draw
 * nothing.
 */
package app.melon.gl2drenderer;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GL2DRenderer implements GLSurfaceView.Renderer {

	public enum TEXTURE_FILTER {
		FILTER_LINEAR, FILTER_NEAREST,
	}

	/** A texture made of a whole bitmap; its size is the bitmap's, in pixels. */
	public static class GLTexture {
		final float m_width;
		final float m_height;

		GLTexture(float width, float height) {
			m_width = width;
			m_height = height;
		}

		public float getWidth() {
			return m_width;
		}

		public float getHeight() {
			return m_height;
		}
	}

	protected Context m_context;
	public boolean m_surface_created = false;

	public void set_context(Context context) {
		m_context = context;
	}

	/** The filter says how the real renderer samples the texture; this one draws nothing. */
	public GLTexture make_texture(Bitmap bitmap, TEXTURE_FILTER filter) {
		return new GLTexture(bitmap.getWidth(), bitmap.getHeight());
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		m_surface_created = true;
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	@Override
	public void onDrawFrame(GL10 gl) {
	}

	public void drawRect(float left, float top, float right, float bottom, int color) {
	}

	public void drawColor(int color) {
	}

	public void save_matrix() {
	}

	public void restore_matrix() {
	}

	public void translate(float x, float y) {
	}

	public void rotate(float angle) {
	}

	public void scale(float x, float y) {
	}

	public void draw_bitmap_color(GLTexture texture, int color) {
	}

	public void set_texture_matrix(float x, float y, float scale_x, float scale_y) {
	}

	public void restore_texture_matrix() {
	}
}
