package com.zg.zjlt;

/**
 * Load states used by MuAuPlayer.muauStatus: DIS means not loaded, LOAD means loaded.
 */
public class MUAU {
	/**NOT LOADED**/
	public static int DIS=0,
	  /**ISLOAD**/ 	  LOAD=1;
}
