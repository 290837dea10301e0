// Stand-in for Bukkit's PlayerListener: does nothing unless a plug-in overrides it.
package org.bukkit.event.player;

import org.bukkit.event.Listener;

public class PlayerListener implements Listener {
	public void onPlayerMove(PlayerMoveEvent event) {}
	public void onPlayerQuit(PlayerQuitEvent event) {}
}
