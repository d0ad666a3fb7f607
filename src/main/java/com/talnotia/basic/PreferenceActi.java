package com.talnotia.basic;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.draranor.SoundMeter.R;

/**
 * Settings screen opened from the meter. DecibelActi reads the switches again on each resume.
 */
public class PreferenceActi extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		addPreferencesFromResource(R.xml.preference);
	}
}
