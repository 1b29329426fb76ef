package app.onboarding

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.obdenor.agent.R

/** Text blocks of the onboarding pages, in the given style and colour. */
object OnboardingPages {

    private fun text(id: Int, style: C0.L_2, color: Long, modifier: Modifier = Modifier, bold: Boolean = false) {
        Text(
            text = stringResource(id),
            modifier = modifier,
            color = Color(color.toULong()),
            fontSize = TextUnit(style.fontSize),
            fontWeight = if (bold) FontWeight.Bold else style.fontWeight,
        )
    }

    /** The last page: what the app does. */
    @JvmStatic
    fun ready(style: C0.L_2, color: Long, composer: Composer, changed: Int) = text(R.string.onboarding_ready_text, style, color)

    /** The second page: where the connection status is shown. */
    @JvmStatic
    fun status(style: C0.L_2, color: Long, composer: Composer, changed: Int) = text(R.string.onboarding_status_text, style, color)

    /** The first page: the battery text and the discharge table. */
    @JvmStatic
    fun battery(style: C0.L_2, color: Long, composer: Composer, changed: Int) {
        text(R.string.onboarding_battery_text, style, color)
        Spacer(modifier = Modifier.height(8.dp))
        Card(modifier = Modifier.fillMaxWidth()) {
            StatusCard(style, color).invoke(ColumnScopeInstance, composer, 0)
        }
    }

    /** A label that runs [onClick] when clicked. */
    @JvmStatic
    fun doneLabel(style: C0.L_2, color: Long, onClick: () -> Unit, composer: Composer, changed: Int) =
        text(R.string.onboarding_done, style, color, Modifier.clickable { onClick() }, bold = true)
}
