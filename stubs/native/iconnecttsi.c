/*
 * Replacement of the native library iconnecttsi (the maker's library can't be had here).
 * It implements every native method of the Java classes over JNI and talks to the card terminal
 * over TCP in the stand-in wire format: one frame a line, ended by '\n', fields "tag=value"
 * separated by FS (0x1C). A request frame starts with 100=<transaction type>. In a response,
 * 900=<record type> opens a record, and a leading '+' says that another part follows.
 */
#include <jni.h>
#include <errno.h>
#include <fcntl.h>
#include <netdb.h>
#include <poll.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <time.h>
#include <unistd.h>

#define VERSION "iconnecttsi replacement 1.0.0"
#define FS '\x1c'
#define PKG "com/alnolix/framework/iconnecttsi/"

/* Error codes of iConnectTsiTypes.iConnectTsiError */
#define ERR_INVALID_PARAMETER 2
#define ERR_DEVICE_FAIL 101
#define ERR_NOT_CONNECTED 103
#define ERR_TIMEOUT 104
#define ERR_OUT_OF_MEMORY 110
#define ERR_ALREADY_CONNECTED 108
#define ERR_DISCONNECTED 111
#define ERR_RESPONSE_TIMEOUT 308
#define ERR_INVALID_LAYOUT 315

typedef struct {
    char *address;
    char *port;
    int fd;
    jobject logger;  /* global reference while traces are enabled, else NULL */
    char *in;        /* bytes received and not yet handed out as a frame */
    size_t inLength;
} Device;

typedef struct {
    int type;
    int count;
    int *tags;
    char **values;
} RequestData;

typedef struct {
    int code;
    const char *name;
} ClassName;

static const ClassName responseClasses[] = {
    {0, "Sale"}, {1, "PreAuth"}, {2, "PreAuthCompletion"}, {3, "Refund"}, {4, "Force"},
    {5, "VoidResponse"}, {6, "CardBalanceInquiry"}, {7, "AuthOnly"},
    {20, "Settlement"}, {21, "AutoSettlement"}, {22, "ReprintReceipt"}, {23, "TipAdjust"},
    {24, "TabOpen"}, {25, "TabClose"}, {26, "TabOpenForce"}, {27, "TabDelete"},
    {30, "DetailReport"}, {31, "SummaryReport"}, {32, "EMVLastTxReport"}, {33, "ClerkSummaryReport"},
    {34, "ParametersReport"}, {35, "OpenPreAuthReport"}, {36, "RecentErrorReport"},
    {37, "ActivityReport"}, {38, "ClerkIDList"}, {39, "EMVParametersReport"},
    {40, "EMVStatisticReport"}, {41, "EMVPublicKeyReport"}, {42, "TerminalInfoReport"},
    {44, "SafIndicator"},
    {51, "Activation"}, {52, "BlockActivation"}, {53, "Redemption"}, {54, "AddTip"},
    {55, "ForceIssuance"}, {56, "ForceActivation"}, {57, "ForceRedemption"}, {58, "Deactivation"},
    {59, "BlockDeactivation"}, {60, "Reactivation"}, {61, "ZeroGiftCardBalance"},
    {63, "BlockReactivation"},
    {70, "CDStatus"}, {71, "CDOpen"}, {72, "CDCapability"},
};

static const ClassName recordClasses[] = {
    {1, "TerminalTotal"}, {2, "HostTotal"}, {3, "GiftTotal"}, {10, "DetailTransaction"},
    {11, "CreditCardSummary"}, {12, "CreditCardTotal"}, {13, "DebitCardSummary"},
    {14, "GrandTotalSummary"}, {15, "EMVTerminalParameters"}, {16, "AIDEMVParameters"},
    {17, "ContactlessEmvParameters"}, {18, "MSDOnlyParameters"}, {19, "TransactionSummary"},
    {20, "Activity"}, {21, "EMV"}, {22, "Parameters"}, {23, "ClerkDetail"},
    {24, "SystemErrorMessage"}, {25, "ApplicationErrorMessage"}, {26, "HostErrorMessage"},
    {27, "DownloadError"}, {28, "BatchTotal"}, {29, "EMVPublicKey"}, {30, "Issuance"},
};

static void throwTsi(JNIEnv *env, const char *message, int code)
{
    jclass cls = (*env)->FindClass(env, PKG "TsiException");
    if (cls == NULL)
        return;
    jmethodID init = (*env)->GetMethodID(env, cls, "<init>", "(Ljava/lang/String;I)V");
    jstring text = (*env)->NewStringUTF(env, message);
    jobject error = (*env)->NewObject(env, cls, init, text, (jint)code);
    if (error != NULL)
        (*env)->Throw(env, (jthrowable)error);
}

static void *getHandle(JNIEnv *env, jobject obj)
{
    if (obj == NULL)
        return NULL;
    jclass cls = (*env)->GetObjectClass(env, obj);
    jfieldID field = (*env)->GetFieldID(env, cls, "nativeHandle", "J");
    return (void *)(intptr_t)(*env)->GetLongField(env, obj, field);
}

static void setHandle(JNIEnv *env, jobject obj, void *handle)
{
    jclass cls = (*env)->GetObjectClass(env, obj);
    jfieldID field = (*env)->GetFieldID(env, cls, "nativeHandle", "J");
    (*env)->SetLongField(env, obj, field, (jlong)(intptr_t)handle);
}

static char *copyString(JNIEnv *env, jstring text)
{
    if (text == NULL)
        return strdup("");
    const char *chars = (*env)->GetStringUTFChars(env, text, NULL);
    char *copy = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, text, chars);
    return copy;
}

static long long nowMillis(void)
{
    struct timespec now;
    clock_gettime(CLOCK_MONOTONIC, &now);
    return (long long)now.tv_sec * 1000 + now.tv_nsec / 1000000;
}

static int pollWait(int fd, short events, long long deadline)
{
    struct pollfd p = {fd, events, 0};
    for (;;) {
        long long left = deadline - nowMillis();
        if (left < 0)
            left = 0;
        int ready = poll(&p, 1, left > 0x7fffffff ? 0x7fffffff : (int)left);
        if (ready >= 0 || errno != EINTR)
            return ready;
    }
}

static void closeDevice(Device *device)
{
    if (device->fd >= 0)
        close(device->fd);
    device->fd = -1;
    device->inLength = 0;
}

/* Hands one frame to the logger, if traces are enabled, with FS shown as '|'. */
static void trace(JNIEnv *env, Device *device, const char *direction, const char *frame, size_t length)
{
    if (device->logger == NULL)
        return;
    char *line = malloc(length + 8);
    if (line == NULL)
        return;
    size_t n = (size_t)sprintf(line, "%s ", direction);
    for (size_t i = 0; i < length; i++)
        line[n++] = frame[i] == FS ? '|' : frame[i];
    line[n] = '\0';
    jstring text = (*env)->NewStringUTF(env, line);
    free(line);
    jclass cls = (*env)->GetObjectClass(env, device->logger);
    jmethodID onLog = (*env)->GetMethodID(env, cls, "onLog", "(Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, device->logger, onLog, text);
}

/* ---- IConnectTcpDevice / IConnectDevice ---- */

JNIEXPORT void JNICALL Java_com_alnolix_framework_iconnecttsi_IConnectTcpDevice_nativeCreate(
    JNIEnv *env, jobject self, jstring address, jstring port)
{
    Device *device = calloc(1, sizeof(Device));
    if (device == NULL) {
        throwTsi(env, "out of memory", ERR_OUT_OF_MEMORY);
        return;
    }
    device->address = copyString(env, address);
    device->port = copyString(env, port);
    device->fd = -1;
    setHandle(env, self, device);
}

JNIEXPORT void JNICALL Java_com_alnolix_framework_iconnecttsi_IConnectDevice_nativeDestroy(JNIEnv *env, jobject self)
{
    Device *device = getHandle(env, self);
    if (device == NULL)
        return;
    closeDevice(device);
    if (device->logger != NULL)
        (*env)->DeleteGlobalRef(env, device->logger);
    free(device->address);
    free(device->port);
    free(device->in);
    free(device);
    setHandle(env, self, NULL);
}

JNIEXPORT void JNICALL Java_com_alnolix_framework_iconnecttsi_IConnectDevice_nativeEnableTsiTraces(
    JNIEnv *env, jobject self, jboolean enable, jobject logger)
{
    Device *device = getHandle(env, self);
    if (device == NULL)
        return;
    if (device->logger != NULL)
        (*env)->DeleteGlobalRef(env, device->logger);
    device->logger = (enable && logger != NULL) ? (*env)->NewGlobalRef(env, logger) : NULL;
}

JNIEXPORT void JNICALL Java_com_alnolix_framework_iconnecttsi_IConnectDevice_nativeConnect(
    JNIEnv *env, jobject self, jlong timeout)
{
    Device *device = getHandle(env, self);
    if (device == NULL) {
        throwTsi(env, "device has been disposed", ERR_NOT_CONNECTED);
        return;
    }
    if (device->fd >= 0) {
        throwTsi(env, "already connected", ERR_ALREADY_CONNECTED);
        return;
    }
    struct addrinfo hints, *addresses;
    memset(&hints, 0, sizeof hints);
    hints.ai_family = AF_UNSPEC;
    hints.ai_socktype = SOCK_STREAM;
    if (getaddrinfo(device->address, device->port, &hints, &addresses) != 0) {
        throwTsi(env, "cannot resolve the terminal's address", ERR_DEVICE_FAIL);
        return;
    }
    long long deadline = nowMillis() + timeout;
    int timedOut = 0;
    for (struct addrinfo *a = addresses; a != NULL; a = a->ai_next) {
        int fd = socket(a->ai_family, a->ai_socktype, a->ai_protocol);
        if (fd < 0)
            continue;
        int flags = fcntl(fd, F_GETFL);
        fcntl(fd, F_SETFL, flags | O_NONBLOCK);
        int result = connect(fd, a->ai_addr, a->ai_addrlen);
        if (result < 0 && errno == EINPROGRESS) {
            int ready = pollWait(fd, POLLOUT, deadline);
            int error = 0;
            socklen_t size = sizeof error;
            if (ready == 0)
                timedOut = 1;
            else if (ready > 0 && getsockopt(fd, SOL_SOCKET, SO_ERROR, &error, &size) == 0 && error == 0)
                result = 0;
        }
        if (result == 0) {
            fcntl(fd, F_SETFL, flags);
            device->fd = fd;
            break;
        }
        close(fd);
        if (timedOut)
            break;
    }
    freeaddrinfo(addresses);
    if (device->fd < 0) {
        char message[300];
        snprintf(message, sizeof message, "%s %s:%s", timedOut ? "connect timed out to" : "cannot connect to",
                 device->address, device->port);
        throwTsi(env, message, timedOut ? ERR_TIMEOUT : ERR_DEVICE_FAIL);
    }
}

JNIEXPORT void JNICALL Java_com_alnolix_framework_iconnecttsi_IConnectDevice_nativeDisconnect(
    JNIEnv *env, jobject self, jlong timeout)
{
    Device *device = getHandle(env, self);
    if (device == NULL || device->fd < 0) {
        throwTsi(env, "not connected", ERR_NOT_CONNECTED);
        return;
    }
    closeDevice(device);
}

/* ---- Request / RequestType.Raw ---- */

static void freeRequest(RequestData *request)
{
    for (int i = 0; i < request->count; i++)
        free(request->values[i]);
    free(request->values);
    free(request->tags);
    free(request);
}

JNIEXPORT void JNICALL Java_com_alnolix_framework_iconnecttsi_RequestType_00024Raw_nativeCreate(
    JNIEnv *env, jobject self, jint type, jintArray tags, jobjectArray values)
{
    jsize count = (*env)->GetArrayLength(env, tags);
    RequestData *request = calloc(1, sizeof(RequestData));
    if (request != NULL) {
        request->tags = calloc(count + 1, sizeof(int));
        request->values = calloc(count + 1, sizeof(char *));
    }
    if (request == NULL || request->tags == NULL || request->values == NULL) {
        if (request != NULL)
            freeRequest(request);
        throwTsi(env, "out of memory", ERR_OUT_OF_MEMORY);
        return;
    }
    request->type = type;
    (*env)->GetIntArrayRegion(env, tags, 0, count, request->tags);
    for (jsize i = 0; i < count; i++) {
        jstring value = (*env)->GetObjectArrayElement(env, values, i);
        request->values[i] = copyString(env, value);
        (*env)->DeleteLocalRef(env, value);
        request->count = i + 1;
    }
    setHandle(env, self, request);
}

JNIEXPORT void JNICALL Java_com_alnolix_framework_iconnecttsi_Request_nativeDestroy(JNIEnv *env, jobject self)
{
    RequestData *request = getHandle(env, self);
    if (request != NULL)
        freeRequest(request);
    setHandle(env, self, NULL);
}

/* ---- TransactionManager ---- */

JNIEXPORT void JNICALL Java_com_alnolix_framework_iconnecttsi_TransactionManager_nativeSendRequest(
    JNIEnv *env, jobject self, jobject deviceObject, jobject requestObject)
{
    Device *device = getHandle(env, deviceObject);
    RequestData *request = getHandle(env, requestObject);
    if (device == NULL || device->fd < 0) {
        throwTsi(env, "not connected", ERR_NOT_CONNECTED);
        return;
    }
    if (request == NULL) {
        throwTsi(env, "the request has no native object", ERR_INVALID_PARAMETER);
        return;
    }
    size_t size = 32;
    for (int i = 0; i < request->count; i++)
        size += strlen(request->values[i]) + 16;
    char *frame = malloc(size);
    if (frame == NULL) {
        throwTsi(env, "out of memory", ERR_OUT_OF_MEMORY);
        return;
    }
    size_t length = (size_t)sprintf(frame, "100=%d", request->type);
    for (int i = 0; i < request->count; i++)
        length += (size_t)sprintf(frame + length, "%c%d=%s", FS, request->tags[i], request->values[i]);
    trace(env, device, "TX", frame, length);
    frame[length++] = '\n';
    for (size_t sent = 0; sent < length;) {
        ssize_t n = send(device->fd, frame + sent, length - sent, MSG_NOSIGNAL);
        if (n < 0 && errno == EINTR)
            continue;
        if (n <= 0) {
            closeDevice(device);
            free(frame);
            throwTsi(env, "connection closed by the terminal", ERR_DISCONNECTED);
            return;
        }
        sent += (size_t)n;
    }
    free(frame);
}

/* Waits for one whole frame; returns it without its '\n' (to be freed), or NULL with an exception. */
static char *readFrame(JNIEnv *env, Device *device, long long timeout)
{
    long long deadline = nowMillis() + timeout;
    for (;;) {
        char *end = device->inLength ? memchr(device->in, '\n', device->inLength) : NULL;
        if (end != NULL) {
            size_t length = (size_t)(end - device->in);
            char *frame = malloc(length + 1);
            if (frame == NULL) {
                throwTsi(env, "out of memory", ERR_OUT_OF_MEMORY);
                return NULL;
            }
            memcpy(frame, device->in, length);
            frame[length] = '\0';
            device->inLength -= length + 1;
            memmove(device->in, end + 1, device->inLength);
            if (length > 0 && frame[length - 1] == '\r')
                frame[length - 1] = '\0';
            return frame;
        }
        int ready = pollWait(device->fd, POLLIN, deadline);
        if (ready == 0) {
            throwTsi(env, "no response from the terminal in time", ERR_RESPONSE_TIMEOUT);
            return NULL;
        }
        char *grown = realloc(device->in, device->inLength + 4096);
        if (grown == NULL) {
            throwTsi(env, "out of memory", ERR_OUT_OF_MEMORY);
            return NULL;
        }
        device->in = grown;
        ssize_t n = ready < 0 ? -1 : recv(device->fd, device->in + device->inLength, 4096, 0);
        if (n < 0 && errno == EINTR)
            continue;
        if (n <= 0) {
            closeDevice(device);
            throwTsi(env, "connection closed by the terminal", ERR_DISCONNECTED);
            return NULL;
        }
        device->inLength += (size_t)n;
    }
}

static int parseInt(const char *text, int *value)
{
    char *end;
    errno = 0;
    long parsed = strtol(text, &end, 10);
    if (*text == '\0' || *end != '\0' || errno != 0 || parsed < -2147483647L - 1 || parsed > 2147483647L)
        return 0;
    *value = (int)parsed;
    return 1;
}

/* The class that a table names for this code, or "Raw" where it names none. */
static const char *classFor(const ClassName *table, size_t size, int code)
{
    for (size_t k = 0; k < size; k++)
        if (table[k].code == code)
            return table[k].name;
    return "Raw";
}

static jobject newObject(JNIEnv *env, const char *outer, const char *name)
{
    char className[128];
    snprintf(className, sizeof className, PKG "%s$%s", outer, name);
    jclass cls = (*env)->FindClass(env, className);
    if (cls == NULL)
        return NULL;
    jobject object = (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "()V"));
    (*env)->DeleteLocalRef(env, cls);
    return object;
}

static jobject buildResponse(JNIEnv *env, char *frame)
{
    int multi = frame[0] == '+';
    char *fields = frame + multi;
    /* Split into fields and check each one before any Java object is made. */
    int count = 1;
    for (char *c = fields; *c; c++)
        count += *c == FS;
    int *tags = calloc(count, sizeof(int));
    char **values = calloc(count, sizeof(char *));
    jobject response = NULL;
    if (tags == NULL || values == NULL) {
        throwTsi(env, "out of memory", ERR_OUT_OF_MEMORY);
        goto done;
    }
    char *field = fields;
    for (int i = 0; i < count; i++) {
        char *next = strchr(field, FS);
        if (next != NULL)
            *next = '\0';
        char *equals = strchr(field, '=');
        if (equals != NULL)
            *equals = '\0';
        int recordCode;
        if (equals == NULL || !parseInt(field, &tags[i]) || (tags[i] == 900 && !parseInt(equals + 1, &recordCode))) {
            throwTsi(env, "unreadable response frame", ERR_INVALID_LAYOUT);
            goto done;
        }
        values[i] = equals + 1;
        field = next + 1;
    }
    const char *responseName = "Raw";
    for (int i = 0; i < count && tags[i] != 900; i++) {
        int code;
        if (tags[i] == 100 && parseInt(values[i], &code))
            responseName = classFor(responseClasses, sizeof responseClasses / sizeof responseClasses[0], code);
    }
    response = newObject(env, "ResponseType", responseName);
    if (response == NULL)
        goto done;
    jclass responseRaw = (*env)->FindClass(env, PKG "ResponseType$Raw");
    jclass recordRaw = (*env)->FindClass(env, PKG "RecordType$Raw");
    jmethodID addResponseTag = (*env)->GetMethodID(env, responseRaw, "addTag", "(ILjava/lang/String;)V");
    jmethodID addRawRecord = (*env)->GetMethodID(env, responseRaw, "addRawRecord", "(L" PKG "RecordType$Raw;)V");
    jmethodID setMulti = (*env)->GetMethodID(env, responseRaw, "setMultiTransactionFlag", "(Z)V");
    jmethodID addRecordTag = (*env)->GetMethodID(env, recordRaw, "addTag", "(ILjava/lang/String;)V");
    jmethodID setType = (*env)->GetMethodID(env, recordRaw, "setType", "(I)V");
    (*env)->CallVoidMethod(env, response, setMulti, (jboolean)multi);
    jobject record = NULL;
    for (int i = 0; i < count; i++) {
        if (tags[i] == 900) {
            int code;
            parseInt(values[i], &code);
            const char *recordName = classFor(recordClasses, sizeof recordClasses / sizeof recordClasses[0], code);
            if (record != NULL)
                (*env)->DeleteLocalRef(env, record);
            record = newObject(env, "RecordType", recordName);
            if (record == NULL)
                break;
            (*env)->CallVoidMethod(env, record, setType, (jint)code);
            (*env)->CallVoidMethod(env, response, addRawRecord, record);
            continue;
        }
        jstring value = (*env)->NewStringUTF(env, values[i]);
        if (record != NULL)
            (*env)->CallVoidMethod(env, record, addRecordTag, (jint)tags[i], value);
        else
            (*env)->CallVoidMethod(env, response, addResponseTag, (jint)tags[i], value);
        (*env)->DeleteLocalRef(env, value);
    }
done:
    free(tags);
    free(values);
    return (*env)->ExceptionCheck(env) ? NULL : response;
}

JNIEXPORT jobject JNICALL Java_com_alnolix_framework_iconnecttsi_TransactionManager_nativeReceiveResponse(
    JNIEnv *env, jobject self, jobject deviceObject, jlong timeout)
{
    Device *device = getHandle(env, deviceObject);
    if (device == NULL || device->fd < 0) {
        throwTsi(env, "not connected", ERR_NOT_CONNECTED);
        return NULL;
    }
    char *frame = readFrame(env, device, timeout);
    if (frame == NULL)
        return NULL;
    trace(env, device, "RX", frame, strlen(frame));
    jobject response = (*env)->ExceptionCheck(env) ? NULL : buildResponse(env, frame);
    free(frame);
    return response;
}

JNIEXPORT jstring JNICALL Java_com_alnolix_framework_iconnecttsi_TransactionManager_getVersion(JNIEnv *env, jclass cls)
{
    return (*env)->NewStringUTF(env, VERSION);
}

/* ---- Utility ---- */

JNIEXPORT jstring JNICALL Java_com_alnolix_framework_iconnecttsi_Utility_iConnectVersion(JNIEnv *env, jclass cls)
{
    return (*env)->NewStringUTF(env, VERSION);
}

JNIEXPORT jstring JNICALL Java_com_alnolix_framework_iconnecttsi_Utility_TransactionStatusToString(
    JNIEnv *env, jclass cls, jint status)
{
    jclass statusClass = (*env)->FindClass(env, PKG "iConnectTsiTypes$TransactionStatus");
    if (statusClass == NULL)
        return NULL;
    jobject wrapper = (*env)->NewObject(env, statusClass, (*env)->GetMethodID(env, statusClass, "<init>", "(I)V"), status);
    jmethodID toString = (*env)->GetMethodID(env, statusClass, "toString", "()Ljava/lang/String;");
    return wrapper == NULL ? NULL : (*env)->CallObjectMethod(env, wrapper, toString);
}

/* The name of the iConnectTsiTypes.TagType constant with this number, read from that class. */
JNIEXPORT jstring JNICALL Java_com_alnolix_framework_iconnecttsi_Utility_TagToString(JNIEnv *env, jclass cls, jint tag)
{
    jclass tagType = (*env)->FindClass(env, PKG "iConnectTsiTypes$TagType");
    if (tagType == NULL)
        return NULL;
    jclass classClass = (*env)->FindClass(env, "java/lang/Class");
    jclass fieldClass = (*env)->FindClass(env, "java/lang/reflect/Field");
    jclass integerClass = (*env)->FindClass(env, "java/lang/Integer");
    jobject intType = (*env)->GetStaticObjectField(env, integerClass,
        (*env)->GetStaticFieldID(env, integerClass, "TYPE", "Ljava/lang/Class;"));
    jmethodID getFields = (*env)->GetMethodID(env, classClass, "getFields", "()[Ljava/lang/reflect/Field;");
    jmethodID getType = (*env)->GetMethodID(env, fieldClass, "getType", "()Ljava/lang/Class;");
    jmethodID getInt = (*env)->GetMethodID(env, fieldClass, "getInt", "(Ljava/lang/Object;)I");
    jmethodID getName = (*env)->GetMethodID(env, fieldClass, "getName", "()Ljava/lang/String;");
    jobjectArray fields = (*env)->CallObjectMethod(env, tagType, getFields);
    jsize count = fields == NULL ? 0 : (*env)->GetArrayLength(env, fields);
    for (jsize i = 0; i < count; i++) {
        jobject field = (*env)->GetObjectArrayElement(env, fields, i);
        jobject type = (*env)->CallObjectMethod(env, field, getType);
        if ((*env)->IsSameObject(env, type, intType) && (*env)->CallIntMethod(env, field, getInt, NULL) == tag)
            return (*env)->CallObjectMethod(env, field, getName);
        (*env)->DeleteLocalRef(env, type);
        (*env)->DeleteLocalRef(env, field);
    }
    return (*env)->NewStringUTF(env, "Unknown tag");
}
