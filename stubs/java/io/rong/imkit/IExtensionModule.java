// Stand-in for the RongCloud IMKit IExtensionModule (io.rong.imkit): a module that contributes entries
// to the input box's plugin panel.
package io.rong.imkit;

import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public interface IExtensionModule {
    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}
