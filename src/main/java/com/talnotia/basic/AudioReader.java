package com.talnotia.basic;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * Reads the microphone (mono, 16-bit) on a thread of its own and hands each block's level to the
 * listener, on that thread: 20 * log10 of the block's RMS amplitude, so silence reads 0 dB and a
 * full-scale square wave about 90 dB.
 */
public class AudioReader {

	public interface Listener {
		void onReadComplete(float dB);

		/** The recorder can't start (AudioRecord.ERROR), or a read failed with this code. */
		void onReadError(int error);
	}

	private Thread m_reader_thread = null;
	private volatile boolean m_running = false;

	public void startReader(final int sampleRate, final int blockSize, final Listener listener) {
		m_running = true;
		m_reader_thread = new Thread(new Runnable() {
			public void run() {
				read_loop(sampleRate, blockSize, listener);
			}
		}, "AudioReader");
		m_reader_thread.start();
	}

	/**
	 * Ends the reading thread and waits for it; does nothing when no reader runs.
	 */
	public void stopReader() {
		m_running = false;
		if (m_reader_thread != null) {
			try {
				m_reader_thread.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			m_reader_thread = null;
		}
	}

	void read_loop(int sampleRate, int blockSize, Listener listener) {
		int buffer_size = Math.max(AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT), blockSize * 2);
		AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,
				AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, buffer_size);

		if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
			recorder.release();
			listener.onReadError(AudioRecord.ERROR);
			return;
		}

		short[] block = new short[blockSize];
		recorder.startRecording();
		while (m_running) {
			int count = recorder.read(block, 0, blockSize);
			if (count < 0) {
				listener.onReadError(count);
				break;
			}
			listener.onReadComplete(level_dB(block, count));
		}
		recorder.stop();
		recorder.release();
	}

	static float level_dB(short[] block, int count) {
		double sum = 0;
		for (int i = 0; i < count; i++) {
			sum += (double) block[i] * block[i];
		}
		double rms = count > 0 ? Math.sqrt(sum / count) : 0;
		return rms > 0 ? (float) (20.0 * Math.log10(rms)) : 0.0f;
	}
}
