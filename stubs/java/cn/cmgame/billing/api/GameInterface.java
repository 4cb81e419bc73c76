/*
 * Stand-in for China Mobile's billing SDK, which no registry serves. It logs each call (tag
 * "GameInterface"); as no payment is made, doBilling answers 2 (failure) unless a test sets
 * testResult. exit shows a plain confirmation dialog.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

public class GameInterface {
	/** The code that doBilling answers with; only a test sets another. */
	public static int testResult = 2;

	public static void initializeApp(Activity activity) {
		Log.i("GameInterface", "initializeApp");
	}

	public static void doBilling(Context context, boolean flag1, boolean flag2, String payCode,
			String extra, IPayCallback callback) {
		Log.i("GameInterface", "doBilling " + payCode + " " + flag2);
		callback.onResult(testResult, payCode, null);
	}

	public static void exit(Activity activity, final GameExitCallback callback) {
		Log.i("GameInterface", "exit");
		new AlertDialog.Builder(activity).setMessage("Exit?")
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				}).setNegativeButton("Play on", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				}).show();
	}

	public static void viewMoreGames(Activity activity) {
		Log.i("GameInterface", "viewMoreGames");
	}

	public interface IPayCallback {
		void onResult(int resultCode, String payCode, Object extra);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}
}
