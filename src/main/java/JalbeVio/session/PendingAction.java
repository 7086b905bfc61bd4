package JalbeVio.session;

import CommonLibrary.Functions.Strings;

// Clears the session's pending prompt when it is answered or cancelled; an empty answer
// falls back to the session's default text.
abstract class PendingAction implements ReplyCallback
{
    final BoardGameSession session;

    PendingAction(BoardGameSession session)
    {
        this.session=session;
    }

    @Override
    public final void onReply(String reply)
    {
        // The prompt is cleared before handle runs, so handle may set a new prompt without it
        // being overwritten.
        session.pendingPrompt=null;
        handle(Strings.isEmpty(reply)?session.newVariantName():reply);
    }

    @Override
    public final void onCancel()
    {
        // Cancel clears the prompt without calling handle.
        session.pendingPrompt=null;
    }

    protected abstract void handle(String name);
}
