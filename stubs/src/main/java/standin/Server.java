// Stand-in for a Minecraft server (see README): loads the plug-ins in plugins/, then reads console lines.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	public static Server current;
	public final Map<String, Command> commands = new HashMap<>();
	public final Map<Class<?>, JavaPlugin> plugins = new LinkedHashMap<>();
	/** Online players by lower-case name. */
	public final Map<String, Player> players = new LinkedHashMap<>();
	public final PluginManager pluginManager = new PluginManager();
	private final File folder;
	private final PrintStream out;

	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		current = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), new PrintStream(System.out, true, StandardCharsets.UTF_8));
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && server.run(line)) {
		}
		server.stop();
	}

	/** Reads plugin.yml from the loader, creates its main class and enables it. */
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) name, new Command());
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(folder, "plugins/" + description.get("name")));
		plugins.put(plugin.getClass(), plugin);
		plugin.onEnable();
	}

	/** Runs one console line; false once the server is to stop. */
	public boolean run(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split("\\s+");
		line = String.join(" ", words);
		boolean typed = words.length > 1 && words[1].startsWith("/");
		Player player = words.length > 1 ? Bukkit.getPlayer(words[typed ? 0 : 1]) : null;
		Command command = typed ? commands.get(words[1].substring(1)) : null;
		if (line.equals("stop")) {
			return false;
		} else if (line.matches("join \\S+( \\d{1,9})?")) {
			Player joined = new Online(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0);
			players.put(words[1].toLowerCase(), joined);
			pluginManager.callEvent(new PlayerJoinEvent(joined));
		} else if (line.matches("move \\S+ \\S+( -?\\d+(\\.\\d+)?){3}") && player != null && Bukkit.getWorld(words[2]) != null) {
			player.teleport(new Location(Bukkit.getWorld(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5])));
		} else if (line.matches("where \\S+") && player != null) {
			Location location = player.getLocation();
			out.println(location.getWorld().getName() + " " + location.getX() + " " + location.getY() + " " + location.getZ());
		} else if (command != null && player != null) {
			// The executor's boolean result is dropped, whereas on Bukkit a false return makes the
			// server send the command's usage text to the sender.
			command.execute(player, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
		} else {
			out.println("usage: join NAME [PING] | move NAME WORLD X Y Z | NAME /COMMAND ARGS... | where NAME | stop");
		}
		return true;
	}

	public void stop() {
		plugins.values().forEach(JavaPlugin::onDisable);
	}

	private class Online implements Player {

		private final String name;
		/**
		 * The ping is the fixed number from the join line, or 0 when none is given, rather than a
		 * measured latency.
		 */
		private final int ping;
		/**
		 * Every new player starts at world 0, 64, 0, whatever spawn point a real server would use.
		 */
		private Location location = new Location(Bukkit.getWorld("world"), 0, 64, 0);

		Online(String name, int ping) {
			this.name = name;
			this.ping = ping;
		}

		public String getName() {
			return name;
		}

		public void sendMessage(String message) {
			out.println("[" + name + "] " + message);
		}

		public Location getLocation() {
			return location;
		}

		public World getWorld() {
			return location.getWorld();
		}

		public boolean teleport(Location location) {
			this.location = location;
			return true;
		}

		public UUID getUniqueId() {
			return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		}

		public int getPing() {
			return ping;
		}
	}
}
