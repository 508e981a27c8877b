// Stand-in for the RongCloud IMKit FilePlugin (io.rong.imkit.widget.provider): the "文件" entry of the
// plugin panel; it opens the system picker for any file and sends the pick as a FileMessage.
package io.rong.imkit.widget.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.message.FileMessage;

public class FilePlugin implements IPluginModule {
    private RongExtension extension;

    public FilePlugin() {
    }

    @Override
    public String obtainTitle(Context context) {
        return "文件";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        this.extension = extension;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        extension.startActivityForPluginResult(intent, 1, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null && extension != null) {
            Uri uri = data.getData();
            extension.sendContent(FileMessage.obtain(uri, uri.getLastPathSegment()));
        }
    }
}
