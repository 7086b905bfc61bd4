/*
 * Reloads every piece letter in NotationLetters from the localization given at construction
 * whenever the watched property changes, without reading the event's contents.
 */
package JalbeVio.GameTypes.Chess.notation;

import JalbeVio.Settings.BoardGameLocalization;

import CommonLibrary.Properties.PropertyChange;
import CommonLibrary.Properties.PropertyListener;

final class NotationLetterListener implements PropertyListener {

	private final BoardGameLocalization localization;

	NotationLetterListener(BoardGameLocalization localization) {
		this.localization = localization;
	}

	@Override
	public void propertyChanged(PropertyChange event) {
		NotationLetters.loadLetters(localization);
	}

}
