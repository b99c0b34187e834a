/*
 * Stores named locations in the plugin config as lists of "name;x;y;z;world;" strings. Each
 * player's homes sit under the player's name, and shared ones sit under "PublicHomes". Every
 * method reads its list from the config, and writers put the changed list back and save straight
 * away. Lookups match a name case-insensitively against the prefix "name;", and the first matching
 * entry wins. Removal first resolves the entry's Location, then rebuilds the exact stored string
 * from it.
 */
package de.Melviza.Manager.Methoden;

import de.Melviza.Manager.Main.Main;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class HomeManager {

	public void setHome(Player p, String Home){
		List<String> list = ((Main) Main.getPlugin(Main.class)).getConfig().getStringList(p.getName());
		// Example: a home "base" at 10.5, 64.0, -3.2 in world "world" is stored as
		// "base;10.5;64.0;-3.2;world;". split drops the trailing empty field when the entry is
		// read back.
		list.add(Home + ";" + p.getLocation().getX() + ";" + p.getLocation().getY() + ";" + p.getLocation().getZ() + ";" + p.getWorld().getName() + ";");
		((Main) Main.getPlugin(Main.class)).getConfig().set(p.getName(), list);
		p.sendMessage("§7Du hast einen §9Home §7mit dem Namen §9" + Home + "§7 gesetzt.");
		((Main) Main.getPlugin(Main.class)).saveConfig();
	}
	
	public void removeHome(Player p, String Home){
		List<String> list = ((Main) Main.getPlugin(Main.class)).getConfig().getStringList(p.getName());
		Location location = this.getHome(p, Home);
		// The string is rebuilt with the same double-to-text conversion that setHome used, so it
		// equals the stored entry. If nothing matches, remove(null) leaves the list unchanged.
		// getHome returns null for an unknown name, which is why callers check homeExists first.
		list.remove(list.stream().filter((Home + ";" + location.getX() + ";" + location.getY() + ";" + location.getZ() + ";" + location.getWorld().getName() + ";")::equalsIgnoreCase).findFirst().orElse(null));
		((Main) Main.getPlugin(Main.class)).getConfig().set(p.getName(), list);
		p.sendMessage("§7Du hast den §9Home §7mit dem Namen §9" + Home + "§7 gelöscht.");
		((Main) Main.getPlugin(Main.class)).saveConfig();
	}
	
	public List<String> getHomes(Player p){
		return ((Main) Main.getPlugin(Main.class)).getConfig().getStringList(p.getName());
	}
	
	public boolean homeExists(Player p, String Home){
		List<String> list = ((Main) Main.getPlugin(Main.class)).getConfig().getStringList(p.getName());
		for(String string : list){
			// The appended ";" stops "base" from matching an entry such as "basement;...".
			if(string.toLowerCase().startsWith(Home.toLowerCase() + ";")){
				return true;
			}
		}
		return false;
	}
	
	public boolean publicHomeExists(String Home){
		List<String> list = ((Main) Main.getPlugin(Main.class)).getConfig().getStringList("PublicHomes");
		for(String string : list){
			// Uses the same prefix rule as homeExists, applied to the shared list.
			if(string.toLowerCase().startsWith(Home.toLowerCase() + ";")){
				return true;
			}
		}
		return false;
	}
	
	public void setPublicHome(Player p, String Home){
		List<String> list = ((Main) Main.getPlugin(Main.class)).getConfig().getStringList("PublicHomes");
		list.add(Home + ";" + p.getLocation().getX() + ";" + p.getLocation().getY() + ";" + p.getLocation().getZ() + ";" + p.getWorld().getName() + ";");
		((Main) Main.getPlugin(Main.class)).getConfig().set("PublicHomes", list);
		Bukkit.broadcastMessage("§7Ein neuer §9PublicHome §7mit dem Namen §9" + Home + "§7 wurde erstellt.");
		((Main) Main.getPlugin(Main.class)).saveConfig();
	}
	
	public void removePublicHome(Player p, String Home){
		List<String> list = ((Main) Main.getPlugin(Main.class)).getConfig().getStringList("PublicHomes");
		Location location = this.getPublicHome(p, Home);
		list.remove(list.stream().filter((Home + ";" + location.getX() + ";" + location.getY() + ";" + location.getZ() + ";" + location.getWorld().getName() + ";")::equalsIgnoreCase).findFirst().orElse(null));
		((Main) Main.getPlugin(Main.class)).getConfig().set("PublicHomes", list);
		Bukkit.broadcastMessage("§7Ein §9PublicHome §7mit dem Namen §9" + Home + "§7 wurde gelöscht.");
		((Main) Main.getPlugin(Main.class)).saveConfig();
	}
	
	public Location getHome(Player p, String Home){
		List<String> list = ((Main) Main.getPlugin(Main.class)).getConfig().getStringList(p.getName());
		for(String string : list){
			if(string.toLowerCase().startsWith(Home.toLowerCase() + ";")){
				String[] s = string.split(";");
				// s[1] to s[3] are the coordinates and s[4] is the world name; Bukkit.getWorld
				// returns null for a world that is not loaded.
				return new Location(Bukkit.getWorld(s[4]), Double.valueOf(s[1]), Double.valueOf(s[2]), Double.valueOf(s[3]));
			}
		}
		// null means no entry carries this name.
		return null;
	}
	
	public Location getPublicHome(Player p, String Home){
		List<String> list = ((Main) Main.getPlugin(Main.class)).getConfig().getStringList("PublicHomes");
		for(String string : list){
			if(string.toLowerCase().startsWith(Home.toLowerCase() + ";")){
				String[] s = string.split(";");
				return new Location(Bukkit.getWorld(s[4]), Double.valueOf(s[1]), Double.valueOf(s[2]), Double.valueOf(s[3]));
			}
		}
		return null;
	}
	
	public List<String> getAllPublicHomes(){
		return ((Main) Main.getPlugin(Main.class)).getConfig().getStringList("PublicHomes");
	}
	
	
	
	/**
	 * Runs the same case-insensitive prefix test as homeExists on the player's own list.
	 */
	public boolean isOwnedByPlayer(Player p, String home){
		List<String> list = ((Main) Main.getPlugin(Main.class)).getConfig().getStringList(p.getName());
		for(String string : list){
			if(string.toLowerCase().startsWith(home.toLowerCase() + ";")){
				return true;
			}
		}
		return false;
	}
	
}
