// Stand-in for the Minecraft server's API (Bukkit of the 1.7 era), not the real host: a player clicks a slot of the inventory they have open.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final Player whoClicked;
	private final Inventory inventory;
	private final Inventory clicked;
	private final int slot;

	/** A click on a slot of the clicked inventory, the open one or the player's own below it; outside the window when it is null. */
	public InventoryClickEvent(Player whoClicked, Inventory inventory, Inventory clicked, int slot) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.clicked = clicked;
		this.slot = slot;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getCurrentItem() {
		return clicked == null ? null : clicked.getItem(slot);
	}
}
