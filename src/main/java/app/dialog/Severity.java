package app.dialog;

/**
 * Kind of a message dialog: AppFunc picks the icon and card colour from it. WARNING and WARN both
 * mean a warning, DANGER and ERROR both mean an error.
 */
public enum Severity {
    INFO,
    WARNING,
    DANGER,
    WARN,
    ERROR
}
