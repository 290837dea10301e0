/*
 * Plays Spout custom ambient sounds to Spoutcraft players, chosen from lava nearby, stone
 * overhead, vehicle, biome, time of day and world environment. Each move event stores the mover in
 * the shared player field, and on every 101st event across all players updateSound runs.
 * updateSound first copies the position into the location fields, which getDistance and
 * radiusScannerLoc then read, so those two must only run after that step. Players and where they
 * last heard a sound live in two static, index-aligned lists, and a quit shifts the stored spot
 * away.
 */
package Garsatix;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.World.Environment;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.entity.Boat;
import org.bukkit.entity.Minecart;
import org.bukkit.entity.Player;
import org.bukkit.entity.Vehicle;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.getspout.spoutapi.SpoutManager;
import org.getspout.spoutapi.player.SpoutPlayer;

public class BiomeAmbienceListener extends PlayerListener {
	
/**
 * Set by the constructor and shared statically; supplies the sound names, range, volume and node
 * separation read in updateSound.
 */
public static BiomeAmbienceMain plugin;
    
BiomeAmbienceListener (BiomeAmbienceMain instance) {
		plugin = instance;
	}	
	
    /**
     * Parallel lists: the location at an index is where the player at the same index in playerList
     * last triggered a sound, so both lists are always appended together.
     */
    public static List<Player> playerList = new ArrayList<Player>();
    public static List<Location> locationList = new ArrayList<Location>();
    
    private Location loc;
    private SpoutPlayer player;
    private Integer locX;
	private Integer locZ;
    private Short locY;
    private World world;
    /**
     * Move events counted since the last update, shared by all players rather than kept per
     * player.
     */
    private byte count;
    
    public void onPlayerQuit(PlayerQuitEvent event) {
    	SpoutPlayer player = SpoutManager.getPlayer(event.getPlayer());
    	if (playerList.contains(player)) {
    	Integer pLocX = player.getLocation().getBlockX();
    	Integer pLocY = player.getLocation().getBlockY();
    	Integer pLocZ = player.getLocation().getBlockZ();
    	Integer index = playerList.indexOf(player);
    	World world = player.getWorld();
    	// Offsets the stored spot by 25 on X and Z, so getDistance measured from the quit position
    	// gives (25+25)/2 = 25, which passes the separation gate whenever soundNodeSeparation is
    	// below 25.
    	Location loc = world.getBlockAt(pLocX+25, pLocY, pLocZ+25).getLocation();
    	locationList.set(index, loc);
    	}
    }
    
    /**
     * Needs locX and locZ from updateSound; returns -1 for an untracked player, which callers
     * treat as "play now".
     */
    int getDistance() {
    	if (playerList.contains(player)) {
    		Integer listpos = playerList.indexOf(player);
    		Location pos = locationList.get(listpos);
		Integer listX = (int) pos.getX();
		Integer listZ = (int) pos.getZ();
		Integer diffX = Math.abs(locX - listX);
		Integer diffZ = Math.abs(locZ - listZ);
		// Averages the X and Z offsets with integer division, e.g. dx 30 and dz 10 give 20; height
		// is ignored.
		return ((diffX + diffZ)/2);
    	}
    	return -1;
    }
    
    /**
     * Searches a cube around the stored position for any listed block id and returns the first hit
     * in X, then Y, then Z order, or null if there is none.
     */
    Location radiusScannerLoc(short blocks[]) {
		Byte radius = 5;
		Integer minX = locX - radius;
		Integer maxX = locX + radius;
		Integer minY = locY - radius;
		Integer maxY = locY + radius;
		Integer minZ = locZ - radius;
		Integer maxZ = locZ + radius;
		
    	// Upper bounds are exclusive, so each axis covers 10 blocks (centre-5 to centre+4), 1000
    	// blocks in all.
    	for(Integer X = minX; X < maxX; X++) {
    		for(Integer Y = minY; Y < maxY; Y++) {
        		for(Integer Z = minZ; Z < maxZ; Z++) {
        			Block block = world.getBlockAt(X, Y, Z);
        			if (blockChecker(blocks, block.getTypeId())) {
        			return block.getLocation();
        			}
        		}
    		}
    	}
    	return null;
    }
    
    // Picks an ambient sound from the player's surroundings.
    private void updateSound() {
          	Byte stoneCount = 0;
          	loc = player.getLocation();
          	locX = (int) loc.getX();
          	locZ = (int) loc.getZ();
          	locY = (short) loc.getY();  	
			world = player.getWorld();
			Environment environment = world.getEnvironment();
			Short maxHeight = (short) world.getMaxHeight();
			Boolean inVehicle = player.isInsideVehicle();
			short stones[] = {1,3,7,13,14,16,21,24,56,73,74};
			short water[] = {8,9,79};
			short lavaBlocks[] = {10, 11};
			
			// Counts stones-list blocks in the column from the player's feet up to the world
			// height.
			for (int y = locY; y < maxHeight; y++) {
				int typeID = world.getBlockAt(locX,y,locZ).getTypeId();
				if (blockChecker(stones, typeID)){
					stoneCount = (byte) (stoneCount + 1);
					// Stops at 16, since the branches below only ask whether the count is under 5
					// or over 15.
					if (stoneCount > 15) {
						break;
					}
				}
			}
			  		
			//ambience switcher
			int dist = getDistance();
			// Nearby lava takes priority over every other sound and is played at the lava block
			// rather than at the player.
			Location lava = radiusScannerLoc(lavaBlocks);
			if (lava != null && !inVehicle) {
				// Plays only once the player has moved more than soundNodeSeparation from the last
				// stored spot, or has no spot yet.
				if (dist > plugin.soundNodeSeparation || dist < 0) {
					if (!playerList.contains(player)) {
	    	    		playerList.add(player);
	    	    		locationList.add(loc);
	    	    	}
				// Re-stores the current location so the next sound needs another full separation
				// of movement.
				Integer index = playerList.indexOf(player);
	    		locationList.set(index, loc);
				SpoutManager.getSoundManager().playCustomSoundEffect(plugin, player, plugin.lavaSound, false, lava,  plugin.soundRange, plugin.soundVolume);
	    		}
			}
		
			else if (stoneCount < 5 && !inVehicle){
				// Surface branch: fewer than 5 stone blocks overhead. Counts of 5 to 15 fall
				// through every branch and play nothing.
				if (dist > plugin.soundNodeSeparation || dist < 0) {
					if (!playerList.contains(player)) {
						playerList.add(player);
						locationList.add(loc);
					}
				Integer index = playerList.indexOf(player);
				locationList.set(index, loc);
				
					if (environment == Environment.NORMAL){
						Biome biome = loc.getBlock().getBiome();
						boolean overWater = false;
						// Ticks below 12000 count as day, everything later as night.
						Boolean isDay = (world.getTime() < 12000);
						
						// Checks only the block at the feet and the one below for the water list.
						for (int y = locY; y > (locY-2); y--) {
							int typeID = world.getBlockAt(locX,y,locZ).getTypeId();
							if (blockChecker(water, typeID)){
								overWater = true;
								break;
							}
						}
						// Biomes not matched in this chain, and swamp, forest or plains while over
						// water, play nothing.
						if (biome == Biome.TUNDRA || biome == Biome.EXTREME_HILLS) {
							SpoutManager.getSoundManager().playCustomSoundEffect(plugin, player, plugin.arcticSound, false, loc,  plugin.soundRange, plugin.soundVolume);
						}
						else if (biome == Biome.SWAMPLAND && !overWater) {
							if (isDay) {
								SpoutManager.getSoundManager().playCustomSoundEffect(plugin, player, plugin.swampDaySound, false, loc,  plugin.soundRange, plugin.soundVolume);
							}
							else {
								SpoutManager.getSoundManager().playCustomSoundEffect(plugin, player, plugin.swampNightSound, false, loc,  plugin.soundRange, plugin.soundVolume);
							}
						}
						else if ((biome == Biome.FOREST || biome == Biome.TAIGA) && !overWater) {
							if (isDay) {
								SpoutManager.getSoundManager().playCustomSoundEffect(plugin, player, plugin.forestDaySound, false, loc,  plugin.soundRange, plugin.soundVolume);
							}
							else {
								SpoutManager.getSoundManager().playCustomSoundEffect(plugin, player, plugin.forestNightSound, false, loc,  plugin.soundRange, plugin.soundVolume);
							}
						}
						else if (biome == Biome.PLAINS && !overWater) {
							if (isDay) {
								SpoutManager.getSoundManager().playCustomSoundEffect(plugin, player, plugin.openDaySound, false, loc,  plugin.soundRange, plugin.soundVolume);
							}
							else {
								SpoutManager.getSoundManager().playCustomSoundEffect(plugin, player, plugin.openNightSound, false, loc,  plugin.soundRange, plugin.soundVolume);
							}
						}
						else if (biome == Biome.DESERT) {
							SpoutManager.getSoundManager().playCustomSoundEffect(plugin, player, plugin.desertSound, false, loc,  plugin.soundRange, plugin.soundVolume);
						}
						else if (biome == Biome.OCEAN) {
							SpoutManager.getSoundManager().playCustomSoundEffect(plugin, player, plugin.oceanSound, false, loc,  plugin.soundRange, plugin.soundVolume);
						}
						else if (biome == Biome.MUSHROOM_ISLAND) {
							SpoutManager.getSoundManager().playCustomSoundEffect(plugin, player, plugin.mushroomSound, false, loc,  plugin.soundRange, plugin.soundVolume);
						}
					}
					else if (environment == Environment.NETHER) {	
						SpoutManager.getSoundManager().playCustomSoundEffect(plugin, player, plugin.netherSound, false, loc,  plugin.soundRange, plugin.soundVolume);
					}
					else if (environment == Environment.THE_END) {
						SpoutManager.getSoundManager().playCustomSoundEffect(plugin, player, plugin.endSound, false, loc,  plugin.soundRange, plugin.soundVolume);
					}
				}
			}
			
			else if (stoneCount > 15 && !inVehicle){
				// Underground branch: more than 15 stone blocks overhead.
				if (dist > plugin.soundNodeSeparation || dist < 0) {
					if (!playerList.contains(player)) {
						playerList.add(player);
						locationList.add(loc);
					}
					Integer index = playerList.indexOf(player);
					locationList.set(index, loc);
					SpoutManager.getSoundManager().playCustomSoundEffect(plugin, player, plugin.undergroundSound, false, loc,  plugin.soundRange, plugin.soundVolume);
				}
			}
			
			else if (inVehicle) {
				Vehicle v = player.getVehicle();
				// Vehicle sounds take no location, unlike the other branches.
				if (dist > plugin.soundNodeSeparation || dist < 0) {
					if (!playerList.contains(player)) {
						playerList.add(player);
						locationList.add(loc);
					}
					Integer index = playerList.indexOf(player);
					locationList.set(index, loc);
					// Vehicles other than minecarts and boats still refresh the stored spot but
					// play nothing.
					if (v instanceof Minecart) {
						SpoutManager.getSoundManager().playCustomSoundEffect(plugin, player, plugin.trainSound, false);
					}
					else if (v instanceof Boat) {
						SpoutManager.getSoundManager().playCustomSoundEffect(plugin, player, plugin.boatSound, false);
					}
				}
			}
    }
    
    /**
     * Linear scan; the byte index limits usable arrays to 127 entries.
     */
    private static boolean blockChecker(short blocks[], int typeID) {
		for (byte i = 0; i < (blocks.length); i++) {
			if (typeID == blocks[i]) {
				return true;
			}
		}
		return false;
    }
    
    public void onPlayerMove(PlayerMoveEvent event) {
        player = SpoutManager.getPlayer(event.getPlayer());
    	// counter() is called only for Spoutcraft players, so others do not advance it.
    	if (player.isSpoutCraftEnabled() && counter())
    		updateSound();
    }
    
    /**
     * Returns false while count climbs from 0 to 100, then true on the next call and resets, so
     * one call in 101 triggers an update.
     */
    private boolean counter() {
    	if(count >= 100) {
    		count = 0;
    		return true;
    	}
    	else{
    		count = (byte) (count + 1);
    	}
    	return false;
    }
}
