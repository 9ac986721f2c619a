// Stand-in for the Minecraft server's API (Bukkit of the 1.7 era), not the real host: a player, with the few client actions that tests use to act as one.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private Inventory openInventory;
	private ItemStack cursor;
	private final List<String> messages = new ArrayList<>();
	private final List<Sound> sounds = new ArrayList<>();
	private final List<Effect> effects = new ArrayList<>();

	public Player(Server server, String name) {
		super(new Location(server.getWorld("world"), 0.5, 64, 0.5), EntityType.PLAYER);
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public Location getEyeLocation() {
		return getLocation().add(0, 1.62, 0);
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		log("is told: " + message);
	}

	public List<String> getMessages() {
		return messages;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		log("sees the inventory " + inventory.getName());
	}

	public void closeInventory() {
		openInventory = null;
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public ItemStack getItemOnCursor() {
		return cursor;
	}

	public void updateInventory() {
	}

	public void playEffect(Location location, Effect effect, int data) {
		effects.add(effect);
		log("sees the effect " + effect + " at " + location);
	}

	public List<Effect> getEffects() {
		return effects;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sounds.add(sound);
		log("hears " + sound);
	}

	public List<Sound> getSounds() {
		return sounds;
	}

	public <T extends Entity> T launchProjectile(Class<? extends T> projectile) {
		return projectile.cast(getWorld().addEntity(new Arrow(getEyeLocation(), getEyeLocation().getDirection())));
	}

	public boolean performCommand(String command) {
		return getServer().dispatchCommand(this, command);
	}

	public void join() {
		getServer().addPlayer(this);
		getWorld().addEntity(this);
		call(new PlayerJoinEvent(this));
	}

	/** Right-clicks with the held item at a block, or at the air when the block is null. */
	public PlayerInteractEvent rightClick(Block block) {
		return call(new PlayerInteractEvent(this, block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK, block));
	}

	/** Clicks a slot of the open inventory; unless cancelled, its item is picked up onto the cursor. */
	public InventoryClickEvent click(int slot) {
		return click(openInventory, slot);
	}

	/** Clicks a slot of the given inventory, the open one or the player's own, or outside the window when it is null. */
	public InventoryClickEvent click(Inventory clicked, int slot) {
		InventoryClickEvent event = call(new InventoryClickEvent(this, openInventory, clicked, slot));
		if (!event.isCancelled() && clicked != null) {
			cursor = event.getCurrentItem();
			clicked.setItem(slot, null);
		}
		return event;
	}

	public BlockBreakEvent breakBlock(Block block) {
		BlockBreakEvent event = call(new BlockBreakEvent(block, this));
		if (!event.isCancelled()) {
			block.setType(Material.AIR);
		}
		return event;
	}

	/** Places the held item as the given block with that data; undone when cancelled, else one item is used. */
	public BlockPlaceEvent placeBlock(Block block, byte data) {
		int oldId = block.getTypeId();
		byte oldData = block.getData();
		ItemStack hand = getItemInHand();
		block.setType(hand.getType());
		block.setData(data);
		BlockPlaceEvent event = call(new BlockPlaceEvent(block, hand.clone(), this));
		if (event.isCancelled()) {
			block.setTypeId(oldId);
			block.setData(oldData);
		} else if (hand.getAmount() > 1) {
			hand.setAmount(hand.getAmount() - 1);
		} else {
			inventory.setItemInHand(null);
		}
		return event;
	}

	private <E extends Event> E call(E event) {
		getServer().getPluginManager().callEvent(event);
		return event;
	}

	private void log(String what) {
		getServer().getLogger().info(name + " " + what);
	}
}
