package JalbeVio.GameTypes.Chess.format;

import JalbeVio.FileHandling.FileFormat.BaseFileFormat;
import JalbeVio.FileHandling.FileFormatLocalization;
import JalbeVio.FileHandling.LoadException;
import JalbeVio.FileHandling.SaveException;
import JalbeVio.GameRecord.GameCollection;
import JalbeVio.GameRecord.GameRecordFactory;
import JalbeVio.GameRecord.Tag;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.metadata.GameInfo;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;
import CommonLibrary.options.DefaultOptions;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Extended Position Description (EPD): one position per line, the first four
 * FEN fields followed by operations such as {@code id "title";}. Only the four
 * position fields belong to the position; everything after them is kept as the
 * game's operations.
 */
public class EpdFileFormat extends BaseFileFormat {

	public static final String EXTENSION = "epd";

	/**
	 * Tag that keeps a position's EPD operations verbatim, so saving writes them back unchanged.
	 */
	public static final String OPERATIONS_TAG = "EPD";

	public EpdFileFormat(GameType gameType, GameRecordFactory recordFactory, FileFormatLocalization localization, Integer version) {
		super(gameType, recordFactory, localization, version);
	}

	@Override
	public GameCollection load(File file, DefaultOptions listener) throws LoadException {
		ArrayList<GameInfo> records = new ArrayList<>();
		listener.setProgress(0);
		try {
			// The whole file is read into memory as UTF-8 before any line is parsed.
			List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
			int total = lines.size();
			int index = 0;
			for (String raw : lines) {
				// index is the 1-based file line number and counts skipped lines too, so untitled
				// names point back to the real line.
				index++;
				String line = raw.trim();
				// Blank lines and lines starting with '#' are skipped without updating progress.
				if (line.isEmpty() || line.startsWith("#")) continue;
				GameRecordBase record = parseLine(line, index);
				if (record != null) records.add(record);
				// Capped at 99 so 100 is reported only after the loop, e.g. line 50 of 200 gives
				// 24.
				listener.setProgress(Math.min(99, (index * 99) / Math.max(1, total)));
			}
		} catch (IOException e) { throw new LoadException(e.getMessage()); }

		listener.setProgress(100);
		// A file without a single valid position fails instead of yielding an empty collection.
		if (records.isEmpty()) throw new LoadException(localization.FILE_LOAD_CONTAINS_NO_GAMES.getText());
		GameCollection collection = new GameCollection(records);
		collection.setFile(file);
		return collection;
	}

	@Override
	public GameCollection loadFile(File file, boolean lazy, boolean offset, DefaultOptions listener) throws LoadException {
		return load(file, listener);
	}

	private GameRecordBase parseLine(String line, int index) {
		// the first four space-separated fields are the position (FEN)
		int spaces = 0;
		int splitAt = -1;
		for (int i = 0; i < line.length(); i++) {
			// splitAt is the fourth space; doubled spaces count separately. With fewer than four
			// spaces the whole line is taken as the position.
			if (line.charAt(i) == ' ' && ++spaces == 4) { splitAt = i; break; }
		}
		String fen, operations;
		if (splitAt == -1) { fen = line; operations = ""; }
		else { fen = line.substring(0, splitAt); operations = line.substring(splitAt + 1).trim(); }

		// EPD has no halfmove or fullmove fields, so " 0 1" is appended to give fromFen a full
		// six-field FEN.
		BitboardPosition position = BitboardPosition.fromFen(fen + " 0 1");
		if (position == null) return null; // skip lines that are not a valid position

		String name = idOperand(operations);
		// Without an id operand the name is built from the line number, e.g. line 7 gives "#7"
		// after the untitled text.
		if (name == null) name = localization.UNTITLED.getText() + " #" + index;
		GameRecordBase result = gameRecordFactory.createRecordAtPosition(gameType, name, position);
		// Operations are stored verbatim so save can write them back unchanged.
		if (!operations.isEmpty()) result.addTag(OPERATIONS_TAG, operations);
		return result;
	}

	/** Pulls the {@code id} operand out of EPD operations, or null when absent. */
	static String idOperand(String operations) {
		int searchFrom = 0;
		while (searchFrom < operations.length()) {
			// The search resumes after each rejected match; empty operations return null at once.
			int idAt = operations.indexOf("id ", searchFrom);
			if (idAt == -1) return null;
			// only an "id" at the start or after a ';' or a space counts
			if (idAt != 0) {
				char before = operations.charAt(idAt - 1);
				if (before != ';' && before != ' ') { searchFrom = idAt + 3; continue; }
			}
			// The operand runs from the first quote after "id " to the next quote. A missing quote
			// ends the search with null, even if a later id would match.
			int first = operations.indexOf('"', idAt + 3);
			if (first == -1) return null;
			int last = operations.indexOf('"', first + 1);
			if (last == -1) return null;
			return operations.substring(first + 1, last);
		}
		return null;
	}

	@Override
	public void save(GameCollection collection, File file, boolean lazy, boolean offset) throws SaveException {
		// Any existing file is overwritten.
		try (PrintWriter out = new PrintWriter(file, StandardCharsets.UTF_8)) {
			for (GameInfo record : collection.getItems()) {
				out.println(formatRecord(record));
			}
		} catch (IOException e) { throw new SaveException(e.getMessage()); }
	}

	/** The stored EPD operations of a record, or null when it has none. */
	private static String operationsOf(GameInfo record) {
		if (record.getTags() == null) return null;
		for (Object entry : record.getTags()) {
			Tag tag = (Tag) entry;
			if (OPERATIONS_TAG.equals(tag.getName())) return tag.getValue();
		}
		return null;
	}

	private String formatRecord(GameInfo record) {
		// Move counters are dropped, because EPD keeps only the first four FEN fields.
		String fen = firstFourFields(record.getStartPosition().formatNotation(false));
		String operations = operationsOf(record);
		// Stored operations take precedence over the event and are written as they are.
		if (operations != null && !operations.isBlank()) return fen + " " + operations.trim();
		// Otherwise the event becomes the id operand with its quotes backslash-escaped; a null
		// event writes id "".
		return fen + " id \"" + escapeQuotes(record.getEvent()) + "\";";
	}

	private static String escapeQuotes(String value) {
		if (value == null) return "";
		return value.replace("\"", "\\\"");
	}

	/** Returns the first four space-separated fields of a FEN string. */
	private static String firstFourFields(String fen) {
		int spaces = 0;
		for (int i = 0; i < fen.length(); i++) {
			if (fen.charAt(i) == ' ') {
				if (++spaces == 4) return fen.substring(0, i);
			}
		}
		return fen;
	}

	@Override
	public String formatMove(GamePosition position, boolean html) {
		// Returns the EPD position fields rather than a move.
		return firstFourFields(position.formatNotation(html));
	}

	@Override
	public GameRecordBase parseMove(String notation, GamePosition position, boolean checkLegality) {
		return null;
	}

	@Override
	protected String getFileExtension() {
		return EXTENSION;
	}
}
