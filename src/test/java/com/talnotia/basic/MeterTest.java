/*
 * Checks the decibel figures the meter reaches from a steady tone. The number display drops the
 * fraction, and a level pushed below zero by an added offset shows 0 and leaves the needle at -90
 * degrees. Each test starts a MeterRun, settles it and reads private view fields through
 * MeterRun.get.
 */
package com.talnotia.basic;

import static org.junit.Assert.assertEquals;

import com.talnotia.basic.ui.UIDisplayDecibel;
import com.talnotia.basic.ui.UIDisplayGauge;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeterTest {
	/**
	 * Ends the MeterRun after every test, including one that fails.
	 */
	@After
	public void end() {
		MeterRun.end();
	}

	@Test
	public void toneLevelReachesTheNumberTruncated() throws Exception {
		// 20 * log10(150 / sqrt 2) = 40.5 dB, 20 * log10(1500 / sqrt 2) = 60.5 dB
		MeterRun run = MeterRun.started(150);
		run.settle();
		UIDisplayDecibel decibel = run.view(UIDisplayDecibel.class);
		// 40.5 dB shows 40 here, and 60.5 dB shows 60 below.
		assertEquals(40, run.number(decibel, "m_number_drawer"));

		MeterRun.ms_amplitude = 1500;
		run.settle();
		assertEquals(60, run.number(decibel, "m_number_drawer"));
	}

	@Test
	public void levelBelowZeroShowsZeroAndHoldsTheNeedle() throws Exception {
		MeterRun run = MeterRun.started(100, 5, -40); // 37 dB - 40 dB
		run.settle();
		assertEquals(-40f, run.app().m_added_dB, 0);
		assertEquals(0, run.number(run.view(UIDisplayDecibel.class), "m_number_drawer"));
		assertEquals(-90f, (Float) MeterRun.get(run.view(UIDisplayGauge.class), "m_angle"), 0);
	}
}
