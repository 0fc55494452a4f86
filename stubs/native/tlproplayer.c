/*
 * Stand-in for libtlproplayer.so, the player engine behind com.zalvavik.libtlproplayer.tlProPlayer
 * (loaded as "tlproplayer"). It decodes and renders nothing: it keeps the player's state (url,
 * referer, user agent, looping, position) and posts the events a player posts back through
 * tlProPlayer.postEventFromNative: 1 prepared, 6 started, 100 error (1, -38) on a call made in
 * the wrong state.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

enum { IDLE, INITIALIZED, PREPARED, STARTED, PAUSED, STOPPED };

typedef struct {
    jobject player;
    int state, looping;
    double position;
    char *url, *referer, *agent;
} Engine;

static jclass player_class;
static jfieldID context_field;
static jmethodID post_event;

#define JNI(name) Java_com_zalvavik_libtlproplayer_tlProPlayer_##name

static Engine *engine(JNIEnv *env, jobject thiz)
{
    return (Engine *) (intptr_t) (*env)->GetLongField(env, thiz, context_field);
}

static void post(JNIEnv *env, Engine *e, int what, int arg1, int arg2)
{
    (*env)->CallStaticVoidMethod(env, player_class, post_event, e->player, what, arg1, arg2, NULL);
}

static void keep(JNIEnv *env, char **field, jstring value)
{
    free(*field);
    *field = NULL;
    if (value != NULL) {
        const char *s = (*env)->GetStringUTFChars(env, value, NULL);
        *field = strdup(s);
        (*env)->ReleaseStringUTFChars(env, value, s);
    }
}

JNIEXPORT void JNICALL JNI(tlPro_1init)(JNIEnv *env, jclass cls)
{
    player_class = (*env)->NewGlobalRef(env, cls);
    context_field = (*env)->GetFieldID(env, cls, "mTlProNativeContext", "J");
    post_event = (*env)->GetStaticMethodID(env, cls, "postEventFromNative",
            "(Ljava/lang/Object;IIILjava/lang/Object;)V");
}

JNIEXPORT void JNICALL JNI(tlPro_1setup)(JNIEnv *env, jobject thiz, jobject player)
{
    Engine *e = calloc(1, sizeof(Engine));
    e->player = (*env)->NewGlobalRef(env, player);
    (*env)->SetLongField(env, thiz, context_field, (jlong) (intptr_t) e);
}

JNIEXPORT jint JNICALL JNI(_1initialize)(JNIEnv *env, jobject thiz, jobject context)
{
    return engine(env, thiz) ? 0 : -1;
}

JNIEXPORT void JNICALL JNI(_1setDataSource)(JNIEnv *env, jobject thiz, jstring url)
{
    Engine *e = engine(env, thiz);
    if (!e)
        return;
    if (e->state != IDLE || url == NULL) {
        post(env, e, 100, 1, -38);
        return;
    }
    keep(env, &e->url, url);
    e->state = INITIALIZED;
}

JNIEXPORT void JNICALL JNI(_1setRef)(JNIEnv *env, jobject thiz, jstring value)
{
    Engine *e = engine(env, thiz);
    if (e)
        keep(env, &e->referer, value);
}

JNIEXPORT void JNICALL JNI(_1setUA)(JNIEnv *env, jobject thiz, jstring value)
{
    Engine *e = engine(env, thiz);
    if (e)
        keep(env, &e->agent, value);
}

/* No renderer: the surface is accepted and not drawn on. */
JNIEXPORT void JNICALL JNI(_1setsurface)(JNIEnv *env, jobject thiz, jobject surface)
{
}

JNIEXPORT void JNICALL JNI(_1prepareAsync)(JNIEnv *env, jobject thiz)
{
    Engine *e = engine(env, thiz);
    if (!e)
        return;
    if (e->state != INITIALIZED && e->state != STOPPED) {
        post(env, e, 100, 1, -38);
        return;
    }
    e->state = PREPARED;
    e->position = 0;
    post(env, e, 1, 0, 0);
}

JNIEXPORT jint JNICALL JNI(_1start)(JNIEnv *env, jobject thiz)
{
    Engine *e = engine(env, thiz);
    if (!e)
        return -1;
    if (e->state != PREPARED && e->state != PAUSED && e->state != STARTED) {
        post(env, e, 100, 1, -38);
        return -1;
    }
    e->state = STARTED;
    post(env, e, 6, 0, 0);
    return 0;
}

JNIEXPORT void JNICALL JNI(_1pause)(JNIEnv *env, jobject thiz)
{
    Engine *e = engine(env, thiz);
    if (e && e->state == STARTED)
        e->state = PAUSED;
}

JNIEXPORT void JNICALL JNI(_1resume)(JNIEnv *env, jobject thiz)
{
    Engine *e = engine(env, thiz);
    if (e && e->state == PAUSED) {
        e->state = STARTED;
        post(env, e, 6, 0, 0);
    }
}

JNIEXPORT void JNICALL JNI(_1stop)(JNIEnv *env, jobject thiz)
{
    Engine *e = engine(env, thiz);
    if (e && e->state != IDLE) {
        e->state = STOPPED;
        e->position = 0;
    }
}

JNIEXPORT jboolean JNICALL JNI(_1isPlaying)(JNIEnv *env, jobject thiz)
{
    Engine *e = engine(env, thiz);
    return e && e->state == STARTED;
}

JNIEXPORT jint JNICALL JNI(_1seek)(JNIEnv *env, jobject thiz, jdouble seconds)
{
    Engine *e = engine(env, thiz);
    if (!e || e->state < PREPARED || e->state > PAUSED || seconds < 0)
        return -1;
    e->position = seconds;
    return 0;
}

JNIEXPORT void JNICALL JNI(_1setLooping)(JNIEnv *env, jobject thiz, jboolean looping)
{
    Engine *e = engine(env, thiz);
    if (e)
        e->looping = looping;
}

JNIEXPORT void JNICALL JNI(_1release)(JNIEnv *env, jobject thiz)
{
    Engine *e = engine(env, thiz);
    if (!e)
        return;
    (*env)->SetLongField(env, thiz, context_field, 0);
    (*env)->DeleteGlobalRef(env, e->player);
    free(e->url);
    free(e->referer);
    free(e->agent);
    free(e);
}
