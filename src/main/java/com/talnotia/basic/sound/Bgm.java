/*
 * Plays one looping background track from an app asset through a MediaPlayer, which is created and
 * prepared asynchronously when the object is built. m_playing records whether play() started the
 * track, so repeated play or stop calls act only once. autoPause and autoResume pause and restart
 * the player without changing that flag. After Cleanup the player is null and play() does nothing.
 */
package com.talnotia.basic.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

public class Bgm {
	/**
	 * Null when the asset could not be opened or after Cleanup; play() checks for this before
	 * starting.
	 */
	MediaPlayer m_bgm_player;
	boolean m_playing;
	boolean m_enable_bgm;
	Context m_context;
	String m_path;

	public Bgm(String path, Context context) {
		m_playing = false;
		m_enable_bgm = true;
		m_path = path;
		m_context = context;
		load();
	}
	
	void load() {
		m_bgm_player = create_media_player(m_path);
		try {
			m_bgm_player.setLooping(true);
			if (m_bgm_player != null) {
				// prepareAsync returns at once and the player becomes ready later; an
				// IllegalStateException from start before then is swallowed in play_sound.
				m_bgm_player.prepareAsync();
			}
		} catch (Exception e) { }
	}

	private MediaPlayer create_media_player(String path) {
		MediaPlayer mp = new MediaPlayer();
		try {
			AssetFileDescriptor afd = m_context.getAssets().openFd(path);
			mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			afd.close();
		} catch (Exception e) {
			Log.d("abcd", "sound load exception : " + path + " : " + e.getMessage());
			// A null return leaves m_bgm_player null, so play() skips starting this track.
			mp = null;
		}
		return mp;
	}

	public void Cleanup() {
		stop_sound();
		if (m_bgm_player != null) {
			m_bgm_player.release();
			m_bgm_player = null;
		}
	}

	private void play_sound() {
		if (!m_playing && m_enable_bgm) {
			try {
				m_bgm_player.start();
			} catch (IllegalStateException e) { }
			// The flag is set even when start threw, so a later stop still calls pause.
			m_playing = true;
		}
	}
	
	private void stop_sound() {
		if (m_playing) {
			try {
				m_bgm_player.pause();
			} catch (IllegalStateException e) { }
			m_playing = false;
		}
	}

	public void reset_sound() {
		stop_sound();
	}
	
	public void play() {
		if (m_enable_bgm && m_bgm_player != null) {
			play_sound();
		}
	}

	public void stop() {
		stop_sound();
	}

	/**
	 * m_playing stays set, so autoResume restarts only a track that play() had started.
	 */
	public void autoPause() {
		try {
			if (m_playing) {
				m_bgm_player.pause();
			}
		} catch (IllegalStateException e) { }
	}

	public void autoResume() {
		try {
			if (m_playing && m_enable_bgm) {
				m_bgm_player.start();
			}
		} catch (IllegalStateException e) { }
	}

	public void set_enable_bgm(boolean enable) {
		m_enable_bgm = enable;
	}
}
