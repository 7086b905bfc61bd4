/*
 * Holds per-game summary rows and converts a list of them to and from one string, with records
 * joined by ";" and ten fields per record joined by "|". Text fields are URL-encoded so that
 * separators inside them survive. Dates use ISO form, the finished flag is "1" or "0", and
 * termination is written as GameResult's integer value. upsert and removeSummary return new lists
 * matched by title and leave their input unchanged.
 */
package JalbeVio.GameRecord;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

public class GameSummary
{
	private static final String RECORD_SEPARATOR = ";";
	private static final String FIELD_SEPARATOR = "|";

	public final String title;
	public final String event;
	public final String site;
	public final String white;
	public final String black;
	public final String result;
	public final LocalDate startDate;
	public final LocalDate endDate;
	public final boolean finished;
	public final GameResult termination;

	public GameSummary(
		final String title,
		final String event,
		final String site,
		final String white,
		final String black,
		final String result,
		LocalDate startDate,
		LocalDate endDate,
		final boolean finished,
		GameResult termination)
	{
		// Null strings become empty, so serialize and the title comparisons never meet a null;
		// dates and termination may stay null.
		this.title = title == null ? "" : title;
		this.event = event == null ? "" : event;
		this.site = site == null ? "" : site;
		this.white = white == null ? "" : white;
		this.black = black == null ? "" : black;
		this.result = result == null ? "" : result;
		this.startDate = startDate;
		this.endDate = endDate;
		this.finished = finished;
		this.termination = termination;
	}

	public static List<GameSummary> parse(String s)
	{
		ArrayList<GameSummary> result = new ArrayList<>();

		if (s == null || s.isEmpty())
			return result;

		// Limit -1 keeps trailing empty pieces; empty records, such as the one between ";;", are
		// skipped below.
		String[] records = s.split(RECORD_SEPARATOR, -1);

		for (String entry : records)
		{
			if (entry.isEmpty())
				continue;

			// The pipe is escaped because split takes a regex, and a bare "|" would match the
			// empty string at every position.
			String[] elements = entry.split("\\" + FIELD_SEPARATOR, -1);

			// Rows with fewer than nine fields are skipped. The tenth field is optional, so rows
			// without termination still load, and fields after the tenth are ignored.
			if (elements.length < 9)
				continue;

			// URLDecoder throws IllegalArgumentException on a malformed % escape; nothing here
			// catches it, so it ends the whole parse.
			String title = decodeField(elements[0]);
			String event = decodeField(elements[1]);
			String site = decodeField(elements[2]);
			String white = decodeField(elements[3]);
			String black = decodeField(elements[4]);
			String gameResult = decodeField(elements[5]);
			// A malformed date becomes null instead of rejecting the row.
			LocalDate startDate = parseDate(elements[6]);
			LocalDate endDate = parseDate(elements[7]);
			// Any value other than "1" reads as false, including an empty or malformed one.
			boolean finished = "1".equals(elements[8]);
			GameResult termination = elements.length >= 10 ? parseTermination(elements[9]) : null;

			result.add(new GameSummary(title, event, site, white, black, gameResult, startDate, endDate, finished, termination));
		}

		return result;
	}

	public static String serialize(List<GameSummary> list)
	{
		StringBuilder sb = new StringBuilder();

		for (GameSummary summary : list)
		{
			// Testing the builder rather than an index puts ";" only between records. An empty
			// list serializes to "", which parse reads back as an empty list.
			if (!sb.isEmpty())
				sb.append(RECORD_SEPARATOR);

			// For example, title "R1|x" is written as "R1%7Cx", and a finished game with no dates
			// and no termination ends in "|||1|" after its result field.
			sb.append(encodeField(summary.title)).append(FIELD_SEPARATOR);
			sb.append(encodeField(summary.event)).append(FIELD_SEPARATOR);
			sb.append(encodeField(summary.site)).append(FIELD_SEPARATOR);
			sb.append(encodeField(summary.white)).append(FIELD_SEPARATOR);
			sb.append(encodeField(summary.black)).append(FIELD_SEPARATOR);
			sb.append(encodeField(summary.result)).append(FIELD_SEPARATOR);
			sb.append(summary.startDate == null ? "" : summary.startDate.toString()).append(FIELD_SEPARATOR);
			sb.append(summary.endDate == null ? "" : summary.endDate.toString()).append(FIELD_SEPARATOR);
			sb.append(summary.finished ? "1" : "0").append(FIELD_SEPARATOR);
			// The tenth field is always written, possibly empty, so each record has nine "|"
			// separators.
			sb.append(summary.termination == null ? "" : Integer.toString(summary.termination.getValue()));
		}

		return sb.toString();
	}

	/**
	 * Drops every summary with the same title and appends the updated one, so an existing title
	 * also moves to the end of the list.
	 */
	public static List<GameSummary> upsert(List<GameSummary> list, GameSummary updated)
	{
		ArrayList<GameSummary> result = new ArrayList<>(list.size() + 1);

		for (GameSummary item : list)
		{
			if (!item.title.equals(updated.title))
				result.add(item);
		}

		result.add(updated);

		return result;
	}

	/**
	 * Removes every entry with that title. A null title removes none, since stored titles are
	 * never null.
	 */
	public static List<GameSummary> removeSummary(List<GameSummary> list, String title)
	{
		ArrayList<GameSummary> result = new ArrayList<>(list.size());

		for (GameSummary item : list)
		{
			if (!item.title.equals(title))
				result.add(item);
		}

		return result;
	}

	private static String encodeField(String s)
	{
		return URLEncoder.encode(s, StandardCharsets.UTF_8);
	}

	private static String decodeField(String s)
	{
		return URLDecoder.decode(s, StandardCharsets.UTF_8);
	}

	private static LocalDate parseDate(String s)
	{
		if (s == null || s.isEmpty())
			return null;
		try
		{
			return LocalDate.parse(s);
		}
		catch (DateTimeParseException e)
		{
			return null;
		}
	}

	/**
	 * NumberFormatException is an IllegalArgumentException, so non-numeric text gives null, as
	 * does any value fromValue rejects with that exception.
	 */
	private static GameResult parseTermination(String s)
	{
		if (s == null || s.isEmpty())
			return null;
		try
		{
			return GameResult.fromValue(Integer.parseInt(s));
		}
		catch (IllegalArgumentException e)
		{
			return null;
		}
	}
}
