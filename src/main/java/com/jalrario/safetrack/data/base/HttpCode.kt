/*
 * Holds named HTTP status constants; handleHttpException checks only 401 and 404.
 */
package com.jalrario.safetrack.data.base

class HttpCode {
    companion object {
        const val UNAUTHORIZED = 401
        const val NOT_FOUND = 404
        const val INTERNAL_ERROR = 500
    }
}
