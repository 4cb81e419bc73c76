/*
 * Checks how MuAuPlayer drives music and sound effects through its static fields. Music plays on
 * one looping MediaPlayer, mup, and sound effects play on a SoundPool, aup. muauStatus is DIS
 * after pause or disMAData and LOAD after resume. Each test first calls Game.launch, which resets
 * those statics.
 */
package com.zg.zjlt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.SoundPool;

import com.zg.zjlt.qihu.MainActivity;
import com.zg.zjlt.qihu.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class AudioTest {

	/** A sound pool whose plays give stream ids apart from sound ids, and that notes what it is told. */
	@Implements(SoundPool.class)
	public static class ShadowStreams extends ShadowSoundPool {
		/**
		 * Static, so it gathers calls from every pool; the last test clears it after launch so
		 * only its own calls count.
		 */
		static final List<String> told = new ArrayList<String>();
		/**
		 * The first play returns 101 and the second 102, so told shows whether a call was given a
		 * stream id or a sound id.
		 */
		private int streams = 100;

		@Override
		@Implementation
		protected int _play(int soundID, float left, float right, int priority, int loop, float rate) {
			// The parent shadow still records the play, so wasResourcePlayed keeps working under
			// this shadow.
			super._play(soundID, left, right, priority, loop, rate);
			return ++streams;
		}

		@Implementation
		protected void pause(int streamID) {
			told.add("pause " + streamID);
		}

		@Implementation
		protected void stop(int streamID) {
			// Stops of stream 0 are left out, so the expected list in the last test holds only
			// streams that were really played.
			if (streamID != 0) {
				told.add("stop " + streamID);
			}
		}

		@Implementation
		protected void release() {
			told.add("release");
		}
	}

	/**
	 * Passes only if mup was created from the given raw resource and is both playing and looping.
	 */
	private static void assertPlaying(int music) {
		assertEquals(music, shadowOf(MuAuPlayer.mup).getSourceResId());
		assertTrue(MuAuPlayer.mup.isPlaying() && MuAuPlayer.mup.isLooping());
	}

	@Test
	public void musicPlaysOneTrackAtATimeUntilStopped() {
		Game.launch("46000");
		MediaPlayer first = MuAuPlayer.mup;
		assertPlaying(R.raw.music_0);
		// A new track gets a new player, and the old one is released, so its state is END.
		MuAuPlayer.mupStart(1);
		MediaPlayer second = MuAuPlayer.mup;
		assertPlaying(R.raw.music_1);
		assertEquals(State.END, shadowOf(first).getState());
		// Asking for the track that is already playing keeps the same player instead of restarting
		// it.
		MuAuPlayer.mupStart(1);
		assertSame(second, MuAuPlayer.mup);
		MuAuPlayer.mupStop();
		assertNull(MuAuPlayer.mup);
		assertEquals(State.END, shadowOf(second).getState());
	}

	@Test
	public void soundEffectsPlayTheirSoundUntilReleased() {
		Game.launch("46000");
		SoundPool pool = MuAuPlayer.aup;
		MuAuPlayer.aupStart(2, true);
		MuAuPlayer.aupStart(20, true);
		assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.sound_2));
		assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.sound_20));
		assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.sound_3));
		// The pool was saved at launch, so the check below can show that nothing reaches it once
		// it has been released.
		MuAuPlayer.disMAData();
		assertNull(MuAuPlayer.aup);
		assertEquals(MUAU.DIS, MuAuPlayer.muauStatus);
		MuAuPlayer.aupStart(3, true);
		assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.sound_3));
	}

	@Test
	public void soundSwitchSilencesAndRestartsTheLastTrack() {
		Game.launch("46000");
		MuAuPlayer.mupStart(1);
		MediaPlayer playing = MuAuPlayer.mup;
		// Switching sound off releases the current player, and mupStart(0) then creates none, yet
		// switching back on replays music_1, not music_0.
		MuAuPlayer.makeSound(false);
		assertEquals(State.END, shadowOf(playing).getState());
		MuAuPlayer.mupStart(0);
		assertNull(MuAuPlayer.mup);
		MuAuPlayer.makeSound(true);
		assertPlaying(R.raw.music_1);
	}

	@Test
	public void pauseReleasesAudioAndResumeRestoresIt() {
		// With "46000" the last Utils entry stays "initSDK", so only "46001" forwards the pause to
		// Utils.
		for (String sim : new String[] { "46000", "46001" }) {
			ActivityController<MainActivity> controller = Game.launch(sim);
			MuAuPlayer.mupStart(1);
			controller.pause();
			assertEquals(MUAU.DIS, MuAuPlayer.muauStatus);
			assertNull(MuAuPlayer.mup);
			assertEquals(sim.equals("46001") ? "onPause" : "initSDK", Game.last("Utils"));
			controller.resume();
			assertEquals(MUAU.LOAD, MuAuPlayer.muauStatus);
			assertPlaying(R.raw.music_1);
		}
	}

	@Test
	@Config(shadows = ShadowStreams.class)
	public void effectsStopByTheirStreamsAndThePoolIsReleased() {
		Game.launch("46000");
		ShadowStreams.told.clear();
		MuAuPlayer.aupStart(2, true);
		MuAuPlayer.aupStart(20, true);
		// Stopping effect 2 pauses and stops its stream 101; disMAData then stops 102, which still
		// plays effect 20, and releases the pool.
		MuAuPlayer.aupStop(2);
		MuAuPlayer.disMAData();
		assertEquals(Arrays.asList("pause 101", "stop 101", "stop 102", "release"), ShadowStreams.told);
	}
}
