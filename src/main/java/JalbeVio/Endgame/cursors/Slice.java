package JalbeVio.Endgame.cursors;

import JalbeVio.Endgame.Database.Page.PageCodec;
import JalbeVio.Endgame.Database.Page.Record;
import JalbeVio.Endgame.Database.stats.PooledCounter;
import JalbeVio.Endgame.Layout.Span;
import JalbeVio.Endgame.Statistics.CompressionStatistics;
import JalbeVio.Endgame.Statistics.PageCompressor;
import JalbeVio.Endgame.Statistics.StatisticsHub;
import JalbeVio.Endgame.files.SliceBase;
import JalbeVio.Endgame.indexing.PositionIndexer;
import JalbeVio.Endgame.listeners.DatabaseListener;
import JalbeVio.Endgame.listeners.NullDatabaseListener;
import JalbeVio.Endgame.listeners.NullProgressListener;
import JalbeVio.Endgame.listeners.NullSliceListener;
import JalbeVio.Endgame.listeners.ProgressListener;
import JalbeVio.Endgame.sizing.SizeTotals;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameType;

import CommonLibrary.Exceptions.CommonException;
import CommonLibrary.FileHandling.FileNames;
import CommonLibrary.Functions.BitUtils;
import CommonLibrary.Functions.MathFunctions;
import CommonLibrary.Functions.SizeFunctions;
import CommonLibrary.buffers.ScratchBuffer;
import CommonLibrary.progress.NullProgressMeter;
import CommonLibrary.progress.ProgressMeter;

import java.io.BufferedOutputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Path;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

/**
 * One slice of an endgame file: a header byte holding the orientation, then maxIndex + 2 page
 * offsets, then the pages, then a checksum when pages are written. Pages are indexed by the first
 * index, and each page holds slots for the second index.
 */
public class Slice<SliceSpecifierType extends SliceBase> {



 public SliceSpecifierType specifier;

 private Path path;

 private LoadMode loadMode;

/** max index is recorded separately from the specifer since we may load the
 * specifier before we know the max index - Also the max index will be different
 * when the flipped bit is set
 * */
 private int maxIndex;

/** offset for beginning of slice in file */
 private final long fileOffset;

 /**
  * Used in negated form as the direction flag when pages are decoded.
  */
 private final boolean reversed;

 private boolean compressed;

 /**
  * One entry per first index from 0 to maxIndex. A null entry means the page is not stored or has
  * not been loaded.
  */
 private byte[][] pages;

 private final boolean symmetric;

 /**
  * Filled by computeStatistics and null until then.
  */
 public PageBuffer stats;

/** internal value stored in the slice header - records the orientation in which
 * the slice is stored */
 private byte orientation;

 private final PositionIndexer indexer;

 private final GameType gameType;

// constructor is used to create slice from file on disk
 public Slice(SliceSpecifierType specifier, Path path, long fileOffset, boolean symmetric,
              boolean reversedFlag, boolean compressedFlag, GameType gameType,
              PositionIndexer indexer) {
  this.specifier = specifier;
  this.path = path;
  this.fileOffset = fileOffset;
  this.reversed = reversedFlag;
  this.compressed = compressedFlag;
  this.gameType = gameType;
  this.symmetric = symmetric;
  this.indexer = indexer;
  // readIndexes later replaces this with the header byte read from the file.
  orientation = 1;
  // maxIndex is copied from the specifier, so the specifier must have it computed before the slice
  // is built.
  if (!specifier.hasOffset())
   throw new IllegalArgumentException("specifier must have maximum index computed");
  this.maxIndex = specifier.getMaxIndex();
 }

// constructor used to generate slices in memory
 public Slice(SliceSpecifierType specifier, Path path, long fileOffset, boolean reversedFlag,
              boolean compressedFlag, boolean symmetric,
              byte[][] pages, GameType gameType, PositionIndexer positionIndexer) {
  this(specifier, path, fileOffset, symmetric, reversedFlag,
     compressedFlag, gameType, positionIndexer);
  // The array is used as given, so the caller and this slice share the same pages.
  this.pages = pages;
  this.compressed = compressedFlag;
  orientation = 1;
 }

// used by copy()
 private Slice(SliceSpecifierType specifier, Path path, LoadMode loadMode, long fileOffset,
               boolean symmetric, boolean reversedFlag, boolean compressedFlag, byte orientation,
               int maxIndex, byte[][] pages, GameType gameType,
               PositionIndexer positionIndexer) {
  this(specifier, path, fileOffset, symmetric, reversedFlag,
     compressedFlag, gameType, positionIndexer);
  this.loadMode = loadMode;
  this.orientation = orientation;
  this.maxIndex = maxIndex;
  this.pages = pages;
 }

/** get the start of the data for this specifier in the file */
 public long getDataStart() {
  // get end of indexes and header
  return fileOffset + 1 + 8L * (maxIndex + 2);
 }

 /** compute the offsets for each page
  * @param dataIsLoaded
  * - true if the data is loaded in the slice - use the size of the pages
  * otherwise use the metric function to compute page size
  */
public long[] computePageOffsets(boolean dataIsLoaded) {

	 // One offset per page plus a terminator, so the length of page i is offsets[i+1] -
	 // offsets[i]. For example, maxIndex 3 gives 5 entries.
	 long offsets[] = new long[maxIndex + 2];

	 long currentOffset = getDataStart();

	 // the cursor order depends on the orientation of the slice
   boolean rotatedFlag = isFlipped();

   boolean compareFlag = rotatedFlag;

	 // The cursor must follow the stored orientation so that cursor step i lines up with page i.
	 PositionCursor c = gameType.getFactory().getCursor(specifier, compareFlag);

	 int index = 0;

	 while (index <= maxIndex) {
	  GamePosition pos = (GamePosition) c.next();
	  offsets[index] = currentOffset;

	  if (dataIsLoaded) {
	   // A missing page adds no bytes, so it shares its offset with the next page and has length
	   // zero.
	   if (pages[index] != null)
	    currentOffset += pages[index].length;
	  } else if (pos != null) {
    // Without loaded data, the page size comes from the indexer for the cursor position.
    currentOffset += indexer.valueWithFlag(pos, specifier, symmetric);
   }
   index++;
  }
  // terminator used to compute the length of the last row
  offsets[index] = currentOffset;
  return offsets;
 }

 /** read the offsets for each of the pages in the slice */
 public long[] readIndexes() {
  try {
   File f = path.toFile();
   RandomAccessFile raf = new RandomAccessFile(f, "r");

   raf.seek(fileOffset);

   // The header byte must be read first, because a flipped slice takes its maxIndex from the
   // indexer rather than the specifier.
   orientation = raf.readByte();

   // now we can compute the maxIndex
   if (isFlipped())
    maxIndex = indexer.maxValue(specifier);

   // Reads the same count that computePageOffsets produces: maxIndex + 2, including the
   // terminator.
   long[] offsets = new long[maxIndex + 2];
   // read the row offsets for each row in slice
   for (int index = 0; index < offsets.length; index++)
    offsets[index] = raf.readLong();
   raf.close();
   // reset the pages array if was previously used
   pages = new byte[maxIndex + 1][];
   return offsets;
  } catch (Exception ex) {
   throw new CommonException("Unable to load indexes  ", ex);
  }
 }

 private void setLoadMode(LoadMode loadMode) {
  this.loadMode = loadMode;
 }

 /**
  * Sizes come from the indexer, not from loaded pages, so this works before anything is loaded.
  */
 public long computeCompressedSize() {
  // sum up the header and the lengths of each of the pages
  PositionCursor c = gameType.getFactory().createCursor(specifier);
  long sum = SizeFunctions.headerSize(specifier.getMaxIndex() + 2);
  for (int index = 0; index <= maxIndex; index++) {
   GamePosition pos = (GamePosition) c.next();
   if (pos != null)
    sum += SizeFunctions.toLong(indexer.valueWithFlag(pos, specifier, symmetric));
  }
  return sum;
 }

 /** add the header and page sizes of this slice to the totals */
 public void addSizes(SizeTotals totals) {
  int headerLength = specifier.getMaxIndex() + 2;
  totals.totalBytes += SizeFunctions.headerSize(headerLength);
  for (int index = 0; index <= maxIndex; index++) {
   if (pages[index] != null) {
    totals.totalBytes += SizeFunctions.sizeOf(pages[index]);
    totals.storedPages += 1L;
   }
   // Every index counts toward totalPages, whether stored or not; storedPages counts only the
   // non-null pages.
   totals.totalPages += 1L;
  }
 }

 /** add the memory taken by the loaded pages (start) and their count to the span */
 public void accumulateStats(Span span) {
  for (byte[] page : pages) {
   if (page != null) {
    span.start += SizeFunctions.sizeOf(page);
    span.count += 1L;
   }
  }
 }

 public long totalPageBytes() {

  long sum = 0;
  for (int index = 0; index <= maxIndex; index++) {
   sum += pages[index] == null ? 0 : pages[index].length;
  }
  return sum;

 }

 /** load the pages into the slice based on the specified mode -

  LOAD ALL           = load all pages into slice <br>

 COMPLETE_CREATE = allocate the page arrays only - this is used when
  creating the slices to then be filled in
  @param mode
  */
 public void loadPages(LoadMode mode) {
  setLoadMode(mode);

  // If we are complete creation complete then allocate the pages for the slice based on the metric
  if (mode == LoadMode.COMPLETE_CREATE) {
   // Pages are sized from the indexer and start with header byte 1. No data is read from the file.
   pages = allocatePages(maxIndex);
   return;
  }

  if (mode == LoadMode.LOAD_ALL) {
   // load all of the slice into memory then process each of the compressed pages
   ScratchBuffer buff = ScratchBuffer.obtain();

   // readIndexes also sets orientation and maxIndex, and everything below depends on both.
   long[] indexes = readIndexes();

   boolean normalFlag = !reversed;

   // create the pages array for slice
   pages = new byte[maxIndex + 1][];

   File file = path.toFile();

   // if slice is < 2 GB and starts the file then read entire file at once
   boolean useCompressedPage = file.length() < Integer.MAX_VALUE && fileOffset == 0;

   byte[] compressed = null;

   // With fileOffset 0, the stored offsets index directly into this array.
   if (useCompressedPage)
    compressed = FileNames.readBytes(file, Integer.MAX_VALUE);

   boolean rotatedFlag = isFlipped();
   boolean compareFlag = rotatedFlag;

   PositionCursor c = gameType.getFactory().getCursor(specifier, compareFlag);

   PageCompressor compressor = new PageCompressor();

   try (RandomAccessFile raf = openReader()) {

   // read each page from the file into an array
   for (int index = 0; index <= maxIndex; index++) {
    GamePosition pos = (GamePosition) c.next();
    boolean isStoredFlag = rotatedFlag;
    // In the unflipped orientation, a position whose upper value is -1 has no page, and its entry
    // stays null.
    if (!isStoredFlag && indexer.upperValue(pos, specifier) == -1)
     continue;

    if (useCompressedPage) {
     pages[index] = extractPage(compressed, buff, index,
       normalFlag, indexes, pos, compressor);
    } else {
     pages[index] = readPageBytes(index, indexes, pos, raf, buff, compressor);
    }
   }
   } catch (IOException e) {
    throw new CommonException("Unable to close reader", e);
   }
  }
 }

 // add methods for retrieving and filling in values in a slice

 public byte getValue(int index, int secondIndex, boolean compareRotation) {

  // get the array using the main index
  byte[] array = getPage(isFlipped() ? secondIndex : index);
  // The page was chosen by the stored orientation: when flipped, secondIndex selects the page and
  // index selects the slot.
  if (compareRotation)
   return PageCodec.getHighBits(array, secondIndex);
  else
   return PageCodec.getValue(array, isFlipped() ? index : secondIndex);
 }

 public void setValue(int rowIndex, int colIndex, byte value) {
  // Unlike getValue, there is no orientation swap here; rowIndex always names the stored page.
  byte[] page = getPage(rowIndex);
  PageCodec.writeSlot(page, colIndex, value);
 }

 public void setValueAt(int index, int secondIndex, int offset, byte value) {
  PageCodec.putEncodedByte(getPage(index), secondIndex, value, offset);
 }

 public byte[] getPage(int index) {
  return pages[index];
 }

 // this method uses a scratch buffer for decompressing each page from a byte array
 private byte[] extractPage(byte[] compressedBytes, ScratchBuffer buffer, int index,
                            boolean fromWhiteToBlack, long[] rowOffsets, GamePosition pos, PageCompressor compressor) {
  // Offsets are relative to the slice. The whole-file array is only used when fileOffset is 0 and
  // the file is under Integer.MAX_VALUE bytes, so the int cast holds.
  int bufferOffset = (int) (fileOffset + rowOffsets[index]);
  // The page length is the gap to the next offset, and the terminator entry covers the last page.
  int blockLength = (int) (fileOffset + rowOffsets[index + 1]) - bufferOffset;

  // slices not compressed then just return the array directly
  if (!compressed) {
   byte[] data = new byte[blockLength];
   System.arraycopy(compressedBytes, bufferOffset, data, 0, data.length);
   return data;
  }
  buffer.reset();
  boolean compareRotation = isFlipped();

  // Decoding needs the highest slot of the page: the specifier's max index for flipped slices,
  // otherwise the position's upper value.
  int maxIndex = compareRotation ? specifier.getMaxIndex() : indexer.upperValue(pos, specifier);

  // The block is copied into the scratch buffer because decodeInPlace works on the buffer itself.
  System.arraycopy(compressedBytes, bufferOffset, buffer.data, 0, blockLength);
  buffer.length = blockLength;
  compressor.decodeInPlace(buffer, fromWhiteToBlack, maxIndex);

  // The result is copied out so the shared scratch buffer can be reused for the next page.
  byte[] data = new byte[buffer.targetLength];

  System.arraycopy(buffer.target, 0, data, 0, data.length);
  return data;
 }

 public void readPage(int index, long[] rows, GamePosition pos, RandomAccessFile reader,
                      ScratchBuffer buffer, PageCompressor pc) {
  pages[index] = readPageBytes(index, rows, pos, reader, buffer, pc);
 }

 /**
  * Synchronized on the slice, so a seek and the read that follows on a shared reader are not
  * interleaved by another call on this slice.
  */
 public synchronized byte[] readPageBytes(int index, long[] rowOffsets, GamePosition pos,
                                          RandomAccessFile reader, ScratchBuffer buffer, PageCompressor pc) {
  // the canonical order of the stored page not always the same as the order queried
  int maxIndex = isFlipped() ? specifier.getMaxIndex() :
   indexer.upperValue(pos, specifier);
  return decodePageFromFile(index, rowOffsets, maxIndex, reader, buffer, pc);
 }

// raf is assumed to be open - stream directly from file to output array

 synchronized public byte[] decodePageFromFile(int index, long[] rowOffsets, int maxIndex,
                                               RandomAccessFile reader, ScratchBuffer buffer, PageCompressor compressor) {
  long blockStart = fileOffset + rowOffsets[index];
  long blockEnd = fileOffset + rowOffsets[index + 1];

  try {
   buffer.reset();

   reader.seek(blockStart);

   int blockLength = (int) (blockEnd - blockStart);

   // stream directly from file to scratch buffer length
   reader.read(buffer.data, 0, blockLength);
   buffer.length = blockLength;

   boolean normalDirection = !reversed;

   if (compressed) {
    compressor.decodeInPlace(buffer, normalDirection, maxIndex);
    buffer.finish();
   }
   // A fresh array is returned, and the scratch buffer stays with the caller for reuse.
   byte[] data = new byte[buffer.length];
   System.arraycopy(buffer.data, 0, data, 0, buffer.length);
   return data;
  } catch (Exception ex) {
   throw new CommonException("unable to load page [" + index + "] from file: " + path);
  }
 }

 public RandomAccessFile openReader() {
  try {
   File file = path.toFile();
   return new RandomAccessFile(file, "r");
  } catch (FileNotFoundException e) {
   throw new CommonException("unable");
  }
 }

 /** read the page from the file and store it in the slice */
 public byte[] loadPage(int index) {

  try {
   File file = path.toFile();
   try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
    // The position is computed from indexer sizes rather than read from the stored offsets, so the
    // stored pages must have exactly those sizes.
    raf.seek(pageOffset(index, symmetric));

    int pageLength = indexer.valueAt(index, symmetric, specifier);
    byte[] array = new byte[pageLength];
    raf.read(array);
    pages[index] = array;
    return array;
   }
  }
  catch (Exception ex) {
   throw new CommonException("unable to load page [" + index + "] from file: " + path);
  }
 }

 /** write the page to disk and release it from memory */
 public byte[] dumpPage(int index) {
  try {
   File file = path.toFile();
   RandomAccessFile raf = new RandomAccessFile(file, "rw");
   raf.seek(pageOffset(index, symmetric));

   byte[] array = pages[index];

   raf.write(array);

   raf.close();

   // The page is released only after the write succeeds; if the write throws, the page stays in
   // memory.
   pages[index] = null;

   return array;
  } catch (Exception ex) {
   throw new CommonException("Unable to write dumped page [" + index + "] to disk \r\n", ex);
  }
 }

 /** release the pages from the first index up to the max index */
 public void clearPages() {
  // Pages before firstIndex() are kept.
  for (int index = firstIndex(); index <= maxIndex; index++) {
   pages[index] = null;
  }
 }

 /**
  * Starts at fileOffset and skips maxIndex + 2 offsets and the header byte, then the indexer sizes
  * of all earlier pages. For example, fileOffset 0, maxIndex 3 and index 2 give 40 + size(0) +
  * size(1) + 1.
  */
 private long pageOffset(int index, boolean symmetric) {
  long offset = fileOffset + 8L * (maxIndex + 2);
  for (int nextIndex = 0; nextIndex < index; nextIndex++) {
   offset += indexer.valueAt(nextIndex, symmetric, specifier);
  }

  // add 1 to also to skip header byte
  return offset + 1;
 }

 /** compress all pages of the slice using default listeners */
 public void compressAll(boolean reversed, PageCompressor compressor) {
  compressAll(reversed, compressor, new NullProgressListener(),
    new NullProgressMeter(), new StatisticsHub(new NullSliceListener()));
 }

 public void compressAll(boolean reversed, PageCompressor pageCompressor,
                         ProgressListener progress, ProgressMeter meter, StatisticsHub hub) {
  // Flipped slices compress every page. Otherwise, pages before the first unknown depth are left
  // as they are.
  if (isFlipped()) {
   compressRange(0, maxIndex, 1, reversed, pageCompressor,
     progress, meter, hub);
  } else {
   compressRange(indexer.firstUnknownDepth(specifier), maxIndex, 1, reversed, pageCompressor,
     progress, meter, hub);
  }

 }

 public void normalizeAll() {
  normalizePages(firstIndex(), maxIndex);
 }

 public void normalizePages(int startIndex, int endIndex) {

  PositionCursor c = gameType.getFactory().getCursor(specifier, isFlipped());
  // The cursor must advance to startIndex so that the next position it returns matches page
  // startIndex.
  c.advance(startIndex);

  int i = startIndex;

  while (i <= endIndex) {
   GamePosition p = (GamePosition) c.next();

   // next() has already been called, so skipping an empty page keeps the cursor aligned with later
   // pages.
   if (pages[i] == null || pages[i].length == 0) {
    i++;
    continue;
   }

   // get the white index for this cursor position
   int wi = indexOf(p);

   pages[i] = PageCodec.buildRawPage(pages[i], wi);

   i++;
  }
 }

 /**
  @param startIndex
  black index of first page in slice to be compressed
  @param endIndex
  black index of last page in slice to be compressed
  */
 public void compressRange(int startIndex, int endIndex, int sliceIndex, boolean normalDirection,
                           PageCompressor compressor, DatabaseListener listener,
                           ProgressMeter meter, StatisticsHub hub) {
  int compressedPages = endIndex - startIndex;
  int progressIncrement = 100;
  int pagesCompressed = 0;
  int progress = 0;
  PooledCounter counter = PooledCounter.obtain(sliceIndex, "[Compressing]");
  listener.onEntry(sliceIndex, counter);
  CompressionStatistics compStats = hub.getCompressionStats();
  long bytesCompressed = 0;

  PositionCursor c = gameType.getFactory().getCursor(specifier, isFlipped());
  c.advance(startIndex);

  int index = startIndex;
  while (index <= endIndex) {
   GamePosition pos = (GamePosition) c.next();
   // empty pages are skipped
   if (pages[index] == null || pages[index].length == 0) {
   } else {
    // The compressor needs the highest slot index of the page, and that bound depends on the
    // orientation.
    int maxIndex = indexOf(pos);

    byte[] compressedPage;

    compressedPage = compressor.compress(pages[index], !symmetric, normalDirection, maxIndex,
      hub);

    pages[index] = compressedPage;

    bytesCompressed += pages[index].length;

    meter.setFraction(MathFunctions.ratio((long) (index - startIndex), (long) (endIndex - startIndex)));
    pagesCompressed++;
    // Listeners are notified every 100 compressed pages and once more at the end for the
    // remainder. For example, 250 pages report 100, 200, then 250.
    if (pagesCompressed == progressIncrement) {
     counter.setValues(progress += progressIncrement, compressedPages);
     listener.onEntry(sliceIndex, counter);
     pagesCompressed = 0;
    }

   }
   index++;
  }
  counter.setValues(progress += pagesCompressed, compressedPages);
  listener.onEntry(sliceIndex, counter);
  // Records the specifier's max index together with the total compressed bytes for this range.
  compStats.setSizes(specifier.getMaxIndex(), bytesCompressed);
 }

 public void uncompressWithDefaults(boolean normalFlag) {
  NullDatabaseListener listener = new NullDatabaseListener();
  if (isFlipped())
   uncompressRange(0, maxIndex, 1, normalFlag, listener);
  else
   uncompressRange(indexer.firstUnknownDepth(specifier), maxIndex, 1, normalFlag, listener);
 }

 public void uncompressRange(int startIndex, int endIndex, int sliceIndex,
                             boolean normalFlag, DatabaseListener listener) {

  int compressedPages = endIndex - startIndex;

  int progressIncrement = 100;
  int pagesUncompressed = 0;
  int progress = 0;

  PooledCounter counter = PooledCounter.obtain(sliceIndex, "[Uncompressing]");
  listener.onEntry(sliceIndex, counter);

  PositionCursor c = gameType.getFactory().getCursor(specifier, isFlipped());
  c.advance(startIndex);
  ScratchBuffer scratchB = ScratchBuffer.obtain();

  // The compressor is closed when the loop ends or throws.
  try (PageCompressor pageCompressor = new PageCompressor()) {


   int index = startIndex;
   while (index <= endIndex) {
    GamePosition pos = (GamePosition) c.next();
    byte[] dataBlock = pages[index];

    if (dataBlock == null) {
     index++;
     continue;
    }

    // This bound must match the one used when the page was compressed, or decoding reads the wrong
    // number of slots.
    int innerIndex = (orientation != 0) ? indexer.upperValue(pos, specifier) :
      specifier.getMaxIndex();

    byte[] uncompressedPage = pageCompressor.decompress(scratchB, dataBlock, normalFlag,
      innerIndex);

    pages[index] = uncompressedPage;

    pagesUncompressed++;
    if (pagesUncompressed == progressIncrement) {
     counter.setValues(progress += progressIncrement, compressedPages);
     listener.onEntry(sliceIndex, counter);
     pagesUncompressed = 0;
    }

    index++;
   }
  }

  counter.setValues(progress += pagesUncompressed, compressedPages);
  listener.onEntry(sliceIndex, counter);

  // This is reached only if the loop finishes without throwing.
  compressed = false;
 }

 public void setPath(Path path) {
  this.path = path;
 }

 public void saveFile() {
  try {
   // Writes the full slice, including pages, with offsets taken from the loaded page lengths.
   save(path, true, true);
  } catch (Exception ex) {
   String msg = "unable to write slice: " + ex.getMessage();
   throw new RuntimeException(msg);
  }
 }

 /** save slice to the given path - optimizeFlag writes the complete slice,
  otherwise only the header and page offsets are written
  */
 public void save(Path path, boolean optimizeFlag, boolean saveRowsFlag) throws IOException {
  try {
   // With saveRowsFlag set, offsets come from the loaded pages; otherwise they come from the
   // indexer.
   long[] pageOffsets = computePageOffsets(saveRowsFlag);

   if (optimizeFlag) {
    File file = path.toFile();

    FileOutputStream fos = new FileOutputStream(file);
    BufferedOutputStream bos = new BufferedOutputStream(fos);
    DataOutputStream dos = new DataOutputStream(bos);

    long length = writeTo(dos, pageOffsets, optimizeFlag);
    bos.flush();
    fos.close();

    // The file length is compared with the byte count reported by writeTo, so a short write raises
    // an error.
    if (path.toFile().length() != length)
     throw new CommonException("write failed!");

   } else {
    File file = path.toFile();
    // Only the header byte and the offsets at the start of the file are rewritten. Existing bytes
    // after them are left in place, because "rw" does not truncate the file.
    try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
     raf.write(orientation);

     // save offsets of each page in the slice
     for (long offset : pageOffsets) {
      raf.writeLong(offset);
     }
    }
   }
  }
  // rethrowing exceptions
  catch (Throwable t) {
   // rethrow throws t unchanged, including checked exceptions, without wrapping it.
   throw rethrow(t);
  }
 }

 /**
  * The cast is unchecked under erasure, so any Throwable passes through while the signature only
  * declares a RuntimeException.
  */
 private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
  throw (T) t;
 }

 public long writeTo(DataOutput dos, long[] pageOffsets, boolean saveRowsFlag) throws IOException {

  Checksum checksumEngine = new CRC32();
  // The orientation byte is the first value covered by the checksum.
  checksumEngine.update(orientation);

  dos.write(orientation);
  // The header byte plus 8 bytes per offset. For example, maxIndex 3 gives 1 + 5 * 8 = 41 bytes
  // before the pages.
  long length = 1 + pageOffsets.length * 8L;

  for (long pageOffset : pageOffsets) {
   dos.writeLong(pageOffset);
  }

  if (saveRowsFlag) {
   for (int rowIndex = 0; rowIndex <= maxIndex; rowIndex++) {
    byte[] page = pages[rowIndex];
    // A null page writes nothing, which matches its zero length in computePageOffsets(true).
    if (page == null)
     continue;
    dos.write(page);
    length += page.length;

    // the last byte of each page is left out of the checksum
    checksumEngine.update(page, 0, page.length - 1);
   }
   long checksumValue = checksumEngine.getValue();
   dos.writeLong(checksumValue);
  }
  return length + 8;
 }

 public void verifyChecksum() {
  try {
   Checksum check = new CRC32();
   // readIndexes sets orientation, so it must run before the header byte is added to the checksum.
   long[] offsets = readIndexes();
   check.update(orientation);

   pages = new byte[maxIndex + 1][];

   boolean rotated = isFlipped();
   PositionCursor c = gameType.getFactory().getCursor(specifier, rotated);
   PageCompressor pc = new PageCompressor();
   RandomAccessFile reader = openReader();
   ScratchBuffer buffer = ScratchBuffer.obtain();

   long decompressTime = 0;
   long checksumTime = 0;
   for (int index = 0; index <= maxIndex; index++) {
    GamePosition pos = (GamePosition) c.next();
    // As in loadPages, unflipped positions with upper value -1 have no page and are skipped.
    if (!rotated && indexer.upperValue(pos, specifier) == -1)
     continue;

    long t1 = System.nanoTime();

    byte[] data = readPageBytes(index, offsets, pos, reader, buffer, pc);
    long t2 = System.nanoTime();
    pages[index] = data;

    // As in writeTo, the checksum covers the stored bytes of each page but its last byte.
    byte[] stored = new byte[(int) (offsets[index + 1] - offsets[index])];
    reader.seek(fileOffset + offsets[index]);
    reader.readFully(stored);
    check.update(stored, 0, stored.length - 1);

    long t3 = System.nanoTime();

    decompressTime += t2 - t1;
    checksumTime += t3 - t2;
   }

   long millis = 1000000L;
   System.out.println("Decompress: " + decompressTime / millis + "ms");
   System.out.println("Checksum: " + checksumTime / millis + "ms");

   if (readStoredChecksum(offsets) != check.getValue())
    throw new CommonException("checksum mismatch in slice file: " + path);
  } catch (IOException e) {
   throw new CommonException("Unable to read slice from ");
  }
 }

 private long readStoredChecksum(long[] offsets) throws IOException {
  File file = path.toFile();
  try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
   // The last offset marks the end of the pages, which is where writeTo places the checksum.
   raf.seek(offsets[offsets.length - 1]);

   return raf.readLong();
  }
 }

 public SliceSpecifierType getSpecifier() {
  return specifier;
 }

 public Slice<SliceSpecifierType> copy() {
  // Each page is cloned, so the copy can be changed without affecting this slice. Null pages stay
  // null.
  byte[][] pageCopy = new byte[pages.length][];
  for (int i = 0; i < pages.length; i++) {
   if (pages[i] != null)
    pageCopy[i] = pages[i].clone();
  }
  return new Slice<>(specifier, path, loadMode, fileOffset, symmetric, reversed,
    compressed, orientation, maxIndex, pageCopy, gameType, indexer);
 }

 public boolean isLoaded() {
  return pages != null;
 }

 public PageBuffer computeStatistics() {
  int maxIndex = orientation != 0 ? specifier.getMaxIndex() : indexer.maxValue(specifier);

  // init the slice statistics
  int startIndex = (orientation != 0) ? indexer.firstUnknownDepth(specifier) : 0;

  this.stats = new PageBuffer(maxIndex);
  PositionCursor cursor = (orientation != 0) ? this.gameType.getFactory().createCursor(specifier) :
    this.gameType.getFactory().createReverseCursor(specifier);
  cursor.advance(startIndex);

  // Value codes are 0 unknown, 1 loss, 2 win and 3 draw; any other value is rejected.
  for (int firstIndex = startIndex; firstIndex <= maxIndex; firstIndex++) {
   GamePosition gamePosition = (GamePosition) cursor.next();
   int length = orientation != 0 ? indexer.upperValue(gamePosition, specifier) :
     specifier.getMaxIndex();

   // Indexes with upper value -1 get no Record and add nothing to the totals.
   if (length == -1)
    continue;

   byte[] page = getPage(firstIndex);

   Record pageStats = new Record();
   stats.pages[firstIndex] = pageStats;
   if (page != null) {
    for (int secondIndex = 0; secondIndex <= length; secondIndex++) {
     byte outcome = PageCodec.getValue(page, secondIndex);
     if (outcome == 0) {
      // Unknown values are tolerated only in reversed slices or when the orientation is 0.
      if (!reversed && orientation != 0)
       throw new CommonException("found unknown value - first index: " + firstIndex +
         " second index: " + secondIndex);
     } else if (outcome == 3)
      pageStats.draws++;
     else if (outcome == 2)
      pageStats.wins++;
     else if (outcome == 1)
      pageStats.losses++;
     else
      throw new IllegalArgumentException("Unknown value: " + outcome);
    }
   }
   // stats.page holds the running totals across every counted page.
   stats.page.draws += pageStats.draws;
   stats.page.wins += pageStats.wins;
   stats.page.losses += pageStats.losses;
  }
  return stats;
 }

 public File getFile() {
  return path.toFile();
 }

 private byte[][] allocatePages(int maxIndex) {

  byte[][] result = new byte[maxIndex + 1][];
  PositionCursor c = gameType.getFactory().createCursor(specifier);

  for (int pageIndex = 0; pageIndex <= maxIndex; pageIndex++) {
   GamePosition pos = (GamePosition) c.next();
   int innerIndex = indexer.upperValue(pos, specifier);
   // A position with upper value -1 gets no page.
   if (innerIndex == -1)
    continue;
   result[pageIndex] = new byte[indexer.valueWithFlag(pos, specifier, symmetric)];

   // set the first value on the page here - the header byte
   if (result[pageIndex].length != 0)
    result[pageIndex][0] = 1;
  }
  return result;
 }

 public byte[][] allocateEmptyPages(int maxIndex) {

  byte[][] result = new byte[maxIndex + 1][];

  int pageIndex = 0;
  while (pageIndex <= maxIndex) {
   // Every page gets slots for this.maxIndex + 1 values plus the header byte. The maxIndex
   // argument only sets how many pages there are.
   result[pageIndex] = new byte[SizeFunctions.packedLength(4, this.maxIndex + 1) + 1];
   if (result[pageIndex].length != 0)
    result[pageIndex][0] = 1;

   pageIndex += 1;
  }
  return result;
 }

 public void rebuildPages() {

  int maxIndex = indexer.maxValue(specifier);
  byte[][] result = allocateEmptyPages(maxIndex);

  int[] innerMax = indexer.valueCounts(specifier);

  fillPages(0, getLimit(), result, innerMax);

  // replacePages also toggles the orientation, so the new pages are read with swapped indexes.
  replacePages(result, maxIndex);
 }

 public void fillPages(int start, int end, byte[][] newPages, int[] optimalOffsets) {

  int maxIndex = indexer.firstUnknownDepth(specifier);
  for (int innerIndex = start; innerIndex <= end; innerIndex++) {

   byte[] pageBlock = newPages[innerIndex];

   if (pageBlock == null)
    continue;

   for (int index = maxIndex; index <= specifier.sliceIndex; index++) {
    if (optimalOffsets[index] >= innerIndex) {
     // The value at slot innerIndex of page index goes into slot index of new page innerIndex,
     // which transposes the two indexes.
     byte[] array = getPage(index);
     byte value = PageCodec.getValue(array, innerIndex);
     PageCodec.writeSlot(pageBlock, index, value);
    }
   }
  }

 }

 // this is used to rebuild the slice
 public void replacePages(byte[][] newPages, int maxIndex) {
  this.pages = newPages;
  // XOR with 1 toggles the orientation. Pages, orientation and maxIndex must change together, or
  // lookups use the wrong index order.
  orientation ^= 1;
  this.maxIndex = maxIndex;
 }

 public Slice copyRebuilt() {
  Slice<SliceSpecifierType> copy = copy();
  copy.rebuildPages();
  return copy;
 }

 public void flipOrientation() {
  int maxIndex = specifier.getMaxIndex();
  byte[][] newPages = allocatePages(maxIndex);
  PositionCursor cursor = gameType.getFactory().createCursor(specifier);
  int firstIndex = indexer.firstUnknownDepth(specifier);

  cursor.advance(firstIndex);
  for (int index = firstIndex; index <= specifier.getMaxIndex(); index++) {
   GamePosition gamePosition = (GamePosition) cursor.next();
   int maxCWIndex = indexer.upperValue(gamePosition, specifier);
   if (maxCWIndex == -1)
    continue;

   // Indexes below the first unknown depth are not copied and keep only the header byte set by
   // allocatePages.
   byte[] array = newPages[index];

   if (array != null) {
    for (int secondIndex = 0; secondIndex <= maxCWIndex; secondIndex++) {
     // get the value from the page of the other orientation
     byte outcome = PageCodec.getValue(pages[secondIndex], index);
     PageCodec.writeSlot(array, secondIndex, outcome);
    }
   }
  }

  this.pages = newPages;
  orientation ^= 1;
  this.maxIndex = maxIndex;
 }

 /** return true if the slice is stored in the rotated orientation - orientation 1 (as built
  * in memory) is the normal layout and toggling it to 0 rotates it, as indexOf and
  * computeStatistics read it */
 public boolean isFlipped() {
  return !BitUtils.testBit(orientation, 1);
 }

 public int firstIndex() {
  return isFlipped() ? 0 : indexer.firstUnknownDepth(specifier);
 }

 public int getMaxIndex() {
  return maxIndex;
 }

 public int getLimit() {
  return indexer.maxValue(specifier);
 }

 public void loadAndNormalize() {
  reloadCompressed(true);
 }

 public void reloadCompressed(boolean compressedFlag) {
  this.compressed = compressedFlag;
  loadPages(LoadMode.LOAD_ALL);
  normalizeAll();
 }

 public byte getOrientation() {
  return orientation;
 }

 public PositionIndexer getIndexer() {
  return indexer;
 }

 /** compare two slices by comparing the pages individually -
  * returns the first difference or null */
 public String firstDifference(Slice other) {
  GamePosition pos;
  PositionCursor cursor = gameType.getFactory().createCursor(specifier);

  int index = 0;
  while (index <= specifier.getMaxIndex()) {
   pos = (GamePosition) cursor.next();

   int maxSecondIndex = indexer.upperValue(pos, specifier);

   for (int secondIndex = 0; secondIndex <= maxSecondIndex; secondIndex++) {
    byte value = getValue(index, secondIndex, symmetric);
    byte value2 = other.getValue(index, secondIndex, symmetric);

    // not checking the complete slice for unknown positions
    if (value == 0)
     continue;

    if (value != value2)
     return "Error at black index: " + index + " white index: " + secondIndex +
       " values: " + value + " " + value2;
   }

   index++;
  }
  return null;
 }

 /** compare two slices skipping ended positions - halts at the first difference */
 public String firstDifferenceRotated(Slice other) {
  PositionCursor c1 = gameType.getFactory().createCursor(specifier);
  PositionCursor c2 = gameType.getFactory().createReverseCursor(specifier);

  GamePosition pos2 = gameType.getFactory().createPosition();
  int firstIndex = indexer.firstUnknownDepth(specifier);
  c1.advance(firstIndex);

  for (int index = firstIndex; index <= specifier.getMaxIndex(); index++) {
   GamePosition pos = (GamePosition) c1.next();

   int maxIndex = indexer.upperValue(pos, specifier);
   if (maxIndex == -1)
    continue;
   // c2 restarts at each position, so its walk over second indexes lines up with secondIndex.
   c2.setPosition(pos);

   for (int secondIndex = 0; secondIndex <= maxIndex; secondIndex++) {
    // pos2 is overwritten on every step, so one instance serves the whole loop.
    pos2.compareWith(pos, (GamePosition) c2.next());

    if (pos2.isEnded())
     continue;

    byte value = getValue(index, secondIndex, symmetric);
    byte value2 = other.getValue(index, secondIndex, symmetric);

    // not checking the complete slice for unknown positions
    if (value == 0)
     continue;

    if (value != value2)
     return "Error at black index: " + index + " white index: " + secondIndex +
       " values: " + value + " " + value2;
   }
  }
  return null;
 }

 public void deleteFile() {
  path.toFile().delete();
 }

 /** compute the inner max index for the position when the orientation is set,
  * otherwise return the specifier's max index */
 public int indexOf(GamePosition pos) {
  return orientation != 0 ? indexer.upperValue(pos, specifier) : specifier.getMaxIndex();
 }
}
