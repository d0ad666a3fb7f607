/*
 * Drives the meter through MeterRun to check calibration: plus and minus move m_added_dB, save
 * writes it to save_file.bin for the next start, and cancel or back bring back the value from
 * before. It also checks the first-run calibrate dialog, whose flag
 * GameOption.ms_on_calibrate_dialog is kept in the save file, the rating dialog that the back key
 * opens on a second run, and how the saved run count grows. After each test, end stops every
 * meter's microphone thread.
 */
package com.talnotia.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.talnotia.basic.frame.GameOption;
import com.talnotia.basic.ui.UIButtonCalibration;
import com.talnotia.basic.ui.UIButtonCancel;
import com.talnotia.basic.ui.UIButtonMinus;
import com.talnotia.basic.ui.UIButtonPlus;
import com.talnotia.basic.ui.UIButtonSave;
import com.talnotia.basic.ui.UIDisplayCalibrate;
import com.talnotia.basic.ui.UIDisplayDecibel;
import com.talnotia.basic.ui.core.UIView;

import java.io.DataInputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CalibrationTest {
	@After
	public void end() {
		MeterRun.end();
	}

	/**
	 * Each tap also plays one frame, so every press is handled before the next.
	 */
	static void taps(MeterRun run, Class<? extends UIView> button, int count) {
		for (int i = 0; i < count; i++)
			run.tap(button);
	}

	/** The options in save_file.bin; the dialog's flag comes back through the static. */
	static GameOption saved() throws Exception {
		GameOption option = new GameOption();
		DataInputStream dis = new DataInputStream(RuntimeEnvironment.getApplication().openFileInput("save_file.bin"));
		option.load(dis);
		dis.close();
		return option;
	}

	/** Starts the meter's last started activity, RatingDialogActi, which shows its dialog. */
	static RatingDialogActi dialog_acti(MeterRun run) {
		// Takes the intent that the meter's activity started last, and fails if it did not start
		// RatingDialogActi.
		Intent intent = shadowOf(run.m_activity).getNextStartedActivity();
		assertEquals(RatingDialogActi.class.getName(), intent.getComponent().getClassName());
		// setup runs the activity up to resumed, which is when its dialog shows.
		return Robolectric.buildActivity(RatingDialogActi.class, intent).setup().get();
	}

	static AlertDialog dialog_of(MeterRun run) {
		dialog_acti(run);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling the main looper lets the work posted by the click run, such as finishing or
		// starting activities.
		MeterRun.idle();
	}

	static String text(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	@Test
	public void plusAndMinusMoveTheOffsetWithinForty() throws Exception {
		MeterRun run = MeterRun.started(1500); // 60.5 dB
		run.tap(UIButtonCalibration.class);
		assertEquals("UI_MODE_CALIBRATION", run.app().m_mainMode.m_ui_mgr.m_uiMode.toString());
		assertNotNull(run.view(UIDisplayCalibrate.class));

		taps(run, UIButtonPlus.class, 3);
		assertEquals(3f, run.app().m_added_dB, 0);
		run.settle();
		// The tone's 60.5 dB plus an offset of 3 is 63.5, and the display shows 63.
		assertEquals(63, run.number(run.view(UIDisplayDecibel.class), "m_number_drawer"));

		// 3 + 38 would be 41, but the offset stops at 40; from there, 81 minus taps would reach
		// -41 and stop at -40, so 60.5 - 40 = 20.5 shows as 20.
		taps(run, UIButtonPlus.class, 38);
		assertEquals(40f, run.app().m_added_dB, 0);
		taps(run, UIButtonMinus.class, 81);
		assertEquals(-40f, run.app().m_added_dB, 0);
		run.settle();
		assertEquals(20, run.number(run.view(UIDisplayDecibel.class), "m_number_drawer"));
	}

	@Test
	public void saveKeepsTheOffsetForTheNextStart() throws Exception {
		MeterRun run = MeterRun.started(1500);
		run.tap(UIButtonCalibration.class);
		taps(run, UIButtonPlus.class, 5);
		run.tap(UIButtonSave.class);
		assertEquals("UI_MODE_MAIN", run.app().m_mainMode.m_ui_mgr.m_uiMode.toString());
		assertEquals(5f, saved().m_added_db, 0);

		MeterRun next = MeterRun.restarted();
		assertEquals(5f, next.app().m_added_dB, 0);
		next.settle();
		// 60.5 dB plus the saved 5 is 65.5, shown as 65.
		assertEquals(65, next.number(next.view(UIDisplayDecibel.class), "m_number_drawer"));
	}

	@Test
	public void cancelAndBackBringBackTheOffset() throws Exception {
		// Saved run count 5 and offset 2; the four plus taps would raise the offset to 6 until
		// cancel.
		MeterRun run = MeterRun.started(1500, 5, 2);
		run.tap(UIButtonCalibration.class);
		taps(run, UIButtonPlus.class, 4);
		run.tap(UIButtonCancel.class);
		assertEquals(2f, run.app().m_added_dB, 0);
		assertEquals("UI_MODE_MAIN", run.app().m_mainMode.m_ui_mgr.m_uiMode.toString());

		run.tap(UIButtonCalibration.class);
		taps(run, UIButtonMinus.class, 3);
		run.key(KeyEvent.KEYCODE_BACK);
		// Unlike a tap, key plays no frame of its own, so two frames run before the checks.
		run.frames(2);
		assertEquals(2f, run.app().m_added_dB, 0);
		assertEquals("UI_MODE_MAIN", run.app().m_mainMode.m_ui_mgr.m_uiMode.toString());
	}

	@Test
	public void firstRunDialogOkStopsItOnceSaved() throws Exception {
		MeterRun run = MeterRun.first_started(1500);
		AlertDialog dialog = dialog_of(run);
		// The dialog's negative button carries the calibrate dialog's ok text.
		assertEquals(text(com.draranor.SoundMeter.R.string.calibrate_dialog_ok),
				dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(GameOption.ms_on_calibrate_dialog);

		run.key(KeyEvent.KEYCODE_BACK);
		MeterRun next = MeterRun.restarted();
		// No started activity on the next start means the dialog did not come back.
		assertNull(shadowOf(next.m_activity).getNextStartedActivity());
	}

	@Test
	public void firstRunDialogCloseAndBackLeaveItToComeAgain() throws Exception {
		MeterRun run = MeterRun.first_started(1500);
		click(dialog_of(run), DialogInterface.BUTTON_POSITIVE);
		assertTrue(GameOption.ms_on_calibrate_dialog);
		run.key(KeyEvent.KEYCODE_BACK);

		MeterRun next = MeterRun.restarted();
		AlertDialog dialog = dialog_of(next);
		dialog.onBackPressed();
		assertFalse(dialog.isShowing());
		// Closing the dialog with back leaves the flag set, and the back key on the main screen
		// then saves it still set.
		assertTrue(GameOption.ms_on_calibrate_dialog);
		next.key(KeyEvent.KEYCODE_BACK);
		assertTrue(saved().ms_on_calibrate_dialog);
	}

	@Test
	public void backOnTheMainScreenSavesTheOptionsAndQuits() throws Exception {
		MeterRun run = MeterRun.started(1500, 5, 3);
		run.key(KeyEvent.KEYCODE_BACK);
		GameOption option = saved();
		// The saved count 5 comes back as 6, and with the dialog flag off, no activity is started
		// on quitting.
		assertEquals(6, option.m_run_count);
		assertEquals(3f, option.m_added_db, 0);
		assertFalse(GameOption.ms_on_calibrate_dialog);
		assertNull(shadowOf(run.m_activity).getNextStartedActivity());
	}

	@Test
	public void secondRunBackShowsTheRatingDialog() throws Exception {
		// With a saved run count of 1, this run is the second, and its back key finishes the meter
		// and starts RatingDialogActi.
		MeterRun run = MeterRun.started(1500, 1, 0);
		run.key(KeyEvent.KEYCODE_BACK);
		assertTrue(run.m_activity.isFinishing());
		RatingDialogActi acti = dialog_acti(run);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(text(com.draranor.SoundMeter.R.string.rating_dialog_title),
				shadowOf(dialog).getTitle().toString());
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		// The negative button opens the app's store page and finishes the dialog activity.
		Intent market = shadowOf(acti).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.draranor.SoundMeter", market.getDataString());
		assertTrue(acti.isFinishing());

		// A second dialog activity, built with no intent: its positive button only finishes it.
		RatingDialogActi again = Robolectric.buildActivity(RatingDialogActi.class).setup().get();
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(again.isFinishing());
		assertNull(shadowOf(again).getNextStartedActivity());
	}

	@Test
	public void eachRunThatSavesCountsOneMore() throws Exception {
		MeterRun run = MeterRun.started(1500, 3, 0);
		run.tap(UIButtonCalibration.class);
		run.tap(UIButtonSave.class);
		run.key(KeyEvent.KEYCODE_BACK);

		MeterRun next = MeterRun.restarted();
		// The saved 3 becomes 5 at the second start: one for this run, even though it saved twice
		// (save button and back key), and one for the restarted run.
		assertEquals(5, MeterRun.get(next.app(), "m_app_run_count"));
	}
}
