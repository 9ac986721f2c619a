// Stand-in for the Minecraft server's API (Bukkit of the 1.7 era), not the real host: runs the tasks that are due on each tick.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final Logger logger;
	private final List<BukkitTask> tasks = new ArrayList<>();
	private long currentTick;

	public BukkitScheduler(Logger logger) {
		this.logger = logger;
	}

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		return schedule(task, delay, period).getTaskId();
	}

	public BukkitTask runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
		return schedule(task, delay, 0);
	}

	/** A delay of 0 runs on the next tick; a period of 0 runs once. */
	BukkitTask schedule(Runnable runnable, long delay, long period) {
		BukkitTask task = new BukkitTask(runnable, currentTick + Math.max(1, delay), period);
		tasks.add(task);
		return task;
	}

	/** Runs every task that is due; one that throws is logged and the others go on. */
	public void tick() {
		currentTick++;
		for (BukkitTask task : new ArrayList<>(tasks)) {
			if (task.cancelled || task.due > currentTick) {
				continue;
			}
			try {
				task.runnable.run();
			} catch (Throwable e) {
				logger.log(Level.WARNING, "Task " + task.getTaskId() + " generated an exception", e);
			}
			if (task.period > 0) {
				task.due += task.period;
			} else {
				task.cancel();
			}
		}
		tasks.removeIf(task -> task.cancelled);
	}
}
