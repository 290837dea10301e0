// Stand-in for Bukkit's Player: where the player stands and what it rides.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Player {
	private Location location;
	Vehicle vehicle;

	public Location getLocation() { return location; }
	public World getWorld() { return location.getWorld(); }
	public boolean isInsideVehicle() { return vehicle != null; }
	public Vehicle getVehicle() { return vehicle; }

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}
}
