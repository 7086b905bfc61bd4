/*
 * Turns a stored game entry into a full record by replaying its bytes through the configured
 * format into a fresh RecordBuilder. RecordData entries are parsed; any other entry is cast to
 * GameRecordBase and returned unchanged. Failures during the parse are caught, and the result then
 * pairs whatever record the reader had built, or a fresh one, with a LoadException. After parsing,
 * header fields the text left empty are filled from the entry.
 */
package JalbeVio.GameRecord;

import JalbeVio.FileHandling.FileFormat.BaseFileFormat;
import JalbeVio.FileHandling.FileFormatLocalization;
import JalbeVio.FileHandling.FileFormatReader;
import JalbeVio.FileHandling.FileHeader;
import JalbeVio.FileHandling.LoadException;
import JalbeVio.FileHandling.recording.RecordBuilder;
import JalbeVio.GameRecord.metadata.GameInfo;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameRecord.c.metadata.RecordData;
import JalbeVio.GameTypes.GameType;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.StandardCharsets;

public class GameRecordLoader
{
	private final File file;
	private final GameType gameType;
	private final GameRecordFactory recordFactory;
	private final FileHeader header;
	private final FileFormatLocalization localization;
	private final BaseFileFormat format;
	private final boolean strict;

	public GameRecordLoader(
		GameType gameType,
		File file,
		GameRecordFactory recordFactory,
		FileHeader header,
		BaseFileFormat format,
		boolean strict)
	{
		this.gameType = gameType;
		this.file = file;
		this.recordFactory = recordFactory;
		this.header = header;
		// Always the empty localization, and withFormat copies get the same one.
		this.localization = FileFormatLocalization.empty();
		this.format = format;
		this.strict = strict;
	}

	public LoadResult load(GameInfo record)
	{
		if (record instanceof RecordData data)
		{
			return loadData(data);
		}
		// Any other GameInfo is cast directly, so one that is not a GameRecordBase throws
		// ClassCastException here.
		return new LoadResult((GameRecordBase) record, null);
	}

	public GameRecordBase loadRecord(GameInfo record)
	{
		if (record instanceof RecordData data)
		{
			// Any LoadException is discarded and only the record is returned, so a partial parse
			// reaches the caller looking like success.
			return loadData(data).getRecord();
		}
		return (GameRecordBase) record;
	}

	/**
	 * Returns a new loader that shares every setting except the format; this loader stays
	 * unchanged.
	 */
	public GameRecordLoader withFormat(BaseFileFormat format)
	{
		return new GameRecordLoader(gameType, file, recordFactory, header, format, strict);
	}

	private LoadResult loadData(RecordData data)
	{
		// A new builder is made for each call, so two loads never share recording state.
		RecordBuilder handler = recordFactory.createFileHandler(gameType);
		// The reader works in the stored entry's game type.
		FileFormatReader loader = new FileFormatReader(data.getGameType(), file, localization, handler, header);
		GameRecordBase recovered = null;
		try
		{
			byte[] bytes = data.getData();
			// A null payload is parsed as an empty buffer instead of failing.
			ByteBuffer buf = bytes == null ? ByteBuffer.allocate(0) : ByteBuffer.wrap(bytes);
			CharsetDecoder decoder = StandardCharsets.UTF_8.newDecoder();
			// The whole buffer from 0 to its limit is parsed, and data.getOffset() is passed
			// separately rather than used to slice the buffer.
			format.parseTokens(buf, loader, decoder, 0, buf.limit(), data.getOffset(), file.toPath(), strict);
			recovered = loader.finish().getRecord();
			// When finish yields no record, a fresh one from the factory takes its place before
			// the header fields are copied onto it.
			if (recovered == null)
				recovered = recordFactory.createRecord(gameType);
			attachSource(data, recovered);
			return new LoadResult(recovered, null);
		}
		catch (LoadException e)
		{
			// recovered is non-null here only when the failure came from attachSource, after the
			// first finish had already run.
			GameRecordBase record = recoverRecord(loader, recovered, data);
			return new LoadResult(record, e);
		}
		catch (IOException e)
		{
			GameRecordBase record = recoverRecord(loader, recovered, data);
			// IOException and runtime failures are wrapped in a LoadException that carries only
			// the message, so the cause and its stack trace are lost.
			return new LoadResult(record, new LoadException(e.getMessage()));
		}
		catch (RuntimeException e)
		{
			GameRecordBase record = recoverRecord(loader, recovered, data);
			return new LoadResult(record, new LoadException(e.getMessage()));
		}
	}

	/**
	 * Calls finish again to keep whatever the builder collected before the failure. If that
	 * throws, it falls back to the record from the first finish, or else to a fresh one from the
	 * factory.
	 */
	private GameRecordBase recoverRecord(FileFormatReader loader, GameRecordBase recovered, RecordData data)
	{
		try
		{
			GameRecordBase record = loader.finish().getRecord();
			attachSource(data, record);
			return record;
		}
		catch (Exception ignored)
		{
			if (recovered != null)
				attachSource(data, recovered);
			else
			{
				recovered = recordFactory.createRecord(gameType);
				attachSource(data, recovered);
			}
		}
		return recovered;
	}

	/**
	 * Header fields the stored text left empty are taken from the entry.
	 */
	private void attachSource(RecordData data, GameRecordBase record)
	{
		if (isEmpty(record.getEvent())) record.setEvent(data.getEvent());
		if (isEmpty(record.getWhite())) record.setWhite(data.getWhite());
		if (isEmpty(record.getBlack())) record.setBlack(data.getBlack());
		if (isEmpty(record.getSite())) record.setSite(data.getSite());
		if (isEmpty(record.getRound())) record.setRound(data.getRound());
		if (isEmpty(record.getDateString())) record.setDate(data.getDateString());
		if (isEmpty(record.getSource())) record.setSource(data.getSource());
		if (isEmpty(record.getAnnotator())) record.setAnnotator(data.getAnnotator());
		// A rating of 0 counts as unset, so a stored 0 is replaced by the entry's rating.
		if (record.getWhiteElo() == 0) record.setWhiteElo(data.getWhiteElo());
		if (record.getBlackElo() == 0) record.setBlackElo(data.getBlackElo());
	}

	private static boolean isEmpty(String text)
	{
		return text == null || text.isEmpty();
	}
}
