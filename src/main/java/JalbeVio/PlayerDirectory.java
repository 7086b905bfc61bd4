/*
 * Maps player FIDE ids and lower-cased, trimmed names to RecordMetadata, built either from three
 * parallel lists or from a binary file. save writes a version int followed by nine columns: ids,
 * names, six metadata strings and a historical flag stored as 0 or 1 longs. load reads the columns
 * back in exactly that order and rebuilds the maps through the same put rule. Any read failure,
 * version mismatch or column length mismatch yields the shared empty instance.
 */
package JalbeVio;

import CommonLibrary.FileHandling.FileNames;
import CommonLibrary.Serialization.BoolSerializer;

import io.netty.buffer.Unpooled;

import lombok.SneakyThrows;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Lookup of player records by FIDE id or by normalized name, persisted as a
 * versioned binary cache.
 */
public final class PlayerDirectory {
  private static final int VERSION=1;
  /**
   * Shared empty instance backed by immutable Map.of maps; load, of and fromArrays return it
   * whenever no entry is kept.
   */
  private static final PlayerDirectory EMPTY=new PlayerDirectory(Map.of(),Map.of());

  private final Map<Long,RecordMetadata> byFideId;
  private final Map<String,RecordMetadata> byName;

  private PlayerDirectory(Map<Long,RecordMetadata> byFideId,Map<String,RecordMetadata> byName) {
    this.byFideId=byFideId;
    this.byName=byName;
  }

  public static PlayerDirectory empty() {return EMPTY;}

  public static PlayerDirectory load(Path file) {
    if(file==null||!Files.exists(file)) return EMPTY;
    try(var channel=FileNames.openForReading(
        file); var mapped=BoolSerializer.map(channel,FileChannel.MapMode.READ_ONLY)) {
      // At least four bytes are needed for the version; any other version returns EMPTY without
      // reading the columns.
      var buffer=mapped.buffer(); if(buffer.readableBytes()<Integer.BYTES||buffer.readInt()!=VERSION) return EMPTY;
      // Reads must follow the save order exactly: a long column, seven string columns, then a long
      // column.
      return fromArrays(BoolSerializer.readLongs(buffer),BoolSerializer.readStrings(buffer),BoolSerializer.readStrings(buffer),BoolSerializer.readStrings(buffer),BoolSerializer.readStrings(buffer),BoolSerializer.readStrings(buffer),BoolSerializer.readStrings(buffer),BoolSerializer.readStrings(buffer),BoolSerializer.readLongs(buffer));
    } catch(IOException|RuntimeException _) {
      // Any IOException or RuntimeException while opening, mapping or reading also falls back to
      // EMPTY.
      return EMPTY;
    }
  }

  /**
   * SneakyThrows lets an IOException from directory creation or writing escape unchecked.
   */
  @SneakyThrows
  public static void save(Path file,List<Long> fideIds,List<String> names,List<RecordMetadata> recordMetadata) {
    if(fideIds.size()!=names.size()||fideIds.size()!=recordMetadata.size())
      throw new IllegalArgumentException("fideIds, names and attributions must have equal length");
    Files.createDirectories(file.getParent());
    var size=recordMetadata.size(); var engines=new ArrayList<String>(size); var openings=new ArrayList<String>(size); var middlegames=new ArrayList<String>(size); var endgames=new ArrayList<String>(size); var playStyles=new ArrayList<String>(size); var github=new ArrayList<String>(size); var historical=new ArrayList<Long>(size);
    for(var attribution:recordMetadata) {
      engines.add(attribution.engine()); openings.add(attribution.opening()); middlegames.add(attribution.middlegame()); endgames.add(attribution.endgame());
      // The historical boolean is stored as 1L or 0L, and fromArrays treats any nonzero value as
      // true.
      playStyles.add(attribution.playStyle()); github.add(attribution.github()); historical.add(attribution.historical()?1L:0L);
    }
    var buffer=Unpooled.buffer(); buffer.writeInt(VERSION); BoolSerializer.writeLongs(fideIds,buffer); BoolSerializer.writeStrings(names,buffer);
    BoolSerializer.writeStrings(engines,buffer); BoolSerializer.writeStrings(openings,buffer); BoolSerializer.writeStrings(middlegames,buffer);
    BoolSerializer.writeStrings(endgames,buffer); BoolSerializer.writeStrings(playStyles,buffer); BoolSerializer.writeStrings(github,buffer);
    BoolSerializer.writeLongs(historical,buffer);
    try(var channel=FileNames.openForWriting(file)){channel.write(buffer.nioBuffer());}
  }

  public static PlayerDirectory of(List<Long> fideIds,List<String> names,List<RecordMetadata> recordMetadata) {
    if(fideIds.size()!=names.size()||fideIds.size()!=recordMetadata.size())
      throw new IllegalArgumentException("fideIds, names and attributions must have equal length");
    // Initial capacity is max(16, 2n): 5 entries give 16, while 20 entries give 40.
    var byId=new HashMap<Long,RecordMetadata>(Math.max(16,fideIds.size()*2));
    var byName=new HashMap<String,RecordMetadata>(Math.max(16,names.size()*2));
    for(int i=0;i<fideIds.size();i++) {
      put(byId,byName,fideIds.get(i),names.get(i),recordMetadata.get(i));
    }
    // When put rejects every entry, the shared EMPTY is returned instead of a new instance.
    return byId.isEmpty()&&byName.isEmpty()?EMPTY:new PlayerDirectory(byId,byName);
  }

  private static PlayerDirectory fromArrays(long[] fideIds,String[] names,String[] engines,String[] openings,String[] middlegames,String[] endgames,String[] playStyles,String[] github,long[] historicalFlags) {
    var n=fideIds.length;
    // If any column's length differs from the id count, the whole file is discarded as EMPTY.
    if(names.length!=n||engines.length!=n||openings.length!=n||middlegames.length!=n||endgames.length!=n||playStyles.length!=n||github.length!=n||historicalFlags.length!=n)
      return EMPTY;
    var byId=new HashMap<Long,RecordMetadata>(Math.max(16,n*2));
    var byName=new HashMap<String,RecordMetadata>(Math.max(16,n*2));
    for(int i=0;i<n;i++) {
      var attribution=new RecordMetadata(engines[i],openings[i],middlegames[i],endgames[i],playStyles[i],github[i],historicalFlags[i]!=0);
      put(byId,byName,fideIds[i],names[i],attribution);
    }
    return byId.isEmpty()&&byName.isEmpty()?EMPTY:new PlayerDirectory(byId,byName);
  }

  /**
   * Stores an entry under each usable key: ids must be positive and names non-blank, and the first
   * entry for a key wins. Example: id 0 with name " Player One " is stored only under "player
   * one".
   */
  private static void put(Map<Long,RecordMetadata> byId,Map<String,RecordMetadata> byName,Long fideId,String name,RecordMetadata attribution) {
    if(attribution==null) return;
    if(fideId!=null&&fideId>0) byId.putIfAbsent(fideId,attribution);
    if(name!=null&&!name.isBlank()) byName.putIfAbsent(name.trim().toLowerCase(Locale.ROOT),attribution);
  }

  /**
   * Returns null for unknown ids, including zero or negative ids, since put never stores those.
   */
  public RecordMetadata findByFideId(long id) {return byFideId.get(id);}

  public RecordMetadata findByName(String name) {
    if(name==null||name.isBlank()) return null;
    // Uses the same trim and Locale.ROOT lower-casing as put, so lookups ignore surrounding spaces
    // and case.
    return byName.get(name.trim().toLowerCase(Locale.ROOT));
  }

  public boolean isEmpty() {return byFideId.isEmpty()&&byName.isEmpty();}
}
