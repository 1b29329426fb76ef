package com.obdenor.agent.ui.screen;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.onboarding.OnboardingScreen;

import kotlin.Unit;

/**
 * Shows the onboarding pages; the close button or a swipe past the last page finishes it.
 */
public final class OnboardingActivity extends ComponentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComposableLambdaImpl content = new ComposableLambdaImpl(-1862523451, true, new OnboardingScreen(this, 1));
        ComponentActivityKt.setContent(this, null, () -> {
            content.invokeCurrent();
            return Unit.INSTANCE;
        });
    }
}
