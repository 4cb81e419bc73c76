/*
 * Stand-in for the billing SDK's native library (libmegjb) that CmgameApplication loads.
 * Nothing of it is called, so it is empty.
 */
