/* Stand-in for the Bukkit server API, not the real one. */
package org.bukkit.entity;

public enum EntityType {
	BLAZE, COW, CREEPER, ENDERMAN, GHAST, IRON_GOLEM, MAGMA_CUBE, MUSHROOM_COW, PIG_ZOMBIE
}
