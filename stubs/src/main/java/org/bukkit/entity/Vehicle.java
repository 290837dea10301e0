// Stand-in for Bukkit's Vehicle: seats a player.
package org.bukkit.entity;

public class Vehicle {
	public boolean setPassenger(Player passenger) {
		passenger.vehicle = this;
		return true;
	}
}
