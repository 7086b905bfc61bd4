/*
 * Builds a GameCollection from header tags fed in by a PGN reader: readTag delivers each tag as
 * raw UTF-8 bytes, appendBytes passes data to the open record, and finishGame adds that record to
 * the collection and resets for the next game. The first tag after a finish decides: a Variant,
 * Analysis, Move, Depth, Time, Evaluation or Engine tag leaves no record open, any other tag opens
 * one with startGame. A LoadState field gates tags, so after a Variant, Analysis or Move tag later
 * game tags are ignored until the state resets. Bad results, dates, numbers or positions raise
 * LoadException.
 */
package JalbeVio.FileHandling;

import JalbeVio.FileHandling.FileFormat.BaseFileFormat;
import JalbeVio.GameRecord.GameCollection;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.c.metadata.RecordData;
import JalbeVio.GameTypes.GameType;

import lombok.SneakyThrows;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Knows which option means what depends on the game type.
 */
public class PgnFileLoader {
	private final GameType gameType;
	private final File file;
	/** Strings that need to be localized. */
	private final FileFormatLocalization localization;

	/** Whether variants are allowed. */
	private final boolean variantsAllowed;
	
	private final FileHeader header;
	
	private final GameCollection collection;
	
	
	/**
	 * Record under construction; null at first and after finishGame, and while null applyTag and
	 * appendBytes do nothing.
	 */
	private RecordData builder;
	
	/**
	 * True until a game's first tag is read; only finishGame sets it back.
	 */
	private boolean firstTag = true;
	
	/**
	 * Changed by applyStateTag; reset to GAME by startGame and finishGame.
	 */
	private LoadState state = LoadState.GAME;
	
	/** 
	 * Constructor. 
	 * @param gameType Required game type. 
	 * @param file File to load.
	 */
	public PgnFileLoader(GameType gameType, File file, FileFormatLocalization localization, FileHeader header) {
		this.gameType = gameType;
		this.file = file;
		this.localization = localization;
		this.header = header;
		variantsAllowed = gameType.getProperties().hasVariations();
		collection = new GameCollection(file);
	}

	public GameCollection getCollection() {
		return collection;
	}
	
	/**
	 * Replaces any open record without adding it to the collection.
	 */
	public void startGame() {
		builder = new RecordData<>(this.gameType);
		state = LoadState.GAME;
    }
    
    /**
     * A null builder, left by a block that began with a state tag, is not added; firstTag is reset
     * so the next tag decides again.
     */
    public void finishGame() {
		if (builder != null) {
			collection.add(builder);
		}
		builder = null;
		firstTag = true;
		state = LoadState.GAME;
    }
    
    public void readTag(ByteBuffer buffer, int nameStart, int nameLen, int valueStart, int valueLen) {
    								
    	String name = readUtf8(buffer, nameStart, nameLen);
		// Only a block's first tag is checked: a state tag there switches state without opening a
		// record, so unless startGame is called the block's later tags and bytes are dropped.
		if (firstTag) {
			firstTag = false;
			if (name.equalsIgnoreCase("Variant") 
			 || name.equalsIgnoreCase("Analysis") 
			 || name.equalsIgnoreCase("Move")
			 || name.equalsIgnoreCase("Depth")
			 || name.equalsIgnoreCase("Time")
			 || name.equalsIgnoreCase("Evaluation")
			 || name.equalsIgnoreCase("Engine")) {
				applyStateTag(name);
				return;
			} else {
				startGame();
			}
		}
        
        // The value is decoded as UTF-8 and then passed through BaseFileFormat.decodeValue before
        // applyTag.
        applyTag(name, BaseFileFormat.decodeValue(readUtf8(buffer, valueStart, valueLen)));
		
	}

	public void appendBytes(byte[] buf, long offset) {
        if (builder != null) {
        	builder.setData(buf, offset);
        }
	}
	
	/**
	 * Returns the same collection object as getCollection.
	 */
	public GameCollection getLoadedCollection() {
		return collection;
	}

	private void applyStateTag(String name) {
		if (name == null) return;
		if (name.equalsIgnoreCase("Variant")) state = LoadState.VARIANT;
		else if (name.equalsIgnoreCase("Analysis") || name.equalsIgnoreCase("Move")) state = LoadState.ANALYSIS;
	}

	@SneakyThrows
	private void applyTag(String name, String value) {
		if (name == null || builder == null) return;

		// State tags are consumed here too; Depth, Time, Evaluation and Engine change nothing in
		// applyStateTag.
		if (name.equalsIgnoreCase("Variant")   || name.equalsIgnoreCase("Analysis")
				|| name.equalsIgnoreCase("Move")     || name.equalsIgnoreCase("Depth")
				|| name.equalsIgnoreCase("Time")     || name.equalsIgnoreCase("Evaluation")
				|| name.equalsIgnoreCase("Engine")) {
			applyStateTag(name);
			return;
		}
		if (state != LoadState.GAME) return; // ignore tags inside variant/analysis blocks

		if (name.equalsIgnoreCase("Event")||name.equalsIgnoreCase("Id")) {
			builder.setEvent(value);
		} else if (name.equalsIgnoreCase("Black")) {
			builder.setBlack(value);
		} else if (name.equalsIgnoreCase("White")) {
			builder.setWhite(value);
		} else if (name.equalsIgnoreCase("Source")) {
			builder.setSource(value);
		} else if (name.equalsIgnoreCase("Result")) {
			GameResult result = gameType.getFactory().parseResult(value, variantsAllowed, 
					            localization.FILE_LOAD_ILLEGAL_RESULT.getText());
			builder.setResult(result);
		} else if (name.equalsIgnoreCase("Site")) {
			builder.setSite(value);
		} else if (name.equalsIgnoreCase("Date")) {
			// parseDate only checks the date, throwing LoadException when malformed; its result is
			// discarded and the raw text is stored.
			PgnFieldParser.parseDate(value, localization.FILE_LOAD_ILLEGAL_DATE.getText());
			builder.setDate(value);
		} else if (name.equalsIgnoreCase("Round")) {
			builder.setRound(value);
		} else if (name.equalsIgnoreCase("Composer")) {
			builder.setAnnotator(value);
		} else if (name.equalsIgnoreCase("Annotation")||name.equalsIgnoreCase("Comment")) {
			builder.setComment(value);
		} else if (name.equalsIgnoreCase("WhiteElo")) {
			try {
				// Short.parseShort rejects non-digits and values outside -32768..32767, so "40000"
				// becomes a LoadException with the value in brackets.
				builder.setWhiteElo(Short.parseShort(value));
			} catch (NumberFormatException ex) {
				throw new LoadException(localization.FILE_LOAD_ILLEGAL_NUMBER + " [" + value + "]");
			}
		} else if (name.equalsIgnoreCase("BlackElo")) {
			try {
				builder.setBlackElo(Short.parseShort(value));
			} catch (NumberFormatException ex) {
				throw new LoadException(localization.FILE_LOAD_ILLEGAL_NUMBER + " [" + value + "]");
			}
		} else if (name.equalsIgnoreCase("Difficulty")) {
			try {
				builder.setScore(Integer.parseInt(value));
			} catch (NumberFormatException ex) {
				throw new LoadException(localization.FILE_LOAD_ILLEGAL_NUMBER + " [" + value + "]");
			}
		} else if (name.equalsIgnoreCase("FEN")) {
			// An unreadable position is reported by a null return, which is turned into a
			// LoadException here.
			GamePosition position = BaseFileFormat.parsePosition(value, gameType);
			if (position == null) {
				String message = localization.FILE_LOAD_ILLEGAL_POSITION_STRING.getText();
				throw new LoadException(message);
			}
			builder.setStartPosition(position);
		} else if (name.equalsIgnoreCase("Collection")||name.equalsIgnoreCase("GameType")) {
			// ignored
		} 
		else if (name.equalsIgnoreCase("SetUp")||name.equalsIgnoreCase("Version")) {
			// ignored
		} 
		else {
			// Any other tag is kept by name as free metadata.
			builder.addTag(name, value);
		}
	}

	/**
	 * The absolute bulk get leaves the buffer's position unchanged; a zero or negative length
	 * gives an empty string.
	 */
	private static String readUtf8(ByteBuffer buf, int start, int length) {
		if (length <= 0) return "";
		byte[] tmp = new byte[length];
		buf.get(start, tmp, 0, length);
		return new String(tmp, StandardCharsets.UTF_8);
	}

}
