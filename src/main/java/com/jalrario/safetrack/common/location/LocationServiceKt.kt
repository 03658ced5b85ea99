package com.jalrario.safetrack.common.location
