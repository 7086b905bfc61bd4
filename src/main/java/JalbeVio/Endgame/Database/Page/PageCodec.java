/*
 * Stores per-position results as 2-bit slots in byte-array pages and converts pages between four
 * layouts. Header byte 0 holds the layout type in its two low bits, an optional default result in
 * bits 2-3 and a size field above. getValue and getValueAt decode one slot from any layout, the
 * latter from a page embedded at an offset, and buildRawPage and rebuildRawPage use them to expand
 * a page back to two bits per slot. compressCandidates builds every enabled compression of an
 * uncompressed page, compressVerified keeps the shortest that decodes back to the same known
 * slots, and encodeMultiBlock does this per block behind length prefixes. writePage performs the
 * same conversions inside a PageBuffer, each step filling target and calling swap before the next
 * step reads source.
 */
package JalbeVio.Endgame.Database.Page;

import JalbeVio.Endgame.Statistics.SlotFlags;
import CommonLibrary.Exceptions.CommonException;
import CommonLibrary.Functions.ArrayFunctions;
import CommonLibrary.Functions.DivisionFunctions;
import CommonLibrary.Functions.MathFunctions;
import CommonLibrary.buffer.PageBuffer;

import java.util.Arrays;

/**
 * static methods for page compression and decompression
 */
public class PageCodec {

  /** strategy code requesting a plain uncompressed page */
  public static final byte rawPageStrategy = 63;

  public static final int maxPercentage = 100;

  /** dictionary of packed bytes addressed by nibble indices */
  public static final byte pageTypeSmall = 0;
  
  /** simple 2-bit uncompressed page */
  public static final byte pageTypeUncompressed = 1;
  
  /** single bit per slot compression of results */
  public static final byte pageTypeOneWay = 2;
  
  /** dictionary of multi-byte blocks addressed by byte indices */
  public static final byte pageTypeBigDict = 3;

  public static final int maxIndexCount = 13;

  /** mask for the two bits holding the page type */
  public static final byte typeMask = 3;
  
  /**
   * Upper bound for the number of entries in a big-dictionary page, whose count is stored in one
   * byte, and for the length of one compressed block in encodeMultiBlock, which is stored in a
   * one-byte prefix.
   */
  public static final int byteMax = 255;
  
  /** keeps the four least significant bits */
  static final  byte nibbleMask    = 0x0f;

  /** indicates that the result of a position is not yet known */
  public static final byte resultUnknown       = 0, // must be zero
                           resultWin           = 1,
                           resultLoss          = 2,
                           resultDraw          = 3,
                           resultWinFast       = 4,
                           resultLossFast      = 5,
                           resultCursed        = 6;

  /**
   * Built by createEncodeTable during class initialisation; encodeByte looks up the six-bit code
   * for a maxValue here.
   */
  static private final byte[] encodeTable = createEncodeTable();

  /**
   * Must stay declared after encodeTable: static fields are initialised in textual order, and
   * reading the length of a still-null table would fail class initialisation.
   */
  public static int encodeTableLength = encodeTable.length;

  /**
   * descriptions of the compression strategies,
   * indexed as returned by getStrategyIndex
   */
  public static String[] strategyNames = new String[]{
    "small dictionary          (no default result)", // 0
    "uncompressed              (no default result)", // 1
    "1WAY                      (no default result)", // 2
    "big dictionary getTotalSize = 2   (no default result)", // 3
    "big dictionary getTotalSize = 4   (no default result)", // 4
    "big dictionary getTotalSize = 8   (no default result)", // 5
    "small dictionary          (with default result)", // 6
    "uncompressed              (with default result)", // 7
    "2WAY                      (with default result)", // 8  
    "big dictionary getTotalSize = 2   (with default result)", // 9
    "big dictionary getTotalSize = 4   (with default result)", // 10
    "big dictionary getTotalSize = 8   (with default result)"  // 11
  };
  
  /**
   * Code that encodeByte writes for any maxValue at or beyond the end of encodeTable; it is also
   * the largest six-bit value, which is the last value the table itself reaches.
   */
  public static final int maxSixBitValue = 64 - 1;

  /**
   * Builds 95 codes that equal their index up to 31 and then rise by one for every two indices.
   * Tracing the loop: counter steps after every i up to 30, then only after odd i, so table[32]
   * and table[33] are 32, table[34] and table[35] are 33, and table[94] ends at 63.
   */
  private static byte[] createEncodeTable(){

    byte[] table = new byte[95];
    byte counter = 0;
    for (int i = 0; i < table.length; i++){

      table[i] = counter;
      if (i > 30) {
        if (i % 2 == 1) counter++;
      } else counter++;
    }
    return table;
  }

  /**
   * Static synchronized locks the PageCodec class, so calls to setSlot and putEntry are serialised
   * with each other; code calling writeSlot directly does not take that lock.
   */
  public static synchronized void setSlot(byte[] page, int index, byte value){
    writeSlot(page, index, value);
  }
  
  /**
   * Reads the two top bits of a data byte, with index counted from the first byte after the
   * header; a byte 0xC5 there gives 3.
   */
  public static byte getHighBits(byte[] data, int index){
  
    return (byte)((data[index + 1] & 255) >>> 6);
  }

  /**
   * Reads the six low bits of the same byte that getHighBits uses; for 0xC5 the result is 5.
   */
  public static byte getLowBits(byte[] data, int index){

    return (byte)(data[index + 1] & 255 & 63);
  } 
    
  /**
   * Combines both fields of the byte at offset + position + 1, with the top bits in bits 0-1 and
   * the six low bits moved to bits 8-13. For 0xC5 the top bits give 3 and the low bits 5, so the
   * result is 3 | 5 << 8 = 1283.
   */
  public static int getPairValue(byte[] data, int offset, int position){
    
    int combined = data[offset + position + 1] & 255;                                     
    return (byte)(combined >>> 6) | (byte)(combined & 63) << 8;
  }

  /**
   * Synchronised wrapper around putEncodedByte like setSlot; slot is used as the data-byte index.
   */
  public static synchronized void putEntry(byte[] page, 
                                           byte value, 
                                           int maxValue, 
                                           int slot){
    
    putEncodedByte(page, slot, value, maxValue);
  } 

  /**
   * Writes at byteIndex + 1, so byteIndex 0 addresses the first byte after the header.
   */
  public static void putEncodedByte(byte[] page, 
                                    int byteIndex, 
                                    byte value, 
                                    int maxValue){
             
    page[byteIndex + 1] = encodeByte(value, maxValue);
  }

  /** stores a 2-bit value at the given slot of an uncompressed page */
  public static void writeSlot(byte[] page, int slot, byte value){
    
    // Slot s lives in data byte s / 4 + 1 at bit offset (s % 4) * 2; for slot 6 that is byte 2,
    // bits 4-5.
    int where = slot / 4 + 1;
    int nibbleBitOffset = slot % 4 * 2;
    // Clears the slot's two bits and ORs in the new value, leaving the byte's other three slots
    // intact. value must lie in 0..3, because it is shifted unmasked and higher bits would land in
    // the neighbouring slot.
    page[where] = (byte)(page[where] & 255 & ~(3 << nibbleBitOffset) | value << nibbleBitOffset);
  }
  
  /**
   * Puts value in the two top bits and the six-bit code of maxValue in the low bits; maxValue of
   * 95 and up maps to 63. For value 2 and maxValue 40 the table gives 36, so the byte is 128 | 36
   * = 164, the layout read by getHighBits and getLowBits.
   */
  public static byte encodeByte(byte value, int maxValue){
    
    int encoded = (value << 6 | (maxValue >= encodeTableLength ? (byte)maxSixBitValue : encodeTable[maxValue])) & 255;
    if (encoded >= 128) return (byte)(encoded | 0x80);
    return (byte)encoded;
  }

  /**
   * Decodes one slot from a page whose header is at index 0 by dispatching on the two type bits;
   * the assert rejects an all-zero header only when assertions are enabled.
   */
  public static byte getValue(byte[] page, int slot){
    
    byte management = page[0];
    assert management != 0;
    switch (management & typeMask){

      case pageTypeSmall       : return readStandardValue(page, slot);
      case pageTypeUncompressed: return getSlot(page, slot);
      case pageTypeOneWay      : return readOneWayValue(page, slot);
      case pageTypeBigDict     : return readBigDictValue(page, slot);

      default: throw new CommonException("unknown page specifier");
    }
  }

  /**
   * Same dispatch as getValue for a page whose header sits at offset inside a larger array, such
   * as one block of a multi-block page; pos is the slot within that embedded page.
   */
  public static byte getValueAt(byte[] data, int pos, int offset){
    
    byte management = data[offset];
    assert management != 0;
    switch (management & typeMask){

      case pageTypeSmall       : return readDictValueAt(data, pos, offset);
      case pageTypeUncompressed: return getSlotAt(data, pos, offset);
      case pageTypeOneWay      : return readOneWayValueAt(data, pos, offset);
      case pageTypeBigDict     : return readBigDictValueAt(data, pos, offset);

      default: throw new CommonException("unknown page specifier");
    }
  }
  
  /** returns the index into strategyNames of the strategy used by the page */
  public static int getStrategyIndex(byte[] page){

    if (page.length < 1) 
      throw new CommonException("no page in page"); 

    // Example: header 0x17 has type 3, default bits 1 and size 1, giving 3 + 1 for four-byte
    // big-dictionary entries plus 6 for the default, which is index 10 of strategyNames.
    byte defaultResult = getDefaultResult(page);

    int result = page[0] & typeMask;

    if (result == pageTypeBigDict){

      // Only big-dictionary pages use the size field here; size 0 adds 0, size 1 adds 1 and any
      // other size adds 2, matching entry lengths 2, 4 and 8.
      int size = page[0] >> 4;
      result += size == 0 ? 0 : (size == 1 ? 1 : 2);
    }
    if (defaultResult != resultUnknown) result += 6;
    return result;
  }

  /**
   * Uses the same byte and bit position as writeSlot; the mask is applied before the unsigned
   * shift, so the result is always 0..3.
   */
  public static byte getSlot(byte[] page, int slot){

    int where = slot / 4 + 1;
    int nibbleBitOffset = slot % 4 * 2;
    return (byte)((page[where] & 255 & 3 << nibbleBitOffset) >>> nibbleBitOffset);
  } 

  /**
   * Offset variant of getSlot, where offset is the index of the embedded page's header byte.
   */
  public static byte getSlotAt(byte[] page, int position, int offset){

    int where = position / 4 + 1;
    int nibbleBitOffset = position % 4 * 2;
    return (byte)((page[offset + where] & 255 & 3 << nibbleBitOffset) >>> nibbleBitOffset);
  } 
  
  /**
   * Small-dictionary layout: the header's high nibble counts the dictionary bytes at 1..count, and
   * the index nibbles start right after them at count + 1. Each nibble selects one dictionary byte
   * that stands for one data byte of the expanded page.
   */
  private static byte readStandardValue(byte[] page, int slot){
    
    byte defaultResult = getDefaultResult(page);
    int nibbleStartPosition = (page[0] & 255) >>> 4;
    nibbleStartPosition++;

    // Without a default, each represented byte holds four 2-bit slots, so one index byte covers
    // eight slots, with the low nibble serving the first four. With three dictionary bytes and
    // slot 13, the index byte is page[4 + 13 / 8], that is page[5]; 13 % 8 = 5 picks the high
    // nibble, and the slot sits at bit offset 13 % 4 * 2 = 2 of the chosen byte.
    if (defaultResult == resultUnknown){
      
      byte where = page[nibbleStartPosition + slot / 8];
      // where is sign-extended when shifted, so the nibble mask is what keeps the high nibble in
      // 0..15.
      byte nibbleNR = slot % 8 < 4 
                      ? (byte)(where & nibbleMask) 
                      : (byte)(where >>> 4 & nibbleMask);
      int operand = page[nibbleNR + 1] & 255;
      int nibbleBitOffset = slot % 4 * 2;
      return (byte)((operand & 3 << nibbleBitOffset) >>> nibbleBitOffset);
    }

    // With a default, each represented byte holds eight one-bit slots, so an index byte covers
    // sixteen; mapResult turns the bit back into a result using the page's default.
    byte where = page[nibbleStartPosition + slot / 16];
    byte nibbleNR = slot % 16 < 8 
                    ? (byte)(where & nibbleMask) 
                    : (byte)(where >>> 4 & nibbleMask);
    byte operand = page[nibbleNR + 1];
    int mask = 1 << slot % 8;
    return mapResult(defaultResult, (operand & mask) == mask);
  }

  /**
   * Offset variant of readStandardValue; dictionary bytes and index nibbles are found relative to
   * the embedded header at offset.
   */
  private static byte readDictValueAt(byte[] page, int index, int offset){
    
    byte defaultResult = getDefaultResultAt(page, offset);
    int nibbleStartPosition = (page[offset] & 255) >>> 4;
    nibbleStartPosition++;
    int indexStart = nibbleStartPosition + offset;

    if (defaultResult == resultUnknown){
      
      byte where = page[indexStart + index / 8];
      byte nibbleNR = index % 8 < 4 
                      ? (byte)(where & nibbleMask) 
                      : (byte)(where >>> 4 & nibbleMask);
      int operand = page[offset + nibbleNR + 1] & 255;
      int nibbleBitOffset = index % 4 * 2;
      return (byte)((operand & 3 << nibbleBitOffset) >>> nibbleBitOffset);
    }

    byte where = page[indexStart + index / 16];
    byte nibbleNR = index % 16 < 8 
                    ? (byte)(where & nibbleMask) 
                    : (byte)(where >>> 4 & nibbleMask);
    byte operand = page[offset + nibbleNR + 1];
    int mask = 1 << index % 8;
    return mapResult(defaultResult, (operand & mask) == mask);
  }

  /**
   * Big-dictionary layout: page[1] counts entries of 2, 4 or 8 bytes stored from index 2, and
   * after them comes one index byte per entry-sized run of data. With four-byte entries, no
   * default and slot 37, an entry covers 16 slots, so the third index byte is used; inside the
   * chosen entry the slot is in byte 37 % 16 / 4 = 1 at bit offset 2.
   */
  private static byte readBigDictValue(byte[] page, int slot){
    
    byte defaultResult = getDefaultResult(page);
    int size = page[0] >> 4;
    int entryLength = size == 0 ? 2 : (size == 1 ? 4 : 8);
    // page[1] is masked so that entry counts up to 255 are read unsigned.
    int indexStart = (page[1] & 255) * entryLength + 2;
    int slotsPerByte = defaultResult == resultUnknown ? 4 : 8;
    int slotsPerEntry = slotsPerByte * entryLength;
    int operand = page[2 + (page[indexStart + slot / slotsPerEntry] & 255) * entryLength 
                         + slot % slotsPerEntry / slotsPerByte] & 255;

    if (defaultResult == resultUnknown){

      int nibbleBitOffset = slot % 4 * 2;
      return (byte)((operand & 3 << nibbleBitOffset) >>> nibbleBitOffset);
    }
    int mask = 1 << slot % 8;
    return mapResult(defaultResult, (operand & mask) == mask);
  }

  /**
   * Offset variant of readBigDictValue; the entry count, dictionary and index list are read
   * relative to offset.
   */
  private static byte readBigDictValueAt(byte[] page, int slot, int offset){
    
    byte defaultResult = getDefaultResultAt(page, offset);
    int size = page[offset] >> 4;
    int entryLength = size == 0 ? 2 : (size == 1 ? 4 : 8);
    int indexStart = offset + (page[offset + 1] & 255) * entryLength + 2;
    int slotsPerByte = defaultResult == resultUnknown ? 4 : 8;
    int slotsPerEntry = slotsPerByte * entryLength;
    int operand = page[offset + 2 + (page[indexStart + slot / slotsPerEntry] & 255) * entryLength 
                                  + slot % slotsPerEntry / slotsPerByte] & 255;

    if (defaultResult == resultUnknown){

      int nibbleBitOffset = slot % 4 * 2;
      return (byte)((operand & 3 << nibbleBitOffset) >>> nibbleBitOffset);
    }
    int mask = 1 << slot % 8;
    return mapResult(defaultResult, (operand & mask) == mask);
  }

  /**
   * Without a default this is the two-byte repeated page from compressRepeated, where every data
   * byte equals page[1], so only the slot's position within a byte matters. With a default, every
   * slot is one bit, eight per byte from page[1].
   */
  private static byte readOneWayValue(byte[] page, int slot){

    byte defaultResult = getDefaultResult(page);

    if (defaultResult == resultUnknown) 
       return readSmallValue(page, slot);

    int operand = page[slot / 8 + 1] & 255; 
    int mask = 1 << slot % 8;
    return mapResult(defaultResult, (operand & mask) == mask);
  }

  /**
   * Offset variant of readOneWayValue for a page embedded at offset.
   */
  private static byte readOneWayValueAt(byte[] page, int slot, int offset){
    
    byte defaultResult = getDefaultResultAt(page, offset);

    if (defaultResult == resultUnknown) return readSmallValueAt(page, slot, offset);
    int operand = page[offset + (slot / 8 + 1)] & 255; 
    int mask = 1 << slot % 8;
    return mapResult(defaultResult, (operand & mask) == mask);
  }

  /**
   * Reads the slot's bit offset in the single stored byte page[1], which is valid for any slot
   * index of a repeated page.
   */
  private static byte readSmallValue(byte[] page, int slot){

    int nibbleBitOffset = slot % 4 * 2;
    return (byte)((page[1] & 255 & 3 << nibbleBitOffset) >>> nibbleBitOffset);
  }   

  /**
   * Offset variant of readSmallValue, reading the stored byte at offset + 1.
   */
  public static byte readSmallValueAt(byte[] page, int slot, int offset){

    int nibbleBitOffset = slot % 4 * 2;
    return (byte)((page[offset + 1] & 255 & 3 << nibbleBitOffset) >>> nibbleBitOffset);
  }   

  /**
   * Bits 2-3 of the embedded header; the shift comes before the mask, so a negative header byte
   * still yields 0..3.
   */
  private static byte getDefaultResultAt(byte[] page, int offset){
    
    return (byte)(page[offset] >> 2 & 3);
  }
  
  /**
   * Same as getDefaultResultAt for a header at index 0.
   */
  private static byte getDefaultResult(byte[] page){
    
    return (byte)(page[0] >> 2 & 3);
  }

  /**
   * result is a target header with the type in bits 0-1, the default in bits 2-3 and the size code
   * in bits 4-5, or rawPageStrategy to expand a multi-block page. The last step either writes
   * target through a writer or, when the page already has the wanted form, only calls swap.
   */
  public static void writePage(PageBuffer input, byte result, int blockSize, int maxValue){
         
    // Checked first because 63 has both type bits set and would otherwise be taken for a
    // big-dictionary request.
    if (result == rawPageStrategy){

      writeRawPage(input, blockSize, maxValue);
      return;
    }

    // Only the type bits are compared, so a page already of the requested type keeps its current
    // default and size code even when result asks for others.
    if ((result & typeMask) == (input.source[0] & typeMask)){

      input.swap();
      return;
    }

    // First step: dictionary pages are expanded so that the later steps only see pages of two or
    // one bits per slot. Uncompressed and one-bit pages pass through unchanged, but the two-byte
    // repeated form, a one-way page without a default, is expanded as well.
    switch (input.source[0] & typeMask){

      case pageTypeSmall: 

        unpackIntoBuffer(input, maxValue); 
        input.swap();
        break;
      
      case pageTypeUncompressed:
        break;
      case pageTypeOneWay:
        if (getDefaultResult(input.source) == resultUnknown){

          rebuildRaw(input, maxValue);
          input.swap();
        }
        break;

      case pageTypeBigDict:

        rebuildRaw(input, maxValue);
        input.swap();
        break;

      default: throw new CommonException("unknown page specifier");
    }
  
    // Read after the first step, so an expanded small-dictionary page carries its default here
    // through the one-way header written by unpackIntoBuffer, while a page passed through
    // rebuildRaw has an uncompressed header with default 0.
    byte oldDefault = (byte)(input.source[0] >> 2 & 3);
    byte newDefault = (byte)(result >> 2 & 3);

    // A one-bit page with a different default has to be expanded to two bits first, because
    // writeDictionary reads its source with getSlot.
    if (oldDefault != resultUnknown 
    &&  oldDefault != newDefault){

      rebuildRaw(input, maxValue);
      input.swap();
    }

    // Size code 0, 1 or anything else gives entries of 2, 4 or 8 bytes, matching the readers.
    int size = result >> 4 & 3;
    int entryLength = size == 0 ? 2 : (size == 1 ? 4 : 8);
    
    // The page is re-encoded to one bit per slot only when the requested default is known and
    // differs. The page must not contain that default result; if it does, writeDictionary sets
    // targetLength to -1 and the page is refused.
    if (newDefault != resultUnknown
    &&  oldDefault != newDefault){

      // -1 stands for every slot of the current two-bit source: 9 source bytes give 8 data bytes,
      // 32 slots and maxValue 31.
      if (maxValue == -1) maxValue = (input.sourceLength - 1) * 4 - 1;
      writeDictionary(input, newDefault, maxValue);
      if (input.targetLength == -1) throw new CommonException("page contains its default result");
      input.swap();
    }

    // The dictionary writers take the current source, either the two-bit page or the one-bit page
    // from writeDictionary, and newDefault in their header tells readers how each represented byte
    // is laid out.
    switch (result & typeMask){ 

      case pageTypeSmall: 
        writeNibbles(input, newDefault); 
        return;
      case pageTypeUncompressed:
      case pageTypeOneWay:
        // No further encoding is needed, so swap alone takes the place of a writer.
        input.swap();
        return;
      case pageTypeBigDict: 
        writeIndexed(input, 0, entryLength, newDefault, false); 
        return;

      default: throw new CommonException("unknown page specifier");
    }
  }

  /**
   * Expands a multi-block page, as built by encodeMultiBlock, into an uncompressed page in target;
   * the source is a header byte followed by length-prefixed compressed blocks. Full blocks cover
   * blockSize slots each and the final block covers the rest: with maxValue 99 and blockSize 32,
   * countBlocks gives 3 and the final block holds slots 96 to 99.
   */
  public static void writeRawPage(PageBuffer page, int blockSize, int maxValue){
    
    int blockNum = countBlocks(maxValue, blockSize);
    page.targetLength = DivisionFunctions.divideRoundingUp(4, maxValue + 1) + 1;
    // Zeroing the whole target makes any byte that no block reaches read as unknown.
    Arrays.fill(page.target, (byte)0);
    page.target[0] = pageTypeUncompressed;
    // Starts after the source header and moves to the next length prefix after each block.
    int byteIndex = 1;
    byte header = page.source[0];
    int slotIndex = 0;

    for (int j = 0; j < blockNum; j++){

      byteIndex = writeRawBlock(page, blockSize - 1, slotIndex, byteIndex);
      slotIndex += blockSize;
    }
    // The final block, like the full ones, gets the index of its last slot within the block,
    // which matches the inclusive loop of writeRawBlock.
    writeRawBlock(page, maxValue - blockSize * blockNum, slotIndex, byteIndex);
  }

  /** 
   * decodes one length-prefixed block into the uncompressed target,
   * returns the position of the following block
   */
  public static int writeRawBlock(PageBuffer page, int blockSize, int slotIndex, int byteIndex){

    // The prefix is the compressed block's length in bytes, masked to 0..255 as encodeMultiBlock
    // wrote it; the block's own header follows at byteIndex, which getValueAt takes as its offset.
    int length = page.source[byteIndex] & 255;
    byteIndex++;

    // The bound is inclusive: blockSize is the index of the block's last slot.
    for (int i = 0; i <= blockSize; i++){
         
      byte value = getValueAt(page.source, i, byteIndex);
      writeSlot(page.target, slotIndex + i, value);
    }

    // Skipping by the stored length rather than by the decoded slot count reaches the next prefix,
    // whatever strategy compressed this block.
    return byteIndex + length;
  }

  /**
   * splits an uncompressed page into blocks, compresses each of them
   * and stores them length-prefixed after the given header byte;
   * returns null if a compressed block exceeds 255 bytes
   */
  public static byte[] encodeMultiBlock(byte[] src, int maxValue, int blockSize, byte header, SlotFlags strategies){

    // Each block is a small uncompressed page with its own type header, so compressVerified can
    // choose a strategy per block.
    byte[][] blocks = splitBlocks(src, maxValue, blockSize); 
    byte[][] result = new byte[blocks.length][];

    int index = 0;
    int size = 1;

    for (byte[] v : blocks){

      // The block's maxValue covers every slot its data bytes hold: 9 bytes give 8 data bytes, 32
      // slots and maxValue 31.
      byte[] candidate = compressVerified(v, (v.length - 1) * 4 - 1, strategies);
  
      // The length must fit the one-byte prefix that writeRawBlock reads, so one longer block
      // abandons the whole encoding.
      if (candidate.length > byteMax) return null;

      result[index] = candidate;
      index++;
      // size starts at 1 for the header and adds one prefix byte per block.
      size += candidate.length + 1;
    }

    byte[] global = new byte[size];
    global[0] = header;
    int position = 1;
 
    for (byte[] next : result){

      global[position] = (byte)(next.length & byteMax);
      position++;
      System.arraycopy(next, 0, global, position, next.length);
      position += next.length; 
    }
 
    return global;
  } 

  private static byte[][] splitBlocks(byte[] src, int maxValue, int blockSize){

    // blockSize counts slots at four per byte, so a block of 32 slots spans 8 data bytes.
    int blockLength = blockSize / 4;
    int blocks = countBlocks(maxValue, blockSize);

    // One extra element for the final block, which countBlocks never counts as full.
    byte[][] result = new byte[blocks + 1][];

    for (int i = 0; i < blocks; i++){

      result[i] = new byte[blockLength + 1];
      result[i][0] = pageTypeUncompressed;
      System.arraycopy(src, i * blockLength + 1, result[i], 1, blockLength);
    }

    // The final block takes every remaining source byte, so its size follows src.length rather
    // than maxValue. With 25 source bytes, blockSize 32 and maxValue 95, two full blocks take
    // bytes 1 to 16 and the final block takes bytes 17 to 24.
    int start = blocks * blockLength + 1;
    int remaining = src.length - start;
    byte[] last = new byte[remaining + 1];
    last[0] = pageTypeUncompressed;
    System.arraycopy(src, start, last, 1, remaining);

    result[result.length - 1] = last;
    return result;
  }

  /**
   * Counts the full blocks that come before the final block; when the slots divide evenly, the
   * last full block becomes the final one, so 96 slots at 32 give 2 and 100 slots give 3.
   */
  private static int countBlocks(int maxValue, int blockSize){

    int slots = maxValue + 1;
    int blocks = slots / blockSize;

    if (slots % blockSize == 0) blocks--;
    // A page of at most blockSize slots has no full block; all of it is the final block.
    return Math.max(blocks, 0);
  }

  /** 
   * the page is assumed to be uncompressed; picks the smallest of all
   * candidate compressions and checks that it reproduces the page
   */
  public static byte[] compressVerified(byte[] src, 
                                        int maxValue, 
                                        SlotFlags strategies){
  
    // Disabled or inapplicable strategies are null in the array handed to ArrayFunctions.shortest;
    // unless a repeated page was found, src itself is one of the candidates.
    byte[] result = ArrayFunctions.shortest(compressCandidates(src, maxValue, strategies));

    // Slots that are unknown in src are not compared, so a candidate may decode them as any
    // result; one-bit pages, for instance, read them back as the clear result.
    int mismatch = firstMismatchUpTo(src, result, maxValue);
    if (mismatch != -1){

      throw new CommonException("compressed page failed verification at index [" + mismatch + "]");
    }
    return result;
  }

  /** 
   * the page is assumed to be uncompressed; returns the page together
   * with the compressions of all enabled strategies (null where disabled
   * or not applicable); strategy numbers are indices into strategyNames
   */
  public static byte[][] compressCandidates(byte[] src, int maxValue, SlotFlags strategies){

    // The input must be uncompressed, because the compressors below read two-bit slots or whole
    // bytes of four slots.
    if ((src[0] & typeMask) != pageTypeUncompressed) 
      throw new CommonException("attempting to compress already compressed page");
 
    byte defaultResult = resultUnknown;
    byte[] operand = src;

    // Index 2 enables the repeated form; when every data byte is equal, that two-byte page is
    // returned as the only candidate.
    if (strategies.isEnabled(2)){

      byte[] repeated = compressRepeated(src);
      if (repeated != null){
            
        return new byte[][]{repeated}; 
      }
      operand = src;
    }

    // The one-bit form is tried with the defaults draw, win and loss, in that order.
    // compressDictionary gives null when the page contains the default, so the first result absent
    // from the page becomes defaultResult; a page of only wins and losses gets draw, with wins as
    // set bits and losses as clear bits.
    if (strategies.anyEnabled()){
    
      operand = compressDictionary(src, resultDraw, maxValue);
      if (operand == null){

        operand = compressDictionary(src, resultWin, maxValue);
        if (operand == null){

          operand = compressDictionary(src, resultLoss, maxValue);
          if (operand != null) defaultResult = resultLoss;
          else operand = src;
        }
        else defaultResult = resultWin;
      }
      else defaultResult = resultDraw;
    } 

    // Strategy indices follow strategyNames: 0 and 3-5 without a default, 6 and 9-11 with one. The
    // nibble and indexed compressors therefore run on operand, which is the one-bit page when a
    // default was found.
    boolean noDefault = defaultResult == resultUnknown;

    byte[] withDefault = strategies.isEnabled(noDefault ? 0 : 6) ? compressNibbles(operand, defaultResult) : null;
    byte[] indexed2 = strategies.isEnabled(noDefault ? 3 : 9) ? compressIndexed(operand, 2, defaultResult) : null;
    byte[] indexed4 = strategies.isEnabled(noDefault ? 4 : 10) ? compressIndexed(operand, 4, defaultResult) : null;
    byte[] indexed8 = strategies.isEnabled(noDefault ? 5 : 11) ? compressIndexed(operand, 8, defaultResult) : null;

    // With a default, the plain compressions of the two-bit source are added as well, so the
    // shortest pick compares both forms.
    if (!noDefault){

      byte[] plainNibbles = strategies.isEnabled(0) ? compressNibbles(src, resultUnknown) : null;
      byte[] plainIndexed2 = strategies.isEnabled(3) ? compressIndexed(src, 2, resultUnknown) : null;
      byte[] plainIndexed4 = strategies.isEnabled(4) ? compressIndexed(src, 4, resultUnknown) : null;
      byte[] plainIndexed8 = strategies.isEnabled(5) ? compressIndexed(src, 8, resultUnknown) : null;

      return new byte[][]{src, operand, withDefault, indexed2, indexed4, indexed8,
                          plainNibbles, plainIndexed2, plainIndexed4, plainIndexed8};
    }

    // Without a default, operand is src again, so the page appears twice in the array.
    return new byte[][]{src, operand, withDefault, indexed2, indexed4, indexed8};     
  }

  public static byte[] toRawPage(byte[] src, int maxValue){

    return buildRawPage(src, maxValue);
  }
   
  public static void rebuildRaw(PageBuffer src, int maxValue){
  
    rebuildRawPage(src, maxValue);
  }

  /** returns a two byte page if all data bytes are equal, else null */
  public static byte[] compressRepeated(byte[] source){

    // Needs at least one data byte. If every data byte equals the first, the page shrinks to a
    // one-way header without a default plus that byte, which readSmallValue decodes for any slot.
    byte value = source[1];

    for (int i = 2; i < source.length; i++){

      if (source[i] != value) return null;
    }

    byte[] result = new byte[2];
    result[0] = pageTypeOneWay;
    result[1] = value;

    return result;
  }

  /**
   * Builds a one-bit page for the given default: createResultInfo names the other two results,
   * with setValue stored as bit 1 and clearValue as bit 0. Unknown slots stay 0 and so read back
   * as clearValue; a slot holding the default itself makes the method return null, since one bit
   * cannot tell three results apart.
   */
  public static byte[] compressDictionary(byte[] source, 
                                          byte defaultResult,
                                          int maxValue){

    ByteTriple defaultValueInfo = createResultInfo(defaultResult);
    // One data byte per eight slots plus the header; 20 slots need 3 data bytes.
    byte[] result = new byte[DivisionFunctions.divideRoundingUp(8, maxValue + 1) + 1];
    result[0] = (byte)(pageTypeOneWay | defaultResult << 2);

    for (int i = 0; i <= maxValue; i++){

      byte value = getSlot(source, i);
      if (value == resultUnknown) continue;

      if (value == defaultValueInfo.setValue){

        // Slot i goes to bit i % 8 of data byte i / 8 + 1, the layout readOneWayValue reads.
        int index = i / 8 + 1;          
        result[index] = (byte)(result[index] & 255 | 1 << i % 8);
      }
      else if (value != defaultValueInfo.clearValue){
            
        if (value == defaultValueInfo.defaultValue) return null;
        throw new CommonException("illegal data");
      } 
    }
    return result;
  }

  /**
   * Buffer variant of compressDictionary: instead of returning null on a default-valued slot, it
   * sets targetLength to -1 and keeps scanning.
   */
  public static void writeDictionary(PageBuffer page, byte defaultResult, int maxValue){
    
    ByteTriple defaultValueInfo = createResultInfo(defaultResult);
    // One header byte plus maxValue / 8 + 1 data bytes for maxValue + 1 slots; for maxValue 31
    // that is 5.
    page.targetLength = maxValue / 8 + 2;
    page.target[0] = (byte)(pageTypeOneWay | defaultResult << 2);
    // Only the bytes about to be used are cleared, because bits are ORed in below and need a zero
    // start in the reused target.
    for (int i = 1; i < maxValue / 8 + 2; i++){

      page.target[i] = 0;
    }

    for (int i = 0; i <= maxValue; i++){

      byte value = getSlot(page.source, i);
      if (value == resultUnknown) continue;

      if (value == defaultValueInfo.setValue){

        int index = i / 8 + 1;          
        page.target[index] = (byte)(page.target[index] & 255 | 1 << i % 8);
      }
      else if (value != defaultValueInfo.clearValue){
            
        if (value != defaultValueInfo.defaultValue) throw new CommonException("illegal data");
        page.targetLength = -1;
      } 
    }
  }
 
  /**
   * Expands a small-dictionary page by copying, for each index nibble, the dictionary byte it
   * selects. The represented bytes are already in their final two-bit or one-bit layout, so only
   * the header changes: to uncompressed, or to one-way with the same default.
   */
  public static byte[] unpackDictionary(byte[] src, int maxValue){

    byte defaultResult = getDefaultResult(src);
    int size = src[0] >> 4 & nibbleMask;
    int srcPos = src.length - 1;

    int resultLength;
    // The result length follows maxValue, at four slots per byte without a default and eight with
    // one.
    if (defaultResult == resultUnknown) 
         resultLength = DivisionFunctions.divideRoundingUp(4, maxValue + 1) + 1;
    else resultLength = DivisionFunctions.divideRoundingUp(8, maxValue + 1) + 1;

    byte[] result = new byte[resultLength];
  
    int resultPos = 1;
    // size is the header's dictionary count, so the index nibbles start at size + 1.
    int indexPos  = size + 1; 

    for (int i = 0; i + indexPos <= srcPos; i++){

      byte toSplit = src[i + indexPos];
      result[resultPos] = src[(toSplit & nibbleMask) + 1];
      resultPos++;

      // This check between the two nibbles stops at the sized result, so the zero high nibble of
      // an odd final index byte is not copied past the end.
      if (resultPos >= result.length) break;
      result[resultPos] = src[(toSplit >> 4 & nibbleMask) + 1];
      resultPos++;
    }

    if (defaultResult == resultUnknown) 
         result[0] = pageTypeUncompressed;
    else result[0] = (byte)(pageTypeOneWay | defaultResult << 2);
    return result;
  }

  /**
   * Buffer variant of unpackDictionary: it reads sourceLength bytes of source, writes target and
   * sets targetLength from maxValue.
   */
  public static void unpackIntoBuffer(PageBuffer src, int maxValue){

    byte defaultResult = getDefaultResult(src.source);
    int size = src.source[0] >> 4 & nibbleMask;
    int srcPos = src.sourceLength - 1;

    int resultTotalSize;
    if (defaultResult == resultUnknown) 
         resultTotalSize = DivisionFunctions.divideRoundingUp(4, maxValue + 1) + 1;
    else resultTotalSize = DivisionFunctions.divideRoundingUp(8, maxValue + 1) + 1;
  
    src.targetLength = resultTotalSize;
    int resultPos = 1;
    int indexPos  = size + 1; 

    for (int i = 0; i + indexPos <= srcPos; i++){

      byte toSplit = src.source[i + indexPos];
      src.target[resultPos] = src.source[(toSplit & nibbleMask) + 1];

      if (++resultPos >= resultTotalSize) break;
      src.target[resultPos] = src.source[(toSplit >> 4 & nibbleMask) + 1];
      resultPos++;
    }

    if (defaultResult == resultUnknown) 
         src.target[0] = pageTypeUncompressed;
    else src.target[0] = (byte)(pageTypeOneWay | defaultResult << 2);
  }                

  /**
   * stores up to 15 distinct data bytes in a dictionary and
   * addresses them by two nibble indices per byte;
   * returns null if there are too many distinct bytes
   */
  public static byte[] compressNibbles(byte[] page, byte defaultResult){

    // Each data byte is looked up among the dictionary bytes found so far and added if new; each
    // pair of indices shares one byte, the first in the low nibble. Data bytes A, B, A give
    // dictionary A, B, index bytes 0x10 and 0x00, and a page of 2 + 2 + 1 = 5 bytes.
    int dictionaryPos = 0;
    int resultListTotalLength = (page.length - 1) * 4;
    byte[] dictionary = new byte[16];
    // The first data byte overwrites this entry, and indexOfValue never searches past
    // dictionaryPos, so it never acts as a dictionary byte.
    dictionary[0] = pageTypeUncompressed;
    byte[] resultList = new byte[resultListTotalLength];
    boolean isHigh = true;
    int resultListPos = 0;
    byte lowerHalf = (byte)-2;

    for (int i = 1; i < page.length; i++){

      byte value = page[i];
      int index = indexOfValue(dictionary, value, dictionaryPos); 

      if (index == -1){

        // At most 15 dictionary bytes, because the count is stored in the header's high nibble.
        if (dictionaryPos == 15) return null;
        dictionary[dictionaryPos] = value;
        index = dictionaryPos;
        dictionaryPos++;
      }
      if (isHigh) lowerHalf = (byte)index;                    
      else{

        resultList[resultListPos] = (byte)(lowerHalf | index << 4);
        resultListPos++;
      }
      isHigh = !isHigh;
    }
    // An odd number of data bytes leaves the last index in a low nibble with a zero high nibble.
    if (!isHigh){

      resultList[resultListPos] = lowerHalf;
      resultListPos++;
    }
    byte[] result = new byte[dictionaryPos + resultListPos + 1];
    // The count shifted by 4 fills the high nibble; 15 entries give 0xF0, which readStandardValue
    // masks back to 15.
    result[0] = (byte)(pageTypeSmall | defaultResult << 2 | dictionaryPos << 4); 
    System.arraycopy(dictionary, 0, result, 1, dictionaryPos);
    System.arraycopy(resultList, 0, result, dictionaryPos + 1, resultListPos);
    return result;
  }

  /**
   * Buffer variant of compressNibbles: the dictionary is built in place in target from index 1,
   * the index list in scratch, and the list is then appended after the dictionary. Failure, from
   * too many distinct bytes or from running out of capacity, is reported as targetLength
   * Integer.MAX_VALUE.
   */
  public static void writeNibbles(PageBuffer page, byte defaultResult){

    byte[] dictionary = page.target;
    byte[] resultList = page.scratch;
    int dictionaryPos = 0;
    boolean isHigh = true;
    int resultListPos = 0;
    byte lowerHalf = (byte)-2;

    for (int i = 1; i < page.sourceLength; i++){

      // Checked before each byte: the dictionary, the indices, the header and one more entry must
      // stay below capacity.
      if (dictionaryPos + resultListPos + 2 >= page.capacity){

        page.targetLength = Integer.MAX_VALUE;
        return;
      }

      byte value = page.source[i];
      // indexOfValueFrom1 searches target[1..dictionaryPos] and returns the position less one, the
      // same zero-based index that compressNibbles uses.
      int index = indexOfValueFrom1(dictionary, value, dictionaryPos + 1); 

      if (index == -1){

        if (dictionaryPos == 15){

          page.targetLength = Integer.MAX_VALUE;
          return;
        }
        dictionary[dictionaryPos + 1] = value;
        index = dictionaryPos;
        dictionaryPos++;
      }
      if (isHigh) lowerHalf = (byte)index;                    
      else{

        resultList[resultListPos] = (byte)(lowerHalf | index << 4);
        resultListPos++;
      }
      isHigh = !isHigh;
    }
    if (!isHigh){

      resultList[resultListPos] = lowerHalf;
      resultListPos++;
    }

    page.targetLength = dictionaryPos + resultListPos + 1;
    page.target[0] = (byte)(pageTypeSmall | defaultResult << 2 | dictionaryPos << 4); 
    System.arraycopy(resultList, 0, page.target, dictionaryPos + 1, resultListPos);
  }

  /**
   * stores distinct runs of blockSize bytes in a dictionary of up to
   * 255 entries and addresses them by one index byte per run;
   * returns null if there are too many distinct runs
   */
  public static byte[] compressIndexed(byte[] page, int blockSize, byte defaultResult){

    int internalDictionaryPos = 0;
    int totalLength = (page.length - 1) * 4;
    // Room for 256 entries, although at most 255 are stored so that the count fits page[1].
    byte[] dictionary = new byte[(byteMax + 1) * blockSize];
    byte[] resultList = new byte[totalLength];
    int resultListPos = 0;

    // A page no longer than blockSize bytes is returned unchanged, still uncompressed.
    if (page.length <= blockSize) return page;

    // Each step takes blockSize data bytes. A shorter final run is compared and copied only over
    // its remaining bytes, which leaves the rest of its entry zero.
    for (int i = 1; i < page.length; i += blockSize){

      int matchIndex = findMatch(dictionary, page, i, internalDictionaryPos, blockSize);
      if (matchIndex == -1){

        // The 255-entry cap keeps the count within page[1]; the readers read the (byte)matchIndex
        // written below back as unsigned.
        if (internalDictionaryPos >= byteMax) return null;

        System.arraycopy(page, i, 
                         dictionary, internalDictionaryPos * blockSize, 
                         MathFunctions.min(new int[]{blockSize, page.length - i}));

        matchIndex = internalDictionaryPos;
        internalDictionaryPos++;
      }

      resultList[resultListPos] = (byte)matchIndex;
      resultListPos++;
    }

    // With 16 data bytes, blockSize 4 and runs X, Y, X, X, two entries give 8 dictionary bytes and
    // indices 0, 1, 0, 0, for a page of 8 + 4 + 2 = 14 bytes.
    int dictionaryLength = internalDictionaryPos * blockSize;
    byte[] result = new byte[dictionaryLength + resultListPos + 2];
    // Size code 0, 1 or 2 for entries of 2, 4 or 8 bytes, as readBigDictValue decodes it.
    result[0] = (byte)(pageTypeBigDict | defaultResult << 2 |  
                       (blockSize == 2 ? 0 : (blockSize == 4 ? 1 : 2)) << 4);

    result[1] = (byte)internalDictionaryPos;
    System.arraycopy(dictionary, 0, result, 2, dictionaryLength);
    System.arraycopy(resultList, 0, result, dictionaryLength + 2, resultListPos);
    return result;
  }

  /**
   * buffer variant of compressIndexed; phantomIndex is the number of
   * source bytes skipped before reading starts, isInverted reserves
   * the full dictionary area
   */
  public static void writeIndexed(PageBuffer page
                               , int phantomIndex
                               , int blockSize
                               , byte defaultResult
                               , boolean isInverted)
  {
    // Unlike compressIndexed, this writes entries straight into target from index 2 and collects
    // the index list in scratch; every failure sets targetLength to Integer.MAX_VALUE.
    int internalDictionaryPos = 0;
    int resultListPos = 0;

    // A source too short to index is reported as failure here, whereas compressIndexed returns
    // such a page unchanged.
    if (page.sourceLength <= blockSize){
      
      page.targetLength = Integer.MAX_VALUE;
      return;
    }
    // Filling with -1 means a short final run leaves the rest of its entry as 0xFF bytes.
    Arrays.fill(page.target, (byte)-1);
  
    int totalDictionaryLength = 0;

    for (int i = 1 + phantomIndex; i < page.sourceLength; i += blockSize){

      // Capacity check before each run, counting the header, the count byte and one more index.
      if (totalDictionaryLength + resultListPos + 3 >= page.capacity){

        page.targetLength = Integer.MAX_VALUE;
        return;       
      }
      // Entries start at target index 2, after the header and count byte, which dictionaryOffset 2
      // accounts for.
      int matchIndex = findStridedMatch(page.target, page.source
                                      , page.sourceLength, i
                                      , internalDictionaryPos, blockSize, 2);

      if (matchIndex == -1){

        if (internalDictionaryPos >= byteMax){

          page.targetLength = Integer.MAX_VALUE;
          return;
        }
        totalDictionaryLength += blockSize;
        System.arraycopy(page.source, i, 
                         page.target, internalDictionaryPos * blockSize + 2, 
                         MathFunctions.min(new int[]{blockSize, page.sourceLength - i}));
        matchIndex = internalDictionaryPos;
        internalDictionaryPos++;
      }

      page.scratch[resultListPos] = (byte)matchIndex;
      resultListPos++;
    }

    // Without isInverted, the index list follows the entries directly, where the readers look for
    // it; with isInverted, the list starts at 257 however many entries exist.
    int startPos = (isInverted ? byteMax : totalDictionaryLength) + 2;
    page.targetLength = startPos + resultListPos;   

    int sizeCode = blockSize == 2 ? 0 : (blockSize == 4 ? 1 : 2);
    page.target[0] = (byte)(pageTypeBigDict | defaultResult << 2 | sizeCode << 4);

    page.target[1] = (byte)internalDictionaryPos;
    System.arraycopy(page.scratch, 0, page.target, startPos, resultListPos);
  }

  /**
   * Linear search of the first limit bytes; compressNibbles passes at most 15.
   */
  private static int indexOfValue(byte[] array, byte value, int limit){
    
    for (int i = 0; i < limit; i++){
      
      if (array[i] == value) return i; 
    }
    return -1;
  }
    
  private static int indexOfValueFrom1(byte[] array, byte value, int limit){

    for (int i = 1; i < limit; i++){

      if (array[i] == value) return i - 1; 
    }
    return -1;
  }

  /**
   * Only the bytes left in the page are compared when the run is shorter than blockSize, so a
   * short final run matches any entry that starts with the same bytes.
   */
  private static int findMatch(byte[] dictionary, byte[] page, int startPos,
                               int internalDictionaryPos, int blockSize)
  {
    int count = MathFunctions.min(new int[]{blockSize, page.length - startPos});

    for (int index = 0; index < internalDictionaryPos; index++){
      
      if (regionEquals(dictionary, page, index * blockSize, startPos, count)) 
           return index;
    }
    return -1;
  }

  /**
   * Same as findMatch, but entries start dictionaryOffset bytes into the array and pageSize takes
   * the place of the page's length.
   */
  private static int findStridedMatch(byte[] dictionary, byte[] page, int pageSize, int startPos,
                                      int internalDictionarySize, int blockSize, int dictionaryOffset)
  {
    int count = MathFunctions.min(new int[]{blockSize, pageSize - startPos});

    for (int index = 0; index < internalDictionarySize; index++){
      
      if (regionEquals(dictionary, page, 
                       dictionaryOffset + index * blockSize, startPos, count))
          return index;
    }
    return -1;
  }

  private static boolean regionEquals(byte[] one, byte[] two, 
                                      int oneStart, int twoStart, int size){

    for (int i = 0; i < size; i++){

      if (one[oneStart + i] != two[twoStart + i]) return false;
    }
    return true;
  }

  public static byte reverseResult(byte input){

    // Win and loss swap, as do fast win and fast loss, while unknown and draw stay as they are.
    // Every other value throws.
    if (input == resultUnknown) return resultUnknown;
    if (input == resultWin) return resultLoss;
    if (input == resultLoss) return resultWin;
    if (input ==  resultDraw) 
        return resultDraw;
    if (input ==  resultWinFast) 
        return resultLossFast;
    if (input ==  resultLossFast) 
        return resultWinFast;
    throw new IllegalArgumentException("Result " + input + " cannot be reversed");  
  }

  /**
   * For each default, the other two results are split into setValue, stored as bit 1, and
   * clearValue, stored as bit 0. mapResult must decode the same pairs; for example, default win
   * gives draw for 1 and loss for 0.
   */
  private static ByteTriple createResultInfo(byte defaultResult){

    byte snd, trd;
    switch (defaultResult){

      case resultWin : snd = resultDraw; trd = resultLoss; break;
      case resultLoss: snd = resultWin;  trd = resultDraw; break;
      case resultDraw: snd = resultWin;  trd = resultLoss; break;
      default: throw new CommonException("illegal default result");
    }

    ByteTriple defaultValueInfo = new ByteTriple();
    defaultValueInfo.defaultValue = defaultResult; 
    defaultValueInfo.setValue = snd;
    defaultValueInfo.clearValue = trd;
    return defaultValueInfo;
  }
  
  /**
   * Inverse of createResultInfo: toPositive selects the setValue and otherwise the clearValue.
   * Unknown and all other codes throw, so only pages with a default reach this.
   */
  private static byte mapResult(byte rawResult, boolean toPositive){

    switch (rawResult){   

      case resultWin   : return toPositive ? resultDraw : resultLoss;
      case resultLoss  : return toPositive ? resultWin : resultDraw;
      case resultDraw  : return toPositive ? resultWin : resultLoss;
    
      default: throw new CommonException("illegal default result");
    }
  }

  /**
   * Packs four two-bit fields, defaultResult in bits 0-1 and win, loss and draw above it; each
   * must be 0..3 or it spills into the next field. packResults(0, 1, 2, 3) gives 4 + 32 + 192 =
   * 228, stored as byte -28.
   */
  public static byte packResults(byte defaultResult
   , byte win   , byte loss  , byte draw  ){

    return (byte)(defaultResult | (win << 2) | (loss << 4) | (draw << 6)); 
  }

  /**
   * returns -1 if equal
   */
  public static int firstMismatchUpTo(byte[] left, 
                                      byte[] right, 
                                      int limit){
    
    // The limit is inclusive, and only slots known in left are compared, so right may decode
    // left's unknown slots as anything.
    for (int i = 0; i <= limit; i++){  
  
      byte a = getValue(left,  i),
           b = getValue(right, i);

      if (a != resultUnknown && a != b){
          
        return i;
      }
    }

    return -1;
  }

  /** returns the first slot up to limit whose result is unknown, or -1 */
  public static int firstUnknownUpTo(byte[] page, int limit){

    // Scans slots 0..limit inclusive of a page in any layout via getValue.
    for (int i = 0; i <= limit; i++){

      if (getValue(page, i) == resultUnknown) return i;
    }
    return -1;
  }

  public static int firstMismatch(byte[] left, 
                                  byte[] right){
    
    // left is an uncompressed page, as in compressVerified, so its data bytes hold 4 slots each.
    for (int i = 0; i < (left.length - 1) * 4; i++){
  
      byte a = getValue(left,  i),
           b = getValue(right, i);
      
      if (a != resultUnknown && a != b) return i; 
    }

    return -1;
  } 

  /**
   * low word: 1 for small and 2 for big dictionary pages,
   * high word: dictionary length in bytes; -1 for pages without dictionary
   */
  public static long getPageInfo(byte[] page){
    
    // Example: a small-dictionary header with count 5 gives 1 | 5L << 32, and a big dictionary
    // with 3 entries of 4 bytes gives 2 | 12L << 32.
    long kind, dictionaryLength;
    byte header = page[0];

    switch (header & typeMask){

      case pageTypeSmall: 

        kind = 1L;
        dictionaryLength = header >> 4 & nibbleMask;
        break;

      case pageTypeUncompressed:
      case pageTypeOneWay:
        // Uncompressed and one-way pages have no dictionary and return -1 at once.
        return -1L;

      case pageTypeBigDict:{

        int size = page[0] >> 4;
        int entryLength = size == 0 ? 2 : (size == 1 ? 4 : 8);

        kind = 2L;
        dictionaryLength = (page[1] & 255) * entryLength;
        break;
      }

      default: throw new CommonException("unknown page specifier");
    }

    return kind | dictionaryLength << 32;
  }

  /**
   * Expands a page of any layout to two bits per slot by decoding slots 0..maxValue with getValue;
   * the new array leaves any slots past maxValue at 0.
   */
  public static byte[] buildRawPage(byte[] array, int maxValue){

    byte[] result = new byte[DivisionFunctions.divideRoundingUp(4, maxValue + 1) + 1];
    result[0] = pageTypeUncompressed;

    for (int i = 0; i <= maxValue; i++){  

      writeSlot(result, i, getValue(array, i));
    }

    return result;
  }

  /**
   * Buffer variant of buildRawPage that writes target without clearing it first; writeSlot clears
   * each slot's bits before setting them, so every slot up to maxValue is fully overwritten.
   */
  public static void rebuildRawPage(PageBuffer array, int maxValue){
    
    array.targetLength = DivisionFunctions.divideRoundingUp(4, maxValue + 1) + 1;
    array.target[0] = pageTypeUncompressed;

    for (int i = 0; i <= maxValue; i++){  

      byte value = getValue(array.source, i);
      writeSlot(array.target, i, value);
    }
  }

  /**
   * Accepts exactly the pairs (3, 2), (1, 2) and (1, 3) of inverse and normal and rejects every
   * other pair.
   */
  public static boolean isCompatible(byte inverse, byte normal){

    if (inverse == 3 && normal == 2) return true;

    return inverse == 1 && (normal == 2 || normal == 3);
  }
}
