/*
 * Function0 that selects one of thirteen branches (cases 0 to 11 plus default) by kind and casts
 * payload to the type that branch needs, so a payload of the wrong type ends in
 * ClassCastException. The branches cover the charge preferences file, saved-state and Compose
 * helpers, draining SnapshotStateObserver invalidations, the agent settings preferences, finishing
 * OnboardingActivity, a random UUID string and invalidating a TextStringSimpleNode.
 */
package app.charge;

import android.content.Context;

import androidx.collection.MutableScatterSet;
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.runtime.saveable.SaveableHolder;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.text.platform.style.ShaderBrushSpan;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistryOwner;

import app.ids.IdGenerator;
import app.settings.SettingsStore;

import com.obdenor.agent.ui.screen.OnboardingActivity;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import o.l0_2;
import o.r0_2;

public class SwitchTask implements Function0<Object> {
    /**
     * kind is fixed at construction, so one object always runs the same branch; payload is the
     * object that branch acts on.
     */
    public final int kind;
    public final Object payload;

    public SwitchTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                ChargeSettingsStore owner = (ChargeSettingsStore) payload;
                Context ctx = owner.context;
                // This is the file ChargeSettingsStore reads and writes.
                return ctx.getSharedPreferences("charge_time_prefs", Context.MODE_PRIVATE);
            }

            case 1: {
                SavedStateRegistryOwner owner = (SavedStateRegistryOwner) payload;

                // The Recreator is added to the owner's own lifecycle, so it receives that owner's
                // lifecycle events; the branch returns Unit.
                owner.getLifecycle().addObserver(new Recreator(owner));

                return Unit.INSTANCE;
            }

            case 2: {
                ShaderBrushSpan owner = (ShaderBrushSpan) payload;
                // owner.shaderBrush.createShader is reached only when both checks pass (the size is
                // neither Size.Unspecified, packed as 9205357640488583168L, nor empty); every other
                // path returns null.
                if (owner.sizeState.getValue().packedValue != 9205357640488583168L) {
                    State<Size> sizeState = owner.sizeState;
                    if (!Size.isEmpty(sizeState.getValue().packedValue)) {
                        long packedSize = sizeState.getValue().packedValue;
                        return owner.shaderBrush.createShader(packedSize);
                    }
                }
                return null;
            }

            case 3: {
                SaveableHolder owner = (SaveableHolder) payload;
                Saver saver = owner.saver;
                Object value = owner.value;
                // A null value is refused; otherwise saver.save receives the holder itself as its
                // first argument and returns the saveable form.
                if (value == null) {
                    throw new IllegalArgumentException("Value should be initialized");
                }
                return saver.save(owner, value);
            }

            case 4: {
                SnapshotStateObserver owner = (SnapshotStateObserver) payload;
                // Each pass first delivers invalidations already recorded and then asks
                // drainChanges() for more; if that finds new changes, the scope maps are walked
                // again.
                while (true) {
                    // owner.sendingNotifications is a reentrancy flag guarded by owner.lock, so a
                    // nested call skips the drain. The finally resets it even if a consumer throws.
                    synchronized (owner.lock) {
                        if (!owner.sendingNotifications) {
                            owner.sendingNotifications = true;
                            try {
                                // content and size are read once, and indices 0 to size-1 of the
                                // vector's backing array are visited.
                                final MutableVector scopeMaps = owner.observedScopeMaps;
                                Object[] content = scopeMaps.content;
                                int size = scopeMaps.size;
                                for (int i = 0; i < size; i++) {
                                    SnapshotStateObserver.ObservedScopeMap scopeMap = (SnapshotStateObserver.ObservedScopeMap) content[i];
                                    MutableScatterSet<Object> drainSet = scopeMap.invalidated;
                                    Object[] elements = drainSet.elements;
                                    long[] metadata = drainSet.metadata;
                                    // lastGroup is the index of the last metadata word scanned;
                                    // metadata of length 3 gives 1, so words 0 and 1 are visited,
                                    // and a length below 2 makes it negative and skips the scan.
                                    int lastGroup = metadata.length - 2;
                                    // walks the metadata 8 slots per word and passes every occupied slot's element on
                                    if (lastGroup >= 0) {
                                        int group = 0;
                                        while (true) {
                                            long word = metadata[group];
                                            // A word that fails this mask test is skipped whole;
                                            // only the others have their slots examined.
                                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                                // slots is 8 for each word before lastGroup and 7
                                                // for lastGroup itself: with lastGroup 2, at group 0
                                                // ~(0-2) is 1 and 1>>>31 is 0, giving 8; at group 2
                                                // ~0 is -1 and -1>>>31 is 1, giving 7.
                                                int slots = 8 - (~(group - lastGroup) >>> 31);
                                                for (int slot = 0; slot < slots; slot++) {
                                                    // The low byte of word is the current slot's
                                                    // metadata, below 128 when its high bit is clear and
                                                    // the slot holds an element; that element sits at
                                                    // index group*8 + slot, and the shift below moves to
                                                    // the next slot's byte.
                                                    if ((word & 0xffL) < 128L) {
                                                        Object element = elements[(group << 3) + slot];
                                                        scopeMap.onChanged.invoke(element);
                                                    }
                                                    word >>= 8;
                                                }
                                                // Only a scanned 7-slot last word leaves here; a
                                                // skipped last word leaves through the group ==
                                                // lastGroup check.
                                                if (slots != 8) {
                                                    break;
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break;
                                            }
                                            group++;
                                        }
                                    }
                                    // Cleared after delivery, so a repeat pass cannot hand the
                                    // same elements on twice.
                                    drainSet.clear();
                                }
                            } finally {
                                owner.sendingNotifications = false;
                            }
                        }
                    }
                    // The whole drain repeats until owner.drainChanges() returns false.
                    if (!owner.drainChanges()) {
                        return Unit.INSTANCE;
                    }
                }
            }

            case 5: {
                SettingsStore owner = (SettingsStore) payload;

                // A separate file from charge_time_prefs, so these settings and the charge
                // settings keep separate key spaces.
                return owner.context.getSharedPreferences("obdenor_agent_settings", Context.MODE_PRIVATE);
            }

            case 6: {
                final OnboardingActivity owner = (OnboardingActivity) payload;
                // Closes the activity and returns Unit to satisfy Function0.
                owner.finish();
                return Unit.INSTANCE;
            }

            case 7: {
                final ViewModelStoreOwner owner = (ViewModelStoreOwner) payload;
                // Returns the view model in which SavedStateHandleSupport keeps the
                // SavedStateHandles for this owner.
                return SavedStateHandleSupport.getSavedStateHandlesVM(owner);
            }

            case 8: {
                CoroutineScope owner = (CoroutineScope) payload;
                // Only the scope's coroutine context is used; the result of m.e_2.f is returned as
                // is.
                return m.e_2.f(owner.getCoroutineContext());
            }

            case 9: {
                CompositionLocal holder = l0_2.a;
                r0_2 owner = (r0_2) payload;
                // The value read for l0_2.a is stored in Q, and R gets a new r_2 built from its
                // four fields a to d, or null when the value is null; both fields are overwritten
                // on every call.
                o.s_2 localValue = (o.s_2) s0.k_2.currentValueOf(owner, holder);
                owner.Q = localValue;
                o.r_2 wrapped;
                if (localValue != null) {
                    wrapped = new o.r_2(localValue.a, localValue.b, localValue.c, localValue.d);
                } else {
                    wrapped = null;
                }
                owner.R = wrapped;
                return Unit.INSTANCE;
            }

            case 10: {
                O6.e_2 delegate = (O6.e_2) payload;

                return O6.l_2.a(delegate.t());
            }

            case 11: {
                IdGenerator owner = (IdGenerator) payload;
                // Each call yields a fresh random type-4 UUID string; owner is cast but not
                // otherwise used, so a wrong payload type still throws.
                return UUID.randomUUID().toString();
            }

            default: {
                // Every kind above 11 lands here and needs a TextStringSimpleNode payload.
                // textSubstitution is cleared before the node is invalidated.
                final TextStringSimpleNode owner = (TextStringSimpleNode) payload;
                owner.textSubstitution = null;
                // Semantics, measurement and draw are all invalidated, so the node is described,
                // measured and drawn again without the substitution.
                s0.k_2.invalidateSemantics(owner);
                s0.k_2.invalidateMeasurement(owner);
                s0.k_2.invalidateDraw(owner);

                // Returns Boolean.TRUE, unlike the Unit returned by the other side-effect
                // branches.
                return Boolean.TRUE;
            }
        }
    }
}
