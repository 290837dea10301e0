// Stand-in for the server's start, for the example: loads and enables the plug-in, then moves a
// Spoutcraft player through a forest by day, a cave and beside a lava pool, 101 moves at each.
package org.bukkit.craftbukkit;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.getspout.spoutapi.player.SpoutPlayer;

public class Main {
	public static void main(String[] args) throws Exception {
		PluginManager manager = new Server().getPluginManager();
		manager.loadPlugin().onEnable();
		World world = new World(World.Environment.NORMAL, Biome.FOREST);
		for (int y = 41; y <= 56; y++)
			world.getBlockAt(100, y, 0).setTypeId(1);
		world.getBlockAt(203, 63, 0).setTypeId(10);
		SpoutPlayer player = new SpoutPlayer(true);
		for (int x : new int[] {0, 100, 200}) {
			player.teleport(new Location(world, x + 0.5, x == 100 ? 40 : 64, 0.5));
			for (int i = 0; i < 101; i++)
				manager.callEvent(new PlayerMoveEvent(player));
		}
	}
}
