/*
 * Checks that values written through one Preferences are read back by fresh instances over the
 * same stored file, and that clearAll drops them and restores defaults.
 */
package com.jalrario.safetrack.common

import com.jalrario.safetrack.domain.model.Location
import com.jalrario.safetrack.domain.model.Runner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun `stored values are read back by a new Preferences and cleared together`() {
        Preferences(app).apply {
            setToken("secret")
            // Read back below as dorsalId 12, competitionId 34, startTime 100 and endTime 200,
            // with the two names joined by a space into completeName.
            setRunner(Runner("Ana", "Ruiz", 12, 34, "City Trail", 100, 200))
            // The two queued locations must come back in insertion order, timestamps 10 then 20.
            setLocation(Location(1f, 2f, 10))
            setLocation(Location(3f, 4f, 20))
            setLastViewSeenStartTracking(false)
            setDidCompetitionEnd(true)
        }
        val stored = Preferences(app)
        assertEquals("secret", stored.getToken())
        val runner = stored.getRunner()!!
        assertEquals("12 34 100 200", "${runner.dorsalId} ${runner.competitionId} ${runner.startTime} ${runner.endTime}")
        assertEquals("Ana Ruiz", runner.completeName)
        assertEquals(listOf(10L, 20L), stored.getLocations()!!.map { it.timestamp })
        assertFalse(stored.isLastViewSeenStartTracking())
        assertTrue(stored.getDidCompetitionEnd())

        stored.clearAll()
        assertNull(Preferences(app).getRunner())
        assertNull(Preferences(app).getLocations())
        // Unset after clearAll, the start-tracking flag falls back to its default of true.
        assertTrue(Preferences(app).isLastViewSeenStartTracking())
    }
}
