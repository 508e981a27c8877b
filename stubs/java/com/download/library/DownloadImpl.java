// Stand-in for the downloader's DownloadImpl (com.download.library):
// DownloadImpl.getInstance().with(ctx).target(file).setUniquePath(false).setForceDownload(true).url(url)
// .enqueue(listener) downloads url with OkHttp into exactly the target file (setUniquePath(true) picks
// "name(1).ext" ... when the target exists; setForceDownload(false) reuses an existing non-empty target
// without downloading). cancel(url) and cancelAll() stop running downloads; a stopped or failed download
// deletes its partial file and reports its error through onResult.
package com.download.library;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadImpl {
    private static final DownloadImpl INSTANCE = new DownloadImpl();
    private static final long PROGRESS_INTERVAL_MS = 100;

    private final List<Task> running = new ArrayList<>();
    private OkHttpClient client;

    private DownloadImpl() {
    }

    /** A handler on the main thread (made per call, so it always follows the current main looper). */
    private Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    public static DownloadImpl getInstance() {
        return INSTANCE;
    }

    public ResourceRequest with(Context context) {
        return new ResourceRequest(this, context.getApplicationContext());
    }

    /** Stops every running download of url; true if there was one. */
    public boolean cancel(String url) {
        boolean found = false;
        for (Task task : snapshot()) {
            if (task.url.equals(url)) {
                task.cancel();
                found = true;
            }
        }
        return found;
    }

    /** Stops every running download. */
    public void cancelAll() {
        for (Task task : snapshot()) {
            task.cancel();
        }
    }

    private synchronized List<Task> snapshot() {
        return new ArrayList<>(running);
    }

    private synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder().build();
        }
        return client;
    }

    /** The builder returned by with(Context). */
    public static class ResourceRequest extends Extra {
        private final DownloadImpl owner;
        private final Context context;

        ResourceRequest(DownloadImpl owner, Context context) {
            this.owner = owner;
            this.context = context;
        }

        public ResourceRequest target(File file) {
            this.file = file;
            return this;
        }

        public ResourceRequest setUniquePath(boolean uniquePath) {
            this.uniquePath = uniquePath;
            return this;
        }

        public ResourceRequest setForceDownload(boolean force) {
            this.forceDownload = force;
            return this;
        }

        public ResourceRequest url(String url) {
            this.url = url;
            return this;
        }

        public void enqueue(DownloadListenerAdapter listener) {
            owner.start(this, listener == null ? new DownloadListenerAdapter() : listener);
        }

        File resolveTarget() {
            File target = file;
            if (target == null) {
                File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
                String name = url == null ? "download" : Uri.parse(url).getLastPathSegment();
                target = new File(new File(dir, "download"), name == null || name.isEmpty() ? "download" : name);
            }
            if (uniquePath && target.exists()) {
                String name = target.getName();
                int dot = name.lastIndexOf('.');
                String base = dot > 0 ? name.substring(0, dot) : name;
                String ext = dot > 0 ? name.substring(dot) : "";
                for (int i = 1; target.exists(); i++) {
                    target = new File(target.getParentFile(), base + "(" + i + ")" + ext);
                }
            }
            return target;
        }
    }

    private final class Task {
        final String url;
        final File target;
        final Extra extra;
        final DownloadListenerAdapter listener;
        final long startTime = SystemClock.elapsedRealtime();
        volatile boolean cancelled;
        volatile Call call;

        Task(String url, File target, Extra extra, DownloadListenerAdapter listener) {
            this.url = url;
            this.target = target;
            this.extra = extra;
            this.listener = listener;
        }

        void cancel() {
            cancelled = true;
            Call c = call;
            if (c != null) {
                c.cancel();
            }
        }
    }

    private void start(ResourceRequest request, DownloadListenerAdapter listener) {
        File target = request.resolveTarget();
        request.file = target;
        final Uri uri = Uri.fromFile(target);
        final String url = request.url;
        if (url == null || url.isEmpty()) {
            main().post(() -> listener.onResult(new IllegalArgumentException("no url"), uri, url, request));
            return;
        }
        if (!request.forceDownload && target.isFile() && target.length() > 0) {
            main().post(() -> listener.onResult(null, uri, url, request));
            return;
        }
        Task task = new Task(url, target, request, listener);
        synchronized (this) {
            running.add(task);
        }
        Request httpRequest;
        try {
            httpRequest = new Request.Builder().url(url).header("User-Agent", okhttp3.internal.Version.userAgent()).build();
        } catch (IllegalArgumentException e) {
            finish(task, e);
            return;
        }
        task.call = client().newCall(httpRequest);
        task.call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(task, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    download(task, response);
                    finish(task, null);
                } catch (IOException | RuntimeException e) {
                    finish(task, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void download(Task task, Response response) throws IOException {
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " " + response.message() + " for " + task.url);
        }
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty response for " + task.url);
        }
        final long length = body.contentLength();
        final String userAgent = response.request().header("User-Agent");
        final String disposition = response.header("Content-Disposition", "");
        final String mimetype = body.contentType() == null ? "" : body.contentType().toString();
        main().post(() -> task.listener.onStart(task.url, userAgent, disposition, mimetype, length, task.extra));

        File parent = task.target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs() && !parent.isDirectory()) {
            throw new IOException("cannot create " + parent);
        }
        long downloaded = 0;
        long lastReport = 0;
        byte[] buffer = new byte[16 * 1024];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(task.target)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                if (task.cancelled) {
                    throw new IOException("Canceled");
                }
                out.write(buffer, 0, n);
                downloaded += n;
                long now = SystemClock.elapsedRealtime();
                if (length > 0 && downloaded < length && now - lastReport >= PROGRESS_INTERVAL_MS) {
                    lastReport = now;
                    final long soFar = downloaded;
                    final long used = now - task.startTime;
                    main().post(() -> task.listener.onProgress(task.url, soFar, length, used));
                }
            }
        }
        if (task.cancelled) {
            throw new IOException("Canceled");
        }
        if (length >= 0 && downloaded != length) {
            throw new IOException("download of " + task.url + " ended after " + downloaded + " of " + length + " bytes");
        }
        final long total = downloaded;
        final long used = SystemClock.elapsedRealtime() - task.startTime;
        main().post(() -> task.listener.onProgress(task.url, total, total, used));
    }

    private void finish(Task task, Throwable error) {
        synchronized (this) {
            running.remove(task);
        }
        if (error != null && task.target.exists()) {
            //noinspection ResultOfMethodCallIgnored
            task.target.delete();
        }
        final Uri uri = Uri.fromFile(task.target);
        main().post(() -> task.listener.onResult(error, uri, task.url, task.extra));
    }
}
