/*
 * Declares an empty final class with no members, state or behaviour.
 */
package com.jalrario.safetrack;

public final class SafeTrackApp_ComponentTreeDeps {
}
