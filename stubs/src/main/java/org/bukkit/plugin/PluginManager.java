// Stand-in for Bukkit's PluginManager: loads the plug-in that plugin.yml names, and hands each
// event to the listeners registered for its type.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Server server;
	private final List<Event.Type> types = new ArrayList<Event.Type>();
	private final List<Listener> listeners = new ArrayList<Listener>();

	public PluginManager(Server server) { this.server = server; }

	public Plugin loadPlugin() throws Exception {
		String main = new FileConfiguration(getClass().getClassLoader().getResourceAsStream("plugin.yml")).getString("main");
		JavaPlugin plugin = (JavaPlugin) Class.forName(main).newInstance();
		plugin.initialize(server);
		return plugin;
	}

	/**
	 * Priority and plugin are ignored here, while Bukkit orders listeners by priority.
	 */
	public void registerEvent(Event.Type type, Listener listener, Event.Priority priority, Plugin plugin) {
		types.add(type);
		listeners.add(listener);
	}

	/**
	 * Listeners run in registration order, and each is cast to PlayerListener.
	 */
	public void callEvent(Event event) {
		for (int i = 0; i < listeners.size(); i++) {
			if (types.get(i) != event.getType())
				continue;
			if (event instanceof PlayerMoveEvent)
				((PlayerListener) listeners.get(i)).onPlayerMove((PlayerMoveEvent) event);
			else
				((PlayerListener) listeners.get(i)).onPlayerQuit((PlayerQuitEvent) event);
		}
	}
}
