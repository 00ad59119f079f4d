/* Stand-in for the Bukkit server API, not the real one. */
package org.bukkit.block;

import org.bukkit.entity.EntityType;

public class CreatureSpawner extends BlockState {
	private EntityType spawnedType;

	CreatureSpawner(Block block) {
		super(block);
		spawnedType = block.spawnedType;
	}

	public void setSpawnedType(EntityType type) {
		spawnedType = type;
	}

	@Override
	public boolean update() {
		block.spawnedType = spawnedType;
		return true;
	}
}
