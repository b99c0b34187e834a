/*
 * Plugin entry point. On enable it binds the home, ping, pay and money commands to their executors
 * and registers the join listener. The other classes shown reach the config through
 * Main.getPlugin(Main.class), not through the stored instance.
 */
package de.Melviza.Manager.Main;

import de.Melviza.Manager.Command.Home_Command;
import de.Melviza.Manager.Command.Money_Command;
import de.Melviza.Manager.Command.Pay_Command;
import de.Melviza.Manager.Command.Ping_Command;
import de.Melviza.Manager.Listener.Listener_Join;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
String prefix = "§4Manager §8➡  §4";
Main Instance;

	@Override
	public void onEnable() {
		// Instance is set only here, so getInstance returns null before the plugin is enabled.
		Instance = this;
		getCommand("home").setExecutor(new Home_Command());
		getCommand("ping").setExecutor(new Ping_Command());
		getCommand("pay").setExecutor(new Pay_Command());
		getCommand("money").setExecutor(new Money_Command());
		Bukkit.getPluginManager().registerEvents(new Listener_Join(), this);
	}
	
	@Override
	public void onDisable() {
	}
	
	public String getPrefix(){
		return this.prefix;
	}
	
	public Main getInstance(){
		return this.Instance;
	}
}
