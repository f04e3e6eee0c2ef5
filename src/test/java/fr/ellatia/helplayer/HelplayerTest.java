/*
 * Runs the Helplayer plug-in inside the in-process Server and checks what its commands print and
 * what it leaves on disk. Each test starts a server on a fresh temporary plugins folder, sends it
 * lines shaped as "sender /command args" and compares the text captured from one shared output
 * buffer. The helpers start and run clear that buffer first, so each returns only the output of
 * its own step; what stop prints stays there until the next reset. Only "admin" is passed as an
 * operator, so bob shows what a player without permission sees, and console shows what a
 * non-player sees. write seeds files in the data folder before start, and
 * Bukkit.getScheduler().tick moves time forward by hand.
 */
package fr.ellatia.helplayer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each test runs the plug-in in the stand-in server, as a Minecraft server loads it from plugin.yml
class HelplayerTest
{
    /**
     * JUnit gives each test an empty folder, so no data file carries over between tests; a test
     * that starts twice reuses it, which is how a saved PHS.yml gets read back.
     */
    @TempDir
    File pluginsFolder;

    /**
     * Shared by every server this class starts, so every sender's lines land in it in the order
     * they are printed.
     */
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private Server server;

    private String start() throws Exception
    {
        output.reset();
        // Only admin is an operator; any other player name, such as bob, is created on first use
        // with no permission, while the console holds all of them.
        server = new Server(pluginsFolder, new PrintStream(output, true, StandardCharsets.UTF_8), "admin");
        server.start();
        // Returns the enable output, such as the success line and the messages about entries
        // dropped on load.
        return output.toString(StandardCharsets.UTF_8);
    }

    private String run(String... lines)
    {
        output.reset();
        for (String line : lines)
        {
            // Lines run one after another on this thread, so a later line sees what an earlier one
            // changed, for example /phadd followed by /phset.
            server.dispatch(line);
        }
        return output.toString(StandardCharsets.UTF_8);
    }

    private void write(String file, String text) throws Exception
    {
        // Creates the plug-in's data folder first, so a seeded file exists before enable reads it.
        new File(pluginsFolder, "Helplayer").mkdirs();
        Files.writeString(new File(pluginsFolder, "Helplayer/".concat(file)).toPath(), text);
    }

    @Test
    void enableWritesDefaultFiles() throws Exception
    {
        assertTrue(start().contains("console: [§aHelplayer§f] Enabled successfully"));
        assertTrue(new File(pluginsFolder, "Helplayer/config.yml").exists());
        // PHS.yml is written on enable even when no entry exists yet.
        assertTrue(new File(pluginsFolder, "Helplayer/PHS.yml").exists());
    }

    @Test
    void phaddWaitsForALink() throws Exception
    {
        start();
        // An entry added without a link stays hidden from /ph until /phset gives it one, and names
        // clash regardless of case, since "wiki" is refused once "Wiki" exists.
        assertTrue(run("admin /phadd Wiki").contains("admin: [§aHelplayer§f] Le PH Wiki a bien été crée."));
        assertTrue(run("bob /ph Wiki").contains("Le PH Wiki n'existe pas"));
        assertTrue(run("admin /phset Wiki link https://example.org").contains("Le PH Wiki a été crée avec succès."));
        assertTrue(run("admin /phadd wiki").contains("Il existe déjà un PH portant ce nom."));
    }

    @Test
    void phsetChangesDescNameAndLink() throws Exception
    {
        start();
        run("admin /phadd Wiki", "admin /phset Wiki link https://example.org/wiki");
        // The words after the field name become the value, and "&a" comes back translated, as the
        // /ph line below shows.
        assertTrue(run("admin /phset Wiki desc Le &awiki du serveur").contains("La description du PH Wiki a été mise à jour"));
        assertTrue(run("admin /phset Wiki name Guide").contains("Le PH Wiki est devenu Guide"));
        assertTrue(run("admin /phset Guide link https://example.org/guide").contains("Le lien du PH Guide a été mis à jour."));
        // A player sees "name : desc" followed by the clickable link in brackets.
        assertEquals("bob: Guide : Le §awiki du serveur [https://example.org/guide]\n", run("bob /ph Guide"));

        String usage = "/phset <phName> <name/link/desc> <value>";
        // An unknown field and a missing value both give the usage line.
        assertTrue(run("admin /phset Guide colour red").contains(usage));
        assertTrue(run("admin /phset Guide desc").contains(usage));
        // After the rename the old name no longer resolves.
        assertTrue(run("admin /phset Wiki desc x").contains("Le PH Wiki n'existe pas, peut-être a t-il été supprimé."));
    }

    @Test
    void phremRemovesAnEntry() throws Exception
    {
        start();
        run("admin /phadd Wiki", "admin /phset Wiki link https://example.org");
        assertTrue(run("admin /phrem Wiki").contains("Le PH Wiki à été supprimé avec succès."));
        assertTrue(run("admin /phrem Wiki").contains("Le PH Wiki n'existe pas"));
        assertTrue(run("admin /phrem").contains("/phrem <phName>"));
    }

    @Test
    void phShowsAClickableLineToPlayers() throws Exception
    {
        start();
        run("admin /phadd Wiki", "admin /phset Wiki link https://example.org");
        assertEquals("bob: Wiki [https://example.org]\n", run("bob /ph wiki"));
        assertTrue(run("bob /ph Nope").contains("Le PH Nope n'existe pas"));
        assertTrue(run("bob /ph").contains("/ph <phName>"));
        // The console gets no output at all, because /ph answers only players.
        assertEquals("", run("console /ph Wiki"));
    }

    @Test
    void phlistShowsThePage() throws Exception
    {
        start();
        assertTrue(run("bob /phlist").contains("Aucune aide n'est disponible, contactez le staff."));
        run("admin /phadd Wiki", "admin /phset Wiki link https://example.org");
        // The page header comes first, then one line per entry; an entry without a description
        // shows only its name and link.
        assertEquals("bob: [§aHelplayer§f] Affichage de la page 1/1 : \nbob: Wiki [https://example.org]\n", run("bob /phlist"));
        assertEquals("", run("console /phlist"));
    }

    @Test
    void disableSavesTheListForTheNextStart() throws Exception
    {
        start();
        run("admin /phadd Wiki", "admin /phset Wiki link https://example.org", "admin /phset Wiki desc Le wiki",
            "admin /phadd Map", "admin /phset Map link https://example.org/map", "admin /phset Map desc Le \"plan\" C:\\maps");
        // stop calls onDisable, which writes PHS.yml; its output is read straight from the buffer
        // because no helper has reset it.
        server.stop();
        assertTrue(output.toString(StandardCharsets.UTF_8).contains("Disabled successfully"));
        String saved = Files.readString(new File(pluginsFolder, "Helplayer/PHS.yml").toPath());
        // Entries are saved as PH_0, PH_1 and so on in list order, with quoted values.
        assertTrue(saved.contains("PH_0:\n  name: \"Wiki\"\n  link: \"https://example.org\"\n  desc: \"Le wiki\""));
        assertTrue(saved.contains("PH_1:\n  name: \"Map\""));

        start();
        assertTrue(run("bob /phlist").endsWith("bob: Wiki : Le wiki [https://example.org]\nbob: Map : Le \"plan\" C:\\maps [https://example.org/map]\n"));
    }

    @Test
    void unreadableListIsKeptAside() throws Exception
    {
        // The unclosed quote makes this YAML unreadable.
        write("PHS.yml", "PH_0:\n  name: \"Wiki\n");
        start();
        server.stop();
        assertEquals("PH_0:\n  name: \"Wiki\n", Files.readString(new File(pluginsFolder, "Helplayer/PHS.yml.broken").toPath()));
    }

    @Test
    void playerWithoutPermissionChangesNothing() throws Exception
    {
        start();
        run("admin /phadd Wiki", "admin /phset Wiki link https://example.org");
        // Every command bob sends prints nothing, even /phset on an entry that exists.
        assertEquals("", run("bob /phadd Hack", "bob /phset Wiki desc Hacked", "bob /phrem Wiki", "bob /phset Hack link https://example.org"));
        // Drops the page header and checks that the list still holds only Wiki.
        assertEquals("bob: Wiki [https://example.org]\n", run("bob /phlist").split("\n", 2)[1]);
    }

    @Test
    void phlistPagesByPhPerPage() throws Exception
    {
        // With 3 entries at 2 per page there are 2 pages: A and B on page 1, C on page 2.
        write("config.yml", "phperpage: 2\n");
        start();
        for (String name : new String[] { "A", "B", "C" })
        {
            run("admin /phadd ".concat(name), "admin /phset ".concat(name).concat(" link https://example.org"));
        }
        assertTrue(run("bob /phlist 2").endsWith("page 2/2 : \nbob: C [https://example.org]\n"));
        String firstPage = "page 1/2 : \nbob: A [https://example.org]\nbob: B [https://example.org]\n";
        // A page past the last one, page 0 and a non-number all fall back to page 1.
        assertTrue(run("bob /phlist 3").endsWith(firstPage));
        assertTrue(run("bob /phlist 0").endsWith(firstPage));
        assertTrue(run("bob /phlist two").endsWith(firstPage));
    }

    @Test
    void entryWithoutLinkIsDroppedOnEnable() throws Exception
    {
        // PH_0 has no link, PH_2 has a link but no name or desc, and PH_3 has only a desc.
        write("PHS.yml", "PH_0:\n  name: \"Old\"\n  desc: \"\"\nPH_1:\n  name: \"Wiki\"\n  link: \"https://example.org\"\n  desc: \"\"\n"
            .concat("PH_2:\n  link: \"https://example.org/map\"\nPH_3:\n  desc: \"\"\n"));
        String enable = start();
        assertTrue(enable.contains("Le PH Old a ete supprime (Non conforme)."));
        // An entry with no name is reported under its key.
        assertTrue(enable.contains("Le PH PH_3 a ete supprime (Non conforme)."));
        // Entries that survive keep their order, and PH_2 is listed under its key, without a
        // description.
        assertTrue(run("bob /phlist").endsWith("1/1 : \nbob: Wiki [https://example.org]\nbob: PH_2 [https://example.org/map]\n"));
    }

    @Test
    void waitingEntryIsDroppedAfterAMinute() throws Exception
    {
        start();
        run("admin /phadd Early", "admin /phadd Late");
        // At 50 ms a tick, 1200 ticks make a minute: at tick 1199 Early can still be completed,
        // and at tick 1200 Late has expired.
        Bukkit.getScheduler().tick(1199);
        assertTrue(run("admin /phset Early link https://example.org").contains("a été crée avec succès."));
        Bukkit.getScheduler().tick(1);
        assertTrue(run("admin /phset Late link https://example.org").contains("Le PH Late n'existe pas"));
        assertFalse(run("bob /phlist").contains("Late"));
    }
}
