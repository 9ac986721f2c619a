// Stand-in for the Minecraft server's API (Bukkit of the 1.7 era), not the real host: a task the scheduler runs once or every period of ticks.
package org.bukkit.scheduler;

public class BukkitTask {
	private static int nextId = 1;
	private final int taskId = nextId++;
	final Runnable runnable;
	long due;
	final long period;
	boolean cancelled;

	BukkitTask(Runnable runnable, long due, long period) {
		this.runnable = runnable;
		this.due = due;
		this.period = period;
	}

	public int getTaskId() {
		return taskId;
	}

	public void cancel() {
		cancelled = true;
	}
}
