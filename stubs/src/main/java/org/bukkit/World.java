// Stand-in for the Minecraft server's API (Bukkit of the 1.7 era), not the real host: a world of blocks, chests, entities and particles, with its time of day.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Item;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class World {
	/** One spawn of particles, kept so that a run can see it. */
	public static class ParticleSpawn {
		public final Particle particle;
		public final Location location;
		public final int count;

		ParticleSpawn(Particle particle, Location location, int count) {
			this.particle = particle;
			this.location = location;
			this.count = count;
		}
	}

	private final String name;
	/** Type id and data of each block that is not air, by its x, y and z. */
	private final Map<List<Integer>, int[]> blocks = new HashMap<>();
	final Map<List<Integer>, Inventory> chests = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private final List<ParticleSpawn> particles = new ArrayList<>();
	private long time;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public long getTime() {
		return time % 24000;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	/** The type id and data at a position; an unset block is air. */
	public int[] getBlockIdAndData(int x, int y, int z) {
		int[] block = blocks.get(Arrays.asList(x, y, z));
		return block == null ? new int[] { 0, 0 } : block.clone();
	}

	public void setBlockIdAndData(int x, int y, int z, int id, int data) {
		List<Integer> position = Arrays.asList(x, y, z);
		if (id == Material.AIR.getId()) {
			blocks.remove(position);
		} else {
			blocks.put(position, new int[] { id, data });
		}
		if (id != Material.CHEST.getId()) {
			chests.remove(position);
		} else if (!chests.containsKey(position)) {
			chests.put(position, new Inventory(27, "container.chest"));
		}
	}

	/** A chunk is loaded while it holds a block. */
	public Chunk[] getLoadedChunks() {
		Set<List<Integer>> loaded = new LinkedHashSet<>();
		for (List<Integer> position : blocks.keySet()) {
			loaded.add(Arrays.asList(position.get(0) >> 4, position.get(2) >> 4));
		}
		List<Chunk> chunks = new ArrayList<>();
		for (List<Integer> chunk : loaded) {
			chunks.add(new Chunk(this, chunk.get(0), chunk.get(1)));
		}
		return chunks.toArray(new Chunk[0]);
	}

	public <T extends Entity> T addEntity(T entity) {
		entities.add(entity);
		return entity;
	}

	/** The entities still in the world; removed ones are dropped from it here. */
	public List<Entity> getEntities() {
		entities.removeIf(Entity::isDead);
		return new ArrayList<>(entities);
	}

	public Entity spawnEntity(Location location, EntityType type) {
		return addEntity(new Entity(location, type));
	}

	public FallingBlock spawnFallingBlock(Location location, int blockId, byte blockData) {
		return addEntity(new FallingBlock(location, blockId, blockData));
	}

	public Item dropItem(Location location, ItemStack item) {
		return addEntity(new Item(location, item));
	}

	public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra) {
		particles.add(new ParticleSpawn(particle, location.clone(), count));
	}

	public List<ParticleSpawn> getParticles() {
		return particles;
	}

	/** One tick: the time moves on and falling blocks fall. */
	void tick() {
		time++;
		for (Entity entity : getEntities()) {
			if (entity instanceof FallingBlock) {
				((FallingBlock) entity).fall();
			}
		}
	}
}
