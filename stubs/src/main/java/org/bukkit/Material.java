/* Stand-in for the Bukkit server API, not the real one. */
package org.bukkit;

public enum Material {
	AIR(0), MOB_SPAWNER(52), EMERALD(388), GOLD_INGOT(266), DIAMOND(264);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) return material;
		}
		return null;
	}
}
