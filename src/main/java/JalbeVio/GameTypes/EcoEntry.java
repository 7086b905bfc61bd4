/*
 * Pairs an opening code with its name and prints them together, falling back to the name alone
 * when the code is empty.
 */
package JalbeVio.GameTypes;

/**
 * The opening classification of a game: its code (ECO in chess, empty where a game has none) and
 * its name.
 */
public class EcoEntry {

  private final String eco;
  private final String name;

  public EcoEntry(String eco, String name) {
    this.eco = eco;
    this.name = name;
  }

  public String getEco() {
    return eco;
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    // Example: "B20" and "Sicilian" print as "B20 Sicilian".
    return eco.isEmpty() ? name : eco + " " + name;
  }
}
