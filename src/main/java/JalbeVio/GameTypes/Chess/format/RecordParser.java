package JalbeVio.GameTypes.Chess.format;

import java.nio.ByteBuffer;

/// Parser callback for fixed-size ChessBase records.
///
/// @param <R> Concrete record type produced by the parser.
interface RecordParser<R>
{
    /// Parses one record at the supplied offset.
    ///
    /// @param buffer Buffer containing the whole record file.
    /// @param recordOffset Byte offset where the record starts.
    /// @return Parsed record.
    R parse(ByteBuffer buffer, int recordOffset);
}
