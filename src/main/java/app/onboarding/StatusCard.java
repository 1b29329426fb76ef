/*
 * Renders the inside of a card as a padded column holding a bold three-column header, a spacer and
 * divider, then four fixed rows that compare temperature, battery condition and daily discharge
 * rate. The column, the header and every row node are built by the same steps: compute a measure
 * policy, read the composite key hash and current composition locals, materialize a modifier, then
 * open a reusable node and apply those values through F.k_2 before emitting children. The style
 * passed in is copied for each cell with its own font size. Nodes and groups must stay balanced,
 * since each one opened is closed later in the same invoke.
 */
package app.onboarding;

import C0.L_2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.Iterator;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import s.K_2;
import s.U_2;
import s.W_2;

/**
 * Takes the ColumnScope receiver, the composer and the change flags as its three arguments; style
 * and color are fixed at construction and only read in invoke.
 */
public final class StatusCard implements Function3 {
    public final L_2 style;
    public final long color;

    public StatusCard(L_2 style, long color) {
        this.style = style;
        this.color = color;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope columnScope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // A null receiver makes this check throw before any node is opened, so the composer is
        // left untouched.
        Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
        // The body is emitted unless bits 0 and 4 of changed give 16 and composer.getSkipping()
        // holds. In that case only skipToGroupEnd() runs.
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            Modifier.Companion modifier = Modifier.Companion;
            Modifier paddedModifier = K_2.f(modifier, 16);
            // Children stack from the top and start at the start edge; the trailing 0 is the
            // change flags for this call.
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            // The key hash and locals are read before the node opens and are stored on it by the
            // setter calls that follow.
            int columnHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materialize(composer, paddedModifier);
            // Every node opened by startReusableNode() needs a matching endNode(): the column at
            // the end, the header after its three cells, and each row at the end of its loop pass.
            composer.startReusableNode();
            // On first composition a new layout node is created; on later passes the node already
            // at this slot is reused, and the header and each row make the same choice.
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            // These setters act on the node just created or reused, so they must come after the
            // branch above and before any child is emitted.
            F.k_2.x(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            F.k_2.x(composer, columnLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            F.k_2.q(composer, Integer.valueOf(columnHashCode), ComposeUiNode.Companion.getSetCompositeKeyHash());
            F.k_2.u(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            F.k_2.x(composer, columnModifier, ComposeUiNode.Companion.getSetModifier());
            // Header row
            FillElement fillMaxWidth = W_2.a;
            Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            // The header uses start arrangement with vertical centering, the same policy that each
            // data row builds again inside the loop.
            RowMeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(arrangement, verticalAlignment, composer, 0);
            int headerHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier headerModifier = ComposedModifierKt.materialize(composer, fillMaxWidth);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            F.k_2.x(composer, headerPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            F.k_2.x(composer, headerLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            F.k_2.q(composer, Integer.valueOf(headerHashCode), ComposeUiNode.Companion.getSetCompositeKeyHash());
            F.k_2.u(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            F.k_2.x(composer, headerModifier, ComposeUiNode.Companion.getSetModifier());
            FontWeight bold = FontWeight.Companion.getBold();
            // Header cells use a copy of style at size 18 and bold. Their color comes from
            // LocalColorScheme, not this.color as in the rows.
            L_2 temperatureHeaderStyle = L_2.a(this.style, 0L, TextUnitKt.getSp(18), bold, null, null, 0L, 0L, null, 16777209);
            // Each header color is read through composer.consume, which makes this content
            // recompose when LocalColorScheme changes; it is read once per cell.
            long temperatureHeaderColor = composer.consume(ColorSchemeKt.getLocalColorScheme()).primaryValue;
            // Header labels and all row values are literal strings in the code, not resources, so
            // changing them means editing these calls and the list below.
            TextKt.Text("Температура (°C)", U_2.a(1.0f), temperatureHeaderColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, temperatureHeaderStyle, composer, 6, 0, 65528);
            L_2 conditionHeaderStyle = L_2.a(this.style, 0L, TextUnitKt.getSp(18), bold, null, null, 0L, 0L, null, 16777209);
            long conditionHeaderColor = composer.consume(ColorSchemeKt.getLocalColorScheme()).primaryValue;
            TextKt.Text("Состояние АКБ", U_2.a(1.0f), conditionHeaderColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, conditionHeaderStyle, composer, 6, 0, 65528);
            L_2 rateHeaderStyle = L_2.a(this.style, 0L, TextUnitKt.getSp(18), bold, null, null, 0L, 0L, null, 16777209);
            long rateHeaderColor = composer.consume(ColorSchemeKt.getLocalColorScheme()).primaryValue;
            // Only the third header cell passes M0.k_2(6) with mask 65016 instead of null and
            // 65528; the third row cell does the same, so both third columns take matching
            // arguments.
            TextKt.Text("Скорость разряда (%/сутки)", U_2.a(1.0f), rateHeaderColor, 0L, null, 0L, new M0.k_2(6), 0L, 0, false, 0, 0, rateHeaderStyle, composer, 6, 0, 65016);
            // Closes the header row, so the spacer and divider that follow are emitted as children
            // of the column, not of the row.
            composer.endNode();
            // The same K_2.b call with W_2.b(modifier, 8) is repeated before each row in the loop.
            K_2.b(composer, W_2.b(modifier, 8));
            DividerKt.HorizontalDivider(null, 0.0f, 0L, composer, 0);
            // Rows: temperature, battery condition, discharge rate per day
            Iterable rows = CollectionsKt.listOf(new Triple("+20°C", "В норме", "1–2 %"), new Triple("+20°C", "Уставший", "3–5 %"), new Triple("-7°C", "В норме", "2–4 %"), new Triple("-7°C", "Уставший", "5–12 %"));
            // Opens a group that is closed by endReplaceGroup() after the loop.
            composer.startReplaceGroup(109436136);
            // The list is rebuilt on every composition and has four entries, so the loop opens and
            // closes four row nodes inside the group.
            Iterator it = rows.iterator();
            while (it.hasNext()) {
                // First, second and third hold the cells in column order. A new row needs a triple
                // in the same order.
                Triple row = (Triple) it.next();
                // The casts assume each triple holds three Strings; any other element type fails
                // here with ClassCastException.
                String temperature = (String) row.getFirst();
                String condition = (String) row.getSecond();
                String dischargeRate = (String) row.getThird();
                K_2.b(composer, W_2.b(modifier, 8));
                RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 0);
                int rowHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposedModifierKt.materialize(composer, W_2.a);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(ComposeUiNode.Companion.getConstructor());
                } else {
                    composer.useNode();
                }
                F.k_2.x(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                F.k_2.x(composer, rowLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                F.k_2.q(composer, Integer.valueOf(rowHashCode), ComposeUiNode.Companion.getSetCompositeKeyHash());
                F.k_2.u(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                F.k_2.x(composer, rowModifier, ComposeUiNode.Companion.getSetModifier());
                // Row cells copy the style at size 16 with no weight given, unlike the bold size
                // 18 header, and use this.color instead of the color scheme.
                L_2 temperatureStyle = L_2.a(this.style, 0L, TextUnitKt.getSp(16), null, null, null, 0L, 0L, null, 16777213);
                TextKt.Text(temperature, U_2.a(1.0f), this.color, 0L, null, 0L, null, 0L, 0, false, 0, 0, temperatureStyle, composer, 0, 0, 65528);
                L_2 conditionStyle = L_2.a(this.style, 0L, TextUnitKt.getSp(16), null, null, null, 0L, 0L, null, 16777213);
                TextKt.Text(condition, U_2.a(1.0f), this.color, 0L, null, 0L, null, 0L, 0, false, 0, 0, conditionStyle, composer, 0, 0, 65528);
                L_2 rateStyle = L_2.a(this.style, 0L, TextUnitKt.getSp(16), null, null, null, 0L, 0L, null, 16777213);
                TextKt.Text(dischargeRate, U_2.a(1.0f), this.color, 0L, null, 0L, new M0.k_2(6), 0L, 0, false, 0, 0, rateStyle, composer, 0, 0, 65016);
                // Closes this row's node before the next triple is read; leaving it open would
                // make the next row a child of this one.
                composer.endNode();
            }
            // Ends the row group. The following endNode() closes the column node.
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
