/*
 * Static one-call wrappers around platform builder and sink methods for audio tracks, HTTP
 * requests and gainmaps; each takes the target object as its first argument.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Gainmap;
import android.media.AudioTrack;
import android.net.http.UploadDataProvider;
import android.net.http.UploadDataSink;
import android.net.http.UrlRequest;

import java.util.concurrent.Executor;

public abstract class PlatformCompat {

    public static void completeRead(UploadDataSink uploadDataSink) {
        // Reports the read as finished with the final-chunk flag set to false.
        uploadDataSink.onReadSucceeded(false);
    }

    public static void setAudioContext(AudioTrack.Builder builder, Context context) {
        builder.setContext(context);
    }

    public static void setUploadProvider(UrlRequest.Builder builder, UploadDataProvider uploadDataProvider, Executor executor) {
        builder.setUploadDataProvider(uploadDataProvider, executor);
    }

    public static void setUserAgent(UrlRequest.Builder builder, String userAgent) {
        // The header name is fixed; only its value comes from the caller.
        builder.addHeader("User-Agent", userAgent);
    }

    public static Gainmap createGainmap(Bitmap bitmap) {
        return new Gainmap(bitmap);
    }

    public static void setRequestMethod(UrlRequest.Builder builder, String method) {
        builder.setHttpMethod(method);
    }
}
