/*
 * Feeds AudioReader a scripted microphone under Robolectric: a silent block, then a full-scale
 * block, then a failed read. It checks the two levels and the error code that the listener
 * receives on the reader thread.
 */
package com.talnotia.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.AudioRecord;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

@RunWith(RobolectricTestRunner.class)
public class AudioReaderTest {

	@Test
	public void silenceReadsZeroAndAFailedReadEndsTheReader() throws Exception {
		final float[] levels = new float[2];
		final int[] error = { 0 };
		final CountDownLatch done = new CountDownLatch(1);
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			int m_block = 0;

			public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
				for (int i = 0; i < size; i++)
					data[offset + i] = (short) (m_block == 0 ? 0 : 32767);
				// Reads 0 and 1 return the whole block. The third returns the error code, which
				// read_loop hands to onReadError before leaving its loop, so only two levels ever
				// arrive.
				return m_block++ < 2 ? size : AudioRecord.ERROR_INVALID_OPERATION;
			}
		});
		AudioReader reader = new AudioReader();
		reader.startReader(8000, 256, new AudioReader.Listener() {
			int m_count = 0;

			public void onReadComplete(float dB) {
				levels[m_count++] = dB;
			}

			public void onReadError(int code) {
				error[0] = code;
				done.countDown();
			}
		});
		// The latch only falls in onReadError, after both levels are stored; stopReader then joins
		// the ending thread before the asserts read the arrays.
		assertTrue(done.await(5, TimeUnit.SECONDS));
		reader.stopReader();
		assertEquals(0f, levels[0], 0);
		assertEquals(90.3f, levels[1], 0.01f); // full scale: 20 * log10(32767)
		assertEquals(AudioRecord.ERROR_INVALID_OPERATION, error[0]);
	}
}
