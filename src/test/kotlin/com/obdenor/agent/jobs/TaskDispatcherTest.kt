/*
 * Exercises TaskDispatcher one task type at a time. Each test queues server tasks and lets poll
 * register a car and run one dispatch. It then checks the update-task bodies the server received
 * and the side effects on settings, car values, the guard daemon, location or a local upload
 * server. Setup and teardown null the AutoGuardDaemon and CarReportDaemon singletons, stop the
 * server and disconnect the car, so tests do not share state through them. Retries are measured on
 * runTest's virtual clock through currentTime.
 */
package com.obdenor.agent.jobs

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import app.remote.ApiRepository
import app.settings.SettingsStore
import car.autoguard.AutoGuardDaemon
import car.connectStandInCar
import car.disconnectStandInCar
import car.report.CarReportDaemon
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jallatec.xui.adaptapi.car.hev.BrateNixInfo
import com.jallatec.xui.adaptapi.car.hev.IBrateNix
import com.obdenor.agent.ObdenorApplication
import com.obdenor.agent.network.RegisterCarRequest
import com.obdenor.agent.settings.FeatureEnum
import com.sun.net.httpserver.HttpServer
import host.detachedApp
import host.startServerStandIn
import java.io.ByteArrayInputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.zip.ZipInputStream
import kotlinx.coroutines.test.currentTime
import kotlinx.coroutines.test.runTest
import logging.AgentLog
import logging.LogFileHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.car.StandInCar
import standin.server.ServerStandIn

/** Server tasks taken by TaskDispatcher from the server stand-in and run on the car stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaskDispatcherTest {

    private lateinit var app: ObdenorApplication
    /**
     * Holds whichever server the latest poll started, so tearDown can stop it; it stays null when
     * a test never polls.
     */
    private var server: ServerStandIn? = null
    /**
     * Set only by tests that connect the car; tearDown disconnects the car through this file.
     */
    private var values: File? = null

    @Before
    fun setUp() {
        // The test runs under a plain Application (see @Config), so the ObdenorApplication that
        // TaskDispatcher is built with comes from detachedApp.
        app = detachedApp()
        // Clears the singleton daemons so that a daemon made in an earlier test is not reused
        // here.
        AutoGuardDaemon.instance = null
        CarReportDaemon.instance = null
    }

    @After
    fun tearDown() {
        server?.stop()
        System.clearProperty("obdenor.server.url")
        values?.let { disconnectStandInCar(it) }
        AutoGuardDaemon.instance = null
        CarReportDaemon.instance = null
    }

    /**
     * Queues the tasks (name to args JSON, ids t0, t1, …) on a new server, registers the car and
     * runs one poll. Returns the update-task bodies by task id.
     */
    private suspend fun poll(vararg tasks: Pair<String, String?>): Map<String, JsonObject> {
        val queue = JsonArray()
        // Ids follow argument order, t0 for the first pair, so tests read results by position in
        // the call.
        tasks.forEachIndexed { i, (name, args) ->
            queue.add(JsonObject().apply {
                addProperty("taskId", "t$i")
                addProperty("name", name)
                // A null args leaves the field out entirely; the missing-args failure case is
                // produced this way.
                if (args != null) add("args", JsonParser.parseString(args))
            })
        }
        val file = File.createTempFile("tasks", ".json").apply { writeText(queue.toString()) }
        // Each poll starts a fresh server and stops the previous one, so received() holds only
        // this poll's calls.
        server?.stop()
        val standIn = startServerStandIn(file.toPath()).also { server = it }
        // Registers against the new server and stores the returned car id in settings, so the
        // dispatch runs as a registered car.
        val carId = ApiRepository.getInstance().registerCar(RegisterCarRequest("VIN1", "1.0")).getOrThrow()!!.carId
        val store = SettingsStore.getInstance(app)
        store.save(store.get().withCarId(carId))

        // The update bodies are read straight after this returns, so the checks rely on every
        // queued task having been reported by then.
        TaskDispatcher(app).execute()

        file.delete()
        // associateBy keeps the last body for an id, so a task reported twice would show only its
        // final report.
        return standIn.received("car/update-task").map { JsonParser.parseString(it).asJsonObject }
            .associateBy { it["taskId"].asString }
    }

    private fun JsonObject.status() = this["newStatus"].asString
    private fun JsonObject.payload() = this["payload"].asJsonObject
    /**
     * A failed task's payload is a plain string message, so error() reads it as a string, while
     * payload() expects an object.
     */
    private fun JsonObject.error() = this["payload"].asString

    private fun settings() = SettingsStore.getInstance(app).get()

    /**
     * Builds a JSON array with one sensor descriptor per id. For example, sensors(1, 2) gives two
     * objects with c 1 and c 2. functions below does the same with zone 0.
     */
    private fun sensors(vararg ids: Int) = ids.joinToString(",", "[", "]") { """{"c":$it,"isC":false,"cs":true,"ft":1}""" }
    private fun functions(vararg ids: Int) =
        ids.joinToString(",", "[", "]") { """{"c":$it,"z":0,"isC":false,"cs":false,"ft":0}""" }

    /**
     * Args shared by both how_do_you_do tests. The ids match the keys that the tests give values
     * in connectStandInCar.
     */
    private val howDoYouDoArgs = """{"charge":${functions(100, 101)},"chargeSensor":${sensors(4210688, 1050624)},
        "hvacFunctions":${functions(200, 201)},"otherFunctions":${functions(539230464, 300)}}"""

    private val car get() = StandInCar.get()

    @Test
    fun howDoYouDoReportsTheCarStateAndAPollCarriesTheDaemonsReport() = runTest {
        // Values are given as key=value lines. Function 300 gets no value, which is why
        // otherFunctions reads 0 for it below. Sensors 1051392 and 1051648 are not in the args,
        // yet they come back under temperatures.
        values = connectStandInCar(
            "sensor.4210688=80\nsensor.1050624=7\nsensor.1051392=21.5\nsensor.1051648=-3\n" +
                "function.100.0=1\nfunction.101.0=2\nfunction.200.0=3\nfunction.201.0=4\nfunction.539230464.0=1\n"
        )
        AutoGuardDaemon.getInstance().guardEnabled = true
        // Debug info is sent only while the feature that disables it is off.
        val store = SettingsStore.getInstance(app)
        store.save(store.get().withDisabledFeature(FeatureEnum.DISABLE__HOW_DO_YOU_DO_DEBAGING_INFO))

        // The payload groups values by the args' lists, but hvacFunctions comes back under the key
        // hvac.
        val result = poll("how_do_you_do" to howDoYouDoArgs)["t0"]!!
        assertEquals("DONE", result.status())
        val payload = result.payload()
        fun values(name: String) = payload[name].asJsonArray.map { it.asJsonObject["v"].asFloat }
        assertEquals(listOf(80f, 7f), values("chargeSensor"))
        assertEquals(listOf(1f, 2f), values("charge"))
        assertEquals(listOf(3f, 4f), values("hvac"))
        assertEquals(listOf(1f, 0f), values("otherFunctions"))
        // Indoor 21.5 and ambient -3.0 come from the two sensors that are set above but not listed
        // in the args.
        assertEquals("""{"ambient":-3.0,"indor":21.5}""", payload["temperatures"].toString())
        assertEquals(2, payload["carStatus"].asInt) // ACTIVE
        assertEquals(0, payload["autoGuardStatus"].asInt) // ON
        assertTrue(payload["showDebugInfo"].asBoolean)
        assertTrue(payload["brateNixInfo"].isJsonObject)
        assertTrue(server!!.received("car/get-tasks").isEmpty()) // no report yet: a GET

        // A daemon that has collected a report changes the next poll: the report is sent as the
        // get-tasks body, which the test then parses.
        CarReportDaemon.instance = CarReportDaemon().also { CarReportDaemon.collectReport(it) }
        poll()
        val report = JsonParser.parseString(server!!.received("car/get-tasks").single()).asJsonObject
        assertEquals(80f, report["chargeSensor"].asJsonArray.first { it.asJsonObject["c"].asInt == 4210688 }.asJsonObject["v"].asFloat)
        assertFalse(report["showDebugInfo"].asBoolean)
    }

    @Test
    fun howDoYouDoRetriesWhileTheBatteryReadsZero() = runTest {
        // The checked sensor starts at 0, so the first read fails and the task has to wait and
        // retry.
        values = connectStandInCar("sensor.4210688=0\n")
        // The battery comes up during the first attempt, after it was read as 0.
        val brateNix = car.hevManager.brateNix
        val batteryComesUp = object : IBrateNix.Callback {
            // Every get callback sets the sensor to 64, so a read after the first attempt sees a
            // non-zero value.
            override fun onBrateNixGetCallback(info: BrateNixInfo) = car.setSensorValue(4210688, 64f)
            override fun onBrateNixSetCallback(result: IBrateNix.ResponseResult) {}
        }
        brateNix.registerCallback(batteryComesUp)

        val done = poll("how_do_you_do" to howDoYouDoArgs)["t0"]!!
        assertEquals("DONE", done.status())
        assertEquals(64f, done.payload()["chargeSensor"].asJsonArray[0].asJsonObject["v"].asFloat)
        // The whole successful run took 5 000 ms of virtual time.
        assertEquals(5_000, currentTime)

        brateNix.unRegisterCallback(batteryComesUp)
        // With the callback removed, the value stays 0 on every attempt.
        car.setSensorValue(4210688, 0f)
        val start = currentTime
        val failed = poll("how_do_you_do" to howDoYouDoArgs)["t0"]!!
        assertEquals("FAILED", failed.status())
        assertTrue(failed.error().contains("батареи"))
        // The failing run spends 10 000 ms of virtual time, twice the successful one, before it
        // reports FAILED.
        assertEquals(10_000, currentTime - start)
    }

    @Test
    fun toggleFeaturesDisablesThenEnables() = runTest {
        // Feature 7 appears in both lists, so the order in which the two lists are applied decides
        // its final state.
        val result = poll("toggle_features" to """{"featuresToDisable":[0,7,2],"featuresToEnable":[3,4,7]}""")["t0"]!!

        assertEquals("DONE", result.status())
        val stored = settings()
        assertFalse(stored.isFeatureEnabled(FeatureEnum.REMOTE_CODE))
        assertFalse(stored.isFeatureEnabled(FeatureEnum.REMOVE_OLD_LOGS))
        assertTrue(stored.isFeatureEnabled(FeatureEnum.AUTORUN)) // listed in both: enabled
        assertTrue(stored.isFeatureEnabled(FeatureEnum.CLOUD_LOGGING))
        assertTrue(stored.isFeatureEnabled(FeatureEnum.CAR_IS_WORKING))
        // The stored disable list is exactly [0,2]. Feature 7 dropped out of it again, and 3 and
        // 4, being enabled, are absent.
        assertEquals("[0,2]", result.payload()["newSettings"].asJsonObject["disableFeatures"].toString())
        assertEquals("[3,4,7]", result.payload()["enabledFeatures"].toString())
    }

    @Test
    fun toggleHolidayModeSwitchesChangeChargeTime() = runTest {
        // Both tasks run in one poll in queue order, so the state left behind is the one set by
        // t1's disable.
        val results = poll("toggle_holiday_mode" to """{"enable":true}""", "toggle_holiday_mode" to """{"enable":false}""")

        assertTrue(results["t0"]!!.payload()["holidayModeEnabled"].asBoolean)
        // Enabling holiday mode adds 1 to the disable list. After t1 disables holiday mode,
        // CHANGE_CHARGE_TIME is enabled again.
        assertEquals("[3,4,1]", results["t0"]!!.payload()["newSettings"].asJsonObject["disableFeatures"].toString())
        assertFalse(results["t1"]!!.payload()["holidayModeEnabled"].asBoolean)
        assertTrue(settings().isFeatureEnabled(FeatureEnum.CHANGE_CHARGE_TIME))
    }

    @Test
    fun updateFeatureSettingsStoresChargeTimeAndRejectsAnUnknownFeature() = runTest {
        // The second task names an unknown feature. It must fail without touching what the first
        // task stored.
        val results = poll(
            "update_feature_settings" to
                """{"feature":"changeChargeTime","settings":{"from":{"hour":1,"minutes":30},"to":{"hour":6,"minutes":0},"limit":true,"status":"ON"}}""",
            "update_feature_settings" to """{"feature":"fastCharge","settings":{"status":"ON"}}"""
        )

        assertEquals("DONE", results["t0"]!!.status())
        val saved = settings().agentSettings.featureSettings.getValue(FeatureEnum.CHANGE_CHARGE_TIME)
        assertEquals(1, saved.from!!.hour)
        assertEquals(6, saved.to!!.hour)
        assertEquals("ON", saved.status)
        // featureSettings in the returned settings is keyed by the feature number as a string;
        // here "1" holds changeChargeTime.
        assertEquals("ON", results["t0"]!!.payload()["newSettings"].asJsonObject["featureSettings"].asJsonObject["1"].asJsonObject["status"].asString)
        assertEquals("FAILED", results["t1"]!!.status())
        assertEquals("Unknown feature: fastCharge", results["t1"]!!.error())
        // The status is still ON after the rejected task, so a failed update leaves the earlier
        // one in place.
        assertEquals("ON", settings().agentSettings.featureSettings.getValue(FeatureEnum.CHANGE_CHARGE_TIME).status)
    }

    @Test
    fun whereCarPrefersAFreshFixThenAnyFixElseFails() = runTest {
        // Location permissions are granted on the Robolectric application so that the task is able
        // to read last known fixes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // ageMs sets how long before now the fix was taken. Longitude and accuracy are the same
        // for every fix.
        fun fix(provider: String, lat: Double, ageMs: Long) = locations.setLastKnownLocation(provider, Location(provider).apply {
            latitude = lat
            longitude = 37.6
            accuracy = 8f
            time = System.currentTimeMillis() - ageMs
        })
        locations.setLocationEnabled(true)
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER)
            .forEach { locations.setProviderEnabled(it, true) }

        // The GPS fix is an hour old and the network fix two minutes old. The fresher network fix
        // is returned even though the GPS provider is listed first.
        fix(LocationManager.GPS_PROVIDER, 55.1, 60 * 60_000L)
        fix(LocationManager.NETWORK_PROVIDER, 55.2, 2 * 60_000L)
        val fresh = poll("where_car" to "{}")["t0"]!!.payload()
        assertEquals(LocationManager.NETWORK_PROVIDER, fresh["provider"].asString)
        assertEquals(55.2, fresh["latitude"].asDouble, 0.0)

        // With only the hour-old GPS fix left, that fix is still returned. A null args is accepted
        // for where_car.
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, null)
        locations.setLastKnownLocation(LocationManager.PASSIVE_PROVIDER, null)
        val old = poll("where_car" to null)["t0"]!!.payload()
        assertEquals(LocationManager.GPS_PROVIDER, old["provider"].asString)
        assertEquals(55.1, old["latitude"].asDouble, 0.0)

        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, null)
        // With no last known fix from any provider, the task fails.
        assertEquals("FAILED", poll("where_car" to "{}")["t0"]!!.status())
    }

    @Test
    fun turnOnClimateAsapOnAnActiveCarSendsTheClimateCommands() = runTest {
        values = connectStandInCar("sensor.4210688=80\n")

        // The second command has no z and sets isC true; its value is then read back as a
        // customize value for zone 0.
        val result = poll(
            "turn_on_climate_or_book_travel" to """{"climateCommands":[{"c":700,"z":1,"isC":false,"cA":true,"v":1},
                {"c":701,"isC":true,"cA":false,"v":22}],"brateNixArgs":{"type":0}}"""
        )["t0"]!!

        assertEquals("DONE", result.status())
        assertEquals(0, result.payload()["type"].asInt) // TURN_ON_CLIMATE
        // With type 0, brateNixResult is JSON null, and both climate commands report status 0.
        assertTrue(result.payload()["brateNixResult"].isJsonNull)
        assertEquals(listOf(0, 0), result.payload()["turnOnClimateResult"].asJsonArray.map { it.asJsonObject["s"].asInt })
        assertEquals(1, car.iCarFunction.getFunctionValue(700, 1))
        assertEquals(22f, car.iCarFunction.getCustomizeFunctionValue(701, 0))
    }

    @Test
    fun setFunctionValuesCountsTheSuccessfulWrites() = runTest {
        // Function 803 is marked notactive, so its write is expected to fail.
        values = connectStandInCar("sensor.4210688=80\nfunction.803.support=notactive\n")

        val payload = poll(
            "set_function_values" to """{"name":"seats","functions":[{"c":800,"z":2,"isC":false,"cA":true,"v":3},
                {"c":801,"isC":true,"cA":false,"v":18},{"c":802,"isC":false,"cA":false,"v":1,"oS":[0,4]},
                {"c":803,"isC":false,"cA":true,"v":1}]}"""
        )["t0"]!!.payload()

        assertEquals("seats", payload["name"].asString)
        // success is false because only 2 of the 4 writes succeeded. totalCount counts every
        // function, failed or not.
        assertFalse(payload["success"].asBoolean)
        assertEquals(4, payload["totalCount"].asInt)
        assertEquals(2, payload["successCount"].asInt)
        // SUCCESS, SUCCESS, NOT_GOOD_CAR_STATUS, FUNCTION_NOT_AVALIABLE
        assertEquals(listOf(0, 0, 3, 2), payload["results"].asJsonArray.map { it.asJsonObject["s"].asInt })
        assertEquals(3, car.iCarFunction.getFunctionValue(800, 2))
        assertEquals(18f, car.iCarFunction.getCustomizeFunctionValue(801, 0))
        // Function 802, which comes with an oS list of [0,4], stays at 0 because its write was
        // refused.
        assertEquals(0, car.iCarFunction.getFunctionValue(802, 0))
    }

    @Test
    fun toggleAutoGuardWritesThePreferenceAndTheRunningDaemon() = runTest {
        // The daemon is fetched before the poll, so the asserts check that this same running
        // instance changed, along with the stored preference.
        val daemon = AutoGuardDaemon.getInstance()
        val prefs = app.getSharedPreferences("auto_guard_prefs", Context.MODE_PRIVATE)

        val enabled = poll("toggle_auto_guard" to """{"action":0}""")["t0"]!!
        assertEquals(0, enabled.payload()["result"].asInt) // ENABLED
        assertTrue(daemon.guardEnabled)
        assertTrue(prefs.getBoolean("auto_guard_enabled", false))

        val disabled = poll("toggle_auto_guard" to """{"action":1}""")["t0"]!!
        assertEquals(1, disabled.payload()["result"].asInt) // DISABLED
        assertFalse(daemon.guardEnabled)
        assertFalse(prefs.getBoolean("auto_guard_enabled", true))
    }

    @Test
    fun collectLogsUploadsTheLogFilesToEachLinkThatTakesThem() = runTest {
        LogFileHandler(app).start()
        AgentLog.info("collect me")
        val uploads = mutableMapOf<String, ByteArray>()
        // A local HTTP server on a free loopback port acts as the upload target. Only a PUT under
        // /ok/ is stored and answered with 200; any other request gets 403.
        val storage = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange ->
                exchange.use {
                    val ok = it.requestMethod == "PUT" && it.requestURI.path.startsWith("/ok/")
                    if (ok) synchronized(uploads) { uploads[it.requestURI.path] = it.requestBody.readAllBytes() }
                    it.sendResponseHeaders(if (ok) 200 else 403, -1)
                }
            }
            start()
        }
        val base = "http://127.0.0.1:${storage.address.port}"
        try {
            val result = poll("collect_logs" to """{"links":["$base/ok/a","$base/denied","$base/ok/b"]}""")["t0"]!!

            // Only the links that answered 200 are returned, in the order given; the denied link
            // is left out.
            assertEquals("""["$base/ok/a","$base/ok/b"]""", result.payload()["links"].toString())
            val entries = mutableMapOf<String, String>()
            // The upload to /ok/b must be a zip that holds only agent.log, containing the line
            // logged above.
            ZipInputStream(ByteArrayInputStream(uploads.getValue("/ok/b"))).use { zip ->
                generateSequence { zip.nextEntry }.forEach { entries[it.name] = zip.readBytes().decodeToString() }
            }
            assertEquals(listOf("agent.log"), entries.keys.toList())
            assertTrue(entries.getValue("agent.log").contains("collect me"))
        } finally {
            // The upload server is stopped in finally, so its port is released even when an assert
            // fails.
            storage.stop(0)
        }
    }

    @Test
    fun tasksThatCannotRunAreReportedAsFailed() = runTest {
        // This snapshot lets the last assert show that none of the failing tasks changed the
        // stored agent settings.
        val before = settings()

        // Each task fails in a different way: 42 is not a feature, the holiday args are a JSON
        // string rather than an object, how_do_you_do has no args, and fly_away is not a task.
        val results = poll(
            "toggle_features" to """{"featuresToDisable":[42],"featuresToEnable":[]}""",
            "toggle_holiday_mode" to "\"yes\"",
            "how_do_you_do" to null,
            "fly_away" to "{}"
        )

        assertEquals(listOf("FAILED", "FAILED", "FAILED", "FAILED"), (0..3).map { results["t$it"]!!.status() })
        assertTrue((0..3).all { results["t$it"]!!.error().isNotEmpty() })
        assertEquals("Task args are missing", results["t2"]!!.error())
        assertEquals("Unknown task: fly_away", results["t3"]!!.error())
        assertEquals(before.agentSettings, settings().agentSettings)
    }
}
