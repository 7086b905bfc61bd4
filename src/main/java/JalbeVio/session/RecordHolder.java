/*
 * Holds one record factory, created per holder from the standard factory.
 */
package JalbeVio.session;

import JalbeVio.GameRecord.GameRecordFactory;

/**
 * 持有会话的棋局记录树。
 */
final class RecordHolder {

    final GameRecordFactory recordFactory =
            GameRecordFactory.createStandardFactory();
}
