/*
 * Runs a survival game mode on a Bukkit server. Vanilla crafting is cancelled and replaced by
 * menus opened from a named paper, whose click handlers take raw materials and hand out named
 * items, while other handlers turn block breaks into respawning resources and zombie deaths into
 * blueprint drops. A named chest builds a shelter block by block through timed tasks, and a stone
 * hoe fires arrows, using its durability as a magazine and a per-player cooldown map during
 * reloads. A repeating task watches the world clock and at dawn refills chests and builds a supply
 * drop at the point stored by /airdrop1. The config holds that point, the dropChance percentage,
 * the badge name lists and each player's saved case inventory, which onEnable loads and onDisable
 * writes back, and menus are linked only by their exact titles, so a title changed in one handler
 * must change in every handler that checks it.
 */
package me.Allavan.McRust;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Chunk;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin implements Listener {

    /**
     * Shared logger looked up by the name "Minecraft", used only for the enable and disable
     * messages; the log field below holds the plugin's own logger instead.
     */
    public final Logger logger = Logger.getLogger("Minecraft");
    
    /**
     * Seconds left of each player's gun reload; while a player is a key here, onGunInteract
     * ignores all their interactions. Created in onEnable together with cooldownTask.
     */
    private HashMap<Player, Integer> cooldownTime;
    /**
     * The countdown task of each reloading player, removed in the same step as its cooldownTime
     * entry once the count reaches zero.
     */
    private HashMap<Player, BukkitRunnable> cooldownTask;
    /**
     * Writes every loaded case inventory back to the config and saves the file once, after the
     * loop, so a single save covers all players.
     */
    @Override
    public void onDisable() {
    	 // Only players online at shutdown are walked; each one's live inventory contents replace
    	 // the array stored under "<uuid>.items".
    	 for (Player player : Bukkit.getServer().getOnlinePlayers()) {
             UUID uuid = player.getUniqueId();
             Inventory inventory = inventories.get(uuid);
             // A player with no case inventory in the map had none restored in onEnable, so there
             // is nothing to write for them.
             if (inventory == null) {
                 continue;
             }
             ItemStack[] contents = inventory.getContents();
             // Stored as an ItemStack array under the player's UUID; onEnable reads the key back
             // and accepts either an array or a List.
             config.set(uuid.toString() + ".items", contents);
         }
         saveConfig();
    	logger.info("McRust is disabled!");
    }
    /**
     * Case inventories by player UUID, filled in onEnable from the config and read back in
     * onDisable; these are the only places in this class that touch it.
     */
    public HashMap<UUID, Inventory> inventories =  new HashMap<UUID, Inventory>();
    /**
     * Assigned from getConfig() in onEnable; other methods call getConfig() directly, and both
     * paths read and write the plugin's configuration.
     */
    public FileConfiguration config;
    Logger log;
    /**
     * Eight lists of player names, one per config key of the same name, replaced wholesale by
     * loadBadgesFromConfig. Only rock is read, in GunMenu, where holding the player's name unlocks
     * the gun in slot 1.
     */
    public List<String> rock = new ArrayList<>();
    public List<String> water = new ArrayList<>();
    public List<String> electric = new ArrayList<>();
    public List<String> grass = new ArrayList<>();
    public List<String> psychic = new ArrayList<>();
    public List<String> poison = new ArrayList<>();
    public List<String> fire = new ArrayList<>();
    public List<String> ground = new ArrayList<>();
    
    @Override
    public void onEnable() {
        logger.info("McRust is enabled!"); 
        cooldownTime = new HashMap<>();
        cooldownTask = new HashMap<>();
        log = getLogger();
    	config = getConfig();
        // Writes the bundled default config to the data folder only when no config file exists
        // yet, so a server's edited values are kept.
        saveDefaultConfig();
        // Registers this instance for every @EventHandler method in the class, with the plugin
        // itself as owner.
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
        
        // at dawn: regenerate chests and build the supply drop
        this.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
            @Override
            public void run() {
           	 
            	// The task runs every tick after a 60-tick delay, so equality with 23000 is met
            	// once per in-game day while the clock advances tick by tick; a jump in time past
            	// that value skips the drop for that day. The clock read is the one of the world
            	// named "World", and it alone drives the drop.
            	if(getServer().getWorld("World").getTime() == 23000){
            		Main.regenerateChests();
 				    // With nobody online the loop body never runs, so no sound, drop or structure
 				    // happens; otherwise at least one player exists for the random draw below.
 				    for (Player player : Bukkit.getOnlinePlayers()) {
 				    	// The sound command is issued as the console once per player, naming that
 				    	// player as the target.
 				    	Bukkit.getServer().dispatchCommand(player.getServer().getConsoleSender(), "playsound mob.wither.death " + player.getName());
 				    	// Every online player hears the sound, but the drop is announced and built
 				    	// once per dawn, in the first player's pass.
 				    	if (player != Bukkit.getOnlinePlayers()[0]) {
 				    		continue;
 				    	}
 				    	Random r = new Random();
 						// A random online player is drawn as the target.
 						int randomPlayerNumber = r.nextInt(Bukkit.getServer().getOnlinePlayers().length);
 						Player target = Bukkit.getServer().getOnlinePlayers()[randomPlayerNumber];
 				    	// The target's world is used only to pick the world for the
 				    	// falling block; the structure itself is placed in the looping player's
 				    	// world.
 					    World w = target.getWorld();
 			    		// Coordinates come from the /airdrop1 command; getInt yields 0 for a key
 			    		// that was never set, so before the command is first used the drop lands
 			    		// at 0, 0, 0.
 			    		int x = getConfig().getInt("airdrop1.x");
 			    		int y = getConfig().getInt("airdrop1.y");
 			    		int z = getConfig().getInt("airdrop1.z");
 			    		 // The two broadcasts give X and Z only; the height is not announced, and
 			    		 // the structure below is placed during this same pass.
 			    		 getServer().broadcastMessage(ChatColor.RED + "[" + ChatColor.GOLD + ChatColor.BOLD + "McRust"+  ChatColor.RED + "]" + ChatColor.GRAY + " Supply drop in 5 minutes on:");
 		                 getServer().broadcastMessage(ChatColor.RED + "[" + ChatColor.GOLD + ChatColor.BOLD + "McRust"+  ChatColor.RED + "] " + ChatColor.GRAY + "X:"  +  x  + " " + "Z:" +  z);
 				 	    // location is the centre of the structure at the configured height; drop
 				 	    // is 30 blocks straight above it, where the falling block starts.
 				 	    Location location = new Location(player.getWorld(), x, y, z );
 				 	    Location drop = new Location(player.getWorld(), x, y + 30, z );
 	
 				 	    // Block id 33 with data 6 is the same id that onSupplyCrateInteract treats as a
 				 	    // clickable supply crate.
 				 	    w.spawnFallingBlock(drop, 33, (byte) 6);
 				    // With airdrop1 at x=100, y=70, z=50, location2 is (101,70,50), location3
 				    // (101,70,51) and location9 (99,70,49): locations 2 to 9 are the eight
 				    // neighbours of the centre on its layer, and 10 to 18 are the same 3x3 square
 				    // one block lower, at y=69.
 				    Location location2 = new Location(player.getWorld(), location.getX() + 1, y, z );
 				    Location location3 = new Location(player.getWorld(), location.getX() + 1, y, location.getZ() + 1 );
 				    Location location4 = new Location(player.getWorld(), location.getX() + 1, y, location.getZ() - 1 );
 				    Location location5 = new Location(player.getWorld(), location.getX(), y, location.getZ() - 1 );
 				    Location location6 = new Location(player.getWorld(), location.getX(), y, location.getZ() + 1 );
 				    Location location7 = new Location(player.getWorld(), location.getX() - 1, y, z );
 				    Location location8 = new Location(player.getWorld(), location.getX() - 1, y, location.getZ() + 1 );
 				    Location location9 = new Location(player.getWorld(), location.getX() - 1, y, location.getZ() - 1 );
 				    Location location10 = new Location(player.getWorld(), x, y - 1, z );
 				    Location location11 = new Location(player.getWorld(), location.getX() + 1, y - 1, z );
 				    Location location12 = new Location(player.getWorld(), location.getX() + 1, y - 1, location.getZ() + 1 );
 				    Location location13 = new Location(player.getWorld(), location.getX() + 1, y - 1, location.getZ() - 1 );
 				    Location location14 = new Location(player.getWorld(), location.getX(), y - 1, location.getZ() - 1 );
 				    Location location15 = new Location(player.getWorld(), location.getX(), y - 1, location.getZ() + 1 );
 				    Location location16 = new Location(player.getWorld(), location.getX() - 1, y - 1, z );
 				    Location location17 = new Location(player.getWorld(), location.getX() - 1, y - 1, location.getZ() + 1 );
 				    Location location18 = new Location(player.getWorld(), location.getX() - 1, y - 1, location.getZ() - 1 );
 				    
 				// The centre becomes a beacon, replacing whatever block was there, and the eight
 				// neighbours around it take id 109.
 				location.getBlock().setType(Material.BEACON);
 				location2.getBlock().setTypeId(109);
 				location3.getBlock().setTypeId(109);
 				location4.getBlock().setTypeId(109);
 				location5.getBlock().setTypeId(109);
 				// Data values are written after the id on the same block, so each one applies to
 				// the newly set block; only location5 to location9 receive one.
 				location5.getBlock().setData((byte)3);
 				location6.getBlock().setTypeId(109);
 				location6.getBlock().setData((byte)10);
 				location7.getBlock().setTypeId(109);
 				location8.getBlock().setTypeId(109);
 				location9.getBlock().setTypeId(109);
 				location7.getBlock().setData((byte)1);
 				location8.getBlock().setData((byte)1);
 				location9.getBlock().setData((byte)1);
 				// The nine blocks at y-1, the one under the beacon included, form a solid square
 				// of id 42 beneath the beacon and its ring.
 				location10.getBlock().setTypeId(42);
 				location11.getBlock().setTypeId(42);
 				location12.getBlock().setTypeId(42);
 				location13.getBlock().setTypeId(42);
 				location14.getBlock().setTypeId(42);
 				location15.getBlock().setTypeId(42);
 				location16.getBlock().setTypeId(42);
 				location17.getBlock().setTypeId(42);
 				location18.getBlock().setTypeId(42);
 					
 				    }
            	}
            }
            
            
        }, 60L, 1);
        // Restores the case inventories of the players who are online when the plugin enables,
        // such as after a reload; a player with no "<uuid>" section in the config gets no
        // inventory here.
        for (Player player : Bukkit.getServer().getOnlinePlayers()) {
            UUID uuid = player.getUniqueId();
            if (config.get(uuid.toString()) != null) {
                Object configItems = config.get(uuid.toString() + ".items");
                ItemStack[] contents = null;
                // The stored value may be an ItemStack array or a List, and both are turned into
                // an array; any other shape leaves contents null.
                if (configItems instanceof ItemStack[]) {
                    contents = ((ItemStack[]) configItems);
                } else if (configItems instanceof List) {
                    List<?> list = (List<?>) configItems;
                    // toArray with a typed empty array builds a new array of the list's size; a
                    // list element that is not an ItemStack throws ArrayStoreException.
                    contents = list.toArray(new ItemStack[0]);
                }
                // Each case has 27 slots and the player as holder; its title comes from "BadgeCase
                // Name", with & colour codes turned into real colour codes.
                Inventory inv = Bukkit.createInventory(player, 27, ChatColor.translateAlternateColorCodes('&', config.getString("BadgeCase Name")));
                inv.setContents(contents);
                inventories.put(uuid, inv);
                // The normalised array is written back under the same key, so the in-memory config
                // holds an array until onDisable replaces it with the live contents.
                config.set(uuid.toString() + ".items", contents);
            }
        }
        // Badge lists load last; GunMenu reads rock once click events start to arrive.
        loadBadgesFromConfig();
    }

    // Function to load defeated badges from the config
    public void loadBadgesFromConfig() {
        // Each field is replaced by the list that getStringList returns, which is empty when the
        // key is absent, so a missing key leaves that badge with no names; any code still holding
        // the old list does not see the new one.
        rock = config.getStringList("rock");
        water = config.getStringList("water");
        electric = config.getStringList("electric");
        grass = config.getStringList("grass");
        psychic = config.getStringList("psychic");
        poison = config.getStringList("poison");
        fire = config.getStringList("fire");
        ground = config.getStringList("ground");
    }

    // Function to save defeated badges to the config
    public void saveBadgesToConfig() {
        // Puts all eight lists back under their own keys and saves the file once, after the last
        // set; names added to the fields since loading reach the file only through this call.
        config.set("rock", rock);
        config.set("water", water);
        config.set("electric", electric);
        config.set("grass", grass);
        config.set("psychic", psychic);
        config.set("poison", poison);
        config.set("fire", fire);
        config.set("ground", ground);
        saveConfig();
    }
    
    // disable crafting
    @EventHandler(priority = EventPriority.HIGHEST)public void onCraftItem(CraftItemEvent  event) {
            // Every craft is cancelled whatever the recipe, so the vanilla grid never yields an
            // item; the plugin's own recipes run through the Survival Crafting menu handlers.
            event.setCancelled(true);
    }
    @EventHandler(priority = EventPriority.HIGHEST)public void onWorkbenchInteract(PlayerInteractEvent event) {
    	// getClickedBlock is read only for RIGHT_CLICK_BLOCK, where a block is present; cancelling
    	// keeps the crafting table from opening, and the player is pointed to the paper.
    	if(event.getAction() == Action.RIGHT_CLICK_BLOCK) {
    		if(event.getClickedBlock().getType() ==  Material.WORKBENCH) {
    			Player p = event.getPlayer();
    			event.setCancelled(true);
    			p.sendMessage(ChatColor.RED+"[" + ChatColor.GOLD+ChatColor.BOLD+"McRust"+ChatColor.RED+"]"+ChatColor.GRAY+" Crafting is disabled! Use your Crafting Paper to craft!");
    		}
    	}
    }
 // airdrop
 	
 	@EventHandler(priority = EventPriority.HIGHEST)public void onSupplyCrateInteract(PlayerInteractEvent event) {
 		if(event.getAction() == Action.RIGHT_CLICK_BLOCK) {
 			// Id 33 marks the crate that the dawn task drops. The click is handled only when the
 			// first roll wins; on a lost roll the event goes on uncancelled and the crate stays in
 			// place.
 			if(event.getClickedBlock().getTypeId() ==  33) {
 				Random random = new Random();
 	        	// dropChance is a percentage shared with onZombieDeath and onCobblestoneBreak; the
 	        	// 75 here applies only when the key is absent. nextDouble lies in [0,1), so at 75
 	        	// the test passes for draws up to 0.75, about three clicks in four, and at 100 it
 	        	// always passes.
 	        	double chance = getConfig().getDouble("dropChance", 75) / 100;
 	        	if (random.nextDouble() <= chance) {
 	    			Player p = event.getPlayer();
 	    			event.setCancelled(true);
 	    			// Removing the crate block at once means a later click finds no id 33 there
 	    			// and opens nothing more.
 	    			event. getClickedBlock().setType(Material.AIR);    			
 	     		// Crate menus have no holder and nine slots: odd slots 1, 3, 5 and 7 carry a
 	     		// furnace, 50 ammo, a bed and 64 logs, and the even slots get glass panes.
 	     		final Inventory myInventory = Bukkit .createInventory(null, 9, "" + ChatColor.GREEN + ChatColor.BOLD + "Supply Crate 1");
 	     		ItemStack dblock2 = new ItemStack(Material.FURNACE);
 	     		ItemMeta dblockmeta2 = dblock2.getItemMeta();
 	     		dblockmeta2.setDisplayName(""+ ChatColor.GREEN + ChatColor.BOLD + "Furnace");
 	     		dblock2.setItemMeta(dblockmeta2);
 	     		myInventory.setItem(1, dblock2);
 	     		ItemStack dblock = new ItemStack(Material.SNOW_BALL, 50);
 	     		ItemMeta dblockmeta = dblock.getItemMeta();
 	     		dblockmeta.setDisplayName(""+ ChatColor.GREEN + ChatColor.BOLD + "9mm Ammo");
 	     		dblock.setItemMeta(dblockmeta);
 	     		myInventory.setItem(3, dblock);
 	     		p.openInventory(myInventory);
 	     		ItemStack dblock3 = new ItemStack(Material.BED);
 	     		ItemMeta dblockmeta3 = dblock3.getItemMeta();
 	     		dblockmeta3.setDisplayName(""+ ChatColor.GREEN + ChatColor.BOLD + "Bed");
 	     		dblock3.setItemMeta(dblockmeta3);
 	     		myInventory.setItem(5, dblock3);
 	     		ItemStack dblock4 = new ItemStack(Material.LOG, 64);
 	     		ItemMeta dblockmeta4 = dblock4.getItemMeta();
 	     		dblockmeta4.setDisplayName(""+ ChatColor.GREEN + ChatColor.BOLD + "Log");
 	     		dblock4.setItemMeta(dblockmeta4);
 	     		myInventory.setItem(7, dblock4);
 	     		ItemStack dblock7 = new ItemStack(Material.STAINED_GLASS_PANE);
 	     		ItemMeta dblockmeta7 = dblock7.getItemMeta();
 	     		// The pane's name is made only of colour codes, so it shows blank yet still counts
 	     		// as a display name.
 	     		dblockmeta7.setDisplayName(""+ ChatColor.GREEN + ChatColor.BOLD);
 	     		dblock7.setItemMeta(dblockmeta7);
 	     		myInventory.setItem(0, dblock7);
 	     		myInventory.setItem(2, dblock7);
 	     		myInventory.setItem(4, dblock7);
 	     		myInventory.setItem(6, dblock7);
 	     		myInventory.setItem(8, dblock7);
 	    		p.openInventory(myInventory);
 	    		// Each later crate is rolled only inside the previous success, so the chances
 	    		// multiply: at 75, crate 2 opens with 0.75 × 0.75 ≈ 0.56. Each openInventory
 	    		// replaces the view the player had, so the highest crate reached is the one left
 	    		// on screen.
 	    		Random random1 = new Random();
 	        	double chance1 = getConfig().getDouble("dropChance", 75) / 100;
 	        	if (random1.nextDouble() <= chance1) {
 	        		event.setCancelled(true);
 	    			// The block is already air from the first branch, so this set and this cancel
 	    			// repeat what was done above.
 	    			event. getClickedBlock().setType(Material.AIR);    			
 	     		final Inventory myInventory1 = Bukkit .createInventory(null, 9, "" + ChatColor.GREEN + ChatColor.BOLD + "Supply Crate 2");
 	     		ItemStack dblock21 = new ItemStack(Material.FURNACE);
 	     		ItemMeta dblockmeta21 = dblock21.getItemMeta();
 	     		dblockmeta21.setDisplayName(""+ ChatColor.GREEN + ChatColor.BOLD + "Furnace");
 	     		dblock21.setItemMeta(dblockmeta21);
 	     		myInventory1.setItem(1, dblock21);
 	     		ItemStack dblock1 = new ItemStack(Material.SNOW_BALL, 50);
 	     		ItemMeta dblockmeta1 = dblock1.getItemMeta();
 	     		dblockmeta1.setDisplayName(""+ ChatColor.GREEN + ChatColor.BOLD + "9mm Ammo");
 	     		dblock1.setItemMeta(dblockmeta1);
 	     		myInventory1.setItem(3, dblock1);
 	     		p.openInventory(myInventory1);
 	     		ItemStack dblock31 = new ItemStack(Material.BED);
 	     		ItemMeta dblockmeta31 = dblock31.getItemMeta();
 	     		dblockmeta31.setDisplayName(""+ ChatColor.GREEN + ChatColor.BOLD + "Bed");
 	     		dblock31.setItemMeta(dblockmeta31);
 	     		myInventory1.setItem(5, dblock31);
 	     		ItemStack dblock41 = new ItemStack(Material.LOG, 64);
 	     		ItemMeta dblockmeta41 = dblock41.getItemMeta();
 	     		dblockmeta41.setDisplayName(""+ ChatColor.GREEN + ChatColor.BOLD + "Log");
 	     		dblock41.setItemMeta(dblockmeta41);
 	     		myInventory1.setItem(7, dblock41);
 	     		ItemStack dblock71 = new ItemStack(Material.STAINED_GLASS_PANE);
 	     		ItemMeta dblockmeta71 = dblock71.getItemMeta();
 	     		dblockmeta71.setDisplayName(""+ ChatColor.GREEN + ChatColor.BOLD);
 	     		dblock71.setItemMeta(dblockmeta71);
 	     		myInventory1.setItem(0, dblock71);
 	     		myInventory1.setItem(2, dblock71);
 	     		myInventory1.setItem(4, dblock71);
 	     		myInventory1.setItem(6, dblock71);
 	     		myInventory1.setItem(8, dblock71);
 	    		p.openInventory(myInventory1);
 	    		// Third roll, nested in the second; at the default it is reached with 0.75³ ≈
 	    		// 0.42.
 	    		Random random11 = new Random();
 	        	double chance11 = getConfig().getDouble("dropChance", 75) / 100;
 	        	if (random11.nextDouble() <= chance11) {
 	        		event.setCancelled(true);
 	    			event. getClickedBlock().setType(Material.AIR);    			
 	     		final Inventory myInventory11 = Bukkit .createInventory(null, 9, "" + ChatColor.GREEN + ChatColor.BOLD + "Supply Crate 3");
 	     		ItemStack dblock211 = new ItemStack(Material.FURNACE);
 	     		ItemMeta dblockmeta211 = dblock211.getItemMeta();
 	     		dblockmeta211.setDisplayName(""+ ChatColor.GREEN + ChatColor.BOLD + "Furnace");
 	     		dblock211.setItemMeta(dblockmeta211);
 	     		myInventory11.setItem(1, dblock211);
 	     		ItemStack dblock11 = new ItemStack(Material.SNOW_BALL, 50);
 	     		ItemMeta dblockmeta11 = dblock11.getItemMeta();
 	     		dblockmeta11.setDisplayName(""+ ChatColor.GREEN + ChatColor.BOLD + "9mm Ammo");
 	     		dblock11.setItemMeta(dblockmeta11);
 	     		myInventory11.setItem(3, dblock11);
 	     		p.openInventory(myInventory11);
 	     		ItemStack dblock311 = new ItemStack(Material.BED);
 	     		ItemMeta dblockmeta311 = dblock311.getItemMeta();
 	     		dblockmeta311.setDisplayName(""+ ChatColor.GREEN + ChatColor.BOLD + "Bed");
 	     		dblock311.setItemMeta(dblockmeta311);
 	     		myInventory11.setItem(5, dblock311);
 	     		ItemStack dblock411 = new ItemStack(Material.LOG, 64);
 	     		ItemMeta dblockmeta411 = dblock411.getItemMeta();
 	     		dblockmeta411.setDisplayName(""+ ChatColor.GREEN + ChatColor.BOLD + "Log");
 	     		dblock411.setItemMeta(dblockmeta411);
 	     		myInventory11.setItem(7, dblock411);
 	     		ItemStack dblock711 = new ItemStack(Material.STAINED_GLASS_PANE);
 	     		ItemMeta dblockmeta711 = dblock711.getItemMeta();
 	     		dblockmeta711.setDisplayName(""+ ChatColor.GREEN + ChatColor.BOLD);
 	     		dblock711.setItemMeta(dblockmeta711);
 	     		myInventory11.setItem(0, dblock711);
 	     		myInventory11.setItem(2, dblock711);
 	     		myInventory11.setItem(4, dblock711);
 	     		myInventory11.setItem(6, dblock711);
 	     		myInventory11.setItem(8, dblock711);
 	    		p.openInventory(myInventory11);
 	    		// Fourth and last roll; at the default crate 4 opens with 0.75⁴ ≈ 0.32.
 	    		Random random111 = new Random();
 	        	double chance111 = getConfig().getDouble("dropChance", 75) / 100;
 	        	if (random111.nextDouble() <= chance111) {
 	        		event.setCancelled(true);
 	    			event. getClickedBlock().setType(Material.AIR);    			
 	     		final Inventory myInventory111 = Bukkit .createInventory(null, 9, "" + ChatColor.GREEN + ChatColor.BOLD + "Supply Crate 4");
 	     		ItemStack dblock2111 = new ItemStack(Material.FURNACE);
 	     		ItemMeta dblockmeta2111 = dblock2111.getItemMeta();
 	     		dblockmeta2111.setDisplayName(""+ ChatColor.GREEN + ChatColor.BOLD + "Furnace");
 	     		dblock2111.setItemMeta(dblockmeta2111);
 	     		myInventory111.setItem(1, dblock2111);
 	     		ItemStack dblock111 = new ItemStack(Material.SNOW_BALL, 50);
 	     		ItemMeta dblockmeta111 = dblock111.getItemMeta();
 	     		dblockmeta111.setDisplayName(""+ ChatColor.GREEN + ChatColor.BOLD + "9mm Ammo");
 	     		dblock111.setItemMeta(dblockmeta111);
 	     		myInventory111.setItem(3, dblock111);
 	     		p.openInventory(myInventory111);
 	     		ItemStack dblock3111 = new ItemStack(Material.BED);
 	     		ItemMeta dblockmeta3111 = dblock3111.getItemMeta();
 	     		dblockmeta3111.setDisplayName(""+ ChatColor.GREEN + ChatColor.BOLD + "Bed");
 	     		dblock3111.setItemMeta(dblockmeta3111);
 	     		myInventory111.setItem(5, dblock3111);
 	     		ItemStack dblock4111 = new ItemStack(Material.LOG, 64);
 	     		ItemMeta dblockmeta4111 = dblock4111.getItemMeta();
 	     		dblockmeta4111.setDisplayName(""+ ChatColor.GREEN + ChatColor.BOLD + "Log");
 	     		dblock4111.setItemMeta(dblockmeta4111);
 	     		myInventory111.setItem(7, dblock4111);
 	     		ItemStack dblock7111 = new ItemStack(Material.STAINED_GLASS_PANE);
 	     		ItemMeta dblockmeta7111 = dblock7111.getItemMeta();
 	     		dblockmeta7111.setDisplayName(""+ ChatColor.GREEN + ChatColor.BOLD);
 	     		dblock7111.setItemMeta(dblockmeta7111);
 	     		myInventory111.setItem(0, dblock7111);
 	     		myInventory111.setItem(2, dblock7111);
 	     		myInventory111.setItem(4, dblock7111);
 	     		myInventory111.setItem(6, dblock7111);
 	     		myInventory111.setItem(8, dblock7111);
 	    		p.openInventory(myInventory111);
 	    		
 	        	}
 	        	}
 	        	}
 	        	}
 	        	}
 	        	}
 	        	}
 	 
 	 @EventHandler
 	   public void onSupplyCrateClick(InventoryClickEvent e){	    	
 	    	// Crate titles end in " 1" to " 4", so this exact-title check never matches any crate
 	    	// built by onSupplyCrateInteract.
 	    	if(!e.getInventory().getName().equalsIgnoreCase(""+ ChatColor.GREEN + ChatColor.BOLD + "Supply Crate")) {
 	    		return;
 	    	}
 	    	if (e.getCurrentItem().getItemMeta().getDisplayName().contains(""+ ChatColor.GREEN + ChatColor.BOLD)){
 	    		e.setCancelled(true);
 	    	}

 	 }
 	 
   // place shelter function
 	@EventHandler
 	public void blockplace(BlockPlaceEvent e){
 	    // Only a chest placement can start a shelter; the event fires with the chest already in
 	    // the world, so getBlock is the new chest, and its data value gives its facing.
 	    if(e.getBlock().getType() != Material.CHEST)return;
 	    // The held item must carry exactly this name, the one onWoodenShelterCraft gives its
 	    // chest; a plain chest passes straight through.
 	    final String name = ""+ ChatColor.GREEN + ChatColor.BOLD + "Wooden Shelter";
 	    if(e.getItemInHand() != null && e.getItemInHand().hasItemMeta() && e.getItemInHand().getItemMeta().hasDisplayName() && e.getItemInHand().getItemMeta().getDisplayName().equals(name)){
 	        final Location startCorner = e.getBlock().getLocation().clone();
 	        
 	        // The chest's data value, 2 to 5, picks the lowest corner of a 5×4×5 box beside it,
 	        // the same box shelterBlock fills. For a chest at (10,64,20) with data 2 the corner is
 	        // (8,64,21), so the box spans x 8–12, y 64–67 and z 21–25. Any other data leaves the
 	        // corner on the chest itself, so the box includes the chest and the check fails.
 	        if(e.getBlock().getData() == (byte)2) {
 	        	startCorner.setX(startCorner.getBlockX() - 2);
 		        startCorner.setZ(startCorner.getBlockZ() + 1);
 		    }else if(e.getBlock().getData() == (byte)3) {
 		    	startCorner.setX(startCorner.getBlockX() - 2);
 		        startCorner.setZ(startCorner.getBlockZ() - 5);
 		    }else if (e.getBlock().getData() == (byte)4) {
 		        startCorner.setX(startCorner.getBlockX() + 1);
 		        startCorner.setZ(startCorner.getBlockZ() - 2);
 		        
 		    }else if (e.getBlock().getData() == (byte)5) {
 		    	startCorner.setX(startCorner.getBlockX() - 5);
 		        startCorner.setZ(startCorner.getBlockZ() - 2);
 		    }    

 	        boolean clear = true;
 	        // All 100 positions must be air; the loop has no early exit, and clear stays false
 	        // once any solid block is seen. A height of four matches the roof layer at y+3.
 	        for(int x = 0 ; x < 5 ; x++) {
 	            for(int y = 0 ; y < 4 ; y++) {
 	                for(int z = 0 ; z < 5 ; z++) {
 	                    // Coordinates are taken from the corner's block, so any fractional part of
 	                    // the chest's location plays no role.
 	                    final Location toCheck = new Location(startCorner.getBlock().getWorld(), startCorner.getBlock().getLocation().getBlockX() + x,startCorner.getBlock().getLocation().getBlockY() + y,startCorner.getBlock().getLocation().getBlockZ() + z);
 	                    clear = clear && toCheck.getBlock().getType() == Material.AIR;
 	                    
 	                }
 	            }

 	        }
 	        // Only a fully empty box builds; otherwise the placement is cancelled, so the chest
 	        // does not stay, and the player is told.
 	        if(clear){
 	        	
 	            // The facing is kept before the chest goes, since the air left in its place
 	            // carries no facing of its own.
 	            final byte facing = e.getBlock().getData();
 	            // The chest is removed so the shelter replaces it; the following tasks all build
 	            // relative to this same position, turned to the facing by shelterBlock.
 	            e.getBlock().setType(Material.AIR);
 	    
 	            // The shelter rises one block per second: tasks start at tick 0 and step by 20 up
 	            // to tick 880, about 44 seconds in all. Each one reads e.getBlock(), the emptied
 	            // chest position, as its anchor, and sets WOOD over whatever stands there at that
 	            // moment.
 	            getServer().getScheduler().runTaskLater(this, new Runnable() {
 	                @Override
 	                public void run() {

 	    		// Every facing branch places the same first block; shelterBlock turns it, like every
 	    		// block below, to the facing kept above, so the shelter fills the checked box.
 	    		if(e.getBlock().getData() == (byte)2) {
 	    				shelterBlock(e.getBlock(), facing, 1, 0, -1).getBlock().setType(Material.WOOD);
 	    			}else if(e.getBlock().getData() == (byte)3){
 	    				shelterBlock(e.getBlock(), facing, 1, 0, -1).getBlock().setType(Material.WOOD);
 	    			}else if(e.getBlock().getData() == (byte)4){	
 	    				shelterBlock(e.getBlock(), facing, 1, 0, -1).getBlock().setType(Material.WOOD);
 	    			}else if(e.getBlock().getData() == (byte)5){
 	    				shelterBlock(e.getBlock(), facing, 1, 0, -1).getBlock().setType(Material.WOOD);
 	    	    		}
 	    	         shelterBlock(e.getBlock(), facing, 1, 0, -1).getBlock().setType(Material.WOOD);
 	                }
 	            }, 0L);
 	            getServer().getScheduler().runTaskLater(this, new Runnable() {
     	                public void run() {
     	    	            // The floor-level ring runs, as (depth, side), through (1,-1), (2,-2),
     	    	            // (3,-2), (4,-2), (5,-1), (5,0), (5,1), (4,2), (3,2), (2,2) and (1,1);
     	    	            // offset (1,0) stays open as the doorway.
     	    	            shelterBlock(e.getBlock(), facing, 2, 0, -2).getBlock().setType(Material.WOOD);
     	                }
     	            }, 20L);
     	            getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            shelterBlock(e.getBlock(), facing, 3, 0, -2).getBlock().setType(Material.WOOD);
             	                }
             	            }, 40L);
             	            getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            shelterBlock(e.getBlock(), facing, 4, 0, -2).getBlock().setType(Material.WOOD);
             	                }
             	            }, 60L);
             	            getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            shelterBlock(e.getBlock(), facing, 5, 0, -1).getBlock().setType(Material.WOOD);
             	                }
             	            }, 80L);
             	            getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            shelterBlock(e.getBlock(), facing, 5, 0, 0).getBlock().setType(Material.WOOD);
             	                }
             	            }, 100L);
             	            getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            shelterBlock(e.getBlock(), facing, 5, 0, 1).getBlock().setType(Material.WOOD);
             	                }
             	            }, 120L);
             	            getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            shelterBlock(e.getBlock(), facing, 4, 0, 2).getBlock().setType(Material.WOOD);
             	                }
             	            }, 140L);
             	            getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            shelterBlock(e.getBlock(), facing, 3, 0, 2).getBlock().setType(Material.WOOD);
             	                }
             	            }, 160L);
             	            getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            shelterBlock(e.getBlock(), facing, 2, 0, 2).getBlock().setType(Material.WOOD);
             	                }
             	            }, 180L);
             	            getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            shelterBlock(e.getBlock(), facing, 1, 0, 1).getBlock().setType(Material.WOOD);
             	                }
             	            }, 200L);
             	            
             	            getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            // The same eleven offsets repeat one block higher, from tick
             	    	            // 220 to tick 420, so the doorway stays open at this height
             	    	            // too.
             	    	            shelterBlock(e.getBlock(), facing, 1, 1, -1).getBlock().setType(Material.WOOD);
             	                }
             	            }, 220L);
             	            getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            shelterBlock(e.getBlock(), facing, 2, 1, -2).getBlock().setType(Material.WOOD);
             	                }
             	            }, 240L);
             	            getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            shelterBlock(e.getBlock(), facing, 3, 1, -2).getBlock().setType(Material.WOOD);
             	                }
             	            }, 260L);
             	            getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            shelterBlock(e.getBlock(), facing, 4, 1, -2).getBlock().setType(Material.WOOD);
             	                }
             	            }, 280L);
             	            getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            shelterBlock(e.getBlock(), facing, 5, 1, -1).getBlock().setType(Material.WOOD);
             	                }
             	            }, 300L);
             	            getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            shelterBlock(e.getBlock(), facing, 5, 1, 0).getBlock().setType(Material.WOOD);
             	                }
             	            }, 320L);
             	            getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            shelterBlock(e.getBlock(), facing, 5, 1, 1).getBlock().setType(Material.WOOD);
             	                }
             	            }, 340L);
             	            getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            shelterBlock(e.getBlock(), facing, 4, 1, 2).getBlock().setType(Material.WOOD);
             	                }
             	            }, 360L);
             	            getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            shelterBlock(e.getBlock(), facing, 3, 1, 2).getBlock().setType(Material.WOOD);
             	                }
             	            }, 380L);
             	            getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            shelterBlock(e.getBlock(), facing, 2, 1, 2).getBlock().setType(Material.WOOD);
             	                }
             	            }, 400L);
             	            getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            shelterBlock(e.getBlock(), facing, 1, 1, 1).getBlock().setType(Material.WOOD);
             	                }
             	            }, 420L);
             	            getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            // The third layer repeats the ring at y+2, from tick 440 on.
             	    	            shelterBlock(e.getBlock(), facing, 1, 2, -1).getBlock().setType(Material.WOOD);
             	                }
             	            }, 440L);
             	            getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            shelterBlock(e.getBlock(), facing, 2, 2, -2).getBlock().setType(Material.WOOD);
             	                }
             	            }, 460L);
             	            getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            shelterBlock(e.getBlock(), facing, 3, 2, -2).getBlock().setType(Material.WOOD);
             	                }
             	            }, 480L);
             	            getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            shelterBlock(e.getBlock(), facing, 4, 2, -2).getBlock().setType(Material.WOOD);
             	                }
             	            }, 500L);
             	            getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            shelterBlock(e.getBlock(), facing, 5, 2, -1).getBlock().setType(Material.WOOD);
             	                }
             	            }, 520L);
             	            getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            shelterBlock(e.getBlock(), facing, 5, 2, 0).getBlock().setType(Material.WOOD);
             	                }
             	            }, 540L);
             	            getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            shelterBlock(e.getBlock(), facing, 5, 2, 1).getBlock().setType(Material.WOOD);
             	                }
             	            }, 560L);
             	            getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            shelterBlock(e.getBlock(), facing, 4, 2, 2).getBlock().setType(Material.WOOD);
             	                }
             	            }, 580L);
             	            getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            shelterBlock(e.getBlock(), facing, 3, 2, 2).getBlock().setType(Material.WOOD);
             	                }
             	            }, 600L);
             	            getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            shelterBlock(e.getBlock(), facing, 2, 2, 2).getBlock().setType(Material.WOOD);
             	                }
             	            }, 620L);
             	            getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            shelterBlock(e.getBlock(), facing, 1, 2, 1).getBlock().setType(Material.WOOD);
             	                }
             	            }, 640L);
             	            
             	           getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            shelterBlock(e.getBlock(), facing, 1, 2, 1).getBlock().setType(Material.WOOD);
             	                }
             	            }, 660L);
             	            
             	            getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            // From y+3 the tasks lay the roof over depth 2 to 4 and side -1 to 1.
             	    	            shelterBlock(e.getBlock(), facing, 1, 3, 0).getBlock().setType(Material.WOOD);
             	                }
             	            }, 680L);
             	            
             	           getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            shelterBlock(e.getBlock(), facing, 2, 3, -1).getBlock().setType(Material.WOOD);
             	                }
             	            }, 700L);
             	            
             	           getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            shelterBlock(e.getBlock(), facing, 3, 3, -1).getBlock().setType(Material.WOOD);
             	                }
             	            }, 720L);
             	            
             	           getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            shelterBlock(e.getBlock(), facing, 4, 3, -1).getBlock().setType(Material.WOOD);
             	                }
             	            }, 740L);
             	            
             	           getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            shelterBlock(e.getBlock(), facing, 2, 3, 0).getBlock().setType(Material.WOOD);
             	                }
             	            }, 760L);
             	            
             	           getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            shelterBlock(e.getBlock(), facing, 3, 3, 0).getBlock().setType(Material.WOOD);
             	                }
             	            }, 780L);
             	            
             	           getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            shelterBlock(e.getBlock(), facing, 4, 3, 0).getBlock().setType(Material.WOOD);
             	                }
             	            }, 800L);
             	            
             	           getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            shelterBlock(e.getBlock(), facing, 2, 3, 1).getBlock().setType(Material.WOOD);
             	                }
             	            }, 820L);
             	            
             	           getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            shelterBlock(e.getBlock(), facing, 3, 3, 1).getBlock().setType(Material.WOOD);
             	                }
             	            }, 840L);
             	            
             	           getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            shelterBlock(e.getBlock(), facing, 4, 3, 1).getBlock().setType(Material.WOOD);
             	                }
             	            }, 860L);
             	            
             	           getServer().getScheduler().runTaskLater(this, new Runnable() {
             	                public void run() {
             	    	            // The last task closes (1,2,0) above the doorway, so the
             	    	            // opening ends two blocks high.
             	    	            shelterBlock(e.getBlock(), facing, 1, 2, 0).getBlock().setType(Material.WOOD);
             	                }
             	            }, 880L);
             	            
 	        }else{
 	            Player p = e.getPlayer();
 	            p.sendMessage(ChatColor.RED+"[" + ChatColor.GOLD+ChatColor.BOLD+"McRust"+ChatColor.RED+"]"+ChatColor.GRAY+" You can't build your shelter here!");
 	            e.setCancelled(true);
 	        }
 	    }
 	      
 	}
 	
 	// Turns an offset of the shelter, given as for a chest with data 4 (depth along +X, side along
 	// +Z), to the chest's facing, so that the shelter fills the box that blockplace checked.
 	private Location shelterBlock(Block chest, byte facing, int depth, int y, int side) {
 		// Worked check with depth 5 and side 2 for a chest at (10,64,20): facing 2 gives
 		// (8,64,25), facing 3 gives (12,64,15), facing 5 gives (5,64,18), and any other facing, 4
 		// included, gives (15,64,22). getLocation returns a fresh Location, so add changes only
 		// the returned copy.
 		if(facing == (byte)2) {
 			return chest.getLocation().add(-side, y, depth);
 		}else if(facing == (byte)3) {
 			return chest.getLocation().add(side, y, -depth);
 		}else if(facing == (byte)5) {
 			return chest.getLocation().add(-depth, y, -side);
 		}
 		return chest.getLocation().add(depth, y, side);
 	}
 	 
 	// Wooden shelter crafting
 	@EventHandler
 		   public void onWoodenShelterCraft(InventoryClickEvent e){	    	
 		    	// Each recipe handler receives every inventory click and leaves at once unless the
 		    	// top inventory is titled Survival Crafting, compared ignoring case.
 		    	if(!e.getInventory().getName().equalsIgnoreCase(""+ ChatColor.GREEN + ChatColor.BOLD + "Survival Crafting")) {
 		    		return;
 		    	}
 		    	
 		    	// A recipe fires for any clicked item whose name contains this text; no recipe
 		    	// name here is contained in another, so one click runs at most one recipe. The
 		    	// click is cancelled before the ingredient check, so the menu item never moves,
 		    	// whichever way the check goes.
 		    	if (e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null && e.getCurrentItem().getItemMeta().hasDisplayName() && e.getCurrentItem().getItemMeta().getDisplayName().contains(""+ ChatColor.GREEN + ChatColor.BOLD + "Wooden Shelter")){
 		    		e.setCancelled(true);
 		    		Player p = (Player) e.getWhoClicked();
 		    		// contains(material, amount) checks the total across all stacks, and
 		    		// takeItems then takes exactly that many, named or not, spreading over several
 		    		// stacks if needed.
 		    		if(p.getInventory().contains(Material.LOG, 50)){
 		    			// Logs are taken before the reward is added, and addItem then puts the
 		    			// named chest into the player's inventory.
 		    			takeItems(p.getInventory(), Material.LOG, 50);
 		    			p.sendMessage(ChatColor.RED+"[" + ChatColor.GOLD+ChatColor.BOLD+"McRust"+ChatColor.RED+"]"+ChatColor.GRAY+" You just crafted a Wooden Shelter!");
 		    			ItemStack dblock2 = new ItemStack(Material.CHEST);
 		    	 		ItemMeta dblockmeta2 = dblock2.getItemMeta();
 		    	 		dblockmeta2.setDisplayName("" + ChatColor.GREEN + ChatColor.BOLD + "Wooden Shelter");
 		    	 		dblock2.setItemMeta(dblockmeta2);
 		    	 		// This named chest is the one blockplace checks for before it builds a
 		    	 		// shelter.
 		    	 		p.getInventory().addItem(dblock2);
 		    		}else {
 		    			p.sendMessage(ChatColor.RED+"[" + ChatColor.GOLD+ChatColor.BOLD+"McRust"+ChatColor.RED+"]"+ChatColor.GRAY+" You don't have enough wood!");
 		    		}
 		    	}
 		    }	 
 		   // bed crafting
 	 	@EventHandler
 		   public void onBedCraft(InventoryClickEvent e){	    	
 		    	if(!e.getInventory().getName().equalsIgnoreCase(""+ ChatColor.GREEN + ChatColor.BOLD + "Survival Crafting")) {
 		    		return;
 		    	}
 		    	
 		    	// Cloth in the messages is leather in the inventory: 15 leather are taken for one
 		    	// named bed.
 		    	if (e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null && e.getCurrentItem().getItemMeta().hasDisplayName() && e.getCurrentItem().getItemMeta().getDisplayName().contains(""+ ChatColor.GREEN + ChatColor.BOLD + "Bed")){
 		    		e.setCancelled(true);
 		    		Player p = (Player) e.getWhoClicked();
 		    		if(p.getInventory().contains(Material.LEATHER, 15)){
 		    			takeItems(p.getInventory(), Material.LEATHER, 15);
 		    			p.sendMessage(ChatColor.RED+"[" + ChatColor.GOLD+ChatColor.BOLD+"McRust"+ChatColor.RED+"]"+ChatColor.GRAY+" You just crafted a bed!");
 		    			ItemStack dblock2 = new ItemStack(Material.BED);
 		    	 		ItemMeta dblockmeta2 = dblock2.getItemMeta();
 		    	 		dblockmeta2.setDisplayName("" + ChatColor.GREEN + ChatColor.BOLD + "Bed");
 		    	 		dblock2.setItemMeta(dblockmeta2);
 		    	 		p.getInventory().addItem(dblock2);
 		    		}else {
 		    			p.sendMessage(ChatColor.RED+"[" + ChatColor.GOLD+ChatColor.BOLD+"McRust"+ChatColor.RED+"]"+ChatColor.GRAY+" You don't have enough cloth!");
 		    		}
 		    	}
 		    }	 
 		   
 	 	// Stone hatchet crafting
 	 	@EventHandler
		   public void onStoneHatchetCraft(InventoryClickEvent e){	    	
		    	Player p = (Player) e.getWhoClicked();
		    	if(!e.getInventory().getName().equalsIgnoreCase(""+ ChatColor.GREEN + ChatColor.BOLD + "Survival Crafting")) {
		    		return;
		    	}
		    	
		    	if (e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null && e.getCurrentItem().getItemMeta().hasDisplayName() && e.getCurrentItem().getItemMeta().getDisplayName().contains(""+ ChatColor.GREEN + ChatColor.BOLD + "Stone Hatchet")){
		    		e.setCancelled(true);
		    		// Both counts are checked before either is taken, so a player short of one
		    		// ingredient loses nothing.
		    		if(p.getInventory().contains(Material.LOG, 20) && p.getInventory().contains(Material.COBBLESTONE, 1)){
		    			takeItems(p.getInventory(), Material.LOG, 20);
		    			takeItems(p.getInventory(), Material.COBBLESTONE, 1);
		    			p.sendMessage(ChatColor.RED+"[" + ChatColor.GOLD+ChatColor.BOLD+"McRust"+ChatColor.RED+"]"+ChatColor.GRAY+" You just crafted a Stone Hatchet!");
		    			ItemStack dblock2 = new ItemStack(Material.STONE_AXE);
		    	 		ItemMeta dblockmeta2 = dblock2.getItemMeta();
		    	 		dblockmeta2.setDisplayName("" + ChatColor.GREEN + ChatColor.BOLD + "Stone Hatchet");
		    	 		dblock2.setItemMeta(dblockmeta2);
		    	 		p.getInventory().addItem(dblock2);
		    		}else {
		    			p.sendMessage(ChatColor.RED+"[" + ChatColor.GOLD+ChatColor.BOLD+"McRust"+ChatColor.RED+"]"+ChatColor.GRAY+" You don't have enough wood & stone!");
		    		}
		    	}
		    }	 
 	 	
 	 	// Low grade fuel crafting
 	 	@EventHandler
		   public void onLowGradeFuelCraft(InventoryClickEvent e){	    	
		    	Player p = (Player) e.getWhoClicked();
		    	if(!e.getInventory().getName().equalsIgnoreCase(""+ ChatColor.GREEN + ChatColor.BOLD + "Survival Crafting")) {
		    		return;
		    	}	    	
		    	if (e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null && e.getCurrentItem().getItemMeta().hasDisplayName() && e.getCurrentItem().getItemMeta().getDisplayName().contains(""+ ChatColor.GREEN + ChatColor.BOLD + "Low Grade Fuel")){
		    		e.setCancelled(true);
		    		// One leather and two sugar make one fuel, a cauldron item named Low Grade
		    		// Fuel.
		    		if(p.getInventory().contains(Material.LEATHER, 1) && p.getInventory().contains(Material.SUGAR, 2)){
		    			takeItems(p.getInventory(), Material.LEATHER, 1);
		    			takeItems(p.getInventory(), Material.SUGAR, 2);
		    			p.sendMessage(ChatColor.RED+"[" + ChatColor.GOLD+ChatColor.BOLD+"McRust"+ChatColor.RED+"]"+ChatColor.GRAY+" You just crafted a Low Grade Fuel!");
		    			ItemStack dblock2 = new ItemStack(Material.CAULDRON_ITEM);
		    	 		ItemMeta dblockmeta2 = dblock2.getItemMeta();
		    	 		dblockmeta2.setDisplayName("" + ChatColor.GREEN + ChatColor.BOLD + "Low Grade Fuel");
		    	 		dblock2.setItemMeta(dblockmeta2);
		    	 		p.getInventory().addItem(dblock2);
		    		}else {
		    			p.sendMessage(ChatColor.RED+"[" + ChatColor.GOLD+ChatColor.BOLD+"McRust"+ChatColor.RED+"]"+ChatColor.GRAY+" You don't have enough Cloth & Animal Fat!");
		    		}
		    	}
		    }
 	 	
 	 	
 	 	// Furnace crafting
 	 	@EventHandler
		   public void onFurnaceCraft(InventoryClickEvent e){	    	
		    	Player p = (Player) e.getWhoClicked();
		    	if(!e.getInventory().getName().equalsIgnoreCase(""+ ChatColor.GREEN + ChatColor.BOLD + "Survival Crafting")) {
		    		return;
		    	}	    	
		    	if (e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null && e.getCurrentItem().getItemMeta().hasDisplayName() && e.getCurrentItem().getItemMeta().getDisplayName().contains(""+ ChatColor.GREEN + ChatColor.BOLD + "Furnace")){
		    		e.setCancelled(true);
		    		// Fuel is counted by material only, so any cauldron item counts, whether or
		    		// not onLowGradeFuelCraft named it; the order of the takes does not matter
		    		// because all three counts were checked first.
		    		if(p.getInventory().contains(Material.COBBLESTONE, 15) && p.getInventory().contains(Material.LOG, 20) && p.getInventory().contains(Material.CAULDRON_ITEM, 10)){
		    			takeItems(p.getInventory(), Material.LOG, 20);
		    			takeItems(p.getInventory(), Material.COBBLESTONE, 15);
		    			takeItems(p.getInventory(), Material.CAULDRON_ITEM, 10);
		    			p.sendMessage(ChatColor.RED+"[" + ChatColor.GOLD+ChatColor.BOLD+"McRust"+ChatColor.RED+"]"+ChatColor.GRAY+" You just crafted a Furnace!");
		    			ItemStack dblock2 = new ItemStack(Material.FURNACE);
		    	 		ItemMeta dblockmeta2 = dblock2.getItemMeta();
		    	 		dblockmeta2.setDisplayName("" + ChatColor.GREEN + ChatColor.BOLD + "Furnace");
		    	 		dblock2.setItemMeta(dblockmeta2);
		    	 		p.getInventory().addItem(dblock2);
		    		}else {
		    			p.sendMessage(ChatColor.RED+"[" + ChatColor.GOLD+ChatColor.BOLD+"McRust"+ChatColor.RED+"]"+ChatColor.GRAY+" You don't have enough wood, stone and low grade fuel!");
		    		}
		    	}
		    }
 	 	
 	 	// Torch crafting
 	 	@EventHandler
		   public void onTorchCraft(InventoryClickEvent e){	    	
		    	Player p = (Player) e.getWhoClicked();
		    	if(!e.getInventory().getName().equalsIgnoreCase(""+ ChatColor.GREEN + ChatColor.BOLD + "Survival Crafting")) {
		    		return;
		    	}	    	
		    	if (e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null && e.getCurrentItem().getItemMeta().hasDisplayName() && e.getCurrentItem().getItemMeta().getDisplayName().contains(""+ ChatColor.GREEN + ChatColor.BOLD + "Torch")){
		    		e.setCancelled(true);
		    		// A torch costs one of each: fuel, log and leather, all checked before any is
		    		// taken.
		    		if(p.getInventory().contains(Material.CAULDRON_ITEM, 1) && p.getInventory().contains(Material.LOG, 1) && p.getInventory().contains(Material.LEATHER, 1)){
		    			takeItems(p.getInventory(), Material.CAULDRON_ITEM, 1);
		    			takeItems(p.getInventory(), Material.LOG, 1);
		    			takeItems(p.getInventory(), Material.LEATHER, 1);
		    			p.sendMessage(ChatColor.RED+"[" + ChatColor.GOLD+ChatColor.BOLD+"McRust"+ChatColor.RED+"]"+ChatColor.GRAY+" You just crafted a Torch!");
		    			ItemStack dblock2 = new ItemStack(Material.TORCH);
		    	 		ItemMeta dblockmeta2 = dblock2.getItemMeta();
		    	 		dblockmeta2.setDisplayName("" + ChatColor.GREEN + ChatColor.BOLD + "Torch");
		    	 		dblock2.setItemMeta(dblockmeta2);
		    	 		p.getInventory().addItem(dblock2);
		    		}else {
		    			p.sendMessage(ChatColor.RED+"[" + ChatColor.GOLD+ChatColor.BOLD+"McRust"+ChatColor.RED+"]"+ChatColor.GRAY+" You don't have enough wood, cloth and low grade fuel!");
		    		}
		    	}
		    }
 	 	
 	 	
 	 	// Takes amount items of a material from an inventory, whatever their name, slot by slot.
 	 	private void takeItems(Inventory inv, Material type, int amount){
 	 		// The loop stops once amount reaches 0 or the slots run out. With 30 logs in slot 0
 	 		// and 40 in slot 3, taking 50 clears slot 0, leaving 20 to take, then shrinks slot 3
 	 		// to 20 and returns. If fewer exist than asked, every matching stack is cleared and
 	 		// the shortfall is ignored, so callers check contains first.
 	 		for(int i = 0; i < inv.getSize() && amount > 0; i++){
 	 			ItemStack item = inv.getItem(i);
 	 			if(item == null || item.getType() != type){
 	 				continue;
 	 			}
 	 			// A stack exactly equal to what remains goes to the clearing branch below instead,
 	 			// and the loop ends on its next check with amount 0.
 	 			if(item.getAmount() > amount){
 	 				item.setAmount(item.getAmount() - amount);
 	 				inv.setItem(i, item);
 	 				return;
 	 			}
 	 			amount -= item.getAmount();
 	 			inv.setItem(i, null);
 	 		}
 	 	}
 	 	
    // crafting paper gui
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) throws Exception {
    	 Player p = event.getPlayer();
         // Only paper that has some display name goes further; the exact Crafting Paper name,
         // handed out in onPlayerJoin, is checked next.
         if (p.getItemInHand().getType().equals(Material.PAPER) && (p.getItemInHand().getItemMeta().hasDisplayName())) {
             ItemStack paper = p.getItemInHand();
             ItemMeta paperMeta = paper.getItemMeta();
             
     		
             
             if (paperMeta.getDisplayName().equals("" + ChatColor.GREEN + ChatColor.BOLD + "Crafting Paper")) {
                 // Left clicks do nothing; both kinds of right click open the menu, clicks on a
                 // block included.
                 if (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) {
              		// This nine-slot menu lists four categories on odd slots with panes between;
              		// SurvivalCrafting and GunCrafting react to clicks on its Survival and Weapons
              		// entries.
              		final Inventory myInventory = Bukkit .createInventory(null, 9, "" + ChatColor.GREEN + ChatColor.BOLD + "Crafting Paper");
              		ItemStack dblock2 = new ItemStack(Material.LOG);
              		ItemMeta dblockmeta2 = dblock2.getItemMeta();
              		dblockmeta2.setDisplayName(""+ ChatColor.GREEN + ChatColor.BOLD + "Survival");
              		dblock2.setItemMeta(dblockmeta2);
              		myInventory.setItem(1, dblock2);
              		ItemStack dblock = new ItemStack(5);
              		ItemMeta dblockmeta = dblock.getItemMeta();
              		dblockmeta.setDisplayName(""+ ChatColor.GREEN + ChatColor.BOLD + "Resource");
              		dblock.setItemMeta(dblockmeta);
              		myInventory.setItem(3, dblock);
              		p.openInventory(myInventory);
              		ItemStack dblock3 = new ItemStack(Material.GLASS_BOTTLE);
              		ItemMeta dblockmeta3 = dblock3.getItemMeta();
              		dblockmeta3.setDisplayName(""+ ChatColor.GREEN + ChatColor.BOLD + "Medical");
              		dblock3.setItemMeta(dblockmeta3);
              		myInventory.setItem(5, dblock3);
              		ItemStack dblock4 = new ItemStack(Material.IRON_SWORD);
              		ItemMeta dblockmeta4 = dblock4.getItemMeta();
              		dblockmeta4.setDisplayName(""+ ChatColor.GREEN + ChatColor.BOLD + "Weapons");
              		dblock4.setItemMeta(dblockmeta4);
              		myInventory.setItem(7, dblock4);
              		ItemStack dblock7 = new ItemStack(Material.STAINED_GLASS_PANE);
              		ItemMeta dblockmeta7 = dblock7.getItemMeta();
              		dblockmeta7.setDisplayName(""+ ChatColor.GREEN + ChatColor.BOLD);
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
    
    @EventHandler
    public void onCraftingPaperClick(InventoryClickEvent e){	    	
    	
    	// These three handlers lock every slot in the plugin's menus so players can't take the
    	// display items out; the last one locks the Guns menu too.
    	if(!e.getInventory().getName().equalsIgnoreCase(""+ ChatColor.GREEN + ChatColor.BOLD + "Crafting Paper")) {
    		return;
    	}
    	e.setCancelled(true);
    
    }
    @EventHandler
    public void onSurvivalCraftingClick(InventoryClickEvent e){	    	
    	
    	if(!e.getInventory().getName().equalsIgnoreCase(""+ ChatColor.GREEN + ChatColor.BOLD + "Survival Crafting")) {
    		return;
    	}
    	e.setCancelled(true);
    
    }
    @EventHandler
    public void onWeaponMenuClick(InventoryClickEvent e){	    	
    	
    	if(!e.getInventory().getName().equalsIgnoreCase(""+ ChatColor.GREEN + ChatColor.BOLD + "Weapon Menu")
    			&& !e.getInventory().getName().equalsIgnoreCase(""+ ChatColor.GREEN + ChatColor.BOLD + "Guns")) {
    		return;
    	}
    	e.setCancelled(true);
    
    }
  
    
    
    @EventHandler 
    public void SurvivalCrafting(InventoryClickEvent e) {
    	
    	// Same title as onCraftingPaperClick, which cancels the click; this handler then swaps in
    	// the next menu.
    	if(!e.getInventory().getName().equalsIgnoreCase(""+ ChatColor.GREEN + ChatColor.BOLD + "Crafting Paper")) {
    		return;
    	}
    	
    	
    	// Clicks on empty slots, outside the window or on unnamed items return here before any
    	// name is read.
    	if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
    		return;
    	}else if (e.getCurrentItem().getItemMeta().getDisplayName().contains(""+ ChatColor.GREEN + ChatColor.BOLD + "Survival") ){
    	
    	// Clicking the Survival entry closes the paper menu and opens a 54-slot crafting menu:
    	// recipes sit in slots 0 to 9, the row from 36 to 44 holds blueprint divider panes, and
    	// slots 10 to 35 and 45 to 53 stay empty.
    	e.getWhoClicked().closeInventory();
    	final Inventory myInventory = Bukkit .createInventory(null,  54 , "" + ChatColor.GREEN + ChatColor.BOLD + "Survival Crafting");
    	
    	// Lore lines only show a cost; what a click actually takes is set by the matching onXCraft
    	// handler, for example 50 logs both in the shelter lore and in onWoodenShelterCraft.
    	ItemStack dblock223 = new ItemStack(Material.WOODEN_DOOR);
    	ItemMeta dblockmeta223 = dblock223.getItemMeta();
    	dblockmeta223.setDisplayName("" + ChatColor.GREEN + ChatColor.BOLD + "Wooden Door" );
    	ArrayList<String> lore223 = new ArrayList<String>();
    	lore223.add("Crafting:");
    	lore223.add("30 Wooden Logs");
    	lore223.add("------------");
    	lore223.add("A wooden door protects");
    	lore223.add("your house and resources");
        dblockmeta223.setLore(lore223);
    	dblock223.setItemMeta(dblockmeta223);
    	myInventory.setItem(8, dblock223);
    	
    	
    	ItemStack dblock2231 = new ItemStack(Material.TORCH);
    	ItemMeta dblockmeta2231 = dblock2231.getItemMeta();
    	dblockmeta2231.setDisplayName("" + ChatColor.GREEN + ChatColor.BOLD + "Torch" );
    	ArrayList<String> lore2231 = new ArrayList<String>();
        lore2231.add("Crafting:");
        lore2231.add("1 Low Grade Fuel");
        lore2231.add("1 Cloth");
        lore2231.add("1 Log");
        lore2231.add("------------");
        lore2231.add("Torches are a source of light.");
        dblockmeta2231.setLore(lore2231);
    	dblock2231.setItemMeta(dblockmeta2231);
    	myInventory.setItem(9, dblock2231);
    	
    
    	//wood stair
        ItemStack dblock22311 = new ItemStack(Material.WOOD_STAIRS);
        ItemMeta dblockmeta22311 = dblock22311.getItemMeta();
        dblockmeta22311.setDisplayName("" + ChatColor.GREEN + ChatColor.BOLD + "Wood Barricade" );
        ArrayList<String> lore22311 = new ArrayList<String>();
        lore22311.add("Crafting:");
        lore22311.add("30 Wood");
        lore22311.add("------------");
        lore22311.add("You can use wood berricades to");
        lore22311.add("provide cover in a gun fight");
        dblockmeta22311.setLore(lore22311);
        dblock22311.setItemMeta(dblockmeta22311);
        myInventory.setItem(2, dblock22311);
    	//low grade fuel
    	ItemStack dblock22 = new ItemStack(Material.CAULDRON_ITEM);
    	ItemMeta dblockmeta22 = dblock22.getItemMeta();
    	dblockmeta22.setDisplayName("" + ChatColor.GREEN + ChatColor.BOLD + "Low Grade Fuel" );
    	ArrayList<String> lore22 = new ArrayList<String>();
        lore22.add("Crafting:");
        lore22.add("2 Animal fat");
        lore22.add("1 Cloth");
        lore22.add("------------");
        lore22.add("Low Grade Fuel is for crafting a");
        lore22.add("Furnace, Explosives and Torches");
        dblockmeta22.setLore(lore22);
    	dblock22.setItemMeta(dblockmeta22);
    	myInventory.setItem(0, dblock22);
    	//wooden shelter
    	ItemStack dblock2 = new ItemStack(Material.LOG);
    	ItemMeta dblockmeta2 = dblock2.getItemMeta();
    	dblockmeta2.setDisplayName("" + ChatColor.GREEN + ChatColor.BOLD + "Wooden Shelter" );
    	ArrayList<String> lore = new ArrayList<String>();
        lore.add("Crafting:");
        lore.add("50 Wood Logs");
        lore.add("------------");
        lore.add("A wooden shelter is a small house");
        lore.add("used to survive the night");
        dblockmeta2.setLore(lore);
    	dblock2.setItemMeta(dblockmeta2);
    	myInventory.setItem(1, dblock2);
    	//stonehatchet
    	ItemStack dblock9 = new ItemStack(Material.STONE_AXE);
    	ItemMeta dblockmeta9 = dblock9.getItemMeta();
    	dblockmeta9.setDisplayName("" + ChatColor.GREEN + ChatColor.BOLD + "Stone Hatchet" );
    	ArrayList<String> lore9 = new ArrayList<String>();
        lore9.add("Crafting:");
        lore9.add("20 Wood Logs");
        lore9.add("1 Stone");
        lore9.add("------------");
        lore9.add("With a hatchet you break");
        lore9.add("faster");
        dblockmeta9.setLore(lore9);
    	dblock9.setItemMeta(dblockmeta9);
    	myInventory.setItem(3, dblock9);
    	
    	
    	
    	//bed
    	ItemStack dblock5 = new ItemStack(Material.BED);
    	ItemMeta dblockmeta5 = dblock5.getItemMeta();
    	dblockmeta5.setDisplayName("" + ChatColor.GREEN + ChatColor.BOLD + "Bed" );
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
    	//furnace
    	ItemStack dblock8 = new ItemStack(Material.FURNACE);
    	ItemMeta dblockmeta8 = dblock5.getItemMeta();
    	dblockmeta8.setDisplayName("" + ChatColor.GREEN + ChatColor.BOLD + "Furnace" );
    	ArrayList<String> lore8 = new ArrayList<String>();
        lore8.add("Crafting:");
        lore8.add("15 Stone");
        lore8.add("20 Wood Logs");
        lore8.add("10 Low Grade Fuel");
        lore8.add("------------");
        lore8.add("You can cook food");
        lore8.add("And ores with a funace");
        dblockmeta8.setLore(lore8);
    	dblock8.setItemMeta(dblockmeta8);
    	myInventory.setItem(7, dblock8);
    	
    	ItemStack dblock7 = new ItemStack(Material.STAINED_GLASS_PANE);
    	ItemMeta dblockmeta7 = dblock7.getItemMeta();
    	dblockmeta7.setDisplayName(""+ ChatColor.BLUE + ChatColor.BOLD + "↓BluePrints↓");
    	dblock7.setItemMeta(dblockmeta7);
    	
    	
    	myInventory.setItem(36, dblock7);
    	myInventory.setItem(37, dblock7);
    	myInventory.setItem(38, dblock7);
    	myInventory.setItem(39, dblock7);
    	myInventory.setItem(40, dblock7);
    	myInventory.setItem(41, dblock7);
    	myInventory.setItem(42, dblock7);
    	myInventory.setItem(43, dblock7);
    	myInventory.setItem(44, dblock7);
    	// The menu opens here, before the storage box and metal door are put in slots 4 and 6;
    	// they are set afterwards on the same inventory object.
    	e.getWhoClicked().openInventory(myInventory);
    	
    	
    	
    	//woodenbox
          ItemStack dblock21 = new ItemStack(Material.CHEST);
          ItemMeta dblockmeta21 = dblock21.getItemMeta();
          dblockmeta21.setDisplayName("" + ChatColor.GREEN + ChatColor.BOLD + "Wood Storage Box" );
          ArrayList<String> lore1 = new ArrayList<String>();
          lore1.add("Crafting:");
          lore1.add("30 Wood Logs");
          lore1.add("------------");
          lore1.add("You can put items");
          lore1.add("In a storage box");
          dblockmeta21.setLore(lore1);
          dblock21.setItemMeta(dblockmeta21);
          myInventory.setItem(4, dblock21);	
          
         //metal door
          ItemStack dblock211 = new ItemStack(Material.IRON_DOOR);
          ItemMeta dblockmeta211 = dblock211.getItemMeta();
          dblockmeta211.setDisplayName("" + ChatColor.GREEN + ChatColor.BOLD + "Metal Door" );
          ArrayList<String> lore11 = new ArrayList<String>();
          lore11.add("Crafting:");
          lore11.add("200 Metal Fragments");
          lore11.add("------------");
          lore11.add("A metal door protects");
          lore11.add("your house and resources");
          dblockmeta211.setLore(lore11);
          dblock211.setItemMeta(dblockmeta211);
          myInventory.setItem(6, dblock211);	
         
    }
    }
    
    
    @EventHandler 
    public void GunCrafting(InventoryClickEvent e) {
    	
    	if(!e.getInventory().getName().equalsIgnoreCase(""+ ChatColor.GREEN + ChatColor.BOLD + "Crafting Paper")) {
    		return;
    	}
    	
    	
    	if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
    		return;
    	}else if (e.getCurrentItem().getItemMeta().getDisplayName().contains(""+ ChatColor.GREEN + ChatColor.BOLD + "Weapons") ){
    	
    	// A click on Weapons swaps to the nine-slot Weapon Menu, with Melee, Guns, Explosives and
    	// Ammo on odd slots and panes between; onWeaponMenuClick locks its slots and GunMenu
    	// handles the Guns entry.
    	e.getWhoClicked().closeInventory();
    	Player p = (Player) e.getWhoClicked();
    	final Inventory myInventory = Bukkit .createInventory(null,  9 , "" + ChatColor.GREEN + ChatColor.BOLD + "Weapon Menu");
    	
    	ItemStack dblock2 = new ItemStack(Material.STONE_AXE);
    	ItemMeta dblockmeta2 = dblock2.getItemMeta();
    	dblockmeta2.setDisplayName("" + ChatColor.GREEN + ChatColor.BOLD + "Melee" );
    	dblock2.setItemMeta(dblockmeta2);
    	myInventory.setItem(1, dblock2);
    	
    	
    	
    	ItemStack dblock = new ItemStack(Material.STONE_HOE);
    	ItemMeta dblockmeta = dblock.getItemMeta();
    	dblockmeta.setDisplayName("" + ChatColor.GREEN + ChatColor.BOLD + "Guns" );
    	dblock.setItemMeta(dblockmeta);
    	myInventory.setItem(3, dblock);
    	p.openInventory(myInventory);
    	
    	
    	
    	ItemStack dblock3 = new ItemStack(Material.TNT);
    	ItemMeta dblockmeta3 = dblock3.getItemMeta();
    	dblockmeta3.setDisplayName("" + ChatColor.GREEN + ChatColor.BOLD + "Explosives" );
    	dblock3.setItemMeta(dblockmeta3);
    	myInventory.setItem(5, dblock3);
    	
    	
    	
    	ItemStack dblock4 = new ItemStack(Material.SNOW_BALL);
    	ItemMeta dblockmeta4 = dblock4.getItemMeta();
    	dblockmeta4.setDisplayName("" + ChatColor.GREEN + ChatColor.BOLD + "Ammo" );
    	dblock4.setItemMeta(dblockmeta4);
    	myInventory.setItem(7, dblock4);
    	
    	
    	
    	ItemStack dblock7 = new ItemStack(Material.STAINED_GLASS_PANE);
    	ItemMeta dblockmeta7 = dblock7.getItemMeta();
    	dblockmeta7.setDisplayName(""+ ChatColor.GREEN + ChatColor.BOLD);
    	dblock7.setItemMeta(dblockmeta7);
    	
    	myInventory.setItem(0, dblock7);
    	myInventory.setItem(2, dblock7);
    	myInventory.setItem(4, dblock7);
    	myInventory.setItem(6, dblock7);
    	myInventory.setItem(8, dblock7);
    	p.openInventory(myInventory);
    	
    }
    	 
    }
    
    @EventHandler
   	public void GunMenu(InventoryClickEvent e) {
       	
       	// Reached from the Weapon Menu; the Guns menu it opens is locked by onWeaponMenuClick.
       	if(!e.getInventory().getName().equalsIgnoreCase(""+ ChatColor.GREEN + ChatColor.BOLD + "Weapon Menu")) {
       		return;
       	}
       	
       	
       	if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
       		return;
       	}else if (e.getCurrentItem().getItemMeta().getDisplayName().contains(""+ ChatColor.GREEN + ChatColor.BOLD + "Guns") ){
       	
       	e.getWhoClicked().closeInventory();
       	
       	
       	
       	Player p = (Player) e.getWhoClicked();
    	final Inventory myInventory = Bukkit .createInventory(null,  9 , "" + ChatColor.GREEN + ChatColor.BOLD + "Guns");
    	
    	
    	// unlocked through the "rock" list
    	if (rock.contains(p.getName())) {
    	// The check compares the player's current name with the names stored in rock.
    	ItemStack dblock2 = new ItemStack(Material.STONE_HOE);
    	ItemMeta dblockmeta2 = dblock2.getItemMeta();
    	dblockmeta2.setDisplayName("" + ChatColor.GREEN + ChatColor.BOLD + "p90 Pistol" );
    	dblock2.setItemMeta(dblockmeta2);
    	myInventory.setItem(1, dblock2);
    	}else {
    	// Without the name, slot 1 shows a red placeholder in place of the gun.
    	ItemStack dblock2 = new ItemStack(Material.REDSTONE_BLOCK);
    	ItemMeta dblockmeta2 = dblock2.getItemMeta();
    	dblockmeta2.setDisplayName("" + ChatColor.RED + ChatColor.BOLD + "Use blueprint to unlock!" );
    	dblock2.setItemMeta(dblockmeta2);
    	myInventory.setItem(1, dblock2);
    	
    	}
    	
    	
    	
    	
    	
    	// Slots 3, 5 and 7 repeat the Weapon Menu entries, so the Guns menu keeps the same layout.
    	ItemStack dblock = new ItemStack(Material.STONE_HOE);
    	ItemMeta dblockmeta = dblock.getItemMeta();
    	dblockmeta.setDisplayName("" + ChatColor.GREEN + ChatColor.BOLD + "Guns" );
    	dblock.setItemMeta(dblockmeta);
    	myInventory.setItem(3, dblock);
    	p.openInventory(myInventory);
    	
    	
    	
    	ItemStack dblock3 = new ItemStack(Material.TNT);
    	ItemMeta dblockmeta3 = dblock3.getItemMeta();
    	dblockmeta3.setDisplayName("" + ChatColor.GREEN + ChatColor.BOLD + "Explosives" );
    	dblock3.setItemMeta(dblockmeta3);
    	myInventory.setItem(5, dblock3);
    	
    	
    	
    	ItemStack dblock4 = new ItemStack(Material.SNOW_BALL);
    	ItemMeta dblockmeta4 = dblock4.getItemMeta();
    	dblockmeta4.setDisplayName("" + ChatColor.GREEN + ChatColor.BOLD + "Ammo" );
    	dblock4.setItemMeta(dblockmeta4);
    	myInventory.setItem(7, dblock4);
    	
    	
    	
    	ItemStack dblock7 = new ItemStack(Material.STAINED_GLASS_PANE);
    	ItemMeta dblockmeta7 = dblock7.getItemMeta();
    	dblockmeta7.setDisplayName(""+ ChatColor.GREEN + ChatColor.BOLD);
    	dblock7.setItemMeta(dblockmeta7);
    	
    	myInventory.setItem(0, dblock7);
    	myInventory.setItem(2, dblock7);
    	myInventory.setItem(4, dblock7);
    	myInventory.setItem(6, dblock7);
    	myInventory.setItem(8, dblock7);
    	
    	p.openInventory(myInventory);
    	
       	}
   	}
    
    
    
    
    
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) throws Exception {
    	 // Every join adds one more Crafting Paper, even for a player who already holds one;
    	 // addItem may stack it onto an identical paper.
    	 Player p = event.getPlayer();
         ItemStack dblock2 = new ItemStack(Material.PAPER);
  		ItemMeta dblockmeta2 = dblock2.getItemMeta();
  		dblockmeta2.setDisplayName("" + ChatColor.GREEN + ChatColor.BOLD + "Crafting Paper");
  		dblock2.setItemMeta(dblockmeta2);
  		p.getInventory().addItem(dblock2);
       
    }
    
    
 // Remove arrows when they hit
 	@EventHandler(priority = EventPriority.NORMAL)
 	public void onProjectileHit(ProjectileHitEvent event) {
 	    Entity entity = event.getEntity();
 	    // Every arrow is removed on impact, whoever shot it; this also ends the gun's particle
 	    // task, whose arrow then fails isValid. onProjectileHitEvent performs the same removal
 	    // through an instanceof check, so both run on each hit.
 	    if (entity.getType() == EntityType.ARROW) {
 	        entity.remove();
 	    }
 	}
 	    // stone hoe gun: shoot while durability allows, otherwise reload
 	  @EventHandler
      public boolean onGunInteract(final PlayerInteractEvent event) {
          final Player p = event.getPlayer();
          // A player in a reload countdown is ignored for every interaction, before the action is
          // even looked at.
          if (cooldownTime.containsKey(p)) {
              return true;
          }
          Inventory pi = p.getInventory();
          final Arrow arrow;
          // Ammo is plain seeds; containsAtLeast compares against this unnamed stack, so seeds
          // must match it to count.
          ItemStack ammo = new ItemStack(Material.SEEDS);
          if (event.getAction()==Action.RIGHT_CLICK_AIR||event.getAction()==Action.RIGHT_CLICK_BLOCK) {
              if ((p.getItemInHand().getType() == Material.STONE_HOE )&&(pi.containsAtLeast(ammo, 1))) {
                  // Durability serves as the magazine: each shot adds 25, and firing is allowed up
                  // to 131. From 0 the shots fire at 0, 25, 50, 75, 100 and 125, leaving 150, so a
                  // full gun holds six shots and the next click reloads.
                  if (p.getItemInHand().getDurability() <= 131) {
              		event.setCancelled(true);
              		p.getItemInHand().setDurability((short) (p.getItemInHand().getDurability() + 25));
              		// One seed is spent per shot, and updateInventory sends the new durability and
              		// seed count to the client.
              		pi.removeItem(new ItemStack(Material.SEEDS, 1));
              		p.updateInventory();
                      p.playEffect(p.getEyeLocation(), Effect.SMOKE, 1);
                      p.playSound(p.getLocation(), Sound.EXPLODE, 1.0f, 2.0f);
                      arrow = p.launchProjectile(Arrow.class);
                      // The launch velocity is tripled, keeping the direction the player faces.
                      arrow.setVelocity(arrow.getVelocity().multiply(3));
                      new BukkitRunnable() {
                        	  
                  
                          @Override
                          public void run() {
                              // The trail task runs every tick and cancels once the arrow lands,
                              // dies or is no longer valid; while the arrow flies it calls
                              // ParticleEffects.sendToLocation at the arrow's position.
                              if (arrow.isOnGround() || arrow.isDead() || !arrow.isValid()) {
                                  cancel();
                              }
                              else {
                            	  ParticleEffects.sendToLocation(ParticleEffects.FIREWORK_SPARK, arrow.getLocation(), 0.1f, 0.1f, 0.1f, 0.1f, 1);
                              }
                          }
                      }.runTaskTimer(this, 0L, 1L);
          			
                  }else if ((p.getItemInHand().getType() == Material.STONE_HOE ) && (pi.containsAtLeast(ammo, 1)) && 	p.getItemInHand().getDurability() >= 130){
                      // A reload also needs a seed in the inventory but spends none. The player is
                      // locked for five counts of 20 ticks: the countdown first runs after 20
                      // ticks and removes both map entries when it reaches 0, at tick 100.
                      this.cooldownTime.put(p, 5);
                      this.cooldownTask.put(p, new BukkitRunnable() {
                          @Override
                          public void run() {
                        	  // The count goes 5 to 4 at tick 20, then 3, 2 and 1, and reaches 0
                        	  // at tick 100, where both entries go and the task cancels itself.
                        	  cooldownTime.put(p, cooldownTime.get(p) - 1);
                              if (cooldownTime.get(p) == 0) {
                       
                            	  	cooldownTime.remove(p);
                            	  	cooldownTask.remove(p);
                                  cancel();
                              	
                              }	
                          }
                      });
                      this.cooldownTask.get(p).runTaskTimer(this, 20L, 20L);
                      // The gun being reloaded, kept so that the steps below change it alone.
                      final ItemStack gun = p.getItemInHand();
                  	
            		// Six tasks lower durability to 100, 80, 60, 40, 20 and 0 at ticks 0 to 100,
            		// with a click sound each, so the bar refills as the cooldown runs and the gun
            		// is full again when it ends.
            		getServer().getScheduler().runTaskLater(this, new Runnable() {
                        @Override
                        public void run() {
                            // These steps change the gun at each tick, even when the player has
                            // switched to another item during the reload.
                            gun.setDurability((short) 100);
                            p.playSound(p.getLocation(), Sound.CLICK, 1.0f, 2.0f);
                        }
                    }, 0L);
                    getServer().getScheduler().runTaskLater(this, new Runnable() {
                        @Override
                        public void run() {
                            gun.setDurability((short) 80);
                            p.playSound(p.getLocation(), Sound.CLICK, 1.0f, 2.0f);
                        }
                    }, 20L);
                    getServer().getScheduler().runTaskLater(this, new Runnable() {
                        @Override
                        public void run() {
                            gun.setDurability((short) 60);
                            p.playSound(p.getLocation(), Sound.CLICK, 1.0f, 2.0f);
                        }
                    }, 40L);
                    getServer().getScheduler().runTaskLater(this, new Runnable() {
                        @Override
                        public void run() {
                            gun.setDurability((short) 40);
                            p.playSound(p.getLocation(), Sound.CLICK, 1.0f, 2.0f);
                        }
                    }, 60L);
                    getServer().getScheduler().runTaskLater(this, new Runnable() {
                        @Override
                        public void run() {
                            gun.setDurability((short) 20);
                            p.playSound(p.getLocation(), Sound.CLICK, 1.0f, 2.0f);
                        }
                    }, 80L);
                    getServer().getScheduler().runTaskLater(this, new Runnable() {
                        @Override
                        public void run() {
                            gun.setDurability((short) 0);
                            p.playSound(p.getLocation(), Sound.CLICK, 1.0f, 2.0f);
                        }
                    }, 100L);
                  }
              }
          }
          return true;
      }
	@EventHandler
    public void onLogBreak(BlockBreakEvent evt) {
        Player player = evt.getPlayer();
        Block block = evt.getBlock();
       
        
   
        if (block.getType() == Material.LOG  ) {
        	// Logs with data 0 or 1 never break: the break is cancelled, the block stays, and one
        	// plain log goes to the breaker each time. Logs with other data values break normally.
        	if(block.getData() <= 1) {
        	evt.setCancelled(true);
        	ItemStack log = new ItemStack(Material.LOG,1);
        	player.getInventory().addItem(log);
			player.updateInventory();
			return;
        	}
	    }
	}
	
	@EventHandler
	public void onProjectileHitEvent(ProjectileHitEvent event) {
	   if(event.getEntity() instanceof Arrow) {
	      Arrow arrow = (Arrow) event.getEntity();
	      arrow.remove();
	   }
	}
	
	@SuppressWarnings("deprecation")
	public static void regenerateChests()
	{
	    // The refill walks the loaded chunks of each online player's world, so a world with two
	    // players is processed twice, each pass clearing and refilling again; worlds with no
	    // players are skipped.
	    for (Player player : Bukkit.getOnlinePlayers())
	    {
	    	   for (Chunk chunk : player.getWorld().getLoadedChunks())
	 	      {
	 	        for (BlockState tileEntity : chunk.getTileEntities())
	 	        {
	 	          // Only chest tile entities are touched; any other tile entity in the chunk is
	 	          // passed over.
	 	          if (!(tileEntity instanceof Chest)) {
	 	            continue;
	 	          }
	 	          Chest chest = (Chest)tileEntity;
	 	          
	 	      Random random = new Random();
	 	      // nextInt(26) gives slots 0 to 25; the three draws can coincide, and a later setItem
	 	      // then replaces an earlier one, leaving fewer than three items.
	 	      final int slot1 = random.nextInt(26);
	 	      final int slot2 = random.nextInt(26);
	 	      final int slot3 = random.nextInt(26);
	 	      
	 	      final Material[] items = new Material[] { Material.WOOD_SWORD, Material.STONE_SWORD, Material.WOOD_AXE, Material.STONE_AXE, Material.LEATHER_HELMET, Material.LEATHER_CHESTPLATE, Material.LEATHER_LEGGINGS, Material.LEATHER_BOOTS, Material.IRON_HELMET, Material.IRON_LEGGINGS, Material.IRON_BOOTS, Material.IRON_CHESTPLATE };
	 	      // Each chest is emptied before the refill, so whatever it held is lost at every
	 	      // dawn.
	 	      chest.getInventory().clear();
	 	      chest.getInventory().setItem(slot1, new ItemStack(items[random.nextInt(items.length)]));
	 	      chest.getInventory().setItem(slot2, new ItemStack(items[random.nextInt(items.length)]));
	 	      chest.getInventory().setItem(slot3, new ItemStack(items[random.nextInt(items.length)]));
	 	        }
	 	      }
	     }
	   }
	
	 @Override
	    public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
	        // Only a player can set the point, since the coordinates come from their own location;
	        // any other sender or label returns false, which makes Bukkit show the command's
	        // usage.
	        if (sender instanceof Player) {
	            Player player = (Player) sender;
	            if (commandLabel.equalsIgnoreCase("airdrop1")) {
	                player.sendMessage(ChatColor.GREEN+"Airdrop1 location set!");
	                // Block coordinates are stored as ints, which the dawn task reads back with
	                // getInt.
	                getConfig().set("airdrop1.x", player.getLocation().getBlockX());
	                getConfig().set("airdrop1.y", player.getLocation().getBlockY());
	                getConfig().set("airdrop1.z", player.getLocation().getBlockZ());
	                saveConfig();
	    			return true;
	    	    	
	    			}else
	                return false;
	        }
	        return false;
	    }
	 
	 
	 // zombie drop a blueprint
		@EventHandler
		public void onZombieDeath(EntityDeathEvent e) {
			if(e.getEntityType().equals(EntityType.ZOMBIE)) {
				// Zombie drops are always cleared, so only the blueprints below can fall.
				e.getDrops().clear();
				
				Random random = new Random();
	         	// The shared dropChance key applies here as well, with 25 only as the fallback.
	         	// The pistol blueprint rolls only after the shotgun one succeeds, so at 25 it
	         	// drops with 0.25 × 0.25 = 0.0625.
	         	double chance = getConfig().getDouble("dropChance", 25) / 100;
	         	if (random.nextDouble() <= chance) {
		        	ItemStack dblock8 = new ItemStack(Material.PAPER);
		    		ItemMeta dblockmeta8 = dblock8.getItemMeta();
		    		dblockmeta8.setDisplayName("" + ChatColor.BLUE + ChatColor.BOLD + "Blueprint: Shotgun");
		      		ArrayList<String> lore8 = new ArrayList<String>();
		            lore8.add("Usage:");
		            lore8.add("Right click to");
		            lore8.add("get crafting recipe");
		            dblockmeta8.setLore(lore8);
		    		dblock8.setItemMeta(dblockmeta8);
		    		e.getDrops().add(dblock8);
		    		Random random1 = new Random();
		         	double chance1 = getConfig().getDouble("dropChance", 25) / 100;
		         	if (random1.nextDouble() <= chance1) {
		        	  ItemStack dblock81 = new ItemStack(Material.PAPER);
			    		ItemMeta dblockmeta81 = dblock81.getItemMeta();
			    		dblockmeta81.setDisplayName("" + ChatColor.BLUE + ChatColor.BOLD + "Blueprint: 9mm Pistol");
			      		ArrayList<String> lore81 = new ArrayList<String>();
			            lore81.add("Usage:");
			            lore81.add("Right click to");
			            lore81.add("get crafting recipe");
			            dblockmeta81.setLore(lore81);
			    		dblock81.setItemMeta(dblockmeta81);
			    		e.getDrops().add(dblock81);
		         	}
		         }
	        }
		} 

    @EventHandler
    public void onIronHoeInteract(PlayerInteractEvent event) throws Exception {
        final Player p = event.getPlayer();
        
        // Only with an iron hoe in hand and a right click does the scan run; it then walks every
        // entity in the player's world.
        if (p.getItemInHand().getType().equals(Material.IRON_HOE )){
        	 
        	 if (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) {
        		 
        		 final Player player = event.getPlayer();
                 
        		 for (final Entity entity : player.getWorld().getEntities()) {
                     // Location.equals compares world, coordinates, yaw and pitch exactly, so an
                     // entity is reported only when its location matches the eye location in all
                     // of these.
                     if (entity.getLocation().equals(player.getEyeLocation())) {
                         player.sendMessage("You're looking at an " + entity.getType() + "!");
                     }
                 }
            	    
 	     		return;
 	    }
            	   
            }
     }
    
    
    
    
    
    // drop items on destroy
  	
  	@EventHandler(priority = EventPriority.NORMAL)
  	public void onCobblestoneBreak(BlockBreakEvent e) {
  		final Block block = e.getBlock();
  		Player player = e.getPlayer();
  	    if(e.getBlock().getType().equals(Material.COBBLESTONE)) {
  	    			// The block is cleared by hand and the break is cancelled, so the player gets
  	    			// a named Stone item in the inventory instead of a normal drop.
  	    			block.setType(Material.AIR);
  	    				    			
  	    			ItemStack stone = new ItemStack(Material.COBBLESTONE, 1);
  	    			ItemMeta stoneMeta = stone.getItemMeta(); 
  	    			stoneMeta.setDisplayName("" + ChatColor.GRAY + ChatColor.BOLD + "Stone");
  	    			stone.setItemMeta(stoneMeta);			
  	    			player.getInventory().addItem(stone);
  	    			
  	      			e.setCancelled(true);
  	      			
  	      			// After 200 ticks, ten seconds, the same block is set back to cobblestone,
  	      			// making it a respawning source; whatever stands there by then is replaced.
  	      			new BukkitRunnable() {
  	      	            public void run() {

  	      	                	block.setType(Material.COBBLESTONE);
  	      	            }
  	      	          
  	      	        }.runTaskLater(this, 200);
  	      			
  	      			Random random = new Random();
  	      		// Iron drops at the block with the dropChance share, 25 when unset; gold rolls
  	      		// only after iron, with 50 as its fallback, so with the key unset gold comes with
  	      		// 0.25 × 0.5 = 0.125. A configured key sets both chances to that one value.
  	      		double chance = getConfig().getDouble("dropChance", 25) / 100;
  	         	if (random.nextDouble() <= chance) {
  	    			{
  	    				ItemStack iron = new ItemStack(Material.IRON_ORE,1);
  	    	    		ItemMeta ironMeta = iron.getItemMeta(); 
  	    	    		ironMeta.setDisplayName("" + ChatColor.GOLD + ChatColor.BOLD + "Iron");
  	    	    		iron.setItemMeta(ironMeta);
  	          				e.getBlock().getWorld().dropItem(e.getBlock().getLocation(), iron);
  	          				Random random2 = new Random();
  	    	            double chance2 = getConfig().getDouble("dropChance", 50) / 100;
  	    	         	if (random2.nextDouble() <= chance2) {
  	    	        		ItemStack gold = new ItemStack(Material.GOLD_ORE,1);
  	    	        		ItemMeta goldMeta = gold.getItemMeta(); 
  	    	        		goldMeta.setDisplayName("" + ChatColor.GOLD + ChatColor.BOLD + "Gold");
  	    	        		gold.setItemMeta(goldMeta);
  	    	         	e.getBlock().getWorld().dropItem(e.getBlock().getLocation(), gold);
  							}
  	    				}	
  	        		}	
  			}
  	    	}  
  	}
