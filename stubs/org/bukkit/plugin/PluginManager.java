// Stand-in for the Bukkit server API: loads, enables and disables plugins, and hands events to their listeners.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final File pluginsFolder;
    private final Map<String, Plugin> plugins = new HashMap<>();
    private final Map<Listener, Plugin> listeners = new LinkedHashMap<>();

    public PluginManager(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
    }

    public Plugin loadPlugin(PluginDescriptionFile description) throws ReflectiveOperationException {
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(description, new File(pluginsFolder, description.getName()));
        plugins.put(description.getName(), plugin);
        return plugin;
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public void enablePlugin(Plugin plugin) {
        ((JavaPlugin) plugin).setEnabled(true);
    }

    public void disablePlugin(Plugin plugin) {
        ((JavaPlugin) plugin).setEnabled(false);
        listeners.values().removeIf(plugin::equals);
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.put(listener, plugin);
    }

    public void callEvent(Event event) {
        // Listeners run in registration order whatever their priority, unlike Bukkit, which orders
        // handlers by priority.
        for (Listener listener : listeners.keySet()) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        // A failing handler aborts the call here; Bukkit logs the error and goes
                        // on to the next handler.
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
