package com.talnotia.basic;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.talnotia.basic.frame.GameApp;
import com.talnotia.basic.frame.GameOption;
import com.talnotia.basic.ui.UIButtonBlack;
import com.talnotia.basic.ui.UIButtonPause;
import com.talnotia.basic.ui.core.UIView;

import java.io.DataOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;

/**
 * Runs the meter as a user does under Robolectric: a tone at the microphone, DecibelActi started
 * from the launcher, the GL thread's part played (surface, then frames), taps and keys sent to the
 * activity.
 */
public class MeterRun {
	/** Amplitude of the 1000 Hz tone at the microphone; 20 * log10(amplitude / sqrt 2) dB. */
	public static volatile int ms_amplitude = 0;

	static final List<DecibelActi> ms_started = new ArrayList<DecibelActi>();

	public ActivityController<DecibelActi> m_controller;
	public DecibelActi m_activity;

	/**
	 * Puts the tone at the microphone: 256 samples (a block) each block_millis, as a device gives
	 * them each 32 ms at 8000 Hz.
	 */
	public static void feed_tone(int amplitude, final long block_millis) {
		ms_amplitude = amplitude;
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
				for (int i = 0; i < size; i++)
					data[offset + i] = (short) (ms_amplitude * Math.sin(Math.PI * i / 4));
				try {
					Thread.sleep(block_millis);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
				return size;
			}
		});
	}

	/** Statics as a new process has them. */
	public static void process_start() {
		GameOption.ms_on_calibrate_dialog = true;
		UIButtonBlack.ms_bBlack = false;
		UIButtonPause.ms_get_pause = false;
	}

	/**
	 * The options an earlier run saved: its run count and offset, with the calibrate dialog
	 * turned off.
	 */
	public static void saved_options(int run_count, float added_db) throws Exception {
		GameOption option = new GameOption();
		option.m_run_count = run_count;
		option.m_added_db = added_db;
		GameOption.ms_on_calibrate_dialog = false;
		DataOutputStream dos = new DataOutputStream(
				RuntimeEnvironment.getApplication().openFileOutput("save_file.bin", Context.MODE_PRIVATE));
		option.save(dos);
		dos.close();
		GameOption.ms_on_calibrate_dialog = true;
	}

	/** A meter on a run after the first, with no offset, the tone playing. */
	public static MeterRun started(int amplitude) throws Exception {
		return started(amplitude, 5, 0);
	}

	/** A meter after runs that saved this run count and offset, the tone playing. */
	public static MeterRun started(int amplitude, int run_count, float added_db) throws Exception {
		saved_options(run_count, added_db);
		return first_started(amplitude);
	}

	/** A meter on its first run (no save file), or after the options are written. */
	public static MeterRun first_started(int amplitude) throws Exception {
		return first_started(amplitude, 4);
	}

	/** The same, with the tone's blocks coming each block_millis. */
	public static MeterRun first_started(int amplitude, long block_millis) throws Exception {
		process_start();
		feed_tone(amplitude, block_millis);
		MeterRun run = new MeterRun();
		run.launch();
		return run;
	}

	/** Starts DecibelActi and plays the GL thread up to the main screen. */
	public void launch() {
		m_controller = Robolectric.buildActivity(DecibelActi.class).setup();
		m_activity = m_controller.get();
		ms_started.add(m_activity);
		DisplayMetrics dm = new DisplayMetrics();
		m_activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		try {
			Thread.sleep(100); // the first blocks reach the looper before the first frame
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		renderer().onSurfaceCreated(null, null);
		renderer().onSurfaceChanged(null, dm.widthPixels, dm.heightPixels);
		frames(3);
	}

	/**
	 * A new process over the same files: the application's state and the statics as a new
	 * DecibelApp and a new class loader have them.
	 */
	public static MeterRun restarted() throws Exception {
		DecibelApp app = (DecibelApp) RuntimeEnvironment.getApplication();
		app.m_gameApp = null;
		app.m_game_renderer = null;
		app.m_activity = null;
		app.m_option = new GameOption();
		return first_started(ms_amplitude);
	}

	/** After a test: no microphone thread of its meters goes on reading. */
	public static void end() {
		for (DecibelActi activity : ms_started)
			activity.doStop();
		ms_started.clear();
	}

	public GameRenderer renderer() {
		return m_activity.GetGameView().GetRenderer();
	}

	public GameApp app() {
		return renderer().GetGameApp();
	}

	/** One frame of the GL thread, 45 ms after the last, once the main looper has run. */
	public void frame() {
		idle();
		set(app(), "m_lastTick", System.currentTimeMillis() - 45);
		renderer().onDrawFrame(null);
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++)
			frame();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Waits for blocks of the current tone to reach the main looper, then plays frames enough for
	 * the displays' 0.22 s refresh.
	 */
	public void settle() throws InterruptedException {
		Thread.sleep(40);
		frames(7);
	}

	/** A finger down and up on a point of the 1080 x 1600 design area, as the display maps it. */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, new int[] { 0 }, new float[] { x, y });
		touch(MotionEvent.ACTION_UP, new int[] { 0 }, new float[] { x, y });
		frame();
	}

	/** A tap on the middle of the shown control of this class. */
	public void tap(Class<? extends UIView> type) {
		float[] middle = middle(type);
		tap(middle[0], middle[1]);
	}

	/** The design point in the middle of the shown control of this class. */
	public float[] middle(Class<? extends UIView> type) {
		UIView view = view(type);
		return new float[] { view.m_pos.x + view.m_size.x * 0.5f, view.m_pos.y + view.m_size.y * 0.5f };
	}

	/** One event of one or more fingers, finger ids[i] on design point points[i], then a frame. */
	public void touch(int action, int[] ids, float[]... points) {
		GameApp app = app();
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[ids.length];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[ids.length];
		for (int i = 0; i < ids.length; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = ids[i];
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = points[i][0] / app.m_reverseWidthRatio_for_point + app.m_offsetX_for_point;
			coords[i].y = points[i][1] / app.m_reverseHeightRatio_for_point + app.m_offsetY_for_point;
		}
		long now = android.os.SystemClock.uptimeMillis();
		m_activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, ids.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
		frame();
	}

	public boolean key(int key_code) {
		boolean down = m_activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key_code));
		m_activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key_code));
		idle();
		return down;
	}

	@SuppressWarnings("unchecked")
	public List<UIView> views() {
		return (List<UIView>) get(app().m_mainMode.m_ui_mgr, "m_uiList");
	}

	public <T extends UIView> T view(Class<T> type) {
		for (UIView view : views())
			if (type.isInstance(view))
				return type.cast(view);
		return null;
	}

	/** The number that a NumberDrawer field of the view shows. */
	public long number(UIView view, String drawer) {
		return (Long) get(get(view, drawer), "m_number");
	}

	public static Object get(Object owner, String name) {
		try {
			return field(owner.getClass(), name).get(owner);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	public static void set(Object owner, String name, Object value) {
		try {
			field(owner.getClass(), name).set(owner, value);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	static Field field(Class<?> type, String name) {
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
			}
		}
		throw new AssertionError("no field " + name + " in " + type);
	}
}
