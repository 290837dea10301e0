// Stand-in for Bukkit's Biome: the biomes the listener tells apart.
package org.bukkit.block;

public enum Biome { TUNDRA, EXTREME_HILLS, SWAMPLAND, FOREST, TAIGA, PLAINS, DESERT, OCEAN, MUSHROOM_ISLAND }
