/*
 * Checks the ways out of the game: the back key's own dialog, and the dialogs that
 * ZoneJni.ExitGameYD and ExitGameDX open, all of which end the game on confirm.
 */
package com.zg.zjlt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;

import com.zg.jni.ZoneJni;
import com.zg.zjlt.qihu.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

	private static AlertDialog pressBack(MainActivity activity) {
		// onKeyUp returns false for back, and the dialog appears only after the main looper idles.
		assertFalse(activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
		Game.idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		Game.idle();
	}

	@Test
	public void backAsksAndConfirmEndsTheGame() {
		MainActivity activity = Game.launch("46001").get();
		AlertDialog dialog = pressBack(activity);
		assertEquals("退出提示", shadowOf(dialog).getTitle());
		assertEquals("确定退出？", shadowOf(dialog).getMessage());
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		// Confirming tells the native game finishGame() and finishes the activity.
		assertEquals("finishGame()", Game.last("cocos2dcpp"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void cancelAndOtherKeysKeepTheGameRunning() {
		MainActivity activity = Game.launch("46000").get();
		activity.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		Game.idle();
		// Keys other than back open no dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		click(pressBack(activity), AlertDialog.BUTTON_NEGATIVE);
		// The last native call is still the SIM(1) from launch, so cancel sends the native game
		// nothing.
		assertEquals("SIM(1)", Game.last("cocos2dcpp"));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void carrierSdkExitDialogsEndTheGameOnConfirm() {
		for (Runnable exit : new Runnable[] { ZoneJni::ExitGameYD, ZoneJni::ExitGameDX }) {
			// Both exits are tried on "46000", and each must end the game when its positive button
			// is clicked.
			MainActivity activity = Game.launch("46000").get();
			exit.run();
			Game.idle();
			click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
			assertEquals("finishGame()", Game.last("cocos2dcpp"));
			assertTrue(activity.isFinishing());
		}
	}
}
