// Stand-in for the RongCloud IMKit IPluginModule (io.rong.imkit.plugin): one entry of the input box's
// plugin panel.
package io.rong.imkit.plugin;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;

public interface IPluginModule {
    /** Label of the entry. */
    String obtainTitle(Context context);

    /** The entry was tapped in the panel of the given conversation fragment. */
    void onClick(Fragment currentFragment, RongExtension extension);

    /** Result of an activity the entry started through RongExtension.startActivityForPluginResult. */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
