/*
 * Stand-in for China Unicom's billing SDK, which no registry serves. It logs each call (tag
 * "Utils") and, as no payment is made, pay answers 2 (failure) unless a test sets testResult.
 */
package com.unicom.dcLoader;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class Utils {
	/** The code that pay answers with; only a test sets another. */
	public static int testResult = 2;
	private static final Utils instance = new Utils();

	public static Utils getInstances() {
		return instance;
	}

	public void initSDK(Context context, UnipayPayResultListener listener) {
		Log.i("Utils", "initSDK");
	}

	public void onResume(Activity activity) {
		Log.i("Utils", "onResume");
	}

	public void onPause(Activity activity) {
		Log.i("Utils", "onPause");
	}

	public void pay(Context context, String payCode, UnipayPayResultListener listener) {
		Log.i("Utils", "pay " + payCode);
		listener.PayResult(payCode, testResult, 0, "result " + testResult);
	}

	public interface UnipayPayResultListener {
		void PayResult(String payCode, int code, int extra, String text);
	}
}
