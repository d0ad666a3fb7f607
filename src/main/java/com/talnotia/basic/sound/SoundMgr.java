/*
 * Plays short one-shot sounds through a shared SoundPool of up to ten streams, from either a
 * resource id or an asset path. Each source is loaded into the pool once, and its pool id is
 * cached in a map keyed by that source. One lock guards both maps in the load, play and Cleanup
 * paths. The first play of a source only starts loading it and makes no sound; later calls play
 * the cached id.
 */
package com.talnotia.basic.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.talnotia.basic.object.Entity;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

public class SoundMgr extends Entity {
	private static final int ms_max_stream = 10;

	Context m_context;
	SoundPool m_sound_pool;
	/**
	 * Resource id to pool id; reading with default -1 means not loaded yet.
	 */
	SparseIntArray m_sound_ids;
	/**
	 * Asset path to pool id; a missing key means not loaded yet.
	 */
	HashMap<String, Integer> m_asset_sound_ids;
	ReentrantLock m_lock = new ReentrantLock();

	private boolean m_enable_sound = true;

	public SoundMgr(Context context) {
		m_sound_ids = new SparseIntArray();
		m_asset_sound_ids = new HashMap<String, Integer>();
		m_context = context;
		m_sound_pool = new SoundPool(ms_max_stream, AudioManager.STREAM_MUSIC, 0);
		set_load_listener();
	}
	
	private void set_load_listener() {
	}

	public boolean get_enable_sound() {
		return m_enable_sound;
	}

	public void set_enable_sound(boolean enable_sound) {
		this.m_enable_sound = enable_sound;
	}

	/**
	 * Always reports false, and SetEnableBgm stores nothing.
	 */
	public boolean GetEnableBgm() {
		return false;
	}

	public void SetEnableBgm(boolean enable) {
	}

	public void pre_load_sounds() {
	}

	private int load_sound(int sound_res_id) {
		int sound_id = m_sound_pool.load(m_context, sound_res_id, 1);
		m_sound_ids.put(sound_res_id, sound_id);
		return sound_id;
	}

	/**
	 * Returns -1 when the asset cannot be opened or loaded; the path is then not stored, so the
	 * next play tries again.
	 */
	private int load_sound(String path) {
		int sound_id = -1;
		try {
			AssetFileDescriptor afd = m_context.getAssets().openFd(path);
			sound_id = m_sound_pool.load(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength(), 1);
			m_asset_sound_ids.put(path, sound_id);
			afd.close();
		} catch (Exception e) { }
		return sound_id;
	}

	private void cache(int sound_res_id) {
		m_lock.lock();
		int sound_id = m_sound_ids.get(sound_res_id, -1);

		if (sound_id == -1) {
			load_sound(sound_res_id);
		}
		m_lock.unlock();
	}

	private void cache(String path) {
		m_lock.lock();
		Integer sound_id = m_asset_sound_ids.get(path);
		if (sound_id == null) {
			load_sound(path);
		}
		m_lock.unlock();
	}

	public void play(int sound_res_id) {
		if (m_enable_sound) {
			m_lock.lock();
			int sound_id = m_sound_ids.get(sound_res_id, -1);

			// SoundPool loads in the background, so a freshly loaded sample is not played by this
			// call; the next call for the same id plays it.
			if (sound_id == -1) {
				load_sound(sound_res_id);
			} else {
				// A loop count of 0 plays once, at normal rate 1.
				m_sound_pool.play(sound_id, 100, 100, 1, 0, 1);
			}
			m_lock.unlock();
		}
	}

	public void play(String path) {
		if (m_enable_sound) {
			m_lock.lock();
			Integer sound_id = m_asset_sound_ids.get(path);
			if (sound_id == null) {
				load_sound(path);
			} else {
				m_sound_pool.play(sound_id, 100, 100, 1, 0, 1);
			}
			m_lock.unlock();
		}
	}

	/**
	 * Unloads every cached id from both maps and clears them, so the next play of any source loads
	 * it again.
	 */
	private void Cleanup() {
		m_lock.lock();
		for (int m = 0, size = m_sound_ids.size(); m < size; m++) {
			int sound_id = m_sound_ids.valueAt(m);
			m_sound_pool.unload(sound_id);
		}
		m_sound_ids.clear();

		Collection<Integer> coll = m_asset_sound_ids.values();
		Iterator<Integer> it = coll.iterator();
		while (it.hasNext()) {
			int sound_id = it.next();
			m_sound_pool.unload(sound_id);
		}
		m_asset_sound_ids.clear();
		m_lock.unlock();
	}

	public void on_pause() {
		pause_playing_sound();
	}

	public void on_resume() {
		resume_paused_sound();
	}

	public void on_resume_bgm() {
		resume_paused_bgm();
	}

	private void pause_playing_sound() {
		m_lock.lock();
		m_lock.unlock();
	}

	private void resume_paused_sound() {
		m_lock.lock();
		m_lock.unlock();
	}

	private void resume_paused_bgm() {
		m_lock.lock();
		m_lock.unlock();
	}
}
