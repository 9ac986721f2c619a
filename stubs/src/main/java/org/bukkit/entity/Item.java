// Stand-in for the Minecraft server's API (Bukkit of the 1.7 era), not the real host: an item lying in the world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
	private final ItemStack item;

	public Item(Location location, ItemStack item) {
		super(location, EntityType.DROPPED_ITEM);
		this.item = item.clone();
	}

	public ItemStack getItemStack() {
		return item;
	}
}
