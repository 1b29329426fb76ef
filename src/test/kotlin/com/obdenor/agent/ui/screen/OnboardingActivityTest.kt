/*
 * Checks the onboarding pager by reading its composed layout tree. open sets up the activity, root
 * reaches the Compose root node, and title takes the first text on screen as the page title. The
 * tests cover the first page's battery table, that a horizontal drag changes the page only past a
 * threshold and finishes the activity past the last page, and that the close button finishes it.
 */
package com.obdenor.agent.ui.screen

import android.app.Application
import androidx.activity.compose.composeView
import androidx.compose.ui.node.LayoutNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingActivityTest {

    private fun open(): OnboardingActivity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()

    private fun OnboardingActivity.root(): LayoutNode = composeView!!.root

    /**
     * Treats the first text in the tree as the title, so any text placed above it would change
     * every title check.
     */
    private fun OnboardingActivity.title(): String? = root().texts().firstOrNull()

    @Test
    fun opensOnTheBatteryTableWithItsHeaderAndFourRows() {
        val activity = open()
        assertEquals("Разряд АКБ", activity.title())
        val card = activity.root().all().single { it.kind == "Card" }
        val rows = card.all().filter { it.kind == "Row" }
        // Five rows: one header row and four data rows, all inside the single Card.
        assertEquals(5, rows.size)
        assertEquals(listOf("Температура (°C)", "Состояние АКБ", "Скорость разряда (%/сутки)"), rows[0].texts())
        assertEquals(
            listOf(
                listOf("+20°C", "В норме", "1–2 %"),
                listOf("+20°C", "Уставший", "3–5 %"),
                listOf("-7°C", "В норме", "2–4 %"),
                listOf("-7°C", "Уставший", "5–12 %"),
            ),
            rows.drop(1).map { it.texts() },
        )
        assertEquals(1, card.all().count { it.kind == "HorizontalDivider" })
        // The last text on screen is the page counter, which reads 1 / 3 on the first page.
        assertEquals("1 / 3", activity.root().texts().last())
    }

    @Test
    fun dragsChangeThePageOnlyPastFiftyPixelsAndPastTheLastPageFinish() {
        val activity = open()
        val view = activity.composeView!!
        // A drag toward the previous page does nothing on the first page.
        view.swipe(40f)
        assertEquals("Разряд АКБ", activity.title())
        view.swipe(-45f) // 37 px beyond the touch slop: below the threshold
        assertEquals("Разряд АКБ", activity.title())
        // A 120 px drag is past the threshold and moves to the second page; the drag back returns
        // to the first.
        view.swipe(-120f)
        assertEquals("Статус подключения", activity.title())
        view.swipe(120f)
        assertEquals("Разряд АКБ", activity.title())
        view.swipe(-120f)
        // Two forward drags from the first page reach the third and last page.
        view.swipe(-120f)
        assertEquals("Всё готово", activity.title())
        assertFalse(activity.isFinishing)
        // A forward drag on the last page finishes the activity instead of changing the page.
        view.swipe(-120f)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun closeButtonFinishesTheActivity() {
        val activity = open()
        val close = activity.root().all().single { it.kind == "IconButton" }
        // The button's only child carries the close icon as its painter attribute.
        assertEquals("ic_onboarding_close", close.children.single().attributes["painter"].toString())
        assertFalse(activity.isFinishing)
        assertTrue(close.click())
        assertTrue(activity.isFinishing)
    }
}
