/*
 * Builds the items for nine mob spawner variants, each a single MOB_SPAWNER stack whose name and
 * lore come from the configuration reached through Core.get.getConfig(). Every method follows the
 * same steps: create the stack, take its meta, set a color-translated name from
 * Spawners.<Mob>.Name, translate each line of Spawners.<Mob>.Lore, then write the meta back. The
 * methods differ only in the config section they read, so editing the config changes the items
 * without touching this code. Nothing is cached, so the config is read again on every call.
 */
package com.dravator.mms;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Holds no fields; the loaded config is its only shared input, so each call reflects the config as
 * it stands at that moment.
 */
public class Spawners {
	/**
	 * Reads Spawners.Enderman. For example, a Name of "&5Enderman Spawner" has its & code replaced
	 * by the section-sign color code and is shown in dark purple.
	 */
	public ItemStack enderman(){
		ItemStack is = new ItemStack(Material.MOB_SPAWNER,1);
		// getItemMeta returns a copy, so the edits below stay off the stack until setItemMeta.
		ItemMeta ismeta = is.getItemMeta();
		ismeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Core.get.getConfig().getString("Spawners.Enderman.Name")));
		ArrayList<String> lore = new ArrayList<String>();
		// Lore lines keep their config order, and an empty list leaves the item with no lore.
		for(String all : Core.get.getConfig().getStringList("Spawners.Enderman.Lore")){
			lore.add(ChatColor.translateAlternateColorCodes('&', all));
		}
		ismeta.setLore(lore);
		
		// Writing the meta back is what applies the name and lore; without this call the result
		// would be a plain spawner.
		is.setItemMeta(ismeta);
		// Each call returns a new stack of count 1, so a caller can change or give it without
		// affecting other items.
		return is;
	}
	
	/**
	 * Same build as enderman, reading the Spawners.Pigzombie section.
	 */
	public ItemStack pigzombie(){
		ItemStack is = new ItemStack(Material.MOB_SPAWNER,1);
		ItemMeta ismeta = is.getItemMeta();
		ismeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Core.get.getConfig().getString("Spawners.Pigzombie.Name")));
		ArrayList<String> lore = new ArrayList<String>();
		for(String all : Core.get.getConfig().getStringList("Spawners.Pigzombie.Lore")){
			lore.add(ChatColor.translateAlternateColorCodes('&', all));
		}
		ismeta.setLore(lore);
		
		is.setItemMeta(ismeta);
		return is;
	}
	
	/**
	 * Same build, reading Spawners.Cow for the name and lore.
	 */
	public ItemStack cow(){
		ItemStack is = new ItemStack(Material.MOB_SPAWNER,1);
		ItemMeta ismeta = is.getItemMeta();
		ismeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Core.get.getConfig().getString("Spawners.Cow.Name")));
		ArrayList<String> lore = new ArrayList<String>();
		for(String all : Core.get.getConfig().getStringList("Spawners.Cow.Lore")){
			lore.add(ChatColor.translateAlternateColorCodes('&', all));
		}
		ismeta.setLore(lore);
		
		is.setItemMeta(ismeta);
		return is;
	}
	
	/**
	 * Same build, reading Spawners.Creeper for the name and lore.
	 */
	public ItemStack creeper(){
		ItemStack is = new ItemStack(Material.MOB_SPAWNER,1);
		ItemMeta ismeta = is.getItemMeta();
		ismeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Core.get.getConfig().getString("Spawners.Creeper.Name")));
		ArrayList<String> lore = new ArrayList<String>();
		for(String all : Core.get.getConfig().getStringList("Spawners.Creeper.Lore")){
			lore.add(ChatColor.translateAlternateColorCodes('&', all));
		}
		ismeta.setLore(lore);
		
		is.setItemMeta(ismeta);
		return is;
	}
	
	/**
	 * Same build, reading Spawners.Blaze for the name and lore.
	 */
	public ItemStack blaze(){
		ItemStack is = new ItemStack(Material.MOB_SPAWNER,1);
		ItemMeta ismeta = is.getItemMeta();
		ismeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Core.get.getConfig().getString("Spawners.Blaze.Name")));
		ArrayList<String> lore = new ArrayList<String>();
		for(String all : Core.get.getConfig().getStringList("Spawners.Blaze.Lore")){
			lore.add(ChatColor.translateAlternateColorCodes('&', all));
		}
		ismeta.setLore(lore);
		
		is.setItemMeta(ismeta);
		return is;
	}
	
	/**
	 * Reads the Spawners.IronGolem section, so the config key must use that exact casing to be
	 * found.
	 */
	public ItemStack ironGolem(){
		ItemStack is = new ItemStack(Material.MOB_SPAWNER,1);
		ItemMeta ismeta = is.getItemMeta();
		ismeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Core.get.getConfig().getString("Spawners.IronGolem.Name")));
		ArrayList<String> lore = new ArrayList<String>();
		for(String all : Core.get.getConfig().getStringList("Spawners.IronGolem.Lore")){
			lore.add(ChatColor.translateAlternateColorCodes('&', all));
		}
		ismeta.setLore(lore);
		
		is.setItemMeta(ismeta);
		return is;
	}
	
	/**
	 * Reads the Spawners.MooshroomCow section for the name and lore.
	 */
	public ItemStack mooshroomCow(){
		ItemStack is = new ItemStack(Material.MOB_SPAWNER,1);
		ItemMeta ismeta = is.getItemMeta();
		ismeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Core.get.getConfig().getString("Spawners.MooshroomCow.Name")));
		ArrayList<String> lore = new ArrayList<String>();
		for(String all : Core.get.getConfig().getStringList("Spawners.MooshroomCow.Lore")){
			lore.add(ChatColor.translateAlternateColorCodes('&', all));
		}
		ismeta.setLore(lore);
		
		is.setItemMeta(ismeta);
		return is;
	}
	
	/**
	 * Reads the Spawners.MagmaCube section for the name and lore.
	 */
	public ItemStack magmaCube(){
		ItemStack is = new ItemStack(Material.MOB_SPAWNER,1);
		ItemMeta ismeta = is.getItemMeta();
		ismeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Core.get.getConfig().getString("Spawners.MagmaCube.Name")));
		ArrayList<String> lore = new ArrayList<String>();
		for(String all : Core.get.getConfig().getStringList("Spawners.MagmaCube.Lore")){
			lore.add(ChatColor.translateAlternateColorCodes('&', all));
		}
		ismeta.setLore(lore);
		
		is.setItemMeta(ismeta);
		return is;
	}
	
	/**
	 * Reads the Spawners.Ghast section, following the same create, edit and write-back order as
	 * the other methods.
	 */
	public ItemStack ghast(){
		ItemStack is = new ItemStack(Material.MOB_SPAWNER,1);
		ItemMeta ismeta = is.getItemMeta();
		ismeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Core.get.getConfig().getString("Spawners.Ghast.Name")));
		ArrayList<String> lore = new ArrayList<String>();
		for(String all : Core.get.getConfig().getStringList("Spawners.Ghast.Lore")){
			lore.add(ChatColor.translateAlternateColorCodes('&', all));
		}
		ismeta.setLore(lore);
		
		is.setItemMeta(ismeta);
		return is;
	}
}
