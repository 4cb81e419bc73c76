/*
 * Launches the activity on several SIM operators and checks the application class, the content
 * view, the carrier SDK set up and the SIM value handed to the native game.
 */
package com.zg.zjlt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.zg.jni.ZoneJni;
import com.zg.zjlt.qihu.MainActivity;

import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startHandsTheSimCarrierToTheNativeGame() {
		MainActivity activity = Game.launch("46001").get();
		assertTrue(activity.getApplication() instanceof CmgameApplication);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		// On "46001" Utils is set up before it is resumed, and the native game is told SIM(3).
		assertEquals(Arrays.asList("initSDK", "onResume"), Game.said("Utils"));
		assertEquals(Arrays.asList("SIM(3)"), Game.said("cocos2dcpp"));
	}

	@Test
	public void eachOperatorSetsUpItsCarrierAndUnknownFallsBackToMobile() {
		// Each row holds the operator, the expected SIM value, the SDK log tag and the single
		// setup call expected under that tag.
		String[][] cases = { { "46000", "1", "GameInterface", "initializeApp" },
				{ "46002", "1", "GameInterface", "initializeApp" }, { "46003", "2", "EgamePay", "init" },
				{ "46099", "-1", "GameInterface", "initializeApp" } };
		for (String[] c : cases) {
			// The log keeps entries from earlier rows, so only the entries added after this count
			// belong to this launch.
			int setUp = Game.said(c[2]).size();
			Game.launch(c[0]);
			// "46099" gives SIM -1 yet still sets up GameInterface, as "46000" and "46002" do.
			assertEquals(Integer.parseInt(c[1]), ZoneJni.SIM);
			assertEquals("SIM(" + c[1] + ")", Game.last("cocos2dcpp"));
			List<String> calls = Game.said(c[2]);
			assertEquals(Arrays.asList(c[3]), calls.subList(setUp, calls.size()));
		}
	}
}
