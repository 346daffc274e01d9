/*
 * Runs the app's main tabbed screen and routes user input to LightActivity. The Light tab opens
 * LightActivity with no extras for a steady light. The send tab re-encodes the typed text to Morse
 * on every edit and, on Send, passes the plain text to LightActivity under "keyMessage" for
 * flashing. The receive tab builds a Morse string from dot, dash and gap buttons and, after each
 * change, decodes the whole string again through morse2Text and MorseCode. An options menu opens
 * the settings and about screens, and a Mobclix banner ad is requested at start, with this
 * activity as its listener.
 */
package com.sylabex.flashandmorse;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.mobclix.android.sdk.MobclixAdView;
import com.mobclix.android.sdk.MobclixAdViewListener;
import com.mobclix.android.sdk.MobclixMMABannerXLAdView;

public class Flashmorse extends TabActivity implements MobclixAdViewListener {
	
	/**
	 * Empty text used by the clear buttons to blank their fields.
	 */
	final CharSequence charSeq="";
	/**
	 * Menu item ids; onOptionsItemSelected switches on the same values.
	 */
	final int MENU_QUIT = 0;
	final int MENU_SETTINGS=1;
	final int MENU_ABOUT=2;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        final TextView mTextView = (TextView) findViewById(R.id.textview1);
        Button sendButton= (Button) findViewById(R.id.sendButton);
        Button clearButton= (Button) findViewById(R.id.clearButton);
        Button dotButton=(Button) findViewById(R.id.dotButton);
        Button dashButton=(Button) findViewById(R.id.minusButton);
        Button sGapButton=(Button) findViewById(R.id.shortGapButton);
        Button lGapButton=(Button) findViewById(R.id.longGapButton);
        Button clearAllButton=(Button) findViewById(R.id.clearAllButton);
        Button backspaceButton=(Button) findViewById(R.id.backspaceButton);
        final EditText sendText=(EditText) findViewById(R.id.sendText);
        final EditText sendTextCoded=(EditText) findViewById(R.id.sendTextCoded);
        final EditText recText=(EditText) findViewById(R.id.recText);
        final EditText recTextDecoded=(EditText) findViewById(R.id.recTextDecode);
        
        TabHost tabHost = getTabHost();
        
        TabHost.TabSpec tabspecLight = tabHost
        	.newTabSpec("Light")
        	.setIndicator(getResources().getString(R.string.Tab1), getResources().getDrawable(R.drawable.light_icon))
        	.setContent(R.id.textview1);
        tabHost.addTab(tabspecLight);
        
        TabHost.TabSpec tabSpecMorse=tabHost
        		.newTabSpec("SendMorse")
        		.setIndicator(getResources().getString(R.string.Tab2), getResources().getDrawable(R.drawable.textmorse_icon))
        		.setContent(R.id.sendLayout);
        tabHost.addTab(tabSpecMorse);
        
        final TabHost.TabSpec tabSpecRecMorse=tabHost
        		.newTabSpec("RecMorse")
        		.setIndicator(getResources().getString(R.string.Tab3), getResources().getDrawable(R.drawable.morsetext_icon))
        		.setContent(R.id.recLayout);
        tabHost.addTab(tabSpecRecMorse);
        // Opens on the Light tab.
        tabHost.setCurrentTab(0);
        
        // Mobclix banner ad
        MobclixMMABannerXLAdView advertisingViewBanner = (MobclixMMABannerXLAdView)findViewById(R.id.advertising_banner_view);
        advertisingViewBanner.addMobclixAdViewListener(this);
        
        // If the ad request throws, a short toast is shown and the rest of the screen still gets
        // set up.
        try {
			advertisingViewBanner.getAd();
		} catch (Exception e) {
			Toast.makeText(getBaseContext(), "Error: Application hasn't been started.", Toast.LENGTH_SHORT).show();
		}
        
        // Tapping the Light tab text starts LightActivity without extras, which gives a steady
        // light instead of a message.
        mTextView.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v){
        		Intent intent=new Intent(Flashmorse.this, LightActivity.class);
				startActivity(intent);
        	}
        });
        
        sendText.addTextChangedListener(new TextWatcher() {
        	@Override
        	public void onTextChanged(CharSequence s, int start, int before,int count){}
	   		 	@Override
	   		 	public void beforeTextChanged(CharSequence s,int start, int count,int after){}
	   		 	@Override
	   		 	public void afterTextChanged(Editable s) {
	   		 		String morseText=sendText.getText().toString();
	   		 		// Only text2Morse is used from this instance; it reads the MorseCode table
	   		 		// built in LightActivity's field initializer.
	   		 		LightActivity la=new LightActivity();
	   		 		sendTextCoded.setText(la.text2Morse(morseText));
	   		 	}
        	});
        
        sendButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v){
		   	 	// Empty text sends nothing, so LightActivity is never started with an empty
		   	 	// message.
		   	 	if(sendText.getText().toString().length()>0){
		   	 		 String morseText=sendText.getText().toString();
		   		 	 Intent intent=new Intent(Flashmorse.this, LightActivity.class);
		   		 	 // LightActivity reads this key in onCreate; its presence is what makes it
		   		 	 // flash the message.
		   		 	 intent.putExtra("keyMessage", morseText);
		   		 	 startActivity(intent);
		   		 	}
        		}	
        	});
        
        clearButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v){
		   		 	 sendText.setText(charSeq);	
		   		}
	   	});
        
        dotButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v){
		   		 	 CharSequence dot=".";
		   		 	 recText.append(dot);
		   		 	 // The decoded field is cleared and refilled from the whole code string rather
		   		 	 // than updated, so after any edit it is consistent with recText.
		   		 	 recTextDecoded.setText("");
		   		 	 recTextDecoded.append(morse2Text(recText.getText().toString()));
		   		}
		   	});
        
        dashButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v){
		   		 	 CharSequence dash="-";
		   		 	 recText.append(dash);
		   		 	 recTextDecoded.setText("");
		   		 	 recTextDecoded.append(morse2Text(recText.getText().toString()));
		   		}
		   	});
        
        sGapButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v){
        			 // A space ends a letter; morse2Text splits on it.
        			 CharSequence sg=" ";
		   		 	 recText.append(sg);
		   		 	 recTextDecoded.setText("");
		   		 	 recTextDecoded.append(morse2Text(recText.getText().toString()));
		   		}
		   	});
        
        lGapButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v){
		   		 	 // "|" marks a word break; morse2Text decodes it to a space, since MorseCode
		   		 	 // maps " " to "|".
		   		 	 CharSequence lg="|";
		   		 	 recText.append(lg);
		   		 	 recTextDecoded.setText("");
		   		 	 recTextDecoded.append(morse2Text(recText.getText().toString()));
		   		}
		   	});
        
        clearAllButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v){
		   		 	recText.setText(charSeq);
		   		 	recTextDecoded.setText(charSeq);
		   		}
		   	});
		
        backspaceButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v){

		   		 	 // The guard keeps delete from being called with a negative start on an empty
		   		 	 // field.
		   		 	 if (recText.getText().length()>0)
		   		 		 recText.getText().delete(recText.getText().length()-1, recText.getText().length());
		   		 	 recTextDecoded.setText("");
		   		 	 recTextDecoded.append(morse2Text(recText.getText().toString()));
		   		}
		   	});
    }
    
    /**
     * Decodes a string of dots, dashes, spaces and "|" into text, one letter per space-separated
     * group; unknown groups become "*" via MorseCode.getLetter.
     */
    private String morse2Text(String code){
    	 
    	    // Padding each "|" with spaces makes it a group of its own even when typed right after
    	    // a letter; e.g. "..|-" becomes ".. | -", which splits into "..", "|", "-" and decodes
    	    // to "I T".
    	    String textMorse[]=code.replaceAll("\\|"," \\| ").split(" ");
    	    String text="";
    	    
    	    for (int i = 0; i < textMorse.length; i++) {
    	    		MorseCode mc=new MorseCode();
    	    		// Consecutive or leading spaces produce empty strings from split, and those
    	    		// are skipped instead of being looked up.
    	    		if (!textMorse[i].replaceAll(" ","").equals(""))
    	    			text+=mc.getLetter(textMorse[i]);
    	    	}
    	    return text;
    	}
    
    
    public boolean onCreateOptionsMenu(Menu menu){
		// The third argument sets menu order, so the items show as Quit, Settings, Help despite
		// the order they are added in.
		MenuItem item=menu.add(0, MENU_ABOUT, 2, "Help");
		item.setIcon(android.R.drawable.ic_menu_help);
		item=menu.add(0, MENU_QUIT, 0, "Quit");
		item.setIcon(android.R.drawable.ic_menu_close_clear_cancel);
		item=menu.add(0, MENU_SETTINGS, 1,"Settings");
		item.setIcon(android.R.drawable.ic_menu_preferences);
		return true;
	}
	
	public boolean onOptionsItemSelected(MenuItem item){
		switch (item.getItemId()) {
		// Settings opens EditPreferences, where the time unit and LED choice used by LightActivity
		// are edited.
		case MENU_SETTINGS:
			startActivity(new Intent(this,EditPreferences.class));
			return true;
		case MENU_QUIT:
			finish();
			break;
		case MENU_ABOUT:
			AboutDialog dialog=new AboutDialog(Flashmorse.this);
			dialog.show();
			return true;
		}
		return false;
	}

	@Override
	public String keywords() {
        return null;
	}

	@Override
	public String query() {
		return "query";
	}
	
	@Override
	public void onCustomAdTouchThrough(MobclixAdView arg0, String arg1) {
		
	}

	@Override
	public void onFailedLoad(MobclixAdView arg0, int arg1) {
		
	}

	@Override
	public void onSuccessfulLoad(MobclixAdView arg0) {
		
	}

	@Override
	public boolean shouldTouchThrough(MobclixAdView arg0) {
	    // Returning true lets the ad's own touch handling go ahead.
	    return true;
	}

}
