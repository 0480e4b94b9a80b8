package app.dialog;

/**
 * Receives an int choice: a dialog button, a list position or a tab index.
 */
public interface IntListener {
    void onValue(int value);
}
