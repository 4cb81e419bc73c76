/*
 * Stand-in for China Telecom's billing SDK, which no registry serves. It logs each call (tag
 * "EgamePay"); as no payment is made, pay answers payFailed unless a test sets testAnswer to
 * "success" or "cancel".
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class EgamePay {
	/** How pay answers: "failed", or, set only by a test, "success" or "cancel". */
	public static String testAnswer = "failed";

	public static void init(Context context) {
		Log.i("EgamePay", "init");
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		Log.i("EgamePay", "pay toolsAlias=" + params.get("toolsAlias"));
		if (testAnswer.equals("success")) {
			listener.paySuccess(params);
		} else if (testAnswer.equals("cancel")) {
			listener.payCancel(params);
		} else {
			listener.payFailed(params, -1);
		}
	}
}
