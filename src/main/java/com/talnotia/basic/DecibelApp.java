/*
 * Holds process-wide state that outlives a single activity: the game app, renderer and current
 * activity, plus the GameOption settings saved to and loaded from a private file. Save and quit
 * requests are posted to m_quit_handler so the file write runs on the main thread; a quit saves
 * first and then kills the process. Ad and market requests pass straight to the activity, which
 * queues them itself.
 */
package com.talnotia.basic;

import android.app.Application;
import android.os.Handler;
import android.os.Message;

import com.talnotia.basic.frame.GameApp;
import com.talnotia.basic.frame.GameOption;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class DecibelApp extends Application {

	/**
	 * Kept here so a recreated activity, view and renderer can reuse the same game objects instead
	 * of rebuilding them.
	 */
	GameApp m_gameApp = null;
	DecibelActi m_activity = null;
	GameRenderer m_game_renderer = null;
	
	public GameOption m_option = new GameOption();
	
	private Runnable m_save_runnable;
	
	public Handler m_quit_handler;

	
	public DecibelApp()
	{
		super();
		
		m_save_runnable = new Runnable() { 
			public void run() { 
				SaveGameSlot(); 
			} 
		};
		
		m_quit_handler = new Handler()
    	{
    		@Override 
    		public void handleMessage(Message msg) 
    		{
    			switch (msg.what) 
    			{
    				// Code 0 saves before killing the process, since nothing after killProcess
    				// runs; code 1 only saves.
    				case 0:
    					SaveGameSlot();
    					android.os.Process.killProcess(android.os.Process.myPid());
    				break;
    				
    				case 1:
    					SaveGameSlot();
    				break;
    			}
    		}
    	};
	}
	
    @Override
    public void onCreate() {
        super.onCreate();
        
		ReadScore();
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}
	
	public void OnRequestSave()
	{
		m_quit_handler.sendEmptyMessage(1);
	}
	
	public void OnRequestQuit()
	{
		m_quit_handler.sendEmptyMessage(0);
	}
	
	public void ReadScore()
	{
		FileInputStream fis;
		
		try 
		{
			// A missing file throws and is caught, so onCreate still completes.
			fis = openFileInput("scores.txt");
			
			byte[] data = new byte[fis.available()];
			
			int numChar = fis.available();
			
			if (numChar != 0) // Is there something to read?
			{
				while (fis.read(data) != -1);
			}
			
			fis.close();
		}
		catch (Exception e) 
		{
			
		}
	}
	
	public void LoadData()
	{
		LoadGameSlot();
	}
	
	private void SaveGameSlot()
	{
		FileOutputStream fo;
		
		try {
			// MODE_PRIVATE replaces any earlier file, so each save holds only the current options.
			fo = openFileOutput("save_file.bin", MODE_PRIVATE);
			
			DataOutputStream dos = new DataOutputStream(fo);
			
			m_option.save(dos);
			dos.close();
		} catch (Exception e) {
			
		}
	}
	
	private void LoadGameSlot()
	{
		FileInputStream fi;
		try {
			fi = openFileInput("save_file.bin");
			
			// An empty file is skipped, so m_option keeps its current values; a missing file
			// throws and is caught with the same result.
			if (fi.available() != 0) 
			{
				DataInputStream dis = new DataInputStream(fi);
				
				m_option.load(dis);
			}
			fi.close();
		} catch (Exception e) {
			
		}
	}
	
	public void SetGameApp(GameApp gameApp)
	{
		m_gameApp = gameApp;
	}
	
	public GameApp GetGameApp()
	{
		return m_gameApp;
	}
	
	
	public void SetGameRenderer(GameRenderer game_renderer)
	{
		m_game_renderer = game_renderer;
	}
	
	public GameRenderer GetGameRenderer()
	{
		return m_game_renderer;
	}
	
	public void SetActivity(DecibelActi activity)
	{
		m_activity = activity;
	}
	
	public DecibelActi GetActivity()
	{
		return m_activity;
	}
    
	public void OnShowAdView()
	{
		// m_activity must already be set by SetActivity, as DecibelActi.onCreate does, before any
		// of these forwarders run.
		m_activity.OnShowAdView();
	}
	
	public void OnHideAdView()
	{
		m_activity.OnHideAdView();
	}
	
	public void OnActivateAdView()
	{
		m_activity.OnActivateAdView();
	}
	
	public void OnLoadInterstitialAd()
	{
		
	}
	
	public void OnShowInterstitialAd()
	{
		
	}
	
	public void OnOpenGoogleMarket()
	{
		m_activity.OnOpenGoogleMarket();
	}
}
