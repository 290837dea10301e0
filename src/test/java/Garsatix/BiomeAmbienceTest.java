/*
 * Runs the plug-in against the stubs. Each test loads and enables it as the stub server would,
 * captures standard output and sends player move events. It then compares what the stub
 * SoundManager prints, one line per sound. JUnit builds a fresh instance for each test, so the
 * manager, world and plug-in are not shared between tests. Helpers teleport a player and clear the
 * capture before each batch, so a result holds only that batch's sounds.
 */
package Garsatix;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.World.Environment;
import org.bukkit.block.Biome;
import org.bukkit.entity.Boat;
import org.bukkit.entity.Minecart;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.getspout.spoutapi.player.SpoutPlayer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class BiomeAmbienceTest {
	
	private static final String URL = "http://example.com/";
	/**
	 * Expected suffix for a sound placed at the player's block 0,64,0 with the configured range 16
	 * and volume 50.
	 */
	private static final String AT_SPAWN = " at 0,64,0 range 16 volume 50\n";
	/**
	 * The real console, put back after each test.
	 */
	private final PrintStream console = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private PluginManager manager = new Server().getPluginManager();
	private BiomeAmbienceMain plugin;
	private World world = new World(Environment.NORMAL, Biome.FOREST);
	
	@Before
	public void enable() throws Exception {
		// The stub reads the class name from plugin.yml, so the cast holds only while that file
		// names BiomeAmbienceMain.
		plugin = (BiomeAmbienceMain) manager.loadPlugin();
		plugin.onEnable();
		// Capture starts after onEnable, so nothing printed while enabling reaches the results.
		System.setOut(new PrintStream(out));
	}
	
	@After
	public void restore() {
		System.setOut(console);
	}
	
	// Sends the given number of moves at x, 64, 0 and returns what they played.
	private String move(SpoutPlayer player, int x, int moves) {
		// Adding 0.5 centres the player in block x; the stub's getBlockX floors 0.5 to 0.
		player.teleport(new Location(world, x + 0.5, 64, 0.5));
		// Cleared after the teleport so the result holds only these moves' output.
		out.reset();
		for (int i = 0; i < moves; i++)
			manager.callEvent(new PlayerMoveEvent(player));
		return out.toString();
	}
	
	private String sound() {
		// 101 moves, since onlyEvery101stSpoutcraftMoveCounts shows the first 100 print nothing.
		return move(new SpoutPlayer(true), 0, 101);
	}
	
	private void stones(int count) {
		// Sets count blocks above the player's block to type id 1, starting at y 65; stones(4)
		// sets y 65 to 68.
		for (int y = 65; y < 65 + count; y++)
			world.getBlockAt(0, y, 0).setTypeId(1);
	}
	
	@Test
	public void enableReadsSettings() {
		assertEquals(10, plugin.soundNodeSeparation);
		assertEquals(16, plugin.soundRange);
		assertEquals(50, plugin.soundVolume);
		assertEquals(URL + "boat.ogg", plugin.boatSound);
	}
	
	@Test
	public void lavaNearbyPlaysAtTheLava() {
		world.getBlockAt(4, 60, -5).setTypeId(11);
		assertEquals(URL + "lava.ogg at 4,60,-5 range 16 volume 50\n", sound());
	}
	
	@Test
	public void openSkyPlaysTheBiomeByDayAndNight() {
		// Indexed by Biome ordinal, so it must follow the stub enum's order: TUNDRA and
		// EXTREME_HILLS both expect arctic, FOREST and TAIGA both expect forestDay.
		String[] day = {"arctic", "arctic", "swampDay", "forestDay", "forestDay", "openDay", "desert", "ocean", "mushroom"};
		for (Biome biome : Biome.values()) {
			world = new World(Environment.NORMAL, biome);
			stones(4);
			assertEquals(URL + day[biome.ordinal()] + ".ogg" + AT_SPAWN, sound());
			// From here on, names containing Day are expected with Night instead; the other names
			// are expected unchanged.
			world.setTime(12000);
			assertEquals(URL + day[biome.ordinal()].replace("Day", "Night") + ".ogg" + AT_SPAWN, sound());
		}
		world = new World(Environment.NORMAL, Biome.SWAMPLAND);
		world.getBlockAt(0, 63, 0).setTypeId(9);
		assertEquals("", sound());
	}
	
	@Test
	public void netherAndEndPlayTheirOwn() {
		world = new World(Environment.NETHER, Biome.PLAINS);
		assertEquals(URL + "nether.ogg" + AT_SPAWN, sound());
		world = new World(Environment.THE_END, Biome.PLAINS);
		assertEquals(URL + "end.ogg" + AT_SPAWN, sound());
	}
	
	@Test
	public void undergroundNeedsMoreThan15Stones() {
		// Fifteen blocks above give nothing; one more at y 127, the last below the stub's height
		// of 128, brings the underground sound.
		stones(15);
		assertEquals("", sound());
		world.getBlockAt(0, 127, 0).setTypeId(56);
		assertEquals(URL + "underground.ogg" + AT_SPAWN, sound());
	}
	
	@Test
	public void vehiclesPlayWithoutLocationEvenBesideLava() {
		world.getBlockAt(1, 64, 0).setTypeId(10);
		SpoutPlayer player = new SpoutPlayer(true);
		new Minecart().setPassenger(player);
		// The expected line has no location, range or volume, although a type id 10 block sits at
		// x 1 beside the player.
		assertEquals(URL + "train.ogg\n", move(player, 0, 101));
		player = new SpoutPlayer(true);
		new Boat().setPassenger(player);
		assertEquals(URL + "boat.ogg\n", move(player, 0, 101));
	}
	
	@Test
	public void onlyEvery101stSpoutcraftMoveCounts() {
		SpoutPlayer player = new SpoutPlayer(true);
		assertEquals("", move(player, 0, 100));
		// A non-Spoutcraft player's single move prints nothing, and the first player's next move
		// is still its 101st.
		assertEquals("", move(new SpoutPlayer(false), 0, 1));
		assertEquals(URL + "forestDay.ogg" + AT_SPAWN, move(player, 0, 1));
	}
	
	@Test
	public void soundNodesNeedMoreThanTheSeparation() {
		SpoutPlayer player = new SpoutPlayer(true);
		move(player, 0, 101);
		// From block 0, moving to block 20 prints nothing, while block 22 plays at 22,64,0.
		assertEquals("", move(player, 20, 101));
		assertEquals(URL + "forestDay.ogg at 22,64,0 range 16 volume 50\n", move(player, 22, 101));
	}
	
	@Test
	public void quitShiftsTheNodeSoAReturnPlays() {
		SpoutPlayer player = new SpoutPlayer(true);
		move(player, 0, 101);
		assertEquals("", move(player, 0, 101));
		// The same spot printed nothing on its second visit; after this quit event, it plays
		// again.
		manager.callEvent(new PlayerQuitEvent(player));
		assertEquals(URL + "forestDay.ogg" + AT_SPAWN, move(player, 0, 101));
	}
}
