/* Stand-in for the Bukkit server API, not the real one. */
package org.bukkit.entity;

import org.bukkit.World;

public class MagmaCube extends Entity {
	public MagmaCube(World world) {
		super(world);
	}
}
