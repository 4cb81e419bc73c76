/*
 * Hosts the Cocos2d-x game view and loads the cocos2dcpp library. It ties the Android lifecycle,
 * the Back key and purchase callbacks to ZoneJni and MuAuPlayer. onCreate stores the activity in
 * the static activity field, which the static handlers and MuAuPlayer read, and builds one exit
 * dialog whose confirm button ends the native game and finishes the activity. mHandler fills in
 * and shows that dialog, handler turns a result code into a toast, and buyhandler passes
 * ZoneJni.orderID to OrderLT. Resume loads the audio and restarts the last track when sound is on,
 * and pause stops and frees all audio.
 */
package com.zg.zjlt.qihu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.unicom.dcLoader.Utils;
import com.zg.jni.ZoneJni;
import com.zg.zjlt.MuAuPlayer;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class MainActivity extends Cocos2dxActivity{
	static {
        System.loadLibrary("cocos2dcpp");
    }
	public static MainActivity activity;
	private static AlertDialog mDialog=null;
	/**
	 * Expects msg.obj to be a String array holding the title at index 0 and the message at index
	 * 1. mDialog is created in onCreate, so messages must arrive after it has run.
	 */
	public static Handler mHandler =new Handler(new Handler.Callback(){
		public boolean handleMessage(Message msg) {
			String[] str=(String[]) msg.obj;
			mDialog.setTitle(str[0]);
			mDialog.setMessage(str[1]);
			mDialog.show();
			return true;
		}
	});
	/**
	 * Passes msg.what to showResult on the stored activity: 0 means success and any other value
	 * means failure.
	 */
	public static Handler handler=new Handler(new Handler.Callback() {
		
		public boolean handleMessage(Message msg) {
			activity.showResult(msg.what);
			return true;
		}
	});
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity=this;
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		mDialog = new AlertDialog.Builder(this).create();
		mDialog.setIcon(R.drawable.icon);
		// Confirm ends the native game before finishing the activity; the cancel listener is
		// empty, so that button only closes the dialog.
		mDialog.setButton("确定", new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog,int which){
				ZoneJni.finishGame();
		        MainActivity.this.finish();
			}
		});
		mDialog.setButton2("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		// Runs after activity and mDialog are set, so the static handlers have what they need by
		// this point.
		ZoneJni.init(this);
	}
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Requests RGB 565 colour with no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean callSuper=true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ZoneJni.ExitGame();
			callSuper=false;
		}
		// Back returns false after being handed to native code. Other keys take the
		// default path.
		return callSuper?super.onKeyUp(keyCode, event):callSuper;
	}
	@Override
    protected void onResume() {
        super.onResume(); 
        switch (ZoneJni.SIM) {
        // The SDK lifecycle hooks run only when ZoneJni.SIM is LT.
        case ZoneJni.LT: Utils.getInstances().onResume(this); break;
        }
		if (MuAuPlayer.IS_SoundMU) {
			MuAuPlayer.loadMAData();
			// On the first resume lastId is -1, so track 0 starts.
			MuAuPlayer.mupStart(MuAuPlayer.lastId);
		}
    }

    @Override
    protected void onPause() {
        super.onPause(); 
        switch (ZoneJni.SIM) {
        case ZoneJni.LT: Utils.getInstances().onPause(this); break;
        }
        // disMAData also stops these when audio is loaded; afterwards audio stays in the DIS state
        // until onResume loads it again.
        MuAuPlayer.mupStop();
        MuAuPlayer.aupStopAll();
        MuAuPlayer.disMAData();
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
        // Does nothing if onPause has already released the audio, because disMAData acts only in
        // the LOAD state.
        MuAuPlayer.disMAData();
    }
    public static int buystatus;
   
    public int resultCode;
    public static String RESULT = "";
	public Handler buyhandler = new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			// The message content is not read; the order id is taken from ZoneJni when the message
			// is handled.
			ZoneJni.OrderLT(ZoneJni.orderID);
			return true;
		}
	});
	public void showResult(int i) {
		// Example: showResult(0) shows the success toast, while 1 or -1 shows the failure toast.
		switch (i) {
		case 0:
			Toast.makeText(this, "购买成功!", Toast.LENGTH_SHORT).show();
			break;
		default:
			Toast.makeText(this, "购买失败!", Toast.LENGTH_SHORT).show();
			break;
		}
		
	}
}
