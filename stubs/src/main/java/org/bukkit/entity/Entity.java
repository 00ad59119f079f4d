/* Stand-in for the Bukkit server API, not the real one. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	private final World world;
	private final Location location = new Location();

	public Entity(World world) {
		this.world = world;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return location;
	}
}
