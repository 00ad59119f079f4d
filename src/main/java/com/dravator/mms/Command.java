/*
 * Handles the MysteryMobSpawner command by branching first on whether the sender is a player, then
 * on the argument count, then on the subcommand word, matched case-insensitively. Players get a
 * help menu with no arguments, a usage hint with partial arguments, and give, giveall or self
 * deliveries once an amount is supplied. Other senders only get a shorter menu and the
 * three-argument give. Each delivery checks the matching MysteryMobSpawners permission node, then
 * adds one item from Core.get.mysteryMobSpawner() per unit of the amount. Every path returns true,
 * so Bukkit never echoes the command's registered usage text.
 */
package com.dravator.mms;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Keeps no fields, so each call depends only on its arguments and the current server state.
 */
public class Command implements CommandExecutor{
	@Override
	public boolean onCommand(CommandSender sender, org.bukkit.command.Command cmd, String label, String[] args) {
		// Any other command name skips straight to the final return with no message.
		if(cmd.getName().equalsIgnoreCase("MysteryMobSpawner")){
			if(sender instanceof Player){
				Player p = (Player)sender;
				// Every player sees this menu with no arguments, whatever their permissions.
				if(args.length==0){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6&l_______________.[ &e&lMMS &6&l]._______________"));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e/MMS give (Player) (Amount) &7- Gives a player a mystery mob spawner."));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e/MMS giveall (Amount) &7- Gives all online players set amount of mystery mob spawners."));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e/MMS self (Amount) &7- Gives yourself 'X' amount of mystery mob spawners."));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
					return true;
				} else if(args.length == 1){
					// One argument only prints the usage for the named subcommand, with the
					// missing parts in red; an unrecognised word gets no reply.
					if(args[0].equalsIgnoreCase("Give")){
						if(p.hasPermission("MysteryMobSpawners.Give")){
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e/MMS give &c(Player) (Amount)"));
						} else {
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou do not have permission to use that command!"));
						}
					} else if(args[0].equalsIgnoreCase("Giveall")){
						if(p.hasPermission("MysteryMobSpawners.Giveall")){
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e/MMS giveall &c(Amount)"));
						} else {
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou do not have permission to use that command!"));
						}
					} else if(args[0].equalsIgnoreCase("Self")){
						if(p.hasPermission("MysteryMobSpawners.Self")){
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e/MMS self &c(Amount)"));
						} else {
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou do not have permission to use that command!"));
						}
					}
					return true;
				} else if(args.length == 2){
					if(args[0].equalsIgnoreCase("Give")){
						if(p.hasPermission("MysteryMobSpawners.Give")){
							// Only a full name of a player who is online now resolves; a prefix
							// does not match, and a null result gives the offline message.
							Player target = Bukkit.getPlayerExact(args[1]);
							if(target != null){
								// With a valid target but no amount yet, the hint echoes the typed
								// name back and marks only the amount as missing.
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e/MMS give " + args[1] + " &c(Amount)"));
							} else {
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cThat player is offline!"));
							}
						} else {
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou do not have permission to use that command!"));
						}
					} else if(args[0].equalsIgnoreCase("Giveall")){
						if(p.hasPermission("MysteryMobSpawners.Giveall")){
							// The amount is parsed only after Core.isInt accepts it; otherwise the
							// sender is told it isn't a number.
							if(Core.isInt(args[1])){
								int number = Integer.parseInt(args[1]);
								// Each online player receives the full amount, so 3 players and an
								// amount of 2 mean 6 addItem calls, 2 per inventory. The sender
								// gets no confirmation message.
								for(Player online : Bukkit.getOnlinePlayers()){
									// A fresh item is requested on every iteration, and an amount
									// of 0 or less runs the loop zero times.
									for(int i=0; i < number; i++){
										online.getInventory().addItem(Core.get.mysteryMobSpawner());
									}
								}
								return true;
							} else {
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cThat isn't a number, try again."));
							}
						} else {
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou do not have permission to use that command!"));
						}
					} else if(args[0].equalsIgnoreCase("Self")){
						if(p.hasPermission("MysteryMobSpawners.Self")){
							if(Core.isInt(args[1])){
								int number = Integer.parseInt(args[1]);
								// Same per-unit loop as giveall, but only into the sender's own
								// inventory.
								for(int i=0; i < number; i++){
									p.getInventory().addItem(Core.get.mysteryMobSpawner());
								}
								return true;
							} else {
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cThat isn't a number, try again."));
							}
						} else {
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou do not have permission to use that command!"));
						}
					}
					// Two-argument forms end here whether they delivered an item or only printed
					// an error.
					return true;
				} else if(args.length == 3){
					// Only give takes three arguments: args[1] is the target name and args[2] is
					// the amount.
					if(args[0].equalsIgnoreCase("Give")){
						if(p.hasPermission("MysteryMobSpawners.Give")){
							Player target = Bukkit.getPlayerExact(args[1]);
							if(target != null){
								if(Core.isInt(args[2])){
									int number = Integer.parseInt(args[2]);
									for(int i=0; i < number; i++){
										// For example, "/MMS give Alex 4" makes four addItem calls
										// on Alex's inventory, one item each.
										target.getInventory().addItem(Core.get.mysteryMobSpawner());
									}
									return true;
								} else {
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cThat isn't a number, try again."));
								}
							} else {
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cThat player is offline!"));
							}
						} else {
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou do not have permission to use that command!"));
						}
					}
					return true;
				}
				// Four or more arguments from a player do nothing.
				return true;
			} else {
				// Non-player senders can only use give, so their menu lists just that form.
				if(args.length == 0){
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6&l_______________.[ &e&lMMS &6&l]._______________"));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e/MMS give (Player) (Amount) &7- Gives a player a mystery mob spawner."));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
					return true;
				} else if(args.length == 3){
					// Three arguments is the only delivering form for non-players, and argument
					// counts other than 0 and 3 fall through with no reply.
					if(args[0].equalsIgnoreCase("Give")){
						if(sender.hasPermission("MysteryMobSpawners.Give")){
							Player target = Bukkit.getPlayerExact(args[1]);
							if(target != null){
								// Mirrors the player give path, with errors sent back to the
								// sender.
								if(Core.isInt(args[2])){
									int number = Integer.parseInt(args[2]);
									for(int i=0; i < number; i++){
										target.getInventory().addItem(Core.get.mysteryMobSpawner());
									}
									return true;
								} else {
									sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cThat isn't a number, try again."));
								}
							} else {
								sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cThat player is offline!"));
							}
						} else {
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou do not have permission to use that command!"));
						}
					}
					return true;
				}
			}
		}
		// Reached for other command names or unmatched non-player argument counts, and returns
		// true like every other branch.
		return true;
	}
}
