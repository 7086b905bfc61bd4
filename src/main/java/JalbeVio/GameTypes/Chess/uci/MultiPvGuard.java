/*
 * Pins the engine's MultiPV option to 1 between onStart and onStop, then sends back the value
 * recorded in the engine's applied options. The synchronized callbacks key on the active flag, so
 * repeated starts send one command and a stop without a start sends nothing.
 */
package JalbeVio.GameTypes.Chess.uci;

import JalbeVio.GameTypes.Chess.uci.command.SetOptionCommand;

/**
 * Forces {@code MultiPV} to 1 while active and restores the configured value
 * when the guard is released.
 */
final class MultiPvGuard implements SearchCallback {
  final UciEngine engine;

  private boolean active;

  MultiPvGuard(final UciEngine engine) {
    this.engine = engine;
  }

  @Override
  public synchronized void onStart() {
    if (active) {
      return;
    }
    var process = engine.uciProcess;
    if (process == null) {
      return;
    }
    process.send(new SetOptionCommand("MultiPV", "1"));
    active = true;
  }

  @Override
  public synchronized void onStop() {
    if (!active) {
      return;
    }
    // The flag is cleared before the lookups, so the guard counts as released even when no saved
    // value or no process exists.
    active = false;
    final String saved = engine.appliedOptions.get("MultiPV");
    if (saved == null) {
      return;
    }
    var process = engine.uciProcess;
    if (process == null) {
      return;
    }
    process.send(new SetOptionCommand("MultiPV", saved));
  }

  synchronized void reset() {
    active = false;
  }
}
