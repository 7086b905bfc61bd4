/*
 * Derives online roles from a game summary: the colour a player id holds, whether that id plays,
 * the Role to grant and whose turn it is. A null summary or player id 0 yields no colour. roleOf
 * builds on colourOf, so an id that matches either seat becomes PLAYER.
 */
package JalbeVio.model;

import JalbeVio.GameRecord.Position.Colour;
import online.protocol.game.GameSummary;

/**
 * Pure functions that read a player's role out of a
 * {@link GameSummary}.
 */
public final class PlayerRoles
{
    private PlayerRoles() {}

    public static Colour colourOf(GameSummary summary, int playerId)
    {
        // Because id 0 returns here, it never matches a seat, even when a seat id in the summary
        // is also 0.
        if ((summary == null) || (playerId == 0))
            return null;
        if (summary.getLightPlayerId() == playerId)
            return Colour.Light;
        if (summary.getDarkPlayerId() == playerId)
            return Colour.Dark;
        return null;
    }

    public static Role roleOf(GameSummary summary, int playerId, boolean local_client_is_spectator)
    {
        if (playerId == 0)
            return Role.NONE;
        if (colourOf(summary, playerId) != null)
            return Role.PLAYER;
        // An id in neither seat may only watch, and only if the local client is a spectator;
        // otherwise it gets NONE.
        return local_client_is_spectator ? Role.SPECTATOR : Role.NONE;
    }

    public static boolean isPlayer(GameSummary summary, int playerId)
    {
        return colourOf(summary, playerId) != null;
    }

    public static Colour colourToMove(GameSummary summary)
    {
        if ((summary == null) || !summary.isActive())
            return null;

        // Light moves on even counts: after 0 moves Light is to move, after 3 moves Dark.
        return ((summary.getMoveCount() % 2) == 0) ? Colour.Light : Colour.Dark;
    }
}
