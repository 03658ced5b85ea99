/*
 * Declares an empty internal class with no members or behavior.
 */
package com.jalrario.safetrack.data.model

internal class PayloadApiModelExternalSyntheticBackport0
