/* Stand-in for the Bukkit server API, not the real one. */
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class World {
	private final List<ItemStack> drops = new ArrayList<ItemStack>();

	public void dropItemNaturally(Location location, ItemStack item) {
		drops.add(item);
	}

	public List<ItemStack> getDrops() {
		return drops;
	}
}
