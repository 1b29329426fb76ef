package host

import android.content.Context
import android.content.ContextWrapper
import com.obdenor.agent.ObdenorApplication
import org.robolectric.RuntimeEnvironment

/**
 * An ObdenorApplication on Robolectric's context whose onCreate has not run, so that a test drives
 * one part of the app without the services and the registration running beside it. The test class
 * runs with `@Config(application = Application::class)`.
 */
fun detachedApp(): ObdenorApplication {
    val app = ObdenorApplication()
    ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
        .apply { isAccessible = true }
        .invoke(app, RuntimeEnvironment.getApplication())
    ObdenorApplication.instance = app
    return app
}
