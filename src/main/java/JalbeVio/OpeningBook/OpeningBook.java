package JalbeVio.OpeningBook;

import JalbeVio.Engine.SearchLimits;
import JalbeVio.Engine.UnlimitedSearchLimits;
import JalbeVio.FileHandling.FileFormat.BaseFileFormat;
import JalbeVio.GameRecord.GameCollection;
import JalbeVio.GameRecord.GameFilter;
import JalbeVio.GameRecord.GameRecordFactory;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.metadata.GameInfo;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.GameTypeFactory;
import JalbeVio.ProfileDirectory;
import JalbeVio.OpeningBook.archive.ArchiveIndexFile;
import JalbeVio.OpeningBook.comparators.ChildCountComparator;
import JalbeVio.OpeningBook.comparators.MoveOrderComparator;
import JalbeVio.OpeningBook.entries.BookEntry;
import JalbeVio.OpeningBook.entries.MoveTable;
import JalbeVio.OpeningBook.filter.AcceptAll;
import JalbeVio.OpeningBook.filter.OpponentCheck;
import JalbeVio.OpeningBook.filter.PositionFilter;
import JalbeVio.OpeningBook.filter.StateCheck;
import JalbeVio.OpeningBook.nodes.ListBookNode;
import JalbeVio.OpeningBook.search.ArchiveQuery;
import JalbeVio.OpeningBook.search.IndexedSearch;
import JalbeVio.OpeningBook.search.TermIndex;
import JalbeVio.Settings.GameSettings;
import JalbeVio.model.PositionMapper;

import CommonLibrary.Collections.MemoryMeasurable;
import CommonLibrary.Collections.offsets.FileOffsetIndex;
import CommonLibrary.Collections.offsets.OffsetIndex;
import CommonLibrary.Exceptions.CommonException;
import CommonLibrary.FileHandling.FileNames;
import CommonLibrary.Functions.Logger2;
import CommonLibrary.Functions.MathFunctions;
import CommonLibrary.Functions.Threads;
import CommonLibrary.Serialization.BinarySerializable;
import CommonLibrary.Serialization.BoolSerializer;
import CommonLibrary.Serialization.MappedFile;
import CommonLibrary.WeightedMoves;
import CommonLibrary.logging.Log;
import CommonLibrary.parallel.ByteRange;
import CommonLibrary.parallel.ByteRanges;
import CommonLibrary.parallel.IndexRange;
import CommonLibrary.parallel.RangeSplit;
import CommonLibrary.parallel.TaskRunner;
import CommonLibrary.options.DefaultOptions;
import CommonLibrary.Progress.ProgressListener;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.PooledByteBufAllocator;
import io.netty.buffer.Unpooled;

import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.objects.Object2LongOpenHashMap;

import lombok.SneakyThrows;

import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * An opening book read from content files: the position records with their moves and results,
 * the summaries of the archived games, and the indices used to search them.
 **/
public class OpeningBook implements MemoryMeasurable, BinarySerializable, AutoCloseable {
	/** maximum bytes accepted for one archived game record while it is read from an opening book */
	private static final int MAX_GAME_BYTES = 16 * 1024 * 1024;
	/** marks an {@code xad.content} holding the format-2 summary table */
	public static final int FORMAT_STAMP = -1136180410;
	/** stamp + version + game type + first id, the start of a format-2 header */
	public static final int HEADER_BYTES = Integer.BYTES + Integer.BYTES + Byte.BYTES + Integer.BYTES;
	/** header tag of an annotated game naming its source key, {@code event=...#variation=...} */
	public static final String ANNOTATION_KEY_TAG = "AnnotationKey";

	/**
	 * Replaced by the type stored in the content when the content is read.
	 */
	protected GameType gameType;
	private RandomAccessFile recordFile;
	Hashtable<String, Integer> codes;
	
	private final HashMap<AnnotationKey, String> annotations = new HashMap<>();
	/* registered games listed under every position they pass through */
	private final HashMap<GamePosition, ArrayList<GameRecordBase>> gamesByPosition = new HashMap<>();
	
	/**
	 * First-move positions of published games; the same set is held by publishedOrdering.
	 */
	private final HashSet<GamePosition> playedPositions = new HashSet<>();
	
	private OffsetIndex playerOffsets;
	private OffsetIndex gameOffsets;
	/** record offsets of the positions stored by value */
	private Object2LongOpenHashMap<GamePosition> offsetsByPosition;
	private BookMoveInfo[] sourceKeys;
	/** one summary record per game */
	private RowSource summaries = GameSummaryList.create((BookEntry2[]) null);
	/** where summaries are read from */
	private final SummaryAccessMode storageMode;
	/** the id of the first summary, -1 while unknown */
	private int firstGameId = -1;
	
	/** the player index, created when it is first requested */
	private volatile OpeningIndex playerIndex;
	/** the archive index, opened when it is first requested */
	private volatile TermIndex archiveSearch;
	/** the archive index file opened from the content, kept so that it can be closed */
	private ArchiveIndexFile archiveIndexFile;
	/**
	 * Set once an opening of the archive index has been attempted, and by close.
	 */
	private boolean archiveIndexOpened;
	
	private ProfileDirectory aliases = ProfileDirectory.empty();
	private Set<Path> trustedPaths = Set.of();
	
	private Path playerIndexPath;
	/** the mapped player index */
	private Path playerMapKeysPath, playerMapValuesPath;
	/** the archive index */
	private Path archiveKeysPath, archiveValuesPath;
	/** the content file holding the game summaries */
	Path historicSummariesPath;
	private final Path recordsPath, gameOffsetsPath;
	private Path playerOffsetsPath, summaryOffsetsPath;
	/** the archived games, in their records' own binary form at the offsets playerOffsets holds */
	private Path archivePath;
	
	private final PositionFilter acceptAll = new AcceptAll();
	private final OpponentCheck opponentCheck = new OpponentCheck();
	private final StateCheck stateCheck = new StateCheck();
	private final MoveOrderComparator publishedOrdering = new MoveOrderComparator(playedPositions);
	private final ChildCountComparator fallbackOrdering = new ChildCountComparator();
	private final LineOrder sidecarOrdering = new LineOrder(this);
	/**
	 * Shared record buffer. It only grows and is used only inside the synchronized readers.
	 */
	private byte[] buffer = new byte[0];
    private ByteBuf wrappedBuffer = Unpooled.wrappedBuffer(buffer);
	private MoveTable current;
	private boolean loaded;
	private boolean verifying;
	private final GameRecordFactory gameFactory = GameRecordFactory.createDefaultFactory();
	private final Log logger = new Log();
    
    public OpeningBook(GameType gameType, GameSettings settings, boolean verifying) {
    	this(gameType, settings.openingBookPath, verifying);
    }
    
    public OpeningBook(GameType gameType, GameSettings settings, boolean verifying, SummaryAccessMode storageMode) {
    	this(gameType, settings.openingBookPath, verifying, storageMode);
    }
    
    public OpeningBook(GameType gameType, Path recordsPath, boolean verifying) {
    	this(gameType, recordsPath, verifying, SummaryAccessMode.MATERIALIZED);
    }
    
    public OpeningBook(GameType gameType, Path recordsPath, boolean verify, SummaryAccessMode storageMode) {
    	this(gameType, recordsPath, verify, storageMode, -1);
    }
    
    /**
     * @param recordsPath the directory holding the content files of the book
     */
    public OpeningBook(final GameType gameType, final Path recordsPath, final boolean verifying,
    		SummaryAccessMode storageMode, int firstGameId) {
    	// The content files have fixed names under recordsPath. Nothing is opened here, and the
    	// book reads as not loaded until readFrom supplies the offsets.
    	this.firstGameId = firstGameId;
    	this.storageMode = storageMode;
    	this.gameType = gameType;
    	this.playerOffsetsPath = recordsPath.resolve("xac.content");
    	this.historicSummariesPath = recordsPath.resolve("xad.content");
    	this.playerIndexPath = recordsPath.resolve("xae.content");
    	this.playerMapKeysPath = recordsPath.resolve("xau.content");
    	this.playerMapValuesPath = recordsPath.resolve("xav.content");
    	this.archiveKeysPath = recordsPath.resolve("xas.content");
    	this.archiveValuesPath = recordsPath.resolve("xat.content");
    	this.recordsPath = recordsPath.resolve("xag.content");
    	this.gameOffsetsPath = recordsPath.resolve("xah.content");
    	this.summaryOffsetsPath = recordsPath.resolve("xai.content");
    	this.archivePath = recordsPath.resolve(LegendRepertoireIndex.ARCHIVE_CONTENT_ENTRY);
    	this.verifying = verifying;
    	this.codes = gameType.getFactory().getCodes();
    	this.current = new MoveTable(gameType);
    	this.sourceKeys = new BookMoveInfo[0];
    	this.summaries = GameSummaryList.create(new BookEntry2[0]);
    }
   
    public OpeningBook(final GameType type, final long recordBytes,
			final OffsetIndex gameOffsets,
			final OffsetIndex playerOffsets,
			final BookMoveInfo[] sourceKeys,
			final BookEntry2[] summaries,
			final Object2LongOpenHashMap offsets,
			final Path recordsPath,
			final Path gameOffsetsPath) {
		this(type, recordBytes, gameOffsets, playerOffsets, sourceKeys, summaries, offsets, recordsPath, gameOffsetsPath, -1);
	}
    
	public OpeningBook(final GameType type, final long recordBytes,
			final OffsetIndex gameOffsets,
			final OffsetIndex playerOffsets,
			final BookMoveInfo[] sourceKeys,
			final BookEntry2[] summaries,
			final Object2LongOpenHashMap offsets,
			final Path recordsPath,
			final Path gameOffsetsPath,
			final int firstId) {
    	this.storageMode = SummaryAccessMode.MATERIALIZED;
    	this.firstGameId = firstId;
    	gameType = type;
    	this.codes = gameType.getFactory().getCodes();
    	this.gameOffsets = gameOffsets;
    	this.playerOffsets = playerOffsets;
    	this.sourceKeys = sourceKeys;
    	this.summaries = GameSummaryList.createWithFirstId(summaries, firstId);
    	this.offsetsByPosition = offsets;
    	this.current = new MoveTable(gameType);
    	this.codes = gameType.getFactory().getCodes();
    	// The record file is opened at once, so this constructor fails with a CommonException when
    	// recordsPath cannot be opened.
    	try {
    		final File file = recordsPath.toFile();
  	      this.recordFile = new RandomAccessFile(file, "r");
        } catch (final FileNotFoundException fnf) {
            throw new CommonException("unable to open file: " + recordsPath);
        }
    	this.recordsPath = recordsPath;
    	this.gameOffsetsPath = gameOffsetsPath;
	}

	public void setCodes(final Hashtable<String, Integer> codes) {
    	this.codes = codes;
    }

	/**
	 * Reads one recorded byte position per game summary, or returns {@code null} if no valid index
	 * has been written, then the summaries at those positions can be decoded in parallel.
	 */
    private long[] readSummaryOffsets(final int count, final long firstByte) {
    	if (summaryOffsetsPath == null) {return null;}
    	try (FileChannel channel = (FileChannel) Files.newByteChannel(summaryOffsetsPath,
    			StandardOpenOption.READ);
    			MappedFile mappedFile = BoolSerializer.map(channel, FileChannel.MapMode.READ_ONLY)) {
    		final long[] offsets = BoolSerializer.readLongs(mappedFile.buffer());
    		/* a stale index is ignored rather than trusted */
    		if (offsets.length != count + 1 || offsets[0] != firstByte) {return null;}
    		return offsets;
    	} catch (IOException | RuntimeException exception) {return null;
		}
    }
    
    /**
     * Decodes every summary once only to learn where each one starts, then rewinds the reader so
     * the caller decodes them again. The result holds count + 1 positions, the last being the end
     * of the final summary: three summaries of 10, 12 and 8 bytes starting at byte 100 give {100,
     * 110, 122, 130}. The positions are also written to the summary offsets file for the next
     * read.
     */
    private long[] writeSummaryOffsets(final int count, final ByteBuf buffer) {
    	final int readOffset = buffer.readerIndex();
    	final long[] offsets = new long[count + 1];
    	for (int offsetI = 0; offsetI < count; offsetI++) {
    		offsets[offsetI] = buffer.readerIndex();
    		BookEntry2.decode(buffer);
    	}
    	offsets[count] = buffer.readerIndex();
    	// The rewind is required because the caller reads the summaries from this same reader
    	// index.
    	buffer.readerIndex(readOffset);
    	try (FileChannel channel = (FileChannel) Files.newByteChannel(summaryOffsetsPath,
    			StandardOpenOption.CREATE, StandardOpenOption.READ, StandardOpenOption.WRITE);
    			MappedFile mappedFile = BoolSerializer.map(channel, FileChannel.MapMode.READ_WRITE,
    				BoolSerializer.sizeOf(offsets))) {
    		BoolSerializer.writeLongs(offsets, mappedFile.buffer());
    	} catch (IOException exception) {
    		throw new RuntimeException(exception);
    	}
    	return offsets;
    }
    
    private BookMoveInfo[] readSourceKeys(final ByteBuf buffer) {
		final int size = BoolSerializer.readCount(buffer);
		final BookMoveInfo[] sourceKeys = new BookMoveInfo[size];
		for (int sourceI = 0; sourceI < size; sourceI++) {
			sourceKeys[sourceI] = BookMoveInfo.decode(buffer);
		}
    	return sourceKeys;
    }

    /**
     * The count is read before either path. In MAPPED mode with an offsets file the summaries stay
     * on disk. Otherwise they are decoded into an array: in parallel when byte positions can be
     * read from the offsets file or written to it, and one after another only when there is no
     * offsets file.
     */
    private RowSource readGames(final ByteBuf buffer) {
		final int size = BoolSerializer.readCount(buffer);
		if (storageMode.equals(SummaryAccessMode.MAPPED) && summaryOffsetsPath != null) {
			return mapGames(buffer, size);
		}
		final BookEntry2[] games = new BookEntry2[size];
		long[] summaryOffsets = readSummaryOffsets(size, buffer.readerIndex());
		if (summaryOffsets == null && summaryOffsetsPath != null) {
			summaryOffsets = writeSummaryOffsets(size, buffer);
		}
		// Verification is begun before decoding and ended in the finally block, so a failed decode
		// does not leave it switched on.
		if (verifying) {BookEntry2.beginVerification();}
		try {
			if (summaryOffsets == null) {
				for (int gameI = 0; gameI < size; gameI++) {
					games[gameI] = BookEntry2.decode(buffer);
				}
			} else {fillSummaries(summaryOffsets, buffer.readerIndex(), games);}
		} finally {if (verifying) {BookEntry2.endVerification();}}
		return GameSummaryList.createWithFirstId(games, firstGameId);
	}
    
    private RowSource mapGames(ByteBuf buffer, int count) {
    	int bufferStart = buffer.readerIndex();
    	try {
    		SegmentedOpeningBook map = SegmentedOpeningBook.openWithFallback(historicSummariesPath,
    			summaryOffsetsPath, bufferStart, count, firstGameId);
        	// Moves the reader past the mapped summaries; the end offset has to fit in an int
        	// because the reader index is an int.
        	buffer.readerIndex((int) map.endOffset());
        	return map;
    	} catch (Exception exception) {throw new CommonException("unable to map the historic game summaries at "
   				+ historicSummariesPath, exception);}
    }
    
    /** decodes the summaries in parallel, one range of them per processor */
    private void fillSummaries(long[] offsets, long firstByte, BookEntry2[] summaries) {
    	final TaskRunner runner = new TaskRunner(10L, TimeUnit.SECONDS);
    	int threads = Runtime.getRuntime().availableProcessors();
    	// Five offsets mean at most four summaries, and these are decoded on one thread.
    	if (offsets.length <= 5) {threads = 1;}
    	// Summary indices run from 0 to count - 1, which is offsets.length - 2, since offsets
    	// holds one more entry than there are summaries.
    	final RangeSplit taskRanges = new RangeSplit(0, offsets.length - 2, threads);
    	final ByteRanges taskOffsets = splitRanges(offsets, taskRanges);
    	final ArrayList tasks = new ArrayList<>();
    	for (int threadI = 0; threadI < threads; threadI++) {
    		final IndexRange range = taskRanges.range(threadI);
    		final ByteRange taskOffset = taskOffsets.range(threadI);
    		tasks.add(new SummaryLoader(this, range, taskOffset, offsets, summaries));
    	}
    	runner.runAll(tasks);
	}
    
    private ByteRanges splitRanges(long[] offsets,
		final RangeSplit taskRanges) {
		final ArrayList<ByteRange> taskOffsets = new ArrayList<>();
    	for (final Iterator iterator = taskRanges.iterator(); iterator.hasNext();) {
    		final IndexRange taskRange = (IndexRange) iterator.next();
    		final long firstByte = offsets[taskRange.first()];
    		// The byte span of a range ends at the start of the summary after its last one. For
    		// the final range this is the trailing end offset.
    		final long lastByte = offsets[taskRange.last() + 1];
    		final int threadI = taskRange.index();
    		taskOffsets.add(new ByteRange(threadI, firstByte, lastByte));
    	}
    	return new ByteRanges(taskOffsets);
	}
    
    private HashMap<String, Long> mapOffsets(final List<String> playerKeys,
			final long[] offsets) {
    	final HashMap<String, Long> map = new HashMap<>();
    	int offsetI = 0;
    	for (final String key: playerKeys) {
    		map.put(key, offsets[offsetI]);
    		offsetI++;
    	}
		return map;
	}

	/**
	 * The read order must match writeTo field for field: header, game offsets, the positions
	 * stored by value with their offsets, player offsets, source keys, then the summaries.
	 */
	@Override
	public void readFrom(final ByteBuf buffer) {
		final int storedFirstId = readHeader(buffer);
		// A negative firstGameId means the caller accepts whatever first id the content stores; a
		// non-negative one must match it.
		if (firstGameId >= 0 && firstGameId != storedFirstId) {
			throw new ContentFormatException("the content's first appended game is "
				+ storedFirstId + ", the caller expected " + firstGameId
				+ " (" + historicSummariesPath + ")");
		}
		firstGameId = storedFirstId;
		this.current = new MoveTable(gameType);
		try {
  	      // The record file is opened here, so a book constructed from a directory does not touch
  	      // its record file until content is read.
  	      final File file = recordsPath.toFile();
  	      this.recordFile = new RandomAccessFile(file, "r");
        } catch (final FileNotFoundException fnf) {
            throw new CommonException("couldn't find file: " + recordsPath);
        }
		this.gameOffsets = new FileOffsetIndex(gameOffsetsPath);
		this.gameOffsets.readFrom(buffer);
		final int size = buffer.readInt();
		this.offsetsByPosition = new Object2LongOpenHashMap<GamePosition>(size);
		// Missing positions then read as -1, which the record readers take as the signal to search
		// gameOffsets by hash key instead.
		this.offsetsByPosition.defaultReturnValue(-1l);
		final GameTypeFactory positionFactory = gameType.getFactory();
		for (int offsetI = 0; offsetI < size; offsetI++) {
			final GamePosition position = positionFactory.createPosition();
			position.readFrom(buffer);
			final long offset = buffer.readLong();
			offsetsByPosition.put(position, offset);
		}
		
		this.playerOffsets = new FileOffsetIndex(playerOffsetsPath);
		this.playerOffsets.readFrom(buffer);
		this.sourceKeys = readSourceKeys(buffer);
		this.summaries = readGames(buffer);
	}

	/**
	 * Reads the header of a summary table and returns its first appended
	 * game id.  Content written in another format is rejected with
	 * an exception that names what it holds.
	 */
	private int readHeader(final ByteBuf buffer) {
		final String problem = checkHeader(buffer);
		if (problem != null) {throw new ContentFormatException(
			historicSummariesPath + " holds " + problem
			+ "; this program reads content format 2: download it again or convert it");}
		// checkHeader only peeks with absolute reads, so the stamp and version, 8 bytes, are still
		// unread and are skipped here.
		buffer.skipBytes(8);
		// The game type stored in the content replaces the one given to the constructor.
		gameType = GameType.fromId(buffer.readByte());
		final int firstId = buffer.readInt();
		if (firstId < 0) {throw new ContentFormatException("negative first appended game id "
			+ firstId + " in " + historicSummariesPath);}
		return firstId;
	}

	/** null when the buffer leads with a format stamp and version this program reads */
	public static String checkHeader(final ByteBuf buffer) {
		final int start = buffer.readerIndex();
		// 13 bytes: stamp, version, game type code and first id. The absolute getInt calls leave
		// the reader index where it was, so the caller can still read the header afterwards.
		if (buffer.readableBytes() < HEADER_BYTES) {return "no content header";}
		if (buffer.getInt(start) != FORMAT_STAMP) {return "content format 1 (no format stamp)";}
		final int version = buffer.getInt(start + 4);
		if (version != 2) {return "content format " + version;}
		return null;
	}

	@Override
	public void writeTo(final ByteBuf buffer) {
		// This header layout is what checkHeader and readHeader expect: stamp, version 2, one byte
		// of game type code, then the first id.
		final byte gameTypeCode = gameType.getId();
		buffer.writeInt(FORMAT_STAMP);
		buffer.writeInt(2);
		buffer.writeByte(gameTypeCode);
		buffer.writeInt(summaries.cachedRowCount());
		
		gameOffsets.writeTo(buffer);
		buffer.writeInt(offsetsByPosition.size());
		for (final GamePosition position: offsetsByPosition.keySet()) {
			position.writeTo(buffer);
			buffer.writeLong(offsetsByPosition.getLong(position));
		}
		
		playerOffsets.writeTo(buffer);
		BoolSerializer.write(sourceKeys, buffer);
		BoolSerializer.write(summaries.allRows(), buffer);
	}

	@Override
	public int serializedSize() {
		// The 13 header bytes; the 4 added below is the count of positions stored by value. The
		// total is summed as a long so that toIntExact raises an ArithmeticException instead of
		// wrapping when the content exceeds Integer.MAX_VALUE bytes.
		long size = HEADER_BYTES;
		size += gameOffsets.serializedSize();
		size += 4;
		for (final GamePosition position: offsetsByPosition.keySet()) {
			size += position.getSerializedSize() + Long.BYTES;
		}
		
		size += playerOffsets.serializedSize();
		size += BoolSerializer.sizeOf(sourceKeys);
		size += BoolSerializer.sizeOf(summaries.allRows());
		
		return Math.toIntExact(size);
	}
	
	/**
	 * Estimates how much memory the opening book occupies.
	 * @return the estimated number of bytes occupied by the opening book.
	 */
	public int estimateMemory() {
		long size = (long) gameOffsets.memorySize() + playerOffsets.memorySize();
		for (final GamePosition position: offsetsByPosition.keySet()) {
			// Each position stored by value counts its own bytes plus two longs, and each map
			// entry then adds one more long.
			size += position.getSerializedSize() + (Long.BYTES * 2);
		}
		size += offsetsByPosition.size() * Long.BYTES;
		size += summaries.fingerprint();
		for (final BookMoveInfo key: sourceKeys) {size += key.estimateMemory();}
		return Math.toIntExact(size);
	}
	
	/**
	 * Records the positions reached by the first move of every game in a collection.
	 * @param games the games to scan.
	 */
	public void indexPublished(final GameCollection games) {
		// Move 1 of the "main" line is the first move; the position after it is what
		// candidateMoves and isPublished test against.
		for (final GameRecordBase game: games.getGames()) {
			final Move firstMove = game.getMove("main", 1);
			final GamePosition firstPosition = game.getStartPosition().applyMove(firstMove);
			playedPositions.add(firstPosition);
		}
	}
	
	/**
	 * Stores the annotations of a collection's games by start position and source key.
	 * @param games the annotated games.
	 */
	@SneakyThrows
	public void loadAnnotations(final GameCollection games) {
		final String annotationFile = FileNames.baseName(games.getPath());
		for (final GameRecordBase game: games.getGames()) {
			final GamePosition position = game.getStartPosition();
			final String annotationKey = game.getTag(ANNOTATION_KEY_TAG);
			final BookMoveInfo sourceKey = parseSourceKey(annotationFile, annotationKey);
			// A key that cannot be parsed is skipped only when the book has no source keys at this
			// position; otherwise it raises an AnnotationException. On a book that is not loaded
			// movesAt finds nothing, so such keys are always skipped.
			if (sourceKey == null) {
				if (movesAt(position).length > 0) {throw new AnnotationException(annotationKey);}
				continue;
			}
			final String annotation = game.getComment();
			final AnnotationKey key = new AnnotationKey(position, sourceKey);
			annotations.put(key, annotation);
		}
	}
	
	/** reads a key of the form {@code name=first#name=second[#...]}, null if a value is missing */
	static BookMoveInfo parseSourceKey(final String annotationFile,
			final String annotationKey) {
		// Only the first two '#'-separated tokens are used: "a=x#b=y#c=z" gives the values x and
		// y, and the third token is ignored. Without a '#' there is no second value, so the result
		// is null.
		if (annotationKey == null) {return null;}
		final int separatorI = annotationKey.indexOf('#');
		if (separatorI < 0) {return null;}
		final int nextSeparatorI = annotationKey.indexOf('#', separatorI + 1);
		final int secondTokenEnd = nextSeparatorI >= 0 ?
			nextSeparatorI: annotationKey.length();
		final String firstToken = annotationKey.substring(0, separatorI);
		final String secondToken = annotationKey.substring(separatorI + 1, secondTokenEnd);
		final String firstKey = extractValue(firstToken);
		final String secondKey = extractValue(secondToken);
		if (firstKey == null || secondKey == null) {return null;}
		return new BookMoveInfo(annotationFile, firstKey, secondKey);
	}
	
	private static String extractValue(final String token) {
		final int assignmentI = token.indexOf('=');
		// A token with no '=', or with nothing but '=' after its first one, has no value: "name="
		// and "name===" both give null. For "a=b=c" the value ends at the next '=', giving "b".
		// The value is trimmed, so "a=  " gives an empty string rather than null.
		if (assignmentI < 0 || allCharsMatch(token, assignmentI + 1, '=')) {return null;}
		final int startI = assignmentI + 1;
		final int endI = token.indexOf('=', startI);
		final int endI2 = endI < 0 ?
			token.length(): endI;
		return token.substring(startI, endI2).trim();
	}
	
	private static boolean allCharsMatch(final String text, final int startI, final char c) {
		for (int charI = startI; charI < text.length(); charI++) {
			if (text.charAt(charI) != c) {return false;}
		}
		return true;
	}

	/**
	 * Loads the annotations of every game file in a directory that has the format's extension.
	 * @param gamesPath the directory having the game files.
	 * @param format reads the game files.
	 */
	public void indexGames(final Path gamesPath,
			final BaseFileFormat format) {
		// Every file with the format's extension is read with default options. The first failure
		// is rethrown wrapped in a RuntimeException, and the remaining files are not read.
		for (final File file: gamesPath.toFile().listFiles()) {
			if (FileNames.extension(file).equals(format.extension())) {
				try {
					loadAnnotations(format.read(file, DefaultOptions.create()));
				} catch (final Exception e) {throw new RuntimeException(e);}}
		}
	}
	
	/**
	 * Retrieves the entry of the opening book for a position.
	 * @param gamePosition a GamePosition object for the current position.
	 * @return an entry for the position.
	 */
	public BookEntry lookup(final GamePosition gamePosition) {
		return lookup(gamePosition, false);
	}
	
	/**
	 * Retrieves the entry of the opening book for a position.
	 * @param gamePosition a GamePosition object for the current position.
	 * @param fallback also looks at the mirrored position.
	 * @return an entry for the position.
	 */
	public synchronized BookEntry lookup(final GamePosition gamePosition,
			final boolean fallback) {
		if (!isLoaded()) {return null;}
		// The returned entry is the shared current.defaultEntry, refilled by the next lookup, so a caller
		// that keeps it must copy it first. With fallback the mirrored position is tried next, and
		// its entry is returned through mirrored(). Null when the book is not loaded or neither
		// position is found.
		final BookEntry entry = current.defaultEntry;
		if (readPosition(gamePosition, current.defaultEntry)) {return entry;
		} else if (fallback) {
			if (readPosition(gamePosition.getPrevious(), current.defaultEntry)) {return entry.copy();}
		}
		return null;
	}
	
	/**
	 * Both fields are set only by readFrom or the array constructor, and close clears gameOffsets,
	 * so a closed book reads as not loaded.
	 */
	private boolean isLoaded() {return gameOffsets != null && offsetsByPosition != null;}
	
	/**
	 * Fills the given entry with the full record of a position. An entry that already holds the
	 * position is kept without reading the file. Positions stored by value are found in
	 * offsetsByPosition; any other position is found through gameOffsets by its hash key, so the
	 * position read back is compared with the requested one, and a different position gives false.
	 */
	private synchronized boolean readPosition(final GamePosition position, final BookEntry entry) {
		if (!isLoaded()) {return false;
		} else {
			final GamePosition current = entry.getMove();
			if (current != null && current.equals(position)) {return true;}
		}
		long recordOffset = offsetsByPosition.getLong(position);
		if (recordOffset == -1l) {
			final long zobristKey =
					position.getZobristKey();
			recordOffset = this.gameOffsets.offsetOf(zobristKey);
			if (recordOffset == -1) {return false;}
		}
		try {
			recordFile.seek(recordOffset);
			final int recordBytes = recordLength(recordOffset);
			// The shared buffer only grows. When it is replaced the wrapper must be rebuilt, since
			// the old wrapper still views the old array.
			if (recordBytes > buffer.length) {
				buffer = new byte[recordBytes];
				wrappedBuffer = Unpooled.wrappedBuffer(buffer);
			} 
			recordFile.read(buffer, 0, recordBytes);
			// Both indices are reset on every read so the entry decodes exactly this record and
			// never the tail of a longer earlier one.
			wrappedBuffer.readerIndex(0);
			wrappedBuffer.writerIndex(recordBytes);
			entry.read(wrappedBuffer);
			if (entry.getMove().equals(position)) {return true;}
			return false;
		} catch (final Exception e) {throw new CommonException("read error", e);}
	}
	
	/**
	 * Advises the weight to play a move for a game position.
	 * @param position the position of a game.
	 * @param move the potential move for the position.
	 * @return the weight for playing the move, 0 if it is not a candidate.
	 */
	public int moveWeight(final GamePosition position, final Move move) {
		return moveWeightWithMode(position, move, OpeningPolicy.DEFAULT, false);
	}
	
	/**
	 * Fills the shared openings with the accepted moves at rank gap 0, then looks the move up
	 * among the candidates. The weights are normalized, except that EVEN_ODDS equalizes them and
	 * MOST_PLAYED leaves a single move. A move not among the candidates weighs 0.
	 */
	public synchronized int moveWeightWithMode(final GamePosition position, final Move move,
			final OpeningPolicy mode, final boolean countMovesToPublishedGames) {
		final MoveTable openings = openingsFor(position, null, 0);
		final WeightedMoves<Move> moves = candidateMoves(openings, GameResult.UNKNOWN, mode, false,
				countMovesToPublishedGames, new UnlimitedSearchLimits());
		for (final Move listMove: moves.moves()) {
			if (listMove.equals(move)) {return moves.weight(listMove);}
		}
		return 0;
	}

	public WeightedMoves<Move> candidateMoves(final MoveTable openings,
			final GameResult openingResult,
			final OpeningPolicy mode,
			final boolean preferPublished,
			final boolean countMovesToPublishedGames,
			final SearchLimits limits) {
		final WeightedMoves<Move> moves = new WeightedMoves<>(5);
		Move bestMove = null;
		int mostPopular = 0;
		// Lines are visited in their sorted order. With preferPublished the first usable line
		// reaching a published position is returned alone at once, ahead of every mode. For
		// MOST_PLAYED only a strictly higher count replaces the best, so ties go to the earlier
		// line.
		for (final MoveEntry entry: openings.children) {
			final Move entryMove = entry.getMove();
			final BookEntry nextEntry = entry.getEntry();
			final GamePosition nextPosition = nextEntry.getMove();
			if (isUnusable(nextEntry, openingResult)) {continue;
			} else {
				if (preferPublished && playedPositions.contains(nextPosition)) {
					return WeightedMoves.single(entryMove);
				}
			}
			if (mode == OpeningPolicy.MOST_PLAYED
				&& nextEntry.getCount() > mostPopular) {
				bestMove = entryMove;
				mostPopular = nextEntry.getCount();
			}
			moves.add(entryMove, nextEntry.getCount());
		}
		if (mode == OpeningPolicy.MOST_PLAYED && bestMove != null) {return WeightedMoves.single(bestMove);
		} else if (mode == OpeningPolicy.EVEN_ODDS) {moves.equalize();
		} else {moves.normalize();}
		return moves;
	}
	
	/**
	 * An entry is usable only when it exists and has data, and when its total result allows the
	 * wanted opening result for the side to move in that entry's position.
	 */
	private boolean isUnusable(final BookEntry entry,
			final GameResult openingResult) {
		if (entry == null) {return true;}
		final GamePosition position = entry.getMove();
		final GameResult totalResult = entry.getStrategy();
		final Colour toMove = position.getSideToMove();
		if (entry.hasPendingData()) {return true;}
		if (!allows(totalResult, openingResult, toMove)) {return true;
		} else {return false;}
	}
	
	/** whether a line's total result keeps the wanted opening result; an unknown wanted result takes any line */
	private static boolean allows(final GameResult totalResult, final GameResult openingResult,
			final Colour toMove) {
		if (openingResult == null || openingResult.isUnknown()) {return true;}
		return totalResult.equals(openingResult);
	}
	
	/**
	 * Picks a book move for a position at random, weighted by the candidate weights.
	 * @param position the current game position.
	 * @param limits the limits a move search applies to the current position.
	 * @param preferPublished plays a move reaching a published position at once.
	 * @return the next move to play for a game, null if the book has none.
	 */
	public synchronized Move moveFor(final GamePosition position,
			final OpeningPolicy mode,
			final SearchLimits limits, 
			final boolean preferPublished,
			final boolean countMovesToPublishedGames) {
		// The wanted opening result is the recorded result of the position itself.
		final MoveTable rawEntries = archiveOpenings(position, null, 0);
		final WeightedMoves<Move> moves = candidateMoves(rawEntries, rawEntries.defaultEntry.getStrategy(), mode, preferPublished,
				countMovesToPublishedGames, limits);
		if (moves.moves().isEmpty()) {return null;}
		// The seed is compared against running totals of the weights: weights 50, 30 and 20 with a
		// seed of 65 pick the second move, as 50 < 65 <= 80. The exception is reached only when
		// the weights sum to less than the seed. The move is copied because the lines it comes
		// from are reused by the next call.
		final int seed =
				MathFunctions.random(100);
		int accumulation = 0;
		for (final Move move: moves.moves()) {
			accumulation += moves.weight(move);
			if (accumulation >= seed) {
				return move.copy();
			}
		}
		throw new CommonException("unable to find candidate, percentage: " + seed
				+ " accumulated: " + accumulation);
	}

    /**
     * Retrieves the recorded result of a position if any.
     * @param position the position for which to find a result.
     * @return the position's result, GameResult.UNKNOWN if there is none; an unspecified result throws.
     */
	public synchronized GameResult resultOf(final GamePosition position) {
		// Reads only the brief record, into current.selectedEntry. A recorded but unspecified result
		// raises a CommonException rather than passing as NONE.
		if (!isLoaded()) {return GameResult.UNKNOWN;}
		if (!readPositionFast(position, current.selectedEntry)) {return GameResult.UNKNOWN;}
		final BookEntry entry = current.selectedEntry;
		if (entry.hasPendingData()) {return GameResult.UNKNOWN;}
		final GameResult result = entry.getStrategy();
		if (result.isUnknown()) {
			throw new CommonException("unspecified result in published play for position: " + position);
		}
		return result;
	}

	/**
	 * Lists every game with a known result and both players set under each position it passes through.
	 * @param games the games to register.
	 */
	public void registerGames(final List<GameRecordBase> games) {
       	// Games without a known result, or with either player missing, are left out. A game is
       	// added once for each position that positions() yields, so a position it reaches twice
       	// lists it twice.
       	for (final GameRecordBase game: games) {
       		if (!game.getResult().isUnknown()
       			&& game.getWhite() != null
       				&& game.getBlack() != null) {
       			for (final GamePosition position: (List<GamePosition>) game.getVariantPositions("main")) {
       				ArrayList<GameRecordBase> entries = 
           					gamesByPosition.get(position);
            		if (entries == null) {
            			entries = new ArrayList<GameRecordBase>();
           				gamesByPosition.put(position, entries);
            		}
            		entries.add(game);
       			}
       		}
       	}
	}
	
	/**
	 * The registry's own list is returned, so changes to it change what later calls see. A
	 * position without games gets a new empty list each time.
	 */
	public ArrayList<GameRecordBase> gamesAt(final GamePosition position) {
		final ArrayList<GameRecordBase> list = gamesByPosition.get(position);
		if (list == null) {return new ArrayList<GameRecordBase>();
		} else {return list;}
	}
	
	/**
	 * Reads the game summaries for a position or its mirror.
	 * @return the array of games or an empty array if none were found.
	 */
	public BookEntry2[] summariesAt(final GamePosition position) {
		// The mirrored position is used as a fallback.
		return readPosition(position, true);
	}
	
	public synchronized BookEntry2[] readPosition(final GamePosition position,
			final boolean fallback) {
		final BookEntry entry = lookup(position, fallback);
		final BookEntry2[] positionSummaries;
		if (entry == null) {positionSummaries = new BookEntry2[0];
		} else {
			positionSummaries = entry.findMoves(summaries);
		}
		return positionSummaries;
	}
	
	/**
	 * The summaries at a position ranked by their moves.
	 * @param position the position whose moves are wanted.
	 * @param fallback also looks at the mirrored position.
	 * @return the ranked summaries, or an empty holder if none were found.
	 */
	public synchronized SummaryList rankedMoves(final GamePosition position,
			final boolean fallback) {
		final BookEntry entry = lookup(position, fallback);
		if (entry == null) {return SummaryList.empty();}
		else {return entry.lookupStats(summaries);}
	}
	
	/**
	 * Reads the source keys used as annotation keys for the moves of a given position.
	 * @param gamePosition the position for which the keys are wanted.
	 */
	public synchronized BookMoveInfo[] movesAt(final GamePosition gamePosition) {
		final BookEntry entry = lookup(gamePosition);
		return sourceKeysOf(entry);
	}
	
	/**
	 * Searches the archived games with a filter and loads the games found.
	 * @return the loaded games that pass the filter.
	 */
	public GameCollection search(final GameFilter filter, final String playerName,
			final String archivesGoal,
			final String playerGoal, 
			final Path annotatedFile, 
			final Path gamesFile,
			final GameRecordFactory factory,
			final DefaultOptions options) {
		final long begin = System.nanoTime();
		final ArrayList<BookEntry2> screenedGames = new ArrayList<BookEntry2>();
		options.setGoal(archivesGoal, false);
		// A filter position that is not ignored restricts the scan to the ranked summaries of that
		// position or its mirror; otherwise the archive is scanned. The goal is set before each
		// phase so progress is reported against the right one.
		if (filter.getPosition() != null && filter.hasPosition()) {
			scanSummaries(rankedMoves(filter.getPosition(), true), filter, screenedGames, options);
		} else {scanArchive(filter, screenedGames, options);}
		final Comparator comparator = Comparator.naturalOrder();
		if (RowSource.needsSort(screenedGames, gameCount())) {
			screenedGames.sort(comparator);
		}
		options.setGoal(playerGoal, false);
		final GameCollection results =
				loadSelectedGames(screenedGames, options, playerGoal, annotatedFile, factory);
		final GameCollection gameCollection = results.filter(filter, playerName, gamesFile);
		gameCollection.setFile(new File(playerName));
		options.setResult(gameCollection);
		final String runTime = "Time to search: " + Threads.elapsed(begin, System.nanoTime());
		logger.info(runTime);
		return gameCollection;
	}
	
	private void scanArchive(final GameFilter filter, final ArrayList<BookEntry2> screenedGames, final DefaultOptions options) {
		// Terms the archive index cannot serve are logged and left to the scan. When the criteria
		// cannot use the index, or there is no index, every summary is scanned; otherwise only the
		// candidates the index names, which are positions in getGames().
		final ArchiveQuery criteria = ArchiveQuery.fromConstraints(filter);
		final String dropped = criteria.getDescription();
		if (!dropped.isEmpty()) {logger.info("archive search keeps the scan for: "
			+ dropped);}
		if (!criteria.hasClauses()) {
			scanSummaries(getGames(), null, filter, screenedGames, options);
			return;
		}
		final TermIndex index = archiveIndex();
		if (index == null) {
			/* without an archive index the scan keeps the search complete */
			scanSummaries(getGames(), null, filter, screenedGames, options);
			return;
		}
		final IntArrayList candidates = criteria.search(index);
		final int named = candidates.size();
		final int all = getGames().rowCount();
		logger.info("archive search index named " + named + " candidate games of "
			+ all);
		scanSummaries(getGames(), candidates, filter, screenedGames, options);
	}

	/** scans the listed summaries, or every summary when no list is given */
	private void scanSummaries(final RowSource summaries,
		final IntArrayList records,
		final GameFilter filter,
		final ArrayList<BookEntry2> screenedGames,
		final DefaultOptions options) {
		final boolean wholeCorpus = records == null;
		final int total = wholeCorpus ? summaries.rowCount() : records.size();
		// Progress is set about once per percent. The step is at least 1, so fewer than 100
		// summaries cannot cause a modulo by zero; with 250 summaries progress is set every 2.
		final int reported = Math.max(1, total / 100);
		for (int sought = 0; sought < total; sought++) {
			final BookEntry2 summary = summaries.rowAt(wholeCorpus
				? sought: records.getInt(sought));
			if (summary.matches(filter)) {screenedGames.add(summary);}
			final int scanned = sought + 1 + 1;
			if (scanned % reported == 0) {options.setProgress(MathFunctions.percent(
				scanned, total));}
		}
	}
	
	private void scanSummaries(final SummaryList summaries,
			final GameFilter filter,
			final ArrayList<BookEntry2> screenedGames,
			final DefaultOptions options) {
		final int total = summaries.size();
		// Summaries are copied in batches of at most 131072 into one reused array. An empty holder
		// makes a zero-length array, and no batch runs.
		final int batch = Math.min(total, SummaryList.MAX_CHUNK_ROWS);
		final BookEntry2[] loaded = new BookEntry2[batch];
		final int reported = Math.max(1, total / 100);
		for (int from = 0; from < total; from += batch) {
			final int count = Math.min(batch, total - from);
			summaries.resolve(from, count, loaded);
			for (int loadedI = 0; loadedI < count; loadedI++) {
				final BookEntry2 summary = loaded[loadedI];
				if (summary.matches(filter)) {screenedGames.add(summary);}
				final int scanned = from + loadedI + 1 + 1;
				if (scanned % reported == 0) {options.setProgress(MathFunctions.percent(
					scanned, total));}
			}
		}
	}
	
	protected MoveTable openingsFor(final GamePosition start,
			final PositionFilter filter,
			final Comparator comparator,
			final PositionMapper mapper,
			final int rankGap) {
		return openingsFor(start, filter, comparator,
				mapper, rankGap, current, true);
	}
	
	private MoveTable openingsFor(final GamePosition start,
			final PositionFilter filter,
			final Comparator comparator,
			final PositionMapper mapper,
			final int rankGap,
			final MoveTable openings, 
			final boolean reuseCache) {
		// With reuseCache the start position is read with the full reader, which keeps an entry
		// already holding it; otherwise it is read with the brief reader. A start position not in
		// the book is reset to an empty entry. mapper only fills results that are
		// unspecified.
		final BookEntry startEntry = openings.defaultEntry;
		final boolean initialized = reuseCache ?
				readPosition(start, startEntry): readPositionFast(start, startEntry);
		if (!initialized) {startEntry.reset(start);}
		if (startEntry.getStrategy().isUnknown() && mapper != null) {startEntry.setOutcome(mapper.map(start));}
		final GameResult startResult = startEntry.getStrategy();
		final List<Move> moves = start.getMoves();
		// Line slots are reused. ensureLines provides one per legal move, and nextI advances only
		// for an accepted move, so a rejected move's slot is refilled by the next move and
		// truncate drops the unused tail: five legal moves with two rejected leave three lines.
		openings.ensureChildren(moves.size());
		int nextI = 0;
		for (final Move move: moves) {
			final GamePosition nextPosition = start.applyMove(move);
			final MoveEntry entry = openings.children.get(nextI);
			final BookEntry nextEntry = entry.getEntry();
			final boolean exists = readPositionFast(nextPosition, nextEntry);
			if (!exists) {
				// A move whose position is not in the book is kept only if the filter accepts
				// missing entries, and then as an empty entry for that position.
				if (!filter.isUnconditional()) {continue;
				} else {nextEntry.reset(nextPosition);}
			}
			
			if (nextEntry.getStrategy().isUnknown() && mapper != null) {
				nextEntry.setOutcome(mapper.map(nextPosition));
			}
			if (!filter.test(nextEntry)) {continue;}
			entry.getMove().copyFrom(move);
			nextI++;
		}
		openings.truncate(nextI);
		// PublishedOrder sorts against the start position's result, so it must be given that
		// result before sorting.
		if (comparator instanceof MoveOrderComparator) {((MoveOrderComparator) comparator).setStrategy(startResult);}
		openings.children.sort(comparator);
		markDepth(openings, rankGap);
		return openings;
	}
	
	/** counts the leading lines that rank within rankGap of the best, skipping those ranked -20 or lower */
	private void markDepth(final MoveTable openings,
			final int rankGap) {
		// Ranks 10, 8, -25 and 5 with a gap of 3 count 2: 10 and 8 are within 3 of the best, -25
		// is skipped, and 5 ends the count. The best is always the first line's rank, even when
		// that rank is -20 or lower.
		openings.selectedIndex = 0;
		if (openings.children.isEmpty()) {return;}
		final int bestDepth = openings.children.getFirst().getEntry().getBalance();
		for (final MoveEntry entry: openings.children) {
			final BookEntry bookEntry = entry.getEntry();
			final int depth = bookEntry.getBalance();
			if (depth <= -20) {continue;
			} else if (bestDepth - depth > rankGap) {break;}
			openings.selectedIndex++;
		}
	}
	
	/**
	 * Same lookup as readPosition, but it decodes with readBrief and always reads the file, even
	 * when the entry already holds the position.
	 */
	private synchronized boolean readPositionFast(final GamePosition position, 
			final BookEntry entry) {
		if (!isLoaded()) {return false;
		}
		long recordOffset = this.offsetsByPosition.getLong(position);
		if (recordOffset == -1l) {
			final long zobristKey =
					position.getZobristKey();
			recordOffset = this.gameOffsets.offsetOf(zobristKey);
			if (recordOffset == -1) {return false;}
		}
		try {
			this.recordFile.seek(recordOffset);
			final int recordBytes = recordLength(recordOffset);
			if (recordBytes > this.buffer.length) {
				Logger2.debug("enlarging shared buffer: " + recordBytes);
				this.buffer = new byte[recordBytes];
				this.wrappedBuffer = Unpooled.wrappedBuffer(buffer);
			} 
			this.recordFile.read(buffer, 0, recordBytes);
			this.wrappedBuffer.readerIndex(0);
			this.wrappedBuffer.writerIndex(recordBytes);
			entry.readBase(wrappedBuffer);
			if (entry.getMove().equals(position)) {return true;}
			return false;
		} catch (IOException e) {throw new CommonException("read error", e);}
	}
	
	/** reads the length of the record at the current file position, checked against the file size */
	private int recordLength(final long recordOffset) throws IOException {
		final int recordBytes = this.recordFile.readInt();
		// The length field sits at the record offset and counts the bytes after it, so it may not
		// reach past the end of the file: with a 1000-byte file and an offset of 900 at most 96
		// bytes are accepted. A negative or larger length raises an IOException before any buffer
		// is sized from it.
		if (recordBytes < 0
			|| recordBytes > this.recordFile.length() - recordOffset - Integer.BYTES) {
			throw new IOException("record length outside the book file: " + recordBytes
				+ " at " + recordOffset);
		}
		return recordBytes;
	}
	
	public synchronized MoveTable openingsFor(final GamePosition start, 
			final PositionMapper mapper, 
			final int rankGap) {
		return openingsFor(start, acceptAll, publishedOrdering, mapper, rankGap);
	}

	/**
	 * Reads the accepted moves of a position into a new set of openings
	 * instead of the shared one.
	 */
	public synchronized MoveTable uncheckedOpenings(
			final GamePosition start, final PositionMapper mapper,
			final int rankGap) {
		// A new MoveTable keeps this result from being overwritten by later calls, which refill the
		// shared one.
		final MoveTable openings = new MoveTable(gameType);
		return openingsFor(start, acceptAll, publishedOrdering,
				mapper, rankGap, openings, true);
	}

	/**
	 * Reads the accepted moves of a position into a new set of openings,
	 * reading the position itself with the fast record reader.
	 */
	public synchronized MoveTable freshOpenings(
			final GamePosition start, final PositionMapper mapper,
			final int rankGap) {
		final MoveTable openings = new MoveTable(gameType);
		return openingsFor(start, acceptAll, publishedOrdering,
				mapper, rankGap, openings, false);
	}

	public synchronized MoveTable archiveOpenings(
		final GamePosition start, final PositionMapper mapper,
		final int rankGap) {
		return openingsFor(start, opponentCheck, publishedOrdering,
				mapper, rankGap);
	}

	public synchronized MoveTable playedOpenings(final GamePosition start,
			final int rankGap) {
		return openingsFor(start, stateCheck, fallbackOrdering, null, rankGap);
	}
	
	public String annotation(final GamePosition position, final BookMoveInfo key) {
		return annotations.get(new AnnotationKey(position, key));
	}
	
	public GameCollection loadSelectedGames(
			final List<BookEntry2> games,
			final ProgressListener options,
			final String gameHistoryGoal,
			final Path annotatedFile, 
			final GameRecordFactory factory) {
		options.setGoal(gameHistoryGoal, false);
		try {
			final List<GameInfo> loadedGames = 
					loadGameRecords(games, annotatedFile, factory, options);
			return
					new GameCollection(loadedGames);
		} catch (final IOException recordAccessFailed) {throw new RuntimeException(recordAccessFailed);}
	}
	
	@SneakyThrows
	private List<GameInfo> loadGameRecords(
			final List<BookEntry2> selectedGames,
			final Path from, 
			final GameRecordFactory factory,
			final ProgressListener options) throws IOException {
		final List<GameInfo> results = 
				new ArrayList<GameInfo>();
		final File file = from.toFile();
		// Every game is read from the given file, at the offset playerOffsets holds for its id,
		// and runs to the next game's offset or to the end of the file. Each buffer is pooled
		// direct memory, released in the finally block even when decoding fails. Progress is set
		// before the count advances, so the last report is n - 1 of n.
		try (RandomAccessFile recordFile = new RandomAccessFile(file, "r");
				FileChannel recordChannel = recordFile.getChannel()) {
			int gameI = 0;
			for (final BookEntry2 entry: selectedGames) {
				final long gameStart = this.playerOffsets.offsetOf(entry.rowIndex());
				final GameRecordBase game = 
						factory.createRecord(gameType);
				final long length = recordChannel.size();
				final int gameBytes = archivedGameLength(entry.rowIndex(),
					gameStart, length);
				final ByteBuf buffer = PooledByteBufAllocator.DEFAULT.directBuffer
					(gameBytes, gameBytes);
				try {
					readByteAt(recordChannel, gameStart, buffer, gameBytes);
					try {
						game.read(buffer);
						results.add(game);
					} catch (final Exception e) {
						throw new RuntimeException("Unable to load game number: " + entry.rowIndex(), e);
					}
				} finally {buffer.release();}
				options.setProgress(MathFunctions.percent(gameI, selectedGames.size()));
				gameI++;
			}
		}
		return results;
	}

	/**
	 * Loads one archived game if it reaches the position or its mirror, otherwise the
	 * registered games at those positions that have the same summary.
	 */
	public GameCollection loadGame(final BookEntry2 summary, final Path source,
			final String fileName, final Path recordsFile, final GamePosition position) {
		final GameCollection collection = new GameCollection();
		final GamePosition mirrored = position.getPrevious();
		final OffsetIndex playerOffsets = this.playerOffsets;
		final int gameId = summary.rowIndex();
		final long start = playerOffsets.offsetOf(gameId);
		final GameRecordBase game = gameFactory.createRecord(gameType);
		final File file = recordsFile.toFile();
		try (RandomAccessFile recordFile = new RandomAccessFile(file, "r");
				FileChannel recordChannel = recordFile.getChannel()) {
			final int length = archivedGameLength(gameId, start, recordChannel.size());
			final ByteBuf gameBuffer = PooledByteBufAllocator.DEFAULT.directBuffer(length, length);
			try {
				readByteAt(recordChannel, start, gameBuffer, length);
				game.read(gameBuffer);
				if (game.containsPosition(position) || game.containsPosition(mirrored)) {
					collection.add((GameInfo) game);
				}
			} finally {gameBuffer.release();}
		} catch (final IOException exception) {throw new RuntimeException(exception);}
		// A matching archived game is labelled with the source path. Otherwise the registered
		// games under the position or its mirror that have an equal summary are returned, labelled
		// with fileName.
		if (collection.size() > 0) {
			collection.setPath(source);
			return collection;
		}
		collection.setFile(new File(fileName));
		final ArrayList<GameRecordBase> atPosition = gamesByPosition.get(position);
		if (atPosition != null) {
			for (final GameRecordBase registered: atPosition) {
				if (registered.getBookEntryAt(summary.rowIndex()).equals(summary)) {collection.add((GameInfo) registered);}
			}
		}
		final ArrayList<GameRecordBase> atMirrored = gamesByPosition.get(mirrored);
		if (atMirrored != null) {
			for (final GameRecordBase registered: atMirrored) {
				if (registered.getBookEntryAt(summary.rowIndex()).equals(summary)) {collection.add((GameInfo) registered);}
			}
		}
		return collection;
	}

	@SneakyThrows
	private static void readByteAt(final FileChannel from, long at,
     			final ByteBuf to, final int length) {
		// The positional read leaves the channel's own position unchanged. A single read may
		// return fewer bytes, so it loops. End of file, or a read of no bytes, raises an
		// EOFException instead of returning a short record or looping forever. The NIO view writes
		// into the ByteBuf's memory without moving its writer index, which is set to length
		// afterwards so decoding sees exactly these bytes.
		final ByteBuffer wrapped = to.internalNioBuffer(0, length);
		int readEnd = 0;
		while (wrapped.hasRemaining()) {
			final int count = from.read(wrapped, at + readEnd);
            if (count < 0) {throw new EOFException("Historical archive ended after " + readEnd
				+ " of " + length + " bytes");}
            if (count == 0) {throw new EOFException("Historical archive read made no progress after "
				+ readEnd + " bytes");}
			readEnd += count;
		}
		to.writerIndex(length);
 	}

	/** the byte length of an archived game record, checked against the index and the archive size */
	@SneakyThrows
	private int archivedGameLength(final long game,
			final long startByte,
			final long archiveBytes) {
		// A game's bytes end where the next game's start, and the last game's end at the end of
		// the archive: offsets {0, 120, 300} in a 450-byte archive give 120 bytes for game 0, 180
		// for game 1 and 150 for game 2. Empty records, records running past the archive and
		// records over 16 MiB are rejected before any buffer is allocated.
		if (game < 0 || game >= playerOffsets.size()) {
			throw new IOException("Historical game id is outside the index: " + game);
		}
		if (startByte < 0 || startByte >= archiveBytes) {
			throw new IOException("Historical game offset is outside the archive: " + startByte);
		}
		final long after;
        if (game + 1 < playerOffsets.size()) {
			after = playerOffsets.offsetOf(game + 1);
		} else {
			after = archiveBytes;
		}
		final long length = after - startByte;
        if (after > archiveBytes || length <= 0 || length > MAX_GAME_BYTES) {
			throw new IOException("Illegal historical game record bounds: id="
				+ game + ", start=" + startByte + ", end=" + after);
		}
		return Math.toIntExact(length);
	}
	
	public synchronized boolean hasResult(final GamePosition position) {
		final BookEntry entry = lookup(position);
		if (entry == null) {return false;}
		else {return !entry.hasPendingData();}
	}
	
	public synchronized boolean hasMoves(final GamePosition position) {
		final BookEntry entry = lookup(position);
		if (entry == null) {return false;}
		else {return entry.getMoveCount() > 0;}
	}
	
	public void clearAnnotations() {annotations.clear();}
	
	public BookMoveInfo mostPopular(final GamePosition position) {
		final BookMoveInfo[] entries = movesAt(position);
		final List<BookMoveInfo> entryList = Arrays.asList(entries);
		// Arrays.asList is backed by the array, so sorting reorders it. The last element after
		// sorting is returned; with no keys, getLast throws NoSuchElementException.
		entryList.sort(sidecarOrdering);
		return entryList.getLast();
	}
	
	public BookMoveInfo sidecarForEntry(final BookEntry entry) {
		final BookMoveInfo[] bestKeys = sourceKeysOf(entry);
		final List<BookMoveInfo> keys = Arrays.asList(bestKeys);
		keys.sort(sidecarOrdering);
		return keys.getLast();
	}

	public BookMoveInfo[] sourceKeysOf(final BookEntry entry) {
		if (entry == null || entry.hasPendingData()) {
			return new BookMoveInfo[0];
		}
		return entry.selectLinks(sourceKeys);
	}

	/**
	 * Opens an existing opening book with materialized summaries.
	 * @param type the game type of the book
	 * @param directory the directory of the book
	 * @return the opened book
	 */
	public static OpeningBook open(final GameType type, final Path directory) {
		return open(type, directory, SummaryAccessMode.MATERIALIZED);
	}

	/**
	 * Opens an existing opening book.
	 */
	public static OpeningBook open(final GameType type, final Path directory,
		final SummaryAccessMode accessMode) {
		return open(type, directory, accessMode, -1);
	}

	/**
	 * Opens an opening book whose summaries start at a given game id.
	 */
	public static OpeningBook open(final GameType type, final Path directory,
		final SummaryAccessMode accessMode, final int firstGameId) {
		// xad.content holds what createIndex writes: the count of objects, the game collection
		// and then the book itself. Its games are registered under their positions; the book
		// opens its record file and indices while it reads.
		final OpeningBook book = new OpeningBook(type, directory, true, accessMode, firstGameId);
		final Path contentPath = directory.resolve("xad.content");
		try (FileChannel channel = FileChannel.open(contentPath, StandardOpenOption.READ);
				MappedFile mappedFile = BoolSerializer.map(channel, FileChannel.MapMode.READ_ONLY)) {
			final ByteBuf buffer = mappedFile.buffer();
			BoolSerializer.readCount(buffer);
			final GameCollection collection = new GameCollection();
			collection.readFrom(buffer);
			book.readFrom(buffer);
			book.registerGames(collection.getGames());
		} catch (final IOException exception) {
			throw new CommonException("unable to read the opening book at " + contentPath, exception);
		}
		return book;
	}

	/**
	 * Creates an empty game collection and opening book and registers both
	 * to be read from the book's {@code xad.content}.
	 * @param type the game type of the book
	 * @param directory the directory of the book
	 * @return the builder holding the collection and the book
	 */
	public static OpeningBookBuilder createIndex(final GameType type, final Path directory) {
		return createIndex(type, directory, SummaryAccessMode.MATERIALIZED);
	}

	public static OpeningBookBuilder createIndex(final GameType type, final Path directory,
		final SummaryAccessMode accessMode) {
		return createIndex(type, directory, accessMode, -1);
	}

	/**
	 * Creates an empty game collection and an opening book whose summaries
	 * start at a given game id.
	 */
	public static OpeningBookBuilder createIndex(final GameType type, final Path directory,
		final SummaryAccessMode accessMode, final int firstGameId) {
		final List objects = new ArrayList();
		final GameCollection collection = new GameCollection();
		final OpeningBook book = new OpeningBook(type, directory, true, accessMode,
			firstGameId);
		// A new book holds no records yet: empty offset indices and an empty record file, so
		// that it can be written now and read by open later.
		book.gameOffsets = new FileOffsetIndex(book.gameOffsetsPath);
		book.playerOffsets = new FileOffsetIndex(book.playerOffsetsPath);
		book.offsetsByPosition = new Object2LongOpenHashMap<GamePosition>();
		book.offsetsByPosition.defaultReturnValue(-1l);
		try {
			Files.write(book.recordsPath, new byte[0]);
		} catch (final IOException exception) {
			throw new CommonException("unable to create the opening book at " + directory, exception);
		}
		objects.add(collection);
		objects.add(book);
		// The empty collection and the book are written to xad.content at once, in that order. The
		// book is created in verifying mode.
		BoolSerializer.write(objects, directory.resolve("xad.content"));
		return new OpeningBookBuilder(collection, book);
	}

	/**
	 * Writes the book anew from a collection's games: one summary per game, and one record per
	 * position of their main lines up to maxPlies, listing the games through it and counting their
	 * results, so each move out of a position weighs by the games that played it. Each game is
	 * archived in its record's own form, at the offset playerOffsets holds for its id. The
	 * collection and the book are written to xad.content again, for open to read.
	 */
	void writeIndex(final GameCollection collection, final int maxPlies) {
		final List<GameRecordBase> games = collection.getGames();
		final BookEntry2[] rows = new BookEntry2[games.size()];
		final LinkedHashMap<GamePosition, ListBookNode> nodes = new LinkedHashMap<>();
		final ByteBuf archive = Unpooled.buffer();
		final long[] archiveOffsets = new long[rows.length];
		for (int gameI = 0; gameI < rows.length; gameI++) {
			final GameRecordBase game = games.get(gameI);
			rows[gameI] = game.getBookEntryAt(gameI);
			archiveOffsets[gameI] = archive.writerIndex();
			game.write(archive);
			final List<Move> moves = Objects.requireNonNullElse(game.getMoves("main"), List.of());
			GamePosition position = game.getStartPosition();
			for (int ply = 0; ply <= Math.min(moves.size(), maxPlies); ply++) {
				final ListBookNode node = nodes.computeIfAbsent(position, p -> new ListBookNode(gameType, p,
					GameResult.UNKNOWN, new IntArrayList(), new IntArrayList(), new ResultCounts()));
				// A game reaching a position twice is listed and counted there once.
				final IntArrayList gamesThrough = node.getMoveList();
				if (gamesThrough.isEmpty() || gamesThrough.getInt(gamesThrough.size() - 1) != gameI) {
					gamesThrough.add(gameI);
					node.getBuffers().record(game.getResult());
				}
				if (ply < moves.size()) {position = position.applyMove(moves.get(ply));}
			}
		}
		final ByteBuf records = Unpooled.buffer();
		offsetsByPosition.clear();
		for (final ListBookNode node: nodes.values()) {
			final BookEntry entry = new BookEntry(gameType, node);
			offsetsByPosition.put(node.getPosition(), records.writerIndex());
			records.writeInt(entry.getSerializedSize());
			entry.write(records);
		}
		summaries = GameSummaryList.create(rows);
		playerOffsets.close();
		playerOffsets = new FileOffsetIndex(playerOffsetsPath, archiveOffsets);
		try {
			Files.write(recordsPath, ByteBufUtil.getBytes(records));
			Files.write(archivePath, ByteBufUtil.getBytes(archive));
			Files.deleteIfExists(summaryOffsetsPath);
		} catch (final IOException exception) {
			throw new CommonException("unable to write the opening book at " + recordsPath, exception);
		}
		BoolSerializer.write(List.of(collection, this), historicSummariesPath);
	}
	
	/**
	 * Whether two fully-loaded books of the same class hold the same opening-book data, summaries by value.
	 */
	public boolean sameContent(final OpeningBook other) {
		// Compares the game type code, the firstId of the summaries, both offset indices, the
		// positions stored by value, the source keys and the summaries element by element.
		if (other == null || getClass() != other.getClass() || !isComplete() || !other.isComplete()) {return false;}
		final BookEntry2[] summaries = this.summaries.allRows();
		final BookEntry2[] otherSummaries = other.summaries.allRows();
		final int summaryCount = this.summaries.cachedRowCount();
		final int otherSummaryCount = other.summaries.cachedRowCount();
		return gameType.getId() == other.gameType.getId()
			&& summaryCount == otherSummaryCount
			&& Objects.equals(gameOffsets, other.gameOffsets)
			&& Objects.equals(offsetsByPosition, other.offsetsByPosition)
			&& Objects.equals(playerOffsets, other.playerOffsets)
			&& Arrays.equals(sourceKeys, other.sourceKeys)
			&& Arrays.equals(summaries, otherSummaries);
	}
	
	private boolean isComplete() {
		final BookEntry2[] summaries = this.summaries.allRows();
		return gameType != null && gameOffsets != null && offsetsByPosition != null
			&& playerOffsets != null && sourceKeys != null && summaries != null;
    }
    
    public OffsetIndex getGameOffsets() {return gameOffsets;}
    
	public boolean isPublished(final GamePosition position) {
		return playedPositions.contains(position);
	}

	/**
	 * Releases the record file, the offset indices, the summaries and the archive index.
	 */
	@Override
	public synchronized void close() {
		// Each field is cleared before its resource is closed, so a second close finds nothing to
		// close and lookups see an unloaded book. Setting archiveIndexOpened keeps archiveIndex()
		// from reopening the index after close.
		final RandomAccessFile recordFile = this.recordFile;
		this.recordFile = null;
		final OffsetIndex gameOffsets = this.gameOffsets;
		this.gameOffsets = null;
		final OffsetIndex playerOffsets = this.playerOffsets;
		this.playerOffsets = null;
		final RowSource summaries = this.summaries;
		this.summaries = GameSummaryList.create((BookEntry2[]) null);
		final ArchiveIndexFile archiveIndex = this.archiveIndexFile;
		this.archiveIndexFile = null;
		this.archiveSearch = null;
		archiveIndexOpened = true;
		Throwable first = null;
		// Every resource is closed even when an earlier one fails. The first failure is rethrown
		// with the later ones suppressed on it.
		if (archiveIndex != null) {
			try {
				archiveIndex.close();
			} catch (Throwable failed) {first = mergeError(first, failed);}
		}
		if (summaries != null) {
			try {
				summaries.close();
			} catch (Throwable failed) {first = mergeError(first, failed);}
		}
		if (recordFile != null) {
			try {
				recordFile.close();
			} catch (Throwable failed) {first = mergeError(first, failed);}
		}
		if (gameOffsets != null) {
			try {
				gameOffsets.close();
			} catch (Throwable failed) {first = mergeError(first, failed);}
		}
		// An index object that is also gameOffsets has already been closed above.
		if (playerOffsets != null && playerOffsets != gameOffsets) {
			try {
				playerOffsets.close();
			} catch (Throwable failed) {first = mergeError(first, failed);}
		}
		rethrowIfNeeded(first);
	}

	/** keeps the first failure and adds the later ones to it as suppressed */
	protected static Throwable mergeError(final Throwable first,
		final Throwable error) {
		if (first == null) {return error;}
		// A throwable cannot suppress itself; addSuppressed rejects that with an
		// IllegalArgumentException.
		if (first != error) {first.addSuppressed(error);}
		return first;
	}

	@SneakyThrows
	protected static void rethrowIfNeeded(final Throwable error) {
		// SneakyThrows lets a checked exception leave unwrapped. A Throwable that is neither an
		// Exception nor an Error is wrapped in a RuntimeException, and null does nothing.
		if (error instanceof Exception) {throw (Exception) error;}
		if (error instanceof Error) {throw (Error) error;}
		if (error != null) {throw new RuntimeException(error);}
	}

	/**
	 * An empty opening book for a game type.
	 */
	public static OpeningBook empty(final GameType type) {
		return new BookBuilder(type, Path.of(""), false);
	}

	/**
	 * Forgets the positions of the published games.  The set is shared with the
	 * published ordering, so it is cleared rather than replaced.
	 */
	public void clearPublished() {
		playedPositions.clear();
	}

	public BookEntry2[] getSummaries() {return summaries.allRows();}

	public int gameCount() {return summaries.cachedRowCount();}

	public RowSource getGames() {return summaries;}

	/**
	 * The player index, from the mapped index, the sidecar or the summaries,
	 * created on first use and cached for every later use.
	 */
	public OpeningIndex getPlayerIndex() {
		// Double-checked locking: the volatile field is read once without the lock and again under
		// it, so only one index is created.
		OpeningIndex cached = this.playerIndex;
		if (cached == null) {
			synchronized (this) {
				cached = this.playerIndex;
				if (cached == null) {
					cached = openPlayerIndex();
					this.playerIndex = cached;
				}
			}
		}
		return cached;
	}

	/** the player index only if something has created it */
	public OpeningIndex cachedIndex() {return playerIndex;}

	/**
	 * The archive index answering which archived games could match a search, null
	 * when it cannot be opened, which leaves the caller with the corpus scan.
	 */
	public TermIndex archiveIndex() {
		final TermIndex opened = this.archiveSearch;
		if (opened != null) {return opened;}
		synchronized (this) {
			/* opening is attempted only once */
			if (archiveIndexOpened) {return archiveSearch;}
			archiveIndexOpened = true;
			archiveSearch = openArchiveIndex();
			return archiveSearch;
		}
	}

	private TermIndex openArchiveIndex() {
		// Only MAPPED books with both paths and at least one summary get an archive index. Any
		// failure is logged and leaves searches on the scan.
		if (!storageMode.equals(SummaryAccessMode.MAPPED)) {return null;}
		if (archiveKeysPath == null || archiveValuesPath == null) {return null;}
		if (summaries.rowCount() == 0) {return null;}
		try {
			final ArchiveIndexFile index = ArchiveIndexFile.open(archiveKeysPath, archiveValuesPath, summaries);
			archiveIndexFile = index;
			return IndexedSearch.create(index);
		} catch (IOException | RuntimeException exception) {
			logger.warn("archive search index could not be opened, searches keep the corpus scan", exception);
			return null;
		}
	}

	private OpeningIndex openPlayerIndex() {
		// Tried in order: the mapped index, then the sidecar if it is fresh, then a build from the
		// summaries.
		final OpeningIndex mapped = mappedPlayerIndex();
		if (mapped != null) {return mapped;}
		if (playerIndexPath != null && Files.exists(playerIndexPath) && sidecarIsFresh()) {
			try {return OpeningIndex.open(playerIndexPath, summaries, aliases);
			} catch (IOException exception) {
				/* a damaged sidecar is rebuilt from the summaries, not fatal */
			}
		}
		return OpeningIndex.create(summaries, aliases);
	}

	private OpeningIndex mappedPlayerIndex() {
		if (!storageMode.equals(SummaryAccessMode.MAPPED)) {return null;}
		if (playerMapKeysPath == null || playerMapValuesPath == null) {return null;}
		if (summaries.rowCount() == 0) {return null;}
		try {
			final PlayerMap map = isTrusted(trustedPaths, playerMapKeysPath,
				playerMapValuesPath) ? PlayerMap.openTrusted(playerMapKeysPath,
				playerMapValuesPath, summaries)
				: PlayerMap.openChecked(playerMapKeysPath,
					playerMapValuesPath, summaries);
			return OpeningIndex.create(map, summaries, aliases);
		} catch (IOException | RuntimeException exception) {
			logger.warn("player index could not be mapped, falling back to the sidecar",
				exception);
			return null;
		}
	}

	/**
	 * Whether the player index sidecar belongs to the current summaries: its paths are trusted,
	 * there are no summaries on disk, or it is not older than the summaries.
	 */
	private boolean sidecarIsFresh() {
		if (isTrusted(trustedPaths, playerIndexPath, historicSummariesPath)) {return true;}
		try {
			if (historicSummariesPath == null || !Files.exists(historicSummariesPath)) {return true;}
			// Equal modification times count as fresh. An IOException while reading them counts as
			// stale.
			return Files.getLastModifiedTime(playerIndexPath)
				.compareTo(Files.getLastModifiedTime(historicSummariesPath)) >= 0;
		} catch (IOException exception) {return false;}
	}

	/**
	 * Installs the alias table used for player names, the empty one for null.
	 */
	public void setAliases(
		final ProfileDirectory aliases) {
		this.aliases = aliases == null ? ProfileDirectory.empty(): aliases;
	}

	/**
	 * Sets the paths whose index files are trusted without checking, an empty set for null.
	 */
	public void setTrustedPaths(final Set<Path> trustedPaths) {
		this.trustedPaths = trustedPaths == null ? Set.of(): trustedPaths;
	}

	public static boolean isTrusted(final Set<Path> trustedPaths,
		final Path keys, final Path values) {
		if (trustedPaths.isEmpty() || keys == null || values == null) {return false;}
		// Both paths are made absolute and normalized before the lookup, so the trusted set has to
		// hold them in that form, and both must be present.
		final Path normalizedKeys = keys.toAbsolutePath().normalize();
		final Path normalizedValues = values.toAbsolutePath().normalize();
		return trustedPaths.contains(normalizedKeys) && trustedPaths.contains(normalizedValues);
	}

	public BookMoveInfo[] getSourceKeys() {return sourceKeys;}

	/** the archive of the book's games that search and loadGame read */
	public Path getArchivePath() {return archivePath;}

	/**
	 * Also true for a book without summaries.
	 */
	public boolean isSingleGame() {return summaries.rowCount() <= 1;}
}
