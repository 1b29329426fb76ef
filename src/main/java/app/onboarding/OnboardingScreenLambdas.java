/*
 * Holds the onboarding close button's icon as one shared ComposableLambdaImpl, so every
 * composition reuses the same lambda object under a fixed key. CloseIcon draws the drawable with
 * ContentScale.Fit, aligned to the top start, with no size modifier.
 */
package app.onboarding;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.res.PainterResourcesKt;

import com.obdenor.agent.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambdas of the onboarding screen kept as singletons: the close button's icon.
 */
public final class OnboardingScreenLambdas {
    /**
     * The integer is the lambda's fixed group key; false creates it untracked.
     */
    public static final ComposableLambdaImpl closeIcon = new ComposableLambdaImpl(-1421914536, false, new CloseIcon());

    private OnboardingScreenLambdas() {
    }

    static final class CloseIcon implements Function2 {
        @Override
        public final Object invoke(Object composerArg, Object changedArg) {
            Composer composer = (Composer) composerArg;
            // Low bits equal to 2 mean the inputs are unchanged; with a skipping composer the
            // icon's group is skipped rather than drawn again.
            if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                Painter painter = PainterResourcesKt.painterResource(R.drawable.ic_onboarding_close);
                ImageKt.Image(painter, Modifier.Companion, Alignment.Companion.getTopStart(), ContentScale.Fit, composer, 0);
            }
            return Unit.INSTANCE;
        }
    }
}
