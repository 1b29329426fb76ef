package app.onboarding;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.charge.SwitchTask;
import app.theme.AppTheme;

import com.obdenor.agent.ui.screen.OnboardingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import s.K_2;
import s.W_2;

/**
 * Two composable bodies picked by mode. Mode 0 draws a full-size box with a button over it. Any
 * other mode wraps a mode-0 instance for the same activity.
 */
public final class OnboardingScreen implements Function2 {
    public final int mode;
    public final OnboardingActivity activity;

    public OnboardingScreen(OnboardingActivity onboardingActivity, int mode) {
        this.mode = mode;
        this.activity = onboardingActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                // When the low two bits of the flags are 2 and composer.getSkipping() holds, only
                // skipToGroupEnd() is called and nothing is emitted.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion modifier = Modifier.Companion;
                    FillElement fillMaxSize = W_2.c;
                    Alignment alignment = Alignment.Companion.getTopStart();
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier boxModifier = ComposedModifierKt.materialize(composer, fillMaxSize);
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    // getInserting() chooses between creating the node through nodeFactory and
                    // calling useNode(). Either way the node is then filled by the five k_2 calls
                    // below.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    F.k_2.x(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    F.k_2.x(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    F.k_2.q(composer, Integer.valueOf(hashCode), ComposeUiNode.Companion.getSetCompositeKeyHash());
                    F.k_2.u(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    F.k_2.x(composer, boxModifier, ComposeUiNode.Companion.getSetModifier());
                    BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                    OnboardingPager.show(0, composer);
                    // This group is opened around the remembered click action and is closed by
                    // endReplaceGroup() once the action is read.
                    composer.startReplaceGroup(883070658);
                    OnboardingActivity onboardingActivity = this.activity;
                    boolean changed = composer.changed(onboardingActivity);
                    Object remembered = composer.rememberedValue();
                    // A new SwitchTask is built only when the activity changed or nothing is
                    // stored yet (Composer.Empty). Otherwise the stored one is reused across
                    // recompositions.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new SwitchTask(6, onboardingActivity);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.endReplaceGroup();
                    // Button placed over the content, padded by 16 and the system insets
                    IconButtonKt.IconButton(onClick, boxScope.align(K_2.k(K_2.f(modifier, 16), K_2.c(composer)), alignment), false, null, OnboardingScreenLambdas.closeIcon, composer, 196608);
                    // Closes the box node opened by startReusableNode() above.
                    composer.endNode();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Mode 0 is wrapped under the fixed key 16530595.
                    AppTheme.wrap(false, false, ComposableLambdaKt.rememberComposableLambda(16530595, new OnboardingScreen(this.activity, 0), composer2), composer2, 384);
                }
                return Unit.INSTANCE;
        }
    }
}
