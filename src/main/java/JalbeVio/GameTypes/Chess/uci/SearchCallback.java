/*
 * Start and stop hooks that SearchSession calls around its candidate rotation.
 */
package JalbeVio.GameTypes.Chess.uci;

interface SearchCallback {
    void onStart();

    void onStop();
}
