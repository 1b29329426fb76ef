/*
 * Sets up drag handling on a pointer input scope that turns horizontal swipes into page changes.
 * Each invoke creates one BooleanRef and hands that same instance to a start action, an end
 * action, a cancel action and a SwipeHandler, so the swipe lock is a single value shared across
 * all callbacks of a gesture. The SwipeHandler also gets the page state, the page list and the
 * context, which it uses to move between pages or finish the activity. All callbacks reach
 * awaitEachGesture through one p.x_2 instance.
 */
package app.onboarding;

import android.content.Context;

import androidx.compose.foundation.gestures.ForEachGestureKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.lambda.ServiceProvider;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.LongRef;

public final class PagerGestureHandler implements PointerInputEventHandler {
    public final MutableState pageState;
    public final List pages;
    public final Context context;

    public PagerGestureHandler(MutableState pageState, List pages, Context context) {
        this.pageState = pageState;
        this.pages = pages;
        this.context = context;
    }

    @Override
    public final Object invoke(PointerInputScope pointerScope, Continuation<? super Unit> continuation) {
        // Shared flag: set once a swipe has changed the page, cleared when the drag starts, ends or is cancelled
        BooleanRef swipeFlag = new BooleanRef();
        DragStartAction dragStartAction = new DragStartAction(swipeFlag, 0);
        ResetFlagAction dragEndAction = new ResetFlagAction(swipeFlag, 0);
        ResetFlagAction onDragCancel = new ResetFlagAction(swipeFlag, 1);
        SwipeHandler swipeHandler = new SwipeHandler(swipeFlag, this.pageState, this.pages, this.context);
        // Adapts the start action to the three-argument shape by passing the position of the
        // change that crossed the touch slop; the down event and the over-slop offset are ignored.
        Function3<Object, Object, Object, Object> onDragStart = (down, slopTriggerChange, overSlopOffset) ->
                dragStartAction.invoke(new Offset(((PointerInputChange) slopTriggerChange).position));
        Function1<Object, Object> onDragEnd = change -> dragEndAction.invoke();
        ServiceProvider awaitTouchSlop = new ServiceProvider(24);
        LongRef overSlop = new LongRef();
        Object result = ForEachGestureKt.awaitEachGesture(pointerScope, new p.x_2(awaitTouchSlop, overSlop, null, onDragStart, swipeHandler, onDragCancel, onDragEnd, null), continuation);
        // The awaitEachGesture result is passed through only when it is the suspension marker;
        // otherwise Unit is returned.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
