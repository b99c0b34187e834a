/*
 * On each join, makes sure the player's balance key exists in the config, and gives 300 to players
 * whose key was absent before the join.
 */
package de.Melviza.Manager.Listener;

import de.Melviza.Manager.Main.Main;
import de.Melviza.Manager.Methoden.MoneyMethoden;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Listener_Join implements Listener {

	MoneyMethoden MoneyMethoden = new MoneyMethoden();
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// This must be computed before the write below, because that write creates the key and
		// would make every player look already known.
		boolean isNew = !((Main) Main.getPlugin(Main.class)).getConfig().contains(p.getUniqueId().toString() + ".Money");
		// getInt returns 0 for a missing key, so a new player reads 0 here and 0 is written; an
		// existing player with a balance below 1 has their own value written back.
		if(this.MoneyMethoden.getMoney(p.getUniqueId().toString()) < 1) {
		((Main) Main.getPlugin(Main.class)).getConfig().set(p.getUniqueId().toString() + ".Money", this.MoneyMethoden.getMoney(p.getUniqueId().toString()));
		((Main) Main.getPlugin(Main.class)).saveConfig();
		}
		
		if(isNew){
			// Example: for a new player, 0 was just written, so addMoney reads 0 and stores 300.
			this.MoneyMethoden.addMoney(p.getUniqueId().toString(), 300);
			p.sendMessage("300");
		}
		
		
	}
}
