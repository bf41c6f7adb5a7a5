// Stand-in for PlayerPoints' API: balances kept in memory.
package org.black_ixx.playerpoints;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import org.black_ixx.playerpoints.event.PlayerPointsChangeEvent;
import org.bukkit.Bukkit;

public class PlayerPointsAPI {
    private final Map<UUID, Integer> balances = new HashMap<>();

    public int look(UUID playerId) {
        return balances.getOrDefault(playerId, 0);
    }

    // The event is fired before the balance changes.
    public void give(UUID playerId, int amount) {
        Bukkit.getServer().getPluginManager().callEvent(new PlayerPointsChangeEvent(playerId, amount));
        balances.merge(playerId, amount, Integer::sum);
    }
}
