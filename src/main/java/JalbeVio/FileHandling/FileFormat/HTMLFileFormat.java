/*
 * Renders a game collection into an HTML page built from a template file with bracketed
 * placeholder tags; loading and single-move parsing or formatting are refused. save reloads the
 * template (stripping HTML comments, filling board-size values and cutting out the Game Body and
 * Variant Body blocks), then expands the game body once per game or once for a sample game. For
 * each game it expands the variant body for the main line and, when that block is marked repeated,
 * for each other variant. It then inserts the whole collection, written twice by another format,
 * and an optional game list, all through findTag ranges that replaceTag and replaceTagRange
 * consume.
 */
package JalbeVio.FileHandling.FileFormat;

import JalbeVio.FileHandling.FileFormatLocalization;
import JalbeVio.FileHandling.FileFormatReader;
import JalbeVio.FileHandling.SaveException;
import JalbeVio.GameRecord.GameCollection;
import JalbeVio.GameRecord.GameRecordFactory;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.Variant;
import JalbeVio.GameRecord.Move.MoveGenerator;
import JalbeVio.GameRecord.notation.FormatOptions;
import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameTypes.GameType;

import CommonLibrary.Exceptions.CommonException;
import CommonLibrary.FileHandling.FileNames;
import CommonLibrary.Functions.Logger2;
import CommonLibrary.options.DefaultOptions;
import CommonLibrary.Parsing.TextWriter;

import lombok.SneakyThrows;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class HTMLFileFormat extends BaseFileFormat {

	/**
	 * Whole page after loadTemplate, with comments stripped and game-type tags filled; save fills
	 * a copy of it, not the buffer itself.
	 */
	StringBuffer template;
	/**
	 * Inner text of the Game Body block and of the Variant Body block inside it; writeGame and
	 * writeVariant copy these for each game and each variant.
	 */
	StringBuffer gameBodyTemplate;
	StringBuffer variantBodyTemplate;
	/**
	 * variantBodyTag indexes into gameBodyTemplate, not into template, and only its repeat flag is
	 * read after locateBodyTags.
	 */
	TagRange gameBodyTag;
	TagRange variantBodyTag;
	Path templatePath;
	
	/**
	 * Constructor.
	 *
	 * @param gameType Game type.
	 * @param gameRecordFactory Factory for game records.
	 * @param localization Localization.
	 * @param templatePath Template file.
	 */
	public HTMLFileFormat(GameType gameType, GameRecordFactory gameRecordFactory,
							  FileFormatLocalization localization,
							  Path templatePath) {
		super(gameType, gameRecordFactory, localization, 1);
		this.templatePath = templatePath;
	}

	/**
	 * writeVariant formats every move with the formatter set here.
	 */
	public void setMoveFormat(MoveFormatter moveFormat) {
		this.moveFormat = moveFormat;
	}

	@Override
	protected String getFileExtension() {
		return "html";
	}

	/**
	 * This format only writes: formatting or parsing a single move, parsing a move list and load
	 * all throw CommonException.
	 */
	@Override
	public String formatMove(GamePosition position, boolean variantsAllowed) {
		throw new CommonException("not allowed for this formatter");
	}

	@Override
	public GameRecordBase parseMove(String notation, GamePosition position, boolean variantsAllowed) {
		throw new CommonException("not allowed for this formatter");
	}

	protected int parseMoves(FileFormatReader reader,
			                 MoveGenerator<GamePosition, Move> moveGenerator,
			                 char[] moveBuffer,
			                 int bufferSize,
			                 boolean variantsAllowed) {
		throw new CommonException("not allowed for this formatter");
	}

	/**
	 * Rebuilds the template from the file on every call; locateBodyTags runs last because it
	 * copies body text that the fills above have already changed.
	 */
	public void loadTemplate() {
		char[] chars = FileNames.readChars(templatePath.toFile());
		String templateString = new String(chars);
		template = new StringBuffer(templateString);
		String commentStart = "<!--";
		String commentEnd = "-->";
		// Removes each HTML comment, from the first '<!--' to just past the first '-->' (+3 is
		// that marker's length), before any tag is searched, so bracketed tags inside comments are
		// never matched or filled.
		int x = template.indexOf(commentStart);
		int y = template.indexOf(commentEnd)+3;
		while (x != -1 && y != -1) {
			template.replace(x,y,"");
			x = template.indexOf(commentStart);
			y = template.indexOf(commentEnd)+3;
		}
		// Every occurrence of each tag is replaced; the passive flag is the text "true" or
		// "false", true when square (1, 1) is not dark.
		fillTag(template, "Game Type Rows", ""+gameType.getProperties().getRowCount(), true);
		fillTag(template, "Game Type Columns", ""+gameType.getProperties().getColumnCount(), true);
		fillTag(template, "Game Type First Square Passive", ""+!gameType.getProperties().isDarkSquare(1, 1), true);
		fillTag(template, "Game Type Max Square", ""+gameType.getProperties().getSquareCount(), true);
		locateBodyTags();
	}

	/**
	 * The variant body is searched in the already cut-out game body, so a Variant Body block is
	 * only found when it lies inside the Game Body block.
	 */
	private void locateBodyTags() {
		gameBodyTag = findTag("Game Body", template);
		if (gameBodyTag != null) {
			String bodyString = template.substring(gameBodyTag.contentStart, gameBodyTag.contentEnd);
			gameBodyTemplate = new StringBuffer(bodyString);
		}
		variantBodyTag = findTag("Variant Body", gameBodyTemplate);
		if (variantBodyTag != null) {
			String variantString = gameBodyTemplate.substring(variantBodyTag.contentStart, variantBodyTag.contentEnd);
			variantBodyTemplate = new StringBuffer(variantString);
		}
	}

	/**
	 * Ranges use inclusive end indices. For "Games" (5 chars) as "[Games/]" at x = 0, '/' is at 6
	 * and end at 7 (x + 5 + 2). For a block, end is the ']' of "[/Name]" and contentStart follows
	 * the ']' of the start tag, "[Name]" or "[Name*]".
	 */
	private TagRange findTag(String tag, StringBuffer template) {
		// a tag is written [Name...]...[/Name...]; a '*' right after the name
		// marks a repeated block, a '/' a self-closed tag
		int x = template.indexOf("[" + tag);
		int y = template.indexOf("[/" + tag);
		if (x == -1) {
			return null; // tag not found
		}
		// Index of the character right after the tag name: '*' there marks a repeated block, '/' a
		// self-closed tag, anything else a plain block. For "[Game Body*]" at x = 10, offset = 10
		// + 9 + 1 = 20, the '*'.
		int offset = x + tag.length() + 1;
		boolean repeatTag = template.charAt(offset) == '*';
		boolean selfClosed = template.charAt(offset) == '/';
		if (!selfClosed && y == -1) {
			return null; // end tag not found
		}
		if (selfClosed) {
			return new TagRange(x, (x + tag.length() + 2), -1, -1, repeatTag, selfClosed);
		} else {
			// contentEnd is y itself, the '[' of the closing tag, so substring(contentStart,
			// contentEnd) yields just the inner text. For "[Date]d[/Date]": x = 0, contentStart =
			// 6, y = 7 and end = 7 + 4 + 2 = 13, the final ']'.
			return new TagRange(x, (y + tag.length() + 2), template.indexOf("]", x) + 1, y, repeatTag, selfClosed);
		}
	}

	@Override
	public GameCollection load(File file, DefaultOptions options) {
		throw new CommonException("cannot load html files");
	}

	/**
	 * The template must contain Game Body, Games and Standard tags, since replaceTag throws
	 * IllegalStateException for a missing one; Game List is optional.
	 */
	@SneakyThrows
	public void save(JalbeVio.GameRecord.GameCollection collection, File file, BaseFileFormat format, boolean writeVariants) throws SaveException {
		try {
			// Any failure while reading or preparing the template, including a missing file, is
			// wrapped in TemplateUnavailableException.
			loadTemplate();
		} catch (Exception e) {
			throw new TemplateUnavailableException(e);
		}
		PrintWriter writer;
		try {
			writer = new PrintWriter(file, StandardCharsets.UTF_8);
		} catch (IOException e) {
			String message = localization.FILE_SAVE_ERROR_WHILE_WRITING_FILE + ": " + file.getName();
			throw new SaveException(message);
		}
		try {
			StringBuffer bodyContents = new StringBuffer(1000);
			TagRange gameBodyRange = findTag("Game Body", template);
			int repeats;
			// A repeated block ("[Game Body*]") gets one copy per game, numbered from 0; otherwise
			// only the game returned by getGame(1) is written, numbered 1.
			if (gameBodyRange.repeat) {
				repeats = 0;
				for (GameRecordBase record: collection.getGames()) {
					writeGame(record, repeats, bodyContents);
					repeats++;
				}
			} else {
				// just one sample game
				GameRecordBase record = collection.getGame(1);
				writeGame(record, 1, bodyContents);
			}
			// Game Body is replaced first; the Games, Standard and Game List tags are then
			// searched in the page that already holds the expanded bodies.
			StringBuffer sb = new StringBuffer(template.toString());
			replaceTag(sb, "Game Body", bodyContents.toString());	
			ByteArrayOutputStream out;
			out = new ByteArrayOutputStream();
			TextWriter gamesWriter = new TextWriter(out, 80);
			format.writeCollection(collection, gamesWriter, false, true, true);
			// The text is HTML-escaped and every line break becomes the literal word NewLine; CRLF
			// is replaced before LF so a pair yields one marker and no stray CR.
			String gamesString = HtmlEscape.escape(out.toString(StandardCharsets.UTF_8))
					.replace("\r\n", "NewLine")
					.replace("\n", "NewLine");
			replaceTag(sb, "Games", gamesString);	
			out = new ByteArrayOutputStream();
			TextWriter standardWriter = new TextWriter(out, 80);
			// The same collection is written a second time, differing only in the first flag, for
			// the Standard tag.
			format.writeCollection(collection, standardWriter, true, true, true);
			String standardString = HtmlEscape.escape(out.toString(StandardCharsets.UTF_8))
					.replace("\r\n", "NewLine")
					.replace("\n", "NewLine");
			replaceTag(sb, "Standard", standardString);
			// Runs after all other replacements and does nothing when the page has no Game List
			// block.
			writeGameList(collection, sb);
			writer.print(sb);
			writer.flush();
		} finally {
			writer.close();
		}
	}

	/**
	 * Repeats the Game List block's inner text once per game, numbered from 0 like a repeated Game
	 * Body; only the first Game Number and Game Title tag in each copy is filled.
	 */
	private void writeGameList(GameCollection collection, StringBuffer sb) {
		TagRange listRange = findTag("Game List", sb);
		if (listRange == null) {
			return;
		}
		String listString = sb.substring(listRange.contentStart, listRange.contentEnd);
		StringBuilder tagData = new StringBuilder(listString);
		StringBuilder templateData = new StringBuilder(1000);
		int repeats = 0;
		for (GameRecordBase record: collection.getGames()) {
			StringBuffer part = new StringBuffer(tagData.toString());
			replaceTagRange(part, findTag("Game Number", part), ""+ repeats);
			replaceTagRange(part, findTag("Game Title", part), HtmlEscape.escape(record.getTitle()));
			repeats++;
			templateData.append(part);
		}
		replaceTag(sb, "Game List", templateData.toString());
	}

	/**
	 * Fills game-level tags in a copy of gameBodyTemplate, then swaps its Variant Body block for
	 * the generated variant text. That text is inserted last, so the fills here never rescan it;
	 * the Game Number fill does reach the block's own tags, but the block is replaced whole.
	 */
	private void writeGame(GameRecordBase record, int gameNumber, StringBuffer bodyContents) {
		StringBuffer sb = new StringBuffer(gameBodyTemplate.toString());
		fillTag(sb, "Game Number", "" + gameNumber, true);
		fillTag(sb, "Result", HtmlEscape.escape(record.getResult().getDescription()), true);
		fillTag(sb, "Date", HtmlEscape.escape(record.getDateString()), true);
		fillTag(sb, "WhitePlayer", HtmlEscape.escape(record.getWhite()), true);
		fillTag(sb, "BlackPlayer", HtmlEscape.escape(record.getBlack()), true);
		fillTag(sb, "Round", HtmlEscape.escape(record.getRound()), true);
		fillTag(sb, "Event", HtmlEscape.escape(record.getEvent()), true);
		StringBuffer variantBodyContents = new StringBuffer(1000);
		int variantNumber = 0;
		// The main line is always variant 0 and starts with the record's comment; other variants
		// start with no annotation.
		writeVariant(record, "main", gameNumber, variantNumber, record.getRootPosition("main"),
				record.getComment(), variantBodyContents);
		// Other variants are written only when the Variant Body block is marked with '*', numbered
		// from 1 in getVariantNames order, with "main" skipped.
		if (variantBodyTag.repeat) {
			for (String variant: (ArrayList<String>) record.getVariantNames()) {
				if ("main".equals(variant)) {
					continue;
				}
				variantNumber++;
				writeVariant(record, variant, gameNumber, variantNumber, record.getRootPosition(variant), "", variantBodyContents);
			}
		}
		replaceTag(sb, "Variant Body", variantBodyContents.toString());
		bodyContents.append(sb);
	}

	/**
	 * Fills a copy of variantBodyTemplate with three '|'-separated lists: for n moves, n move
	 * texts and n + 1 positions and annotations, entry 0 being the start. With two moves: "m1|m2",
	 * "p0|p1|p2" and "a0|a1|a2".
	 */
	private void writeVariant(GameRecordBase record, String variant, int gameNumber, int variantNumber,
							  GamePosition startPosition, String startAnnotation, StringBuffer variantBodyContents) {
		StringBuffer sb = new StringBuffer(variantBodyTemplate.toString());
		fillTag(sb, "Game Number", "" + gameNumber, true);
		fillTag(sb, "Variant Number", "" + variantNumber, true);
		StringBuilder moveString = new StringBuilder(1000);
		StringBuilder positionString = new StringBuilder(1000);
		StringBuilder annotationString = new StringBuilder(1000);
		List<Move> moves = record.getMoves(variant);
		GamePosition current = startPosition;
		String startPositionAnnotation;
		if (startAnnotation == null || startAnnotation.isEmpty()) {
			startPositionAnnotation = " ";
		} else {
			startPositionAnnotation = HtmlEscape.escapeWithBreaks(startAnnotation);
		}
		positionString.append(current.toNotation());
		positionString.append("|");
		annotationString.append(startPositionAnnotation);
		annotationString.append("|");
		for (int i = 0; i < moves.size(); i++) {
			Move move = moves.get(i);
			// Each move is formatted against the position before it is applied.
			moveFormat.formatMove(move, moveString, current, FormatOptions.DEFAULT);
			List<String> markers = new ArrayList<String>();
			for (Variant marker : (List<Variant>) move.getMarkers()) {
				markers.add(marker.name);
			}
			ArrayList<String> markersCopy = new ArrayList<String>(markers);
			// Marker names other than "main" are appended after a '-', joined with commas by
			// Logger2.join; a move marked only "main" gets no suffix.
			if (!markersCopy.isEmpty()) {
				markersCopy.remove("main");
				if (!markersCopy.isEmpty()) {
					moveString.append("-");
					moveString.append(Logger2.join(markersCopy, ",", "(", ")"));
				}
			}
            String comment = move.getComment();
            String moveAnnotation;
            // An empty or missing comment becomes a single space, so no annotation slot is empty
            // between separators.
            if (comment == null || comment.isEmpty()) {
				moveAnnotation = " ";
			} else {
				moveAnnotation = HtmlEscape.escapeWithBreaks(comment);
			}
			current = current.applyMove(move);
			positionString.append(current.toNotation());
			annotationString.append(moveAnnotation);
			// Separators go only between entries, so with at least one move no list ends with '|'.
			if (i < moves.size()-1) {
				moveString.append("|");
				positionString.append("|");
				annotationString.append("|");
			}
		}
		fillTag(sb, "Move List", moveString.toString(), true);
		fillTag(sb, "Position List", positionString.toString(), true);
		fillTag(sb, "Annotation List", annotationString.toString(), true);
		fillTag(sb, "Variant Result", HtmlEscape.escape(record.getResult(variant).getDescription()), true);
		fillTag(sb, "Variant Name", HtmlEscape.escape(variant), true);
		variantBodyContents.append(sb);
	}

	/**
	 * Replace the contents and remove the tag.
	 * @param sb The StringBuffer.
	 * @param tag The tag to remove.
	 * @param contents The new contents.
	 */
	private void replaceTag(StringBuffer sb, String tag, String contents) {
		// Unlike fillTag, a missing tag is an error here, and empty contents are inserted as they
		// are rather than as a space.
		TagRange range = findTag(tag, sb);
		if (range == null) {
			throw new IllegalStateException("tag: " + tag + " not found");
		}
		sb.replace(range.start, range.end+1, contents);
	}

	/**
	 * Fill in a tag, possible more occurrences.
	 * @param sb The StringBuffer.
	 * @param tagName Name of tag.
	 * @param contents New contents.
	 * @param allOccurrences Whether all occurrences need to be filled in, not only the first.
	 */
	private void fillTag(StringBuffer sb, String tagName, String contents, boolean allOccurrences) {
		// After each replacement the buffer is searched again from the start, since indices past
		// the replaced range have shifted; a missing tag is ignored.
		TagRange range = findTag(tagName, sb);
		if (range == null) {
			return;
		}
		if (!allOccurrences) {
			replaceTagRange(sb, range, contents);
		} else {
			while (range != null) {
				replaceTagRange(sb, range, contents);
				range = findTag(tagName, sb);
			}
		}
	}

	private void replaceTagRange(StringBuffer sb, TagRange range, String contents) {
		if (range == null) {
			return;
		}
		// Unlike replaceTag, empty text is never inserted here.
		if (contents == null || contents.isEmpty()) {
			contents = " ";
		}
		sb.replace(range.start, range.end+1, contents);
	}

	public static final class TemplateUnavailableException extends SaveException {

		TemplateUnavailableException(Throwable cause) {
			super("Unable to process template file",cause);
		}
	
	}

}
