/*
 * Runs a Bukkit plugin whose main class is also its own event listener. The plugin hands out a
 * configurable mystery item. Right-clicking with it picks one of nine spawner items from Spawners
 * at random, adds that item to the inventory, sends configured reveal messages and uses up one
 * mystery item. When a spawner block is placed while a matching spawner item is held, the block's
 * mob type is set from that item. Ghasts, mooshrooms and magma cubes that come from spawners are
 * recorded in a map at spawn, so that they drop extra loot when they die. onEnable stores the
 * static instance, wires the command and listeners, and writes the default configuration.
 */
package com.dravator.mms;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.MagmaCube;
import org.bukkit.entity.MushroomCow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit creates this class as the plugin instance, and onEnable registers it as the listener for
 * the four handlers below.
 */
public class Core extends JavaPlugin implements Listener {
	/**
	 * Set in onEnable and never cleared. It stays null until the plugin has been enabled.
	 */
	public static Core get;
	
	/**
	 * Holds living entities that came from a spawner and have a bonus drop. onMobSpawn is the only
	 * writer and stores only true values. onMobDeath removes an entry when that entity dies.
	 */
	HashMap<Entity, Boolean> spawnedFromSpawner = new HashMap<Entity, Boolean>();
	/**
	 * Supplies the nine spawner items. They are used to build rewards when a mystery item is
	 * opened, and as templates that a held item is compared against at block placement.
	 */
	Spawners spawners = new Spawners();
	
	/**
	 * Shared by every mystery-item opening. The inclusive bounds min and max give nine equally
	 * likely outcomes.
	 */
	Random random = new Random();
	int min = 1;
	int max = 9;
	
	/**
	 * Returns true only if Integer.parseInt accepts the whole string. For example, "42" and "-7"
	 * pass, while "4.2", "" and "3000000000" (above int range) fail. Nothing in this class calls
	 * it.
	 */
	public static boolean isInt(String number) {
	try{
	 
	   Integer.parseInt(number);
	 
	}catch(Exception e){
	   // Any exception counts as not a number, so a null argument also gives false instead of
	   // propagating.
	   return false;      
	}
	 
	return true;
	}
	
	
	/**
	 * Fires for every block placement. Only spawner blocks go further, and the mob type comes from
	 * whichever Spawners item the player is holding.
	 */
	@EventHandler
	public void onSpawnerUpdate(BlockPlaceEvent e) {
		final Player p = e.getPlayer();
		// Returns early for every other block, so the cast on the next line always sees a spawner
		// state.
		if(e.getBlockPlaced().getType() != Material.MOB_SPAWNER) return;
		// getState returns a snapshot of the block. A change to the spawned type takes effect on
		// the block only when update() is called, which is why every branch calls it.
		CreatureSpawner cs = (CreatureSpawner) e.getBlockPlaced().getState();
		// isSimilar compares type, data and meta but ignores stack size, so a held stack of any
		// size matches. The nine checks are independent ifs, not else-ifs. If more than one
		// template matched, the last one checked would set the final type.
		if(p.getItemInHand().isSimilar(spawners.blaze())) {
			cs.setSpawnedType(EntityType.BLAZE);
			cs.update();
		}
		if(p.getItemInHand().isSimilar(spawners.cow())) {
			cs.setSpawnedType(EntityType.COW);
			cs.update();
		}
		if(p.getItemInHand().isSimilar(spawners.creeper())) {
			cs.setSpawnedType(EntityType.CREEPER);
			cs.update();
		}
		if(p.getItemInHand().isSimilar(spawners.enderman())) {
			cs.setSpawnedType(EntityType.ENDERMAN);
			cs.update();
		}
		if(p.getItemInHand().isSimilar(spawners.ghast())) {
			cs.setSpawnedType(EntityType.GHAST);
			cs.update();
		}
		if(p.getItemInHand().isSimilar(spawners.ironGolem())) {
			cs.setSpawnedType(EntityType.IRON_GOLEM);
			cs.update();
		}
		if(p.getItemInHand().isSimilar(spawners.magmaCube())) {
			cs.setSpawnedType(EntityType.MAGMA_CUBE);
			cs.update();
		}
		if(p.getItemInHand().isSimilar(spawners.mooshroomCow())) {
			cs.setSpawnedType(EntityType.MUSHROOM_COW);
			cs.update();
		}
		if(p.getItemInHand().isSimilar(spawners.pigzombie())) {
			cs.setSpawnedType(EntityType.PIG_ZOMBIE);
			cs.update();
		}
	}
	
	/**
	 * Pays the bonus drop once for each recorded entity. The entity is dropped from the map at the
	 * same moment, so the map does not keep the dead entity.
	 */
	@EventHandler
	public void onMobDeath(EntityDeathEvent e) {
		if(e.getEntity() instanceof Ghast) {
			// The containsKey guard is needed because remove returns null for an absent key, and
			// the null would be unboxed in the if and throw. Entities that did not come from a
			// spawner therefore get only their normal drops.
			if(spawnedFromSpawner.containsKey(e.getEntity()))
				if(spawnedFromSpawner.remove(e.getEntity())) {
					// The drop is spawned in the world at the death location, alongside the normal
					// drops, rather than being added to the event's drop list. Ghasts give 2
					// emeralds, mooshrooms give 3 gold ingots and magma cubes give 1 diamond.
					e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation(), new ItemStack(Material.EMERALD, 2));
				}
		}
		else if (e.getEntity() instanceof MushroomCow) {
			if(spawnedFromSpawner.containsKey(e.getEntity()))
				if(spawnedFromSpawner.remove(e.getEntity())) {
					e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation(), new ItemStack(Material.GOLD_INGOT, 3));
				}
		}
		else if (e.getEntity() instanceof MagmaCube) {
			if(spawnedFromSpawner.containsKey(e.getEntity()))
				if(spawnedFromSpawner.remove(e.getEntity())) {
					e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation(), new ItemStack(Material.DIAMOND, 1));
				}
		}
	}
	
	/**
	 * Records only spawns whose reason is SPAWNER, and only for the same three types that
	 * onMobDeath rewards. Mobs from natural spawning, eggs or commands never enter the map.
	 */
	@EventHandler
	public void onMobSpawn(CreatureSpawnEvent e) {
		if(e.getSpawnReason().equals(CreatureSpawnEvent.SpawnReason.SPAWNER)) {
			if(e.getEntity() instanceof Ghast) {
				spawnedFromSpawner.put(e.getEntity(), true);
			}
			else if (e.getEntity() instanceof MushroomCow) {
				spawnedFromSpawner.put(e.getEntity(), true);
			}
			else if (e.getEntity() instanceof MagmaCube) {
				spawnedFromSpawner.put(e.getEntity(), true);
			}
		}
	}
	
	/**
	 * Opens a mystery item. The click has to be a right click, the held item has to match the
	 * current config template, and the player needs the use permission. Only then is a reward
	 * chosen and one item used up.
	 */
	@EventHandler
	public void onMysterySpawnerOpen(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if((e.getAction() == Action.RIGHT_CLICK_AIR) || (e.getAction() == Action.RIGHT_CLICK_BLOCK)) {
			// The template is rebuilt from the configuration on every call, so an item made before
			// the configured ID, data, name or lore changed stops matching.
			if(p.getItemInHand().isSimilar(mysteryMobSpawner())) {
				// A player without the permission gets a fixed message from the else branch, and
				// the item is left in the hand.
				if(p.hasPermission("MysteryMobSpawners.Use")) {
					// nextInt(bound) returns 0 to bound-1. With min 1 and max 9 this is nextInt(9)
					// + 1, so xType falls in 1 to 9. The outcomes in order are blaze, cow,
					// creeper, enderman, ghast, iron golem, magma cube, mooshroom and pig zombie.
					int xType = random.nextInt((max - min) + 1) + min;
						// Both branches give the same reward and messages. They differ only in how
						// the item is used up: a larger stack is decremented, and a single item is
						// removed from the hand.
						if(p.getItemInHand().getAmount() > 1) {
								if(xType == 1) {
									// addItem places the item in the first slot with room. Any
									// item that does not fit is returned by the call and is not
									// used here.
									p.getInventory().addItem(spawners.blaze());
					                                    // Each mob has its own Reveal-Messages section, and
					                                    // the same key layout is repeated in all nine cases.
					                                    // Tell-Everyone is read with getBoolean, which gives
					                                    // false when the key is missing, and then only the
					                                    // private message is sent.
					                                    if(getConfig().getBoolean("Reveal-Messages.Blaze.Tell-Everyone")) {
					                                    	// Every line of the Everyone list goes to every
					                                    	// online player, the opener included, with %player%
					                                    	// replaced by the opener's name. Lines are sent per
					                                    	// player, so two players and three lines make six
					                                    	// messages.
					                                    	for(Player all : Bukkit.getOnlinePlayers()) {
					                                    		for(String msg : getConfig().getStringList("Reveal-Messages.Blaze.Message.Everyone")) {
					                                    			all.sendMessage(ChatColor.translateAlternateColorCodes('&', msg).replace("%player%", p.getName()));
					                                    		}
					                                    	}
					                                    	// The opener always receives the private message as
					                                    	// well. Color codes are translated first and then
					                                    	// every '[' and ']' character is stripped. %player%
					                                    	// is not substituted in this message.
					                                    	p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Reveal-Messages.Blaze.Message.Player")).replace("[", "").replace("]", ""));
					                                    }
					                                    else {
					                                    	p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Reveal-Messages.Blaze.Message.Player")).replace("[", "").replace("]", ""));
					                                    }
								}
								else if(xType == 2) {
									p.getInventory().addItem(spawners.cow());
					                                    if(getConfig().getBoolean("Reveal-Messages.Cow.Tell-Everyone")) {
					                                        for(Player all : Bukkit.getOnlinePlayers()) {
					                                            for(String msg : getConfig().getStringList("Reveal-Messages.Cow.Message.Everyone")) {
					                                         		all.sendMessage(ChatColor.translateAlternateColorCodes('&', msg).replace("%player%", p.getName()));
					                                            }
					                                        }
					                                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Reveal-Messages.Cow.Message.Player")).replace("[", "").replace("]", ""));
					                                    }
					                                    else {
					                                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Reveal-Messages.Cow.Message.Player")).replace("[", "").replace("]", ""));
					                                    }
								}
								else if(xType == 3) {
									p.getInventory().addItem(spawners.creeper());
					                                    if(getConfig().getBoolean("Reveal-Messages.Creeper.Tell-Everyone")) {
					                                         for(Player all : Bukkit.getOnlinePlayers()) {
					                                             for(String msg : getConfig().getStringList("Reveal-Messages.Creeper.Message.Everyone")) {
					                                                 all.sendMessage(ChatColor.translateAlternateColorCodes('&', msg).replace("%player%", p.getName()));
					                                             }
					                                         }
					                                         p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Reveal-Messages.Creeper.Message.Player")).replace("[", "").replace("]", ""));
					                                     }
					                                     else {
					                                         p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Reveal-Messages.Creeper.Message.Player")).replace("[", "").replace("]", ""));
					                                     }
								}
								else if(xType == 4) {
									p.getInventory().addItem(spawners.enderman());
									 if(getConfig().getBoolean("Reveal-Messages.Enderman.Tell-Everyone")) {
				                                         for(Player all : Bukkit.getOnlinePlayers()) {
				                                             for(String msg : getConfig().getStringList("Reveal-Messages.Enderman.Message.Everyone")) {
				                                                 all.sendMessage(ChatColor.translateAlternateColorCodes('&', msg).replace("%player%", p.getName()));
				                                             }
				                                         }
				                                         p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Reveal-Messages.Enderman.Message.Player")).replace("[", "").replace("]", ""));
				                                     }
				                                     else {
				                                         p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Reveal-Messages.Enderman.Message.Player")).replace("[", "").replace("]", ""));
				                                     }
								}
								else if(xType == 5) {
									p.getInventory().addItem(spawners.ghast());
										if(getConfig().getBoolean("Reveal-Messages.Ghast.Tell-Everyone")) {
					                                           for(Player all : Bukkit.getOnlinePlayers()) {
					                                               for(String msg : getConfig().getStringList("Reveal-Messages.Ghast.Message.Everyone")) {
					                                                   all.sendMessage(ChatColor.translateAlternateColorCodes('&', msg).replace("%player%", p.getName()));
					                                               }
					                                           }
					                                           p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Reveal-Messages.Ghast.Message.Player")).replace("[", "").replace("]", ""));
					                                       }
										else {
											p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Reveal-Messages.Ghast.Message.Player")).replace("[", "").replace("]", ""));
										}
								}
								else if(xType == 6) {
									
									p.getInventory().addItem(spawners.ironGolem());
									if(getConfig().getBoolean("Reveal-Messages.IronGolem.Tell-Everyone")) {
										for(Player all : Bukkit.getOnlinePlayers()) {
											for(String msg : getConfig().getStringList("Reveal-Messages.IronGolem.Message.Everyone")) {
												all.sendMessage(ChatColor.translateAlternateColorCodes('&', msg).replace("%player%", p.getName()));
											}
										}
										p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Reveal-Messages.IronGolem.Message.Player")).replace("[", "").replace("]", ""));
									}
									else {
										p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Reveal-Messages.IronGolem.Message.Player")).replace("[", "").replace("]", ""));
									}
								}
								else if(xType == 7) {
									
									p.getInventory().addItem(spawners.magmaCube());
									if(getConfig().getBoolean("Reveal-Messages.MagmaCube.Tell-Everyone")) {
										for(Player all : Bukkit.getOnlinePlayers()) {
											for(String msg : getConfig().getStringList("Reveal-Messages.MagmaCube.Message.Everyone")) {
												all.sendMessage(ChatColor.translateAlternateColorCodes('&', msg).replace("%player%", p.getName()));
											}
										}
										p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Reveal-Messages.MagmaCube.Message.Player")).replace("[", "").replace("]", ""));
									}
									else {
										p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Reveal-Messages.MagmaCube.Message.Player")).replace("[", "").replace("]", ""));
									}
								}
								else if(xType == 8) {
									p.getInventory().addItem(spawners.mooshroomCow());
									if(getConfig().getBoolean("Reveal-Messages.MooshroomCow.Tell-Everyone")) {
										for(Player all : Bukkit.getOnlinePlayers()) {
											for(String msg : getConfig().getStringList("Reveal-Messages.MooshroomCow.Message.Everyone")) {
												all.sendMessage(ChatColor.translateAlternateColorCodes('&', msg).replace("%player%", p.getName()));
											}
										}
										p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Reveal-Messages.MooshroomCow.Message.Player")).replace("[", "").replace("]", ""));
									}
									else {
										p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Reveal-Messages.MooshroomCow.Message.Player")).replace("[", "").replace("]", ""));
									}
								}
								else if(xType == 9) {
									p.getInventory().addItem(spawners.pigzombie());
									if(getConfig().getBoolean("Reveal-Messages.Pigzombie.Tell-Everyone")) {
										for(Player all : Bukkit.getOnlinePlayers()) {
											for(String msg : getConfig().getStringList("Reveal-Messages.Pigzombie.Message.Everyone")) {
												all.sendMessage(ChatColor.translateAlternateColorCodes('&', msg).replace("%player%", p.getName()));
											}
										}
										p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Reveal-Messages.Pigzombie.Message.Player")).replace("[", "").replace("]", ""));
									}
									else {
										p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Reveal-Messages.Pigzombie.Message.Player")).replace("[", "").replace("]", ""));
									}
								}
							// Runs after the reward has been given, whatever xType was drawn. A
							// stack of 5 is left with 4.
							p.getItemInHand().setAmount(p.getItemInHand().getAmount() - 1);
						}
						else if(p.getItemInHand().getAmount() == 1) {
							// Repeats the nine reward branches above for a single held item, with
							// the same config keys and the same message order.
							if(xType == 1) {
								p.getInventory().addItem(spawners.blaze());
				                                    if(getConfig().getBoolean("Reveal-Messages.Blaze.Tell-Everyone")) {
				                                    	for(Player all : Bukkit.getOnlinePlayers()) {
				                                    		for(String msg : getConfig().getStringList("Reveal-Messages.Blaze.Message.Everyone")) {
				                                    			all.sendMessage(ChatColor.translateAlternateColorCodes('&', msg).replace("%player%", p.getName()));
				                                    		}
				                                    	}
				                                    	p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Reveal-Messages.Blaze.Message.Player")).replace("[", "").replace("]", ""));
				                                    }
				                                    else {
				                                    	p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Reveal-Messages.Blaze.Message.Player")).replace("[", "").replace("]", ""));
				                                    }
							}
							else if(xType == 2) {
								p.getInventory().addItem(spawners.cow());
				                                    if(getConfig().getBoolean("Reveal-Messages.Cow.Tell-Everyone")) {
				                                        for(Player all : Bukkit.getOnlinePlayers()) {
				                                            for(String msg : getConfig().getStringList("Reveal-Messages.Cow.Message.Everyone")) {
				                                         		all.sendMessage(ChatColor.translateAlternateColorCodes('&', msg).replace("%player%", p.getName()));
				                                            }
				                                        }
				                                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Reveal-Messages.Cow.Message.Player")).replace("[", "").replace("]", ""));
				                                    }
				                                    else {
				                                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Reveal-Messages.Cow.Message.Player")).replace("[", "").replace("]", ""));
				                                    }
							}
							else if(xType == 3) {
								p.getInventory().addItem(spawners.creeper());
				                                    if(getConfig().getBoolean("Reveal-Messages.Creeper.Tell-Everyone")) {
				                                         for(Player all : Bukkit.getOnlinePlayers()) {
				                                             for(String msg : getConfig().getStringList("Reveal-Messages.Creeper.Message.Everyone")) {
				                                                 all.sendMessage(ChatColor.translateAlternateColorCodes('&', msg).replace("%player%", p.getName()));
				                                             }
				                                         }
				                                         p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Reveal-Messages.Creeper.Message.Player")).replace("[", "").replace("]", ""));
				                                     }
				                                     else {
				                                         p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Reveal-Messages.Creeper.Message.Player")).replace("[", "").replace("]", ""));
				                                     }
							}
							else if(xType == 4) {
								p.getInventory().addItem(spawners.enderman());
								 if(getConfig().getBoolean("Reveal-Messages.Enderman.Tell-Everyone")) {
			                                         for(Player all : Bukkit.getOnlinePlayers()) {
			                                             for(String msg : getConfig().getStringList("Reveal-Messages.Enderman.Message.Everyone")) {
			                                                 all.sendMessage(ChatColor.translateAlternateColorCodes('&', msg).replace("%player%", p.getName()));
			                                             }
			                                         }
			                                         p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Reveal-Messages.Enderman.Message.Player")).replace("[", "").replace("]", ""));
			                                     }
			                                     else {
			                                         p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Reveal-Messages.Enderman.Message.Player")).replace("[", "").replace("]", ""));
			                                     }
							}
							else if(xType == 5) {
								p.getInventory().addItem(spawners.ghast());
									if(getConfig().getBoolean("Reveal-Messages.Ghast.Tell-Everyone")) {
				                                           for(Player all : Bukkit.getOnlinePlayers()) {
				                                               for(String msg : getConfig().getStringList("Reveal-Messages.Ghast.Message.Everyone")) {
				                                                   all.sendMessage(ChatColor.translateAlternateColorCodes('&', msg).replace("%player%", p.getName()));
				                                               }
				                                           }
				                                           p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Reveal-Messages.Ghast.Message.Player")).replace("[", "").replace("]", ""));
				                                       }
									else {
										p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Reveal-Messages.Ghast.Message.Player")).replace("[", "").replace("]", ""));
									}
							}
							else if(xType == 6) {
								
								p.getInventory().addItem(spawners.ironGolem());
								if(getConfig().getBoolean("Reveal-Messages.IronGolem.Tell-Everyone")) {
									for(Player all : Bukkit.getOnlinePlayers()) {
										for(String msg : getConfig().getStringList("Reveal-Messages.IronGolem.Message.Everyone")) {
											all.sendMessage(ChatColor.translateAlternateColorCodes('&', msg).replace("%player%", p.getName()));
										}
									}
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Reveal-Messages.IronGolem.Message.Player")).replace("[", "").replace("]", ""));
								}
								else {
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Reveal-Messages.IronGolem.Message.Player")).replace("[", "").replace("]", ""));
								}
							}
							else if(xType == 7) {
								
								p.getInventory().addItem(spawners.magmaCube());
								if(getConfig().getBoolean("Reveal-Messages.MagmaCube.Tell-Everyone")) {
									for(Player all : Bukkit.getOnlinePlayers()) {
										for(String msg : getConfig().getStringList("Reveal-Messages.MagmaCube.Message.Everyone")) {
											all.sendMessage(ChatColor.translateAlternateColorCodes('&', msg).replace("%player%", p.getName()));
										}
									}
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Reveal-Messages.MagmaCube.Message.Player")).replace("[", "").replace("]", ""));
								}
								else {
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Reveal-Messages.MagmaCube.Message.Player")).replace("[", "").replace("]", ""));
								}
							}
							else if(xType == 8) {
								p.getInventory().addItem(spawners.mooshroomCow());
								if(getConfig().getBoolean("Reveal-Messages.MooshroomCow.Tell-Everyone")) {
									for(Player all : Bukkit.getOnlinePlayers()) {
										for(String msg : getConfig().getStringList("Reveal-Messages.MooshroomCow.Message.Everyone")) {
											all.sendMessage(ChatColor.translateAlternateColorCodes('&', msg).replace("%player%", p.getName()));
										}
									}
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Reveal-Messages.MooshroomCow.Message.Player")).replace("[", "").replace("]", ""));
								}
								else {
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Reveal-Messages.MooshroomCow.Message.Player")).replace("[", "").replace("]", ""));
								}
							}
							else if(xType == 9) {
								p.getInventory().addItem(spawners.pigzombie());
								if(getConfig().getBoolean("Reveal-Messages.Pigzombie.Tell-Everyone")) {
									for(Player all : Bukkit.getOnlinePlayers()) {
										for(String msg : getConfig().getStringList("Reveal-Messages.Pigzombie.Message.Everyone")) {
											all.sendMessage(ChatColor.translateAlternateColorCodes('&', msg).replace("%player%", p.getName()));
										}
									}
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Reveal-Messages.Pigzombie.Message.Player")).replace("[", "").replace("]", ""));
								}
								else {
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Reveal-Messages.Pigzombie.Message.Player")).replace("[", "").replace("]", ""));
								}
							}
						 // Clearing the hand removes the last mystery item, which avoids leaving a
						 // stack set to an amount of zero.
						 p.setItemInHand(null);
						}
				}
				else {
					// The text is fixed in the code and is not read from the configuration, unlike
					// the other messages.
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou do not have permission to open &6Mystery Mob Spawners!"));
				}
			}
		}
	}
	
	/**
	 * Runs for the same BlockPlaceEvent as onSpawnerUpdate, independently of it. It only stops the
	 * mystery item from being placed as a block.
	 */
	@EventHandler
	public void onMysterySpawnerPlace(BlockPlaceEvent e) {
		Player p = e.getPlayer();
		// getBoolean gives false for a missing key, so placement is blocked unless the
		// configuration explicitly allows it.
		if((e.getItemInHand().isSimilar(mysteryMobSpawner()) && !getConfig().getBoolean("Allow-MysterySpawner-Place"))) {
			// Cancelling keeps the item in the hand and leaves no block in the world.
			e.setCancelled(true);
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Attempt-Place-Message")));
		}
	}
	
	/**
	 * Builds a fresh one-item template from the MysterySpawner section. The same stack serves as
	 * the reference in isSimilar checks, so any change to what this returns changes which held
	 * items count as mystery items.
	 */
	public ItemStack mysteryMobSpawner() {
		// The material is looked up by its numeric ID through the legacy getMaterial(int), and
		// Meta becomes the item's data value. An ID that matches no material returns null.
		ItemStack is = new ItemStack(Material.getMaterial(getConfig().getInt("MysterySpawner.ID")), 1, (short) getConfig().getInt("MysterySpawner.Meta"));              
		ItemMeta ismeta = is.getItemMeta();
	     
	    // The display name and each lore line get '&' color codes translated, so config text
	    // written with '&' matches the colored meta on items handed out earlier.
	    ismeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("MysterySpawner.Name")));
	     
	    ArrayList<String> lore = new ArrayList<String>();
	    // Lore lines keep their config order. An empty or missing list gives an item with empty
	    // lore.
	    for(String all : getConfig().getStringList("MysterySpawner.Lore")) {
	        lore.add(ChatColor.translateAlternateColorCodes('&', all));
	    }
	    
	    ismeta.setLore(lore);
	     
	    // getItemMeta returns a copy, so the edited meta has to be written back for the name and
	    // lore to appear on the stack.
	    is.setItemMeta(ismeta);
	     
	    return is;
	}
	
	/**
	 * Bukkit calls this once when the plugin is enabled, and none of the handlers above run before
	 * it.
	 */
	public void onEnable() {
		// Stores the instance for code that cannot get a reference to the plugin any other way. It
		// has to be set before anything reads it.
		get = this;
		
		// getCommand returns null unless the plugin description declares this command, and in that
		// case this line throws and enabling fails.
		getCommand("MysteryMobSpawner").setExecutor(new Command());
		Bukkit.getPluginManager().registerEvents(this, this);
		
		// copyDefaults makes keys that exist only in the bundled defaults readable through
		// getConfig.
		getConfig().options().copyDefaults(true);
		// Writes the bundled config.yml to the plugin folder only when no file exists there yet,
		// so an existing file is never overwritten.
		saveDefaultConfig();
	}
	
	public void onDisable() {
		
	}
	
}
