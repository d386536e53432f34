/*
 * Stands in for LeanCloud's servers, which can't be reached here: points the real LeanCloud SDK
 * (storage-core 6.5.11 + realtime-core 6.0.5) at the server named by the system property
 * leancloud.server (StubServer.shared() sets it to the stand-in), and opens the SDK's one realtime
 * connection, which on a plain JVM nobody else opens (on a phone realtime-android's PushService does),
 * hands the SDK's callbacks and events to the main thread, as realtime-android does, hands the
 * messages pushed over that connection to the app's push receivers, as PushService does
 * (cn.leancloud.push.AndroidNotificationManager), and reads the size, duration and format of local
 * media files for file messages, as realtime-android does.
 *
 * The app calls, once:   LeanCloudSetup.initialize(context, appId, appKey)
 * and then, to log in:   LeanCloudSetup.open(AVIMClient.getInstance(clientId), callback)
 *                        (or LeanCloudSetup.connect(...) before its own AVIMClient.open).
 */
package stubserver;

import cn.leancloud.AVException;
import cn.leancloud.callback.AVCallback;
import cn.leancloud.core.AVOSCloud;
import cn.leancloud.core.AppConfiguration;
import cn.leancloud.im.AVIMEventHandler;
import cn.leancloud.im.FileMetaAccessor;
import cn.leancloud.im.InternalConfiguration;
import cn.leancloud.internal.ThreadModel;
import cn.leancloud.im.v2.AVIMClient;
import cn.leancloud.im.v2.AVIMException;
import cn.leancloud.im.v2.callback.AVIMClientCallback;
import cn.leancloud.push.AVPushMessageListener;
import cn.leancloud.push.AndroidNotificationManager;
import cn.leancloud.session.AVConnectionManager;
import com.alibaba.fastjson.parser.ParserConfig;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class LeanCloudSetup {
    /** The system property with the LeanCloud server address (http://127.0.0.1:port for the stand-in). */
    public static final String SERVER_PROPERTY = "leancloud.server";
    /** Used when the property is not set: a placeholder, like the REST API's host. */
    public static final String DEFAULT_SERVER = "https://leancloud.sample.example";

    private static final List<Connected> waiting = new ArrayList<>();
    private static boolean connecting;

    /** Called with null once the realtime connection is open, or with the error that stopped it. */
    public interface Connected {
        void done(AVException error);
    }

    private LeanCloudSetup() {
    }

    public static String server() {
        return System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
    }

    /**
     * AVOSCloud.initialize(appId, appKey, server()): every service (API, RTM router, push, engine,
     * stats) at that address. The SDK's files (installation id, caches) go under the app's cache
     * directory instead of the working directory.
     */
    public static synchronized void initialize(Context context, String appId, String appKey) {
        String dir = context.getCacheDir().getAbsolutePath() + File.separator;
        AppConfiguration.configCacheSettings(dir + "persistFiles", dir + "data", dir + "file", dir + "query",
                dir + "command", dir + "stats", AppConfiguration.getDefaultSetting());
        // The SDK keeps read-receipt state as fastjson with class names (MessageReceiptCache) and reads
        // it back with JSON.parse, which fastjson 1.2.7x refuses unless the package is accepted.
        ParserConfig.getGlobalInstance().addAccept("cn.leancloud.");
        AVOSCloud.initialize(appId, appKey, server());
        deliverOnMainThread();
        AVPushMessageListener.getInstance().setNotificationManager(new AndroidNotificationManager(context));
        InternalConfiguration.setFileMetaAccessor(new MediaFiles());
    }

    /**
     * What image, audio and video messages tell of their local file (the SDK's own reader knows
     * nothing): an image's width, height and format; a recording's duration in seconds and format.
     */
    static final class MediaFiles implements FileMetaAccessor {
        @Override
        public Map<String, Object> mediaInfo(File file) {
            Map<String, Object> meta = new HashMap<>();
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(file.getAbsolutePath());
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (duration != null) meta.put("duration", Long.parseLong(duration) / 1000.0);
            } catch (RuntimeException unreadable) {
                // a file the retriever cannot read has no duration
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // nothing to free
                }
            }
            meta.put("format", extension(file.getName()));
            return meta;
        }

        @Override
        public String getMimeType(String url) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
        }

        @Override
        public Map<String, Object> getImageMeta(File file) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
            Map<String, Object> meta = new HashMap<>();
            meta.put("width", bounds.outWidth);
            meta.put("height", bounds.outHeight);
            meta.put("format", bounds.outMimeType != null
                    ? bounds.outMimeType.substring(bounds.outMimeType.indexOf('/') + 1) : extension(file.getName()));
            return meta;
        }

        private static String extension(String name) {
            return name.substring(name.lastIndexOf('.') + 1).toLowerCase(java.util.Locale.ROOT);
        }
    }

    /**
     * The SDK's callbacks and IM events run on the main thread, as realtime-android has them on a
     * phone; without this they run on the WebSocket's thread.
     */
    private static void deliverOnMainThread() {
        Handler main = new Handler(Looper.getMainLooper());
        ThreadModel.MainThreadChecker checker = () -> Looper.myLooper() == Looper.getMainLooper();
        ThreadModel.ThreadShuttle shuttle = main::post;
        AVCallback.setMainThreadChecker(checker, shuttle);
        try {
            // Package-private: realtime-android sets it from the SDK's own package.
            Method events = AVIMEventHandler.class.getDeclaredMethod("setMainThreadChecker",
                    ThreadModel.MainThreadChecker.class, ThreadModel.ThreadShuttle.class);
            events.setAccessible(true);
            events.invoke(null, checker, shuttle);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the realtime connection (router lookup, then the WebSocket) if it is not open yet. */
    public static void connect(Connected callback) {
        AVConnectionManager manager = AVConnectionManager.getInstance();
        synchronized (LeanCloudSetup.class) {
            if (!manager.isConnectionEstablished()) {
                waiting.add(callback);
                if (connecting) return;
                connecting = true;
                callback = null;
            }
        }
        if (callback != null) {
            callback.done(null);
            return;
        }
        // The SDK keeps one pending callback only, so the waiting ones are kept here.
        manager.startConnection(new AVCallback<Object>() {
            @Override
            protected void internalDone0(Object result, AVException error) {
                List<Connected> done;
                synchronized (LeanCloudSetup.class) {
                    done = new ArrayList<>(waiting);
                    waiting.clear();
                    connecting = false;
                }
                for (Connected c : done) c.done(error);
            }
        });
    }

    /** connect, then client.open(callback). */
    public static void open(final AVIMClient client, final AVIMClientCallback callback) {
        connect(error -> {
            if (error != null) callback.internalDone(null, new AVIMException(error));
            else client.open(callback);
        });
    }

    /** connect and wait, for hosts and tests that have no callback to give. */
    public static void connectAndWait(long timeoutMillis) throws InterruptedException {
        final CountDownLatch latch = new CountDownLatch(1);
        final AVException[] failure = new AVException[1];
        connect(error -> {
            failure[0] = error;
            latch.countDown();
        });
        if (!latch.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
            throw new IllegalStateException("no LeanCloud connection to " + server() + " within " + timeoutMillis + " ms");
        }
        if (failure[0] != null) throw new IllegalStateException("LeanCloud connection failed", failure[0]);
    }
}
