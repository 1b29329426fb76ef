package app.onboarding;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.layout.ContentScale;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

/**
 * Two roles, chosen by constructor. Mode 0 handles drags for the pager, and mode 1 draws an image
 * via ImageKt.Image. The four Object fields are cast differently per mode.
 */
public final class SwipeHandler implements Function2 {
    public final int mode;
    public final Object gestureState;
    public final Object pageState;
    public final Object pages;
    public final Object context;

    public SwipeHandler(Painter image, Modifier modifier, Alignment alignment, ContentScale scale, int flags) {
        this.mode = 1;
        this.gestureState = image;
        this.pageState = modifier;
        this.pages = alignment;
        this.context = scale;
    }

    public SwipeHandler(BooleanRef flagHolder, MutableState pageState, List pages, Context context) {
        this.mode = 0;
        this.gestureState = flagHolder;
        this.pageState = pageState;
        this.pages = pages;
        this.context = context;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.mode) {
            case 0:
                PointerInputChange change = (PointerInputChange) first;
                Offset dragAmount = (Offset) second;
                Intrinsics.checkNotNullParameter(change, "change");
                // Called for every drag event, including those below the threshold and those after
                // the flag is set.
                change.consume();
                // One page change per drag: right goes back, left goes forward, past the last page closes the activity
                if (!((BooleanRef) this.gestureState).element && Math.abs(dragAmount.getX()) > 50.0f) {
                    ((BooleanRef) this.gestureState).element = true;
                    // For example, a 60 px drag right passes the 50 threshold and goes back one page;
                    // further movement changes nothing until the flag is cleared.
                    if (dragAmount.getX() > 0.0f) {
                        // The page never goes below 0. A right swipe on page 0 only sets the flag.
                        if (((Number) ((MutableState) this.pageState).getValue()).intValue() > 0) {
                            MutableState page = (MutableState) this.pageState;
                            page.setValue(((Number) page.getValue()).intValue() - 1);
                        }
                    } else if (((Number) ((MutableState) this.pageState).getValue()).intValue() < ((List) this.pages).size() - 1) {
                        MutableState page = (MutableState) this.pageState;
                        page.setValue(((Number) page.getValue()).intValue() + 1);
                    } else {
                        Context context = (Context) this.context;
                        // The activity finishes only when the context is a ComponentActivity. Otherwise
                        // the flag is still set and the screen stays.
                        Activity activity = context instanceof ComponentActivity ? (ComponentActivity) context : null;
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) first;
                ImageKt.Image((Painter) this.gestureState, (Modifier) this.pageState, (Alignment) this.pages, (ContentScale) this.context, composer, RecomposeScopeImplKt.updateChangedFlags(441));
                return Unit.INSTANCE;
        }
    }
}
