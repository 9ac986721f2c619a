// Stand-in for the Minecraft server's API (Bukkit of the 1.7 era), not the real host: a task that can schedule and cancel itself.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	private BukkitTask task;

	public BukkitTask runTaskLater(JavaPlugin plugin, long delay) {
		task = Bukkit.getServer().getScheduler().schedule(this, delay, 0);
		return task;
	}

	public BukkitTask runTaskTimer(JavaPlugin plugin, long delay, long period) {
		task = Bukkit.getServer().getScheduler().schedule(this, delay, period);
		return task;
	}

	public void cancel() {
		task.cancel();
	}
}
