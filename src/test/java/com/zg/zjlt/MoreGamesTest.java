/*
 * Checks where ZoneJni.MoreGame leads for each SIM operator.
 */
package com.zg.zjlt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.zg.jni.ZoneJni;
import com.zg.zjlt.qihu.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreGamesTest {

	@Test
	public void moreGamesGoesToEachCarriersStore() {
		// "46099" takes the same path as "46000" and asks GameInterface to show more games.
		for (String mobile : new String[] { "46000", "46099" }) {
			Game.launch(mobile);
			ZoneJni.MoreGame();
			assertEquals("viewMoreGames", Game.last("GameInterface"));
		}
		MainActivity unicom = Game.launch("46001").get();
		ZoneJni.MoreGame();
		// On "46001" nothing is logged and instead a VIEW intent opens the store address in a
		// browser.
		Intent intent = shadowOf(unicom).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("http://mstore.wo.com.cn"), intent.getData());
		Game.launch("46003");
		ZoneJni.MoreGame();
		// On "46003" the request goes to CheckTool.more.
		assertEquals("more", Game.last("CheckTool"));
	}
}
