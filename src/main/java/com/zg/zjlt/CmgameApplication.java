/*
 * Loads the megjb native library when the app starts, then initializes the Utils payment SDK with
 * a pay-result listener that does nothing.
 */
package com.zg.zjlt;

import android.app.Application;

import com.unicom.dcLoader.Utils;

public class CmgameApplication extends Application {
	
	@Override
	public void onCreate() {
		System.loadLibrary("megjb");
		Utils.getInstances().initSDK(this, new Utils.UnipayPayResultListener(){
			
			@Override
			public void PayResult(String orderid, int resultCode, int j, String resultStr) {
				
			}
		});

	}
}
