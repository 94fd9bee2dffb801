/*
 * Broadcaster that forwards an error message string to every registered ErrorMessageListener;
 * getInstance() creates the shared instance on its first call.
 */
package fragment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广播类来通知关于错误消息
 */
public class ErrorNotifier {
    public static ErrorNotifier INSTANCE;

    public static ErrorNotifier getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ErrorNotifier();
        }
        return INSTANCE;
    }

    /**
     *写时复制的copy
     */
    public final List<ErrorMessageListener> listeners =
            new CopyOnWriteArrayList<>();

    public void addListener(ErrorMessageListener listener) {
        listeners.add(listener);
    }

    public void notifyListeners(String message) {
        // The copy-on-write list iterates over a snapshot, so listeners added or removed inside
        // onMessage do not change the current pass.
        for (ErrorMessageListener listener : listeners) {
            listener.onMessage(message);
        }
    }

    public void removeListener(ErrorMessageListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }
}
