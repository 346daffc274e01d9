/*
 * Robolectric tests of the settings screen, reached as a user would reach it: through Flashmorse's
 * Settings menu item and the intent that item starts. One test checks that the "time" preference
 * is stored as text and that a non-numeric entry leaves the saved value alone and shows an error
 * dialog. The other checks that the "ledFlash" checkbox is disabled and cleared unless the camera
 * offers torch mode.
 */
package com.sylabex.flashandmorse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.EditTextPreference;
import android.preference.PreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class EditPreferencesTest {

	/** Opens Settings from Flashmorse's menu. */
	private EditPreferences openSettings() {
		Flashmorse flashmorse = Robolectric.setupActivity(Flashmorse.class);
		shadowOf(flashmorse).clickMenuItem(flashmorse.MENU_SETTINGS);
		// Builds the screen from the intent the menu click started, so it gets whatever extras
		// Flashmorse put in that intent.
		return Robolectric.buildActivity(EditPreferences.class,
				shadowOf(flashmorse).getNextStartedActivity()).setup().get();
	}

	/** Types the text into the "time" dialog and presses OK, as a user would. */
	private void enterTime(EditPreferences settings, String text) {
		// Clicking list position 0 opens the time dialog only while "time" is the first preference
		// in the list.
		settings.getListView().performItemClick(null, 0, 0);
		EditTextPreference time = (EditTextPreference) settings.findPreference("time");
		time.getEditText().setText(text);
		((AlertDialog) time.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the posted work, so the save and any error dialog happen before the asserts read
		// them.
		ShadowLooper.idleMainLooper();
	}

	private String savedTime(EditPreferences settings) {
		// The "500" is only what this helper returns when nothing has been saved yet.
		return PreferenceManager.getDefaultSharedPreferences(settings).getString("time", "500");
	}

	@Test
	public void timeIsSavedAsTextAndNonNumbersAreRejected() {
		EditPreferences settings = openSettings();
		enterTime(settings, "250");
		assertEquals("250", savedTime(settings));

		enterTime(settings, "abc");
		// The rejected "abc" leaves the earlier "250" in place.
		assertEquals("250", savedTime(settings));
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(error.isShowing());
		assertEquals(settings.getString(R.string.incorrect_time_format_title), shadowOf(error).getTitle());
	}

	@Test
	public void ledFlashIsEnabledOnlyWithTorch() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("ledFlash", true).commit();
		EditPreferences settings = openSettings();
		// Although it was saved as true, the preference is both disabled and reset to false,
		// because the camera offers no torch yet.
		assertFalse(settings.findPreference("ledFlash").isEnabled());
		assertFalse(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("ledFlash", true));
		// offerTorch changes the camera's flash modes, so only a settings screen opened after it
		// sees the torch.
		LightActivityTest.offerTorch();
		assertTrue(openSettings().findPreference("ledFlash").isEnabled());
	}
}
