package app.status;

import N.e_2;

/**
 * Holds one e_2 per shared message instance, built once when the class loads, each with its own
 * constant key and false.
 */
public abstract class ErrorMessages {
    public static final e_2 unsupportedModelsState;
    public static final e_2 unsupportedModelsAltState;
    public static final e_2 networkProblemsState;
    public static final e_2 oldVersionState;

    static {
        // Each wrapper reuses the shared ErrorMessageContent instance instead of a new one.
        unsupportedModelsState = new e_2(-555840463, ErrorMessageContent.unsupportedModels, false);
        unsupportedModelsAltState = new e_2(-802999663, ErrorMessageContent.unsupportedModelsAlt, false);
        networkProblemsState = new e_2(-1696934574, ErrorMessageContent.networkProblems, false);
        oldVersionState = new e_2(-83772011, ErrorMessageContent.oldVersion, false);
    }
}
