package app.status;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds one ComposableLambdaImpl per shared message instance, built once when the class loads, each
 * with its own constant key, not tracked.
 */
public abstract class ErrorMessages {
    public static final ComposableLambdaImpl unsupportedModelsContent;
    public static final ComposableLambdaImpl unsupportedModelsAltContent;
    public static final ComposableLambdaImpl networkProblemsContent;
    public static final ComposableLambdaImpl oldVersionContent;

    static {
        // Each wrapper reuses the shared ErrorMessageContent instance instead of a new one.
        unsupportedModelsContent = new ComposableLambdaImpl(-555840463, false, ErrorMessageContent.unsupportedModels);
        unsupportedModelsAltContent = new ComposableLambdaImpl(-802999663, false, ErrorMessageContent.unsupportedModelsAlt);
        networkProblemsContent = new ComposableLambdaImpl(-1696934574, false, ErrorMessageContent.networkProblems);
        oldVersionContent = new ComposableLambdaImpl(-83772011, false, ErrorMessageContent.oldVersion);
    }
}
