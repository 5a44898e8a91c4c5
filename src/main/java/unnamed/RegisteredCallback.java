package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

/**
 * A registered back callback: the subscriptions that cancel its registrations, and the listener
 * told when it is enabled or disabled.
 */
public class RegisteredCallback {
    public final CopyOnWriteArrayList subscriptions = new CopyOnWriteArrayList();
    public Function0 changeListener;
}
