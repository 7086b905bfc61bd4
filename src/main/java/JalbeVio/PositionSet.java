package JalbeVio;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.GameTypeFactory;
import JalbeVio.GameTypes.GameTypeProperties;
import JalbeVio.GameTypes.PositionNumbering;
import JalbeVio.Endgame.files.Options;

import CommonLibrary.FileHandling.FileNames;
import CommonLibrary.Serialization.BinarySerializable;
import CommonLibrary.Serialization.BoolSerializer;
import CommonLibrary.io.MappedByteBuf;

import io.netty.buffer.ByteBuf;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * This class represents a set of game positions. It provides methods used to serialize (or deserialize and
 * load from files) game positions. It also provides methods used to fetch and filter positions based on the options
 * supported by a certain solver.
 *
 */
public class PositionSet<MoveType extends Move, PositionType extends GamePosition> implements BinarySerializable {


	/**
	 * List of game positions in the set.
	 */
	private List<PositionType> positions;

	/**
	 * The game type to which the positions in the set belong to.
	 */
	private GameType<PositionType, MoveType, MoveFormatter, ?, PositionNumbering, GameTypeProperties<PositionType,
			MoveType, MoveFormatter>, ?> gameType;

	/**
	 * Class constructor.
	 */
	public PositionSet() {
	}

	/**
	 * Class constructor. Instantiate the set of positions for a specific game type.
	 *
	 * @param gameType the game type whose positions are to be stored in the set.
	 */
	public PositionSet(GameType<PositionType, MoveType, MoveFormatter, ?, PositionNumbering,
			GameTypeProperties<PositionType, MoveType, MoveFormatter>, GameTypeFactory<PositionType, MoveType, ?>> gameType) {

		this.gameType = gameType;
	}

	/**
	 * Class constructor. Instantiate the set of positions for a specific game type from the list of positions
	 * to be added to the set.
	 *
	 * @param gameType  the game type whose positions are to be stored in the set.
	 * @param positions the list of positions to be added to the set.
	 */
	public PositionSet(GameType<PositionType, MoveType, MoveFormatter, ?, PositionNumbering,
			GameTypeProperties<PositionType, MoveType, MoveFormatter>, GameTypeFactory<PositionType, MoveType, ?>> gameType,
	                   List<PositionType> positions) {

		this.gameType = gameType;
		this.positions = positions;
	}

	/**
	 * Deserialize a PositionSet object read from a Netty buffer.
	 *
	 * @param buf the buffer to read the object from.
	 */
	@Override
	public void read(ByteBuf buf) {

		// The read order (one type-id byte, then the positions) must mirror write().
		gameType = GameType.fromId(buf.readByte());

		// Read the number of positions to be read.
		int size = BoolSerializer.readVarInt(buf);

		// Read each position and store it in the list.
		positions = new ArrayList<>(size);

		for (int i = 0; i < size; i++) {

			// Each position is created by the factory of the game type just read, so its concrete
			// class matches the bytes that follow.
			GamePosition gamePosition = gameType.getFactory().createPosition();
			gamePosition.read(buf);
			positions.add((PositionType) gamePosition);
		}
	}

	/**
	 * Write a PositionSet object into the Netty buffer.
	 *
	 * @param buf the buffer to write the object to.
	 */
	@Override
	public void write(ByteBuf buf) {
		// Write the game type.
		buf.writeByte(gameType.getId());

		// Write the positions.
		BoolSerializer.writeList(positions, buf);
	}

	/**
	 * Return the serialized size of the object, in bytes.
	 *
	 * @return the serialize size of the object, in bytes.
	 */
	@Override
	public int getSerializedSize() {

		// The extra 1 is the single game-type byte that write() emits before the list.
		return BoolSerializer.sizeOfList(positions) + 1;
	}

	/**
	 * Load the positions contained in a binary file to a PositionSet object. Games positions are loaded based on the
	 * specific game type passed as parameter.
	 *
	 * @param gameType the game type whose positions are to be loaded.
	 * @param path     the path to the binary file containing the game positions.
	 * @return a PositionSet object containing all the read positions.
	 */
	public static PositionSet load(GameType gameType, Path path) {

		try (MappedByteBuf mappedReader = MappedByteBuf.open(path)) {

			// Skip the leading byte.
			mappedReader.readByte();
			// The file layout is one ignored byte, then a plain readInt count, then the positions
			// back to back. This is a different layout from read(), which takes a varint count.
			int totalPositions = mappedReader.readInt();
			System.out.println("Loading " + totalPositions + " positions from " + path);
			System.out.println("File size: " + Files.size(path) + " bytes");

			// A negative count from a corrupt file makes the ArrayList constructor throw
			// IllegalArgumentException.
			List<GamePosition> positions = new ArrayList<>(totalPositions);
			for (int i = 0; i < totalPositions; i++) {
				GamePosition position = gameType.getFactory().createPosition();
				// The position index and the bytes consumed go into the message, so a corrupt
				// record can be located in the file.
				try {
					position.read(mappedReader);
				} catch (Exception e) {
					throw new RuntimeException(
							"Failed to load position " + i + " (bytes read: " + mappedReader.bytesRead() + ")", e);
				}
				positions.add(position);
			}

			return new PositionSet(gameType, positions);

		} catch (IOException e) {
			throw new RuntimeException("Unable to load positions from " + path, e);
		}
	}

	/**
	 * Getter for the positions list.
	 *
	 * @return the positions.
	 */
	public List<PositionType> getPositions() {

		// Returns the live list, not a copy. It is null after the no-argument constructor until
		// read() runs.
		return this.positions;
	}


	/**
	 * Filter the positions in the set returning the ones supported by a certain solver. A game position is supported
	 * if the solver can compute the best moves for it.
	 *
	 * @param options the options to be checked for.
	 * @param match   true if only positions supported by the options are to be returned; false otherwise.
	 * @return the list of supported positions.
	 */
	public List<PositionType> filter(Options options, boolean match) {

		ArrayList<PositionType> filteredPositions = new ArrayList<>();
		for (GamePosition position : positions) {
			// With match true, supported positions are kept; with match false, unsupported ones
			// are kept. The result is a new list, and the set is left untouched.
			if (match != options.supportsPosition(position)){
				continue;
			}
			filteredPositions.add((PositionType) position);
		}

		return filteredPositions;
	}

	/**
	 * Load and filter positions supported by a certain solver.
	 *
	 * @param file          the folder containing the position files.
	 * @param gameType      the game type of the positions to be loaded.
	 * @param solverOptions the current options set.
	 * @param <PositionType> the type of the game position.
	 * @return the filtered list of positions.
	 */
	public static <PositionType extends GamePosition> List<PositionType> loadMatching
	(GameType gameType, Path file, Options solverOptions) {

		String gameName = gameType.getName();

		PositionSet positionSet =
				PositionSet.load(gameType,
						FileNames.resolve(file, new String[]{gameName, "test_positions.content"}));
		return (List<PositionType>) positionSet.filter(solverOptions, true);
	}

	/**
	 * Load and filter positions not supported by a certain solver.
	 *
	 * @param file          the folder containing the position files.
	 * @param gameType      the game type of the positions to be loaded.
	 * @param solverOptions the current options set.
	 * @param <PositionType> the type of the game position.
	 * @return the filtered list of positions.
	 */
	public static <PositionType extends GamePosition> List<PositionType> loadNotMatching
	(GameType gameType, Path file, Options solverOptions) {

		String gameName = gameType.getName();
		PositionSet positionSet =
				PositionSet.load(gameType,
						FileNames.resolve(file, new String[]{gameName, "test_positions.content"}));
		return (List<PositionType>) positionSet.filter(solverOptions, false);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof PositionSet)) {
			return false;
		}

		// The reflective comparison covers every field, gameType and positions included. The
		// reflective hashCode below stays consistent with it.
		return EqualsBuilder.reflectionEquals(this, obj);
	}

	@Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this);
	}


	/**
	 * Returns all the positions of a specific game type present in a file.
	 *
	 * @param file          the folder containing the position files.
	 * @param gameType      the game type of the positions.
	 * @param <PositionType> the type of the game position.
	 * @return the list of positions.
	 */
	public static <PositionType extends GamePosition> List<PositionType> loadAll(GameType gameType, Path file) {

		String gameName = gameType.getName();
		PositionSet positionSet =
				PositionSet.load(gameType,
						FileNames.resolve(file, new String[]{gameName, "test_positions.content"}));
		return positionSet.getPositions();
	}
}
