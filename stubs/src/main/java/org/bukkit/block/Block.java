/* Stand-in for the Bukkit server API, not the real one. */
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

public class Block {
	private final Material type;
	EntityType spawnedType;

	public Block(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public BlockState getState() {
		return type == Material.MOB_SPAWNER ? new CreatureSpawner(this) : new BlockState(this);
	}

	public EntityType getSpawnedType() {
		return spawnedType;
	}
}
