// Stand-in for the Minecraft server's API (Bukkit of the 1.7 era), not the real host: a block that falls one block a tick and lands on the first solid block.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;

public class FallingBlock extends Entity {
	private final int blockId;
	private final byte blockData;

	public FallingBlock(Location location, int blockId, byte blockData) {
		super(location, EntityType.FALLING_BLOCK);
		this.blockId = blockId;
		this.blockData = blockData;
	}

	public int getBlockId() {
		return blockId;
	}

	public byte getBlockData() {
		return blockData;
	}

	public void fall() {
		Location below = getLocation().add(0, -1, 0);
		if (below.getBlockY() >= 0 && below.getBlock().getType() == Material.AIR) {
			teleport(below);
			return;
		}
		getLocation().getBlock().setTypeId(blockId);
		getLocation().getBlock().setData(blockData);
		remove();
	}
}
