/* Stand-in for the game's C++ library libcocos2dcpp: just the two JNI calls that SuperZeed makes. */
#include <jni.h>

static int coins = 0;
static int shareCoinGiven = 0;

JNIEXPORT jboolean JNICALL Java_com_ralrirel_superzeed_SuperZeed_canGetShareCoin(JNIEnv *env, jclass cls)
{
	return shareCoinGiven ? JNI_FALSE : JNI_TRUE;
}

JNIEXPORT void JNICALL Java_com_ralrirel_superzeed_SuperZeed_getCoin(JNIEnv *env, jclass cls, jint coin)
{
	coins += coin;
	shareCoinGiven = 1;
}
