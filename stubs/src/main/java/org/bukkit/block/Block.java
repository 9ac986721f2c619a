// Stand-in for the Minecraft server's API (Bukkit of the 1.7 era), not the real host: one block of a world, read and written through it.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public int getTypeId() {
		return world.getBlockIdAndData(x, y, z)[0];
	}

	public Material getType() {
		return Material.getMaterial(getTypeId());
	}

	public byte getData() {
		return (byte) world.getBlockIdAndData(x, y, z)[1];
	}

	public boolean setTypeId(int type) {
		world.setBlockIdAndData(x, y, z, type, 0);
		return true;
	}

	public void setType(Material type) {
		setTypeId(type.getId());
	}

	public void setData(byte data) {
		world.setBlockIdAndData(x, y, z, getTypeId(), data);
	}
}
