/*
 * Robolectric tests of LightActivity, the screen Flashmorse starts either as a plain light or to
 * flash a sent message. Each test first clicks Flashmorse's own views so that it sends the intent,
 * then builds LightActivity from that intent and drives it through its image view. The LED state
 * is read through the camera: offerTorch makes torch a supported mode, and flashMode reads the
 * mode that LedLight left set. The message tests step the main looper by hand, so that the
 * flashing thread's posted work takes effect.
 */
package com.sylabex.flashandmorse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import android.hardware.Camera;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ImageView;

@RunWith(RobolectricTestRunner.class)
public class LightActivityTest {

	/**
	 * A field initializer, so each test gets a new Flashmorse.
	 */
	private final Flashmorse flashmorse = Robolectric.setupActivity(Flashmorse.class);

	/** Starts LightActivity from the intent that Flashmorse sent. */
	private ActivityController<LightActivity> lightController() {
		// Takes the intent Flashmorse started last, so it must follow the click that started it.
		return Robolectric.buildActivity(LightActivity.class,
				shadowOf(flashmorse).getNextStartedActivity()).setup();
	}

	private LightActivity startedLight() {
		return lightController().get();
	}

	private void useLed() {
		offerTorch();
		// commit, unlike apply, stores the value before LightActivity reads it.
		PreferenceManager.getDefaultSharedPreferences(flashmorse).edit().putBoolean("ledFlash", true).commit();
	}

	/** Sends "ET" (". - ") from the send tab, with a time unit of 100 ms. */
	private void sendEtAtTenthOfASecondAUnit() {
		// The time is stored as a string, the same form the settings screen saves.
		PreferenceManager.getDefaultSharedPreferences(flashmorse).edit().putString("time", "100").commit();
		((EditText) flashmorse.findViewById(R.id.sendText)).setText("ET");
		flashmorse.findViewById(R.id.sendButton).performClick();
	}

	private ImageView image(LightActivity light) {
		return (ImageView) light.findViewById(R.id.imageLight);
	}

	private static String flashMode() {
		// Reads the mode from a camera opened anew, so the tests see the mode LedLight left after
		// releasing its own camera.
		Camera camera = Camera.open();
		String mode = camera.getParameters().getFlashMode();
		camera.release();
		return mode;
	}

	static void offerTorch() {
		Camera camera = Camera.open();
		Camera.Parameters parameters = camera.getParameters();
		// Without this the camera lists no torch mode, so LedLight.isAvailable returns false.
		shadowOf(parameters).setSupportedFlashModes("off", "torch");
		camera.setParameters(parameters);
		camera.release();
	}

	@Test
	public void screenLightIsBrightUntilTapped() {
		flashmorse.findViewById(R.id.textview1).performClick();
		LightActivity light = startedLight();
		assertNull(light.getIntent().getStringExtra("keyMessage"));
		// Brightness 0.99 and a fully opaque image mark the screen light; with the LED the image
		// is hidden instead (alpha 0).
		assertEquals(0.99f, light.getWindow().getAttributes().screenBrightness, 0.001f);
		assertEquals(255, image(light).getImageAlpha());
		image(light).performClick();
		assertTrue(light.isFinishing());
	}

	@Test
	public void ledLightBurnsUntilTapped() {
		useLed();
		flashmorse.findViewById(R.id.textview1).performClick();
		LightActivity light = startedLight();
		assertEquals(0, image(light).getImageAlpha());
		assertEquals("torch", flashMode());
		image(light).performClick();
		assertEquals("off", flashMode());
		assertTrue(light.isFinishing());

		// Left with the back key, the screen puts the LED out as it closes.
		flashmorse.findViewById(R.id.textview1).performClick();
		ActivityController<LightActivity> controller = lightController();
		assertEquals("torch", flashMode());
		controller.get().onBackPressed();
		// The controller runs pause, stop and destroy only when asked, so they are called here
		// after the back key.
		controller.pause().stop().destroy();
		assertEquals("off", flashMode());
	}

	@Test
	public void sentMessageFlashesThenCloses() {
		sendEtAtTenthOfASecondAUnit();
		LightActivity light = startedLight();

		// Counts the flashes that the thread's messages show: one for E's dot, one for T's dash.
		int flashes = 0;
		int alpha = image(light).getImageAlpha();
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// A 10 s real-time limit ends the loop if the activity never finishes; the thread runs in
		// real time, so the loop waits for its posts.
		long end = System.currentTimeMillis() + 10000;
		while (!light.isFinishing() && System.currentTimeMillis() < end) {
			if (!looper.isIdle()) {
				looper.runOneTask();
				// A flash counts once, when alpha turns to 255 from any other value, however long
				// the image stays lit.
				if (alpha != 255 && image(light).getImageAlpha() == 255) flashes++;
				alpha = image(light).getImageAlpha();
			}
		}
		// Drains tasks still queued when the loop stops, before the final state is checked.
		ShadowLooper.idleMainLooper();
		assertTrue(light.isFinishing());
		assertEquals(2, flashes);
		// The image is hidden again after the last flash.
		assertEquals(0, image(light).getImageAlpha());
	}

	@Test
	public void tapMidMessageStopsTheFlashing() throws InterruptedException {
		useLed();
		sendEtAtTenthOfASecondAUnit();
		ActivityController<LightActivity> controller = lightController();
		LightActivity light = controller.get();
		long end = System.currentTimeMillis() + 10000;
		while (!"torch".equals(flashMode()) && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper();

		// Tapped during E's dot: T's dash, due 1.2 s after the dot, must not light the LED again.
		image(light).performClick();
		// The LED is watched for 1.5 s, past the time the dash would begin, and must read "off" at
		// every check.
		end = System.currentTimeMillis() + 1500;
		while (System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			assertEquals("off", flashMode());
		}
		controller.pause().stop().destroy();
		// Waits at most 500 ms for the activity's flashing thread to end after destroy.
		light.thread.join(500);
		assertFalse(light.thread.isAlive());
	}
}
