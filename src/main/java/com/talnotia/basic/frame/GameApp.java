/*
 * Drives the app's single active mode (a MainMode) and links it to the Android application, sound
 * and bitmap managers. The renderer calls update and draw each frame. Touch input goes to the mode
 * in screen pixels, together with a scale mapping between the fixed 1080x1600 design space and the
 * real surface. Requests to switch the UI between main and calibration are only queued in
 * m_mode_change and applied at the start of the next update. Quitting, dialogs, saving and ads are
 * passed to the DecibelApp reached through m_context, so InitVars must run before any of those
 * calls.
 */
package com.talnotia.basic.frame;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.talnotia.basic.DecibelActi;
import com.talnotia.basic.DecibelApp;
import com.talnotia.basic.GameRenderer;
import com.talnotia.basic.bitmapmgr.BitmapMgr;
import com.talnotia.basic.object.Entity;
import com.talnotia.basic.sound.SoundMgr;
import com.talnotia.basic.ui.UIButtonBlack;
import com.talnotia.basic.ui.UIButtonCancel;
import com.talnotia.basic.ui.core.UIView;

public class GameApp {

	/**
	 * Design-space size; all game layout is in these units, and SetResolution fits this aspect
	 * ratio inside the real surface with centred bars.
	 */
	static public final float ms_orgWidth = 1080.f, ms_orgHeight = 1600.f;
	public static boolean ms_show_debug = false;

	//////////////////////////////////////////////////////////////
	//
	// vairable
	//
	//////////////////////////////////////////////////////////////

	// graphic resource

	public Context					m_context;
	public Resources				m_res;

	public BitmapMgr		        m_bitmap_mgr = new BitmapMgr();
	/**
	 * Decode options for GetBmp; Init turns off density scaling so decoded bitmaps keep their
	 * pixel size.
	 */
	public BitmapFactory.Options	m_bmpOption  = new BitmapFactory.Options();

	// mode

	Mode		m_mode;
	/**
	 * m_mode is what update, draw and touch dispatch to; m_mainMode is the same object, kept typed
	 * so its UI manager can be switched.
	 */
	public MainMode m_mainMode;

	// option

	int 	m_app_run_count = 0;
	boolean m_rate_message_show = false;

	/**
	 * Guards InitGame so loading of data, bitmaps and sounds happens at most once per instance.
	 */
	boolean                 m_init_game = false;
	boolean                 m_bGameIsInProgress = false;
	boolean                 m_quit_game = false;
	boolean					m_onetime_quit_game = true;
	/**
	 * Lets only the first OnSurfaceChanged reach the mode; later surface changes are ignored.
	 */
	boolean					m_bOneTimeResolution = true;
	private SoundMgr		m_sound_mgr;

		// fps

	long m_lastTick;
	public float m_fps = 0.0f;

	// screen reolution

	public float m_width         = ms_orgWidth;
	public float m_height        = ms_orgHeight;
	public float m_adjHeight     = ms_orgHeight;
	public float m_offsetX       = 0.f;
	public float m_offsetY       = 0.f;
	public float m_offsetX_no_ad = 0.f;
	public float m_offsetY_no_ad = 0.f;
	/**
	 * Physical screen size from set_screen_res; only the *_for_point values in SetResolution are
	 * derived from it.
	 */
	float m_screen_width  = ms_orgWidth;
	float m_screen_height = ms_orgHeight;
	public float m_widthRatio 		       = 1.f;
	public float m_heightRatio 	           = 1.f;
	public float m_reverseWidthRatio 	   = 1.f;
	public float m_reverseHeightRatio 	   = 1.f;
	public float m_offsetX_for_point = 0.f;
	public float m_offsetY_for_point = 0.f;
	public float m_reverseWidthRatio_for_point 	 = 1.f;
	public float m_reverseHeightRatio_for_point  = 1.f;
	public float m_widthRatio_no_ad 	   = 1.f;
	public float m_heightRatio_no_ad       = 1.f;

	// etc

	boolean m_ad_load_success = false;
	boolean m_ad_view_is_visible = false;
	boolean m_inter_ad_load_finished = false;

	//////////////////////////////////////////////////////////////
	//
	// project
	//
	//////////////////////////////////////////////////////////////

	public float 		m_base_dB = 0.0f;
	/**
	 * Calibration offset, restored from the saved option in LoadData and written back by SaveData.
	 */
	public float 		m_added_dB = 0.0f;

	public enum MODE_CHANGE {
		NO_MODE_CHANGE,
		MAIN_MODE_TO_CALIBRATION_MODE,
		CALIBRATION_MODE_TO_MAIN_MODE,
	}
	/**
	 * Pending UI switch; holds at most one request, and a later request overwrites an earlier one
	 * before it is applied.
	 */
	public MODE_CHANGE		m_mode_change = MODE_CHANGE.NO_MODE_CHANGE;

	/**
	 * Applies the queued switch on the update path and resets the request, so each request takes
	 * effect once. Returning to main also sets UIButtonBlack.ms_number_toggle.
	 */
	void ModeChangeStack() {
		switch(m_mode_change) {
		case MAIN_MODE_TO_CALIBRATION_MODE :
			m_mainMode.m_ui_mgr.SetUIMode(UIView.UI_MODE.UI_MODE_CALIBRATION);
			m_mode_change = MODE_CHANGE.NO_MODE_CHANGE;
			break;
		case CALIBRATION_MODE_TO_MAIN_MODE :
			m_mainMode.m_ui_mgr.SetUIMode(UIView.UI_MODE.UI_MODE_MAIN);
			UIButtonBlack.ms_number_toggle = true;
			m_mode_change = MODE_CHANGE.NO_MODE_CHANGE;
			break;
		default :
			break;
		}
	}

	public void MainModeToCalibrationMode() {
		m_mode_change = MODE_CHANGE.MAIN_MODE_TO_CALIBRATION_MODE;
	}

	public void CalibrationModeToMainMode() {
		m_mode_change = MODE_CHANGE.CALIBRATION_MODE_TO_MAIN_MODE;
	}

	public void SetDecibel(float db) {
		m_base_dB = db;
	}

	//////////////////////////////////////////////////////////////
	//
	// initialize
	//
	//////////////////////////////////////////////////////////////

	public GameApp(Context context, GameRenderer renderer) {
		// Order matters: resolution defaults first, the sound manager before InitVars, then the
		// renderer into the bitmap manager, the tick seed, the main mode, and finally the ad
		// request, which needs m_context.
		SetResolution(ms_orgWidth, ms_orgHeight);

		m_sound_mgr = new SoundMgr(context);
		InitVars(context);

		SetRenderer(renderer);
		Init();

		InitLogo();

		ShowAdView();
	}

	public void InitVars(Context context) {
		m_context = context;

		// Also publishes this app and the bitmap manager through Entity statics, so game objects
		// can reach them without a reference being passed.
		m_bitmap_mgr.set_res(m_context.getResources());

		Entity.ms_gameApp = this;
		Entity.ms_bitmap_mgr = m_bitmap_mgr;
	}

	/**
	 * Rebinds the context, Entity statics and renderer on an existing instance without recreating
	 * the mode or its state.
	 */
	public void ReInitStatic(Context context, GameRenderer renderer) {
		InitVars(context);
		SetRenderer(renderer);
	}

	public void SetRenderer(GameRenderer renderer) {
		m_bitmap_mgr.SetRenderer(renderer);
	}

	public void Init() {
		m_lastTick = System.currentTimeMillis();
		m_bmpOption.inScaled = false;
	}

	void InitLogo() {
		m_mainMode = new MainMode();
		m_mode     = m_mainMode;
	}

	void InitGame() {
		// Loads saved options before bitmaps and sounds, then starts with both music and effects
		// disabled.
		if(!m_init_game) {
			m_init_game = true;

			LoadData();
			m_bitmap_mgr.LoadImageFileSize();
			m_bitmap_mgr.LoadBmp();
			m_sound_mgr.pre_load_sounds();

			ApplySoundOption(false, false);

			// Shown only while GameOption.ms_on_calibrate_dialog is true; that flag is restored
			// from storage by GameOption.load.
			show_calibration_dialog();
		}
	}

	public void SaveData () {
		DecibelApp app = (DecibelApp)m_context.getApplicationContext();
		// Saves the options in memory, with this run counted, and the new offset.
		app.m_option.m_added_db = m_added_dB;
		app.OnRequestSave();
	}

	public void LoadData () {
		DecibelApp 		app = (DecibelApp)m_context.getApplicationContext();
		// The run count is incremented in memory here; it reaches storage only when SaveData
		// triggers a save.
		app.LoadData();
		app.m_option.m_run_count ++;
		m_app_run_count = app.m_option.m_run_count;
		m_added_dB = app.m_option.m_added_db;
	}

	//////////////////////////////////////////////////////////////
	//
	// internal Function
	//
	//////////////////////////////////////////////////////////////

	void show_calibration_dialog() {
		if(GameOption.ms_on_calibrate_dialog == true) {
			DecibelApp app = (DecibelApp)m_context.getApplicationContext();
			DecibelActi ac = app.GetActivity();
			ac.OnRequestShowCalibrateDialog();
		}
	}

	public void ApplySoundOption(boolean bgm, boolean sound) {
		SetEnableBgm(bgm);
		SetEnableSound(sound);
	}

	/**
	 * Clamps the gap to 0..45 ms and then rescales it; a 120 ms stall gives 0.045 s, and a clock
	 * that moved backwards gives 0. Each call advances m_lastTick, so only one caller per frame
	 * should use it.
	 */
	public float GetElapsedSecond() {
		long tick = System.currentTimeMillis();

		long elapsed = tick - m_lastTick;
		if(elapsed > 45)
			elapsed = 45;
		if(elapsed < 0)
			elapsed = 0;

		float elapsedSecond = elapsed * 0.001f;
		m_lastTick = tick;

		return elapsedSecond;
	}

	public long GetCurTick() {
		return System.currentTimeMillis();
	}

	public Bitmap GetBmp(int imageName) {
		return BitmapFactory.decodeResource(m_res, imageName, m_bmpOption);
	}

	//////////////////////////////////////////////////////////////
	//
	// update and draw
	//
	//////////////////////////////////////////////////////////////

	public void update() {
		// The queued UI switch is applied before the frame is timed and the mode updated, so this
		// frame already runs in the new UI mode.
		ModeChangeStack();
		float elapsedSecond = GetElapsedSecond();

		m_mode.update(elapsedSecond);
	}

	public void draw(GameRenderer canvas) {
		m_mode.draw(canvas);
	}

	private void resume_sound() {
		m_sound_mgr.on_resume();
	}

	private void resume_bgm() {
		m_sound_mgr.on_resume_bgm();
	}

	public void updateTouchPos(float x, float y, int action, int pointerId, boolean bPointerUp) {
		m_mode.updateTouchPos(x, y, action, pointerId, bPointerUp);
	}

	public void OnSurfaceChanged() {
		if(m_bOneTimeResolution) {
			m_bOneTimeResolution = false;
			if(m_mode != null) {
				m_mode.OnSurfaceChanged();
			}
		}
	}

	public void PlaySound(int res_id) {
		m_sound_mgr.play(res_id);
	}

	public void PlaySound(String szFileName) {
		m_sound_mgr.play(szFileName);
	}

	//////////////////////////////////////////////////////////////
	//
	// Interface With GameApp
	//
	//////////////////////////////////////////////////////////////

	public void OnBackKeyPressed() {
		// In main mode, only on the second launch, the first back press shows the rate dialog once
		// per instance; any other press quits. In calibration mode it restores the offset buffered
		// by UIButtonCancel and queues the return to main. Other UI modes do nothing.
		switch(m_mainMode.m_ui_mgr.m_uiMode) {
		case UI_MODE_MAIN :
			boolean rate_show_count = (m_app_run_count == 2);
			DecibelApp app = (DecibelApp)m_context.getApplicationContext();

			if(rate_show_count && m_rate_message_show == false) {
				m_rate_message_show = true;
				DecibelActi ac = app.GetActivity();
				ac.OnRequestShowRateDialog();
			} else {
				app.OnRequestQuit();
			}
			break;
		case UI_MODE_CALIBRATION :
			m_added_dB = UIButtonCancel.ms_buffer_added_dB;
			m_mode_change = MODE_CHANGE.CALIBRATION_MODE_TO_MAIN_MODE;
			break;
		}
	}

	//////////////////////////////////////////////////////////////
	//
	// exposed Function
	//
	//////////////////////////////////////////////////////////////

	public void SetEnableSound(boolean enableSound) { m_sound_mgr.set_enable_sound(enableSound); }
	public boolean GetEnableSound() {return m_sound_mgr.get_enable_sound(); }

	public boolean GetEnableBgm() {
		return m_sound_mgr.GetEnableBgm();
	}

	public void  SetEnableBgm(boolean enable)
	{
		m_sound_mgr.SetEnableBgm(enable);
	}

	public void on_pause_sound() {
		m_sound_mgr.on_pause();
	}

	// quit game

	public void Quit() {
		m_quit_game = true;
	}

	public boolean is_quit_game() {
		return m_quit_game;
	}

	// screen reolution

	public void set_screen_res(int width, int height) {
		m_screen_width  = width;
		m_screen_height = height;
	}

	/**
	 * Fits the 1080x1600 design area inside the surface. Example 1440x2560: ratio 1.78 is not
	 * below 1.48, so m_adjHeight = 1440*1600/1080 = 2133.33, m_offsetY = (2560-2133.33)/2 =
	 * 213.33, both ratios are 1.333 and both reverse ratios are 0.75.
	 */
	public void SetResolution(float newWidth, float newHeight) {
		m_width = newWidth;
		m_height = newHeight;

		final float org_ratio = ms_orgHeight / ms_orgWidth;
		float ratio = newHeight / newWidth;
		// A wider surface than the design gives side bars (m_offsetX); otherwise the bars go at
		// top and bottom (m_offsetY).
		if(ratio < org_ratio) {
			m_adjHeight     = newHeight;
			float adjWidth  = newHeight * ms_orgWidth / ms_orgHeight;
			m_offsetX       = (newWidth - adjWidth) * 0.5f;
			m_offsetY       = 0.f;
			m_widthRatio 	= adjWidth / ms_orgWidth;
			m_heightRatio 	= newHeight / ms_orgHeight;
			m_reverseWidthRatio = ms_orgWidth  / adjWidth;
			m_reverseHeightRatio = ms_orgHeight / newHeight;
		}
		else {
			m_adjHeight     = newWidth  * ms_orgHeight / ms_orgWidth;
			m_offsetX       = 0.f;
			m_offsetY       = (newHeight - m_adjHeight) * 0.5f;
			m_widthRatio 	= newWidth / ms_orgWidth;
			m_heightRatio 	= m_adjHeight / ms_orgHeight;
			m_reverseWidthRatio = ms_orgWidth  / newWidth;
			m_reverseHeightRatio = ms_orgHeight / m_adjHeight;
		}

		// Repeats the fit using the physical screen size. Call set_screen_res first; otherwise its
		// 1080x1600 defaults give zero offsets and ratios of 1.
		ratio = m_screen_height / m_screen_width;
		if(ratio < org_ratio) {
			float adjWidth = m_screen_height * ms_orgWidth / ms_orgHeight;
			m_offsetX_for_point = (m_screen_width - adjWidth) * 0.5f;
			m_offsetY_for_point = 0.f;
			m_reverseWidthRatio_for_point = ms_orgWidth  / adjWidth;
			m_reverseHeightRatio_for_point = ms_orgHeight / m_screen_height;

		} else {
			float adjHeight = m_screen_width * ms_orgHeight / ms_orgWidth;
			m_offsetX_for_point = 0.f;
			m_offsetY_for_point = (m_screen_height - adjHeight) * 0.5f;
			m_reverseWidthRatio_for_point = ms_orgWidth  / m_screen_width;
			m_reverseHeightRatio_for_point = ms_orgHeight / adjHeight;
		}
	}

	// start activity
	public void show_preference() {
		DecibelApp app = (DecibelApp)m_context.getApplicationContext();
		DecibelActi ac = app.GetActivity();
		ac.OnRequestShowPreference();
	}

	public boolean GetEnableSensor() {
		return true;
	}

	//////////////////////////////////////////////////////////////
	//
	// exposed Function with GameApp
	//
	//////////////////////////////////////////////////////////////

	public void do_quit_game() {
		// Sends the quit request to the application at most once per instance, however often this
		// is called.
		if(m_onetime_quit_game) {
			m_onetime_quit_game = false;
			DecibelApp app = (DecibelApp)m_context.getApplicationContext();
			app.OnRequestQuit();
		}
	}

	public DecibelActi GetActivity() {
		DecibelApp app = (DecibelApp)m_context.getApplicationContext();
		return app.GetActivity();
	}

	////////////////////////////////////////////////////
	//
	// Advertisement
	//
	////////////////////////////////////////////////////

	public void request_show_ad_view() {
		ShowAdView();
	}

	void ShowAdView() {
		// The visibility flag makes repeated show or hide calls send one request each until the
		// state flips back.
		if(m_ad_view_is_visible == false) {
			DecibelApp app = (DecibelApp)m_context.getApplicationContext();
			app.OnShowAdView();
			m_ad_view_is_visible = true;
		}
	}

	void HideAdView() {
		if(m_ad_view_is_visible == true) {
			DecibelApp app = (DecibelApp)m_context.getApplicationContext();
			app.OnHideAdView();
			m_ad_view_is_visible = false;
		}
	}

	void ActivateAdView() {
		DecibelApp app = (DecibelApp)m_context.getApplicationContext();
		app.OnActivateAdView();
	}

	/**
	 * Hides and re-shows the banner, only if it is already meant to be visible; OnAdShowSuccess
	 * uses this.
	 */
	void ForceShowIfAdViewIsVisible() {
		if(m_ad_view_is_visible == true) {
			DecibelApp app = (DecibelApp)m_context.getApplicationContext();
			app.OnHideAdView();
			app.OnShowAdView();
		}
	}

	public void OpenGoogleMarket() {
		DecibelApp app = (DecibelApp)m_context.getApplicationContext();
		app.OnOpenGoogleMarket();
	}

	////////////////////////////////////////////////////
	//
	// Interstitial Advertisement
	//
	////////////////////////////////////////////////////

	public void LoadInterAd() {
		DecibelApp app = (DecibelApp)m_context.getApplicationContext();
		app.OnLoadInterstitialAd();
	}

	public void ShowInterAd() {
		DecibelApp app = (DecibelApp)m_context.getApplicationContext();
		// Cleared before the show request, so get_inter_ad_load_finished stays false until the
		// next load callback.
		m_inter_ad_load_finished = false;
		app.OnShowInterstitialAd();
	}

	public void OnAdShowSuccess() {
		m_ad_load_success = true;
		ForceShowIfAdViewIsVisible();
	}

	public void OnAdShowFail() {
		m_ad_load_success = false;
	}

	/**
	 * Success and failure both set the flag, so it reports that loading ended, not that an ad is
	 * available.
	 */
	public void OnInterAdLoadSuccess() {
		m_inter_ad_load_finished = true;
	}

	public void OnInterAdLoadFail() {
		m_inter_ad_load_finished = true;
	}

	public boolean get_inter_ad_load_finished() {
		return m_inter_ad_load_finished;
	}
}
