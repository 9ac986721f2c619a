// Stand-in for the Minecraft server's API (Bukkit of the 1.7 era), not the real host: a player's 36 slots; the first is the one held in hand.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
	public PlayerInventory() {
		super(36, "container.inventory");
	}

	public ItemStack getItemInHand() {
		return getItem(0);
	}

	public void setItemInHand(ItemStack item) {
		setItem(0, item);
	}
}
