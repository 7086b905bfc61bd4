/*
 * Three fixed load states, GAME, VARIANT and ANALYSIS, made through a private constructor so no
 * others exist; label and toString give the constant's name.
 */
package JalbeVio.FileHandling;

import CommonLibrary.IndexedEnum;

final class LoadState extends IndexedEnum<LoadState> {
	
	private LoadState(int i) { super(i); }
	
	static final LoadState GAME = new LoadState(0);
	static final LoadState VARIANT = new LoadState(1);
	static final LoadState ANALYSIS = new LoadState(2);
	
	@Override
	public String label() { 
		if (this == GAME) return "GAME";
		if (this == VARIANT) return "VARIANT";
		if (this == ANALYSIS) return "ANALYSIS";
		return "?"; 
	}
	
	@Override
	public String toString() {
		return label();
	}
}
