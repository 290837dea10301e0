// Stand-in for Spout's SoundManager: no client is reached; it prints one line for each sound.
package org.getspout.spoutapi.sound;

import org.bukkit.Location;
import org.bukkit.plugin.Plugin;
import org.getspout.spoutapi.player.SpoutPlayer;

public class SoundManager {
	public void playCustomSoundEffect(Plugin plugin, SpoutPlayer target, String url, boolean notify) {
		System.out.println(url);
	}

	public void playCustomSoundEffect(Plugin plugin, SpoutPlayer target, String url, boolean notify, Location location, int distance, int volumePercent) {
		System.out.println(url + " at " + location.getBlockX() + "," + location.getBlockY() + "," + location.getBlockZ() + " range " + distance + " volume " + volumePercent);
	}
}
