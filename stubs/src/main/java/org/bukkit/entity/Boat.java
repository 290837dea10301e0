// Stand-in for Bukkit's Boat.
package org.bukkit.entity;

public class Boat extends Vehicle {}
