package com.talnotia.basic.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * One looping sample shared by several users through a reference count. The first add_sound starts
 * or resumes it, and the dec_sound that brings the count back to zero pauses it.
 */
public class LoopSound {
	/**
	 * This pool plays at most one stream at a time.
	 */
	private static final int ms_max_stream = 1;
	
	Context m_context;
	SoundPool m_sound_pool;

	String m_path;
	int m_sound_id;
	int m_stream_id;
	int m_ref_count;
	boolean m_enable_sound = true;
	int m_sound_res_id = -1;
	
	public LoopSound(Context context, String path) {
		m_path = path;
		m_context = context;
		m_sound_id = -1;
		m_stream_id = -1;
		m_ref_count = 0;
		
		m_sound_pool = new SoundPool(ms_max_stream, AudioManager.STREAM_MUSIC, 0);
		set_listener();
		
		load_sound();
	}

	private void set_listener() {
	}
	
	private void load_sound() {
		try {
			AssetFileDescriptor afd = m_context.getAssets().openFd(m_path);
			m_sound_id = m_sound_pool.load(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength(), 1);
			afd.close();
		} catch (Exception e) { }
	}
	
	/**
	 * Unloads the sample and forgets the stream. A later add_sound loads it again.
	 */
	public void Cleanup() {
		m_sound_pool.unload(m_sound_id);
		m_sound_id = -1;
		m_stream_id = -1;
		m_ref_count = 0;
	}
	
	public void add_sound() {
		if (m_ref_count == 0) {
			play_sound();
		}
		m_ref_count++;
	}

	/**
	 * There is no floor at zero. After unbalanced calls the count goes below zero, and add_sound
	 * only starts playback when the count is exactly zero.
	 */
	public void dec_sound() {
		m_ref_count--;
		if (m_ref_count == 0) {
			pause_sound();
		}
	}
	
	public void reset_sound() {
		m_ref_count = 0;
		pause_sound();
	}

	public void autoPause() {

	}

	public void autoResume() {

	}
	
	public void set_enable_sound(boolean enable_sound) {
		this.m_enable_sound = enable_sound;
	}

	/**
	 * A loop count of -1 repeats forever. Pausing keeps m_stream_id, so the next start resumes
	 * that stream instead of starting a new one. A stream id of 0 is a play that failed, as before
	 * the sample has loaded, so the next start plays it again.
	 */
	private void play_sound() {
		if (m_enable_sound) {
			// Cleanup resets the id to -1, so the sample is loaded again here.
			if (m_sound_id == -1) {
				load_sound();
				m_stream_id = m_sound_pool.play(m_sound_id, 100, 100, 1, -1, 1.0f);
			} else if (m_stream_id <= 0) {
				m_stream_id = m_sound_pool.play(m_sound_id, 100, 100, 1, -1, 1.0f);
			} else {
				m_sound_pool.resume(m_stream_id);
			}
		}
	}

	private void stop_sound() {
		if (m_stream_id != -1) {
			m_sound_pool.stop(m_stream_id);
			m_stream_id = -1;
		}
	}

	private void pause_sound() {
		if (m_stream_id != -1) {
			m_sound_pool.pause(m_stream_id);
		}
	}
}
