/*
 * Turns the screen or the LED flash into a light, either steady or flashing a message in Morse.
 * onCreate reads the LED choice and, when a "keyMessage" extra is present, encodes it with
 * text2Morse and starts a worker thread running run(). That thread never touches views: it sleeps
 * for Morse timings and sends light and dark messages to a Handler, which changes the image alpha
 * or the LED from the main thread. The flashing ends by finishing the activity, and onDestroy
 * interrupts the thread.
 */
package com.sylabex.flashandmorse;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

public class LightActivity extends Activity implements Runnable {

	String morseCode;
	MorseCode mc = new MorseCode();
	LedLight ll = new LedLight();
	private boolean exFlash;
	/**
	 * Message codes the worker thread sends to the handler.
	 */
	protected static final int lightIdentifier = 0x1337;
	protected static final int darkIdentifier = 0x1338;
	protected static final int exitIdentifier = 0x1339;
	/**
	 * Runs this activity's run(); it is started only when a message is passed in.
	 */
	Thread thread = new Thread(this);
	private ImageView imgLight;
	
	/**
	 * Created with the activity on the main thread, so handleMessage runs there and may change
	 * views while the worker thread only sleeps and sends messages.
	 */
	private Handler handler=new Handler() {  
		public void handleMessage(Message msg) {  
			switch (msg.what) {
			case lightIdentifier:
				// A flash already on its way when the screen closes stays out.
				if (isFinishing()) break;
				if (exFlash) ll.enable(true);
				else imgLight.setAlpha(255);
				break;
			case darkIdentifier:
				if (exFlash) ll.enable(false);
				else imgLight.setAlpha(0);
				break;

			default:
				break;
			}
	         super.handleMessage(msg);           
		 	}   
		};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Read once, so changing the setting takes effect the next time this screen opens.
		exFlash=getLedFlashEnabled();

		Window window = getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Requested before setContentView, which Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.lightlayout);
		imgLight = (ImageView) findViewById(R.id.imageLight);

		// In LED mode the on-screen image is hidden; otherwise the screen is driven near full
		// brightness and the image alpha acts as the light.
		if(exFlash) imgLight.setAlpha(0);
		else {
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.screenBrightness = (float) 0.99;
			window.setAttributes(lp);
		}

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			String morseText=extras.getString("keyMessage");
				morseCode=text2Morse(morseText);
				Log.d("LightActiv", morseCode);
			thread.start();
		}
		else if(exFlash) ll.enable(true);

		imgLight.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setResult(RESULT_OK);
				ll.enable(false);
				finish();
			}
		});

	}

	// Closing, by a tap or the back key, stops the flashing thread and puts the LED out.
	@Override
	protected void onDestroy() {
		super.onDestroy();
		thread.interrupt();
		ll.enable(false);
	}

	@Override
	public void run() {
		int unitTime = getUnitTime();
		char [] signs=morseCode.toCharArray();
		try {
			// Starts dark and waits three units so the first signal is distinct; with the default
			// unit of 500 ms that is 1.5 s.
			handler.sendMessage(handler.obtainMessage(darkIdentifier));
			Thread.sleep(unitTime*3);
			
			for(int i=0;i<signs.length;i++){
				switch (signs[i]) {
				// A dot is one unit lit and a dash three, each followed by one dark unit; at 200
				// ms a dash takes 800 ms.
				case '.':
					handler.sendMessage(handler.obtainMessage(lightIdentifier));
					Thread.sleep(unitTime);
					handler.sendMessage(handler.obtainMessage(darkIdentifier));
					Thread.sleep(unitTime);
					break;
									
				case '-':
					handler.sendMessage(handler.obtainMessage(lightIdentifier));
					Thread.sleep(unitTime*3);
					handler.sendMessage(handler.obtainMessage(darkIdentifier));
					Thread.sleep(unitTime);
					break;
				case ' ':
					Thread.sleep(unitTime*3);
				// A "|" word break adds seven units of darkness.
				case '|':
					Thread.sleep(unitTime*7);
					break;

				default:
					break;
				}
			}
		} catch (InterruptedException e) {
			Log.d("LightActiv", "Flashing stopped");
		}
		catch (Exception e){
			
		}
		// Reached after the message ends or after an interrupt, so the screen closes itself in
		// both cases.
		finish();
	}
	
	/**
	 * Encodes each character via MorseCode and follows it with a space; a space in the text
	 * becomes "|", e.g. "HI YO" gives ".... .. | -.-- --- ".
	 */
	public String text2Morse(String morseText){
		char [] signs=morseText.toCharArray();
		Log.d("LightActiv","Received text"+morseText);
		
		String code="";
		for(int i=0;i<signs.length;i++){

			code+=mc.getCode(Character.valueOf(signs[i]).toString())+" ";
		}
		
		return code;
	}
	
	private int getUnitTime(){
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// The setting is stored as text, so it is parsed here; "500" is used when none has been
		// saved.
		int timeUnit = Integer.parseInt(preferences.getString("time", "500"));
		return timeUnit;
	}

	private boolean getLedFlashEnabled(){
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		boolean ledFlashEnabled = preferences.getBoolean("ledFlash", false);
		return ledFlashEnabled;
	}
}
