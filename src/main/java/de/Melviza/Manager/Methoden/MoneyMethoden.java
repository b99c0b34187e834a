/*
 * Keeps each player's balance as an int in the plugin config under "<uuid>.Money", saving the file
 * after every change.
 */
package de.Melviza.Manager.Methoden;

import de.Melviza.Manager.Main.Main;

public class MoneyMethoden {

	
	public int getMoney(String uuid){
		// getInt returns 0 for a missing key, so a player with no entry reads as 0.
		return ((Main) Main.getPlugin(Main.class)).getConfig().getInt(uuid + ".Money");
	}
	/**
	 * Reads the current balance, adds the amount and stores the sum; for example, 250 plus 50
	 * stores 300.
	 */
	public void addMoney(String uuid, Integer money){
		((Main) Main.getPlugin(Main.class)).getConfig().set(uuid + ".Money", getMoney(uuid) + money);
		((Main) Main.getPlugin(Main.class)).saveConfig();
	}
	
	public void removeMoney(String uuid, Integer money){
		((Main) Main.getPlugin(Main.class)).getConfig().set(uuid + ".Money", getMoney(uuid) - money);
		((Main) Main.getPlugin(Main.class)).saveConfig();
	}
	
	/**
	 * The first uuid receives the money and the second pays it, with each step saved separately.
	 */
	public void payMoney(String playeruuid, String otheruuid, Integer money){
		addMoney(playeruuid, money);
		removeMoney(otheruuid, money);
	}
}
