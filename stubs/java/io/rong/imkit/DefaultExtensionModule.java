// Stand-in for the RongCloud IMKit DefaultExtensionModule (io.rong.imkit): the module registered by
// RongIM.init; its panel offers the image and the file entry. The app's rongyun.CustomPlugin replaces it.
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;

public class DefaultExtensionModule implements IExtensionModule {

    public DefaultExtensionModule() {
    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> modules = new ArrayList<>();
        modules.add(new ImagePlugin());
        modules.add(new FilePlugin());
        return modules;
    }
}
