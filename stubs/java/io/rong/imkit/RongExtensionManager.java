// Stand-in for the RongCloud IMKit RongExtensionManager (io.rong.imkit): the registry of extension
// modules whose plugins the stand-in's input box (RongExtension) lists.
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();

    private final List<IExtensionModule> modules = new ArrayList<>();

    private RongExtensionManager() {
    }

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    /** A copy of the registered modules, in registration order. */
    public synchronized List<IExtensionModule> getExtensionModules() {
        return new ArrayList<>(modules);
    }

    public synchronized void registerExtensionModule(IExtensionModule module) {
        if (module != null && !modules.contains(module)) {
            modules.add(module);
        }
    }

    public synchronized void unregisterExtensionModule(IExtensionModule module) {
        modules.remove(module);
    }

    /** Called by RongIM.init: registers the default module unless some module is already there. */
    synchronized void registerDefaultIfEmpty() {
        if (modules.isEmpty()) {
            modules.add(new DefaultExtensionModule());
        }
    }

    /** All plugin entries for a conversation type, module by module. */
    public synchronized List<IPluginModule> getPluginModules(Conversation.ConversationType type) {
        List<IPluginModule> result = new ArrayList<>();
        for (IExtensionModule module : modules) {
            List<IPluginModule> list = module.getPluginModules(type);
            if (list != null) {
                result.addAll(list);
            }
        }
        return result;
    }
}
