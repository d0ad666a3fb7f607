/*
 * Runs the sound meter screen: it reads microphone levels through an AudioReader, hands each level
 * to the game renderer on the main thread, and routes ad, market and dialog requests from other
 * code onto that thread through three message handlers. Audio reading starts in onResume and stops
 * in onPause, onDestroy and before another screen is launched. onResume also reloads display
 * preferences into the static ms_display_* flags and may take a screen wake lock, which onPause
 * and onStop release. Key, touch and back events go to the renderer or its game app, except the
 * volume keys, which adjust the music stream here.
 */
package com.talnotia.basic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.talnotia.basic.ad.Admob;
import com.draranor.SoundMeter.R;

public class DecibelActi extends Activity {

	/**
	 * Display switches loaded by ApplyPreferenceSetting on each resume; each is true when its
	 * preference is unset. They are static, so other classes read them without a reference to this
	 * activity.
	 */
	public static boolean ms_display_gauge;
	public static boolean ms_display_chart;
	public static boolean ms_display_reset;
	public static boolean ms_display_pause;
	
	DecibelApp m_app;
	/**
	 * Wake lock held while the screen should stay on; null when none is held, which is what
	 * ReleaseScreenPower checks.
	 */
	PowerManager.WakeLock m_wl;

    Admob m_admob = null;
    
	private GameView m_gameView = null;
	public Handler   m_decibel_handler;
	public Handler   m_ad_handler;
	public Handler   m_show_dialog_handler;
	/**
	 * Which dialog RatingDialogActi shows: 0 for rating, 1 for calibration. It must be set before
	 * that activity starts, because the activity reads it in onCreate.
	 */
	static int ms_current_dialog = 0;
	
	private AudioReader m_audioReader;
	
	/**
	 * With these defaults the reader gets blocks of 256 × 1 = 256; if that count is in samples,
	 * each block spans 256 / 8000 = 32 ms of audio.
	 */
	private int sampleRate = 8000;
	private int inputBlockSize = 256;
	private int sampleDecimate = 1;
	
	/**
	 * Latest level from the reader, overwritten on each reading and read on the main thread, so if
	 * several readings arrive before their messages run, the game gets the newest value each time.
	 */
	float m_dB = 0;
	
    public DecibelActi() 
    {
    	m_admob = null;
    	
    	// The handlers are created in the constructor, which runs on the main thread, so every
    	// message is handled there; the what codes below are what the public On* methods post.
    	m_decibel_handler = new Handler()
    	{
    		@Override 
    		public void handleMessage(Message msg) 
    		{
    			switch (msg.what) 
    			{
    				case 0:	pass_decibel_to_game(); break;
    			}
    		}
    	};
    	
    	m_ad_handler = new Handler()
    	{
    		@Override 
    		public void handleMessage(Message msg) 
    		{
    			switch (msg.what) 
    			{
    				case 0:	ShowAdView(); break;
    				case 1:	HideAdView(); break;
    				case 2:	ActivateAdView(); break;
    				case 3: RemoveAdView(); break;
    				case 4: open_google_market(); break;
    			}
    		}
    	};
    	
    	m_show_dialog_handler = new Handler()
    	{
    		@Override 
    		public void handleMessage(Message msg) 
    		{
    			switch (msg.what) 
    			{
    			    case 0: ShowRateDialog();      break;
    			    case 1: ShowCalibrateDialog(); break;
    			    case 2: ShowPreference();      break;
    			}
    		}
    	};
    }
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        m_app = (DecibelApp)getApplicationContext();
     	m_app.SetActivity(this);
     	
        setContentView(R.layout.main);
        
        m_gameView = findViewById(R.id.game_view);
        
        // Must follow findViewById, since it writes the screen size through the view's renderer.
        set_screen_res();
        
        // The ad object must exist before ActivateAdView runs and before onResume calls
        // m_admob.resume().
        m_admob = new Admob(this, R.id.ad_layer);
        
        ActivateAdView();
        
        m_audioReader = new AudioReader();
    }
    
    /**
     * Starts reading from the microphone; each measured level
     * is passed on to receiveDecibel.
     */
    public void doStart()
    {
        m_audioReader.startReader(
        		sampleRate, 
        		inputBlockSize * sampleDecimate, 
	            new AudioReader.Listener() 
	            { 
	            	public final void onReadComplete(float dB) 
	            	{
	            		// The reader may call back off the main thread, so the value only goes
	            		// through receiveDecibel, which posts to the main-thread handler.
	            		receiveDecibel(dB);
	            	} 
	            	
	            	public void onReadError(int error) {}
	            }
	    );
    }
    
    /**
     * Stops reading from the microphone.
     */
    public void doStop()
    {
        m_audioReader.stopReader();
    }
        
    private void receiveDecibel(float dB) {
        m_dB = dB;
        // Posting code 0 makes pass_decibel_to_game apply the level on the main thread instead of
        // touching the game from the reader's callback.
        m_decibel_handler.sendEmptyMessage(0);
    }

    void pass_decibel_to_game()
    {
    	GameRenderer renderer = m_gameView.GetRenderer();
    	
    	// The renderer can be null before the view has built it; a reading that arrives then is
    	// dropped.
    	if (renderer != null) 
    	{
    		renderer.m_gameApp.SetDecibel(m_dB);
    	}
    }
    
    public GameView GetGameView()
    {
    	return m_gameView;
    }
    
    public void SetFullScreen()
    {
    	// requestWindowFeature only takes effect before setContentView, so this must run before
    	// onCreate sets the layout.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);  
    	getWindow().setFlags(
    			WindowManager.LayoutParams.FLAG_FULLSCREEN,  
    			WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    
    void set_screen_res()
    {
    	DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		int height = dm.heightPixels;
		
		m_gameView.GetRenderer().m_gameApp.set_screen_res(width, height);
    }
    
	public void OnShowAdView()
	{
		// Each On* method posts a code to m_ad_handler so the ad call runs on the main thread
		// whatever thread asks: 0 show, 1 hide, 2 activate, 3 remove, 4 open the market page.
		m_ad_handler.sendEmptyMessage(0);
	}
	
	public void OnHideAdView()
	{
		m_ad_handler.sendEmptyMessage(1);
	}
	
	public void OnActivateAdView()
	{
		m_ad_handler.sendEmptyMessage(2);
	}
	
	public void OnRemoveAdView()
	{
		m_ad_handler.sendEmptyMessage(3);
	}
	
	public void OnOpenGoogleMarket()
	{
		m_ad_handler.sendEmptyMessage(4);
	}
	
	void ActivateAdView()
	{
		m_admob.ActivateAdView();
	}
	
	private void RemoveAdView()
	{
		m_admob.RemoveAdView();
	}
	
	private void ShowAdView()
	{
		m_admob.ShowAdView();
	}
	
	private void HideAdView()
	{
		m_admob.HideAdView();
	}
	
	public void LockScreenPower()
	{
		 PowerManager pm = (PowerManager)getSystemService(Context.POWER_SERVICE);  
		 
		 if (pm != null) 
		 {  
			 // A new screen-bright lock is made on each call; ReleaseScreenPower releases it on
			 // pause or stop.
			 m_wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "GameFrame");  
			 
			 if (m_wl != null) 
			 {  
				 m_wl.acquire();  
			 }
		 }
	}
	
	public void ReleaseScreenPower()
	{
		if (m_wl != null) 
		{  
			m_wl.release();  
			// Cleared so the second release, from onStop after onPause, does nothing.
			m_wl = null;  
		}
	}
	
    @Override
    protected void onResume() {
    	// Reading restarts on every resume because onPause and the dialog launchers stop it.
    	doStart();
    	
        super.onResume();
        
    	m_admob.resume();
    	
        // Unpausing lets onDrawFrame update and draw again; the renderer starts out paused.
        m_gameView.GetRenderer().setPause(false);
        m_gameView.onResume();
        
        // Runs on every resume so the flags and wake lock pick up changes made in the preference
        // screen before returning here.
        ApplyPreferenceSetting();
    }
    
    void ApplyPreferenceSetting()
    {
    	SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		
		boolean value = pref.getBoolean("display_gauge", true);
		
		if (value) {
			ms_display_gauge = true;
		}
		else {
			ms_display_gauge = false;
		}
		
		value = pref.getBoolean("display_chart", true);
		
		if (value) {
			ms_display_chart = true;
		}
		else {
			ms_display_chart = false;
		}
		
		value = pref.getBoolean("display_reset", true);
		
		if (value) {
			ms_display_reset = true;
		}
		else {
			ms_display_reset = false;
		}
		
		value = pref.getBoolean("display_pause", true);
		
		if (value) {
			ms_display_pause = true;
		}
		else {
			ms_display_pause = false;
		}
		
		value = pref.getBoolean("keep_screen_on", true);
		
		// The lock is taken when keep_screen_on is true or unset; when it is false nothing is
		// acquired.
		if (value) {
			LockScreenPower();
		}
    }
    
    @Override
    protected void onPause() {
    	doStop();
    	
        super.onPause();
        
    	m_admob.pause();
    	
		ReleaseScreenPower();
		m_gameView.onPause();

    	m_gameView.GetRenderer().m_gameApp.on_pause_sound();
    }
    
    @Override
    protected void onStop() {
    	super.onStop();
    	
    	ReleaseScreenPower();
    }
      
    @Override
    protected void onDestroy() {
     	super.onDestroy();
     	
     	m_admob.destroy();
     	
     	doStop();
    }
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bRet = false;
		
		switch (keyCode) {
			case KeyEvent.KEYCODE_VOLUME_UP: {
				int currentVolume = ((AudioManager)getSystemService(Context.AUDIO_SERVICE)).
				getStreamVolume(AudioManager.STREAM_MUSIC);
				int maxVolume = ((AudioManager)getSystemService(Context.AUDIO_SERVICE)).
				getStreamMaxVolume(AudioManager.STREAM_MUSIC);
				
				// Example: at 14 of a maximum of 15, one press gives 15; at 15 it stays 15.
				// FLAG_SHOW_UI shows the system volume panel.
				currentVolume++;
				
				if (currentVolume > maxVolume) {
					currentVolume = maxVolume;
				}
				
				((AudioManager)getSystemService(Context.AUDIO_SERVICE)).
				setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_SHOW_UI);
				
				bRet = true;
			}
			break;
			
			case KeyEvent.KEYCODE_VOLUME_DOWN: {
				int currentVolume = ((AudioManager)getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);
				
				currentVolume--;
				
				// Clamped at 0, so a press at 0 leaves the volume at 0.
				if (currentVolume < 0) {
					currentVolume = 0;
				}
				
				((AudioManager)getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_SHOW_UI);
				
				bRet = true;
			}
			break;
			
			default:
				// Back goes to the platform, which calls onBackPressed on key up; any other key is
				// reported as handled, so the system takes no default action.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					bRet = super.onKeyDown(keyCode, event);
				}
				else {
					bRet = true;
				}
			break;
		}
		
		return bRet;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean bRet = false;
		
		// Back must reach super.onKeyUp for onBackPressed to fire; other keys go to the renderer,
		// whose doKeyUp always returns true.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			bRet =  super.onKeyUp(keyCode, event);
		}
		else {
			GameRenderer renderer = m_gameView.GetRenderer();
			
			bRet =  renderer.doKeyUp(keyCode, event);
		}
		
		return bRet;
	}
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	// The renderer sees every touch first; the return value still comes from the platform's
    	// default handling.
    	m_gameView.GetRenderer().onTouchEvent(event);
    	
        return super.onTouchEvent(event);
    }
    
    @Override 
	public void onBackPressed() {
		// super is not called, so back never closes this activity; the game app decides what
		// happens.
		GameRenderer renderer = m_gameView.GetRenderer();
    	
    	if (renderer != null) {
    		renderer.m_gameApp.OnBackKeyPressed();
    	}
	}
    
	private void open_google_market()
    {
    	// A failure to launch the market, such as no app handling the URI, is ignored.
    	try {
    		Intent intent = new Intent(Intent.ACTION_VIEW);
    		intent.setData(Uri.parse("market://details?id=com.basicapp.?????????????????????"));
    		startActivity(intent);
    	}
    	catch (Exception e) {
    	}
    }
	
	private void ShowPreference()
	{
		// Audio stops before another screen opens; onResume restarts it on return.
		doStop();
		
		Intent intent = new Intent(this, PreferenceActi.class);
		startActivity(intent);
	}
	
	public void OnRequestShowRateDialog()
	{
		// Dialog requests post to m_show_dialog_handler: 0 rating, 1 calibration, 2 preferences.
		m_show_dialog_handler.sendEmptyMessage(0);
	}
	
	public void OnRequestShowCalibrateDialog()
	{
		m_show_dialog_handler.sendEmptyMessage(1);
	}
	
	public void OnRequestShowPreference()
	{
		m_show_dialog_handler.sendEmptyMessage(2);
	}

    private void ShowCalibrateDialog()
    {
    	doStop();
		
    	// Set before startActivity because RatingDialogActi reads it in onCreate to pick the
    	// dialog.
    	ms_current_dialog = 1;
    	Intent intent = new Intent(this, RatingDialogActi.class);
		startActivity(intent);
    }
	
    private void ShowRateDialog()
    {
    	doStop();
		
		ms_current_dialog = 0;
    	Intent intent = new Intent(this, RatingDialogActi.class);
		startActivity(intent);
		
		// Unlike the calibration dialog, the rating dialog also finishes this activity, so closing
		// it does not return to the meter.
		finish();
    }
}
