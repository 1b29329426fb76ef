package app.status;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds one ComposableLambdaImpl per shared message instance, built once when the class loads, each
 * with its own constant key, not tracked.
 */
public abstract class ErrorMessages {
    public static final ComposableLambdaImpl unsupportedModelsState;
    public static final ComposableLambdaImpl unsupportedModelsAltState;
    public static final ComposableLambdaImpl networkProblemsState;
    public static final ComposableLambdaImpl oldVersionState;

    static {
        // Each wrapper reuses the shared ErrorMessageContent instance instead of a new one.
        unsupportedModelsState = new ComposableLambdaImpl(-555840463, false, ErrorMessageContent.unsupportedModels);
        unsupportedModelsAltState = new ComposableLambdaImpl(-802999663, false, ErrorMessageContent.unsupportedModelsAlt);
        networkProblemsState = new ComposableLambdaImpl(-1696934574, false, ErrorMessageContent.networkProblems);
        oldVersionState = new ComposableLambdaImpl(-83772011, false, ErrorMessageContent.oldVersion);
    }
}
