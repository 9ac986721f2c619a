/*
 * Runs the McRust plugin end to end against a server built in a temporary folder. startServer
 * builds the server, its world and Alex, brings Alex online, then loads and enables the plugin;
 * calling it again within a test acts as a restart over the same folder, so saved config is read
 * back. A handler on the shared "Minecraft" logger gathers messages for checks on the enable and
 * disable lines, failed listeners and console commands. Helpers hold items, open menus from the
 * Crafting Paper, advance ticks, gather stone and fuel, and craft from recipe slots. Chance-based
 * tests set dropChance to 100 or 0 and expect every chance drop or none.
 */
package me.Allavan.McRust;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
	/**
	 * The leading empty string makes + join strings, since two ChatColor values cannot be added.
	 */
	static final String GB = "" + ChatColor.GREEN + ChatColor.BOLD;

	/**
	 * The folder stays the same across startServer calls within one test, so a restart finds the
	 * plugins/McRust data written before it.
	 */
	@TempDir
	File root;
	Server server;
	World world;
	Main plugin;
	Player alex;
	final List<String> log = new ArrayList<>();
	final Handler capture = new Handler() {
		public void publish(LogRecord record) {
			log.add(record.getMessage());
		}

		public void flush() {
		}

		public void close() {
		}
	};

	@BeforeEach
	void start() throws Exception {
		// The handler is added before startServer so the enable message is caught.
		Logger.getLogger("Minecraft").addHandler(capture);
		startServer();
		alex.join();
	}

	@AfterEach
	void stop() {
		Logger.getLogger("Minecraft").removeHandler(capture);
	}

	/** A new server with Alex online, and the plugin loaded and enabled. */
	void startServer() throws Exception {
		server = new Server(root);
		world = server.getWorld("world");
		alex = new Player(server, "Alex");
		// Alex is online before the plugin is enabled, so the enable step can find him; the
		// badge-case tests read his case straight after a restart.
		server.addPlayer(alex);
		plugin = (Main) server.getPluginManager().loadPlugin(new File("target/classes"));
		server.getPluginManager().enablePlugin(plugin);
	}

	/**
	 * Each server tick runs the due tasks and then moves world time, so tick(n) stands for n game
	 * ticks.
	 */
	void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			server.tick();
		}
	}

	void hold(Material type) {
		alex.getInventory().setItemInHand(new ItemStack(type));
	}

	static String name(ItemStack item) {
		return item.getItemMeta().getDisplayName();
	}

	/**
	 * Throws IndexOutOfBoundsException when Alex has received no messages.
	 */
	String lastMessage() {
		return alex.getMessages().get(alex.getMessages().size() - 1);
	}

	/** Opens a menu from the Crafting Paper by clicking its slot. */
	Inventory openFromPaper(int slot) {
		alex.rightClick(null);
		alex.click(slot);
		return alex.getOpenInventory();
	}

	@Test
	void enableWritesTheConfigRestoresBadgeCasesAndLoadsBadges() throws Exception {
		assertTrue(log.contains("McRust is enabled!"));
		assertTrue(Files.readString(new File(root, "plugins/McRust/config.yml").toPath()).contains("BadgeCase Name"));
		// rock and inventories are plugin fields read directly. The config is written to disk here
		// so that the next startServer reads Alex's items and the rock list back.
		plugin.rock.add("Alex");
		plugin.saveBadgesToConfig();
		// Items are kept under Alex's UUID followed by ".items"; the array's first entry comes
		// back in slot 0 of the rebuilt 27-slot case.
		plugin.getConfig().set(alex.getUniqueId() + ".items", new ItemStack[] { new ItemStack(Material.PAPER, 3) });
		plugin.saveConfig();

		startServer();
		Inventory badgeCase = plugin.inventories.get(alex.getUniqueId());
		assertEquals(27, badgeCase.getSize());
		assertEquals(ChatColor.GOLD + "" + ChatColor.BOLD + "Badge Case", badgeCase.getName());
		assertEquals(3, badgeCase.getItem(0).getAmount());
		assertEquals(List.of("Alex"), plugin.rock);
	}

	@Test
	void disableSavesBadgeCasesForTheNextEnable() throws Exception {
		// The empty 27-slot entry gives Alex a badge case after the restart. The sugar put in slot
		// 4 afterwards can survive the next restart only if disabling writes the case back.
		plugin.getConfig().set(alex.getUniqueId() + ".items", new ItemStack[27]);
		plugin.saveConfig();
		startServer();
		plugin.inventories.get(alex.getUniqueId()).setItem(4, new ItemStack(Material.SUGAR, 2));
		server.getPluginManager().disablePlugin(plugin);
		assertTrue(log.contains("McRust is disabled!"));

		startServer();
		ItemStack kept = plugin.inventories.get(alex.getUniqueId()).getItem(4);
		assertEquals(Material.SUGAR, kept.getType());
		assertEquals(2, kept.getAmount());
	}

	@Test
	void joiningGivesTheCraftingPaper() {
		assertEquals(Material.PAPER, alex.getItemInHand().getType());
		assertEquals(GB + "Crafting Paper", name(alex.getItemInHand()));
	}

	@Test
	void thePaperOpensTheLockedCraftingPaperMenu() {
		alex.rightClick(null);
		Inventory menu = alex.getOpenInventory();
		assertEquals(GB + "Crafting Paper", menu.getName());
		assertEquals(GB + "Survival", name(menu.getItem(1)));
		assertEquals(GB + "Weapons", name(menu.getItem(7)));
		assertTrue(alex.click(3).isCancelled());
	}

	@Test
	void survivalOpensTheLockedSurvivalCraftingMenu() {
		Inventory menu = openFromPaper(1);
		assertEquals(GB + "Survival Crafting", menu.getName());
		assertEquals(54, menu.getSize());
		String[] names = { "Low Grade Fuel", "Wooden Shelter", "Wood Barricade", "Stone Hatchet", "Wood Storage Box", "Bed", "Metal Door", "Furnace", "Wooden Door", "Torch" };
		for (int slot = 0; slot < names.length; slot++) {
			assertEquals(GB + names[slot], name(menu.getItem(slot)));
		}
		// Slots 36 to 44 make up the fifth of the six nine-slot rows.
		for (int slot = 36; slot <= 44; slot++) {
			assertEquals(Material.STAINED_GLASS_PANE, menu.getItem(slot).getType());
		}
		assertTrue(alex.click(2).isCancelled());
	}

	/** Clicks outside the window and on an unnamed item of the player's own: the menu stays and no handler fails. */
	void assertClicksOnNothingNamedDoNothing() {
		Inventory menu = alex.getOpenInventory();
		alex.getInventory().setItem(5, new ItemStack(Material.LOG));
		alex.click(null, -999);
		alex.click(alex.getInventory(), 5);
		assertSame(menu, alex.getOpenInventory());
		assertFalse(log.stream().anyMatch(line -> line.startsWith("Could not pass event")));
	}

	@Test
	void clickingAnEmptySlotOrAnUnnamedItemOpensNothing() {
		alex.rightClick(null);
		assertClicksOnNothingNamedDoNothing();
		openFromPaper(7);
		assertClicksOnNothingNamedDoNothing();
		Inventory menu = openFromPaper(1);
		// Slot 20 is past the ten named recipe slots. Slot 0 holds the Crafting Paper, so slot 1
		// staying air shows that the click gave nothing.
		alex.click(20);
		assertSame(menu, alex.getOpenInventory());
		assertEquals(Material.AIR, alex.getInventory().getItem(1).getType());
		assertClicksOnNothingNamedDoNothing();
	}

	/** Clicks a recipe with these ingredients added to those held: all are gone, and the named result is all that is left. */
	void assertCrafts(int slot, Material result, String name, ItemStack... ingredients) {
		PlayerInventory inventory = alex.getInventory();
		inventory.addItem(ingredients);
		alex.click(slot);
		assertEquals(result, inventory.getItem(0).getType());
		assertEquals(GB + name, name(inventory.getItem(0)));
		// Counting the non-null slots proves that every ingredient was taken and only the result
		// in slot 0 is left.
		assertEquals(1, Arrays.stream(inventory.getContents()).filter(Objects::nonNull).count());
		// Clearing lets the next call start from an empty inventory, so any leftover shows up in
		// its count.
		inventory.clear();
	}

	/** Gets the named Stone by breaking cobblestone and the named fuel from its recipe, as a player does. */
	void gather(int stones, int fuel) {
		Block block = world.getBlockAt(6, 64, 6);
		for (int i = 0; i < stones; i++) {
			// Breaking leaves air until the cobblestone regrows, so the block is set again before
			// each break.
			block.setType(Material.COBBLESTONE);
			alex.breakBlock(block);
		}
		// Each Low Grade Fuel costs one leather and two sugar and is made by clicking slot 0. This
		// works only while the Survival menu is open.
		alex.getInventory().addItem(new ItemStack(Material.LEATHER, fuel), new ItemStack(Material.SUGAR, 2 * fuel));
		for (int i = 0; i < fuel; i++) {
			alex.click(0);
		}
	}

	@Test
	void recipesTakeTheirIngredients() {
		openFromPaper(1);
		// Clearing also removes the Crafting Paper, which is why the menu is opened first.
		alex.getInventory().clear();
		assertCrafts(1, Material.CHEST, "Wooden Shelter", new ItemStack(Material.LOG, 50));
		assertCrafts(5, Material.BED, "Bed", new ItemStack(Material.LEATHER, 15));
		assertCrafts(0, Material.CAULDRON_ITEM, "Low Grade Fuel", new ItemStack(Material.LEATHER), new ItemStack(Material.SUGAR, 2));
		// Costs traced by this sequence: Stone Hatchet takes 20 logs and 1 gathered Stone; Furnace
		// takes 20 logs, 15 Stone and 10 fuel; Torch takes 1 log, 1 leather and 1 fuel.
		// assertCrafts fails if anything is left over.
		gather(1, 0);
		assertCrafts(3, Material.STONE_AXE, "Stone Hatchet", new ItemStack(Material.LOG, 20));
		gather(15, 10);
		assertCrafts(7, Material.FURNACE, "Furnace", new ItemStack(Material.LOG, 20));
		gather(0, 1);
		assertCrafts(9, Material.TORCH, "Torch", new ItemStack(Material.LOG), new ItemStack(Material.LEATHER));
	}

	@Test
	void aRecipeWithoutEnoughTakesNothingAndSaysSo() {
		openFromPaper(1);
		alex.getInventory().addItem(new ItemStack(Material.LOG, 20));
		alex.click(3);
		assertTrue(alex.getInventory().containsAtLeast(new ItemStack(Material.LOG), 20));
		assertFalse(alex.getInventory().contains(Material.STONE_AXE, 1));
		// The message may carry a colour prefix, so only its end is compared.
		assertTrue(lastMessage().endsWith("You don't have enough wood & stone!"));
	}

	@Test
	void weaponsOpensTheLockedWeaponMenu() {
		Inventory menu = openFromPaper(7);
		assertEquals(GB + "Weapon Menu", menu.getName());
		String[] names = { "Melee", "Guns", "Explosives", "Ammo" };
		for (int i = 0; i < 4; i++) {
			assertEquals(GB + names[i], name(menu.getItem(2 * i + 1)));
		}
		assertTrue(alex.click(5).isCancelled());
	}

	@Test
	void theGunsMenuShowsThePistolToPlayersOnTheRockList() {
		openFromPaper(7);
		alex.click(3);
		assertEquals(GB + "Guns", alex.getOpenInventory().getName());
		assertEquals(ChatColor.RED + "" + ChatColor.BOLD + "Use blueprint to unlock!", name(alex.getOpenInventory().getItem(1)));
		// Setting the list in the config and calling loadBadgesFromConfig puts Alex on the rock
		// list without a restart, and Guns menus built afterwards show the pistol in slot 1.
		plugin.getConfig().set("rock", List.of("Alex"));
		plugin.loadBadgesFromConfig();
		openFromPaper(7);
		alex.click(3);
		assertEquals(GB + "p90 Pistol", name(alex.getOpenInventory().getItem(1)));
		assertTrue(alex.click(1).isCancelled());
		assertEquals(GB + "p90 Pistol", name(alex.getOpenInventory().getItem(1)));
	}

	@Test
	void craftingIsDisabled() {
		CraftItemEvent craft = new CraftItemEvent();
		server.getPluginManager().callEvent(craft);
		assertTrue(craft.isCancelled());
		Block workbench = world.getBlockAt(3, 64, 3);
		workbench.setType(Material.WORKBENCH);
		assertTrue(alex.rightClick(workbench).isCancelled());
		assertTrue(lastMessage().endsWith("Crafting is disabled! Use your Crafting Paper to craft!"));
	}

	/**
	 * Crafts a Wooden Shelter from 50 logs, leaving it as the only item and as the item in hand.
	 */
	void holdShelter() {
		openFromPaper(1);
		alex.getInventory().clear();
		alex.getInventory().addItem(new ItemStack(Material.LOG, 50));
		alex.click(1);
	}

	@Test
	void theShelterChestBuildsAShelterBlockByBlock() {
		holdShelter();
		Block chest = world.getBlockAt(10, 64, 10);
		// Data byte 2 gives the chest's facing. For this facing the checked blocks lie at x 9 to
		// 12 and z 11 to 14, from y 64 up to 67, beside the chest at (10, 64, 10).
		assertFalse(alex.placeBlock(chest, (byte) 2).isCancelled());
		assertEquals(Material.AIR, chest.getType());
		assertEquals(Material.AIR, alex.getItemInHand().getType());
		// After one tick only the first blocks exist, so (12, 64, 12) is still air.
		tick(1);
		assertEquals(Material.WOOD, world.getBlockAt(11, 64, 11).getType());
		assertEquals(Material.AIR, world.getBlockAt(12, 64, 12).getType());
		// After 881 ticks in all, the far corner and the blocks up to y 67 are in place.
		tick(880);
		assertEquals(Material.WOOD, world.getBlockAt(12, 64, 12).getType());
		assertEquals(Material.WOOD, world.getBlockAt(9, 67, 14).getType());
		assertEquals(Material.WOOD, world.getBlockAt(10, 66, 11).getType());
		assertEquals(Material.AIR, world.getBlockAt(11, 64, 9).getType()); // outside the box checked for this facing
	}

	@Test
	void aBlockedShelterIsUndoneAndTheChestKept() {
		holdShelter();
		// (10, 65, 13) lies inside the area the shelter needs for facing 2. The cobblestone there
		// cancels the placement, and the shelter item stays in hand.
		world.getBlockAt(10, 65, 13).setType(Material.COBBLESTONE);
		Block chest = world.getBlockAt(10, 64, 10);
		assertTrue(alex.placeBlock(chest, (byte) 2).isCancelled());
		assertTrue(lastMessage().endsWith("You can't build your shelter here!"));
		assertEquals(Material.AIR, chest.getType());
		assertEquals(GB + "Wooden Shelter", name(alex.getItemInHand()));
	}

	/**
	 * Seeds serve as ammunition: the shot in the next test takes one of the two.
	 */
	void holdGun(int durability) {
		hold(Material.STONE_HOE);
		alex.getItemInHand().setDurability((short) durability);
		alex.getInventory().addItem(new ItemStack(Material.SEEDS, 2));
	}

	/**
	 * Fails the test if more than one arrow exists, and returns null when none was shot.
	 */
	Arrow onlyArrow() {
		List<Entity> arrows = new ArrayList<>(world.getEntities());
		arrows.removeIf(entity -> !(entity instanceof Arrow));
		assertTrue(arrows.size() <= 1);
		return arrows.isEmpty() ? null : (Arrow) arrows.get(0);
	}

	@Test
	void theStoneHoeShootsAnArrowWithASparkTrail() {
		holdGun(0);
		assertTrue(alex.rightClick(null).isCancelled());
		// This shot raises the hoe's durability from 0 to 25.
		assertEquals(25, alex.getItemInHand().getDurability());
		assertTrue(alex.getInventory().containsAtLeast(new ItemStack(Material.SEEDS), 1));
		assertFalse(alex.getInventory().containsAtLeast(new ItemStack(Material.SEEDS), 2));
		assertEquals(List.of(Effect.SMOKE), alex.getEffects());
		assertEquals(List.of(Sound.EXPLODE), alex.getSounds());
		Arrow arrow = onlyArrow();
		assertEquals(3, arrow.getVelocity().length(), 1e-9);
		// After two ticks there are two spark particles, the second at the arrow's current
		// location with a count of 1.
		tick(2);
		assertEquals(2, world.getParticles().size());
		World.ParticleSpawn spark = world.getParticles().get(1);
		assertEquals(Particle.FIREWORKS_SPARK, spark.particle);
		assertEquals(arrow.getLocation(), spark.location);
		assertEquals(1, spark.count);
		// Three ticks after the hit event no new particles appear, so the trail stops once the
		// arrow hits.
		server.getPluginManager().callEvent(new ProjectileHitEvent(arrow));
		tick(3);
		assertEquals(2, world.getParticles().size());
	}

	@Test
	void pastItsDurabilityTheGunReloadsAndIgnoresClicksMeanwhile() {
		holdGun(150);
		alex.rightClick(null);
		assertNull(onlyArrow());
		tick(1);
		// Traced reload: 150 becomes 100 after one tick, then drops by one each tick, reaching 40
		// at tick 61 and 0 at tick 101. Clicks before that shoot nothing.
		assertEquals(100, alex.getItemInHand().getDurability());
		tick(60);
		assertEquals(40, alex.getItemInHand().getDurability());
		alex.rightClick(null);
		assertNull(onlyArrow());
		tick(40);
		assertEquals(0, alex.getItemInHand().getDurability());
		// Six sounds are heard by the end of the reload.
		assertEquals(6, alex.getSounds().size());
		alex.rightClick(null);
		assertNotNull(onlyArrow());
	}

	@Test
	void arrowsAreRemovedWhenTheyHit() {
		Arrow arrow = alex.launchProjectile(Arrow.class);
		server.getPluginManager().callEvent(new ProjectileHitEvent(arrow));
		assertTrue(arrow.isDead());
	}

	@Test
	void treesGiveOneLogAndStand() {
		Block log = world.getBlockAt(5, 64, 5);
		log.setType(Material.LOG);
		// With data 1 the break is cancelled, the log stays, and Alex gets one log. With data 2,
		// in the next test, the block breaks and no log is given.
		log.setData((byte) 1);
		assertTrue(alex.breakBlock(log).isCancelled());
		assertEquals(Material.LOG, log.getType());
		assertTrue(alex.getInventory().containsAtLeast(new ItemStack(Material.LOG), 1));
	}

	@Test
	void aLogWithDataAboveOneBreaksNormally() {
		Block log = world.getBlockAt(5, 64, 5);
		log.setType(Material.LOG);
		log.setData((byte) 2);
		assertFalse(alex.breakBlock(log).isCancelled());
		assertEquals(Material.AIR, log.getType());
		assertFalse(alex.getInventory().contains(Material.LOG, 1));
	}

	List<String> dropNames() {
		List<String> names = new ArrayList<>();
		for (Entity entity : world.getEntities()) {
			if (entity instanceof Item) {
				names.add(name(((Item) entity).getItemStack()));
			}
		}
		return names;
	}

	@Test
	void cobblestoneGivesStoneComesBackAndDropsOresByChance() {
		String gold = ChatColor.GOLD + "" + ChatColor.BOLD;
		Block stone = world.getBlockAt(6, 64, 6);
		stone.setType(Material.COBBLESTONE);
		// Slot 0 still holds the Crafting Paper from joining, so the Stone lands in slot 1. At
		// dropChance 100 both ores drop, Iron then Gold.
		plugin.getConfig().set("dropChance", 100);
		alex.breakBlock(stone);
		assertEquals(Material.AIR, stone.getType());
		assertEquals("" + ChatColor.GRAY + ChatColor.BOLD + "Stone", name(alex.getInventory().getItem(1)));
		assertEquals(List.of(gold + "Iron", gold + "Gold"), dropNames());
		// Regrowth takes exactly 200 ticks: the block is still air after 199 ticks and cobblestone
		// after the 200th.
		tick(199);
		assertEquals(Material.AIR, stone.getType());
		tick(1);
		assertEquals(Material.COBBLESTONE, stone.getType());
		plugin.getConfig().set("dropChance", 0);
		alex.breakBlock(stone);
		assertEquals(2, dropNames().size());
	}

	@Test
	void zombiesDropOnlyBlueprints() {
		String blue = "" + ChatColor.BLUE + ChatColor.BOLD;
		plugin.getConfig().set("dropChance", 100);
		// A mutable list is passed so the test can read back how the listener changed the drops;
		// the leather shows that ordinary drops are removed.
		List<ItemStack> drops = new ArrayList<>(List.of(new ItemStack(Material.LEATHER)));
		server.getPluginManager().callEvent(new EntityDeathEvent(world.spawnEntity(alex.getLocation(), EntityType.ZOMBIE), drops));
		assertEquals(List.of(blue + "Blueprint: Shotgun", blue + "Blueprint: 9mm Pistol"), List.of(name(drops.get(0)), name(drops.get(1))));
		assertEquals(2, drops.size());
		plugin.getConfig().set("dropChance", 0);
		drops = new ArrayList<>(List.of(new ItemStack(Material.LEATHER)));
		server.getPluginManager().callEvent(new EntityDeathEvent(world.spawnEntity(alex.getLocation(), EntityType.ZOMBIE), drops));
		assertTrue(drops.isEmpty());
	}

	@Test
	void otherMobsKeepTheirDrops() {
		plugin.getConfig().set("dropChance", 100);
		List<ItemStack> drops = new ArrayList<>(List.of(new ItemStack(Material.LEATHER)));
		server.getPluginManager().callEvent(new EntityDeathEvent(world.spawnEntity(alex.getLocation(), EntityType.SKELETON), drops));
		assertEquals(1, drops.size());
		assertEquals(Material.LEATHER, drops.get(0).getType());
	}

	@Test
	void airdrop1SetsThePointForAPlayerAndRefusesTheConsole() throws Exception {
		// Saved coordinates are floored to block coordinates: x 5.5 gives 5 and z -7.5 gives -8.
		alex.teleport(new Location(world, 5.5, 70, -7.5));
		alex.performCommand("airdrop1");
		assertEquals(ChatColor.GREEN + "Airdrop1 location set!", lastMessage());
		String saved = Files.readString(new File(root, "plugins/McRust/config.yml").toPath());
		assertTrue(saved.contains("x: 5") && saved.contains("y: 70") && saved.contains("z: -8"), saved);
		server.dispatchCommand(server.getConsoleSender(), "airdrop1");
		// From the console, the last logged line must be just "/airdrop1" rather than the success
		// message.
		assertEquals("/airdrop1", log.get(log.size() - 1));
	}

	@Test
	void dawnRestocksChestsAndBuildsTheSupplyDrop() {
		plugin.getConfig().set("airdrop1.x", 20);
		plugin.getConfig().set("airdrop1.y", 70);
		plugin.getConfig().set("airdrop1.z", 30);
		world.getBlockAt(40, 64, 40).setType(Material.CHEST);
		Inventory chest = ((Chest) world.getLoadedChunks()[0].getTileEntities()[0]).getInventory();
		chest.setItem(26, new ItemStack(Material.PAPER));
		// Sixty ticks at the starting time must not restock the chest, so the paper in slot 26
		// remains.
		tick(60);
		assertEquals(Material.PAPER, chest.getItem(26).getType());
		new Player(server, "Steve").join();
		// One tick after time 23000 the chest holds 1 to 3 items with slot 26 cleared. Both online
		// players get a console playsound command, and the drop point is announced.
		world.setTime(23000);
		tick(1);
		long items = Arrays.stream(chest.getContents()).filter(Objects::nonNull).count();
		assertTrue(items >= 1 && items <= 3 && chest.getItem(26).getType() == Material.AIR);
		assertTrue(log.contains("CONSOLE issued server command: /playsound mob.wither.death Alex"));
		assertTrue(lastMessage().endsWith("X:20 Z:30"));
		assertTrue(log.contains("CONSOLE issued server command: /playsound mob.wither.death Steve"));
		// Alex receives the coordinates exactly once.
		assertEquals(1, alex.getMessages().stream().filter(message -> message.endsWith("X:20 Z:30")).count());
		assertEquals(1, world.getEntities().stream().filter(entity -> entity instanceof FallingBlock).count());
		FallingBlock crate = (FallingBlock) world.getEntities().stream().filter(entity -> entity instanceof FallingBlock).findFirst().get();
		assertEquals(new Location(world, 20, 99, 30), crate.getLocation()); // 30 above, then one tick of falling
		// The crate is block id 33 with data 6. The platform puts a beacon at the point, id 109 at
		// the diagonal neighbours and id 42 one level below.
		assertEquals(33, crate.getBlockId());
		assertEquals(6, crate.getBlockData());
		assertEquals(Material.BEACON, world.getBlockAt(20, 70, 30).getType());
		assertEquals(109, world.getBlockAt(21, 70, 31).getTypeId());
		assertEquals(109, world.getBlockAt(19, 70, 29).getTypeId());
		assertEquals(42, world.getBlockAt(20, 69, 30).getTypeId());
		assertEquals(42, world.getBlockAt(19, 69, 31).getTypeId());
	}

	@Test
	void aSupplyCrateOpensByChance() {
		Block crate = world.getBlockAt(8, 64, 8);
		crate.setTypeId(33);
		plugin.getConfig().set("dropChance", 0);
		alex.rightClick(crate);
		assertEquals(33, crate.getTypeId());
		plugin.getConfig().set("dropChance", 100);
		// The hand is emptied before the second click, so the Crafting Paper held since joining is
		// not in hand when the crate opens.
		hold(Material.AIR);
		alex.rightClick(crate);
		Inventory opened = alex.getOpenInventory();
		assertEquals(GB + "Supply Crate 4", opened.getName());
		assertEquals(Material.FURNACE, opened.getItem(1).getType());
		assertEquals(50, opened.getItem(3).getAmount());
		assertEquals(GB + "9mm Ammo", name(opened.getItem(3)));
		assertEquals(Material.BED, opened.getItem(5).getType());
		assertEquals(64, opened.getItem(7).getAmount());
		assertEquals(Material.AIR, crate.getType());
	}

	@Test
	void theIronHoeNamesTheEntityAtTheEyes() {
		// The zombie is spawned right at Alex's eyes, so it is the entity the look check finds.
		world.spawnEntity(alex.getEyeLocation(), EntityType.ZOMBIE);
		hold(Material.IRON_HOE);
		alex.rightClick(null);
		assertEquals("You're looking at an ZOMBIE!", lastMessage());
	}
}
