package car.report

import android.app.Application
import car.autoguard.AutoGuardDaemon
import car.connectStandInCar
import car.disconnectStandInCar
import com.jallatec.xui.adaptapi.car.hev.BrateNixInfo
import com.jallatec.xui.adaptapi.car.hev.IBrateNix
import com.obdenor.agent.jobs.tasks.how_do_you_do.AutoGuardStatusEnum
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.car.StandInCar

/** The car report daemon collecting from the car stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CarReportDaemonTest {

    private val car = StandInCar.get()
    private var values: File? = null

    @After
    fun tearDown() {
        values?.let { disconnectStandInCar(it) }
        AutoGuardDaemon.instance = null
        CarReportDaemon.instance = null
    }

    @Test
    fun startCollectsAReportAndBuildResultCarriesTheAutoGuardStatus() {
        values = connectStandInCar("sensor.4210688=80\nfunction.539230464.0=1\n")
        val daemon = CarReportDaemon.getInstance()
        assertNull(daemon.buildResult())

        daemon.start()
        val deadline = System.currentTimeMillis() + 10_000
        while ((daemon.lastReport == null || daemon.brateNixInfo == null) && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
        }
        daemon.job.cancel(null)

        val report = daemon.lastReport!!
        assertEquals(80f, report.batteryPercentage, 0f)
        assertEquals(9, report.charge.size)
        assertNotNull(daemon.brateNixInfo)

        AutoGuardDaemon.getInstance().guardEnabled = true
        val result = daemon.buildResult()!!
        assertEquals(AutoGuardStatusEnum.ON, result.autoGuardStatus)
        assertEquals(report.chargeSensor, result.chargeSensor)
        assertEquals(1f, result.otherFunctions.single().v, 0f)

        AutoGuardDaemon.getInstance().guardEnabled = false
        assertEquals(AutoGuardStatusEnum.OFF, daemon.buildResult()!!.autoGuardStatus)
    }

    @Test
    fun batteryAtZeroKeepsThePreviousReport() {
        values = connectStandInCar("sensor.4210688=55\n")
        val daemon = CarReportDaemon()
        CarReportDaemon.collectReport(daemon)
        val kept = daemon.lastReport!!

        car.setSensorValue(4210688, 0f)
        CarReportDaemon.collectReport(daemon)

        assertSame(kept, daemon.lastReport)
        assertEquals(55f, daemon.buildResult()!!.chargeSensor.first { it.c == 4210688 }.v, 0f)
    }

    @Test
    fun brateNixCallbackKeepsTheInfoAndReReadsAfterASuccessfulSet() {
        values = connectStandInCar("")
        val daemon = CarReportDaemon()
        val brateNix = car.hevManager.brateNix
        brateNix.registerCallback(BrateNixCallback(daemon, brateNix))
        val info = BrateNixInfo()

        brateNix.brateNixSet(info)

        assertNotNull(daemon.brateNixInfo)
        daemon.brateNixInfo = null
        BrateNixCallback(daemon, brateNix).onBrateNixSetCallback(IBrateNix.ResponseResult.FAIL)
        assertNull(daemon.brateNixInfo)
        BrateNixCallback(daemon, brateNix).onBrateNixSetCallback(IBrateNix.ResponseResult.SUCCESS)
        assertTrue(daemon.brateNixInfo != null)
    }
}
