// Stand-in for the Minecraft server's API (Bukkit of the 1.7 era), not the real host: a player takes the result of a crafting recipe.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;

public class CraftItemEvent extends Event {
}
