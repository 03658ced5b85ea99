/*
 * Carries two flags: last view was start tracking; competition ended.
 */
package com.jalrario.safetrack.domain.model

class LastStateView(
  val isLastViewSeenStartTracking: Boolean,
  val didCompetitionEnd: Boolean
)
