/*
 * Turns three live states (the car API connection, the internet check and car registration) into
 * the rows of the status stepper, always in that order: car, internet, registration. items() reads
 * the current value of each state once. updates() combines the three flows, so a change in any one
 * of them rebuilds the whole list. The mapping itself is the companion's items(car, online,
 * registration), which depends only on its three arguments.
 */
package app.status

import agent.tasks.RegistrationState
import agent.tasks.RegistrationRepository
import android.content.Context
import androidx.lifecycle.ViewModel
import app.car.CarApiHolder
import app.car.MainState
import com.obdenor.agent.NetWatcherService
import com.obdenor.agent.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The status stepper's rows: car connection, internet, car registration.
 */
class StatusViewModel(context: Context) : ViewModel() {

    /** The app's package name, as in the permission-grant hint. */
    val packageName: String = context.packageName

    /** Internet as NetWatcherService checks it; null until the first check. */
    private val online = NetWatcherService.connected

    /** The rows for the current states. */
    fun items(): List<StatusItem> = items(CarApiHolder.state.value, online.value, RegistrationRepository.state.value)

    /** The rows again whenever one of the states changes. */
    fun updates(): Flow<List<StatusItem>> =
        combine(CarApiHolder.state, online, RegistrationRepository.state) { car, net, registration -> items(car, net, registration) }

    /**
     * Kept outside the instance so the mapping can be called without a ViewModel or Context.
     */
    companion object {
        /**
         * Each when is an expression over an enum or a Boolean?, so it must cover every case.
         * Adding a constant to MainState or RegistrationState breaks compilation here until a row
         * is chosen for it. The third StatusItem argument is null in every row. The fifth
         * argument, the hint, is set only on ERROR rows.
         */
        fun items(car: MainState, online: Boolean?, registration: RegistrationState): List<StatusItem> = listOf(
            when (car) {
                MainState.SUCCESS -> StatusItem(R.string.status_car_title, R.string.status_car_connected, null, StepStatus.SUCCESS, null)
                MainState.LOAD -> StatusItem(R.string.status_car_title, R.string.status_car_connecting, null, StepStatus.LOADING, null)
                // A car error shows the unsupported-models hint. For example, MainState.ERROR
                // gives the car row StepStatus.ERROR and ErrorMessages.unsupportedModelsContent.
                MainState.ERROR -> StatusItem(R.string.status_car_title, R.string.status_car_error, null, StepStatus.ERROR, ErrorMessages.unsupportedModelsContent)
                MainState.NEW -> StatusItem(R.string.status_car_title, R.string.status_waiting, null, StepStatus.IDLE, null)
            },
            when (online) {
                true -> StatusItem(R.string.status_internet_title, R.string.status_internet_online, null, StepStatus.SUCCESS, null)
                false -> StatusItem(R.string.status_internet_title, R.string.status_internet_offline, null, StepStatus.ERROR, ErrorMessages.networkProblemsContent)
                // null means no check has been stored yet, so the row shows checking rather than
                // offline.
                null -> StatusItem(R.string.status_internet_title, R.string.status_internet_checking, null, StepStatus.LOADING, null)
            },
            when (registration) {
                // Both an earlier registration and a fresh success count as done and give the same
                // row.
                RegistrationState.REGISTERED, RegistrationState.SUCCESS ->
                    StatusItem(R.string.status_registration_title, R.string.status_registration_done, null, StepStatus.SUCCESS, null)
                RegistrationState.LOADING ->
                    StatusItem(R.string.status_registration_title, R.string.status_registration_loading, null, StepStatus.LOADING, null)
                // A registration network error shares the offline row's networkProblemsContent
                // hint, so both rows point the user to the same advice.
                RegistrationState.NETWORK_ERROR ->
                    StatusItem(R.string.status_registration_title, R.string.status_registration_network_error, null, StepStatus.ERROR, ErrorMessages.networkProblemsContent)
                RegistrationState.OLD_VERSION_ERROR ->
                    StatusItem(R.string.status_registration_title, R.string.status_registration_old_version, null, StepStatus.ERROR, ErrorMessages.oldVersionContent)
                RegistrationState.ERROR ->
                    StatusItem(R.string.status_registration_title, R.string.status_registration_error, null, StepStatus.ERROR, ErrorMessages.unsupportedModelsContent)
                RegistrationState.NEW ->
                    StatusItem(R.string.status_registration_title, R.string.status_waiting, null, StepStatus.IDLE, null)
            },
        )
    }
}
