/*
 * Streams one URL into a named file under context.getFilesDir() using a single shared
 * OkHttpClient, and reports the outcome through FileListener. downloadFile returns at once and
 * OkHttp reads the response on its own thread. Each outcome is posted to the main looper, so
 * whenever the listener runs it runs on the main thread and never inside downloadFile.
 */
package melvalin.android.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import timber.log.Timber;

/**
 * Downloads files into the app's private files directory.
 */
public final class FileUtility {

    public interface FileListener {
        void onFileDownloadSuccess(File file);

        void onFileDownloadFailed(Throwable throwable);
    }

    /**
     * One client shared by all downloads, so they share OkHttp's connection pool and dispatcher.
     */
    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient();

    private FileUtility() {
    }

    /**
     * Fetches url on OkHttp's background thread and writes it to fileName in the files directory,
     * replacing an earlier download of the same name. The listener is called on the main thread;
     * a non-2xx response counts as a failure.
     */
    public static void downloadFile(Context context, String url, String fileName, FileListener listener) {
        File file = new File(context.getFilesDir(), fileName);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Request request;
        try {
            // OkHttp's Builder.url throws IllegalArgumentException for a URL it cannot parse; that
            // failure is also posted, not thrown to the caller.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            mainHandler.post(() -> listener.onFileDownloadFailed(e));
            return;
        }

        // enqueue runs the call on OkHttp's dispatcher thread, which is why every result is handed
        // to mainHandler.
        HTTP_CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Timber.e(e, "Download of %s failed", url);
                mainHandler.post(() -> listener.onFileDownloadFailed(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is closed by try-with-resources on every path, including the
                // error-status one.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        // Throwing here routes a non-2xx response into the same catch, logging and
                        // failure callback as a network error.
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    // FileOutputStream truncates an existing file of the same name before writing.
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    }
                    // Posted only after both streams are closed, so the file is complete when the
                    // listener sees it.
                    mainHandler.post(() -> listener.onFileDownloadSuccess(file));
                } catch (IOException e) {
                    // Reuses onFailure so that logging and the main-thread post stay in one place.
                    onFailure(call, e);
                }
            }
        });
    }
}
