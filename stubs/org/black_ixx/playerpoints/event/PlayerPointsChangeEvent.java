// Stand-in for PlayerPoints' change event.
package org.black_ixx.playerpoints.event;

import java.util.UUID;
import org.bukkit.event.Event;

public class PlayerPointsChangeEvent extends Event {
    private final UUID playerId;
    private final int change;

    public PlayerPointsChangeEvent(UUID playerId, int change) {
        this.playerId = playerId;
        this.change = change;
    }

    public UUID getPlayerId() {
        return playerId;
    }

    public int getChange() {
        return change;
    }
}
