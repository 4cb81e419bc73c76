package com.zg.zjlt;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.telephony.TelephonyManager;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import com.unicom.dcLoader.Utils;
import com.zg.jni.ZoneJni;
import com.zg.zjlt.qihu.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Launches the program as its host does, on a SIM of the given operator, and reads its logs. */
final class Game {

	static ActivityController<MainActivity> launch(String simOperator) {
		// The host's media player knows every data source, so MediaPlayer.create gives a player.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// A new process starts with these statics at their initial values.
		MuAuPlayer.muauStatus = MUAU.DIS;
		MuAuPlayer.mup = null;
		MuAuPlayer.lastId = -1;
		MuAuPlayer.IS_SoundMU = true;
		ZoneJni.SIM = ZoneJni.NONE;
		ZoneJni.isBilling = false;
		// The billing stubs answer failure by default; a test wanting success sets its own value
		// after launch.
		GameInterface.testResult = 2;
		Utils.testResult = 2;
		EgamePay.testAnswer = "failed";
		// Set before the activity is built, because setup runs onCreate, which reads the operator.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class))
				.setSimOperator(simOperator);
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	/** What the part logging under tag was told or asked, oldest first. */
	static List<String> said(String tag) {
		List<String> lines = new ArrayList<String>();
		// Logs stay for the whole test, so lines from earlier launches in the same test are
		// included.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			lines.add(item.msg);
		}
		return lines;
	}

	static String last(String tag) {
		List<String> lines = said(tag);
		// Null when nothing was logged under the tag.
		return lines.isEmpty() ? null : lines.get(lines.size() - 1);
	}

	static void idle() {
		// Runs everything queued on the main looper, such as dialogs and answers posted there,
		// before the checks.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
