/*
 * Reads the plug-in's settings from its configuration into public fields when the server enables
 * it. It then builds one listener around this plug-in and registers it for player move and quit
 * events. All fields are filled before the listener is created and registered.
 */
package Garsatix;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Event;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class BiomeAmbienceMain extends JavaPlugin {
	
	/**
	 * Whole-number settings; the test expects 10, 16 and 50 from its configuration.
	 */
	public int soundNodeSeparation, soundRange, soundVolume;
	/**
	 * Sound URLs, each stored as read; the test expects the boat URL to end in boat.ogg.
	 */
	public String lavaSound, arcticSound, swampDaySound, swampNightSound, forestDaySound, forestNightSound,
		openDaySound, openNightSound, desertSound, oceanSound, mushroomSound, netherSound, endSound,
		undergroundSound, trainSound, boatSound;
	
	public void onEnable() {
		// Fetched once and reused for every key below.
		FileConfiguration config = getConfig();
		soundNodeSeparation = config.getInt("soundNodeSeparation");
		soundRange = config.getInt("soundRange");
		soundVolume = config.getInt("soundVolume");
		lavaSound = config.getString("lavaSound");
		arcticSound = config.getString("arcticSound");
		swampDaySound = config.getString("swampDaySound");
		swampNightSound = config.getString("swampNightSound");
		forestDaySound = config.getString("forestDaySound");
		forestNightSound = config.getString("forestNightSound");
		openDaySound = config.getString("openDaySound");
		openNightSound = config.getString("openNightSound");
		desertSound = config.getString("desertSound");
		oceanSound = config.getString("oceanSound");
		mushroomSound = config.getString("mushroomSound");
		netherSound = config.getString("netherSound");
		endSound = config.getString("endSound");
		undergroundSound = config.getString("undergroundSound");
		trainSound = config.getString("trainSound");
		boatSound = config.getString("boatSound");
		
		// The single listener is given this plug-in only after every setting above is set.
		BiomeAmbienceListener listener = new BiomeAmbienceListener(this);
		PluginManager pm = getServer().getPluginManager();
		// The same listener object is registered twice, once for each event type, both at normal
		// priority.
		pm.registerEvent(Event.Type.PLAYER_MOVE, listener, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.PLAYER_QUIT, listener, Event.Priority.Normal, this);
	}
}
