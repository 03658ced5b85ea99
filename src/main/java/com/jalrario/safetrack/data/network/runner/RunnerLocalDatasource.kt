/*
 * Wraps Preferences so that reading, saving and clearing the runner and its token run on the IO
 * dispatcher for coroutine callers.
 */
package com.jalrario.safetrack.data.network.runner

import com.jalrario.safetrack.common.Preferences
import com.jalrario.safetrack.domain.model.Runner
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RunnerLocalDatasource @Inject constructor(
    private val preferences: Preferences
) {
    /**
     * The result is nullable, so callers must handle the case where no runner is stored.
     */
    suspend fun getRunner(): Runner? =
        withContext(Dispatchers.IO) {
            preferences.getRunner()
        }

    suspend fun setRunner(runner: Runner) =
        withContext(Dispatchers.IO) {
            preferences.setRunner(runner)
        }

    suspend fun setRunnerToken(token: String) =
        withContext(Dispatchers.IO) {
            preferences.setToken(token)
        }

    /**
     * Calls clearAll rather than clearing the runner and the token one by one.
     */
    suspend fun clearRunnerData() =
        withContext(Dispatchers.IO) {
            preferences.clearAll()
        }
}
