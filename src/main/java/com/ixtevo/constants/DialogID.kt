/*
 * Named integer ids; showDialog keeps one dialog per id.
 */
package com.ixtevo.constants

object DialogID {
    const val SET_CALL_PRICE_FAILED_DIALOG = 1
}
