/*
 * Stand-in for liburl_auth.so, the native library behind com.ixnefen.lib_url_auth.LibUrlAuth
 * (loaded as "url_auth"). urlMakeAuth(uid, url, time, key) returns the url with
 * "auth_key=<time>-<uid>-<sign>" appended, sign being the FNV-1a hash (hex) of "url-time-uid-key".
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

JNIEXPORT jstring JNICALL Java_com_ixnefen_lib_1url_1auth_LibUrlAuth_urlMakeAuth(JNIEnv *env, jclass cls,
        jint uid, jstring jurl, jlong time, jstring jkey)
{
    if (jurl == NULL)
        return NULL;
    const char *url = (*env)->GetStringUTFChars(env, jurl, NULL);
    const char *key = jkey ? (*env)->GetStringUTFChars(env, jkey, NULL) : "";
    size_t n = strlen(url) + strlen(key) + 64;
    char *buf = malloc(n), *out = malloc(n);
    snprintf(buf, n, "%s-%lld-%d-%s", url, (long long) time, (int) uid, key);
    unsigned int h = 2166136261u;
    for (const char *p = buf; *p; p++)
        h = (h ^ (unsigned char) *p) * 16777619u;
    snprintf(out, n, "%s%cauth_key=%lld-%d-%08x", url, strchr(url, '?') ? '&' : '?', (long long) time, (int) uid, h);
    jstring result = (*env)->NewStringUTF(env, out);
    free(buf);
    free(out);
    (*env)->ReleaseStringUTFChars(env, jurl, url);
    if (jkey)
        (*env)->ReleaseStringUTFChars(env, jkey, key);
    return result;
}
