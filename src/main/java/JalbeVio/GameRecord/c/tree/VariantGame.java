/*
 * Keeps one game record as a main line plus side lines. Each line is a TreeNode holding packed
 * move values, optional per-move MoveData, a parent name, a first move number and a result. Packed
 * values are decoded against the position before each move, so reads replay from the root, and
 * locateMove finds which line in a parent chain stores a given absolute move number. A branch is
 * linked both ways: the replaced parent move gets an unstarred marker with the branch name, and
 * the branch's first move gets a starred marker naming the parent. Header fields, filtering,
 * binary and compact serialization and debug printing build on this storage.
 */
package JalbeVio.GameRecord.c.tree;

import JalbeVio.Engine.SearchLimits;
import JalbeVio.FileHandling.FileFormat.BaseFileFormat;
import JalbeVio.FileHandling.FileFormatLocalization;
import JalbeVio.FileHandling.LoadException;
import JalbeVio.FileHandling.PgnFieldParser;
import JalbeVio.GameRecord.GameCollection;
import JalbeVio.GameRecord.GameFilter;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.GameValidity;
import JalbeVio.GameRecord.PathList;
import JalbeVio.GameRecord.PositionIterator;
import JalbeVio.GameRecord.PositionMatch;
import JalbeVio.GameRecord.Tag;
import JalbeVio.GameRecord.analysis.AnalysisCache;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveCode;
import JalbeVio.GameRecord.Move.MoveData;
import JalbeVio.GameRecord.Move.MoveGenerator;
import JalbeVio.GameRecord.Move.Variant;
import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.notation.FormatOptions;
import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.GameRecord.metadata.GameInfo;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameRecord.GameSummary;
import JalbeVio.GameRecord.variant.GameTree;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.GameTypeFactory;
import JalbeVio.GameTypes.GameTypeProperties;
import JalbeVio.GameTypes.PositionNumbering;
import JalbeVio.OpeningBook.BookEntry2;
import JalbeVio.OpeningBook.BookMoveInfo;

import CommonLibrary.Collections.UniqueList;
import CommonLibrary.Exceptions.CommonException;
import CommonLibrary.Functions.FieldMatch;
import CommonLibrary.Functions.Logger2;
import CommonLibrary.Functions.MathFunctions;
import CommonLibrary.Parsing.TextWriter;
import CommonLibrary.Serialization.BoolSerializer;

import io.netty.buffer.ByteBuf;

import it.unimi.dsi.fastutil.objects.ObjectOpenHashSet;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Generic over the move, position and concrete record types, but it extends the raw
 * GameRecordBase, so many overrides take plain Move and GamePosition values and cast them to the
 * type parameters without checks.
 */
public class VariantGame<MoveType extends Move, PositionType extends GamePosition, ConcreteGameType extends GameRecordBase<MoveType, PositionType, ConcreteGameType>> extends GameRecordBase  {

    /**
     * Line storage keyed by line name. Each value holds packed moves, per-move MoveData, the
     * parent name (getAnnotation), the first absolute move number (getIndex) and the result
     * (getOutcome). Insertion order is kept, and rebuildVariantOrder replaces the whole map so
     * that its order follows tree order.
     */
    private Map<String,TreeNode> variants=new LinkedHashMap<>();
    /**
     * Order used by getVariantNames, serialization, ply counting and the validity and numbering
     * checks. It must name the same lines as the map; the methods here that add, rename or remove
     * a line update both.
     */
    private ArrayList<String> variantIds=new ArrayList<>();//Ordered list of variant ids

    protected GameType<PositionType, MoveType, ?, ?, PositionNumbering, GameTypeProperties<PositionType, MoveType, ?>, ?> gameType;

    /**
     * Position before the first main-line move; every decoding walk starts from a copy of it.
     */
    private PositionType rootPosition;

    private String date;

    /**
     * Cached ranking value. computeScore only fills it in while it is still 0, and resetGame sets
     * it back to 0.
     */
    private int score;
    private String event;//Game name
    private String site;//Tournament location
    private String round;//round "14"
    private String white;
    private String black;
    private String source;//Source tag
    private String annotator;
    private String comment;
    private short whiteRating;
    private short blackRating;

    /**
     * Null until addTag or setTags is called; getTag returns null for any name while it is null.
     */
    private List<Tag> tags;
    /**
     * Null until setAnalysis or getOrCreateAnalysis fills it; resetGame and clearAnalysis set it
     * back to null.
     */
    private AnalysisCache analysis;

    /**
     * Makes this record share state with another record whose game type is the same object: the
     * line map, id list, tags, analysis and root position are assigned, not copied, so later edits
     * through either record show up in both. Passing this record itself, another class or another
     * game type throws IllegalArgumentException.
     */
    @Override
    public void copyFrom(GameRecordBase other) {
        if (other != this && other instanceof VariantGame game && game.gameType == gameType) {
            rootPosition = (PositionType) game.rootPosition;
            date = game.date;
            score = game.score;
            event = game.event;
            site = game.site;
            round = game.round;
            white = game.white;
            black = game.black;
            source = game.source;
            annotator = game.annotator;
            comment = game.comment;
            whiteRating = game.whiteRating;
            blackRating = game.blackRating;
            tags = game.tags;
            variants = game.variants;
            variantIds = game.variantIds;
            analysis = game.analysis;
            return;
        }
        throw new IllegalArgumentException("a prepared game must have the same representation and game type");
    }

    /**
     * Starts from the factory's start position with an empty main line.
     */
    public VariantGame(GameType gameType){
        super();
        this.gameType=gameType;
        rootPosition=(PositionType) gameType.getFactory().createStartPosition();
        initMainVariant();
    }
    /**
     * Keeps the given root position object itself, so later changes to that object change this
     * record's start.
     */
    public VariantGame(GameType gameType,PositionType rootPosition){
        super();
        this.gameType=gameType;
        this.rootPosition=rootPosition;
        initMainVariant();
    }

    /**
     * Leaves game type, root position and main line unset; copy and read fill them in, and read
     * creates the main line when it is absent.
     */
    public VariantGame() {
        super();
    }

    /**
     * Creates the main line with no parent, first move number 1 and a drawn result. The storage
     * class follows usesShortMoves, the same property writeCompact and readCompact use to choose
     * 2-byte or 1-byte packed values.
     */
    private void initMainVariant() {
        TreeNode mainVariant;
        if (gameType.getProperties().usesShortMoves())
            mainVariant = new ShortTree("main", null, 1, GameResult.DRAWN);
        else
            mainVariant = new ByteTree("main", null, 1, GameResult.DRAWN);
        variants.put("main", mainVariant);
        variantIds.add("main");
    }

    @Override
    public PositionType getStartPosition(){
        return rootPosition;
    }

    @Override
    public void setStartPosition(GamePosition rootPosition) {
        this.rootPosition = (PositionType) rootPosition;
    }

    @Override
    public GameType getGameType() {
        return gameType;
    }

    /**
     * Replays from a copy of the root: for each number from 1 to nr, locateMove finds the line in
     * the parent chain that stores it, the packed value is decoded against the current position,
     * and every move except the last is applied. Only the last move gets its MoveData attached.
     * Nothing is cached, so the cost grows with nr. A null or unknown line name falls back to
     * main.
     */
    @Override
    public MoveType getMove(String variant, int nr) {
        if (nr <= 0)
            throw new IllegalArgumentException("Illegal move number must be higher than 0");
        if (variant == null || !hasVariant(variant))
            variant = "main";
        GameTypeFactory<?, ?, ?> factory = gameType.getFactory();
        MoveGenerator generator = factory.getMoveGenerator();
        GamePosition pos = rootPosition.copy();
        Move move = null;
        MoveData extras = null;
        for(int i=1;i<=nr;i++) {
            MoveLocation loc = locateMove(variant, i);
            TreeNode tree = variants.get(loc.variant);
            if (tree == null)
                throw new IllegalStateException("Variant storage missing: " + loc.variant);
            // A number beyond both the line and its ancestors reaches this check through
            // locateMove's fallback to main with index nr - 1, and is rejected here.
            if (loc.index < 0 || loc.index >= tree.size())
                throw new IllegalArgumentException("Illegal move nr most be in the range [1-" + getVariantMoveCount(variant) + "]");
            int packed = tree.valueAt(loc.index);
            // unpackMove decodes the value against pos, so pos must already be the position before
            // this move; that is why every earlier move is applied first.
            move = JalbeVio.GameRecord.MovePacker.unpackMove(packed, factory, generator, pos);
            extras = tree.getMove(loc.index);
            if (i != nr)
                pos.apply(move);
        }
        if (extras != null)
            move.setExtras(extras);
        return (MoveType)move;
    }

    /**
     * Unlike getMove, nr is a zero-based index into the named line's own storage, and the name
     * must exist because the storage is read without a null check. Returns the raw packed value
     * with a copy of its MoveData and decodes nothing, so no replay is needed.
     */
    public MoveSlot moveRefAt(String variant, int nr) {
        TreeNode tree = variants.get(variant);
        int packed = tree.valueAt(nr);
        MoveData extras = tree.getMove(nr);
        MoveData extrasCopy = (extras == null) ? null : extras.copy();
        return new MoveSlot(packed, extrasCopy);
    }


    @Override
    public MoveType getMoveAt(String moveVariant, int nr, PathList pathList) {
        return getMove(moveVariant,nr);
    }

    /**
     * Opens a new line that replaces the move at absolute number position along parentId. The
     * replaced move gets an unstarred marker with the new name, and parentMove, which becomes the
     * new line's first move, gets a starred marker naming the parent before it is appended. Null
     * ids, duplicates, self-parenting, unknown parents and positions below 1 throw
     * IllegalArgumentException.
     */
    @Override
    public void createVariant(String newId, int position, String parentId, Move parentMove, GameResult result) {
        if (hasVariant(newId))
            throw new IllegalArgumentException("Variant [" + newId + "] already exists");
        if (newId == null)
            throw new IllegalArgumentException("Variant id is null");
        if (parentId == null)
            parentId = "main";

        if (newId.equals(parentId))
            throw new IllegalArgumentException("Variant [" + newId + "] cannot have itself as parent");

        if (!hasVariant(parentId))
            throw new IllegalArgumentException("Parent variant [" + parentId + "] does not exist");
        if (position <= 0)
            throw new IllegalArgumentException("Illegal moveNumber must be higher than 0");
        // For a non-main parent, a number smaller than the parent's first move number is read as
        // relative to it. Example: parent starting at move 5 and position 2 gives absolute move 7.
        if (!"main".equals(parentId)) {
            int parentOffset = getStartNumber(parentId);
            if (position < parentOffset) {
                position = parentOffset + position;
            }
        }
        // The marker may land in an ancestor of parentId, because locateMove returns whichever
        // line in the chain stores that move number.
        MoveLocation loc = locateMove(parentId, position);
        TreeNode parentTree = variants.get(loc.variant);
        if (parentTree == null)
            throw new IllegalStateException("Variant storage missing: " + loc.variant);
        MoveData data = parentTree.getMove(loc.index);
        if (data == null) {
            data = new MoveData();
        }
        boolean exists = false;
        // An unstarred marker with the same name already on this move is reused, so the same
        // branch is not listed twice.
        for (Variant var : data.getVariants()) {
            if (newId.equals(var.name) && !var.starred) {
                exists = true;
                break;
            }
        }
        if (!exists) {
            data.addVariant(new Variant(newId, false));
        }
        parentTree.setMove(loc.index, data);

        if(parentMove!=null) {
            MoveData parentExtras = parentMove.getExtras();
            if (parentExtras == null) {
                parentExtras = new MoveData();
            }
            // The starred back link names the parent; one is added only when no starred marker
            // with that name is present yet.
            boolean backlinkExists = false;
            for (Variant var : parentExtras.getVariants()) {
                if (parentId.equals(var.name) && var.starred) {
                    backlinkExists = true;
                    break;
                }
            }
            if (!backlinkExists) {
                parentExtras.addVariant(new Variant(parentId, true));
            }
            parentMove.setExtras(parentExtras);
        }

        //Create
        TreeNode newVariantTree;
        if (gameType.getProperties().usesShortMoves())
            newVariantTree = new ShortTree(newId,parentId,position, result);
        else
            newVariantTree = new ByteTree(newId,parentId,position, result);

        variants.put(newId, newVariantTree);

        variantIds.add(newId);

        // The new line is still empty here, so appendMove takes its pre-move position as the
        // position after move position - 1 along the parent chain, which is where the replaced
        // move was played from.
        if(parentMove!=null)
            appendMove(newId, parentMove);
    }

    /**
     * Puts the id list into tree order; unlike rebuildVariantOrder, the map keeps its current
     * order.
     */
    @Override
    public void sortVariants() {
        variantIds = getVariantNameList();
    }

    /**
     * Starts with the line that stores move moveNumber as seen from moveVariant, then adds the
     * lines named by that move's markers and, recursively, the markers on each such line's move at
     * the same number.
     */
    @Override
    public List<String> getVariantNamesAt(String moveVariant, int moveNumber) {
        UniqueList<String> variants = new UniqueList<>();
        variants.add(getVariantNameAt(moveNumber,moveVariant));
        collectVariantIds(getMove(moveVariant,moveNumber),moveNumber,variants);
        return variants;
    }
    /**
     * Both starred and unstarred markers are followed. Recursion only continues when add reports
     * the name as newly added, so a name collected earlier, for example through a back link, is
     * not walked again.
     */
    private void collectVariantIds(Move move,int moveNumber,  UniqueList<String> children){
        for (Variant var : (List<Variant>) move.getMarkers()) {
            if(children.add(var.name))//Add (including name)
                collectVariantIds(getMove(var.name,moveNumber),moveNumber, children);//Add kids of child
        }
    }
    /**
     * Replays along the line and its parent chain and returns a new position after move nr; nr of
     * 0 or less returns a copy of the root. A failure while decoding or applying one move is
     * rethrown as a RuntimeException naming the packed value, the move number and the line.
     */
    @Override
    public PositionType getPositionAfter(String moveVariant, int nr) {
        if (moveVariant == null || !hasVariant(moveVariant))
            moveVariant = "main";
        GamePosition pos = rootPosition.copy();
        if(nr<=0)
            return (PositionType) pos;

        GameTypeFactory<?, ?, ?> factory = gameType.getFactory();
        MoveGenerator generator = factory.getMoveGenerator();
        for(int i=1;i<=nr;i++) {
            MoveLocation loc = locateMove(moveVariant, i);
            TreeNode tree = variants.get(loc.variant);
            if (tree == null)
                throw new IllegalStateException("Variant storage missing: " + loc.variant);
            if (loc.index < 0 || loc.index >= tree.size())
                throw new IllegalArgumentException("Illegal move nr most be in the range [1-" + getVariantMoveCount(moveVariant) + "]");
            int packed = tree.valueAt(loc.index);
            try {
                Move move = JalbeVio.GameRecord.MovePacker.unpackMove(packed, factory, generator, pos);
                pos.apply(move);
            } catch (IllegalStateException | IllegalArgumentException ex) {
                throw new RuntimeException("Unable to unpack move [" + packed + "] at move nr [" + i + "] in variant [" + loc.variant + "]", ex);
            }
        }
        return (PositionType) pos;
    }

    /**
     * Names the line that stores move num when reading along startVariant. num of 0 or less, or a
     * number no line in the chain covers, gives main.
     */
    @Override
    public String getVariantNameAt(int num,String startVariant){
        if(num<=0)
            return "main";
            MoveLocation loc = locateMove(startVariant, num);
            return loc.variant;
    }
    /**
     * Returns the absolute number of the last move along a given variant: the variant's start number plus its
     * number of moves minus one. Unknown variants are treated as the main variant.
     * @param variant String
     * @return int
     */
    @Override
    public int getVariantMoveCount(String variant) {
        if (!hasVariant(variant))
            variant = "main";
            TreeNode tree = variants.get(variant);
        if (tree == null)
            throw new IllegalStateException("Variant missing: " + variant);
        // Example: a line starting at move 5 with 3 stored moves reports 7; while empty it reports
        // 4, and an empty main line reports 0.
        int offset = tree.getIndex();
        if (tree.size() == 0)
            return offset - 1;
        return offset + tree.size() - 1;
    }

    @Override
    public PositionType getPositionAt(int num){
        return getPositionAfter("main",num);
    }

    /**
     * Position after the last main-line move, rebuilt from the root on each call.
     */
    @Override
    public PositionType getCurrentPosition() {
        return getPositionAt(getMaxDepth());
    }

    /**
     * Returns the positions along a given variant, starting with the root position.
     * @param variant
     * @return
     */
    @Override
    public List<PositionType> getVariantPositions(String variant){
        if (variant == null || !hasVariant(variant))
            variant = "main";
        // The list holds the root plus the position after every move of the whole path, parent
        // moves before the branch included.
        ArrayList<PositionType> list = new ArrayList<>();
        GamePosition pos = getStartPosition().copy();
        list.add((PositionType)pos.copy());

        int offset = getStartNumber(variant);
        int number = getVariantMoveCount(variant);
        // Each getMove call replays from the root again, so the time grows with the square of the
        // path length.
        for(int i=1;i<=number;i++){
            Move move = getMove(variant, i);
            pos.apply(move);
            list.add((PositionType)pos.copy());
        }
        return list;
    }

    /**
     * @return Returns true if the given variant (or main when unknown) stores any moves
     */
    @Override
    public boolean hasMoves(String moveVariant) {
        if (moveVariant == null || !hasVariant(moveVariant))
            moveVariant = "main";
            TreeNode tree = variants.get(moveVariant);
        return tree != null && tree.size() > 0;
    }

    @Override
    public int getMaxDepth() {
        return getVariantMoveCount("main");
    }
    /**
     * Sums the moves stored in each line; parent moves before a branch are counted only in the
     * parent.
     */
    @Override
    public int getPlyCount() {
        int nr = 0;
        for (String id : variantIds) {
            TreeNode tree = variants.get(id);
            if (tree != null)
                nr += tree.size();
        }
        return nr;
    }

    /**
     * Counts only the moves stored in the line itself, unlike getVariantMoveCount, which returns
     * an absolute move number.
     */
    @Override
    public int getVariantPlyCount(String variant){
        if (variant == null || !hasVariant(variant))
            variant = "main";
        TreeNode tree = variants.get(variant);
        if (tree == null)
            return 0;
        return tree.size();
    }

    @Override
    public boolean hasVariant(String variant) {
        return variants.containsKey(variant);
    }

    @Override
    public String getVariantName(int pos){
        if(pos>=0 && pos<variantIds.size())
            return variantIds.get(pos);
        return null;
    }
    /**
     * Null for main, whose storage was created without a parent, and for unknown names.
     */
    @Override
    public String getParent(String name){
        return  (!hasVariant(name))?null:variants.get(name)
                .getAnnotation();
    }

    /**
     * Main is fixed at 1. Any other name must exist, since its storage is read without a null
     * check.
     */
    @Override
    public int getStartNumber(String id){
        return (id==null||id.equals("main"))
                ?1
                :variants.get(id).getIndex();
    }
    /**
     * Replays the whole line to find the position the new move is played from, then packs the move
     * against it. For many moves appendMovesToVariant is cheaper because it replays only once.
     */
    @Override
    public void appendMove(String variant, Move move) {
        if (move == null)
            throw new IllegalArgumentException("move cannot be null");
        if (variant == null)
            variant = "main";
        TreeNode tree = variants.get(variant);
        if (tree == null)
            throw new IllegalArgumentException("Variant [" + variant + "] does not exist");
        GamePosition preMovePosition = getPositionAfter(variant, getVariantMoveCount(variant));
        appendMoveWithPosition(variant, move, preMovePosition);
    }

    @Override
    public void appendMoveWithPosition(String variant, Move move, GamePosition preMovePosition) {
        TreeNode tree = variants.get(variant);
        if (tree == null)
            throw new IllegalArgumentException("Variant [" + variant + "] does not exist");
        int packed = JalbeVio.GameRecord.MovePacker.packMove(move, gameType.getFactory().getMoveGenerator(), preMovePosition);
        // MoveData is kept only when it carries markers, move codes or a comment; otherwise the
        // slot stays null and readers see no extras.
        MoveData extras = move.getExtras();
        tree.appendMove(packed, hasAnnotation(extras) ? extras : null);
    }

    /**
     * True when extras hold at least one line marker, a move code or a comment.
     */
    private boolean hasAnnotation(MoveData extras) {
        if (extras == null)
            return false;
        return extras.hasVariants()
                || extras.hasMoveCodes()
                || extras.getComment() != null;
    }

    /**
     * nr is a zero-based index into the named line's storage, not an absolute move number, and the
     * name must exist. When the slot is empty, a new MoveData is created and passed to setMove
     * before it is returned.
     */
    public MoveData moveAnnotationsAt(String variant, int nr) {
        TreeNode tree = variants.get(variant);
        MoveData md = tree.getMove(nr);
        if (md == null) {
            md = new MoveData();
            tree.setMove(nr, md);
        }
        return md;
    }

    @Override
    public void appendMoves(List moves) {
        appendMovesToVariant("main", moves);
    }
    /**
     * Decodes the line once to its end, then packs each move against the running position and
     * applies it, so each move must follow from the one before. A null list does nothing;
     * variantId must name an existing line.
     */
    @Override
    public void appendMovesToVariant(String variantId, List moves) {
        if (moves==null)
            return;
        TreeNode tree = variants.get(variantId);
        GamePosition pos=getPositionAfter(variantId, getVariantMoveCount(variantId));
        MoveGenerator generator = gameType.getFactory().getMoveGenerator();
        for(Object obj:moves) {
            Move move=(Move) obj;
            int packed = JalbeVio.GameRecord.MovePacker.packMove(move, generator, pos);
            MoveData extras = move.getExtras();
            tree.appendMove(packed, hasAnnotation(extras) ? extras : null);
            pos.apply(move);
        }
    }

    //Metadata

    @Override
    public String getSite() {
        return site;
    }

    @Override
    public void setSite(final String site) {
        this.site = site;
    }

    @Override
    public String getWhite() {
        return white;
    }

    @Override
    public void setWhite(final String white) {
        this.white = white;
    }

    @Override
    public String getBlack() {
        return black;
    }

    @Override
    public void setBlack(final String black) {
        this.black = black;
    }

    //End metdata

    @Override
    public GameResult getResult(String variant) {
        TreeNode tree = variants.get(variant);
        if (tree == null)
            throw new IllegalArgumentException("Variant [" + variant + "] does not exist");
        return tree.getOutcome();
    }

    @Override
    public void setResult(String variant, GameResult res){
        TreeNode tree = variants.get(variant);
        if (tree == null)
            throw new IllegalArgumentException("Variant [" + variant + "] does not exist");
        tree.setOutcome(res);
    }

    @Override
    public GameResult getResult(){//Gets result for main line
        return getResult("main");
    }

    @Override
    public void setResult(GameResult res){//Sets result for main line
        setResult("main",res);
    }

    @Override
    public PositionIterator getPositionIterator() {
        PositionIterator it=new PositionIterator();
        it.start(this);
        return it;
    }

    /**
     * Position from which the line's first stored move is played: for a branch, the position after
     * move start - 1 along its parent; for main, null, unknown names or a start of 1, a copy of
     * the root. Example: a branch of main starting at move 5 gets the position after main's fourth
     * move.
     */
    @Override
    public PositionType getRootPosition(String variant){
        if(variant==null)
            return (PositionType) rootPosition.copy();
        if(!hasVariant(variant))//No such variant
            return (PositionType) rootPosition.copy();
        if(variant.equals("main"))
            return (PositionType) rootPosition.copy();
        String parentName=getParent(variant);
        int startNumber=getStartNumber(variant);
        if(parentName!=null && startNumber>1){
            return getPositionAfter(parentName,startNumber-1);
        }
        else
            return (PositionType) rootPosition.copy();
    }


    /**
     * Appends the line and then each ancestor in turn; main has no parent, so it ends the list.
     */
    @Override
    public void fillVariantPath(String variant, ArrayList parentList){
        if(parentList==null)
            throw new IllegalArgumentException("parentList cannot be null");
        if(variant==null || !hasVariant(variant))
            variant="main";
        String v=variant;
        while(v!=null){
            parentList.add(v);
            v=getParent(v);
        }
    }
    /**
     * Returns copies of the moves from the first point where the walk equals position up to the
     * line's end. Equality is tested before each move, so a position reached only after the last
     * move, or never reached, gives an empty list.
     */
    @Override
    public ArrayList<MoveType> getMovesToPosition(String variant, GamePosition position) {

        if (position == null)
            throw new IllegalArgumentException("position cannot be null");
        if (variant == null || !hasVariant(variant))
            variant = "main";
        int depth = getVariantMoveCount(variant);
        ArrayList<MoveType> chain = new ArrayList<>();
        GamePosition posIt = getStartPosition().copy();
        boolean found = false;
        for (int i = 1; i <= depth; i++) {
            // Check if we already found position
            if (posIt.equals(position))
                found = true;
            MoveType move = getMove(variant, i);
            // Store the moves played from the position onwards
            if (found)
                chain.add((MoveType) move.copy());
            posIt.apply(move);
        }
        return chain;
    }
    /**
     * Removing main calls reset. For any other line, the names on its moves' markers, except the
     * back link to its own parent, are gathered as its branches. Every marker naming the line is
     * then stripped from all storage, the line leaves the map and id list, and each gathered
     * branch is removed the same way.
     */
    @Override
    public void removeVariant(String variant) {
        if (variant == null)
            throw new IllegalArgumentException("variantId is null");
        if (!hasVariant(variant))
            throw new IllegalArgumentException("variant [" + variant + "] not found");
        if ("main".equals(variant)) {
            reset();
            return;
        }
        String rootId = getParent(variant);
        HashSet<String> secondaryRoots = new HashSet<>();
        TreeNode tree=variants.get(variant);
        for (int index = 0; index < tree.size(); index++) {
            MoveData data = tree.getMove(index);
            if (data == null)
                continue;
            for (Variant var : data.getVariants()) {
                String name = var.name;
                if (name == null || name.equals(rootId))
                    continue;
                secondaryRoots.add(name);
            }
        }
        removeVariantReferences(variant);
        variants.remove(variant);
        variantIds.remove(variant);

        // hasVariant is checked again because an earlier recursive call may already have removed a
        // line from this set.
        for (String secondaryRoot : secondaryRoots) {
            if (hasVariant(secondaryRoot))
                removeVariant(secondaryRoot);
        }
    }

    /**
     * Slots whose MoveData is empty after the markers are stripped are set to null; other changed
     * slots are written back with setMove.
     */
    private void removeVariantReferences(String variant) {
        for (Map.Entry<String, TreeNode> entry : variants.entrySet()) {
            TreeNode tree=entry.getValue();
            for (int index = 0; index < tree.size(); index++) {
                MoveData data = tree.getMove(index);
                if (data == null)
                    continue;
                if (removeVariantLinks(data, variant)) {

                    if (data.isEmpty())
                        tree.setMove(index, null);
                    else
                        tree.setMove(index, data);
                }
            }
        }
    }

    /**
     * Removes every marker with this name, starred or not, through the list iterator so removal
     * during the walk is allowed; reports whether anything was removed.
     */
    private boolean removeVariantLinks(MoveData data, String variant) {
        List<Variant> variants = data.getVariants();
        if (variants == null || variants.isEmpty())
            return false;
        boolean changed = false;
        ListIterator<Variant> iterator = variants.listIterator();
        while (iterator.hasNext()) {
            Variant var = iterator.next();
            if (variant.equals(var.name)) {
                iterator.remove();
                changed = true;
            }
        }
        return changed;
    }
    /**
     * Drops every line, main's moves included, and creates a new empty main line with a drawn
     * result. The getResult call throws IllegalArgumentException first when there is no main line.
     */
    @Override
    public void removeUnnamedVariants() {
        getResult("main");
        variants.clear();
        variantIds.clear();
        initMainVariant();
    }
    /**
     * Smallest positive number, as text, that no line uses: with "1" and "2" taken it returns "3";
     * non-numeric names do not block any number.
     */
    @Override
    public String newVariantName(){
        for(int i=1;i<Integer.MAX_VALUE;i++){
            String id=i+"";
            if(!hasVariant(id))
                return id;
        }
        throw new CommonException("Daaaaamn that is a lot of variants");
    }

    @Override
    public String getRound() {
        return round;
    }

    /**
     * A "?" value is ignored and the previous round kept; null clears the round.
     */
    @Override
    public void setRound(final String round) {
        if (round==null || !round.equals("?")) {
            this.round = round;
        }
    }

    @Override
    public boolean containsVariant(String variantId){
        return variants.containsKey(variantId);
    }

    @Override
    public boolean hasMoves(){
        return getMaxDepth()>0;
    }

    /**
     * Among the lines from getVariantNamesAt, returns the first whose move at absolute number
     * atIndex equals move, or null when none does.
     */
    @Override
    public String getMoveAnnotation(String parentVariant, Move move, int atIndex) {
        if (move == null)
            return null;
        List<String> variants = getVariantNamesAt(parentVariant, atIndex);
        for (String variant : variants) {
            Move candidate = getMove(variant, atIndex);
            if (move.equals(candidate))
                return variant;
        }
        return null;
    }

    /**
     * True only for a line's first move, that is when index equals its start number; for main that
     * is move 1.
     */
    @Override
    public boolean isMainMove(String variant,int index){
        if(variant==null || !hasVariant(variant))//id is null or doesn't exist
            return false;
        if(index<=0) //index is outside range
            return false;
        if(index==getStartNumber(variant))//You bet
            return true;
            return false;
    }

    /**
     * A missing event reads as the empty string; setEvent turns empty text back into null.
     */
    @Override
    public String getEvent() {
        if (event == null)
            return "";
        return event;
    }

    @Override
    public void setEvent(final String event) {
        if (event == null || event.isEmpty())
            this.event = null;
        else
            this.event = event;
    }

    /**
     * Runs markValid on a new PositionMatch and checks for VALID_GAME.
     */
    @Override
    public boolean isValidGame(){
        PositionMatch status = new PositionMatch();
        markValid(status);
        return (status.status== GameValidity.VALID_GAME);
    }

    /**
     * Checks side lines in id-list order and stops at the first that stores no moves
     * (VARIANT_HAS_NO_MOVES) or whose result fails checkResultConsistency against its top line,
     * recording its name and status. Main itself is skipped. When none fails, status becomes
     * VALID_GAME.
     */
    @Override
    public void markValid(PositionMatch status) {
        if (status == null)
            throw new IllegalArgumentException("status cannot be null");

        List<String> ids = getVariantNames();
        for (String id : ids) {
            if ("main".equals(id) || !hasVariant(id))
                continue;
            if (getVariantPlyCount(id) == 0) {
                status.variant = id;
                status.status = GameValidity.VARIANT_HAS_NO_MOVES;
                return;
            }
            String top = findTopVariant(id);
            GameResult expected = (top == null) ? null : getResult(top);
            GamePosition pos = getRootPosition(id);
            GameResult current = getResult(id);
            GameValidity res = checkResultConsistency(expected, current, pos.getColour());
            if (res != GameValidity.VALID_GAME) {
                status.variant = id;
                status.status = res;
                return;
            }
        }
        status.status = GameValidity.VALID_GAME;
    }

    /**
     * Climbs from start's parent toward main and returns the first ancestor that has no parent, or
     * sooner, the first ancestor whose first stored move carries a marker for the line just below
     * it. Null means start has no parent. moveAnnotationsAt creates MoveData in that ancestor's
     * first slot when it had none.
     */
    String findTopVariant(String start) {
        String child = start;
        String parent = getParent(child);
        if (parent == null)
            return null;
        String top = parent;
        while (true) {
            String next = getParent(top);
            if (next == null)
                return top;
            MoveData data = moveAnnotationsAt(top, 0);
            if (data != null && data.hasVariant(child))
                return top;
            child = top;
            top = next;
        }
    }

    /**
     * Flags a line whose result is better for the side to move at its root than the parent's
     * result. Example: parent drawn, line a white win and light to move gives
     * VARIANT_CANNOT_HAVE_BETTER_RESULT; with dark to move it passes. A drawn line against a
     * white-win parent is flagged when dark is to move. A null on either side passes.
     */
    private GameValidity checkResultConsistency(GameResult parent, GameResult current, Colour turn) {
        if (parent == null || current == null)
            return GameValidity.VALID_GAME;

        if (parent.equals(current))
            return GameValidity.VALID_GAME;

        if ((parent.isBlack() || parent.isDrawn()) && current.isWhite() && turn.isLight())
            return GameValidity.VARIANT_CANNOT_HAVE_BETTER_RESULT;

        if ((parent.isWhite() || parent.isDrawn()) && current.isBlack() && turn.isDark())
            return GameValidity.VARIANT_CANNOT_HAVE_BETTER_RESULT;

        if (current.isDrawn()) {
            if (parent.isWhite() && turn.isDark())
                return GameValidity.VARIANT_CANNOT_HAVE_BETTER_RESULT;
            if (parent.isBlack() && turn.isLight())
                return GameValidity.VARIANT_CANNOT_HAVE_BETTER_RESULT;
        }
        return GameValidity.VALID_GAME;
    }


    /**
     * Fills score only while it is 0. A site starting with a fixed prefix sets it to
     * Integer.MIN_VALUE plus the number in the site's last word, so a last word of 7 gives
     * Integer.MIN_VALUE + 7; a non-numeric last word throws NumberFormatException. Otherwise four
     * clamped terms are summed.
     */
    @Override
    public void computeScore(){
        if(score!=0)
            return;
        if(site!=null && site.startsWith("Beginner Delight")){
           String val[]=site.split(" ");
           score=Integer.MIN_VALUE;
           score+=Integer.parseInt(val[val.length-1]);//offset by the last word
           return;
        }
        int startMoves= getStartPosition().getMoveNumber();

        int numberOfMovesMainVariant =getVariantMoveCount("main");
        int numberOfHalfMovesMainLine=countMainLineMoves();
        int numberOfVariants=getVariantCount();

        // Example: main ending at move 20 gives (20 - 2) / 3 = 6, ten counted moves give 9, a
        // start move number of 1 clamps to 0, and three lines (main included) give 6, so 21 in
        // total.
        score+= MathFunctions.clamp((numberOfMovesMainVariant-2)/3,0,15);//Between 0 and 15 points
        score+= MathFunctions.clamp(numberOfHalfMovesMainLine -1,0,25);//Between 0 and 25 points
        score+= MathFunctions.clamp((int)((startMoves -4)*2.5),0, 40);//Between 0 and 40 points
        score+= MathFunctions.clamp((numberOfVariants-1)*3,0, 20);
    }

    /**
     * Counts main-line moves from the start up to, but not including, the first move whose
     * isPlainTarget is true.
     */
    private int countMainLineMoves() {
        List<MoveType> moves = getMoves("main");
        int counter = 0;
        for (Move move : moves) {
            if (move.isPlainTarget())
                break;
            counter++;
        }
        return counter;
    }

    /**
     * Rejects null names, an unknown old name, a taken new name and main. The parent's storage is
     * told through renameVariation, every line listed by the renamed line's storage gets newName
     * as its parent, then the storage is re-keyed and retitled.
     */
    @Override
    public void renameVariant(String name, String newName) {
        if (name == null || newName == null)
            throw new IllegalArgumentException();
        if (!hasVariant(name))
            throw new IllegalArgumentException("Variant [" + name + "] doesn't exists");

        if (hasVariant(newName))
            throw new IllegalArgumentException();
        if ("main".equals(name))
            throw new IllegalArgumentException("Cannot rename root variant");

        TreeNode var = variants.get(name);

        String parentAnnotation = var.getAnnotation();
        TreeNode parent = variants.get(parentAnnotation);
        if (parent != null) {
            parent.renameVariation(name, newName);
        }

        updateChildParents(newName, var);

        variants.remove(name);
        var.setTitle(newName);
        variants.put(newName, var);
        // The id keeps its place in the id list, while in the map it moves to the end, since
        // removing and re-putting a LinkedHashMap key appends it.
        variantIds.set(variantIds.indexOf(name), newName);
    }

    /**
     * Sets the parent name of every line listed by listVariations on the given storage to newName;
     * each listed name must exist in the map.
     */
    private void updateChildParents(String newName, TreeNode parentTree) {
        UniqueList<String> children = new UniqueList<>();
        parentTree.listVariations(children, false);
        for (String child : children) {
            TreeNode tree = variants.get(child);
            tree.setAnnotation(newName);
        }
    }

    /**
     * Replaces each marker named oldName with a new Variant named newName that keeps the starred
     * flag, and reports whether any was replaced.
     */
    private static boolean renameVariantLinks(String oldName, String newName, MoveData data) {
        boolean changed = false;
        List<Variant> variants = data.getVariants();
        for (int i = 0; i < variants.size(); i++) {
            Variant var = variants.get(i);
            if (oldName.equals(var.name)) {
                variants.set(i, new Variant(newName, var.starred));
                changed = true;
            }
        }
        return changed;
    }
    /**
     * For a side line, copies of the moves before its branch point, that is moves 1 to start - 1
     * along its path; main, null and unknown names give an empty list. Example: a line starting at
     * move 5 yields the four moves before it.
     */
    @Override
    public List<MoveType> getAllMoves(String variant){
        if(variant==null || !hasVariant(variant) || variant.equals("main"))
            return new ArrayList<>();
        int offset=getStartNumber(variant);
        int number=offset-1;
        return getMovesUpTo(variant,number);
    }
    /**
     * Copies of moves 1 to num along the line's path, capped at its last move number; num of 0 or
     * less gives an empty list.
     */
    @Override
    public List<MoveType> getMovesUpTo(String variant,int num){
        if (num <= 0)
            return new ArrayList<>();
        if (variant == null || !hasVariant(variant))
            variant = "main";
        int length = Math.min(num, getVariantMoveCount(variant));
        List<MoveType> moves = new ArrayList<>(length);
        for (int i = 1; i <= length; i++) {
            MoveType move = (MoveType) getMove(variant, i);
            moves.add((MoveType) move.copy());
        }
        return moves;
    }
    @Override
    public List<MoveType> getMainLine(){//Returns main line (all moves)
        return getMoves("main");
    }
    /**
     * Only the moves stored in the line itself, decoded from getRootPosition. Each decoded move is
     * copied before its MoveData is attached, and the position advances after each one.
     */
    @Override
    public List<MoveType> getMoves(String variant) {
        if (variant == null || !hasVariant(variant))
            variant = "main";
        TreeNode tree = variants.get(variant);
        if (tree == null)
            throw new IllegalStateException("Variant storage missing: " + variant);
        GamePosition pos = getRootPosition(variant).copy();
        GameTypeFactory<?, ?, ?> factory = gameType.getFactory();
        MoveGenerator generator = factory.getMoveGenerator();
        List<MoveType> moves = new ArrayList<>(tree.size());
        for (int i = 0; i < tree.size(); i++) {
            int packed = tree.valueAt(i);
            Move move = JalbeVio.GameRecord.MovePacker.unpackMove(packed, factory, generator, pos).copy();
            MoveData extras = tree.getMove(i);
            if (extras != null)
                move.setExtras(extras);
            moves.add((MoveType) move);
            pos.apply(move);
        }
        return moves;
    }

    /**
     * Only the main line is emptied and refilled; side lines and their start numbers are not
     * touched. Each appendMove replays the line, so long lists take quadratic time.
     */
    @Override
    public void setMoves(List moves){//Adds moves to main variant
        TreeNode main = variants.get("main");
        // The new moves replace the main line, as in the other records.
        main.truncate(0);
        for (Move move : (List<Move>) moves) {
            appendMove("main", move);
        }
    }

    @Override
    public String getComment() {
        return comment;
    }

    @Override
    public void setComment(final String comment) {
        this.comment = comment;
    }

    @Override
    public void setPlayers(String white, String black) {
        setWhite(white);
        setBlack(black);
    }

    @Override
    public String getSource() {
        return source;
    }

    @Override
    public void setSource(final String source) {
        this.source = source;
    }

    @Override
    public String getAnnotator() {
        return annotator;
    }

    @Override
    public void setAnnotator(final String annotator) {
        this.annotator = annotator;
    }

    /**
     * Parses the stored text on every call; no text, or text that PgnFieldParser rejects, gives
     * null.
     */
    @Override
    public LocalDate getDate(){
        if(date==null)
            return null;
        try {
            return PgnFieldParser.parseDate(date,"");
        }
        catch (LoadException ex){
            return null;
        }
    }

    @Override
    public String getDateString() {
        return date;
    }

    @Override
    public void setDate(final String date) {
        this.date = date;
    }

    @Override
    public int getScore() {
        return score;
    }

    @Override
    public void setScore(final int score) {
        this.score = score;
    }

    /**
     * Every set criterion must pass: white name, site, opening (ECO or Opening tag), event and
     * date range. After that, the filter's black-player text and pattern are matched against the
     * event and every move comment, and the filter position against positions along each line.
     */
    @Override
    public boolean matches(GameFilter filter) {
        if (filter == null)
            return true;
        //Filter by white's name
        String regex = filter.getWhitePlayer();
        Pattern pattern = filter.getWhitePlayerPattern();

        if (isExcludedByText(white, regex, pattern))
            return false;

        //Filter by site

        if (!filter.matchesSite(site))
            return false;

        //Filter by opening
        if (!filter.matchesOpening(getTag("ECO")) && !filter.matchesOpening(getTag("Opening")))
            return false;

        //Filter by event
        if (!filter.matchesEvent(event))
            return false;
        //Filter by  dates
        LocalDate from = filter.getStartDate();
        LocalDate to = filter.getEndDate();

        LocalDate gameDate = getDate();

        // A game with no readable date fails whenever either bound is set; both bounds are
        // inclusive, since only dates strictly before or after them fail.
        if (gameDate == null && (from != null || to != null))
            return false;
        if (gameDate != null && (from != null || to != null)) {
            if (from != null && gameDate.isBefore(from)) {
                return false;
            }
            if (to != null && gameDate.isAfter(to))
                return false;
        }
        //Filter by pattern
        String filterPattern = filter.getBlackPlayer();
        Pattern gamePattern = filter.getBlackPlayerPattern();

        //Filter by position

        GamePosition position = filter.getPosition();

        // With neither text nor position to look for, the checks above decide alone.
        if ((filterPattern == null || filterPattern.isEmpty()) && position == null)
            return true;


        boolean filterMatched = Logger2.containsMatch(event, filterPattern, gamePattern);
        boolean positionMatched = (position == null);
        // The position from getPrevious() is accepted as an alternative in the exact comparison
        // below.
        GamePosition posMirrored = (position == null) ? null : position.getPrevious();
        for (String variantId : getVariantNames()) {
            // Positions are compared before each move is applied, so the position after a line's
            // last move is never tested.
            GamePosition gamePos = getRootPosition(variantId);
            List<MoveType> moves = getMoves(variantId);
            for (MoveType move : moves) {
                String comment = move.getComment();
                if (Logger2.containsMatch(comment, filterPattern, gamePattern)) {
                    filterMatched = true;
                }

                if (position != null) {
                    if (filterMatched && positionMatched)
                        return true;
                    // isAnnotated selects the isSubsetOf test instead of exact equality.
                    if (filter.isAnnotated()) {
                        if (gamePos.isSubsetOf(position))
                            positionMatched = true;
                    } else {//Exact or mirrored position
                        if (gamePos.equals(position) || gamePos.equals(posMirrored))
                            positionMatched = true;
                    }

                    if (filterMatched && positionMatched)
                        return true;
                }
                gamePos.apply(move);
            }
        }
        return filterMatched && positionMatched;
    }

/**
 * No regex means no exclusion; otherwise Logger2.mismatches decides.
 */
private boolean isExcludedByText(String text,String regex,Pattern pattern){
    if (regex == null)
        return false;
    return Logger2.mismatches(text, regex, pattern);
}

    @Override
    public int getVariantCount(){
        return variants.size();
    }


    @Override
    public int getVariantIndex(String id) {
        return variantIds.indexOf(id);
    }

    /**
     * start is a caller-owned scratch position: it is overwritten with the root and then advanced
     * along main, so its content afterwards depends on where the walk stopped.
     */
    @Override
    public boolean reachesPosition(GamePosition position,GamePosition start){
        TreeNode main = variants.get("main");
        start.setFrom(rootPosition);
        return isPositionInVariant(position, main, start);
    }
    /**
     * Advances start through the stored moves, changing it, and returns true as soon as it equals
     * position. The walk ends early with false once gameType.isAtLeast returns false for the
     * target's move number against the current one.
     */
    public boolean isPositionInVariant(GamePosition position, TreeNode nodes, GamePosition start) {
        int positionMoveNr = position.getMoveNumber();
        if (start.equals(position))
            return true;
        GameTypeFactory<?, ?, ?> factory = gameType.getFactory();
        MoveGenerator generator = factory.getMoveGenerator();
        for (int i = 0; i < nodes.size(); i++) {
            int packed = nodes.valueAt(i);
            Move move = JalbeVio.GameRecord.MovePacker.unpackMove(packed, factory, generator, start);
            start.apply(move);
            int positionNr = start.getMoveNumber();
            if (!gameType.isAtLeast(positionMoveNr, positionNr))
                return false;
            if (start.equals(position))
                return true;
        }
        return false;
    }

    private void findInMainLine(final GamePosition position,int toNr){
    }
    /**
     * Each line is walked from its own root position, so every stored move is tested once and
     * parent moves are not replayed for branches.
     */
    @Override
    public boolean containsPosition(final GamePosition position){
        for(String v:variantIds){
            TreeNode variantTree = variants.get(v);
            if (variantTree == null)
                continue;
            GamePosition pos = getRootPosition(v).copy();
            if (isPositionInVariant(position, variantTree, pos))
                return true;
        }
        return false;
    }
    /**
     * Builds a new record: the root position is copied, each line's storage is duplicated with its
     * parent name set again, the tag list is copied into a new list (the Tag objects are shared),
     * and the analysis is copied. Lines are added in id-list order.
     */
    public VariantGame copy(){
        VariantGame cp=new VariantGame<>();
        cp.gameType =gameType;
        cp.rootPosition =rootPosition.copy();
        cp.date=date;
        cp.score=score;
        cp.event=event;
        cp.site=site;
        cp.round=round;
        cp.white=white;
        cp.black=black;
        cp.source=source;
        cp.annotator=annotator;
        cp.comment=this.comment;

        cp.whiteRating=whiteRating;
        cp.blackRating=blackRating;
        if(tags!=null)
            cp.tags=new ArrayList<>(tags);
        if(analysis!=null)
            cp.analysis=analysis.copy();
        for(String variantId:variantIds) {
            String parent =getParent(variantId);
            TreeNode tree = variants.get(variantId).duplicate();
            tree.setAnnotation(parent);
            cp.variantIds.add(variantId);
            cp.variants.put(variantId, tree);
        }
        return cp;
    }
    /**
     * Line names are ignored: line counts must agree, and each line here must match some line in
     * other with the same start number and equal move list. The matching is not one-to-one, so two
     * identical lines here can both match one line there.
     */
    @Override
    public boolean isSameGame(GameRecordBase other) {
        if (other == null)
            return false;
        if (!getStartPosition().equals(other.getStartPosition()))
            return false;

        if (getVariantCount() != other.getVariantCount())//Number of variants
            return false;

        for (String variant : getVariantNames()) {
            boolean foundSameVariant = false;
            int thisVar = getStartNumber(variant);
            List<MoveType> thisMoves = getMoves(variant);

            for (String otherVariant : (List<String>) other.getVariantNames()) {
                int otherVar = other.getStartNumber(otherVariant);
                if (thisVar != otherVar)
                    continue;
                List<MoveType> otherMoves = other.getMoves(otherVariant);
                if (thisMoves.size() != otherMoves.size())
                    continue;
                boolean equals = true;
                for (int i = 0; i < thisMoves.size(); i++) {
                    if (!thisMoves.get(i).equals(otherMoves.get(i))) {
                        equals = false;
                        break;
                    }
                }
                if (equals) {
                    foundSameVariant = true;
                    break;
                }
            }
            if (!foundSameVariant) {
                return false;
            }
        }
        return true;
    }

    /**
     * Breadth-first walk: the list grows while it is read, so each line's storage appends its
     * listed lines after those already found. Lines not reachable from main through listVariations
     * are left out.
     */
    @Override
    public ArrayList<String> getVariantNameList() {
        UniqueList<String> variants = new UniqueList<>();
        variants.add("main");
        for (int index = 0; index < variants.size(); index++) {
            this.variants.get(variants.get(index))
                    .listVariations(variants, false);
        }
        return variants;
    }
    /**
     * Two passes avoid name clashes: numeric names first move to temporary "NotNumber k" names,
     * then each of those becomes 1, 2, 3 in tree order, while other names, main included, stay.
     * Example: tree order main, "3", "x", "1" ends as main, "1", "x", "2".
     */
    @Override
    public void renumberVariants() {
        ArrayList<String> ids = getVariantNameList();
        int autoNr = 1;
        HashSet<String> nonAutogeneratedIds = new HashSet<>();
        for (String id : ids) {
            if (!Logger2.isNumber(id)) {
                nonAutogeneratedIds.add(id);
                continue;
            }
            // Skips temporary names already in use, so an existing line with such a name is not
            // hit by renameVariant's duplicate check.
            while (hasVariant("NotNumber " + autoNr))
                autoNr++;
            renameVariant(id, "NotNumber " + autoNr);
            autoNr++;
        }
        ids = getVariantNameList();
        int nr = 1;
        for (String id : ids) {
            if (nonAutogeneratedIds.contains(id))
                continue;
            renameVariant(id, "" + nr);
            nr++;
        }
        rebuildVariantOrder();
        assert (hasValidNumbering());
    }

    /**
     * Walks the id list: main must come before any numeric name, and numeric names must run 1, 2,
     * 3 without gaps in list order; other names are skipped. Example: main, 1, x, 2 passes; main,
     * 2 fails; an empty list passes.
     */
    @Override
    public boolean hasValidNumbering() {
        int nr = 0;
        for (String id : variantIds) {
            if ("main".equals(id)) {
                if (nr != 0)
                    return false;
                nr++;
                continue;
            }
            try {
                int value = Integer.parseInt(id);
                if (value == nr) {
                    nr++;
                } else
                    return false;
            } catch (NumberFormatException nfe) {

            }
        }
        return true;

    }
    /**
     * True when any line's storage lists variantId among its variations.
     */
    @Override
    public boolean hasMoveMarker(String variantId){
        UniqueList<String> variations = new UniqueList<>();
        for (TreeNode tree : variants.values()) {
            tree.listVariations(variations, false);
        }
        return variations.contains(variantId);
    }

    /**
     * Keeps the main line's moves but removes side lines and all main-line MoveData.
     */
    @Override
    public void reset(){
        resetGame(false);
    }
    public void resetGame(boolean resetInitial){

        // Removal recurses and edits the id list, so a snapshot is iterated and hasVariant is
        // checked again for lines already removed as branches.
        ArrayList<String> ids = new ArrayList<>(variantIds);
        for (String id : ids) {
            if (!"main".equals(id) && hasVariant(id))
                removeVariant(id);
        }
        TreeNode mainTree = variants.get("main");
        if (mainTree == null)
            throw new IllegalStateException("Variant storage missing: main");
        for (int index = 0; index < mainTree.size(); index++) {
            mainTree.setMove(index, null);
        }
        // With resetInitial the main moves go too; event, tags, analysis and score are cleared
        // below, while the other header fields, the root and the main result remain.
        if(resetInitial)
            mainTree.clear();

        setEvent(null);
        tags=null;
        analysis=null;
        score=0;
    }

    @Override
    public List<String> getVariantNames(){
        return variantIds;
    }
    //Serialization

    @Override
    public void write(ByteBuf buffer) {
        // Layout: type id, date, score, root position, line count, then per line in id-list order
        // its type id, parent, moves, result, name and start number as an int, then eight header
        // strings and the black and white ratings. read and getSerializedSize follow the same
        // order; tags and analysis are not written.
        buffer.writeByte(gameType.getId());// Gametypeid
        BoolSerializer.writeString(getDateString(), buffer);//Date
        BoolSerializer.writeVarInt(getScore(), buffer);
        rootPosition.write(buffer);
        BoolSerializer.writeVarInt(variants.size(),buffer);
        for (String id : variantIds) {
            TreeNode tree = variants.get(id);
            if (tree == null)
                throw new IllegalStateException("Variant storage missing: " + id);
            int startNr = tree.getIndex();
            buffer.writeByte(gameType.getId());//game type
            BoolSerializer.writeString(getParent(id),buffer );//Parent name
            // Moves are written as decoded move objects, not packed values, so read re-packs them
            // against the positions it rebuilds.
            BoolSerializer.writeList(getMoves(id), buffer);
            GameResult res = getResult(id);
            if (res == null)
                buffer.writeByte(Byte.MAX_VALUE);
            else
                buffer.writeByte((byte) res.getValue());
            BoolSerializer.writeString(id,buffer );//Name
            buffer.writeInt(startNr);
        }
        BoolSerializer.writeString(event, buffer);
        BoolSerializer.writeString(site, buffer);
        BoolSerializer.writeString(round, buffer);
        BoolSerializer.writeString(white, buffer);
        BoolSerializer.writeString(black, buffer);
        BoolSerializer.writeString(source, buffer);
        BoolSerializer.writeString(annotator, buffer);
        BoolSerializer.writeString(comment, buffer);

        buffer.writeShort(blackRating);
        buffer.writeShort(whiteRating);
    }

    /**
     * Rebuilds the game through the normal editing calls: the parentless line's moves go onto
     * main, and every other line is created from its first move and then extended. A line must
     * come after its parent in the stream, since createVariant rejects an unknown parent.
     */
    @Override
    public void read(ByteBuf buf) {
        gameType = GameType.fromId(buf.readByte());

        setDate(BoolSerializer.readString(buf));
        setScore(BoolSerializer.readVarInt(buf));
        rootPosition=(PositionType) gameType.getFactory().createPosition();
        rootPosition.read(buf);

        int num=BoolSerializer.readVarInt(buf);
        Class moveType= gameType.getMoveClass();
        // removeUnnamedVariants() throws when there is no main tree, and a game made with the no-argument
        // constructor has none yet.
        TreeNode mainTree = variants.get("main");
        if (mainTree == null)
            initMainVariant();
        removeUnnamedVariants();
        for(int i=0;i<num;i++) {
                // The per-line type byte is read and discarded; the first byte alone sets the game
                // type.
                buf.readByte();//GameTypof variant
                String parent=BoolSerializer.readString(buf);
                List<Move> variantMoves = (List<Move>) BoolSerializer.readList(buf, moveType);
                byte resVal=buf.readByte();
                GameResult res=(resVal==Byte.MAX_VALUE)?null:GameResult.fromValue(resVal);
                String newVariantId=BoolSerializer.readString(buf);
                int index=buf.readInt();

                // A null parent marks the main line; its moves go onto the fresh main line created
                // above.
                if(parent==null){//the root variant
                    for (Move move : variantMoves) {
                        appendMove("main", move);
                    }
                    if (res != null) {
                        setResult("main", res);
                    }
                }
                else{//Normal variant

                    // Side lines without moves are skipped, because createVariant needs a first
                    // move to branch with.
                    if (variantMoves.isEmpty())
                        continue;
                    // This first move is handed to createVariant, which attaches the starred back
                    // link to it before appending it.
                    Move move = variantMoves.removeFirst();

                    createVariant(newVariantId, index, parent, move, res);

                    for (Move nextMove : variantMoves) {
                        appendMove(newVariantId, nextMove);
                    }
                }
            }

            event = BoolSerializer.readString(buf);
            site = BoolSerializer.readString(buf);
            round = BoolSerializer.readString(buf);
            white = BoolSerializer.readString(buf);
            black = BoolSerializer.readString(buf);
            source = BoolSerializer.readString(buf);
            annotator = BoolSerializer.readString(buf);
            comment = BoolSerializer.readString(buf);

            blackRating = buf.readShort();
            whiteRating = buf.readShort();
    }
    /**
     * Must match write byte for byte. The fixed 5 covers the leading type byte and the two 2-byte
     * ratings; the date is counted with the header strings at the end.
     */
    @Override
    public int getSerializedSize(){
        int len=5;

        len+= BoolSerializer.varIntSize(score);

        len+=rootPosition.getSerializedSize();

        //Variants
        len+= BoolSerializer.varIntSize(variants.size());
        for (String id : variantIds) {
            len+=6;//game type byte, result byte and start number int
            String parent = getParent(id);
            if (parent == null)
                len += BoolSerializer.stringSize(parent);
            else
                len += BoolSerializer.stringSize(parent);//parentId
            len += BoolSerializer.listSize(getMoves(id));
            len += BoolSerializer.stringSize(id);//Id
        }
        len+= BoolSerializer.stringSize(event, this.site, round, white, black, source,annotator,comment,date);
        return len;
    }


    /**
     * The compact form holds only the main line: result, seven text fields, ratings, an optional
     * root position and raw packed values. Side variants, annotations, source, annotator, tags
     * and analysis are dropped.
     */
    @Override
    public void writeCompact(ByteBuf buf) {
        // Field order: result, date, event, site, round, white, black, comment, black rating,
        // white rating, root flag with optional root, move count as a short, then packed values.
        // readCompact and getCompactSize follow the same order.
        GameResult res = getResult("main");
        if (res == null)
            buf.writeByte(Byte.MAX_VALUE);
        else
            buf.writeByte((byte) res.getValue());

        BoolSerializer.writeString(getDateString(), buf);//Date
        // getEvent writes an empty string for a missing event; setEvent on reading turns it back
        // into null.
        BoolSerializer.writeString(getEvent(), buf);//Event
        BoolSerializer.writeString(getSite(), buf);//Site
        BoolSerializer.writeString(getRound(), buf);//Round
        BoolSerializer.writeString(getWhite(), buf);//White
        BoolSerializer.writeString(getBlack(), buf);//Black
        BoolSerializer.writeString(getComment(), buf);//Comment
        buf.writeShort(blackRating);
        buf.writeShort(whiteRating);
        // Flag 0 makes the reader take the factory's start position instead of reading one.
        if(rootPosition.isStart())
            buf.writeByte(0); //false (initial position when game type)
        else {
            buf.writeByte(1); //true
            rootPosition.write(buf);
        }
        TreeNode mainTree = variants.get("main");
        buf.writeShort(mainTree.size());
        // Packed values are cast to short or byte by usesShortMoves, the same property that chose
        // the storage class.
        boolean useShort = gameType.getProperties().usesShortMoves();
        for (int index = 0; index < mainTree.size(); index++) {
            int packed = mainTree.valueAt(index);
            if (useShort)
                buf.writeShort((short) packed);
            else
                buf.writeByte((byte) packed);
        }
    }
    /**
     * The result is read before resetGame(true) empties main and stored on it afterwards. Header
     * values pass through the setters, so an empty event becomes null and a "?" round leaves the
     * current round, which resetGame does not clear. Packed values are appended as read, with no
     * MoveData and no decoding.
     */
    @Override
    public void readCompact(ByteBuf buf) {
        byte resVal = buf.readByte();
        GameResult res = (resVal == Byte.MAX_VALUE) ? null : GameResult.fromValue(resVal);

        resetGame(true);//Clear game
        setDate(BoolSerializer.readString(buf));//Date
        setEvent(BoolSerializer.readString(buf));//Event
        setSite(BoolSerializer.readString(buf));//Site
        setRound(BoolSerializer.readString(buf));//Round
        setWhite(BoolSerializer.readString(buf));//White
        setBlack(BoolSerializer.readString(buf));//Black
        setComment(BoolSerializer.readString(buf));//Comment
        blackRating = buf.readShort();
        whiteRating = buf.readShort();
        boolean isNotInitialPosition = buf.readByte() != 0;
        if (isNotInitialPosition) {
            rootPosition = (PositionType) gameType.getFactory().createPosition();
            rootPosition.read(buf);
        } else
            rootPosition = (PositionType) gameType.getFactory().createStartPosition();
        gameType.getFactory().getMoveGenerator();
        rootPosition.copy();

        TreeNode tree = variants.get("main");
        tree.setOutcome(res);
        int size = buf.readShort();
        boolean useShort = gameType.getProperties().usesShortMoves();
        for (int index = 0; index < size; index++) {
            int packed = useShort ? buf.readShort() : buf.readByte();
            tree.appendMove(packed, null);
        }
    }

    /**
     * Must match writeCompact: the fixed 5 is the result byte plus two short ratings, then the
     * seven strings, the flag byte with the optional position, a 2-byte move count and 1 or 2
     * bytes per move. Example: a start-position game with 40 short moves adds 1 + 2 + 80 bytes
     * after the strings.
     */
    @Override
    public int getCompactSize() {
        int len=5;//result byte and two ratings
        String date = getDateString();
        String event = getEvent();
        String site = getSite();
        String round = getRound();
        String white = getWhite();
        String black = getBlack();
        String comment = getComment();
        len += BoolSerializer.stringSize(date, event, site, round, white, black, comment);

        if(rootPosition.isStart())
            len+=1;//1 is length of byte for boolean
        else
            len+=1+rootPosition.getSerializedSize();//Flag byte and position
        TreeNode tree = variants.get("main");
        boolean useShort = gameType.getProperties().usesShortMoves();
        len += 2;// Number of moves
        len += tree.size() * (useShort ? 2 : 1);
        return len;
    }
    //End serilization
    @Override
    public void recalculateVariantMoves() {
        setEvent(null);
        for (Map.Entry<String, TreeNode> entry : variants.entrySet()) {
            TreeNode tree=entry.getValue();
            for (int index = 0; index < tree.size(); index++) {
                MoveData data = tree.getMove(index);
                if (data == null)
                    continue;
                data.setComment(null);

                tree.setMove(index, data);
            }
        }
    }


    /**
     * The first element is the stored root position object itself, not a copy; the rest are copies
     * after each move of each line, played from that line's root, so a position reached in several
     * lines appears several times.
     */
    @Override
    public List<GamePosition> getAllPositions() {
        ArrayList<GamePosition> list = new ArrayList<>();
        list.add(getStartPosition());
        for (String id : getVariantNames()) {
            GamePosition pos = getRootPosition(id).copy();
            for (Move move : getMoves(id)) {
                pos.apply(move);
                list.add(pos.copy());
            }
        }
        return list;
    }
    /**
     * A null array gives an empty one; matching entries keep their order.
     */
    @Override
    public BookEntry2[] filterEntries(BookEntry2[] entries) {
        if (entries == null)
            return new BookEntry2[0];
        ArrayList<BookEntry2> matches = new ArrayList<>();
        for (BookEntry2 entry : entries) {
            if (matchesEntry(entry))
                matches.add(entry);
        }
        return matches.toArray(new BookEntry2[0]);
    }
    /**
     * Compares white, black, this record's site against the entry's event, and the main result,
     * each through FieldMatch.matches.
     */
    @Override
    public boolean matchesEntry(BookEntry2 entry) {
        if (entry == null)
            return false;

        String white = getWhite();
        if (!FieldMatch.matches(white,entry.getWhite()))
            return false;
        String black = getBlack();
        if (!FieldMatch.matches(black,entry.getBlack()))
            return false;
        String site = getSite();
        if (!FieldMatch.matches(site,entry.getEvent()))
            return false;
        GameResult outcome = getResult();
        if (!FieldMatch.matches(outcome,entry.getResult()))
            return false;

        return true;
    }

    @Override
    public BookMoveInfo[] filterBookLines(BookMoveInfo[] info) {
        if (info == null)
            return new BookMoveInfo[0];
        ArrayList<BookMoveInfo> matches = new ArrayList<>();
        for (BookMoveInfo entry : info) {
            if (matchesBookLine(entry))
                matches.add(entry);
        }
        return matches.toArray(new BookMoveInfo[0]);
    }

    /**
     * Only source and site are compared, the site against the book line's event name.
     */
    @Override
    public boolean matchesBookLine(BookMoveInfo info) {
        if (info == null)
            return false;
        if (!FieldMatch.matches(source, info.getSource()))
            return false;
        if (!FieldMatch.matches(site, info.getEventName()))
            return false;

        return true;
    }

    @Override
    public BookEntry2 getBookEntry() {
        return getBookEntryAt(-1);
    }
    /**
     * The date becomes epoch days, 0 when there is no readable date; the main result is stored as
     * its byte value.
     */
    @Override
    public BookEntry2 getBookEntryAt(int moveNumber) {
        long epoch=(getDate()==null)?0:getDate().toEpochDay();
        String site = getSite();
        String white = getWhite();
        String black = getBlack();
        byte result=(byte)getResult().getValue();
        return new BookEntry2(moveNumber,site,white,black,epoch,result,blackRating,whiteRating);
    }


    /**
     * True when the move equals any main-line move, at any move number.
     */
    @Override
    public boolean isMoveAllowed(Move move) {
        if (move == null)
            return false;
        List<MoveType> mainlineMoves = getMoves("main");
        for (Move mainMove : mainlineMoves) {
            if (mainMove.equals(move))
                return true;
        }
        return false;
    }

    @Override
    public boolean isAllowed(GamePosition position, boolean checkWholePosition) {//Works out if a certains position is allowed to search
        return containsPositionInVariant(position, checkWholePosition, "main");

    }
    /**
     * Starts from the game's start position and follows absolute move numbers along the line's
     * path, so parent moves before the branch are checked too. Example: for a line ending at move
     * 7 the root and the positions after moves 1 to 6 are checked, or 1 to 7 when
     * checkWholePosition is true.
     */
    @Override
    public boolean containsPositionInVariant(GamePosition position,boolean checkWholePosition,String variantId){//Works out if a certains position is allowed to search
        GamePosition pos=getStartPosition().copy();
        int depth=getVariantMoveCount(variantId);
        if(!checkWholePosition)
            depth--;
        if(pos.equals(position))//We are at the root position and root is included
            return true;
            GameTypeFactory<?, ?, ?> factory = gameType.getFactory();
            MoveGenerator generator = factory.getMoveGenerator();
            for(int i=1;i<=depth;i++){
                MoveLocation loc = locateMove(variantId, i);
                TreeNode tree = variants.get(loc.variant);
                if (tree == null)
                    throw new IllegalStateException("Variant storage missing: " + loc.variant);
                if (loc.index < 0 || loc.index >= tree.size())
                    throw new IllegalArgumentException("Illegal move nr most be in the range [1-" + getVariantMoveCount(variantId) + "]");
                int packed = tree.valueAt(loc.index);
                Move move = JalbeVio.GameRecord.MovePacker.unpackMove(packed, factory, generator, pos);
                pos.apply(move);
                if (pos.equals(position))
                    return true;
            }

        return false;
    }

    /**
     * Clears the set, then adds copies of the root and of each position along the line's path,
     * dropping the final one when includeLast is false. Each getMove replays from the root again.
     */
    @Override
    public void collectPositions(ObjectOpenHashSet positions,boolean includeLast,String moveVariant) {//Select positions for search
        positions.clear();
        GamePosition pos = rootPosition.copy();
        int depth=getVariantMoveCount(moveVariant);
        if(!includeLast)
            depth--;
        positions.add(pos.copy());
        for (int i = 1; i <=depth; i++) {
            Move move = getMove(moveVariant, i);
            pos.apply(move);
            positions.add(pos.copy());
        }

    }

    /**
     * Returns a new copy of this record.
     */
    @Override
    public SearchLimits getDefault() {
        return copy();
    }
    @Override
    public void setWhiteElo(short whiteRating) {
        this.whiteRating = whiteRating;
    }
    @Override
    public short getWhiteElo() {
        return whiteRating;
    }
    @Override
    public short getBlackElo() {
        return blackRating;
    }
    @Override
    public void setBlackElo(short blackRating) {
        this.blackRating = blackRating;
    }

    //Analysis
    @Override
    public void setAnalysis(AnalysisCache analysis) {
        this.analysis= analysis;
    }

    @Override
    public AnalysisCache getAnalysis() {
        return analysis;
    }
    /**
     * Creates the cache for this game type on first use and keeps it for later calls.
     */
    @Override
    public AnalysisCache getOrCreateAnalysis() {
        if (analysis == null)
            analysis = new AnalysisCache(gameType);
        return analysis;
    }

    @Override
    public boolean hasAnalysis(GamePosition pos) {
        return analysis!=null && analysis.get(pos)!=null;
    }
    @Override
    public boolean hasAnalysis() {
        return (analysis != null);
    }
    @Override
    public void clearAnalysis() {
        analysis = null;
    }

    //Tag
    @Override
    public void addTag(String name, String value) {
        if (tags == null)
            tags = new ArrayList<>();
        tags.add(new Tag(name, value));
    }
    @Override
    public void setTags(List tags) {
        this.tags = tags;
    }

    @Override
    public String getTag(String name) {
        if (tags == null)
            return null;
        for (Tag tag : tags) {
            if (tag.getName().equals(name))
                return tag.getValue();
        }
        return null;
    }
    @Override
    public List<Tag> getTags() {
        return tags;
    }
    //End analysis

    @Override
    public void clearVariants() {
        ArrayList<String> ids = new ArrayList<>(variantIds);
        for (String id : ids) {
            if (!"main".equals(id) && hasVariant(id))
                removeVariant(id);
        }
    }
    /**
     * Returns the line the caller should continue on. Removing main's last move also removes lines
     * branching at it. On a side line the last stored move goes with its branches; if the line is
     * or becomes empty, the line itself is removed and its parent's name is returned.
     */
    @Override
    public String removeLastMove(String moveVariant){
        if (moveVariant == null || !hasVariant(moveVariant))
            throw new IllegalArgumentException("Variant not found");
        if ("main".equals(moveVariant)) {
            TreeNode tree = variants.get("main");
            if (tree == null || tree.size() == 0)
                return "main";
            MoveData data = tree.getMove(tree.size() - 1);
            tree.removeLast();
            deleteOrphanVariants(data, "main");
            return "main";
        }

        TreeNode tree = variants.get(moveVariant);
        if (tree == null)
            throw new IllegalArgumentException("Variant not found");

        if (tree.size() == 0) {
            String parent = getParent(moveVariant);
            removeVariant(moveVariant);
            return (parent == null) ? "main" : parent;
        }

        MoveData data = tree.getMove(tree.size() - 1);
        tree.removeLast();
        deleteOrphanVariants(data, getParent(moveVariant));

        if (tree.size() == 0) {
            String parent = getParent(moveVariant);
            removeVariant(moveVariant);
            return (parent == null) ? "main" : parent;
        }

        return moveVariant;
    }

    /**
     * Removes lines named by unstarred markers on the given MoveData, skipping allowedVariant and
     * starred back links. It loops over a copy, because removeVariant may strip markers from
     * MoveData lists while the loop runs.
     */
    private void deleteOrphanVariants(MoveData data, String allowedVariant) {
        if (data == null)
            return;
        List<Variant> variants = data.getVariants();
        if (variants == null || variants.isEmpty())
            return;
        ArrayList<Variant> copy = new ArrayList<>(variants);
        for (Variant var : copy) {
            if (var == null || var.name == null)
                continue;
            if (var.name.equals(allowedVariant))
                continue;
            if (var.starred)
                continue;
            if (hasVariant(var.name))
                removeVariant(var.name);
        }
    }

    /**
     * Swaps the results of a line and its parent, then calls collectChanges on the parent's
     * storage. For each line name it returns, a parent of parentId becomes variantId and a parent
     * of variantId becomes parentId, and the order is rebuilt.
     */
    @Override
    public void promoteVariant(String variantId) {
        checkSwappable(variantId);
        String parentId = getParent(variantId);
        TreeNode parent = variants.get(parentId);
        TreeNode child = variants.get(variantId);
        if (parent == null || child == null)
            throw new IllegalStateException("Variant storage missing");

        GameResult parentResult = parent.getOutcome();
        GameResult childResult = child.getOutcome();
        parent.setOutcome(childResult);
        child.setOutcome(parentResult);

        List<String> changed = parent.collectChanges(child);
        reparentVariants(changed, parentId, variantId);
        rebuildVariantOrder();
    }

    /**
     * Same scan as the end of matches, over lines in id-list order: the event and move comments
     * are checked against the text, and positions before each move against position, with
     * subsetMatch choosing isSubsetOf over equality with position or its getPrevious(). With no
     * text and no position it returns true.
     */
    @Override
    public boolean matchesSearch(String regex, Pattern pattern, GamePosition position, boolean subsetMatch) {
        if ((regex == null || regex.isEmpty()) && position == null)
            return true;

        boolean filterMatched = Logger2.containsMatch(event, regex, pattern);
        boolean positionMatched = (position == null);
        GamePosition posMirrored = (position == null) ? null : position.getPrevious();

        for (String variantId : variantIds) {
            GamePosition gamePos = getRootPosition(variantId);
            List<MoveType> moves = getMoves(variantId);
            for (MoveType move : moves) {
                String comment = move.getComment();
                if (Logger2.containsMatch(comment, regex, pattern)) {
                    filterMatched = true;
                }
                if (position == null)
                    continue;
                if (filterMatched && positionMatched)
                    return true;
                if (subsetMatch) {
                    if (gamePos.isSubsetOf(position))
                        positionMatched = true;
                } else {
                    if (gamePos.equals(position) || gamePos.equals(posMirrored))
                        positionMatched = true;
                }
                if (filterMatched && positionMatched)
                    return true;
                gamePos.apply(move);
            }
        }
        return filterMatched && positionMatched;
    }

    private void reparentVariants(List<String> changed, String parentId, String childId) {
        for (String variantId : changed) {
            TreeNode tree = variants.get(variantId);
            if (tree.getAnnotation().equals(parentId)) {
                tree.setAnnotation(childId);
                continue;
            }
            if (tree.getAnnotation().equals(childId)) {
                tree.setAnnotation(parentId);
            }
        }
    }


    /**
     * Same lookup-or-create as moveAnnotationsAt, but on storage passed in directly; nrInVariant
     * is a zero-based index.
     */
    private MoveData discardPosition(TreeNode tree, int nrInVariant) {
        MoveData data = tree.getMove(nrInVariant);
        if (data == null) {
            data = new MoveData();
            tree.setMove(nrInVariant, data);
        }
        return data;
    }

    /**
     * Resets both the id list and the map to tree order; a line not reachable from main through
     * listVariations drops out of both.
     */
    private void rebuildVariantOrder() {
        LinkedHashMap<String, TreeNode> updated = new LinkedHashMap<>();
        variantIds = getVariantNameList();
        for (String id : variantIds) {
            updated.put(id, variants.get(id));
        }
        variants = updated;
    }

    /**
     * Main has no parent to swap with, so it is rejected along with unknown names.
     */
    private void checkSwappable(String variantId) {
        if (variantId == null || !hasVariant(variantId))
            throw new IllegalArgumentException("Variant not found: " + variantId);
        if ("main".equals(variantId))
            throw new IllegalArgumentException("Cannot swap root variant");
    }

    /**
     * index is zero-based within the line's own storage; the MoveData is created when the slot has
     * none.
     */
    public void setMoveComment(String variant, int index, String comment) {
        TreeNode tree = variants.get(variant);
        if (tree == null)
            throw new IllegalArgumentException("Variant not found: " + variant);
        MoveData data = moveAnnotationsAt(variant, index);
        data.setComment(comment);
    }

    public void addMoveCode(String variant, int index, MoveCode code) {
        TreeNode tree = variants.get(variant);
        if (tree == null)
            throw new IllegalArgumentException("Variant not found: " + variant);
        MoveData data = moveAnnotationsAt(variant, index);
        data.addMoveCode(code);
    }

    /**
     * Lower-level than createVariant: an existing id returns silently, no markers are added, no
     * move is appended, moveNumber becomes the start number unchecked, and the result starts as
     * UNKNOWN.
     */
    public void addVariant(String id, String parent, int moveNumber) {
        if (hasVariant(id))
            return;
        if (id == null)
            throw new IllegalArgumentException("variantId is null");
        if (parent == null)
            parent = "main";
        if (id.equals(parent))
            throw new IllegalArgumentException("Variant [" + id + "] cannot have itself as parent");
        if (!hasVariant(parent))
            throw new IllegalArgumentException("Parent variant [" + parent + "] does not exist");

        TreeNode tree;
        if (gameType.getProperties().usesShortMoves())
            tree = new ShortTree(id, parent, moveNumber, GameResult.UNKNOWN);
        else
            tree = new ByteTree(id, parent, moveNumber, GameResult.UNKNOWN);
        variants.put(id, tree);
        variantIds.add(id);
    }

    /**
     * Compares site, score and, line by line by name, start number, packed values and MoveData;
     * other header fields, tags, analysis and the root position are not compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        VariantGame other = (VariantGame) obj;
        if (!Objects.equals(site, other.site))
            return false;
        if (!Objects.equals(getScore(), other.getScore()))
            return false;
        if (variants.size() != other.variants.size())
            return false;
        for (String id : variantIds) {
            TreeNode left = variants.get(id);
            TreeNode right = (TreeNode) other.variants.get(id);
            if (right == null)
                return false;
            if (left.size() != right.size())
                return false;
            if (left.getIndex() != right.getIndex())
                return false;
            for (int i = 0; i < left.size(); i++) {
                if (left.valueAt(i) != right.valueAt(i))
                    return false;
                if (!Objects.equals(left.getMove(i), right.getMove(i)))
                    return false;
            }
        }
        return true;
    }

    public GameSummary getSummary(){return null;}

    @Override
    public GameRecordBase toSimplestRepresentation() {
        return this;
    }

    /**
     * The same game as a GameTree: the header, the main line, then each line in tree order,
     * started at the move it replaces, with its result and the analysis.
     */
    @Override
    public GameTree asTree() {
        GameTree tree = new GameTree(gameType);
        tree.copyInfoFrom(this);
        tree.setMoves(getMainLine());
        for (String name : getVariantNameList()) {
            if ("main".equals(name))
                continue;
            List<MoveType> moves = getMoves(name);
            if (moves.isEmpty())
                continue;
            tree.createVariant(name, getStartNumber(name), getParent(name), moves.get(0), getResult(name));
            for (int i = 1; i < moves.size(); i++)
                tree.appendMove(name, moves.get(i));
        }
        tree.setAnalysis(analysis);
        return tree;
    }

    /**
     * Uses site, score and at most the first ten packed main-line values, all of which equals also
     * compares, so equal records get equal hashes.
     */
    @Override
    public int hashCode() {
        int hash = Objects.hash(site, getScore());
        TreeNode mainTree = variants.get("main");
        if (mainTree == null)
            return hash;
        for (int i = 0; i < cappedMoveCount(mainTree); i++) {
            hash = 31 * hash + mainTree.valueAt(i);
        }
        return hash;
    }

    private static int cappedMoveCount(TreeNode tree) {
        return Math.min(10, tree.size());
    }

    /**
     * Gives "round. white Vs. black", without the round prefix when there is none; a missing
     * player name appears as the text null through string concatenation.
     */
    @Override
    public String getTitle() {
        String white =getWhite();
        String black = getBlack();
        String round = getRound();
        String playerText = (round == null) ? "" : round + ". ";
        return playerText + white + " Vs. " + black;
    }
    /**
     * Without a white player it falls back to "-" or "source - site"; otherwise it shows site,
     * round and players, with missing players as empty text.
     */
    @Override
    public String toString() {
        if (white == null) {
            if (source == null)
                return "-";
            return source + " - " + site;
        }
        String white =getWhite();
        String black = getBlack();
        if (white == null)
            white = "";
        if (black == null)
            black = "";
        String round = getRound();
        String event = getSite();
        String playerText = (round == null) ? "" : round + ". ";
        String text = (event == null) ? "" : event + "- ";
        return text + playerText + white + " Vs. " + black;
    }

    public String toDebugString() {
        return describe(true, true);
    }

    /**
     * Debug text listing each line's parent, start, stored length, optional root and decoded
     * moves. A move the generator does not list, even with extras removed, is shown as XXX and not
     * applied, so later moves decode against the same position; a decoding failure also prints
     * XXX.
     */
    public String describe(boolean showRootPosition, boolean showInvalidAsMoveObject) {
        StringBuilder sb = new StringBuilder(4096);

        sb.append("Root position:\n");
        sb.append(getStartPosition()).append('\n');

        sb.append("Variants:\n");

        MoveFormatter formatter = gameType.getProperties().getMoveFormatter();
        FormatOptions opt = FormatOptions.DEFAULT;

        for (String var : getVariantNames()) {
            String parent = getParent(var);
            int start = getStartNumber(var);
            sb.append(var).append("  parent=").append(parent).append("  start=").append(start).append("  len=").append(variants.get(var) == null ? -1 : variants.get(var).size()).append('\n');

            GamePosition pos;
            try {
                pos = getRootPosition(var).copy();
            } catch (RuntimeException ex) {
                sb.append("  <failed to compute variant root position: ").append(ex.getClass().getSimpleName()).append(">\n");
                continue;
            }

            if (showRootPosition)
                sb.append("  root=").append(pos).append('\n');

            sb.append("  moves: ");
            TreeNode tree = variants.get(var);
            if (tree == null) {
                sb.append("<missing storage>\n");
                continue;
            }
            GameTypeFactory<?, ?, ?> factory = gameType.getFactory();
            MoveGenerator gen = factory.getMoveGenerator();
            for (int i = 0; i < tree.size(); i++) {
                String token;
                Move move;
                try {
                    int packed = tree.valueAt(i);
                    move = JalbeVio.GameRecord.MovePacker.unpackMove(packed, factory, gen, pos);
                    MoveData extras = tree.getMove(i);
                    if (extras != null)
                        move.setExtras(extras);

                    boolean legal;
                    try {
                        gen.start(pos);
                        legal = (gen.indexOf(move) >= 0);
                        // The retry drops the extras so only the move itself is compared.
                        if (!legal) {
                            //Retry with a copy of the move without extras
                            Move moveNoExtras = move.copy();
                            moveNoExtras.setExtras(null);
                            gen.start(pos);
                            legal = (gen.indexOf(moveNoExtras) >= 0);
                        }
                    } catch (RuntimeException ex) {
                        legal = false;
                    }
                    if (!legal) {
                        token = showInvalidAsMoveObject ? ("XXX(" + move + ")") : "XXX";
                    } else {
                        token = formatter.formatMove(move, pos, opt);
                        pos.apply(move);
                    }
                } catch (RuntimeException ex) {
                    token = "XXX";
                }
                sb.append(token);
                if (i + 1 < tree.size())
                    sb.append(' ');
            }
            sb.append('\n');
        }

        return sb.toString();
    }

    public void printDebug() {
        System.out.println(toDebugString());
    }

    /**
     * Same listing for an external map of move lists keyed by line name: parents and start numbers
     * come from this record, moves and lengths from the map. An illegal move is printed with its
     * ply, the position and up to 12 legal moves and is not applied; a null entry prints XXX.
     */
    public String describeVariantMap(Map<String, List<Move>> variantMap) {
        StringBuilder sb = new StringBuilder(8192);
        sb.append(getStartPosition()).append('\n');
        sb.append("Variants:\n");
        for (String variantId : getVariantNames()) {
            String parent = getParent(variantId);
            int start = getStartNumber(variantId);
            sb.append(variantId).append("  parent=").append(parent).append("  start=").append(start).append("  len=").append(variantMap.get(variantId) == null ? 0 : variantMap.get(variantId).size()).append('\n');
            GamePosition pos;
            try {
                pos = positionBeforeVariant(variantId, variantMap).copy();
            } catch (RuntimeException ex) {
                sb.append("  root=<failed: ").append(ex.getClass().getSimpleName()).append(">\n");
                continue;
            }
            sb.append("  root=").append(pos).append('\n');
            sb.append("  moves: ");
            List<Move> moves = variantMap.getOrDefault(variantId, List.of());
            for (int i = 0; i < moves.size(); i++) {
                Move move = moves.get(i);
                if (move == null) {
                    sb.append("XXX ");
                    continue;
                }
                boolean legal;
                try {
                    legal = pos.isLegalMove(move);
                    if (!legal) {
                        Move moveNoExtras = move.copy();
                        moveNoExtras.setExtras(null);
                        legal = pos.isLegalMove(moveNoExtras);
                    }
                } catch (RuntimeException ex) {
                    legal = false;
                }
                if (!legal) {
                    sb.append("XXX(").append(move).append(")");
                    sb.append(" {at ply ").append(i + 1).append(" pos=").append(pos).append(" legal=");
                    appendLegalMoves(sb, pos, 12);
                    sb.append("}");
                } else {
                    sb.append(move);
                    pos.apply(move);
                }
                if (i + 1 < moves.size())
                    sb.append(' ');
            }
            sb.append('\n');
        }
        return sb.toString();
    }

    /**
     * Map-based counterpart of getRootPosition: the position after move start - 1 along the
     * parent, taken from the map's lists.
     */
    private PositionType positionBeforeVariant(String variantId, Map<String, List<Move>> variantMap) {
        if (variantId == null || !hasVariant(variantId) || "main".equals(variantId))
            return (PositionType) rootPosition.copy();
        String parentId = getParent(variantId);
        int start = getStartNumber(variantId);
        if (parentId == null || start <= 1)
            return (PositionType) rootPosition.copy();
        return positionAtMoveNumber(parentId, start - 1, variantMap);
    }

    /**
     * Applies map moves 1 to moveNumber along the line's path to a root copy; 0 or less returns
     * the root copy.
     */
    private PositionType positionAtMoveNumber(String variantId, int moveNumber, Map<String, List<Move>> variantMap) {
        GamePosition pos = rootPosition.copy();
        if (moveNumber <= 0)
            return (PositionType) pos;
        for (int i = 1; i <= moveNumber; i++) {
            Move move = moveAtNumber(variantId, i, variantMap);
            pos.apply(move);
        }
        return (PositionType) pos;
    }

    /**
     * Returns a copy so that applying it leaves the map's move unchanged.
     */
    private Move moveAtNumber(String variantId, int absoluteMoveNumber, Map<String, List<Move>> variantMap) {
        if (absoluteMoveNumber <= 0)
            throw new IllegalArgumentException("absoluteMoveNumber <= 0");
        if (!hasVariant(variantId))
            variantId = "main";
        MoveLocation loc = locateMoveInMap(variantId, absoluteMoveNumber, variantMap);
        List<Move> list = variantMap.get(loc.variant);
        if (list == null || loc.index < 0 || loc.index >= list.size())
            throw new IllegalArgumentException("Illegal move nr most be in the range [1-" + getVariantMoveCount(variantId) + "]");
        return list.get(loc.index).copy();
    }

    /**
     * Prints at most limit moves in brackets, adding ", ..." when more exist; a failure while
     * listing prints the exception's class name instead.
     */
    private void appendLegalMoves(StringBuilder sb, GamePosition pos, int limit) {
        try {
            List<? extends Move> moves = pos.getMoves();
            sb.append('[');
            for (int i = 0; i < cappedSize(limit, moves); i++) {
                if (i > 0)
                    sb.append(", ");
                sb.append(moves.get(i));
            }
            if (moves.size() > limit)
                sb.append(", ...");
            sb.append(']');
        } catch (RuntimeException ex) {
            sb.append("<failed: ").append(ex.getClass().getSimpleName()).append(">");
        }
    }

    private static int cappedSize(int limit, List<? extends Move> moves) {
        return Math.min(limit, moves.size());
    }

    /**
     * Ply-by-ply trace of one line from the map that stops at the first illegal move with a sample
     * of legal moves. maxPlies of 0 or less prints every ply, and maxLegalMoves of 0 or less uses
     * 12.
     */
    public String describeVariant(String variantId, Map<String, List<Move>> variantMap, int maxPlies, int maxLegalMoves) {
        StringBuilder sb = new StringBuilder(8192);
        sb.append("Variant ").append(variantId).append(" parent=").append(getParent(variantId)).append(" start=").append(getStartNumber(variantId)).append('\n');

        GamePosition pos;
        try {
            pos = positionBeforeVariant(variantId, variantMap).copy();
        } catch (RuntimeException ex) {
            sb.append("  root=<failed to compute: ").append(ex.getClass().getSimpleName()).append(">\n");
            return sb.toString();
        }

        sb.append("  root=").append(pos).append('\n');
        List<Move> moves = variantMap.getOrDefault(variantId, List.of());
        int limit = (maxPlies <= 0) ? moves.size() : maxPlies;
        int n = Math.min(limit, moves.size());
        for (int i = 0; i < n; i++) {
            Move move = moves.get(i);
            sb.append("  ply ").append(i + 1).append(" pos=").append(pos).append('\n');
            sb.append("    move=").append(move).append('\n');
            boolean legal;
            try {
                legal = pos.isLegalMove(move);
                if (!legal) {
                    Move moveNoExtras = move.copy();
                    moveNoExtras.setExtras(null);
                    legal = pos.isLegalMove(moveNoExtras);
                }
            } catch (RuntimeException ex) {
                legal = false;
            }
            if (!legal) {
                sb.append("    !!! ILLEGAL -> XXX\n");
                sb.append("    legalMovesSample=");
                appendLegalMoves(sb, pos, (maxLegalMoves <= 0) ? 12 : maxLegalMoves);
                sb.append('\n');
                break;
            }
            pos.apply(move);
        }
        return sb.toString();
    }

    /**
     * Maps an absolute move number read along a line to the line that stores it and a zero-based
     * index there, trying the line and then each parent in turn. Example: line "1" starts at 5
     * with 3 moves; move 6 gives ("1", 1), move 3 gives ("main", 2). With no covering line it
     * returns main and num - 1, which getMove and similar callers reject in their bounds check.
     */
    private MoveLocation locateMove(String variant, int num) {
        if (num <= 0)
            throw new IllegalArgumentException("Illegal move number must be higher than 0");
        if (!hasVariant(variant))
            variant = "main";
        String current = variant;
        // Walk up the parent chain until the variant holding the move is found
        while (current != null) {
            TreeNode tree = variants.get(current);
            if (tree == null)
                throw new IllegalStateException("Variant storage missing: " + current);
            int offset = num - tree.getIndex();
            if (offset >= 0 && offset < tree.size())
                return new MoveLocation(current, offset);
            current = tree.getAnnotation();
        }
        return new MoveLocation("main", num - 1);
    }

    /**
     * Same walk as locateMove, but line sizes come from the map's lists, and a line missing from
     * the map counts as empty.
     */
    private MoveLocation locateMoveInMap(String variant, int absoluteMoveNumber, Map<String, List<Move>> variantMap) {
        if (absoluteMoveNumber <= 0)
            throw new IllegalArgumentException("absoluteMoveNumber <= 0");
        if (!hasVariant(variant))
            variant = "main";
        String current = variant;
        while (current != null) {
            TreeNode tree = variants.get(current);
            int startNr = tree.getIndex();
            List<Move> list = variantMap.get(current);
            int size = (list == null) ? 0 : list.size();
            int offset = absoluteMoveNumber - startNr;
            if (offset >= 0 && offset < size)
                return new MoveLocation(current, offset);
            current = tree.getAnnotation();
        }
        return new MoveLocation("main", absoluteMoveNumber - 1);
    }
    //Writes this game to standard output using the game type's file format

    public void printGame() {
        BaseFileFormat format = gameType.createFileFormat(FileFormatLocalization.empty());
        TextWriter o = new TextWriter(System.out, 80);
        GameCollection collection = new GameCollection(List.of(this));
        format.writeCollection(collection, o, false, true, false);
    }
    /**
     * Both copy methods return the result of copy().
     */
    @Override
    public GameRecordBase copyAsBase() {
        return copy();
    }

    @Override
    public GameInfo copyGame() {
        return copy();
    }

    /**
     * @return an iterator over the positions of this game.
     */
    @Override
    public Iterator iterator() {
        return getPositionIterator();
    }
}
