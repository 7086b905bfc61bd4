/*
 * Turns each line an engine prints into a model node chosen by its first token. Readiness and
 * handshake replies map to shared instance nodes, bestmove to its move, id and option lines to
 * descriptive messages, and info lines to a MoveRecord of search figures. Lines that do not fit
 * the expected shape come back as RawMessage, MalformedMessage, UnrecognizedMessage or LeafNode
 * instead of an exception, since parse wraps the tokens when any exception occurs. Tokens are
 * split on single spaces and read by position, and the code treats position 2 as the token after
 * the keyword.
 */
package JalbeVio.GameTypes.Chess.uci;

import JalbeVio.GameTypes.Chess.model.AuthorMessage;
import JalbeVio.GameTypes.Chess.model.BestMoveMessage;
import JalbeVio.GameTypes.Chess.model.InfoResponse;
import JalbeVio.GameTypes.Chess.model.LeafNode;
import JalbeVio.GameTypes.Chess.model.MalformedMessage;
import JalbeVio.GameTypes.Chess.model.MoveRecord;
import JalbeVio.GameTypes.Chess.model.Node;
import JalbeVio.GameTypes.Chess.model.NullNode;
import JalbeVio.GameTypes.Chess.model.OptionMessage;
import JalbeVio.GameTypes.Chess.model.RawMessage;
import JalbeVio.GameTypes.Chess.model.RootNode;
import JalbeVio.GameTypes.Chess.model.UnrecognizedMessage;
import CommonLibrary.Parsing.Tokenizer;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Parses UCI engine responses into model objects
 */
public class UciParser {
    /**
     * Caps on combo option variations; past either cap, the whole line is returned raw.
     */
    private static final int MAX_VARIATIONS = 256;
    private static final int MAX_VARIATION_CHARS = 16 * 1024;

    /**
     * The name is only checked for null and is not kept.
     */
    public UciParser(String engineName) {
        Objects.requireNonNull(engineName, "engineName");
    }

    /**
     * Parse a single UCI response line
     * @param line Raw UCI response line
     * @return Parsed message
     */
    public Node parse(String line) {
        Tokenizer tokens = new Tokenizer(line," ");
        // Any exception during parsing, such as a NumberFormatException on a non-numeric field,
        // yields a RawMessage of the same tokens.
        try{
            return parseTokens(tokens);
        }catch(Exception e){
            return new RawMessage(tokens);
        }
    }

    public Node parseTokens(Tokenizer tokens) {
        String keyword = tokens.next();
        if (keyword.equals("readyok")) {
            return NullNode.INSTANCE;
        } else if(keyword.equals("uciok")){
            return RootNode.INSTANCE;
        }else if (keyword.equals("bestmove")) {
            // The token right after bestmove; any tokens after it are ignored.
            String move = tokens.get(2);
            return new BestMoveMessage(move);
        } else if (keyword.equals("id")) {
            return parseId(tokens);
        } else if (keyword.equals("option")) {
            return parseOption(tokens);
        } else if (keyword.equals("info")) {
            return parseInfo(tokens);
        } else if (keyword.equals("Unexpected")) {
            return new MalformedMessage(tokens);
        } else if (keyword.equals("Uknown")) {
            return new UnrecognizedMessage(tokens);
        } else {
            return new RawMessage(tokens); // Fallback for unknown message types
        }
    }

    private Node parseId(Tokenizer tokens) {
        // Handle malformed 'id' lines
        if (tokens.count() < 2) return new MalformedMessage(tokens);

        // The second token selects the kind of id line; 'name' becomes an InfoResponse.
        String item = tokens.get(2);
        if (item.equals("name")) {
            return new InfoResponse(tokens);
        } else if (item.equals("author")) {
            return new AuthorMessage(tokens);
        }else{
            return new RawMessage(tokens);
        }
    }

    private Node parseOption(Tokenizer tokens){
        // Handle malformed 'option' lines
        if (tokens.count() < 6) return new RawMessage(tokens);

        String item = tokens.get(2);
        if (!item.equals("name")) return new RawMessage(tokens);

        // Find type index
        int typeIndex = -1;
        // typeIndex ends up on the token after 'type', so the name is every token between 'name'
        // and 'type', multi-word names included. Example: 'option name Skill Level type spin
        // default 20 min 0 max 20' gives name 'Skill Level', type 'spin', default '20', min '0'
        // and max '20'.
        for (int i = 3; i < tokens.count(); i++) {
            if (tokens.get(i).equals("type")) {
                typeIndex = i + 1;
                break;
            }
        }
        if(typeIndex == -1) return new RawMessage(tokens);

        // Parse name (between name and type)
        String name = tokens.range(3, typeIndex -2);

        // Get type
        String type = tokens.get(typeIndex);

        // A type with nothing after it has no default.
        if(typeIndex == tokens.count()) return new OptionMessage(name, type);

        // Moves onto the token that must be 'default'; the value follows it.
        typeIndex++;
        item = tokens.get(typeIndex);
        if(!item.equals("default")) return new RawMessage(tokens);

        // Parse default value
        String defaultValue = tokens.get(typeIndex + 1);

        // Nothing follows the default value
        if(typeIndex + 1 == tokens.count()) return new OptionMessage(name, type, defaultValue);

        // Parse variations
        if (type.equals("combo")) {
            // Combo values come as 'var X' pairs after the default, and a pair without 'var'
            // rejects the whole line; the limits are checked after each value's length is added.
            ArrayList<String> variations = new ArrayList<>();
            int variationChars = 0;
            for (int i = typeIndex + 2; i < tokens.count(); i+=2) {
                String varKeyword = tokens.get(i);
                String variation = tokens.get(i + 1);
                if (!varKeyword.equals("var")) {
                    return new RawMessage(tokens);
                }
                variationChars += variation.length();
                if (variations.size() >= MAX_VARIATIONS || variationChars > MAX_VARIATION_CHARS) {
                    return new RawMessage(tokens);
                }
                variations.add(variation);
            }
            String[] variationArray = variations.toArray(new String[0]);
            return new OptionMessage(name, type, defaultValue, variationArray);
        }else if(tokens.get(typeIndex + 2).equals("min")){
            String minValue = tokens.get(typeIndex+3);
            if(!tokens.get(typeIndex + 4).equals("max")){
                return new RawMessage(tokens);
            }
            String maxValue = tokens.get(typeIndex+5);
            return new OptionMessage(name, type, defaultValue, minValue, maxValue);
        }else{
            return new RawMessage(tokens);
        }
    }

    /**
     * Reads key/value pairs from position 2 into MoveRecord fields and keeps the whole line as its
     * note, which is what the polling thread forwards. Fields do not match keys: depth goes to
     * fromSquare, seldepth to fromRow, multipv to toSquare and nodes to timestamp. An info string
     * line becomes a LeafNode, and any unknown key makes the line raw.
     */
    private Node parseInfo(Tokenizer tokens){
        int index = 2;
        final int length = tokens.count();
        MoveRecord result = new MoveRecord();

        result.setNote(tokens.toString());

        while (index < length) {
            String key = tokens.get(index);
            String value = tokens.get(index + 1);
            if(key.equals("depth")){
                result.fromSquare = Integer.parseInt(value);
                index += 2; // Move to next key-value pair
            }else if(key.equals("seldepth")){
                result.fromRow = Integer.parseInt(value);
                index += 2; // Move to next key-value pair
            }else if(key.equals("currmove")){
                result.tag = value;
                index += 2; // Move to next key-value pair
            }else if(key.equals("currmovenumber")){
                result.index = Integer.parseInt(value);
                index += 2; // Move to next key-value pair
            }else if(key.equals("score")){
                if(index + 2 > length){
                    return new MalformedMessage(tokens);
                }

                // score takes 'cp N' or 'mate N', optionally followed by a bound token that is
                // skipped too; for example, 'score cp 25 lowerbound nodes 100' advances by 4 and
                // resumes at nodes.
                String score = tokens.get(index + 2);
                if(value.equals("cp")){
                    result.toRow = Integer.parseInt(score);
                }else if(value.equals("mate")){
                    result.flags = Integer.parseInt(score);
                }
                // Check for additional flags (e.g., "lowerbound", "upperbound")
                if(index + 3 >= length){
                    return result;
                }

                value = tokens.get(index + 3);
                if(value.equals("lowerbound") || value.equals("upperbound")){
                    index += 4;
                }else{
                    index += 3;
                }
            }else if(key.equals("wdl")){
                // wdl carries three numbers, which are stored in elapsed, count and rank.
                if(index + 3 == length){
                    return new RawMessage(tokens);
                }
                String score1 = tokens.get(index + 2);
                String score2 = tokens.get(index + 3);
                result.elapsed = Integer.parseInt(value);
                result.count = Integer.parseInt(score1);
                result.rank = Integer.parseInt(score2);
                index += 4;
            }else if(key.equals("nps")){
                result.kind = Integer.parseInt(value);
                index += 2; // Move to next key-value pair
            }else if(key.equals("nodes")){
                result.timestamp = Long.parseLong(value);
                index += 2; // Move to next key-value pair
            }else if(key.equals("time")){
                result.duration = Integer.parseInt(value);
                index += 2; // Move to next key-value pair
            }else if(key.equals("pv")){
                // pv consumes the rest of the line, so keys after it are never read.
                result.text = tokens.rest(index + 1);// Join remaining tokens as principal variation
                // Stop parsing further keys
                break;
            }else if(key.equals("multipv")){
                result.toSquare = Integer.parseInt(value);
                index += 2; // Move to next key-value pair
            }else if(key.equals("hashfull") || key.equals("tbhits")){
                // we shall ignore these statistics
                index += 2; // Move to next key-value pair
            }else if(key.equals("string")){
                // shall be ignored
                return new LeafNode();
            }else{
                // Handle unknown keys
                return new RawMessage(tokens);
            }
        }
        return result; // Return the populated info record
    }
}
