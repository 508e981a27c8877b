// Stand-in for the RongCloud IMKit ImagePlugin (io.rong.imkit.plugin): the "图片" entry of the plugin
// panel; it opens the system picker for an image and sends the picked image as an ImageMessage.
package io.rong.imkit.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.message.ImageMessage;

public class ImagePlugin implements IPluginModule {
    private RongExtension extension;

    public ImagePlugin() {
    }

    @Override
    public String obtainTitle(Context context) {
        return "图片";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        this.extension = extension;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        extension.startActivityForPluginResult(intent, 1, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null && extension != null) {
            extension.sendContent(ImageMessage.obtain(data.getData()));
        }
    }
}
