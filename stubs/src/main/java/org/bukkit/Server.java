/*
 * Stand-in for a Bukkit server, not the real one: it loads plug-in jars and reads console lines
 * (join, hold, click, place, spawn, kill, inv, "<player>: <command>", a command, stop).
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.MagmaCube;
import org.bukkit.entity.MushroomCow;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface, but here it is a concrete class that also runs the console
 * loop, keeps players and creatures in plain maps, and fires events straight through its own
 * PluginManager.
 */
public class Server {
	private final PrintStream out;
	private final File root;
	private final World world = new World();
	private final PluginManager pluginManager = new PluginManager();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<Integer, Entity> entities = new HashMap<Integer, Entity>();
	private int lastId;
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			out.println("[CONSOLE] " + message);
		}

		@Override
		public boolean hasPermission(String permission) {
			return true;
		}
	};

	public Server(PrintStream out, File root) {
		this.out = out;
		this.root = root;
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		Server server = new Server(out, new File(System.getProperty("user.dir")));
		for (String jar : args) {
			server.load(new URLClassLoader(new URL[] { new File(jar).toURI().toURL() }, Server.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				server.run(line);
			} catch (RuntimeException e) {
				out.println("Error: " + e);
			}
		}
		server.stop();
	}

	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		Map<String, PluginCommand> own = new HashMap<String, PluginCommand>();
		Map<String, Object> declared = (Map<String, Object>) description.get("commands");
		for (Map.Entry<String, Object> entry : declared == null ? Collections.<Map.Entry<String, Object>>emptySet() : declared.entrySet()) {
			Object aliases = entry.getValue() instanceof Map ? ((Map<String, Object>) entry.getValue()).get("aliases") : null;
			PluginCommand command = new PluginCommand(entry.getKey(), aliases instanceof List ? (List<String>) aliases : Collections.<String>emptyList());
			own.put(command.getName().toLowerCase(), command);
			commands.put(command.getName().toLowerCase(), command);
			for (String alias : command.getAliases()) commands.put(alias.toLowerCase(), command);
		}
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
		plugin.setup(new File(root, "plugins/" + name), own);
		plugins.add(plugin);
		// Only onEnable is called here, while Bukkit calls a plugin's onLoad before enabling it.
		plugin.onEnable();
		out.println("Enabled " + name);
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) plugin.onDisable();
	}

	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		switch (words[0]) {
		case "":
			return;
		case "join":
			players.put(words[1].toLowerCase(), new Player(world, words[1], words.length > 2 && words[2].equals("op"), out));
			out.println(words[1] + " joined");
			return;
		case "hold":
			player(words[1]).getInventory().setHeldItemSlot(Integer.parseInt(words[2]));
			return;
		case "click":
			pluginManager.callEvent(new PlayerInteractEvent(player(words[1]), Action.valueOf(words[2])));
			return;
		case "place":
			place(player(words[1]));
			return;
		case "spawn":
			spawn(EntityType.valueOf(words[1]), CreatureSpawnEvent.SpawnReason.valueOf(words[2]));
			return;
		case "kill":
			kill(Integer.parseInt(words[1]));
			return;
		case "inv":
			Player player = player(words[1]);
			out.println(player.getName() + "'s inventory:");
			for (int i = 0; i < 36; i++) {
				ItemStack item = player.getInventory().getItem(i);
				if (item != null) out.println("  " + i + ": " + item.getType() + " x" + item.getAmount() + " " + item.getItemMeta().getDisplayName());
			}
			return;
		default:
			if (words[0].endsWith(":")) {
				command(player(words[0].substring(0, words[0].length() - 1)), Arrays.copyOfRange(words, 1, words.length));
			} else {
				command(console, words);
			}
		}
	}

	private Player player(String name) {
		Player player = getPlayerExact(name);
		if (player == null) throw new IllegalArgumentException(name + " is not online");
		return player;
	}

	private void command(CommandSender sender, String[] words) {
		String label = words.length == 0 ? "" : words[0].replaceFirst("^/", "");
		PluginCommand command = commands.get(label.toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: " + label);
		} else {
			command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
		}
	}

	private void place(Player player) {
		ItemStack hand = player.getItemInHand();
		if (hand.getType() == Material.AIR) throw new IllegalArgumentException(player.getName() + " holds nothing");
		Block block = new Block(hand.getType());
		BlockPlaceEvent event = new BlockPlaceEvent(block, hand, player);
		pluginManager.callEvent(event);
		if (event.isCancelled()) {
			out.println("Placing was cancelled");
			return;
		}
		hand.setAmount(hand.getAmount() - 1);
		if (hand.getAmount() == 0) player.setItemInHand(null);
		EntityType type = block.getSpawnedType();
		out.println(player.getName() + " placed " + block.getType()
				+ (block.getType() == Material.MOB_SPAWNER ? " spawning " + (type == null ? "nothing" : type) : ""));
	}

	private void spawn(EntityType type, CreatureSpawnEvent.SpawnReason reason) {
		Entity entity = type == EntityType.GHAST ? new Ghast(world)
				: type == EntityType.MAGMA_CUBE ? new MagmaCube(world)
				: type == EntityType.MUSHROOM_COW ? new MushroomCow(world) : new Entity(world);
		// The creature is always stored and announced, while Bukkit drops a creature whose spawn
		// event was cancelled; this stub's event has no cancel flag to check.
		entities.put(++lastId, entity);
		pluginManager.callEvent(new CreatureSpawnEvent(entity, reason));
		out.println(type + " spawned with id " + lastId);
	}

	private void kill(int id) {
		Entity entity = entities.remove(id);
		if (entity == null) throw new IllegalArgumentException("No creature " + id);
		int before = world.getDrops().size();
		pluginManager.callEvent(new EntityDeathEvent(entity));
		out.println("Creature " + id + " died");
		for (ItemStack drop : world.getDrops().subList(before, world.getDrops().size())) {
			out.println("  dropped " + drop.getAmount() + " " + drop.getType());
		}
	}

	public Player getPlayerExact(String name) {
		return players.get(name.toLowerCase());
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}
}
