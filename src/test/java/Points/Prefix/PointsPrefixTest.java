/*
 * Runs the PointsPrefix plugin through the ExampleServer harness and checks its console output and
 * the config.yml it writes. Each test gets a fresh temporary plugins folder. run feeds console
 * lines through System.in, captures System.out and calls ExampleServer.main, and the captured text
 * grows across runs within one test. Lines sent to a player print as "[Name] ...", while those
 * sent to the console print bare, so the asserts can tell who was answered.
 */
package Points.Prefix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.bukkit.Bukkit;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PointsPrefixTest {
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();
    /**
     * Taken before any run swaps System.out, so restore can put the real stream back.
     */
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @After
    public void restore() {
        System.setOut(stdout);
    }

    // Runs the example server on these console lines; returns all printed so far.
    private String run(String... lines) throws Exception {
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes("UTF-8")));
        System.setOut(new PrintStream(out, true, "UTF-8"));
        // ExampleServer is in the unnamed package, which cannot be imported, so reflection is
        // used; the (Object) cast keeps the array as main's single argument instead of spreading
        // it as varargs.
        Class.forName("ExampleServer").getMethod("main", String[].class)
                .invoke(null, (Object) new String[] {plugins.getRoot().getPath()});
        // Decoded as UTF-8 like the PrintStream, so the § codes compare correctly.
        return out.toString("UTF-8");
    }

    private Path config() {
        return plugins.getRoot().toPath().resolve("PointsPrefix/config.yml");
    }

    private String read(Path file) throws Exception {
        return new String(Files.readAllBytes(file));
    }

    @Test
    public void enablesAndKeepsAnEditedConfig() throws Exception {
        String printed = run();
        assertTrue(printed.contains("Listeners registered!\n") && printed.contains("PlayerPoints hooked up!\n")
                && printed.contains("PointsPrefix is now Enable!\n"));
        assertEquals(read(Paths.get("src/main/resources/config.yml")), read(config()));
        Files.write(config(), "edited".getBytes());
        // The stub's saveDefaultConfig skips an existing file, so the edit must survive a second
        // run.
        run();
        assertEquals("edited", read(config()));
    }

    @Test
    public void disablingSaysSoAndClearsTheInstance() throws Exception {
        // The plugin is disabled before PlayerPoints, whose stub prints nothing on disable, so
        // this is the last line.
        assertTrue(run().endsWith(": §ePointsPrefix Disabled!\n"));
        assertNull(Main.getInstance());
    }

    @Test
    public void joinShowsTheBalanceOnlyWithChatName() throws Exception {
        String printed = run("give Steve 40", "join Steve pointsprefix.chat.name", "join Alex");
        assertTrue(printed.contains("Steve is shown as §f[§a40§f]  §rSteve§r\n"));
        assertFalse(printed.contains("Alex is shown"));
    }

    @Test
    public void changeShowsTheNewBalanceOnlyOnlineWithChatPrefix() throws Exception {
        String printed = run("give Steve 40", "join Steve pointsprefix.chat.prefix", "give Steve 10", "join Alex",
                "give Alex 5", "give Bob 7");
        // The stub fires the event before adding, so the stored balance is still 40 and the 50
        // shown is 40 plus the change of 10.
        assertTrue(printed.contains("Steve is shown as §f[§a50§f]  §rSteve§r\n"));
        // Two pieces mean exactly one display-name line: the first gift comes before Steve joins,
        // Alex lacks chat.prefix and Bob never joins.
        assertEquals(2, printed.split("is shown").length);
    }

    @Test
    public void overviewNeedsChatCmdsFromPlayersOnly() throws Exception {
        String printed = run("/pointsprefix", "join Steve pointsprefix.chat.cmds", "Steve /pointsprefix", "join Alex",
                "Alex /pointsprefix");
        // A leading newline means no [Name] prefix, so the console got the header; the stub
        // console passes every permission check.
        assertTrue(printed.contains("\n§b=========§5[§4PointsPrefix§5]§b=========\n"));
        assertTrue(printed.contains("[Steve] §a/pointsprefix version : plugin version\n"));
        assertFalse(printed.contains("[Alex]"));
    }

    @Test
    public void helpPagesNeedAdminHelp() throws Exception {
        String printed = run("/pointsprefix help", "join Steve pointsprefix.chat.cmds pointsprefix.admin.help",
                "Steve /pointsprefix help 2", "Steve /pointsprefix help 3", "join Alex pointsprefix.chat.cmds",
                "Alex /pointsprefix help");
        assertTrue(printed.contains("\n§7Page §71§5/§72§7, Type§c /pointsprefix help 2\n"));
        assertTrue(printed.contains("[Steve] §7Page §72§5/§72§7, Type§c /pointsprefix help 1\n"));
        // Eight pieces mean seven messages to Steve from help 2 and help 3 together.
        assertEquals(8, printed.split("\\[Steve]").length);
        assertFalse(printed.contains("[Alex]"));
    }

    @Test
    public void versionComesFromPluginYml() throws Exception {
        String printed = run("/pointsprefix version", "join Steve pointsprefix.chat.cmds", "Steve /pointsprefix version");
        // getVersion uses String.valueOf, so an unquoted 1.0, which SnakeYAML reads as a Double,
        // still prints as 1.0.
        assertTrue(printed.contains("\n§ePointsPrefix Version: 1.0\n"));
        assertFalse(printed.contains("[Steve]"));
    }

    @Test
    public void reloadDisablesAndEnablesWithOneListener() throws Exception {
        String printed = run("join Steve pointsprefix.chat.prefix", "/pointsprefix reload", "give Steve 5");
        assertTrue(printed.contains("Disabled!\n§c[§6PointsPrefix§c]§f: §aListeners registered!\n"));
        assertTrue(printed.contains("Enable!\n§5[§aPointsprefix§5]:§aPlugin reloaded!\n"
                + "§5[§aPointsprefix§5]:§aCONSOLE HAS RELOADED PointsPrefix!\n"));
        // One line after the reload proves only one listener still handles the change event; the
        // join, with only chat.prefix, shows nothing.
        assertEquals(2, printed.split("is shown").length);
    }

    @Test
    public void tooManyArgumentsOnlyTellTheConsole() throws Exception {
        String printed = run("join Steve pointsprefix.chat.cmds", "Steve /pointsprefix a b c");
        assertTrue(printed.contains("\n§cIt seem there's a problem for run commands\n"));
        assertFalse(printed.contains("[Steve]"));
    }

    @Test
    public void loadConfigurationWritesTheDefaultsAnew() throws Exception {
        run();
        Main main = (Main) Bukkit.getServer().getPluginManager().getPlugin("PointsPrefix");
        // main ended by disabling the plugin, so it is enabled again here; Bukkit.getServer still
        // holds that run's server.
        Bukkit.getServer().getPluginManager().enablePlugin(main);
        Files.delete(config());
        main.loadConfiguration();
        // System.out still feeds out, so the install message must be the very last line.
        assertTrue(out.toString("UTF-8").endsWith("§aConfig file installed!\n"));
        assertEquals(read(Paths.get("src/main/resources/config.yml")), read(config()));
    }
}
