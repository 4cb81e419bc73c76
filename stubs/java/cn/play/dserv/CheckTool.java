/*
 * Stand-in for China Telecom's SDK tool, which no registry serves: exit shows a plain confirmation
 * dialog, more logs the request (tag "CheckTool").
 */
package cn.play.dserv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

public class CheckTool {

	public static void exit(Activity activity, final ExitCallBack callback) {
		Log.i("CheckTool", "exit");
		new AlertDialog.Builder(activity).setMessage("Exit?")
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.exit();
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.cancel();
					}
				}).show();
	}

	public static void more(Activity activity) {
		Log.i("CheckTool", "more");
	}
}
