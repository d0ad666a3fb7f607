/*
 * Switches between two looping tracks so only the chosen one sounds: each play method stops the
 * other track first. m_playing_bgm_id remembers the last chosen track, so turning music back on
 * restarts that track. All other calls go to both tracks.
 */
package com.talnotia.basic.sound;

import android.content.Context;

public class BgmSounds {
	boolean m_enable_bgm;
	int m_playing_bgm_id;
	Bgm m_bgm_1;
	Bgm m_bgm_2;
	
	BgmSounds(String path_1, String path_2, Context context) {
		m_enable_bgm = true;
		// Track 1 is the default replayed by set_enable_bgm(true) before any play call.
		m_playing_bgm_id = 1;
		m_bgm_1 = new Bgm(path_1, context);
		m_bgm_2 = new Bgm(path_2, context);
	}
	
	public void set_enable_bgm(boolean enable) {
		m_enable_bgm = enable;
		// The flag reaches both tracks before the replay below, because Bgm.play skips while
		// disabled.
		m_bgm_1.set_enable_bgm(enable);
		m_bgm_2.set_enable_bgm(enable);
		if (m_enable_bgm) {
			switch (m_playing_bgm_id) {
				case 1:
					play_1();
					break;
				case 2:
					play_2();
					break;
				default:
					break;
			}
		} else {
			m_bgm_1.stop();
			m_bgm_2.stop();
		}
	}
	
	public boolean get_enable_bgm() {
		return m_enable_bgm;
	}

	public void Cleanup() {
		m_bgm_1.Cleanup();
		m_bgm_2.Cleanup();
	}
	
	public void autoPause() {
		m_bgm_1.autoPause();
		m_bgm_2.autoPause();
	}
	
	public void autoResume() {
		m_bgm_1.autoResume();
		m_bgm_2.autoResume();
	}
	
	public void play_1() {
		m_bgm_2.stop();
		m_bgm_1.play();
		m_playing_bgm_id = 1;
	}

	public void play_2() {
		m_bgm_1.stop();
		m_bgm_2.play();
		m_playing_bgm_id = 2;
	}
	
	public void stop() {
		m_bgm_1.stop();
		m_bgm_2.stop();
	}
	
	public void reset_sound() {
		m_bgm_1.reset_sound();
		m_bgm_2.reset_sound();
	}
}
