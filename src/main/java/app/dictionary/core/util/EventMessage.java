package app.dictionary.core.util;

/**
 * Posted on the EventBus. type 1 = paid, 2 = collect toggled, 4 = paid for the word in key.
 */
public class EventMessage {
    public int type;
    public String key;

    public EventMessage(int type) {
        this.type = type;
    }

    public EventMessage(int type, String key) {
        this.type = type;
        this.key = key;
    }
}
