/* Stand-in for the Bukkit server API, not the real one. */
package org.bukkit.entity;

import org.bukkit.World;

public class MushroomCow extends Entity {
	public MushroomCow(World world) {
		super(world);
	}
}
