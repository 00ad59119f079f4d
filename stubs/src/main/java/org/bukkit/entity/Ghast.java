/* Stand-in for the Bukkit server API, not the real one. */
package org.bukkit.entity;

import org.bukkit.World;

public class Ghast extends Entity {
	public Ghast(World world) {
		super(world);
	}
}
