/*
 * Clears the owner's current value when run by setting it to null.
 */
package app.async;

public final class ResetRunnable implements Runnable {
    public final StateHolder owner;

    public ResetRunnable(StateHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.current = null;
    }
}
