package JalbeVio.session;

/**
 * Why a variant addition was refused: a diagnostic for the log and a message for the user.
 */
record RefusalReason(String diagnostic, String message) {
}
