// Stand-in for Bukkit's World: one environment, one biome, a time, and its blocks, each air (type
// id 0) until set.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Biome;
import org.bukkit.block.Block;

public class World {
	public enum Environment { NORMAL, NETHER, THE_END }

	private final Map<String, Block> blocks = new HashMap<String, Block>();
	private final Environment environment;
	private final Biome biome;
	private long time;

	public World(Environment environment, Biome biome) {
		this.environment = environment;
		this.biome = biome;
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + "," + y + "," + z, key -> new Block(new Location(this, x, y, z)));
	}

	public Biome getBiome(int x, int z) { return biome; }
	public Environment getEnvironment() { return environment; }
	public int getMaxHeight() { return 128; }
	public long getTime() { return time; }
	public void setTime(long time) { this.time = time; }
}
