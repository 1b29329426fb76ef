package com.obdenor.agent.ui.screen;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;

import app.onboarding.OnboardingScreen;

import kotlin.Unit;

/**
 * Shows the onboarding pages; the close button or a swipe past the last page finishes it.
 */
public final class OnboardingActivity extends ComponentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        N.e_2 content = new N.e_2(-1862523451, new OnboardingScreen(this, 1), true);
        ComponentActivityKt.setContent(this, null, () -> {
            content.invokeCurrent();
            return Unit.INSTANCE;
        });
    }
}
