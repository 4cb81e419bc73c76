/*
 * Stand-in for the native game (libcocos2dcpp): the receiving end of com.zg.jni.ZoneJni's native
 * methods. Each logs what the game was told through android.util.Log, tag "cocos2dcpp".
 */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *text) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "cocos2dcpp"),
			(*env)->NewStringUTF(env, text));
}

JNIEXPORT void JNICALL Java_com_zg_jni_ZoneJni_SIM(JNIEnv *env, jclass cls, jint sim) {
	char text[32];
	snprintf(text, sizeof text, "SIM(%d)", sim);
	say(env, text);
}

JNIEXPORT void JNICALL Java_com_zg_jni_ZoneJni_finishGame(JNIEnv *env, jclass cls) {
	say(env, "finishGame()");
}

JNIEXPORT void JNICALL Java_com_zg_jni_ZoneJni_buyBack(JNIEnv *env, jclass cls, jint result, jint id) {
	char text[48];
	snprintf(text, sizeof text, "buyBack(%d,%d)", result, id);
	say(env, text);
}
