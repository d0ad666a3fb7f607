package com.talnotia.basic;

import com.talnotia.basic.ui.UIDisplayDecibel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: the meter, started as the launcher starts it, hears a 1000 Hz tone of the
 * amplitude given by -Damplitude (0 to 32767) at a device's pace, and prints the number it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MeterExample {

	@Test
	public void run() throws Exception {
		int amplitude = Integer.parseInt(System.getProperty("amplitude", "1000"));
		MeterRun.saved_options(5, 0);
		MeterRun run = MeterRun.first_started(amplitude, 32);
		long start = System.currentTimeMillis();
		for (int frame = 1; System.currentTimeMillis() - start < 3000; frame++) {
			Thread.sleep(16);
			MeterRun.idle();
			run.renderer().onDrawFrame(null);
			if (frame % 30 == 0)
				System.out.printf("%.1f s: amplitude %d, the meter shows %d dB%n",
						(System.currentTimeMillis() - start) / 1000.0, amplitude,
						run.number(run.view(UIDisplayDecibel.class), "m_number_drawer"));
		}
		MeterRun.end();
	}
}
