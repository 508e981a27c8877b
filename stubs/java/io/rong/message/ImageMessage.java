// Stand-in message body for the image entry of the stand-in's plugin panel (io.rong.imkit.plugin.ImagePlugin):
// the picked image's uri. Not used by the app directly.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class ImageMessage extends MessageContent {
    private Uri localUri;

    private ImageMessage(Uri localUri) {
        this.localUri = localUri;
    }

    public static ImageMessage obtain(Uri localUri) {
        return new ImageMessage(localUri);
    }

    public Uri getLocalUri() {
        return localUri;
    }

    @Override
    public String getSummary() {
        return "[图片]";
    }
}
