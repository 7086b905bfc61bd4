// Stands in for outside code (CommonLibrary): the options of a load or search, which also keep its progress, goal and result.
package CommonLibrary.options;

import CommonLibrary.progress.DefaultProgressListener;

public class DefaultOptions extends DefaultProgressListener {

    private volatile String goal;
    private volatile Object result;

    public static DefaultOptions create() {
        return new DefaultOptions();
    }

    @Override
    public void setGoal(String goal, boolean newPhase) {
        this.goal = goal;
        onMessage(goal, newPhase);
    }

    public void message(String message) {
        onMessage(message, false);
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public String getGoal() {
        return goal;
    }

    public Object getResult() {
        return result;
    }
}
