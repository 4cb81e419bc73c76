/*
 * Drives ZoneJni.Order on each SIM and checks the answer, which is a toast plus buyBack(result,id)
 * under tag "cocos2dcpp", with isBilling cleared afterwards.
 */
package com.zg.zjlt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import com.unicom.dcLoader.Utils;
import com.zg.jni.ZoneJni;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BuyTest {

	/**
	 * In buyBack the first number is 1 for a paid order and 2 for any other outcome.
	 */
	private static void assertAnswer(String toast, String buyBack) {
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		assertEquals(buyBack, Game.last("cocos2dcpp"));
		assertFalse(ZoneJni.isBilling);
	}

	@Test
	public void mobilePaidOrderTellsTheGame() {
		Game.launch("46000");
		// A result of 1 makes this SDK report the order as paid.
		GameInterface.testResult = 1;
		ZoneJni.Order(7);
		assertEquals("doBilling 007 true", Game.last("GameInterface"));
		assertAnswer("购买成功!", "buyBack(1,7)");
	}

	@Test
	public void mobilePayCodesFlagsAndUnpaidAnswer() {
		Game.launch("46099");
		int[] ids = { 1, 2, 6, 7, 12 };
		// Pay codes are the ids padded to three digits, and the logged flag is true for 1, 7 and
		// 12 but false for 2 and 6.
		String[] asked = { "001 true", "002 false", "006 false", "007 true", "012 true" };
		for (int i = 0; i < ids.length; i++) {
			ZoneJni.Order(ids[i]);
			assertEquals("doBilling " + asked[i], Game.last("GameInterface"));
			assertAnswer("购买失败!", "buyBack(2," + ids[i] + ")");
		}
	}

	@Test
	public void unicomAnswersByResultCode() {
		Game.launch("46001");
		// Each code serves as both the result and the item id: 1, 21, 23 and 25 count as paid, 2
		// as failed, and 3 as cancelled, which buyBack still reports with 2.
		int[] codes = { 1, 21, 23, 25, 2, 3 };
		String[] payCodes = { "001", "021", "023", "025", "002", "003" };
		String[] toasts = { "支付成功", "支付成功", "支付成功", "支付成功", "支付失败", "支付取消" };
		for (int i = 0; i < codes.length; i++) {
			Utils.testResult = codes[i];
			ZoneJni.Order(codes[i]);
			Game.idle();
			assertEquals("pay " + payCodes[i], Game.last("Utils"));
			assertAnswer(toasts[i], "buyBack(" + (i < 4 ? 1 : 2) + "," + codes[i] + ")");
		}
	}

	@Test
	public void orderWhileAPurchaseIsOpenIsDropped() {
		Game.launch("46001");
		// The answer to 5 comes only at idle, so the order is still open when Order(6) runs and 6
		// is never sent.
		ZoneJni.Order(5);
		ZoneJni.Order(6);
		Game.idle();
		assertEquals("pay 005", Game.last("Utils"));
		assertAnswer("支付失败", "buyBack(2,5)");
	}

	@Test
	public void telecomChargesTheAliasAndAnswers() {
		Game.launch("46003");
		String[] answers = { "success", "failed", "cancel" };
		for (int i = 0; i < answers.length; i++) {
			EgamePay.testAnswer = answers[i];
			ZoneJni.Order(4);
			Game.idle();
			assertEquals("pay toolsAlias=5163430", Game.last("EgamePay"));
			// Both failure and cancel give the failure toast and buyBack(2,4).
			assertAnswer(i == 0 ? "购买成功!" : "购买失败!", "buyBack(" + (i == 0 ? 1 : 2) + ",4)");
		}
	}
}
