/*
 * Checks the settings round trip and the meter activity's lifecycle work. open_settings taps the
 * setting button, pauses the meter, and builds PreferenceActi from the recorded intent.
 * switch_and_return clicks preference rows by their order, finishes the settings, and resumes the
 * meter for one frame. Tests then check the static DecibelActi.ms_display_* flags, the hidden or
 * shown views, the wake lock, the microphone, the volume keys and the banner's lifecycle.
 */
package com.talnotia.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceScreen;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.draranor.SoundMeter.R;
import com.google.android.gms.ads.AdView;
import com.talnotia.basic.ui.UIButtonPause;
import com.talnotia.basic.ui.UIButtonReset;
import com.talnotia.basic.ui.UIButtonSetting;
import com.talnotia.basic.ui.UIDisplayChart;
import com.talnotia.basic.ui.UIDisplayDecibel;
import com.talnotia.basic.ui.UIDisplayGauge;
import com.talnotia.basic.ui.UIDisplayThreeDecibel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * Keys of the five checkbox preferences, all expected to be checked at first.
	 */
	static final String[] ms_keys = { "display_gauge", "display_chart", "display_reset", "display_pause", "keep_screen_on" };

	@After
	public void end() {
		MeterRun.end();
	}

	/** A tap on the setting button; the meter is paused while PreferenceActi shows. */
	static PreferenceActi open_settings(MeterRun run) {
		run.tap(UIButtonSetting.class);
		Intent intent = shadowOf(run.m_activity).getNextStartedActivity();
		// Building a second activity does not pause the meter here, so the test pauses it before
		// PreferenceActi is set up.
		run.m_controller.pause();
		PreferenceActi settings = Robolectric.buildActivity(PreferenceActi.class, intent).setup().get();
		MeterRun.idle();
		return settings;
	}

	/** A tap on the switch's row, then back to the meter. */
	static void switch_and_return(MeterRun run, PreferenceActi settings, String... keys) {
		PreferenceScreen screen = settings.getPreferenceScreen();
		for (String key : keys)
			settings.getListView().performItemClick(null, screen.findPreference(key).getOrder(), 0);
		settings.finish();
		// Resuming and drawing one frame lets the meter take up the changed switches before the
		// test checks them.
		run.m_controller.resume();
		run.frame();
	}

	@Test
	public void settingsShowFiveSwitchesAndApplyOnReturn() throws Exception {
		MeterRun run = MeterRun.started(1500);
		run.settle();
		PreferenceActi settings = open_settings(run);
		assertEquals(5, settings.getPreferenceScreen().getPreferenceCount());
		for (String key : ms_keys)
			assertTrue(((CheckBoxPreference) settings.findPreference(key)).isChecked());
		// All switches but keep_screen_on are turned off.
		switch_and_return(run, settings, "display_gauge", "display_chart", "display_reset", "display_pause");
		assertFalse(DecibelActi.ms_display_gauge || DecibelActi.ms_display_chart || DecibelActi.ms_display_reset
				|| DecibelActi.ms_display_pause);

		// With the gauge, chart, reset and pause hidden, a new tone and taps on reset and pause
		// change nothing. The angle and chart position stay, the min/average/max view is the same
		// object, and the pause flag stays clear.
		float angle = (Float) MeterRun.get(run.view(UIDisplayGauge.class), "m_angle");
		Object dots = MeterRun.get(run.view(UIDisplayChart.class), "m_current_pos_x");
		UIDisplayThreeDecibel three = run.view(UIDisplayThreeDecibel.class);
		MeterRun.ms_amplitude = 150;
		run.settle();
		run.tap(UIButtonReset.class);
		run.tap(UIButtonPause.class);
		assertEquals(angle, (Float) MeterRun.get(run.view(UIDisplayGauge.class), "m_angle"), 0);
		assertEquals(dots, MeterRun.get(run.view(UIDisplayChart.class), "m_current_pos_x"));
		assertSame(three, run.view(UIDisplayThreeDecibel.class));
		assertFalse(UIButtonPause.ms_get_pause);

		// Turning the four back on restores them: the needle follows the tone again at -90 + 1.5
		// degrees per decibel, and a pause tap sets the flag.
		switch_and_return(run, open_settings(run), "display_gauge", "display_chart", "display_reset", "display_pause");
		assertTrue(DecibelActi.ms_display_gauge && DecibelActi.ms_display_chart && DecibelActi.ms_display_reset
				&& DecibelActi.ms_display_pause);
		run.settle();
		assertEquals(-90f + 1.5f * run.app().m_base_dB, (Float) MeterRun.get(run.view(UIDisplayGauge.class), "m_angle"), 0.001f);
		run.tap(UIButtonPause.class);
		assertTrue(UIButtonPause.ms_get_pause);
	}

	@Test
	public void keepScreenOnHoldsAWakeLockWhileResumed() throws Exception {
		MeterRun run = MeterRun.started(1500);
		// A wake lock is held while the meter is resumed and released once open_settings pauses
		// it. With keep_screen_on turned off, resuming takes none, so the latest lock is null
		// after the clear.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		PreferenceActi settings = open_settings(run);
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());

		ShadowPowerManager.clearWakeLocks();
		switch_and_return(run, settings, "keep_screen_on");
		assertNull(ShadowPowerManager.getLatestWakeLock());
	}

	@Test
	public void volumeKeysStepTheMusicVolumeWithinItsRange() throws Exception {
		MeterRun run = MeterRun.started(1500);
		AudioManager audio = (AudioManager) run.m_activity.getSystemService(Context.AUDIO_SERVICE);
		// From one step below max, two volume-up presses reach max and stop there. From 1, two
		// volume-down presses reach 0 and stop. run.key must return true for each checked press,
		// MENU included.
		int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, max - 1, 0);
		assertTrue(run.key(KeyEvent.KEYCODE_VOLUME_UP));
		run.key(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
		run.key(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertTrue(run.key(KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue(run.key(KeyEvent.KEYCODE_MENU));
	}

	@Test
	public void microphoneStopsForTheSettingsAndStartsOnResume() throws Exception {
		MeterRun run = MeterRun.started(150); // 40.5 dB
		run.settle();
		// While the settings cover the meter, a 63 dB tone leaves m_base_dB at 40.5, so no new
		// reading is taken. After the return the number reaches 63.
		PreferenceActi settings = open_settings(run);
		MeterRun.ms_amplitude = 2000; // 63 dB
		run.settle();
		assertEquals(40.5f, run.app().m_base_dB, 0.1f);

		switch_and_return(run, settings);
		run.settle();
		assertEquals(63, run.number(run.view(UIDisplayDecibel.class), "m_number_drawer"));
	}

	@Test
	public void bannerIsShownAndFollowsTheActivity() throws Exception {
		MeterRun run = MeterRun.started(1500);
		// The banner layer is visible and its first child is the AdView. That view answers each
		// load with no fill on the main looper, so the activity's m_admob flag reads AD_FLAG_FAIL.
		ViewGroup layer = run.m_activity.findViewById(R.id.ad_layer);
		assertEquals(View.VISIBLE, layer.getVisibility());
		AdView ad = (AdView) layer.getChildAt(0);
		Object admob = MeterRun.get(run.m_activity, "m_admob");
		assertEquals("AD_FLAG_FAIL", MeterRun.get(admob, "m_ad_flag").toString());

		// Pausing, resuming and destroying the activity reach the AdView, as its m_paused and
		// m_destroyed fields show.
		run.m_controller.pause();
		assertEquals(true, MeterRun.get(ad, "m_paused"));
		run.m_controller.resume();
		assertEquals(false, MeterRun.get(ad, "m_paused"));
		run.m_controller.pause().stop().destroy();
		assertEquals(true, MeterRun.get(ad, "m_destroyed"));
	}
}
