/*
 * Shows one dialog chosen by DecibelActi.ms_current_dialog and finishes itself when the dialog is
 * answered or cancelled. Id 0 asks for a rating and can open the app's market page; id 1 is a
 * calibration prompt whose confirming button clears GameOption.ms_on_calibrate_dialog.
 */
package com.talnotia.basic;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.talnotia.basic.frame.GameOption;
import com.draranor.SoundMeter.R;

public class RatingDialogActi extends Activity {

	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// DecibelActi must set the static id before this activity starts; showDialog calls
		// onCreateDialog the first time each id is shown.
		showDialog(DecibelActi.ms_current_dialog);
	}

	protected Dialog onCreateDialog(int id) {
	    Dialog dialog;
	    switch(id) {
	    
	    case 0:
	        dialog = new AlertDialog.Builder(RatingDialogActi.this)
	            .setIcon(R.drawable.icon)
	            .setTitle(R.string.rating_dialog_title)
	            .setMessage(R.string.rating_dialog_message)
	            .setPositiveButton(R.string.rating_dialog_cancel, new DialogInterface.OnClickListener() 
	            {
	                public void onClick(DialogInterface dialog, int whichButton) 
	                {
	                	finish();
	                }
	            })
	            .setNegativeButton(R.string.rating_dialog_ok, new DialogInterface.OnClickListener() 
	            {
	                public void onClick(DialogInterface dialog, int whichButton) 
	                {
	                	open_google_market();
		                finish();
	                }
	            })
	            .setOnCancelListener(
	            		new DialogInterface.OnCancelListener() 
	            		{
							@Override
							public void onCancel(DialogInterface dialogInterface) 
							{
								finish();
							}
	            		}
	            )
	            .create();
	        break;
	        
	    case 1:
	        dialog = new AlertDialog.Builder(RatingDialogActi.this)
	            .setIcon(R.drawable.icon)
	            .setTitle(R.string.calibrate_dialog_title)
	            .setMessage(R.string.calibrate_dialog_message)
	            .setPositiveButton(R.string.calibrate_dialog_cancel, new DialogInterface.OnClickListener() 
	            {
	                public void onClick(DialogInterface dialog, int whichButton) 
	                {
	                	finish();
	                }
	            })
	            .setNegativeButton(R.string.calibrate_dialog_ok, new DialogInterface.OnClickListener() 
	            {
	                public void onClick(DialogInterface dialog, int whichButton) 
	                {
	                	// Clearing this static flag is the only effect of confirming; declining
	                	// leaves it as it was.
	                	GameOption.ms_on_calibrate_dialog = false;
	                	finish();
	                }
	            })
	            .setOnCancelListener(
	            		new DialogInterface.OnCancelListener() 
	            		{
							@Override
							public void onCancel(DialogInterface dialogInterface) 
							{
								finish();
							}
	            		}
	            )
	            .create();
	        break;
	        
	    default:
	        // Any other id yields null, and showDialog then shows nothing.
	        dialog = null;
	        break;
	    }
	    
	    return dialog;
	}
	
	private void open_google_market()
    {
    	// If no app handles the market URI, the exception is caught and the dialog still finishes.
    	try 
    	{
    		Intent intent = new Intent(Intent.ACTION_VIEW);
    		intent.setData(Uri.parse("market://details?id="
    				+ "com.draranor.SoundMeter"));
    		startActivity(intent);
    	}
    	catch (Exception e)
    	{
    		
    	}
    }
}
