// Stand-in for Spout's SpoutManager: every player on a Spout server is a SpoutPlayer.
package org.getspout.spoutapi;

import org.bukkit.entity.Player;
import org.getspout.spoutapi.player.SpoutPlayer;
import org.getspout.spoutapi.sound.SoundManager;

public class SpoutManager {
	private static final SoundManager soundManager = new SoundManager();

	public static SpoutPlayer getPlayer(Player player) { return (SpoutPlayer) player; }
	public static SoundManager getSoundManager() { return soundManager; }
}
