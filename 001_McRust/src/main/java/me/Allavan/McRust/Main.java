/*
 * Runs as a Bukkit plugin that hands each joining player a named paper and uses it to open a
 * crafting menu. Joining gives the paper. Right-clicking while holding it opens a nine-slot menu
 * titled red bold "Crafting Paper", and clicking that menu's item named "Survival" opens a second
 * nine-slot menu titled "Survival Crafting" whose items carry recipe text as lore. No state is
 * kept between events: the paper, the menus and the clicked items are recognised only by coloured
 * display names and titles, so each place that builds or compares one must use the same colour
 * codes and text. Clicks inside either menu are cancelled.
 */
package me.Allavan.McRust;

import java.util.ArrayList;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	
	
	/**
	 * Status messages go to the shared logger named "Minecraft" rather than one tied to this
	 * plugin.
	 */
	public final Logger logger = Logger.getLogger("Minecraft");

	public void onDisable() {
		logger.info("McRust is disabled!");
	}

	public void onEnable(){
		logger.info("McRust is enabled!");
		// Registers this object as the listener for all its @EventHandler methods; without it none
		// of the handlers below would be called.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		
	}
	/**
	 * Opens the top crafting menu when a player right-clicks, in the air or on a block, while
	 * holding paper whose display name is exactly green bold "Crafting Paper", the name given on
	 * join; left clicks and other names fall through with nothing done.
	 */
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) throws Exception {
		Player p = event.getPlayer();
		

		if (p.getItemInHand().getType().equals(Material.PAPER)) {
			if (p.getItemInHand().getItemMeta().hasDisplayName()) {
				ItemStack paper = p.getItemInHand();
				ItemMeta paperMeta = paper.getItemMeta();
				String paperName = paperMeta.getDisplayName();

				if (paperName
						.equals(ChatColor.GREEN + "" + ChatColor.BOLD + "Crafting Paper"))
					if (event.getAction() == Action.RIGHT_CLICK_AIR
							|| event.getAction() == Action.RIGHT_CLICK_BLOCK) {
						
						// The title is red bold, unlike the green item name, and it is this title
						// that both click handlers match to recognise the menu.
						Inventory myInventory = Bukkit.createInventory(null, 9, ChatColor.RED + ""
								+ ChatColor.BOLD+"Crafting Paper");
						
						// Slots 0 to 8 alternate: category items go in the odd slots 1, 3, 5 and
						// 7, and one pane item fills the even slots 0, 2, 4, 6 and 8.
						ItemStack dblock2 = new ItemStack(Material.LOG);
						ItemMeta dblockmeta2 = dblock2.getItemMeta();
						dblockmeta2.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD
								+ "Survival");
						dblock2.setItemMeta(dblockmeta2);
						myInventory.setItem(1, dblock2);
						
						ItemStack dblock = new ItemStack(Material.WOOD);
						ItemMeta dblockmeta = dblock.getItemMeta();
						dblockmeta.setDisplayName(ChatColor.GREEN +""+ ChatColor.BOLD + "Resource");
						dblock.setItemMeta(dblockmeta);
						myInventory.setItem(3, dblock);
						
						p.openInventory(myInventory);
						
						ItemStack dblock3 = new ItemStack(Material.GLASS_BOTTLE);
						ItemMeta dblockmeta3 = dblock3.getItemMeta();
						dblockmeta3.setDisplayName(ChatColor.GREEN +""+ ChatColor.BOLD + "Medical");
						dblock3.setItemMeta(dblockmeta3);
						myInventory.setItem(5, dblock3);
						
						ItemStack dblock4 = new ItemStack(Material.IRON_SWORD);
						ItemMeta dblockmeta4 = dblock4.getItemMeta();
						dblockmeta4.setDisplayName(ChatColor.GREEN +""+ ChatColor.BOLD + "Weapons");
						dblock4.setItemMeta(dblockmeta4);
						myInventory.setItem(7, dblock4);
						
						
						ItemStack dblock7 = new ItemStack(Material.STAINED_GLASS_PANE);
						ItemMeta dblockmeta7 = dblock7.getItemMeta();
						// The name is only colour codes with no text, so the filler panes show no
						// readable name.
						dblockmeta7.setDisplayName(ChatColor.RED +""+ ChatColor.BOLD);
						dblock7.setItemMeta(dblockmeta7);
						myInventory.setItem(0, dblock7);
						myInventory.setItem(2, dblock7);
						myInventory.setItem(4, dblock7);
						myInventory.setItem(6, dblock7);
						myInventory.setItem(8, dblock7);
						
						p.openInventory(myInventory);
												
					}
			}
		}
	}
	
	/**
	 * Cancels every click in either menu, matched by title without regard to case, so players
	 * can't move items in or out of them.
	 */
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		
		// The menus are recognised only by their titles, so any inventory titled red bold "Crafting
		// Paper" or "Survival Crafting" is treated as one; the titles here must match the ones used
		// when the menus are created.
		if(!e.getInventory().getName().equalsIgnoreCase(ChatColor.RED + ""+ ChatColor.BOLD+"Crafting Paper")
				&& !e.getInventory().getName().equalsIgnoreCase(ChatColor.RED + ""+ ChatColor.BOLD+"Survival Crafting")) return;
		
		
		
		e.setCancelled(true);
		
	}

	
	
	/**
	 * Second click listener for the top menu: when the clicked item's name contains green bold
	 * "Survival", it closes the current menu and opens the "Survival Crafting" submenu in its
	 * place.
	 */
	@EventHandler
	public void SurvivalCrafting(InventoryClickEvent e) {
		
		// Matches the top-level menu title only; clicks inside the "Survival Crafting" submenu are
		// cancelled by onInventoryClick alone.
		if(!e.getInventory().getName().equalsIgnoreCase(ChatColor.RED + ""+ ChatColor.BOLD+"Crafting Paper")) return;
		
		// Clicks on empty slots or outside the window give no item or no meta, and items without
		// a custom name have no display name; all are ignored here.
		if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null
				|| !e.getCurrentItem().getItemMeta().hasDisplayName())
			return;
			
		// The test uses contains, so any named item whose name includes this text, such as green
		// bold "Survival Kit", would also open the submenu.
		if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.GREEN + "" + ChatColor.BOLD+"Survival")) {
			e.getWhoClicked().closeInventory();
			
			Inventory myInventory = Bukkit.createInventory(null, 9, ChatColor.RED + ""
					+ ChatColor.BOLD+"Survival Crafting");
			
			ItemStack dblock2 = new ItemStack(Material.LOG);
			ItemMeta dblockmeta2 = dblock2.getItemMeta();
			dblockmeta2.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD
					+ "Wooden Shelter");
			// Each lore list holds a "Crafting:" header, the ingredient lines, a dashed divider
			// and then a short description, one string per tooltip line.
			ArrayList<String> lore = new ArrayList<String>();
			lore.add("Crafting:");
			lore.add("50 Wood Logs");
			lore.add("------------");
			lore.add("A wooden shelter is a small house");
			lore.add("used to survive the night");
			dblockmeta2.setLore(lore);
			dblock2.setItemMeta(dblockmeta2);
			myInventory.setItem(1, dblock2);
			
			
			ItemStack dblock9 = new ItemStack(Material.STONE_AXE);
			ItemMeta dblockmeta9 = dblock9.getItemMeta();
			dblockmeta9.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD
					+ "Stone Hatchet");
			ArrayList<String> lore9 = new ArrayList<String>();
			lore9.add("Crafting:");
			lore9.add("20 Wood Logs");
			lore9.add("1 Cobblestone");
			lore9.add("------------");
			lore9.add("With a hatchet you get 2 wood");
			lore9.add("from trees and you break faster");
			
			dblockmeta9.setLore(lore9);
			dblock9.setItemMeta(dblockmeta9);
			myInventory.setItem(3, dblock9);
			
			ItemStack dblock5 = new ItemStack(Material.BED);
			ItemMeta dblockmeta5 = dblock5.getItemMeta();
			dblockmeta5.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD
					+ "Bed");
			ArrayList<String> lore5 = new ArrayList<String>();
			lore5.add("Crafting:");
			lore5.add("15 Cloth");
			lore5.add("------------");
			lore5.add("If you sleep at night in");
			lore5.add("The bed you will set your");
			lore5.add("Respawn location");
			dblockmeta5.setLore(lore5);
			dblock5.setItemMeta(dblockmeta5);
			myInventory.setItem(5, dblock5);
			
			ItemStack dblock8 = new ItemStack(Material.FURNACE);
			ItemMeta dblockmeta8 = dblock5.getItemMeta();
			dblockmeta8.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD
					+ "Furnace");
			ArrayList<String> lore8 = new ArrayList<String>();
			lore8.add("Crafting:");
			lore8.add("15 Cobblestone");
			lore8.add("20 Wood Logs");
			lore8.add("10 Low Grade Fuel");
			lore8.add("------------");
			lore8.add("You can cook food");
			lore8.add("And ores with a funace");
			dblockmeta8.setLore(lore8);
			dblock8.setItemMeta(dblockmeta8);
			myInventory.setItem(7, dblock8);
			
			// Same layout as the top menu: four items in the odd slots, filler panes in the even
			// ones.
			ItemStack dblock7 = new ItemStack(Material.STAINED_GLASS_PANE);
			ItemMeta dblockmeta7 = dblock7.getItemMeta();
			dblockmeta7.setDisplayName(ChatColor.RED +""+ ChatColor.BOLD);
			dblock7.setItemMeta(dblockmeta7);
			myInventory.setItem(0, dblock7);
			myInventory.setItem(2, dblock7);
			myInventory.setItem(4, dblock7);
			myInventory.setItem(6, dblock7);
			myInventory.setItem(8, dblock7);
			
			e.getWhoClicked().openInventory(myInventory);
		}
			
	}
	
	/**
	 * Adds a fresh "Crafting Paper" on every join, so a player who rejoins gets another copy; its
	 * green bold name must stay equal to the one onPlayerInteract checks.
	 */
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) throws Exception {
		Player p = event.getPlayer();
		
		ItemStack dblock2 = new ItemStack(Material.PAPER);
		ItemMeta dblockmeta2 = dblock2.getItemMeta();
		dblockmeta2.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD
				+ "Crafting Paper");
		dblock2.setItemMeta(dblockmeta2);
		// addItem hands back what did not fit, and that result is not used here, so a full
		// inventory leaves the player with no paper.
		p.getInventory().addItem(dblock2);
	
	}

}
