// Stand-in for Bukkit's Event: an event of a type that listeners register for.
package org.bukkit.event;

public abstract class Event {
	public enum Type { PLAYER_MOVE, PLAYER_QUIT }
	public enum Priority { Normal }

	private final Type type;

	protected Event(Type type) { this.type = type; }

	public Type getType() { return type; }
}
