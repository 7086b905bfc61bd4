/*
 * Runs the program as a text console. run checks the game argument, loads the saved settings and
 * language, and builds the context, event thread and session; on the event thread it opens an
 * empty collection and loads the opening book, repertoire, reviews, notes and endgame database,
 * then starts the engine off that thread. readCommands takes one line at a time, hands the command
 * to execute on the event thread, and waits for it and for any pending endgame lookup before
 * reading on. The finally block shuts the session down and saves the settings however the run
 * ends.
 */
package JalbeVio;

import JalbeVio.Endgame.Database.AbstractDatabase;
import JalbeVio.Endgame.Database.DatabaseStatus;
import JalbeVio.Engine.EngineFactory;
import JalbeVio.Engine.GameAnalyzer;
import JalbeVio.Engine.UnlimitedSearchLimits;
import JalbeVio.Engine.limits.SearchLimit;
import JalbeVio.FileHandling.FileFormat.BaseFileFormat;
import JalbeVio.Engine.limits.TimeControl;
import JalbeVio.Engine.search.SearchFilter;
import JalbeVio.FileHandling.FileFormat.HTMLFileFormat;
import JalbeVio.FileHandling.FileFormatLocalization;
import JalbeVio.FileHandling.FileOperations;
import JalbeVio.GameRecord.GameCollection;
import JalbeVio.GameRecord.GameFilter;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.analysis.JudgedMove;
import JalbeVio.GameRecord.analysis.MoveAnnotator;
import JalbeVio.GameRecord.analysis.MoveJudge;
import JalbeVio.GameRecord.analysis.MoveStatistics;
import JalbeVio.GameRecord.analysis.MoveStatistics.CriticalMove;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameRecord.Move.AmbiguousMoveException;
import JalbeVio.GameRecord.Move.IllegalMoveException;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveCode;
import JalbeVio.GameRecord.Move.MoveCodeTable;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.notation.FormatOptions;
import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.GameTypes.EcoEntry;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.Chess.PieceValues;
import JalbeVio.GameTypes.checkers.EvalRounding;
import JalbeVio.GameTypes.checkers.NnueGate;
import JalbeVio.GameTypes.checkers.NnueWeights;
import JalbeVio.OpeningBook.BookEntry2;
import JalbeVio.OpeningBook.OpeningBook;
import JalbeVio.OpeningBook.OpeningPolicy;
import JalbeVio.OpeningBook.Repertoire;
import JalbeVio.OpeningBook.RepertoireSrs;
import JalbeVio.OpeningBook.UserBookStore;
import JalbeVio.Settings.BoardGameLocalization;
import JalbeVio.Settings.BoardGameSettings;
import JalbeVio.Settings.GameSettings;
import JalbeVio.clock.GameClock;
import JalbeVio.context.endgame.DownloadListener;
import JalbeVio.context.endgame.EndgameDatabaseDownloadSpec;
import JalbeVio.context.endgame.EndgameDatabaseDownloader;
import JalbeVio.context.endgame.EndgameDatabaseFile;
import JalbeVio.context.endgame.EndgameDatabaseTarget;
import JalbeVio.model.ServerAddress;
import JalbeVio.model.GameCursor;
import JalbeVio.session.AnalysisLease;
import JalbeVio.session.BoardGameSession;
import JalbeVio.session.ModelWorker;
import JalbeVio.session.OnlineGameRules;
import JalbeVio.session.ReplyHandle;
import JalbeVio.session.StartupEngineHolder;

import ApplicationFramework.LanguagePacks;

import CommonLibrary.Functions.Logger2;
import CommonLibrary.WeightedMoves;
import CommonLibrary.options.DefaultOptions;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

/**
 * The program's start: {@code java -Dboardgames.root=ROOT JalbeVio.Main GAME [ROOT]} opens a session on
 * an empty collection of the game (chess, checkers, draughts, othello, xiangqi) and reads typed
 * commands, one a line, each handed to the session or the class that does its job.
 */
public final class Main
{
	/**
	 * Printed as it stands by help; the command words in it are the ones the switch in execute
	 * accepts.
	 */
	static final String HELP = String.join("\n",
		"new                      start a new game",
		"move MOVE                play a move in the game's notation",
		"show                     show the position",
		"moves                    list the legal moves",
		"back | forward | first | last",
		"variations               list the variations at this move",
		"variation NAME           select a variation",
		"promote | delete         promote / delete the selected variation",
		"name NAME                answer the prompt for a new variation's name",
		"comment TEXT             comment the current move",
		"symbol S                 add / remove a symbol of the current move (! ? !! ?? !? ?! or $1..$138)",
		"title TEXT               set the game's title at ply 0, the current move's comment elsewhere",
		"swap                     swap the two players' names",
		"cut | cut last           remove the moves after the current one / the last move of the line",
		"setup POSITION           restart the game from a position in the game's notation (FEN)",
		"next | previous          select the next / previous game (wrapping)",
		"add FILE                 add the games of FILE to the collection",
		"merge N M ...            merge games M ... into game N as variations where they leave its moves",
		"result Light|Dark|Drawn|?  set the result of the line (the winner's colour)",
		"load FILE | save FILE    load / save a collection (load alone lists the recent files)",
		"export FILE TEMPLATE     export the collection as HTML from a template",
		"games                    list the collection",
		"select N                 select game N",
		"sort name|date|result|event|year|round|title|moves",
		"filter white|black|event|site|opening TEXT",
		"main                     show the main collection again",
		"engine                   let the engine move (and answer your moves)",
		"engines | engine NAME    list the engines (built in, and ROOT/GAME/Engines/Setup/engines.setup) / choose one",
		"level [N|NAME]           list the engine levels / choose one (CLASSICAL, RAPID, BLITZ run the clock)",
		"analyse                  analyse the shown positions",
		"annotate                 analyse the shown game with the engine: annotate its moves, list the critical and judged moves",
		"clock [start|stop]       show / start / stop the clocks",
		"book [FILE]              the opening book's moves and weights here / build the book from FILE's games",
		"bookgames [N]            list the book's games that reach this position / show game N of them",
		"search player|event|site TEXT  show the book's games of a player (either side), event or site (main returns)",
		"repertoire [add]         whether the position is in the repertoire / add the line up to here",
		"review [pass|fail]       whether the repertoire position is due, when next, how many are due / record a review",
		"note [TEXT|mark|remove]  the position's note / set it / mark the position / remove note and mark",
		"endgame [N]              look the position up in the endgame database / choose database selection N first (0 = none)",
		"download                 download the chosen selection's missing endgame tables (from -Dboardgames.sync.folder) and reopen the database",
		"slice first|previous|next|last  restart the game from that position of the shown position's endgame slice",
		"puzzle [N|FILE]          open puzzle N / load the puzzles of FILE (main leaves them)",
		"draw accept|decline      answer a draw offer",
		"language [NAME]          the language chosen / choose ROOT/GAME/Languages/NAME.language (from the next start)",
		"nnue FILE                checkers: load NNUE weights (CHNN file) and evaluate through them",
		"online                   take a seat at the play server's table for this game (a development build, -Dboardgames.development=true, finds it at -Donlineplay.host, -Donlineplay.port)",
		"online status|draw|abort|resign  the table, panel and buttons / offer a draw / abort / resign",
		"help | quit");

	/** Moves with their annotations as "??", "?!". */
	static final FormatOptions NAMED_SHAPES = new FormatOptions(false, true, true);

	/**
	 * The session the commands act on; execute reaches it on the event thread.
	 */
	private final BoardGameSession session;
	private final TerminalContext context;
	/**
	 * Runs startup, every command and shutdown through invokeAndWait.
	 */
	private final EventThread events;
	/**
	 * All command output goes here, and readCommands flushes it after each command.
	 */
	private final PrintStream out;
	/** the puzzles that "puzzle FILE" loaded, kept when the book changes */
	private GameCollection puzzles;
	/** the lookup after the last reopen of the endgame database, which the next command waits for */
	private CompletableFuture<Void> lookedUp = CompletableFuture.completedFuture(null);

	private Main(BoardGameSession session, TerminalContext context, EventThread events, PrintStream out)
	{
		this.session = session;
		this.context = context;
		this.events = events;
		this.out = out;
	}

	public static void main(String[] args) throws Exception
	{
		// The result of run becomes the exit status: 2 for a usage error, 0 otherwise.
		System.exit(run(args, System.in, System.out));
	}

	/** Runs the program on the given streams; returns the exit status. */
	public static int run(String[] args, InputStream in, PrintStream out) throws Exception
	{
		// Exactly one or two arguments are accepted; any other count, or an unknown game name,
		// leads to the usage line.
		GameType gameType = args.length == 1 || args.length == 2 ? gameType(args[0]) : null;
		if (gameType == null)
		{
			out.println("usage: java -Dboardgames.root=ROOT JalbeVio.Main chess|checkers|draughts|othello|xiangqi [ROOT]");
			return 2;
		}
		// A root given after the game type stands for -Dboardgames.root, which GameSettings reads.
		if (args.length == 2) System.setProperty("boardgames.root", args[1]);
		// Created after the property is set, so a root given on the command line is the one whose
		// paths are used.
		GameSettings paths = new GameSettings(gameType);
		BoardGameSettings settings = new BoardGameSettings(gameType);
		// What the last run chose (ROOT/GAME/Game.settings); saved again at the end.
		settings.loadFile(paths.settingsFile, false);
		BoardGameLocalization localization = new BoardGameLocalization();
		// Prints which language was loaded, or why the built-in texts stay.
		out.println(loadLanguage(paths, settings, localization));
		ModelWorker worker = new ModelWorker();
		EventThread events = new EventThread("board-games-events");
		TerminalContext context = new TerminalContext(gameType, paths, settings, localization, events, worker, out);
		BoardGameSession session = new BoardGameSession(context);
		context.attach(session);
		Main main = new Main(session, context, events, out);
		try
		{
			// A one-element array carries the holder out of the lambda, since a captured local
			// must be effectively final.
			StartupEngineHolder[] startup = new StartupEngineHolder[1];
			events.invokeAndWait(() -> {
				GameCollection collection = new GameCollection();
				session.openSession(collection, collection);
				// The opening book that "book FILE" built under ROOT is opened; no puzzles yet; the
				// repertoire, its reviews and the user's notes are read from the user folder.
				OpeningBook book = Files.isRegularFile(paths.openingBookPath.resolve("xad.content")) ? OpeningBook.open(gameType, paths.openingBookPath) : null;
				// The folder is created before the loaders below read their files from it.
				Path user = paths.userContentDir;
				user.toFile().mkdirs();
				Repertoire repertoire = new Repertoire();
				repertoire.load(context, user.resolve("Repertoire.games"));
				RepertoireSrs reviews = RepertoireSrs.forGameTypeAndFile(gameType, user.resolve("Repertoire.srs"));
				reviews.load(context, user.resolve("Repertoire.srs"));
				UserBookStore notes = new UserBookStore();
				notes.load(context, user.resolve("UserBook.games"), user.resolve("UserBookMarked.games"));
				// The second argument, the puzzles, stays null until "puzzle FILE" loads some.
				session.setContent(book, null, notes, repertoire, reviews);
				DatabaseStatus status = session.openEndgameDatabase();
				// A failed database open is reported but does not stop startup.
				if (status != DatabaseStatus.SUCCESS) context.publish(status);
				startup[0] = session.prepareStartup();
			});
			// The engine is built here, off the event thread, and committed on it.
			if (startup[0] != null) startup[0].start();
			// Runs after the engine start above, back on the event thread, so the engine is
			// committed where the session's other state is changed.
			events.invokeAndWait(session::finishStartup);
			out.println(gameType.getName() + " - type help for the commands");
			main.readCommands(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
		}
		finally
		{
			// Also runs when reading commands throws, so the session is shut down and the settings
			// are saved on every way out.
			events.invokeAndWait(() -> session.shutdown(true));
			events.close();
			context.close();
			try
			{
				settings.saveFile(paths.settingsFile);
			}
			catch (IOException e)
			{
				// A failed save is only reported, and run still returns 0.
				out.println("settings not saved: " + e);
			}
		}
		return 0;
	}

	/** Loads the language the settings name; without one, or when its file can't be read, the built-in texts stay. */
	private static String loadLanguage(GameSettings paths, BoardGameSettings settings, BoardGameLocalization localization)
	{
		String language = settings.LANGUAGE.getValue();
		// An empty setting means no language was chosen, so no file is read.
		if (language.isEmpty()) return "built-in texts: no language chosen (language NAME chooses one)";
		try
		{
			localization.load(new LanguagePacks(paths.languagesDir, language), null);
			return "language " + language;
		}
		catch (UncheckedIOException e)
		{
			// Only an unchecked I/O failure is turned into a message; other failures while loading
			// propagate to run.
			return "built-in texts: language " + language + " not loaded (" + e.getCause() + ")";
		}
	}

	static GameType gameType(String name)
	{
		// Lowercased first, so "Chess" and "CHESS" choose chess as well.
		switch (name.toLowerCase())
		{
			case "chess": return GameType.chess;
			case "checkers": return GameType.checkers;
			case "draughts": return GameType.draughts;
			case "othello": return GameType.othello;
			case "xiangqi": return GameType.xiangqi;
			default: return null;
		}
	}

	private void readCommands(BufferedReader in) throws Exception
	{
		String line;
		// Reads until the stream ends, so the end of input quits just as "quit" does.
		while ((line = in.readLine()) != null)
		{
			line = line.trim();
			if (line.isEmpty()) continue;
			// Splits at the first run of blanks: "move  e2 e4" gives the command "move" and the
			// rest "e2 e4"; a single word leaves the rest empty.
			String[] words = line.split("\\s+", 2);
			String command = words[0].toLowerCase();
			String rest = words.length > 1 ? words[1] : "";
			// Returns before anything else runs; shutdown happens in the finally block of run.
			if (command.equals("quit") || command.equals("exit")) return;
			try
			{
				// A failure reported as InvocationTargetException is printed with its cause, and
				// reading goes on with the next line.
				events.invokeAndWait(() -> execute(command, rest));
				// Waits for the lookup that a reopen scheduled, so its output appears before the
				// next command is read; otherwise lookedUp is already complete.
				lookedUp.join();
			}
			catch (InvocationTargetException e)
			{
				out.println(command + " failed: " + e.getCause());
			}
			out.flush();
		}
	}

	/** Runs one command on the event thread. */
	private void execute(String command, String rest)
	{
		// Command words arrive lowercased; "analyse" and "analyze" share a case, and anything
		// unmatched gets the unknown-command line.
		switch (command)
		{
			case "help": out.println(HELP); break;
			case "new": session.addGame(session.createNextGame()); show(); break;
			case "move": move(rest); break;
			case "show": show(); break;
			case "moves": moves(); break;
			case "back": session.goBack(); show(); break;
			case "forward": session.goForward(); show(); break;
			case "first": session.goToStart(); show(); break;
			case "last": session.goToEnd(); show(); break;
			// At ply 0 there is no move to branch at, so only the current line's name is listed.
			case "variations": out.println(session.getPly() == 0 ? List.of(session.getVariantName()) : session.getVariantsAt(session.getPly())); break;
			case "variation": session.selectVariant(rest); show(); break;
			case "promote": out.println(session.promoteCurrentVariant() ? "promoted" : "the main line stays"); break;
			case "delete": session.deleteCurrentVariant(); show(); break;
			case "name": answerPrompt(rest); break;
			case "comment": out.println(session.setComment(session.getPly(), rest, true) ? "commented" : "no move to comment"); break;
			case "symbol": symbol(rest); break;
			case "title": session.setAnnotationAt(session.getPly(), rest); out.println(session.getPly() == 0 ? "title: " + session.getGame().getEvent() : "commented"); break;
			case "swap": session.swapPlayers(true, session.getGame().getWhite(), session.getGame().getBlack()); out.println(session.getGame().getWhite() + " - " + session.getGame().getBlack()); break;
			// "cut last" removes the line's last move; any other text cuts everything after the
			// current ply.
			case "cut": out.println((rest.equals("last") ? session.deleteLastMove() : session.deleteMovesFrom(session.getPly())) ? "cut" : "nothing to cut"); show(); break;
			case "setup": setup(rest); break;
			case "next": session.nextGame(); show(); break;
			case "previous": session.previousGame(); show(); break;
			case "add": add(rest); break;
			case "merge": merge(rest); break;
			case "result": session.setResult(GameResult.fromName(rest)); out.println("result: " + session.getCurrentResult()); break;
			case "load": load(rest); break;
			case "save": save(rest); break;
			case "export": export(rest); break;
			case "games": games(); break;
			case "select": session.selectGame(Integer.parseInt(rest)); show(); break;
			case "sort": sort(rest); break;
			case "filter": filter(rest); break;
			case "main": session.returnToMainRecord(); games(); break;
			// A bare "engine" asks for an engine move; with a name it only stores that name in the
			// settings, without checking it against the list of engines.
			case "engine": if (rest.isEmpty()) play(); else context.getSettings().ENGINE.setString(rest); break;
			case "engines": engines(); break;
			case "level": level(rest); break;
			case "analyse": case "analyze": analyse(); break;
			case "annotate": annotate(); break;
			case "clock": clock(rest); break;
			case "book": book(rest); break;
			case "bookgames": bookGames(rest); break;
			case "search": search(rest); break;
			case "repertoire": repertoire(rest); break;
			case "review": review(rest); break;
			case "note": note(rest); break;
			case "endgame": endgame(rest); break;
			case "download": download(); break;
			case "slice": slice(rest); break;
			case "puzzle": puzzle(rest); break;
			case "draw": draw(rest); break;
			case "language": language(rest); break;
			case "nnue": nnue(rest); break;
			case "online": online(rest); break;
			default: out.println("unknown command " + command + " (help lists them)");
		}
	}

	private void move(String text)
	{
		// Taken before the move, so parsing and the legality test use the position the move starts
		// from.
		GamePosition position = session.getPositionNow();
		Move move;
		try
		{
			move = session.getGameType().getProperties().getMoveFormatter().parseMove(text, position);
		}
		catch (IllegalMoveException | AmbiguousMoveException | IllegalArgumentException e)
		{
			out.println("illegal move " + text + ": " + e.getMessage());
			return;
		}
		// A parser that returns null and a parsed move the position rejects get the same message.
		if (move == null || !position.isLegalMove(move))
		{
			out.println("illegal move " + text + ": not a legal move in this position");
			return;
		}
		// In a puzzle the move is judged against the puzzle instead of being played into the game,
		// and the player's turn is synced afterwards.
		if (session.isPuzzleRecordActive())
		{
			out.println("puzzle: " + session.checkPuzzleMove(move));
			session.syncPlayerTurn();
		}
		else session.handleUserMove(move, true);
		show();
	}

	private void show()
	{
		GamePosition position = session.getPositionNow();
		out.println("game " + session.getGameIndex() + ", " + session.getVariantName() + ", ply " + session.getPly()
			+ ": " + position.formatNotation(false));
		out.println(session.describePosition(position) + " to move; result " + session.getCurrentResult());
		// A game without a known opening yields null and prints no opening line.
		EcoEntry opening = session.getGameType().getProperties().getEcoEntry(session.getGame());
		if (opening != null) out.println("opening: " + opening);
	}

	private void moves()
	{
		GamePosition position = session.getPositionNow();
		MoveFormatter formatter = session.getGameType().getProperties().getMoveFormatter();
		StringBuilder line = new StringBuilder();
		// Each candidate is formatted in the current position; with no candidates an empty line is
		// printed.
		for (Move move : session.getCandidateMoves())
		{
			line.append(formatter.formatMove(move, position, FormatOptions.DEFAULT)).append(' ');
		}
		out.println(line.toString().trim());
	}

	private void symbol(String text)
	{
		// The symbols the reader knows: the suffixes !, ?, !!, ??, !?, ?! and $n, as the game type's move codes name them.
		int code = text.matches("\\$\\d{1,3}") ? Integer.parseInt(text.substring(1))
			: BaseFileFormat.suffixCode(ByteBuffer.wrap(text.getBytes(StandardCharsets.ISO_8859_1)), 0, text.length());
		// "$n" gives n directly, so "$14" is code 14; other text goes through suffixCode over its
		// ISO-8859-1 bytes, and a code of 0 or less yields no symbol.
		MoveCode symbol = code > 0 ? new MoveCodeTable(session.getGameType().getProperties().getMoveCodes()).getCode(code) : null;
		// The symbol toggles: adding is tried first and, when that changes nothing, removing.
		if (symbol == null) out.println("no symbol " + text + " (! ? !! ?? !? ?! or $1..$138)");
		else if (session.setSymbol(session.getPly(), symbol, true)) out.println("symbol " + symbol + " added");
		else if (session.setSymbol(session.getPly(), symbol, false)) out.println("symbol " + symbol + " removed");
		else out.println("no move for a symbol");
	}

	private void setup(String text)
	{
		GamePosition position;
		try
		{
			position = session.getGameType().getFactory().parsePosition(text.trim());
		}
		catch (RuntimeException e)
		{
			// A parse failure is reported and leaves the game as it was.
			out.println("no position " + text + ": " + e.getMessage());
			return;
		}
		// A parser may answer null, as the files' FEN tags are read: the text is no position.
		if (position == null) out.println("no position " + text);
		else session.setStartPosition(position);
		// The position is shown even when setup failed, so the game still in place is visible.
		show();
	}

	private void add(String file)
	{
		GameCollection games = FileOperations.loadGameChecked(new File(file), context.getFileFormat(), context.getLocalization(), context, true, false);
		// A null collection means the load failed, and nothing is added.
		if (games == null) return;
		// Collection indices start at 1, so the loop runs from 1 to size inclusive.
		for (int i = 1; i <= games.size(); i++) session.appendGame(games.getGame(i));
		games();
	}

	private void merge(String numbers)
	{
		GameCollection collection = session.getGameRecord();
		List<GameRecordBase> games = new ArrayList<>();
		// The LinkedHashSet drops repeated numbers but keeps their order, so "3 5 3" becomes 3, 5
		// and game 3 stays the target.
		for (String number : new LinkedHashSet<>(List.of(numbers.trim().split("\\s+"))))
		{
			// Allowing at most nine digits keeps parseInt within int range; a number outside 1 to
			// size stops the whole merge before anything changes.
			if (!number.matches("\\d{1,9}") || Integer.parseInt(number) < 1 || Integer.parseInt(number) > collection.size())
			{
				out.println("merge N M ... (game numbers 1-" + collection.size() + ")");
				return;
			}
			games.add(collection.getGame(Integer.parseInt(number)));
		}
		// At least two distinct games are needed: the target and one game to merge into it.
		if (games.size() < 2)
		{
			out.println("merge N M ... (game numbers 1-" + collection.size() + ")");
			return;
		}
		List<GameRecordBase> merged = collection.removeMatching(games);
		// A game merges when it shares the first moves of game N and then leaves them.
		out.println("merged " + merged.size() + " of " + (games.size() - 1) + " games into game " + numbers.trim().split("\\s+")[0]);
		if (merged.isEmpty()) return;
		session.markChanged();
		// The target is looked up again by object, since removing the merged games can shift its
		// number.
		session.selectGame(collection.indexOf(games.getFirst()));
		games();
	}

	private void answerPrompt(String name)
	{
		// The open question, if there is one, is taken from the context and answered with the rest
		// of the line.
		ReplyHandle prompt = context.takePrompt();
		if (prompt == null) out.println("no question is open");
		else
		{
			prompt.reply(name);
			show();
		}
	}

	private void load(String file)
	{
		if (file.isEmpty())
		{
			// Lists up to ten recent files, stopping at the first empty slot.
			for (int i = 1; i <= 10 && !context.getSettings().getLastFile(i).getValue().isEmpty(); i++)
				out.println(i + ": " + context.getSettings().getLastFile(i).getValue());
			return;
		}
		// Run here, so the loaded collection is shown before the next command is read.
		FileOperations.openLoadTask(new File(file), context.getFileFormat(), DefaultOptions.create(), context, false, true).run();
	}

	private void save(String file)
	{
		GameCollection collection = session.getGameRecord();
		// The path is set before saving, so the collection keeps the new path even when the save
		// fails.
		collection.setPath(Path.of(file));
		boolean saved = FileOperations.save(collection, context.getFileFormat(), context.getLocalization(), context);
		// Only a successful save enters the list of recent files.
		if (saved) context.getSettings().setRecentFile(collection.getPath().toAbsolutePath());
		out.println(saved ? "saved " + collection.getPath() : "not saved");
	}

	private void export(String rest)
	{
		// Exactly two words are expected: the output file, then the template.
		String[] files = rest.split("\\s+");
		if (files.length != 2)
		{
			out.println("export FILE TEMPLATE");
			return;
		}
		HTMLFileFormat html = new HTMLFileFormat(session.getGameType(), session.recordFactory,
			FileFormatLocalization.local(context.getLocalization()), Path.of(files[1]));
		boolean exported = FileOperations.exportHtml(session.getGameRecord(), new File(files[0]), context.getFileFormat(),
			html, context.getLocalization(), context, null);
		out.println(exported ? "exported " + files[0] : "not exported");
	}

	private void games()
	{
		GameCollection collection = session.getGameRecord();
		for (int i = 1; i <= collection.size(); i++)
		{
			// The selected game is marked with "* "; numbers start at 1, like the session's game
			// index.
			out.println((i == session.getGameIndex() ? "* " : "  ") + i + ": " + collection.getGame(i).getTitle());
		}
	}

	private void sort(String field)
	{
		GameCollection collection = session.getGameRecord();
		switch (field)
		{
			case "name": collection.sortByName(true); break;
			case "date": collection.sortByDate(true); break;
			case "result": collection.sortByResult(true); break;
			case "event": collection.sortByEvent(true); break;
			case "year": collection.sortByYear(true); break;
			case "round": collection.sortByRound(true); break;
			case "title": collection.sortByTitle(true); break;
			case "moves": collection.sortByMoveCount(true); break;
			// An unknown field returns before the collection is resent, so nothing changes.
			default: out.println("sort name|date|result|event|year|round|title|moves"); return;
		}
		// Resent after sorting so the session's view follows the new order.
		session.resendCollection();
		games();
	}

	private void filter(String rest)
	{
		// The first word names the field, and the rest of the line, blanks included, is the text.
		String[] words = rest.split("\\s+", 2);
		if (words.length != 2)
		{
			out.println("filter white|black|event|site|opening TEXT");
			return;
		}
		GameFilter filter = new GameFilter();
		switch (words[0])
		{
			case "white": filter.setWhitePlayer(words[1]); break;
			case "black": filter.setBlackPlayer(words[1]); break;
			case "event": filter.setEvent(words[1]); break;
			case "site": filter.setSite(words[1]); break;
			case "opening": filter.setOpening(words[1]); break;
			default: out.println("filter white|black|event|site|opening TEXT"); return;
		}
		// The whole argument text is handed on as well, together with the filter.
		GameCollection found = session.getGameRecord().filter(filter, rest, context.getPaths().gamesDir);
		session.showCollection(found);
		games();
	}

	private void level(String rest)
	{
		List<SearchLimit> levels = SearchLimit.getLevels(false);
		// Matches the 1-based number or the level's name, ignoring case; when the rest is empty
		// the loop is skipped and the levels are only listed.
		for (int i = 0; i < levels.size() && !rest.isEmpty(); i++)
		{
			if (rest.equals(String.valueOf(i + 1)) || rest.equalsIgnoreCase(levels.get(i).toString()))
				context.getSettings().LEVEL.set(levels.get(i));
		}
		for (int i = 0; i < levels.size(); i++)
		{
			// The current level is found by identity, so the marker appears only when LEVEL holds
			// one of the listed objects.
			out.println((levels.get(i) == context.getSettings().LEVEL.get() ? "* " : "  ") + (i + 1) + ": " + levels.get(i));
		}
	}

	private void engines()
	{
		GameType gameType = session.getGameType();
		// Lists the engines built from the setup file's entries and marks the one whose name the
		// ENGINE setting holds.
		for (Object factory : gameType.createEngines(gameType.findEngineEntries(context.getPaths().enginesSetupFile())))
		{
			String name = ((EngineFactory) factory).getName();
			out.println((name.equals(context.getSettings().ENGINE.getText()) ? "* " : "  ") + name);
		}
	}

	private void play()
	{
		// The session's switch to play stops an analysis and hands the engine its play options; play
		// goes on from the shown position.
		if (context.getSettings().MODE.get() != AppMode.PLAY)
		{
			GameCursor shown = session.getCursor();
			session.startPlay();
			session.setCursor(shown);
		}
		// The play flags are reset on every call, also when play was already on.
		session.resetPlayFlags();
		session.requestEngineMove();
		out.println(session.isEngineReady() ? "engine thinking" : "the engine moves once it is ready");
	}

	private void analyse()
	{
		// The session's switch out of play stops the play search; the engine is handed its analysis
		// options, and the analysis waits for it.
		if (context.getSettings().MODE.get() == AppMode.PLAY) session.startOrganize();
		// startOrganize runs first, while MODE still says PLAY, and only then is analysis mode
		// set.
		context.getSettings().MODE.set(AppMode.ANALYSIS);
		session.resetPlayFlags();
		session.resetHandOver();
		session.requestEngineMove();
		out.println("analysing");
	}

	private void annotate()
	{
		// The shown game, line and ply are saved so the finally block can return the view to them
		// after the analysis has moved through the game.
		GameRecordBase game = session.getGame();
		String line = session.getVariantName();
		int ply = session.getPly();
		// Only the current game is selected; getGameIndex counts from 1 and the array from 0.
		boolean[] selection = new boolean[session.getGameCount()];
		selection[session.getGameIndex() - 1] = true;
		// The game analysis takes the engine through the session's lease; out of play, so no
		// analysed move is played.
		AnalysisLease lease = session.startAnalysis();
		// Without a lease there is no engine, so nothing is analysed or annotated.
		if (lease == null)
		{
			out.println("no engine is ready to analyse with");
			return;
		}
		if (context.getSettings().MODE.get().usesEngine()) session.startOrganize();
		BoardGameSettings settings = context.getSettings();
		// A time-control level would run the clock, so the analysis level takes its place for
		// annotation.
		SearchLimit level = settings.LEVEL.get() instanceof TimeControl ? settings.ANALYSE_LEVEL.get() : settings.LEVEL.get();
		GameType gameType = session.getGameType();
		MoveFormatter formatter = gameType.getProperties().getMoveFormatter();
		// the scale of the analysis's win chances: the game's score units of one man or pawn
		int scale = gameType == GameType.checkers ? EvalRounding.SCORE_UNIT : PieceValues.PAWN_VALUE;
		try
		{
			new GameAnalyzer(session, level, new SearchFilter(selection, true), settings, context, events)
				.analyse(formatter, context.getLocalization());
		}
		finally
		{
			// The lease is released and the view restored even when the analysis throws.
			lease.close();
			session.setCurrentVariant(game, line, ply);
		}
		out.println("annotated " + MoveAnnotator.annotateGame(game, gameType, null, scale) + " move(s)");
		for (CriticalMove critical : MoveStatistics.getCriticalMoves(game, null, MoveAnnotator.MEDIUM_LOSS_THRESHOLD, scale))
		{
			Move best = critical.getBestMove();
			out.println("critical: ply " + critical.getMoveNumber() + " " + formatter.formatMove(critical.getMove(), critical.getPosition(), NAMED_SHAPES)
				+ " (best " + (best == null ? "-" : formatter.formatMove(best, critical.getPosition(), FormatOptions.DEFAULT))
				+ ", " + Math.round(critical.getDeviation()) + " points of win chance lost)");
		}
		// A copy of the start position is walked forward with applyMove, so each move is judged
		// and formatted in the position before it.
		GamePosition position = game.getStartPosition().copy();
		int movePly = 1;
		for (Move move : (List<Move>) game.getMoves("main"))
		{
			JudgedMove judged = MoveJudge.judgeMove(game, null, position, move, scale);
			out.println("ply " + movePly++ + " " + formatter.formatMove(move, position, NAMED_SHAPES) + ": " + judged.getQuality()
				+ (Double.isNaN(judged.getDeviation()) ? "" : " (" + Math.round(judged.getDeviation()) + " points lost)"));
			position = position.applyMove(move);
		}
	}

	private void clock(String action)
	{
		// Start and stop are applied first; any other word, or none, only shows the clocks.
		if (action.equals("start")) session.resumeClock();
		else if (action.equals("stop")) session.stopClock();
		GameClock clock = session.getClock();
		// Without a time control on clock one there is nothing to show.
		if (clock.getClockOne().timeControl == null)
		{
			out.println("no clock: choose a time-control level (level CLASSICAL|RAPID|BLITZ), then clock start");
			return;
		}
		// The time each side has left; clock one is the side that starts the game.
		Colour first = session.getGameType().getProperties().getFirstColour();
		out.println("clocks: " + first + " " + Logger2.formatDuration(clock.getClockOne().phaseDuration) + " / "
			+ first.opposite() + " " + Logger2.formatDuration(clock.getClockTwo().phaseDuration)
			+ (clock.isRunning() ? ", running" : ", stopped"));
	}

	private void book(String rest)
	{
		// With a file, its games are loaded and a new book is built from them before the lookup
		// below.
		if (!rest.isEmpty())
		{
			GameCollection games = FileOperations.loadGame(new File(rest), context.getFileFormat(), context.getLocalization(), context, true);
			if (games == null) return;
			Path directory = context.getPaths().openingBookPath;
			directory.toFile().mkdirs();
			// The open book is closed before its index is rebuilt in the same folder.
			if (session.getOpeningBook() != null) session.getOpeningBook().close();
			OpeningBook.createIndex(session.getGameType(), directory).addGames(games);
			// The content is set again with the new book, keeping the loaded puzzles, notes,
			// repertoire and reviews.
			session.setContent(OpeningBook.open(session.getGameType(), directory), puzzles, session.getUserBookStore(), session.getRepertoire(), session.getRepertoireSrs());
		}
		OpeningBook book = session.getOpeningBook();
		if (book == null)
		{
			out.println("no opening book is open");
			return;
		}
		GamePosition position = session.getPositionNow();
		MoveFormatter formatter = session.getGameType().getProperties().getMoveFormatter();
		StringBuilder line = new StringBuilder("book (" + book.gameCount() + " games):");
		// A null lookup means no game of the book reached the position.
		if (book.lookup(position) == null)
		{
			out.println(line + " the position is not in the book");
			return;
		}
		// The moves the book's games played (archiveOpenings leaves out moves not in the book), read
		// once with their weights among them.
		WeightedMoves<Move> moves = book.candidateMoves(book.archiveOpenings(position, null, 0), GameResult.UNKNOWN,
			OpeningPolicy.DEFAULT, false, false, new UnlimitedSearchLimits());
		for (Move move : moves.moves())
		{
			line.append(' ').append(formatter.formatMove(move, position, FormatOptions.DEFAULT)).append(' ').append(moves.weight(move));
		}
		out.println(line);
	}

	private void bookGames(String rest)
	{
		OpeningBook book = session.getOpeningBook();
		if (book == null)
		{
			out.println("no opening book is open");
			return;
		}
		GamePosition position = session.getPositionNow();
		BookEntry2[] games = book.summariesAt(position);
		if (rest.isEmpty())
		{
			if (games.length == 0) out.println("no game of the book reaches this position");
			for (int i = 0; i < games.length; i++) out.println("  " + (i + 1) + ": " + games[i]);
			return;
		}
		// The number counts from 1, so game N is games[N - 1].
		int number = Integer.parseInt(rest);
		if (number < 1 || number > games.length)
		{
			out.println("bookgames N: N from 1 to " + games.length);
			return;
		}
		Path archive = book.getArchivePath();
		session.showCollection(book.loadGame(games[number - 1], archive, archive.toString(), archive, position));
		// The shown collection holds the one loaded game, which becomes game 1.
		session.selectGame(1);
		show();
	}

	private void search(String rest)
	{
		OpeningBook book = session.getOpeningBook();
		String[] words = rest.split("\\s+", 2);
		if (book == null || words.length != 2)
		{
			out.println(book == null ? "no opening book is open" : "search player|event|site TEXT");
			return;
		}
		GameFilter filter = new GameFilter();
		GameCollection found;
		switch (words[0])
		{
			case "player":
				// A filter names White or Black: the player's games as White, then as Black.
				filter.setWhitePlayer(words[1]);
				found = searchBook(book, filter, rest);
				GameFilter asBlack = new GameFilter();
				asBlack.setBlackPlayer(words[1]);
				// The games found as Black are appended to those found as White, so both sides are
				// listed in one collection.
				found.addAll(searchBook(book, asBlack, rest));
				break;
			case "event": filter.setEvent(words[1]); found = searchBook(book, filter, rest); break;
			case "site": filter.setSite(words[1]); found = searchBook(book, filter, rest); break;
			default: out.println("search player|event|site TEXT"); return;
		}
		if (found.size() == 0)
		{
			out.println("no game of the book matches " + rest);
			return;
		}
		session.showCollection(found);
		games();
	}

	private GameCollection searchBook(OpeningBook book, GameFilter filter, String name)
	{
		return book.search(filter, name, "searching the book", "loading the games found", book.getArchivePath(),
			context.getPaths().gamesDir, session.recordFactory, DefaultOptions.create());
	}

	private void repertoire(String rest)
	{
		Repertoire repertoire = session.getRepertoire();
		if (rest.equals("add"))
		{
			// The repertoire keeps and marks the moves it is given: it gets copies without the game's own markers.
			List<Move> line = new ArrayList<>();
			for (Move move : session.getMovesAt(session.getPly())) line.add(move.copyBare());
			// The position is checked only after the repertoire's save has finished.
			await(repertoire.addLine(line));
		}
		out.println(repertoire.hasPosition(session.getPositionNow()) ? "in the repertoire" : "not in the repertoire");
	}

	private void review(String rest)
	{
		GamePosition position = session.getPositionNow();
		Repertoire repertoire = session.getRepertoire();
		if (!repertoire.hasPosition(position))
		{
			out.println("not in the repertoire: only its positions are reviewed");
			return;
		}
		RepertoireSrs reviews = session.getRepertoireSrs();
		switch (rest)
		{
			case "": break;
			// Only positions in the repertoire get here; pass and fail record a review dated
			// today.
			case "pass": await(reviews.recordSuccessToday(position)); break;
			case "fail": await(reviews.recordFailureToday(position)); break;
			default: out.println("review [pass|fail]"); return;
		}
		// Days are counted from the epoch, the unit that nextDueDay and isDue use here.
		long today = LocalDate.now().toEpochDay();
		long due = reviews.nextDueDay(position);
		// Long.MIN_VALUE from nextDueDay marks a position that was never reviewed.
		out.println((reviews.isDue(position, today) ? "due" : "not due") + "; next due "
			+ (due == Long.MIN_VALUE ? "now (never reviewed)" : LocalDate.ofEpochDay(due).toString()) + "; "
			+ reviews.countDue(new HashSet<>(repertoire.getGame().getAllPositions()), today) + " repertoire positions due");
	}

	private void note(String rest)
	{
		GamePosition position = session.getPositionNow();
		UserBookStore notes = session.getUserBookStore();
		switch (rest)
		{
			case "": break;
			// Marking keeps the note text the position already has.
			case "mark": await(notes.setComment(position.copy(), notes.getComment(position), true)); break;
			case "remove":
				// Remove needs a note or a mark to act on.
				if (!notes.hasComment(position) && !notes.isMarked(position))
				{
					out.println("no note to remove here");
					return;
				}
				await(notes.removeComment(position));
				break;
			// Any other text becomes the note, keeping the position's mark as it was; a copy of
			// the position is stored.
			default: await(notes.setComment(position.copy(), rest, notes.isMarked(position)));
		}
		if (notes.hasComment(position) || notes.isMarked(position))
			out.println("note: " + notes.getComment(position) + (notes.isMarked(position) ? " (marked)" : ""));
		else out.println("no note here");
	}

	/** Waits for the save a command started, so its file is written before the next command. */
	private static void await(Thread saveThread)
	{
		// A command that started no save passes null.
		if (saveThread == null) return;
		try
		{
			saveThread.join();
		}
		catch (InterruptedException e)
		{
			// The interrupt flag is set again so the caller can still see it; the save may not
			// have finished by then.
			Thread.currentThread().interrupt();
		}
	}

	private void endgame(String rest)
	{
		if (!rest.isEmpty())
		{
			// The new selection is stored and the database reopened; the callback of reopen does
			// the lookup, so nothing more is printed here.
			context.getSettings().DATABASE_SELECTION.set(Byte.parseByte(rest));
			reopen();
			return;
		}
		// Without a number the current selection is opened and looked up at once.
		lookUp(session.openEndgameDatabase());
	}

	private void lookUp(DatabaseStatus status)
	{
		out.println("endgame database: " + status);
		GameType gameType = session.getGameType();
		// Lists the selection's tables that are absent or stale in the endgame folder.
		List<Path> missing = gameType.findEndgamePaths(endgameFolder(), gameType.getFactory().getOptions(context.getSettings().DATABASE_SELECTION.get()));
		if (!missing.isEmpty()) out.println("absent or stale: " + missing);
		AbstractDatabase database = session.getEndgameDatabase();
		// Without an open database only the status and the missing files are printed.
		if (database != null)
		{
			GamePosition position = session.getPositionNow();
			// A position the database does not hold has no entry to read.
			if (!database.contains(position))
			{
				out.println("result unknown: the database does not hold this position");
				return;
			}
			out.println("result " + database.evaluate(position));
			out.println("score " + database.getScore(position));
		}
	}

	/**
	 * The folder the game's endgame tables are read from: the EndgameDatabase folder for a game that
	 * downloads them (chess's Syzygy tables), else the game's root, as GameType.openCachedDatabase reads.
	 */
	private Path endgameFolder()
	{
		Path folder = session.getGameType().getDownloadSpec() != null ? context.getPaths().endgameDatabaseDir : context.getPaths().principalRoot;
		return context.getSettings().endgameDatabaseDirectory(folder);
	}

	private void download()
	{
		GameType gameType = session.getGameType();
		EndgameDatabaseDownloadSpec spec = gameType.getDownloadSpec();
		// A game with a download spec still needs a database selection before anything is fetched.
		if (spec == null || !gameType.hasEndgameDatabase(context))
		{
			out.println(spec == null ? "this game has no endgame database to download" : "choose a database selection first (endgame N)");
			return;
		}
		Path folder = endgameFolder();
		EndgameDatabaseDownloader downloader = new EndgameDatabaseDownloader(spec, new DownloadListener()
		{
			@Override public void onStarted(EndgameDatabaseTarget target) { }
			@Override public void onProgress(EndgameDatabaseTarget target, long bytesTransferred, long totalBytes, int currentFile, double weightedPercent)
			{
				out.println(target.getTargetName() + ": " + bytesTransferred + " of " + totalBytes + " bytes");
			}
			@Override public void onCompleted(EndgameDatabaseTarget target) { out.println(target.getTargetName() + ": ready"); }
			@Override public void onFailed(EndgameDatabaseTarget target, String error)
			{
				out.println((target == null ? "download" : target.getTargetName()) + ": " + error);
			}
			@Override public void onBatchCompleted() { }
			@Override public void onCancelled() { out.println("download cancelled"); }
		});
		downloader.configure(new SyncRequestProcessor(), folder);
		// The selection needs the first groups whose flags make it up.
		List<EndgameDatabaseTarget> groups = new ArrayList<>();
		for (EndgameDatabaseTarget group : spec.getFiles(context.getLocalization()))
		{
			// Groups are added in order until their combined flags equal the chosen selection; the
			// first group is always added, and when no prefix matches every group is taken.
			if (!groups.isEmpty() && spec.computeFlags(groups) == context.getSettings().DATABASE_SELECTION.get()) break;
			groups.add(group);
		}
		// Each file is a target of its own, so each one's result is told.
		List<EndgameDatabaseTarget> files = new ArrayList<>();
		for (EndgameDatabaseTarget group : groups)
		{
			for (EndgameDatabaseFile file : group.getFileEntries())
			{
				// Each file becomes its own target, and files already up to date in the folder are
				// skipped.
				EndgameDatabaseTarget target = new EndgameDatabaseTarget(file.getFileName(), group.getId(), file.getSize(), "", List.of(file));
				if (!downloader.isUpToDate(target, folder)) files.add(target);
			}
		}
		try
		{
			// Blocks the event thread until every download has ended.
			downloader.startDownload(files, folder).get();
		}
		catch (InterruptedException | ExecutionException e)
		{
			out.println("download failed: " + e);
		}
		finally
		{
			// The downloader is shut down whether the downloads succeeded, failed or were
			// interrupted.
			downloader.shutdown();
		}
		// Files with an entry in getResults are not counted as ready; the rest are.
		out.println((files.size() - downloader.getResults().size()) + " of " + files.size() + " files ready in " + folder);
		// Reopened afterwards so the new files are read.
		reopen();
	}

	/** The chosen selection is opened on the worker, and the lookup follows on this thread before the next command. */
	private void reopen()
	{
		CompletableFuture<Void> done = new CompletableFuture<>();
		// The callback's lookup is tied to a fresh future that readCommands joins, so the next
		// command waits for it.
		session.reopenEndgameDatabase((status, cancelled) -> {
			try
			{
				// A null status counts as success.
				lookUp(status == null ? DatabaseStatus.SUCCESS : status);
			}
			finally
			{
				// Completed in finally, so the join in readCommands never waits forever when the
				// lookup throws.
				done.complete(null);
			}
		});
		lookedUp = done;
	}

	private void slice(String step)
	{
		// Compared by reference afterwards: the session keeps the same object when the slice has
		// no such position.
		GamePosition before = session.getPositionNow();
		switch (step)
		{
			case "first": session.goToFirstPosition(); break;
			case "previous": session.goToPreviousPosition(); break;
			case "next": session.goToNextPosition(); break;
			case "last": session.goToLastPosition(); break;
			default: out.println("slice first|previous|next|last"); return;
		}
		// The session keeps the position where its endgame slice has none to give.
		if (session.getPositionNow() == before) out.println("no " + step + " position in this position's endgame slice");
		else show();
	}

	private void puzzle(String rest)
	{
		// Text that is not all digits names a puzzle file, digits choose that puzzle number, and
		// no text opens puzzle 1.
		if (!rest.isEmpty() && !rest.chars().allMatch(Character::isDigit))
		{
			GameCollection loaded = FileOperations.loadGame(new File(rest), context.getFileFormat(), context.getLocalization(), context, true);
			if (loaded == null) return;
			puzzles = loaded;
			session.setContent(session.getOpeningBook(), puzzles, session.getUserBookStore(), session.getRepertoire(), session.getRepertoireSrs());
			// Cleared so that the first puzzle of the new file opens.
			rest = "";
		}
		// Puzzle mode is set before opening, even if no puzzles turn out to be open.
		context.getSettings().MODE.set(AppMode.PUZZLE);
		session.openPuzzle(rest.isEmpty() ? 1 : Integer.parseInt(rest));
		if (session.isPuzzleRecordActive()) show();
		else out.println("no puzzles are open");
	}

	private void draw(String answer)
	{
		// Online, the answer goes to the play server, which passes it to both sides.
		if (session.getRules() instanceof OnlineGameRules online && (answer.equals("accept") || answer.equals("decline")))
		{
			out.println(online.answerDraw(answer.equals("accept")));
			return;
		}
		switch (answer)
		{
			// Accepting calls resume on the offer the session returns and declining calls cancel;
			// the result is printed after either.
			case "accept": session.answerDrawOffer().resume(); break;
			case "decline": session.answerDrawOffer().cancel(); break;
			default: out.println("draw accept|decline"); return;
		}
		out.println("result: " + session.getCurrentResult());
	}

	private void language(String name)
	{
		// The new name is only stored, and loadLanguage reads it at the next start.
		if (!name.isEmpty()) context.getSettings().LANGUAGE.setValue(name);
		String chosen = context.getSettings().LANGUAGE.getValue();
		out.println(chosen.isEmpty() ? "no language chosen: the built-in texts" : "language " + chosen + " ("
			+ context.getPaths().languagesDir.resolve(chosen + ".language") + ")" + (name.isEmpty() ? "" : ", used from the next start"));
	}

	private void nnue(String file)
	{
		if (session.getGameType() != GameType.checkers)
		{
			out.println("nnue: the weights are for checkers");
			return;
		}
		try
		{
			NnueWeights.loadWeights(Path.of(file));
			// The gate is switched on only after the weights have loaded; a failed load leaves it
			// as it was.
			NnueGate.enabled = true;
			out.println("NNUE weights loaded from " + file + "; the engine evaluates through them");
		}
		catch (IOException e)
		{
			out.println("nnue: not loaded, the gate stays " + (NnueGate.enabled ? "on" : "off") + " (" + e + ")");
		}
	}

	private void online(String rest)
	{
		OnlineGameRules online = session.getRules() instanceof OnlineGameRules rules ? rules : null;
		if (rest.isEmpty())
		{
			// Read-only online rules mean a seat is already taken, so joining again is refused.
			if (online != null && online.isReadOnly())
			{
				out.println("already at an online table (online status)");
				return;
			}
			try
			{
				out.println(OnlineGameRules.join(session).describeSeat());
			}
			catch (IOException e)
			{
				out.println("cannot reach the play server at " + ServerAddress.address() + ": " + e);
			}
			return;
		}
		// Every subcommand needs the online rules that "online" installs.
		if (online == null)
		{
			out.println("not online: type online first");
			return;
		}
		switch (rest)
		{
			case "status": out.println(online.describe()); break;
			case "draw": out.println(online.offerDraw()); break;
			case "abort": out.println(online.abort()); break;
			case "resign": out.println(online.resign()); break;
			default: out.println("online [status|draw|abort|resign]");
		}
	}
}
