// Stand-in for the Minecraft server's API (Bukkit of the 1.7 era), not the real host: a 16×16 column of a world.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.inventory.Inventory;

public class Chunk {
	private final World world;
	private final int x, z;

	Chunk(World world, int x, int z) {
		this.world = world;
		this.x = x;
		this.z = z;
	}

	public BlockState[] getTileEntities() {
		List<BlockState> states = new ArrayList<>();
		for (Map.Entry<List<Integer>, Inventory> chest : world.chests.entrySet()) {
			List<Integer> position = chest.getKey();
			if (position.get(0) >> 4 == x && position.get(2) >> 4 == z) {
				states.add(new Chest(chest.getValue()));
			}
		}
		return states.toArray(new BlockState[0]);
	}
}
