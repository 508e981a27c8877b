// Stand-in message body for the file entry of the stand-in's plugin panel
// (io.rong.imkit.widget.provider.FilePlugin): the picked file's uri and name. Not used by the app directly.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class FileMessage extends MessageContent {
    private Uri localPath;
    private String name;

    private FileMessage(Uri localPath, String name) {
        this.localPath = localPath;
        this.name = name;
    }

    public static FileMessage obtain(Uri localPath, String name) {
        return new FileMessage(localPath, name);
    }

    public Uri getLocalPath() {
        return localPath;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getSummary() {
        return "[文件] " + (name == null ? "" : name);
    }
}
