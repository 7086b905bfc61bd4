package JalbeVio.Settings;

import ApplicationFramework.PropertyContainer;
import CommonLibrary.Properties.PropertyTypes.LocalizedText;

/**
 * Holds the user-facing texts for online board-game play, each with an English default. In every
 * field the key string equals the field name. When renaming a field, change both together, because
 * the key string is what gets passed.
 */
public class BoardGameLocalization extends PropertyContainer {

	/**
	 * The same default text is also used for the tournament and online-tournament hints. Each has
	 * its own key, so a translation can word them differently.
	 */
	public final LocalizedText ONLINE_PLAY_EMPTY_YOUR_GAMES_HINT =
		new LocalizedText(this, "ONLINE_PLAY_EMPTY_YOUR_GAMES_HINT",
			"Click the + card to create one");
	public final LocalizedText ONLINE_PLAY_EMPTY_YOUR_CHALLENGES_TITLE =
		new LocalizedText(this, "ONLINE_PLAY_EMPTY_YOUR_CHALLENGES_TITLE",
			"You have no active challenges");
	public final LocalizedText ONLINE_PLAY_EMPTY_YOUR_CHALLENGES_HINT =
		new LocalizedText(this, "ONLINE_PLAY_EMPTY_YOUR_CHALLENGES_HINT",
			"Post a seek so someone can accept it");
	public final LocalizedText ONLINE_PLAY_EMPTY_TABLE_LIST_TITLE =
		new LocalizedText(this, "ONLINE_PLAY_EMPTY_TABLE_LIST_TITLE",
			"No tables to show");
	public final LocalizedText ONLINE_PLAY_EMPTY_TABLE_LIST_HINT =
		new LocalizedText(this, "ONLINE_PLAY_EMPTY_TABLE_LIST_HINT",
			"When games are created they'll appear here");
	public final LocalizedText ONLINE_PLAY_EMPTY_TOURNAMENTS_TITLE =
		new LocalizedText(this, "ONLINE_PLAY_EMPTY_TOURNAMENTS_TITLE",
			"No tournaments yet");
	public final LocalizedText ONLINE_PLAY_EMPTY_TOURNAMENTS_HINT =
		new LocalizedText(this, "ONLINE_PLAY_EMPTY_TOURNAMENTS_HINT",
			"Click the + card to create one");
	public final LocalizedText ONLINE_PLAY_EMPTY_ONLINE_TOURNAMENTS_TITLE =
		new LocalizedText(this,
			"ONLINE_PLAY_EMPTY_ONLINE_TOURNAMENTS_TITLE",
			"No online tournaments yet");
	public final LocalizedText ONLINE_PLAY_EMPTY_ONLINE_TOURNAMENTS_HINT =
		new LocalizedText(this, "ONLINE_PLAY_EMPTY_ONLINE_TOURNAMENTS_HINT",
			"Click the + card to create one");
	public final LocalizedText ONLINE_PLAY_EMPTY_LEADERBOARD_TITLE =
		new LocalizedText(this, "ONLINE_PLAY_EMPTY_LEADERBOARD_TITLE",
			"No ranked players yet");
	public final LocalizedText ONLINE_PLAY_EMPTY_LEADERBOARD_HINT =
		new LocalizedText(this, "ONLINE_PLAY_EMPTY_LEADERBOARD_HINT",
			"Play rated games to appear here");
	public final LocalizedText ONLINE_PLAY_RATINGS_RATING =
		new LocalizedText(this, "ONLINE_PLAY_RATINGS_RATING", "Rating");
	/**
	 * The whole default title is argument {0}. This field is not final, unlike most here, so it
	 * can be reassigned.
	 */
	public LocalizedText ONLINE_PLAY_PLAYER_DETAIL_TITLE =
		new LocalizedText(this, "ONLINE_PLAY_PLAYER_DETAIL_TITLE", "{0}");
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_RECENT_GAMES =
		new LocalizedText(this, "ONLINE_PLAY_PLAYER_DETAIL_RECENT_GAMES",
			"Recent games");
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_ADD_FRIEND =
		new LocalizedText(this, "ONLINE_PLAY_PLAYER_DETAIL_ADD_FRIEND",
			"Add friend");
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_FRIEND_INVITE_SENT =
		new LocalizedText(this,
			"ONLINE_PLAY_PLAYER_DETAIL_FRIEND_INVITE_SENT", "Invite sent");
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_FRIEND_INVITE_RECEIVED =
		new LocalizedText(this,
			"ONLINE_PLAY_PLAYER_DETAIL_FRIEND_INVITE_RECEIVED", "Invite received");
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_UNFRIEND =
		new LocalizedText(this, "ONLINE_PLAY_PLAYER_DETAIL_UNFRIEND",
			"Unfriend");
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_FOLLOW =
		new LocalizedText(this, "ONLINE_PLAY_PLAYER_DETAIL_FOLLOW", "Follow");
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_FOLLOWING =
		new LocalizedText(this, "ONLINE_PLAY_PLAYER_DETAIL_FOLLOWING",
			"Following");
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_UNFOLLOW =
		new LocalizedText(this, "ONLINE_PLAY_PLAYER_DETAIL_UNFOLLOW",
			"Unfollow");
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_BLOCK =
		new LocalizedText(this, "ONLINE_PLAY_PLAYER_DETAIL_BLOCK", "Block");
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_UNBLOCK =
		new LocalizedText(this, "ONLINE_PLAY_PLAYER_DETAIL_UNBLOCK", "Unblock");
	/**
	 * {0} is filled in by the caller. The same applies to the block and unblock confirmations
	 * below.
	 */
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_CONFIRM_UNFRIEND =
		new LocalizedText(this,
			"ONLINE_PLAY_PLAYER_DETAIL_CONFIRM_UNFRIEND",
			"Remove friendship with {0}?");
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_CONFIRM_BLOCK =
		new LocalizedText(this, "ONLINE_PLAY_PLAYER_DETAIL_CONFIRM_BLOCK",
			"Block {0}? Blocking prevents new games and stops you receiving friend invites from them.");
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_CONFIRM_UNBLOCK =
		new LocalizedText(this,
			"ONLINE_PLAY_PLAYER_DETAIL_CONFIRM_UNBLOCK", "Unblock {0}?");
	/**
	 * The texts from here to RATE_LIMITED each tell the user whether the action took effect. Show
	 * one only when that statement matches what happened. NOT_REACHED, REFUSED and the DENIED
	 * variants all say nothing changed. UNSYNCED says the action was done.
	 */
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_NOT_REACHED =
		new LocalizedText(this,
			"ONLINE_PLAY_PLAYER_DETAIL_NOT_REACHED",
			"This did not reach the server, so nothing changed. Check that you are online, then try again.");
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_REFUSED =
		new LocalizedText(this, "ONLINE_PLAY_PLAYER_DETAIL_REFUSED",
			"The server did not accept this, so nothing changed. Try again later.");
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_UNSYNCED =
		new LocalizedText(this,
			"ONLINE_PLAY_PLAYER_DETAIL_UNSYNCED",
			"This was done, but these buttons could not be brought up to date. Close this window and open it again to see it.");
	/**
	 * DENIED claims the buttons now show the current state. When that refresh did not happen, use
	 * DENIED_UNSYNCED instead.
	 */
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_DENIED =
		new LocalizedText(this, "ONLINE_PLAY_PLAYER_DETAIL_DENIED",
			"The server did not allow this, so nothing changed. The buttons now show where things stand.");
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_DENIED_UNSYNCED =
		new LocalizedText(this,
			"ONLINE_PLAY_PLAYER_DETAIL_DENIED_UNSYNCED",
			"The server did not allow this, so nothing changed. Close this window and open it again to see where things stand.");
	/**
	 * Used for one specific refusal, where the follow limit is reached. The user is told to
	 * unfollow someone first. Like the other refusals, it states that nothing changed.
	 */
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_FOLLOW_CAP =
		new LocalizedText(this,
			"ONLINE_PLAY_PLAYER_DETAIL_FOLLOW_CAP",
			"The server did not allow this, because you already follow as many players as you can. Unfollow a player first, then try again.");
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_RATE_LIMITED =
		new LocalizedText(this,
			"ONLINE_PLAY_PLAYER_DETAIL_RATE_LIMITED",
			"The server did not allow this now, because too many requests were made. Wait a while, then try again.");
	/**
	 * The placeholders follow the order of the sentence: {0}, {1} and {2} must be filled in the
	 * same order as "friends", "follow" and "block". {3} is the thing the user is told to restart.
	 * Translations must keep all four indexes.
	 */
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_NOT_LOOKED_UP =
		new LocalizedText(this,
			"ONLINE_PLAY_PLAYER_DETAIL_NOT_LOOKED_UP",
			"{0}, {1} and {2} are not available, because the server could not tell"
			+ " whether you are friends with this player, follow them or block"
			+ " them. Check that you are online, then close this window and"
			+ " open it again; if they are still not available, restart {3}.");
	/**
	 * {0} and {1} name the two things that failed to load. Both indexes must stay in any
	 * translation.
	 */
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_NOT_LOADED =
		new LocalizedText(this, "ONLINE_PLAY_PLAYER_DETAIL_NOT_LOADED",
			"{0} and {1} could not be loaded from the server. Check that you"
			+ " are online, then close this window and open it again.");
	/**
	 * Says the game was not opened. Use it only when the download failure stopped the game from
	 * opening.
	 */
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_RECORDS_NOT_LOADED =
		new LocalizedText(this,
			"ONLINE_PLAY_PLAYER_DETAIL_RECORDS_NOT_LOADED",
			"The game could not be downloaded from the server, so it was not"
			+ " opened. Check that you are online, then choose the game again.");
	/**
	 * Not final, like ONLINE_PLAY_PLAYER_DETAIL_TITLE and ONLINE_PLAY_TOURNAMENT_CREATE, so the
	 * field itself can be replaced.
	 */
	public LocalizedText ONLINE_PLAY_FIND_GAME_TITLE =
		new LocalizedText(this, "ONLINE_PLAY_FIND_GAME_TITLE",
			"Find a Game");
	public final LocalizedText ONLINE_PLAY_FIND_GAME_ANY =
		new LocalizedText(this, "ONLINE_PLAY_FIND_GAME_ANY", "Any");
	public final LocalizedText ONLINE_PLAY_FIND_GAME_TIME_CONTROL =
		new LocalizedText(this, "ONLINE_PLAY_FIND_GAME_TIME_CONTROL",
			"Time control");
	public final LocalizedText ONLINE_PLAY_FIND_GAME_TABLE_TYPE =
		new LocalizedText(this, "ONLINE_PLAY_FIND_GAME_TABLE_TYPE",
			"Table type");
	public final LocalizedText ONLINE_PLAY_FIND_GAME_STATUS =
		new LocalizedText(this, "ONLINE_PLAY_FIND_GAME_STATUS", "Status");
	/**
	 * Same default as ONLINE_PLAY_FIND_GAME_RATED, but a separate key, so the label and the option
	 * can be translated differently.
	 */
	public final LocalizedText ONLINE_PLAY_FIND_GAME_RATED_LABEL =
		new LocalizedText(this, "ONLINE_PLAY_FIND_GAME_RATED_LABEL",
			"Rated");
	public final LocalizedText ONLINE_PLAY_FIND_GAME_TYPE_REAL_TIME =
		new LocalizedText(this, "ONLINE_PLAY_FIND_GAME_TYPE_REAL_TIME",
			"Real time");
	public final LocalizedText ONLINE_PLAY_FIND_GAME_TYPE_POSTAL =
		new LocalizedText(this, "ONLINE_PLAY_FIND_GAME_TYPE_POSTAL",
			"Postal");
	public final LocalizedText ONLINE_PLAY_FIND_GAME_TYPE_ANALYSIS =
		new LocalizedText(this, "ONLINE_PLAY_FIND_GAME_TYPE_ANALYSIS",
			"Analysis");
	public final LocalizedText ONLINE_PLAY_FIND_GAME_TYPE_TOURNAMENT =
		new LocalizedText(this, "ONLINE_PLAY_FIND_GAME_TYPE_TOURNAMENT",
			"Tournament");
	public final LocalizedText ONLINE_PLAY_FIND_GAME_STATUS_WAITING =
		new LocalizedText(this, "ONLINE_PLAY_FIND_GAME_STATUS_WAITING",
			"Waiting");
	public final LocalizedText ONLINE_PLAY_FIND_GAME_STATUS_ACTIVE =
		new LocalizedText(this, "ONLINE_PLAY_FIND_GAME_STATUS_ACTIVE",
			"Active");
	public final LocalizedText ONLINE_PLAY_FIND_GAME_STATUS_FINISHED =
		new LocalizedText(this, "ONLINE_PLAY_FIND_GAME_STATUS_FINISHED",
			"Finished");
	public final LocalizedText ONLINE_PLAY_FIND_GAME_RATED =
		new LocalizedText(this, "ONLINE_PLAY_FIND_GAME_RATED", "Rated");
	public final LocalizedText ONLINE_PLAY_FIND_GAME_CASUAL =
		new LocalizedText(this, "ONLINE_PLAY_FIND_GAME_CASUAL", "Casual");
	public final LocalizedText ONLINE_PLAY_FIND_GAME_SEARCH =
		new LocalizedText(this, "ONLINE_PLAY_FIND_GAME_SEARCH", "Search");
	public final LocalizedText ONLINE_PLAY_FIND_GAME_SEARCHING =
		new LocalizedText(this, "ONLINE_PLAY_FIND_GAME_SEARCHING",
			"Searching...");
	public final LocalizedText ONLINE_PLAY_FIND_GAME_ERROR =
		new LocalizedText(this, "ONLINE_PLAY_FIND_GAME_ERROR",
			"Search failed.");
	public final LocalizedText ONLINE_PLAY_FIND_GAME_NO_RESULTS =
		new LocalizedText(this, "ONLINE_PLAY_FIND_GAME_NO_RESULTS",
			"No matching games.");
	/**
	 * The trailing space separates the prefix from whatever is appended after it. For example,
	 * appending 12 gives "Total: 12". Translations should keep a separator.
	 */
	public final LocalizedText ONLINE_PLAY_FIND_GAME_TOTAL_PREFIX =
		new LocalizedText(this, "ONLINE_PLAY_FIND_GAME_TOTAL_PREFIX",
			"Total: ");
	/**
	 * Not final, so the field can be reassigned.
	 */
	public LocalizedText ONLINE_PLAY_TOURNAMENT_CREATE =
		new LocalizedText(this, "ONLINE_PLAY_TOURNAMENT_CREATE",
			"Create Tournament");
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_LIST =
		new LocalizedText(this, "ONLINE_PLAY_TOURNAMENT_LIST",
			"Tournaments");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_LIST =
		new LocalizedText(this, "ONLINE_PLAY_ONLINE_TOURNAMENT_LIST",
			"Online Tournaments");
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_SCOREBOARD =
		new LocalizedText(this, "ONLINE_PLAY_TOURNAMENT_SCOREBOARD",
			"Scoreboard");
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_START =
		new LocalizedText(this, "ONLINE_PLAY_TOURNAMENT_START", "Start");
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_REGISTER =
		new LocalizedText(this, "ONLINE_PLAY_TOURNAMENT_REGISTER",
			"Register");
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_UNREGISTER =
		new LocalizedText(this, "ONLINE_PLAY_TOURNAMENT_UNREGISTER",
			"Unregister");
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_DETAILS =
		new LocalizedText(this, "ONLINE_PLAY_TOURNAMENT_DETAILS", "Details");
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_PLAYERS =
		new LocalizedText(this, "ONLINE_PLAY_TOURNAMENT_PLAYERS", "Players");
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_SCHEDULED_START =
		new LocalizedText(this, "ONLINE_PLAY_TOURNAMENT_SCHEDULED_START",
			"Scheduled start");
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_RATING_RANGE =
		new LocalizedText(this, "ONLINE_PLAY_TOURNAMENT_RATING_RANGE",
			"Rating range");
	/**
	 * Same default as ONLINE_PLAY_FIND_GAME_STATUS, but a separate key.
	 */
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_STATUS =
		new LocalizedText(this, "ONLINE_PLAY_TOURNAMENT_STATUS", "Status");
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_CREATOR =
		new LocalizedText(this, "ONLINE_PLAY_TOURNAMENT_CREATOR", "Creator");
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_CLOSE =
		new LocalizedText(this, "ONLINE_PLAY_TOURNAMENT_CLOSE", "Close");
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_WINNER =
		new LocalizedText(this, "ONLINE_PLAY_TOURNAMENT_WINNER", "Winner");
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_ESTIMATED_GAME_LENGTH =
		new LocalizedText(this,
			"ONLINE_PLAY_TOURNAMENT_ESTIMATED_GAME_LENGTH",
			"Est. Game Length");
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_COMPLETED_WON =
		new LocalizedText(this, "ONLINE_PLAY_TOURNAMENT_COMPLETED_WON",
			"Tournament finished. You won!");
	/**
	 * This text uses named placeholders, {rank} and {total}, not the numbered {0} style used
	 * elsewhere, so it must be filled by name. For example, rank 3 and total 8 give "Tournament
	 * finished. You placed 3 of 8."
	 */
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_COMPLETED_PLACED =
		new LocalizedText(this, "ONLINE_PLAY_TOURNAMENT_COMPLETED_PLACED",
			"Tournament finished. You placed {rank} of {total}.");
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_STATUS_REGISTRATION_OPEN =
		new LocalizedText(this,
			"ONLINE_PLAY_TOURNAMENT_STATUS_REGISTRATION_OPEN",
			"Registration open");
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_STATUS_IN_PROGRESS =
		new LocalizedText(this, "ONLINE_PLAY_TOURNAMENT_STATUS_IN_PROGRESS",
			"In progress");
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_STATUS_COMPLETED =
		new LocalizedText(this, "ONLINE_PLAY_TOURNAMENT_STATUS_COMPLETED",
			"Completed");
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_STATUS_CANCELLED =
		new LocalizedText(this, "ONLINE_PLAY_TOURNAMENT_STATUS_CANCELLED",
			"Cancelled");
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_NAME =
		new LocalizedText(this, "ONLINE_PLAY_TOURNAMENT_NAME",
			"Tournament Name");
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_SITE =
		new LocalizedText(this, "ONLINE_PLAY_TOURNAMENT_SITE", "Site");

}
