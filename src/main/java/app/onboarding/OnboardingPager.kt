/*
 * Builds the three-page onboarding screen. show keeps the current page index in remembered state
 * and lets PagerGestureHandler change it from drags over the column. It then draws the page title,
 * the body from pageContent and a page counter. pageContent picks the body by index, and on the
 * last page it adds a label that finishes the host activity.
 */
package app.onboarding

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obdenor.agent.R

/** The onboarding pager: [show] = the pages with their title and swipe handling, [pageContent] = one page's content. */
object OnboardingPager {

    @JvmStatic
    fun show(changed: Int, composer: Composer) {
        val context = LocalContext.current
        // The list is remembered so that the same instance stays the pointerInput key; a new list
        // on each recomposition would restart the gesture handler.
        val pages = remember {
            listOf(
                OnboardingStep(R.string.onboarding_step_battery),
                OnboardingStep(R.string.onboarding_step_status),
                OnboardingStep(R.string.onboarding_step_ready),
            )
        }
        // The state is typed Any? and read back through Number, so anything written to it must be
        // a number or the cast throws.
        val page = remember { mutableStateOf<Any?>(0) }
        val current = (page.value as Number).toInt()
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp).pointerInput(pages, PagerGestureHandler(page, pages, context)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(text = stringResource(pages[current].titleResId), style = MaterialTheme.typography.titleLarge)
            Spacer(modifier = Modifier.height(16.dp))
            pageContent(current, composer, 0)
            Spacer(modifier = Modifier.height(16.dp))
            // The counter gets current + 1 and pages.size, for example 1 and 3 on the first page.
            Text(text = stringResource(R.string.onboarding_page, current + 1, pages.size))
        }
    }

    @JvmStatic
    fun pageContent(page: Int, composer: Composer, changed: Int) {
        val style = C0.L_2(0L, 16.sp.packedValue, null)
        val color = MaterialTheme.colorScheme.onBackground.value.toLong()
        when (page) {
            0 -> OnboardingPages.battery(style, color, composer, 0)
            1 -> OnboardingPages.status(style, color, composer, 0)
            else -> {
                OnboardingPages.ready(style, color, composer, 0)
                // If the context is not an Activity, activity is null and clicking the label does
                // nothing.
                val activity = LocalContext.current as? Activity
                OnboardingPages.doneLabel(style, color, { activity?.finish() }, composer, 0)
            }
        }
    }
}
