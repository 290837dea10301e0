// Stand-in for Spout's SpoutPlayer: a player whose client runs Spoutcraft or not.
package org.getspout.spoutapi.player;

import org.bukkit.entity.Player;

public class SpoutPlayer extends Player {
	private final boolean spoutCraftEnabled;

	public SpoutPlayer(boolean spoutCraftEnabled) { this.spoutCraftEnabled = spoutCraftEnabled; }

	public boolean isSpoutCraftEnabled() { return spoutCraftEnabled; }
}
