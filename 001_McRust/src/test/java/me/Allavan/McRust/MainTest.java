/*
 * Tests the McRust plugin on a server built over a temporary folder. Before each test a fresh
 * server is made, the plugin is loaded from the compiled classes and enabled, and the player Alex
 * joins. A handler on the shared "Minecraft" logger collects every message, so tests can find the
 * enable and disable lines and any failed event listener. The tests cover the Crafting Paper given
 * on join, the nine-slot menu it opens on a right click, and the Survival Crafting menu reached
 * from it, with clicks in these menus cancelled.
 */
package me.Allavan.McRust;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
	/**
	 * The held item's name is green and bold, while the menu title below has the same words in
	 * red, so the item and its menu differ only in their colour codes.
	 */
	static final String PAPER = ChatColor.GREEN + "" + ChatColor.BOLD + "Crafting Paper";
	static final String MENU = ChatColor.RED + "" + ChatColor.BOLD + "Crafting Paper";

	/**
	 * JUnit makes a new empty folder for each test, so the plugin's data folder under it starts
	 * empty every time.
	 */
	@TempDir
	File root;
	Server server;
	Main plugin;
	Player alex;
	/**
	 * The logger is global, so capture is added in start and removed in stop; otherwise handlers
	 * would pile up and feed old lists across tests.
	 */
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
		// The handler goes on before the plugin is enabled, so the enable message is caught.
		Logger.getLogger("Minecraft").addHandler(capture);
		server = new Server(root);
		// The plugin must already be built into target/classes when the tests run.
		plugin = (Main) server.getPluginManager().loadPlugin(new File("target/classes"));
		server.getPluginManager().enablePlugin(plugin);
		// Alex joins only after the plugin is enabled, so joiningGivesTheCraftingPaper can see the
		// item handed out on join.
		alex = new Player(server, "Alex");
		alex.join();
	}

	@AfterEach
	void stop() {
		// Without this the shared logger would keep writing into this test's list during later
		// tests.
		Logger.getLogger("Minecraft").removeHandler(capture);
	}

	/**
	 * Display names carry their colour codes, so tests compare them against the coloured
	 * constants.
	 */
	static String name(ItemStack item) {
		return item.getItemMeta().getDisplayName();
	}

	@Test
	void enableAndDisableAreLogged() {
		assertTrue(log.contains("McRust is enabled!"));
		server.getPluginManager().disablePlugin(plugin);
		assertTrue(log.contains("McRust is disabled!"));
	}

	@Test
	void joiningGivesTheCraftingPaper() {
		assertEquals(Material.PAPER, alex.getItemInHand().getType());
		assertEquals(PAPER, name(alex.getItemInHand()));
	}

	@Test
	void rightClickingThePaperOpensTheMenu() {
		// A null block stands for a click in the air; the end of this test repeats the click on
		// the block at (0, 63, 0) to show that both open the menu.
		alex.rightClick(null);
		Inventory menu = alex.getOpenInventory();
		assertEquals(MENU, menu.getName());
		assertEquals(9, menu.getSize());
		// The category icons sit in the odd slots 2i+1, each after a glass pane in the even slot
		// 2i. For example, i = 2 puts the Medical bottle in slot 5 and a pane in slot 4; slot 8 is
		// not checked.
		Material[] icons = { Material.LOG, Material.WOOD, Material.GLASS_BOTTLE, Material.IRON_SWORD };
		String[] names = { "Survival", "Resource", "Medical", "Weapons" };
		for (int i = 0; i < 4; i++) {
			assertEquals(icons[i], menu.getItem(2 * i + 1).getType());
			assertEquals(ChatColor.GREEN + "" + ChatColor.BOLD + names[i], name(menu.getItem(2 * i + 1)));
			assertEquals(Material.STAINED_GLASS_PANE, menu.getItem(2 * i).getType());
		}
		alex.closeInventory();
		alex.rightClick(server.getWorld("world").getBlockAt(0, 63, 0));
		assertEquals(MENU, alex.getOpenInventory().getName());
	}

	@Test
	void plainOrRenamedPaperOpensNothing() {
		// Plain paper without a name must not open the menu.
		alex.getInventory().setItemInHand(new ItemStack(Material.PAPER));
		alex.rightClick(null);
		assertNull(alex.getOpenInventory());
		ItemStack renamed = new ItemStack(Material.PAPER);
		ItemMeta meta = renamed.getItemMeta();
		// The text matches but the green and bold codes are missing, so this paper must not count
		// as the Crafting Paper either.
		meta.setDisplayName("Crafting Paper");
		renamed.setItemMeta(meta);
		alex.getInventory().setItemInHand(renamed);
		alex.rightClick(null);
		assertNull(alex.getOpenInventory());
	}

	@Test
	void menuClicksAreCancelled() {
		alex.rightClick(null);
		// click returns the event, so the test can see it was cancelled; slot 3 still holds the
		// Resource icon afterwards.
		assertTrue(alex.click(3).isCancelled());
		assertEquals(Material.WOOD, alex.getOpenInventory().getItem(3).getType());
	}

	@Test
	void survivalOpensTheSurvivalCraftingMenu() {
		alex.rightClick(null);
		alex.click(1);
		Inventory menu = alex.getOpenInventory();
		assertEquals(ChatColor.RED + "" + ChatColor.BOLD + "Survival Crafting", menu.getName());
		assertEquals(9, menu.getSize());
		Material[] icons = { Material.LOG, Material.STONE_AXE, Material.BED, Material.FURNACE };
		String[] names = { "Wooden Shelter", "Stone Hatchet", "Bed", "Furnace" };
		String[] firstIngredients = { "50 Wood Logs", "20 Wood Logs", "15 Cloth", "15 Cobblestone" };
		for (int i = 0; i < 4; i++) {
			ItemStack icon = menu.getItem(2 * i + 1);
			assertEquals(icons[i], icon.getType());
			assertEquals(ChatColor.GREEN + "" + ChatColor.BOLD + names[i], name(icon));
			// Only the heading and the first ingredient are compared; subList throws if the lore
			// has fewer than two lines.
			assertEquals(List.of("Crafting:", firstIngredients[i]), icon.getItemMeta().getLore().subList(0, 2));
		}
		assertTrue(alex.click(3).isCancelled());
		assertEquals(Material.STONE_AXE, menu.getItem(3).getType());
	}

	@Test
	void clickingAnEmptySlotOrAnUnnamedItemDoesNothing() {
		// A menu built here with the right title holds no items, so slot 4 is an empty slot.
		Inventory menu = Bukkit.createInventory(null, 9, MENU);
		alex.openInventory(menu);
		assertTrue(alex.click(4).isCancelled());
		// A log without a display name in Alex's own inventory tests the unnamed-item path.
		alex.getInventory().setItem(5, new ItemStack(Material.LOG));
		assertTrue(alex.click(alex.getInventory(), 5).isCancelled());
		assertSame(menu, alex.getOpenInventory());
		// A line starting this way would mean a listener threw while handling one of these clicks.
		assertFalse(log.stream().anyMatch(line -> line.startsWith("Could not pass event")));
	}
}
