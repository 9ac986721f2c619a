// Stand-in for the Minecraft server's API (Bukkit of the 1.7 era), not the real host: a titled inventory of slots.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

public class Inventory {
	private final ItemStack[] contents;
	private final String name;

	public Inventory(int size, String name) {
		contents = new ItemStack[size];
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return contents.length;
	}

	/** The stack in a slot itself; an empty slot reads as air. */
	public ItemStack getItem(int index) {
		return contents[index] == null ? new ItemStack(Material.AIR) : contents[index];
	}

	public void setItem(int index, ItemStack item) {
		contents[index] = item == null || item.getType() == Material.AIR ? null : item.clone();
	}

	/** Copies of the slots, null where empty. */
	public ItemStack[] getContents() {
		ItemStack[] copy = new ItemStack[contents.length];
		for (int i = 0; i < contents.length; i++) {
			copy[i] = contents[i] == null ? null : contents[i].clone();
		}
		return copy;
	}

	public void setContents(ItemStack[] items) {
		for (int i = 0; i < contents.length; i++) {
			setItem(i, i < items.length ? items[i] : null);
		}
	}

	public void clear() {
		setContents(new ItemStack[0]);
	}

	/** Fills similar stacks up to 64, then empty slots; returns what did not fit, by argument index. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> leftover = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			int left = items[i].getAmount();
			for (int pass = 0; pass < 2; pass++) {
				for (int slot = 0; slot < contents.length && left > 0; slot++) {
					if (pass == 0 && items[i].isSimilar(contents[slot]) || pass == 1 && contents[slot] == null) {
						if (contents[slot] == null) {
							setItem(slot, items[i]);
							contents[slot].setAmount(0);
						}
						int moved = Math.min(left, 64 - contents[slot].getAmount());
						contents[slot].setAmount(contents[slot].getAmount() + moved);
						left -= moved;
					}
				}
			}
			keepLeftover(leftover, i, items[i], left);
		}
		return leftover;
	}

	/** Takes each amount from stacks similar to the one given; returns what could not be taken. */
	public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
		HashMap<Integer, ItemStack> leftover = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			int left = items[i].getAmount();
			for (int slot = 0; slot < contents.length && left > 0; slot++) {
				if (items[i].isSimilar(contents[slot])) {
					int taken = Math.min(left, contents[slot].getAmount());
					contents[slot].setAmount(contents[slot].getAmount() - taken);
					if (contents[slot].getAmount() == 0) {
						contents[slot] = null;
					}
					left -= taken;
				}
			}
			keepLeftover(leftover, i, items[i], left);
		}
		return leftover;
	}

	private static void keepLeftover(HashMap<Integer, ItemStack> leftover, int index, ItemStack item, int left) {
		if (left > 0) {
			ItemStack rest = item.clone();
			rest.setAmount(left);
			leftover.put(index, rest);
		}
	}

	/** Whether the stacks of that type hold at least the amount in all. */
	public boolean contains(Material material, int amount) {
		int found = 0;
		for (ItemStack item : contents) {
			if (item != null && item.getType() == material) {
				found += item.getAmount();
			}
		}
		return found >= amount;
	}

	/** Whether the stacks similar to the one given hold at least the amount in all. */
	public boolean containsAtLeast(ItemStack item, int amount) {
		int found = 0;
		for (ItemStack stack : contents) {
			if (item.isSimilar(stack)) {
				found += stack.getAmount();
			}
		}
		return found >= amount;
	}
}
