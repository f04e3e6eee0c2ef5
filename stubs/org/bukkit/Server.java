/*
 * Stand-in for the Minecraft server: loads the plug-in that plugin.yml names, enables it, hands it the commands
 * read from standard input ("SENDER /command args", SENDER being console or a player), ticks its scheduler
 * and disables it on "stop" or at the end of the input. The players named as arguments are operators.
 */
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * In Bukkit, Server is an interface that the server software implements; here it is a class that a
 * test or main builds and drives.
 */
public class Server
{
    private final File PluginsFolder;
    private final PrintStream Out;
    private final List<String> Operators;
    private final Map<String, Player> Players = new HashMap<>();
    private JavaPlugin Plugin;

    public Server(File pluginsFolderEntry, PrintStream outEntry, String... operatorsEntry)
    {
        PluginsFolder = pluginsFolderEntry;
        Out = outEntry;
        Operators = Arrays.asList(operatorsEntry);
    }

    public void start() throws Exception
    {
        URL description = Server.class.getClassLoader().getResource("plugin.yml");
        Map<?, ?> plugin;
        try (InputStream descriptionStream = description.openStream())
        {
            plugin = new Yaml().load(descriptionStream);
        }
        String main = plugin.get("main").toString();

        Bukkit.ConsoleSender = new CommandSender("console", true, Out);
        Bukkit.Scheduler = new BukkitScheduler();
        Bukkit.PluginCommands.clear();
        for (Object name : ((Map<?, ?>) plugin.get("commands")).keySet())
        {
            Bukkit.PluginCommands.put(name.toString(), new PluginCommand());
        }

        // Each start loads the plug-in's classes anew, as a server does for each plug-in
        String pluginPackage = main.substring(0, main.lastIndexOf('.') + 1);
        ClassLoader loader = new URLClassLoader(new URL[] { new URL(description, ".") }, Server.class.getClassLoader())
        {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
            {
                synchronized (getClassLoadingLock(name))
                {
                    Class<?> loaded = findLoadedClass(name);
                    if (loaded == null && name.startsWith(pluginPackage))
                    {
                        loaded = findClass(name);
                    }
                    return loaded != null ? loaded : super.loadClass(name, resolve);
                }
            }
        };
        Plugin = (JavaPlugin) loader.loadClass(main).getDeclaredConstructor().newInstance();
        Plugin.init(new File(PluginsFolder, plugin.get("name").toString()));
        Plugin.onEnable();
    }

    public void dispatch(String line)
    {
        String[] words = line.trim().split("\\s+");
        if (words.length < 2 || !words[1].startsWith("/"))
        {
            Out.println("Usage: <console|player> /<command> [arguments]");
            return;
        }
        CommandSender sender = words[0].equals("console") ? Bukkit.ConsoleSender
            : Players.computeIfAbsent(words[0], name -> new Player(name, Operators.contains(name), Out));
        String label = words[1].substring(1);
        PluginCommand command = Bukkit.getPluginCommand(label.toLowerCase());
        if (command == null)
        {
            sender.sendMessage("Unknown command: /".concat(label));
            return;
        }
        command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
    }

    public void stop()
    {
        // Only onDisable is called here, and queued tasks stay in the scheduler, whereas a Bukkit
        // server also cancels a disabled plug-in's tasks.
        Plugin.onDisable();
    }

    public static void main(String[] arguments) throws Exception
    {
        Server server = new Server(new File("plugins"), System.out, arguments);
        server.start();

        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() ->
        {
            Scanner input = new Scanner(System.in, StandardCharsets.UTF_8);
            while (input.hasNextLine())
            {
                lines.add(input.nextLine());
            }
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();

        // A tick is 50 ms; the tasks and the commands run on this thread
        long startTime = System.nanoTime();
        long ticks = 0;
        for (String line = ""; !line.trim().equals("stop"); line = Objects.requireNonNullElse(lines.poll(50, TimeUnit.MILLISECONDS), ""))
        {
            if (!line.isBlank())
            {
                server.dispatch(line);
            }
            long now = (System.nanoTime() - startTime) / 50_000_000L;
            Bukkit.Scheduler.tick(now - ticks);
            ticks = now;
        }
        server.stop();
    }
}
