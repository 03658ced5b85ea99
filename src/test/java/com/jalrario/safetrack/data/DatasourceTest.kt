/*
 * Calls GetRunnerDatasource against a mock server through the same NetworkModule providers the app
 * uses. It checks the token header and how HTTP statuses and a dropped connection become
 * Resource.Failure values.
 */
package com.jalrario.safetrack.data

import com.jalrario.safetrack.common.Preferences
import com.jalrario.safetrack.common.di.NetworkModule
import com.jalrario.safetrack.data.network.runner.GetRunnerDatasource
import com.jalrario.safetrack.domain.base.FailureError
import com.jalrario.safetrack.domain.base.Resource
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.SocketPolicy
import com.jalrario.safetrack.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatasourceTest {
    @get:Rule
    val serverRule = ServerRule()
    private val server get() = serverRule.server
    private val preferences = Preferences(RuntimeEnvironment.getApplication())

    /**
     * Enqueues the response first and builds a fresh client stack per call; runBlocking waits for
     * the suspending lookup.
     */
    private fun getRunner(response: MockResponse): Resource<*> {
        server.enqueue(response)
        val api = NetworkModule.run { provideRunnerApiClient(provideRetrofit(provideInterceptor(preferences))) }
        return runBlocking { GetRunnerDatasource(api).getRunner(34, 12) }
    }

    @Test
    fun `every request carries the stored token`() {
        preferences.setToken("secret")
        // The response is irrelevant here; the header is read from the recorded request.
        getRunner(MockResponse().setResponseCode(404))
        assertEquals("secret", server.takeRequest().getHeader("token"))
    }

    @Test
    fun `http and connection failures map to their failure types`() {
        val errorBody = """{"errors":[{"msg":"Race closed","param":"dorsal","location":"params","code":"1"}]}"""
        // A 401 gives Unauthorized with no message, even when the body carries errors.
        assertEquals(Resource.Failure(FailureError.Unauthorized), getRunner(MockResponse().setResponseCode(401).setBody(errorBody)))
        assertEquals(Resource.Failure(FailureError.NotFound), getRunner(MockResponse().setResponseCode(404)))
        // A 500 gives Generic with the msg of the body's error.
        assertEquals(Resource.Failure(FailureError.Generic, "Race closed"), getRunner(MockResponse().setResponseCode(500).setBody(errorBody)))
        // Dropping the socket before any response gives Network.
        assertEquals(Resource.Failure(FailureError.Network), getRunner(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)))
    }
}
