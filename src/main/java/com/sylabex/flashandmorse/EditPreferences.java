/*
 * Shows the settings screen from the preferences resource and adds two rules to it. Each change to
 * the time entry is checked, and a refused value brings up an error dialog whose OK button writes
 * "200" back into the time setting. The LED flash switch stays usable only when LedLight reports
 * it is available; otherwise it is forced off and greyed out.
 */
package com.sylabex.flashandmorse;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

public class EditPreferences extends PreferenceActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);
	    addPreferencesFromResource(R.xml.preferences);

	    final Preference timeunit = getPreferenceScreen().findPreference("time");
	    Preference ledFlash = getPreferenceScreen().findPreference("ledFlash");
	    
	    // The preference's own context is captured as a final local so the anonymous listener can
	    // build its AlertDialog with it.
	    final Context con =timeunit.getContext();
	    
	    timeunit.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			   public boolean onPreferenceChange(Preference pref, Object o) {
			     // Text that is not a whole number shows an error dialog and returns false, so the
			     // entered value is rejected and not saved.
			     try {
			       int TimeValue = Integer.parseInt((String) o);
			       // A negative number is routed into the same catch as unparseable text, so "-5"
			       // gets the same dialog and is refused.
			       if (TimeValue < 0) throw new NumberFormatException();
			       pref.getEditor().putInt("time", TimeValue);
			     }
			     catch (Exception e) {
			       AlertDialog.Builder ad= new AlertDialog.Builder(con);
			       ad.setMessage(R.string.incorrect_time_format)
			       .setCancelable(false)
			       .setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							timeunit.getEditor().putString("time", "200").commit();
						}
					});
			       AlertDialog alert = ad.create();
			       alert.setTitle(R.string.incorrect_time_format_title);
			       alert.show();
			       return false;
			     }
			     return true;
			   }
			 });
	    
	    LedLight ll=new LedLight();
	    if(ll.isAvailable()) ledFlash.setEnabled(true);
	    else {
	    	 // Saving false before disabling the switch means LightActivity, which reads this key
	    	 // at start, uses the screen instead of the LED.
	    	 ledFlash.getEditor().putBoolean("ledFlash", false).commit();
	    	 ledFlash.setEnabled(false);
	    	 ledFlash.setShouldDisableView(true);
	     }
	}
}
