/*
 * Checks the status screen, which shows three steps driven by the shared CarApiHolder and
 * RegistrationRepository states. Each activity test sets those states before opening the activity
 * and idles the main looper so the Compose tree reflects them. reset puts both states back to NEW
 * after each test, since they outlive a single test. The last test calls StatusViewModel.items
 * directly to check the step types and the instruction content that each failing step carries.
 */
package com.obdenor.agent.ui.screen

import agent.tasks.RegistrationState
import agent.tasks.RegistrationRepository
import android.app.Application
import android.os.Looper
import androidx.activity.compose.composeView
import androidx.compose.ui.node.LayoutNode
import app.car.CarApiHolder
import app.car.MainState
import app.status.ErrorMessages
import app.status.StatusViewModel
import app.status.StepStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatusActivityTest {

    @After
    fun reset() {
        RegistrationRepository.state.value = RegistrationState.NEW
        CarApiHolder.state.value = MainState.NEW
    }

    private fun open(): StatusActivity =
        Robolectric.buildActivity(StatusActivity::class.java).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    /** The three steps, in order: car, internet, registration. */
    private fun steps(activity: StatusActivity): List<LayoutNode> =
        activity.composeView!!.root.all().single { it.kind == "Row" }.children.filter { it.kind == "Column" }

    @Test
    fun openingShowsTicksForARegisteredCarAndStartsTheOnboarding() {
        CarApiHolder.state.value = MainState.SUCCESS
        RegistrationRepository.state.value = RegistrationState.REGISTERED
        val activity = open()
        // With both the car and the registration fine, opening the screen starts
        // OnboardingActivity right away.
        assertEquals(OnboardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val steps = steps(activity)
        assertEquals(3, steps.size)
        assertEquals(listOf("✓", "Автомобиль", "Подключено"), steps[0].texts())
        assertEquals(listOf("✓", "Регистрация", "Автомобиль зарегистрирован"), steps[2].texts())
        // A step that succeeded offers no instructions link.
        assertNull(steps[2].findText("Что делать?"))
    }

    @Test
    fun networkErrorShowsCrossAndItsInstructions() {
        CarApiHolder.state.value = MainState.SUCCESS
        RegistrationRepository.state.value = RegistrationState.LOADING
        val activity = open()
        // While registration is loading, its step shows an hourglass in place of a tick or cross.
        assertEquals("⌛", steps(activity)[2].texts().first())

        RegistrationRepository.state.value = RegistrationState.NETWORK_ERROR
        // The new state reaches the screen only after the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        val registration = steps(activity)[2]
        assertEquals(listOf("✗", "Регистрация", "Ошибка сети", "Что делать?"), registration.texts())
        assertFalse(registration.all().any { it.kind == "Dialog" })

        // Clicking the link opens the dialog inside the same step, so the step is looked up again
        // to find it.
        assertTrue(registration.findText("Что делать?")!!.click())
        val dialog = steps(activity)[2].all().single { it.kind == "Dialog" }
        assertTrue(dialog.texts().first().startsWith("Проблемы с интернетом."))

        // The dialog's only text button closes it, and the instructions link is shown again.
        assertTrue(dialog.all().single { it.kind == "TextButton" }.click())
        assertNotNull(steps(activity)[2].findText("Что делать?"))
        assertFalse(steps(activity)[2].all().any { it.kind == "Dialog" })
    }

    @Test
    fun eachFailingStepCarriesItsInstructions() {
        // items takes the car state, a Boolean for the internet step, and the registration state.
        // false for the internet step gives it ERROR with the network-problems instructions.
        val items = StatusViewModel.items(MainState.ERROR, false, RegistrationState.OLD_VERSION_ERROR)
        assertEquals(listOf(StepStatus.ERROR, StepStatus.ERROR, StepStatus.ERROR), items.map { it.type })
        assertSame(ErrorMessages.unsupportedModelsContent, items[0].instructionContent)
        assertSame(ErrorMessages.networkProblemsContent, items[1].instructionContent)
        assertSame(ErrorMessages.oldVersionContent, items[2].instructionContent)
        // A null internet flag gives LOADING for the middle step, and the NEW states give IDLE,
        // with no instructions on any step.
        val waiting = StatusViewModel.items(MainState.NEW, null, RegistrationState.NEW)
        assertEquals(listOf(StepStatus.IDLE, StepStatus.LOADING, StepStatus.IDLE), waiting.map { it.type })
        assertTrue(waiting.all { it.instructionContent == null })
    }
}
