/* Stand-in for the Bukkit API (org.bukkit.scheduler.BukkitScheduler): tasks wait a number of ticks, run by the server's thread. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler
{
    private final TreeMap<Long, List<Runnable>> Tasks = new TreeMap<>();
    private long CurrentTick;

    /**
     * Returns no BukkitTask, unlike Bukkit, so a task cannot be cancelled.
     */
    public void runTaskLater(Plugin plugin, Runnable task, long delay)
    {
        Tasks.computeIfAbsent(CurrentTick + delay, tick -> new ArrayList<>()).add(task);
    }

    // Called by the server: time goes on by the given ticks and the tasks that fall due run in order
    public void tick(long ticks)
    {
        CurrentTick += ticks;
        while (!Tasks.isEmpty() && Tasks.firstKey() <= CurrentTick)
        {
            Tasks.pollFirstEntry().getValue().forEach(Runnable::run);
        }
    }
}
