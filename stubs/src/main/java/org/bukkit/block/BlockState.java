// Stand-in for the Minecraft server's API (Bukkit of the 1.7 era), not the real host: a block that holds more than its type.
package org.bukkit.block;

public class BlockState {
}
