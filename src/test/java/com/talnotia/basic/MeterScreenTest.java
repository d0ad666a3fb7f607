/*
 * Checks the meter screen's displays and buttons from input to screen. Each test starts a MeterRun
 * with a tone amplitude, lets the readings settle or steps single frames, then reads private
 * fields of the gauge, word, min/average/max, chart and number views through MeterRun.get. The
 * helpers below wrap those reads so that tests compare angles, words, word positions and the
 * chart's dot map directly. Setting MeterRun.ms_amplitude mid-test changes the tone, which moves a
 * test between 40.5 dB and 63 dB. Button state is kept in static flags such as
 * UIButtonPause.ms_get_pause and UIButtonBlack.ms_bBlack, which the tests assert after each tap.
 */
package com.talnotia.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import com.talnotia.basic.object.Entity;
import com.talnotia.basic.object.GameObject;
import com.talnotia.basic.ui.UIButtonBlack;
import com.talnotia.basic.ui.UIButtonPause;
import com.talnotia.basic.ui.UIButtonReset;
import com.talnotia.basic.ui.UIButtonSetting;
import com.talnotia.basic.ui.UIDisplayChart;
import com.talnotia.basic.ui.UIDisplayDecibel;
import com.talnotia.basic.ui.UIDisplayGauge;
import com.talnotia.basic.ui.UIDisplayThreeDecibel;
import com.talnotia.basic.ui.UIDisplayWord;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeterScreenTest {
	/**
	 * JUnit runs this after every test, pass or fail, so the MeterRun is ended even when an
	 * assertion throws.
	 */
	@After
	public void end() {
		MeterRun.end();
	}

	/**
	 * Needle angle in degrees, read from the gauge view's m_angle field.
	 */
	float angle(MeterRun run) {
		return (Float) MeterRun.get(run.view(UIDisplayGauge.class), "m_angle");
	}

	String word(MeterRun run, String field) {
		return MeterRun.get(run.view(UIDisplayWord.class), field).toString();
	}

	/**
	 * Vertical position of one of the word display's named points, such as m_pos2 or m_pos4, used
	 * to follow a word as it slides.
	 */
	float y(MeterRun run, String position) {
		return ((lib.basicapp.util.Point2) MeterRun.get(run.view(UIDisplayWord.class), position)).y;
	}

	/**
	 * The cast is unchecked because the field is read as a plain Object; its values are counted
	 * and inspected as chart dots.
	 */
	@SuppressWarnings("unchecked")
	Map<GameObject, GameObject> dots() {
		return (Map<GameObject, GameObject>) MeterRun.get(Entity.ms_gameMode, "m_gameObjMap");
	}

	@Test
	public void gaugeStandsAtOneAndAHalfDegreesPerDecibel() throws Exception {
		MeterRun run = MeterRun.started(1500);
		run.settle();
		assertEquals(60.5f, run.app().m_base_dB, 0.1f);
		// With amplitude 1500 the level is 60.5 dB, so the needle stands at -90 + 1.5 * 60.5 =
		// 0.75 degrees, and at -90 for a level of zero.
		assertEquals(-90f + 1.5f * run.app().m_base_dB, angle(run), 0.001f);
	}

	@Test
	public void wordSlidesFromQuietLibraryToLoudMusic() throws Exception {
		MeterRun run = MeterRun.started(150); // 40.5 dB
		run.settle();
		// The extra frames let the word finish changing before it is read.
		run.frames(16);
		assertEquals("QUIET", word(run, "m_furture"));

		MeterRun.ms_amplitude = 2000; // 63 dB
		run.settle();
		// Stepping one frame at a time stops on the first frame where the upcoming word changes,
		// so the slide can be watched from its start.
		for (int i = 0; i < 16 && word(run, "m_furture").equals("QUIET"); i++)
			run.frame();
		assertEquals("QUIET", word(run, "m_current"));
		assertEquals("LOUD", word(run, "m_furture"));
		// One frame into the slide, the point lies strictly between 775 and 875. Five more frames
		// bring it to rest at 875, with m_pos2 100 pixels lower at 975.
		run.frame();
		assertTrue(y(run, "m_pos4") > 775f && y(run, "m_pos4") < 875f);
		run.frames(5);
		assertEquals(875f, y(run, "m_pos4"), 0);
		assertEquals(975f, y(run, "m_pos2"), 0);
	}

	@Test
	public void wordBoundsGoToTheQuieterWord() throws Exception {
		MeterRun run = MeterRun.started(0);
		// With the meter stopped, levels are set directly through SetDecibel. Each pair sits half
		// a decibel on either side of a bound, and a value exactly on the bound keeps the quieter
		// word: 41 stays QUIET, while 41.5 becomes CON.
		run.m_activity.doStop();
		float[] levels = { 21f, 21.5f, 41f, 41.5f, 61f, 61.5f, 81f, 81.5f, 100f, 100.5f, -5f };
		String[] words = { "WHISPER", "QUIET", "QUIET", "CON", "CON", "LOUD", "LOUD", "MOTO", "MOTO", "THRE", "THRE" };
		for (int i = 0; i < levels.length; i++) {
			run.app().SetDecibel(levels[i]);
			run.frames(15);
			assertEquals("at " + levels[i], words[i], word(run, "m_furture"));
		}
	}

	@Test
	public void minAverageMaxFollowTheReadings() throws Exception {
		MeterRun run = MeterRun.started(150); // 40.5 dB
		run.settle();
		MeterRun.ms_amplitude = 2000; // 63 dB
		run.settle();
		UIDisplayThreeDecibel three = run.view(UIDisplayThreeDecibel.class);
		// Min and max are 40 and 63, the two tones truncated. The average only has to lie strictly
		// between them.
		assertEquals(40, run.number(three, "m_number_drawer"));
		long average = run.number(three, "m_number_drawer2");
		assertTrue(average > 40 && average < 63);
		assertEquals(63, run.number(three, "m_number_drawer3"));
	}

	@Test
	public void chartAddsDotsAtTheLevelAndScrollsOnceFull() throws Exception {
		MeterRun run = MeterRun.started(1500); // 60 dB: y 1539 - 3 * 60
		run.settle();
		int before = dots().size();
		run.frames(30); // 1.35 s, a dot each 3 frames (0.135 s)
		// Thirty frames add exactly 10 dots. Every dot, old or new, sits at y 1359 because the
		// level never changed.
		assertEquals(before + 10, dots().size());
		for (GameObject dot : dots().values())
			assertEquals(1359f, dot.m_pos.y, 0);

		// 960 more frames would add 320 dots, but the map stays at 300. Dots 3 pixels apart then
		// span 122 to 122 + 299 * 3 = 1019, so the chart has scrolled rather than grown.
		run.frames(960);
		float min_x = 2000, max_x = 0;
		for (GameObject dot : dots().values()) {
			min_x = Math.min(min_x, dot.m_pos.x);
			max_x = Math.max(max_x, dot.m_pos.x);
		}
		assertEquals(300, dots().size());
		assertEquals(122f, min_x, 0);
		assertEquals(1019f, max_x, 0);
	}

	@Test
	public void pauseFreezesTheDisplaysUntilTappedAgain() throws Exception {
		MeterRun run = MeterRun.started(150);
		run.settle();
		// Tapping pause sets the static flag. The angle and dot count taken here are the frozen
		// values checked below.
		run.tap(UIButtonPause.class);
		assertTrue(UIButtonPause.ms_get_pause);
		float angle = angle(run);
		int dot_count = dots().size();

		MeterRun.ms_amplitude = 2000;
		run.settle();
		run.frames(16);
		// Every display still shows the 40.5 dB tone although the input is now 63 dB: the number
		// is 40, the needle angle is unchanged, the word is QUIET, the max is 40 and no dots were
		// added.
		UIDisplayDecibel decibel = run.view(UIDisplayDecibel.class);
		assertEquals(40, run.number(decibel, "m_number_drawer"));
		assertEquals(angle, angle(run), 0);
		assertEquals("QUIET", word(run, "m_furture"));
		assertEquals(40, run.number(run.view(UIDisplayThreeDecibel.class), "m_number_drawer3"));
		assertEquals(dot_count, dots().size());

		// A second tap clears the flag, and once readings settle the number reaches 63.
		run.tap(UIButtonPause.class);
		assertFalse(UIButtonPause.ms_get_pause);
		run.settle();
		assertEquals(63, run.number(decibel, "m_number_drawer"));
	}

	@Test
	public void aThirdFingerReleasesThePressItMadeAfterTheSecondLifts() throws Exception {
		MeterRun run = MeterRun.started(150);
		// aside lies off screen at (-100, -100), so those fingers touch nothing. on_pause is the
		// point MeterRun.middle gives for the pause button.
		float[] aside = { -100, -100 };
		float[] on_pause = run.middle(UIButtonPause.class);
		run.touch(MotionEvent.ACTION_DOWN, new int[] { 0 }, aside);
		run.touch(MotionEvent.ACTION_POINTER_2_DOWN, new int[] { 0, 1 }, aside, aside);
		run.touch(MotionEvent.ACTION_POINTER_3_DOWN, new int[] { 0, 1, 2 }, aside, aside, on_pause);
		// Ids 0, 1 and 2 are down. ACTION_POINTER_2_UP lifts index 1, the second finger, which
		// leaves ids 0 and 2.
		run.touch(MotionEvent.ACTION_POINTER_2_UP, new int[] { 0, 1, 2 }, aside, aside, on_pause);
		// The third finger is now at index 1.
		run.touch(MotionEvent.ACTION_POINTER_2_UP, new int[] { 0, 2 }, aside, on_pause);
		run.touch(MotionEvent.ACTION_UP, new int[] { 0 }, aside);
		// The flag is set only if the third finger's lift counts as the release of its own press
		// on the pause button, even though it lifted from index 1 rather than 2.
		assertTrue(UIButtonPause.ms_get_pause);
	}

	@Test
	public void resetStartsMinAverageMaxAndChartAfresh() throws Exception {
		// The first tone sets the max to 63 before the reading drops to 40.5 dB. The chart object
		// is kept so it can be compared after reset.
		MeterRun run = MeterRun.started(2000); // 63 dB
		run.settle();
		MeterRun.ms_amplitude = 150; // 40.5 dB
		run.settle();
		run.frames(30);
		UIDisplayChart chart = run.view(UIDisplayChart.class);
		assertEquals(63, run.number(run.view(UIDisplayThreeDecibel.class), "m_number_drawer3"));

		// After reset a new chart object exists with fewer than 5 dots, and both min and max are
		// 40, since only the 40.5 dB tone has been heard since.
		run.tap(UIButtonReset.class);
		run.settle();
		assertNotSame(chart, run.view(UIDisplayChart.class));
		assertTrue(dots().size() < 5);
		assertEquals(40, run.number(run.view(UIDisplayThreeDecibel.class), "m_number_drawer3"));
		assertEquals(40, run.number(run.view(UIDisplayThreeDecibel.class), "m_number_drawer"));
	}

	@Test
	public void blackWhiteSwitchesTheNumberColour() throws Exception {
		MeterRun run = MeterRun.started(150);
		// The number drawer is fetched once, before either tap, so both asserts check the same
		// object's colour: 0xffffffff while ms_bBlack is set, and 0xff444444 after the second tap
		// clears it.
		Object number = MeterRun.get(run.view(UIDisplayDecibel.class), "m_number_drawer");
		run.tap(UIButtonBlack.class);
		assertTrue(UIButtonBlack.ms_bBlack);
		assertEquals(0xffffffff, MeterRun.get(number, "m_color"));

		run.tap(UIButtonBlack.class);
		assertFalse(UIButtonBlack.ms_bBlack);
		assertEquals(0xff444444, MeterRun.get(number, "m_color"));
	}

	@Test
	public void settingButtonOpensTheSettings() throws Exception {
		MeterRun run = MeterRun.started(150);
		// Robolectric records started activities instead of launching them. The next one recorded
		// must be PreferenceActi.
		run.tap(UIButtonSetting.class);
		assertEquals(PreferenceActi.class.getName(),
				shadowOf(run.m_activity).getNextStartedActivity().getComponent().getClassName());
	}
}
