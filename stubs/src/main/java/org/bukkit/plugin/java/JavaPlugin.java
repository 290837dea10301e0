// Stand-in for Bukkit's JavaPlugin: its server, and the settings of the config.yml in its jar.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private FileConfiguration config;

	public void initialize(Server server) { this.server = server; }
	public Server getServer() { return server; }

	public FileConfiguration getConfig() {
		if (config == null)
			config = new FileConfiguration(getClass().getClassLoader().getResourceAsStream("config.yml"));
		return config;
	}
}
