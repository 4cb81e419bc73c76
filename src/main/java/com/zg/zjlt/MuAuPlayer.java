/*
 * Plays looping background music through one MediaPlayer and short effects through a SoundPool,
 * all kept in static fields that the static methods share. loadMAData builds the pool, loads
 * effects 0 to 20 and sets muauStatus to LOAD. The effect methods and mupStop do nothing until
 * then, and disMAData releases everything and returns the state to DIS. makeSound sets IS_SoundMU,
 * which gates music start, and either reloads and resumes the last track or stops all sound.
 * MainActivity.activity must be set before loading or starting music, since every resource is
 * loaded with it as the context.
 */
package com.zg.zjlt;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.zg.zjlt.qihu.MainActivity;
import com.zg.zjlt.qihu.R;

public class MuAuPlayer {
	public final String LOGKEY="MuAuPlayer";
	/**
	 * The instance is built when the class loads, and the constructor also writes itself into
	 * muaup, so the last instance constructed is the one held here.
	 */
	public static MuAuPlayer muaup=new MuAuPlayer();
	///////////////////////////////////////////////////////////////////
	private static float volume; //音量调节 最大为1
	/**
	 * -1 means no track has been chosen yet; mupStart turns it into track 0.
	 */
	public static int lastId=-1;//最后一首
	public static boolean IS_SoundMU=true;
	public static int muauStatus=MUAU.DIS;
	static MediaPlayer mup;  
	static SoundPool aup;
	/**
	 * aupm maps an effect index to the sound id returned by SoundPool.load; aups maps the same
	 * index to the stream id of that effect's latest play.
	 */
	static SparseIntArray aupm;
	static SparseIntArray aups;
	public static int[] musicID=new int[]{
		R.raw.music_0,
		R.raw.music_1,	
	};
	/**
	 * 构造函数
	 */
	public MuAuPlayer() {
		muaup=this;
		volume =1.0f; 
	}
	
	/**
	 * 控制一切声音
	 * @param isSound on or off
	 */
	public static void makeSound(boolean isSound){
		IS_SoundMU=isSound;
		if (IS_SoundMU) {
			loadMAData();
			mupStart(lastId);
		}else{
			mupStop();
			aupStopAll();
		}
	}
	
	/**
	 * 播放背景音乐 
	 * @param id 0-1
	 */
	public static void mupStart(int id){
		if (IS_SoundMU) {
			if (id==-1) {
				id=0;
			}
			// A new player is made only when the track changes or none exists, so repeating the
			// current id keeps the music running. Example: with lastId 0, calling with id 1
			// releases the old player and starts musicID[1].
			if (lastId != id || mup == null) {
				lastId = id;
				if (mup != null) {
					mup.release();
				}
				mup=null;
				mup=MediaPlayer.create(MainActivity.activity,musicID[id]);
				mup.setLooping(true); 
				mup.start();
			}
		}
	}
	
	/**
	 * 停止播放背景音乐
	 */
	public static void mupStop(){
		if (muauStatus==MUAU.LOAD&&mup != null) {
			if (mup.isPlaying()) {
				mup.stop();
				mup.release();
				mup=null;
			}
		}
	}
	
	/**
	 * 播放短时间音效
	 * @param id 0-20
	 */
	public static void aupStart(int id,boolean liteound){
		if (muauStatus==MUAU.LOAD&&aup!=null) {
			// The ids in aupm are the sound ids returned by SoundPool.load; aups keeps the stream
			// id that play returns, for pause and stop. An unknown id gives 0 from SparseIntArray.get.
			aups.put(id, aup.play(aupm.get(id), volume, volume, 1, 0, 1f));
		}
	}
	
	public static void aupStop(int id){
		if (muauStatus==MUAU.LOAD&&aup!=null) {
			// Uses pause rather than stop, so the stream is halted but not ended; an index never
			// played gives stream id 0.
			aup.pause(aups.get(id));
		}
	}
	
	/**
	 * 停止播放短时间音效
	 */
	public static void aupStopAll(){
		if (muauStatus==MUAU.LOAD) {
			// Loops over indexes 0 up to the count of loaded effects and stops each one's last
			// stream; this lines up because loadMAData keys aupm 0 to 20 in order.
			for (int i = 0; i < aupm.size(); i++) {
				aup.stop(aups.get(i));
			}
		}
	}
	
	/**
	 * 载入音乐音效数据
	 */
	public static void loadMAData(){
		if (muauStatus==MUAU.DIS) {
			// Allows up to 10 streams at once on the music audio stream. SoundPool.load queues the
			// decoding and returns at once.
			aup=new SoundPool(10, AudioManager.STREAM_MUSIC, 10);
			aupm=new SparseIntArray();
			aups=new SparseIntArray();
			aupm.put(0, aup.load(MainActivity.activity, R.raw.sound_0, 1));
			aupm.put(1, aup.load(MainActivity.activity, R.raw.sound_1, 1));
			aupm.put(2, aup.load(MainActivity.activity, R.raw.sound_2, 1));
			aupm.put(3, aup.load(MainActivity.activity, R.raw.sound_3, 1));
			aupm.put(4, aup.load(MainActivity.activity, R.raw.sound_4, 1));
			aupm.put(5, aup.load(MainActivity.activity, R.raw.sound_5, 1));
			aupm.put(6, aup.load(MainActivity.activity, R.raw.sound_6, 1));
			aupm.put(7, aup.load(MainActivity.activity, R.raw.sound_7, 1));
			aupm.put(8, aup.load(MainActivity.activity, R.raw.sound_8, 1));
			aupm.put(9, aup.load(MainActivity.activity, R.raw.sound_9, 1));
			aupm.put(10, aup.load(MainActivity.activity, R.raw.sound_10, 1));
			aupm.put(11, aup.load(MainActivity.activity, R.raw.sound_11, 1));
			aupm.put(12, aup.load(MainActivity.activity, R.raw.sound_12, 1));
			aupm.put(13, aup.load(MainActivity.activity, R.raw.sound_13, 1));
			aupm.put(14, aup.load(MainActivity.activity, R.raw.sound_14, 1));
			aupm.put(15, aup.load(MainActivity.activity, R.raw.sound_15, 1));
			aupm.put(16, aup.load(MainActivity.activity, R.raw.sound_16, 1));
			aupm.put(17, aup.load(MainActivity.activity, R.raw.sound_17, 1));
			aupm.put(18, aup.load(MainActivity.activity, R.raw.sound_18, 1));
			aupm.put(19, aup.load(MainActivity.activity, R.raw.sound_19, 1));
			aupm.put(20, aup.load(MainActivity.activity, R.raw.sound_20, 1));
			// Set only after all 21 loads are queued, which opens the LOAD gate for the play and
			// stop methods.
			muauStatus=MUAU.LOAD;
		}
	}
	
	/**
	 * 释放音乐音效数据
	 */
	public static void disMAData(){
		if (muauStatus==MUAU.LOAD) {
			// The stop calls come before the release calls because they need the LOAD state and a
			// live pool.
			mupStop();
			aupStopAll();
			// mupStop releases the player only while it is playing, so this releases it in the
			// other cases.
			if (mup != null) {
				mup.release();
			}
			mup=null;
			aup.release();
			aup=null;
			aupm.clear();
			aupm=null;
			// Returning to DIS lets the next loadMAData build a fresh pool.
			muauStatus=MUAU.DIS;
		}
	}

}
