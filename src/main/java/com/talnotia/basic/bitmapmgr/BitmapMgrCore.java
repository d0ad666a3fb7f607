package com.talnotia.basic.bitmapmgr;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;

import app.melon.gl2drenderer.GL2DRenderer;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Caches texture sheets and hands out named clips of them. The clip table in the assets says on
 * which sheet, where and how large each clip is, so clip sizes are known before the sheets are
 * loaded as textures.
 */
public abstract class BitmapMgrCore {
	static final String ms_clip_table = "tex/clip_table.txt";

	Resources m_res;
	GL2DRenderer m_renderer;
	LinkedHashMap<String, GL2DRenderer.TEXTURE_FILTER> m_sheet_filters = new LinkedHashMap<String, GL2DRenderer.TEXTURE_FILTER>();
	HashMap<String, ClipTexture> m_clips = new HashMap<String, ClipTexture>();

	/**
	 * A part of a sheet: its size in pixels and, once the sheet is loaded, its texture and the
	 * texture matrix that picks the part out.
	 */
	public static class ClipTexture {
		String m_path;
		float m_x, m_y, m_width, m_height;
		public GL2DRenderer.GLTexture m_texture;
		public float m_tex_x = 0, m_tex_y = 0, m_tex_scale_x = 1, m_tex_scale_y = 1;

		ClipTexture(String path, float x, float y, float width, float height) {
			m_path = path;
			m_x = x;
			m_y = y;
			m_width = width;
			m_height = height;
		}

		void set_texture(GL2DRenderer.GLTexture texture) {
			m_texture = texture;
			m_tex_x = m_x / texture.getWidth();
			m_tex_y = m_y / texture.getHeight();
			m_tex_scale_x = m_width / texture.getWidth();
			m_tex_scale_y = m_height / texture.getHeight();
		}

		public float getWidth() {
			return m_width;
		}

		public float getHeight() {
			return m_height;
		}
	}

	/** An image path and the clip name it is loaded under. */
	public static class StringPair {
		public String m_path;
		public String m_name;

		public StringPair(String path, String name) {
			m_path = path;
			m_name = name;
		}
	}

	public void set_res(Resources res) {
		m_res = res;
	}

	public void SetRenderer(GL2DRenderer renderer) {
		m_renderer = renderer;
	}

	public GL2DRenderer GetRenderer() {
		return m_renderer;
	}

	/** Names the sheets to load, through cache_bitmap. */
	abstract void CacheBitmaps();

	/** Drawable resource ids to load whole, each under a clip name. */
	protected abstract SparseArray<String> get_id_image_name_map();

	/** Asset images to load whole, each under a clip name. */
	protected abstract LinkedList<StringPair> get_path_image_name_list();

	public void cache_bitmap(String path) {
		cache_bitmap(path, GL2DRenderer.TEXTURE_FILTER.FILTER_LINEAR);
	}

	public void cache_bitmap(String path, GL2DRenderer.TEXTURE_FILTER filter) {
		m_sheet_filters.put(path, filter);
	}

	/**
	 * Reads the clip table once; later calls keep the clips, and the textures they already have.
	 */
	public void LoadImageFileSize() {
		if (!m_clips.isEmpty())
			return;
		CacheBitmaps();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(m_res.getAssets().open(ms_clip_table)));
			String line;
			while ((line = reader.readLine()) != null) {
				String[] f = line.trim().split("\\s+");
				if (f.length < 6 || f[0].startsWith("#"))
					continue;
				m_clips.put(f[0], new ClipTexture(f[1], Float.parseFloat(f[2]), Float.parseFloat(f[3]),
						Float.parseFloat(f[4]), Float.parseFloat(f[5])));
			}
			reader.close();
		} catch (Exception e) {
			throw new IllegalStateException("clip table " + ms_clip_table + " can't be read", e);
		}
	}

	/**
	 * Decodes each cached sheet and each named image and makes textures of them through the
	 * renderer. Runs after LoadImageFileSize, on the renderer's thread, as it needs the GL surface.
	 */
	public void LoadBmp() {
		for (Map.Entry<String, GL2DRenderer.TEXTURE_FILTER> sheet : m_sheet_filters.entrySet()) {
			GL2DRenderer.GLTexture texture = make_texture(decode_asset(sheet.getKey()), sheet.getValue());
			for (ClipTexture clip : m_clips.values()) {
				if (clip.m_path.equals(sheet.getKey()))
					clip.set_texture(texture);
			}
		}

		SparseArray<String> id_image_name_map = get_id_image_name_map();
		for (int i = 0; i < id_image_name_map.size(); i++) {
			add_whole_image(id_image_name_map.valueAt(i), BitmapFactory.decodeResource(m_res, id_image_name_map.keyAt(i)));
		}
		for (StringPair pair : get_path_image_name_list()) {
			add_whole_image(pair.m_name, decode_asset(pair.m_path));
		}
	}

	Bitmap decode_asset(String path) {
		try {
			InputStream is = m_res.getAssets().open(path);
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			is.close();
			return bitmap;
		} catch (Exception e) {
			throw new IllegalStateException("image " + path + " can't be read", e);
		}
	}

	GL2DRenderer.GLTexture make_texture(Bitmap bitmap, GL2DRenderer.TEXTURE_FILTER filter) {
		GL2DRenderer.GLTexture texture = m_renderer.make_texture(bitmap, filter);
		bitmap.recycle();
		return texture;
	}

	void add_whole_image(String name, Bitmap bitmap) {
		ClipTexture clip = new ClipTexture(name, 0, 0, bitmap.getWidth(), bitmap.getHeight());
		clip.set_texture(make_texture(bitmap, GL2DRenderer.TEXTURE_FILTER.FILTER_LINEAR));
		m_clips.put(name, clip);
	}

	public ClipTexture get_clip_bitmap(String name) {
		return m_clips.get(name);
	}

	/**
	 * The filter is the one its sheet was cached with, so the clip is the same either way.
	 */
	public ClipTexture get_clip_bitmap(String name, GL2DRenderer.TEXTURE_FILTER filter) {
		return get_clip_bitmap(name);
	}
}
