// Example that does the server's part: loads and enables PlayerPoints and the plugin, runs console lines, then stops.
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.UUID;
import org.black_ixx.playerpoints.PlayerPoints;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ExampleServer {
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File(args.length > 0 ? args[0] : "plugins"));
        PluginManager pm = server.getPluginManager();
        PlayerPoints points = (PlayerPoints) pm.loadPlugin(new PluginDescriptionFile(
                new Yaml().load("{name: PlayerPoints, main: " + PlayerPoints.class.getName() + "}")));
        JavaPlugin plugin = (JavaPlugin) pm.loadPlugin(new PluginDescriptionFile(
                new Yaml().load(ExampleServer.class.getResourceAsStream("/plugin.yml"))));
        pm.enablePlugin(points);
        pm.enablePlugin(plugin);
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = console.readLine()) != null; ) {
            String[] words = line.trim().split(" +");
            if (words[0].equals("give")) {
                points.getAPI().give(id(words[1]), Integer.parseInt(words[2]));
            } else if (words[0].equals("join")) {
                Player player = new Player(words[1], id(words[1]), Arrays.asList(words).subList(2, words.length));
                server.getOnlinePlayers().put(player.getUniqueId(), player);
                pm.callEvent(new PlayerJoinEvent(player));
            } else if (words[0].startsWith("/")) {
                command(plugin, server.getConsoleSender(), words, 0);
            } else if (words.length > 1 && words[1].startsWith("/") && server.getPlayer(id(words[0])) != null) {
                command(plugin, server.getPlayer(id(words[0])), words, 1);
            }
        }
        pm.disablePlugin(plugin);
        pm.disablePlugin(points);
    }

    // Taken from the name, so points can be given before the player joins.
    static UUID id(String name) {
        return UUID.nameUUIDFromBytes(name.getBytes());
    }

    static void command(JavaPlugin plugin, CommandSender sender, String[] words, int at) {
        String label = words[at].substring(1);
        plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, at + 1, words.length));
    }
}
