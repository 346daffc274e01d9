/*
 * Robolectric tests of the main Flashmorse activity, each run on a fresh activity made in start().
 * They drive its tabs, menu and about dialog by clicking views by id and reading TextViews back.
 * They check the Morse preview, the decoding of signs entered by button, and the intent that
 * carries the typed text under keyMessage.
 */
package com.sylabex.flashandmorse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.util.ReflectionHelpers;

import android.app.Dialog;
import android.view.Menu;
import android.widget.EditText;
import android.widget.TextView;

import com.mobclix.android.sdk.MobclixMMABannerXLAdView;

@RunWith(RobolectricTestRunner.class)
public class FlashmorseTest {

	private Flashmorse activity;

	@Before
	public void start() {
		// setupActivity runs create, start and resume, so views and tabs exist before each test.
		activity = Robolectric.setupActivity(Flashmorse.class);
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void opensOnLightTabWithThreeTabsAndTheBannerCallingBack() {
		ShadowTabHost tabs = shadowOf(activity.getTabHost());
		assertEquals("Light", activity.getTabHost().getCurrentTabTag());
		assertEquals(R.id.sendLayout, shadowOf(tabs.getSpecByTag("SendMorse")).getContentViewId());
		assertEquals(R.id.recLayout, shadowOf(tabs.getSpecByTag("RecMorse")).getContentViewId());
		Object banner = activity.findViewById(R.id.advertising_banner_view);
		assertTrue(banner instanceof MobclixMMABannerXLAdView);
		// The stub banner keeps its listeners in a private field named listeners; it is read by
		// reflection to show the activity registered itself.
		List<?> listeners = ReflectionHelpers.getField(banner, "listeners");
		assertTrue(listeners.contains(activity));
	}

	@Test
	public void sendTabPreviewsMorseAndSendsText() {
		EditText sendText = (EditText) activity.findViewById(R.id.sendText);
		click(R.id.sendButton);
		// An empty text starts no activity.
		assertNull(shadowOf(activity).getNextStartedActivity());

		sendText.setText("SOS");
		// The preview follows the text as it changes: each letter's code is followed by a space,
		// "..." for S and "---" for O.
		assertEquals("... --- ... ", text(R.id.sendTextCoded));
		click(R.id.sendButton);
		// The plain text, not its code, goes to the started activity.
		assertEquals("SOS", shadowOf(activity).getNextStartedActivity().getStringExtra("keyMessage"));

		click(R.id.clearButton);
		assertEquals("", text(R.id.sendText));
	}

	@Test
	public void receiveTabDecodesEachSign() {
		// Backspace on empty input leaves it empty and does not fail.
		click(R.id.backspaceButton);
		assertEquals("", text(R.id.recText));

		click(R.id.dotButton);
		click(R.id.minusButton);
		assertEquals("A", text(R.id.recTextDecode));
		click(R.id.shortGapButton);
		click(R.id.longGapButton);
		click(R.id.dotButton);
		// The short gap shows as a space that ends a letter, and the long gap as "|", which
		// decodes to a space between words.
		assertEquals(".- |.", text(R.id.recText));
		assertEquals("A E", text(R.id.recTextDecode));

		click(R.id.minusButton);
		click(R.id.minusButton);
		click(R.id.minusButton);
		click(R.id.minusButton);
		click(R.id.minusButton);
		// The five dashes join the last "." to make ".-----", which is no character and decodes to
		// "*"; removing one dash leaves ".----", which decodes to 1.
		assertEquals("A *", text(R.id.recTextDecode));
		click(R.id.backspaceButton);
		assertEquals("A 1", text(R.id.recTextDecode));

		click(R.id.clearAllButton);
		assertEquals("", text(R.id.recText));
		assertEquals("", text(R.id.recTextDecode));
	}

	@Test
	public void helpShowsAboutTextUntilOk() {
		shadowOf(activity).clickMenuItem(activity.MENU_ABOUT);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.textabout),
				((TextView) dialog.findViewById(R.id.textabout)).getText().toString());
		// The dialog's OK button dismisses it.
		dialog.findViewById(R.id.okbutton).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void menuListsQuitSettingsHelpAndQuitFinishes() {
		// RoboMenu keeps items in the order they are added, so indexes 0 to 2 check the order
		// onCreateOptionsMenu uses.
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertEquals("Quit", menu.getItem(0).getTitle());
		assertEquals("Settings", menu.getItem(1).getTitle());
		assertEquals("Help", menu.getItem(2).getTitle());
		// Quit finishes the activity.
		shadowOf(activity).clickMenuItem(activity.MENU_QUIT);
		assertTrue(activity.isFinishing());
	}
}
