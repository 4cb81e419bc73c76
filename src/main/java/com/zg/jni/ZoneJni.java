/*
 * Connects a native game layer to carrier payment, exit and more-games SDKs, picking the SDK by
 * the SIM operator code. init must run first with a MainActivity: it stores context and activity,
 * sets SIM through checkSIM, starts the matching SDK and reports SIM to native code. Order lets
 * only one purchase run at a time through isBilling and records orderID. Each payment callback
 * clears isBilling and queues buyBack with orderID on the GL thread. All state is held in static
 * fields shared by every call.
 */
package com.zg.jni;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.play.dserv.CheckTool;
import cn.play.dserv.ExitCallBack;

import com.unicom.dcLoader.Utils;
import com.zg.zjlt.qihu.MainActivity;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class ZoneJni {
	public static final int NONE = -1;
	/** 移动 */
	public static final int MM = 0;
	/** 联通 */
	public static final int LT = 3;
	/** 电信 */
	public static final int DX = 2;
	/** 移动 */
	public static final int YD = 1;
	private static int CHANNEL = NONE;
	public static Context context;
	/** 当前运营商 */
	public static int SIM = NONE;
	/** 购买id */
	public static int orderID;
	/** 是否正在购买 */
	public static boolean isBilling = false;
	/**
	 * The same object as context, cast in init; every SDK call that takes activity needs init to
	 * have run.
	 */
	static MainActivity activity;

	public static void init(Context con) {
		context = con;
		// Throws ClassCastException if the Context passed in is not a MainActivity.
		activity = (MainActivity) ZoneJni.context;
		checkSIM(context);
		switch (SIM) {
		/** 移动 */
		case YD:

			initYD();
			break;
		/** 联通 */
		case LT:
			initLT();
			break;
		/** 电信 */
		case DX:
			initDX();
			break;
		/** 其他情况默认移动 */
		default:
			initYD();
			break;
		}
		// Sends the detected value to native code; this is NONE (-1) when no code matched, even
		// though the YD SDK was started.
		SIM(SIM);
	}

	public native static void SIM(int sim);

	private static void initDX() {

		EgamePay.init(context);
	}

	// 初始化联通SDK
	private static void initLT() {

	}

	// 初始化移动
	private static void initYD() {
		GameInterface.initializeApp(activity);
	}

	/** 根据SIM卡判断运营商 */
	public static void checkSIM(Context context) {
		TelephonyManager telManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// The operator is matched as MCC+MNC. If none of the codes match, SIM stays NONE and init
		// falls back to the YD setup.
		String sim = telManager.getSimOperator();
		if (sim != null) {
			// Both "46000" and "46002" map to YD.
			if (sim.equals("46000") || sim.equals("46002")) {
				// 中国移动
				SIM = YD;
			} else if (sim.equals("46001")) {
				// 中国联通
				SIM = LT;
			} else if (sim.equals("46003")) {
				// 中国电信
				SIM = DX;
			}
		}

	}

	/** 本地回调函数finish（） */
	public native static void finishGame();

	// 退出游戏统一接口
	public static void ExitGame() {
		// Always takes the LT dialog path, whatever SIM is.
		ExitGameLT();
	}

	// 移动退出游戏接口
	public static void ExitGameYD() {

		// On confirm, the activity is finished before native finishGame is called; on cancel,
		// nothing happens.
		GameInterface.exit(activity, new GameInterface.GameExitCallback() {

			public void onConfirmExit() {
				// 用户选择了“确认要退出”，开发者需要在这里进行结束游戏的动作。
				activity.finish();
				ZoneJni.finishGame();
			}

			public void onCancelExit() {
				// 用户选择了“我再玩会儿”
			}
		});
	}

	// 联通退出游戏接口
	public static void ExitGameLT() {
		// 自定义对话
		Message msg = new Message();
		// The handler gets a two-element array, title first and then text, with what left at 0.
		msg.obj = new String[] { "退出提示", "确定退出？" };

		MainActivity.mHandler.sendMessage(msg);

	}

	/**
	 * Resends the cached SIM to native code without reading the SIM card again.
	 */
	public static void getSIM() {
		SIM(SIM);

	}

	// 电信退出游戏接口
	public static void ExitGameDX() {
		// CheckTool.exit is posted to the UI thread, and its callbacks then end the game the same
		// way as the YD path.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				CheckTool.exit(activity, new ExitCallBack() {
					public void exit() {
						activity.finish();
						ZoneJni.finishGame();
					}

					public void cancel() {
					}
					// 这里的ExitCallBack接口需要引用cn.play.dserv.ExitCallBack
				});
			}
		});
	}

	// MM退出游戏接口
	public static void ExitGameMM() {

	}

	/** 更多游戏 */
	public static void MoreGame() {
		// NONE falls to default, so it behaves like YD.
		switch (SIM) {
		case YD:

			GameInterface.viewMoreGames(activity);
			break;
		case LT:
			// 联通更多游戏
			Uri uri = Uri.parse("http://mstore.wo.com.cn");
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			activity.startActivity(it);
			break;
		case DX:
			CheckTool.more(activity);
			break;
		default:
			GameInterface.viewMoreGames(activity);
			break;
		}
	}

	/** 本地回调，充值结果 */
	public native static void buyBack(int result, int id);

	/** 购买接口 */
	public static void Order(int id) {
		// A call made while isBilling is true is dropped with no buyBack. The flag stays true
		// until a payment callback resets it.
		if (!isBilling) {
			isBilling = true;
			orderID = id;
			// NONE and YD both reach OrderYD through default. LT does not call OrderLT here; it
			// posts empty message 0 to activity.buyhandler.
			switch (SIM) {
			case MM:

				OrderMM(orderID);
				break;
			case LT:

				activity.buyhandler.sendEmptyMessage(0);
				break;
			case DX:

				OrderDX(orderID);
				break;
			default:
				OrderYD(orderID);
				break;
			}
		}
	}

	/** 移动支付 */
	public static void OrderYD(int id) {
		// Zero-pads the id to three digits: id 7 gives "007" and id 12 gives "012". Ids of 100 or
		// more give four characters, such as "0100".
		String payCode = "";
		if (id >= 10) {
			payCode += "0" + id;
		} else {
			payCode += "00" + id;
		}

		// Ids 2 to 6 pass false as the third boolean and all other ids pass true; the rest of the
		// arguments are the same.
		switch (id) {
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
			GameInterface.doBilling(context, true, false, payCode, null,
					billingCallback);

			break;
		default:

			GameInterface.doBilling(context, true, true, payCode, null,
					billingCallback);
			break;
		}

	}

	// 联通支付接口
	public static void OrderLT(final int id) {
		String payCode = "";
		if (id >= 10) {
			payCode += "0" + id;
		} else {
			payCode += "00" + id;
		}
		Log.v("计费代码", payCode);
		Utils.getInstances().pay(activity, payCode, new Utils.UnipayPayResultListener() {

					@Override
					public void PayResult(String paycode, int resultCode, int j,
							String o) {

						// Codes 1, 21, 23 and 25 count as success and give buyBack(1). Code 2
						// gives buyBack(2) with a failure toast, and any other code gives
						// buyBack(2) with a cancel toast.
						switch (resultCode) {
							case 1:
							case 21:

							case 23:
							case 25:
								// buyBack runs later on the GL thread and reads the static orderID
								// at that time, not the id parameter. isBilling is cleared at once
								// on the callback thread.
								Cocos2dxGLSurfaceView.getInstance().queueEvent(
												new Runnable() {
													@Override
													public void run() {
														buyBack(1, orderID);
														
													}
												});
								isBilling = false;
								Toast.makeText(MainActivity.activity, "支付成功",
										Toast.LENGTH_LONG).show();
								break;
							case 2:
								Cocos2dxGLSurfaceView.getInstance().queueEvent(
										new Runnable() {
											@Override
											public void run() {

												buyBack(2, orderID);
											}
										});
								isBilling = false;
								Toast.makeText(MainActivity.activity, "支付失败",
										Toast.LENGTH_LONG).show();
								break;
							default:
								Cocos2dxGLSurfaceView.getInstance().queueEvent(
										new Runnable() {
											@Override
											public void run() {

												buyBack(2, orderID);
											}
										});
								Toast.makeText(MainActivity.activity, "支付取消",
										Toast.LENGTH_LONG).show();
								isBilling = false;
								break;
						}

					}
				});

	}

	// ==========================短信支付=========================================
	public static void OrderDX(int id) {
		// The alias is a fixed base plus the id, so id 3 gives "5163429".
		String toolsAlias = String.valueOf(5163426 + id);

		Log.v("==================", toolsAlias);
		Map<String, String> chargeMap = new HashMap<String, String>();
		chargeMap.put("toolsAlias", toolsAlias);

		EgamePay.pay(activity, chargeMap, new EgamePayListener() {
					// 支付成功
					@Override
					public void paySuccess(Map<String, String> arg0) {
						Cocos2dxGLSurfaceView.getInstance().queueEvent(
								new Runnable() {
									@Override
									public void run() {

										buyBack(1, orderID);
									}
								});
						isBilling = false;
						// MainActivity.handler gets 0 for success and 1 for failure or cancel.
						MainActivity.handler.sendEmptyMessage(0);
						Log.v("paySuccess", "paySuccess");
					}

					// 支付失败
					@Override
					public void payFailed(Map<String, String> arg0, int arg1) {
						Cocos2dxGLSurfaceView.getInstance().queueEvent(
								new Runnable() {
									@Override
									public void run() {
										buyBack(2, orderID);
									}
								});

						isBilling = false;
						MainActivity.handler.sendEmptyMessage(1);
						Log.v("payFailed", arg1 + "");
					}

					// 支付取消
					@Override
					public void payCancel(Map<String, String> arg0) {
						Cocos2dxGLSurfaceView.getInstance().queueEvent(
								new Runnable() {
									@Override
									public void run() {
										buyBack(2, orderID);
									}
								});

						isBilling = false;
						MainActivity.handler.sendEmptyMessage(1);
						Log.v("payCancel", "payCancel");
					}

				});

	}

	// 移动短代支付
	public static void OrderMM(int id) {

	}

	/**
	 * Both doBilling calls share this callback. Result code 1 shows result 0, and any other code
	 * shows 1. Unlike the LT and DX paths, buyBack gets the raw SDK code rather than a value
	 * mapped to 1 or 2.
	 */
	static final GameInterface.IPayCallback billingCallback = new GameInterface.IPayCallback() {

		@Override
		public void onResult(int resultCode, String billingIndex, Object arg2) {

			activity.resultCode = resultCode;
			String result = "";
			switch (resultCode) {
			case 1:
				result = "购买道具：[" + billingIndex + "] 成功！";
				activity.showResult(0);

				break;
			case 2:
				activity.showResult(1);
				result = "购买道具：[" + billingIndex + "] 失败！";

				break;
			default:
				activity.showResult(1);
				result = "购买道具：[" + billingIndex + "] 取消！";
				break;
			}

			// Here isBilling is cleared inside the GL-thread task, so a new Order is refused until
			// that task has run.
			Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
						@Override
						public void run() {
							isBilling = false;
							// activity.resultCode is read when the task runs, not when the
							// callback fires.
							buyBack(activity.resultCode, orderID);
						}
					});
		}
	};
}
